/*
 * Holds one static instance of each CoreMap state class, each built with a label string and a byte
 * of 0. The class is abstract and package-private, so it cannot be instantiated directly and
 * serves as a holder of these shared constants.
 */
package com.tallavik.comms.state;

abstract class CoreMapStates
{
	/**
	 * All sixteen instances are created together when the class is first initialised, and each one
	 * is shared by every CoreMapContext in the process.
	 */
	public static final IdleState stateIdle = new IdleState("CoreMap.StateIdle", (byte) 0);
	public static final StartingState stateWaitCacheService =new StartingState("CoreMap.StateWaitCacheService", (byte) 0);
	public static final ConnectingState stateCacheServiceRestarted = new ConnectingState("CoreMap.StateCacheServiceRestarted", (byte) 0);
	public static final AuthenticatingState stateCacheServiceStarted = new AuthenticatingState("CoreMap.StateCacheServiceStarted", (byte) 0);
	/**
	 * Field names and class names do not line up here (stateBindSdk is a LoggedOutState), so look
	 * up states by the field or by its label string, which matches the field.
	 */
	public static final LoggedOutState stateBindSdk = new LoggedOutState("CoreMap.StateBindSDK", (byte) 0);
	public static final RefreshState stateInitSdk = new RefreshState("CoreMap.StateInitSDK", (byte) 0);
	public static final ErrorState stateSignIn = new ErrorState("CoreMap.StateSignIn", (byte) 0);
	public static final ClosingState stateOpsReturnEmpty = new ClosingState("CoreMap.StateOPSReturnEmpty", (byte) 0);
	public static final ActiveState stateWaitNetwork4SignIn = new ActiveState("CoreMap.StateWaitNetwork4SignIn", (byte) 0);
	public static final PausedState stateWaitNewToken = new PausedState("CoreMap.StateWaitNewToken", (byte) 0);
	public static final RetryState stateInService = new RetryState("CoreMap.StateInService", (byte) 0);
	public static final ExpiredState stateInVoice = new ExpiredState("CoreMap.StateInVoice", (byte) 0);
	public static final PendingState stateTransitNetworkDown = new PendingState("CoreMap.StateTransitNetworkDown", (byte) 0);
	public static final SyncState stateSignOut = new SyncState("CoreMap.StateSignOut", (byte) 0);
	public static final OfflineState stateUnBindSdk = new OfflineState("CoreMap.StateUnBindSDK", (byte) 0);
	public static final WaitUiShownState stateWaitUiShown = new WaitUiShownState("CoreMap.StateWaitUIShown", (byte) 0);
}
