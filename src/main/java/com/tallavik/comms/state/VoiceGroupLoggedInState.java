/*
 * The group flow's state after sign-in. On entry it joins the group call with the flow's channel
 * and reports voice state 2. A start result of 0 moves it to talkingState; any other result moves
 * it to stoppingState. A stop request also moves it to stoppingState. Each move runs the new
 * state's onStart after setState. Voice-state queries are answered with 2, and sign-in results
 * keep this state through ActiveVoiceGroupState.
 */
package com.tallavik.comms.state;

final class VoiceGroupLoggedInState extends ActiveVoiceGroupState
{
    @Override
    protected final void onStart(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
        VoiceCallController.hookStart();
        // The join request goes out before the voice state is reported.
        controller.joinGroupCall();
        controller.notifyVoiceState(2);
    }

    @Override
    protected final void onGetVoiceState(VoiceGroupContext context, int[] state)
    {
        VoiceCallController controller = context.controller;
        state[0] = 2;
        VoiceGroupState voicemapgroupstate = context.getState();
        context.beginTransition();
        try
        {
            controller.logTransition();
        }
        finally
        {
            context.setState(voicemapgroupstate);
        }
    }

    @Override
    protected final void onStartConferenceResult(VoiceGroupContext context, int result)
    {
        VoiceCallController controller = context.controller;
        if (result == 0)
        {
            context.getState();
            context.beginTransition();
            try
            {
                controller.logTransition();
            }
            finally
            {
                context.setState(VoiceGroupStates.talkingState);
                context.getState().onStart(context);
            }
        }
        else
        {
            context.getState();
            context.beginTransition();
            try
            {
                controller.logTransition();
            }
            finally
            {
                // A failed start does not retry; the flow leaves for stoppingState.
                context.setState(VoiceGroupStates.stoppingState);
                context.getState().onStart(context);
            }
        }
    }

    @Override
    protected final void onStop(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
        context.getState();
        context.beginTransition();
        try
        {
            controller.logTransition();
        }
        finally
        {
            context.setState(VoiceGroupStates.stoppingState);
            context.getState().onStart(context);
        }
    }

    private VoiceGroupLoggedInState(String s)
    {
        // The 1 passed here is the only difference from the idle state's constructor, which passes
        // 0.
        super(s, 1);
    }

    VoiceGroupLoggedInState(String s, byte byte0)
    {
        this(s);
    }
}
