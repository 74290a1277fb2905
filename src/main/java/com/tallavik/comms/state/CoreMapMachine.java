/*
 * Turns outside events into Messages with fixed what codes and queues them on a MessageHandler
 * bound to the main looper. Every CoreMapContext callback therefore runs one at a time on the main
 * thread, in posting order, whatever thread posted the event. Timers are delayed messages on the
 * same handler. The request and idle timers also keep a start timestamp, which MessageHandler
 * reads to decide whether to repeat and how many seconds to report. The constructor builds and
 * initializes the context before the handler exists, and start must be called afterwards to enter
 * the first state. The static methods forward straight to RzCacheService or VoiceCallManager
 * without touching the queue.
 */
package com.tallavik.comms.state;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.receivers.NetworkTypeHelper;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;

public class CoreMapMachine {
    public static final String TAG = CoreMapMachine.class.getSimpleName();
    /**
     * Start time in milliseconds of the repeating code-100 timer. A value of 0 means stopped, and
     * MessageHandler neither reports nor reposts a tick that finds it 0.
     */
    long requestStartTime;
    /**
     * Same contract as requestStartTime, for the repeating code-101 timer.
     */
    long idleStartTime;
    MessageHandler handler = null;
    CoreMapContext coreMapContext = null;
    private Context context;

    public CoreMapMachine(Context mContext) {
        context = mContext;
        coreMapContext = new CoreMapContext(this);
        coreMapContext.initialize();
        // Using the main looper rather than the caller's lets the post methods be called from any
        // thread.
        handler = new MessageHandler(this, Looper.getMainLooper());
    }

    public static void logout() {
        RzCacheService.sendLogout();
    }

    public static void startMainController() {
        VoiceCallManager.startMainController();
    }

    public static void pauseComponents() {
        RzCacheService.pauseComponents();
    }

    public static void sendDisconnect() {
        RzCacheService.sendXmppServiceRestored();
    }

    public final void sendConnect() {
        RzCacheService.sendConnect();
    }

    // Message codes below are dispatched by MessageHandler
    public final void scheduleOpsEmptyTimer() {
        // One-shot: code 102 fires once after 2000 ms, and unlike 100 and 101 MessageHandler does
        // not repost it.
        Message msg = Message.obtain(handler, 102);
        handler.sendMessageDelayed(msg, 2000L);
    }

    public final void scheduleTransitNetworkDownTimer() {
        Message msg = Message.obtain(handler, 103);
        // 300000 ms is five minutes. This timer is also one-shot, and
        // cancelTransitNetworkDownTimer drops it if it is still pending.
        handler.sendMessageDelayed(msg, 300000L);
    }

    public final void cancelTransitNetworkDownTimer() {
        if (handler.hasMessages(103))
            handler.removeMessages(103);
    }

    public final boolean hasNetwork() {
        // Compares NetworkTypeHelper's result with 4; restartIdleTimerIfNetwork tests the same
        // value.
        return NetworkTypeHelper.getNetworkType(context) == 4;
    }

    public final void postNetworkReadyIfOffline() {
        // Posts code 6 only when the type is not 4, the reverse of hasNetwork's test.
        if (NetworkTypeHelper.getNetworkType(context) != 4)
            Message.obtain(handler, 6)
                    .sendToTarget();
    }

    public final void startIdleTimer() {
        idleStartTime = System.currentTimeMillis();
        // Calling this while a tick is already queued adds a second 101 message. Each of them
        // reposts itself while idleStartTime is nonzero.
        Message msg = Message.obtain(handler, 101);
        handler.sendMessageDelayed(msg, 60000L);
    }

    public final void cancelIdleTimer() {
        // Zeroing the stamp matters as well as removing messages: any 101 still delivered finds 0
        // and is dropped without reposting.
        idleStartTime = 0;
        if (handler.hasMessages(101))
            handler.removeMessages(101);
    }

    public final void restartIdleTimerIfNetwork() {
        if (NetworkTypeHelper.getNetworkType(context) == 4) {
            startIdleTimer();
        }
    }

    public final void startRequestTimer() {
        requestStartTime = System.currentTimeMillis();
        // The first tick arrives after 60000 ms and reports arg1 = 60 through code 21.
        Message msg = Message.obtain(handler, 100);
        handler.sendMessageDelayed(msg, 60000L);
    }

    public final void cancelRequestTimer() {
        requestStartTime = 0;
        if (handler.hasMessages(100))
            handler.removeMessages(100);
    }

    public final void startRequestTimerIfScreenOff() {
        // Starts the timer only when queryScreenOn returns 0.
        if (ScreenReceiver.queryScreenOn(context) == 0)
            startRequestTimer();
    }

    public final void logTransition() {
        if (coreMapContext.isLogEnabled())
            coreMapContext.getLogger().println("TRANSITION      : " + "CoreMap -> " + coreMapContext.B());
    }

    public final void start() {
        // The start log reads the handler after onStateEntered has run.
        coreMapContext.onStateEntered();
        if (coreMapContext.isLogEnabled())
            coreMapContext.getLogger().println("START STATE     : " + coreMapContext.getHandler().a());
    }

    public final void postSignInResult(int code) {
        Message msg = Message.obtain(handler, 16);
        // arg1 carries the code to onSignInResult; postSignOutResult uses code 23 the same way.
        msg.arg1 = code;
        msg.sendToTarget();
    }

    public final void postCacheServiceStarted(Intent intent) {
        Message msg = Message.obtain(handler, 10);
        // MessageHandler casts obj back to Intent for onCacheServiceStarted.
        msg.obj = intent;
        msg.sendToTarget();
    }

    public final void postLogin() {
        Message.obtain(handler, 1)
                .sendToTarget();
    }

    public final void postSignOutResult(int code) {
        Message msg = Message.obtain(handler, 23);
        msg.arg1 = code;
        msg.sendToTarget();
    }

    public final void postUiCreate() {
        Message.obtain(handler, 2)
                .sendToTarget();
    }

    public final void postUiResume() {
        Message.obtain(handler, 3)
                .sendToTarget();
    }

    public final void postUiPause() {
        Message.obtain(handler, 4)
                .sendToTarget();
    }

    public final void postUiDestroy() {
        Message.obtain(handler, 5)
                .sendToTarget();
    }

    public final void postNetworkReady() {
        Message.obtain(handler, 6)
                .sendToTarget();
    }

    public final void postNetworkDown() {
        Message.obtain(handler, 7)
                .sendToTarget();
    }

    public final void postScreenOn() {
        Message.obtain(handler, 8)
                .sendToTarget();
    }

    public final void postScreenOff() {
        Message.obtain(handler, 9)
                .sendToTarget();
    }

    public final void postCacheServiceStopped() {
        Message.obtain(handler, 11)
                .sendToTarget();
    }

    public final void postBindSdkSuccess() {
        Message.obtain(handler, 12)
                .sendToTarget();
    }

    public final void postUnBindSdkSuccess() {
        Message.obtain(handler, 24)
                .sendToTarget();
    }

    public final void postInitSdkSuccess() {
        Message.obtain(handler, 14)
                .sendToTarget();
    }

    public final void postTokenRefreshed() {
        Message.obtain(handler, 17)
                .sendToTarget();
    }

    public final void postDisconnected() {
        Message.obtain(handler, 18)
                .sendToTarget();
    }

    public final void postReconnecting() {
        Message.obtain(handler, 19)
                .sendToTarget();
    }

    public final void postReconnected() {
        Message.obtain(handler, 20)
                .sendToTarget();
    }

    public final void postVoiceStarted() {
        Message.obtain(handler, 25)
                .sendToTarget();
    }

    public final void postVoiceStopped() {
        Message.obtain(handler, 26)
                .sendToTarget();
    }

    public final void postIncomingVoiceConference() {
        Message.obtain(handler, 27)
                .sendToTarget();
    }

    public final void clearTimers() {
        // Zeroes both stamps without removing queued messages. Each timer therefore stops at its
        // next tick, which reports nothing.
        requestStartTime = 0;
        idleStartTime = 0;
    }

    public final void startCacheService() {
        Log.d(TAG, "actStartCacheService");
        Intent service = new Intent(context, RzCacheService.class);
        // startService returns before the service itself runs.
        context.startService(service);
    }

    public final void postCacheServiceStartedIfReady() {
        // Posts code 10 with a null obj, so onCacheServiceStarted receives a null Intent on this
        // path. Nothing is posted while RzCacheService.apiHandler is null.
        if(RzCacheService.apiHandler != null) {
            Message msg = Message.obtain(handler, 10);
            msg.obj = null;
            msg.sendToTarget();
        }
    }

    public final void bindSdk() {
        RzCacheService.bindSdk();
    }

    public final void unbindSdk() {
        RzCacheService.unbindSdk();
    }
}
