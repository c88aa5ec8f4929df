/*
 * Lets a Robolectric test play the example's field-by-field scan one step at a time.
 * installBackCamera must run before startScan so the scan screen finds a camera to open. startScan
 * returns a controller whose activity the other helpers take, feedFrame may be called again and
 * again, and returnResult ends the round. Intents pass between the two activities only through
 * throughParcel, so anything that does not survive parcelling fails here as it would between
 * processes.
 */
package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;

import com.microblink.activity.FieldByFieldScanActivity;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.library.R;
import com.microblink.uisettings.FieldByFieldElement;
import com.microblink.uisettings.FieldByFieldUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the example under Robolectric as a user and a device would: taps Scan, starts the
 * field-by-field screen with the Intent the example sent (through a Parcel, as between
 * processes), feeds camera preview frames and hands the screen's result back to the example.
 */
public final class FieldByFieldScanDriver {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private FieldByFieldScanDriver() {
    }

    /**
     * Gives the device a back camera.
     */
    public static void installBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Registers the info under camera id 0, so opening the default camera finds it.
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Taps the example's Scan button and starts the screen it asked for.
     */
    public static ActivityController<FieldByFieldScanActivity> startScan(Activity example) {
        example.findViewById(R.id.mbExampleScanButton).performClick();
        // Takes the Intent the click started for result; if the click started nothing, this is
        // null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(example).getNextStartedActivityForResult();
        // setup() takes the screen through create, start and resume, so its camera view exists
        // when this returns.
        return Robolectric.buildActivity(FieldByFieldScanActivity.class, throughParcel(started.intent)).setup();
    }

    /**
     * @return the fields the screen scans, with the parsers it writes the results into
     */
    public static FieldByFieldElement[] fields(FieldByFieldScanActivity scanner) {
        // Reads the private field by its name, so renaming uiSettings in the activity breaks this
        // helper.
        FieldByFieldUISettings uiSettings = ReflectionHelpers.getField(scanner, "uiSettings");
        return uiSettings.getFieldByFieldBundle().getElements();
    }

    /**
     * Feeds one preview frame to the screen's open camera and runs what it posts to the UI thread.
     */
    public static void feedFrame(FieldByFieldScanActivity scanner) {
        RecognizerRunnerView view = ((RecognizerRunnerFragment) scanner.getFragmentManager()
                .findFragmentById(R.id.recognizer_runner_view_container)).getRecognizerRunnerView();
        Camera camera = ReflectionHelpers.getField(view, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The all-zero buffer is sized for one NV21 frame at 12 bits per pixel; a 640x480 preview
        // gives 640*480*3/2 = 460800 bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Idling the main looper runs the callbacks the recognizer posted, so their effects can be
        // seen when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the screen's result (through a Parcel) back to the example's onActivityResult.
     */
    public static void returnResult(Activity example, FieldByFieldScanActivity scanner) {
        ShadowActivity shadowScanner = shadowOf(scanner);
        Intent data = shadowScanner.getResultIntent();
        // Robolectric matches this Intent against the one started for result to find its request
        // code; a null result Intent is passed on as null.
        shadowOf(example).receiveResult(new Intent(example, FieldByFieldScanActivity.class),
                shadowScanner.getResultCode(), data == null ? null : throughParcel(data));
    }

    /**
     * @return a copy of the Intent made through a Parcel
     */
    public static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Reading starts at the current position, which writing left at the end, so the parcel
            // is rewound first.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally so the pooled parcel is returned even if unparcelling throws.
            parcel.recycle();
        }
    }
}
