/*
 * Robolectric tests for the document scan screen. The scan test starts the screen from the example
 * activity, stages passport fields on the recognizer's native result and feeds one frame. It then
 * expects the screen to finish with RESULT_OK and the example to show the formatted fields. The
 * other tests build the screen directly from parcelled settings: with no camera it must end
 * cancelled, and the help button must appear only when a help intent is set.
 */
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.germany.GermanyPassportRecognizer;
import com.microblink.example.DocumentScanExampleActivity;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentUISettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import nativestub.NativeEngine;

import static com.microblink.example.DocumentScanDriver.feedFrame;
import static com.microblink.example.DocumentScanDriver.resultOf;
import static com.microblink.example.DocumentScanDriver.returnResult;
import static com.microblink.example.DocumentScanDriver.startScreen;
import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static com.microblink.example.FieldByFieldScanDriver.throughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document scan screen (OCR and MRZ overlay) as the example app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentScanActivityTest {

    @Before
    public void setUp() {
        // Clears values staged by an earlier test, so each test starts with an empty native
        // result.
        NativeEngine.reset();
        // The camera must be in place before any activity is built; the no-camera test removes it
        // afterwards.
        installBackCamera();
    }

    @Test
    public void returnsTheRecognizerResult() {
        Activity example = Robolectric.buildActivity(DocumentScanExampleActivity.class).setup().get();
        DocumentScanActivity scanner = startScreen(example, DocumentScanActivity.class);
        // The handle keys every setResult call, and values must be staged before feedFrame, since
        // the frame is when the screen reads them.
        long result = resultOf(scanner);
        NativeEngine.setResult(result, "GermanPassportSurname.Surname", "MUSTERMANN");
        NativeEngine.setResult(result, "GermanPassportName.Name", "ERIKA");
        NativeEngine.setResult(result, "GermanPassportNationality.Nationality", "DEUTSCH");
        // Staged with the fields; the assertions below expect this single frame to finish the
        // screen.
        NativeEngine.setResult(result, "valid", true);
        feedFrame(scanner);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // Delivers the scanner's result intent back to the example, which fills
        // mbExampleDocumentResults.
        returnResult(example, scanner);
        // The format takes name, surname and nationality in that order (ERIKA, MUSTERMANN,
        // DEUTSCH), which differs from the staging order above.
        assertEquals(example.getString(R.string.mb_example_passport_results, "ERIKA", "MUSTERMANN", "DEUTSCH"),
                ((TextView) example.findViewById(R.id.mbExampleDocumentResults)).getText().toString());
    }

    private static DocumentScanActivity startWith(DocumentUISettings uiSettings) {
        Intent intent = new Intent();
        // The intent goes through throughParcel, so the screen reads its settings as they come out
        // of a parcel, not from the same object.
        uiSettings.saveToIntent(intent);
        return Robolectric.buildActivity(DocumentScanActivity.class, throughParcel(intent)).setup().get();
    }

    @Test
    public void noCameraEndsTheScreenCancelled() {
        ShadowCamera.clearCameraInfo();
        DocumentScanActivity scanner = startWith(new DocumentUISettings(new RecognizerBundle(new GermanyPassportRecognizer())));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }

    @Test
    public void helpButtonShownOnlyWithHelp() {
        DocumentUISettings uiSettings = new DocumentUISettings(new RecognizerBundle(new GermanyPassportRecognizer()));
        DocumentScanActivity scanner = startWith(uiSettings);
        assertEquals(View.INVISIBLE, scanner.findViewById(R.id.defaultHelpButton).getVisibility());

        // The first screen was built from an intent saved before this change, so a fresh screen is
        // started with the updated settings.
        uiSettings.setHelpIntent(new Intent(Intent.ACTION_VIEW));
        scanner = startWith(uiSettings);
        View help = scanner.findViewById(R.id.defaultHelpButton);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        // The click must start the help intent, checked here by the action of the next started
        // activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(scanner).getNextStartedActivity().getAction());
    }
}
