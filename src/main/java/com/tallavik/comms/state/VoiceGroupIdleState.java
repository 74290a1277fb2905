/*
 * The group flow's idle state. On start it reports voice state 1. A sign-in result of 0 moves it
 * to loggedInState and runs that state's onStart, which joins the group call; any other result
 * leaves it idle. A stop moves it to stoppedState. Voice-state queries are answered with 1, and
 * all other events stay idle through ActiveVoiceGroupState.
 */
package com.tallavik.comms.state;

final class VoiceGroupIdleState extends ActiveVoiceGroupState
{
    @Override
    protected final void onStart(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
        VoiceCallController.hookStart();
        controller.notifyVoiceState(1);
    }

    @Override
    protected final void onSignIn(VoiceGroupContext context, int result)
    {
        VoiceCallController controller = context.controller;
        if (result == 0)
        {
            // The return value is discarded, but the call still throws NoStateException if no
            // state is set.
            context.getState();
            context.beginTransition();
            try
            {
                controller.logTransition();
            }
            finally
            {
                // The new state is set first and then its onStart runs, so its entry actions run
                // with the context already in that state, after logging.
                context.setState(VoiceGroupStates.loggedInState);
                context.getState().onStart(context);
            }
        }
        else
        {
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
    }

    @Override
    protected final void onGetVoiceState(VoiceGroupContext context, int[] state)
    {
        VoiceCallController controller = context.controller;
        // This value becomes the result of VoiceCallController.getVoiceState.
        state[0] = 1;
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
            context.setState(VoiceGroupStates.stoppedState);
            context.getState().onStart(context);
        }
    }

    private VoiceGroupIdleState(String s)
    {
        super(s, 0);
    }

    /**
     * This is the form VoiceGroupStates uses; the byte is ignored and the state always passes 0 to
     * its superclass.
     */
    VoiceGroupIdleState(String s, byte byte0)
    {
        this(s);
    }
}
