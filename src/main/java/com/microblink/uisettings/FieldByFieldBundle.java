/*
 * Holds the ordered fields of field-by-field scanning and moves them through Intents under one
 * fixed extra key. saveToIntent writes the element array, and each element carries its parser, so
 * parser results travel with it. loadFromIntent behaves in one of two ways. A bundle with no
 * fields adopts the saved elements, which is how a receiving screen rebuilds the list. A bundle
 * that already has fields copies results from the saved parsers into its own parsers, matched by
 * index.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.parsers.Parser;

/**
 * The fields of field-by-field scanning, scanned in their order. Like a
 * {@code RecognizerBundle}, it travels in an Intent: the scanning screen reads the fields from the
 * Intent that starts it and saves them, with their results, into the Intent it returns, from which
 * the caller loads the results into its own parsers.
 */
public final class FieldByFieldBundle {

    private static final String INTENT_KEY = "com.microblink.uisettings.FieldByFieldBundle";

    @NonNull
    private FieldByFieldElement[] mElements;

    /**
     * @param elements the fields, in the order they are scanned
     */
    public FieldByFieldBundle(@NonNull FieldByFieldElement... elements) {
        // The varargs array is stored as given, so the element order here is the scanning order.
        mElements = elements;
    }

    @NonNull
    public FieldByFieldElement[] getElements() {
        return mElements;
    }

    /**
     * Saves the fields, with their parsers' results, into an Intent.
     */
    public void saveToIntent(@NonNull Intent intent) {
        // Each element is a Parcelable that writes its parser, so any results the parsers hold at
        // this moment are saved along with them.
        intent.putExtra(INTENT_KEY, mElements);
    }

    /**
     * Loads the fields saved in an Intent. A bundle without fields takes the saved ones; else each
     * of its parsers takes the result of the saved parser at its position.
     */
    @SuppressWarnings("unchecked")
    public void loadFromIntent(@NonNull Intent intent) {
        // The extras must unmarshal Parser subclasses, so they need this library's class loader
        // before any extra is read.
        intent.setExtrasClassLoader(FieldByFieldBundle.class.getClassLoader());
        Parcelable[] saved = intent.getParcelableArrayExtra(INTENT_KEY);
        // If the Intent has no saved fields, nothing changes.
        if (saved == null) {
            return;
        }
        // An empty bundle adopts the saved elements. arraycopy checks and stores each element,
        // because the Intent returns a Parcelable[] that cannot be cast to FieldByFieldElement[]
        // as a whole.
        if (mElements.length == 0) {
            mElements = new FieldByFieldElement[saved.length];
            System.arraycopy(saved, 0, mElements, 0, saved.length);
            return;
        }
        // Elements are matched by index only, up to the shorter array. With 3 fields here and 2
        // saved, only the first two parsers take results and the third keeps its own.
        for (int i = 0; i < mElements.length && i < saved.length; i++) {
            Parser parser = mElements[i].getParser();
            parser.consumeResultFrom(((FieldByFieldElement) saved[i]).getParser());
        }
    }
}
