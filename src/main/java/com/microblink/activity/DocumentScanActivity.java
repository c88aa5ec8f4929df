/*
 * Runs one document scan. Settings and the recognizer bundle come from the starting Intent, and a
 * RecognizerRunnerFragment shows the camera and binds to the overlay this activity hands it. The
 * overlay controller is given this activity as its ScanResultListener, so the outcome arrives
 * through onScanningDone. The activity then finishes with RESULT_OK and the bundle, which now
 * holds results, or with RESULT_CANCELED on failure or Back.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.DocumentOverlayController;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.DocumentUISettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Activity that scans a document with {@link DocumentOverlayController}: the OCR result and the detected machine
 * readable zone and document are shown over the camera. Started from {@link DocumentUISettings}; results of
 * recognition are returned via onActivityResult method.
 */
public final class DocumentScanActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder, ScanResultListener {

    private RecognizerRunnerFragment mRecognizerRunnerFragment;

    /**
     * Holds the recognizer bundle that is scanned into and later saved into the result Intent.
     */
    private DocumentUISettings uiSettings;

    private DocumentOverlayController overlayController;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        uiSettings = new DocumentUISettings(getIntent());

        // The overlay is built before super.onCreate so a fragment restored during it can bind to
        // this overlay; this activity receives the scan results.
        overlayController = new DocumentOverlayController(uiSettings, this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mb_activity_scan);

        // On first creation the fragment is added. After recreation the FragmentManager has
        // already restored it, so it is only looked up, because adding another would stack a
        // second camera fragment.
        if (savedInstanceState == null) {
            mRecognizerRunnerFragment = new RecognizerRunnerFragment();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.recognizer_runner_view_container, mRecognizerRunnerFragment);
            fragmentTransaction.commit();
        } else {
            mRecognizerRunnerFragment = (RecognizerRunnerFragment) getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public final void onBackPressed() {
        // if back was pressed, that means that scanning was cancelled
        setResult(RESULT_CANCELED, null);
        // The base class finishes the activity, so the caller gets RESULT_CANCELED with no data.
        super.onBackPressed();
    }

    @Override
    @NonNull
    public final ScanningOverlay getScanningOverlay() {
        // Returns the controller built in onCreate, which is set before the fragment asks for it.
        return overlayController;
    }

    @Override
    public final void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        // Scanning is paused first so no further frames change the results while they are
        // returned.
        mRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();

        // UNSUCCESSFUL returns no data; any other success type returns the bundle.
        if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            // The caller reads the results by loading this Intent into its own RecognizerBundle.
            uiSettings.getRecognizerBundle().saveToIntent(intent);
            setResult(Activity.RESULT_OK, intent);
        }
        // Finishing delivers the result set just above to the caller's onActivityResult.
        finish();
    }
}
