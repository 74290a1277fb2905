package com.tallavik.rzremoteapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The PC-pairing service. MessageSender starts it with a "req" extra (with reqid, razerid and, for
 * calls and SMS, ct-phone and msg) for each request it forwards from the desktop client.
 */
public class RzRemoteApp extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
