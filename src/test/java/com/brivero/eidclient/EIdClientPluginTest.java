/*
 * Drives the example Cordova app, wrapped around a fake eID client, through exec calls from the
 * page. Each test checks one of three things: the intent that starts the scanner, the store page
 * or service the host opens, or what toJavaScript finally hands the page in jsSuccess, jsResult
 * and jsArgs. A test follows a fixed order: exec first, then any messages played through the
 * client's callback, idle and clicks, and returnResult before toJavaScript. Tests that check no
 * JavaScript answer skip returnResult and toJavaScript.
 */
package com.brivero.eidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivero.eidclient.example.ExampleApp;
import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;
import com.governikus.ausweisapp2.StandInSdkService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

/**
 * The plug-in as the example Cordova app joins it: scan requests from the page, and what the page gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class EIdClientPluginTest {
    /**
     * The smallest options the plug-in accepts: a token URL and the internal SDK, inside a JSON
     * array because exec receives its arguments as an array.
     */
    static final String OPTIONS = "[{\"tcTokenURL\":\"http://127.0.0.1:9/tcToken\",\"useExternalSDK\":false}]";

    @Test
    public void scanStartsTheScannerWithTheOptions() {
        ExampleApp app = new ExampleApp(new ScriptedEidClient(true));
        // The data group list holds an empty string between two names, to show that blank entries
        // are dropped.
        app.exec("scan", "[{\"tcTokenURL\":\"https://eid.example/tc?a=1\",\"useExternalSDK\":false,"
                + "\"dataGroups\":[\"FamilyName\",\"\",\"GivenNames\"],\"can\":\"654321\",\"pin\":\"123456\"}]");

        Intent intent = app.scanner.getIntent();
        assertEquals("https://eid.example/tc?a=1", intent.getStringExtra(CardScannerActivity.EXTRA_TC_TOKEN_URL));
        assertEquals("654321", intent.getStringExtra(CardScannerActivity.EXTRA_CAN));
        assertEquals("123456", intent.getStringExtra(CardScannerActivity.EXTRA_PIN));
        // The default passed is true, so reading false proves the plug-in wrote the extra.
        assertFalse(intent.getBooleanExtra(CardScannerActivity.EXTRA_USE_EXTERNAL_SDK, true));
        assertEquals(Arrays.asList("FamilyName", "GivenNames"),
                intent.getStringArrayListExtra(CardScannerActivity.EXTRA_DATA_GROUPS));

        // A second scan sends can and pin as JSON null, which must reach the scanner as null
        // extras.
        app.exec("scan", "[{\"tcTokenURL\":\"https://eid.example/tc\",\"useExternalSDK\":false,\"can\":null,\"pin\":null}]");
        assertNull(app.scanner.getIntent().getStringExtra(CardScannerActivity.EXTRA_CAN));
        assertNull(app.scanner.getIntent().getStringExtra(CardScannerActivity.EXTRA_PIN));
    }

    @Test
    public void externalClientIsBoundWhenInstalledElseItsStorePageOpens() {
        ExampleApp app = new ExampleApp(new ScriptedEidClient(true));
        // No package answers for the external client yet, so no scanner starts.
        app.exec("scan", "[{\"tcTokenURL\":\"http://127.0.0.1:9/tcToken\",\"useExternalSDK\":true}]");
        assertNull(app.scanner);
        // The host activity opens the store page for the external client instead.
        Intent store = shadowOf(app.host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.governikus.ausweisapp2", store.getDataString());

        // Registering a service with the START_SERVICE filter in the external package lets the
        // plug-in resolve the external client on the next scan.
        ComponentName external = new ComponentName("com.governikus.ausweisapp2", "com.governikus.ausweisapp2.Sdk");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(external);
        packages.addIntentFilterForService(external, new IntentFilter("com.governikus.ausweisapp2.START_SERVICE"));
        app.exec("scan", "[{\"tcTokenURL\":\"http://127.0.0.1:9/tcToken\",\"useExternalSDK\":true}]");
        assertTrue(app.scanner.getIntent().getBooleanExtra(CardScannerActivity.EXTRA_USE_EXTERNAL_SDK, false));
        // The intent the plug-in used for the external client must name the external package.
        Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.governikus.ausweisapp2", bound.getPackage());
    }

    @Test
    public void badOptionsAndOtherActionsAnswerErrors() throws Exception {
        ExampleApp app = new ExampleApp(new ScriptedEidClient(true));
        // Options without tcTokenURL are refused before any scanner starts, with code 100.
        app.exec("scan", "[{\"useExternalSDK\":false}]");
        // toJavaScript has to run before jsSuccess and jsResult hold the answer.
        app.toJavaScript();
        assertNull(app.scanner);
        assertFalse(app.jsSuccess);
        // This error reaches the page as JSON text and is parsed here; the connect error further
        // down arrives as an object.
        JSONObject error = new JSONObject((String) app.jsResult);
        assertEquals(100, error.getInt("code"));
        assertEquals("Invalid JSON.", error.getString("message"));

        // An unknown action answers with plain text rather than a coded error object.
        app.exec("read", OPTIONS);
        app.toJavaScript();
        assertNull(app.scanner);
        assertFalse(app.jsSuccess);
        assertEquals("Invalid action", app.jsResult);
    }

    @Test
    public void backAndDialogCancelSendCancelAndBackAnswersNoSuccess() throws Exception {
        ScriptedEidClient client = new ScriptedEidClient(true);
        ExampleApp app = new ExampleApp(client);
        app.exec("scan", OPTIONS);
        // ENTER_PIN with three retries left makes the scanner show its PIN dialog; idle lets that
        // message reach the UI.
        client.callback.receive("{\"msg\":\"ENTER_PIN\",\"reader\":{\"card\":{\"retryCounter\":3}}}");
        app.idle();
        app.pinDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle();
        // The client stores each command as session plus command, so the dialog's Cancel shows up
        // as a CANCEL sent in session S1, and the screen stays open.
        assertEquals("S1 {\"cmd\":\"CANCEL\"}", client.commands.get(client.commands.size() - 1));
        assertFalse(app.scanner.get().isFinishing());

        app.click("btnBack");
        // Two CANCEL commands in all: one from the dialog and one from the back button.
        assertEquals(2, client.commands.stream().filter(c -> c.endsWith("{\"cmd\":\"CANCEL\"}")).count());
        app.returnResult();
        app.toJavaScript();
        assertTrue(app.jsSuccess);
        // A cancelled scan still answers on the success path, with success set to false.
        assertEquals("{\"success\":false}", app.jsResult.toString());
    }

    @Test
    public void tagsAndBackBeforeTheEidClientConnectsAreIgnoredAndCancel() throws Exception {
        ScriptedEidClient client = new ScriptedEidClient(true);
        ExampleApp app = new ExampleApp(client);
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), StandInSdkService.class));
        app.exec("scan", OPTIONS);
        app.presentCard();
        assertNull(client.tag);
        app.click("btnBack");
        app.returnResult();
        app.toJavaScript();
        assertTrue(app.jsSuccess);
        assertEquals("{\"success\":false}", app.jsResult.toString());
    }

    @Test
    public void resultReachesThePageAfterTheAppWasRecreated() throws Exception {
        ExampleApp app = new ExampleApp(new ScriptedEidClient(true));
        app.exec("scan", OPTIONS);
        // After the app is recreated, the result reaches the page as a resume event carrying the
        // plug-in's pending result rather than as a direct callback.
        app.recreate();
        app.click("btnBack");
        app.returnResult();
        app.toJavaScript();
        // cordova.js hands the second argument on as pendingResult.result
        JSONObject resume = (JSONObject) app.jsResult;
        assertEquals("resume", resume.getString("action"));
        assertEquals("EIdClient", resume.getJSONObject("pendingResult").getString("pluginServiceName"));
        assertEquals("OK", resume.getJSONObject("pendingResult").getString("pluginStatus"));
        assertEquals("{\"success\":false}", app.jsArgs.get(1).toString());
    }

    @Test
    public void refusedConnectReachesThePageAsError102() throws Exception {
        android.os.IBinder standIn = ExampleApp.standIn();
        // another client holds the eID client
        IAusweisApp2Sdk.Stub.asInterface(standIn).connectSdk(new IAusweisApp2SdkCallback.Stub() {
            @Override public void sessionIdGenerated(String sessionId, boolean isSecureRuntime) { }
            @Override public void receive(String msg) { }
            @Override public void sdkDisconnected() { }
        });
        ExampleApp app = new ExampleApp(standIn);
        app.exec("scan", OPTIONS);
        // The scanner finishes at once, and the page gets error 102 as a JSON object.
        assertTrue(app.scanner.get().isFinishing());
        app.returnResult();
        app.toJavaScript();
        assertFalse(app.jsSuccess);
        JSONObject error = (JSONObject) app.jsResult;
        assertEquals(102, error.getInt("code"));
        assertEquals("Connection to eID client already established.", error.getString("message"));
    }
}
