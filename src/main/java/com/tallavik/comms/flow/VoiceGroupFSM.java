/*
 * Runs a voice-conference call flow as a statemap state machine. Each trans* method on the context
 * records the event name and passes the event to the current state singleton. That state either
 * stays where it is or runs exit, an action on the owning VoiceFlow, then the target state's entry
 * actions. The path is Idle, then Logined after a zero sign-in result, then Talking on a zero
 * start result or Stopping otherwise, and finally Stopped once a stop result arrives. The states
 * are shared static objects, so all per-call data lives in the owner. Call enterStartState once
 * before any event so the initial entry actions run.
 */
package com.tallavik.comms.flow;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Serializable through FSMContext; only the current state and transition name travel with it,
 * since the owner field is transient.
 */
public class VoiceGroupFSM extends FSMContext {
    //---------------------------------------------------------------------
    // Member methods.
    //

    public VoiceGroupFSM(VoiceFlow owner) {
        // Starts in StateIdle without running its entry actions; call enterStartState afterwards
        // so actInit and actChangeCallState(1) take place.
        this(owner, VoiceMapGroup.StateIdle);
    }

    public VoiceGroupFSM(VoiceFlow owner, VoiceFlowState initState) {

        // This only stores the state and runs no entry action, so passing StateTalking here does
        // not repeat actChangeCallState(4).
        super(initState);

        _owner = owner;
    }

    @Override
    public void enterStartState() {
        // Runs the entry of whatever state is current; calling it twice repeats those actions, for
        // example actInit twice while in Idle.
        getState().entry(this);
        return;
    }

    public void transGetVoiceState(int[] outState) {
        // The event name is held in mTransition only while the state handles it, so Default's
        // exception message can name the event; it is reset to empty only after a normal return.
        mTransition = "transGetVoiceState";
        // outState must be non-null with at least one slot; the current state writes its
        // call-state code into outState[0], for example 4 while Talking.
        getState().transGetVoiceState(this, outState);
        mTransition = "";
        return;
    }

    public void transOnScreenOFF() {
        // No concrete state overrides the screen events, so in every state this reaches
        // VoiceMapGroup_Default, which only logs through actPrintTransition and stays put.
        mTransition = "transOnScreenOFF";
        getState().transOnScreenOFF(this);
        mTransition = "";
        return;
    }

    public void transOnScreenON() {
        mTransition = "transOnScreenON";
        getState().transOnScreenON(this);
        mTransition = "";
        return;
    }

    public void transOnSignInResult(int ResultCode) {
        // Only StateIdle reacts to this result; in the other states it is logged and ignored.
        mTransition = "transOnSignInResult";
        getState().transOnSignInResult(this, ResultCode);
        mTransition = "";
        return;
    }

    public void transOnStartVoiceConferenceResult(int ResultCode) {
        // Only StateLogined acts on this: zero moves to Talking, and any other value moves to
        // Stopping.
        mTransition = "transOnStartVoiceConferenceResult";
        getState().transOnStartVoiceConferenceResult(this, ResultCode);
        mTransition = "";
        return;
    }

    public void transOnStopVoiceConferenceNotify(int ResultCode) {
        // No state overrides this notify, so it only produces an actPrintTransition log and never
        // changes state.
        mTransition = "transOnStopVoiceConferenceNotify";
        getState().transOnStopVoiceConferenceNotify(this, ResultCode);
        mTransition = "";
        return;
    }

    public void transOnStopVoiceConferenceResult(int ResultCode) {
        // Only StateStopping acts on this, and it moves to Stopped whatever ResultCode is.
        mTransition = "transOnStopVoiceConferenceResult";
        getState().transOnStopVoiceConferenceResult(this, ResultCode);
        mTransition = "";
        return;
    }

    public void transStopVoiceConference() {
        // Idle goes straight to Stopped, Logined and Talking go to Stopping, and Stopping and
        // Stopped stay where they are.
        mTransition = "transStopVoiceConference";
        getState().transStopVoiceConference(this);
        mTransition = "";
        return;
    }

    //---------------------------------------------------------------------
    // Member variables.
    //

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so a deserialized machine has a null owner, and any state handler that calls an
     * owner action fails until setOwner supplies one.
     */
    private transient VoiceFlow _owner;

    //---------------------------------------------------------------------
    // Member functions.
    //

    public VoiceFlowState getState()
            throws StateUndefinedException {
        // mState is null between clearState and setState inside a transition, so an owner action
        // that reads the state or fires another event while actPrintTransition runs gets
        // StateUndefinedException rather than a half-changed state.
        if (mState == null) {
            throw (new StateUndefinedException());
        }
        return ((VoiceFlowState) mState);
    }

    protected VoiceFlow getOwner() {
        return ((VoiceFlow) _owner);
    }

    public void setOwner(VoiceFlow owner) {
        // Refusing null means only deserialization can leave the transient owner empty.
        if (owner == null) {
            throw (new NullPointerException("null owner"));
        } else {
            _owner = owner;
        }
        return;
    }

    //---------------------------------------------------------------------
    // Inner classes.
    //

    abstract static class VoiceMapGroup {
        /**
         * One shared instance per state, created when the class loads. The ids 0 to 4 are the
         * statemap state ids, and the names are what Default reports. Every machine uses these
         * same objects, so a state must keep no data of its own and reach the call only through
         * the context.
         */
        public static final VoiceMapGroup_StateIdle StateIdle = new VoiceMapGroup_StateIdle("VoiceMapGroup.StateIdle", 0);
        public static final VoiceMapGroup_StateLogined StateLogined = new VoiceMapGroup_StateLogined("VoiceMapGroup.StateLogined", 1);
        public static final VoiceMapGroup_StateTalking StateTalking = new VoiceMapGroup_StateTalking("VoiceMapGroup.StateTalking", 2);
        public static final VoiceMapGroup_StateStopping StateStopping = new VoiceMapGroup_StateStopping("VoiceMapGroup.StateStopping", 3);
        public static final VoiceMapGroup_StateStopped StateStopped = new VoiceMapGroup_StateStopped("VoiceMapGroup.StateStopped", 4);
    }

    /**
     * Base for every state: each event handler falls back to Default, which throws, and entry and
     * exit do nothing unless a state overrides them.
     */
    public abstract static class VoiceFlowState
            extends State {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected VoiceFlowState(String name, int id) {
            super(name, id);
        }

        protected void entry(VoiceGroupFSM context) {
        }

        /**
         * No state overrides exit, so the exit calls made before each state change run no code.
         */
        protected void exit(VoiceGroupFSM context) {
        }

        protected void transGetVoiceState(VoiceGroupFSM context,
                                          int[] outState) {
            Default(context);
        }

        protected void transOnScreenOFF(VoiceGroupFSM context) {
            Default(context);
        }

        protected void transOnScreenON(VoiceGroupFSM context) {
            Default(context);
        }

        protected void transOnSignInResult(VoiceGroupFSM context,
                                           int ResultCode) {
            Default(context);
        }

        protected void transOnStartVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            Default(context);
        }

        protected void transOnStopVoiceConferenceNotify(
                VoiceGroupFSM context,
                int ResultCode) {
            Default(context);
        }

        protected void transOnStopVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            Default(context);
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            Default(context);
        }

        protected void Default(VoiceGroupFSM context) {
            // The message reads the current state's name, so this works only while a state is set;
            // called between clearState and setState it would itself throw
            // StateUndefinedException.
            throw (
                new TransitionUndefinedException("State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    /**
     * Fallback layer between the base and the concrete states. It overrides every event and
     * Default, so an event a state does not handle is logged and ignored rather than throwing
     * TransitionUndefinedException.
     */
    protected static class VoiceMapGroup_Default
            extends VoiceFlowState {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        protected VoiceMapGroup_Default(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transOnSignInResult(VoiceGroupFSM context,
                                           int ResultCode) {
            // Loopback pattern used by every handler in this class: remember the current state,
            // clear it so the action runs with no state set, then restore it in finally. The
            // machine therefore keeps its state even if actPrintTransition throws, and no exit or
            // entry runs.
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnStartVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnStopVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnStopVoiceConferenceNotify(
                VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transGetVoiceState(VoiceGroupFSM context,
                                          int[] outState) {
            // outState is not written here, so a caller's outState[0] would keep its old value;
            // each concrete state overrides this handler, though.
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnScreenON(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnScreenOFF(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void Default(VoiceGroupFSM context) {
            // Overridden so that a call reaching Default logs and keeps the state instead of
            // throwing.
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }
    }

    /**
     * Initial state; its entry and its GetVoiceState both use call-state code 1.
     */
    private static final class VoiceMapGroup_StateIdle
            extends VoiceMapGroup_Default {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapGroup_StateIdle(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Entry actions and Exit actions.
        //

        protected void entry(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // actInit also runs again when Logined is entered, so the owner's init happens on both
            // entries.
            ctxt.actInit();
            ctxt.actChangeCallState(1);

            return;
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transGetVoiceState(VoiceGroupFSM context,
                int[] outState) {
            VoiceFlow ctxt = context.getOwner();

            // Written before the log, so the value is already set even if actPrintTransition
            // throws.
            outState[0]=1;

            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnSignInResult(VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();

            // Only a zero ResultCode advances. With ResultCode 5, for example, the event is logged
            // and the machine stays in Idle, ready for another sign-in result.
            if (ResultCode == 0) {
                // State-change pattern: exit the old state while it is still current, clear it,
                // run the action, then set and enter the target in finally, so the move completes
                // even if the action throws.
                context.getState().exit(context);
                context.clearState();
                try {
                    ctxt.actPrintTransition();
                } finally {
                    context.setState(VoiceMapGroup.StateLogined);
                    context.getState().entry(context);
                }
            } else {
                VoiceFlowState endState = context.getState();

                context.clearState();
                try {
                    ctxt.actPrintTransition();
                } finally {
                    context.setState(endState);

                }
            }

            return;
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // This skips Stopping, so actStopVoiceConference is not called; Stopped's entry runs
            // actRemoveVoiceConference directly.
            context.getState().exit(context);
            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(VoiceMapGroup.StateStopped);
                context.getState().entry(context);
            }

            return;
        }
    }

    static final class VoiceMapGroup_StateLogined
            extends VoiceMapGroup_Default {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapGroup_StateLogined(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Entry actions and Exit actions.
        //

        protected void entry(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // Entry actions run after setState, so the owner sees StateLogined as current during
            // actStartVoiceConference; this state then waits for
            // transOnStartVoiceConferenceResult.
            ctxt.actInit();

            ctxt.actStartVoiceConference();
            ctxt.actChangeCallState(2);

            return;
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transGetVoiceState(VoiceGroupFSM context,
                                          int[] outState) {
            VoiceFlow ctxt = context.getOwner();

            outState[0]=2;

            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnStartVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();

            // A zero result goes to Talking; any other value, such as -1, goes to Stopping, whose
            // entry calls actStopVoiceConference.
            if (ResultCode == 0) {
                context.getState().exit(context);
                context.clearState();
                try {
                    ctxt.actPrintTransition();
                } finally {
                    context.setState(VoiceMapGroup.StateTalking);
                    context.getState().entry(context);
                }
            } else {
                context.getState().exit(context);
                context.clearState();
                try {
                    ctxt.actPrintTransition();
                } finally {
                    context.setState(VoiceMapGroup.StateStopping);
                    context.getState().entry(context);
                }
            }

            return;
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(VoiceMapGroup.StateStopping);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Final state: only GetVoiceState is handled, and every other event is logged and ignored, so
     * no transition leads out of it.
     */
    private static final class VoiceMapGroup_StateStopped
            extends VoiceMapGroup_Default {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapGroup_StateStopped(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Entry actions and Exit actions.
        //

        protected void entry(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // Reached either straight from Idle or from Stopping after a stop result, so this
            // removal runs once per flow that reaches the end.
            ctxt.actRemoveVoiceConference();
            ctxt.actChangeCallState(6);

            return;
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transGetVoiceState(VoiceGroupFSM context,
                                          int[] outState) {
            VoiceFlow ctxt = context.getOwner();

            outState[0]=6;

            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }
    }

    /**
     * Waits for the stop result. A repeated stop request loops back here without re-running entry,
     * so actStopVoiceConference is not sent twice.
     */
    private static final class VoiceMapGroup_StateStopping
            extends VoiceMapGroup_Default {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapGroup_StateStopping(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Entry actions and Exit actions.
        //

        protected void entry(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // Presence is set to 1 before the stop request, and call state 5 is reported last.
            ctxt.actUpdatePresence(1);
            ctxt.actStopVoiceConference();
            ctxt.actChangeCallState(5);

            return;
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transGetVoiceState(VoiceGroupFSM context,
                int[] outState) {
            VoiceFlow ctxt = context.getOwner();

            outState[0]=5;

            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transOnStopVoiceConferenceResult(
                VoiceGroupFSM context,
                int ResultCode) {
            VoiceFlow ctxt = context.getOwner();

            // ResultCode is not checked, so any stop result, failing or not, ends in Stopped.
            context.getState().exit(context);
            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(VoiceMapGroup.StateStopped);
                context.getState().entry(context);
            }

            return;
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }
    }

    /**
     * Reached only from Logined on a zero start result, and it leaves only on a stop request.
     */
    private static final class VoiceMapGroup_StateTalking
            extends VoiceMapGroup_Default {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapGroup_StateTalking(
                String name,
                int id) {
            super(name, id);
        }

        //-----------------------------------------------------------
        // Entry actions and Exit actions.
        //

        protected void entry(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // Call state 4 is reported before presence changes to 2, the reverse of the order
            // Stopping's entry uses.
            ctxt.actChangeCallState(4);
            ctxt.actUpdatePresence(2);

            return;
        }

        //-----------------------------------------------------------
        // Event transitions.
        //

        protected void transGetVoiceState(VoiceGroupFSM context,
                                          int[] outState) {
            VoiceFlow ctxt = context.getOwner();
            outState[0]=4;
            VoiceFlowState endState = context.getState();

            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(endState);

            }

            return;
        }

        protected void transStopVoiceConference(VoiceGroupFSM context) {
            VoiceFlow ctxt = context.getOwner();

            // Talking goes to Stopping rather than Stopped, so the conference stop request is sent
            // and its result is then awaited.
            context.getState().exit(context);
            context.clearState();
            try {
                ctxt.actPrintTransition();
            } finally {
                context.setState(VoiceMapGroup.StateStopping);
                context.getState().entry(context);
            }

            return;
        }
    }
}
