/*
 * Holds one shared instance of each voice-map state, created when the class is first used. Each
 * gets its display name and a byte 0. Every VoiceTransition pointing at a state uses the same
 * object, so any field a state holds is shared across all transitions.
 */
package com.tallavik.comms.state;

@SuppressWarnings("WeakerAccess")
abstract class VoiceMapStates {
    /**
     * Default start state of VoiceTransition(controller).
     */
    public static final OpenState stateOutIdle = new OpenState("VoiceMapAdhoc.StateOutIdle", (byte) 0);
    public static final SeekState stateOutLogined = new SeekState("VoiceMapAdhoc.StateOutLogined", (byte) 0);
    public static final CloseState stateOutVoiceConfStarted = new CloseState(
            "VoiceMapAdhoc.StateOutVoiceConfStarted", (byte) 0);
    public static final WriteState stateOutInviteVoiceOk = new WriteState(
            "VoiceMapAdhoc.StateOutInviteVoiceOk", (byte) 0);
    public static final ReadState stateOutTalking = new ReadState("VoiceMapAdhoc.StateOutTalking", (byte) 0);
    public static final FlushState stateOutCancelVoice = new FlushState(
            "VoiceMapAdhoc.StateOutCancelVoice", (byte) 0);
    public static final SyncState2 stateVoiceConfStopping = new SyncState2(
            "VoiceMapAdhoc.StateVoiceConfStopping", (byte) 0);
    public static final RewindState stateStopped = new RewindState("VoiceMapAdhoc.StateStopped", (byte) 0);
    public static final ReleaseState stateInIdle = new ReleaseState("VoiceMapAdhoc.StateInIdle", (byte) 0);
    public static final ResetState stateInLogined = new ResetState("VoiceMapAdhoc.StateInLogined", (byte) 0);
    public static final CommitState stateInTalking = new CommitState(
            "VoiceMapAdhoc.StateInTalking", (byte) 0);
}
