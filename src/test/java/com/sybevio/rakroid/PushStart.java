/*
 * Delivers a push as the test host would. deliver broadcasts a receive intent to the app's
 * receiver, runs the main looper so the receiver acts, then creates and starts the service the
 * receiver launched. start builds the extras from the push system property and prints the B4A
 * logs, any TelMap contents and any started activity.
 */
package com.sybevio.rakroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

/**
 * The host's part: a push, with the data of -Dpush="key=value;key=value", reaches the app's
 * receiver as the push service would deliver it; the service that the receiver starts runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStart {

    /** Delivers the push and runs the service that the receiver starts. */
    static ServiceController<firebasemessaging> deliver(Map<String, String> data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(FirebaseNotificationsService.ACTION_RECEIVE)
                .setClass(app, firebasemessaging.firebasemessaging_BR.class);
        data.forEach(push::putExtra);
        app.sendBroadcast(push);
        // The broadcast is handled on the main looper, so idling it lets the receiver run and
        // start the service before that intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The service is built from the intent the receiver started and gets create plus one start
        // command with start id 1.
        return Robolectric.buildService(firebasemessaging.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    @Test
    public void start() throws Exception {
        Map<String, String> data = new LinkedHashMap<>();
        for (String pair : System.getProperty("push", "").split(";"))
            if (pair.contains("="))
                data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        deliver(data);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            System.out.println("log: " + item.msg);
        File telMap = new File(RuntimeEnvironment.getApplication().getFilesDir(), "TelMap");
        System.out.println(telMap.exists() ? "TelMap:\n" + new String(Files.readAllBytes(telMap.toPath())) : "no TelMap saved");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println(started == null ? "no activity started" : "activity started: " + started.getAction() + " " + started.getDataString()
                + (started.getPackage() == null ? "" : " in " + started.getPackage()));
    }
}
