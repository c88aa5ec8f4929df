/*
 * Shared steps for the document example runs: start the screen from the example's own button and
 * intent, reach the recognizer and camera through the screen's RecognizerRunnerFragment, feed
 * frames, and return the result. Every wait moves the main looper's clock forward, so a screen's
 * timed delays pass without real time. The camera must already be installed before startScreen
 * opens the screen.
 */
package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.library.R;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.microblink.example.FieldByFieldScanDriver.throughParcel;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the document examples under Robolectric as a user and a device would: taps the example's button, starts the
 * screen with the Intent the example sent (through a Parcel), feeds camera preview frames and hands the screen's
 * result back to the example. The camera comes from {@link FieldByFieldScanDriver#installBackCamera()}.
 */
public final class DocumentScanDriver {

    private DocumentScanDriver() {
    }

    /**
     * Taps the example's button, starts the screen it asked for and lets its first splash go.
     */
    public static <T extends Activity> T startScreen(Activity example, Class<T> screen) {
        example.findViewById(R.id.mbExampleDocumentScanButton).performClick();
        // Throws NullPointerException if the click started no activity for a result.
        Intent intent = shadowOf(example).getNextStartedActivityForResult().intent;
        // The screen is built from throughParcel(intent) instead of the intent itself, so its
        // settings come out of a Parcel.
        T started = Robolectric.buildActivity(screen, throughParcel(intent)).setup().get();
        // 2000 ms of looper time covers the screen's first splash.
        idle(2000);
        return started;
    }

    /**
     * Runs what the UI thread has to do in the given time.
     */
    public static void idle(long ms) {
        // idleFor moves the main looper's clock ahead by ms and runs every task due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static RecognizerRunnerView view(Activity screen) {
        return ((RecognizerRunnerFragment) screen.getFragmentManager()
                .findFragmentById(R.id.recognizer_runner_view_container)).getRecognizerRunnerView();
    }

    /**
     * @return the native result context of the (first) recognizer the screen scans with
     */
    public static long resultOf(Activity screen) {
        // Only the first recognizer is used; an empty recognizer array would throw
        // ArrayIndexOutOfBoundsException.
        return view(screen).getRecognizerBundle().getRecognizers()[0].getResult().getNativeContext();
    }

    /**
     * Feeds one preview frame to the screen's open camera and lets the screen react for two seconds.
     */
    public static void feedFrame(Activity screen) {
        // Read by reflection from the view's mCamera field.
        Camera camera = ReflectionHelpers.getField(view(screen), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame has 1.5 bytes per pixel, the size of a YUV 4:2:0 frame; a 640×480 preview
        // gives 460800 zero bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle(2000);
    }

    /**
     * Hands the screen's result (through a Parcel) back to the example's onActivityResult.
     */
    public static void returnResult(Activity example, Activity screen) {
        ShadowActivity shadowScreen = shadowOf(screen);
        Intent data = shadowScreen.getResultIntent();
        // The example receives a fresh intent naming the screen's class, not the one it sent. A
        // null result intent is passed on as null.
        shadowOf(example).receiveResult(new Intent(example, screen.getClass()), shadowScreen.getResultCode(),
                data == null ? null : throughParcel(data));
    }
}
