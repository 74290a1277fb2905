/*
 * Turns integer codes posted through the fragment's Messenger into UI work: codes 800 to 802
 * refresh the shared member list adapter, and codes 805 to 808 call back into the owning
 * ChattingMembersFragment or its listener. Codes that no case matches are ignored. handleMessage
 * runs on the looper of the thread that built the handler, which is the thread that constructs the
 * fragment.
 */
package com.tallavik.comms.ui.chatting;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class ChattingHandler extends Handler{
    /**
     * Back-reference that supplies the log tag, the listener and the audio and kick callbacks.
     */
    final ChattingMembersFragment owner;
    ChattingHandler(ChattingMembersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(this.owner.tag, "IncomingHandler msg.what = " + msg.what);

        switch (msg.what) {
            case 800:
                Log.e(owner.tag, "UIHANDLER_SWITCH_DATASET");

                RzCacheService.memberListAdapter.notifyIfChanged();
                break;
            case 801:
                Log.e(owner.tag, "UIHANDLER_SWITCH_SEARCHED_DATASET");

                RzCacheService.memberListAdapter.updateFilteredView();
                break;
            case 802:
                Log.e(owner.tag, "UIHANDLER_UPDATE_DATASET");

                RzCacheService.memberListAdapter.notifyDataSetChanged();
                break;
            case 805:
                Log.e(owner.tag, "UIHANDLER_CALL_STATE_CHANGE hashcode=" + hashCode()
                        + " newState=" + msg.arg1);
                // onDetach clears the listener, so a code 805 that arrives after detaching is only
                // logged.
                if (owner.listener != null) {
                    owner.listener.onCallStateChanged(msg.arg1);
                }
                break;
            case 806:
                Log.e(owner.tag, "UIHANDLER_LOCAL_MICPHONE_STATE newState=" + msg.arg1);
                // msg.arg1 is passed as it is; updateAudioState changes the icons only for -1, 0
                // and 1.
                owner.updateAudioState(msg.arg1);
                break;
            case 807:
                Log.e(owner.tag, "UIHANDLER_KICKOFF_MYSELF_FROM_GROUP");
                owner.kickFromGroup();
                break;

            case 808:
                Log.e(owner.tag, "UIHANDLER_KICKOFF_MYSELF_FROM_CHANNEL");

                owner.kickFromChannel();
                break;
        }
    }
}
