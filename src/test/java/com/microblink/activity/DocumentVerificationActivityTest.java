package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.microblink.entities.recognizers.blinkid.germany.GermanyCombinedRecognizer;
import com.microblink.example.DocumentVerificationExampleActivity;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.library.R;
import com.microblink.recognition.NativeRecognizerWrapper;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import nativestub.NativeEngine;

import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static com.microblink.example.FieldByFieldScanDriver.throughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document verification screen as the example app starts it, with both sides of an identity card.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationActivityTest {

    private Activity example;

    @Before
    public void setUp() {
        NativeEngine.reset();
        installBackCamera();
        example = Robolectric.buildActivity(DocumentVerificationExampleActivity.class).setup().get();
    }

    /** Taps the example's button, starts the screen with the Intent it sent and lets the first splash go. */
    private DocumentVerificationActivity startVerification() {
        example.findViewById(R.id.mbExampleDocumentScanButton).performClick();
        Intent intent = shadowOf(example).getNextStartedActivityForResult().intent;
        DocumentVerificationActivity verifier = Robolectric.buildActivity(DocumentVerificationActivity.class,
                throughParcel(intent)).setup().get();
        idle(2000);
        return verifier;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static RecognizerRunnerView view(Activity screen) {
        return ((RecognizerRunnerFragment) screen.getFragmentManager()
                .findFragmentById(R.id.recognizer_runner_view_container)).getRecognizerRunnerView();
    }

    /** Feeds a preview frame to the open camera and lets the screen react for two seconds. */
    static void feedFrame(Activity screen) {
        Camera camera = ReflectionHelpers.getField(view(screen), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle(2000);
    }

    /** Hands the screen's result, through a Parcel, to the example. */
    static void returnResult(Activity example, Activity screen) {
        ShadowActivity shadowScreen = shadowOf(screen);
        Intent data = shadowScreen.getResultIntent();
        shadowOf(example).receiveResult(new Intent(example, screen.getClass()), shadowScreen.getResultCode(),
                data == null ? null : throughParcel(data));
    }

    private static long resultOf(DocumentVerificationActivity verifier) {
        DocumentVerificationUISettings uiSettings = ReflectionHelpers.getField(verifier, "uiSettings");
        return ((GermanyCombinedRecognizer) uiSettings.getDocumentRecognizerBundle().getRecognizers()[0])
                .getResult().getNativeContext();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scansFrontThenBackAndReturnsTheCombinedResult() {
        DocumentVerificationActivity verifier = startVerification();
        assertEquals(example.getString(R.string.mb_tooltip_front_id), text(verifier, R.id.tvStatusMsg));
        assertEquals(example.getString(R.string.mb_activity_title_step_front_side), verifier.getSupportActionBar().getTitle());

        long result = resultOf(verifier);
        NativeEngine.setResult(result, "GermanCombinedFirstName", "ERIKA");
        NativeEngine.setResult(result, "GermanCombinedLastName", "MUSTERMANN");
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
        assertEquals(example.getString(R.string.mb_example_verify_results, "ERIKA", "MUSTERMANN", "T22000129", "true"),
                text(example, R.id.mbExampleDocumentResults));
    }

    @Test
    public void backCancels() {
        DocumentVerificationActivity verifier = startVerification();
        shadowOf(verifier).clickMenuItem(android.R.id.home);
        assertTrue(verifier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verifier).getResultCode());

        returnResult(example, verifier);
        assertEquals(example.getString(R.string.mb_example_cancelled), text(example, R.id.mbExampleDocumentResults));
    }

    private static int torchIcon(DocumentVerificationActivity verifier) {
        MenuItem item = ReflectionHelpers.getField(verifier, "torchMenuItem");
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void torchMenuItemFollowsTheTorch() {
        // the back camera has a torch
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.release();
        DocumentVerificationActivity verifier = startVerification();
        // the action bar drives the torch, so the overlay has no torch button
        assertEquals(View.GONE, verifier.findViewById(R.id.torchContainer).getVisibility());
        assertEquals(R.drawable.mb_ic_flash_off_24dp, torchIcon(verifier));

        shadowOf(verifier).clickMenuItem(37);
        idle(100);
        assertEquals(R.drawable.mb_ic_flash_on_24dp, torchIcon(verifier));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH,
                ReflectionHelpers.<Camera>getField(view(verifier), "mCamera").getParameters().getFlashMode());

        // a menu built again while the torch is on shows it on
        verifier.invalidateOptionsMenu();
        idle(100);
        assertEquals(R.drawable.mb_ic_flash_on_24dp, torchIcon(verifier));

        shadowOf(verifier).clickMenuItem(37);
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
        recognizer.getProcessCallback().onGlare(true);
        idle(100);
        assertEquals(View.VISIBLE, glareMessage.getVisibility());

        idle(2000);
        assertEquals(View.INVISIBLE, glareMessage.getVisibility());
    }
}
