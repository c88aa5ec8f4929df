// Stand-in: the eID client app's callback interface, written from its callers in com/brivero
// (no registry serves it). Debian's aidl turns it into Java at build time.
package com.governikus.ausweisapp2;

interface IAusweisApp2SdkCallback {
    void sessionIdGenerated(String sessionId, boolean isSecureRuntime);
    void receive(String msg);
    void sdkDisconnected();
}
