/*
 * The state machine context for type 2 flows. It holds the controller, and currentState starts at
 * idleState unless a starting state is given. Each event method sets the inherited name field to a
 * transition label, calls the matching handler on the current state, then sets name back to "".
 * logTransition and unhandled read name, so the label is correct only while a handler is running.
 * The handlers switch states through setState.
 */
package com.tallavik.comms.state;

import com.tallavik.comms.statemachine.NoStateException;
import com.tallavik.comms.statemachine.Transition;

public final class VoiceGroupContext extends Transition
{
    /**
     * Handlers reach the controller through this field to run actions and logging.
     */
    transient VoiceCallController controller;

    public VoiceGroupContext(VoiceCallController controller)
    {
        this(controller, VoiceGroupStates.idleState);
    }

    public VoiceGroupContext(VoiceCallController owner, VoiceGroupState voicemapstate)
    {
        super(voicemapstate);
        controller = owner;
    }

    @Override
    public final void begin()
    {
        // Runs the starting state's entry actions. name is not set here, so any logging during
        // start prints an empty transition name.
        getState().onStart(this);
    }

    public final void onSignInResult(int result)
    {
        name = "transOnSignInResult";
        getState().onSignIn(this, result);
        name = "";
    }

    public final void getVoiceStateResult(int[] state)
    {
        name = "transGetVoiceState";
        getState().onGetVoiceState(this, state);
        name = "";
    }

    public final void onScreenOff()
    {
        name = "transOnScreenOFF";
        getState().onScreenOff(this);
        name = "";
    }

    public final void onStartConferenceResult(int result)
    {
        name = "transOnStartVoiceConferenceResult";
        getState().onStartConferenceResult(this, result);
        name = "";
    }

    public final void onScreenOn()
    {
        name = "transOnScreenON";
        getState().onScreenOn(this);
        name = "";
    }

    public final void onStopConferenceNotify()
    {
        name = "transOnStopVoiceConferenceNotify";
        getState().onStopNotify(this);
        name = "";
    }

    public final void onStopConferenceResult()
    {
        name = "transOnStopVoiceConferenceResult";
        getState().onStopResult(this);
        name = "";
    }

    public final void stopConference()
    {
        name = "transStopVoiceConference";
        getState().onStop(this);
        name = "";
    }

    /**
     * Throws NoStateException when no state is set. The cast requires every state assigned to this
     * context to be a VoiceGroupState.
     */
    public final VoiceGroupState getState()
    {
        if (currentState == null)
        {
            throw new NoStateException();
        }
        else
        {
            return (VoiceGroupState) currentState;
        }
    }
}
