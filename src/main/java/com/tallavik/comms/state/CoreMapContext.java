/*
 * Tracks the current state of a state machine and forwards each named event to that state's
 * handler. The context starts in CoreMapStates.stateIdle. Every event method first writes a label
 * into the inherited name field, then calls the matching method on the handler from getHandler,
 * passing itself and any argument, and finally resets name to an empty string. onStateEntered
 * likewise calls the handler's onEntry, and the owning CoreMapMachine is held in a package-private
 * transient field.
 */
package com.tallavik.comms.state;

import android.content.Intent;
import com.tallavik.comms.state.StateMachine.SyncMapStates;
import com.tallavik.comms.state.StateMachine.Transition;

public final class CoreMapContext extends Transition
{
	/**
	 * Transient, so Java serialization skips it, and a deserialized context has no machine
	 * reference until one is assigned.
	 */
	transient CoreMapMachine stateMachine;

	/**
	 * Every context built through this public constructor begins in stateIdle; first use also
	 * loads CoreMapStates, which creates all of its shared state objects.
	 */
	public CoreMapContext(CoreMapMachine stateMachine)
	{
		this(stateMachine, CoreMapStates.stateIdle);
	}

	private CoreMapContext(CoreMapMachine stateMachine, CoreMapHandler initialstate)
	{
		super(initialstate);
		
		this.stateMachine = stateMachine;
	}
	
	@Override
	public final void onStateEntered()
	{
		this.getHandler().onEntry(this);
    }

	/**
	 * Casts the inherited handler to CoreMapHandler; when it is null, a SyncMapStates exception is
	 * thrown instead, so every event method fails the same way while no state is set.
	 */
	public final CoreMapHandler getHandler()
	{
		if (this.handler==null)
			throw new SyncMapStates();
		
		return (CoreMapHandler)this.handler;
	}

	/**
	 * Sets name before getHandler is called, so if there is no handler or the handler throws, the
	 * label stays in name, because the reset only runs on a normal return.
	 */
	public final void onCacheServiceStarted(Intent intent) {
        name = "transOnCacheServiceStarted";
        getHandler().onCacheServiceStarted(this, intent);
        name = "";
    }

    public final void onCacheServiceStopped() {
        name = "transOnCacheServiceStopped";
        getHandler().onCacheServiceStopped(this);
        name = "";
    }

    public final void onIncomingVoiceConference() {
        name = "transOnIncomingVoiceConference";
        getHandler().onIncomingVoiceConference(this);
        name = "";
    }

    public final void onInitSdkSuccess() {
        name = "transOnInitSDKSuccess";
        getHandler().onInitSdkSuccess(this);
        name = "";
    }

    public final void onBindSdkSuccess() {
        name = "transOnBindSDKSuccess";
        getHandler().onBindSdkSuccess(this);
        name = "";
    }

    public final void onBindSdkFailed() {
        name = "transOnBindSDKFailed";
        getHandler().onBindSdkFailed(this);
        name = "";
    }

    public final void onUnBindSdkSuccess() {
        name = "transOnUnBindSDKSuccess";
        getHandler().onUnBindSdkSuccess(this);
        name = "";
    }

    public final void onLogin() {
        name = "transLogin";
        getHandler().onLogin(this);
        name = "";
    }

    public final void onTransitNetworkDownTimer() {
        name = "transOnTransitNetworkDownTimer";
        getHandler().onTransitNetworkDownTimer(this);
        name = "";
    }

    public final void onDisconnected() {
        name = "transOnDisconnected";
        getHandler().onDisconnected(this);
        name = "";
    }

    public final void onReconnecting() {
        name = "transOnReconnecting";
        getHandler().onReconnecting(this);
        name = "";
    }

    public final void onReconnected() {
        name = "transOnReconnected";
        getHandler().onReconnected(this);
        name = "";
    }

    public final void onOpsEmptyTimer() {
        name = "transOnOPSEmptyTimer";
        getHandler().onOpsEmptyTimer(this);
        name = "";
    }

    /**
     * The int result is forwarded unchanged to the handler, which alone decides how to react to
     * it.
     */
    public final void onSignInResult(int result) {
        name = "transOnSignInResult";
        getHandler().onSignInResult(this, result);
        name = "";
    }

    public final void onSignOutResult(int result) {
        name = "transOnSignOutResult";
        getHandler().onSignOutResult(this, result);
        name = "";
    }

    public final void onNetworkReady() {
        name = "transOnNetworkReady";
        getHandler().onNetworkReady(this);
        name = "";
    }

    public final void onNetworkDown() {
        name = "transOnNetworkDown";
        getHandler().onNetworkDown(this);
        name = "";
    }

    /**
     * Forwards timerId untouched; no check is made here on its value, and onScreenOffTimeout
     * treats its id the same way.
     */
    public final void onNetworkDownTimeout(int timerId) {
        name = "transOnNetworkDownTimeOut";
        getHandler().onNetworkDownTimeout(this, timerId);
        name = "";
    }

    public final void onScreenOff() {
        name = "transOnScreenOFF";
        getHandler().onScreenOff(this);
        name = "";
    }

    public final void onScreenOn() {
        name = "transOnScreenON";
        getHandler().onScreenOn(this);
        name = "";
    }

    public final void onScreenOffTimeout(int timerId) {
        name = "transOnScreenOFFTimeOut";
        getHandler().onScreenOffTimeout(this, timerId);
        name = "";
    }

    public final void onTokenRefreshed() {
        name = "transTokenRefreshed";
        getHandler().onTokenRefreshed(this);
        name = "";
    }

    public final void onVoiceStarted() {
        name = "transOnVoiceStarted";
        getHandler().onVoiceStarted(this);
        name = "";
    }

    public final void onVoiceStopped() {
        name = "transOnVoiceStopped";
        getHandler().onVoiceStopped(this);
        name = "";
    }

    /**
     * The UI lifecycle events onUiCreate, onUiDestroy, onUiPause and onUiResume follow the same
     * label, delegate and clear sequence as the other events.
     */
    public final void onUiCreate() {
        name = "transUIOnCreate";
        getHandler().onUiCreate(this);
        name =  "";
    }

    public final void onUiDestroy() {
        name = "transUIOnDestroy";
        getHandler().onUiDestroy(this);
        name = "";
    }

    public final void onUiPause() {
        name = "transUIOnPause";
        getHandler().onUiPause(this);
        name = "";
    }

    public final void onUiResume() {
        name = "transUIOnResume";
        getHandler().onUiResume(this);
        name = "";
    }

}
