/*
 * The tests drive three kinds of recognizer: one that reads its own native result keys, a legacy
 * wrapper whose state comes from a "valid" flag and whose keys carry dotted prefixes, and a
 * combined two-sided one. In each test, startScreen and finishScreen send the bundle through a
 * parcel in both directions. Recognition is modelled by writing fields with NativeEngine.setResult
 * onto the result handle of the recognizer the screen received. The final reads go through the
 * app's original recognizer object, not a new one from the bundle. This shows that loadFromIntent
 * fills the recognizers the app already holds, and the app relies on that to see its results.
 */
package com.microblink.entities.recognizers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.microblink.entities.recognizers.blinkid.croatia.CroatiaCombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.kuwait.KuwaitIdBackRecognizer;
import com.microblink.entities.recognizers.blinkid.malaysia.MyKadFrontRecognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.croatia.combined.CroatianIDCombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nativestub.NativeEngine;

/**
 * The recognizer job as an app does it: recognizers set up and put into a bundle, the bundle sent
 * to a scanning screen in an Intent, recognition there, and the results read back from the app's
 * own recognizers after the returned Intent is loaded. Intents cross a Parcel both ways, as they
 * do between activities.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizerJobTest {

    @Before
    public void setUp() {
        NativeEngine.reset();
    }

    /** The Intent as another activity receives it. */
    static Intent throughParcel(Intent intent) {
        // Writing the whole Intent and rebuilding it with Intent.CREATOR forces the extras to be
        // serialized. A recognizer that cannot be parcelled therefore fails here instead of being
        // handed over by reference inside one process.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** A native image of the given size, as recognition gives it. */
    static long image(int width, int height) {
        // Stores width, height and a pixel array of width times height entries under a fresh
        // handle. For example, image(4, 3) holds 12 pixels that all have the same value, so any
        // pixel read back must equal it.
        long image = NativeEngine.newHandle();
        NativeEngine.setResult(image, "width", width);
        NativeEngine.setResult(image, "height", height);
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xFF336699);
        NativeEngine.setResult(image, "pixels", pixels);
        return image;
    }

    /** The scanning screen's side: loads the bundle it was started with. */
    static Recognizer<?, ?> startScreen(RecognizerBundle appBundle, RecognizerBundle screenBundle) {
        Intent start = new Intent();
        appBundle.saveToIntent(start);
        // The screen bundle starts with no recognizers. existsInIntent must find the saved data
        // before loadFromIntent fills the bundle, and the screen then works on the first
        // recognizer loaded.
        Intent received = throughParcel(start);
        assertTrue(screenBundle.existsInIntent(received));
        screenBundle.loadFromIntent(received);
        return screenBundle.getRecognizers()[0];
    }

    /** The scanning screen returns; the app loads the result Intent into its own bundle. */
    static void finishScreen(RecognizerBundle screenBundle, RecognizerBundle appBundle) {
        Intent result = new Intent();
        screenBundle.saveToIntent(result);
        // Loading into the app's bundle is what brings the screen's results back into the
        // recognizer objects the app created.
        appBundle.loadFromIntent(throughParcel(result));
    }

    @Test
    public void nativeRecognizerJob() {
        KuwaitIdBackRecognizer recognizer = new KuwaitIdBackRecognizer();
        recognizer.setExtractSerialNo(true);
        recognizer.setReturnFullDocumentImage(true);
        recognizer.setFullDocumentImageDpi(300);
        RecognizerBundle appBundle = new RecognizerBundle(recognizer);

        RecognizerBundle screenBundle = new RecognizerBundle();
        KuwaitIdBackRecognizer scanning = (KuwaitIdBackRecognizer) startScreen(appBundle, screenBundle);
        // The screen's recognizer is a different object, so its settings can only have arrived
        // through the parcel.
        assertNotSame(recognizer, scanning);
        assertTrue(scanning.shouldExtractSerialNo());
        assertTrue(scanning.shouldReturnFullDocumentImage());
        // Glare detection was never set, and it arrives as false.
        assertFalse(scanning.shouldDetectGlare());
        assertEquals(300, scanning.getFullDocumentImageDpi());

        // Results are written onto the screen's recognizer, as recognition would fill them. The
        // app's recognizer is not touched, as the check a few lines below confirms.
        long result = scanning.getResult().getNativeContext();
        long mrz = NativeEngine.newHandle();
        NativeEngine.setResult(mrz, "primaryId", "AL SABAH");
        NativeEngine.setResult(mrz, "documentNumber", "K0123456");
        NativeEngine.setResult(mrz, "dateOfBirth", new DateResult(new Date(1, 3, 1980), "800301"));
        NativeEngine.setResult(mrz, "mrzVerified", true);
        NativeEngine.setResult(result, "serialNo", "S-991");
        NativeEngine.setResult(result, "fullDocumentImage", image(4, 3));
        // The MRZ data lives under its own handle, and the result points to that handle through
        // the "mrzResult" key.
        NativeEngine.setResult(result, "mrzResult", mrz);
        NativeEngine.setResult(result, "resultState", Recognizer.Result.State.Valid);
        // The app's recognizer still reads Empty because nothing has been loaded back yet.
        assertEquals(Recognizer.Result.State.Empty, recognizer.getResult().getResultState());

        finishScreen(screenBundle, appBundle);

        // Loading replaces no recognizer: the bundle still holds one, and its results are read
        // through the original object.
        assertEquals(1, appBundle.getRecognizers().length);
        KuwaitIdBackRecognizer.Result read = recognizer.getResult();
        assertEquals(Recognizer.Result.State.Valid, read.getResultState());
        assertEquals("S-991", read.getSerialNo());
        Image image = read.getFullDocumentImage();
        assertEquals(4, image.getWidth());
        assertEquals(3, image.getHeight());
        // (3, 2) is the last pixel of a 4 by 3 image, since x runs from 0 to 3 and y from 0 to 2,
        // so the bitmap conversion covered the whole array.
        assertEquals(0xFF336699, image.convertToBitmap().getPixel(3, 2));
        MrzResult mrzResult = read.getMrzResult();
        assertEquals("AL SABAH", mrzResult.getPrimaryId());
        assertEquals("K0123456", mrzResult.getDocumentNumber());
        assertEquals(new Date(1, 3, 1980), mrzResult.getDateOfBirth());
        assertEquals("800301", mrzResult.getRawDateOfBirth());
        assertTrue(mrzResult.isMrzVerified());
    }

    @Test
    public void legacyWrapperJob() {
        MyKadFrontRecognizer recognizer = new MyKadFrontRecognizer();
        recognizer.setReturnFaceImage(true);
        recognizer.setFullDocumentImageDpi(200);
        RecognizerBundle appBundle = new RecognizerBundle(recognizer);

        RecognizerBundle screenBundle = new RecognizerBundle();
        MyKadFrontRecognizer scanning = (MyKadFrontRecognizer) startScreen(appBundle, screenBundle);
        assertTrue(scanning.shouldReturnFaceImage());
        // The legacy wrapper carries the unset full document image option as false.
        assertFalse(scanning.shouldReturnFullDocumentImage());
        assertEquals(200, scanning.getFullDocumentImageDpi());

        long result = scanning.getResult().getNativeContext();
        NativeEngine.setResult(result, "nricNumber", "800301-14-5566");
        NativeEngine.setResult(result, "ownerFullName", "SITI AMINAH");
        NativeEngine.setResult(result, "ownerBirthDate", new DateResult(new Date(1, 3, 1980), "01-03-1980"));
        // The legacy wrapper reads its face image under a dotted key rather than a plain field
        // name.
        NativeEngine.setResult(result, "MyKadFront.FaceImage", image(2, 5));
        // No resultState key is written here. The Valid read later comes from the "valid" flag, as
        // the rules test for legacy state also shows.
        NativeEngine.setResult(result, "valid", true);

        finishScreen(screenBundle, appBundle);

        MyKadFrontRecognizer.Result read = recognizer.getResult();
        assertEquals(Recognizer.Result.State.Valid, read.getResultState());
        assertEquals("800301-14-5566", read.getNricNumber());
        assertEquals("SITI AMINAH", read.getOwnerFullName());
        assertEquals(new Date(1, 3, 1980), read.getOwnerBirthDate());
        assertEquals("01-03-1980", read.getRawBirthDate());
        assertEquals(5, read.getFaceImage().getHeight());
        // Only the face image was requested and written, so the full document image reads null.
        assertEquals(null, read.getFullDocumentImage());
    }

    @Test
    public void combinedRecognizerJob() {
        CroatiaCombinedRecognizer recognizer = new CroatiaCombinedRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        recognizer.setSignResult(true);
        RecognizerBundle appBundle = new RecognizerBundle(recognizer);

        RecognizerBundle screenBundle = new RecognizerBundle();
        CroatiaCombinedRecognizer scanning = (CroatiaCombinedRecognizer) startScreen(appBundle, screenBundle);
        assertTrue(scanning.shouldSignResult());

        long result = scanning.getResult().getNativeContext();
        // Field keys come from the constants of CroatianIDCombinedRecognitionResult rather than
        // from literal strings.
        NativeEngine.setResult(result, CroatianIDCombinedRecognitionResult.ID_COMBINED_FIRST_NAME, "IVANA");
        NativeEngine.setResult(result, "scanningFirstSideDone", true);
        // the screen asks for the other side once the first is done
        assertTrue(scanning.getCombinedResult().isScanningFirstSideDone());
        // With one field written and no "valid" flag, the state is Uncertain. It reads neither
        // Empty nor Valid while the second side is outstanding.
        assertEquals(Recognizer.Result.State.Uncertain, scanning.getResult().getResultState());

        NativeEngine.setResult(result, CroatianIDCombinedRecognitionResult.ID_COMBINED_DATE_OF_BIRTH,
                new DateResult(new Date(24, 12, 1990), "24.12.1990."));
        // Only the back side's image key is written, so the front image reads null after loading.
        NativeEngine.setResult(result, "CroIDBack.FullDocumentImage", image(6, 4));
        // The signature bytes are returned because setSignResult was turned on before the job
        // started.
        NativeEngine.setResult(result, "DigitalSignature", new byte[] {1, 2, 3});
        // The key written is documentBothSidesMatch, and isDocumentDataMatch reads it back on the
        // app's side.
        NativeEngine.setResult(result, "documentBothSidesMatch", true);
        NativeEngine.setResult(result, "valid", true);

        finishScreen(screenBundle, appBundle);

        CroatiaCombinedRecognizer.Result read = recognizer.getResult();
        assertEquals(Recognizer.Result.State.Valid, read.getResultState());
        assertEquals("IVANA", read.getFirstName());
        assertEquals(new Date(24, 12, 1990), read.getDateOfBirth());
        assertEquals(6, read.getFullDocumentBackImage().getWidth());
        assertEquals(null, read.getFullDocumentFrontImage());
        assertArrayEquals(new byte[] {1, 2, 3}, read.getDigitalSignature());
        // The combined flags come through getCombinedResult of the app's own recognizer after the
        // result Intent is loaded.
        assertTrue(recognizer.getCombinedResult().isDocumentDataMatch());
        assertTrue(recognizer.getCombinedResult().isScanningFirstSideDone());
    }
}
