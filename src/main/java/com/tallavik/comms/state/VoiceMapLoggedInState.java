/*
 * Signed-in state of the voice map machine. Conference and invite events build flows with the
 * manager's logged-in builders, which pass true where the idle builders pass false, and the state
 * is kept. Any sign-out result, success or not, returns the machine to idle and runs idle's
 * onReset. Screen events and a repeated sign-in fall through to the logging defaults of
 * VoiceMapStateBase.
 */
package com.tallavik.comms.state;

import java.util.List;

final class VoiceMapLoggedInState extends VoiceMapStateBase
{
    private VoiceMapLoggedInState(String s)
    {
        super(s, 1);
    }

    VoiceMapLoggedInState(String s, byte byte0)
    {
        this(s);
    }


    @Override
    protected final void onAcceptVoice(VoiceMapStateMachine voicemapstatemachine, String s, String s1, int i)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
        VoiceMapState voicemapstate = voicemapstatemachine.getState();
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
            // Creates a type-0 flow when i is 1 and a type-1 flow otherwise, as createInviteFlow
            // does from idle.
            voicemapmanager.createInviteFlowDirect(s, s1, i);
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
    }

    @Override
    protected final void onStartVoiceConference(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
        VoiceMapState voicemapstate = voicemapstatemachine.getState();
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
            // The flow is built without members; the with-members event goes to createGroupFlow
            // below.
            voicemapmanager.createAdhocFlow(i, s, s1, s2);
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
    }

    @Override
    protected final void onStartVoiceConferenceWithMembers(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2, List list)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
        VoiceMapState voicemapstate = voicemapstatemachine.getState();
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
            voicemapmanager.createGroupFlow(i, s, s1, s2, list);
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
    }

    @Override
    protected final void onSignOutResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
        // Both branches do the same thing: a result of 0 and any failure code alike leave the
        // logged-in state.
        if(i == 0)
        {
            voicemapstatemachine.getState();
            voicemapstatemachine.clearState();
            try
            {
                voicemapmanager.logTransition();
            }
            finally
            {
                voicemapstatemachine.setState(VoiceMapStates.stateIdle);
                // onReset on the idle state calls the manager's onIdle hook.
                voicemapstatemachine.getState().onReset(voicemapstatemachine);
            }
            return;
        }
        voicemapstatemachine.getState();
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
        }
        finally
        {
            voicemapstatemachine.setState(VoiceMapStates.stateIdle);
            voicemapstatemachine.getState().onReset(voicemapstatemachine);
        }
    }



}
