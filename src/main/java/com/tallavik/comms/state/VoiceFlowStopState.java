/*
 * Stop step of a voice group flow. Entry ends the call through the context's controller and
 * reports voice state 6. A state query writes 6 into the caller's array and keeps this state
 * around a logged transition.
 */
package com.tallavik.comms.state;

final class VoiceFlowStopState extends ActiveVoiceGroupState
{
    private VoiceFlowStopState(String s)
    {
        super(s, 4);
    }

    VoiceFlowStopState(String s, byte byte0)
    {
        this(s);
    }




    @Override
    protected final void onStart(VoiceGroupContext voicegroupcontext)
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        voicecallcontroller.endCall();
        voicecallcontroller.notifyVoiceState(6);
    }

    @Override
    protected final void onGetVoiceState(VoiceGroupContext voicegroupcontext, int ai[])
    {
        VoiceCallController voicecallcontroller = voicegroupcontext.controller;
        // Needs an array of length at least one, or this throws before the state is cleared.
        ai[0] = 6;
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
}
