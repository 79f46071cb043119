/*
 * Robolectric tests for the mycod helper module, called with a BA built on the activity and its
 * root layout, whose processBA is built on the application context. They cover the exit dialog's
 * layout and click events, stored ad unit ids, the language choice, digit conversion, screen-size
 * rules, view styling helpers, spanned strings, resource lookup, connectivity and
 * installed-package checks. Several tests change actmain statics, so @Before resets the click list
 * and _lang.
 */
package com.sybevio.rakroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** mycod called by an activity with its own BA, as the app's activities call it. */
@RunWith(RobolectricTestRunner.class)
public class MycodTest {
    /**
     * Records which Caller subs ran, in order. It is static because the subs are static, and it is
     * cleared before each test.
     */
    public static final List<String> clicks = new ArrayList<>();

    /** The calling activity's subs. */
    public static class Caller {
        public static String _exityes_click() {
            clicks.add("yes");
            return "";
        }

        public static String _exitno_click() {
            clicks.add("no");
            return "";
        }
    }

    private Activity activity;
    private BALayout root;
    private BA ba;

    @Before
    public void activity() {
        clicks.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(activity);
        activity.setContentView(root);
        // The activity BA below takes this one as an argument, so it is built first.
        BA processBA = new BA(activity.getApplicationContext(), null, null, "com.sybevio.rakroid", "com.sybevio.rakroid.main");
        // initializeProcessGlobals only acts on its first call, so statics a test changed are not
        // reset by it; that is why _lang is assigned explicitly below.
        main.initializeProcessGlobals();
        ba = new BA(activity, root, processBA, "com.sybevio.rakroid", "com.sybevio.rakroid.actmain");
        // Makes Caller's static subs the targets of this activity's events, which is how the
        // dialog's yes and no clicks reach Caller.
        ba.loadHtSubs(Caller.class);
        actmain._lang = "en";
    }

    private static BALayout.LayoutParams lp(View v) {
        return (BALayout.LayoutParams) v.getLayoutParams();
    }

    /**
     * Bottom edge in layout coordinates is top plus height, e.g. top 20 and height 40 give 60.
     */
    private static int bottom(View v) {
        return lp(v).top + lp(v).height;
    }

    @Test
    public void exitDialogIsLaidOutOnThePanelAndRaisesClicks() throws Exception {
        actmain._istabligh = false;
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "Panel");
        root.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, 480, 800));
        AdViewWrapper banner = new AdViewWrapper();
        // The dialog box becomes the panel's first child, holding title, ad, no, rate and yes in
        // that order.
        mycod._createmsgboxback(ba, "Exit?", panel, 1, banner);
        ViewGroup box = (ViewGroup) panel.getObject().getChildAt(0);
        TextView title = (TextView) box.getChildAt(0), no = (TextView) box.getChildAt(2),
                rate = (TextView) box.getChildAt(3), yes = (TextView) box.getChildAt(4);
        View ad = box.getChildAt(1);
        // The box is 300 dip wide and centred at 50% of the width, so its left edge is that
        // midpoint minus 150 dip, truncated to int.
        int width = Common.DipToCurrent(300);
        assertEquals((int) (Common.PerXToCurrent(50, ba) - width / 2.0), lp(box).left);
        assertEquals(width, lp(box).width);
        assertEquals("Exit?", title.getText().toString());
        assertSame(banner.getObject(), ad);
        assertEquals(bottom(title), lp(ad).top);
        assertEquals(width, lp(ad).width);
        assertEquals(Common.DipToCurrent(250), lp(ad).height);
        assertEquals("No Rate Yes", no.getText() + " " + rate.getText() + " " + yes.getText());
        for (TextView b : new TextView[]{no, rate, yes}) {
            assertEquals(lp(no).width, lp(b).width);
            // All three buttons share one width and sit 1% of the width below the ad's bottom
            // edge.
            assertEquals(bottom(ad) + Common.PerXToCurrent(1, ba), lp(b).top);
        }
        // Left to right the order is no, rate, yes, with a gap between each pair even though rate
        // is hidden.
        assertTrue(lp(no).left + lp(no).width < lp(rate).left && lp(rate).left + lp(rate).width < lp(yes).left);
        assertEquals(View.GONE, rate.getVisibility());
        assertEquals(0xFF1565C0, ((GradientDrawable) yes.getBackground()).getColor().getDefaultColor());
        // The box height ends 2% of the width below the buttons, and the box is centred vertically
        // using that height, so the height is fixed before the top.
        assertEquals(bottom(yes) + Common.PerXToCurrent(2, ba), lp(box).height);
        assertEquals((int) (Common.PerYToCurrent(50, ba) - lp(box).height / 2.0), lp(box).top);
        assertEquals(View.GONE, panel.getObject().getVisibility());
        // With _istabligh false no ad is requested; setting it true and building again does
        // request one.
        assertFalse(banner.adRequested);
        yes.performClick();
        no.performClick();
        assertEquals(List.of("yes", "no"), clicks);

        actmain._istabligh = true;
        mycod._createmsgboxback(ba, "Exit?", panel, 1, banner);
        assertTrue(banner.adRequested);
    }

    @Test
    public void adUnitIdsStoreTheirDefaultUntilSet() throws Exception {
        String[][] ids = {{"admobbaner", "AdmobBaner"}, {"admobbanerfull", "AdmobBanerFull"},
                {"admobnative", "AdmobNative"}, {"admobopenadd", "AdmobOpenAdd"}};
        for (String[] id : ids) {
            Method get = mycod.class.getMethod("_get" + id[0], BA.class);
            String first = (String) get.invoke(null, ba);
            assertTrue(first.startsWith("ADMOB_"));
            assertEquals(first, Common.File.ReadString(Common.File.getDirInternal(), id[1]));
            mycod.class.getMethod("_set" + id[0], BA.class, String.class).invoke(null, ba, id[0] + "-unit");
            assertEquals(id[0] + "-unit", get.invoke(null, ba));
        }
        // Both address getters return fixed strings that differ only in their last path segment.
        assertEquals("http://backend.example:81/sybevio", mycod._get_domainname(ba));
        assertEquals("http://backend.example:81/adcode", mycod._get_domainnameadmobe(ba));
    }

    private String isIran() throws Exception {
        // _isiran reports its choice by setting actmain._lang, so the helper reads it back from
        // there.
        mycod._isiran(ba);
        return actmain._lang;
    }

    @Test
    public void isIranChoosesTheLanguage() throws Exception {
        // The default time zone is JVM-wide, so it is saved here and restored in finally.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("en", isIran());
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
            assertEquals("fa", isIran());
            // A fixed GMT+03:30 zone also gives fa, so the offset decides rather than the zone id.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:30"));
            assertEquals("fa", isIran());
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            TelephonyManager phone = activity.getApplicationContext().getSystemService(TelephonyManager.class);
            // With the zone back at UTC, the network operator code decides: this code gives fa,
            // and the next gives en.
            shadowOf(phone).setNetworkOperator("43235");
            assertEquals("fa", isIran());
            shadowOf(phone).setNetworkOperator("31026");
            assertEquals("en", isIran());
            // A fa device locale alone gives fa, and _getdevicelanguage reports the same code.
            RuntimeEnvironment.setQualifiers("fa");
            assertEquals("fa", mycod._getdevicelanguage(ba));
            assertEquals("fa", isIran());
            // A saved Languag1 file wins over every other signal, and its value is trimmed: a
            // leading space and trailing newline around de leave de.
            Common.File.WriteString(Common.File.getDirInternal(), "Languag1", " de\n");
            assertEquals("de", isIran());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void digitsFollowTheLanguage() throws Exception {
        assertEquals("12", mycod._getpersiandigit(ba, "12"));
        actmain._lang = "fa";
        // Under fa, each ASCII digit maps into the U+06F0 range and back, while other characters
        // such as x are kept.
        assertEquals("\u06f1\u06f2x\u06f0", mycod._getpersiandigit(ba, "12x0"));
        assertEquals("09x1", mycod._getenglishdigit(ba, "\u06f0\u06f9x\u06f1"));
        actmain._lang = null;
        // A null _lang leaves the text unchanged. The NullPointerException is recorded in
        // processBA.lastException rather than thrown to the caller.
        assertEquals("12", mycod._getpersiandigit(ba, "12"));
        assertTrue(ba.processBA.lastException instanceof NullPointerException);
        RuntimeEnvironment.setQualifiers("ar");
        // With _lang still null, an ar device locale makes the conversion happen.
        assertEquals("\u06f1\u06f2", mycod._getpersiandigit(ba, "12"));
    }

    @Test
    public void screenSizeDecidesTabletAndTextSize() throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 300, 400);
        ActivityWrapper a = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), root);
        float scale = activity.getResources().getDisplayMetrics().density;
        // The root's diagonal is sqrt(300² + 400²) = 500 px, divided by density × 160.
        assertEquals(500 / (scale * 160), mycod._activitysize(ba, a), 1e-6);
        assertFalse(mycod._istablet(ba));
        // A phone-sized screen gives text size 12, and font scale 2 halves it to 6, so the size is
        // divided by the font scale.
        assertEquals(12f, mycod._getsize(ba), 0);
        RuntimeEnvironment.setFontScale(2f);
        assertEquals(6f, mycod._getsize(ba), 0);
        // An 800 x 1280 dp configuration counts as a tablet, checked through a BA built after the
        // change, and gives size 10.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        BA tablet = new BA(activity.getApplicationContext(), null, null, "com.sybevio.rakroid", "com.sybevio.rakroid.actmain");
        assertTrue(mycod._istablet(tablet));
        assertEquals(10f, mycod._getsize(tablet), 0);
        assertEquals(Build.VERSION.SDK_INT, mycod._getsdkversion(ba));
    }

    @Test
    public void viewHelpersMeasureStyleAndFetchStrings() throws Exception {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "Label");
        root.addView(label.getObject(), new BALayout.LayoutParams(10, 20, 100, 40));
        ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) label.getObject());
        // Bottom is top plus height (20 + 40 = 60), and right is left plus width (10 + 100 = 110).
        assertEquals(60, mycod._getbotoom(ba, view));
        assertEquals(110, mycod._getright(ba, view));
        TypefaceWrapper font = mycod._tfontmedium(ba);
        mycod._setlabel(ba, label, Gravity.CENTER, font, 14, Color.RED);
        TextView t = label.getObject();
        assertEquals(Gravity.CENTER, t.getGravity());
        assertSame(font.getObject(), t.getTypeface());
        assertEquals(Color.RED, t.getCurrentTextColor());
        EditTextWrapper edit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), new EditText(activity));
        mycod._settext(ba, edit, Gravity.END, font, 12, Color.BLUE, Color.GRAY);
        assertEquals(Color.GRAY, edit.getObject().getCurrentHintTextColor());
        assertSame(font.getObject(), edit.getObject().getTypeface());

        label.setText("word");
        // A positive one-line height that grows with more lines shows the height is measured from
        // the current text.
        int oneLine = mycod._gethightlabelorgin(ba, label);
        label.setText("word\nword\nword");
        assertTrue(oneLine > 0 && mycod._gethightlabelorgin(ba, label) > oneLine);

        // The result reads Frame txt end. Indexes 0 and 11 fall in the surrounding text and index
        // 7 in txt, so only the middle argument gets the green colour.
        SpannableStringBuilder s = mycod._getstring(ba, "txt", "end").getObject();
        assertEquals("Frame txt end", s.toString());
        assertEquals(-13027015, s.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(mycod._getcolorgreen(ba), s.getSpans(7, 8, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(-13027015, s.getSpans(11, 12, ForegroundColorSpan.class)[0].getForegroundColor());

        assertEquals("Yes", mycod._getstrings(ba, "BackDialog_Yes"));
        // Strings are looked up by resource name, and an unknown name throws NotFoundException
        // rather than returning a default.
        assertThrows(Resources.NotFoundException.class, () -> mycod._getstrings(ba, "NoSuchString"));
    }

    @Test
    public void networkAndInstalledPackages() throws Exception {
        ConnectivityManager cm = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        // No active network counts as offline; a connected Wi-Fi network counts as online.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(mycod._chacknet(ba));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(mycod._chacknet(ba));
        PackageInfo market = new PackageInfo();
        market.packageName = "com.Example.Market";
        shadowOf(activity.getPackageManager()).installPackage(market);
        // The package name match ignores case: com.Example.Market is found as com.example.MARKET.
        assertTrue(mycod._ispackageinstalled(ba, "com.example.MARKET"));
        assertFalse(mycod._ispackageinstalled(ba, "com.example.none"));
    }
}
