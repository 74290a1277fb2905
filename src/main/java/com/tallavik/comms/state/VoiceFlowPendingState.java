/*
 * Pending step of a voice group flow, acting through the controller held by a VoiceGroupContext.
 * Entry reports voice state 4 and presence 2. A state query writes 4 and stays, and a stop event
 * switches to the shared stopping state and runs its onStart. Handlers clear the state while the
 * controller logs, then restore or replace it in a finally block.
 */
package com.tallavik.comms.state;

final class VoiceFlowPendingState extends ActiveVoiceGroupState
{

    private VoiceFlowPendingState(String s)
    {
        super(s, 2);
    }

    VoiceFlowPendingState(String s, byte byte0)
    {
        this(s);
    }


    @Override
    protected final void onStart(VoiceGroupContext voicegroupcontext)
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        voicecallcontroller.notifyVoiceState(4);
        voicecallcontroller.updatePresence(2);
    }


    @Override
    protected final void onGetVoiceState(VoiceGroupContext voicegroupcontext, int ai[])
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        ai[0] = 4;
        VoiceGroupState voicegroupstate = voicegroupcontext.getState();
        voicegroupcontext.clearState();
        try
        {
            voicecallcontroller.logTransition();
        }
        finally
        {
            voicegroupcontext.setState(voicegroupstate);
        }
    }

    @Override
    protected final void onStop(VoiceGroupContext voicegroupcontext)
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        voicegroupcontext.getState();
        voicegroupcontext.clearState();
        try
        {
            voicecallcontroller.logTransition();
        }
        finally
        {
            // setState runs before onStart, so the stopping state starts as the context's current
            // state.
            voicegroupcontext.setState(VoiceGroupStates.stoppingState);
            voicegroupcontext.getState().onStart(voicegroupcontext);
        }
    }
}
