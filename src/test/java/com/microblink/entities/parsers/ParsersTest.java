/*
 * Each test writes result fields straight into a parser's native result through
 * NativeEngine.setResult on the handle from getNativeContext, then reads them back through the
 * Java getters. Because the next read after a write already shows the new value, the getters read
 * the native context when called and keep no copy. Clones, consumed results and parcelled copies
 * are all checked against later writes to the original, so a shared handle would show up as a
 * changed value.
 */
package com.microblink.entities.parsers;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.parsers.licenseplates.LicensePlatesParser;
import com.microblink.entities.parsers.vin.VinParser;

import nativestub.NativeEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parsers' job on the native stand-in: a result read as recognition gives it, cloned, consumed, cleared and
 * parcelled; then the rules of the parser base.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Writes the value and rebuilds it through the given creator. setDataPosition(0) rewinds the
     * parcel so the creator reads from the first byte. The finally block recycles the parcel even
     * when reading throws.
     */
    private static <T extends Parcelable> T parcelled(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void vinParserResultIsReadClonedConsumedClearedAndParcelled() {
        VinParser parser = new VinParser();
        assertEquals("", parser.getResult().getVin());
        // The key "vin" is the field that getVin and toString read, so toString of a VIN result is
        // the VIN text alone.
        NativeEngine.setResult(parser.getResult().getNativeContext(), "vin", "1M8GDM9AXKP042788");
        assertEquals("1M8GDM9AXKP042788", parser.getResult().toString());

        // The clone is taken before the second write, so it still holding the first VIN proves the
        // clone has its own native state and does not share the handle.
        VinParser.Result copy = parser.getResult().clone();
        NativeEngine.setResult(parser.getResult().getNativeContext(), "vin", "WDB1240221A123456");
        assertEquals("1M8GDM9AXKP042788", copy.getVin());

        // Parcelling the whole parser carries its current result, which by now is the second VIN.
        assertEquals("WDB1240221A123456", parcelled(parser, VinParser.CREATOR).getResult().getVin());
        assertEquals("1M8GDM9AXKP042788", parcelled(copy, VinParser.Result.CREATOR).getVin());

        VinParser other = new VinParser();
        other.consumeResultFrom(parser);
        assertEquals("WDB1240221A123456", other.getResult().getVin());
        // A later consumeResult overwrites what consumeResultFrom brought in, so the last call
        // wins. clearResult then empties only other, and parser keeps its second VIN.
        other.consumeResult(copy);
        assertEquals("1M8GDM9AXKP042788", other.getResult().getVin());
        other.clearResult();
        assertEquals("", other.getResult().getVin());
        assertEquals("WDB1240221A123456", parser.getResult().getVin());
    }

    @Test
    public void licensePlatesParserResultIsReadClonedConsumedClearedAndParcelled() {
        LicensePlatesParser parser = new LicensePlatesParser();
        NativeEngine.setResult(parser.getResult().getNativeContext(), "licensePlateString", "ZG 1234-AB");
        assertEquals("ZG 1234-AB", parser.getResult().getLicensePlateString());

        LicensePlatesParser.Result copy = parser.getResult().clone();
        NativeEngine.setResult(parser.getResult().getNativeContext(), "licensePlateString", "B MW 42");
        assertEquals("ZG 1234-AB", copy.toString());

        assertEquals("B MW 42", parcelled(parser, LicensePlatesParser.CREATOR).getResult().toString());
        assertEquals("ZG 1234-AB", parcelled(copy, LicensePlatesParser.Result.CREATOR).toString());

        LicensePlatesParser other = new LicensePlatesParser();
        other.consumeResult(copy);
        assertEquals("ZG 1234-AB", other.getResult().toString());
        other.consumeResultFrom(parser);
        assertEquals("B MW 42", other.getResult().toString());
        other.clearResult();
        assertEquals("", other.getResult().toString());
    }

    @Test
    public void cloneStartsEmptyAndConsumingFromItselfOrClearingActsOnItsOwnResultOnly() {
        VinParser parser = new VinParser();
        NativeEngine.setResult(parser.getResult().getNativeContext(), "vin", "1M8GDM9AXKP042788");

        // A parser clone copies the parser but starts with an empty result, so the VIN written on
        // the original is absent here.
        VinParser clone = parser.clone();
        assertEquals("", clone.getResult().getVin());
        NativeEngine.setResult(clone.getResult().getNativeContext(), "vin", "WDB1240221A123456");
        NativeEngine.setResult(clone.getResult().getNativeContext(), "resultState", VinParser.Result.State.Valid);
        assertEquals("1M8GDM9AXKP042788", parser.getResult().getVin());
        // The Valid state written on the clone does not reach the original, which never had a
        // state written and so stays Empty.
        assertEquals(VinParser.Result.State.Empty, parser.getResult().getResultState());

        // Consuming from itself, or from its own result, must keep the value. An implementation
        // that cleared first and then copied would lose the VIN here.
        parser.consumeResultFrom(parser);
        parser.consumeResult(parser.getResult());
        assertEquals("1M8GDM9AXKP042788", parser.getResult().getVin());

        assertEquals(VinParser.Result.State.Valid, clone.getResult().getResultState());
        clone.clearResult();
        assertEquals("", clone.getResult().getVin());
        assertEquals(VinParser.Result.State.Empty, clone.getResult().getResultState());
        assertEquals("1M8GDM9AXKP042788", parser.getResult().getVin());
    }
}
