/*
 * Base of all scanning-screen settings. Each value is kept in one private Bundle under a key from
 * buildKey, and subclasses use the protected get and put methods. saveToIntent stores a Bundle of
 * the current values as a single Intent extra. The Intent constructor copies that extra back into
 * a Bundle of its own. Any other settings, such as the field list in FieldByFieldUISettings, are
 * added by subclasses under separate extras.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Settings of a scanning screen. The values are kept in a {@link Bundle} under keys made by
 * {@link #buildKey(String, String)}, so the settings travel to the screen in the {@link Intent}
 * that starts it: {@link #getTargetActivity()} names the screen, {@link #saveToIntent(Intent)}
 * writes the settings and the screen reads them back through the Intent constructor.
 */
public abstract class UISettings {

    /**
     * The single extra under which the whole settings bundle is stored.
     */
    private static final String INTENT_KEY = buildKey("UISettings", "bundle");

    private final Bundle mBundle;

    /**
     * Empty settings.
     */
    protected UISettings() {
        mBundle = new Bundle();
    }

    /**
     * Settings read from an {@link Intent} filled by {@link #saveToIntent(Intent)}; empty when the
     * Intent holds none.
     *
     * @param intent the Intent holding the settings
     */
    protected UISettings(@NonNull Intent intent) {
        Bundle saved = intent.getBundleExtra(INTENT_KEY);
        // A new Bundle is built from the extra rather than the extra itself being kept, so puts on
        // these settings go to their own Bundle. A missing extra gives empty settings, and every
        // getter then returns its default.
        mBundle = saved == null ? new Bundle() : new Bundle(saved);
        // getParcelable must unmarshal this library's classes, so the Bundle is given this class
        // loader.
        mBundle.setClassLoader(UISettings.class.getClassLoader());
    }

    /**
     * @return the key under which the setting {@code name} of {@code owner} is kept
     */
    protected static String buildKey(String owner, String name) {
        // For example, buildKey("DocumentOverlay", "showMrzDetection") gives
        // "com.microblink.uisettings.DocumentOverlay.showMrzDetection". The prefix keeps keys of
        // different owners apart.
        return "com.microblink.uisettings." + owner + "." + name;
    }

    /**
     * Writes these settings into the {@link Intent} that starts {@link #getTargetActivity()}.
     *
     * @param intent the Intent
     */
    public void saveToIntent(@NonNull Intent intent) {
        // A new Bundle is put rather than mBundle, so puts made after this call go to mBundle only
        // and not to the object placed in the Intent.
        intent.putExtra(INTENT_KEY, new Bundle(mBundle));
    }

    /**
     * @return the activity these settings configure
     */
    public abstract Class<?> getTargetActivity();

    protected int getInt(String key, int defaultValue) {
        return mBundle.getInt(key, defaultValue);
    }

    protected void putInt(String key, int value) {
        mBundle.putInt(key, value);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return mBundle.getBoolean(key, defaultValue);
    }

    protected void putBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
    }

    @Nullable
    protected Parcelable getParcelable(String key) {
        return mBundle.getParcelable(key);
    }

    protected void putParcelable(String key, @Nullable Parcelable value) {
        mBundle.putParcelable(key, value);
    }
}
