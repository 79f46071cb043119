// Replacement for the B4A runtime's ServiceHelper (not served by any registry): the automatic
// foreground mode of a service and the start of a service from its receiver.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private static final int FOREGROUND_ID = 51042;
    private final Service service;
    public Notification AutomaticForegroundNotification;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing is process-wide here: no debugger and no starter service to set up. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            if (foreground)
                context.startForegroundService(intent);
            else
                context.startService(intent);
        }

        /** The project has no starter service to wait for: create runs at once. */
        public static boolean startFromServiceCreate(BA processBA, boolean always) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        /** Posted runnables leave the main looper's queue by themselves. */
        public static void removeWaitForLayout() {
        }

        /**
         * Puts the service in the foreground with its automatic notification and returns the
         * intent that the receiver wrapped, else the intent itself.
         */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            if (helper.AutomaticForegroundNotification != null)
                helper.service.startForeground(FOREGROUND_ID, helper.AutomaticForegroundNotification);
            Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }
    }
}
