/*
 * Writes the remote-app flag to the "Comms" "comms-mobile.xml" setting on a background thread. It
 * sends "<RemoteApp>1</RemoteApp>" or "<RemoteApp>0</RemoteApp>", the same shape that
 * GetSettingsTask parses. Service, auth and token failures are only logged, and onPostExecute does
 * nothing.
 */
package com.tallavik.rzremoteapp;

import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.net.AuthException;
import com.tallavik.net.AuthManager;
import com.tallavik.net.ServiceException;
import com.tallavik.net.TokenInvalidException;

final class SetSettingsTask extends AsyncTask {
    final RzRemoteApp app;
    /**
     * Fixed at construction. Since an AsyncTask can run only once, sending the other value needs a
     * new task.
     */
    private final boolean enabled;

    SetSettingsTask(RzRemoteApp remoteApp, boolean enabled) {
        app = remoteApp;
        this.enabled = enabled;
    }

    private String setSettings2() {
        Log.d("rzremoteapp", "setSettings() : START");
        try {
            // The whole setting text is replaced by a single RemoteApp element.
            if (enabled) {
                AuthManager.setSetting("Comms", "comms-mobile.xml", "<RemoteApp>1</RemoteApp>");
            } else {
                AuthManager.setSetting("Comms", "comms-mobile.xml", "<RemoteApp>0</RemoteApp>");
            }
        } catch (ServiceException cc) {
            Log.d("rzremoteapp", "CopException");
            cc.printStackTrace();
        } catch (AuthException alie) {
            Log.d("rzremoteapp", "NotLoggedInException");
            alie.printStackTrace();
        } catch (TokenInvalidException itex) {
            Log.d("rzremoteapp", "InvalidTokenException");
            itex.printStackTrace();
        }

        // Logged whether or not the write succeeded, because every caught failure falls through to
        // here.
        Log.d("rzremoteapp", "setSettings(): END");
        return "";
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return setSettings2();
    }

    @Override
    protected final void onPostExecute(Object result) {
    }
}
