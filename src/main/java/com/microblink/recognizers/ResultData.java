package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.image.Image;

import java.util.Set;

/**
 * Interface implemented by classes containing result data of single recognition
 *
 */
@Deprecated
public interface ResultData {
    /**
     * Returns a Set containing the Strings used as keys in this result data
     * @return a Set of the Strings used as keys in this result data
     */
    Set<String> keySet();

    /**
     * Get a parcelable from the result data
     * @param key the key name for desired item
     * @return the parcelable with the given name
     */
    Parcelable getParcelable(String key);

    /**
     * Get a string from the result data
     * @param key the key name for desired item
     * @return the string with the given name
     */
    String getString(String key);

    /**
     * Returns the value associated with the given key, or defaultValue if no mapping of the desired type exists for the given key.
     * @param key the key name for desired item
     * @param defaultValue the default value
     * @return the int with the given name
     */
    int getInt(String key, int defaultValue);
    /**
     * Get a boolean from the data
     * @param key the key name for desired item
     * @return the boolean with the given name
     */
    boolean getBoolean(String key);

    /**
     * Returns the raw value stored under the key, with no type conversion.
     */
    Object getObject(String key);

    /**
     * Method that returns image from result data
     * @param key key of the image
     * @return obtained image
     */
    Image getImage(String key);

    /**
     * Check if result data is valid.
     * @return true if data is valid, false otherwise
     */
    boolean isValid();
    
    /**
     * Method used for checking if this result data is empty
     */
    boolean isEmpty();

    /**
     * Writes the data to given parcel object
     * @param dest destination parcel object
     */
    void writeToParcel(Parcel dest);
}
