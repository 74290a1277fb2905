/*
 * Dispatcher for the voice map states. Each event method stores a transition name, calls the
 * matching hook on the current VoiceMapState with this machine, and resets the name to empty. It
 * starts in the shared idle state and holds the manager that states act through.
 */
package com.tallavik.comms.state;

import com.tallavik.comms.statemachine.StateNotSetException;
import com.tallavik.comms.statemachine.Transition;

import java.util.List;

public final class VoiceMapStateMachine extends Transition
{

    /**
     * transient excludes the manager from Java serialization of the machine.
     */
    transient VoiceMapManager manager;

    public VoiceMapStateMachine(VoiceMapManager voicemapmanager)
    {
        this(voicemapmanager, VoiceMapStates.stateIdle);
    }



    private VoiceMapStateMachine(VoiceMapManager voicemapmanager, VoiceMapState voicemapstate)
    {
        super(voicemapstate);
        manager = voicemapmanager;
    }

    /**
     * Runs onReset on the current state, which for idle calls the manager's onIdle.
     */
    @Override
    public final void enterStartState()
    {
        getState().onReset(this);
    }


    public final void onSignInResult(int i)
    {
        transition = "transOnSignInResult";
        getState().onSignInResult(this, i);
        transition = "";
    }

    public final void startVoiceConference(int i, String s, String s1, String s2)
    {
        transition = "transStartVoiceConference";
        getState().onStartVoiceConference(this, i, s, s1, s2);
        transition = "";
    }

    public final void startVoiceConferenceWithMembers(int i, String s, String s1, String s2, List list)
    {
        // Shares the transStartVoiceConference name with startVoiceConference, so logs do not tell
        // the two apart.
        transition = "transStartVoiceConference";
        getState().onStartVoiceConferenceWithMembers(this, i, s, s1, s2, list);
        transition = "";
    }

    public final void acceptVoice(String s, String s1, int i)
    {
        transition = "transAcceptVoice";
        getState().onAcceptVoice(this, s, s1, i);
        transition = "";
    }

    public final void screenOff()
    {
        transition = "transOnScreenOFF";
        getState().onScreenOff(this);
        transition = "";
    }

    public final void onSignOutResult(int i)
    {
        transition = "transOnSignOutResult";
        getState().onSignOutResult(this, i);
        transition = "";
    }

    public final void screenOn()
    {
        transition = "transOnScreenON";
        getState().onScreenOn(this);
        transition = "";
    }

    /**
     * Throws StateNotSetException whenever a state handler has cleared the state and not yet
     * restored it.
     */
    public final VoiceMapState getState()
    {
        if(state == null)
        {
            throw new StateNotSetException();
        } else
        {
            return (VoiceMapState)state;
        }
    }

}
