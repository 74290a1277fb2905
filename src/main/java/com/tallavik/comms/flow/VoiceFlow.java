/*
 * Drives one voice call by wrapping a state machine and carrying out the actions it asks for. The
 * constructor picks the machine by mType and by the login and accepting flags: VoiceGroupFSM for
 * 2, VoiceAdhocFSM for 1 and VoiceOne2OneFSM for 0. Callers on any thread report events through
 * the On* and trans* methods, which post Messages to a handler on the main looper. That handler
 * forwards each event to the matching transition of whichever machine _fsm holds. The machine then
 * calls back the act* methods, which send requests through RzCacheService, track each invitee's
 * progress in mapPaxState, play the outgoing ring and finally remove the flow from VoiceMgrFlow.
 * start() enters the machine's start state and announces the flow.
 */
package com.tallavik.comms.flow;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsAPI$CancelVoice;
import com.tallavik.rzcomms.RzCommsAPI$InviteVoice;
import com.tallavik.rzcomms.RzCommsAPI$UpdatePresence;
import com.tallavik.rzcomms.RzCommsType$Presence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import statemap.FSMContext;

public class VoiceFlow {
    public static final String TAG = VoiceFlow.class.getSimpleName();

    /**
     * Audio states for actUpdatePresence. START sets the local mic state to 0 and STOP sets it to
     * -1; NULL leaves the mic state alone but is still sent in the presence update.
     */
    public static final int PRESENCE_AUDIO_NULL  = 0;
    public static final int PRESENCE_AUDIO_STOP  = 1;
    public static final int PRESENCE_AUDIO_START = 2;

    public final static int REPLY_SUCCEED    = 0;
    public final static int REPLY_REJECT     = 1;
    public final static int REPLY_NORESPONSE = 2;

    private Context mContext;
    /**
     * Selects the machine and the request shape: 2 is a group with a channel, 1 is adhoc and 0 is
     * one-to-one. Together with the three ids below it forms the key passed to RzCacheService and
     * to VoiceMgrFlow.removeVoiceFlow.
     */
    public int mType;
    /**
     * In one-to-one flows this is the remote peer. It is the single invitee, and a member-left
     * event for this id (ignoring case) ends the call.
     */
    public String mUserId;
    /**
     * Can change after construction: a successful adhoc group creation stores the new id, so later
     * requests and the removal key use it.
     */
    public String mGroupId;
    public String mChannelId;
    public List<MicroType.ChatParticipant> mParticipants;
    /**
     * Set by actCreateAdhocGroup to the name sent with the create request.
     */
    public String mAdhocGroupName = "";
    /**
     * Local user id, loaded lazily by actGetMyself. It keeps the local user out of invite lists
     * and serves as the thread id of one-to-one invites.
     */
    private String myself = "";
    /**
     * Starts at -1; actUpdatePresence sets 0 on audio start and -1 on audio stop.
     */
    private int mLocalMicState = -1;

    private VoiceMgrFlow mMgrFlow;
    /**
     * Holds one of the three machine classes. Every dispatch below branches on instanceof, so a
     * transition that only some classes define is silently dropped for the others.
     */
    private FSMContext _fsm;

    /**
     * Bound to the main looper, so every posted transition runs there, one at a time, in posting
     * order.
     */
    private VoiceFlowHandler mHandler;
    /**
     * Looping outgoing-ring player; null whenever no ring is playing.
     */
    private MediaPlayer mLocalPlayer;

    /******************* VOICE ADHOC *********************/
    public static final int PAX_IDLE                        = 0;
    /**
     * Per-invitee states kept in mapPaxState. A later event for the same user overwrites the
     * earlier state.
     */
    public static final int PAX_INVITING                    = 10;
    public static final int PAX_INVITING_RESULT_ERROR_NOT_FOUND = 11;
    public static final int PAX_INVITING_RESULT_SUCCEED     = 12;
    public static final int ERROR_NOT_FOUND = 1001;
    public static final int PAX_REMOTE_VOICE_ACCEPTED       = 20;
    public static final int PAX_REMOTE_VOICE_REJECTED       = 21;
    public static final int PAX_REMOTE_VOICE_NO_RESPONSE    = 22;
    /**
     * Maps invitee id to a PAX_* state. It is created only for adhoc and one-to-one flows, so
     * group flows leave it null, which the act* tally methods check before use.
     */
    private HashMap<String, Integer> mapPaxState;

    public static final int VS_WAITING_LOGIN = 1;
    public static final int VS_IDLE      = 0;
    public static final int VS_STARTING  = 2;
    public static final int VS_ACCEPTING = 3;
    public static final int VS_TALKING=4;
    public static final int VS_STOPPING=5;
    public static final int VS_STOPPED=6;

    /**
     * Set by actPresenceAudioStarted for users whose presence shows audio started. Such users are
     * neither counted as not accepted nor sent a cancel.
     */
    public static final int PAX_PRESENCE_VOICE_STARTED = 30;
    public static final int PAX_PRESENCE_VOICE_STOPPED = 31;


    /**
     * Runs each posted transition on the looper thread, choosing the transition by msg.what and
     * the target by the concrete class of _fsm.
     */
    private class VoiceFlowHandler extends Handler {
        public VoiceFlowHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TRANS_ONSCREENON:
                    if (_fsm instanceof VoiceGroupFSM) {
                        ((VoiceGroupFSM) _fsm).transOnScreenON();
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        ((VoiceAdhocFSM) _fsm).transOnScreenON();
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        ((VoiceOne2OneFSM) _fsm).transOnScreenON();
                    }
                    break;
                case TRANS_ONSCREENOFF:
                    if (_fsm instanceof VoiceGroupFSM) {
                        ((VoiceGroupFSM) _fsm).transOnScreenOFF();
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        ((VoiceAdhocFSM) _fsm).transOnScreenOFF();
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        ((VoiceOne2OneFSM) _fsm).transOnScreenOFF();
                    }
                    break;
                // The sign-in result code travels in arg1, set by OnSDKSignIn.
                case TRANS_ONSIGNIN_RESULT:
                    int ResultCode = msg.arg1;
                    if (_fsm instanceof VoiceGroupFSM) {
                        ((VoiceGroupFSM) _fsm).transOnSignInResult(ResultCode);
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        ((VoiceAdhocFSM) _fsm).transOnSignInResult(ResultCode);
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        ((VoiceOne2OneFSM) _fsm).transOnSignInResult(ResultCode);
                    }
                    break;
                case TRANS_STOPVOICECONFERENCE:
                    if (_fsm instanceof VoiceGroupFSM) {
                        VoiceGroupFSM thisFSM = (VoiceGroupFSM)_fsm;
                        thisFSM.transStopVoiceConference();
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transStopVoiceConference();
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transStopVoiceConference();
                    }
                    break;
                // The machine sees the start result first. Only result 0 is then announced to
                // RzCacheService as voice started.
                case TRANS_ONSTARTVOICECONFERENCERESULT:
                    ResultCode = msg.arg1;
                    if (_fsm instanceof VoiceGroupFSM) {
                        VoiceGroupFSM thisFSM = (VoiceGroupFSM) _fsm;
                        thisFSM.transOnStartVoiceConferenceResult(ResultCode);
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM) _fsm;
                        thisFSM.transOnStartVoiceConferenceResult(ResultCode);
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                        thisFSM.transOnStartVoiceConferenceResult(ResultCode);
                    }
                    if (ResultCode == 0) {
                        RzCacheService.sendVoiceStarted(mType, mUserId, mGroupId, mChannelId);
                    }
                    break;
                case TRANS_ONSTOPVOICECONFERENCERESULT:
                    ResultCode = msg.arg1;
                    if (_fsm instanceof VoiceGroupFSM) {
                        VoiceGroupFSM thisFSM = (VoiceGroupFSM)_fsm;
                        thisFSM.transOnStopVoiceConferenceResult(ResultCode);
                    }
                    else if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnStopVoiceConferenceResult(ResultCode);
                    }
                    else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnStopVoiceConferenceResult(ResultCode);
                    }
                    break;
                case TRANS_ONSTOPVOICECONFERENCENOTIFY:
                    ResultCode = msg.arg1;
                    if (_fsm instanceof VoiceGroupFSM) {
                        VoiceGroupFSM thisFSM = (VoiceGroupFSM) _fsm;
                        thisFSM.transOnStopVoiceConferenceNotify(ResultCode);
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM) _fsm;
                        thisFSM.transOnStopVoiceConferenceNotify(ResultCode);
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                        thisFSM.transOnStopVoiceConferenceNotify(ResultCode);
                    }
                    break;
                // Only adhoc and one-to-one machines take invite results, so a group flow ignores
                // them. The user id comes from the USERID key filled by transOnInviteVoiceResult.
                case TRANS_ONINVITEVOICERESULT:
                    ResultCode = msg.arg1;
                    Bundle bundle = msg.getData();
                    String userId = bundle.getString("USERID");
                    if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnInviteVoiceResult(userId, ResultCode);
                    }
                    else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnInviteVoiceResult(userId, ResultCode);
                    }
                    break;
                case TRANS_ONINVITEVOICENOTIFY:
                    ResultCode = msg.arg1;
                    bundle = msg.getData();
                    userId = bundle.getString("USERID");
                    if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnInviteVoiceNotify(userId, ResultCode);
                    }
                    else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnInviteVoiceNotify(userId, ResultCode);
                    }
                    break;
                // Posted by actInvitingNotFound once every tracked invitee is marked not found.
                case TRANS_ONINVITING_NONE_FOUND:
                    if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnInviteVoiceNoneFound();
                    }
                    else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnInviteVoiceNoneFound();
                    }
                    break;
                // Posted by actReplyVoiceRejected or actReplyVoiceNoResponse once no tracked
                // invitee is left in a state that could still lead to talking.
                case TRANS_ONREPLYVOICENONEACCEPTED:
                    if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnReplyVoiceNoneAccepted();
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnReplyVoiceNoneAccepted();
                    }
                    break;
                // Posted by actCanelVoice after it sends any cancel, so the machine moves on
                // whether or not a cancel went out.
                case TRANS_ONCANCELVOICEDONE:
                    if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM)_fsm;
                        thisFSM.transOnCancelVoiceDone();
                    } else if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM)_fsm;
                        thisFSM.transOnCancelVoiceDone();
                    }
                    break;
                // Ends a one-to-one call only when the member who left is the peer in mUserId,
                // compared ignoring case. Other members leaving are ignored.
                case TRANS_ONGROUPMEMBERLEFT:
                    bundle = msg.getData();
                    userId = bundle.getString("USERID");
                    if (_fsm instanceof VoiceOne2OneFSM) {
                        if (mType == 0) {
                            if (userId.equalsIgnoreCase(mUserId)) {
                                VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                                thisFSM.transOnAllLeft();
                            }
                        }
                    }
                    break;
                // On result 0 the new id is stored (again, see transOnCreateAdhocGroupResult) and
                // announced. The one-to-one machine gets the result and group id whatever the
                // result was.
                case TRANS_ONCREATEADHOCGROUPRESULT:
                    bundle = msg.getData();
                    String strResult = bundle.getString("GROUPID");
                    ResultCode = msg.arg1;
                    if (ResultCode == 0) {
                        mGroupId = strResult;
                        RzCacheService.sendVoiceFlowAdhocGroupCreated(mType, mUserId, mGroupId, mChannelId);
                    }
                    if (_fsm instanceof VoiceOne2OneFSM) {
                        if (mType == 0) {
                            VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                            thisFSM.transOnCreateAdhocGroupResult(strResult, ResultCode);
                        }
                    }
                    break;
                // Only one-to-one machines react to members joining the adhoc group they created.
                case TRANS_ONADHOCMEMBER:
                    bundle = msg.getData();
                    String strGroupId = bundle.getString("GROUPID");
                    userId = bundle.getString("USERID");
                    if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                        thisFSM.transOnAdhocMember(strGroupId, userId);
                    }
                    break;
                // The start list and all-stopped flag come from the bundle built by
                // transOnPresenceInfo. Group machines do not take presence info.
                case TRANS_ONPRESENCEINFO:
                    bundle = msg.getData();
                    ArrayList<String > audioStartList = bundle.getStringArrayList("AUDIOSTARTLIST");
                    boolean allAudioStopped = bundle.getBoolean("ALLAUDIOSTOPPED");
                    if (_fsm instanceof VoiceOne2OneFSM) {
                        VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                        thisFSM.transOnPresenceInfo(audioStartList, allAudioStopped);
                    } else if (_fsm instanceof VoiceAdhocFSM) {
                        VoiceAdhocFSM thisFSM = (VoiceAdhocFSM) _fsm;
                        thisFSM.transOnPresenceInfo(audioStartList, allAudioStopped);
                    }
                    break;
            }
        }
    }


    /**
     * Message codes shared by the posting methods and VoiceFlowHandler. They only need to be
     * distinct from one another, because this handler is the sole receiver.
     */
    private final static int TRANS_ONSCREENON               = 1;
    private final static int TRANS_ONSCREENOFF              = 2;
    private final static int TRANS_ONSIGNIN_RESULT          = 3;
    private final static int TRANS_STOPVOICECONFERENCE      = 4;
    private final static int TRANS_ONSTARTVOICECONFERENCERESULT = 5;
    private final static int TRANS_ONSTOPVOICECONFERENCERESULT  = 6;
    private final static int TRANS_ONSTOPVOICECONFERENCENOTIFY  = 7;
    private final static int TRANS_ONINVITEVOICERESULT      = 8;
    private final static int TRANS_ONINVITEVOICENOTIFY      = 9;
    private final static int TRANS_ONINVITING_NONE_FOUND    = 10;
    private final static int TRANS_ONREPLYVOICENONEACCEPTED = 11;
    private final static int TRANS_ONCANCELVOICEDONE = 12;
    private final static int TRANS_ONGROUPMEMBERLEFT = 13;
    private final static int TRANS_ONCREATEADHOCGROUPRESULT = 14;
    private final static int TRANS_ONADHOCMEMBER = 15;
    private final static int TRANS_ONPRESENCEINFO = 16;

    /**
     * Picks the machine and its initial state from type, isLogined and isAccepting. For example,
     * type 1 with isLogined true and isAccepting true gives VoiceAdhocFSM in StateInLogined. Type
     * 1 with both false uses the machine's default start state. The per-invitee map is created
     * only for types 1 and 0.
     */
    public VoiceFlow(Context context, VoiceMgrFlow mgrFlow, int type, String userId, String groupId, String channelId, List<MicroType.ChatParticipant> participants, boolean isLogined, boolean isAccepting) {
        mContext = context;
        mMgrFlow = mgrFlow;

        mType = type;
        mUserId = userId;
        mGroupId = groupId;
        mChannelId = channelId;
        mParticipants = participants;

        // When already logged in, each machine starts in its logged-in state; incoming (accepting)
        // flows use the In states and outgoing flows use the Out states.
        if (isLogined) {
            if (mType == 2) {
                /*** U&I GROUP INVITE VOICE ********/
                _fsm = new VoiceGroupFSM(VoiceFlow.this, VoiceGroupFSM.VoiceMapGroup.StateLogined);
            }
            else if (mType == 1) {
                /*** ADHOC INVITE VOICE ********/
                mapPaxState = new HashMap<>();
                if (isAccepting) {
                    _fsm = new VoiceAdhocFSM(VoiceFlow.this, VoiceAdhocFSM.VoiceMapAdhoc.StateInLogined);
                }
                else {
                    _fsm = new VoiceAdhocFSM(VoiceFlow.this, VoiceAdhocFSM.VoiceMapAdhoc.StateOutLogined);
                }
            }
            else if (mType == 0) {
                /*** 1&1 INVITE VOICE ********/
                mapPaxState = new HashMap<>();
                if (isAccepting) {
                    _fsm = new VoiceOne2OneFSM(VoiceFlow.this, VoiceOne2OneFSM.VoiceMapOne2One.StateInLogined);
                }
                else {
                    _fsm = new VoiceOne2OneFSM(VoiceFlow.this, VoiceOne2OneFSM.VoiceMapOne2One.StateOutLogined);
                }
            }

        }
        else {
            if (mType == 2) {
                /*** U&I GROUP INVITE VOICE ********/
                _fsm = new VoiceGroupFSM(VoiceFlow.this);
            }
            else if (mType == 1) {
                /*** ADHOC INVITE VOICE ********/
                mapPaxState = new HashMap<>();
                if (isAccepting) {
                    _fsm = new VoiceAdhocFSM(VoiceFlow.this, VoiceAdhocFSM.VoiceMapAdhoc.StateInIdle);
                }
                else {
                    _fsm = new VoiceAdhocFSM(VoiceFlow.this);
                }
            }
            else if (mType == 0) {
                /*** 1&1 INVITE VOICE ********/
                mapPaxState = new HashMap<>();
                if (isAccepting) {
                    _fsm = new VoiceOne2OneFSM(VoiceFlow.this, VoiceOne2OneFSM.VoiceMapOne2One.StateInIdle);
                }
                else {
                    _fsm = new VoiceOne2OneFSM(VoiceFlow.this);
                }
            }
        }
        // Debug output on, so start() and actPrintTransition print state and transition names.
        _fsm.setDebugFlag(true);
        mHandler = new VoiceFlowHandler(Looper.getMainLooper());
    }
    /**
     * Entering the start state runs that state's entry actions before the start state name is
     * printed and before RzCacheService hears that the flow was created.
     */
    public void start() {
        _fsm.enterStartState();

        boolean debug = _fsm.getDebugFlag();
        if (debug) {
            if (_fsm instanceof VoiceGroupFSM) {
                _fsm.getDebugStream().println("START STATE     : " + ((VoiceGroupFSM) _fsm).getState().getName());
            } else if (_fsm instanceof VoiceAdhocFSM) {
                _fsm.getDebugStream().println("START STATE     : " + ((VoiceAdhocFSM) _fsm).getState().getName());
            } else if (_fsm instanceof VoiceOne2OneFSM) {
                _fsm.getDebugStream().println("START STATE     : " + ((VoiceOne2OneFSM) _fsm).getState().getName());
            }
        }

        RzCacheService.sendVoiceFlowCreated(mType, mUserId, mGroupId, mChannelId);
    }

    /**
     * Runs synchronously on the caller's thread, not through the handler. The one-slot array is an
     * out parameter the machine writes into; if nothing writes it, -1 is returned.
     */
    public int getVoiceState() {
        int[] outState = new int[] {-1};
        transGetVoiceState(outState);
        return outState[0];
    }

    public int getLocalMicState() {
        return mLocalMicState;
    }
    /**
     * Reports only real changes. For example, two audio-start presence updates in a row call
     * clearVoiceState once, when the state goes from -1 to 0.
     */
    public void setLocalMicState(int newState) {
        if (mLocalMicState != newState) {
            mLocalMicState = newState;
            RzCacheService.clearVoiceState(mType, mUserId, mGroupId, mChannelId, newState);
        }
    }


    /**
     * Posts rather than calls, so the caller returns at once and the transition runs later on the
     * main thread.
     */
    public void OnScreenON() {
        Message m = Message.obtain(mHandler, TRANS_ONSCREENON);
        m.sendToTarget();
    }

    public void OnScreenOFF() {
        Message m = Message.obtain(mHandler, TRANS_ONSCREENOFF);
        m.sendToTarget();
    }

    /**
     * The result code rides in arg1, which the handler reads back for the sign-in transition.
     */
    public void OnSDKSignIn(int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSIGNIN_RESULT);
        m.arg1 = ResultCode;
        m.sendToTarget();
    }

    public void transStopVoiceConference() {
        Message m = Message.obtain(mHandler, TRANS_STOPVOICECONFERENCE);
        m.sendToTarget();
    }
    public void transOnStartVoiceConferenceResult(int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSTARTVOICECONFERENCERESULT);
        m.arg1 = ResultCode;
        m.sendToTarget();
    }
    public void transOnStopVoiceConferenceResult(int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSTOPVOICECONFERENCERESULT);
        m.arg1 = ResultCode;
        m.sendToTarget();
    }
    public void transOnStopVoiceConferenceNotify(int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONSTOPVOICECONFERENCENOTIFY);
        m.arg1 = ResultCode;
        m.sendToTarget();
    }
    /**
     * USERID is the key the handler reads back; both sides must keep the same key.
     */
    public void transOnInviteVoiceResult(String userId, int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONINVITEVOICERESULT);
        m.arg1 = ResultCode;
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putString("USERID", userId);
        m.sendToTarget();
    }
    public void transOnInviteVoiceNotify(String userId, int ResultCode) {
        Message m = Message.obtain(mHandler, TRANS_ONINVITEVOICENOTIFY);
        m.arg1 = ResultCode;
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putString("USERID", userId);
        m.sendToTarget();
    }
    public void transOnGroupMemberLeft(String userId) {
        Message m = Message.obtain(mHandler, TRANS_ONGROUPMEMBERLEFT);
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putString("USERID", userId);
        m.sendToTarget();
    }
    /**
     * The list is stored in the message bundle under AUDIOSTARTLIST, next to the all-stopped flag,
     * for the handler to unpack.
     */
    public void transOnPresenceInfo(ArrayList<String > audioStartList, boolean allAudioStopped) {
        Message m = Message.obtain(mHandler, TRANS_ONPRESENCEINFO);
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putStringArrayList("AUDIOSTARTLIST", audioStartList);
        b.putBoolean("ALLAUDIOSTOPPED", allAudioStopped);
        m.sendToTarget();
    }
    public void transOnCreateAdhocGroupResult(String groupId, int result) {
        // Set here too, on the thread that hands on the group's member events next: they find the
        // flow by this id (VoiceMgrFlow.OnAdhocMember) before the handler has run.
        if (result == 0) mGroupId = groupId;
        Message m = Message.obtain(mHandler, TRANS_ONCREATEADHOCGROUPRESULT);
        m.arg1 = result;
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putString("GROUPID", groupId);
        m.sendToTarget();
    }
    public void transOnAdhocMember(String groupId, String userId) {
        Message m = Message.obtain(mHandler, TRANS_ONADHOCMEMBER);
        // get Bundle to add data object
        Bundle b = m.getData();
        b.putString("GROUPID", groupId);
        b.putString("USERID", userId);
        m.sendToTarget();
    }

    /**
     * The length guard keeps a zero-length array from reaching the machine, which writes slot 0.
     */
    private void transGetVoiceState(int[] outState) {
        if (outState.length > 0) {
            if (_fsm instanceof VoiceGroupFSM) {
                VoiceGroupFSM thisFSM = (VoiceGroupFSM) _fsm;
                thisFSM.transGetVoiceState(outState);
            } else if (_fsm instanceof VoiceAdhocFSM) {
                VoiceAdhocFSM thisFSM = (VoiceAdhocFSM) _fsm;
                thisFSM.transGetVoiceState(outState);
            } else if (_fsm instanceof VoiceOne2OneFSM) {
                VoiceOne2OneFSM thisFSM = (VoiceOne2OneFSM) _fsm;
                thisFSM.transGetVoiceState(outState);
            }
        }
    }

    /********************  ACTION ***********************/
    public void actInit() {}
    /**
     * Read from RzCacheService's cache manager; actCreateAdhocGroup calls this itself if the id is
     * still empty.
     */
    public void actGetMyself() {
        myself = RzCacheService.cacheManager.getUserId();
    }
    /**
     * Group flows start the conference on their channel; adhoc and one-to-one flows pass an empty
     * channel id. Any other type sends nothing.
     */
    public void actStartVoiceConference() {
        switch(mType) {
            case 0: {
                RzCacheService.sendStartVoiceConference(mGroupId, "");
                break;
            }
            case 1: {
                RzCacheService.sendStartVoiceConference(mGroupId, "");
                break;
            }
            case 2: {
                RzCacheService.sendStartVoiceConference(mGroupId, mChannelId);
                break;
            }
        }
    }
    /**
     * Uses the same channel rule as actStartVoiceConference.
     */
    public void actStopVoiceConference() {
        switch(mType) {
            case 0: {
                RzCacheService.sendStopVoiceConference(mGroupId, "");
                break;
            }
            case 1: {
                RzCacheService.sendStopVoiceConference(mGroupId, "");
                break;
            }
            case 2: {
                RzCacheService.sendStopVoiceConference(mGroupId, mChannelId);
                break;
            }
        }
    }
    /**
     * The name joins VOICE_, the local id and the current millisecond time. For example, id u1 at
     * time 42 gives VOICE_u142.
     */
    public void actCreateAdhocGroup() {
        if (TextUtils.isEmpty(myself)) {
            actGetMyself();
        }
        mAdhocGroupName = "VOICE_" + myself + System.currentTimeMillis();
        RzCacheService.sendCreateAdhocGroup(mAdhocGroupName);
    }

    /**
     * An empty group id means there is nothing to enter yet, so no request is sent.
     */
    public void actEnterGroup() {
        if (!mGroupId.isEmpty()) {
            RzCacheService.sendEnterGroup(mGroupId);
        }
    }

    public void actLeaveGroup() {
        RzCacheService.sendLeaveGroup(mGroupId);
    }

    public void actDestroyAdhocGroup() {}

    /**
     * The local mic state is updated before the presence is built. The presence carries this
     * flow's group and channel, presence status 1 and the given audio state.
     */
    public void actUpdatePresence(int audioState) {
        if (audioState == PRESENCE_AUDIO_START) {
            setLocalMicState(0);
        }
        else if (audioState == PRESENCE_AUDIO_STOP) {
            setLocalMicState(-1);
        }

        RzCommsAPI$UpdatePresence updatePresence = new RzCommsAPI$UpdatePresence();
        RzCommsType$Presence newPresence = new RzCommsType$Presence();
        newPresence.setGroupId(mGroupId);
        newPresence.setChannelId(mChannelId);
        newPresence.setStatus("");
        newPresence.setGame("");
        newPresence.setPresenceStatus(1);
        newPresence.setAudioState(audioState);
        updatePresence.setPresence(newPresence);
        RzCacheService.sendUpdatePresence(updatePresence);
    }

    /**
     * Runs only when a participant list was given. Each participant except the local user is added
     * to one adhoc invite (One2One 2, empty thread id) and marked PAX_INVITING, which seeds the
     * map the later tallies count.
     */
    public void actInviteVoice() {
        if (mParticipants != null) {
            /*** ADHOC INVITE VOICE ********/
            RzCommsAPI$InviteVoice inviteVoice = new RzCommsAPI$InviteVoice();
            inviteVoice.setGroupId(mGroupId);
            inviteVoice.setOne2One(2);
            inviteVoice.setThreadId("");

            for (int i = 0; i < mParticipants.size(); i++) {
                MicroType.ChatParticipant thisPax = mParticipants.get(i);
                String invitee = thisPax.getUserId();
                if (!myself.equalsIgnoreCase(invitee)) {
                    inviteVoice.addUserId(invitee);
                    mapPaxState.put(invitee, PAX_INVITING);
                }
            }
            RzCacheService.sendInviteVoice(inviteVoice);
        }
    }
    /**
     * Invites only mUserId, with One2One 1 and the local id as thread id. It does not touch
     * mapPaxState.
     */
    public void actInviteVoiceOne2One() {
        /*** ONE2ONE THREAD INVITE VOICE ********/
        RzCommsAPI$InviteVoice inviteVoice = new RzCommsAPI$InviteVoice();
        inviteVoice.setGroupId(mGroupId);
        inviteVoice.setOne2One(1);
        inviteVoice.setThreadId(myself);
        inviteVoice.addUserId(mUserId);
        RzCacheService.sendInviteVoice(inviteVoice);
    }

    /**
     * Marks the user not found, then posts none-found only when every entry is not found. For
     * example, with {a: not found, b: inviting} the count is 1 of 2 and nothing is posted; when b
     * is not found too, it is 2 of 2.
     */
    public void actInvitingNotFound(String userId) {
        if (mapPaxState != null) {
            mapPaxState.put(userId, PAX_INVITING_RESULT_ERROR_NOT_FOUND);

            int notFoundCount = 0;
            for (Iterator<Integer> itState = mapPaxState.values().iterator(); itState.hasNext(); ) {
                Integer thisState = itState.next();
                if (thisState == PAX_INVITING_RESULT_ERROR_NOT_FOUND) {
                    notFoundCount++;
                }
            }
            if (notFoundCount == mapPaxState.size()) {
                Message m = Message.obtain(mHandler, TRANS_ONINVITING_NONE_FOUND);
                m.sendToTarget();
            }
        }
    }
    /**
     * Records that the invite reached the user. The user is still counted as pending, so a later
     * cancel still includes them.
     */
    public void actInvitingSucceed(String userId) {
        if (mapPaxState != null) {
            mapPaxState.put(userId, PAX_INVITING_RESULT_SUCCEED);
        }
    }
    public void actReplyVoiceAccepted(String userId) {
        if (mapPaxState != null) {
            mapPaxState.put(userId, PAX_REMOTE_VOICE_ACCEPTED);
        }
    }
    /**
     * Not found, rejected and no response all count as not accepted. For example, {a: rejected, b:
     * no response, c: invite succeeded} gives 2 of 3, so nothing is posted until c also fails.
     */
    public void actReplyVoiceRejected(String userId) {
        if (mapPaxState != null) {
            mapPaxState.put(userId, PAX_REMOTE_VOICE_REJECTED);

            int notAcceptedCount = 0;
            for (Iterator<Integer> itState = mapPaxState.values().iterator(); itState.hasNext(); ) {
                Integer thisState = itState.next();
                if (thisState == PAX_INVITING_RESULT_ERROR_NOT_FOUND) {
                    notAcceptedCount++;
                    continue;
                }
                if (thisState == PAX_REMOTE_VOICE_REJECTED) {
                    notAcceptedCount++;
                    continue;
                }
                if (thisState == PAX_REMOTE_VOICE_NO_RESPONSE) {
                    notAcceptedCount++;
                    continue;
                }
            }
            if (notAcceptedCount == mapPaxState.size()) {
                Message m = Message.obtain(mHandler, TRANS_ONREPLYVOICENONEACCEPTED);
                m.sendToTarget();
            }
        }
    }
    /**
     * Uses the same tally as actReplyVoiceRejected, so either action can be the one that finds no
     * invitee left.
     */
    public void actReplyVoiceNoResponse(String userId) {
        if (mapPaxState != null) {
            mapPaxState.put(userId, PAX_REMOTE_VOICE_NO_RESPONSE);

            int notAcceptedCount = 0;
            for (Iterator<Integer> itState = mapPaxState.values().iterator(); itState.hasNext(); ) {
                Integer thisState = itState.next();
                if (thisState == PAX_INVITING_RESULT_ERROR_NOT_FOUND) {
                    notAcceptedCount++;
                    continue;
                }
                if (thisState == PAX_REMOTE_VOICE_REJECTED) {
                    notAcceptedCount++;
                    continue;
                }
                if (thisState == PAX_REMOTE_VOICE_NO_RESPONSE) {
                    notAcceptedCount++;
                    continue;
                }
            }
            if (notAcceptedCount == mapPaxState.size()) {
                Message m = Message.obtain(mHandler, TRANS_ONREPLYVOICENONEACCEPTED);
                m.sendToTarget();
            }
        }
    }

    /**
     * A null list or a null map leaves the states unchanged.
     */
    public void actPresenceAudioStarted(ArrayList<String > audioStartList) {
        if ((mapPaxState != null) && (audioStartList != null)) {
            for (int i = 0; i < audioStartList.size(); i++) {
                String userId = audioStartList.get(i);
                mapPaxState.put(userId, PAX_PRESENCE_VOICE_STARTED);
            }
        }
    }

    public void actReplyVoice(int reason) {
        RzCacheService.sendReplyVoice(mGroupId, mUserId, reason);
    }

    /**
     * Cancels only invitees still inviting or whose invite succeeded. For example, {a: inviting,
     * b: accepted, c: rejected} sends a cancel for a alone. With no such invitee no request is
     * sent, but cancel-done is still posted.
     */
    public void actCanelVoice() {
        RzCommsAPI$CancelVoice cancelVoice = new RzCommsAPI$CancelVoice();
        cancelVoice.setGroupId(mGroupId);
        int talkerCount=0;
        for (Iterator<Map.Entry<String, Integer>> itState = mapPaxState.entrySet().iterator(); itState.hasNext(); ) {
            Map.Entry<String, Integer> thisEntry = itState.next();
            String userId = thisEntry.getKey();
            int thisState = thisEntry.getValue();
            switch (thisState) {
                case PAX_INVITING:
                    cancelVoice.addUserId(userId);
                    break;
                case PAX_INVITING_RESULT_SUCCEED:
                    cancelVoice.addUserId(userId);
                    break;
                case PAX_REMOTE_VOICE_ACCEPTED:
                    talkerCount++;
                    break;
            }
        }
        if (cancelVoice.getUserIdCount() >= 1) {
            RzCacheService.sendCancelVoice(cancelVoice);
        }
        Message m = Message.obtain(mHandler, TRANS_ONCANCELVOICEDONE);
        m.sendToTarget();
    }

    /**
     * Stops any earlier player first so it is released before the field is replaced. The ring
     * loops until actStopLocalRing.
     */
    public void actStartLocalRing() {
        actStopLocalRing();
        mLocalPlayer = MediaPlayer.create(mContext, R.raw.wav_voicecall_out);
        mLocalPlayer.setLooping(true);
        mLocalPlayer.start();
    }
    /**
     * Nulling the field makes a second call a no-op, and lets actStartLocalRing call this freely.
     */
    public void actStopLocalRing() {
        if (mLocalPlayer != null) {
            mLocalPlayer.reset();
            mLocalPlayer.release();
            mLocalPlayer = null;
        }
    }

    /**
     * Reports the new call state under this flow's four-part key.
     */
    public void actChangeCallState(int newState) {
        RzCacheService.updateVoiceState(mType, mUserId, mGroupId, mChannelId, newState);
    }

    /**
     * Announces the stop and then removes the flow using the current key, including a group id
     * replaced by adhoc creation.
     */
    public void actRemoveVoiceConference() {
        RzCacheService.sendVoiceStopped(mType, mUserId, mGroupId, mChannelId);
        mMgrFlow.removeVoiceFlow(mType, mUserId, mGroupId, mChannelId);
    }

    /***************** DEBUG **************/
    public void actPrintTransition() {
        // Prints the name of the transition being taken, labelled with the machine's map, only
        // while the debug flag is set.
        boolean debug = _fsm.getDebugFlag();
        if (debug) {
            if (_fsm instanceof VoiceGroupFSM) {
                _fsm.getDebugStream().println("TRANSITION      : VoiceMapGroup -> " + _fsm.getTransition());
            } else if (_fsm instanceof VoiceAdhocFSM) {
                _fsm.getDebugStream().println("TRANSITION      : VoiceMapAdhoc -> " + _fsm.getTransition());
            } else if (_fsm instanceof VoiceOne2OneFSM) {
                _fsm.getDebugStream().println("TRANSITION      : VoiceMapOne2One -> " + _fsm.getTransition());
            }
        }
    }

}
