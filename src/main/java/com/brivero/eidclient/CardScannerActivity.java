/*
 * Reads the TC token URL, an optional PIN or CAN and data groups from the launching intent, binds
 * to the AusweisApp2 service (an external package or this app) in onStart and, once connected,
 * registers the callback and sends RunAuthCommand. The callback then drives the activity through
 * progressStepSuccess, progressStepError, enterPinOrCan and setOrAcceptAccessRights, which answer
 * the service through sendCommand using the session id the callback holds. NFC tags arriving
 * through foreground dispatch in onNewIntent go to the service with the same id. The activity
 * finishes with RESULT_OK plus timing data from Continue, RESULT_CANCELED from back, or a numeric
 * error code with message and description.
 */
package com.brivero.eidclient;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.brivero.eidclient.command.AcceptCommand;
import com.brivero.eidclient.command.CancelCommand;
import com.brivero.eidclient.command.IEIdClientCommand;
import com.brivero.eidclient.command.RunAuthCommand;
import com.brivero.eidclient.command.SetAccessRightsCommand;
import com.brivero.eidclient.command.SetCanCommand;
import com.brivero.eidclient.command.SetPinCommand;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardScannerActivity extends FragmentActivity
                                 implements EnterPinOrCanDialog.EnterPinOrCanDialogListener {

    private static final String COLOR_RED   = "#FFCC0000";
    private static final String COLOR_GREEN = "#FF669900";
    private static final String COLOR_GRAY  = "#AAAAAA";

    static final String EXTRA_TC_TOKEN_URL   = "EXTRA_TC_TOKEN_URL";
    static final String EXTRA_PIN            = "EXTRA_PIN";
    static final String EXTRA_CAN            = "EXTRA_CAN";
    static final String EXTRA_USE_EXTERNAL_SDK = "EXTRA_USE_EXTERNAL_SDK";
    static final String EXTRA_DATA_GROUPS    = "EXTRA_DATA_GROUPS";

    /**
     * Each value is also a view id name that progressStep resolves at runtime, so it must match a
     * CheckBox id in the layout.
     */
    static final String PROGRESS_STEP_NFC_AVAILABLE          = "cbNfcAvailable";
    static final String PROGRESS_STEP_RETRIEVE_CERTIFICATE   = "cbRetrieveCertificate";
    static final String PROGRESS_STEP_WAIT_DOCUMENT          = "cbWaitDocument";
    static final String PROGRESS_STEP_CHECK_SECRET           = "cbCheckSecret";
    static final String PROGRESS_STEP_READ_DOCUMENT          = "cbReadDocument";
    static final String PROGRESS_STEP_SEND_RESULT            = "cbSendResult";
    static final String PROGRESS_STEP_READY                  = "cbReady";

    private boolean useExternalSDK;
    private ProgressBar pbSpinner;
    private Button btnContinue;
    private String tcTokenURL;
    private String can, pin;
    private ArrayList<String> dataGroups;
    /**
     * Holds the name of the last command the service accepted; setOrAcceptAccessRights compares it
     * with "SET_ACCESS_RIGHTS" to choose between setting and accepting.
     */
    private String lastCommand = "";
    /**
     * These flags make sure a preset PIN or CAN is sent only once; a second prompt marks
     * CHECK_SECRET red instead of resending it.
     */
    private boolean pinSent = false;
    private boolean canSent = false;
    private IAusweisApp2Sdk ausweisApp2Sdk;
    private AusweisApp2SdkCallbackImpl ausweisApp2SdkCallbackImpl;
    private ForegroundNfcTagDispatcher foregroundNfcTagDispatcher;

    private JSONObject scanData;
    /**
     * Start times in milliseconds, used to work out the durations stored in scanData.
     */
    private long retrieveCertsStart = 0;
    private long readingDocStart = 0;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                ausweisApp2Sdk = IAusweisApp2Sdk.Stub.asInterface(service);

                // connectSdk returning false ends the activity with code 102 before any command is
                // sent.
                if (!ausweisApp2Sdk.connectSdk(ausweisApp2SdkCallbackImpl)) {
                    error(102, "Connection to eID client already established.");
                    return;
                }

                // Starting authentication is the first command; if the service refuses it, the
                // activity finishes with code 103.
                if (!sendCommand(new RunAuthCommand(tcTokenURL)))
                    error(103, "eID client disconnected.");

            } catch (RemoteException e) {
                error(101, "Connecting to eID client failed.", e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference makes sendCommand and onNewIntent do nothing until the
            // service reconnects.
            ausweisApp2Sdk = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts, views and strings are all looked up by name through getIdentifier rather than
        // by generated R constants.
        setContentView(getResources().getIdentifier(
                "activity_card_scanner", "layout", getPackageName()));

        tcTokenURL = getIntent().getStringExtra(EXTRA_TC_TOKEN_URL);
        can        = getIntent().getStringExtra(EXTRA_CAN);
        pin        = getIntent().getStringExtra(EXTRA_PIN);
        useExternalSDK        = getIntent().getBooleanExtra(EXTRA_USE_EXTERNAL_SDK, false);
        dataGroups = getIntent().getStringArrayListExtra(EXTRA_DATA_GROUPS);

        scanData = new JSONObject();

        ausweisApp2SdkCallbackImpl = new AusweisApp2SdkCallbackImpl(this, getApplicationContext());
        foregroundNfcTagDispatcher = new ForegroundNfcTagDispatcher(this);

        pbSpinner = findViewById(getResources().getIdentifier(
                "pbSpinner", "id", getPackageName()));
        btnContinue = findViewById(getResources().getIdentifier(
                "btnContinue", "id", getPackageName()));

        CheckBox cbCheckSecret = findViewById(getResources().getIdentifier(
                "cbCheckSecret", "id", getPackageName()));
        // The format argument is "CAN" when a CAN was supplied, otherwise "PIN".
        cbCheckSecret.setText(getString(getResources().getIdentifier(
                "scanning_card_activity.cb_check_secret", "string", getPackageName()),
                can != null ? "CAN" : "PIN"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending result requests are cancelled so their listeners don't touch this finished
        // activity.
        ausweisApp2SdkCallbackImpl.cancelAllHttpRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();

        pbSpinner.setVisibility(View.VISIBLE);
        resetProgressSteps();

        final String packageName = getApplicationContext().getPackageName();
        // With useExternalSDK the installed AusweisApp2 package hosts the service; otherwise this
        // app's own package must provide it.
        final String ausweisAppPkg = useExternalSDK ? "com.governikus.ausweisapp2" : packageName;

        Intent serviceBindIntent = new Intent("com.governikus.ausweisapp2.START_SERVICE");
        serviceBindIntent.setPackage(ausweisAppPkg);
        // Binding happens in onStart and unbinding in onStop, so each start binds again and resets
        // the steps first.
        bindService(serviceBindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(serviceConnection);
    }

    @Override
    protected void onPause() {
        super.onPause();
        foregroundNfcTagDispatcher.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        foregroundNfcTagDispatcher.enable();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        // Tags that arrive before the service is connected are dropped.
        if (tag != null && ausweisApp2Sdk != null) {
            try {
                ausweisApp2Sdk.updateNfcTag(ausweisApp2SdkCallbackImpl.getSessionId(), tag);
            } catch (RemoteException e) {
                error(105, "Updating NFC tag failed.", e.getMessage());
            }
        }
    }

    private void resetProgressSteps() {
        pbSpinner.setVisibility(View.VISIBLE);

        progressStep(PROGRESS_STEP_NFC_AVAILABLE, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_RETRIEVE_CERTIFICATE, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_WAIT_DOCUMENT, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_CHECK_SECRET, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_READ_DOCUMENT, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_SEND_RESULT, Color.parseColor(COLOR_GRAY));
        progressStep(PROGRESS_STEP_READY, Color.parseColor(COLOR_GRAY));

        // Clearing the flags lets a restarted run send the preset PIN or CAN again.
        canSent = pinSent = false;

        btnContinue.setEnabled(false);
    }

    protected void progressStepSuccess(String progressStep) {
        // track timings
        try {
            // NFC success starts the certificate timer and certificate success records the elapsed
            // time; WAIT_DOCUMENT starts the document timer and READY records it. For example, NFC
            // at 1000 ms and certificate at 3500 ms store "2500".
            switch (progressStep) {
                case PROGRESS_STEP_NFC_AVAILABLE:
                    retrieveCertsStart = System.currentTimeMillis();
                    break;
                case PROGRESS_STEP_RETRIEVE_CERTIFICATE:
                    scanData.put("retrieveCertsDuration",
                            String.valueOf(System.currentTimeMillis() - retrieveCertsStart));
                    break;
                case PROGRESS_STEP_WAIT_DOCUMENT:
                    readingDocStart = System.currentTimeMillis();
                    break;
                case PROGRESS_STEP_READY:
                    scanData.put("readingDocDuration",
                            String.valueOf(System.currentTimeMillis() - readingDocStart));
                    break;
            }
        } catch (JSONException e) {
            error(100, "Invalid JSON.", e.getMessage());
        }

        // update view
        runOnUiThread(() -> {
            // The callback calls this from outside the UI thread, so view work is posted here.
            progressStep(progressStep, Color.parseColor(COLOR_GREEN));

            // The spinner stops once the result is sent, and Continue is enabled only when READY
            // succeeds.
            if (PROGRESS_STEP_SEND_RESULT.equals(progressStep))
                pbSpinner.setVisibility(View.GONE);
            else if (PROGRESS_STEP_READY.equals(progressStep))
                btnContinue.setEnabled(true);
        });
    }

    protected void progressStepError(String progressStep) {
        runOnUiThread(() -> {
            progressStep(progressStep, Color.parseColor(COLOR_RED));
            btnContinue.setEnabled(false);
            // Only these four steps hide the spinner; red NFC, document or read steps leave it
            // running, while every error disables Continue.
            switch (progressStep) {
                case PROGRESS_STEP_RETRIEVE_CERTIFICATE:
                case PROGRESS_STEP_CHECK_SECRET:
                case PROGRESS_STEP_SEND_RESULT:
                case PROGRESS_STEP_READY:
                    pbSpinner.setVisibility(View.GONE);
                    break;
            }
        });
    }

    private void progressStep(String progressStep, int color) {
        // The step name doubles as the CheckBox id name.
        CheckBox cb = findViewById(getResources().getIdentifier(
                progressStep, "id", getPackageName()));
        cb.setTextColor(color);
        cb.setButtonTintList(ColorStateList.valueOf(color));
    }

    protected void enterPinOrCan(int retryCounter, boolean isPin) {
        // A supplied CAN takes precedence over a PIN; only when neither was supplied is the dialog
        // shown, and only the dialog uses retryCounter and isPin.
        if (can != null) {
            if (canSent)
                progressStepError(PROGRESS_STEP_CHECK_SECRET);
            else {
                sendCommand(new SetCanCommand(can));
                canSent = true;
            }
        } else if (pin != null) {
            if (pinSent)
                progressStepError(PROGRESS_STEP_CHECK_SECRET);
            else {
                sendCommand(new SetPinCommand(pin));
                pinSent = true;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_IS_PIN", isPin);
            bundle.putInt("ARG_RETRY_COUNTER", retryCounter);

            EnterPinOrCanDialog dialog = new EnterPinOrCanDialog();
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "EnterPinOrCanDialog");
        }
    }

    @Override
    public void onEnterPinOrCanDialogPositiveClick(String value, boolean isPin) {
        // The dialog reports which secret it asked for, so the matching command is sent.
        if (isPin)
            sendCommand(new SetPinCommand(value));
        else
            sendCommand(new SetCanCommand(value));
    }

    @Override
    public void onEnterPinOrCanDialogNegativeClick() {
        sendCommand(new CancelCommand());
    }

    protected void setOrAcceptAccessRights() {
        // With data groups, the first ACCESS_RIGHTS message sends them and the next one gets
        // Accept; with an empty list, Accept is sent at once.
        if (!dataGroups.isEmpty() && !lastCommand.equals("SET_ACCESS_RIGHTS"))
            sendCommand(new SetAccessRightsCommand(dataGroups));
        else
            sendCommand(new AcceptCommand());
    }

    protected void error(int resultCode, String message) {
        error(resultCode, message, null);
    }

    /**
     * The result code doubles as the activity result, so callers tell errors apart by code;
     * description may be null.
     */
    protected void error(int resultCode, String message, String description) {
        Intent data = new Intent();
        data.putExtra("message", message);
        data.putExtra("description", description);
        setResult(resultCode, data);
        finish();
    }

    public void onBtnContinueClick(View button) {
        Intent data = new Intent();
        // scanData holds only the two durations, stored as strings.
        data.putExtra("scanData", scanData.toString());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void cancelledByUser() {
        // Cancel is sent before finishing; if the service isn't connected, sendCommand just
        // returns false.
        sendCommand(new CancelCommand());
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    public void onBtnBackClick(View button) {
        cancelledByUser();
    }

    @Override
    public void onBackPressed() {
        cancelledByUser();
    }

    private boolean sendCommand(IEIdClientCommand command) {
        boolean success = false;

        // Not being connected returns false without reporting an error.
        if (ausweisApp2Sdk == null)
            return success;

        try {
            success = ausweisApp2Sdk.send(ausweisApp2SdkCallbackImpl.getSessionId(),
                                          command.getCommand());
            if (success)
                lastCommand = command.getName();
        } catch (RemoteException e) {
            error(106, "Sending command to eID client failed.", e.getMessage());
        }

        return success;
    }
}
