/*
 * Runs a field-by-field scan and returns its results to the caller through the activity result.
 * onCreate builds FieldByFieldUISettings from the launching Intent and a
 * FieldByFieldOverlayController that reports back to this activity, then hosts a
 * RecognizerRunnerFragment, which takes the overlay from getScanningOverlay. When the controller
 * calls onScanningDone, scanning is paused, a result code is set, the field-by-field bundle is
 * written into the result Intent and the activity finishes; pressing back cancels instead.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.FieldByFieldOverlayController;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.listener.FieldByFieldResultListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.FieldByFieldUISettings;

/**
 * Activity used for field-by-field scanning.
 * Results of recognition are returned via onActivityResult method.
 */

public final class FieldByFieldScanActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder, FieldByFieldResultListener {

    private RecognizerRunnerFragment mRecognizerRunnerFragment;

    private FieldByFieldUISettings uiSettings;

    private FieldByFieldOverlayController overlayController;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // handle Intent
        Intent intent = getIntent();
        uiSettings = new FieldByFieldUISettings(intent);

        // Created before super.onCreate so getScanningOverlay has a controller while any saved
        // fragment is restored. This activity is passed as the FieldByFieldResultListener that
        // receives onScanningDone.
        overlayController = new FieldByFieldOverlayController(uiSettings, this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mb_activity_scan);

        // instantiate RecognizerRunnerFragment and save it to variable
        if (savedInstanceState == null) {
            // on orientation change savedInstanceState will contain previously constructed fragment,
            // so this is the right place to do this check.
            mRecognizerRunnerFragment = new RecognizerRunnerFragment();

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.recognizer_runner_view_container, mRecognizerRunnerFragment);
            fragmentTransaction.commit();
        } else {
            // On recreation the fragment already restored into the container is reused instead of
            // adding a duplicate.
            mRecognizerRunnerFragment = (RecognizerRunnerFragment)getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }


    @Override
    public final void onBackPressed() {
        // if back was pressed, that means that scanning was cancelled
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    @NonNull
    public final ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    @Override
    public final void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        mRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();

        Intent intent = new Intent();
        // SUCCESSFUL and PARTIAL both return RESULT_OK with the Intent; UNSUCCESSFUL returns
        // RESULT_CANCELED with no data.
        switch (recognitionSuccessType) {
            case SUCCESSFUL:
                setResult(Activity.RESULT_OK, intent);
                break;
            case UNSUCCESSFUL:
                setResult(Activity.RESULT_CANCELED);
                break;
            case PARTIAL:
                setResult(Activity.RESULT_OK, intent);
                break;
            default:
                // unreachable
        }

        // getFieldByFieldBundle is dereferenced without a null check, so the settings must carry a
        // bundle by the time scanning ends.
        uiSettings.getFieldByFieldBundle().saveToIntent(intent);
        finish();
    }
}
