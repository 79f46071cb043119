/*
 * A static helper module for the app's screens: it measures the screen and the text size, tests
 * the connection, converts digits, picks the app language and builds the exit dialog. Ad unit ids
 * live in small files in the internal directory. Each getter returns the file's content, or writes
 * and returns a default on first use, and each setter overwrites that file. Several methods read
 * or write fields of `mostCurrent._actmain`: `_lang`, `_istabligh` and `_androidresources1`.
 * `_isiran` sets `_lang` before `_getpersiandigit` reads it, so the activity's state must exist
 * before these helpers run.
 */
package com.sybevio.rakroid;

import anywheresoftware.b4a.BA;

public class mycod {
	/**
	 * Single instance that holds references to the other modules. Methods that go through
	 * `mostCurrent._actmain` need that field to be non-null, and nothing in this class assigns it.
	 */
	private static mycod mostCurrent = new mycod();
	public static Object getObject() {
		// Always throws, because a code module has no instance object to hand out.
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Stays null until `_process_globals` creates it.
	 */
	public static ir.sylavio.retrofit.Retrofit _retrofit = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public main _main = null;
	public actshowimage _actshowimage = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public actmain _actmain = null;
/**
 * Builds a `LayoutValues` from the activity's current pixel size and the device scale, then
 * returns the library's approximate screen size. Call it after layout, otherwise the width and
 * height may still be zero.
 */
public static double  _activitysize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _m = null;
_m = new anywheresoftware.b4a.keywords.LayoutValues();
_m.Height = _activity.getHeight();
_m.Width = _activity.getWidth();
_m.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
return _m.getApproximateScreenSize();
}
/**
 * A new `ARIAlib` is made on every call, and its connection test result is returned as is.
 */
public static boolean  _chacknet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
_aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
return _aria.TestInterntConnection();
}
// Builds the exit dialog: a title, a medium rectangle banner and the No / Rate / Yes labels.
public static String  _createmsgboxback(anywheresoftware.b4a.BA _ba,String _text,anywheresoftware.b4a.objects.PanelWrapper _p,int _requestcode,anywheresoftware.b4a.admobwrapper.AdViewWrapper _baner) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
anywheresoftware.b4a.objects.PanelWrapper _pbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _psbox = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
anywheresoftware.b4a.objects.LabelWrapper _lbonvan = null;
int _bwidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbno = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bno = null;
anywheresoftware.b4a.objects.LabelWrapper _lbrate = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _brate = null;
anywheresoftware.b4a.objects.LabelWrapper _lbyes = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _byes = null;
_appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
_pbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pbox.Initialize(_ba,"PBox1");
// Centres the box horizontally: left = 50%x - 150dip, top = 10%x and width = 300dip. For example,
// on a 1080px-wide screen at scale 3, left = 540 - 450 = 90. The height here is provisional and is
// replaced once the buttons are placed.
_p.AddView((android.view.View)(_pbox.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),_ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba));
_psbox = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_psbox.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_pbox.setBackground(_psbox.getObject());
_pbox.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// The box grows from 0.9 to 1.1 of its size around its centre over the 200 ms set on the next
// line.
_a.InitializeScaleCenter(_ba,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_pbox.getObject()));
_a.setDuration((long) (200));
_a.Start((android.view.View)(_pbox.getObject()));
_lbonvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbonvan.Initialize(_ba,"LbOnvan");
// The title spans the full box width at 13%x high. The banner below it is placed from this label's
// bottom edge.
_pbox.AddView((android.view.View)(_lbonvan.getObject()),(int) (0),(int) (0),_pbox.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba));
// The title and all three buttons share the medium asset font at 1.1 times the base size from
// `_getsize`.
_setlabel(_ba,_lbonvan,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontmedium(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbonvan.setText(BA.ObjectToCharSequence(_text));
// The unit id comes from `_getadmobbaner`, which may create its file here. The banner gets a fixed
// 250dip slot directly under the title.
_baner.Initialize2(_ba,"BannerAdBig",_getadmobbaner(_ba),anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_IAB_MRECT);
_pbox.AddView((android.view.View)(_baner.getObject()),(int) (0),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbonvan.getObject()))),_pbox.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
_appcompat.SetElevation(_baner.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Three equal-width buttons with 5% gaps between them.
_bwidth = (int) ((_pbox.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba))/(double)3);
// The 20%x subtracted from the width covers a 5%x left margin, two 5%x gaps and a 5%x right
// margin. For example, with a 900px box and 20%x = 216px, bwidth = (900 - 216) / 3 = 228.
_lbno = new anywheresoftware.b4a.objects.LabelWrapper();
_lbno.Initialize(_ba,"ExitNo");
// No sits 5%x from the box's left edge and 1%x below the banner, and is 10%x high.
_pbox.AddView((android.view.View)(_lbno.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_baner.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba),_bwidth,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_lbno,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontmedium(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbno.setText(BA.ObjectToCharSequence(mostCurrent._actmain._androidresources1.GetApplicationString("BackDialog_No")));
_bno = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bno.Initialize(_appcompat.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_lbno.setBackground((android.graphics.drawable.Drawable)(_bno.getObject()));
_lbrate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbrate.Initialize(_ba,"ExitRate");
// Each button's left edge is computed from the previous button's right edge plus 5%x. No, Rate and
// Yes must therefore be added in this order.
_pbox.AddView((android.view.View)(_lbrate.getObject()),_getright(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbno.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_baner.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba),_bwidth,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_lbrate,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontmedium(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbrate.setText(BA.ObjectToCharSequence(mostCurrent._actmain._androidresources1.GetApplicationString("BackDialog_Rate")));
_brate = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_brate.Initialize(_appcompat.GetThemeAttribute(_ba,"colorAccent"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_lbrate.setBackground((android.graphics.drawable.Drawable)(_brate.getObject()));
// Rate is hidden but keeps its slot, so Yes still lands in the third position.
_lbrate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbyes = new anywheresoftware.b4a.objects.LabelWrapper();
_lbyes.Initialize(_ba,"ExitYes");
_pbox.AddView((android.view.View)(_lbyes.getObject()),_getright(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbrate.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_baner.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba),_bwidth,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_lbyes,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontmedium(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbyes.setText(BA.ObjectToCharSequence(mostCurrent._actmain._androidresources1.GetApplicationString("BackDialog_Yes")));
_byes = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_byes.Initialize(_appcompat.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_lbyes.setBackground((android.graphics.drawable.Drawable)(_byes.getObject()));
// The final height is the bottom of Yes plus a 2%x margin. This replaces the provisional height
// from the `AddView` call.
_pbox.setHeight(_getbotoom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbyes.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),_ba));
// The ad is requested only when the activity's `_istabligh` flag is true. Otherwise the 250dip
// slot stays empty.
if (mostCurrent._actmain._istabligh){ 
_baner.LoadAd();};
// The parent panel is left hidden, so the caller has to make it visible to show the dialog.
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Centres the box vertically using its final height: top = 50%y - height/2.
_pbox.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),_ba)-_pbox.getHeight()/(double)2));
return "";
}
/**
 * Constant value; no file or setting is consulted.
 */
public static String  _get_domainname(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://backend.example:81/sybevio";
}
public static String  _get_domainnameadmobe(anywheresoftware.b4a.BA _ba) throws Exception{
return "http://backend.example:81/adcode";
}
public static String  _getadmobbaner(anywheresoftware.b4a.BA _ba) throws Exception{
// Reads the stored ad unit id, storing the default one on first use.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner")){ 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner");}
else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner","ADMOB_BANNER_UNIT_ID");
return "ADMOB_BANNER_UNIT_ID";}
}
/**
 * Same read-or-seed pattern as the banner getter, keyed by the file `AdmobBanerFull`. After the
 * first call, the file's content wins over the default.
 */
public static String  _getadmobbanerfull(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull")){ 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull");}
else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull","ADMOB_BANNER_FULL_UNIT_ID");
return "ADMOB_BANNER_FULL_UNIT_ID";}
}
/**
 * Read-or-seed for the native ad unit id, stored in the file `AdmobNative`.
 */
public static String  _getadmobnative(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobNative")){ 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobNative");}
else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobNative","ADMOB_NATIVE_UNIT_ID");
return "ADMOB_NATIVE_UNIT_ID";}
}
/**
 * Read-or-seed for the open ad unit id, stored in the file `AdmobOpenAdd`.
 */
public static String  _getadmobopenadd(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd")){ 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd");}
else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd","ADMOB_OPEN_AD_UNIT_ID");
return "ADMOB_OPEN_AD_UNIT_ID";}
}
/**
 * Bottom edge in the parent's coordinates, used to stack views one under another.
 */
public static int  _getbotoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
return _v.getTop()+_v.getHeight();
}
/**
 * Fixed ARGB colour for the text between the `{Col}` markers in `_getstring`.
 */
public static int  _getcolorgreen(anywheresoftware.b4a.BA _ba) throws Exception{
return (int)(-5233363);
}
/**
 * Reads `Resources.getSystem().getConfiguration().locale.getLanguage()` through reflection. This
 * is the system language code, not the app's chosen `_lang`.
 */
public static String  _getdevicelanguage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _resources = null;
_resources = new anywheresoftware.b4j.object.JavaObject();
_resources.InitializeStatic("android.content.res.Resources");
return BA.ObjectToString(_resources.RunMethodJO("getSystem",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetFieldJO("locale").RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public static String  _getenglishdigit(anywheresoftware.b4a.BA _ba,String _t) throws Exception{
// Maps the Extended Arabic-Indic digits U+06F0 to U+06F9 to ASCII 0 to 9 and leaves every other
// character alone. For example, U+06F1 U+06F2 becomes "12".
return _t.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
}
public static int  _gethightlabelorgin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Measures the height of the label's text when wrapped at the label's current width, so the label
// must already have its width.
return _su.MeasureMultilineTextHeight(_lb.getObject(),BA.ObjectToCharSequence(_lb.getText()));
}
public static String  _getpersiandigit(anywheresoftware.b4a.BA _ba,String _t) throws Exception{
try { 
// Converts when the system language is "ar" or the app language is "fa". If `_lang` is null and
// the system language is not "ar", the `equals` call throws. The catch then records the exception
// and the input comes back unchanged.
if (_getdevicelanguage(_ba).equals("ar") || mostCurrent._actmain._lang.equals("fa")){ 
_t = _t.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");};
return _t;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
// Reached only after an exception, returning whatever the text held before the failure.
return _t;
}
/**
 * Right edge in the parent's coordinates, used to place a view beside another.
 */
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
return _v.getLeft()+_v.getWidth();
}
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Reads `Build.VERSION.SDK_INT` through reflection and converts it to int.
return (int) BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
}
public static float  _getsize(anywheresoftware.b4a.BA _ba) throws Exception{
float _re = 0f;
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
// Base size is 12 on phones and 20 on tablets. It is divided by the user's font scale so the
// displayed text stays near the base size. For example, with a font scale of 1.3, 12 becomes about
// 9.23, which Android scales back up to about 12.
_re = (float) (12);
if (_istablet(_ba)){ 
_re = (float) (20);};
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
// Compensates for the user's font scale setting.
return (float)(_re/(double)_access.GetUserFontScale());
}
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _getstring(anywheresoftware.b4a.BA _ba,String _txt,String _s) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _re = null;
_re = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// Builds "{Colhid}name {Colhid}{Col}txt{Col}{Colhid} s{Colhid}". `Color2` colours the text between
// each pair of matching markers, so the resource prefix and `s` get one colour and `txt` gets the
// green from `_getcolorgreen`.
_re.Initialize(BA.ObjectToCharSequence("{Colhid}"+mostCurrent._actmain._androidresources1.GetApplicationString("ListName_Fram")+" {Colhid}{Col}"+_txt+"{Col}{Colhid} "+_s+"{Colhid}"));
_re.Color2((int) (-13027015),"{Colhid}");
_re.Color2(_getcolorgreen(_ba),"{Col}");
return _re;
}
public static String  _getstrings(anywheresoftware.b4a.BA _ba,String _resourceidname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _joapp = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Reaches the application context's `Resources` through `BA`'s static field, so no activity is
// needed.
_joapp = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("anywheresoftware.b4a.BA").GetFieldJO("applicationContext").RunMethod("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Looks up the string id by name within the app's package. If the name is missing, the id is 0 and
// `getString` throws instead of returning a default.
return BA.ObjectToString(_joapp.RunMethod("getString",new Object[]{_joapp.RunMethod("getIdentifier",new Object[]{_resourceidname,"string",anywheresoftware.b4a.keywords.Common.Application.getPackageName()})}));
}
// Chooses Persian when the saved language, device language, time zone or mobile network points to Iran.
public static String  _isiran(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _timezoneobject = null;
anywheresoftware.b4j.object.JavaObject _tele = null;
String _sim = "";
_timezoneobject = new anywheresoftware.b4j.object.JavaObject();
_timezoneobject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _timezoneobject.InitializeStatic("java.util.TimeZone").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Logs the time zone id, the offset and the operator code for diagnosis only. The numeric first
// arguments are log tags.
anywheresoftware.b4a.keywords.Common.LogImpl("37929859",BA.ObjectToString(_timezoneobject.RunMethod("getID",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("37929861","UTCTime="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()),0);
_tele = new anywheresoftware.b4j.object.JavaObject();
_tele.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
// `TelephonyManager.getNetworkOperator` returns the operator's numeric code, which can be empty
// when there is no network.
_sim = BA.ObjectToString(_tele.RunMethodJO("getSystemService",new Object[]{"phone"}).RunMethod("getNetworkOperator",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("37929866",_sim,0);
// The language is reset to "en" first, so every path ends with a value set.
mostCurrent._actmain._lang = "en";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Languag1")){ 
// A saved language file takes priority over every detection rule, and its trimmed content is used
// as is. This branch does not call `_setresourceslocale`.
mostCurrent._actmain._lang = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Languag1").trim();}
else {
// Any one condition is enough. `getTimeZoneOffset` is in hours as a double and is compared for
// exact equality with 3.5. The time zone id is compared as an Object against the string.
if (_getdevicelanguage(_ba).equals("fa") || _timezoneobject.RunMethod("getID",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals((Object)("Asia/Tehran")) || anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()==3.5 || _sim.equals("43211") || _sim.equals("43235") || _sim.equals("43220")){ 
mostCurrent._actmain._lang = "fa";
// Applies the Persian locale only on this detected path. The method itself always returns an empty
// string.
_setresourceslocale(_ba,"fa");}
else {
 };};
return "";
}
public static boolean  _ispackageinstalled(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pmw = null;
anywheresoftware.b4a.objects.collections.List _li = null;
int _i = 0;
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
_pmw = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
// `GetInstalledPackages` yields package names, which are compared one by one below.
_li = _pmw.GetInstalledPackages();
{
final int step2 = 1;
final int limit2 = (int) (_li.getSize()-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// The comparison ignores case. The loop keeps going after a match, and an empty package list
// leaves the result false.
if (BA.ObjectToString(_li.Get(_i)).toUpperCase().equals(_packagename.toUpperCase())){ 
_result = anywheresoftware.b4a.keywords.Common.True;};
 }
};
return _result;
}
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
// The approximate screen size is rounded up before the 7 threshold. For example, a 6.5 reading
// becomes 7 and counts as a tablet, while 6.0 stays 6 and does not.
_i = (int) (anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()));
return _i>=7;
}
public static String  _process_globals() throws Exception{
// Runs as the module's global initialiser and creates the shared Retrofit instance.
_retrofit = new ir.sylavio.retrofit.Retrofit();
return "";
}
public static String  _setadmobbaner(anywheresoftware.b4a.BA _ba,String _unitid) throws Exception{
// Overwrites the file read by `_getadmobbaner`, so the next dialog built picks up the new id.
// Banners that already exist keep their old id.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBaner",_unitid);
return "";
}
public static String  _setadmobbanerfull(anywheresoftware.b4a.BA _ba,String _unitid) throws Exception{
// Overwrites the file read by `_getadmobbanerfull`.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobBanerFull",_unitid);
return "";
}
public static String  _setadmobnative(anywheresoftware.b4a.BA _ba,String _unitid) throws Exception{
// Overwrites the file read by `_getadmobnative`.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobNative",_unitid);
return "";
}
public static String  _setadmobopenadd(anywheresoftware.b4a.BA _ba,String _unitid) throws Exception{
// Overwrites the file read by `_getadmobopenadd`.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AdmobOpenAdd",_unitid);
return "";
}
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _t,float _size,int _color) throws Exception{
// Applies gravity, typeface, size and colour in one call. The dialog builder passes centred
// gravity, the medium font and black.
_lb.setGravity(_gravity);
_lb.setTypeface((android.graphics.Typeface)(_t.getObject()));
_lb.setTextSize(_size);
_lb.setTextColor(_color);
return "";
}
public static String  _setresourceslocale(anywheresoftware.b4a.BA _ba,String _l) throws Exception{
anywheresoftware.b4j.object.JavaObject _jb = null;
anywheresoftware.b4j.object.JavaObject _jco = null;
anywheresoftware.b4j.object.JavaObject _jl = null;
anywheresoftware.b4j.object.JavaObject _r = null;
// Builds a `Configuration` with the lowercased language tag as its locale, then constructs a
// `Resources` object from the application's assets, its display metrics and that configuration.
_jl = new anywheresoftware.b4j.object.JavaObject();
_r = new anywheresoftware.b4j.object.JavaObject();
_jco = new anywheresoftware.b4j.object.JavaObject();
_jb = new anywheresoftware.b4j.object.JavaObject();
_jb.InitializeStatic("anywheresoftware.b4a.BA");
_jb = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jb.GetField("applicationContext"));
_jco.InitializeNewInstance("android.content.res.Configuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jco.RunMethod("setLocale",new Object[]{((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jl.InitializeStatic("java.util.Locale").RunMethod("forLanguageTag",(Object[])(new Object[]{_l.toLowerCase()})))).getObject()});
_r.InitializeNewInstance("android.content.res.Resources",new Object[]{_jb.RunMethod("getAssets",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),_jb.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("getDisplayMetrics",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),_jco.getObject()});
return "";
}
public static String  _settext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _t,float _size,int _color,int _hintcolor) throws Exception{
// Same styling as `_setlabel`, plus a hint colour for the input field.
_et.setGravity(_gravity);
_et.setTextSize(_size);
_et.setTextColor(_color);
_et.setHintColor(_hintcolor);
_et.setTypeface((android.graphics.Typeface)(_t.getObject()));
return "";
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontmedium(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _t = null;
_t = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Loads the font from assets on every call, so the font file must be packaged in the assets. Each
// caller receives its own wrapper.
_t = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_t, _t.LoadFromAssets("Vazir-Medium-FD.ttf"));
return _t;
}
}
