/*
 * Robolectric tests that drive the scanner activity through the ExampleApp helper. exec starts a
 * scan with JSON options, the eID client's messages move progress steps between gray, green and
 * red, and returnResult plus toJavaScript bring the outcome back as a success or an error object.
 * One group runs against StandInSdkService, with a local HttpServer answering the tcToken URL; the
 * other uses ScriptedEidClient to push chosen JSON messages. Each test builds its own app, and
 * stopServer shuts any server that was started.
 */
package com.brivero.eidclient;

import static com.brivero.eidclient.CardScannerActivity.PROGRESS_STEP_CHECK_SECRET;
import static com.brivero.eidclient.CardScannerActivity.PROGRESS_STEP_READY;
import static com.brivero.eidclient.CardScannerActivity.PROGRESS_STEP_READ_DOCUMENT;
import static com.brivero.eidclient.CardScannerActivity.PROGRESS_STEP_SEND_RESULT;
import static com.brivero.eidclient.CardScannerActivity.PROGRESS_STEP_WAIT_DOCUMENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivero.eidclient.example.ExampleApp;
import com.governikus.ausweisapp2.StandInSdkService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanner screen, started by the plug-in in the example Cordova app, against the stand-in eID client (or a
 * scripted one for the messages the stand-in never sends).
 */
@RunWith(RobolectricTestRunner.class)
public class CardScannerActivityTest {
    /**
     * Every progress step in order, including the two that come before the card; a full successful
     * run expects all of them to be green.
     */
    private static final String[] STEPS = {"cbNfcAvailable", "cbRetrieveCertificate", PROGRESS_STEP_WAIT_DOCUMENT,
            PROGRESS_STEP_CHECK_SECRET, PROGRESS_STEP_READ_DOCUMENT, PROGRESS_STEP_SEND_RESULT, PROGRESS_STEP_READY};
    /**
     * Request paths the result server receives, filled by ExampleApp.resultServer.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private ExampleApp app;

    @After
    public void stopServer() {
        // Tests with a scripted client never start a server, so it can be null here.
        if (server != null)
            server.stop(0);
    }

    /** The example app with the stand-in bound, after a scan request, up to the card presented. */
    private void scanAndPresentCard(int resultStatus, String moreOptions) throws Exception {
        // resultStatus is what the result server answers with; the tests pass 200 for a good run
        // and 500 for a failing one.
        server = ExampleApp.resultServer(resultStatus, requests);
        app = new ExampleApp(ExampleApp.standIn());
        // moreOptions is spliced in just before the closing brace, so it must begin with a comma,
        // as with a preset pin.
        app.exec("scan", "[{\"tcTokenURL\":\"" + ExampleApp.url(server) + "/tcToken\",\"useExternalSDK\":false,"
                + "\"dataGroups\":[\"FamilyName\"]" + moreOptions + "}]");
        assertEquals("green", app.step("cbRetrieveCertificate"));
        app.presentCard();
        // On return the wait-document step is green, so every caller begins at the secret check.
        assertEquals("green", app.step(PROGRESS_STEP_WAIT_DOCUMENT));
    }

    private String checkSecretLabel() {
        return ((TextView) app.scanner.get().findViewById(ExampleApp.id(PROGRESS_STEP_CHECK_SECRET))).getText().toString();
    }

    @Test
    public void presetPinRunEndsWithScanData() throws Exception {
        scanAndPresentCard(200, ",\"pin\":\"" + StandInSdkService.pin() + "\"");
        assertEquals("PIN checked", checkSecretLabel());
        assertNull(app.pinDialog());
        // Waits until the ready step leaves gray and then checks each step, so a red step fails
        // the loop below with that step's name in the message.
        assertTrue(app.waitFor(() -> !app.step(PROGRESS_STEP_READY).equals("gray")));
        for (String step : STEPS)
            assertEquals(step, "green", app.step(step));
        // Exactly one call reaches the tcToken path, and the result travels as its query
        // parameters.
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/tcToken?ResultMajor=")
                && requests.get(0).contains("resultmajor%23ok"));

        app.click("btnContinue");
        // Continue sets the result code to -1, which is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(app.scanner.get()).getResultCode());
        app.returnResult();
        app.toJavaScript();
        assertTrue(app.jsSuccess);
        JSONObject result = (JSONObject) app.jsResult;
        assertTrue(result.getBoolean("success"));
        JSONObject scanData = result.getJSONObject("scanData");
        assertTrue(Long.parseLong(scanData.getString("retrieveCertsDuration")) >= 0);
        assertTrue(Long.parseLong(scanData.getString("readingDocDuration")) >= 0);
    }

    @Test
    public void dialogTakesSixCharactersAndAsksAgainAfterAWrongPin() throws Exception {
        scanAndPresentCard(200, "");
        assertEquals("PIN checked", checkSecretLabel());
        AlertDialog dialog = app.pinDialog();
        assertEquals("Enter PIN", shadowOf(dialog).getTitle().toString());
        assertEquals("Enter the 6 digits of your PIN. Attempts left: 3.", ExampleApp.message(dialog));
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        EditText input = dialog.findViewById(ExampleApp.id("etPinOrCan"));
        // OK is enabled only at exactly six characters: 5 and 7 both leave it disabled.
        assertFalse(ok.isEnabled());
        input.setText("12345");
        assertFalse(ok.isEnabled());
        input.setText("123456");
        assertTrue(ok.isEnabled());
        input.setText("1234567");
        assertFalse(ok.isEnabled());

        // Any six digits other than the real PIN will do; this picks one that surely differs from
        // it.
        String wrongPin = "000000".equals(StandInSdkService.pin()) ? "111111" : "000000";
        app.enterPin(wrongPin);
        dialog = app.pinDialog();
        assertNotNull(dialog);
        assertEquals("Enter the 6 digits of your PIN. Attempts left: 2.", ExampleApp.message(dialog));
        // A wrong PIN keeps the secret step gray, not red.
        assertEquals("gray", app.step(PROGRESS_STEP_CHECK_SECRET));
        app.enterPin(wrongPin);
        dialog = app.pinDialog();
        // After two wrong PINs the dialog asks for the CAN, with one attempt left.
        assertEquals("Enter CAN", shadowOf(dialog).getTitle().toString());
        assertEquals("Enter the 6 digits of your CAN. Attempts left: 1.", ExampleApp.message(dialog));
        app.enterPin(StandInSdkService.can());
        dialog = app.pinDialog();
        // the stand-in takes only SET_CAN with the card's CAN, and then asks for the PIN a last time
        assertEquals("Enter PIN", shadowOf(dialog).getTitle().toString());
        assertEquals("Enter the 6 digits of your PIN. Attempts left: 1.", ExampleApp.message(dialog));
        app.enterPin(StandInSdkService.pin());
        assertEquals("green", app.step(PROGRESS_STEP_CHECK_SECRET));
        assertEquals("green", app.step(PROGRESS_STEP_READ_DOCUMENT));
        // Reading ends later than the PIN entry, so the ready step is waited for instead of being
        // read at once.
        assertTrue(app.waitFor(() -> app.step(PROGRESS_STEP_READY).equals("green")));
        app.click("btnContinue");
        app.returnResult();
        app.toJavaScript();
        assertTrue(((JSONObject) app.jsResult).has("scanData"));
    }

    @Test
    public void failedResultUrlTurnsSendResultRed() throws Exception {
        // The result server answers 500, and the PIN is preset so that no dialog stands in the
        // way.
        scanAndPresentCard(500, ",\"pin\":\"" + StandInSdkService.pin() + "\"");
        assertTrue(app.waitFor(() -> !app.step(PROGRESS_STEP_SEND_RESULT).equals("gray")));
        assertEquals("red", app.step(PROGRESS_STEP_SEND_RESULT));
        // The run stops at the red step: ready stays gray and Continue stays disabled.
        assertEquals("gray", app.step(PROGRESS_STEP_READY));
        assertFalse(app.scanner.get().findViewById(ExampleApp.id("btnContinue")).isEnabled());
    }

    @Test
    public void nfcTagsAreDispatchedWhileResumedAndReachTheEidClient() {
        // Both the hardware flag and the system feature are switched on so that
        // NfcAdapter.getDefaultAdapter returns an adapter for the activity.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ScriptedEidClient client = new ScriptedEidClient(true);
        app = new ExampleApp(client);
        app.exec("scan", EIdClientPluginTest.OPTIONS);
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(app.scanner.get()));
        // While resumed, the activity has foreground dispatch on, limited to the IsoDep tech.
        assertSame(app.scanner.get(), adapter.getEnabledActivity());
        assertEquals(IsoDep.class.getName(), adapter.getTechLists()[0][0]);

        app.scanner.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        // An NFC intent without a tag extra is ignored, and the client gets no tag.
        assertNull(client.tag);
        Tag tag = ShadowNfcAdapter.createMockTag();
        app.scanner.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertSame(tag, client.tag);

        app.scanner.pause();
        // Pausing turns foreground dispatch off for the same activity.
        assertSame(app.scanner.get(), adapter.getDisabledActivity());
    }

    @Test
    public void readerWithoutNfcKeepsTheNfcStepRed() throws Exception {
        ScriptedEidClient client = new ScriptedEidClient(true);
        app = new ExampleApp(client);
        app.exec("scan", EIdClientPluginTest.OPTIONS);
        // READER messages turn the NFC step red when the reader is detached and back to green when
        // it is attached.
        client.callback.receive("{\"msg\":\"READER\",\"name\":\"NFC\",\"attached\":false}");
        app.idle();
        assertEquals("red", app.step("cbNfcAvailable"));
        client.callback.receive("{\"msg\":\"READER\",\"name\":\"NFC\",\"attached\":true}");
        app.idle();
        assertEquals("green", app.step("cbNfcAvailable"));
    }

    @Test
    public void clientFaultsEndTheScanWithTheirCode() throws Exception {
        // Four faults: no secure session and no message, an unexpected msg, truncated JSON, and
        // ENTER_PIN with a null reader. Each must finish the scanner and return a JavaScript error
        // with the listed code and a non-empty message.
        String[][] cases = { // secure session, message, code, description starts with
                {"false", null, "104", null},
                {"true", "{\"msg\":\"BAD_STATE\"}", "999", "Received JSON: {\"msg\":\"BAD_STATE\"}"},
                {"true", "{\"msg\":", "107", ""},
                {"true", "{\"msg\":\"ENTER_PIN\",\"reader\":null}", "107", ""}};
        for (String[] c : cases) {
            ScriptedEidClient client = new ScriptedEidClient(Boolean.parseBoolean(c[0]));
            app = new ExampleApp(client);
            app.exec("scan", EIdClientPluginTest.OPTIONS);
            if (c[1] != null)
                client.callback.receive(c[1]);
            // c[2] labels a failed assertion with the expected code.
            assertTrue(c[2], app.scanner.get().isFinishing());
            app.returnResult();
            app.toJavaScript();
            assertFalse(app.jsSuccess);
            JSONObject error = (JSONObject) app.jsResult;
            assertEquals(Integer.parseInt(c[2]), error.getInt("code"));
            assertFalse(error.getString("message").isEmpty());
            // An empty prefix only requires that a description is present; null skips the check.
            if (c[3] != null)
                assertTrue(error.getString("description"), error.getString("description").startsWith(c[3]));
        }
    }
}
