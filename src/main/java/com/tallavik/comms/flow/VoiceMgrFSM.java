/*
 * Drives a voice manager through an idle state and a logged-in state by passing each event call to
 * the current state object, which runs actions on the owning VoiceMgrFlow. Each event method sets
 * mTransition to its own name, dispatches through getState(), then clears the name. State handlers
 * clear the current state while actions run, then in a finally block either restore it or set a
 * new one, so an action that throws still leaves a defined state. Only a sign-in with result 0
 * moves Idle to Logined, and a sign-out with any result moves Logined back to Idle. Call
 * enterStartState once after construction so the initial state's entry action runs.
 */
package com.tallavik.comms.flow;

import com.tallavik.comms.proto.MicroType;

import java.util.List;

/**
 * State machine context for the voice manager. It has two states, StateIdle and StateLogined, and
 * each event method records its own name in mTransition while the event is dispatched.
 */
public class VoiceMgrFSM
    extends statemap.FSMContext {
  //---------------------------------------------------------------
  // Constructors
  //

  public VoiceMgrFSM(VoiceMgrFlow owner) {
    // New contexts start in StateIdle, but its entry action (actInit) does not run until
    // enterStartState is called.
    this(owner, VoiceMapMgr.StateIdle);
  }

  public VoiceMgrFSM(VoiceMgrFlow owner, VoiceMgrFlowState initState) {
    super(initState);

    // Unlike setOwner, this accepts null; a null owner makes the first handler fail with a
    // NullPointerException when it calls an action.
    _owner = owner;
  }

  //---------------------------------------------------------------
  // APIs
  //

  @Override
  public void enterStartState() {
    // For StateIdle this runs actInit. StateLogined inherits the empty entry, so nothing happens
    // when starting there.
    getState().entry(this);
    return;
  }

  public void transAcceptVoice(String groupId, String senderId, int one2one) {
    // Set before dispatch so getTransition() gives the event name inside handlers, for example in
    // the undefined-transition message built by Default.
    mTransition = "transAcceptVoice";
    getState().transAcceptVoice(this, groupId, senderId, one2one);
    // There is no try/finally here, so if a handler throws, mTransition keeps this event's name
    // until the next event overwrites it.
    mTransition = "";
    return;
  }

  public void transOnScreenOFF() {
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

  /**
   * Handlers treat ResultCode 0 as success; in StateIdle any other value leaves the machine idle.
   */
  public void transOnSignInResult(int ResultCode) {
    mTransition = "transOnSignInResult";
    getState().transOnSignInResult(this, ResultCode);
    mTransition = "";
    return;
  }

  public void transOnSignOutResult(int ResultCode) {
    mTransition = "transOnSignOutResult";
    getState().transOnSignOutResult(this, ResultCode);
    mTransition = "";
    return;
  }

  public void transStartVoiceConference(int type, String userId, String groupId, String channelId) {
    mTransition = "transStartVoiceConference";
    getState().transStartVoiceConference(this, type, userId, groupId, channelId);
    mTransition = "";
    return;
  }

  /**
   * Both overloads record the same transition name, so the name alone does not show whether
   * participants were passed.
   */
  public void transStartVoiceConference(int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants) {
    mTransition = "transStartVoiceConference";
    getState().transStartVoiceConference(this, type, userId, groupId, channelId, participants);
    mTransition = "";
    return;
  }

  public VoiceMgrFlowState getState() throws statemap.StateUndefinedException {
    // mState is null while a handler has cleared it to run actions. An event fired from inside an
    // action therefore ends here with StateUndefinedException instead of re-entering a state.
    if (mState == null) {
      throw (new statemap.StateUndefinedException());
    }

    return ((VoiceMgrFlowState) mState);
  }

  //---------------------------------------------------------------
  // Member Data
  //

  private static final long serialVersionUID = 1L;

  /**
   * Not serialized, so after deserialization the owner is null until setOwner is called.
   */
  transient private VoiceMgrFlow _owner;

  //---------------------------------------------------------------
  // Owner Access
  //

  protected VoiceMgrFlow getOwner() {
    return _owner;
  }

  public void setOwner(VoiceMgrFlow owner) {
    // Rejects null here, although the constructor accepts it.
    if (owner == null) {
      throw (new NullPointerException("null owner"));
    }

    _owner = owner;
    return;
  }
  //---------------------------------------------------------------
  // State Map Manager
  //

  abstract static class VoiceMapMgr {
    /**
     * One shared instance per state, used by every context. States keep no per-context data and
     * reach everything through the context argument. The ids are 0 for Idle and 1 for Logined.
     */
    public static final VoiceMapMgr_StateIdle StateIdle =
        new VoiceMapMgr_StateIdle("VoiceMapMgr.StateIdle", 0);
    public static final VoiceMapMgr_StateLogined StateLogined =
        new VoiceMapMgr_StateLogined("VoiceMapMgr.StateLogined", 1);

  }

  //---------------------------------------------------------------
  // Abstract State
  //

  public abstract static class VoiceMgrFlowState
      extends statemap.State {
    //-------------------------------------------------------------
    // Constructors
    //

    protected VoiceMgrFlowState(String name, int id) {
      super(name, id);

      return;
    }

    //-------------------------------------------------------------
    // APIs (Actions)
    //

    protected void entry(VoiceMgrFSM context) {
      // Entry and exit hooks do nothing unless a state overrides them; only StateIdle overrides
      // entry.
      return;
    }

    protected void exit(VoiceMgrFSM context) {
      return;
    }

    protected void transAcceptVoice(VoiceMgrFSM context, String groupId, String senderId, int one2one) {
      // Any event that a subclass does not override goes to Default.
      Default(context);
      return;
    }

    protected void transOnScreenOFF(VoiceMgrFSM context) {
      Default(context);
      return;
    }

    protected void transOnScreenON(VoiceMgrFSM context) {
      Default(context);
      return;
    }

    protected void transOnSignInResult(VoiceMgrFSM context, int ResultCode) {
      Default(context);
      return;
    }

    protected void transOnSignOutResult(VoiceMgrFSM context, int ResultCode) {
      Default(context);
      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId) {
      Default(context);
      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants) {
      Default(context);
      return;
    }

    protected void Default(VoiceMgrFSM context) {
      // Produces a message such as "State: VoiceMapMgr.StateIdle, Transition: transOnScreenON".
      // VoiceMapMgr_Default overrides every event and Default, so this throw is never reached from
      // StateIdle or StateLogined.
      throw (
          new statemap.TransitionUndefinedException(
              "State: " +
              context.getState().getName() +
              ", Transition: " +
              context.getTransition()));
    }
  }

  //---------------------------------------------------------------
  // Default State
  //

  protected static class VoiceMapMgr_Default
      extends VoiceMgrFlowState {
    //-------------------------------------------------------------
    // Constants
    //

    private static final long serialVersionUID = 1L;

    //-------------------------------------------------------------
    // Member methods.
    //

    protected VoiceMapMgr_Default(String name, int id) {
      super(name, id);

      return;
    }

    //-------------------------------------------------------------
    // APIs (Actions)
    //

    protected void transOnSignInResult(VoiceMgrFSM context, int ResultCode) {
      // Fallback for both concrete states: log the transition and stay in the same state.
      // StateLogined has no sign-in handler of its own and uses this one.
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      // The state is cleared while the action runs so that getState() fails during the action
      // instead of handling a nested event.
      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        // Restored in finally so an exception from the action does not leave the context without a
        // state.
        context.setState(endState);
      }

      return;
    }

    /**
     * StateIdle has no sign-out handler of its own, so a sign-out result while idle is only logged
     * and the machine stays idle.
     */
    protected void transOnSignOutResult(VoiceMgrFSM context, int ResultCode) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transAcceptVoice(VoiceMgrFSM context, String groupId, String senderId, int one2one) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }

    /**
     * Screen events are handled only here, for both states: they log and keep the current state.
     */
    protected void transOnScreenON(VoiceMgrFSM context) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // Screen-on is the one fallback event that runs a second action after logging.
        ctxt.actShowFlowCount();
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transOnScreenOFF(VoiceMgrFSM context) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }

    /**
     * Overrides the throwing Default, so unknown events in either concrete state are logged and
     * ignored instead of raising TransitionUndefinedException.
     */
    protected void Default(VoiceMgrFSM context) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
      } finally {
        context.setState(endState);
      }

      return;
    }
  }

  //---------------------------------------------------------------
  // StateIdle State
  //

  private static final class VoiceMapMgr_StateIdle
      extends VoiceMapMgr_Default {
    //-------------------------------------------------------------
    // Constants
    //

    private static final long serialVersionUID = 1L;

    //-------------------------------------------------------------
    // Member methods.
    //

    private VoiceMapMgr_StateIdle(String name, int id) {
      super(name, id);

      return;
    }

    //-------------------------------------------------------------
    // APIs (Actions)
    //

    protected void entry(VoiceMgrFSM context) {
      VoiceMgrFlow ctxt = context.getOwner();

      // Runs at enterStartState and again each time StateLogined returns to Idle after a sign-out,
      // so actInit must tolerate being called more than once.
      ctxt.actInit();
      return;
    }

    protected void transAcceptVoice(VoiceMgrFSM context, String groupId, String senderId, int one2one) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // When idle, an incoming voice request goes to actAcceptVoice; StateLogined sends the same
        // event to actAcceptVoiceLogined.
        ctxt.actAcceptVoice(groupId, senderId, one2one);
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transOnSignInResult(VoiceMgrFSM context, int ResultCode) {
      VoiceMgrFlow ctxt = context.getOwner();

      // Example: transOnSignInResult(0) leaves Idle and enters Logined; transOnSignInResult(5)
      // logs the event and stays in Idle.
      if (ResultCode == 0) {
        // Exit runs on the old state before it is cleared. Idle's exit is the inherited no-op.
        context.getState().exit(context);
        context.clearState();
        try {
          ctxt.actPrintTransition();
        } finally {
          // Set in finally, so the machine reaches Logined and runs its entry even if logging
          // throws. Logined's entry is the inherited no-op.
          context.setState(VoiceMapMgr.StateLogined);
          context.getState().entry(context);
        }
      } else {
        // On failure this is an internal loopback: no exit or entry hooks run, and actInit is not
        // repeated.
        VoiceMgrFlowState endState = context.getState();

        context.clearState();
        try {
          ctxt.actPrintTransition();
        } finally {
          context.setState(endState);
        }
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // When idle, a conference start goes to actStartVoiceConference; StateLogined routes both
        // overloads to the Logined variants.
        ctxt.actStartVoiceConference(type, userId, groupId, channelId);
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        ctxt.actStartVoiceConference(type, userId, groupId, channelId, participants);
      } finally {
        context.setState(endState);
      }

      return;
    }
  }

  //---------------------------------------------------------------
  // StateLogined State
  //

  private static final class VoiceMapMgr_StateLogined
      extends VoiceMapMgr_Default {
    //-------------------------------------------------------------
    // Constants
    //

    private static final long serialVersionUID = 1L;

    //-------------------------------------------------------------
    // Member methods.
    //

    private VoiceMapMgr_StateLogined(String name, int id) {
      super(name, id);

      return;
    }

    //-------------------------------------------------------------
    // APIs (Actions)
    //

    protected void transAcceptVoice(VoiceMgrFSM context, String groupId, String senderId, int one2one) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // Same event as in Idle, but routed to the logged-in action, with the state unchanged.
        ctxt.actAcceptVoiceLogined(groupId, senderId, one2one);
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transOnSignOutResult(VoiceMgrFSM context, int ResultCode) {
      VoiceMgrFlow ctxt = context.getOwner();

      // Both branches do the same thing: any ResultCode, zero or not, exits Logined and enters
      // Idle.
      if (ResultCode == 0) {
        context.getState().exit(context);
        context.clearState();
        try {
          ctxt.actPrintTransition();
        } finally {
          // Entering Idle runs actInit, so every sign-out result resets the owner through its init
          // action.
          context.setState(VoiceMapMgr.StateIdle);
          context.getState().entry(context);
        }
      } else {
        // Non-zero result: handled exactly like success, so a failed sign-out still leaves the
        // machine idle.
        context.getState().exit(context);
        context.clearState();
        try {
          ctxt.actPrintTransition();
        } finally {
          context.setState(VoiceMapMgr.StateIdle);
          context.getState().entry(context);
        }
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // Logged-in conference starts use the Logined actions and keep the machine in
        // StateLogined.
        ctxt.actStartVoiceConferenceLogined(type, userId, groupId, channelId);
      } finally {
        context.setState(endState);
      }

      return;
    }

    protected void transStartVoiceConference(VoiceMgrFSM context, int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants) {
      VoiceMgrFlow ctxt = context.getOwner();
      VoiceMgrFlowState endState = context.getState();

      context.clearState();
      try {
        ctxt.actPrintTransition();
        // Same as the four-argument overload, but passes the participant list through unchanged.
        ctxt.actStartVoiceConferenceLogined(type, userId, groupId, channelId, participants);
      } finally {
        context.setState(endState);
      }

      return;
    }
  }
}
