// Stand-in: the eID client app's SDK interface, written from its callers in com/brivero
// (no registry serves it). Debian's aidl turns it into Java at build time.
package com.governikus.ausweisapp2;

import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;
import android.nfc.Tag;

interface IAusweisApp2Sdk {
    boolean connectSdk(IAusweisApp2SdkCallback callback);
    boolean send(String sessionId, String command);
    boolean updateNfcTag(String sessionId, in Tag tag);
}
