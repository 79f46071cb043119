/*
 * Runs the process-globals setup of three modules, in a fixed order, once only. The flag is set
 * before they run, and any checked failure is rethrown unchecked.
 */
package com.sybevio.rakroid;


public class main {
private static boolean processGlobalsRun = false;
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        firebasemessaging._process_globals();
		        mycod._process_globals();
		        actmain._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
