/*
 * Receives JSON messages from the AusweisApp2 SDK service and turns each message type into
 * progress-step colours, PIN or CAN prompts, access-rights commands or an error result on
 * CardScannerActivity. sessionIdGenerated stores the session id, and the activity reads it through
 * getSessionId for every command and NFC tag update, so anything sent before it arrives carries a
 * null id. An AUTH message that carries a url makes callResultUrl send a GET to that url with
 * ResultMajor and ResultMinor appended, and the reply decides the last two steps. Those requests
 * are tagged so cancelAllHttpRequest can drop them when the activity is destroyed.
 */
package com.brivero.eidclient;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback class for AusweisApp2Sdk that receives messages from the eID client
 * and forwards them to CardScannerActivity.
 */
public class AusweisApp2SdkCallbackImpl extends IAusweisApp2SdkCallback.Stub {

    /**
     * Every request this class queues carries this tag, so cancelAll removes only these requests.
     */
    private static final String HTTP_REQUEST_TAG =
            "HTTP_REQUEST_TAG_AusweisApp2SdkCallbackImpl";

    /**
     * Receives all UI updates and results; its progressStepSuccess and progressStepError post
     * their view changes with runOnUiThread.
     */
    private CardScannerActivity cardScannerActivity;
    private RequestQueue requestQueue;
    /**
     * Null until sessionIdGenerated runs.
     */
    private String sessionId;

    AusweisApp2SdkCallbackImpl(CardScannerActivity cardScannerActivity, Context applicationContext) {
        this.cardScannerActivity = cardScannerActivity;
        // The queue is used only by callResultUrl.
        this.requestQueue = Volley.newRequestQueue(applicationContext);
    }

    String getSessionId() {
        return sessionId;
    }

    @Override
    public void sessionIdGenerated(String sessionId, boolean isSecureRuntime)
            throws RemoteException {

        // An insecure runtime finishes the activity with code 104, but the id is still stored
        // below.
        if (!isSecureRuntime)
            cardScannerActivity.error(104, "eID client session is insecure!");
        this.sessionId = sessionId;
    }

    @Override
    public void receive(String msg) throws RemoteException {

        try {

            JSONObject msgJson = new JSONObject(msg);

            // getString throws JSONException when "msg" is missing, which lands in the catch with
            // code 107.
            switch (msgJson.getString("msg")) {

                case "READER":
                    // optString returns "" rather than null for a missing name, so that case fails
                    // the equals("NFC") test.
                    String name = msgJson.optString("name");
                    boolean attached = msgJson.optBoolean("attached", false);
                    if (!attached || name == null || !name.equals("NFC")) {
                        cardScannerActivity.progressStepError(
                                CardScannerActivity.PROGRESS_STEP_NFC_AVAILABLE);
                    }
                    // This runs only for an attached NFC reader, so the NFC step stays red after the
                    // error branch above; with a "card" object present, waiting for the document
                    // is marked done instead.
                    else if (msgJson.optJSONObject("card") == null)
                        cardScannerActivity.progressStepSuccess(
                                CardScannerActivity.PROGRESS_STEP_NFC_AVAILABLE);
                    else
                        cardScannerActivity.progressStepSuccess(
                                CardScannerActivity.PROGRESS_STEP_WAIT_DOCUMENT);
                    break;

                case "AUTH":
                    // An AUTH error marks certificate retrieval red, which also hides the spinner.
                    if (msgJson.has("error")) {
                        cardScannerActivity.progressStepError(
                                CardScannerActivity.PROGRESS_STEP_RETRIEVE_CERTIFICATE);
                    } else if (msgJson.has("result")) {
                        JSONObject msgJsonResult = msgJson.getJSONObject("result");
                        // A result with a url is the finished authentication; a result without one
                        // is treated as a certificate failure.
                        if (msgJson.has("url")) {
                            String major = msgJsonResult.optString("major");
                            cardScannerActivity.progressStepSuccess(
                                    CardScannerActivity.PROGRESS_STEP_CHECK_SECRET);
                            // A major value containing "#ok" turns READ_DOCUMENT green; any other
                            // value, including "", turns it red.
                            if (major != null && major.contains("#ok"))
                                cardScannerActivity.progressStepSuccess(
                                        CardScannerActivity.PROGRESS_STEP_READ_DOCUMENT);
                            else
                                cardScannerActivity.progressStepError(
                                        CardScannerActivity.PROGRESS_STEP_READ_DOCUMENT);
                            // The url is called whether or not reading succeeded, because the same
                            // major value travels in the query so the server learns the outcome.
                            callResultUrl(
                                    msgJson.getString("url"),
                                    msgJsonResult.optString("major"),
                                    msgJsonResult.optString("minor"),
                                    msgJsonResult.optString("message"),
                                    msgJsonResult.optString("description"));
                        } else {
                            cardScannerActivity.progressStepError(
                                    CardScannerActivity.PROGRESS_STEP_RETRIEVE_CERTIFICATE);
                        }
                    }
                    break;

                case "ACCESS_RIGHTS":
                    // With no error, the activity either sends the data groups or accepts them,
                    // depending on its last command.
                    if (msgJson.has("error"))
                        cardScannerActivity.progressStepError(
                                CardScannerActivity.PROGRESS_STEP_RETRIEVE_CERTIFICATE);
                    else
                        cardScannerActivity.setOrAcceptAccessRights();
                    break;

                case "ENTER_PIN": {
                    // Stays 0 when reader, card or retryCounter is absent; getInt throws
                    // JSONException for a non-numeric value.
                    int retryCounter = 0;
                    if (msgJson.has("reader")) {
                        JSONObject msgJsonReader = msgJson.getJSONObject("reader");
                        if (msgJsonReader.has("card")) {
                            JSONObject msgJsonCard = msgJsonReader.getJSONObject("card");
                            if (msgJsonCard.has("retryCounter"))
                                retryCounter = msgJsonCard.getInt("retryCounter");
                        }
                    }
                    // true selects the PIN path in enterPinOrCan.
                    cardScannerActivity.enterPinOrCan(retryCounter, true);
                    break;
                }

                case "ENTER_CAN": {
                    int retryCounter = 0;
                    if (msgJson.has("reader")) {
                        JSONObject msgJsonReader = msgJson.getJSONObject("reader");
                        if (msgJsonReader.has("card")) {
                            JSONObject msgJsonCard = msgJsonReader.getJSONObject("card");
                            if (msgJsonCard.has("retryCounter"))
                                retryCounter = msgJsonCard.getInt("retryCounter");
                        }
                    }
                    // false selects the CAN path, so the dialog asks for a CAN.
                    cardScannerActivity.enterPinOrCan(retryCounter, false);
                    break;
                }

                case "INSERT_CARD":
                    // Marking this step green also records retrieveCertsDuration in the activity.
                    cardScannerActivity.progressStepSuccess(
                            CardScannerActivity.PROGRESS_STEP_RETRIEVE_CERTIFICATE);
                    break;

                default:
                    // Any other message name ends the activity with code 999 and the raw JSON as
                    // the description.
                    cardScannerActivity.error(
                            999,
                            "Unexpected message with name: " + msgJson.getString("msg"),
                            "Received JSON: " + msg);
            }

        } catch (JSONException e) {
            // Parse failures at any level, including nested getJSONObject or getInt calls, end the
            // activity with code 107.
            cardScannerActivity.error(107, "Unparseable JSON received.", e.getMessage());
        }
    }

    /**
     * Disconnection is ignored here; the activity clears its SDK reference in
     * onServiceDisconnected.
     */
    @Override
    public void sdkDisconnected() throws RemoteException {

    }

    private void callResultUrl(String url,
                               String major,
                               String minor,
                               String message,
                               String description) {

        // Missing fields arrive as "" from optString, so a missing minor still adds an empty
        // ResultMinor parameter.
        Uri redirectUri = Uri
                .parse(url)
                .buildUpon()
                .appendQueryParameter("ResultMajor", major)
                .appendQueryParameter("ResultMinor", minor)
                .build();

        StringRequest request = new StringRequest(
                Request.Method.GET,
                redirectUri.toString(),
                response -> {
                    // Any successful reply marks the result as sent; READY then repeats the "#ok"
                    // test, so a failed read ends with SEND_RESULT green and READY red.
                    cardScannerActivity.progressStepSuccess(
                            CardScannerActivity.PROGRESS_STEP_SEND_RESULT);
                    if (major != null && major.contains("#ok"))
                        cardScannerActivity.progressStepSuccess(
                                CardScannerActivity.PROGRESS_STEP_READY);
                    else
                        cardScannerActivity.progressStepError(
                                CardScannerActivity.PROGRESS_STEP_READY);
                },
                error -> cardScannerActivity.progressStepError(
                        CardScannerActivity.PROGRESS_STEP_SEND_RESULT));

        // The tag lets onDestroy cancel this request if it is still pending.
        request.setTag(HTTP_REQUEST_TAG);

        requestQueue.add(request);
    }

    protected void cancelAllHttpRequest() {
        // Cancelled requests deliver neither listener, so no view updates reach a destroyed
        // activity.
        requestQueue.cancelAll(HTTP_REQUEST_TAG);
    }
}
