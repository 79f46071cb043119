/*
 * Holds a language string, a boolean flag and an AndroidResources instance, which _process_globals
 * resets to their starting values.
 */
package com.sybevio.rakroid;


public class actmain {
public static String _lang = "";
public static boolean _istabligh = false;
public static anywheresoftware.b4a.objects.AndroidResources _androidresources1 = null;
public static String  _process_globals() throws Exception{
_lang = "";
_istabligh = false;
_androidresources1 = new anywheresoftware.b4a.objects.AndroidResources();
return "";
}
}
