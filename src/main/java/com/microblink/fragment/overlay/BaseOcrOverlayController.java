/*
 * Builds the scanning overlay for recognizers that produce OCR output, adding a help button and a
 * live OCR result view on top of the base scan overlay. The constructor copies help,
 * OCR-visibility and OCR-mode choices from the UI settings. setUpViewfinder then inflates the
 * default viewfinder, wires the back and help buttons, adds child views to the
 * RecognizerRunnerView in a fixed order, and creates the OCR result view. onResume decides whether
 * the help button is shown and onSizeChanged places it. OCR results and OCR point detections
 * arrive through the callbacks and are forwarded to that view, which detection and autofocus
 * failures clear.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.uisettings.BaseOcrUISettings;
import com.microblink.uisettings.options.ShowOcrResultMode;
import com.microblink.util.Log;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectangleView;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

/**
 * Base class for all overlay controller classes that extract OCR information. Provides basic functionality:
 * <ul>
 * <li>back button</li>
 * <li>help button</li>
 * <li>quad and points detection view</li>
 * <li>toggleable ocr results view</li>
 * </ul>
 *
 */
public abstract class BaseOcrOverlayController extends BaseScanOverlayController implements
        OcrCallback {

    /**
     * help button
     */
    @Nullable
    protected Button helpButton = null;

    /**
     * help button onClick intent
     */
    @Nullable
    protected Intent helpIntent;

    /**
     * help button onClick action to be taken
     */
    @Nullable
    protected Runnable helpAction;

    /**
     * ocr result view (used for showing OCR result)
     */
    protected IOcrResultView ocrResultView;

    /**
     * Toggles ocr result view
     */
    protected boolean showOcrResult = true;

    /**
     * ShowOcrResultMode that is used on ocr result view
     */
    protected ShowOcrResultMode ocrResultMode = ShowOcrResultMode.ANIMATED_DOTS;

    /**
     * Constructs BaseOcrOverlayController.
     *
     * @param baseOcrUISettings UI settings used to create this controller
     * @param scanResultListener scan result listener that will be notified of scanning results
     */
    public BaseOcrOverlayController(@NonNull final BaseOcrUISettings baseOcrUISettings, @NonNull final ScanResultListener scanResultListener) {
        super(baseOcrUISettings, scanResultListener);

        helpIntent = baseOcrUISettings.getHelpIntent();
        helpAction = baseOcrUISettings.getHelpAction();

        // The current field value (true) is passed as the default, so OCR results are shown unless
        // the settings turn them off.
        this.showOcrResult = baseOcrUISettings.getShowOcrResult(this.showOcrResult);

        ShowOcrResultMode setOcrResultMode = baseOcrUISettings.getShowOcrResultMode();
        // A null mode from the settings keeps the ANIMATED_DOTS default.
        if (setOcrResultMode != null) {
            this.ocrResultMode = setOcrResultMode;
        }

        // The OCR callback is registered here when results are shown, and setUpViewfinder
        // registers it again under the same condition.
        if (this.showOcrResult) {
            mMetadataCallbacks.setOcrCallback(this);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setUpViewfinder(final RecognizerRunnerView recognizerRunnerView) {
        // The layout is inflated without a parent (hence the suppressed lint warning) because it
        // is attached later through addChildView.
        viewfinderLayout = (ViewGroup) mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_default_viewfinder, null);


        // May be null, since the subclass factory decides; every later use is null-checked.
        quadViewManager = createQuadViewManager(recognizerRunnerView);

        // define custom overlay view that will display detection
        this.overlayView = createOverlayView(recognizerRunnerView);

        this.backButton = (Button) viewfinderLayout.findViewById(R.id.defaultBackButton);

        this.backButton.setText(R.string.mb_home);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });

        this.torchButton = (Button) viewfinderLayout.findViewById(R.id.defaultTorchButton);


        // The torch button is hidden here; onResume only changes its gravity, not its visibility.
        this.torchButton.setVisibility(View.GONE);

        // Views are added in order: overlay, optional focus rectangle, button layout, then the OCR
        // result view after the help button is configured.
        if (overlayView != null) {
            // the overlay view is added first so it stays under the other views
            recognizerRunnerView.addChildView(overlayView, false);
        }

        if (focusRectangleEnabled) {
            Log.i(this, "Enabling focus rectangle view");
            // this view is used for displaying autofocusing animations
            this.focusRectangleView = new FocusRectangleView(recognizerRunnerView.getContext());
            recognizerRunnerView.addChildView(this.focusRectangleView, false);
        }


        // the viewfinder layout contains the buttons
        recognizerRunnerView.addChildView(viewfinderLayout, true);
        recognizerRunnerView.setAnimateRotation(true);

        this.helpButton = (Button) viewfinderLayout.findViewById(R.id.defaultHelpButton);

        this.helpButton.setText(R.string.mb_help);
        // Hidden until onResume, which can tell whether a help intent or help action exists.
        this.helpButton.setVisibility(View.GONE);
        this.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A help action takes precedence over the help intent; if neither is set, onResume
                // never shows the button, so this branch is not reached.
                if (helpAction != null) {
                    helpAction.run();
                } else {
                    mRecognizerRunnerFragment.startActivity(helpIntent);
                }
            }
        });

        RecognizerBundle.RecognitionMode recognitionMode = recognizerBundle.getRecognitionMode();

        if (quadViewManager != null) {
            // Detection-test mode disables quad animation so each detected quad is drawn at once;
            // other modes animate over 300 ms.
            if (recognitionMode == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
                quadViewManager.setAnimationDuration(0);
            } else {
                quadViewManager.setAnimationDuration(300L);
            }
        }

        // configure UI when not in recognition-only mode
        if (recognitionMode != RecognizerBundle.RecognitionMode.RECOGNITION) {
            configureRecognitionUi();
        }

        if (this.showOcrResult) {
            Log.i(this, "Enabling OCR result view");
            // Only the dots view is registered as an orientation listener; the chars view is
            // updated through onConfigurationChanged and onActivityFlip like any other result
            // view.
            if (this.ocrResultMode == ShowOcrResultMode.ANIMATED_DOTS) {
                OcrResultDotsView ocrResultDotsView = new OcrResultDotsView(mRecognizerRunnerFragment.getActivity(), recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
                recognizerRunnerView.addOrientationChangeListener(ocrResultDotsView);
                this.ocrResultView = ocrResultDotsView;
            } else {
                this.ocrResultView = new OcrResultCharsView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation());

            }
            recognizerRunnerView.addChildView(ocrResultView.getView(), false);
            // Added as a non-root child over the camera preview; ocrResultView stays null when
            // showOcrResult is false, which the null checks below rely on.
            mMetadataCallbacks.setOcrCallback(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (helpButton != null) {
            // The button is shown when either a help intent or a help action was supplied in the
            // settings.
            boolean showHelpButton = helpIntent != null || helpAction != null;

            if (showHelpButton) {
                helpButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE, and the torch button's layout gravity is moved to the
                // top right corner that the help button would use.
                helpButton.setVisibility(View.INVISIBLE);
                // if we have a hidden help button, torch button is moved to the top right corner
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) torchButton.getLayoutParams();
                flp.gravity = Gravity.TOP | Gravity.RIGHT;
                torchButton.setLayoutParams(flp);
            }
        }
    }

    @Override
    public void onSizeChanged(final int width, final int height) {
        super.onSizeChanged(width, height);

        // Margins are 7% of each dimension, truncated; for 1080x1920 that gives px1 = 75 and py1 =
        // 134.
        int px1 = (int) (width * 0.07f);
        int py1 = (int) (height * 0.07f);
        // In landscape the two values swap, so with the example sizes the horizontal margin
        // becomes 134 and the vertical 75.
        if (mRecognizerRunnerFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // swap horizontal and vertical margin in landscape
            int t = px1;
            px1 = py1;
            py1 = t;
        }

        if (helpButton != null) {
            // top right corner button (help button)
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) helpButton.getLayoutParams();
            // Layout params are reassigned only when the margins actually changed, avoiding a new
            // layout pass on every size callback.
            if (layoutParams.rightMargin != px1 || layoutParams.topMargin != py1) {
                layoutParams.setMargins(px1, py1, px1, py1);
                helpButton.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // The result view was created with the host orientation at setup time, so it must be told
        // when that orientation changes.
        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(this.getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onAutofocusFailed() {
        super.onAutofocusFailed();

        if (ocrResultView != null) {
            // Drops stale OCR characters or dots once focus is lost.
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onActivityFlip() {
        super.onActivityFlip();
        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(this.getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();

        if (ocrResultView != null) {
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
        PointsType pointsType = displayablePointsDetection.getPointsType();

        // OCR_RESULT points go to the result view only if it can draw points; all other point
        // types, and OCR points with no suitable view, fall back to the superclass.
        if (pointsType == PointsType.OCR_RESULT && ocrResultView instanceof IDisplayablePointsView) {
            ((IDisplayablePointsView) ocrResultView).addDisplayablePointsDetection(displayablePointsDetection);
        } else {
            super.onPointsDetection(displayablePointsDetection);
        }
    }

    @Override
    public void onOcrResult(@NonNull final DisplayableOcrResult displayableOcrResult) {
        if (ocrResultView != null) {
            // Results received before setUpViewfinder, or with OCR display disabled, are dropped.
            ocrResultView.addOcrResult(displayableOcrResult);
        }
    }

    /**
     * Called once from setUpViewfinder; returning null disables quad drawing and the
     * animation-duration setup.
     */
    protected abstract QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView);
}
