// Replacement for the B4A Phone library's PackageManagerWrapper (not served by any registry).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    /** The names of the installed packages. */
    public List GetInstalledPackages() {
        List names = new List();
        names.setObject(new ArrayList<>());
        for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
            names.getObject().add(p.packageName);
        return names;
    }
}
