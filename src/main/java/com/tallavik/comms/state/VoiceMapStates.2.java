/*
 * Holds the two shared voice map states, idle and logged-in, created once and switched between by
 * reference.
 */
package com.tallavik.comms.state;

abstract class VoiceMapStates
{

    public static final VoiceMapIdleState stateIdle = new VoiceMapIdleState("VoiceMapMgr.StateIdle", (byte)0);
    public static final VoiceMapLoggedInState stateLogined = new VoiceMapLoggedInState("VoiceMapMgr.StateLogined", (byte)0);

}
