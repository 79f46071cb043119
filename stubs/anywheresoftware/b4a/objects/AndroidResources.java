// Replacement for the resources library (not served by any registry).
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class AndroidResources {
    /** The app's string resource of that name. */
    public String GetApplicationString(String name) {
        Context c = BA.applicationContext;
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }
}
