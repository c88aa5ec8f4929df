/*
 * Runs the camera overlay for the document-scanning step of a verification flow. It inflates the
 * overlay layout, wires a torch toggle, shows and clears splash screens that name the document
 * side to scan, and briefly shows a glare warning. The base controller calls the hooks (preview
 * started, torch support, side start, glare); this class routes view changes through mHandler and
 * reports title and torch changes to optional listeners. Scanning paused for a splash resumes only
 * in clearSplash's completion callback, and the later hooks rely on the views found in
 * createDocumentStepCameraOverlay.
 */
package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.listener.verification.OverlayTitleUpdateListener;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.hardware.SuccessCallback;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.ViewfinderShapeView;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

public class DocumentVerificationOverlayController extends BaseVerificationOverlayController {

    /**
     * Stays null when showTorchButton was false at overlay creation, so every use checks for null.
     */
    protected ImageButton torchButton;

    private TextView statusMessageView;
    private TextView glareMessageView;
    private ImageView statusImageView;
    /**
     * Holds the status icon and message; hidden while a splash is shown and made visible again
     * when the splash clears.
     */
    View statusOverlay;

    /**
     * Holds the last torch state the camera confirmed, not the last one requested; reset to false
     * when torch support is reported.
     */
    protected boolean torchOn = false;
    /**
     * Read only in createDocumentStepCameraOverlay, so changing it afterwards does not add or
     * remove the button.
     */
    protected boolean showTorchButton = true;
    private DocumentVerificationUISettings uiSettings;
    private DocumentViewfinderManager viewfinderManager;
    private OverlayTitleUpdateListener titleUpdateListener;
    private OverlayTorchStateListener torchStateListener;

    protected View.OnClickListener torchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only requests the change; setTorchState sets the flag from the requested value on
            // success.
            setTorchState(!torchOn);
        }
    };

    // Timer that hides the glare message some time after it was shown.
    private CountDownTimer glareTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long l) {
            // Unused.
        }

        // Runs 1500 ms after the last start; the message is hidden only while the overlay is
        // resumed, and the change is posted through mHandler.
        @Override
        public void onFinish() {
            // Hide the textview when T0 is reached.
            if (mOverlayState == OverlayState.RESUMED) {
                if (glareMessageView != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            glareMessageView.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }

        }
    };

    /**
     * Keeps the settings under their concrete type so the resource getters used below are
     * available.
     */
    public DocumentVerificationOverlayController(@NonNull DocumentVerificationUISettings uiSettings,
                                                 @NonNull ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
        this.uiSettings = uiSettings;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment fragment, Activity activity) {
        super.onRecognizerRunnerFragmentAttached(fragment, activity);
    }

    /**
     * Set an appropriate listener to be notified of torch state changes.
     *
     * @param torchStateListener Appropriate listener to be notified of torch state changes.
     */
    public void setTorchStateListener(@Nullable OverlayTorchStateListener torchStateListener) {
        this.torchStateListener = torchStateListener;
    }

    /**
     * Indicates that a torch button should be shown on the screen. Set to false to hide the button.
     */
    public void setShowTorchButton(boolean showTorchButton) {
        this.showTorchButton = showTorchButton;
    }

    /**
     * Turns on/off the device torch and notifies the listener set by
     * {@link DocumentVerificationOverlayController#setTorchStateListener(OverlayTorchStateListener)}.
     */
    public void setTorchState(final boolean torchState) {
        // Without a recognizer view the request is dropped: torchOn stays as it was and no
        // listener is notified.
        if (mRecognizerRunnerView == null) {
            return;
        }

        // On failure nothing changes; on success the flag and listener are updated on the
        // callback's thread, while the icon change is posted because updateTorchIcon is marked
        // @UiThread.
        mRecognizerRunnerView.setTorchState(torchState, new SuccessCallback() {

            @Override
            public void onOperationDone(boolean success) {
                if (success) {
                    torchOn = torchState;
                    if (torchStateListener != null) {
                        torchStateListener.onTorchStateChanged(torchOn);
                    }

                    // update the icon on the UI thread
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateTorchIcon(torchState);
                        }
                    });
                }
            }
        });

    }

    /**
     * Set an appropriate listener to be notified of changes of the overlay title
     *
     * @param titleUpdateListener The appropriate listener to be notified of changes of the overlay title
     */
    public void setOverlayTitleUpdateListener(OverlayTitleUpdateListener titleUpdateListener) {
        this.titleUpdateListener = titleUpdateListener;
    }


    /**
     * Called when RecognizerRunnerView is done initializing camera.
     */
    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();

        // Scanning stays paused while the splash is shown; clearing the splash resumes it.
        pauseScanning();
        // Scanning stays paused for 500 ms; resumeScanning then runs from clearSplash's completion
        // callback, not here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearSplash();
            }
        }, 500);
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(boolean torchAvailable) {
        // INVISIBLE keeps the button's space in the layout; the button is never made visible again
        // here.
        if (!torchAvailable && torchButton != null) {
            torchButton.setVisibility(View.INVISIBLE);
        }

        // Whatever state the torch had, the flag and icon start from off.
        torchOn = false;
        updateTorchIcon(torchOn);

        if (torchStateListener != null) {
            torchStateListener.onTorchStateInitialised(torchAvailable);
        }
    }

    @Override
    @NonNull
    protected View createDocumentStepCameraOverlay() {
        // Inflated with attachToRoot false, so the view is only returned here and not yet added to
        // mRecognizerRunnerView.
        View rootView = mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_verification_document_camera_overlay, mRecognizerRunnerView, false);

        statusOverlay = rootView.findViewById(R.id.statusOverlay);
        glareMessageView = (TextView) rootView.findViewById(R.id.tvGlareMessage);
        statusImageView = (ImageView) statusOverlay.findViewById(R.id.ivStatusImg);
        statusMessageView = (TextView) statusOverlay.findViewById(R.id.tvStatusMsg);

        View torchContainer = rootView.findViewById(R.id.torchContainer);
        // With the button hidden the whole container is removed; with it shown, the top margin
        // view is removed if the layout has one.
        if (!showTorchButton) {
            torchContainer.setVisibility(View.GONE);
        } else {
            View topPadding = rootView.findViewById(R.id.viewfinderMarginTop);
            if (topPadding != null) {
                topPadding.setVisibility(View.GONE);
            }

            torchButton = (ImageButton) torchContainer.findViewById(R.id.torchButton);
            torchButton.setOnClickListener(torchClickListener);
        }

        // Until this runs, showSplash and clearSplash skip the viewfinder entirely, so clearSplash
        // would not resume scanning.
        viewfinderManager = new DocumentViewfinderManager((ViewfinderShapeView) rootView.findViewById(R.id.viewfinderRectangle),
                (TextView) rootView.findViewById(R.id.tvCardMessage),
                (ImageView) rootView.findViewById(R.id.ivCardIcon));

        return rootView;
    }

    @UiThread
    protected final void updateTorchIcon(boolean torchOn) {
        if (torchButton != null) {
            // Each getter receives a bundled default drawable, used when the settings supply no
            // icon of their own.
            int torchOnIconResourceID = uiSettings.getTorchOnIconResourceID(R.drawable.mb_ic_flash_on_24dp);
            int torchOffIconResourceID = uiSettings.getTorchOffIconResourceID(R.drawable.mb_ic_flash_off_24dp);
            torchButton.setImageResource(torchOn ? torchOnIconResourceID : torchOffIconResourceID);
        }
    }


    @Override
    protected void onStartDocumentFirstSide(boolean isFlipSideSequence) {
        // Scanning is paused only for a flip sequence; the splash is shown in both cases.
        if (isFlipSideSequence) {
            pauseScanning();
        }

        showSplash(uiSettings.getFirstSideSplashMessageResourceID(R.string.mb_splash_msg_id_front), uiSettings.getFirstSideSplashIconResourceID(R.drawable.mb_frontid_white));

        // Posted after showSplash's runnable, so on the handler the status overlay is hidden first
        // and its text and icon are swapped while it is out of view.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusMessageView.setText(mApplicationContext.getText(uiSettings.getFirstSideInstructionsResourceID(R.string.mb_tooltip_front_id)));
                statusImageView.setImageResource(uiSettings.getFirstSideInstructionsIconResourceID(R.drawable.mb_frontid_white));
                setOverlayTitle(uiSettings.getFirstSideTitleResourceID(R.string.mb_activity_title_step_front_side));
            }
        });

        // Only a flip sequence schedules the splash to clear, after 1000 ms; clearing it resumes
        // the scanning paused above.
        if (isFlipSideSequence) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearSplash();
                }
            }, 1000);
        }
    }

    /**
     * Mirrors onStartDocumentFirstSide with the second-side message, icons, title and defaults,
     * including the same pause and 1000 ms clear for a flip sequence.
     */
    @Override
    protected void onStartDocumentSecondSide(boolean isFlipSideSequence) {
        if (isFlipSideSequence) {
            pauseScanning();
        }

        showSplash(uiSettings.getSecondSideSplashMessageResourceID(R.string.mb_splash_msg_id_back), uiSettings.getSecondSideSplashIconResourceID(R.drawable.mb_backid_white));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusMessageView.setText(mApplicationContext.getText(uiSettings.getSecondSideInstructionsResourceID(R.string.mb_tooltip_back_id)));
                statusImageView.setImageResource(uiSettings.getSecondSideInstructionsIconResourceID(R.drawable.mb_backid_white));
                setOverlayTitle(uiSettings.getSecondSideTitleResourceID(R.string.mb_activity_title_step_back_side));
            }
        });

        if (isFlipSideSequence) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearSplash();
                }
            }, 1000);
        }
    }

    /**
     * Without a listener the title change is dropped; when called from the side-start runnables it
     * runs on the handler's thread.
     */
    protected final void setOverlayTitle(@StringRes int title) {
        if (titleUpdateListener != null) {
            titleUpdateListener.onOverlayTitleUpdated(title);
        }
    }

    /**
     * Only true reports act; false is ignored and the message is hidden by the timer instead.
     */
    @Override
    public void onGlare(boolean isGlare) {
        if (glareMessageView != null) {
            if (isGlare) {
                // Cancelling before starting restarts the 1500 ms countdown: glare reported at 0
                // ms and again at 1000 ms keeps the message visible until 2500 ms.
                glareTimer.cancel();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessageView.setVisibility(View.VISIBLE);
                    }
                });

                glareTimer.start();
            }
        }
    }

    /**
     * All view work is posted, so this may be called from any thread that reaches mHandler.
     */
    private void showSplash(@StringRes final int messageStringID, @DrawableRes final int iconResourceID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusOverlay.setVisibility(View.INVISIBLE);

                if (viewfinderManager != null) {
                    // The message resource is resolved to a string through the application context
                    // before being passed on.
                    viewfinderManager.showSplashScreen(mApplicationContext.getString(messageStringID), iconResourceID, R.color.mb_viewfinder_inner_splash);
                }
            }
        });
    }

    /**
     * Calls the viewfinder manager directly rather than through mHandler; the completion runnable
     * shows the status overlay again and then resumes scanning.
     */
    protected final void clearSplash() {
        if (viewfinderManager != null) {
            viewfinderManager.clearSplashScreen(0, 500, new Runnable() {
                @Override
                public void run() {
                    if (statusOverlay != null) {
                        statusOverlay.setVisibility(View.VISIBLE);
                    }

                    resumeScanning();
                }
            });
        }
    }

    /**
     * Returning null tells the base controller that this flow has no additional step after the
     * document sides.
     */
    @Override
    @Nullable
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        // no additional steps
        return null;
    }
}
