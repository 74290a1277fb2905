/*
 * Puts the RzRemoteApp controls behind a Binder that implements ILocalBinder. initialize stores
 * the context and, when a session exists, sends a local "remoteapp-login" broadcast carrying its
 * credentials. enableRemoteApp and disableRemoteApp each make a fresh request id, write the enable
 * flags to the "rzremoteapp" preferences and send request code 1 or 2 with the stored razer id.
 * The two getters read saved values: the setting via RzRemoteApp, and the state from app.prefs.
 */
package com.tallavik.rzremoteapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.UserCredentials;

import java.util.UUID;

/**
 * The binder RzRemoteApp hands to FragSetting. enableRemoteApp and disableRemoteApp send the
 * request to the desktop client; term only updates the state to off.
 */
final class RemoteAppBinder extends Binder implements ILocalBinder {
    final RzRemoteApp app;

    private RemoteAppBinder(RzRemoteApp remoteApp) {
        app = remoteApp;
    }

    RemoteAppBinder(RzRemoteApp remoteApp, byte unused) {
        this(remoteApp);
    }

    @Override
    public final void term()
    {
        // Leaves the enable flags in the preferences as they are and sends no request.
        app.updateRemoteAppState(false);
    }

    // Enables the remote app and sends the enable request; returns 0 on success, -1 otherwise
    @Override
    public final int enableRemoteApp()
    {
        int retVal = -1;
        Log.d("rzremoteapp", "enableRemoteApp() : START");
        // This runs before any check, so it happens even when the method goes on to return -1.
        app.setRemoteEnabled(true);
        Log.d("rzremoteapp", "enableRemoteApp() START");
        SharedPreferences prefs = app.context.getSharedPreferences("rzremoteapp", 0);
        if (prefs == null)
        {
            Log.d("rzremoteapp", "enableRemoteApp() : preferences == null");
        }
        else
        {
            String razerId = prefs.getString("razerid", "");
            // An empty or never-stored razerid stops the method with -1: no request id, no
            // preference writes and no state update.
            if (razerId.isEmpty())
            {
                Log.d("rzremoteapp", "enableRemoteApp(): razerId is empty");
            }
            else
            {
                // Each call gets a new random UUID. It is stored as local-reqid and sent with the
                // request, so the preferences always hold the id of the latest request.
                String reqid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("local-reqid", reqid);
                editor.putBoolean("enable", true);
                editor.putBoolean("enable-call", true);
                editor.putBoolean("enable-sms", true);
                // The flags are committed before the request goes out, so they are already saved
                // when sendRemoteAppRequest runs.
                editor.commit();
                // Request code 1 means enable here, and disableRemoteApp sends 2.
                app.sendRemoteAppRequest(1, razerId, reqid);
                app.updateRemoteAppState(true);
                retVal = 0;
                Log.d("rzremoteapp", "enableremoteApp() : END");
            }
        }
        return retVal;
    }

    // Disables the remote app and sends the disable request; returns 0 on success, -1 otherwise
    @Override
    public final int disableRemoteApp() {
        int retVal = -1;
        Log.d("rzremoteapp", "disableRemoteApp() : START");
        app.setRemoteEnabled(false);
        SharedPreferences prefs = app.context.getSharedPreferences("rzremoteapp", 0);
        if (prefs == null)
        {
            Log.d("rzremoteapp", "disableRemoteApp() : preferences == null");
        }
        else
        {
            // Unlike enableRemoteApp, the state is set here before the razerId check. So it is off even
            // when the request is not sent.
            app.updateRemoteAppState(false);
            String razerId = prefs.getString("razerid", "");
            if (razerId.isEmpty())
            {
                Log.d("rzremoteapp", "disableRemoteApp() : razerId is empty");
            }
            else
            {
                String reqid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("local-reqid", reqid);
                editor.putBoolean("enable", false);
                editor.putBoolean("enable-call", false);
                editor.putBoolean("enable-sms", false);
                editor.commit();
                app.sendRemoteAppRequest(2, razerId, reqid);
                Log.d("rzremoteapp", "disableRemoteApp() : END");
                retVal = 0;
            }
        }
        return retVal;
    }

    @Override
    public final void initialize(Context context)
    {
        Log.d("rzremoteapp", "RzRemoteApp::initialize() START");
        // The other methods read app.context, so initialize must run before them.
        app.context = context;
        // When accountHelper is null, only the context is stored. No broadcast is sent, so
        // LoginReceiver never runs from here.
        if (app.accountHelper != null) {
            UserCredentials curUser = AuthManager.getSession();
            if (curUser == null)
                Log.e("rzremoteapp", "curUser is NULL");
            else {
                Log.e("rzremoteapp", "razer username=" + curUser.accountName);
                Log.e("rzremoteapp", "razer id=" + curUser.razerId);
                Log.e("rzremoteapp", "Token =" + (curUser.authToken == null ? "null" : "***"));
                // The action string and the extra keys must match what the login receiver is
                // registered for and reads. LocalBroadcastManager delivers the intent only inside
                // this process.
                Intent intent = new Intent("remoteapp-login");
                intent.putExtra("userId", curUser.accountName);
                intent.putExtra("razerId", curUser.razerId);
                intent.putExtra("token", curUser.authToken);
                LocalBroadcastManager.getInstance(app.context).sendBroadcast(intent);
            }
        }
    }

    @Override
    public final boolean getRemoteAppSetting() {
        // Reads the setting through the static helper using app.context, so it depends on
        // initialize having set that context.
        return RzRemoteApp.getRemoteAppSetting2(app.context);
    }

    @Override
    public final boolean getRemoteAppState() {
        // Reads the "state" key, not the "enable" flag written above. It returns false when
        // "state" has never been written.
        return app.prefs.getBoolean("state", false);
    }
}
