/*
 * Robolectric tests for the field-by-field screen started from the example activity, with a VIN
 * field followed by a licence plate field. read stages a value and the Valid state on one field's
 * parser result, and feedFrame lets the screen check the current field. After each accepted field
 * the screen moves to the next title and message. After the last one it finishes with RESULT_OK,
 * and the example shows both values. Other tests cover cancelling via the back button or a missing
 * camera, a field with no result holding the screen, and frames after finishing leaving the result
 * intent unchanged.
 */
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.microblink.entities.parsers.Parser;
import com.microblink.example.FieldByFieldExampleActivity;
import com.microblink.library.R;
import com.microblink.uisettings.FieldByFieldElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import nativestub.NativeEngine;

import static com.microblink.example.FieldByFieldScanDriver.feedFrame;
import static com.microblink.example.FieldByFieldScanDriver.fields;
import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static com.microblink.example.FieldByFieldScanDriver.returnResult;
import static com.microblink.example.FieldByFieldScanDriver.startScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The field-by-field screen as the example app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldByFieldScanActivityTest {

    /**
     * Sample values staged on the parsers and expected back, unchanged, in the formatted result.
     */
    private static final String VIN = "1M8GDM9AXKP042788";
    private static final String PLATE = "ZG 1234-AB";

    private Activity example;

    @Before
    public void setUp() {
        NativeEngine.reset();
        installBackCamera();
        example = Robolectric.buildActivity(FieldByFieldExampleActivity.class).setup().get();
    }

    private static void read(FieldByFieldElement field, String property, String value) {
        // Each field's parser result has its own native handle, so values are staged per field.
        long result = field.getParser().getResult().getNativeContext();
        NativeEngine.setResult(result, property, value);
        // Marks the parser result Valid; the tests rely on this so a frame accepts the field.
        NativeEngine.setResult(result, "resultState", Parser.Result.State.Valid);
    }

    private String shown(FieldByFieldScanActivity scanner, int id) {
        return ((TextView) scanner.findViewById(id)).getText().toString();
    }

    @Test
    public void scansBothFieldsInTurnAndReturnsTheirResults() {
        FieldByFieldScanActivity scanner = startScan(example).get();
        // Index 0 is the VIN field and index 1 the plate field, matching the order the screen asks
        // for them.
        FieldByFieldElement[] fields = fields(scanner);
        assertEquals(example.getString(R.string.mb_example_vin_message), shown(scanner, R.id.fieldMessage));

        read(fields[0], "vin", VIN);
        feedFrame(scanner);
        // One frame with a valid VIN moves the screen to the plate field.
        assertEquals(example.getString(R.string.mb_example_plate_title), shown(scanner, R.id.fieldTitle));
        assertEquals(example.getString(R.string.mb_example_plate_message), shown(scanner, R.id.fieldMessage));

        read(fields[1], "licensePlateString", PLATE);
        feedFrame(scanner);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        returnResult(example, scanner);
        // The format takes the VIN and then the plate.
        assertEquals(example.getString(R.string.mb_example_results, VIN, PLATE),
                ((TextView) example.findViewById(R.id.mbExampleResults)).getText().toString());
    }

    @Test
    public void backCancels() {
        FieldByFieldScanActivity scanner = startScan(example).get();
        // The screen's own back button cancels, giving the example's cancelled text.
        scanner.findViewById(R.id.fieldBackButton).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());

        returnResult(example, scanner);
        assertEquals(example.getString(R.string.mb_example_cancelled),
                ((TextView) example.findViewById(R.id.mbExampleResults)).getText().toString());
    }

    @Test
    public void noCameraEndsTheScreenCancelled() {
        ShadowCamera.clearCameraInfo();
        FieldByFieldScanActivity scanner = startScan(example).get();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }

    @Test
    public void aFieldWithoutResultKeepsTheScreenOnIt() {
        FieldByFieldScanActivity scanner = startScan(example).get();
        FieldByFieldElement[] fields = fields(scanner);
        // Only the first field is staged, so after the VIN frame the next two frames find no plate
        // result and the screen stays on the plate field.
        read(fields[0], "vin", VIN);
        feedFrame(scanner);
        feedFrame(scanner);
        feedFrame(scanner);
        assertFalse(scanner.isFinishing());
        assertEquals(example.getString(R.string.mb_example_plate_title), shown(scanner, R.id.fieldTitle));
    }

    @Test
    public void framesAfterTheLastFieldChangeNothing() {
        FieldByFieldScanActivity scanner = startScan(example).get();
        FieldByFieldElement[] fields = fields(scanner);
        read(fields[0], "vin", VIN);
        // Both fields are staged before any frame, so two frames finish the screen.
        read(fields[1], "licensePlateString", PLATE);
        feedFrame(scanner);
        feedFrame(scanner);
        Intent result = shadowOf(scanner).getResultIntent();

        feedFrame(scanner);
        // assertSame checks identity: the extra frame must not set a new result intent.
        assertSame(result, shadowOf(scanner).getResultIntent());
    }
}
