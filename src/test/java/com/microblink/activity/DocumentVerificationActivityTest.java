/*
 * Robolectric tests for the two-sided document verification screen, always started from a fresh
 * example activity built in setUp. A first frame with scanningFirstSideDone switches the tooltip
 * and title to the back side. A second frame with matching sides and a valid result finishes with
 * RESULT_OK, and the example shows the combined fields. Mismatched sides instead open a dialog
 * whose button finishes the screen. Further tests cover cancelling via home or a missing camera,
 * the torch menu icon tracking the camera's flash mode, and the glare message appearing and
 * clearing.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.microblink.example.DocumentVerificationExampleActivity;
import com.microblink.library.R;
import com.microblink.recognition.NativeRecognizerWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import nativestub.NativeEngine;

import static com.microblink.example.DocumentScanDriver.feedFrame;
import static com.microblink.example.DocumentScanDriver.idle;
import static com.microblink.example.DocumentScanDriver.resultOf;
import static com.microblink.example.DocumentScanDriver.returnResult;
import static com.microblink.example.DocumentScanDriver.startScreen;
import static com.microblink.example.DocumentScanDriver.view;
import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document verification screen as the example app starts it, with both sides of an identity card.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationActivityTest {

    /**
     * Starts the screen and receives its result; rebuilt for every test so results from earlier
     * tests are not displayed.
     */
    private Activity example;

    @Before
    public void setUp() {
        NativeEngine.reset();
        installBackCamera();
        // Built after the camera is installed, so screens started from it find a back camera.
        example = Robolectric.buildActivity(DocumentVerificationExampleActivity.class).setup().get();
    }

    private DocumentVerificationActivity startVerification() {
        return startScreen(example, DocumentVerificationActivity.class);
    }

    /**
     * Casts the found view to TextView; an id for another view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scansFrontThenBackAndReturnsTheCombinedResult() {
        DocumentVerificationActivity verifier = startVerification();
        assertEquals(example.getString(R.string.mb_tooltip_front_id), text(verifier, R.id.tvStatusMsg));
        assertEquals(example.getString(R.string.mb_activity_title_step_front_side), verifier.getSupportActionBar().getTitle());

        // The same handle serves both frames, and the names are not staged again, so the final
        // check relies on values from the first frame still being set.
        long result = resultOf(verifier);
        NativeEngine.setResult(result, "GermanCombinedFirstName", "ERIKA");
        NativeEngine.setResult(result, "GermanCombinedLastName", "MUSTERMANN");
        // Only the first-side flag is set, not valid, and the assertions expect the screen to
        // switch to the back side and stay open.
        NativeEngine.setResult(result, "scanningFirstSideDone", true);
        feedFrame(verifier);
        assertFalse(verifier.isFinishing());
        assertEquals(example.getString(R.string.mb_tooltip_back_id), text(verifier, R.id.tvStatusMsg));
        assertEquals(example.getString(R.string.mb_activity_title_step_back_side), verifier.getSupportActionBar().getTitle());

        NativeEngine.setResult(result, "GermanCombinedDocumenNumber", "T22000129");
        NativeEngine.setResult(result, "documentBothSidesMatch", true);
        NativeEngine.setResult(result, "valid", true);
        feedFrame(verifier);
        assertTrue(verifier.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verifier).getResultCode());

        returnResult(example, verifier);
        // Arguments are first name, last name, document number, and the match flag passed as the
        // string "true".
        assertEquals(example.getString(R.string.mb_example_verify_results, "ERIKA", "MUSTERMANN", "T22000129", "true"),
                text(example, R.id.mbExampleDocumentResults));
    }

    @Test
    public void sidesThatDontMatchShowADialogWhoseButtonEndsTheScreen() {
        DocumentVerificationActivity verifier = startVerification();
        long result = resultOf(verifier);
        NativeEngine.setResult(result, "scanningFirstSideDone", true);
        feedFrame(verifier);
        // Same handle as the first frame; the sides are reported as not matching while the result
        // is still valid.
        NativeEngine.setResult(result, "documentBothSidesMatch", false);
        NativeEngine.setResult(result, "valid", true);
        feedFrame(verifier);
        // A mismatch does not end the screen at once; it waits for the dialog.
        assertFalse(verifier.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(example.getString(R.string.mb_dialog_not_match_title), shadowOf(dialog).getTitle().toString());
        assertEquals(example.getString(R.string.mb_dialog_not_match_message), shadowOf(dialog).getMessage().toString());
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(example.getString(R.string.mb_dialog_not_match_button), button.getText().toString());

        button.performClick();
        // Lets posted work run so the dialog dismissal and finish take effect before the checks.
        idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(verifier.isFinishing());
        // The dialog button ends with RESULT_OK, not RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(verifier).getResultCode());
    }

    @Test
    public void noCameraEndsTheScreenCancelled() {
        ShadowCamera.clearCameraInfo();
        DocumentVerificationActivity verifier = startVerification();
        assertTrue(verifier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verifier).getResultCode());
    }

    @Test
    public void backCancels() {
        DocumentVerificationActivity verifier = startVerification();
        // The action bar home item cancels the screen.
        shadowOf(verifier).clickMenuItem(android.R.id.home);
        assertTrue(verifier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verifier).getResultCode());

        returnResult(example, verifier);
        assertEquals(example.getString(R.string.mb_example_cancelled), text(example, R.id.mbExampleDocumentResults));
    }

    private static int torchIcon(DocumentVerificationActivity verifier) {
        // torchMenuItem is private, so it is read by reflection; the icon's source resource id
        // shows the torch state.
        MenuItem item = ReflectionHelpers.getField(verifier, "torchMenuItem");
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void torchMenuItemFollowsTheTorch() {
        // the back camera has a torch
        Camera camera = Camera.open(0);
        // Adds torch to camera 0's supported flash modes, then releases the camera so the screen
        // can open it.
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.release();
        DocumentVerificationActivity verifier = startVerification();
        // the action bar drives the torch, so the overlay has no torch button
        assertEquals(View.GONE, verifier.findViewById(R.id.torchContainer).getVisibility());
        assertEquals(R.drawable.mb_ic_flash_off_24dp, torchIcon(verifier));

        shadowOf(verifier).clickMenuItem(37);
        // Lets queued camera work run before the icon and flash mode are read.
        idle(100);
        assertEquals(R.drawable.mb_ic_flash_on_24dp, torchIcon(verifier));
        // Reads the view's mCamera by reflection to confirm the camera parameters changed, not
        // only the icon.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH,
                ReflectionHelpers.<Camera>getField(view(verifier), "mCamera").getParameters().getFlashMode());

        // a menu built again while the torch is on shows it on
        verifier.invalidateOptionsMenu();
        // The rebuilt menu must take its icon from the current torch state, not from a default.
        idle(100);
        assertEquals(R.drawable.mb_ic_flash_on_24dp, torchIcon(verifier));

        shadowOf(verifier).clickMenuItem(37);
        // The second click turns the torch off and the icon reverts.
        idle(100);
        assertEquals(R.drawable.mb_ic_flash_off_24dp, torchIcon(verifier));
    }

    @Test
    public void glareMessageShowsAndClears() {
        DocumentVerificationActivity verifier = startVerification();
        View glareMessage = verifier.findViewById(R.id.tvGlareMessage);
        assertEquals(View.INVISIBLE, glareMessage.getVisibility());

        // what the native recognizer reports for a frame with glare
        NativeRecognizerWrapper recognizer = ReflectionHelpers.getField(view(verifier), "mRecognizer");
        // Calls the recognizer's process callback directly, so glare is reported without feeding a
        // frame.
        recognizer.getProcessCallback().onGlare(true);
        idle(100);
        assertEquals(View.VISIBLE, glareMessage.getVisibility());

        // After a further 2000 ms of idling the message must be hidden again.
        idle(2000);
        assertEquals(View.INVISIBLE, glareMessage.getVisibility());
    }
}
