/*
 * Runs the two document examples under Robolectric and prints their outcome. setUp loads the
 * document properties, resets NativeEngine and installs a back camera. Each test taps the
 * example's button through DocumentScanDriver, writes the document's values straight into the
 * recognizer's native result with show, feeds frames with scan, and hands the result back with
 * finish. For verification, the front is set first and the back only once the status text asks for
 * it, so the two sides arrive in order.
 */
package com.microblink.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.microblink.activity.DocumentScanActivity;
import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import nativestub.NativeEngine;

import static com.microblink.example.DocumentScanDriver.feedFrame;
import static com.microblink.example.DocumentScanDriver.idle;
import static com.microblink.example.DocumentScanDriver.resultOf;
import static com.microblink.example.DocumentScanDriver.returnResult;
import static com.microblink.example.DocumentScanDriver.startScreen;
import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the document examples (see README): taps the example's button, lets the camera show the values of the file
 * named by the system property {@code example.document} (keys prefixed front., back. or passport.), feeds preview
 * frames until the screen is done (or gives up and goes back), prints the title of a dialog the screen shows and presses
 * its button, and prints what the example shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentExampleRun {

    /**
     * Each frame also idles two seconds, so a scan gives up after ten seconds of looper time.
     */
    private static final int MAX_FRAMES = 5;

    private final Properties document = new Properties();

    @Before
    public void setUp() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("example.document", "example/library/document.properties"))) {
            document.load(in);
        }
        // Reset before each test so results set in one test do not carry into the next.
        NativeEngine.reset();
        installBackCamera();
    }

    /**
     * The stand-in engine reads nothing off the frames: what a side shows is given to the recognizer's result, which
     * is valid when the document is read in full.
     */
    private void show(Activity screen, String side, String state) {
        long result = resultOf(screen);
        for (Map.Entry<Object, Object> value : document.entrySet()) {
            String key = (String) value.getKey();
            // Only this side's keys are used, with the prefix cut: a key "front.X" sets X.
            if (key.startsWith(side + ".")) {
                String text = (String) value.getValue();
                NativeEngine.setResult(result, key.substring(side.length() + 1),
                        "true".equals(text) || "false".equals(text) ? (Object) Boolean.valueOf(text) : text);
            }
        }
        // The state flag is set after all values, for example scanningFirstSideDone after the
        // front.
        NativeEngine.setResult(result, state, true);
    }

    private static void scan(Activity screen, String until) {
        // Stops after MAX_FRAMES, when the screen finishes, or when the status text equals until;
        // a null until waits only for finishing.
        for (int frame = 0; frame < MAX_FRAMES && !screen.isFinishing()
                && (until == null || !until.equals(((TextView) screen.findViewById(R.id.tvStatusMsg)).getText().toString())); frame++) {
            feedFrame(screen);
        }
    }

    private static void finish(Activity example, Activity screen) {
        if (!screen.isFinishing()) {
            System.out.println("No result");
            // Going back makes the screen finish, so returnResult has a result code to pass on.
            screen.onBackPressed();
        }
        returnResult(example, screen);
        System.out.println(((TextView) example.findViewById(R.id.mbExampleDocumentResults)).getText());
    }

    @Test
    public void verification() {
        Activity example = Robolectric.buildActivity(DocumentVerificationExampleActivity.class).setup().get();
        DocumentVerificationActivity verifier = startScreen(example, DocumentVerificationActivity.class);
        show(verifier, "front", "scanningFirstSideDone");
        // Waits for the back-of-ID tooltip before giving the back side's values.
        scan(verifier, example.getString(R.string.mb_tooltip_back_id));
        show(verifier, "back", "valid");
        scan(verifier, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Gives the dismissal and what follows it 100 ms of looper time.
            idle(100);
        }
        finish(example, verifier);
    }

    @Test
    public void documentScan() {
        Activity example = Robolectric.buildActivity(DocumentScanExampleActivity.class).setup().get();
        DocumentScanActivity scanner = startScreen(example, DocumentScanActivity.class);
        show(scanner, "passport", "valid");
        scan(scanner, null);
        finish(example, scanner);
    }
}
