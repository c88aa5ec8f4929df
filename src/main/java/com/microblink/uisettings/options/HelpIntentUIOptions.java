package com.microblink.uisettings.options;

import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * Options for what the scan UI offers as help, either a runnable action or an intent; both may be
 * null.
 */
public interface HelpIntentUIOptions {

    /**
     * Sets the help action.
     *
     * @param action the help action
     */
    void setHelpAction(@Nullable Runnable action);

    @Nullable
    Runnable getHelpAction();

    /**
     * Sets the help intent.
     *
     * @param intent the help intent
     */
    void setHelpIntent(@Nullable Intent intent);

    @Nullable
    Intent getHelpIntent();
}
