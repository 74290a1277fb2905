/*
 * Activity that reads an optional int extra named req when it is created, and only logs it.
 */
package com.tallavik.rzremoteapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class RemoteAppActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("rzremoteapp", "RemoteAppActivity() : onCreate");
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // req is 0 when the intent has no extras or no req key.
        int req = bundle != null ? bundle.getInt("req", 0) : 0;
		Log.d("rzremoteapp", "RemoteAppActivity:onCreate(), req = " + req);
	}
	
	@Override
	public void onDestroy()
	{
		Log.d("rzremoteapp", "RemoteAppActivity() : onDestroy");
		super.onDestroy();
	}
}
