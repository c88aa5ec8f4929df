package com.microblink.fragment.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.listener.FieldByFieldResultListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.FieldByFieldElement;
import com.microblink.uisettings.FieldByFieldUISettings;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Overlay of field-by-field scanning: the fields of the settings' bundle are scanned one after
 * another, each with its title and message shown, and the listener is told once the last field's
 * parser has a result. The back button cancels scanning, and so does a camera that can't be opened.
 */
public class FieldByFieldOverlayController implements ScanningOverlay, CameraEventsListener {

    private final FieldByFieldElement[] mElements;
    private final FieldByFieldResultListener mResultListener;

    private Activity mActivity;
    private RecognizerRunnerView mRecognizerRunnerView;
    private TextView mTitleView;
    private TextView mMessageView;
    private int mCurrentField = 0;

    /**
     * @param uiSettings     settings holding the fields to scan
     * @param resultListener told when the last field has been scanned
     */
    public FieldByFieldOverlayController(@NonNull FieldByFieldUISettings uiSettings,
                                         @NonNull FieldByFieldResultListener resultListener) {
        mElements = uiSettings.getFieldByFieldBundle().getElements();
        mResultListener = resultListener;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment fragment, @NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerView recognizerRunnerView) {
        mRecognizerRunnerView = recognizerRunnerView;
        View overlay = mActivity.getLayoutInflater().inflate(R.layout.mb_field_by_field_overlay, recognizerRunnerView, false);
        mTitleView = overlay.findViewById(R.id.fieldTitle);
        mMessageView = overlay.findViewById(R.id.fieldMessage);
        overlay.findViewById(R.id.fieldBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        recognizerRunnerView.addChildView(overlay, false);
        recognizerRunnerView.setCameraEventsListener(this);
        recognizerRunnerView.setScanResultListener(new ScanResultListener() {
            @Override
            public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
                if (recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL) {
                    onFieldScanned();
                }
            }
        });
        showField();
    }

    /**
     * The current field's parser has a result: the next field is scanned, or the listener is told
     * after the last.
     */
    private void onFieldScanned() {
        if (mCurrentField == mElements.length - 1) {
            mResultListener.onScanningDone(RecognitionSuccessType.SUCCESSFUL);
        } else {
            mCurrentField++;
            showField();
        }
    }

    private void showField() {
        FieldByFieldElement element = mElements[mCurrentField];
        mTitleView.setText(element.getTitle());
        mMessageView.setText(element.getMessage());
        mRecognizerRunnerView.setParsers(element.getParser());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCameraPreviewStarted() {
    }

    /**
     * Without a camera nothing can be scanned: the screen ends, and its caller gets RESULT_CANCELED.
     */
    @Override
    public void onCameraPreviewFailed() {
        mActivity.finish();
    }

    @Override
    public void onTorchSupportAvailable(boolean torchSupported) {
    }

    @Override
    public void onAutofocusFailed() {
    }
}
