/*
 * Makes every voice map event a logged self-transition. Each handler saves the current state,
 * clears it while the manager logs, and restores it in a finally block, so nothing here throws
 * InvalidTransitionException. The idle and logged-in states override only the events they act on.
 * onScreenOn, onScreenOff and onUnexpected are final, so screen events behave the same in every
 * derived state.
 */
package com.tallavik.comms.state;

import java.util.List;

public class VoiceMapStateBase extends VoiceMapState
{

    protected VoiceMapStateBase(String s, int i)
    {
        super(s, i);
    }

    /**
     * Besides the transition, logs how many flows exist; the flows themselves receive screen-on
     * from the handler, not from here.
     */
    @Override
    protected final void onScreenOn(VoiceMapStateMachine voicemapstatemachine)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
        VoiceMapState voicemapstate = voicemapstatemachine.getState();
        // While the state is cleared, anything reading getState would throw; the finally puts the
        // saved state back even if logging fails.
        voicemapstatemachine.clearState();
        try
        {
            voicemapmanager.logTransition();
            voicemapmanager.logFlowCount();
        }
        finally
        {
            voicemapstatemachine.setState(voicemapstate);
        }
    }

    /**
     * Default for states that ignore invites; both the idle and logged-in states override it to
     * create a flow.
     */
    @Override
    protected void onAcceptVoice(VoiceMapStateMachine voicemapstatemachine, String s, String s1, int i)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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

    /**
     * Reached when the logged-in state gets another sign-in result: it logs and stays.
     */
    @Override
    protected void onSignInResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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
    protected void onStartVoiceConference(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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
    protected void onStartVoiceConferenceWithMembers(VoiceMapStateMachine voicemapstatemachine, int i, String s, String s1, String s2, List list)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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

    /**
     * Final, so a screen-off event never changes state in any derived state; the flows get the
     * event from the handler.
     */
    @Override
    protected final void onScreenOff(VoiceMapStateMachine voicemapstatemachine)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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

    /**
     * Reached when the idle state gets a sign-out result: it logs and stays idle.
     */
    @Override
    protected void onSignOutResult(VoiceMapStateMachine voicemapstatemachine, int i)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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

    /**
     * Replaces the throwing default with logging, so a call here leaves the state unchanged
     * instead of raising InvalidTransitionException.
     */
    @Override
    protected final void onUnexpected(VoiceMapStateMachine voicemapstatemachine)
    {
        VoiceMapManager voicemapmanager = voicemapstatemachine.manager;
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
}
