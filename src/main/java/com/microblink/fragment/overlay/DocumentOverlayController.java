/*
 * Adds drawing of MRZ detection points on top of the OCR overlay. The constructor reads whether
 * MRZ drawing is on, and setUpViewfinder adds a PointSetView after the base views only when it is.
 * MRTD_DETECTION point sets replace the drawn points, any other point type or a failed detection
 * clears them, and every point callback still reaches the base controller. Quads use the
 * document-scan preset and every orientation is allowed.
 */
package com.microblink.fragment.overlay;

import android.support.annotation.NonNull;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.uisettings.DocumentUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 *
 * Overlay controller for scanning documents where MRZ region is detectable.
 *
 */
public class DocumentOverlayController extends BaseOcrOverlayController {

    /** MRZ detection points view */
    private PointSetView mrzPointsView;

    /** MRZ detection enabled state. This only turns on MRZ detection drawing */
    private boolean mrzDetectionEnabled = true;

    /**
     * Constructs DocumentOverlayController.
     * @param documentUISettings UI settings used to create this controller
     * @param scanResultListener scan result listener that will be notified of scanning results
     */
    public DocumentOverlayController(@NonNull final DocumentUISettings documentUISettings, @NonNull final ScanResultListener scanResultListener) {
        super(documentUISettings, scanResultListener);

        // Defaults to the field's initial true when the settings give no value.
        this.mrzDetectionEnabled = documentUISettings.getShowMrzDetection(this.mrzDetectionEnabled);
    }

    @Override
    protected final void setUpViewfinder(RecognizerRunnerView recognizerRunnerView) {
        // Base setup runs first, so the MRZ points view is added after all the base views and the
        // OCR result view.
        super.setUpViewfinder(recognizerRunnerView);

        if (mrzDetectionEnabled) {
            // mrzPointsView stays null when MRZ drawing is off, and every other method checks for
            // that before using it.
            mrzPointsView =
                    new PointSetView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation(), 7,
                            mRecognizerRunnerFragment.getActivity().getResources().getColor(R.color.mb_mrz_point_color));
            recognizerRunnerView.addChildView(mrzPointsView, false);
        }
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();
        if (mrzPointsView != null) {
            mrzPointsView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
        if (mrzPointsView != null) {
            PointsType pointsType = displayablePointsDetection.getPointsType();
            // Each MRTD detection replaces the previous point set; any other point type clears it
            // so outdated MRZ points are not left on screen.
            if (pointsType == PointsType.MRTD_DETECTION) {
                mrzPointsView.setDisplayablePointsDetection(displayablePointsDetection);
            } else {
                mrzPointsView.clearDisplayedContent();
            }
        }
        // Always forwarded, so OCR and other point types still get the base routing after the MRZ
        // view has been updated.
        super.onPointsDetection(displayablePointsDetection);
    }

    @NonNull
    @Override
    protected final QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView) {
        // Returns a fixed preset for document scanning, never null, so the base controller always
        // configures quad animation.
        return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
    }

    @Override
    public boolean isOrientationAllowed(final Orientation orientation) {
        // Every orientation is accepted, whatever the orientation argument is.
        return true;
    }
}
