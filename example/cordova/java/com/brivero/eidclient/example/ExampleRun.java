/*
 * Prints one end-to-end scan of the example Cordova app; nothing is asserted. It reads the options
 * file, starts a local result server and an ExampleApp bound to StandInSdkService, and sends a
 * scan. If the scanner screen opens, it waits for the certificate step, presents a card and
 * answers PIN and CAN dialogs in a loop. It then waits for a final step, leaves the screen if
 * needed and returns its result. Last, it prints the script queued for the page.
 */
package com.brivero.eidclient.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.governikus.ausweisapp2.StandInSdkService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the example app under Robolectric with the stand-in eID client bound (README.md gives the command): the page
 * sends a scan request with the options in the file named by -Dscan.options ("{resultServer}" in it becomes a local
 * HTTP server for the result URL), a card is presented when the screen waits for one, the PIN -Dscan.pin (by default
 * the stand-in card's, -Deid.pin) is entered when asked, the CAN -Dscan.can (by default -Deid.can) when the CAN is (Cancel
 * when it is asked again), and the progress steps and what the plug-in sends back to JavaScript are printed.
 * Not one of the tests: Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    /**
     * Id names of the progress checkboxes, in screen order; steps prints each one with its "cb"
     * prefix cut.
     */
    private static final String[] STEPS = {"cbNfcAvailable", "cbRetrieveCertificate", "cbWaitDocument",
            "cbCheckSecret", "cbReadDocument", "cbSendResult", "cbReady"};

    @Test
    public void run() throws Exception {
        List<String> requests = new ArrayList<>();
        HttpServer server = ExampleApp.resultServer(200, requests);
        String options = new String(Files.readAllBytes(Paths.get(System.getProperty("scan.options",
                "example/cordova/scan.json"))), StandardCharsets.UTF_8).replace("{resultServer}", ExampleApp.url(server));
        ExampleApp app = new ExampleApp(ExampleApp.standIn());
        System.out.println("page: cordova.exec(ok, fail, \"EIdClient\", \"scan\", [" + options.trim() + "])");
        // Wrapped in brackets because exec takes the JSON argument array.
        app.exec("scan", "[" + options + "]");
        if (app.scanner != null) {
            // Waits until certificate retrieval leaves gray or the screen has already finished; on
            // timeout the run goes on anyway.
            app.waitFor(() -> !app.step("cbRetrieveCertificate").equals("gray") || app.scanner.get().isFinishing());
            steps(app);
            if (!app.scanner.get().isFinishing()) {
                System.out.println("card presented (NFC tag)");
                app.presentCard();
            }
            // True when the previous dialog was a CAN dialog, so a second CAN prompt in a row is
            // cancelled instead of looping on the same CAN.
            boolean canSent = false;
            for (AlertDialog dialog; (dialog = app.pinDialog()) != null; ) {
                System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + ExampleApp.message(dialog));
                // The dialog kind is taken from its title: a title ending in "CAN" asks for the
                // CAN, and any other asks for the PIN.
                boolean can = shadowOf(dialog).getTitle().toString().endsWith("CAN");
                if (can && canSent) {
                    System.out.println("the CAN was wrong: Cancel");
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                    app.idle();
                    break;
                }
                canSent = can;
                if (!app.enterPin(can ? System.getProperty("scan.can", StandInSdkService.can())
                        : System.getProperty("scan.pin", StandInSdkService.pin()))) {
                    System.out.println("OK stays disabled: a PIN or CAN has 6 digits");
                    break;
                }
            }
            // Waits for either final step to change colour, or for the screen to finish.
            app.waitFor(() -> !app.step("cbReady").equals("gray") || !app.step("cbSendResult").equals("gray")
                    || app.scanner.get().isFinishing());
            requests.forEach(r -> System.out.println("result URL called: " + r));
            steps(app);
            if (!app.scanner.get().isFinishing())
                app.click(app.step("cbReady").equals("green") ? "btnContinue" : "btnBack");
            app.returnResult();
        }
        System.out.println("to JavaScript: " + app.toJavaScript());
        server.stop(0);
    }

    private static void steps(ExampleApp app) {
        StringBuilder line = new StringBuilder("steps:");
        for (String step : STEPS)
            line.append(' ').append(step.substring(2)).append('=').append(app.step(step));
        System.out.println(line);
    }
}
