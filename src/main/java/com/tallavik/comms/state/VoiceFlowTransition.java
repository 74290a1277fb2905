/*
 * Event front end for one voice call flow: each public event method records a transition name,
 * forwards the call to a generic handler on the current BaseState2, then clears the name. Event
 * names and handler names differ, for example onScreenOn calls onStop and onScreenOff calls
 * onReset. A change in behaviour therefore belongs in the state handler the event maps to. The
 * flow controller is kept in flow for states to use.
 */
package com.tallavik.comms.state;

import com.tallavik.comms.statemachine.StateNotSetException;
import com.tallavik.comms.statemachine.Transition;

public final class VoiceFlowTransition extends Transition
{

    /**
     * Starts the machine in VoiceStates.OUT_IDLE; use the two-argument form to start elsewhere.
     */
    public VoiceFlowTransition(VoiceCallController voicecallcontroller)
    {
        this(voicecallcontroller, VoiceStates.OUT_IDLE);
    }

    public VoiceFlowTransition(VoiceCallController voicecallcontroller, BaseState2 basestate2)
    {
        super(basestate2);
        flow = voicecallcontroller;
    }

    /**
     * Runs the initial state's onEntry with this machine; getState throws if no state was ever
     * set.
     */
    @Override
    public final void enterStartState()
    {
        getState().onEntry(this);
    }

    /**
     * The name is set before dispatch so the state and its logging can read it, and reset to empty
     * on return; the int is passed through unchanged.
     */
    public final void onCreateAdhocGroupResult(int i)
    {
        transition = "transOnCreateAdhocGroupResult";
        getState().onIntEvent(this, i);
        transition = "";
    }

    public final void onInviteVoiceNotify(String s, int i)
    {
        transition = "transOnInviteVoiceNotify";
        getState().onStringEvent(this, s, i);
        transition = "";
    }

    /**
     * ai is an out-parameter the current state may fill; the name is cleared after the handler
     * returns.
     */
    public final void getVoiceState(int ai[])
    {
        transition = "transGetVoiceState";
        getState().onStateQuery(this, ai);
        transition = "";
    }

    public final void onAdhocMember()
    {
        transition = "transOnAdhocMember";
        getState().onAction(this);
        transition = "";
    }

    public final void onSignInResult(int i)
    {
        transition = "transOnSignInResult";
        getState().onIntAction(this, i);
        transition = "";
    }

    public final void onInviteVoiceResult(String s, int i)
    {
        transition = "transOnInviteVoiceResult";
        getState().onStringAction(this, s, i);
        transition = "";
    }

    /**
     * Handlers here carry other meanings: onAllLeft goes to onCancel and
     * onStartVoiceConferenceResult goes to onIntCancel.
     */
    public final void onAllLeft()
    {
        transition = "transOnAllLeft";
        getState().onCancel(this);
        transition = "";
    }

    public final void onStartVoiceConferenceResult(int i)
    {
        transition = "transOnStartVoiceConferenceResult";
        getState().onIntCancel(this, i);
        transition = "";
    }

    public final void onCancelVoiceDone()
    {
        transition = "transOnCancelVoiceDone";
        getState().onDisconnect(this);
        transition = "";
    }

    public final void onInviteVoiceNoneFound()
    {
        transition = "transOnInviteVoiceNoneFound";
        getState().onError(this);
        transition = "";
    }

    public final void onPresenceInfo()
    {
        transition = "transOnPresenceInfo";
        getState().onFinish(this);
        transition = "";
    }

    public final void onReplyVoiceNoneAccepted()
    {
        transition = "transOnReplyVoiceNoneAccepted";
        getState().onTimeout(this);
        transition = "";
    }

    public final void onScreenOff()
    {
        transition = "transOnScreenOFF";
        getState().onReset(this);
        transition = "";
    }

    public final void onScreenOn()
    {
        transition = "transOnScreenON";
        getState().onStop(this);
        transition = "";
    }

    public final void onStopVoiceConferenceNotify()
    {
        transition = "transOnStopVoiceConferenceNotify";
        getState().onPause(this);
        transition = "";
    }

    public final void onStopVoiceConferenceResult()
    {
        transition = "transOnStopVoiceConferenceResult";
        getState().onResume(this);
        transition = "";
    }

    public final void stopVoiceConference()
    {
        transition = "transStopVoiceConference";
        getState().onConnected(this);
        transition = "";
    }

    /**
     * Throws StateNotSetException when no state is stored; otherwise casts the stored state to
     * BaseState2, so every state given to this machine must be one.
     */
    public final BaseState2 getState()
    {
        if(state == null)
        {
            throw new StateNotSetException();
        } else
        {
            return (BaseState2)state;
        }
    }

    /**
     * transient keeps the controller out of Java serialization of this object.
     */
    transient VoiceCallController flow;
}
