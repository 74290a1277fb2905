/*
 * Runs the voice map manager's queued events on the looper it is built with, which the manager
 * sets to the main looper. Message codes 1 to 4 feed sign-in, sign-out, screen-on and screen-off
 * to the state machine. For codes 1, 3 and 4 the event then goes to every flow. Code 5 removes one
 * flow using the bundle that postRemoveFlow fills.
 */
package com.tallavik.comms.state;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class VoiceMapHandler extends Handler
{

    final VoiceMapManager manager;

    public VoiceMapHandler(VoiceMapManager voiceMapManager, Looper looper)
    {
        super(looper);
        manager = voiceMapManager;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        // arg1 carries the result posted by postSignInResult; the machine handles it before each
        // flow is told.
        case 1:
            int signInResult = message.arg1;
            manager.stateMachine.onSignInResult(signInResult);
            for(int index = 0; index < manager.flows.size(); index++)
            {
                VoiceCallController controller = (VoiceCallController)manager.flows.get(index);
                controller.sendSignInResult(signInResult);
            }
            break;

        case 2:
            int signOutResult = message.arg1;
            manager.stateMachine.onSignOutResult(signOutResult);
            break;

        case 3:
            manager.stateMachine.screenOn();
            for(int index = 0; index < manager.flows.size(); index++)
            {
                VoiceCallController controller = (VoiceCallController)manager.flows.get(index);
                controller.sendScreenOn();
            }
            break;

        case 4:
            manager.stateMachine.screenOff();
            for(int index = 0; index < manager.flows.size(); index++)
            {
                VoiceCallController controller = (VoiceCallController)manager.flows.get(index);
                controller.sendScreenOff();
            }
            break;

        // Keys must match those written by postRemoveFlow; handling them here puts the removal on
        // this handler's thread.
        case 5:
            Bundle bundle = message.getData();
            int type = bundle.getInt("TYPE");
            String userId = bundle.getString("USERID");
            String groupId = bundle.getString("GROUPID");
            String channelId = bundle.getString("CHANNELID");
            manager.removeFlow(type, userId, groupId, channelId);
            break;

        // Unknown codes are ignored.
        default:
            break;
        }
    }
}
