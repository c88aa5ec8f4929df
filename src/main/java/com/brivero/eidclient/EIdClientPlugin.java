/*
 * Bridges a Cordova "scan" call to the card-scanner activity and sends its outcome back to
 * JavaScript. execute keeps the callback context and hands the options to scan. scan either opens
 * the store page of the external SDK, when that SDK is wanted but not installed, or starts
 * CardScannerActivity for a result. That result returns through onActivityResult under the request
 * code below and becomes a success or error reply on the stored callback.
 * onRestoreStateForActivityResult rebinds that callback if the activity was recreated meanwhile.
 */
package com.brivero.eidclient;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EIdClientPlugin extends CordovaPlugin {
    /**
     * Shared by execute and onActivityResult; each execute call replaces it, so only the latest
     * request gets the reply.
     */
    private CallbackContext callbackContext = null;
    /**
     * Tags the scanner launch so onActivityResult can tell its result apart; results with any
     * other request code are ignored.
     */
    private static final int REQ_CODE_CARD_SCANNER_ACTIVITY = Activity.RESULT_FIRST_USER;
    static final String EXTERNAL_SDK_NAME = "com.governikus.ausweisapp2";
    /**
     * Reported when the options or the scanner's scan data can't be parsed as JSON.
     */
    static final int ERR_CODE_INVALID_JSON = 100;
    static final int ERR_CODE_CLIENT_CONNECTION_FAILED = 101;
    static final int ERR_CODE_CLIENT_ALREADY_CONNECTED = 102;
    static final int ERR_CODE_CLIENT_DISCONNECTED = 103;
    static final int ERR_CODE_CLIENT_SESSION_INSECURE = 104;
    static final int ERR_CODE_UPDATING_NFC_TAG_FAILED = 105;
    static final int ERR_CODE_SENDING_COMMAND_FAILED = 106;
    static final int ERR_CODE_UNPARSEABLE_RESPONSE = 107;

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;
        if ("scan".equals(action)) {
            scan(data);
            return true;
        }

        // Any other action returns false, which Cordova treats as an unknown action.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQ_CODE_CARD_SCANNER_ACTIVITY:
                try {
                    // A cancelled scan is replied to as a success with success false, so only
                    // other result codes reach the error callback.
                    if (resultCode == Activity.RESULT_OK) {
                        JSONObject resObj = new JSONObject();
                        resObj.put("success", true);
                        // The scanData extra must hold JSON object text; if it doesn't parse, the
                        // catch below answers with error 100.
                        resObj.put("scanData", new JSONObject(intent.getStringExtra("scanData")));

                        this.callbackContext.success(resObj);
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        JSONObject resObj = new JSONObject();
                        resObj.put("success", false);

                        // Participant abort scan
                        this.callbackContext.success(resObj);
                    } else {
                        // Other result codes are passed through as the error code, with message
                        // and description read from the result intent's extras.
                        JSONObject resObj = new JSONObject();
                        resObj.put("code", resultCode);
                        resObj.put("message", intent.getStringExtra("message"));
                        resObj.put("description", intent.getStringExtra("description"));

                        this.callbackContext.error(resObj);
                    }
                } catch (JSONException e) {
                    String errMsg = "{ code: %s, message: \"Invalid JSON.\", description: \"%s\" }";
                    this.callbackContext.error(String.format(errMsg, ERR_CODE_INVALID_JSON, e.getMessage()));
                }

                break;
        }
    }

    @Override
    public void onRestoreStateForActivityResult(Bundle state, CallbackContext callbackContext) {
        // Cordova calls this when the activity was recreated while the scanner was open; taking
        // the new context lets onActivityResult still reply.
        this.callbackContext = callbackContext;
    }

    private void scan(JSONArray data) {
        String tcTokenURL,  can, pin;
        boolean useExternalSDK;
        ArrayList<String> dataGroups;

        try {
            // Options come as the first argument. tcTokenURL and useExternalSDK are required, so a
            // missing one throws and ends the call with error 100; dataGroups may be absent.
            JSONObject options = data.getJSONObject(0);

            tcTokenURL = options.getString("tcTokenURL");
            useExternalSDK = options.getBoolean("useExternalSDK");
            JSONArray dataGroupsJsonArr = options.optJSONArray("dataGroups");
            dataGroups = this.convertToStringList(dataGroupsJsonArr);
            // A CAN or PIN that is missing or null is taken as "", so an empty one means none was
            // supplied; it is passed on as null.
            can = options.isNull("can") ? "" : options.optString("can");
            pin = options.isNull("pin") ? "" : options.optString("pin");
        } catch (JSONException e) {
            String errMsg = "{ code: %s, message: \"Invalid JSON.\", description: \"%s\" }";
            this.callbackContext.error(String.format(errMsg, ERR_CODE_INVALID_JSON, e.getMessage()));
            return;
        }

        // The market: URI needs a store app to handle it, so the web store page is the fallback;
        // no scan is started on this path.
        if (useExternalSDK && !this.checkIfInstalledExternalSDK()) {
            try {
                this.cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + EXTERNAL_SDK_NAME)));
            } catch (ActivityNotFoundException anfe) {
                this.cordova.getActivity()
                        .startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + EXTERNAL_SDK_NAME)));
            }
        } else {
            // Makes Cordova route the activity result to this plugin's onActivityResult.
            this.cordova.setActivityResultCallback(this);
            Intent intent = new Intent(cordova.getActivity(), CardScannerActivity.class);
            intent.putExtra("EXTRA_TC_TOKEN_URL", tcTokenURL);
            intent.putExtra("EXTRA_CAN", can.isEmpty() ? null : can);
            intent.putExtra("EXTRA_PIN", pin.isEmpty() ? null : pin);
            intent.putExtra("EXTRA_USE_EXTERNAL_SDK", useExternalSDK);
            intent.putStringArrayListExtra("EXTRA_DATA_GROUPS", dataGroups);
            this.cordova.getActivity().startActivityForResult(intent, REQ_CODE_CARD_SCANNER_ACTIVITY);
        }
    }

    /**
     * Counts as installed when at least one service answers the SDK's start action inside its
     * package; MATCH_ALL, from API 23 on, asks the package manager not to filter the results.
     */
    private boolean checkIfInstalledExternalSDK() {
        Intent intent = new Intent("com.governikus.ausweisapp2.START_SERVICE");
        intent.setPackage(EXTERNAL_SDK_NAME);

        List<ResolveInfo> resInfos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resInfos = this.cordova.getContext().getPackageManager().queryIntentServices(intent, PackageManager.MATCH_ALL);
        } else {
            resInfos = this.cordova.getContext().getPackageManager().queryIntentServices(intent, 0);
        }

        return !(resInfos == null || resInfos.isEmpty());
    }

    /**
     * Always returns a list, empty for a null array; entries are taken in their string form and
     * empty ones dropped, so ["A", "", 3] gives ["A", "3"].
     */
    private ArrayList<String> convertToStringList(JSONArray jsonArr) {
        ArrayList<String> stringList = new ArrayList<>();

        if (jsonArr != null) {
            for (int i = 0; i < jsonArr.length(); i++) {
                String str = jsonArr.optString(i);
                if (str != null && str.length() > 0) {
                    stringList.add(str);
                }
            }
        }

        return stringList;
    }
}
