/*
 * Routes voice-map events for one VoiceCallController to its current VoiceMapState. Each event
 * method stores a transition name in the inherited field d, calls the matching hook with this
 * transition, then sets d back to "". While a hook runs, d therefore names the event being
 * handled. If the hook throws, as the default invalidTransition does, the reset is skipped and d
 * keeps that name. getState guards every dispatch against a null state.
 */
package com.tallavik.comms.state;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public final class VoiceTransition extends b.a_2 {
    /**
     * transient, so Java serialization leaves it out and it is null in a deserialized copy.
     */
    transient VoiceCallController controller;

    public VoiceTransition(VoiceCallController controller) {
        this(controller, VoiceMapStates.stateOutIdle);
    }

    public VoiceTransition(VoiceCallController controller, VoiceMapState initialState) {
        super(initialState);
        this.controller = controller;
    }

    /**
     * Runs the current state's start hook, which does nothing unless the state overrides it.
     */
    @Override
    public final void a() {
        getState().start(this);
    }

    public final void onSignInResult(int errorCode) {
        d = "transOnSignInResult";
        getState().onSignInResult(this, errorCode);
        d = "";
    }

    public final void onInviteVoiceNotify(String vcxId, int vcxState) {
        d = "transOnInviteVoiceNotify";
        getState().onInviteVoiceNotify(this, vcxId, vcxState);
        d = "";
    }

    /**
     * isVghfpEnable reaches the state as its isImSendEnable parameter.
     */
    public final void onPresenceInfo(ArrayList presences, boolean isVghfpEnable) {
        d = "transOnPresenceInfo";
        getState().onPresenceInfo(this, presences, isVghfpEnable);
        d = "";
    }

    public final void getVoiceState(int[] voiceEnable) {
        d = "transGetVoiceState";
        getState().getVoiceState(this, voiceEnable);
        d = "";
    }

    public final void onCancelVoiceDone() {
        d = "transOnCancelVoiceDone";
        getState().onCancelVoiceDone(this);
        d = "";
    }

    public final void onStartVoiceConferenceResult(int vcxId) {
        d = "transOnStartVoiceConferenceResult";
        getState().onStartVoiceConferenceResult(this, vcxId);
        d = "";
    }

    public final void onInviteVoiceResult(String user, int vcxId) {
        d = "transOnInviteVoiceResult";
        getState().onInviteVoiceResult(this, user, vcxId);
        d = "";
    }

    public final void onInviteVoiceNoneFound() {
        d = "transOnInviteVoiceNoneFound";
        getState().onInviteVoiceNoneFound(this);
        d = "";
    }

    public final void onReplyVoiceNoneAccepted() {
        d = "transOnReplyVoiceNoneAccepted";
        getState().onReplyVoiceNoneAccepted(this);
        d = "";
    }

    public final void onScreenOff() {
        d = "transOnScreenOFF";
        getState().onScreenOff(this);
        d = "";
    }

    public final void onScreenOn() {
        d = "transOnScreenON";
        getState().onScreenOn(this);
        d = "";
    }

    public final void onStopVoiceConferenceNotify() {
        d = "transOnStopVoiceConferenceNotify";
        getState().onStopVoiceConferenceNotify(this);
        d = "";
    }

    public final void onStopVoiceConferenceResult() {
        d = "transOnStopVoiceConferenceResult";
        getState().onStopVoiceConferenceResult(this);
        d = "";
    }

    public final void stopVoiceConference() {
        d = "transStopVoiceConference";
        getState().stopVoiceConference(this);
        d = "";
    }

    public final VoiceMapState getState() {
        if (c_3 == null) {
            throw new b.c();
        }
        // Throws b.c when c_3 is null. Otherwise the cast requires c_3 to hold a VoiceMapState, or
        // it fails with ClassCastException.
        return (VoiceMapState) c_3;
    }
}
