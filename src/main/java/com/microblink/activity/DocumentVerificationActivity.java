/*
 * Runs a document verification scan and returns the outcome as the activity result. onCreate
 * builds UI settings from the launching Intent and a DocumentVerificationOverlayController, then
 * hosts a RecognizerRunnerFragment, which gets the overlay through getScanningOverlay. The
 * controller reports torch state and title changes through listeners, and these drive an ActionBar
 * torch menu item and the ActionBar title. When scanning ends, scanResultListener pauses scanning,
 * sets the result, writes the recognizer bundle into the result Intent and finishes; pressing back
 * returns RESULT_CANCELED instead. The torchOn flag copies the controller's torch callbacks and is
 * read whenever the torch icon is redrawn.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.listener.verification.OverlayTitleUpdateListener;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.fragment.overlay.verification.DocumentVerificationOverlayController;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Activity which can be used to perform DocumentVerification.
 */
public class DocumentVerificationActivity extends AppCompatActivity implements RecognizerRunnerFragment.ScanningOverlayBinder {

    /**
     * Read from the launching Intent in onCreate; supplies the recognizer bundle saved into
     * results and the torch icon lookups.
     */
    private DocumentVerificationUISettings uiSettings;

    private DocumentVerificationOverlayController overlayController;

    private RecognizerRunnerFragment mRecognizerRunnerFragment;

    private MenuItem torchMenuItem = null;
    private boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // retrieve state from Intent bundle
        Intent intent = getIntent();
        uiSettings = new DocumentVerificationUISettings(intent);

        // Created before super.onCreate so getScanningOverlay already has a controller to return
        // while super.onCreate restores any saved fragment.
        overlayController = new DocumentVerificationOverlayController(uiSettings, scanResultListener);
        // When an ActionBar is present the torch is toggled from the options menu, so the
        // overlay's own torch button is turned off to avoid two controls.
        if(getSupportActionBar() != null) {
            // disable adding torch button by overlay controller since we are using ActionBar to show
            // torch controlling button
            overlayController.setShowTorchButton(false);
        }
        overlayController.setTorchStateListener(new OverlayTorchStateListener() {
            @Override
            public void onTorchStateInitialised(boolean isCameraFacingBack) {
                // torchMenuItem is null if the options menu has not been created yet; then nothing
                // is hidden here, and onCreateOptionsMenu later sets the icon from the current
                // torchOn value.
                if (torchMenuItem != null) {
                    if (!isCameraFacingBack) {
                        // hide Action bar icon if torch is not accessible
                        torchMenuItem.setVisible(false);
                    }
                }
                // A freshly initialised torch starts off, so the copied flag and the icon are
                // reset.
                torchOn = false;
                updateTorchIcon(torchOn);
            }

            @Override
            public void onTorchStateChanged(boolean newState) {
                // torchOn changes only here and on initialisation, so the flag follows what the
                // controller reports, not what the menu requested.
                torchOn = newState;
                updateTorchIcon(torchOn);
            }
        });

        overlayController.setOverlayTitleUpdateListener(new OverlayTitleUpdateListener() {
            @Override
            public void onOverlayTitleUpdated(final int titleResID) {
                final ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(titleResID);
                }
            }
        });
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mb_activity_document_verification);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A new fragment is added only on first creation; after recreation the fragment manager
        // has already restored it into the container, so it is looked up rather than added a
        // second time.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // 37 is the item id of the torch menu item
        torchMenuItem = menu.add(Menu.NONE, 37, Menu.NONE, R.string.mb_action_torch);
        // Shown in the ActionBar when there is room. The icon is set right away from torchOn
        // because state callbacks may have arrived before the menu existed.
        torchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        updateTorchIcon(torchOn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Asks the controller for the opposite of the copied state; the icon changes only once
        // onTorchStateChanged reports back.
        if (itemId == 37) {
            overlayController.setTorchState(!torchOn);
            return true;
        } else if (itemId == android.R.id.home) {
            // The ActionBar up arrow is handled like back, so it also ends with RESULT_CANCELED.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns early until the menu exists. Each icon lookup gets the library flash drawable as its
     * argument, and setIcon is posted through runOnUiThread so it runs on the UI thread whichever
     * thread the torch callbacks arrive on.
     */
    private void updateTorchIcon(final boolean on) {
        if (torchMenuItem == null) {
            return;
        }
        final int torchOnIcon = uiSettings.getTorchOnIconResourceID(R.drawable.mb_ic_flash_on_24dp);
        final int torchOffIcon = uiSettings.getTorchOffIconResourceID(R.drawable.mb_ic_flash_off_24dp);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                torchMenuItem.setIcon(on ? torchOnIcon : torchOffIcon);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // if back was pressed, that means that scanning was cancelled
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    @NonNull
    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    /**
     * Writes the settings' document recognizer bundle into the given Intent so the caller can read
     * the recognition results; a null bundle leaves the Intent unchanged.
     */
    protected final void saveBundleToIntent(Intent intent) {
        RecognizerBundle recognizerBundle = uiSettings.getDocumentRecognizerBundle();
        if (recognizerBundle != null) {
            recognizerBundle.saveToIntent(intent);
        }
    }

    /**
     * Passed to the overlay controller in onCreate. SUCCESSFUL and PARTIAL map to RESULT_OK with
     * the result Intent, while UNSUCCESSFUL maps to RESULT_CANCELED with no data.
     */
    protected ScanResultListener scanResultListener = new ScanResultListener() {

        @Override
        public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
            // Paused first, so the recognizer is not left scanning while the result is assembled
            // and the activity finishes.
            mRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();

            Intent intent = new Intent();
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

            // The bundle is written into the same Intent instance handed to setResult, before
            // finish delivers the result.
            saveBundleToIntent(intent);
            finish();
        }
    };
}
