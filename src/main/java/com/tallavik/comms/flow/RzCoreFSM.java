/*
 * Runs a client's lifecycle as a state machine built on the statemap library: start a cache
 * service, bind and initialize an SDK, sign in, stay in service through network, screen and voice
 * events, then sign out and unbind. Callers invoke the trans methods on an RzCoreFSM. Each one
 * records the event name and forwards it to the handler of the same name on the current state
 * object. A handler either keeps the state, or calls exit, clears the state, runs act methods on
 * the RzCoreFlow owner, and then sets and enters the next state. The sixteen states are shared
 * static singletons in CoreMap that hold only a name and an id, so all per-machine data lives in
 * this context and its owner. Any event a state does not handle falls to CoreMap_Default, which
 * only calls actPrintTransition and keeps the state.
 */
package com.tallavik.comms.flow;

import android.content.Intent;

/**
 * Context object of the machine. It holds the current state (the inherited mState), the name of
 * the event being dispatched (mTransition) and the owner whose act methods every state calls.
 * Construct it, call enterStartState once, then feed events through the trans methods.
 */
public class RzCoreFSM extends statemap.FSMContext
{
	/**
	 * Fixed serial version for Java serialization of the context. The owner field is transient, so
	 * it is left out of the serialized form and must be set again with setOwner.
	 */
	private static final long serialVersionUID = 1L;
//---------------------------------------------------------------
// Member methods.
//
    public RzCoreFSM(RzCoreFlow owner)
    {
        // Starts in CoreMap.StateIdle. Only the state is stored here. Idle's entry action,
        // actInit, runs later when enterStartState is called.
        this (owner, CoreMap.StateIdle);
    }

    public RzCoreFSM(RzCoreFlow owner, RzCoreFlowState initState)
    {
        // The initial state is stored but its entry action is not run. Whatever start state is
        // passed, its entry happens only through enterStartState.
        super(initState);

        // Stored as given, without the null check that setOwner applies. The owner must be
        // non-null before any event or entry runs, because every handler calls an act method on
        // it.
        _owner = owner;
    }

    /**
     * Runs only the entry action of the current state, with no exit and no event name recorded.
     * For the default start state this is Idle's actInit. No transition targets Idle, so actInit
     * runs nowhere else.
     */
    @Override
	public void enterStartState()
    {
        getState().entry(this);
    }

    /**
     * Every trans method has this shape: store the event name in mTransition, which base Default
     * reads through getTransition, dispatch to the current state's handler, then reset the name to
     * empty. The reset is not in a finally block, so it is skipped when a handler throws. In Idle,
     * this event moves to WaitCacheService without calling actStartCacheService. In
     * CacheServiceRestarted and CacheServiceStarted it moves to BindSDK. Elsewhere it only prints.
     */
    public void transLogin()
    {
        mTransition = "transLogin";
        getState().transLogin(this);
        mTransition = "";
        return;
    }

    /**
     * Only Idle acts on this event: it calls actQuit and stays in Idle. CoreMap_Default has no
     * handler for it, so other states go through the base handler to Default. CoreMap_Default
     * overrides Default to only call actPrintTransition.
     */
    public void transNoActivity()
    {
        mTransition = "transNoActivity";
        getState().transNoActivity(this);
        mTransition = "";
        return;
    }

    /**
     * Handled only by BindSDK, where it keeps the state without calling actBindSDK again. The next
     * transOnNetworkReady received there makes the next bind call.
     */
    public void transOnBindSDKFailed()
    {
        mTransition = "transOnBindSDKFailed";
        getState().transOnBindSDKFailed(this);
        mTransition = "";
        return;
    }

    /**
     * Moves BindSDK to InitSDK. In every other state it only prints.
     */
    public void transOnBindSDKSuccess()
    {
        mTransition = "transOnBindSDKSuccess";
        getState().transOnBindSDKSuccess(this);
        mTransition = "";
        return;
    }

    /**
     * This overload without an Intent reaches only CoreMap_Default's print-only handler in every
     * state. Idle and WaitCacheService override just the Intent overload, so only that overload
     * can change the state.
     */
    public void transOnCacheServiceStarted()
    {
        mTransition = "transOnCacheServiceStarted";
        getState().transOnCacheServiceStarted(this);
        mTransition = "";
        return;
    }

    /**
     * Both overloads record the same event name. In Idle, a null intent leads to
     * CacheServiceRestarted and any other intent to CacheServiceStarted. In WaitCacheService, any
     * intent, null included, leads to BindSDK. Other states only print.
     */
    public void transOnCacheServiceStarted(Intent intent)
    {
        mTransition = "transOnCacheServiceStarted";
        getState().transOnCacheServiceStarted(this, intent);
        mTransition = "";
        return;
    }

    /**
     * No state overrides CoreMap_Default's handler for this event, so in every state it only calls
     * actPrintTransition and never changes the state.
     */
    public void transOnCacheServiceStopped()
    {
        mTransition = "transOnCacheServiceStopped";
        getState().transOnCacheServiceStopped(this);
        mTransition = "";
        return;
    }

    /**
     * Like the cache-service-stopped event, this reaches only CoreMap_Default's handler in every
     * state. A disconnect alone never moves the machine; only transOnReconnecting in InService
     * does.
     */
    public void transOnDisconnected()
    {
        mTransition = "transOnDisconnected";
        getState().transOnDisconnected(this);
        mTransition = "";
        return;
    }

    /**
     * Moves CacheServiceRestarted or CacheServiceStarted to BindSDK. Everywhere else, InService
     * and InVoice included, it only prints.
     */
    public void transOnIncomingVoiceConference()
    {
        mTransition = "transOnIncomingVoiceConference";
        getState().transOnIncomingVoiceConference(this);
        mTransition = "";
        return;
    }

    /**
     * Moves InitSDK to SignIn, whose entry calls actSetTimerIfNetworkDown. No actSignIn call is
     * made on this path, unlike the paths into SignIn from WaitNetwork4SignIn and WaitNewToken.
     */
    public void transOnInitSDKSuccess()
    {
        mTransition = "transOnInitSDKSuccess";
        getState().transOnInitSDKSuccess(this);
        mTransition = "";
        return;
    }

    /**
     * SignIn and InService call actSetNetworkDown and keep their state. In all other states,
     * including TransitNetworkDown and InVoice, only actPrintTransition runs, so actSetNetworkDown
     * is not called there.
     */
    public void transOnNetworkDown()
    {
        mTransition = "transOnNetworkDown";
        getState().transOnNetworkDown(this);
        mTransition = "";
        return;
    }

    /**
     * The timeout value is read only in SignIn and InService. There, 120 or more leads to SignOut
     * and anything smaller keeps the state: 119 stays, 120 signs out. Every other state ignores
     * the value and only prints.
     */
    public void transOnNetworkDownTimeOut(int timeout)
    {
        mTransition = "transOnNetworkDownTimeOut";
        getState().transOnNetworkDownTimeOut(this, timeout);
        mTransition = "";
        return;
    }

    /**
     * BindSDK calls actBindSDK and stays. WaitNetwork4SignIn calls actSignIn and moves to SignIn.
     * Any other state takes CoreMap_Default's handler, which also calls actClearNetworkDown. The
     * two overriding states skip that clear.
     */
    public void transOnNetworkReady()
    {
        mTransition = "transOnNetworkReady";
        getState().transOnNetworkReady(this);
        mTransition = "";
        return;
    }

    /**
     * Only OPSReturnEmpty acts on this event, moving to WaitNetwork4SignIn. CoreMap_Default has no
     * handler for it, so other states go through the base handler and end in the overridden
     * Default, which only prints.
     */
    public void transOnOPSEmptyTimer()
    {
        mTransition = "transOnOPSEmptyTimer";
        getState().transOnOPSEmptyTimer(this);
        mTransition = "";
        return;
    }

    /**
     * InService calls actOnXMPPServiceRestored and stays. TransitNetworkDown calls it and returns
     * to InService, re-running InService's entry. Other states only print.
     */
    public void transOnReconnected()
    {
        mTransition = "transOnReconnected";
        getState().transOnReconnected(this);
        mTransition = "";
        return;
    }

    /**
     * Acted on only in InService. It stays there if actIsNetworkDown returns true; otherwise it
     * moves to TransitNetworkDown, whose entry arms its own timer.
     */
    public void transOnReconnecting()
    {
        mTransition = "transOnReconnecting";
        getState().transOnReconnecting(this);
        mTransition = "";
        return;
    }

    /**
     * InService calls actSetScreenOFF and stays. Every other state only prints, so screen-off is
     * recorded only while in service.
     */
    public void transOnScreenOFF()
    {
        mTransition = "transOnScreenOFF";
        getState().transOnScreenOFF(this);
        mTransition = "";
        return;
    }

    /**
     * Same threshold rule as the network timeout, but only InService reads it: 120 or more leads
     * to SignOut, less keeps InService. Other states print and ignore the value.
     */
    public void transOnScreenOFFTimeOut(int timeout)
    {
        mTransition = "transOnScreenOFFTimeOut";
        getState().transOnScreenOFFTimeOut(this, timeout);
        mTransition = "";
        return;
    }

    /**
     * No state overrides this, so CoreMap_Default's handler runs in every state and always calls
     * actClearScreenOFF after actPrintTransition.
     */
    public void transOnScreenON()
    {
        mTransition = "transOnScreenON";
        getState().transOnScreenON(this);
        mTransition = "";
        return;
    }

    /**
     * Acted on in three states. In SignIn, codes 0, 100, 101 and 1000 each pick a next state. In
     * InService, 0 stays and any other code signs out. In TransitNetworkDown, 0 returns to
     * InService and any other code signs out. Elsewhere it only prints.
     */
    public void transOnSignInResult(int ResultCode)
    {
        mTransition = "transOnSignInResult";
        getState().transOnSignInResult(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Only SignOut acts on this event: code 0 leads to UnBindSDK. Any other code keeps SignOut,
     * and because entry is not rerun, actSignOut is not called again.
     */
    public void transOnSignOutResult(int ResultCode)
    {
        mTransition = "transOnSignOutResult";
        getState().transOnSignOutResult(this, ResultCode);
        mTransition = "";
        return;
    }

    /**
     * Moves TransitNetworkDown to SignOut. In any other state it ends in the print-only Default,
     * so a timer event that arrives after that state has been left changes nothing.
     */
    public void transOnTransitNetworkDownTimer()
    {
        mTransition = "transOnTransitNetworkDownTimer";
        getState().transOnTransitNetworkDownTimer(this);
        mTransition = "";
        return;
    }

    /**
     * Handled in UnBindSDK, which chooses BindSDK or WaitUIShown from actIsNetworkDown. Elsewhere
     * it only prints.
     */
    public void transOnUnBindSDKSuccess()
    {
        mTransition = "transOnUnBindSDKSuccess";
        getState().transOnUnBindSDKSuccess(this);
        mTransition = "";
        return;
    }

    /**
     * Moves InService to InVoice. Any other state only prints, so voice is tracked only from
     * InService.
     */
    public void transOnVoiceStarted()
    {
        mTransition = "transOnVoiceStarted";
        getState().transOnVoiceStarted(this);
        mTransition = "";
        return;
    }

    /**
     * Returns InVoice to InService, whose entry then runs both conditional timer actions again.
     */
    public void transOnVoiceStopped()
    {
        mTransition = "transOnVoiceStopped";
        getState().transOnVoiceStopped(this);
        mTransition = "";
        return;
    }

    /**
     * WaitNewToken calls actSignIn and moves to SignIn. Other states only print.
     */
    public void transTokenRefreshed()
    {
        mTransition = "transTokenRefreshed";
        getState().transTokenRefreshed(this);
        mTransition = "";
        return;
    }

    /**
     * Moves CacheServiceRestarted or CacheServiceStarted to BindSDK. Other states only print.
     */
    public void transUIOnCreate()
    {
        mTransition = "transUIOnCreate";
        getState().transUIOnCreate(this);
        mTransition = "";
        return;
    }

    /**
     * No state overrides this event. It only prints everywhere, so destroying the UI does not by
     * itself sign out or unbind.
     */
    public void transUIOnDestroy()
    {
        mTransition = "transUIOnDestroy";
        getState().transUIOnDestroy(this);
        mTransition = "";
        return;
    }

    /**
     * No state overrides this event; it only prints in every state.
     */
    public void transUIOnPause()
    {
        mTransition = "transUIOnPause";
        getState().transUIOnPause(this);
        mTransition = "";
        return;
    }

    /**
     * Idle calls actStartCacheService and moves to WaitCacheService. CacheServiceRestarted,
     * CacheServiceStarted and WaitUIShown move to BindSDK. Other states only print.
     */
    public void transUIOnResume()
    {
        mTransition = "transUIOnResume";
        getState().transUIOnResume(this);
        mTransition = "";
        return;
    }

    public RzCoreFlowState getState()
        throws statemap.StateUndefinedException
    {
        // mState is null while a handler's actions run, so any trans method called from inside an
        // action ends here.
        if (mState == null)
        {
            throw(
                new statemap.StateUndefinedException());
        }

        // The cast holds because every state this code sets is a CoreMap state, and each extends
        // RzCoreFlowState.
        return ((RzCoreFlowState) mState);
    }

    /**
     * Every handler uses this to reach the act methods. It returns null after deserialization
     * until setOwner is called, since _owner is transient.
     */
    protected RzCoreFlow getOwner()
    {
        return (_owner);
    }

    /**
     * Replaces the owner, for example to reattach one after deserialization. A null owner is
     * rejected with a NullPointerException and the previous owner stays in place.
     */
    public void setOwner(RzCoreFlow owner)
    {
        if (owner == null)
        {
            throw (
                new NullPointerException(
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

    transient private RzCoreFlow _owner;

//---------------------------------------------------------------
// Inner classes.
//

  //-------------------------------------------------------------
  // Static base state class definitions.
  //

    static public abstract class RzCoreFlowState
        extends statemap.State
    {

    //---------------------------------------------------------
    // Member methods.
    //

        protected RzCoreFlowState(String name, int id)
        {
            // The name given here is what getName returns, and so what Default puts in its
            // exception message.
            super(name, id);
        }

        /**
         * Only TransitNetworkDown overrides exit, so the exit calls made by other states' handlers
         * do nothing. CacheServiceRestarted, CacheServiceStarted, InitSDK, InVoice and WaitUIShown
         * keep this empty entry.
         */
        protected void entry(RzCoreFSM context) {}
        protected void exit(RzCoreFSM context) {}

        protected void transLogin(RzCoreFSM context)
        {
            // Each base handler ignores its arguments and defers to Default. A subclass therefore
            // changes the fallback for every event it does not handle by overriding that one
            // method, as CoreMap_Default does.
            Default(context);
        }

        protected void transNoActivity(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnBindSDKFailed(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnBindSDKSuccess(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnCacheServiceStarted(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnCacheServiceStarted(RzCoreFSM context, Intent intent)
        {
            // The Intent is dropped here. Only Idle and WaitCacheService look at or override this
            // overload.
            Default(context);
        }

        protected void transOnCacheServiceStopped(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnDisconnected(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnIncomingVoiceConference(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnInitSDKSuccess(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnNetworkDown(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnNetworkDownTimeOut(RzCoreFSM context, int timeout)
        {
            Default(context);
        }

        protected void transOnNetworkReady(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnOPSEmptyTimer(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnReconnected(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnReconnecting(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnScreenOFF(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnScreenOFFTimeOut(RzCoreFSM context, int timeout)
        {
            Default(context);
        }

        protected void transOnScreenON(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnSignInResult(RzCoreFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transOnSignOutResult(RzCoreFSM context, int ResultCode)
        {
            Default(context);
        }

        protected void transOnTransitNetworkDownTimer(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnUnBindSDKSuccess(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnVoiceStarted(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transOnVoiceStopped(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transTokenRefreshed(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transUIOnCreate(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transUIOnDestroy(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transUIOnPause(RzCoreFSM context)
        {
            Default(context);
        }

        protected void transUIOnResume(RzCoreFSM context)
        {
            Default(context);
        }

        protected void Default(RzCoreFSM context)
        {
            // Default is called while the state is still set, so getState succeeds here. The
            // message has the form "State: <state name>, Transition: <recorded event>". For the
            // CoreMap states this method is overridden, so the throw is reached only by a state
            // class that extends RzCoreFlowState directly.
            throw (
                new statemap.TransitionUndefinedException(
                    "State: " + context.getState().getName() +
                    ", Transition: " + context.getTransition()));
        }
    }

  //-------------------------------------------------------------
  // Concrete state class definitions.
  //

    static abstract class CoreMap
    {

      //---------------------------------------------------------
      // Static instance creators.
      //

        public static final CoreMap_StateIdle StateIdle =
            new CoreMap_StateIdle(
                    "CoreMap.StateIdle", 0);
        /**
         * Ids run from 0 to 15 in declaration order and each is distinct. This state is reached
         * from Idle by transLogin or transUIOnResume.
         */
        public static final CoreMap_StateWaitCacheService StateWaitCacheService =
            new CoreMap_StateWaitCacheService(
                    "CoreMap.StateWaitCacheService", 1);
        /**
         * Reached from Idle when the cache-service-started event carries a null intent. It has no
         * entry action.
         */
        public static final CoreMap_StateCacheServiceRestarted StateCacheServiceRestarted =
            new CoreMap_StateCacheServiceRestarted(
                    "CoreMap.StateCacheServiceRestarted", 2);
        /**
         * Reached from Idle when the cache-service-started event carries a non-null intent. Its
         * handlers match CacheServiceRestarted's.
         */
        public static final CoreMap_StateCacheServiceStarted StateCacheServiceStarted =
            new CoreMap_StateCacheServiceStarted(
                    "CoreMap.StateCacheServiceStarted", 3);
        /**
         * Entered from WaitCacheService, CacheServiceRestarted, CacheServiceStarted and
         * WaitUIShown, and from UnBindSDK when actIsNetworkDown is true.
         */
        public static final CoreMap_StateBindSDK StateBindSDK =
            new CoreMap_StateBindSDK(
                    "CoreMap.StateBindSDK", 4);
        /**
         * Reached only from BindSDK on a successful bind.
         */
        public static final CoreMap_StateInitSDK StateInitSDK =
            new CoreMap_StateInitSDK(
                    "CoreMap.StateInitSDK", 5);
        /**
         * Reached from InitSDK, from WaitNetwork4SignIn and from WaitNewToken. Only the last two
         * call actSignIn on the way in.
         */
        public static final CoreMap_StateSignIn StateSignIn =
            new CoreMap_StateSignIn(
                    "CoreMap.StateSignIn", 6);
        /**
         * Reached from SignIn on result code 101.
         */
        public static final CoreMap_StateOPSReturnEmpty StateOPSReturnEmpty =
            new CoreMap_StateOPSReturnEmpty(
                    "CoreMap.StateOPSReturnEmpty", 7);
        /**
         * Reached from SignIn on result code 100, or from OPSReturnEmpty when its timer event
         * arrives.
         */
        public static final CoreMap_StateWaitNetwork4SignIn StateWaitNetwork4SignIn =
            new CoreMap_StateWaitNetwork4SignIn(
                    "CoreMap.StateWaitNetwork4SignIn", 8);
        /**
         * Reached from SignIn on result code 1000.
         */
        public static final CoreMap_StateWaitNewToken StateWaitNewToken =
            new CoreMap_StateWaitNewToken(
                    "CoreMap.StateWaitNewToken", 9);
        /**
         * Reached from SignIn or TransitNetworkDown on result code 0, from InVoice when voice
         * stops, and from TransitNetworkDown on reconnect.
         */
        public static final CoreMap_StateInService StateInService =
            new CoreMap_StateInService(
                    "CoreMap.StateInService", 10);
        /**
         * Reached only from InService.
         */
        public static final CoreMap_StateInVoice StateInVoice =
            new CoreMap_StateInVoice(
                    "CoreMap.StateInVoice", 11);
        /**
         * Reached only from InService, on a reconnecting event while actIsNetworkDown is false.
         */
        public static final CoreMap_StateTransitNetworkDown StateTransitNetworkDown =
            new CoreMap_StateTransitNetworkDown(
                    "CoreMap.StateTransitNetworkDown", 12);
        /**
         * Reached from SignIn and InService on a timeout of 120 or more, and from InService or
         * TransitNetworkDown on a non-zero sign-in result. TransitNetworkDown also leads here when
         * its timer fires.
         */
        public static final CoreMap_StateSignOut StateSignOut =
            new CoreMap_StateSignOut(
                    "CoreMap.StateSignOut", 13);
        /**
         * Reached only from SignOut, on sign-out result 0.
         */
        public static final CoreMap_StateUnBindSDK StateUnBindSDK =
            new CoreMap_StateUnBindSDK(
                    "CoreMap.StateUnBindSDK", 14);
        /**
         * Reached only from UnBindSDK, when actIsNetworkDown is false after unbinding.
         */
        public static final CoreMap_StateWaitUIShown StateWaitUIShown =
            new CoreMap_StateWaitUIShown(
                    "CoreMap.StateWaitUIShown", 15);
    }

    /**
     * Superclass of every CoreMap state. Its handlers are internal transitions: remember the
     * state, clear it, run actions, then restore it in finally, with no exit and no entry. Because
     * it overrides Default, an event no state handles only calls actPrintTransition instead of
     * throwing.
     */
    static protected class CoreMap_Default
        extends RzCoreFlowState
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        protected CoreMap_Default(String name, int id)
        {
            super(name, id);
        }

        protected void transLogin(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            // The state is captured before clearState, because getState throws once mState is
            // null.
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                // Restoring in finally puts the same state back even if actPrintTransition throws;
                // the exception still reaches the trans caller.
                context.setState(endState);
            }

            return;
        }

        protected void transUIOnCreate(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transUIOnResume(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transUIOnPause(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transUIOnDestroy(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnNetworkReady(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // Because BindSDK and WaitNetwork4SignIn override this handler, actClearNetworkDown runs on
  // network ready only in the remaining states, for example SignIn, InService, TransitNetworkDown
  // and InVoice.
  ctxt.actClearNetworkDown();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnNetworkDown(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnNetworkDownTimeOut(RzCoreFSM context, int timeout)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnScreenON(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // No state overrides this handler, so a screen-on event clears screen-off in every state. It
  // pairs with actSetScreenOFF, which only InService calls.
  ctxt.actClearScreenOFF();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnScreenOFF(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnScreenOFFTimeOut(RzCoreFSM context, int timeout)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnCacheServiceStarted(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnCacheServiceStopped(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnBindSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnBindSDKFailed(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnInitSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnSignInResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnDisconnected(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnReconnecting(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnReconnected(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transTokenRefreshed(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnSignOutResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnUnBindSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnIncomingVoiceConference(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnVoiceStarted(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnVoiceStopped(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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
         * Replaces the throwing base Default. It is reached through the base handlers for
         * transNoActivity, the Intent overload of transOnCacheServiceStarted, transOnOPSEmptyTimer
         * and transOnTransitNetworkDownTimer in states that do not handle them. CoreMap_Default
         * has no handlers of its own for those four.
         */
        protected void Default(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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
     * Start state. No transition leads back here, so its entry runs at most through
     * enterStartState.
     */
    static private final class CoreMap_StateIdle
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateIdle(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Called only when enterStartState runs while Idle is current, because no transition
            // targets Idle.
            ctxt.actInit();

            return;
        }

        /**
         * External transition: exit is called while the state is still set, then the state is
         * cleared and the actions run, then the new state is set and entered in finally. Entry
         * therefore runs even if an action throws. Idle's exit is empty.
         */
        protected void transLogin(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                // WaitCacheService's entry calls actCheckCacheService. Unlike the UI-resume path,
                // this path does not call actStartCacheService.
                context.setState(CoreMap.StateWaitCacheService);
                context.getState().entry(context);
            }

            return;
        }

        /**
         * Internal transition: actQuit runs with the state cleared, and Idle is put back
         * afterwards without rerunning actInit.
         */
        protected void transNoActivity(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  ctxt.actQuit();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnCacheServiceStarted(RzCoreFSM context, Intent intent)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The Intent is tested before anything else. null selects CacheServiceRestarted; any
            // other value selects CacheServiceStarted. Both states later reach BindSDK on the same
            // four events.
            if (intent == null)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateCacheServiceRestarted);
                    context.getState().entry(context);
                }

            }
            else
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateCacheServiceStarted);
                    context.getState().entry(context);
                }

            }

            return;
        }

        protected void transUIOnResume(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                // actStartCacheService runs before actPrintTransition. Both run before
                // WaitCacheService's entry calls actCheckCacheService.
                ctxt.actStartCacheService();
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateWaitCacheService);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateWaitCacheService
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateWaitCacheService(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs on every arrival here, whether from transLogin or from transUIOnResume.
            ctxt.actCheckCacheService();

            return;
        }

        /**
         * The Intent is ignored, null included, and the machine goes to BindSDK. The overload
         * without an Intent is not handled here and only prints.
         */
        protected void transOnCacheServiceStarted(RzCoreFSM context, Intent intent)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * No entry or exit action. Login, incoming voice conference, UI create and UI resume all lead
     * to BindSDK with only actPrintTransition on the way.
     */
    static private final class CoreMap_StateCacheServiceRestarted
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateCacheServiceRestarted(String name, int id)
        {
            super(name, id);
        }

        protected void transLogin(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transOnIncomingVoiceConference(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transUIOnCreate(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transUIOnResume(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }
    }

    /**
     * Same four events and targets as CacheServiceRestarted. The two states differ only in which
     * Intent case led here.
     */
    static private final class CoreMap_StateCacheServiceStarted
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateCacheServiceStarted(String name, int id)
        {
            super(name, id);
        }

        protected void transLogin(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transOnIncomingVoiceConference(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transUIOnCreate(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transUIOnResume(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateBindSDK
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateBindSDK(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Entry only calls actCheckNetwork. Binding is started by a transOnNetworkReady
            // received while in this state, not by entry.
            ctxt.actCheckNetwork();

            return;
        }

        /**
         * Failure keeps BindSDK without calling actBindSDK. The next network-ready event here
         * makes the next bind call.
         */
        protected void transOnBindSDKFailed(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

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

        protected void transOnBindSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                // InitSDK has no entry action; it only waits for transOnInitSDKSuccess.
                context.setState(CoreMap.StateInitSDK);
                context.getState().entry(context);
            }

            return;
        }

        protected void transOnNetworkReady(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // This is an internal transition, so entry and actCheckNetwork do not rerun. Each network-ready
  // event received here calls actBindSDK once; two such events give two calls.
  ctxt.actBindSDK();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }
    }

    static private final class CoreMap_StateInitSDK
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateInitSDK(String name, int id)
        {
            super(name, id);
        }

        protected void transOnInitSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateSignIn);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateSignIn
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateSignIn(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs on every arrival, including each return from WaitNetwork4SignIn and
            // WaitNewToken.
            ctxt.actSetTimerIfNetworkDown();

            return;
        }

        protected void transOnNetworkDown(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // Internal transition, so actSetTimerIfNetworkDown in entry is not rerun by this event.
  ctxt.actSetNetworkDown();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnNetworkDownTimeOut(RzCoreFSM context, int timeout)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The threshold is inclusive: 120 moves to SignOut, while 119 only prints and keeps
            // SignIn.
            if (timeout >= 120)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateSignOut);
                    context.getState().entry(context);
                }

            }
            else
            {
                RzCoreFlowState endState = context.getState();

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

        protected void transOnSignInResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Codes are matched in order: 0 leads to InService, 100 to WaitNetwork4SignIn, 101 to
            // OPSReturnEmpty and 1000 to WaitNewToken. SignIn's exit is empty on every branch.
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
                    context.setState(CoreMap.StateInService);
                    context.getState().entry(context);
                }

            }
            else if (ResultCode == 100)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateWaitNetwork4SignIn);
                    context.getState().entry(context);
                }

            }
            else if (ResultCode == 101)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateOPSReturnEmpty);
                    context.getState().entry(context);
                }

            }
            else if (ResultCode == 1000)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateWaitNewToken);
                    context.getState().entry(context);
                }

            }
            else
            {
                // Any other code, for example 5, reaches CoreMap_Default's handler, which prints
                // and keeps SignIn without issuing another sign-in.
                super.transOnSignInResult(context, ResultCode);
            }

            return;
        }
    }

    static private final class CoreMap_StateWaitNetwork4SignIn
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateWaitNetwork4SignIn(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Same entry action as BindSDK. The wait ends only on transOnNetworkReady.
            ctxt.actCheckNetwork();

            return;
        }

        protected void transOnNetworkReady(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
    // actSignIn runs before SignIn is set, and SignIn's entry runs after it. actClearNetworkDown
    // from the default network-ready handler is not called on this path.
    ctxt.actSignIn();
            }
            finally
            {
                context.setState(CoreMap.StateSignIn);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateWaitNewToken
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateWaitNewToken(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs once per arrival from SignIn on code 1000. Leaving depends on
            // transTokenRefreshed.
            ctxt.actStartRefreshToken();

            return;
        }

        protected void transTokenRefreshed(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
    // Same order as the network-wait path: actPrintTransition, then actSignIn, then SignIn's
    // entry.
    ctxt.actSignIn();
            }
            finally
            {
                context.setState(CoreMap.StateSignIn);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateOPSReturnEmpty
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateOPSReturnEmpty(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The only way out is transOnOPSEmptyTimer, which leads to WaitNetwork4SignIn and its
            // actCheckNetwork before another sign-in.
            ctxt.actSetOPSEmptyTimer();

            return;
        }

        protected void transOnOPSEmptyTimer(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateWaitNetwork4SignIn);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateInService
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateInService(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs on first arrival from SignIn and on every return from InVoice or
            // TransitNetworkDown. Internal events here do not rerun it.
            ctxt.actSetTimerIfNetworkDown();
            ctxt.actSetTimerIfScreenOFF();

            return;
        }

        protected void transOnNetworkDown(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // Internal transition; entry's timer actions are not repeated when the network goes down while
  // in service.
  ctxt.actSetNetworkDown();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnNetworkDownTimeOut(RzCoreFSM context, int timeout)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Inclusive threshold as in SignIn: 120 or more signs out, smaller values only print.
            if (timeout >= 120)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateSignOut);
                    context.getState().entry(context);
                }

            }
            else
            {
                RzCoreFlowState endState = context.getState();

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

        protected void transOnScreenOFF(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.actPrintTransition();
  // Internal transition. The matching clear happens in CoreMap_Default's screen-on handler or on
  // entry to SignOut.
  ctxt.actSetScreenOFF();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnScreenOFFTimeOut(RzCoreFSM context, int timeout)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Same inclusive threshold as the network timeout: 120 leads to SignOut, 119 keeps
            // InService.
            if (timeout >= 120)
            {
                context.getState().exit(context);
                context.clearState();
                try
                {
                    ctxt.actPrintTransition();
                }
                finally
                {
                    context.setState(CoreMap.StateSignOut);
                    context.getState().entry(context);
                }

            }
            else
            {
                RzCoreFlowState endState = context.getState();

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

        protected void transOnReconnected(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();
            RzCoreFlowState endState = context.getState();

            context.clearState();
            try
            {
                // actOnXMPPServiceRestored runs before actPrintTransition, here and in
                // TransitNetworkDown's reconnect handler.
                ctxt.actOnXMPPServiceRestored();
    ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        protected void transOnReconnecting(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The guard is evaluated before exit and clearState, while InService is still current.
            // When it returns true the event is absorbed and the state stays InService; when false
            // the machine moves to TransitNetworkDown.
            if (ctxt.actIsNetworkDown())
            {
                RzCoreFlowState endState = context.getState();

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
    context.getState().exit(context);
    context.clearState();
    try
    {
        ctxt.actPrintTransition();
    }
    finally
    {
        context.setState(CoreMap.StateTransitNetworkDown);
        context.getState().entry(context);
    }

            }

            return;
        }

        protected void transOnVoiceStarted(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // InService's exit is empty, so no timer action is undone when voice starts. InVoice
            // absorbs network and screen events until voice stops.
            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateInVoice);
                context.getState().entry(context);
            }

            return;
        }

        protected void transOnSignInResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();

            // A success code keeps InService without rerunning entry. Any other code, for example
            // 100, goes straight to SignOut instead of through SignIn's code mapping.
            if (ResultCode == 0)
            {
                RzCoreFlowState endState = context.getState();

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
    context.getState().exit(context);
    context.clearState();
    try
    {
        ctxt.actPrintTransition();
    }
    finally
    {
        context.setState(CoreMap.StateSignOut);
        context.getState().entry(context);
    }

            }

            return;
        }
    }

    static private final class CoreMap_StateTransitNetworkDown
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateTransitNetworkDown(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The timer armed here is cleared by exit on every external transition out. A
            // transOnTransitNetworkDownTimer event that arrives first moves the machine to
            // SignOut.
            ctxt.actSetTransitNetworkDownTimer();

            return;
        }

        protected void exit(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs first in each of the three external handlers below. Events absorbed by
            // CoreMap_Default do not call exit, so the timer keeps running through them.
            ctxt.actClearTransitNetworkDownTimer();

            return;
        }

        protected void transOnReconnected(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // exit clears the timer before actOnXMPPServiceRestored runs, and InService's entry
            // runs last.
            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actOnXMPPServiceRestored();
    ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateInService);
                context.getState().entry(context);
            }

            return;
        }

        protected void transOnSignInResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Code 0 returns to InService, as a reconnect does. Any other code signs out. Both
            // branches clear the timer through exit.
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
                    context.setState(CoreMap.StateInService);
                    context.getState().entry(context);
                }

            }
            else
            {
    context.getState().exit(context);
    context.clearState();
    try
    {
        ctxt.actPrintTransition();
    }
    finally
    {
        context.setState(CoreMap.StateSignOut);
        context.getState().entry(context);
    }

            }

            return;
        }

        protected void transOnTransitNetworkDownTimer(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The exit call also clears the timer whose event is being handled, before SignOut's
            // entry starts the sign-out.
            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                context.setState(CoreMap.StateSignOut);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateSignOut
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateSignOut(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // The three clears run before actSignOut, and all four run after SignOut is set. Any
            // event raised synchronously from actSignOut is therefore dispatched against SignOut.
            ctxt.actClearNetworkDown();
            ctxt.actClearScreenOFF();
            ctxt.actClearUserPresence();
            ctxt.actSignOut();

            return;
        }

        protected void transOnSignOutResult(RzCoreFSM context, int ResultCode)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Only 0 continues to UnBindSDK. For example, a code of 1 keeps SignOut, and since
            // entry is not rerun, actSignOut is not called again.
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
                    context.setState(CoreMap.StateUnBindSDK);
                    context.getState().entry(context);
                }

            }
            else
            {
                super.transOnSignOutResult(context, ResultCode);
            }

            return;
        }
    }

    static private final class CoreMap_StateUnBindSDK
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateUnBindSDK(String name, int id)
        {
            super(name, id);
        }

        protected void entry(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Runs on each arrival from SignOut. The machine leaves this state only on
            // transOnUnBindSDKSuccess.
            ctxt.actUnBindSDK();

            return;
        }

        protected void transOnUnBindSDKSuccess(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            // Evaluated before exit and clearState. True leads back to BindSDK, whose entry calls
            // actCheckNetwork; false leads to WaitUIShown, which waits for transUIOnResume. No
            // handler in SignOut or UnBindSDK calls actSetNetworkDown, and SignOut's entry calls
            // actClearNetworkDown.
            if (ctxt.actIsNetworkDown())
            {
    context.getState().exit(context);
    context.clearState();
    try
    {
        ctxt.actPrintTransition();
    }
    finally
    {
        context.setState(CoreMap.StateBindSDK);
        context.getState().entry(context);
    }

            }
            else
            {
    context.getState().exit(context);
    context.clearState();
    try
    {
        ctxt.actPrintTransition();
    }
    finally
    {
        context.setState(CoreMap.StateWaitUIShown);
        context.getState().entry(context);
    }

            }

            return;
        }
    }

    static private final class CoreMap_StateInVoice
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateInVoice(String name, int id)
        {
            super(name, id);
        }

        /**
         * No entry action. Network and screen events are absorbed by CoreMap_Default here, so
         * neither timeout can sign out during voice, and network ready still calls
         * actClearNetworkDown.
         */
        protected void transOnVoiceStopped(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                // InService's entry reruns, calling actSetTimerIfNetworkDown and
                // actSetTimerIfScreenOFF again after the voice session.
                context.setState(CoreMap.StateInService);
                context.getState().entry(context);
            }

            return;
        }
    }

    static private final class CoreMap_StateWaitUIShown
        extends CoreMap_Default
    {
        private static final long serialVersionUID = 1L;

    //---------------------------------------------------------
    // Member methods.
    //

        private CoreMap_StateWaitUIShown(String name, int id)
        {
            super(name, id);
        }

        protected void transUIOnResume(RzCoreFSM context)
        {
            RzCoreFlow ctxt = context.getOwner();

            context.getState().exit(context);
            context.clearState();
            try
            {
                ctxt.actPrintTransition();
            }
            finally
            {
                // Leads to BindSDK, whose entry calls actCheckNetwork, and binding resumes on the
                // next network-ready event. All other events here only print.
                context.setState(CoreMap.StateBindSDK);
                context.getState().entry(context);
            }

            return;
        }
    }
}
