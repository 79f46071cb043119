// Stand-in for the ad service's banner view: a plain view that shows no ad and uses no network.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_IAB_MRECT = "300x250";
    public boolean adRequested;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        // Here adUnitId and size are ignored; B4A builds an AdView.
        setObject(new View(ba.context));
    }

    /** Only records that an ad was asked for. */
    public void LoadAd() {
        adRequested = true;
    }
}
