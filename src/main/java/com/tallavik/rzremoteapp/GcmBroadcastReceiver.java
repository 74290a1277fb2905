/*
 * Filters pushed cloud messages and hands one kind on to MessageSender. On devices without
 * telephony it acknowledges the broadcast and does nothing else. Send-error and deleted-message
 * events become notifications. Any other message is forwarded only if its type extra is 600 and
 * both receiverId and data are present.
 */
package com.tallavik.rzremoteapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.d("rzremoteapp", "GcmBroadcastReceiver:onReceiver()");
    	
    	// Devices without telephony still get RESULT_OK, so the broadcast counts as handled.
    	if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
    	{
    		setResultCode(Activity.RESULT_OK);
        	return;
    	}
    	
    	MessageSender msgSender = new MessageSender();
        String messageType = GoogleCloudMessaging.getInstance(context).getMessageType(intent);
        
        if ("send_error".equals(messageType)) 
        {
        	msgSender.sendNotification(context, false, "Send error: " + intent.getExtras().toString());
        }
        else if ("deleted_messages".equals(messageType)) 
        {
        	msgSender.sendNotification(context, false, "Deleted messages on server: " +  intent.getExtras().toString());
        }
        else 
        {
        	// If it's a regular GCM message, do something with it.
        	Bundle extras = intent.getExtras();
        	// The early returns in this branch skip the setResultCode at the end of the method.
        	if (extras == null) return;
        	
        	String msgType = extras.getString("type");
        	if (msgType == null)
        	{
        		Log.d("rzremoteapp", "msgType is null");
        		
        		return;
        	}
        	
        	int type = Integer.parseInt(msgType);
        	
        	// Here the type is a string extra, parsed before it is compared with 600, whereas
        	// IMBroadcastReceiver reads the same key as an int.
        	if (type != 600)
        	{
        		return;
        	}
        	
        	String id = extras.getString("receiverId");
        	String data = extras.getString("data");
        	
        	if ((id == null) || (data == null)) return;
        	
        	msgSender.handleGcmMessage(context, id, data);
        }
        
        setResultCode(Activity.RESULT_OK);
    }
}
