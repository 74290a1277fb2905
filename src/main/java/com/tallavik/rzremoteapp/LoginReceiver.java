/*
 * Handles the "remoteapp-login" broadcast: copies its three extras into the app's fields and into
 * the app's preferences, then starts the login.
 */
package com.tallavik.rzremoteapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stores the login details carried by a broadcast and starts the login. The extra keys match those
 * put by RemoteAppBinder.initialize.
 */
final class LoginReceiver extends BroadcastReceiver {
    final RzRemoteApp app;

    LoginReceiver(RzRemoteApp remoteApp) {
        app = remoteApp;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("rzremoteapp", "m_LoginReceiver:onReceive()");
        // A missing extra gives null. On Android, putString with a null value removes the key
        // instead of storing it.
        app.userId = intent.getStringExtra("userId");
        app.razerId = intent.getStringExtra("razerId");
        app.token = intent.getStringExtra("token");
        Log.d("rzremoteapp", "m_userId = " + app.userId);
        Log.d("rzremoteapp", "m_razerId = " + app.razerId);
        Log.d("rzremoteapp", "m_token = " + (app.token == null ? "null" : "***"));
        android.content.SharedPreferences.Editor editor = app.prefs.edit();
        editor.putString("userid", app.userId);
        editor.putString("razerid", app.razerId);
        editor.putString("token", app.token);
        // commit writes synchronously, so the values are saved before startLogin runs.
        editor.commit();
        app.startLogin();
    }
}
