/*
 * Drives a token refresh through six shared state objects: start, wait for network, send request,
 * wait to retry, done and logout. The owner's events arrive as trans* calls, and each call
 * forwards to the current state. That state may run owner actions and move the context to another
 * state, always in the order exit, setState, entry. Entry actions on the owner do the work:
 * sending and counting the request, arming the retry timer, and at the end notifying, deleting the
 * flow and, for logout, logging out.
 */
package com.tallavik.comms.flow;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Context for the refresh-token state machine. Each trans* call records its name in mTransition so
 * an undefined transition can be reported, then resets it to "". The state objects are shared
 * singletons; everything per instance lives in the owner.
 */
public class RefreshTokenFSM extends FSMContext {
    private static final long serialVersionUID = 1L;
    /**
     * Transient, so after deserialization this is null until setOwner is called again; every state
     * action reaches the owner through getOwner.
     */
    private transient RefreshTokenFlow _owner;

    /**
     * Begins in StateStart; no entry action runs until enterStartState is called.
     */
    public RefreshTokenFSM(RefreshTokenFlow owner) {
        this(owner, MainMap.StateStart);
    }

    public RefreshTokenFSM(RefreshTokenFlow owner, RefreshTokenFlowState initState) {
        super(initState);
        _owner = owner;
    }

    @Override
    public void enterStartState() {
        // StateStart does not override entry, so starting from the default constructor runs the
        // base class's empty entry.
        getState().entry(this);
    }

    public void transFailure(int reason) {
        mTransition = "transFailure";
        getState().transFailure(this, reason);
        mTransition = "";
    }

    public void transOnNetworkReady() {
        mTransition = "transOnNetworkReady";
        getState().transOnNetworkReady(this);
        mTransition = "";
    }

    public void transOnTimer() {
        mTransition = "transOnTimer";
        getState().transOnTimer(this);
        mTransition = "";
    }

    public void transStart() {
        mTransition = "transStart";
        getState().transStart(this);
        mTransition = "";
    }

    public void transSucess() {
        mTransition = "transSucess";
        getState().transSucess(this);
        mTransition = "";
    }

    /**
     * Throws while the state is cleared, which happens during StateTrying's timer transition
     * between clearState and setState.
     */
    public RefreshTokenFlowState getState() throws StateUndefinedException {
        if (mState == null) {
            throw new StateUndefinedException();
        }
        return (RefreshTokenFlowState) mState;
    }

    protected RefreshTokenFlow getOwner() {
        return _owner;
    }

    /**
     * Rejects null so that state actions never dereference a missing owner.
     */
    public void setOwner(RefreshTokenFlow owner) {
        if (owner == null) {
            throw new NullPointerException("null owner");
        }
        _owner = owner;
    }

    /**
     * Each state is a single static instance shared by all contexts, so states hold no per-flow
     * data; ids run from 0 to 5.
     */
    abstract static class MainMap {
        public static final MainMap_StateStart StateStart = new MainMap_StateStart("MainMap.StateStart", 0);
        public static final MainMap_StateWaitNetwork StateWaitNetwork = new MainMap_StateWaitNetwork("MainMap.StateWaitNetwork",
                1);
        public static final MainMap_StateSendRequest StateSendRequest = new MainMap_StateSendRequest("MainMap.StateSendRequest",
                2);
        public static final MainMap_StateTrying StateTrying = new MainMap_StateTrying("MainMap.StateTrying", 3);
        public static final MainMap_StateDone StateDone = new MainMap_StateDone("MainMap.StateDone", 4);
        public static final MainMap_StateLogout StateLogout = new MainMap_StateLogout("MainMap.StateLogout", 5);
    }

    // Transitions not handled by a state are silently ignored
    protected static class MainMap_Default extends RefreshTokenFlowState {
        private static final long serialVersionUID = 1L;

        protected MainMap_Default(String name, int id) {
            super(name, id);
        }

        @Override
        protected void transStart(RefreshTokenFSM context) {}

        @Override
        protected void transOnNetworkReady(RefreshTokenFSM context) {}

        @Override
        protected void transSucess(RefreshTokenFSM context) {}

        @Override
        protected void transFailure(RefreshTokenFSM context, int reason) {}

        @Override
        protected void transOnTimer(RefreshTokenFSM context) {}
    }

    private static final class MainMap_StateDone extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateDone(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(RefreshTokenFSM context) {
            // Success path: report the result first, then remove the flow from its container.
            RefreshTokenFlow ctxt = context.getOwner();
            ctxt.actNotify(true);
            ctxt.actDelete();
        }
    }

    private static final class MainMap_StateLogout extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateLogout(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(RefreshTokenFSM context) {
            // Failure path that ends the session: report failure, remove the flow, then log out.
            RefreshTokenFlow ctxt = context.getOwner();
            ctxt.actNotify(false);
            ctxt.actDelete();
            ctxt.actlogout();
        }
    }

    private static final class MainMap_StateSendRequest extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateSendRequest(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(RefreshTokenFSM context) {
            // Each entry sends one request and counts it, so the counter equals the number of
            // requests sent so far; it drives both the retry limit and the timer delay.
            RefreshTokenFlow ctxt = context.getOwner();
            ctxt.actRefreshToken();
            ctxt.actIncrementCount();
        }

        @Override
        protected void transFailure(RefreshTokenFSM context, int reason) {
            RefreshTokenFlow ctxt = context.getOwner();
            // Password mismatch or a required activity cannot be retried
            if (reason != 2 && reason != 1) {
                // Any other reason retries while continueTrying holds. Example: the 10th request
                // fails with counter 10, and 10 <= 10, so it retries; the 11th request fails with
                // counter 11, and the flow goes to logout.
                if (ctxt.continueTrying()) {
                    context.getState().exit(context);
                    context.setState(MainMap.StateTrying);
                    context.getState().entry(context);
                } else {
                    context.getState().exit(context);
                    context.setState(MainMap.StateLogout);
                    context.getState().entry(context);
                }
            } else {
                context.getState().exit(context);
                context.setState(MainMap.StateLogout);
                context.getState().entry(context);
            }
        }

        @Override
        protected void transSucess(RefreshTokenFSM context) {
            // A success reply ends the flow in StateDone, whose entry notifies and deletes it.
            context.getState().exit(context);
            context.setState(MainMap.StateDone);
            context.getState().entry(context);
        }
    }

    private static final class MainMap_StateStart extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateStart(String name, int id) {
            super(name, id);
        }

        @Override
        protected void transStart(RefreshTokenFSM context) {
            RefreshTokenFlow ctxt = context.getOwner();
            // The network is checked each time StateStart handles transStart, including on every
            // retry, so a retry with no network waits in StateWaitNetwork instead of sending.
            if (ctxt.isNetworkReady()) {
                context.getState().exit(context);
                context.setState(MainMap.StateSendRequest);
                context.getState().entry(context);
            } else {
                context.getState().exit(context);
                context.setState(MainMap.StateWaitNetwork);
                context.getState().entry(context);
            }
        }
    }

    private static final class MainMap_StateTrying extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateTrying(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(RefreshTokenFSM context) {
            RefreshTokenFlow ctxt = context.getOwner();
            // Arms a delayed timer message, and the resulting transOnTimer is handled by this
            // state.
            ctxt.actStartTimer();
        }

        @Override
        protected void transOnTimer(RefreshTokenFSM context) {
            RefreshTokenFlow ctxt = context.getOwner();
            // The state is cleared while the owner action runs and is restored to StateStart in
            // finally, so even if actTrigerStart throws, the machine is not left without a state.
            context.getState().exit(context);
            context.clearState();
            try {
                // This only posts TRANS_START to the handler. The transStart therefore runs later,
                // after finally has set StateStart, and StateStart then rechecks the network.
                ctxt.actTrigerStart();
            } finally {
                context.setState(MainMap.StateStart);
                context.getState().entry(context);
            }
        }
    }

    private static final class MainMap_StateWaitNetwork extends MainMap_Default {
        private static final long serialVersionUID = 1L;

        private MainMap_StateWaitNetwork(String name, int id) {
            super(name, id);
        }

        @Override
        protected void transOnNetworkReady(RefreshTokenFSM context) {
            // Only a network-ready event leaves this state; every other event falls to the no-op
            // handlers of MainMap_Default.
            context.getState().exit(context);
            context.setState(MainMap.StateSendRequest);
            context.getState().entry(context);
        }
    }

    /**
     * Base state with empty entry and exit. Any transition a subclass does not override falls to
     * Default, which throws TransitionUndefinedException naming the state and the transition
     * recorded in the context.
     */
    public abstract static class RefreshTokenFlowState extends State {
        protected RefreshTokenFlowState(String name, int id) {
            super(name, id);
        }

        protected void entry(RefreshTokenFSM context) {}

        protected void exit(RefreshTokenFSM context) {}

        protected void transFailure(RefreshTokenFSM context, int reason) {
            Default(context);
        }

        protected void transOnNetworkReady(RefreshTokenFSM context) {
            Default(context);
        }

        protected void transOnTimer(RefreshTokenFSM context) {
            Default(context);
        }

        protected void transStart(RefreshTokenFSM context) {
            Default(context);
        }

        protected void transSucess(RefreshTokenFSM context) {
            Default(context);
        }

        protected void Default(RefreshTokenFSM context) {
            throw new TransitionUndefinedException("State: " + context.getState().getName() + ", Transition: "
                    + context.getTransition());
        }
    }
}
