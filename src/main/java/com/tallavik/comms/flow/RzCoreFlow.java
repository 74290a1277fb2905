package com.tallavik.comms.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.receivers.NetworkTypeHelper;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;

public class RzCoreFlow {

    /**
     * Log tag used by actStartCacheService and actQuit.
     */
    public static final String TAG = RzCoreFlow.class.getSimpleName();

    /**
     * Used to start RzCacheService and to query network type and screen state.
     */
    private Context mContext;

    /**
     * Built with a reference to this object; every transition call on it is made from the handler
     * below, so on the main thread.
     */
    private RzCoreFSM _fsm;
    /**
     * All event and timer messages go through this one handler, so they are processed in queue
     * order.
     */
    private RzCoreFlowHandler mHandler;

    public RzCoreFlow(Context context) {
        mContext = context;
        // The debug flag is switched on here, so start() and actPrintTransition always print to
        // the FSM's debug stream.
        _fsm = new RzCoreFSM(this);
        _fsm.setDebugFlag(true);
        // Binding to the main looper makes transitions run on the UI thread even when the On*
        // methods are called from service or SDK threads.
        mHandler = new RzCoreFlowHandler(Looper.getMainLooper());
    }

    public void start() {
        // Enters the FSM's start state and then reports its name on the debug stream.
        _fsm.enterStartState();
        if (_fsm.getDebugFlag()) {
            _fsm.getDebugStream().println("START STATE     : " + _fsm.getState().getName());
        }
    }

    /**
     * Event codes 1 to 27 share the msg.what space with the TIMER codes 100 to 103 in one switch,
     * so new codes must not collide with either range.
     */
    private static final int TRANS_LOGIN                        = 1;

    private static final int TRANS_UIONCREATE                   = 2;
    private static final int TRANS_UIONRESUME                   = 3;
    private static final int TRANS_UIONPAUSE                    = 4;
    private static final int TRANS_UIONDESTROY                  = 5;

    private static final int TRANS_ONNETWORKREADY               = 6;
    private static final int TRANS_ONNETWORKDOWN                = 7;

    private static final int TRANS_ONSCREENON                   = 8;
    private static final int TRANS_ONSCREENOFF                  = 9;

    private static final int TRANS_ONCACHESERVICESTARTED        = 10;
    private static final int TRANS_ONCACHESERVICESTOPPED        = 11;


    private static final int TRANS_ONBINDSDKSUCCESS             = 12;
    private static final int TRANS_ONBINDSDKFAILED              = 13;
    private static final int TRANS_ONSDKINITIALIZESUCCESS       = 14;
    private static final int TRANS_ONSDKINITIALIZEFAILED        = 15;
    private static final int TRANS_ONSIGNINRESULT               = 16;
    private static final int TRANS_TOKENREFRESHED               = 17;
    private static final int TRANS_ONDISCONNECTED               = 18;
    private static final int TRANS_ONRECONNECTING               = 19;
    private static final int TRANS_ONRECONNECTED                = 20;

    /**
     * These two codes are not posted by any public method; the repeating screen-off and
     * network-down timers post them with elapsed seconds in arg1.
     */
    private static final int TRANS_ONSCREENOFFTIMEOUT          = 21;
    private static final int TRANS_ONNETWORKDOWNTIMEOUT          = 22;

    private static final int TRANS_ONSIGNOUTRES                 = 23;
    private static final int TRANS_ONUNBINDSDKSUCCESS           = 24;
    private static final int TRANS_ONVOICESTARTED               = 25;
    private static final int TRANS_ONVOICESTOPPED               = 26;
    private static final int TRANS_ONINCOMINGVOICE              = 27;

    // UI Interfaces
    public void UILogin() {
        // Message.obtain takes a pooled message already targeted at mHandler; sendToTarget only
        // enqueues it, so the method returns before the FSM transition runs.
        Message m = Message.obtain(mHandler, TRANS_LOGIN);
        m.sendToTarget();
    }

    public void UIOnCreate() {
        Message m = Message.obtain(mHandler, TRANS_UIONCREATE);
        m.sendToTarget();
    }

    public void UIOnResume() {
        Message m = Message.obtain(mHandler, TRANS_UIONRESUME);
        m.sendToTarget();
    }

    public void UIOnPause() {
        Message m = Message.obtain(mHandler, TRANS_UIONPAUSE);
        m.sendToTarget();
    }

    public void UIOnDestroy() {
        Message m = Message.obtain(mHandler, TRANS_UIONDESTROY);
        m.sendToTarget();
    }

    public void OnNetworkReady() {
        Message m = Message.obtain(mHandler, TRANS_ONNETWORKREADY);
        m.sendToTarget();
    }

    public void OnNetworkDown() {
        Message m = Message.obtain(mHandler, TRANS_ONNETWORKDOWN);
        m.sendToTarget();
    }

    public void OnScreenON() {
        Message m = Message.obtain(mHandler, TRANS_ONSCREENON);
        m.sendToTarget();
    }

    public void OnScreenOFF() {
        Message m = Message.obtain(mHandler, TRANS_ONSCREENOFF);
        m.sendToTarget();
    }

    public void OnCacheServiceStarted(Intent intent) {
        Message m = Message.obtain(mHandler, TRANS_ONCACHESERVICESTARTED);
        // The intent rides in obj and is cast back to Intent by the handler; actCheckCacheService
        // posts the same code with a null obj.
        m.obj = intent;
        m.sendToTarget();
    }

    public void OnCacheServiceStopped() {
        Message m = Message.obtain(mHandler, TRANS_ONCACHESERVICESTOPPED);
        m.sendToTarget();
    }

    /**
     * Chooses one of two event codes from the boolean, so the FSM sees success and failure as
     * separate transitions.
     */
    public void OnBindSDK(boolean result) {
        if (result) {
            Message m = Message.obtain(mHandler, TRANS_ONBINDSDKSUCCESS);
            m.sendToTarget();
        } else {
            Message m = Message.obtain(mHandler, TRANS_ONBINDSDKFAILED);
            m.sendToTarget();
        }
    }

    public void OnUnBindSDK() {
        Message m = Message.obtain(mHandler, TRANS_ONUNBINDSDKSUCCESS);
        m.sendToTarget();
    }

    public void OnSDKInitialize(boolean result) {
        if (result) {
            Message m = Message.obtain(mHandler, TRANS_ONSDKINITIALIZESUCCESS);
            m.sendToTarget();
        } else {
            Message m = Message.obtain(mHandler, TRANS_ONSDKINITIALIZEFAILED);
            m.sendToTarget();
        }
    }

    public void OnSDKSignIn(int resultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSIGNINRESULT);
        // The result code travels in arg1 and is passed unchanged to transOnSignInResult.
        m.arg1 = resultCode;
        m.sendToTarget();
    }

    public void OnTokenRefreshed() {
        Message m = Message.obtain(mHandler, TRANS_TOKENREFRESHED);
        m.sendToTarget();
    }

    public void OnSDKSignOut(int resultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSIGNOUTRES);
        // Same arg1 pattern as sign-in, read by the TRANS_ONSIGNOUTRES case.
        m.arg1 = resultCode;
        m.sendToTarget();
    }

    public void OnDisconnected() {
        Message m = Message.obtain(mHandler, TRANS_ONDISCONNECTED);
        m.sendToTarget();
    }

    public void OnReconnecting() {
        Message m = Message.obtain(mHandler, TRANS_ONRECONNECTING);
        m.sendToTarget();
    }

    public void OnReconnected() {
        Message m = Message.obtain(mHandler, TRANS_ONRECONNECTED);
        m.sendToTarget();
    }

    public void OnVoiceStarted() {
        Message m = Message.obtain(mHandler, TRANS_ONVOICESTARTED);
        m.sendToTarget();
    }

    public void OnVoiceStopped() {
        Message m = Message.obtain(mHandler, TRANS_ONVOICESTOPPED);
        m.sendToTarget();
    }

    public void OnIncomingVoiceConference() {
        Message m = Message.obtain(mHandler, TRANS_ONINCOMINGVOICE);
        m.sendToTarget();
    }

    /**
     * Start times in epoch milliseconds; 0 means no timer is running, and the timer cases stop
     * re-arming once they see 0.
     */
    private long mScreenOffTime;
    private long mNetworkDownTime;

    public void actInit() {
        // Clears both timestamps so a stale periodic timer stops re-arming on its next firing.
        mScreenOffTime = 0;
        mNetworkDownTime = 0;
    }

    public void actStartCacheService() {
        Log.d(TAG, "actStartCacheService");
        Intent cacheIntent = new Intent(mContext, RzCacheService.class);
        mContext.startService(cacheIntent);
    }

    public void actCheckCacheService() {
        // A non-null static apiHandler is taken as the service already running, so the started
        // event is posted without an intent.
        if (RzCacheService.apiHandler != null) {
            Message m = Message.obtain(mHandler, TRANS_ONCACHESERVICESTARTED);
            m.obj = null;
            m.sendToTarget();
        }
    }

    public void actBindSDK() {
        RzCacheService.bindSdk();
    }

    public void actUnBindSDK() {
        RzCacheService.unbindSdk();
    }

    public void actSignIn() {
        RzCacheService.sendConnect();
    }

    public void actSignOut() {
        RzCacheService.sendLogout();
    }

    public void actStartRefreshToken() {
        // Hands token refresh to RzFlowContainer; the argument is passed as is.
        RzFlowContainer.startFlowRefreshToken(1);
    }

    public void actSetOPSEmptyTimer() {
        Message m = Message.obtain(mHandler, TIMER_OPS_RETURN_EMPTY);
        // One-shot: fires TIMER_OPS_RETURN_EMPTY once after 2000 ms and is not re-armed by the
        // handler.
        mHandler.sendMessageDelayed(m, 2000);
    }

    public void actSetTransitNetworkDownTimer() {
        Message m = Message.obtain(mHandler, TIMER_TRANSIT_NETWORK_DOWN);
        // One-shot timer of 300000 ms (five minutes) that can be cancelled by
        // actClearTransitNetworkDownTimer.
        mHandler.sendMessageDelayed(m, 300000);
    }

    public void actClearTransitNetworkDownTimer() {
        // Removing pending messages cancels the timer before it fires; once it has fired there is
        // nothing left to remove.
        if (mHandler.hasMessages(TIMER_TRANSIT_NETWORK_DOWN)) {
            mHandler.removeMessages(TIMER_TRANSIT_NETWORK_DOWN);
        }
    }

    // connectivity status 4 means no network
    public boolean actIsNetworkDown() {
        return NetworkTypeHelper.getNetworkType(mContext) == 4;
    }

    public void actCheckNetwork() {
        // Posting TRANS_ONNETWORKREADY instead of calling the FSM directly makes the transition
        // run after the current one finishes.
        if (NetworkTypeHelper.getNetworkType(mContext) != 4) {
            Message m = Message.obtain(mHandler, TRANS_ONNETWORKREADY);
            m.sendToTarget();
        }
    }

    public void actSetNetworkDown() {
        // Records when the network went down; the first report comes one minute later and repeats
        // each minute while this stays non-zero.
        mNetworkDownTime = System.currentTimeMillis();
        Message m = Message.obtain(mHandler, TIMER_NETWORKDOWN);
        mHandler.sendMessageDelayed(m, 1000 * 60 * 1);
    }

    public void actClearNetworkDown() {
        // Zeroing the time as well as removing the message stops the chain even if a
        // TIMER_NETWORKDOWN message is already being handled.
        mNetworkDownTime = 0;
        if (mHandler.hasMessages(TIMER_NETWORKDOWN)) {
            mHandler.removeMessages(TIMER_NETWORKDOWN);
        }
    }

    public void actSetTimerIfNetworkDown() {
        // Arms the network-down timer only when the current type is the no-network value, so this
        // is a no-op while connected.
        if (NetworkTypeHelper.getNetworkType(mContext) == 4) {
            actSetNetworkDown();
        }
    }

    public void actSetScreenOFF() {
        // Same one-minute repeating scheme as the network-down timer, keyed on mScreenOffTime.
        mScreenOffTime = System.currentTimeMillis();
        Message m = Message.obtain(mHandler, TIMER_SCREENOFF);
        mHandler.sendMessageDelayed(m, 1000*60*1);
    }

    public void actClearScreenOFF() {
        // Zeroing the time and removing the queued message together end the repeating screen-off
        // reports.
        mScreenOffTime = 0;
        if (mHandler.hasMessages(TIMER_SCREENOFF)) {
            mHandler.removeMessages(TIMER_SCREENOFF);
        }
    }

    public void actSetTimerIfScreenOFF() {
        // A result of 0 is treated here as the screen being off, and only then is the screen-off
        // timer armed.
        if (ScreenReceiver.queryScreenOn(mContext) == 0) {
            actSetScreenOFF();
        }
    }

    public void actClearUserPresence() {
        // Delegates to RzCacheService.pauseComponents.
        RzCacheService.pauseComponents();
    }

    public void actOnXMPPServiceRestored() {
        RzCacheService.sendXmppServiceRestored();
    }

    public void actPrintTransition() {
        if (_fsm.getDebugFlag())
        {
            // getTransition gives the name of the transition being run, so this line traces each
            // FSM step when the debug flag is set.
            _fsm.getDebugStream().println("TRANSITION      : CoreMap -> " + _fsm.getTransition());
        }
    }

    public void actQuit() {
        Log.e(TAG, "actQuit");
        // Ends the whole process, so no queued messages or timers are handled afterwards.
        System.exit(0);
    }

    /**
     * Internal delayed-message codes; kept at 100 and above so they cannot match an event code.
     */
    private static final int TIMER_SCREENOFF                   = 100;
    private static final int TIMER_NETWORKDOWN                   = 101;
    private static final int TIMER_OPS_RETURN_EMPTY = 102;
    private static final int TIMER_TRANSIT_NETWORK_DOWN = 103;

    // Inner class handler
    private class RzCoreFlowHandler extends Handler {

        public RzCoreFlowHandler(Looper looper) {
            // Always given the main looper by the RzCoreFlow constructor.
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value with no case here is dropped without effect, since the switch has no
            // default.
            switch(msg.what) {
                case TRANS_LOGIN:
                    _fsm.transLogin();
                    break;

                case TRANS_UIONCREATE:
                    _fsm.transUIOnCreate();
                    break;

                case TRANS_UIONRESUME:
                    _fsm.transUIOnResume();
                    break;

                case TRANS_UIONPAUSE:
                    _fsm.transUIOnPause();
                    break;

                case TRANS_UIONDESTROY:
                    _fsm.transUIOnDestroy();
                    break;

                case TRANS_ONNETWORKREADY:
                    _fsm.transOnNetworkReady();
                    break;

                case TRANS_ONNETWORKDOWN:
                    _fsm.transOnNetworkDown();
                    break;

                case TRANS_ONSCREENON:
                    _fsm.transOnScreenON();
                    break;

                case TRANS_ONSCREENOFF:
                    _fsm.transOnScreenOFF();
                    break;

                case TRANS_ONCACHESERVICESTARTED:
                    // May be null when the event came from actCheckCacheService rather than
                    // OnCacheServiceStarted.
                    Intent intent = (Intent)msg.obj;
                    _fsm.transOnCacheServiceStarted(intent);
                    break;

                case TRANS_ONCACHESERVICESTOPPED:
                    _fsm.transOnCacheServiceStopped();
                    break;

                case TRANS_ONBINDSDKSUCCESS:
                    _fsm.transOnBindSDKSuccess();
                    break;

                case TRANS_ONBINDSDKFAILED:
                    _fsm.transOnBindSDKFailed();
                    break;

                case TRANS_ONSDKINITIALIZESUCCESS:
                    _fsm.transOnInitSDKSuccess();
                    break;

                case TRANS_ONSIGNINRESULT:
                    int resultCode = msg.arg1;
                    _fsm.transOnSignInResult(resultCode);
                    break;

                case TRANS_TOKENREFRESHED:
                    _fsm.transTokenRefreshed();
                    break;

                case TRANS_ONDISCONNECTED:
                    _fsm.transOnDisconnected();
                    break;

                case TRANS_ONRECONNECTING:
                    _fsm.transOnReconnecting();
                    break;

                case TRANS_ONRECONNECTED:
                    _fsm.transOnReconnected();
                    break;

                // Periodic timers: report elapsed seconds and re-arm every minute
                case TIMER_SCREENOFF:
                    // A zero start time means the timer was cleared after this message was queued,
                    // so the chain ends here.
                    if (mScreenOffTime != 0) {
                        Message TimeOutMsg = Message.obtain(this, TRANS_ONSCREENOFFTIMEOUT);
                        // The cast to int happens before dividing by 1000; for example 120500 ms
                        // since screen-off gives arg1 = 120 seconds.
                        TimeOutMsg.arg1 = (int)(System.currentTimeMillis() - mScreenOffTime)/1000;
                        // sendMessage queues the timeout rather than running it inline, so the FSM
                        // sees it as a separate event after this one.
                        sendMessage(TimeOutMsg);

                        Message m = Message.obtain(mHandler, TIMER_SCREENOFF);
                        // Re-arms for another minute, giving reports at about 60, 120, 180 seconds
                        // and so on until actClearScreenOFF runs.
                        mHandler.sendMessageDelayed(m, 1000*60*1);
                    }
                    break;

                case TIMER_NETWORKDOWN:
                    if (mNetworkDownTime != 0) {
                        Message TimeOutMsg = Message.obtain(this, TRANS_ONNETWORKDOWNTIMEOUT);
                        // Same elapsed-seconds arithmetic as the screen-off case, measured from
                        // mNetworkDownTime.
                        TimeOutMsg.arg1 = (int)(System.currentTimeMillis() - mNetworkDownTime)/1000;
                        sendMessage(TimeOutMsg);

                        Message m = Message.obtain(mHandler, TIMER_NETWORKDOWN);
                        mHandler.sendMessageDelayed(m, 1000*60*1);
                    }
                    break;

                case TRANS_ONSCREENOFFTIMEOUT:
                    int timeout = msg.arg1;
                    // The FSM receives whole seconds since screen-off and can pick its action from
                    // the length of the wait.
                    _fsm.transOnScreenOFFTimeOut(timeout);
                    break;

                case TRANS_ONNETWORKDOWNTIMEOUT:
                    timeout = msg.arg1;
                    _fsm.transOnNetworkDownTimeOut(timeout);
                    break;


                case TIMER_OPS_RETURN_EMPTY:
                    // Fired once by actSetOPSEmptyTimer after 2000 ms.
                    _fsm.transOnOPSEmptyTimer();
                    break;

                case TIMER_TRANSIT_NETWORK_DOWN:
                    // Fired once, five minutes after actSetTransitNetworkDownTimer, unless
                    // cancelled first.
                    _fsm.transOnTransitNetworkDownTimer();
                    break;

                case TRANS_ONSIGNOUTRES:
                    // Reuses the resultCode variable declared in the sign-in case, since all cases
                    // share one switch scope.
                    resultCode = msg.arg1;
                    _fsm.transOnSignOutResult(resultCode);
                    break;

                case TRANS_ONUNBINDSDKSUCCESS:
                    _fsm.transOnUnBindSDKSuccess();
                    break;

                case TRANS_ONVOICESTARTED:
                    _fsm.transOnVoiceStarted();
                    break;

                case TRANS_ONVOICESTOPPED:
                    _fsm.transOnVoiceStopped();
                    break;

                case TRANS_ONINCOMINGVOICE:
                    // Reached only through OnIncomingVoiceConference.
                    _fsm.transOnIncomingVoiceConference();
                    break;

            }
        }
    }
}
