package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.LegacyCameraController;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.recognition.NativeRecognizerWrapper;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.secured.CameraController;
import com.microblink.secured.NoOpCameraController;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.OrientationChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * View that shows the camera preview and recognizes its frames with the recognizers of a
 * {@link RecognizerBundle}. Its owner ({@code RecognizerRunnerFragment}) calls {@link #create()},
 * {@link #start()}, {@link #resume()}, {@link #pause()}, {@link #stop()} and {@link #destroy()}
 * from its own lifecycle; the camera is open between resume and pause. When the recognizers are
 * done, the {@link ScanResultListener} is told on the UI thread.
 */
public class RecognizerRunnerView extends FrameLayout implements Camera.PreviewCallback {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RecognizerBundle mRecognizerBundle;
    private Parser[] mParsers;
    private ScanResultListener mScanResultListener;
    private MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();
    private CameraEventsListener mCameraEventsListener;
    private OrientationAllowedListener mOrientationAllowedListener;
    private CameraType mCameraType = CameraType.CAMERA_DEFAULT;
    private VideoResolutionPreset mVideoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;

    private final List<OrientationChangeListener> mOrientationChangeListeners = new ArrayList<>();
    private final List<View> mRotatableViews = new ArrayList<>();
    private boolean mAnimateRotation = false;
    private Orientation mInitialOrientation;
    private Orientation mDeviceOrientation;
    private OrientationEventListener mOrientationEventListener;

    private final SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private CameraController mCameraController = new NoOpCameraController();
    private boolean mTorchSupported = false;

    private NativeRecognizerWrapper mRecognizer;
    private volatile boolean mScanningPaused = false;
    private volatile boolean mResultPending = false;

    public RecognizerRunnerView(Context context) {
        this(context, null);
    }

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                setPreviewDisplay();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the recognizers used on the frames; their results are written into them. Called before
     * {@link #create()}, or at any time to scan with other recognizers from the next frame on.
     */
    public void setRecognizerBundle(@NonNull RecognizerBundle recognizerBundle) {
        mRecognizerBundle = recognizerBundle;
        if (mRecognizer != null) {
            mRecognizer.setRecognizerBundle(recognizerBundle);
        }
    }

    /**
     * Recognizes frames with parsers instead of the RecognizerBundle (field-by-field scanning),
     * from the next frame on; their results are written into them.
     */
    public void setParsers(@NonNull Parser... parsers) {
        mParsers = parsers;
        if (mRecognizer != null) {
            mRecognizer.setParsers(parsers);
        }
    }

    @Nullable
    public RecognizerBundle getRecognizerBundle() {
        return mRecognizerBundle;
    }

    public void setScanResultListener(@Nullable ScanResultListener scanResultListener) {
        mScanResultListener = scanResultListener;
    }

    public void setMetadataCallbacks(@NonNull MetadataCallbacks metadataCallbacks) {
        mMetadataCallbacks = metadataCallbacks;
        if (mRecognizer != null) {
            mRecognizer.setMetadataCallbacks(metadataCallbacks);
        }
    }

    public void setCameraEventsListener(@Nullable CameraEventsListener cameraEventsListener) {
        mCameraEventsListener = cameraEventsListener;
    }

    /**
     * @param orientationAllowedListener decides to which device orientations the rotatable child
     *                                   views follow; all are allowed when it is null
     */
    public void setOrientationAllowedListener(@Nullable OrientationAllowedListener orientationAllowedListener) {
        mOrientationAllowedListener = orientationAllowedListener;
    }

    /**
     * Sets the camera to open; takes effect when the camera is next opened.
     */
    public void setCameraType(@NonNull CameraType cameraType) {
        mCameraType = cameraType;
    }

    /**
     * Sets the preview resolution; takes effect when the camera is next opened.
     */
    public void setVideoResolutionPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
        mVideoResolutionPreset = videoResolutionPreset;
    }

    /**
     * Adds a view over the camera preview.
     *
     * @param view      the view
     * @param rotatable whether the view turns with the device to the allowed orientations
     */
    public void addChildView(@NonNull View view, boolean rotatable) {
        addView(view);
        if (rotatable) {
            mRotatableViews.add(view);
            if (mDeviceOrientation != null) {
                view.setRotation(rotationFor(mDeviceOrientation));
            }
        }
    }

    /**
     * @param animateRotation whether rotatable child views turn with an animation
     */
    public void setAnimateRotation(boolean animateRotation) {
        mAnimateRotation = animateRotation;
    }

    public void addOrientationChangeListener(@NonNull OrientationChangeListener listener) {
        mOrientationChangeListeners.add(listener);
    }

    /**
     * @return orientation of the screen the host activity is shown on
     */
    @NonNull
    public Orientation getHostScreenOrientation() {
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        return Orientation.fromRotation(rotation, isNaturalPortrait(rotation));
    }

    /**
     * @return whether the screen is portrait at rotation 0
     */
    private boolean isNaturalPortrait(int rotation) {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return portrait == (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180);
    }

    /**
     * @return orientation of the host screen when this view was created
     */
    @NonNull
    public Orientation getInitialOrientation() {
        return mInitialOrientation != null ? mInitialOrientation : getHostScreenOrientation();
    }

    /**
     * Frames are dropped until {@link #resumeScanning()}.
     */
    public void pauseScanning() {
        mScanningPaused = true;
    }

    public void resumeScanning() {
        mScanningPaused = false;
    }

    /**
     * Turns the torch on or off.
     *
     * @param on       whether the torch is to be on
     * @param callback told whether it worked; it fails when no camera with a torch is open
     */
    public void setTorchState(boolean on, @Nullable SuccessCallback callback) {
        boolean success = false;
        if (mCamera != null && mTorchSupported) {
            try {
                mCameraController.setTorch(on);
                success = true;
            } catch (RuntimeException e) {
                success = false;
            }
        }
        if (callback != null) {
            callback.onOperationDone(success);
        }
    }

    /**
     * Prepares recognition with the recognizers set so far.
     */
    public void create() {
        mInitialOrientation = getHostScreenOrientation();
        mRecognizer = new NativeRecognizerWrapper(mRecognizerBundle, mMetadataCallbacks);
        if (mParsers != null) {
            mRecognizer.setParsers(mParsers);
        }
        mOrientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees != ORIENTATION_UNKNOWN) {
                    onDeviceOrientation(degrees);
                }
            }
        };
    }

    public void start() {
        mOrientationEventListener.enable();
    }

    /**
     * Opens the camera and starts its preview; the {@link CameraEventsListener} is told when the
     * camera can't be opened.
     */
    public void resume() {
        openCamera();
    }

    /**
     * Closes the camera.
     */
    public void pause() {
        closeCamera();
    }

    public void stop() {
        mOrientationEventListener.disable();
    }

    /**
     * Releases the recognizer.
     */
    public void destroy() {
        if (mRecognizer != null) {
            mRecognizer.terminate();
            mRecognizer = null;
        }
    }

    /**
     * Called by the owner when the configuration of the host activity changed.
     */
    public void changeConfiguration(Configuration newConfig) {
        if (mCamera != null) {
            mCamera.setDisplayOrientation(displayOrientation());
        }
        if (mDeviceOrientation != null) {
            for (View view : mRotatableViews) {
                view.setRotation(rotationFor(mDeviceOrientation));
            }
        }
    }

    /**
     * A preview frame of the open camera (NV21): it is recognized unless scanning is paused.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mScanningPaused || mResultPending || mRecognizer == null || mPreviewSize == null) {
            return;
        }
        final RecognitionSuccessType successType = mRecognizer.recognize(data, mPreviewSize.width, mPreviewSize.height,
                mDeviceOrientation != null ? mDeviceOrientation : getHostScreenOrientation());
        if (successType != null) {
            // no further frame is recognized until the listener has seen these results
            mResultPending = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mResultPending = false;
                    if (mScanResultListener != null) {
                        mScanResultListener.onScanningDone(successType);
                    }
                }
            });
        }
    }

    private void openCamera() {
        int cameraId = findCamera();
        try {
            mCamera = cameraId < 0 ? null : Camera.open(cameraId);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPreviewFailed();
            }
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        mPreviewSize = choosePreviewSize(parameters);
        if (mPreviewSize != null) {
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        } else {
            mPreviewSize = parameters.getPreviewSize();
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        boolean continuousFocus = focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        if (continuousFocus) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        mTorchSupported = flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(displayOrientation());
        mCamera.setPreviewCallback(this);

        mCameraController = new LegacyCameraController(new Runnable() {
            @Override
            public void run() {
                if (mCameraEventsListener != null) {
                    mCameraEventsListener.onAutofocusFailed();
                }
            }
        });
        mCameraController.setCamera(mCamera);
        mCameraController.startPreview();
        setPreviewDisplay();
        if (focusModes != null && !continuousFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            mCameraController.startAutoFocus();
        }
        if (mCameraEventsListener != null) {
            mCameraEventsListener.onCameraPreviewStarted();
            mCameraEventsListener.onTorchSupportAvailable(mTorchSupported);
        }
    }

    private void setPreviewDisplay() {
        if (mCamera != null && mSurfaceHolder != null) {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
            } catch (IOException e) {
                // the preview is not shown, frames are still recognized
            }
        }
    }

    private void closeCamera() {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(null);
        mCameraController.stopPreview();
        mCameraController.dispose();
        mCameraController = new NoOpCameraController();
        mCamera.release();
        mCamera = null;
    }

    /**
     * @return id of the camera of the chosen type (the back camera by default), or -1 if there is
     * none
     */
    private int findCamera() {
        int facing = mCameraType == CameraType.CAMERA_FRONTFACE
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int any = -1;
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
            if (any < 0) {
                any = id;
            }
        }
        return mCameraType == CameraType.CAMERA_DEFAULT ? any : -1;
    }

    @Nullable
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        int height = mVideoResolutionPreset.getHeight();
        if (height == 0 || sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(Math.min(size.width, size.height) - height);
            if (best == null || diff < Math.abs(Math.min(best.width, best.height) - height)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * @return clockwise rotation of the preview that shows it upright on the host screen
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCamera(), info);
        int degrees = 90 * ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void onDeviceOrientation(int degrees) {
        int rotation = ((360 - ((degrees + 45) / 90) * 90) % 360) / 90;
        Orientation orientation = Orientation.fromRotation(rotation, isNaturalPortrait(
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()));
        if (orientation == mDeviceOrientation
                || (mOrientationAllowedListener != null && !mOrientationAllowedListener.isOrientationAllowed(orientation))) {
            return;
        }
        mDeviceOrientation = orientation;
        for (View view : mRotatableViews) {
            if (mAnimateRotation) {
                view.animate().rotation(rotationFor(orientation)).start();
            } else {
                view.setRotation(rotationFor(orientation));
            }
        }
        for (OrientationChangeListener listener : mOrientationChangeListeners) {
            listener.onOrientationChange(orientation);
        }
    }

    /**
     * @return clockwise rotation that shows a child view upright when the device is held in the
     * given orientation
     */
    private float rotationFor(Orientation deviceOrientation) {
        return degreesOf(getHostScreenOrientation()) - degreesOf(deviceOrientation);
    }

    private static int degreesOf(Orientation orientation) {
        switch (orientation) {
            case ORIENTATION_LANDSCAPE_RIGHT:
                return 90;
            case ORIENTATION_PORTRAIT_UPSIDE:
                return 180;
            case ORIENTATION_LANDSCAPE_LEFT:
                return 270;
            default:
                return 0;
        }
    }
}
