/*
 * Handles messages sent through ChatsFragment's messenger by refreshing the service's shared chat
 * list adapter: what 802 calls notifyDataSetChanged, what 800 calls refreshView, and any other
 * code is ignored. It works on RzCacheService.chatListAdapter directly and uses the fragment only
 * for its log tag.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class ChatsIncomingHandler extends Handler
{
	final ChatsFragment chatsFragment;
	
	ChatsIncomingHandler(ChatsFragment chatsFragment)
	{
		this.chatsFragment = chatsFragment;
	}
	
    @Override
    public final void handleMessage(Message msg) 
    {
    	Log.d(this.chatsFragment.logTag, "IncomingHandler msg.what = " + msg.what);
        switch (msg.what) {
            case 802:
            	Log.e(this.chatsFragment.logTag, "UIHANDLER_UPDATE_DATASET");
                RzCacheService.chatListAdapter.notifyDataSetChanged();
                break;
            case 800:
            	Log.e(this.chatsFragment.logTag, "UIHANDLER_SWITCH_DATASET");
                RzCacheService.chatListAdapter.refreshView();
                break;
            default:
                break;
        }
    }
}
