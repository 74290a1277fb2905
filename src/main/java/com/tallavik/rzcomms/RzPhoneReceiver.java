/*
 * Logs each phone-state broadcast, including the incoming number while the phone is ringing, then
 * opens RzPhoneActivity.
 */
package com.tallavik.rzcomms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

public class RzPhoneReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
        Log.d("rzcommservice", "RzPhoneReceiver() : onReceive");

        Bundle bundle = intent.getExtras();

        if (bundle != null)
        {
            String state = bundle.getString("state");
            Log.w("rzcommsservice", state);

			if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
			{
				String phoneNumber = bundle.getString("incoming_number");

				Log.w("rzcommsservice", String.valueOf(phoneNumber));
			}
        }
        
        // The activity is started on every broadcast, even one with no extras.
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
        Intent activityIntent = new Intent();
        activityIntent.setClassName(context, "com.tallavik.rzcomms.RzPhoneActivity");
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);
	}
}
