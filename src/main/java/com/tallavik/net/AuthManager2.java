package com.tallavik.net;

import android.content.SharedPreferences;
import android.util.Log;

import com.tallavik.a.request.LoginRequest;

/**
 * Holds the signed-in session, and the saved login that autoLogin replays when no account
 * authenticator is installed.
 */
public final class AuthManager2 {
    private static final String KEY_USERNAME = "Username";
    private static final String KEY_PASSWORD = "Password";

    /**
     * Null while nobody is signed in.
     */
    static UserCredentials session = null;

    private AuthManager2() {
    }

    /**
     * Logs in through COP /1/login/get. On success the session is replaced and the login saved
     * for autoLogin; on failure no session is left. The saved login lives in the app's private
     * "SynapseSDK" preferences.
     */
    public static boolean login(String name, String password) {
        session = null;
        LoginRequest request = new LoginRequest(name, password);
        if (!request.execute()) {
            Log.w("Authentication", "Login failed: " + request.getResponse().response.errorCodes);
            return false;
        }
        session = new UserCredentials(request.getResponse(), name);
        prefs().edit().putString(KEY_USERNAME, name).putString(KEY_PASSWORD, password).commit();
        return true;
    }

    /**
     * Replays the saved login; false when none is saved or the server refuses it.
     */
    static boolean autoLogin() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString(KEY_USERNAME, null);
        String password = prefs.getString(KEY_PASSWORD, null);
        if (name == null || password == null) {
            Log.i("Authentication", "No saved login data found");
            return false;
        }
        return login(name, password);
    }

    /**
     * Forgets the session and the saved login.
     */
    static void clearSavedLogin() {
        Log.i("Authentication", "Clearing saved login data");
        session = null;
        prefs().edit().remove(KEY_USERNAME).remove(KEY_PASSWORD).commit();
    }

    private static SharedPreferences prefs() {
        return AuthManager.context.getSharedPreferences("SynapseSDK", 0);
    }
}
