/*
 * Syncs the remote-app flag from the server on a background thread. doInBackground calls
 * getSettings2, which fetches the "comms-mobile.xml" setting under "Comms" from AuthManager and
 * pulls out the text of a RemoteApp element. When that text is non-empty, it updates the "enable"
 * flag in the "rzremoteapp" preferences and tells the app. If no setting is stored at all, the
 * value defaults to "1". If an auth, token or parse error comes before any RemoteApp text is read,
 * the value stays empty and nothing is written. onPostExecute does nothing with the result.
 */
package com.tallavik.rzremoteapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.net.AuthException;
import com.tallavik.net.AuthManager;
import com.tallavik.net.StoredSetting;
import com.tallavik.net.TokenInvalidException;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

final class GetSettingsTask extends AsyncTask {
    /**
     * Gives access to accountHelper for logging, to the application context for preferences, and
     * to updateRemoteAppState and saveRemoteAppSetting.
     */
    final RzRemoteApp app;

    GetSettingsTask(RzRemoteApp remoteApp) {
        this.app = remoteApp;
    }

    private String getSettings2() {
        Log.d("rzremoteapp", "getSettings() : START");
        String tempData = "";
        // Holds the name of the most recently opened element and is cleared by any end tag. Text
        // that follows a nested element's close, while still inside RemoteApp, is therefore not
        // captured.
        String tempTag = "";
        try {
            Log.d("rzremoteapp", "getSettings : isLoggedIn = " + AuthManager.isLoggedIn());
            Log.d("rzremoteapp", "getSettings : serviceCode = " + app.accountHelper.getServiceCode());
            Log.d("rzremoteapp", "getSettings : projectName = " + app.accountHelper.getProjectName());
            StoredSetting settings = AuthManager.getSetting("Comms", "comms-mobile.xml");
            if (settings == null) {
                Log.d("rzremoteapp", "settings is null");
                // No stored settings: treat the remote app as enabled
                tempData = "1";
            } else {
                Log.d("rzremoteapp", "getSettings : settings = " + settings.getText());
                String xmlData = settings.getText();

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // With namespace awareness on, getName returns the local name without its prefix,
                // so a prefixed RemoteApp element still matches.
                factory.setNamespaceAware(true);

                XmlPullParser parser = factory.newPullParser();
                parser.setInput(new StringReader(xmlData));

                int eventType = parser.getEventType();
                // Each TEXT event read directly inside a RemoteApp element replaces
                // tempData. So the last such text wins, matched case-insensitively.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                        System.out.println("Start document");
                    } else if (eventType == XmlPullParser.START_TAG) {
                        System.out.println("Start tag " + parser.getName());
                        // Worked case: "<RemoteApp>1</RemoteApp>" gives START_TAG, which sets
                        // tempTag to "RemoteApp"; then TEXT "1", which is copied into tempData;
                        // then END_TAG, which clears tempTag.
                        tempTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        System.out.println("End tag " + parser.getName());
                        tempTag = "";
                    } else if (eventType == XmlPullParser.TEXT) {
                        if (tempTag.equalsIgnoreCase("RemoteApp")) {
                            tempData = parser.getText();
                        }

                        System.out.println("Text " + parser.getText());
                    }
                    try {
                        eventType = parser.next();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                System.out.println("End document");
            }
        } catch (AuthException e) {
            Log.d("rzremoteapp", "NotLoggedInException");
            e.printStackTrace();
        } catch (TokenInvalidException e) {
            Log.d("rzremoteapp", "InvalidTokenException");
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // An empty value means nothing usable was read, so the preferences and the app state are
        // left untouched.
        if (!tempData.isEmpty()) {
            SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("rzremoteapp", 0);
            String razerId = prefs.getString("razerid", "");
            android.content.SharedPreferences.Editor editor = prefs.edit();
            String reqid = "";
            // On every successful read, remote-reqid is reset to an empty string.
            editor.putString("remote-reqid", reqid);
            boolean enable = prefs.getBoolean("enable", false);
            // Only the exact text "1" counts as enabled. "0", " 1" with surrounding whitespace, or
            // any other text all count as disabled.
            boolean remoteapp = tempData.equals("1");
            // updateRemoteAppState is called only when the stored flag actually changes. The
            // commit below still runs either way, so the reset reqid is saved.
            if (enable != remoteapp) {
                editor.putBoolean("enable", remoteapp);
                app.updateRemoteAppState(remoteapp);
            }

            editor.commit();
            // Runs on every non-empty read, even when the flag did not change.
            RzRemoteApp.saveRemoteAppSetting(app.getApplicationContext(), remoteapp);
        }

        // Always returns "", and onPostExecute ignores it.
        return "";
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return getSettings2();
    }

    @Override
    protected final void onPostExecute(Object result) {
    }
}
