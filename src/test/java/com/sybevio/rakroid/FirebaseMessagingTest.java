/*
 * Robolectric tests that send push extras through PushStart.deliver. They then check what the
 * firebasemessaging service leaves behind: its foreground notification, B4A-tagged log lines, a
 * TelMap file and any started activity. The service keeps state in statics such as _fm,
 * mostCurrent and processBA, so each test nulls processBA first and starts as a new process would.
 */
package com.sybevio.rakroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        firebasemessaging.processBA = null;
    }

    private static ServiceController<firebasemessaging> push(String... keysAndValues) {
        Map<String, String> data = new LinkedHashMap<>();
        // Arguments are read as key, value pairs in order. An odd count throws
        // ArrayIndexOutOfBoundsException at the missing value, and a repeated key keeps its last
        // value but its first position.
        for (int i = 0; i < keysAndValues.length; i += 2)
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        return PushStart.deliver(data);
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private Intent nextActivity() {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call, and null means none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushStartsServiceInForegroundAndLogsTheMessage() throws Exception {
        ServiceController<firebasemessaging> service = push("cons", "other", "titr", "Hi");
        ShadowService shadow = shadowOf(service.get());
        Field helper = firebasemessaging.class.getDeclaredField("_service");
        helper.setAccessible(true);
        Notification n = ((ServiceHelper) helper.get(service.get())).AutomaticForegroundNotification;
        assertEquals(app.getResources().getIdentifier("icon1", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()).getImportance());
        assertTrue(shadow.getLastForegroundNotificationId() != 0);
        // After handling, foreground mode has been stopped and its notification removed, so the
        // push leaves nothing on screen.
        assertTrue(shadow.isForegroundStopped() && shadow.getNotificationShouldRemoved());
        assertTrue(firebasemessaging._fm.IsInitialized());
        assertTrue(logs().contains("Message arrived"));
        String data = logs().stream().filter(l -> l.startsWith("Message data: ")).findFirst().get();
        assertTrue(data.contains("cons=other") && data.contains("titr=Hi"));
        // A cons value other than firebase neither saves TelMap nor opens an activity.
        assertFalse(new File(app.getFilesDir(), "TelMap").exists());
        assertNull(nextActivity());
        // A second start command with a null intent and start id 2 posts work to the main looper
        // instead of running it at once. idle() then drains it so nothing is left pending.
        service.get().onStartCommand(null, 0, 2);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyConsFirebaseSavesTelMapWhateverTheType() throws IOException {
        // Here cons is Firebase with a capital F, so even a pop with a valid target saves and
        // opens nothing: the cons match is case-sensitive.
        push("cons", "Firebase", "type", "pop", "pop_of", "link", "link", "https://a.example");
        assertFalse(new File(app.getFilesDir(), "TelMap").exists());
        assertNull(nextActivity());
        push("cons", "firebase", "type", "install", "ID", "7");
        Properties saved = new Properties();
        // TelMap is read back as a Properties file, and the equality requires exactly these three
        // keys, so every extra is stored whatever the type.
        try (FileReader in = new FileReader(new File(app.getFilesDir(), "TelMap"))) {
            saved.load(in);
        }
        assertEquals(Map.of("cons", "firebase", "type", "install", "ID", "7"), saved);
        assertNull(nextActivity());
    }

    @Test
    public void popOpensTheTargetThatPopOfNames() {
        // Each row gives pop_of, the link extra, the expected data URI of the ACTION_VIEW intent,
        // and the package it is limited to, or null for any handler. For example, usd with *123#
        // becomes tel:*123%23 because # is percent-encoded.
        String[][] cases = {
                {"telegram", "channel1", "tg://resolve/?domain=channel1", null},
                {"link", "https://a.example", "https://a.example", null},
                {"linkto", "https://b.example", "https://b.example", null},
                {"cafebazaar", "com.x", "bazaar://details?id=com.x", "com.farsitel.bazaar"},
                {"cafebazaarprofile", "dev1", "bazaar://collection?slug=by_author&aid=dev1", "com.farsitel.bazaar"},
                {"myket", "com.x", "myket://details?id=com.x", "ir.mservices.market"},
                {"instagram", "someone", "http://instagram.com/_u/someone", "com.instagram.android"},
                {"usd", "*123#", "tel:*123%23", null}};
        for (String[] c : cases) {
            // Type PoP in mixed case still opens the target, so the type match ignores case,
            // unlike the cons match.
            push("cons", "firebase", "type", "PoP", "pop_of", c[0], "link", c[1]);
            Intent opened = nextActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(c[2], opened.getDataString());
            assertEquals(c[3], opened.getPackage());
        }
        // An unknown pop_of, or a type other than pop, opens nothing; the single assertNull covers
        // both pushes.
        push("cons", "firebase", "type", "pop", "pop_of", "other", "link", "https://a.example");
        push("cons", "firebase", "type", "dialog", "pop_of", "link", "link", "https://a.example");
        assertNull(nextActivity());
    }

    @Test
    public void exceptionWhileHandlingIsStoredLoggedAndSwallowed() {
        // A directory named TelMap makes the file write fail, which forces an IOException while
        // the push is handled.
        new File(app.getFilesDir(), "TelMap").mkdirs();
        ServiceController<firebasemessaging> service = push("cons", "firebase", "type", "pop");
        Exception e = firebasemessaging.processBA.lastException;
        assertTrue(e instanceof IOException);
        assertTrue(logs().contains(e.toString()));
        assertSame(service.get(), firebasemessaging.mostCurrent);
    }

    @Test
    public void subscribeToTopicsSubscribesGeneralAndSybevio() throws Exception {
        push("cons", "other");
        firebasemessaging._subscribetotopics();
        // Topics are compared as an ordered list, so the two subscriptions must happen in this
        // order.
        assertEquals(List.of("general", "sybevio"), new ArrayList<>(firebasemessaging._fm.getObject().topics));
    }

    @Test
    public void destroyClearsTheServiceAndPausesTheProcess() {
        push("cons", "other").destroy();
        assertNull(firebasemessaging.mostCurrent);
        assertNull(firebasemessaging.processBA.service);
        assertTrue(logs().contains("** Service (firebasemessaging) Destroy **"));
        int count = logs().size();
        // A receive intent handled after destroy adds no log line, so a message arriving while the
        // service is gone is dropped.
        firebasemessaging._fm.HandleIntent(new Intent(FirebaseNotificationsService.ACTION_RECEIVE).putExtra("cons", "x"));
        assertEquals(count, logs().size());
    }
}
