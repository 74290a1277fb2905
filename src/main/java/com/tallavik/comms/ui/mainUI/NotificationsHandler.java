/*
 * Runs the messages the shared notification adapter posts through NotificationsFragment's
 * Messenger. Code 100 applies pending updates, tells the host and refreshes the empty state; 101
 * only redraws; 1000 opens the chat for the row in arg1; 2000 is only logged.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class NotificationsHandler extends Handler {
	final NotificationsFragment fragment;

	NotificationsHandler(NotificationsFragment twoFragment) {
		fragment = twoFragment;

	}

	@Override
	public final void handleMessage(Message msg) {
		Log.d(fragment.logTag, "IncomingHandler msg.what = " + msg.what);
		
	    switch(msg.what) {
			case 100:
	        	{
	        		Log.e(fragment.logTag, "notifyDataSetChanged with changing to latest");
	        		RzCacheService.notificationAdapter.applyPendingUpdates();
		    		// The listener is copied to a local and checked, because onDetach sets it to
		    		// null.
		    		final NotificationsListener callback = fragment.listener;
					if (callback != null) {
						callback.onDataChanged();
					}
					fragment.updateEmptyState();

	        	}
		    	break;
			case 101:
	        	{
	        		Log.e(fragment.logTag, "notifyDataSetChanged without changing to latest");
	        		
		    		// Unlike code 100, this leaves pending updates and the empty state unchanged.
		    		RzCacheService.notificationAdapter.notifyDataSetChanged();
		    		
	        	}
		    	break;

			case 2000:
				{
					Log.e(fragment.logTag, "cancel is clicked at postion " + msg.arg1);
				}
				break;
			case 1000:
				{
					Log.e(fragment.logTag, "tick is clicked at postion" + msg.arg1);
					// arg1 carries the row position, which openChat looks up again in the adapter.
					int position = msg.arg1;
					fragment.openChat(position);
	        	}
		    	break;
			default:
				break;
			}
	    }
}
