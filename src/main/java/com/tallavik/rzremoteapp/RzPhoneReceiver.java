/*
 * Reacts to phone-state broadcasts using the shared preferences file rzremoteapp, and first
 * restores any saved ringer mode on each broadcast that has extras. When the phone is ringing and
 * a number is present, it records the number and time and starts the RzRemoteApp service with req
 * 8. It skips this if the same number rang less than five seconds before. In any other state, if a
 * number is recorded, it clears it and starts the service with req 12 plus the state. The lastcall
 * key links a forwarded ring to its later idle or offhook report.
 */
package com.tallavik.rzremoteapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

public class RzPhoneReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
        Log.d("rzremoteapp", "RzPhoneReceiver() : onReceive");

        Bundle bundle = intent.getExtras();

        if (bundle != null)
        {
            String state = bundle.getString("state");
            Log.w("rzremoteapp", state);
            
            SharedPreferences settings = context.getSharedPreferences("rzremoteapp", 0);
            
            // restore a ringer mode that was saved earlier
            int rm = settings.getInt("ringermode", -1);
            // -1 means no mode is saved. A stored mode is restored whatever the new call state is,
            // and its key is removed so the restore happens once.
            if (rm != -1)
            {
            	AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            	audioManager.setRingerMode(rm);
            	audioManager.setStreamMute(AudioManager.STREAM_RING, false);
            	
				SharedPreferences.Editor editor = settings.edit();
				editor.remove("ringermode");
				editor.commit();
            }
            
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
			{
				String phoneNumber = bundle.getString("incoming_number");
				
				// Without a number, nothing is stored and no service is started.
				if (phoneNumber == null) return;

				Log.w("rzremoteapp", "phoneNumber = " + phoneNumber);
				
    			long now = SystemClock.elapsedRealtime();
    			
    			Log.w("rzremoteapp", "now = " + now);
    			
    			// ignore the same number ringing again within 5 seconds
    			String lastCallNumber = settings.getString("lastcall", "");
    			
    			if (lastCallNumber != null)
    			{
    				Log.w("rzremoteapp", "lastCallNumber = " + lastCallNumber);
    				
    				if (phoneNumber.equals(lastCallNumber))
    				{
        				Log.w("rzremoteapp", "same phone number");
        				
    					long lastCallTime = settings.getLong("calltime", 0);
        				
        				Log.w("rzremoteapp", "lastCallTime = " + lastCallTime + ", now = " + now);
        				
        				// lastCallTime is reused to hold the gap: with calltime 10000 and now
        				// 13000, the gap is 3000, which is under 5000, so the ring is ignored. An
        				// ignored ring leaves calltime unchanged, so the window runs from the
        				// first ring, not the latest.
        				lastCallTime = now - lastCallTime;
        				
        				Log.w("rzremoteapp", "lDiff = " + lastCallTime);
        				
        				if (lastCallTime < 5000)
        				{
        					return;
        				}
    				}
    			}

				// The number and time are stored with commit before the service starts, so the
				// idle branch can find this number when the call ends.
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("lastcall", phoneNumber);
				editor.putLong("calltime", now);
				editor.commit();

        		Intent serviceIntent = new Intent(context, RzRemoteApp.class);
				
				Log.w("rzremoteapp", "phoneNumber = " + phoneNumber);

        	    serviceIntent.putExtra("req", 8);
        	    serviceIntent.putExtra("ct-phone", phoneNumber);
        		
        	    context.startService(serviceIntent);
			}
            else // idle, offhook
            {
    			String phoneNumber = settings.getString("lastcall", "");
    			if (phoneNumber == null) return;

				Log.w("rzremoteapp", "phoneNumber = " + phoneNumber);
    			// An empty lastcall means no ring was forwarded, so there is no call end to
    			// report.
    			if (phoneNumber.isEmpty()) return;
    			
	            // The record is cleared first so that a repeated idle or offhook broadcast sends
	            // no second req 12.
	            SharedPreferences.Editor editor = settings.edit();
	            editor.putString("lastcall", "");
	            editor.putLong("calltime", 0);
	            editor.commit();
	            
        		Intent serviceIntent = new Intent(context, RzRemoteApp.class);

        	    serviceIntent.putExtra("req", 12);
        	    serviceIntent.putExtra("ct-phone", phoneNumber);
        	    serviceIntent.putExtra("callstate", state);
        		
        	    context.startService(serviceIntent);
            }
        }
	}
}
