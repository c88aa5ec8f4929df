/*
 * A one-button screen that scans a German passport. The button wraps the screen's
 * GermanyPassportRecognizer in DocumentUISettings, writes those settings into an intent for their
 * target activity, and starts it for a result. onActivityResult loads the returned bundle back
 * into the same recognizer and puts name, surname and nationality into the result text, or shows
 * the cancelled text.
 */
package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.germany.GermanyPassportRecognizer;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentUISettings;

/**
 * Example app screen: scans a German passport with the document scan screen (OCR and MRZ shown
 * over the camera) and shows what was read.
 */
public class DocumentScanExampleActivity extends Activity {

    /**
     * Differs from the other examples' 1 and 2; results with any other request code are ignored.
     */
    private static final int SCAN_REQUEST_CODE = 3;

    private GermanyPassportRecognizer passportRecognizer;
    private RecognizerBundle recognizerBundle;
    private TextView resultsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_example_document);
        resultsView = findViewById(R.id.mbExampleDocumentResults);

        passportRecognizer = new GermanyPassportRecognizer();
        // The bundle holds this recognizer, so loadFromIntent later fills this same instance and
        // getResult reads it.
        recognizerBundle = new RecognizerBundle(passportRecognizer);

        Button scanButton = findViewById(R.id.mbExampleDocumentScanButton);
        scanButton.setText(R.string.mb_example_scan_passport);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanning();
            }
        });
    }

    private void startScanning() {
        DocumentUISettings uiSettings = new DocumentUISettings(recognizerBundle);
        Intent intent = new Intent(this, uiSettings.getTargetActivity());
        uiSettings.saveToIntent(intent);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SCAN_REQUEST_CODE) {
            return;
        }
        // A code other than RESULT_OK, or RESULT_OK without data, shows the cancelled text.
        if (resultCode == RESULT_OK && data != null) {
            // the results come back into this screen's own recognizer
            recognizerBundle.loadFromIntent(data);
            // Valid only after loadFromIntent above; before that, the result holds nothing from
            // the scan.
            GermanyPassportRecognizer.Result result = passportRecognizer.getResult();
            resultsView.setText(getString(R.string.mb_example_passport_results, result.getName(),
                    result.getSurname(), result.getNationality()));
        } else {
            resultsView.setText(R.string.mb_example_cancelled);
        }
    }
}
