/*
 * Stand-in for the external eID client app, a host program that talks to the eID server and the ID card and is not
 * rebuilt here. A plain bound service in the app's own package that walks the JSON workflow the plug-in's callback
 * handles, against one simulated card whose PIN and CAN come from the system properties eid.pin and eid.can
 * (defaults 123456 and 654321). As an ID card's client does, it asks for the CAN (ENTER_CAN) after the second wrong
 * PIN; a right CAN is answered with ENTER_PIN for the last try, a wrong one with ENTER_CAN again. A SET_CAN sent while
 * a PIN is asked for is checked against the CAN and counts as a try.
 */
package com.governikus.ausweisapp2;

import android.app.Service;
import android.content.Intent;
import android.nfc.Tag;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Serves one client at a time. Every message to the client is posted to the main looper, never delivered from inside
 * {@code send}, since the client sends its next command while handling a message.
 */
public class StandInSdkService extends Service {
    /** Result URIs of the eCard API, as the AUTH result gives them. */
    private static final String MAJOR = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor";
    private static final String MINOR = "http://www.bsi.bund.de/ecard/api/1.1/resultminor";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAusweisApp2SdkCallback client;
    private String sessionId;
    private String tcTokenURL;
    private boolean waitingForCard, waitingForSecret, waitingForCan;
    private int retryCounter = 3;

    /** The simulated card's PIN. */
    public static String pin() {
        return System.getProperty("eid.pin", "123456");
    }

    /** The simulated card's CAN. */
    public static String can() {
        return System.getProperty("eid.can", "654321");
    }

    private final IAusweisApp2Sdk.Stub binder = new IAusweisApp2Sdk.Stub() {
        @Override
        public boolean connectSdk(IAusweisApp2SdkCallback callback) throws RemoteException {
            synchronized (StandInSdkService.this) {
                if (client != null && client.asBinder() != callback.asBinder())
                    return false;
                client = callback;
                sessionId = UUID.randomUUID().toString();
                callback.sessionIdGenerated(sessionId, true);
                return true;
            }
        }

        @Override
        public boolean send(String sessionId, String command) {
            synchronized (StandInSdkService.this) {
                try {
                    return client != null && sessionId != null && sessionId.equals(StandInSdkService.this.sessionId)
                            && handle(new JSONObject(command));
                } catch (JSONException e) {
                    return false;
                }
            }
        }

        @Override
        public boolean updateNfcTag(String sessionId, Tag tag) {
            synchronized (StandInSdkService.this) {
                if (client == null || tag == null || sessionId == null || !sessionId.equals(StandInSdkService.this.sessionId))
                    return false;
                try {
                    post(new JSONObject().put("msg", "READER").put("name", "NFC").put("attached", true).put("card", card()));
                    if (waitingForCard) {
                        waitingForCard = false;
                        waitingForSecret = true;
                        post(enter("ENTER_PIN"));
                    }
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public synchronized boolean onUnbind(Intent intent) {
        client = null;
        return false;
    }

    private boolean handle(JSONObject command) throws JSONException {
        switch (command.optString("cmd")) {
            case "RUN_AUTH":
                tcTokenURL = command.optString("tcTokenURL");
                post(new JSONObject().put("msg", "AUTH"));
                post(new JSONObject().put("msg", "ACCESS_RIGHTS"));
                return true;
            case "SET_ACCESS_RIGHTS":
                JSONArray chat = command.optJSONArray("chat");
                post(new JSONObject().put("msg", "ACCESS_RIGHTS")
                        .put("chat", new JSONObject().put("effective", chat == null ? new JSONArray() : chat)));
                return true;
            case "ACCEPT":
                waitingForCard = true;
                post(new JSONObject().put("msg", "READER").put("name", "NFC").put("attached", true));
                post(new JSONObject().put("msg", "INSERT_CARD"));
                return true;
            case "SET_PIN":
            case "SET_CAN":
                if (!waitingForSecret)
                    return false;
                boolean setCan = command.optString("cmd").equals("SET_CAN");
                if (waitingForCan) {
                    waitingForCan = !(setCan && can().equals(command.optString("value")));
                    post(enter(waitingForCan ? "ENTER_CAN" : "ENTER_PIN"));
                } else if ((setCan ? can() : pin()).equals(command.optString("value"))) {
                    waitingForSecret = false;
                    post(result(MAJOR + "#ok", null));
                } else if (--retryCounter == 1 && !setCan) {
                    waitingForCan = true;
                    post(enter("ENTER_CAN"));
                } else if (retryCounter > 0) {
                    post(enter("ENTER_PIN"));
                } else {
                    waitingForSecret = false;
                    post(result(MAJOR + "#error", null));
                }
                return true;
            case "CANCEL":
                waitingForCard = waitingForSecret = waitingForCan = false;
                post(result(MAJOR + "#error", MINOR + "/sal#cancellationByUser"));
                return true;
            default:
                return false;
        }
    }

    private JSONObject card() throws JSONException {
        return new JSONObject().put("retryCounter", retryCounter);
    }

    private JSONObject enter(String msg) throws JSONException {
        return new JSONObject().put("msg", msg).put("reader",
                new JSONObject().put("name", "NFC").put("attached", true).put("card", card()));
    }

    private JSONObject result(String major, String minor) throws JSONException {
        JSONObject result = new JSONObject().put("major", major);
        if (minor != null)
            result.put("minor", minor);
        return new JSONObject().put("msg", "AUTH").put("result", result).put("url", tcTokenURL);
    }

    private void post(JSONObject message) {
        final IAusweisApp2SdkCallback receiver = client;
        handler.post(() -> {
            try {
                receiver.receive(message.toString());
            } catch (RemoteException e) {
                // the client is gone; the message is dropped
            }
        });
    }
}
