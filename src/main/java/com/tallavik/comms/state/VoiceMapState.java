/*
 * Base for voice-map states, driven by VoiceTransition. Every event hook defaults to
 * invalidTransition, which throws b.d, so a state only overrides the events it accepts and any
 * other event stops dispatch with an exception. start is the one exception: it does nothing by
 * default, so entering a state that does not override it has no effect.
 */
package com.tallavik.comms.state;

import java.util.ArrayList;

public abstract class VoiceMapState extends b.b_2 {
    protected VoiceMapState(String name, int ordinal) {
        super(name, ordinal);
    }

    protected void start(VoiceTransition transition) {
    }

    protected void onSignInResult(VoiceTransition transition, int errorCode) {
        invalidTransition(transition);
    }

    protected void onInviteVoiceNotify(VoiceTransition transition, String vcxId, int vcxState) {
        invalidTransition(transition);
    }

    protected void onPresenceInfo(VoiceTransition transition, ArrayList presences,
            boolean isImSendEnable) {
        invalidTransition(transition);
    }

    protected void getVoiceState(VoiceTransition transition, int[] voiceEnable) {
        invalidTransition(transition);
    }

    protected void onCancelVoiceDone(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onStartVoiceConferenceResult(VoiceTransition transition, int vcxId) {
        invalidTransition(transition);
    }

    protected void onInviteVoiceResult(VoiceTransition transition, String userId, int vcxId) {
        invalidTransition(transition);
    }

    protected void onInviteVoiceNoneFound(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onReplyVoiceNoneAccepted(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onScreenOff(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onScreenOn(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onStopVoiceConferenceNotify(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void onStopVoiceConferenceResult(VoiceTransition transition) {
        invalidTransition(transition);
    }

    protected void stopVoiceConference(VoiceTransition transition) {
        invalidTransition(transition);
    }

    /**
     * The message joins the current state's a field with transition.B(). getState itself throws
     * b.c first if the transition holds no state.
     */
    protected void invalidTransition(VoiceTransition transition) {
        throw new b.d(
                "State: " + transition.getState().a + ", Transition: " + transition
                        .B());
    }
}
