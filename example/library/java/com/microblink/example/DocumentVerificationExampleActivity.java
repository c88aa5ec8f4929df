/*
 * A one-button screen that verifies a German identity card. The button wraps the screen's
 * GermanyCombinedRecognizer in DocumentVerificationUISettings, writes those settings into an
 * intent for their target activity, and starts it for a result. onActivityResult loads the
 * returned bundle back into the same recognizer and puts the names, the card number and the
 * data-match flag into the result text, or shows the cancelled text.
 */
package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.germany.GermanyCombinedRecognizer;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentVerificationUISettings;

/**
 * Example app screen: verifies both sides of a German identity card with the document
 * verification screen and shows what was read.
 */
public class DocumentVerificationExampleActivity extends Activity {

    /**
     * Differs from the other examples' 1 and 3; results with any other request code are ignored.
     */
    private static final int VERIFY_REQUEST_CODE = 2;

    private GermanyCombinedRecognizer combinedRecognizer;
    private RecognizerBundle recognizerBundle;
    private TextView resultsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_example_document);
        resultsView = findViewById(R.id.mbExampleDocumentResults);

        combinedRecognizer = new GermanyCombinedRecognizer();
        // The bundle holds this recognizer, so loadFromIntent later fills this same instance.
        recognizerBundle = new RecognizerBundle(combinedRecognizer);

        Button scanButton = findViewById(R.id.mbExampleDocumentScanButton);
        scanButton.setText(R.string.mb_example_verify_id);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerification();
            }
        });
    }

    private void startVerification() {
        DocumentVerificationUISettings uiSettings = new DocumentVerificationUISettings(recognizerBundle);
        Intent intent = new Intent(this, uiSettings.getTargetActivity());
        uiSettings.saveToIntent(intent);
        startActivityForResult(intent, VERIFY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != VERIFY_REQUEST_CODE) {
            return;
        }
        // A code other than RESULT_OK, or RESULT_OK without data, shows the cancelled text.
        if (resultCode == RESULT_OK && data != null) {
            // the results come back into this screen's own recognizer
            recognizerBundle.loadFromIntent(data);
            GermanyCombinedRecognizer.Result result = combinedRecognizer.getResult();
            // The boolean match flag is turned into the text "true" or "false" for the format
            // string.
            resultsView.setText(getString(R.string.mb_example_verify_results, result.getFirstName(),
                    result.getLastName(), result.getIdentityCardNumber(), String.valueOf(result.isDocumentDataMatch())));
        } else {
            resultsView.setText(R.string.mb_example_cancelled);
        }
    }
}
