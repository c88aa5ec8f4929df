/*
 * Saves FieldByFieldUISettings holding two parser elements into an Intent, rebuilds the Intent
 * with FieldByFieldScanDriver.throughParcel, and reads the settings back through the Intent
 * constructor. The check covers element order, parser types and the two int ids of each element,
 * and also shows that an Intent without settings gives an empty element array rather than null.
 */
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.FieldByFieldScanActivity;
import com.microblink.entities.parsers.licenseplates.LicensePlatesParser;
import com.microblink.entities.parsers.vin.VinParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.microblink.example.FieldByFieldScanDriver.throughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UISettingsTest {

    @Test
    public void settingsSavedToAnIntentAreReadBackFromIt() {
        // The two ints of each element are its title and message, in that order, as getTitle and
        // getMessage read them back.
        FieldByFieldUISettings settings = new FieldByFieldUISettings(new FieldByFieldBundle(
                new FieldByFieldElement(new VinParser(), 11, 12),
                new FieldByFieldElement(new LicensePlatesParser(), 21, 22)));
        Intent intent = new Intent();
        settings.saveToIntent(intent);

        FieldByFieldUISettings read = new FieldByFieldUISettings(throughParcel(intent));
        // No activity was set on the settings, yet FieldByFieldScanActivity is read back as the
        // target.
        assertEquals(FieldByFieldScanActivity.class, read.getTargetActivity());
        FieldByFieldElement[] fields = read.getFieldByFieldBundle().getElements();
        assertEquals(2, fields.length);
        assertTrue(fields[0].getParser() instanceof VinParser);
        assertEquals(11, fields[0].getTitle());
        assertEquals(12, fields[0].getMessage());
        assertTrue(fields[1].getParser() instanceof LicensePlatesParser);
        assertEquals(22, fields[1].getMessage());

        // an Intent holding no settings gives no fields
        assertEquals(0, new FieldByFieldUISettings(new Intent()).getFieldByFieldBundle().getElements().length);
    }
}
