// Replacement for the network check library (not served by any registry).
package anywheresoftware.b4a.ariagplib;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {
    /** True when the active network is connected. */
    public boolean TestInterntConnection() {
        NetworkInfo n = BA.applicationContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }
}
