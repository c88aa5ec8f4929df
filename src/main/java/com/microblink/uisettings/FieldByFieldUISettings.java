/*
 * Settings for the field-by-field scanning screen. The fields travel next to the ordinary settings
 * bundle in the same Intent. saveToIntent writes both. The Intent constructor reads both back by
 * starting with an empty FieldByFieldBundle, which then adopts the saved fields.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.microblink.activity.FieldByFieldScanActivity;

/**
 * UISettings of {@link FieldByFieldScanActivity}, which scans the fields of a
 * {@link FieldByFieldBundle} one after another.
 */
public class FieldByFieldUISettings extends UISettings {

    @NonNull
    private final FieldByFieldBundle fieldByFieldBundle;

    /**
     * @param fieldByFieldBundle the fields to scan; their parsers receive the results
     */
    public FieldByFieldUISettings(@NonNull FieldByFieldBundle fieldByFieldBundle) {
        this.fieldByFieldBundle = fieldByFieldBundle;
    }

    /**
     * Settings saved into an Intent by {@link #saveToIntent(Intent)}.
     */
    public FieldByFieldUISettings(@NonNull Intent intent) {
        // The base class reads the ordinary settings, and the fields are loaded separately from
        // their own extra.
        super(intent);
        // The bundle starts empty so that loadFromIntent adopts the saved elements instead of
        // copying results into existing parsers.
        fieldByFieldBundle = new FieldByFieldBundle();
        fieldByFieldBundle.loadFromIntent(intent);
    }

    /**
     * @return the fields to scan
     */
    @NonNull
    public FieldByFieldBundle getFieldByFieldBundle() {
        return fieldByFieldBundle;
    }

    @Override
    @CallSuper
    public void saveToIntent(@NonNull Intent intent) {
        super.saveToIntent(intent);
        // Both parts must be written for the Intent constructor to rebuild the settings, so
        // subclasses overriding this must call super.
        fieldByFieldBundle.saveToIntent(intent);
    }

    @Override
    public Class<?> getTargetActivity() {
        return FieldByFieldScanActivity.class;
    }
}
