/*
 * Dispatches messages sent to the chat fragment by their what code. 800 and 802 refresh the shared
 * chat-history cache, 513 reports call state 4 to the fragment's listener, 0xbeef only logs the
 * counter carried in arg1, and every other code is ignored. The handler runs on the looper of the
 * thread that created it.
 */
package com.tallavik.comms.ui.chatting;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class IncomingHandler extends Handler
{
    final ChattingFragment chatFragment;

    IncomingHandler(ChattingFragment chatFragment)
    {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void handleMessage(Message msgEvent)
    {
        Log.d(this.chatFragment.tag, "IncomingHandler msg.what = " + msgEvent.what);
        switch (msgEvent.what)
        {
            case 800:
                Log.e(this.chatFragment.tag, "UIHANDLER_SWITCH_DATASET");
                RzCacheService.chatHistoryCache.syncVisibleItems();
                break;
            case 802:
                Log.e(this.chatFragment.tag, "UIHANDLER_UPDATE_DATASET");
                RzCacheService.chatHistoryCache.notifyDataSetChanged();
                break;
            case 513:
                // When the fragment has no listener, the message is dropped.
                if (chatFragment.fragmentListener != null)
                    chatFragment.fragmentListener.onCallStateChanged(4);
                break;
            case 0xbeef:
                Log.e(this.chatFragment.tag, "new notification counter = " + msgEvent.arg1);
                break;
            default:
                break;
        }
    }
}
