/*
 * Carries an ordered array of recognizers and a recognition mode through an Intent extra under one
 * fixed key. Parcelling writes the recognizers and then the mode's ordinal, and the private Parcel
 * constructor reads them back in the same order. loadFromIntent either takes the unparcelled
 * recognizers whole or pairs them by position with its own, and only the pairing keeps the
 * caller's objects.
 */
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * The recognizers of one scan, handed to a scanning screen and back through an {@link Intent}.
 * <p>
 * An app builds its recognizers, puts them into a bundle and saves it into the Intent that starts
 * the screen. The screen loads its own copy, recognizes, and saves that copy, now holding the
 * results, into the result Intent. Loading the result Intent into the app's bundle copies each
 * result into the app's own recognizer object, so the app reads the results from the same objects
 * it configured.
 */
public final class RecognizerBundle implements Parcelable {

    /**
     * Both sides of the round trip must use this key, and it is the only extra the bundle touches.
     */
    private static final String INTENT_KEY = "com.microblink.entities.recognizers.RecognizerBundle";

    /**
     * What the recognizers do with each frame.
     */
    public enum RecognitionMode {
        /** normal recognition */
        RECOGNITION,
        /** only the detection step runs, to check how the document is detected */
        DETECTION_TEST
    }

    @NonNull
    private Recognizer[] mRecognizers;
    @NonNull
    private RecognitionMode mRecognitionMode = RecognitionMode.RECOGNITION;

    /**
     * Creates a bundle of the given recognizers; with none, an empty bundle to load an Intent into.
     */
    public RecognizerBundle(@NonNull Recognizer... recognizers) {
        // The array is kept as given, so a caller that passes an array rather than separate
        // arguments shares it with the bundle.
        mRecognizers = recognizers;
    }

    /**
     * @return the recognizers of this bundle, in the order they were given
     */
    @NonNull
    public Recognizer[] getRecognizers() {
        // Returns the internal array, not a copy.
        return mRecognizers;
    }

    @NonNull
    public RecognitionMode getRecognitionMode() {
        return mRecognitionMode;
    }

    /**
     * Saves the recognizers, with their settings and results, into the Intent.
     */
    public void saveToIntent(@NonNull Intent intent) {
        // When the Intent is sent, each recognizer is parcelled with its serialized state and
        // result.
        intent.putExtra(INTENT_KEY, this);
    }

    /**
     * @return whether the Intent holds a saved bundle
     */
    public boolean existsInIntent(@NonNull Intent intent) {
        return intent.hasExtra(INTENT_KEY);
    }

    /**
     * Loads the bundle saved into the Intent. An empty bundle takes the saved recognizers. A bundle
     * that has recognizers keeps them: the i-th one consumes the result of the i-th saved
     * recognizer, which must be of the same class.
     */
    @SuppressWarnings("unchecked")
    public void loadFromIntent(@NonNull Intent intent) {
        // Without this class loader, the Recognizer subclasses inside the parcel could not be
        // found when the extras are unparcelled.
        intent.setExtrasClassLoader(RecognizerBundle.class.getClassLoader());
        RecognizerBundle saved = intent.getParcelableExtra(INTENT_KEY);
        // Nothing is loaded when the extra is missing or holds this very bundle, as happens when
        // the Intent was never parcelled.
        if (saved == null || saved == this) {
            return;
        }
        // The mode is taken in both cases below.
        mRecognitionMode = saved.mRecognitionMode;
        if (mRecognizers.length == 0) {
            // An empty bundle adopts the unparcelled recognizers, so its caller reads results from
            // new objects.
            mRecognizers = saved.mRecognizers;
            return;
        }
        // Pairs by position and stops at the shorter array; with 3 own recognizers and 2 saved,
        // the third keeps its previous result.
        for (int i = 0; i < mRecognizers.length && i < saved.mRecognizers.length; i++) {
            mRecognizers[i].consumeResultFrom(saved.mRecognizers[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(mRecognizers, flags);
        // The mode goes as its ordinal and is read back by index at the end of the Parcel
        // constructor.
        dest.writeInt(mRecognitionMode.ordinal());
    }

    private RecognizerBundle(Parcel in) {
        // readParcelableArray returns Parcelable[], which cannot be cast to Recognizer[], so the
        // elements are copied one by one.
        Parcelable[] recognizers = in.readParcelableArray(RecognizerBundle.class.getClassLoader());
        mRecognizers = new Recognizer[recognizers.length];
        for (int i = 0; i < recognizers.length; i++) {
            mRecognizers[i] = (Recognizer) recognizers[i];
        }
        mRecognitionMode = RecognitionMode.values()[in.readInt()];
    }

    /**
     * Android finds this creator by name to unparcel the bundle from the Intent.
     */
    public static final Parcelable.Creator<RecognizerBundle> CREATOR = new Parcelable.Creator<RecognizerBundle>() {
        @Override
        public RecognizerBundle createFromParcel(Parcel in) {
            return new RecognizerBundle(in);
        }

        @Override
        public RecognizerBundle[] newArray(int size) {
            return new RecognizerBundle[size];
        }
    };
}
