/*
 * Runs the push-message side of the app as an Android service, driven by a B4A runtime object
 * shared across the process. A broadcast arriving at the nested receiver is wrapped in an intent
 * and starts this service. onCreate builds the static processBA once per process and raises
 * service_create, which sets up a silent foreground notification and initializes the static _fm
 * under the event prefix "fm". Each start raises service_start. Its resumable sub leaves the
 * foreground state and hands the intent to _fm. _fm_messagearrived then reads the message data,
 * saves it and, for "pop" messages, opens a view chosen by pop_of. The static fields mostCurrent,
 * processBA and _fm tie the instance and the static subs together.
 */
package com.sybevio.rakroid;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

public class firebasemessaging extends Service {
    /**
     * Forwards every broadcast to the service. When present, the received intent rides along as
     * the "b4a_internal_intent" extra.
     */
    public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
            // A null broadcast intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, false, BA.class);
        }

    }
    /**
     * The live service instance: set in onCreate and cleared in onDestroy. _service_create and the
     * service_start sub reach _service through it, so they need a live instance.
     */
    static firebasemessaging mostCurrent;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main = null;
    public actshowimage _actshowimage = null;
    public mycod _mycod = null;
    public starter _starter = null;
    public actmain _actmain = null;

    /**
     * Created in _process_globals and initialized in _service_create. It must exist before
     * HandleIntent or _subscribeobject use it.
     */
    public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
    /**
     * Per-instance helper. It carries the automatic foreground notification set in
     * _service_create.
     */
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Static and shared by every instance. It is built only on the first onCreate in the process.
     */
    public static BA processBA;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check keeps the process-wide setup to one run, even when the service is
        // destroyed and created again.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.sybevio.rakroid", "com.sybevio.rakroid.firebasemessaging");
            if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflectively runs initializeProcessGlobals on the package's main class. Any
                // failure is rethrown unchecked, so service creation aborts.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart searches for a service_start sub.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A fresh helper is made for each instance, and processBA.service is pointed at this
        // instance.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;

        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.sybevio.rakroid.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // Raises service_create only when the helper returns true. Otherwise the deferred runnable
        // in onStartCommand raises it just before handling the start.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // The older start callback forwards with zero flags and startId.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the helper returns true, the handleStart runnable is left to it. When it returns
        // false, a runnable is queued that raises service_create, handles the start and then
        // removes its wait.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service after the process is killed,
        // unless new start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        // If no service_start sub is loaded, nothing is raised. If one is loaded, its parameter
        // count decides whether the intent is wrapped and passed.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
        // service_destroy is raised before processBA.service and mostCurrent are cleared.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Handles one incoming message. It acts only when the "cons" data value equals "firebase",
     * compared case-sensitively. It then writes the whole data map to the internal file "TelMap"
     * and, for type "pop", starts an activity chosen by pop_of, passing the "link" value. Any
     * exception is stored as the last exception and logged, and the method always returns an empty
     * string.
     */
    public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
        String _cons = "";
        String _titr = "";
        String _type = "";
        String _ejbary = "";
        String _id = "";
        String _image = "";
        String _pop_of = "";
        String _link = "";
        String _notic = "";
        String _icon = "";
        AriaMarkets _markets = null;
        com.insta.rashid.InstagramIntent _ins = null;
        anywheresoftware.b4a.phone.Phone.PhoneIntents _intent = null;
        anywheresoftware.b4a.objects.IntentWrapper _intent_telegram = null;
        anywheresoftware.b4a.objects.IntentWrapper _intent_dial = null;

        anywheresoftware.b4a.keywords.Common.LogImpl("37471105","Message arrived",0);
        // Logs the complete data map before any field is checked.
        anywheresoftware.b4a.keywords.Common.LogImpl("37471106","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rm.GetData().getObject()),0);
        try {
            _cons = BA.ObjectToString(_rm.GetData().Get((Object)("cons")));
            anywheresoftware.b4a.keywords.Common.LogImpl("37471109",_cons,0);
            if ((_cons).equals("firebase")) { 
                anywheresoftware.b4a.keywords.Common.LogImpl("37471113",_cons,0);
                _titr = BA.ObjectToString(_rm.GetData().Get((Object)("titr")));
                _type = BA.ObjectToString(_rm.GetData().Get((Object)("type")));
                _ejbary = BA.ObjectToString(_rm.GetData().Get((Object)("Ejbary")));
                _id = BA.ObjectToString(_rm.GetData().Get((Object)("ID")));
                _image = BA.ObjectToString(_rm.GetData().Get((Object)("Image")));
                _pop_of = BA.ObjectToString(_rm.GetData().Get((Object)("pop_of")));
                _link = BA.ObjectToString(_rm.GetData().Get((Object)("link")));
                _notic = BA.ObjectToString(_rm.GetData().Get((Object)("Notic")));
                _icon = BA.ObjectToString(_rm.GetData().Get((Object)("Icon")));
                // The map is written before the type check, so every "firebase" message is saved
                // whatever its type.
                anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TelMap",_rm.GetData());
                // Only "pop" messages open something; pop_of picks the target for the link
                if (!(_type.toLowerCase()).equals("install") && !(_type.toLowerCase()).equals("dialog")
                        && (_type.toLowerCase()).equals("pop")) { 
                    // The markets helper is created for every pop message, even in branches that
                    // never use it.
                    _markets = new AriaMarkets();
                    // switchObjectToInt gives the index of the first matching string, or -1 when
                    // nothing matches. For example, pop_of "link" gives 2 and opens the browser,
                    // "usd" gives 7 and dials, and an unknown value reaches default and does
                    // nothing.
                    switch (BA.switchObjectToInt(_pop_of,"telegram","linkto","link","cafebazaar","cafebazaarprofile","myket","instagram","usd")) {
                        case 0: {
                            _intent_telegram = new anywheresoftware.b4a.objects.IntentWrapper();
                            _intent_telegram.Initialize("android.intent.action.VIEW","tg://resolve/?domain="+_link);
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent_telegram.getObject()));
                            break;
                        }
                        case 1: 
                        case 2: {
                            _intent = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
                            // OpenBrowser builds a view intent for the raw link, which is then
                            // started through processBA.
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.OpenBrowser(_link)));
                            break;
                        }
                        case 3: {
                            // Cases 3 to 5 pass the link straight to the matching AriaMarkets
                            // method.
                            _markets.Cafebazaar_SafheBarname(_link);
                            break;
                        }
                        case 4: {
                            _markets.Cafebazaar_SafheToseDahande(_link);
                            break;
                        }
                        case 5: {
                            _markets.Myket_SafheBarname(_link);
                            break;
                        }
                        case 6: {
                            _ins = new com.insta.rashid.InstagramIntent();
                            // Uses the InstagramIntent helper with processBA and the raw link.
                            _ins.OpenInstagram(processBA,_link);
                            break;
                        }
                        case 7: {
                            _intent_dial = new anywheresoftware.b4a.objects.IntentWrapper();
                            // '#' is encoded as %23 because an unencoded '#' in a URI starts the
                            // fragment and would cut the number. For example, "*123#" becomes
                            // "tel:*123%23".
                            _intent_dial.Initialize("android.intent.action.VIEW","tel:"+_link.replace("#","%23"));
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent_dial.getObject()));
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } 
        catch (Exception e) {
            // The exception is stored first, so LastException(processBA) can read it back for the
            // log line.
            processBA.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("37471164",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
        }
        return "";
    }
    public static String  _process_globals() throws Exception{
        // Only creates the wrapper. It stays uninitialized until _service_create calls Initialize.
        _fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
        return "";
    }
    /**
     * Builds a notification with sound, vibration, light, insistence and auto-cancel all off, and
     * with empty text. It becomes the automatic foreground notification for this instance. It then
     * initializes _fm with the "fm" prefix, which matches the _fm_messagearrived sub name.
     */
    public static String  _service_create() throws Exception{
        anywheresoftware.b4a.objects.NotificationWrapper _n = null;
        _n = new anywheresoftware.b4a.objects.NotificationWrapper();
        _n.Initialize2(2);
        _n.setIcon("icon1");
        _n.setSound(anywheresoftware.b4a.keywords.Common.False);
        _n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
        _n.setLight(anywheresoftware.b4a.keywords.Common.False);
        _n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
        _n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
        _n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
        mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
        _fm.Initialize(processBA,"fm");
        return "";
    }
    public static String  _service_destroy() throws Exception{
        return "";
    }
    /**
     * Starts the resumable sub with a null parent. The sub reaches the service only through
     * mostCurrent.
     */
    public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * A state machine: 0 leaves automatic foreground, then 1 checks the intent, then 3 hands it to
 * _fm, then 6 sleeps for zero time, then 7 ends and -1 returns. An uninitialized intent goes
 * straight from 1 to 6, so HandleIntent is skipped.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.sybevio.rakroid.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.sybevio.rakroid.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state before its work, and the loop runs until a case returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Ends the foreground state entered with the notification built in _service_create.
firebasemessaging.mostCurrent._service.StopAutomaticForeground();
break;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
firebasemessaging._fm.HandleIntent(_startingintent.getObject());
break;

case 6:
// Sleep is handed this sub, and state 7 is set before returning. The runtime then resumes at case
// 7, which moves to -1 and exits.
this.state = -1;
// yields once before finishing
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Uses reflection to call subscribeToTopic(String) on the object behind _fm, so _fm must already
 * be created. Any exception propagates to the caller.
 */
public static String  _subscribeobject(String _topic) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_fm.getObject());
_r.RunMethod2("subscribeToTopic",_topic,"java.lang.String");
return "";
}
/**
 * Subscribes the two fixed topics in this order. A failure on the first one stops the second.
 */
public static String  _subscribetotopics() throws Exception{
_subscribeobject("general");
_subscribeobject("sybevio");
return "";
}
}
