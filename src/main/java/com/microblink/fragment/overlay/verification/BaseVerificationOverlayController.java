package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BaseVerificationUISettings;
import com.microblink.util.DefaultHandlerPoster;
import com.microblink.util.HandlerPoster;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Base class of the overlay controllers that scan both sides of a document: the first side, then, when a combined
 * recognizer is done with it, the second side, and then an optional additional step. It joins the
 * {@link RecognizerRunnerView} to the document recognizers and camera options of the UI settings; subclasses show the
 * steps in the camera overlay they create.
 */
public abstract class BaseVerificationOverlayController implements ScanningOverlay, CameraEventsListener,
        GlareCallback, FirstSideRecognitionCallback {

    /**
     * Lifecycle state of the overlay, following its fragment.
     */
    public enum OverlayState {
        DESTROYED, CREATED, STARTED, RESUMED
    }

    /**
     * A step after both sides of the document, scanned with recognizers of its own under a camera overlay of its own;
     * the scan is done when they are.
     */
    public abstract static class AdditionalStepConfiguration {

        private final RecognizerBundle mRecognizerBundle;

        protected AdditionalStepConfiguration(@NonNull RecognizerBundle recognizerBundle) {
            mRecognizerBundle = recognizerBundle;
        }

        @NonNull
        public RecognizerBundle getRecognizerBundle() {
            return mRecognizerBundle;
        }

        /**
         * @return the view shown over the camera during the step, in place of the document step's overlay
         */
        @NonNull
        public abstract View createCameraOverlay(@NonNull RecognizerRunnerView recognizerRunnerView);
    }

    /**
     * posts to the UI thread; set when the fragment is attached
     */
    protected HandlerPoster mHandler;

    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    protected RecognizerRunnerView mRecognizerRunnerView;

    protected Context mApplicationContext;

    protected OverlayState mOverlayState = OverlayState.DESTROYED;

    private final BaseVerificationUISettings mUiSettings;
    private final ScanResultListener mScanResultListener;
    private final MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();
    @Nullable
    private View mDocumentStepOverlay;
    @Nullable
    private AdditionalStepConfiguration mAdditionalStep;
    private boolean mInAdditionalStep = false;
    @Nullable
    private RecognitionSuccessType mDocumentSuccessType;

    /**
     * The document steps are done: when a combined recognizer says the two sides don't match, a dialog tells so first.
     */
    private final ScanResultListener mDocumentStepListener = new ScanResultListener() {
        @Override
        public void onScanningDone(@NonNull final RecognitionSuccessType recognitionSuccessType) {
            playBeep();
            if (mInAdditionalStep) {
                mScanResultListener.onScanningDone(mDocumentSuccessType);
            } else if (recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL && !isDocumentDataMatch()) {
                pauseScanning();
                new AlertDialog.Builder(mRecognizerRunnerFragment.getActivity())
                        .setTitle(mUiSettings.getDialogNotMatchTitleResourceID(R.string.mb_dialog_not_match_title))
                        .setMessage(mUiSettings.getDialogNotMatchMessageResourceID(R.string.mb_dialog_not_match_message))
                        .setCancelable(false)
                        .setPositiveButton(mUiSettings.getDialogNotMatchButtonTextResourceID(R.string.mb_dialog_not_match_button),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        resumeScanning();
                                        onDocumentStepsDone(recognitionSuccessType);
                                    }
                                })
                        .show();
            } else {
                onDocumentStepsDone(recognitionSuccessType);
            }
        }
    };

    /**
     * @param uiSettings         UI settings holding the document recognizers and the camera options
     * @param scanResultListener told when scanning is done
     */
    public BaseVerificationOverlayController(@NonNull BaseVerificationUISettings uiSettings, @NonNull ScanResultListener scanResultListener) {
        mUiSettings = uiSettings;
        mScanResultListener = scanResultListener;
        mMetadataCallbacks.setGlareCallback(this);
        mMetadataCallbacks.setFirstSideRecognitionCallback(this);
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment fragment, Activity activity) {
        mRecognizerRunnerFragment = fragment;
        mApplicationContext = activity.getApplicationContext();
        mHandler = new DefaultHandlerPoster();
        mOverlayState = OverlayState.CREATED;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerView recognizerRunnerView) {
        mRecognizerRunnerView = recognizerRunnerView;
        RecognizerBundle recognizerBundle = mUiSettings.getDocumentRecognizerBundle();
        if (recognizerBundle != null) {
            recognizerRunnerView.setRecognizerBundle(recognizerBundle);
        }
        recognizerRunnerView.setScanResultListener(mDocumentStepListener);
        recognizerRunnerView.setMetadataCallbacks(mMetadataCallbacks);
        recognizerRunnerView.setCameraEventsListener(this);
        CameraType cameraType = mUiSettings.getCameraTypeForDocumentScan();
        if (cameraType != null) {
            recognizerRunnerView.setCameraType(cameraType);
        }
        VideoResolutionPreset videoResolutionPreset = mUiSettings.getCameraVideoPreset();
        if (videoResolutionPreset != null) {
            recognizerRunnerView.setVideoResolutionPreset(videoResolutionPreset);
        }
        mAdditionalStep = createAdditionalStepConfiguration();
        mDocumentStepOverlay = createDocumentStepCameraOverlay();
        recognizerRunnerView.addChildView(mDocumentStepOverlay, false);
        onStartDocumentFirstSide(false);
    }

    @Override
    public void onStart() {
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onResume() {
        mOverlayState = OverlayState.RESUMED;
    }

    @Override
    public void onPause() {
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onStop() {
        mOverlayState = OverlayState.CREATED;
    }

    @Override
    public void onDestroy() {
        mOverlayState = OverlayState.DESTROYED;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Called when the camera preview has started. The base has nothing to show for it.
     */
    @Override
    public void onCameraPreviewStarted() {
    }

    /**
     * Without a camera nothing can be scanned: the screen ends, and its caller gets RESULT_CANCELED.
     */
    @Override
    public void onCameraPreviewFailed() {
        mRecognizerRunnerFragment.getActivity().finish();
    }

    /**
     * Passes the torch support of the opened camera on, on the UI thread.
     */
    @Override
    public final void onTorchSupportAvailable(boolean torchSupported) {
        onCameraTorchSupportStatusAvailable(torchSupported);
    }

    /**
     * A failed autofocus is not shown by the verification overlays.
     */
    @Override
    public void onAutofocusFailed() {
    }

    /**
     * A combined recognizer is done with the first side: the second side follows.
     */
    @Override
    public void onFirstSideRecognitionFinished() {
        playBeep();
        onStartDocumentSecondSide(true);
    }

    /**
     * Drops the camera frames until {@link #resumeScanning()}.
     */
    protected final void pauseScanning() {
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.pauseScanning();
        }
    }

    protected final void resumeScanning() {
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.resumeScanning();
        }
    }

    /**
     * Called on the UI thread once the camera is open.
     *
     * @param torchAvailable whether the camera has a torch
     */
    protected abstract void onCameraTorchSupportStatusAvailable(boolean torchAvailable);

    /**
     * @return the view shown over the camera while the document's sides are scanned
     */
    @NonNull
    protected abstract View createDocumentStepCameraOverlay();

    /**
     * Shows the first side's step.
     *
     * @param isFlipSideSequence whether the step follows another one (false when scanning starts)
     */
    protected abstract void onStartDocumentFirstSide(boolean isFlipSideSequence);

    /**
     * Shows the second side's step.
     *
     * @param isFlipSideSequence whether the document has just been turned over after the first side
     */
    protected abstract void onStartDocumentSecondSide(boolean isFlipSideSequence);

    /**
     * @return the step that follows both sides of the document, or null for none
     */
    @Nullable
    protected abstract AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * The additional step, if any, follows the document steps; else the listener is told.
     */
    private void onDocumentStepsDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        if (mAdditionalStep != null && recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL) {
            mDocumentSuccessType = recognitionSuccessType;
            startAdditionalStep();
        } else {
            mScanResultListener.onScanningDone(recognitionSuccessType);
        }
    }

    /**
     * @return false when a combined recognizer that has read the document says its two sides don't match
     */
    private boolean isDocumentDataMatch() {
        for (Recognizer recognizer : mRecognizerRunnerView.getRecognizerBundle().getRecognizers()) {
            if (recognizer instanceof CombinedRecognizer && recognizer.getResult().getResultState() != Recognizer.Result.State.Empty
                    && !((CombinedRecognizer) recognizer).getCombinedResult().isDocumentDataMatch()) {
                return false;
            }
        }
        return true;
    }

    private void startAdditionalStep() {
        mInAdditionalStep = true;
        if (mDocumentStepOverlay != null) {
            mRecognizerRunnerView.removeView(mDocumentStepOverlay);
        }
        mRecognizerRunnerView.addChildView(mAdditionalStep.createCameraOverlay(mRecognizerRunnerView), false);
        mRecognizerRunnerView.setRecognizerBundle(mAdditionalStep.getRecognizerBundle());
    }

    /**
     * Plays the beep of the UI settings, if one is set, when a step is done.
     */
    private void playBeep() {
        int beepSoundResourceID = mUiSettings.getBeepSoundResourceID(0);
        if (beepSoundResourceID == 0 || mApplicationContext == null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(mApplicationContext, beepSoundResourceID);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }
}
