/*
 * Dispatches each Message code posted by CoreMapMachine to one CoreMapContext callback on the
 * looper it was given, so callbacks never overlap; codes with no case are ignored. Codes 100 and
 * 101 are repeating timer ticks. While their start stamp is nonzero, they convert elapsed time to
 * whole seconds, post that as code 21 or 22, and schedule themselves again 60000 ms later. Codes
 * 102 and 103 are one-shot timers.
 */
package com.tallavik.comms.state;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    final CoreMapMachine machine;

    public MessageHandler(CoreMapMachine machine, Looper looper) {
        super(looper);
        this.machine = machine;
    }

    // Message codes are the ones posted by CoreMapMachine
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        switch (what) {
            case 1:
                machine.coreMapContext.onLogin();
                break;
            case 2:
                machine.coreMapContext.onUiCreate();
                break;
            case 3:
                machine.coreMapContext.onUiResume();
                break;
            case 4:
                machine.coreMapContext.onUiPause();
                break;
            case 5:
                machine.coreMapContext.onUiDestroy();
                break;
            case 6:
                machine.coreMapContext.onNetworkReady();
                break;
            case 7:
                machine.coreMapContext.onNetworkDown();
                break;
            case 8:
                machine.coreMapContext.onScreenOn();
                break;
            case 9:
                machine.coreMapContext.onScreenOff();
                break;
            case 10:
                // obj is null when the message was posted by postCacheServiceStartedIfReady.
                Intent intent = (Intent) msg.obj;
                machine.coreMapContext.onCacheServiceStarted(intent);
                break;
            case 11:
                machine.coreMapContext.onCacheServiceStopped();
                break;
            case 27:
                machine.coreMapContext.onIncomingVoiceConference();
                break;
            case 25:
                machine.coreMapContext.onVoiceStarted();
                break;
            case 26:
                machine.coreMapContext.onVoiceStopped();
                break;
            case 12:
                machine.coreMapContext.onBindSdkSuccess();
                break;
            case 13:
                machine.coreMapContext.onBindSdkFailed();
                break;
            case 24:
                machine.coreMapContext.onUnBindSdkSuccess();
                break;
            case 14:
                machine.coreMapContext.onInitSdkSuccess();
                break;
            case 17:
                machine.coreMapContext.onTokenRefreshed();
                break;
            case 18:
                machine.coreMapContext.onDisconnected();
                break;
            case 19:
                machine.coreMapContext.onReconnecting();
                break;
            case 20:
                machine.coreMapContext.onReconnected();
                break;
            case 16:
                int code = msg.arg1;
                machine.coreMapContext.onSignInResult(code);
                break;
            case 23:
                int code2 = msg.arg1;
                machine.coreMapContext.onSignOutResult(code2);
                break;
            case 101:
                // A zero stamp means cancelIdleTimer or clearTimers ran, so the chain of ticks
                // ends here.
                if (machine.idleStartTime != 0) {
                    Message msgSend = Message.obtain(this, 22);
                    // The cast applies to the millisecond difference before dividing, and int
                    // division truncates: 125900 ms gives 125. A difference beyond
                    // Integer.MAX_VALUE ms wraps before the division.
                    msgSend.arg1 = (int) (System.currentTimeMillis() - machine.idleStartTime) / 1000;
                    // Sent to this handler rather than called directly, so onNetworkDownTimeout
                    // runs as its own later dispatch, after any messages already queued.
                    sendMessage(msgSend);
                    Message msg2 = Message.obtain(machine.handler, 101);
                    // Reposted every 60000 ms, so successive reports are about 60, 120, 180
                    // seconds after startIdleTimer.
                    machine.handler.sendMessageDelayed(msg2, 60000L);
                }
                break;
            case 22:
                int count1 = msg.arg1;
                machine.coreMapContext.onNetworkDownTimeout(count1);
                break;
            case 100:
                // Same pattern for the request timer, reported as code 21 to onScreenOffTimeout.
                if (machine.requestStartTime != 0) {
                    Message msgSend = Message.obtain(this, 21);
                    msgSend.arg1 = (int) (System.currentTimeMillis() - machine.requestStartTime) / 1000;
                    sendMessage(msgSend);
                    Message msg2 = Message.obtain(machine.handler, 100);
                    machine.handler.sendMessageDelayed(msg2, 60000L);
                }
                break;
            case 21:
                int count2 = msg.arg1;
                machine.coreMapContext.onScreenOffTimeout(count2);
                break;
            case 102:
                machine.coreMapContext.onOpsEmptyTimer();
                break;
            case 103:
                machine.coreMapContext.onTransitNetworkDownTimer();
                break;
        }
    }
}
