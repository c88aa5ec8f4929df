package com.microblink.fragment.overlay.listener.verification;

/**
 * Listens for the state of the torch that an overlay controls.
 */
public interface OverlayTorchStateListener {

    /**
     * Called when the camera is open; the torch is then off.
     *
     * @param torchAvailable whether the camera has a torch that can be turned on
     */
    void onTorchStateInitialised(boolean torchAvailable);

    /**
     * Called when the torch was turned on or off.
     *
     * @param newState whether the torch is now on
     */
    void onTorchStateChanged(boolean newState);
}
