/*
 * Drives the archive sync flow as a table of states: each trans* call on the context stores the
 * event name, then hands the event to the current state object, which runs actions on the owning
 * ArchiveSyncFlow and may move to another state. The six states are shared static singletons under
 * SyncMap, so they keep no data of their own and reach per-flow data only through
 * context.getOwner(). A state change runs the old state's exit, clears the state, runs the
 * actions, then sets the new state and runs its entry. An event that keeps the same state restores
 * the saved state without running exit or entry.
 */
package com.tallavik.comms.flow;

//---------------------------------------------------------------------
public class ArchiveSyncFSM extends statemap.FSMContext
{

	//---------------------------------------------------------------------
	// Member methods.
	//

	public ArchiveSyncFSM(ArchiveSyncFlow owner)
    {
		// Every flow starts in SyncMap.StateIdle; the state is set here, but its entry actions run
		// only when enterStartState is called.
		this(owner, SyncMap.StateIdle);
    }

	public ArchiveSyncFSM(ArchiveSyncFlow owner, ArchiveSyncFlowState initState)
    {
		super(initState);

		// Every state handler reaches the act* methods through this owner; because the field is
		// transient, a deserialized context has no owner until setOwner is called.
		_owner = owner;
    }

	public void enterStartState()
	{
		// Runs only the entry action of the current state (actInit for StateIdle), with no
		// transition name set; calling it again reruns that entry.
		getState().entry(this);
        return;
	}

	public void transDone()
	{
		// The name is stored before dispatch so Default's exception text and the owner's
		// actPrintTransition can read it through getTransition(); it goes back to the empty string
		// once the state returns.
		mTransition = "transDone";
		getState().transDone(this);
		mTransition = "";
		return;
	}

	public void transLogin()
	{
		mTransition = "transLogin";
		getState().transLogin(this);
		mTransition = "";
		return;
	}

	public void transOnCacheServiceStarted()
	{
		mTransition = "transOnCacheServiceStarted";
		getState().transOnCacheServiceStarted(this);
		mTransition = "";
		return;
	}

	public void transOnCancelNotificationMessage()
	{
		mTransition = "transOnCancelNotificationMessage";
		getState().transOnCancelNotificationMessage(this);
		mTransition = "";
		return;
	}

	public void transOnNetworkReady()
	{
		mTransition = "transOnNetworkReady";
		getState().transOnNetworkReady(this);
		mTransition = "";
		return;
	}

	public void transOnTimer()
	{
		mTransition = "transOnTimer";
		getState().transOnTimer(this);
		mTransition = "";
		return;
	}

	public void transPendingRequest()
	{
		mTransition = "transPendingRequest";
		getState().transPendingRequest(this);
		mTransition = "";
		return;
	}

	public void transTokenInvalid()
	{
		mTransition = "transTokenInvalid";
		getState().transTokenInvalid(this);
		mTransition = "";
		return;
	}

	public void transTokenRefreshed()
	{
		mTransition = "transTokenRefreshed";
		getState().transTokenRefreshed(this);
		mTransition = "";
		return;
	}

	public ArchiveSyncFlowState getState()
        throws statemap.StateUndefinedException
    {
		// mState is empty between clearState and setState inside a transition, so an action
		// calling getState at that moment gets StateUndefinedException; the owner's act* methods
		// post follow-up events as messages, so those run after the new state is set.
		if (mState == null)
        {
			throw(
				new statemap.StateUndefinedException());
        }

		return ((ArchiveSyncFlowState) mState);
    }

	protected ArchiveSyncFlow getOwner()
    {
		return (_owner);
    }

	public void setOwner(ArchiveSyncFlow owner)
    {
		// Null is rejected because every state handler uses the owner without checking it.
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

	//---------------------------------------------------------------------
	// Member data.
	//

	transient private ArchiveSyncFlow _owner;

	//---------------------------------------------------------------------
	// Inner classes.
	//

	abstract public static class ArchiveSyncFlowState extends statemap.State
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		protected ArchiveSyncFlowState(String name, int id)
        {
			// The name is the label Default puts in its exception text; the id is the number each
			// SyncMap state is given, 0 to 5.
			super(name, id);

			return;
        }

		/**
		 * Entry and exit are empty here, so a state runs actions on them only by overriding them;
		 * of the SyncMap states, only StateIdle overrides exit and only StateWaitNewRequest has no
		 * entry.
		 */
		protected void entry(ArchiveSyncFSM context) {}

		protected void exit(ArchiveSyncFSM context) {}

		protected void transDone(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transLogin(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transOnCacheServiceStarted(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transOnCancelNotificationMessage(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transOnNetworkReady(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transOnTimer(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transPendingRequest(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transTokenInvalid(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		protected void transTokenRefreshed(ArchiveSyncFSM context)
        {
			Default(context);

			return;
        }

		/**
		 * Throws TransitionUndefinedException naming the state and the event; for example, a state
		 * that did not override transDone would report "State: SyncMap.StateIdle, Transition:
		 * transDone" style text.
		 */
		protected void Default(ArchiveSyncFSM context)
        {
			throw(
				new statemap.TransitionUndefinedException(
					"State: " +
					context.getState().getName() +
					", Transition: " +
					context.getTransition()));
        }

    }

	//-----------------------------------------------------------------
    // Member data.
    //

    private static final long serialVersionUID = 1L;
	
	/**
	 * StateIdle is the start state used by the one-argument constructor; each of the others is
	 * reached only through the transitions below, unless the two-argument constructor names it.
	 */
	abstract static class SyncMap
    {
		//-----------------------------------------------------------------
		// Constants.
		//

		public final static SyncMap_StateIdle StateIdle = new SyncMap_StateIdle("SyncMap.StateIdle", 0);
		public final static SyncMap_StateWaitNetwork StateWaitNetwork = new SyncMap_StateWaitNetwork("SyncMap.StateWaitNetwork", 1);
		public final static SyncMap_StateGetCollections StateGetCollections = new SyncMap_StateGetCollections("SyncMap.StateGetCollections", 2);
		public final static SyncMap_StateWaitNewToken StateWaitNewToken = new SyncMap_StateWaitNewToken("SyncMap.StateWaitNewToken", 3);
		public final static SyncMap_StatePendingRequest StatePendingRequest = new SyncMap_StatePendingRequest("SyncMap.StatePendingRequest", 4);
		public final static SyncMap_StateWaitNewRequest StateWaitNewRequest = new SyncMap_StateWaitNewRequest("SyncMap.StateWaitNewRequest", 5);
    }

	/**
	 * Fallback handlers shared by all six states: Login, NetworkReady, CancelNotificationMessage
	 * and CacheServiceStarted are treated as requests and counted with actIncPendingRequest while
	 * the state stays put, whereas Timer, Done, TokenInvalid, TokenRefreshed and PendingRequest
	 * are only logged. For example, a Login during StateGetCollections raises the counter from 0
	 * to 1, and that count later sends StatePendingRequest back to StateWaitNetwork.
	 */
	protected static class SyncMap_Default
        extends ArchiveSyncFlowState
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		protected SyncMap_Default(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void transLogin(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			// The state is saved, cleared for the actions and restored in finally, so the flow
			// stays in the same state even if an action throws, and neither exit nor entry runs.
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnNetworkReady(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCancelNotificationMessage(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCacheServiceStarted(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnTimer(ArchiveSyncFSM context)
        {
			// A timer or completion event arriving in a state that does not handle it leaves both
			// the state and the pending counter unchanged.
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transDone(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transTokenInvalid(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transTokenRefreshed(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transPendingRequest(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	/**
	 * Start state: entry resets the counters; a login or cache start arms a one-shot timer, while
	 * network readiness, a cancelled notification or that timer moves on to StateWaitNetwork.
	 */
	private static final class SyncMap_StateIdle
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StateIdle(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void entry(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// actInit zeroes the pending counter and both timestamps, so the first interval check
			// after a fresh start sees no sync recorded.
			ctxt.actInit();

			return;
        }

		protected void exit(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// Leaving Idle removes every queued TRANS_ONTIMER, so if two logins armed two timers,
			// the first to fire moves the flow on and the second never reaches StateWaitNetwork.
			ctxt.actClearTimer();

			return;
        }

		protected void transLogin(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				// Unlike the default, a login here is not counted; it schedules transOnTimer after
				// DELAY_LOGIN (10000 ms), and each further login queues another timer instead of
				// restarting the first.
				ctxt.actSetTimer(ctxt.DELAY_LOGIN);
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCacheServiceStarted(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				// Cache start arms the same timer with DELAY_CACHE_STARTED (60000 ms); with a
				// login at 0 ms and a cache start at 5000 ms, the login's timer fires first, at
				// 10000 ms.
				ctxt.actSetTimer(ctxt.DELAY_CACHE_STARTED);
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCancelNotificationMessage(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// StateWaitNetwork's entry checks the network itself and posts TRANS_ONNETWORKREADY
			// when it finds one, so this event only starts the check.
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateWaitNetwork);
				context.getState().entry(context);
			}

			return;
        }

		protected void transOnNetworkReady(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateWaitNetwork);
				context.getState().entry(context);
			}

			return;
        }

		protected void transOnTimer(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateWaitNetwork);
				context.getState().entry(context);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	/**
	 * Waits for a usable network; requests arriving meanwhile are counted by the default handlers,
	 * then cleared when StateGetCollections is entered.
	 */
	private static final class SyncMap_StateWaitNetwork
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StateWaitNetwork(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void entry(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// If actCheckNetwork posts nothing, the flow stays here until the owner's
			// OnNetworkReady is called.
			ctxt.actCheckNetwork();

			return;
        }

		protected void transOnNetworkReady(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateGetCollections);
				context.getState().entry(context);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	/**
	 * Runs one collection fetch; Done leads to the pending-request check, and an invalid token
	 * detours through StateWaitNewToken, which comes back here.
	 */
	private static final class SyncMap_StateGetCollections
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StateGetCollections(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void entry(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// The counter is cleared before the fetch starts, so only requests that arrive during
			// or after this fetch are kept; re-entering after a token refresh clears it again.
			ctxt.actClearPendingRequest();
			ctxt.actGetCollections();

			return;
        }

		protected void transDone(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StatePendingRequest);
				context.getState().entry(context);
			}

			return;
        }

		protected void transTokenInvalid(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				// StateWaitNewToken's entry starts the refresh, and its TokenRefreshed transition
				// re-enters StateGetCollections, whose entry runs the fetch again.
				context.setState(SyncMap.StateWaitNewToken);
				context.getState().entry(context);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	private static final class SyncMap_StateWaitNewToken
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StateWaitNewToken(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void entry(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// Starts the token refresh; other events meanwhile are counted or ignored by the
			// defaults, so only transTokenRefreshed leaves this state.
			ctxt.actStartRefreshToken();

			return;
        }

		protected void transTokenRefreshed(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateGetCollections);
				context.getState().entry(context);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	/**
	 * Decides after each fetch whether to sync again or wait for new requests.
	 */
	private static final class SyncMap_StatePendingRequest
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StatePendingRequest(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void entry(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// Posts TRANS_PENDINGREQUEST at once when nothing is pending, otherwise no sooner than
			// 60000 ms after the last sync, spacing back-to-back fetches.
			ctxt.actTrigerPendingRequest();

			return;
        }

		protected void transPendingRequest(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// The counter is read when the message is handled, not when it was posted: with
			// counter 0 at entry and a Login handled before this message, the guard sees 1 and
			// starts another round via StateWaitNetwork; with 0 the flow rests in
			// StateWaitNewRequest.
			if (ctxt.pendingRequest() > 0)
            {
				context.getState().exit(context);
				context.clearState();
				try {
					ctxt.actPrintTransition();
				}
				finally {
					context.setState(SyncMap.StateWaitNetwork);
					context.getState().entry(context);
				}
            }
			else
            {
				context.getState().exit(context);
				context.clearState();
				try {
					ctxt.actPrintTransition();
				}
				finally {
					context.setState(SyncMap.StateWaitNewRequest);
					context.getState().entry(context);
				}
            }

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }

	/**
	 * Resting state after a fetch: each request event is counted and asks actCheckInterval for a
	 * TRANS_NEWREQUEST_TIMER, whose transOnTimer starts the next round via StateWaitNetwork.
	 */
	private static final class SyncMap_StateWaitNewRequest
        extends SyncMap_Default
    {
		//-----------------------------------------------------------------
		// Member methods.
		//

		private SyncMap_StateWaitNewRequest(String name, int id)
        {
			super(name, id);

			return;
        }

		protected void transLogin(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
				// actCheckInterval keeps at most one timer queued, so repeated logins raise the
				// counter but do not stack or shorten the wait; with the last sync at 0 and logins
				// at 30000 and 40000 ms, one timer fires at 120000 ms with a count of 2.
				ctxt.actCheckInterval();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCacheServiceStarted(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
				ctxt.actCheckInterval();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnCancelNotificationMessage(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
				ctxt.actCheckInterval();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnNetworkReady(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			ArchiveSyncFlowState endState = context.getState();
			context.clearState();
			try {
				ctxt.actPrintTransition();
				ctxt.actIncPendingRequest();
				ctxt.actCheckInterval();
			}
			finally {
				context.setState(endState);
			}

			return;
        }

		protected void transOnTimer(ArchiveSyncFSM context)
        {
			ArchiveSyncFlow ctxt = context.getOwner();
			// Nothing on this path resets the counter; it is cleared only when StateGetCollections
			// is entered.
			context.getState().exit(context);
			context.clearState();
			try {
				ctxt.actPrintTransition();
			}
			finally {
				context.setState(SyncMap.StateWaitNetwork);
				context.getState().entry(context);
			}

			return;
        }

		//-----------------------------------------------------------------
		// Constants.
		//

		private static final long serialVersionUID = 1L;
    }
}
