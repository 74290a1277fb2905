/*
 * Event object bound to a SyncMap; it starts at SyncMapStates.stateIdle, which it passes to the
 * superclass constructor. Each on* method sets d to its own label, passes this event to the method
 * of the same name on getMachine(), then sets d back to the empty string. a() forwards this event
 * to dispatch. getMachine takes its result from c_3, cast to StateHandler.
 */
package com.tallavik.comms.state;

public final class TransitionEvent extends b.a_2 {
    /**
     * Marked transient, so Java serialization skips it.
     */
    transient SyncMap machine;

    public TransitionEvent(SyncMap machine) {
        this(machine, SyncMapStates.stateIdle);
    }

    private TransitionEvent(SyncMap machine, StateHandler state) {
        super(state);
        this.machine = machine;
    }

    @Override
    public final void a() {
        getMachine().dispatch(this);
    }

    public final void onDone() {
        d = "transDone";
        getMachine().onDone(this);
        // Reached only if onDone returns normally; if it throws, d keeps "transDone".
        d = "";
    }

    public final void onLogin() {
        d = "transLogin";
        getMachine().onLogin(this);
        d = "";
    }

    public final void onCacheServiceStarted() {
        d = "transOnCacheServiceStarted";
        getMachine().onCacheServiceStarted(this);
        d = "";
    }

    public final void onCancelNotification() {
        d = "transOnCancelNotificationMessage";
        getMachine().onCancelNotification(this);
        d = "";
    }

    public final void onNetworkReady() {
        d = "transOnNetworkReady";
        getMachine().onNetworkReady(this);
        d = "";
    }

    public final void onTimer() {
        d = "transOnTimer";
        getMachine().onTimer(this);
        d = "";
    }

    public final void onPendingRequest() {
        d = "transPendingRequest";
        getMachine().onPendingRequest(this);
        d = "";
    }

    public final void onTokenInvalid() {
        d = "transTokenInvalid";
        getMachine().onTokenInvalid(this);
        d = "";
    }

    public final void onTokenRefreshed() {
        d = "transTokenRefreshed";
        getMachine().onTokenRefreshed(this);
        d = "";
    }

    public final StateHandler getMachine() {
        // A null c_3 throws b.c instead of returning null.
        if (this.c_3 == null) {
            throw new b.c();
        }
        return (StateHandler) this.c_3;
    }
}
