/*
 * Exposes front-side Indonesian ID recognition through the newer recognizer API by wrapping a
 * legacy settings object and a legacy result. Every mutator and query forwards to the shared
 * settings field, so that object is the single store of configuration. Each constructor path first
 * builds a native context with nativeConstruct from the settings' own native context, then derives
 * the result's native context from it before handing both to the base class. Parcel restoration
 * reads the settings before anything else, then lets the base class read the rest. The nested
 * Result answers each field query from the attached legacy result and falls back to null, or false
 * for the permanence flag, when none is attached.
 */
package com.microblink.entities.recognizers.blinkid.indonesia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.indonesia.front.IndonesianIDFrontRecognitionResult;
import com.microblink.recognizers.blinkid.indonesia.front.IndonesianIDFrontRecognizerSettings;
import com.microblink.results.date.Date;

public class IndonesiaIdFrontRecognizer
        extends BaseLegacyRecognizerWrapper<IndonesianIDFrontRecognizerSettings, IndonesiaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    static {
        // The static initializer runs when the class is first initialized, before any constructor,
        // so the native library is loaded before nativeConstruct or nativeGetNativeResultContext
        // is called.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Android finds a Parcelable's creator through this public static CREATOR field, so its name
     * and modifiers must stay as they are for parcel round trips to work.
     */
    public static final Parcelable.Creator<IndonesiaIdFrontRecognizer> CREATOR = new RecognizerCreator();

    public IndonesiaIdFrontRecognizer() {
        // Starts from freshly constructed settings and goes through the private constructor, so a
        // default instance gets its native context the same way as every other path.
        this(new IndonesianIDFrontRecognizerSettings());
    }

    @Override
    public IndonesiaIdFrontRecognizer clone() {
        // The settings are cloned first because the copy's native context is built from the cloned
        // settings, not from this instance's settings.
        IndonesianIDFrontRecognizerSettings settingsCopy = this.settings.clone();

        // The clone gets a new native context from nativeConstruct instead of reusing this one,
        // and the two-argument constructor then derives a matching result context from it.
        return new IndonesiaIdFrontRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }

    /***
     * Mutators
     */

    public void setExtractCity(boolean extractCity) {
        // Each extraction flag lives only in settings, so a change here is seen by the query below
        // and by any clone made afterwards, since clone copies these settings.
        this.settings.setExtractCity(extractCity);
    }

    public boolean shouldExtractCity() {
        // No value is cached in this class; the answer always comes from the current settings.
        return this.settings.shouldExtractCity();
    }

    public void setExtractName(boolean extractName) {
        this.settings.setExtractName(extractName);
    }

    public boolean shouldExtractName() {
        return this.settings.shouldExtractName();
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        this.settings.setExtractPlaceOfBirth(extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return this.settings.shouldExtractPlaceOfBirth();
    }

    public void setExtractBloodType(boolean extractBloodType) {
        this.settings.setExtractBloodType(extractBloodType);
    }

    public boolean shouldExtractBloodType() {
        return this.settings.shouldExtractBloodType();
    }

    public void setExtractAddress(boolean extractAddress) {
        this.settings.setExtractAddress(extractAddress);
    }

    public boolean shouldExtractAddress() {
        return this.settings.shouldExtractAddress();
    }

    public void setExtractRt(boolean extractRt) {
        this.settings.setExtractRt(extractRt);
    }

    public boolean shouldExtractRt() {
        return this.settings.shouldExtractRt();
    }

    public void setExtractRw(boolean extractRw) {
        this.settings.setExtractRw(extractRw);
    }

    public boolean shouldExtractRw() {
        return this.settings.shouldExtractRw();
    }

    public void setExtractKelDesa(boolean extractKelDesa) {
        this.settings.setExtractKelDesa(extractKelDesa);
    }

    public boolean shouldExtractKelDesa() {
        return this.settings.shouldExtractKelDesa();
    }

    public void setExtractDistrict(boolean extractDistrict) {
        this.settings.setExtractDistrict(extractDistrict);
    }

    public boolean shouldExtractDistrict() {
        return this.settings.shouldExtractDistrict();
    }

    public void setExtractReligion(boolean extractReligion) {
        this.settings.setExtractReligion(extractReligion);
    }

    public boolean shouldExtractReligion() {
        return this.settings.shouldExtractReligion();
    }

    public void setExtractMaritalStatus(boolean extractMaritalStatus) {
        this.settings.setExtractMaritalStatus(extractMaritalStatus);
    }

    public boolean shouldExtractMaritalStatus() {
        return this.settings.shouldExtractMaritalStatus();
    }

    public void setExtractOccupation(boolean extractOccupation) {
        this.settings.setExtractOccupation(extractOccupation);
    }

    public boolean shouldExtractOccupation() {
        return this.settings.shouldExtractOccupation();
    }

    public void setExtractCitizenship(boolean extractCitizenship) {
        this.settings.setExtractCitizenship(extractCitizenship);
    }

    public boolean shouldExtractCitizenship() {
        return this.settings.shouldExtractCitizenship();
    }

    public void setExtractValidUntil(boolean extractValidUntil) {
        this.settings.setExtractValidUntil(extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return this.settings.shouldExtractValidUntil();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage){
        // The image and glare options required by the implemented interfaces are stored in the
        // same settings object as the extraction flags.
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage(){
        return this.settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage){
        this.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage(){
        return this.settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage){
        this.settings.setReturnSignatureImage(returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return this.settings.shouldReturnSignatureImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare){
        // Glare detection is toggled through the same settings as every other option, so clones
        // made later carry it too.
        this.settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare(){
        return this.settings.shouldDetectGlare();
    }

    /**
     * **********************
     * Implementing Parcelable
     * ***********************
     */

    public static final class RecognizerCreator implements Parcelable.Creator<IndonesiaIdFrontRecognizer> {

        @Override
        public final IndonesiaIdFrontRecognizer createFromParcel(Parcel source) {
            // The settings must be the first item read, because the native context is built from
            // them and the base constructor then reads the rest of the same parcel; the writer
            // must therefore put the settings parcelable ahead of everything else.
            IndonesianIDFrontRecognizerSettings settings = (IndonesianIDFrontRecognizerSettings) source.readParcelable(IndonesianIDFrontRecognizerSettings.class.getClassLoader());
            // The restored settings feed nativeConstruct, and the parcel is passed on so the base
            // class can consume the data that follows the settings.
            return new IndonesiaIdFrontRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final IndonesiaIdFrontRecognizer[] newArray(int size) {
            // As Parcelable.Creator requires, this returns an array of the requested size whose
            // entries are all null.
            return new IndonesiaIdFrontRecognizer[size];
        }
    }

    private IndonesiaIdFrontRecognizer(IndonesianIDFrontRecognizerSettings settings) {
        // Building the native context here lets the public default constructor share the
        // two-argument path.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private IndonesiaIdFrontRecognizer(IndonesianIDFrontRecognizerSettings settings, long nativeContext) {
        // The result's native context is obtained from the recognizer's native context before the
        // super call, so every Result made here is tied to the context of the recognizer that owns
        // it.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private IndonesiaIdFrontRecognizer(Parcel in, IndonesianIDFrontRecognizerSettings settings, long nativeRecognizerContext) {
        // Same pairing of recognizer and result contexts as above, but the base class also
        // receives the parcel to restore its own state after the settings were read.
        super(nativeRecognizerContext, settings, new Result(nativeGetNativeResultContext(nativeRecognizerContext)), in);
    }

    /**
     * **********
     * Result
     * **********
     */

    public static final class Result
            extends BaseLegacyRecognizerWrapper.Result<IndonesianIDFrontRecognitionResult>
            implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Android uses this creator to rebuild a Result from a parcel independently of any
         * recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // No recognizer's result context is available on this path, so the object's state is
            // taken from the parcel by readFromParcel instead.
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copied native context goes into a new Result, and the value clone returns is
            // whatever withLegacyResult gives back for that new Result.
            long nativePointerCopy = copyNativeContext();

            return withLegacyResult(new Result(nativePointerCopy));
        }

        public final String getProvince() {
            // Every field getter follows this pattern: forward to the legacy result when one is
            // attached, otherwise return null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getProvince();
            }
            return null;
        }

        @Nullable
        public final String getCity() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getCity();
            }
            return null;
        }

        @Nullable
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            }
            return null;
        }

        @Nullable
        public final String getName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getName();
            }
            return null;
        }

        @Nullable
        public final String getPlaceOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfBirth();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            }
            return null;
        }

        @Nullable
        public final String getBloodType() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getBloodType();
            }
            return null;
        }

        @Nullable
        public final String getAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAddress();
            }
            return null;
        }

        @Nullable
        public final String getRt() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRt();
            }
            return null;
        }

        @Nullable
        public final String getRw() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRw();
            }
            return null;
        }

        @Nullable
        public final String getKelDesa() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getKelDesa();
            }
            return null;
        }

        @Nullable
        public final String getDistrict() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDistrict();
            }
            return null;
        }

        @Nullable
        public final String getReligion() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getReligion();
            }
            return null;
        }

        @Nullable
        public final String getMaritalStatus() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getMaritalStatus();
            }
            return null;
        }

        @Nullable
        public final String getOccupation() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOccupation();
            }
            return null;
        }

        @Nullable
        public final String getCitizenship() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getCitizenship();
            }
            return null;
        }

        @Nullable
        public final Date getValidUntil() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getValidUntil();
            }
            return null;
        }

        /**
         * With no legacy result this returns false, so false alone does not tell "not permanent"
         * apart from "no result"; check getValidUntil or another field as well.
         */
        @Nullable
        public final boolean getValidUntilPermanent() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getValidUntilPermanent();
            }
            return false;
        }

        @Nullable
        public final String getDocumentClassifier() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentClassifier();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // The image getters fall back to null like the text fields when no legacy result is
            // attached.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }

        private static final class ResultCreator implements Parcelable.Creator<Result> {

            @Override
            public final Result createFromParcel(Parcel source) {
                // Delegates to the private parcel constructor, which reads the Result's state from
                // the parcel.
                return new Result(source);
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        }
    }
}
