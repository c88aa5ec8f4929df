/*
 * Runs a RecognizerRunnerView inside a fragment and drives it from the fragment's lifecycle
 * together with an overlay that the host activity supplies. On attach the overlay is fetched and
 * told about the fragment; on view creation the overlay configures the new view before create() is
 * called. Each later lifecycle call is passed to both: going up (start, resume, configuration) the
 * view goes first, and going down (pause, stop, destroy) the overlay goes first. This keeps the
 * overlay working only while the view is in the matching state.
 */
package com.microblink.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Fragment holding a {@link RecognizerRunnerView}. Its activity must be a
 * {@link ScanningOverlayBinder}: the fragment asks it for the {@link ScanningOverlay}, lets the
 * overlay configure the view, and hands its lifecycle to view and overlay.
 */
public class RecognizerRunnerFragment extends Fragment {

    /**
     * Implemented by the activity that hosts a {@link RecognizerRunnerFragment}.
     */
    public interface ScanningOverlayBinder {
        /**
         * @return the overlay drawn over the fragment's camera preview
         */
        @NonNull
        ScanningOverlay getScanningOverlay();
    }

    private ScanningOverlay mScanningOverlay;

    private RecognizerRunnerView mRecognizerRunnerView;

    public RecognizerRunnerFragment() {
    }

    /**
     * @return the view that runs the camera and the recognizers, or null before
     * {@link #onCreateView}
     */
    public RecognizerRunnerView getRecognizerRunnerView() {
        return mRecognizerRunnerView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ScanningOverlayBinder; the
        // overlay must exist before onCreateView, which uses it.
        mScanningOverlay = ((ScanningOverlayBinder) activity).getScanningOverlay();
        mScanningOverlay.onRecognizerRunnerFragmentAttached(this, activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecognizerRunnerView = new RecognizerRunnerView(getActivity());
        // The overlay sets the recognizers, listeners and child views here, before create(), so
        // the view is created with them in place.
        mScanningOverlay.onRecognizerRunnerViewCreated(mRecognizerRunnerView);
        mRecognizerRunnerView.create();
        return mRecognizerRunnerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started before the overlay, so the overlay's onStart sees a running view.
        mRecognizerRunnerView.start();
        mScanningOverlay.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecognizerRunnerView.resume();
        mScanningOverlay.onResume();
    }

    @Override
    public void onPause() {
        // Overlay first, then the view, then super: the reverse of onResume.
        mScanningOverlay.onPause();
        mRecognizerRunnerView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mScanningOverlay.onStop();
        mRecognizerRunnerView.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mScanningOverlay.onDestroy();
        // The view is null when onCreateView never ran, so it is only destroyed if it was made.
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The view takes the new configuration first, so an overlay that reads the host
        // orientation from it gets the new value.
        mRecognizerRunnerView.changeConfiguration(newConfig);
        mScanningOverlay.onConfigurationChanged(newConfig);
    }
}
