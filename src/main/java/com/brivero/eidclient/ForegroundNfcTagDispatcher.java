package com.brivero.eidclient;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;

/**
 * This class provides a simple interface to dispatch IsoDep NFC tags to the given activity while it is in the
 * foreground. The pending intent carries {@code FLAG_ACTIVITY_SINGLE_TOP}, so the tag is delivered through
 * {@link Activity#onNewIntent(Intent)} of the running activity.
 */

public class ForegroundNfcTagDispatcher
{
    private final NfcAdapter mAdapter;

    private final IntentFilter[] mFilters;
    private final String[][] mTechLists;
    private final PendingIntent mPendingIntent;
    private final Activity mActivity;

    public ForegroundNfcTagDispatcher(Activity activity)
    {
        mActivity = activity;
        // This is null on devices without NFC, and then enable and disable do nothing.
        mAdapter = NfcAdapter.getDefaultAdapter(mActivity);
        mPendingIntent = PendingIntent.getActivity(
                mActivity,
                0,
                new Intent(mActivity, mActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);

        mFilters = new IntentFilter[] {
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        };
        // Only tags supporting IsoDep are dispatched.
        mTechLists = new String[][] {new String[] {IsoDep.class.getName()}};

    }

    /**
     * Call while the activity is resumed, since foreground dispatch requires a resumed activity.
     */
    void enable()
    {
        if (null != mAdapter)
        {
            mAdapter.enableForegroundDispatch(mActivity,
                                              mPendingIntent,
                                              mFilters,
                                              mTechLists);
        }
    }

    /**
     * Call before the activity pauses, paired with each enable.
     */
    void disable()
    {
        if (null != mAdapter)
        {
            mAdapter.disableForegroundDispatch(mActivity);
        }
    }
}
