// Replacement for the B4A runtime's Common keywords (not served by any registry), doing the work
// with the Android API.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.TimeZone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static float Density = 1;
    public static final boolean True = true, False = false;
    public static final Object Null = null;

    public static void LogImpl(String line, String text, int color) {
        Log.i("B4A", text);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and numbers are not changed; B4A formats a number by the format
        // (as in $1.2{x}$) and otherwise writes 5.0 as "5", while this gives "5.0".
        return String.valueOf(value);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    /** Starts the activity of the intent, in a new task when the caller is no activity. */
    public static void StartActivity(BA ba, Object intent) {
        Intent i = (Intent) intent;
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    /** Resumes the sub on the main looper after the given milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).heightPixels * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues v = new LayoutValues();
        v.Width = metrics(ba).widthPixels;
        v.Height = metrics(ba).heightPixels;
        v.Scale = metrics(ba).density;
        return v;
    }

    public static double Ceil(double d) {
        return Math.ceil(d);
    }

    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }

    public static class File {
        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String name) {
            return new java.io.File(dir, name).exists();
        }

        public static String ReadString(String dir, String name) throws IOException {
            return new String(Files.readAllBytes(Paths.get(dir, name)), StandardCharsets.UTF_8);
        }

        public static void WriteString(String dir, String name, String text) throws IOException {
            Files.write(Paths.get(dir, name), text.getBytes(StandardCharsets.UTF_8));
        }

        /** Writes the map as a properties file. */
        public static void WriteMap(String dir, String name, Map map) throws IOException {
            Properties p = new Properties();
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
                p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
                p.store(out, null);
            }
        }
    }

    public static class DateTime {
        /** The default time zone's offset from UTC now, in hours. */
        public static double getTimeZoneOffset() {
            return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d;
        }
    }

    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }

    public static class Colors {
        public static final int White = 0xFFFFFFFF, Black = 0xFF000000;
    }

    public static class Gravity {
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
                CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }
}
