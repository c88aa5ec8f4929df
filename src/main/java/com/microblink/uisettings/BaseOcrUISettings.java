package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.options.HelpIntentUIOptions;
import com.microblink.uisettings.options.ShowOcrResultMode;
import com.microblink.uisettings.options.ShowOcrResultUIOptions;

/**
 * Super-class of UISettings for OCR activities. User must use one of the subclasses
 */
public abstract class BaseOcrUISettings extends BaseScanUISettings
        implements HelpIntentUIOptions, ShowOcrResultUIOptions {

    private static final String HELP_INTENT_KEY = buildKey("BaseOcrOverlay", "helpIntent");
    private static final String SHOW_OCR_RESULT_KEY =
            buildKey("BaseOcrOverlay", "showOcrResult");
    private static final String SHOW_OCR_RESULT_MODE_KEY =
            buildKey("BaseOcrOverlay", "showOcrResultMode");

    /**
     * Held only in memory and never written to the intent, so it does not survive a save and
     * restore through an intent.
     */
    private Runnable helpAction;

    /**
     * Construct new UISettings from recognizer configuration provided in
     * {@link RecognizerBundle}.
     *
     * @param bundle {@link RecognizerBundle} with configured Recognizer objects.
     */
    public BaseOcrUISettings(@NonNull RecognizerBundle bundle) {
        super(bundle);
    }

    /**
     * Construct new UISettings from data in provided {@code Intent}. This is useful for recreating
     * previously saved {@code UISettings} from data returned by
     * {@link #saveToIntent(Intent)}.
     *
     * @param intent {@link Intent} containing serialized {@code UISettings} with its internal
     *               state.
     */
    public BaseOcrUISettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * Throws {@link IllegalStateException} if a help {@link Runnable} is set via
     * {@link #setHelpAction(Runnable)}, since it cannot be saved. Please use
     * {@link #setHelpIntent(Intent)} if possible.
     *
     * @param intent {@link Intent} in which this {@link UISettings} instance will be saved.
     */
    @Override
    public final void saveToIntent(@NonNull Intent intent) {
        super.saveToIntent(intent);

        // The check runs after super.saveToIntent, so the intent is already filled when the
        // exception is thrown; a Runnable cannot be put in an intent, so saving it is refused
        // rather than silently dropped.
        if (helpAction != null) {
            throw new IllegalStateException("Unable to save to intent while help " +
                    "action is set");
        }
    }

    @Override
    public boolean getShowOcrResult(boolean defaultValue) {
        // Returns defaultValue when the flag was never set.
        return getBoolean(SHOW_OCR_RESULT_KEY, defaultValue);
    }

    @Override
    public void setShowOcrResult(boolean showOcrResult) {
        putBoolean(SHOW_OCR_RESULT_KEY, showOcrResult);
    }

    @Nullable
    @Override
    public ShowOcrResultMode getShowOcrResultMode() {
        // Null when no mode was set; the stored value must be a ShowOcrResultMode or the cast
        // fails.
        return (ShowOcrResultMode) getParcelable(SHOW_OCR_RESULT_MODE_KEY);
    }

    @Override
    public void setShowOcrResultMode(@Nullable ShowOcrResultMode mode) {
        putParcelable(SHOW_OCR_RESULT_MODE_KEY, mode);
    }

    @Override
    @Nullable
    public final Intent getHelpIntent() {
        // Null when no help intent was set; unlike the help action this survives saving to an
        // intent.
        return (Intent) getParcelable(HELP_INTENT_KEY);
    }

    @Override
    public final void setHelpIntent(@Nullable Intent helpIntent) {
        putParcelable(HELP_INTENT_KEY, helpIntent);
    }

    @Override
    @Nullable
    public Runnable getHelpAction() {
        return helpAction;
    }

    @Override
    public void setHelpAction(@Nullable Runnable helpAction) {
        this.helpAction = helpAction;
    }

}
