// Replacement for the Instagram intent library (not served by any registry).
package com.insta.rashid;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InstagramIntent {
    /** The user's profile in the Instagram app. */
    public void OpenInstagram(BA ba, String user) {
        Common.StartActivity(ba, new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + user))
                .setPackage("com.instagram.android"));
    }
}
