/*
 * Tracks whether the screen is on, as 1 for on and 0 for off, in a static field seeded at
 * construction from PowerManager. Screen-off triggers an immediate cache save and pauses flows;
 * screen-on cancels any pending save and resumes them.
 */
package com.tallavik.comms.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.services.RzCacheService;

public class ScreenReceiver extends BroadcastReceiver {
    public static final String TAG = ScreenReceiver.class.getSimpleName();
    /**
     * -1 until a receiver is constructed, then 0 or 1 from queryScreenOn or later broadcasts.
     */
    public static int screenState = -1;
    public ScreenReceiver(Context context) {
        screenState = queryScreenOn(context);
        Log.e(TAG, "ScreenReceiver constructor screen " + screenState);
    }
    public static int queryScreenOn(Context context) {

        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        if(isScreenOn) {
            return 1;
        } else {
            return 0;
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "Context" + context.toString());
        Log.e(TAG, "intent" + intent.toString());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenState = 0;
            // A delay of 0 schedules the cache save straight away when the screen turns off.
            RzCacheService.scheduleCacheSave(0L);
            RzFlowContainer.OnScreenOFF();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenState = 1;
            // Cancels any cache save still pending from the last screen-off.
            RzCacheService.cancelCacheSave();
            RzFlowContainer.OnScreenON();
        }
    }
}
