/*
 * Runs the field-by-field example under Robolectric and prints what it shows. It loads the field
 * values, resets NativeEngine, installs a back camera and taps Scan. It writes every value into
 * every parser's native result and marks each parser Valid when its result then prints as
 * non-empty. It feeds up to MAX_FRAMES frames, goes back if the screen has not finished, and
 * returns the result to the example.
 */
package com.microblink.example;

import android.app.Activity;
import android.widget.TextView;

import com.microblink.activity.FieldByFieldScanActivity;
import com.microblink.entities.parsers.Parser;
import com.microblink.library.R;
import com.microblink.uisettings.FieldByFieldElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import nativestub.NativeEngine;

import static com.microblink.example.FieldByFieldScanDriver.feedFrame;
import static com.microblink.example.FieldByFieldScanDriver.fields;
import static com.microblink.example.FieldByFieldScanDriver.installBackCamera;
import static com.microblink.example.FieldByFieldScanDriver.returnResult;
import static com.microblink.example.FieldByFieldScanDriver.startScan;

/**
 * Runs the example (see README): taps Scan, lets the camera show the values of the file named by
 * the system property {@code example.fields} to each field's parser, feeds preview frames until the
 * screen is done (or gives up and goes back), and prints what the example shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldByFieldExampleRun {

    /**
     * Upper bound on frames fed, since the screen works through one field after another.
     */
    private static final int MAX_FRAMES = 10;

    @Test
    public void run() throws IOException {
        Properties document = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("example.fields", "example/library/fields.properties"))) {
            document.load(in);
        }
        NativeEngine.reset();
        installBackCamera();
        Activity example = Robolectric.buildActivity(FieldByFieldExampleActivity.class).setup().get();
        FieldByFieldScanActivity scanner = startScan(example).get();

        // the stand-in engine reads nothing off the frames: what they show is given to each parser's
        // result, which is valid when the parser found its value there
        for (FieldByFieldElement field : fields(scanner)) {
            long result = field.getParser().getResult().getNativeContext();
            for (Map.Entry<Object, Object> value : document.entrySet()) {
                NativeEngine.setResult(result, (String) value.getKey(), value.getValue());
            }
            // A parser whose result still prints as empty stays without Valid, so the screen waits
            // on that field and the run ends with "No result".
            if (!field.getParser().getResult().toString().isEmpty()) {
                NativeEngine.setResult(result, "resultState", Parser.Result.State.Valid);
            }
        }
        for (int frame = 0; frame < MAX_FRAMES && !scanner.isFinishing(); frame++) {
            feedFrame(scanner);
        }
        if (!scanner.isFinishing()) {
            // fieldTitle shows the field the screen was still waiting for when the frames ran out.
            System.out.println("No result for: " + ((TextView) scanner.findViewById(R.id.fieldTitle)).getText());
            scanner.onBackPressed();
        }
        // Called in both cases: after a finished scan, or after the back press made the screen
        // finish.
        returnResult(example, scanner);
        System.out.println(((TextView) example.findViewById(R.id.mbExampleResults)).getText());
    }
}
