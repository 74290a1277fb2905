/*
 * Posts to a server on a background thread: takes two strings, passes them to
 * RzRemoteApp.postToUrl, and logs the status that postToUrl returns.
 */
package com.tallavik.rzremoteapp;

import android.os.AsyncTask;
import android.util.Log;

final class SendToServerTask extends AsyncTask {
    final RzRemoteApp app;

    private SendToServerTask(RzRemoteApp remoteApp) {
        app = remoteApp;
    }

    SendToServerTask(RzRemoteApp remoteApp, byte unused) {
        this(remoteApp);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // execute must be given at least two strings. Elements beyond the second are ignored.
        String param[] = (String[]) params;
        Log.d("rzremoteapp", "sendToHTTPServer(), param[0] = " + param[0] + ", param[1] = " + param[1]);
        return RzRemoteApp.postToUrl(param[0], param[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // postToUrl's result must be an Integer, or this cast throws.
        Integer HTTPstatus = (Integer)result;
        Log.d("rzremoteapp", "sentToHTTPServer(), result = " + HTTPstatus);
    }
}
