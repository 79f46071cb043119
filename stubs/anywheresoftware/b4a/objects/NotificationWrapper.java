// Replacement for the B4A runtime's NotificationWrapper (not served by any registry): a real
// Notification on a channel of the given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance, defaults, flags;
    private String icon;

    public void Initialize2(int importance) {
        this.importance = importance;
    }

    public void setIcon(String drawableName) {
        icon = drawableName;
    }

    private void set(boolean on, int defaultsBit, int flagBit) {
        defaults = on ? defaults | defaultsBit : defaults & ~defaultsBit;
        flags = on ? flags | flagBit : flags & ~flagBit;
    }

    public void setSound(boolean sound) {
        set(sound, Notification.DEFAULT_SOUND, 0);
    }

    public void setVibrate(boolean vibrate) {
        set(vibrate, Notification.DEFAULT_VIBRATE, 0);
    }

    public void setLight(boolean light) {
        set(light, Notification.DEFAULT_LIGHTS, 0);
    }

    public void setInsistent(boolean insistent) {
        set(insistent, 0, Notification.FLAG_INSISTENT);
    }

    public void setAutoCancel(boolean autoCancel) {
        set(autoCancel, 0, Notification.FLAG_AUTO_CANCEL);
    }

    /** Builds the notification with its title and text; activity is the one a tap opens (none here). */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = ba.context;
        String channel = "channel_" + importance;
        c.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(channel, "Notifications", importance));
        Notification n = new Notification.Builder(c, channel).setContentTitle(title).setContentText(body)
                .setSmallIcon(c.getResources().getIdentifier(icon, "drawable", c.getPackageName()))
                .setDefaults(defaults).build();
        n.flags |= flags;
        setObject(n);
    }
}
