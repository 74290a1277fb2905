/*
 * Creates one shared instance of each of six sync map states when the class loads, so code can
 * switch states by passing these references. Each instance is named with a SyncMap. prefix and
 * built with the same byte argument.
 */
package com.tallavik.comms.state;

abstract class SyncMapStates
{

    public static final SyncStartState stateIdle = new SyncStartState("SyncMap.StateIdle", (byte)0);
    public static final SyncNetworkState stateWaitNetwork = new SyncNetworkState("SyncMap.StateWaitNetwork", (byte)0);
    public static final SyncRetryState stateGetCollections = new SyncRetryState("SyncMap.StateGetCollections", (byte)0);
    public static final SyncLogoutState stateWaitNewToken = new SyncLogoutState("SyncMap.StateWaitNewToken", (byte)0);
    public static final SyncWaitState statePendingRequest = new SyncWaitState("SyncMap.StatePendingRequest", (byte)0);
    public static final SyncTimeoutState stateWaitNewRequest = new SyncTimeoutState("SyncMap.StateWaitNewRequest", (byte)0);

}
