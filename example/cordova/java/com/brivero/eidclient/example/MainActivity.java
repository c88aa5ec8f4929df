/*
 * super.onCreate must run first, since Cordova sets up launchUrl and the web view there before the
 * page is loaded.
 */
package com.brivero.eidclient.example;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The example Cordova app's only activity: it loads the start page named in res/xml/config.xml, whose script calls the
 * eID plug-in through cordova.exec.
 */
public class MainActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
