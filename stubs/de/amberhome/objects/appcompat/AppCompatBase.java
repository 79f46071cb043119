// Replacement for the AppCompat library's helper (not served by any registry).
package de.amberhome.objects.appcompat;

import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** The colour that the caller's theme gives the attribute. */
    public int GetThemeAttribute(BA ba, String name) {
        TypedValue v = new TypedValue();
        ba.context.getTheme().resolveAttribute(ba.context.getResources().getIdentifier(name, "attr", "android"), v, true);
        return v.data;
    }
}
