/*
 * Wraps one settings object and one native recognizer context behind the image, glare and DPI
 * option interfaces, and every option getter and setter here forwards to the settings.
 * Construction always runs in the same order: settings first, then nativeConstruct on the
 * settings' native context, then a Result bound to the native result context taken from that
 * recognizer context. Parceling follows the same order, with RecognizerCreator reading the
 * settings before a fresh native context is built and the base class reading the rest of the
 * parcel. Result reads its fields from an attached legacy result and returns null from each getter
 * while none is attached.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.malaysia.tentera.MyTenteraRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.tentera.MyTenteraRecognizerSettings;
import com.microblink.results.date.Date;

public class MyTenteraRecognizer extends BaseLegacyRecognizerWrapper<MyTenteraRecognizerSettings,
        MyTenteraRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions,
        GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Android uses this creator to rebuild a recognizer from a parcel; the work is in
     * RecognizerCreator.createFromParcel.
     */
    public static final Parcelable.Creator<MyTenteraRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Runs once when the class is initialized, so the native library is loaded before
        // nativeConstruct or nativeGetNativeResultContext is first called.
        NativeLoader.loadNativeLibrary();
    }

    public MyTenteraRecognizer() {
        // Starts from freshly constructed default settings.
        this(new MyTenteraRecognizerSettings());
    }

    private MyTenteraRecognizer(MyTenteraRecognizerSettings settings) {
        // The native recognizer is built from the settings' own native context, so the settings
        // must exist before this call.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private MyTenteraRecognizer(MyTenteraRecognizerSettings settings, long nativeContext) {
        // The Result is bound to the result context taken from this recognizer's native context,
        // so it sees what this recognizer produces.
        super(settings, new MyTenteraRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private MyTenteraRecognizer(Parcel parcel, MyTenteraRecognizerSettings settings, long nativeContext) {
        // The base constructor receives the parcel after the settings have already been read from
        // it, and restores the remaining state from what follows.
        super(nativeContext, settings, new MyTenteraRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * The marker byte is ignored; it only gives the package-level creator a constructor it can
     * call, since the three-argument one is private.
     */
    MyTenteraRecognizer(Parcel parcel, MyTenteraRecognizerSettings settings, long nativeContext, byte marker) {
        this(parcel, settings, nativeContext);
    }

    @Override
    public MyTenteraRecognizer clone() {
        // The settings are cloned first, so the copy gets its own native recognizer built from the
        // cloned settings, together with a new Result, instead of sharing this recognizer's native
        // state.
        MyTenteraRecognizerSettings settingsCopy = this.settings.clone();
        return new MyTenteraRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }

    public boolean shouldExtractFullNameAndAddress() {
        return this.settings.shouldExtractFullNameAndAddress();
    }

    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        this.settings.setExtractFullNameAndAddress(extractFullNameAndAddress);
    }

    public boolean shouldExtractReligion() {
        return this.settings.shouldExtractReligion();
    }

    public void setExtractReligion(boolean extractReligion) {
        this.settings.setExtractReligion(extractReligion);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        this.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return this.settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return this.settings.shouldReturnFaceImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        this.settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return this.settings.shouldDetectGlare();
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        this.settings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return this.settings.getFullDocumentImageDpi();
    }

    private static final class ResultCreator implements Parcelable.Creator<MyTenteraRecognizer.Result> {
        private ResultCreator() {
        }

        /**
         * The marker byte is ignored; it only gives the enclosing class a constructor it can call,
         * since the no-argument one is private.
         */
        ResultCreator(byte marker) {
            this();
        }

        @Override
        public final MyTenteraRecognizer.Result createFromParcel(Parcel parcel) {
            // Passes a dummy marker byte only to reach the package-private Result constructor.
            return new MyTenteraRecognizer.Result(parcel, (byte)0);
        }

        @Override
        public final MyTenteraRecognizer.Result[] newArray(int size) {
            return new MyTenteraRecognizer.Result[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<MyTenteraRecognitionResult> implements FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<MyTenteraRecognizer.Result> CREATOR = new MyTenteraRecognizer.ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * The marker byte is ignored and only gives ResultCreator a way to reach the private
         * parcel constructor.
         */
        Result(Parcel parcel, byte marker) {
            this(parcel);
        }

        private Result(Parcel parcel) {
            // Starts with -1 as the native context and then fills itself from the parcel through
            // readFromParcel.
            super(-1L);
            this.readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the current native context into a new Result and hands that Result to
            // withLegacyResult.
            return withLegacyResult(new MyTenteraRecognizer.Result(copyNativeContext()));
        }

        /**
         * Like every getter below, returns null when no legacy result is attached and otherwise
         * the legacy result's value.
         */
        public final String getArmyNumber() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getArmyNumber() : null;
        }

        @Nullable
        public final String getNricNumber() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getNricNumber() : null;
        }

        @Nullable
        public final String getOwnerSex() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerSex() : null;
        }

        @Nullable
        public final Date getOwnerBirthDate() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerBirthDate() : null;
        }

        @Nullable
        public final String getOwnerFullName() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerFullName() : null;
        }

        @Nullable
        public final String getOwnerAddress() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerAddress() : null;
        }

        @Nullable
        public final String getOwnerAddressZipCode() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerAddressZipCode() : null;
        }

        @Nullable
        public final String getOwnerAddressStreet() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerAddressStreet() : null;
        }

        @Nullable
        public final String getOwnerAddressCity() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerAddressCity() : null;
        }

        @Nullable
        public final String getOwnerAddressState() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerAddressState() : null;
        }

        @Nullable
        public final String getOwnerReligion() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOwnerReligion() : null;
        }

        public final String getTitle() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getTitle() : null;
        }

        @Override
        public final Image getFaceImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getFaceImage() : null;
        }

        @Override
        public final Image getFullDocumentImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getFullDocumentImage() : null;
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<MyTenteraRecognizer> {
        @Override
        public final MyTenteraRecognizer createFromParcel(Parcel parcel) {
            // The settings must be read first because the recognizer's native context is built
            // from them; what follows in the parcel is left for the base constructor.
            MyTenteraRecognizerSettings settings = (MyTenteraRecognizerSettings)parcel.readParcelable(MyTenteraRecognizerSettings.class.getClassLoader());
            // The trailing byte only selects the package-private constructor.
            return new MyTenteraRecognizer(parcel, settings, MyTenteraRecognizer.nativeConstruct(settings.getNativeContext()), (byte)0);
        }

        @Override
        public final MyTenteraRecognizer[] newArray(int size) {
            return new MyTenteraRecognizer[size];
        }
    }
}
