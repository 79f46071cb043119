// Replacement for the market intents library (not served by any registry): opens a page of the
// Cafebazaar or Myket market app.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    private static void open(String uri, String marketPackage) {
        BA.applicationContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setPackage(marketPackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The app's page in Cafebazaar. */
    public void Cafebazaar_SafheBarname(String packageName) {
        open("bazaar://details?id=" + packageName, "com.farsitel.bazaar");
    }

    /** The developer's page in Cafebazaar. */
    public void Cafebazaar_SafheToseDahande(String developer) {
        open("bazaar://collection?slug=by_author&aid=" + developer, "com.farsitel.bazaar");
    }

    /** The app's page in Myket. */
    public void Myket_SafheBarname(String packageName) {
        open("myket://details?id=" + packageName, "ir.mservices.market");
    }
}
