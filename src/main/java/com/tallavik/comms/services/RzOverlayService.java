package com.tallavik.comms.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Rings an incoming voice call: started with action com.tallavik.comms.INCOMINGCALL and the
 * caller in the extras SENDERID, SENDERNAME, GROUPID and ONE2ONE, it shows IncomingCallOverlayView
 * above other apps. A new call replaces the one ringing, and a call left unanswered for a minute
 * gets no response (IncomingCallOverlayView.onNoResponse). The overlay closes and the service
 * stops on an answer (incomingCallRespond), on the caller's cancel (cancelVoiceInvite) or when the
 * call's notification is cancelled (dismissMissedCall). The static calls may come from any thread;
 * the overlay is handled on the main thread.
 */
public class RzOverlayService extends Service {
    static final String TAG = RzOverlayService.class.getSimpleName();
    private static final long RING_TIME = 60000;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static RzOverlayService instance;
    static IncomingCallOverlayView overlay;

    private static final Runnable noResponse = new Runnable() {
        @Override
        public void run() {
            if (overlay != null) overlay.onNoResponse();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.tallavik.comms.INCOMINGCALL".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Log.e(TAG, "INCOMINGCALL " + extras);
            close();
            overlay = new IncomingCallOverlayView(this, extras.getString("SENDERID"), extras.getString("SENDERNAME"),
                    extras.getString("GROUPID"), extras.getInt("ONE2ONE"));
            mainHandler.postDelayed(noResponse, RING_TIME);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        close();
        instance = null;
        super.onDestroy();
    }

    private static void close() {
        mainHandler.removeCallbacks(noResponse);
        if (overlay != null) {
            overlay.unload();
            overlay = null;
        }
    }

    public static void incomingCallRespond() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                close();
                if (instance != null) instance.stopSelf();
            }
        });
    }

    public static void cancelVoiceInvite(final String groupId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (overlay != null) overlay.OnInviteVoiceCancel(groupId, "");
            }
        });
    }

    public static void dismissMissedCall() {
        incomingCallRespond();
    }
}
