package com.tallavik.comms.state;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs posted manager events on the looper given at construction. The message codes match
 * VoiceMapManager's post methods.
 */
final class VoiceMapHandler extends Handler
{

    final VoiceMapManager manager;

    public VoiceMapHandler(VoiceMapManager voicemapmanager, Looper looper)
    {
        super(looper);
        manager = voicemapmanager;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1:
            int i = message.arg1;
            // The machine sees the sign-in result before any flow does. Then every listed flow
            // gets it, including flows already asked to stop.
            manager.stateMachine.onSignInResult(i);
            for(int j = 0; j < manager.flows.size(); j++)
            {
                VoiceCallController voicecallcontroller1 = (VoiceCallController)manager.flows.get(j);
                voicecallcontroller1.sendSignInResult(i);
            }
            break;

        case 2:
            int k = message.arg1;
            // Sign-out reaches the machine only; flows are not told.
            manager.stateMachine.onSignOutResult(k);
            break;

        case 3:
            manager.stateMachine.screenOn();
            for(int l = 0; l < manager.flows.size(); l++)
            {
                VoiceCallController voicecallcontroller2 = (VoiceCallController)manager.flows.get(l);
                voicecallcontroller2.sendScreenOn();
            }
            break;

        case 4:
            manager.stateMachine.screenOff();
            for(int i1 = 0; i1 < manager.flows.size(); i1++)
            {
                VoiceCallController voicecallcontroller = (VoiceCallController)manager.flows.get(i1);
                voicecallcontroller.sendScreenOff();
            }
            break;

        case 5:
            Bundle bundle = message.getData();
            int j1 = bundle.getInt("TYPE");
            String s = bundle.getString("USERID");
            String s1 = bundle.getString("GROUPID");
            String s2 = bundle.getString("CHANNELID");
            // The list shrinks here, on the looper, not inside any loop over it.
            manager.removeFlow(j1, s, s1, s2);
            break;

        // Unknown codes are ignored.
        default:
            break;
        }
    }
}
