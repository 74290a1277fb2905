/*
 * Idle, signed-out state of the voice map machine. A sign-in result of 0 moves to the logged-in
 * state, and any other result is logged and ignored. Starting a conference or accepting an invite
 * creates a flow through the manager's non-direct builders while staying idle. Entering the state
 * calls the manager's onIdle hook.
 */
package com.tallavik.comms.state;

import java.util.List;

final class VoiceMapIdleState extends VoiceMapStateBase
{
    private VoiceMapIdleState(String s)
    {
        super(s, 0);
    }

    VoiceMapIdleState(String s, byte byte0)
    {
        this(s);
    }


    @Override
    protected final void onSignInResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        // Result 0 counts as success; any other value keeps the machine idle.
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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
                voicemapstatemachine.setState(VoiceMapStates.stateLogined);
                // After the switch, onReset runs on the new logged-in state, which inherits the
                // empty default.
                voicemapstatemachine.getState().onReset(voicemapstatemachine);
            }
            return;
        }
        VoiceMapState voicemapstate = voicemapstatemachine.getState();
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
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
            // createSimpleFlow passes no member list and false as the eighth controller argument,
            // unlike createAdhocFlow used when logged in.
            voicemapmanager.createSimpleFlow(i, s, s1, s2);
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
            // createFlow keeps the member list and also passes false where the logged-in path's
            // createGroupFlow passes true.
            voicemapmanager.createFlow(i, s, s1, s2, list);
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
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
            // createInviteFlow is the idle counterpart of createInviteFlowDirect; the two differ
            // only in that boolean argument.
            voicemapmanager.createInviteFlow(s, s1, i);
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
    }

    @Override
    protected final void onReset(VoiceMapStateMachine voicemapstatemachine)
    {
        // Runs from enterStartState and whenever a sign-out result returns the machine here.
        voicemapstatemachine.manager.onIdle();
    }


}
