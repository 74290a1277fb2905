/*
 * Activity that only logs its creation and destruction and otherwise keeps the default Activity
 * behaviour; RzPhoneReceiver in this package starts it on each phone-state broadcast.
 */
package com.tallavik.rzcomms;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class RzPhoneActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("rzcommsservice", "RzPhoneActivity() : onCreate");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy()
	{
		Log.d("rzcommsservice", "RzPhoneActivity() : onDestroy");
		super.onDestroy();
	}
}
