/*
 * Describes what a fragment's overlay must handle: being told about the fragment and the activity,
 * configuring the view that the fragment creates, and following the fragment's lifecycle and
 * configuration changes. Attach always comes before view creation, and view creation comes before
 * onStart.
 */
package com.microblink.fragment.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * The UI drawn over the camera preview of a {@link RecognizerRunnerFragment}. The fragment gets it
 * from its activity (a {@link RecognizerRunnerFragment.ScanningOverlayBinder}) and hands it the
 * {@link RecognizerRunnerView} and its own lifecycle.
 */
public interface ScanningOverlay {

    /**
     * Called when the fragment is attached to its activity, before its view exists.
     */
    void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment fragment, @NonNull Activity activity);

    /**
     * Called when the fragment has created its view, before the view starts: the overlay
     * configures it (RecognizerBundle, ScanResultListener, MetadataCallbacks, camera options) and
     * adds its own views to it.
     */
    void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerView recognizerRunnerView);

    /**
     * On start and resume the fragment calls the view first and then this, so the view is already
     * running.
     */
    void onStart();

    void onResume();

    /**
     * On pause, stop and destroy this is called before the view, while the view is still in its
     * earlier state.
     */
    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Called after the view has taken the new configuration.
     */
    void onConfigurationChanged(Configuration newConfig);
}
