// Stand-in for Firebase Cloud Messaging, whose server can't be had here: a push arrives as an
// intent with the messaging action and its data as string extras; topics are kept, not sent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public static class Messaging {
        public final Set<String> topics = new LinkedHashSet<>();

        public void subscribeToTopic(String topic) {
            topics.add(topic);
        }
    }

    public static class FirebaseMessageWrapper extends AbsObjectWrapper<Messaging> {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(new Messaging());
        }

        /** Raises eventName_messagearrived when the intent carries a push. */
        public void HandleIntent(Intent intent) {
            if (intent == null || !ACTION_RECEIVE.equals(intent.getAction()))
                return;
            java.util.Map<Object, Object> data = new LinkedHashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null)
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String)
                        data.put(key, value);
                }
            RemoteMessageWrapper rm = new RemoteMessageWrapper();
            rm.data.setObject(data);
            ba.raiseEvent(rm, eventName + "_messagearrived", rm);
        }
    }

    public static class RemoteMessageWrapper {
        private final Map data = new Map();

        public Map GetData() {
            return data;
        }
    }
}
