/*
 * Shared state instances for group flows. Each is created once and used by every
 * VoiceGroupContext, so per-flow data has to live on the context or the controller, not on a
 * state.
 */
package com.tallavik.comms.state;

abstract class VoiceGroupStates
{
    /**
     * The byte argument is 0 for every instance and is ignored by the constructors shown. Each
     * string becomes the state name used in logs and exceptions.
     */
    public static final VoiceGroupIdleState idleState = new VoiceGroupIdleState("VoiceMapGroup.StateIdle", (byte) 0);
    public static final VoiceGroupLoggedInState loggedInState = new VoiceGroupLoggedInState("VoiceMapGroup.StateLogined", (byte) 0);
    public static final VoiceFlowPendingState talkingState = new VoiceFlowPendingState("VoiceMapGroup.StateTalking", (byte) 0);
    public static final VoiceFlowStartState stoppingState = new VoiceFlowStartState("VoiceMapGroup.StateStopping", (byte) 0);
    public static final VoiceFlowStopState stoppedState = new VoiceFlowStopState("VoiceMapGroup.StateStopped", (byte) 0);

    VoiceGroupStates()
    {
    }
}
