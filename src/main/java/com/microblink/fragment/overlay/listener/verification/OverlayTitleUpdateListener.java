package com.microblink.fragment.overlay.listener.verification;

import android.support.annotation.StringRes;

/**
 * Listens for changes of the overlay title
 */
public interface OverlayTitleUpdateListener {

    /**
     * Called when the overlay title should be updated.
     *
     * @param titleResId Resource ID of the new overlay title
     */
    void onOverlayTitleUpdated(@StringRes int titleResId);

}
