/*
 * Drives the example Cordova app inside Robolectric the way its page and a user would. The
 * constructor makes binding to StandInSdkService's component yield the given binder, then sets up
 * MainActivity. exec sends a plug-in call through the PluginManager and, when that call starts
 * CardScannerActivity for a result, builds that screen from the same intent. The card, dialog and
 * button helpers then act on that screen, returnResult passes its result back to the host, and
 * toJavaScript reads what the native side queued for the page. Every action ends by idling the
 * main looper so that posted work has run before the caller checks anything.
 */
package com.brivero.eidclient.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.IBinder;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivero.eidclient.CardScannerActivity;
import com.governikus.ausweisapp2.StandInSdkService;
import com.sun.net.httpserver.HttpServer;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The example app under Robolectric, driven as its page and its user would drive it: the page's cordova.exec reaching
 * the app's PluginManager.exec, the scanner screen the plug-in opens, a card presented by an NFC tag intent, the PIN
 * typed into the dialog, and the screen's result handed back to the app. Used by ExampleRun and the tests.
 */
public class ExampleApp {
    /** The plug-in's service name in res/xml/config.xml. */
    public static final String SERVICE = "EIdClient";
    /**
     * Matches one queued callbackFromNative call: group 1 is the success flag and group 2 the
     * argument array. DOTALL lets an array span lines, and the lazy .*? stops at the first
     * "],true);" or "],false);" ending. For example,
     * cordova.callbackFromNative('EIdClient1',true,1,["ok"],false); gives "true" and ["ok"].
     */
    private static final Pattern CALLBACK = Pattern.compile(
            "cordova\\.callbackFromNative\\('[^']*',(true|false),\\d+,(\\[.*?\\]),(?:true|false)\\);", Pattern.DOTALL);

    public final ActivityController<MainActivity> host;
    private CordovaWebView appView;
    private NativeToJsMessageQueue toJs;
    /**
     * The for-result request recorded by the last exec; returnResult answers it, so it must follow
     * an exec that started the scanner.
     */
    private ShadowActivity.IntentForResult started;
    /**
     * Shared by exec and recreate, so every call gets a fresh id such as EIdClient1, then
     * CoreAndroid2.
     */
    private int callbackId;
    /** The scanner screen, once the plug-in has started it. */
    public ActivityController<CardScannerActivity> scanner;
    /** Whether the last message to JavaScript went to the success callback, its arguments and the first of them. */
    public boolean jsSuccess;
    public JSONArray jsArgs;
    public Object jsResult;

    /**
     * Starts the app with {@code eidClient} as the service that binding the eID client's action gives.
     */
    public ExampleApp(IBinder eidClient) {
        Application app = RuntimeEnvironment.getApplication();
        // From now on, any bindService to StandInSdkService's component connects to eidClient.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StandInSdkService.class), eidClient);
        // setup runs create, start, postCreate, resume and visible, so appView exists before
        // startPage reads it.
        host = Robolectric.buildActivity(MainActivity.class).setup();
        startPage();
    }

    /** The app recreated by the system while the scanner screen is in front, its page started again. */
    public void recreate() {
        // recreate makes a new activity with a new web view and queue, so the cached fields must
        // be read again.
        host.recreate();
        startPage();
        // cordova.js at start: the channel app events (such as a result that comes after a restart) arrive through
        appView.getPluginManager().exec("CoreAndroid", "messageChannel", "CoreAndroid" + ++callbackId, "[]");
    }

    private void startPage() {
        // Both fields are read by reflection and belong to the current activity instance.
        appView = ReflectionHelpers.getField(host.get(), "appView");
        toJs = ReflectionHelpers.getField(appView, "nativeToJsMessageQueue");
        // what cordova.js asks for at start: messages wait in the queue until the page fetches them
        toJs.setBridgeMode(0);
    }

    /** The stand-in eID client service, bound. */
    public static IBinder standIn() {
        return Robolectric.setupService(StandInSdkService.class).onBind(new Intent());
    }

    /** cordova.exec(success, error, SERVICE, action, args); the scanner screen comes up if the plug-in starts it. */
    public void exec(String action, String args) {
        appView.getPluginManager().exec(SERVICE, action, SERVICE + ++callbackId, args);
        // This is null when the action started no activity; scanner is not cleared then and keeps
        // any earlier screen.
        started = shadowOf(host.get()).getNextStartedActivityForResult();
        // The component check guards against implicit intents, whose getComponent is null.
        if (started != null && started.intent.getComponent() != null
                && started.intent.getComponent().getClassName().equals(CardScannerActivity.class.getName()))
            scanner = Robolectric.buildActivity(CardScannerActivity.class, started.intent).setup();
        // Lets what the plug-in or the new screen posted to the main looper run before the caller
        // looks.
        idle();
    }

    /** The script the app has for the page since last asked (null when none), its last callback parsed. */
    public String toJavaScript() throws JSONException {
        // Drains the queue. When it returns null, the matcher is skipped and the js fields keep
        // their earlier values.
        String js = toJs.popAndEncodeAsJs();
        Matcher m = js == null ? null : CALLBACK.matcher(js);
        // Loops over every callback in the script so the fields end up describing the last one. An
        // empty argument array would make get(0) throw JSONException.
        while (m != null && m.find()) {
            jsSuccess = Boolean.parseBoolean(m.group(1));
            jsArgs = new JSONArray(m.group(2));
            jsResult = jsArgs.get(0);
        }
        return js;
    }

    /** Runs what is due on the main looper. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, for up to 10 s (the result URL is called on Volley's threads). */
    public boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // done is tested before the deadline, and the looper is idled every 10 ms so work posted
        // back from other threads runs. After 10 s it returns false rather than throwing.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end)
                return false;
            idle();
        }
        return true;
    }

    /** A card held to the reader: the tag intent that foreground dispatch gives the screen. */
    public void presentCard() {
        // Delivered through onNewIntent, as foreground dispatch would to a screen already in
        // front.
        scanner.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()));
        idle();
    }

    /** The PIN or CAN dialog, if one shows. */
    public AlertDialog pinDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog can return a dialog that was already dismissed, so isShowing
        // decides.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The retry message of a PIN/CAN dialog. */
    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(id("tvEnterPinOrCanMessage"))).getText().toString();
    }

    /** Types {@code value} into the showing dialog and presses OK, if OK is enabled then; tells whether it was. */
    public boolean enterPin(String value) {
        // Precondition: a dialog is showing; otherwise dialog is null and the next line throws
        // NullPointerException.
        AlertDialog dialog = pinDialog();
        ((EditText) dialog.findViewById(id("etPinOrCan"))).setText(value);
        // Read after setText, so the enabled state reflects the dialog's own check of this value.
        if (!dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled())
            return false;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return true;
    }

    /** A progress step's colour: "gray", "green" or "red". */
    public String step(String name) {
        int color = ((CheckBox) scanner.get().findViewById(id(name))).getCurrentTextColor();
        // Compares exact ARGB ints. Any other colour, including the default text colour, reads as
        // gray.
        return color == Color.parseColor("#FF669900") ? "green" : color == Color.parseColor("#FFCC0000") ? "red" : "gray";
    }

    /** Clicks a button of the screen by its id name (btnContinue, btnBack). */
    public void click(String name) {
        scanner.get().findViewById(id(name)).performClick();
        idle();
    }

    /** Once the screen has finished: its result handed back to the app, as Android does, and the screen destroyed. */
    public void returnResult() {
        ShadowActivity screen = shadowOf(scanner.get());
        // Replays the screen's result code and data to the host against the intent that started
        // it, as Android does once the screen finishes.
        shadowOf(host.get()).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
        // Completes the screen's lifecycle so it no longer sits on the looper.
        scanner.pause().stop().destroy();
        idle();
    }

    /** A local HTTP server for result URLs, answering {@code status} and keeping each request's path and query. */
    public static HttpServer resultServer(int status, List<String> requests) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back. Backlog 0 asks for the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Content length 2 matches the two bytes of "OK" written below; requests from several
            // threads are added to the given list.
            exchange.sendResponseHeaders(status, 2);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("OK".getBytes());
            }
        });
        server.start();
        return server;
    }

    /** The base URL of a server made by resultServer. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A view id of the app by its name. */
    public static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then finds no view.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
