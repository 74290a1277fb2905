/*
 * Base of the voice map states, with one hook per machine event. Each hook except onReset falls to
 * onUnexpected by default, which throws InvalidTransitionException naming the current state and
 * transition. onReset defaults to doing nothing, so entering a state needs no override.
 */
package com.tallavik.comms.state;

import com.tallavik.comms.statemachine.InvalidTransitionException;
import com.tallavik.comms.state.StateHandler;

import java.util.List;

public abstract class VoiceMapState extends StateHandler
{

    protected VoiceMapState(String s, int i)
    {
        super(s, i);
    }

    protected void onScreenOn(VoiceMapStateMachine voicemapstatemachine)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onAcceptVoice(VoiceMapStateMachine voicemapstatemachine, String s, String s1, int i)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onSignInResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onStartVoiceConference(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onStartVoiceConferenceWithMembers(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2, List list)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onScreenOff(VoiceMapStateMachine voicemapstatemachine)
    {
        onUnexpected(voicemapstatemachine);
    }

    protected void onSignOutResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        onUnexpected(voicemapstatemachine);
    }

    /**
     * Reads the state name through getState, so it must run while the state is set; if a subclass
     * cleared it first, StateNotSetException is thrown instead.
     */
    protected void onUnexpected(VoiceMapStateMachine voicemapstatemachine)
    {
        throw new InvalidTransitionException((new StringBuilder("State: ")).append(voicemapstatemachine.getState().name).append(", Transition: ").append(voicemapstatemachine.getTransition()).toString());
    }

    /**
     * The machine calls this on the state it enters, from enterStartState and after the sign-in
     * and sign-out switches.
     */
    protected void onReset(VoiceMapStateMachine voicemapstatemachine)
    {
    }

}
