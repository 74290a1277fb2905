/*
 * The base for group flow states. onStart does nothing by default, and every other event handler
 * falls through to unhandled. unhandled throws InvalidTransitionException naming the current state
 * and the context's transition label. A subclass overrides only the events it accepts.
 * ActiveVoiceGroupState overrides unhandled so that its subclasses keep their state instead of
 * throwing.
 */
package com.tallavik.comms.state;

import com.tallavik.comms.statemachine.InvalidTransitionException;
import com.tallavik.comms.state.StateHandler;

public abstract class VoiceGroupState extends StateHandler
{
    protected void onStart(VoiceGroupContext context)
    {
    }

    protected void onSignIn(VoiceGroupContext context, int result)
    {
        unhandled(context);
    }

    protected void onGetVoiceState(VoiceGroupContext context, int[] state)
    {
        unhandled(context);
    }

    protected void onStartConferenceResult(VoiceGroupContext context, int result)
    {
        unhandled(context);
    }

    protected void onScreenOff(VoiceGroupContext context)
    {
        unhandled(context);
    }

    protected void onScreenOn(VoiceGroupContext context)
    {
        unhandled(context);
    }

    protected void onStopNotify(VoiceGroupContext context)
    {
        unhandled(context);
    }

    protected void onStopResult(VoiceGroupContext context)
    {
        unhandled(context);
    }

    protected void onStop(VoiceGroupContext context)
    {
        unhandled(context);
    }

    protected void unhandled(VoiceGroupContext context)
    {
        // context.getName() is the label set by VoiceGroupContext for the event in progress. For
        // example, an unaccepted screen-on in idle gives "State: VoiceMapGroup.StateIdle,
        // Transition: transOnScreenON".
        throw new InvalidTransitionException("State: " + context.getState().name + ", Transition: " + context.getName());
    }

    protected VoiceGroupState(String s, int i)
    {
        super(s, i);
    }
}
