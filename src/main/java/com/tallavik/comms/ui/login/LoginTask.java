/*
 * Runs the sign-in on an AsyncTask worker thread for LoginActivity and then hands off to it: it
 * closes the screen when there is no session or an exception occurs, opens the profile screen for
 * a new user with an empty nickname, and otherwise calls onLoginSuccess.
 */
package com.tallavik.comms.ui.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.tallavik.comms.ui.settings.ProfileActivity;
import com.tallavik.net.AuthManager;
import com.tallavik.net.UserCredentials;

public final class LoginTask extends AsyncTask {
	final LoginActivity activity;
	
	public LoginTask(LoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	private Void doLogin() {
		try {
			// Keeps the splash on screen for at least 1.5 seconds before signing in.
			SystemClock.sleep(1500L);
			activity.sdk.loadLogo();
			activity.sdk.autoLogin(activity);
	        AuthManager loginHelper = activity.sdk;
	        UserCredentials credential = AuthManager.getSession();
	        
	        if(null == credential) {
	       	 	activity.finish();
	        } else {
	        	if(activity.isNewUser()) {
	        		Log.d("Comms", "new user");
	        		if(AuthManager.getUserProfile().findAttribute("NickName").value.isEmpty()) {
	    				Intent i = new Intent(activity, ProfileActivity.class);
	    				i.putExtra("com.tallavik.comms.performsignin", true);
	    				activity.startActivityForResult(i, 0);
	    				// Returns without calling onLoginSuccess; LoginActivity.onActivityResult
	    				// continues the sign-in once the profile screen closes.
	    				return null;
	        		}
	        	}
	        	activity.onLoginSuccess();
	        }
		} catch(Exception e) {
			 Log.e(LoginActivity.TAG, "Exception logging in", e);
			 activity.finish();
		}
		
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return doLogin();
	}
}
