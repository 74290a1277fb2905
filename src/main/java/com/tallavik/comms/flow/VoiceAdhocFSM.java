/*
 * Drives one ad hoc voice call through a fixed set of states, turning events reported by the
 * caller into calls on a VoiceFlow owner. Each public trans method records its own name, hands the
 * event to the current state object, and then clears the name. The state decides from the event
 * and its arguments whether to stay or move, and the owner's act methods do the actual work. The
 * states are shared singletons held in VoiceMapAdhoc, so all per-machine data lives in the context
 * and its owner. A machine starts in StateOutIdle or in a given state, and enterStartState must
 * run before the first event so that the start state's entry actions happen.
 */
package com.tallavik.comms.flow;

import java.util.ArrayList;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Context that holds the current state and the owner. Callers feed it events through the trans
 * methods. The states call back into it through getState and getOwner, and switch states with
 * clearState and setState.
 */
public class VoiceAdhocFSM extends FSMContext
{
    private static final long serialVersionUID = 1L;

    //---------------------------------------------------------------
    // Member methods.
    //

    public VoiceAdhocFSM(VoiceFlow owner)
    {
        // Outgoing calls begin here, with the machine starting in StateOutIdle. Nothing runs yet:
        // enterStartState must follow to trigger actInit and set call state 1.
        this(owner, VoiceMapAdhoc.StateOutIdle);
    }

    /**
     * Only stores the state and the owner; no entry action runs until enterStartState. The owner
     * is not checked for null here as it is in setOwner, so a null owner shows up as a
     * NullPointerException on the first state method that calls an act method. Passing StateInIdle
     * starts the incoming path instead.
     */
    public VoiceAdhocFSM(VoiceFlow owner, VoiceFlowState initState)
    {
        super(initState);

        _owner = owner;
    }

    @Override
    public void enterStartState()
    {
        // Runs the entry action of the state the machine was built with. For StateOutIdle that is
        // actInit followed by actChangeCallState(1). Call it once before any event; calling it
        // again repeats those actions.
        getState().entry(this);

        return;
    }

    /**
     * outState is an out parameter: every VoiceMapAdhoc state writes its call state number into
     * outState[0]. The array must therefore be non-null and hold at least one element.
     */
    public void transGetVoiceState(int []outState)
    {
        // Each dispatcher stores its event name in mTransition so that getTransition, and the
        // exception text built by VoiceFlowState.Default, can name the event while the state
        // handles it. The name is reset only after a normal return; if the handler throws,
        // mTransition keeps this value.
        mTransition = "transGetVoiceState";
        getState().transGetVoiceState(this,outState);
        mTransition = "";

        return;
    }

    /**
     * Only StateOutTalking and StateInTalking act on this event, and both move to
     * StateVoiceConfStopping. Every other VoiceMapAdhoc state logs it through Default and stays
     * where it is.
     */
    public void transOnAllLeft()
    {
        mTransition = "transOnAllLeft";
        getState().transOnAllLeft(this);
        mTransition = "";

        return;
    }


    /**
     * Only StateOutCancelVoice reacts, moving to StateVoiceConfStopping; in every other state the
     * event is logged and ignored.
     */
    public void transOnCancelVoiceDone()
    {
        mTransition = "transOnCancelVoiceDone";
        getState().transOnCancelVoiceDone(this);
        mTransition = "";

        return;
    }

    /**
     * Only StateOutVoiceConfStarted reacts, moving to StateVoiceConfStopping.
     */
    public void transOnInviteVoiceNoneFound()
    {
        mTransition = "transOnInviteVoiceNoneFound";
        getState().transOnInviteVoiceNoneFound(this);
        mTransition = "";

        return;
    }

    /**
     * ResultCode arrives in the states as AcceptStatus. StateOutVoiceConfStarted,
     * StateOutInviteVoiceOk, StateOutTalking and StateInTalking map 0, 1 and 2 to
     * actReplyVoiceAccepted, actReplyVoiceRejected and actReplyVoiceNoResponse.
     * StateOutCancelVoice only logs all three, and any other value is only logged in every state.
     */
    public void transOnInviteVoiceNotify(String userId,int ResultCode)
    {
        mTransition = "transOnInviteVoiceNotify";
        getState().transOnInviteVoiceNotify(this,userId,ResultCode);
        mTransition = "";

        return;
    }

    /**
     * Handled by the same five states as transOnInviteVoiceNotify. Code 1001 calls
     * actInvitingNotFound and code 0 calls actInvitingSucceed, except in StateOutCancelVoice,
     * which only logs. StateOutVoiceConfStarted is the one state that changes state on 0, moving
     * to StateOutInviteVoiceOk.
     */
    public void transOnInviteVoiceResult(String userId,int ResultCode)
    {
        mTransition = "transOnInviteVoiceResult";
        getState().transOnInviteVoiceResult(this,userId,ResultCode);
        mTransition = "";

        return;
    }
	
    /**
     * audioStartList may be null. StateOutInviteVoiceOk branches on whether it is null, while the
     * two talking states branch on allAudioStopped instead and move to StateVoiceConfStopping when
     * it is true.
     */
    public void transOnPresenceInfo(ArrayList<String> audioStartList, boolean allAudioStopped)
    {
        mTransition = "transOnPresenceInfo";
        getState().transOnPresenceInfo(this,audioStartList,allAudioStopped);
        mTransition = "";

        return;
    }

    /**
     * Only StateOutInviteVoiceOk reacts, moving to StateVoiceConfStopping.
     */
    public void transOnReplyVoiceNoneAccepted()
    {
        mTransition = "transOnReplyVoiceNoneAccepted";
        getState().transOnReplyVoiceNoneAccepted(this);
        mTransition = "";

        return;
    }

    /**
     * No VoiceMapAdhoc state gives screen events its own handler, so VoiceMapAdhoc_Default logs
     * them and keeps the current state.
     */
    public void transOnScreenOFF()
    {
        mTransition = "transOnScreenOFF";
        getState().transOnScreenOFF(this);
        mTransition = "";

        return;
    }

    /**
     * Handled the same way as transOnScreenOFF: logged and ignored in every VoiceMapAdhoc state.
     */
    public void transOnScreenON()
    {
        mTransition = "transOnScreenON";
        getState().transOnScreenON(this);
        mTransition = "";

        return;
    }

    /**
     * Only the two idle states act on this event. ResultCode 0 moves StateOutIdle to
     * StateOutLogined and StateInIdle to StateInLogined; any other value leaves them idle.
     */
    public void transOnSignInResult(int ResultCode)
    {
        mTransition = "transOnSignInResult";
        getState().transOnSignInResult(this,ResultCode);
        mTransition = "";

        return;
    }

    /**
     * Handled by StateOutLogined and StateInLogined. A code of 0 moves them on to
     * StateOutVoiceConfStarted or StateInTalking, and any other value sends them to
     * StateVoiceConfStopping.
     */
    public void transOnStartVoiceConferenceResult(int ResultCode)
    {
        mTransition = "transOnStartVoiceConferenceResult";
        getState().transOnStartVoiceConferenceResult(this,ResultCode);
        mTransition = "";

        return;
    }

    /**
     * No VoiceMapAdhoc state handles this beyond the logging in VoiceMapAdhoc_Default, so for them
     * it does not change the state.
     */
    public void transOnStopVoiceConferenceNotify(int ResultCode)
    {
        mTransition = "transOnStopVoiceConferenceNotify";
        getState().transOnStopVoiceConferenceNotify(this,ResultCode);
        mTransition = "";

        return;
    }

    /**
     * Only StateVoiceConfStopping reacts, moving to StateStopped whatever ResultCode holds.
     */
    public void transOnStopVoiceConferenceResult(int ResultCode)
    {
        mTransition = "transOnStopVoiceConferenceResult";
        getState().transOnStopVoiceConferenceResult(this,ResultCode);
        mTransition = "";

        return;
    }

    /**
     * Request to end the call; where it leads depends on progress. The idle states go straight to
     * StateStopped, the logined states to StateVoiceConfStopping, and the conference-started,
     * invited and talking states to StateOutCancelVoice. StateOutCancelVoice and
     * StateVoiceConfStopping stay put, and StateStopped only logs it.
     */
    public void transStopVoiceConference()
    {
        mTransition = "transStopVoiceConference";
        getState().transStopVoiceConference(this);
        mTransition = "";

        return;
    }


    /**
     * Narrows the stored state to VoiceFlowState, because the dispatchers call event methods that
     * only VoiceFlowState declares. Both constructors and every setState call in this class pass
     * such a state.
     */
    public VoiceFlowState getState()
        throws StateUndefinedException
    {
        // mState is null only while a transition's actions run, between clearState and setState.
        // Any action that calls back into this machine in that window, for example by firing
        // another event from inside an act method, gets StateUndefinedException here. Actions must
        // therefore never dispatch events into the same machine.
        if (mState == null)
        {
            throw(new StateUndefinedException());
        }

        return((VoiceFlowState)mState);
    }

    /**
     * Every state method starts by fetching the owner here and then calls its act methods on it.
     * _owner is transient, so a machine restored by Java serialization has no owner until setOwner
     * is called.
     */
    protected VoiceFlow getOwner()
    {
        return (_owner);
    }

    /**
     * Replaces the owner that act methods are called on. Unlike the constructors, it rejects null
     * by throwing NullPointerException and keeps the previous owner.
     */
    public void setOwner(VoiceFlow owner)
    {
        if (owner == null)
        {
            throw(new NullPointerException(
                  "null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    //---------------------------------------------------------------
    // Member data.
    //

    transient private VoiceFlow _owner;

    //---------------------------------------------------------------
    // Inner classes.
    //

    abstract public static class VoiceFlowState extends State
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected VoiceFlowState(String name, int id)
        {
            // The name is what getName returns, and Default puts it in its exception text. The id
            // is the number given in VoiceMapAdhoc, from 0 to 10.
            super(name, id);

            return;
        }

        /**
         * Hooks run only by transitions that change state: exit on the old state before
         * clearState, and entry on the new state after setState. No VoiceMapAdhoc state overrides
         * exit, so every exit call does nothing, while several override entry to start their
         * actions.
         */
        protected void entry(VoiceAdhocFSM context) {}
        protected void exit(VoiceAdhocFSM context) {}

        /**
         * Every event method in this base class falls back to Default, so a subclass overrides
         * only the events it reacts to.
         */
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            Default(context);

            return;
        }

        protected void transOnAllLeft(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnCancelVoiceDone(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnInviteVoiceNoneFound(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context,String userId,int ResultCode)
        {
            Default(context);

            return;
        }

        protected void transOnInviteVoiceResult(VoiceAdhocFSM context,String userId,int ResultCode)
        {
            Default(context);

            return;
        }
        
        protected void transOnPresenceInfo(VoiceAdhocFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            Default(context);

            return;
        }
        
        protected void transOnReplyVoiceNoneAccepted(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnScreenOFF(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnScreenON(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        protected void transOnSignInResult(VoiceAdhocFSM context,int ResultCode)
        {
            Default(context);

            return;
        }

        protected void transOnStartVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            Default(context);

            return;
        }

        protected void transOnStopVoiceConferenceNotify(VoiceAdhocFSM context,int ResultCode)
        {
            Default(context);

            return;
        }

        protected void transOnStopVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            Default(context);

            return;
        }

        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            Default(context);

            return;
        }

        /**
         * Base reaction to an unhandled event: throw TransitionUndefinedException naming the state
         * and the transition. getState is still set at this point because Default runs before any
         * clearState. Every VoiceMapAdhoc state extends VoiceMapAdhoc_Default, which overrides
         * this method to log instead, so for those states this version is not reached.
         */
        protected void Default(VoiceAdhocFSM context)
        {
            throw(
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    /**
     * Holds one shared instance of each state. These objects are static and used by every machine
     * at once, so the state classes keep no per-call data; everything comes through the context
     * argument. Ids run from 0 to 10 in declaration order.
     */
    abstract static class VoiceMapAdhoc
    {
        /**
         * Start state for outgoing calls, and the one the one-argument constructor uses. For
         * example, enterStartState, then transOnSignInResult(0),
         * transOnStartVoiceConferenceResult(0), transOnInviteVoiceResult(u, 0) and
         * transOnInviteVoiceNotify(u, 0) pass through StateOutLogined, StateOutVoiceConfStarted
         * and StateOutInviteVoiceOk to StateOutTalking. Along the way transGetVoiceState reports
         * 1, 2, 2, 2 and then 4.
         */
        public static final VoiceMapAdhoc_StateOutIdle StateOutIdle = new VoiceMapAdhoc_StateOutIdle("VoiceMapAdhoc.StateOutIdle", 0);
        public static final VoiceMapAdhoc_StateOutLogined StateOutLogined = new VoiceMapAdhoc_StateOutLogined("VoiceMapAdhoc.StateOutLogined", 1);
        public static final VoiceMapAdhoc_StateOutVoiceConfStarted StateOutVoiceConfStarted = new VoiceMapAdhoc_StateOutVoiceConfStarted("VoiceMapAdhoc.StateOutVoiceConfStarted", 2);
        public static final VoiceMapAdhoc_StateOutInviteVoiceOk StateOutInviteVoiceOk = new VoiceMapAdhoc_StateOutInviteVoiceOk("VoiceMapAdhoc.StateOutInviteVoiceOk", 3);
        public static final VoiceMapAdhoc_StateOutTalking StateOutTalking = new VoiceMapAdhoc_StateOutTalking("VoiceMapAdhoc.StateOutTalking", 4);
        public static final VoiceMapAdhoc_StateOutCancelVoice StateOutCancelVoice = new VoiceMapAdhoc_StateOutCancelVoice("VoiceMapAdhoc.StateOutCancelVoice", 5);
        public static final VoiceMapAdhoc_StateVoiceConfStopping StateVoiceConfStopping = new VoiceMapAdhoc_StateVoiceConfStopping("VoiceMapAdhoc.StateVoiceConfStopping", 6);
        /**
         * End state: once the machine reaches it, no event leads anywhere else.
         */
        public static final VoiceMapAdhoc_StateStopped StateStopped = new VoiceMapAdhoc_StateStopped("VoiceMapAdhoc.StateStopped", 7);
        /**
         * Start state for incoming calls, and it must be passed to the two-argument constructor.
         * enterStartState, then transOnSignInResult(0) and transOnStartVoiceConferenceResult(0)
         * move it to StateInLogined and then StateInTalking, with reported values 1, 3 and 4.
         */
        public static final VoiceMapAdhoc_StateInIdle StateInIdle = new VoiceMapAdhoc_StateInIdle("VoiceMapAdhoc.StateInIdle", 8);
        public static final VoiceMapAdhoc_StateInLogined StateInLogined = new VoiceMapAdhoc_StateInLogined("VoiceMapAdhoc.StateInLogined", 9);
        public static final VoiceMapAdhoc_StateInTalking StateInTalking = new VoiceMapAdhoc_StateInTalking("VoiceMapAdhoc.StateInTalking", 10);
    }

    /**
     * Base for every concrete state. It turns each event into a loopback: log through
     * actPrintTransition and keep the current state, with no exit or entry. Concrete states
     * override only the events that move them or have side effects, and everything else falls
     * through to here.
     */
    protected static class VoiceMapAdhoc_Default extends VoiceAdhocFSM.VoiceFlowState
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        protected VoiceMapAdhoc_Default(String name, int id)
        {
            super(name, id);
        }

        /**
         * Loopback pattern used throughout the file. The current state is remembered, cleared
         * while the action runs, then restored in finally so the machine has a state again even if
         * actPrintTransition throws. No exit or entry runs, so delivering an event again does not
         * repeat a state's entry actions.
         */
        @Override
        protected void transOnSignInResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // Must be read before clearState, because getState throws once the state is cleared.
            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Reached by this event in every state except the two logined ones, which override it.
         */
        @Override
        protected void transOnStartVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Only StateVoiceConfStopping overrides this; in every other state the result is only
         * logged.
         */
        @Override
        protected void transOnStopVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * ResultCode is not examined, and no concrete state overrides this handler.
         */
        @Override
        protected void transOnStopVoiceConferenceNotify(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Reached only by StateStopped, the one VoiceMapAdhoc state without its own stop handler.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Reached directly by the six states that do not override invite results, and through
         * super for codes other than 0 and 1001.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context,String userId,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Also the target of the super calls made for AcceptStatus values other than 0, 1 and 2.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context,String userId,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
        
        /**
         * Also the target of super calls: when StateOutInviteVoiceOk gets a null list, or when a
         * talking state gets allAudioStopped false.
         */
        @Override
        protected void transOnPresenceInfo(VoiceAdhocFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Every concrete state overrides transGetVoiceState, so this version, which leaves
         * outState untouched, is not reached by any of them.
         */
        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Screen on and off are handled only here, for every concrete state.
         */
        @Override
        protected void transOnScreenON(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void transOnScreenOFF(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Covers the events this class does not override (all left, cancel done, none found, none
         * accepted), which the base event methods route to Default. Logging here replaces the base
         * exception, so these events are ignored in any state that has no handler for them.
         */
        @Override
        protected void Default(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * Start of an outgoing call, waiting for the sign-in result.
     */
    private final static class VoiceMapAdhoc_StateOutIdle extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutIdle(String name, int id)
        {
            super(name, id);
        }

        /**
         * No transition enters this state, so this entry runs only through enterStartState.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actChangeCallState(1);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            // Written before clearState, so the caller sees the value even if actPrintTransition
            // throws. The number matches the actChangeCallState(1) made on entry.
            outState[0] = 1;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * The sign-in result decides whether the outgoing call proceeds.
         */
        @Override
        protected void transOnSignInResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // A code of 0 moves to StateOutLogined, whose entry starts the conference. Any other
            // code stays idle, so a later successful sign-in result can still move the call on.
            if (ResultCode == 0)
            {
                // [ResultCode==0]
                context.getState().exit(context);
                // exit is called before clearState while the old state is still current. The new
                // state's entry runs in finally after setState, so it runs even if
                // actPrintTransition throws.
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateOutLogined);
                    context.getState().entry(context);
                }
            }
            else
            {
                // [else]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Stopping before sign-in skips StateVoiceConfStopping, because this state started no
         * conference. The machine goes straight to StateStopped, whose entry calls
         * actRemoveVoiceConference.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateStopped);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Signed in on the outgoing side. Its entry starts the conference and the local ring, and the
     * state then waits for the start result.
     */
    final static class VoiceMapAdhoc_StateOutLogined extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutLogined(String name, int id)
        {
            super(name, id);
        }

        /**
         * The order is actInit, actEnterGroup, actStartVoiceConference, actStartLocalRing, then
         * call state 2. The ring started here is stopped by the entry of StateOutTalking or
         * StateVoiceConfStopping.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actEnterGroup();
            ctxt.actStartVoiceConference();
            ctxt.actStartLocalRing();
            ctxt.actChangeCallState(2);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            // The two outgoing states that follow also report 2, since neither changes the call
            // state on entry.
            outState[0] = 2;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void transOnStartVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // A code of 0 goes on to inviting. Any other code goes to StateVoiceConfStopping,
            // whose entry stops the ring and the conference and reports call state 5.
            if (ResultCode == 0)
            {
                // [ResultCode==0]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateOutVoiceConfStarted);
                    context.getState().entry(context);
                }
            }
            else
            {
                // [else]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * Before the conference result arrives, a stop goes to StateVoiceConfStopping rather than
         * StateOutCancelVoice, so actCanelVoice is not called.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * The conference is running; entry sends the invitation, and this state waits for the first
     * answers.
     */
    private final static class VoiceMapAdhoc_StateOutVoiceConfStarted extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutVoiceConfStarted(String name, int id)
        {
            super(name, id);
        }

        /**
         * Calls actGetMyself, actInviteVoice, then presence 2. There is no actChangeCallState
         * call, so the call state stays at the 2 set by StateOutLogined, the only state that leads
         * here.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actGetMyself();
            ctxt.actInviteVoice();
            ctxt.actUpdatePresence(2);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 2;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * This event tears the conference down through StateVoiceConfStopping without the cancel
         * step.
         */
        @Override
        protected void transOnInviteVoiceNoneFound(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Answer from an invited user, keyed on AcceptStatus.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context, String userId, int AcceptStatus)
        {
            VoiceFlow ctxt = context.getOwner();

            // A value of 0 calls actReplyVoiceAccepted and moves to StateOutTalking. Values 1 and
            // 2 run the matching reply action and stay, and any other value goes to the default
            // logging. For example, AcceptStatus 2 for user u calls actReplyVoiceNoResponse(u),
            // and the state stays StateOutVoiceConfStarted.
            if (AcceptStatus == 0)
            {
                // [AcceptStatus==0]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    // Runs while the state is cleared and before StateOutTalking's entry stops the
                    // ring and sets call state 4.
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateOutTalking);
                    context.getState().entry(context);
                }
            }
            else
            {
                if (AcceptStatus == 1)
                {
                    // [AcceptStatus==1]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actReplyVoiceRejected(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    if (AcceptStatus == 2)
                    {
                        // [AcceptStatus==2]
                        VoiceFlowState endState = context.getState();
                        context.clearState();
                        try
                        {
                            ctxt.actReplyVoiceNoResponse(userId);
                            ctxt.actPrintTransition();
                        }
                        finally
                        {
                            context.setState(endState);
                        }
                    }
                    else
                    {
                        // [else]
                        super.transOnInviteVoiceNotify(context, userId, AcceptStatus);
                    }
                }
            }

            return;
        }
        
        /**
         * Result of an individual invitation.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // Code 1001 calls actInvitingNotFound and stays. Code 0 calls actInvitingSucceed and
            // moves to StateOutInviteVoiceOk. Other codes are logged by super.
            if (ResultCode == 1001)
            {
                // [ResultCode==1001]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (ResultCode == 0)
                {
                    // [ResultCode==0]
                    context.getState().exit(context);
                    context.clearState();
                    try
                    {
                        ctxt.actInvitingSucceed(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(VoiceMapAdhoc.StateOutInviteVoiceOk);
                        context.getState().entry(context);
                    }
                }
                else
                {
                    // [else]
                    super.transOnInviteVoiceResult(context, userId, ResultCode);
                }
            }

            return;
        }

        /**
         * Once invitations have gone out, a stop passes through StateOutCancelVoice, so
         * actCanelVoice runs before the conference is stopped.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * At least one invitation succeeded, and the state waits for an acceptance or a presence
     * report. It has no entry action, so entering it runs nothing in the owner beyond the
     * transition's own actInvitingSucceed.
     */
    private final static class VoiceMapAdhoc_StateOutInviteVoiceOk extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutInviteVoiceOk(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            // Still 2, because no entry action here changes the call state.
            outState[0] = 2;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Same three-way handling as in StateOutVoiceConfStarted: 0 moves to StateOutTalking, 1
         * and 2 reply and stay, and other values are logged.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context, String userId, int AcceptStatus)
        {
            VoiceFlow ctxt = context.getOwner();

            if (AcceptStatus == 0)
            {
                // [AcceptStatus==0]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateOutTalking);
                    context.getState().entry(context);
                }
            }
            else
            {
                if (AcceptStatus == 1)
                {
                    // [AcceptStatus==1]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actReplyVoiceRejected(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    if (AcceptStatus == 2)
                    {
                        // [AcceptStatus==2]
                        VoiceFlowState endState = context.getState();
                        context.clearState();
                        try
                        {
                            ctxt.actReplyVoiceNoResponse(userId);
                            ctxt.actPrintTransition();
                        }
                        finally
                        {
                            context.setState(endState);
                        }
                    }
                    else
                    {
                        // [else]
                        super.transOnInviteVoiceNotify(context, userId, AcceptStatus);
                    }
                }
            }

            return;
        }
        
        /**
         * Unlike StateOutVoiceConfStarted, a further success with code 0 stays here and only calls
         * actInvitingSucceed for that user.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                // [ResultCode==1001]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (ResultCode == 0)
                {
                    // [ResultCode==0]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actInvitingSucceed(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    // [else]
                    super.transOnInviteVoiceResult(context, userId, ResultCode);
                }
            }

            return;
        }
        
        /**
         * Presence can also start the talk. Any non-null list, even an empty one, is passed to
         * actPresenceAudioStarted and moves the call to StateOutTalking. allAudioStopped is not
         * looked at here, and a null list is only logged.
         */
        @Override
        protected void transOnPresenceInfo(VoiceAdhocFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            VoiceFlow ctxt = context.getOwner();
            if (audioStartList != null)
            {
                //[audioStartList != null]
                context.getState().exit(context);
                context.clearState();
                try
               {
                    // If this throws, finally still sets StateOutTalking and runs its entry before
                    // the exception leaves the dispatcher.
                    ctxt.actPresenceAudioStarted(audioStartList);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateOutTalking);
                    context.getState().entry(context);
                }
            }
            else
            {
                //[else]
                super.transOnPresenceInfo(context, audioStartList, allAudioStopped);
            }
            return;
        }

        /**
         * This event ends the call through StateVoiceConfStopping without the cancel step.
         */
        @Override
        protected void transOnReplyVoiceNoneAccepted(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Handled as in StateOutVoiceConfStarted: cancel first, then stopping.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Outgoing call in progress. It is entered either by an accept notification or by a presence
     * list.
     */
    private final static class VoiceMapAdhoc_StateOutTalking extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutTalking(String name, int id)
        {
            super(name, id);
        }

        /**
         * Stops the ring started by StateOutLogined and reports call state 4, the value
         * transGetVoiceState returns here.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actStopLocalRing();
            ctxt.actChangeCallState(4);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 4;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Moves to StateVoiceConfStopping without calling actCanelVoice.
         */
        @Override
        protected void transOnAllLeft(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * While talking, answers can still arrive from other invitees. Each one only triggers its
         * reply action, and the state stays even for AcceptStatus 0, so entry is not rerun.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context, String userId, int AcceptStatus)
        {
            VoiceFlow ctxt = context.getOwner();

            if (AcceptStatus == 0)
            {
                // [AcceptStatus==0]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (AcceptStatus == 1)
                {
                    // [AcceptStatus==1]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actReplyVoiceRejected(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    if (AcceptStatus == 2)
                    {
                        // [AcceptStatus==2]
                        VoiceFlowState endState = context.getState();
                        context.clearState();
                        try
                        {
                            ctxt.actReplyVoiceNoResponse(userId);
                            ctxt.actPrintTransition();
                        }
                        finally
                        {
                            context.setState(endState);
                        }
                    }
                    else
                    {
                        // [else]
                        super.transOnInviteVoiceNotify(context, userId, AcceptStatus);
                    }
                }
            }

            return;
        }

        /**
         * Handled as in StateOutInviteVoiceOk: 1001 and 0 each call their action and stay.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                // [ResultCode==1001]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (ResultCode == 0)
                {
                    // [ResultCode==0]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actInvitingSucceed(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    // [else]
                    super.transOnInviteVoiceResult(context, userId, ResultCode);
                }
            }

            return;
        }
        
        @Override
        protected void transOnPresenceInfo(VoiceAdhocFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            VoiceFlow ctxt = context.getOwner();
            // When allAudioStopped is true, the list is handed to actPresenceAudioStarted as
            // received and the call goes to StateVoiceConfStopping. When it is false, the event is
            // only logged, whatever the list holds.
            if (allAudioStopped)
            {
                //[allAudioStopped=true]
                context.getState().exit(context);
                context.clearState();
                try
               {
                    ctxt.actPresenceAudioStarted(audioStartList);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }
            else
            {
                //[allAudioStopped=false]
                super.transOnPresenceInfo(context, audioStartList, allAudioStopped);
            }
            return;
        }

        /**
         * A stop passes through StateOutCancelVoice.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Cancel step of a call; entry issues the cancel, and the state waits for it to finish. For
     * example, transStopVoiceConference from StateOutTalking, then transOnCancelVoiceDone, then
     * transOnStopVoiceConferenceResult with any code reports 5, 5 and then 6.
     */
    private final static class VoiceMapAdhoc_StateOutCancelVoice extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateOutCancelVoice(String name, int id)
        {
            super(name, id);
        }

        /**
         * Calls actCanelVoice, then sets call state 5. StateVoiceConfStopping reports the same
         * number, so a caller polling transGetVoiceState cannot tell the two states apart.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actCanelVoice();
            ctxt.actChangeCallState(5);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 5;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Completion of the cancel moves on to stopping the conference.
         */
        @Override
        protected void transOnCancelVoiceDone(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Answers that arrive during the cancel keep the same guard layout as the talking states,
         * but every branch only logs. No reply action runs, and the state stays.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context, String userId, int AcceptStatus)
        {
            // Ignore.

            VoiceFlow ctxt = context.getOwner();

            if (AcceptStatus == 0)
            {
                // [AcceptStatus==0]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (AcceptStatus == 1)
                {
                    // [AcceptStatus==1]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    if (AcceptStatus == 2)
                    {
                        // [AcceptStatus==2]
                        VoiceFlowState endState = context.getState();
                        context.clearState();
                        try
                        {
                            ctxt.actPrintTransition();
                        }
                        finally
                        {
                            context.setState(endState);
                        }
                    }
                    else
                    {
                        // [else]
                        super.transOnInviteVoiceNotify(context, userId, AcceptStatus);
                    }
                }
            }


            return;
        }

        /**
         * Invite results are treated the same way: codes 1001, 0 and any other code are all only
         * logged.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context, String userId, int ResultCode)
        {
            // Ignore.

            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                // [ResultCode==1001]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (ResultCode == 0)
                {
                    // [ResultCode==0]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    // [else]
                    super.transOnInviteVoiceResult(context, userId, ResultCode);
                }
            }

            return;
        }

        /**
         * A repeated stop request loops without rerunning entry, so actCanelVoice runs once per
         * entry into this state.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * Tear-down state that every path passes through before StateStopped, except a stop from the
     * idle states.
     */
    private final static class VoiceMapAdhoc_StateVoiceConfStopping extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateVoiceConfStopping(String name, int id)
        {
            super(name, id);
        }

        /**
         * Stops the ring, stops the conference and sets presence 1 before reporting call state 5.
         * actStopLocalRing runs even when StateOutTalking already stopped the ring, or when no
         * ring was started, as on the incoming side.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actStopLocalRing();
            ctxt.actStopVoiceConference();
            ctxt.actUpdatePresence(1);
            ctxt.actChangeCallState(5);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 5;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Any ResultCode moves to StateStopped; the code is not checked, so a failed stop also
         * ends the machine.
         */
        @Override
        protected void transOnStopVoiceConferenceResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateStopped);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Repeated stop requests loop without rerunning entry, so actStopVoiceConference is not
         * called again.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * Final state. Its own methods are only entry and transGetVoiceState, so every other event is
     * logged and the state kept.
     */
    private final static class VoiceMapAdhoc_StateStopped extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateStopped(String name, int id)
        {
            super(name, id);
        }

        /**
         * Removes the conference and reports call state 6. Reached from both idle states and from
         * StateVoiceConfStopping.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actRemoveVoiceConference();
            ctxt.actChangeCallState(6);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            // The value 6 matches the call state set on entry.
            outState[0] = 6;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * Start of an incoming call. It handles the same events as StateOutIdle, but sign-in leads to
     * StateInLogined.
     */
    final static class VoiceMapAdhoc_StateInIdle extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateInIdle(String name, int id)
        {
            super(name, id);
        }

        /**
         * No transition enters this state, so this entry runs only through enterStartState when
         * the state was passed as initState.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actChangeCallState(1);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 1;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void transOnSignInResult(VoiceAdhocFSM context,int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // A code of 0 moves to StateInLogined, whose entry replies to the call and starts the
            // conference. Other codes stay idle.
            if (ResultCode == 0)
            {
                // [ResultCode==0]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateInLogined);
                    context.getState().entry(context);
                }
            }
            else
            {
                // [else]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * A stop before sign-in goes straight to StateStopped, as on the outgoing side.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateStopped);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Signed in on the incoming side, waiting for the conference start result.
     */
    final static class VoiceMapAdhoc_StateInLogined extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateInLogined(String name, int id)
        {
            super(name, id);
        }

        /**
         * Calls actInit, then actReplyVoice with 0 and actStartVoiceConference, and sets call
         * state 3, which transGetVoiceState reports here. No local ring is started on this side.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actReplyVoice(0x0);
            ctxt.actStartVoiceConference();
            ctxt.actChangeCallState(3);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context, int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 3;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void transOnStartVoiceConferenceResult(VoiceAdhocFSM context, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            // A code of 0 goes to StateInTalking, and any other code to StateVoiceConfStopping.
            if (ResultCode == 0)
            {
                //[ResultCode==0]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateInTalking);
                    context.getState().entry(context);
                }
            }
            else
            {
                //[else]
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * A stop goes to StateVoiceConfStopping, as in StateOutLogined.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Incoming call in progress.
     */
    private final static class VoiceMapAdhoc_StateInTalking extends VoiceMapAdhoc_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private VoiceMapAdhoc_StateInTalking(String name, int id)
        {
            super(name, id);
        }

        /**
         * Calls actEnterGroup only after the conference started, whereas the outgoing side enters
         * the group before starting it. Then it sets call state 4 and presence 2.
         */
        @Override
        protected void entry(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actEnterGroup();
            ctxt.actChangeCallState(4);
            ctxt.actUpdatePresence(2);
            return;
        }

        @Override
        protected void transGetVoiceState(VoiceAdhocFSM context,int []outState)
        {
            VoiceFlow ctxt = context.getOwner();

            outState[0] = 4;

            VoiceFlowState endState = context.getState();
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * Handled as in StateOutTalking.
         */
        @Override
        protected void transOnAllLeft(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Handled as in StateOutTalking: each of the values 0, 1 and 2 calls its reply action and
         * stays, and other values are logged.
         */
        @Override
        protected void transOnInviteVoiceNotify(VoiceAdhocFSM context, String userId, int AcceptStatus)
        {
            VoiceFlow ctxt = context.getOwner();

            if (AcceptStatus == 0)
            {
                // [AcceptStatus==0]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (AcceptStatus == 1)
                {
                    // [AcceptStatus==1]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actReplyVoiceRejected(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    if (AcceptStatus == 2)
                    {
                        // [AcceptStatus==2]
                        VoiceFlowState endState = context.getState();
                        context.clearState();
                        try
                        {
                            ctxt.actReplyVoiceNoResponse(userId);
                            ctxt.actPrintTransition();
                        }
                        finally
                        {
                            context.setState(endState);
                        }
                    }
                    else
                    {
                        // [else]
                        super.transOnInviteVoiceNotify(context, userId, AcceptStatus);
                    }
                }
            }

            return;
        }

        /**
         * Codes 1001 and 0 each call their action and stay; other codes are logged.
         */
        @Override
        protected void transOnInviteVoiceResult(VoiceAdhocFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                // [ResultCode==1001]
                VoiceFlowState endState = context.getState();
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(endState);
                }
            }
            else
            {
                if (ResultCode == 0)
                {
                    // [ResultCode==0]
                    VoiceFlowState endState = context.getState();
                    context.clearState();
                    try
                    {
                        ctxt.actInvitingSucceed(userId);
                        ctxt.actPrintTransition();
                    }
                    finally
                    {
                        context.setState(endState);
                    }
                }
                else
                {
                    // [else]
                    super.transOnInviteVoiceResult(context, userId, ResultCode);
                }
            }

            return;
        }
        
        @Override
        protected void transOnPresenceInfo(VoiceAdhocFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            VoiceFlow ctxt = context.getOwner();
            // When allAudioStopped is true, the call moves to StateVoiceConfStopping without
            // calling actPresenceAudioStarted, unlike StateOutTalking. When it is false, the event
            // is only logged.
            if (allAudioStopped)
            {
                //[allAudioStopped=true]
                context.getState().exit(context);
                context.clearState();
                try
               {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapAdhoc.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }
            else
            {
                //[allAudioStopped=false]
                super.transOnPresenceInfo(context, audioStartList, allAudioStopped);
            }
            return;
        }

        /**
         * Stopping an incoming talk also passes through StateOutCancelVoice, the same cancel state
         * the outgoing side uses, before StateVoiceConfStopping and StateStopped.
         */
        @Override
        protected void transStopVoiceConference(VoiceAdhocFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapAdhoc.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }
    }
}
