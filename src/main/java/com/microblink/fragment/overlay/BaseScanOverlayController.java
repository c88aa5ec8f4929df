package com.microblink.fragment.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.geometry.Quadrilateral;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.uisettings.BaseScanUISettings;
import com.microblink.util.Log;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectangleView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

/**
 * Base class of the overlay controllers of the scan screens: it joins the {@link RecognizerRunnerView} of a
 * {@link RecognizerRunnerFragment} to the recognizers of the UI settings and to the scan result listener, and runs the
 * views over the camera: the viewfinder layout with back and torch buttons, the quad view, the focus rectangle and an
 * optional overlay view. Subclasses lay them out in {@link #setUpViewfinder(RecognizerRunnerView)}.
 */
public abstract class BaseScanOverlayController implements ScanningOverlay, CameraEventsListener,
        OrientationAllowedListener, PointsDetectionCallback, FailedDetectionCallback, QuadDetectionCallback {

    /**
     * fragment whose view this overlay runs; set when the fragment is attached
     */
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    /**
     * callbacks through which the view reports detections and OCR results to this overlay
     */
    protected final MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();

    /**
     * layout holding the buttons, put over the camera
     */
    protected ViewGroup viewfinderLayout;

    /**
     * moves the quad that shows a detected document; null when there is no quad view
     */
    @Nullable
    protected QuadViewManager quadViewManager;

    /**
     * view put under all others over the camera; null when there is none
     */
    @Nullable
    protected View overlayView;

    protected Button backButton;

    /**
     * shown only when the camera has a torch; it is selected while the torch is on
     */
    protected Button torchButton;

    /**
     * shows autofocus; null unless {@link #focusRectangleEnabled}
     */
    @Nullable
    protected FocusRectangleView focusRectangleView;

    protected boolean focusRectangleEnabled = true;

    /**
     * recognizers scanned with; they receive the results
     */
    protected final RecognizerBundle recognizerBundle;

    private final ScanResultListener mScanResultListener;

    private boolean mTorchOn = false;

    @Nullable
    private Orientation mHostOrientation;

    private final DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            checkActivityFlip();
        }
    };

    /**
     * @param uiSettings         UI settings holding the recognizers
     * @param scanResultListener told when scanning is done
     */
    public BaseScanOverlayController(@NonNull BaseScanUISettings uiSettings, @NonNull ScanResultListener scanResultListener) {
        recognizerBundle = uiSettings.getRecognizerBundle();
        mScanResultListener = scanResultListener;
        mMetadataCallbacks.setPointsDetectionCallback(this);
        mMetadataCallbacks.setFailedDetectionCallback(this);
        mMetadataCallbacks.setQuadDetectionCallback(this);
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment fragment, @NonNull Activity activity) {
        mRecognizerRunnerFragment = fragment;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerView recognizerRunnerView) {
        recognizerRunnerView.setRecognizerBundle(recognizerBundle);
        recognizerRunnerView.setScanResultListener(mScanResultListener);
        recognizerRunnerView.setMetadataCallbacks(mMetadataCallbacks);
        recognizerRunnerView.setCameraEventsListener(this);
        recognizerRunnerView.setOrientationAllowedListener(this);
        recognizerRunnerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    onSizeChanged(right - left, bottom - top);
                }
            }
        });
        setUpViewfinder(recognizerRunnerView);
        if (torchButton != null) {
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleTorch();
                }
            });
        }
    }

    /**
     * Puts this overlay's views over the camera and sets the fields that hold them.
     */
    protected abstract void setUpViewfinder(RecognizerRunnerView recognizerRunnerView);

    /**
     * @return a view put under this overlay's other views, or null for none
     */
    @Nullable
    protected View createOverlayView(RecognizerRunnerView recognizerRunnerView) {
        return null;
    }

    /**
     * Called by {@link #setUpViewfinder} when the recognizers do not run in plain recognition mode (a test mode, in
     * which detections are shown as found); the base has nothing more to change for it and logs the mode.
     */
    protected void configureRecognitionUi() {
        Log.i(this, "Recognition mode {}", recognizerBundle.getRecognitionMode());
    }

    /**
     * Back button: leaves the screen as the activity's back does.
     */
    protected void onBackPressed() {
        mRecognizerRunnerFragment.getActivity().onBackPressed();
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return mRecognizerRunnerFragment.getRecognizerRunnerView();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        mHostOrientation = getRecognizerRunnerView().getHostScreenOrientation();
        displayManager().registerDisplayListener(mDisplayListener, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onPause() {
        displayManager().unregisterDisplayListener(mDisplayListener);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Called when the size of the camera view changes: the back and torch buttons keep a margin of 7% of each side.
     */
    public void onSizeChanged(int width, int height) {
        int marginX = (int) (width * 0.07f);
        int marginY = (int) (height * 0.07f);
        for (Button button : new Button[] {backButton, torchButton}) {
            if (button != null && button.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
                if (params.leftMargin != marginX || params.topMargin != marginY) {
                    params.setMargins(marginX, marginY, marginX, marginY);
                    button.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mHostOrientation = getRecognizerRunnerView().getHostScreenOrientation();
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
    }

    /**
     * Called when the host screen turned upside down, which changes no configuration: detections shown no longer
     * match.
     */
    public void onActivityFlip() {
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        if (focusRectangleView != null) {
            focusRectangleView.showFocusing();
        }
    }

    /**
     * Without a camera nothing can be scanned: the screen ends, and its caller gets RESULT_CANCELED.
     */
    @Override
    public void onCameraPreviewFailed() {
        mRecognizerRunnerFragment.getActivity().finish();
    }

    @Override
    public void onTorchSupportAvailable(boolean torchSupported) {
        mTorchOn = false;
        if (torchButton != null) {
            torchButton.setSelected(false);
            torchButton.setVisibility(torchSupported ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAutofocusFailed() {
        if (focusRectangleView != null) {
            focusRectangleView.showFocusFailed();
        }
    }

    @Override
    public void onDetectionFailed() {
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
    }

    /**
     * Points with no view of their own to show them are not shown.
     */
    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
    }

    @Override
    public void onQuadDetection(@NonNull Quadrilateral quad) {
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDetectionPosition(quad, getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    private void toggleTorch() {
        final boolean newState = !mTorchOn;
        getRecognizerRunnerView().setTorchState(newState, new SuccessCallback() {
            @Override
            public void onOperationDone(final boolean success) {
                // the callback may come on any thread
                final Button button = torchButton;
                if (success && button != null) {
                    button.post(new Runnable() {
                        @Override
                        public void run() {
                            mTorchOn = newState;
                            button.setSelected(newState);
                        }
                    });
                }
            }
        });
    }

    private void checkActivityFlip() {
        RecognizerRunnerView view = getRecognizerRunnerView();
        if (view == null) {
            return;
        }
        Orientation orientation = view.getHostScreenOrientation();
        if (mHostOrientation != null && orientation != mHostOrientation && orientation.isHorizontal() == mHostOrientation.isHorizontal()) {
            mHostOrientation = orientation;
            onActivityFlip();
        }
    }

    private DisplayManager displayManager() {
        return (DisplayManager) mRecognizerRunnerFragment.getActivity().getSystemService(Context.DISPLAY_SERVICE);
    }
}
