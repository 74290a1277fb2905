/*
 * On creation, obtains an android.support.v4.a.h instance for this activity, initialises
 * AuthManager, then starts LoginTask with the activity. The other lifecycle overrides only call
 * super.
 */
package com.tallavik.rzremoteapp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tallavik.net.AuthManager;

public class LoginActivity extends Activity {
	android.support.v4.a.h 		localBroadcastManager;
	AuthManager			authManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Log.d("rzremoteapp", "LoginActivity::onCreate() START");

		super.onCreate(savedInstanceState);
		
		localBroadcastManager = android.support.v4.a.h.a(this);
		
		authManager = AuthManager.init(this, "Lena");
		
		// Both fields are assigned before the task is created.
		new LoginTask(this).execute(new Void[0]);

	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
