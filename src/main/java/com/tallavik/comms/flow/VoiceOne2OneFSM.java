/*
 * Drives a one-to-one voice call as a state machine built on the statemap FSMContext. Callers
 * invoke the public trans* methods; each stores the event name and passes the event to the current
 * singleton state object. That state calls act* actions on the owning VoiceFlow and then sets the
 * next state. Outgoing calls start in StateOutIdle and move through sign-in, ad hoc group
 * creation, conference start, invitation and talking. Incoming calls start from StateInIdle and
 * move through sign-in, acceptance and talking. Both paths end in StateStopped, either directly or
 * through StateVoiceConfStopping, and enterStartState must run once before the first event.
 */
package com.tallavik.comms.flow;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Holds the current state and the owning VoiceFlow; mState and mTransition are inherited from
 * FSMContext. Events should go through the public trans* methods, because only they store the
 * transition name that Default's message and getTransition report.
 */
public class VoiceOne2OneFSM extends statemap.FSMContext
{
	private static final long serialVersionUID = 1L;
    /**
     * Base of every state. Each event method here falls back to Default, so a state reacts only to
     * the events it overrides. No state in VoiceMapOne2One overrides exit, so the exit calls made
     * before external transitions currently do nothing.
     */
    public static abstract class VoiceFlowState extends statemap.State
    {
        /**
         * name is the text reported in Default's message; id is the numeric state id, 0 to 12 for
         * the states in VoiceMapOne2One.
         */
        protected VoiceFlowState(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs after the state has become current, on an external transition or from
         * enterStartState; transitions that stay in the same state skip it.
         */
        protected void entry(VoiceOne2OneFSM context) {}
        protected void exit(VoiceOne2OneFSM context) {}

        /**
         * outState is a caller-supplied array whose element 0 receives a call-state code; this
         * fallback writes nothing into it.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            Default(context);
        }

        protected void transOnAdhocMember(VoiceOne2OneFSM context, String groupId, String userId)
        {
            Default(context);
        }

        protected void transOnAllLeft(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnCancelVoiceDone(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnCreateAdhocGroupResult(VoiceOne2OneFSM context, String groupId, int ResultCode)
        {
            Default(context);
        }

        protected void transOnInviteVoiceNoneFound(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            Default(context);
        }

        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            Default(context);
        }

        protected void transOnPresenceInfo(VoiceOne2OneFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
        {
            Default(context);
        }

        protected void transOnReplyVoiceNoneAccepted(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnScreenOFF(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnScreenON(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        protected void transOnSignInResult(VoiceOne2OneFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transOnStartVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transOnStopVoiceConferenceNotify(VoiceOne2OneFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transOnStopVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            Default(context);
        }

        /**
         * The message joins the current state's name with the name the public wrapper stored in
         * mTransition. Every state in VoiceMapOne2One inherits the non-throwing override in
         * VoiceMapOne2One_Default, so this exception is raised only for a state that extends
         * VoiceFlowState directly.
         */
        protected void Default(VoiceOne2OneFSM context)
        {
            throw(
                new statemap.TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    /**
     * Registry of the thirteen singleton states, shared by every VoiceOne2OneFSM. The state
     * classes have no fields besides serialVersionUID, so one instance can serve any number of
     * machines. Ids 0 to 6 are the outgoing states, 7 and 8 are the shared stopping and stopped
     * states, and 9 to 12 are the incoming states.
     */
    static abstract class VoiceMapOne2One
    {
        /**
         * Initial state chosen by the one-argument constructor.
         */
        public static final VoiceMapOne2One_StateOutIdle StateOutIdle = new VoiceMapOne2One_StateOutIdle("VoiceMapOne2One.StateOutIdle", 0);
        public static final VoiceMapOne2One_StateOutLogined StateOutLogined = new VoiceMapOne2One_StateOutLogined("VoiceMapOne2One.StateOutLogined", 1);
        public static final VoiceMapOne2One_StateOutAdhocGroupCreated StateOutAdhocGroupCreated = new VoiceMapOne2One_StateOutAdhocGroupCreated("VoiceMapOne2One.StateOutAdhocGroupCreated", 2);
        public static final VoiceMapOne2One_StateOutVoiceConfStarted StateOutVoiceConfStarted = new VoiceMapOne2One_StateOutVoiceConfStarted("VoiceMapOne2One.StateOutVoiceConfStarted", 3);
        public static final VoiceMapOne2One_StateOutInviteVoiceOk StateOutInviteVoiceOk = new VoiceMapOne2One_StateOutInviteVoiceOk("VoiceMapOne2One.StateOutInviteVoiceOk", 4);
        public static final VoiceMapOne2One_StateOutTalking StateOutTalking = new VoiceMapOne2One_StateOutTalking("VoiceMapOne2One.StateOutTalking", 5);
        public static final VoiceMapOne2One_StateOutCancelVoice StateOutCancelVoice = new VoiceMapOne2One_StateOutCancelVoice("VoiceMapOne2One.StateOutCancelVoice", 6);
        /**
         * Entered from failure, leave and cancel paths on both sides; it waits for the stop result
         * before moving to StateStopped.
         */
        public static final VoiceMapOne2One_StateVoiceConfStopping StateVoiceConfStopping = new VoiceMapOne2One_StateVoiceConfStopping("VoiceMapOne2One.StateVoiceConfStopping", 7);
        public static final VoiceMapOne2One_StateStopped StateStopped = new VoiceMapOne2One_StateStopped("VoiceMapOne2One.StateStopped", 8);
        /**
         * Start of the incoming path. No transition leads here from another state, so it is
         * reached only by passing it to the two-argument constructor.
         */
        public static final VoiceMapOne2One_StateInIdle StateInIdle = new VoiceMapOne2One_StateInIdle("VoiceMapOne2One.StateInIdle", 9);
        public static final VoiceMapOne2One_StateInLogined StateInLogined = new VoiceMapOne2One_StateInLogined("VoiceMapOne2One.StateInLogined", 10);
        public static final VoiceMapOne2One_StateInAccepted StateInAccepted = new VoiceMapOne2One_StateInAccepted("VoiceMapOne2One.StateInAccepted", 11);
        public static final VoiceMapOne2One_StateInTalking StateInTalking = new VoiceMapOne2One_StateInTalking("VoiceMapOne2One.StateInTalking", 12);
    }

    /**
     * Parent of every concrete state. It turns the events it lists, and through Default every
     * other event, into reported no-ops that keep the current state. An event that a state does
     * not handle is therefore passed to actPrintTransition instead of throwing.
     */
    protected static class VoiceMapOne2One_Default extends VoiceOne2OneFSM.VoiceFlowState
    {
		private static final long serialVersionUID = 1L;
        protected VoiceMapOne2One_Default(String name, int id)
        {
            super(name, id);
        }

        /**
         * This is the same-state pattern used throughout. The current state is captured before
         * clearState nulls it, the action runs with no current state, and the state is restored in
         * finally, so it survives even if the action throws. Neither exit nor entry runs; for
         * example, a sign-in result arriving in StateOutLogined does not repeat its group creation
         * or local ring.
         */
        protected void transOnSignInResult(VoiceOne2OneFSM context, int ResultCode)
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
        }

        /**
         * Only StateInAccepted and StateOutAdhocGroupCreated override this; in any other state a
         * late start result is reported and ignored.
         */
        protected void transOnStartVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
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
        }

        /**
         * Only StateVoiceConfStopping overrides this, so a stop result reaching StateStopped or
         * any other state leaves the machine where it is.
         */
        protected void transOnStopVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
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
        }

        /**
         * No state overrides this, so a stop notification never changes state anywhere in the
         * machine, and its code is not read.
         */
        protected void transOnStopVoiceConferenceNotify(VoiceOne2OneFSM context, int ResultCode)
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
        }

        /**
         * StateStopped is the only state that relies on this; a stop request there keeps the
         * machine stopped and reruns none of its entry actions.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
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
        }

        /**
         * Reached for result codes other than 0 and 1001 from states that handle those two codes.
         * It is also reached for any code in states that do not override the method, such as
         * StateInIdle or StateOutLogined.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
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
        }

        /**
         * States that handle invitation notifications pass codes other than 0, 1 and 2 down to
         * here, where they are reported and ignored.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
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
        }

        /**
         * No state overrides this, so presence updates never move the machine, and neither the
         * list nor the flag is read.
         */
        protected void transOnPresenceInfo(VoiceOne2OneFSM context, ArrayList<String> audioStartList, boolean allAudioStopped)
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
        }

        /**
         * outState is not written here, so element 0 keeps whatever the caller put in it. Every
         * state in VoiceMapOne2One overrides this method to write its own code.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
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
        }

        /**
         * No state overrides the screen events, so both ON and OFF only reach actPrintTransition.
         */
        protected void transOnScreenON(VoiceOne2OneFSM context)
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
        }

        protected void transOnScreenOFF(VoiceOne2OneFSM context)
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
        }

        /**
         * Overrides the throwing fallback in VoiceFlowState. The base trans* methods call Default
         * through the object, so the six events this class does not list also end up here instead
         * of throwing: transOnAdhocMember, transOnAllLeft, transOnCancelVoiceDone,
         * transOnCreateAdhocGroupResult, transOnInviteVoiceNoneFound and
         * transOnReplyVoiceNoneAccepted.
         */
        protected void Default(VoiceOne2OneFSM context)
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
        }
    }

    /**
     * First state of the incoming path. It waits for the sign-in result, and a stop request here
     * moves on without any group action.
     */
    static final class VoiceMapOne2One_StateInIdle extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateInIdle(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs only through enterStartState, since the failed sign-in below stays here without
         * re-entering. Call state 1 is also the code transGetVoiceState reports in this state.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actChangeCallState(1);
        }

        /**
         * ResultCode 0 moves to StateInLogined and runs its entry. Any other code, for example
         * 1001, stays in StateInIdle as an internal transition, so actInit and
         * actChangeCallState(1) are not repeated and a later sign-in result can still be handled.
         */
        protected void transOnSignInResult(VoiceOne2OneFSM context, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInLogined);
                    context.getState().entry(context);
                }
            }
            else
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInIdle);
                }
            }

            return;
        }

        /**
         * The code is written before the state is cleared, so a null or zero-length outState
         * throws here while the machine is still in StateInIdle. For example, a caller passing new
         * int[1] gets back 1.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 1;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateInIdle);
            }

            return;
        }

        /**
         * Goes straight to StateStopped with no leave or destroy action, unlike the later incoming
         * states, which call actLeaveGroup first.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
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
                context.setState(VoiceMapOne2One.StateStopped);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Signed in on the incoming path; it waits for the ad hoc member event before entering the
     * group.
     */
    static final class VoiceMapOne2One_StateInLogined extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateInLogined(String name, int id)
        {
            super(name, id);
        }

        /**
         * actReplyVoice(0) is sent after actInit on every successful sign-in, before any member
         * event can arrive. Call state 3 is shared with StateInAccepted.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actReplyVoice(0);
            ctxt.actChangeCallState(3);
        }

        /**
         * actLeaveGroup runs before actPrintTransition. If it throws, the finally block still
         * moves to StateStopped and runs that state's entry before the exception leaves the
         * wrapper.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateStopped);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Same effect as a stop request here: leave the group and go straight to StateStopped.
         * StateVoiceConfStopping is skipped because actStartVoiceConference is first called only
         * on entering StateInAccepted.
         */
        protected void transOnAllLeft(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateStopped);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * groupId and userId are not read; any member event moves to StateInAccepted, whose entry
         * enters the group and starts the conference.
         */
        protected void transOnAdhocMember(VoiceOne2OneFSM context, String groupId, String userId)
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
                context.setState(VoiceMapOne2One.StateInAccepted);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Reports 3, the same code as StateInAccepted, so callers cannot tell these two states
         * apart by this value.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 3;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateInLogined);
            }

            return;
        }
    }

    /**
     * Incoming call accepted; the group has been entered and the conference start is waiting for
     * its result.
     */
    private static final class VoiceMapOne2One_StateInAccepted extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateInAccepted(String name, int id)
        {
            super(name, id);
        }

        /**
         * Enters the group before requesting the conference start; the outcome arrives later
         * through transOnStartVoiceConferenceResult.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actEnterGroup();
            ctxt.actStartVoiceConference();
            ctxt.actChangeCallState(3);
        }

        /**
         * Code 0 moves to StateInTalking. Any other code, for example 1, leaves the group and
         * moves to StateVoiceConfStopping, whose entry calls actStopVoiceConference and then waits
         * for the stop result before reaching StateStopped.
         */
        protected void transOnStartVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                    context.getState().entry(context);
                }
            }
            else
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actLeaveGroup();
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * Unlike a stop in StateInLogined, this one passes through StateVoiceConfStopping, because
         * a conference start has already been requested on entry.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Handled the same way as a stop request: leave the group, then stop the conference
         * through StateVoiceConfStopping.
         */
        protected void transOnAllLeft(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Reports 3 while the conference start is still pending.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 3;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateInAccepted);
            }

            return;
        }
    }

    /**
     * Incoming call in progress. It handles invitation results and notifications with the same
     * actions as StateOutTalking and never leaves the state for them.
     */
    private static final class VoiceMapOne2One_StateInTalking extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateInTalking(String name, int id)
        {
            super(name, id);
        }

        /**
         * Presence 2 and call state 4 are the same values the outgoing path reaches once talking;
         * StateVoiceConfStopping later sets presence 1.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actUpdatePresence(2);
            ctxt.actChangeCallState(4);
        }

        /**
         * A stop here moves to StateOutCancelVoice rather than StateVoiceConfStopping. Its entry
         * runs actCanelVoice, and the conference is stopped only after transOnCancelVoiceDone
         * arrives.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * When all other members have left, the conference is stopped directly, without the cancel
         * step used by a stop request.
         */
        protected void transOnAllLeft(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Code 1001 calls actInvitingNotFound and 0 calls actInvitingSucceed, both staying here. A
         * code such as 7 falls through to the default, which only calls actPrintTransition.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                }
            }
            else if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingSucceed(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                }
            }
            else
            {
                super.transOnInviteVoiceResult(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Codes 0, 1 and 2 call the accepted, rejected and no-response actions for userId. None of
         * them leaves StateInTalking, and other codes go to the default.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                }
            }
            else if (ResultCode == 1)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceRejected(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                }
            }
            else if (ResultCode == 2)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceNoResponse(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateInTalking);
                }
            }
            else
            {
                super.transOnInviteVoiceNotify(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Reports 4, matching StateOutTalking.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 4;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateInTalking);
            }

            return;
        }
    }

    /**
     * Initial state of the outgoing path, selected by the one-argument constructor.
     */
    private static final class VoiceMapOne2One_StateOutIdle extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutIdle(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs through enterStartState. It mirrors StateInIdle's entry, and call state 1 is the
         * code transGetVoiceState reports here.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actChangeCallState(1);
        }

        /**
         * Code 0 moves to StateOutLogined, whose entry creates the ad hoc group and starts the
         * local ring. Other codes stay here without rerunning entry, so a later sign-in result can
         * still succeed.
         */
        protected void transOnSignInResult(VoiceOne2OneFSM context, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutLogined);
                    context.getState().entry(context);
                }
            }
            else
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutIdle);
                }
            }

            return;
        }

        /**
         * Both idle states report 1.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 1;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutIdle);
            }

            return;
        }

        /**
         * No ring or group action is taken before moving to StateStopped, whose entry calls
         * actRemoveVoiceConference.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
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
                context.setState(VoiceMapOne2One.StateStopped);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Signed in on the outgoing path. It waits first for the group creation result and then for a
     * member event, with the local ring started on entry.
     */
    static final class VoiceMapOne2One_StateOutLogined extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutLogined(String name, int id)
        {
            super(name, id);
        }

        /**
         * The group creation outcome arrives later through transOnCreateAdhocGroupResult. Every
         * path from here stops the ring: directly on the way to StateStopped, or later through the
         * entry of StateOutTalking or StateVoiceConfStopping.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actInit();
            ctxt.actCreateAdhocGroup();
            ctxt.actStartLocalRing();
            ctxt.actChangeCallState(2);
        }

        /**
         * On 0 the machine stays here, without rerunning entry, until transOnAdhocMember arrives;
         * groupId is not read. On any other code the ring is stopped and the machine goes straight
         * to StateStopped.
         */
        protected void transOnCreateAdhocGroupResult(VoiceOne2OneFSM context, String groupId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutLogined);
                }
            }
            else
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actStopLocalRing();
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateStopped);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * Moves on as soon as any member event arrives. It does not check groupId or userId, and
         * it does not require a successful creation result to have been seen first.
         */
        protected void transOnAdhocMember(VoiceOne2OneFSM context, String groupId, String userId)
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
                context.setState(VoiceMapOne2One.StateOutAdhocGroupCreated);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * TextUtils.isEmpty is true for null or a zero-length string. When the owner's mGroupId
         * holds a group id, the ring is stopped and the group destroyed; otherwise only the ring
         * is stopped. Both branches end in StateStopped.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            if (!TextUtils.isEmpty(ctxt.mGroupId))
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actStopLocalRing();
                    ctxt.actDestroyAdhocGroup();
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateStopped);
                    context.getState().entry(context);
                }
            }
            else
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actStopLocalRing();
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateStopped);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * Reports 2, like every outgoing state between sign-in and talking.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 2;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutLogined);
            }

            return;
        }
    }

    /**
     * A group member has appeared on the outgoing path and the conference start is pending.
     */
    private static final class VoiceMapOne2One_StateOutAdhocGroupCreated extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutAdhocGroupCreated(String name, int id)
        {
            super(name, id);
        }

        /**
         * Calls no actChangeCallState, so the last value passed stays 2 from StateOutLogined,
         * which matches what transGetVoiceState reports here.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actStartVoiceConference();
        }

        /**
         * Code 0 moves to StateOutVoiceConfStarted. Any other code destroys the ad hoc group and
         * stops through StateVoiceConfStopping, whose entry also stops the local ring started in
         * StateOutLogined.
         */
        protected void transOnStartVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutVoiceConfStarted);
                    context.getState().entry(context);
                }
            }
            else
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actDestroyAdhocGroup();
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                    context.getState().entry(context);
                }
            }

            return;
        }

        /**
         * Destroys the group rather than leaving it, as in the failed-start branch above, and then
         * stops the conference.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actDestroyAdhocGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 2;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutAdhocGroupCreated);
            }

            return;
        }
    }

    /**
     * Conference running on the outgoing path with the one-to-one invitation sent; it waits for
     * the invitation result and the invitee's reply.
     */
    private static final class VoiceMapOne2One_StateOutVoiceConfStarted extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutVoiceConfStarted(String name, int id)
        {
            super(name, id);
        }

        /**
         * actGetMyself runs before the invitation, and the presence update to 2 runs after it.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actGetMyself();
            ctxt.actInviteVoiceOne2One();
            ctxt.actUpdatePresence(2);
        }

        /**
         * When no one can be invited, the group is destroyed and the conference stopped.
         */
        protected void transOnInviteVoiceNoneFound(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actDestroyAdhocGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Code 1001 calls actInvitingNotFound and stays. Code 0 calls actInvitingSucceed and moves
         * to StateOutInviteVoiceOk, which has no entry action. Other codes go to the default and
         * stay.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutVoiceConfStarted);
                }
            }
            else if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actInvitingSucceed(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
                    context.getState().entry(context);
                }
            }
            else
            {
                super.transOnInviteVoiceResult(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Only 0 leaves this state, moving to StateOutTalking, whose entry stops the local ring.
         * Codes 1 and 2 are reported and keep the machine here, so a reply of 2 followed later by
         * 0 still connects the call.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                    context.getState().entry(context);
                }
            }
            else if (ResultCode == 1)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceRejected(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutVoiceConfStarted);
                }
            }
            else if (ResultCode == 2)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceNoResponse(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutVoiceConfStarted);
                }
            }
            else
            {
                super.transOnInviteVoiceNotify(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Leaves the group and moves to StateOutCancelVoice, whose entry calls actCanelVoice; the
         * conference itself is stopped only after transOnCancelVoiceDone.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }

        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 2;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutVoiceConfStarted);
            }

            return;
        }
    }

    /**
     * The invitation has succeeded and the machine waits for the invitee's reply. There is no
     * entry action, so nothing stops the local ring on arrival here.
     */
    private static final class VoiceMapOne2One_StateOutInviteVoiceOk extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutInviteVoiceOk(String name, int id)
        {
            super(name, id);
        }

        /**
         * Further invitation results only call actInvitingNotFound or actInvitingSucceed and stay
         * here.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
                }
            }
            else if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingSucceed(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
                }
            }
            else
            {
                super.transOnInviteVoiceResult(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Same outcomes as in StateOutVoiceConfStarted: 0 moves to StateOutTalking, while 1 and 2
         * stay.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                    context.getState().entry(context);
                }
            }
            else if (ResultCode == 1)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceRejected(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
                }
            }
            else if (ResultCode == 2)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceNoResponse(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
                }
            }
            else
            {
                super.transOnInviteVoiceNotify(context, userId, ResultCode);
            }

            return;
        }

        /**
         * When no invitee accepts, the group is left and the conference stopped, skipping the
         * cancel step used for a stop request.
         */
        protected void transOnReplyVoiceNoneAccepted(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Same handling as a stop in StateOutVoiceConfStarted: leave the group, then cancel.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }

        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 2;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutInviteVoiceOk);
            }

            return;
        }
    }

    /**
     * Outgoing call connected.
     */
    private static final class VoiceMapOne2One_StateOutTalking extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutTalking(String name, int id)
        {
            super(name, id);
        }

        /**
         * Stops the local ring started in StateOutLogined; call state 4 matches StateInTalking.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actStopLocalRing();
            ctxt.actChangeCallState(4);
        }

        /**
         * Late invitation results are reported but never change state; unknown codes go to the
         * default.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingNotFound(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                }
            }
            else if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actInvitingSucceed(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                }
            }
            else
            {
                super.transOnInviteVoiceResult(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Notifications, including acceptance with 0, keep the machine here; only the act call
         * differs between codes.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceAccepted(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                }
            }
            else if (ResultCode == 1)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceRejected(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                }
            }
            else if (ResultCode == 2)
            {
                context.clearState();
                try
                {
                    ctxt.actReplyVoiceNoResponse(userId);
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutTalking);
                }
            }
            else
            {
                super.transOnInviteVoiceNotify(context, userId, ResultCode);
            }

            return;
        }

        /**
         * When all other members have left, the call ends through StateVoiceConfStopping directly.
         */
        protected void transOnAllLeft(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * A stop request goes through the cancel step before the conference is stopped.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actLeaveGroup();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
                context.getState().entry(context);
            }

            return;
        }

        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 4;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutTalking);
            }

            return;
        }
    }

    /**
     * Cancelling the call and waiting for transOnCancelVoiceDone. Invitation events that arrive
     * meanwhile are only reported, and repeated stop requests keep the machine here.
     */
    private static final class VoiceMapOne2One_StateOutCancelVoice extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateOutCancelVoice(String name, int id)
        {
            super(name, id);
        }

        /**
         * Call state 5 is shared with StateVoiceConfStopping, so the value stays the same through
         * both steps.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actCanelVoice();
            ctxt.actChangeCallState(5);
        }

        /**
         * Codes 0 and 1001 take explicit branches that only print, and any other code reaches the
         * default, which does the same, so every result is ignored here.
         */
        protected void transOnInviteVoiceResult(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 1001)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutCancelVoice);
                }
            }
            else if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutCancelVoice);
                }
            }
            else
            {
                super.transOnInviteVoiceResult(context, userId, ResultCode);
            }

            return;
        }

        /**
         * Codes 0, 1 and 2 only print, and userId is not read in any branch; other codes reach the
         * default.
         */
        protected void transOnInviteVoiceNotify(VoiceOne2OneFSM context, String userId, int ResultCode)
        {
            VoiceFlow ctxt = context.getOwner();

            if (ResultCode == 0)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutCancelVoice);
                }
            }
            else if (ResultCode == 1)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutCancelVoice);
                }
            }
            else if (ResultCode == 2)
            {
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(VoiceMapOne2One.StateOutCancelVoice);
                }
            }
            else
            {
                super.transOnInviteVoiceNotify(context, userId, ResultCode);
            }

            return;
        }

        /**
         * No leave action is needed here, because every transition into this state has already
         * called actLeaveGroup.
         */
        protected void transOnCancelVoiceDone(VoiceOne2OneFSM context)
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
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * An internal transition, so a second stop request does not rerun actCanelVoice or change
         * the call state.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
            }

            return;
        }

        /**
         * Reports 5, the same as StateVoiceConfStopping.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 5;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateOutCancelVoice);
            }

            return;
        }
    }

    /**
     * Waits for the result of the conference stop requested on entry.
     */
    private static final class VoiceMapOne2One_StateVoiceConfStopping extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateVoiceConfStopping(String name, int id)
        {
            super(name, id);
        }

        /**
         * actStopLocalRing runs on every entry, even when coming from incoming states, which never
         * call actStartLocalRing. Presence 1 replaces the presence 2 set earlier.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actStopLocalRing();
            ctxt.actStopVoiceConference();
            ctxt.actUpdatePresence(1);
            ctxt.actChangeCallState(5);
        }

        /**
         * ResultCode is not read, so both success and failure of the stop end in StateStopped.
         */
        protected void transOnStopVoiceConferenceResult(VoiceOne2OneFSM context, int ResultCode)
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
                context.setState(VoiceMapOne2One.StateStopped);
                context.getState().entry(context);
            }

            return;
        }

        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 5;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
            }

            return;
        }

        /**
         * Repeated stop requests are absorbed without calling actStopVoiceConference again.
         */
        protected void transStopVoiceConference(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();


            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateVoiceConfStopping);
            }

            return;
        }
    }

    /**
     * Final state. It handles only transGetVoiceState itself, and every other event, including a
     * new stop request, reaches the default and leaves it here; no transition leads out.
     */
    private static final class VoiceMapOne2One_StateStopped extends VoiceOne2OneFSM.VoiceMapOne2One_Default
    {
		private static final long serialVersionUID = 1L;
        private VoiceMapOne2One_StateStopped(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs once per arrival, after the source state's actions, calling
         * actRemoveVoiceConference and setting call state 6.
         */
        protected void entry(VoiceOne2OneFSM context)
        {
            VoiceFlow ctxt = context.getOwner();

            ctxt.actRemoveVoiceConference();
            ctxt.actChangeCallState(6);
        }

        /**
         * Reports 6, a code no other state uses.
         */
        protected void transGetVoiceState(VoiceOne2OneFSM context, int[] outState)
        {
            VoiceFlow ctxt = context.getOwner();


            outState[0] = 6;

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(VoiceMapOne2One.StateStopped);
            }

            return;
        }
    }

    /**
     * Starts in StateOutIdle without running its entry, so enterStartState must be called before
     * the first event.
     */
    public VoiceOne2OneFSM(VoiceFlow owner)
    {
        this(owner, VoiceMapOne2One.StateOutIdle);
    }

    /**
     * initState selects the path, for example VoiceMapOne2One.StateInIdle for an incoming call.
     * FSMContext stores it as the current state, and owner is kept for the actions.
     */
    public VoiceOne2OneFSM(VoiceFlow owner, VoiceOne2OneFSM.VoiceFlowState initState)
    {
        super(initState);

        _owner = owner;
    }

    /**
     * Runs the current state's entry while that state is set. Calling this twice repeats those
     * entry actions.
     */
    public void enterStartState()
    {
        getState().entry(this);
    }

    /**
     * Each public wrapper stores its own name in mTransition while the state handles the event,
     * and then resets it to an empty string. For example, passing new int[1] while in
     * StateOutTalking returns with element 0 set to 4.
     */
    public void transGetVoiceState(int[] outState)
    {
        mTransition = "transGetVoiceState";
        getState().transGetVoiceState(this, outState);
        mTransition = "";
        return;
    }

    /**
     * Acted on only by StateInLogined and StateOutLogined.
     */
    public void transOnAdhocMember(String groupId, String userId)
    {
        mTransition = "transOnAdhocMember";
        getState().transOnAdhocMember(this, groupId, userId);
        mTransition = "";
        return;
    }

    /**
     * Acted on by StateInLogined, StateInAccepted, StateInTalking and StateOutTalking.
     */
    public void transOnAllLeft()
    {
        mTransition = "transOnAllLeft";
        getState().transOnAllLeft(this);
        mTransition = "";
        return;
    }

    /**
     * Acted on only by StateOutCancelVoice.
     */
    public void transOnCancelVoiceDone()
    {
        mTransition = "transOnCancelVoiceDone";
        getState().transOnCancelVoiceDone(this);
        mTransition = "";
        return;
    }

    /**
     * Acted on only by StateOutLogined.
     */
    public void transOnCreateAdhocGroupResult(String groupId, int ResultCode)
    {
        mTransition = "transOnCreateAdhocGroupResult";
        getState().transOnCreateAdhocGroupResult(this, groupId, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Acted on only by StateOutVoiceConfStarted.
     */
    public void transOnInviteVoiceNoneFound()
    {
        mTransition = "transOnInviteVoiceNoneFound";
        getState().transOnInviteVoiceNoneFound(this);
        mTransition = "";
        return;
    }

    /**
     * Codes 0, 1 and 2 are handled in the talking, invitation and cancel states; elsewhere, and
     * for other codes, the default applies.
     */
    public void transOnInviteVoiceNotify(String userId, int ResultCode)
    {
        mTransition = "transOnInviteVoiceNotify";
        getState().transOnInviteVoiceNotify(this, userId, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Codes 0 and 1001 are handled in the same states; for example, 1001 in
     * StateOutVoiceConfStarted leaves the state unchanged.
     */
    public void transOnInviteVoiceResult(String userId, int ResultCode)
    {
        mTransition = "transOnInviteVoiceResult";
        getState().transOnInviteVoiceResult(this, userId, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * No state acts on this, so it only reaches actPrintTransition.
     */
    public void transOnPresenceInfo(ArrayList<String> audioStartList, boolean allAudioStopped)
    {
        mTransition = "transOnPresenceInfo";
        getState().transOnPresenceInfo(this, audioStartList, allAudioStopped);
        mTransition = "";
        return;
    }

    /**
     * Acted on only by StateOutInviteVoiceOk.
     */
    public void transOnReplyVoiceNoneAccepted()
    {
        mTransition = "transOnReplyVoiceNoneAccepted";
        getState().transOnReplyVoiceNoneAccepted(this);
        mTransition = "";
        return;
    }

    /**
     * No state acts on screen events.
     */
    public void transOnScreenOFF()
    {
        mTransition = "transOnScreenOFF";
        getState().transOnScreenOFF(this);
        mTransition = "";
        return;
    }

    public void transOnScreenON()
    {
        mTransition = "transOnScreenON";
        getState().transOnScreenON(this);
        mTransition = "";
        return;
    }

    /**
     * Only the two idle states act on a sign-in result.
     */
    public void transOnSignInResult(int ResultCode)
    {
        mTransition = "transOnSignInResult";
        getState().transOnSignInResult(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Acted on by StateInAccepted and StateOutAdhocGroupCreated.
     */
    public void transOnStartVoiceConferenceResult(int ResultCode)
    {
        mTransition = "transOnStartVoiceConferenceResult";
        getState().transOnStartVoiceConferenceResult(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * No state acts on this.
     */
    public void transOnStopVoiceConferenceNotify(int ResultCode)
    {
        mTransition = "transOnStopVoiceConferenceNotify";
        getState().transOnStopVoiceConferenceNotify(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Only StateVoiceConfStopping acts on this.
     */
    public void transOnStopVoiceConferenceResult(int ResultCode)
    {
        mTransition = "transOnStopVoiceConferenceResult";
        getState().transOnStopVoiceConferenceResult(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Every state except StateStopped overrides this.
     */
    public void transStopVoiceConference()
    {
        mTransition = "transStopVoiceConference";
        getState().transStopVoiceConference(this);
        mTransition = "";
        return;
    }

    public VoiceFlowState getState()
        throws statemap.StateUndefinedException
    {
        // mState is null during the action step of every transition, so a call made from inside an
        // action ends here.
        if (mState == null)
        {
            throw(
                new statemap.StateUndefinedException());
        }

        // Every state this class sets is one of the VoiceFlowState singletons, so the cast holds
        // for them.
        return ((VoiceFlowState) mState);
    }

    /**
     * Returns null after deserialization until setOwner is called, because _owner is transient.
     */
    protected VoiceFlow getOwner()
    {
        return _owner;
    }

    /**
     * Null is rejected with a NullPointerException, and the previous owner stays in place.
     */
    public void setOwner(VoiceFlow owner)
    {
        if (owner == null)
        {
            throw(
                new NullPointerException(
                    "null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    /**
     * Not written when the machine is serialized, so a restored machine needs setOwner before any
     * action runs.
     */
    private transient VoiceFlow _owner;
}
