// Replacement for the B4A runtime's BA (not served by any registry): the module context that
// generated code runs through, raising subs by name with reflection.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public final Context context;
    public final BA processBA;
    public Object service;
    public Exception lastException;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    private boolean activityPaused;

    /**
     * This stub ignores vg and className, while the B4A runtime's BA keeps both the layout and the
     * class name it is given.
     */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.processBA = processBA;
        applicationContext = context.getApplicationContext();
        Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public @interface ShortName {
        String value();
    }

    public @interface Hide {
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Keeps each sub of the module under its lower-cased name without the leading underscore. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Runs the sub named event; nothing runs while the module is paused unless allowed. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (activityPaused && !allowDuringPause)
            return null;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void runHook(String name, Object target, Object[] args) {
        if (htSubs.containsKey(name))
            raiseEvent2(target, true, name, false, args);
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /** There is no B4A debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The index of the first option equal to value, -1 when none is. */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++)
            if (options[i].equals(value))
                return i;
        return -1;
    }
}
