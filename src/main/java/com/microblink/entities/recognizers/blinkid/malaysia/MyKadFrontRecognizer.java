/*
 * Wraps a native MyKad front-side recognizer behind Java settings and result objects. Each
 * constructor builds or rebuilds a settings object, passes its native context to nativeConstruct,
 * and binds a Result to the native result context derived from the returned recognizer context.
 * Option getters and setters keep no state of their own and forward straight to the wrapped
 * settings. Result getters read from the legacy result and fall back to null when none is
 * attached. Parcel creators rebuild both recognizers and results.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.malaysia.mykad.front.MyKadFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.mykad.front.MyKadFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

public class MyKadFrontRecognizer extends BaseLegacyRecognizerWrapper<MyKadFrontSideRecognizerSettings, MyKadFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions {

    /**
     * Android uses this to rebuild a recognizer from a Parcel; the work is done in
     * RecognizerCreator.
     */
    public static final Parcelable.Creator<MyKadFrontRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Runs once at class initialization, so the native library is loaded before any native
        // call made by the constructors below.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Entry point for RecognizerCreator; the byte argument is ignored and only gives this
     * constructor a signature distinct from the private three-argument one.
     */
    MyKadFrontRecognizer(Parcel in, MyKadFrontSideRecognizerSettings settings, long nativeContext, byte unused) {
        this(in, settings, nativeContext);
    }

    /**
     * Starts from freshly constructed default settings, so a recognizer built this way has every
     * option at its settings default.
     */
    public MyKadFrontRecognizer() {
        this(new MyKadFrontSideRecognizerSettings());
    }

    /**
     * Passes the settings' native context to nativeConstruct and hands the returned recognizer
     * context on to the two-argument constructor.
     */
    private MyKadFrontRecognizer(MyKadFrontSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private MyKadFrontRecognizer(final MyKadFrontSideRecognizerSettings settings, long nativeContext) {
        // The Result is bound to a result context obtained from the same native recognizer
        // context, so recognizer and result are created as a pair.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private MyKadFrontRecognizer(Parcel in, MyKadFrontSideRecognizerSettings settings, long nativeContext) {
        // Parcel variant of the constructor above: the Parcel is handed to the superclass together
        // with the native context and a Result built the same way.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Creates a copy of this MyKadFrontRecognizer with cloned settings
     * and a newly constructed native recognizer.
     *
     * @return clone of this MyKadFrontRecognizer object
     */
    @Override
    public MyKadFrontRecognizer clone() {
        // Settings are cloned first so that nativeConstruct runs on the cloned settings' native
        // context, not on this recognizer's.
        MyKadFrontSideRecognizerSettings nativeClonedObj = settings.clone();
        return new MyKadFrontRecognizer(nativeClonedObj, nativeConstruct(nativeClonedObj.getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Like every option accessor here, this keeps no copy in the recognizer; the value lives
        // only in the wrapped settings.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * The army number option belongs to none of the implemented option interfaces, so it is
     * exposed as plain public methods.
     */
    public boolean shouldExtractArmyNumber() {
        return settings.shouldExtractArmyNumber();
    }

    public void setExtractArmyNumber(boolean armyNumber) {
        settings.setExtractArmyNumber(armyNumber);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The value is passed through unchanged; no range check happens in this class.
        settings.setFullDocumentImageDpi(fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }

    public static final class RecognizerCreator implements Parcelable.Creator<MyKadFrontRecognizer> {

        @Override
        public final MyKadFrontRecognizer createFromParcel(Parcel in) {

            // Settings are read first because the native recognizer is constructed from their
            // native context; the Parcel is then handed on at its current read position.
            MyKadFrontSideRecognizerSettings settings = in.readParcelable(
                    MyKadFrontSideRecognizerSettings.class.getClassLoader()
            );

            // The trailing (byte) 0 selects the package-visible constructor, since the
            // three-argument one is private.
            return new MyKadFrontRecognizer(in, settings, MyKadFrontRecognizer.nativeConstruct(settings.getNativeContext()), (byte) 0);
        }

        @Override
        public final MyKadFrontRecognizer[] newArray(int size) {
            // Returns an array of null slots, as the Parcelable.Creator contract expects.
            return new MyKadFrontRecognizer[size];
        }

    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {

        private ResultCreator() {
        }

        /**
         * The byte argument is ignored; this only delegates to the private no-argument
         * constructor.
         */
        ResultCreator(byte unused) {
            this();
        }

        @Override
        public final Result createFromParcel(Parcel in) {
            // Every result rebuilt from a Parcel goes through Result(Parcel, byte) and so starts
            // with no native context.
            return new Result(in, (byte) 0);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }

    }

    /**
     * Each getter returns null whenever getLegacyResult() returns null, and otherwise returns the
     * matching value of that legacy result; this includes getTitle and the two image getters.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<MyKadFrontSideRecognitionResult> implements Parcelable, FaceImageResult, FullDocumentImageResult {

        /**
         * Used by Parcel to rebuild results; each one holds no native context (-1), only the
         * parcelled legacy result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator((byte) 0);

        /**
         * The byte argument only separates this signature from the private Result(Parcel).
         */
        Result(Parcel in, byte unused) {
            this(in);
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            super(-1L);
            // State is restored from the Parcel only after the superclass has been set up without
            // a native context.
            this.readFromParcel(in);
        }

        /**
         * Returns the clone of this result.
         *
         * @return the clone of this result.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // A new Result is built on a copy of this result's native context and then passed
            // through withLegacyResult, whose return value is the clone.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public final String getNricNumber() {
            // getLegacyResult() is called twice, once for the null check and once for the read;
            // the other getters follow the same pattern.
            if (getLegacyResult() != null) {
                return getLegacyResult().getNricNumber();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerSex();
            } else {
                return null;
            }
        }

        @Nullable
        public final Date getOwnerBirthDate() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerBirthDate();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getRawBirthDate() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawBirthDate();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerFullName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerFullName();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerAddress();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerAddressZipCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerAddressZipCode();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerAddressStreet() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerAddressStreet();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerAddressCity() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerAddressCity();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerAddressState() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerAddressState();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getOwnerReligion() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOwnerReligion();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getArmyNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getArmyNumber();
            } else {
                return null;
            }
        }

        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFaceImage() {
            if (getLegacyResult() != null) {
                // Depends only on whether a legacy result exists, not on the shouldReturnFaceImage
                // setting.
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                // Depends only on whether a legacy result exists, not on the
                // shouldReturnFullDocumentImage setting.
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }
    }
}
