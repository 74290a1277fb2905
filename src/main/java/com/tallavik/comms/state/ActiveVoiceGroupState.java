/*
 * Keeps a group voice flow in its current state for every event it handles. Each handler reads the
 * current state first, calls beginTransition, logs through the controller, and in a finally block
 * sets that same state back. Subclasses such as the idle and logged-in states override some
 * handlers to move to another state instead. The handlers marked final cannot be overridden, so
 * screen on, screen off and stop-notify events never change the state of a subclass. unhandled is
 * also final here, so the InvalidTransitionException thrown by VoiceGroupState's default is never
 * reached by classes derived from this one.
 */
package com.tallavik.comms.state;

public class ActiveVoiceGroupState extends VoiceGroupState
{
    @Override
    protected void onSignIn(VoiceGroupContext context, int result)
    {

        VoiceCallController controller = context.controller;
        // The state is captured before beginTransition so that the finally block can put back
        // exactly the state that was active when the event arrived.
        VoiceGroupState voicemapgroupstate = context.getState();
        context.beginTransition();
        try
        {
            controller.logTransition();
        }
        finally
        {
            // Because this runs in finally, the state is restored even if logging throws, and the
            // context never stays mid-transition.
            context.setState(voicemapgroupstate);
        }
    }

    @Override
    protected void onGetVoiceState(VoiceGroupContext context, int[] state)
    {
        VoiceCallController controller = context.controller;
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
    protected final void onScreenOff(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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
    protected void onStartConferenceResult(VoiceGroupContext context, int result)
    {
        VoiceCallController controller = context.controller;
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
    protected final void onScreenOn(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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
    protected final void onStopNotify(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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
    protected void onStopResult(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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
    protected void onStop(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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

    /**
     * Reached from any VoiceGroupState default handler a subclass leaves unoverridden. It logs the
     * event and keeps the state instead of throwing.
     */
    @Override
    protected final void unhandled(VoiceGroupContext context)
    {
        VoiceCallController controller = context.controller;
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

    /**
     * The name is what logTransition and the InvalidTransitionException message print, for example
     * "VoiceMapGroup.StateIdle". The int is passed on to StateHandler unchanged.
     */
    protected ActiveVoiceGroupState(String s, int i)
    {
        super(s, i);
    }
}
