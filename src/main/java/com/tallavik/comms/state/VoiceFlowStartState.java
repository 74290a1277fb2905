/*
 * Start step of a voice group flow, acting through the VoiceGroupContext's controller. Entry sets
 * presence 1, leaves the group call and reports voice state 5, and a query writes 5 and stays. A
 * plain stop is only logged and keeps this state. A stop result moves the context to the shared
 * stopped state and runs its onStart.
 */
package com.tallavik.comms.state;

final class VoiceFlowStartState extends ActiveVoiceGroupState
{
    private VoiceFlowStartState(String s)
    {
        super(s, 3);
    }

    @Override
    protected final void onStart(VoiceGroupContext voicegroupcontext)
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        voicecallcontroller.updatePresence(1);
        voicecallcontroller.leaveGroupCall();
        voicecallcontroller.notifyVoiceState(5);
    }





    /**
     * ai is an out-parameter: the caller reads ai[0], so it needs at least one element or the
     * write throws before any state change.
     */
    @Override
    protected final void onGetVoiceState(VoiceGroupContext voicegroupcontext, int ai[])
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        ai[0] = 5;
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
    protected final void onStopResult(VoiceGroupContext voicegroupcontext)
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
            voicegroupcontext.setState(VoiceGroupStates.stoppedState);
            voicegroupcontext.getState().onStart(voicegroupcontext);
        }
    }

    /**
     * Unlike onStopResult this never leaves the state, so a flow in this step moves on only when
     * the stop result arrives.
     */
    @Override
    protected final void onStop(VoiceGroupContext voicegroupcontext)
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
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

    VoiceFlowStartState(String s, byte byte0)
    {
        this(s);
    }
}
