/*
 * A one-button screen that reads a VIN and then a licence plate. A FieldByFieldBundle pairs each
 * parser with a title and a message string, and the button writes it into FieldByFieldUISettings
 * and starts their target activity for a result. onActivityResult loads the returned bundle back
 * into the same two parsers and shows both values, or shows the cancelled text.
 */
package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.microblink.entities.parsers.licenseplates.LicensePlatesParser;
import com.microblink.entities.parsers.vin.VinParser;
import com.microblink.library.R;
import com.microblink.uisettings.FieldByFieldBundle;
import com.microblink.uisettings.FieldByFieldElement;
import com.microblink.uisettings.FieldByFieldUISettings;

/**
 * Example app screen: scans a VIN and then a licence plate with the field-by-field screen and
 * shows what was read.
 */
public class FieldByFieldExampleActivity extends Activity {

    /**
     * Differs from the document examples' 2 and 3; results with any other request code are
     * ignored.
     */
    private static final int SCAN_REQUEST_CODE = 1;

    private VinParser vinParser;
    private LicensePlatesParser licensePlatesParser;
    private FieldByFieldBundle fieldByFieldBundle;
    private TextView resultsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_example_field_by_field);
        resultsView = findViewById(R.id.mbExampleResults);

        vinParser = new VinParser();
        licensePlatesParser = new LicensePlatesParser();
        // The elements keep this order: the VIN element first, then the plate. Each holds its
        // parser, so loadFromIntent fills these same parser instances.
        fieldByFieldBundle = new FieldByFieldBundle(
                new FieldByFieldElement(vinParser, R.string.mb_example_vin_title, R.string.mb_example_vin_message),
                new FieldByFieldElement(licensePlatesParser, R.string.mb_example_plate_title, R.string.mb_example_plate_message));

        findViewById(R.id.mbExampleScanButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanning();
            }
        });
    }

    private void startScanning() {
        FieldByFieldUISettings uiSettings = new FieldByFieldUISettings(fieldByFieldBundle);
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
            // the results come back into this screen's own parsers
            fieldByFieldBundle.loadFromIntent(data);
            // Both results are read after loading, and each parser's getResult supplies its value.
            resultsView.setText(getString(R.string.mb_example_results,
                    vinParser.getResult().getVin(), licensePlatesParser.getResult().getLicensePlateString()));
        } else {
            resultsView.setText(R.string.mb_example_cancelled);
        }
    }
}
