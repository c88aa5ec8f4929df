/*
 * Stands in for the eID client's binder in the plug-in tests. A test hands it to ExampleApp and
 * reads commands and tag afterwards to see what the plug-in sent. It plays the client's messages
 * back through callback.
 */
package com.brivero.eidclient;

import android.nfc.Tag;
import android.os.RemoteException;

import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An eID client for tests: connects with the given secure flag and session "S1", accepts and keeps every command and
 * tag, and sends nothing by itself; a test sends its messages through {@link #callback}.
 */
class ScriptedEidClient extends IAusweisApp2Sdk.Stub {
    private final boolean secure;
    /**
     * Stays null until the plug-in calls connectSdk, so a test may only use it after exec has
     * connected.
     */
    IAusweisApp2SdkCallback callback;
    final List<String> commands = new ArrayList<>();
    Tag tag;

    ScriptedEidClient(boolean secure) {
        this.secure = secure;
    }

    @Override
    public boolean connectSdk(IAusweisApp2SdkCallback callback) throws RemoteException {
        this.callback = callback;
        callback.sessionIdGenerated("S1", secure);
        return true;
    }

    @Override
    public boolean send(String sessionId, String command) {
        // Kept as session id, a space, then the command, which is the form the tests compare
        // against.
        commands.add(sessionId + " " + command);
        return true;
    }

    @Override
    public boolean updateNfcTag(String sessionId, Tag tag) {
        // The tag is kept only for session S1; any other session clears it to null.
        this.tag = sessionId.equals("S1") ? tag : null;
        return true;
    }
}
