/*
 * Holds verification-screen settings in two places. Camera, sound, dialog-text and image-listener
 * options go into the inherited UISettings store through getInt/putInt, getBoolean/putBoolean and
 * getParcelable/putParcelable, each under its own key. The RecognizerBundle that configures
 * document capture is kept in a plain field. saveToIntent writes the inherited state and then the
 * bundle. The Intent constructor reads them back in the same order, so an instance saved to an
 * intent can be rebuilt from it. Concrete subclasses supply the target activity and add their own
 * keys.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.BeepSoundUIOptions;
import com.microblink.uisettings.options.CameraSettingsUIOptions;
import com.microblink.uisettings.options.CurrentImageListenerUIOptions;
import com.microblink.uisettings.options.DebugImageListenerUIOptions;

/**
 * Super-class of UISettings for Verification activities. User must use one of the subclasses
 */
public abstract class BaseVerificationUISettings extends UISettings
        implements BeepSoundUIOptions, CameraSettingsUIOptions, CurrentImageListenerUIOptions,
        DebugImageListenerUIOptions {

    /**
     * Each key joins the shared "BaseVerificationActivity" prefix to a distinct name, so every
     * option has its own slot in the inherited store. Reusing a name would make two options
     * overwrite each other.
     */
    private static final String USING_LEGACY_CAMERA_API_KEY =
            buildKey("BaseVerificationActivity", "usingLegacyCameraAPI");
    private static final String CAMERA_VIDEO_PRESET_KEY =
            buildKey("BaseVerificationActivity", "cameraVideoPreset");
    private static final String BEEP_RESOURCE_KEY =
            buildKey("BaseVerificationActivity", "beepResource");
    private static final String DOCUMENT_SCAN_CAMERA_TYPE_KEY =
            buildKey("BaseVerificationActivity", "documentScanCameraType");
    private static final String DIALOG_NOT_MATCH_TITLE_KEY =
            buildKey("BaseVerificationActivity", "dialogNotMatchTitle");
    private static final String DIALOG_NOT_MATCH_MESSAGE_KEY =
            buildKey("BaseVerificationActivity", "dialogNotMatchMessage");
    private static final String DIALOG_NOT_MATCH_BUTTON_TEXT_KEY =
            buildKey("BaseVerificationActivity", "dialogNotMatchButtonText");
    private static final String DEBUG_IMAGE_LISTENER_KEY =
            buildKey("BaseVerificationActivity", "debugImageListener");
    private static final String CURRENT_IMAGE_LISTENER_KEY =
            buildKey("BaseVerificationActivity", "currentImageListener");

    /**
     * Kept outside the keyed store, so it is saved and restored only by saveToIntent and the
     * Intent constructor here. It stays null when null was passed in or when the intent carried no
     * bundle.
     */
    private RecognizerBundle recognizerBundle;

    /**
     * There is no explicit super call, so the superclass no-argument constructor runs. Null is
     * accepted here, so subclasses can be built without a document bundle.
     */
    protected BaseVerificationUISettings(@Nullable RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    protected BaseVerificationUISettings(@NonNull Intent intent) {
        // Inherited state must be restored first, before the bundle is looked up in the same
        // intent.
        super(intent);
        RecognizerBundle bundle = new RecognizerBundle();
        // An intent saved from an instance with a null bundle holds no bundle data. The check
        // keeps the field null in that case instead of loading data that is not there.
        if (bundle.existsInIntent(intent)) {
            bundle.loadFromIntent(intent);
            recognizerBundle = bundle;
        }
    }

    /**
     * Get {@link RecognizerBundle} which is configured with recognizers used for document
     * image capture.
     *
     * @return {@link RecognizerBundle} object.
     */
    @Nullable
    public RecognizerBundle getDocumentRecognizerBundle() {
        // Returns the field itself, so changes made to the returned bundle affect this settings
        // object.
        return recognizerBundle;
    }

    @Override
    @CallSuper
    public void saveToIntent(@NonNull Intent intent) {
        // The superclass state is written first, then the bundle. This matches the order in which
        // the Intent constructor reads them back. A null bundle writes nothing, and existsInIntent
        // then reports it as absent on load.
        super.saveToIntent(intent);
        if (recognizerBundle != null) {
            recognizerBundle.saveToIntent(intent);
        }
    }

    @Override
    @RawRes
    public int getBeepSoundResourceID(@RawRes int defaultBeepSoundResourceID) {
        // Passes the caller's default to getInt together with the key, so callers pick the
        // fallback resource themselves.
        return getInt(BEEP_RESOURCE_KEY, defaultBeepSoundResourceID);
    }

    @Override
    public void setBeepSoundResourceID(@RawRes int beepSoundResourceID) {
        putInt(BEEP_RESOURCE_KEY, beepSoundResourceID);
    }

    @Override
    @Nullable
    public VideoResolutionPreset getCameraVideoPreset() {
        // Casts whatever Parcelable is stored under the key. The value is only ever written by
        // setCameraVideoPreset, so the cast matches.
        return (VideoResolutionPreset) getParcelable(CAMERA_VIDEO_PRESET_KEY);
    }

    @Override
    public void setCameraVideoPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
        putParcelable(CAMERA_VIDEO_PRESET_KEY, videoResolutionPreset);
    }

    @Override
    public boolean getUsingLegacyCameraAPI(boolean defaultValue) {
        // Like the int options, the boolean fallback comes from the caller and not from this
        // class.
        return getBoolean(USING_LEGACY_CAMERA_API_KEY, defaultValue);
    }

    @Override
    public void setUsingLegacyCameraAPI(boolean usingLegacyCameraAPI) {
        putBoolean(USING_LEGACY_CAMERA_API_KEY, usingLegacyCameraAPI);
    }

    @Nullable
    public CameraType getCameraTypeForDocumentScan() {
        // Not part of an implemented interface, so this and its setter are public only on this
        // class hierarchy.
        return (CameraType) getParcelable(DOCUMENT_SCAN_CAMERA_TYPE_KEY);
    }

    public void setCameraTypeForDocumentScan(@NonNull CameraType cameraType) {
        putParcelable(DOCUMENT_SCAN_CAMERA_TYPE_KEY, cameraType);
    }

    @StringRes
    public int getDialogNotMatchTitleResourceID(@StringRes int defaultDialogTitleResourceID) {
        // Each of the three mismatch-dialog texts (title, message, button) has its own key, so
        // each can be overridden alone. A getter whose setter was never called hands back its
        // argument's fallback.
        return getInt(DIALOG_NOT_MATCH_TITLE_KEY, defaultDialogTitleResourceID);
    }

    public void setDialogNotMatchTitleResourceID(
            @StringRes int dialogTitleResourceID) {
        putInt(DIALOG_NOT_MATCH_TITLE_KEY, dialogTitleResourceID);
    }

    @StringRes
    public int getDialogNotMatchMessageResourceID(@StringRes int defaultDialogMessageResourceID) {
        return getInt(DIALOG_NOT_MATCH_MESSAGE_KEY, defaultDialogMessageResourceID);
    }

    public void setDialogNotMatchMessageResourceID(
            @StringRes int dialogMessageResourceID) {
        putInt(DIALOG_NOT_MATCH_MESSAGE_KEY, dialogMessageResourceID);
    }

    @StringRes
    public int getDialogNotMatchButtonTextResourceID(@StringRes int defaultDialogButtonTextResourceID) {
        return getInt(DIALOG_NOT_MATCH_BUTTON_TEXT_KEY, defaultDialogButtonTextResourceID);
    }

    public void setDialogNotMatchButtonTextResourceID(
            @StringRes int dialogButtonTextResourceID) {
        putInt(DIALOG_NOT_MATCH_BUTTON_TEXT_KEY, dialogButtonTextResourceID);
    }

    @Override
    @Nullable
    public final DebugImageListener getDebugImageListener() {
        // Final, so subclasses cannot redirect where the debug listener is stored. It is kept as a
        // Parcelable under its key like the other options.
        return (DebugImageListener) getParcelable(DEBUG_IMAGE_LISTENER_KEY);
    }

    @Override
    public final void setDebugImageListener(@Nullable DebugImageListener debugImageListener) {
        putParcelable(DEBUG_IMAGE_LISTENER_KEY, debugImageListener);
    }

    @Nullable
    @Override
    public CurrentImageListener getCurrentImageListener() {
        // Stored through putParcelable, so a listener set here is held in the same keyed store as
        // the other options.
        return (CurrentImageListener) getParcelable(CURRENT_IMAGE_LISTENER_KEY);
    }

    @Override
    public void setCurrentImageListener(@Nullable CurrentImageListener currentImageListener) {
        putParcelable(CURRENT_IMAGE_LISTENER_KEY, currentImageListener);
    }
}
