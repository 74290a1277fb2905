/*
 * Forwards a broadcast message to MessageSender.handleGcmMessage, the same handoff that
 * GcmBroadcastReceiver uses for pushed messages.
 */
package com.tallavik.rzremoteapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IMBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) 
    {
    	Bundle extras = intent.getExtras();
    	if (extras == null) return;
    	
    	// getInt yields 0 when the type key is missing, so such intents are dropped.
    	if (extras.getInt("type") != 600) return;
    	
    	String id = extras.getString("receiverId");
    	String data = extras.getString("data");
    	
    	if ((id == null) || (data == null)) return;
    	
    	MessageSender msgSender = new MessageSender();
    	
    	msgSender.handleGcmMessage(context, id, data);
        
        setResultCode(Activity.RESULT_OK);
    }
}
