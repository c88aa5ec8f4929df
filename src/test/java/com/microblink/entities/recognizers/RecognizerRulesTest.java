/*
 * Checks the contracts that recognizers and their results keep, running under Robolectric against
 * a stubbed NativeEngine. Each test writes named fields into a native handle with
 * NativeEngine.setResult, then reads them back through getters, clones, Parcel round trips made by
 * parcelled, and consumeResultFrom. setUp resets the engine before every test, so handles and
 * fields set in one test cannot leak into another.
 */
package com.microblink.entities.recognizers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.germany.GermanyOldIdRecognizer;
import com.microblink.entities.recognizers.blinkid.kuwait.KuwaitIdBackRecognizer;
import com.microblink.entities.recognizers.blinkid.malaysia.MyKadFrontRecognizer;
import com.microblink.entities.recognizers.blinkid.paymentcard.PaymentCardCombinedRecognizer;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognizerSettings;
import com.microblink.recognizers.blinkid.poland.combined.PolishIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.slovakia.combined.SlovakIDCombinedRecognitionResult;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.results.date.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nativestub.NativeEngine;

/**
 * The rules the recognizer job rests on: result state, the DPI range, clone independence,
 * consuming results, parcelling settings, and the flags of combined results.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizerRulesTest {

    @Before
    public void setUp() {
        NativeEngine.reset();
    }

    /**
     * Round-trips a Parcelable through a Parcel so tests can check that the copy keeps its fields.
     * The value is read back with its own class loader so its creator can be resolved. The
     * unchecked cast relies on readParcelable rebuilding the same class that was written.
     * Recycling in finally returns the parcel even if the read throws.
     */
    @SuppressWarnings("unchecked")
    static <T extends Parcelable> T parcelled(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            // Rewinds to the start, because after the write the position sits at the end and a
            // read from there would find no data.
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(value.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void legacyResultStateFollowsEmptyAndValid() {
        // A fresh result starts Empty. Setting one field without the valid flag moves it to
        // Uncertain, and only after "valid" is true does it become Valid.
        MyKadFrontRecognizer recognizer = new MyKadFrontRecognizer();
        long result = recognizer.getResult().getNativeContext();
        assertEquals(Recognizer.Result.State.Empty, recognizer.getResult().getResultState());
        NativeEngine.setResult(result, "nricNumber", "800301-14-5566");
        assertEquals(Recognizer.Result.State.Uncertain, recognizer.getResult().getResultState());
        NativeEngine.setResult(result, "valid", true);
        assertEquals(Recognizer.Result.State.Valid, recognizer.getResult().getResultState());
    }

    @Test
    public void dpiOutsideRangeIsRejected() {
        KuwaitIdBackRecognizer nativeRecognizer = new KuwaitIdBackRecognizer();
        MyKadFrontRecognizer legacyRecognizer = new MyKadFrontRecognizer();
        // 100 and 400 are accepted as bounds, and 99, 401 and 50 all fall outside them. The final
        // asserts show that a rejected call leaves the last accepted value in place, for both
        // recognizer kinds.
        nativeRecognizer.setFullDocumentImageDpi(100);
        legacyRecognizer.setFullDocumentImageDpi(400);
        for (int dpi : new int[] {99, 401, 50}) {
            try {
                nativeRecognizer.setFullDocumentImageDpi(dpi);
                fail("accepted " + dpi);
            } catch (IllegalArgumentException expected) {
            }
            try {
                legacyRecognizer.setFullDocumentImageDpi(dpi);
                fail("accepted " + dpi);
            } catch (IllegalArgumentException expected) {
            }
        }
        assertEquals(100, nativeRecognizer.getFullDocumentImageDpi());
        assertEquals(400, legacyRecognizer.getFullDocumentImageDpi());
    }

    @Test
    public void clonesAreIndependent() {
        MyKadFrontRecognizer legacy = new MyKadFrontRecognizer();
        // Settings on the clone must not reach the original, so changing the face-image flag on
        // the clone leaves the original false.
        MyKadFrontRecognizer legacyClone = legacy.clone();
        legacyClone.setReturnFaceImage(true);
        assertFalse(legacy.shouldReturnFaceImage());
        assertTrue(legacyClone.shouldReturnFaceImage());
        NativeEngine.setResult(legacy.getResult().getNativeContext(), "nricNumber", "800301-14-5566");
        // The field must survive two paths: parcelling the result alone, and parcelling the whole
        // recognizer and then taking its result. Each copy is also cloned, to show that the clone
        // of a parcelled result still carries the value.
        assertEquals("800301-14-5566", ((MyKadFrontRecognizer.Result) parcelled(legacy.getResult()).clone()).getNricNumber());
        assertEquals("800301-14-5566", ((MyKadFrontRecognizer.Result) parcelled(legacy).getResult().clone()).getNricNumber());

        KuwaitIdBackRecognizer recognizer = new KuwaitIdBackRecognizer();
        recognizer.setExtractSerialNo(true);
        KuwaitIdBackRecognizer clone = recognizer.clone();
        assertTrue(clone.shouldExtractSerialNo());
        clone.setExtractSerialNo(false);
        assertTrue(recognizer.shouldExtractSerialNo());

        NativeEngine.setResult(recognizer.getResult().getNativeContext(), "serialNo", "A1");
        // The clone is a snapshot: writing "B2" to the original handle afterwards leaves the clone
        // at "A1", while the original's getter sees the new value.
        KuwaitIdBackRecognizer.Result resultClone = recognizer.getResult().clone();
        NativeEngine.setResult(recognizer.getResult().getNativeContext(), "serialNo", "B2");
        assertEquals("A1", resultClone.getSerialNo());
        assertEquals("B2", recognizer.getResult().getSerialNo());
    }

    @Test
    public void consumeResultFromCopiesTheOthersResult() {
        KuwaitIdBackRecognizer recognizer = new KuwaitIdBackRecognizer();
        KuwaitIdBackRecognizer other = new KuwaitIdBackRecognizer();
        NativeEngine.setResult(recognizer.getResult().getNativeContext(), "serialNo", "OWN");
        // Consuming from itself must keep its own value rather than clearing it first.
        recognizer.consumeResultFrom(recognizer);
        assertEquals("OWN", recognizer.getResult().getSerialNo());

        NativeEngine.setResult(other.getResult().getNativeContext(), "serialNo", "OTHER");
        // The value is copied, not shared by handle: a later write of "LATER" on the other
        // recognizer does not appear in this one's result.
        recognizer.consumeResultFrom(other);
        NativeEngine.setResult(other.getResult().getNativeContext(), "serialNo", "LATER");
        assertEquals("OTHER", recognizer.getResult().getSerialNo());

        MyKadFrontRecognizer legacy = new MyKadFrontRecognizer();
        MyKadFrontRecognizer legacyOther = new MyKadFrontRecognizer();
        NativeEngine.setResult(legacyOther.getResult().getNativeContext(), "nricNumber", "1");
        legacy.consumeResultFrom(legacyOther);
        assertEquals("1", legacy.getResult().getNricNumber());
    }

    @Test
    public void settingsWithExtensionFactorsSurviveParcel() {
        GermanOldIDRecognizerSettings settings = new GermanOldIDRecognizerSettings();
        // never set: the factors still parcel as the four the reader expects
        assertArrayEquals(new float[4], parcelled(settings).getFullDocumentImageExtensionFactors().serializeToArray(), 0f);

        // These four values must round-trip exactly, since the delta is 0. Glare detection was
        // never set and is still false after the read, which shows the booleans around the factors
        // were not shifted.
        float[] factors = {0.1f, 0.2f, 0.3f, 0.4f};
        settings.setFullDocumentImageExtensionFactors(ImageExtensionFactors.createFromArray(factors));
        settings.setExtractPlaceOfBirth(true);
        GermanOldIDRecognizerSettings read = parcelled(settings);
        assertArrayEquals(factors, read.getFullDocumentImageExtensionFactors().serializeToArray(), 0f);
        assertTrue(read.shouldExtractPlaceOfBirth());
        assertFalse(read.shouldDetectGlare());

        GermanyOldIdRecognizer recognizer = new GermanyOldIdRecognizer();
        // Setting the factors on the recognizer must survive parcelling the recognizer itself, not
        // only its settings object.
        recognizer.setFullDocumentImageExtensionFactors(ImageExtensionFactors.createFromArray(factors));
        assertArrayEquals(factors, parcelled(recognizer).getFullDocumentImageExtensionFactors().serializeToArray(), 0f);
    }

    @Test
    public void combinedResultsReportFirstSideAndMatch() {
        PaymentCardCombinedRecognizer card = new PaymentCardCombinedRecognizer();
        // The combined result is fetched once before any field is set, yet it reflects later
        // writes, so it reads live from the native handle rather than copying values.
        CombinedResult cardResult = card.getCombinedResult();
        assertFalse(cardResult.isScanningFirstSideDone());
        NativeEngine.setResult(card.getResult().getNativeContext(), "scanningFirstSideDone", true);
        assertTrue(cardResult.isScanningFirstSideDone());
        assertFalse(cardResult.isDocumentDataMatch());
        NativeEngine.setResult(card.getResult().getNativeContext(), "documentDataMatch", true);
        assertTrue(cardResult.isDocumentDataMatch());

        // Both results wrap one handle, so the same first-side and match keys drive both. The MRZ
        // key written here is read only by the Polish result, which leaves the Slovak
        // isMrzVerified false.
        long data = NativeEngine.newHandle();
        PolishIDCombinedRecognitionResult polish = new PolishIDCombinedRecognitionResult(data, false, true);
        SlovakIDCombinedRecognitionResult slovak = new SlovakIDCombinedRecognitionResult(data, false, true);
        assertFalse(polish.isScanningFirstSideDone());
        assertFalse(slovak.isDocumentDataMatch());
        NativeEngine.setResult(data, "scanningFirstSideDone", true);
        NativeEngine.setResult(data, "documentBothSidesMatch", true);
        NativeEngine.setResult(data, "PolIDCombinedMRTDVerified", true);
        assertTrue(polish.isScanningFirstSideDone());
        assertTrue(polish.isDocumentDataMatch());
        assertTrue(polish.isMrzVerified());
        assertTrue(slovak.isScanningFirstSideDone());
        assertTrue(slovak.isDocumentDataMatch());
        assertFalse(slovak.isMrzVerified());
    }

    @Test
    public void legacyDatesParseOrGiveNull() {
        // The issuing date is null until its key is set. The dotted string then parses to Date(1,
        // 3, 2015) in day, month, year order, while the dash-separated valid-until string gives
        // null instead of throwing.
        long data = NativeEngine.newHandle();
        SerbianIDFrontSideRecognitionResult result = new SerbianIDFrontSideRecognitionResult(data, false, true);
        assertNull(result.getIssuingDate());
        NativeEngine.setResult(data, "SrbIDIssuingDate.IssuingDate", "01.03.2015");
        NativeEngine.setResult(data, "SrbIDValidUntil.ValidUntil", "2025-03-01");
        assertEquals(new Date(1, 3, 2015), result.getIssuingDate());
        assertNull(result.getValidUntil());
        // the parsed date survives the result's parcel
        assertEquals(new Date(1, 3, 2015), parcelled(result).getIssuingDate());
    }
}
