/*
 * Manages a set of voice conference sessions: it keeps a list of per-conference VoiceFlow objects
 * and a manager state machine (VoiceMgrFSM) built around this object. Start and accept requests go
 * through the FSM, while the act* methods create a new flow, first stopping every existing one,
 * and then add and start it. Results and notifications are routed to one flow, found by group id,
 * channel id, user id or ad hoc group name. Sign-in, sign-out, screen on/off and flow removal are
 * queued to a Handler on the main looper, which takes this object's lock and passes them to the
 * FSM and the flows. Every method except the constructor is synchronized on this instance, and the
 * cache service is signalled when the list becomes empty.
 */
package com.tallavik.comms.flow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;
import java.util.List;

public class VoiceMgrFlow {

    public static final String TAG = VoiceMgrFlow.class.getSimpleName();
    private Context mContext;
    /**
     * State machine created with this object; its debug flag, switched on in the constructor,
     * controls all the logging in this class.
     */
    private VoiceMgrFSM _fsm;
    /**
     * Live flows in creation order; every lookup scans it front to back and returns the first
     * match.
     */
    ArrayList<VoiceFlow> ml_voice_flow;
    /**
     * Bound to the main looper, so queued events are handled on the main thread no matter which
     * thread posted them.
     */
    private VoiceMgrFlowHandler mHandler;

    public VoiceMgrFlow(Context context) {
        mContext = context;
        _fsm = new VoiceMgrFSM(this);
        _fsm.setDebugFlag(true);

        mHandler = new VoiceMgrFlowHandler(Looper.getMainLooper());

        ml_voice_flow = new ArrayList<VoiceFlow>();
    }

    /**
     * Puts the FSM into its start state, which the trans* calls made by the other methods then
     * move on from.
     */
    public synchronized void start() {
        _fsm.enterStartState();

        if (_fsm.getDebugFlag())
            _fsm.getDebugStream().println("START STATE     : " + _fsm.getState().getName());
    }

    /**
     * Does not create a flow itself; the FSM transition decides, and a flow is only added through
     * an act* method when no flow matches the key.
     */
    public synchronized void StartVoiceConference(int _type, String _userid, String _groupid,
                                                  String _channelid) {
        _fsm.transStartVoiceConference(_type, _userid, _groupid, _channelid);
    }

    public synchronized void StartVoiceConference(int _type, String _userid, String _groupid,
                                                  String _channelid, List<MicroType.ChatParticipant> channlePart) {
        _fsm.transStartVoiceConference(_type, _userid, _groupid, _channelid, channlePart);
    }

    /**
     * A value of 1 for _one2one means a one-to-one call keyed by user id; any other value is
     * treated as a group call keyed by group id (see actAcceptVoice).
     */
    public synchronized void IncomingVoiceConference(String _groupid, String _userid, int _one2one) {
        _fsm.transAcceptVoice(_groupid, _userid, _one2one);
    }

    /**
     * An unknown key is ignored silently. The flow stays in the list until removeVoiceFlow is
     * called for it.
     */
    public synchronized void StopVoiceConference(int _type, String _userid, String _groupid,
                                                 String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow != null)
            thisFlow.transStopVoiceConference();
    }

    /**
     * Result callbacks match on group id and channel id only, not type, so the first flow in the
     * list with that pair receives the result.
     */
    public synchronized void OnStartVoiceConferenceResult(String _groupid, String _channelid, int _result) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid, _channelid);
        if (thisFlow != null)
            thisFlow.transOnStartVoiceConferenceResult(_result);
    }

    public synchronized void OnStopVoiceConferenceResult(String _groupid, String _channelid,
                                                         int _result) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid, _channelid);
        if (thisFlow != null)
            thisFlow.transOnStopVoiceConferenceResult(_result);
    }

    public synchronized void OnStopVoiceConferenceNotify(String _groupid, String _channelid,
                                                         int _result) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid, _channelid);
        if (thisFlow != null)
            thisFlow.transOnStopVoiceConferenceNotify(_result);
    }

    /**
     * Invite, member and presence events match on group id alone; with several flows for one
     * group, the earliest one gets the event.
     */
    public synchronized void OnInviteVoiceResult(String _groupid, String _userid, int _result) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid);
        if (thisFlow != null)
            thisFlow.transOnInviteVoiceResult(_userid, _result);
    }

    public synchronized void OnInviteVoiceNotify(String _groupid, String _userid, int _result) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid);
        if (thisFlow != null)
            thisFlow.transOnInviteVoiceNotify(_userid, _result);
    }

    public synchronized void OnGroupMemberLeft(String _groupid, String _userid) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid);
        if (thisFlow != null)
            thisFlow.transOnGroupMemberLeft(_userid);
    }

    public synchronized void OnPresenceInfo(String _groupid, ArrayList<String> _channel_list,
                                            boolean _without_channels) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid);
        if (thisFlow != null)
            thisFlow.transOnPresenceInfo(_channel_list, _without_channels);
    }

    /**
     * The flow is found by its ad hoc group name, case-insensitively, and the group id carried by
     * the result is handed to it.
     */
    public synchronized void OnCreateAdhocGroupResult(String _groupname, String _groupid, int _result) {
        VoiceFlow thisFlow = getVoiceFlowByGroupName(_groupname);
        if (thisFlow != null)
            thisFlow.transOnCreateAdhocGroupResult(_groupid, _result);
    }

    public synchronized void OnAdhocMember(String _groupid, String _userid) {
        VoiceFlow thisFlow = getVoiceFlow(_groupid);
        if (thisFlow != null)
            thisFlow.transOnAdhocMember(_groupid, _userid);
    }

    /**
     * Returns -1 when no flow matches, so callers can tell a missing flow apart from a real state.
     */
    public synchronized int GetVoiceState(int _type, String _userid, String _groupid, String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow != null)
            return thisFlow.getVoiceState();
        else
            return -1;
    }

    public synchronized int getLocalMicState(int _type, String _userid, String _groupid,
                                             String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow == null)
            return -1;
        return thisFlow.getLocalMicState();
    }

    public synchronized void setLocalMicState(int _type, String _userid, String _groupid,
                                              String _channelid, int _localmicstate) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);

        if (thisFlow != null)
            thisFlow.setLocalMicState(_localmicstate);
    }

    /**
     * Uses the type 0 lookup, which compares only the user id; the empty group and channel
     * arguments are never read. Returns null when no one-to-one flow exists for that user.
     */
    public synchronized String GetVoiceGroupId(String _userid) {
        VoiceFlow thisFlow = getVoiceFlow(0, _userid, "", "");
        if (thisFlow != null)
            return thisFlow.mGroupId;
        else
            return null;
    }

    public synchronized boolean isGroupIdInVoiceFlow(String _groupid) {
        VoiceFlow theFlow = getVoiceFlow(_groupid);
        if (theFlow != null)
            return true;
        else
            return false;
    }

    /**
     * Removal is queued instead of done here. Because the handler takes this object's lock, the
     * list is never changed in the middle of a synchronized loop such as stopAllVoiceFlows; the
     * change happens later, on the main thread.
     */
    public synchronized void removeVoiceFlow(int _type, String _userid, String _groupid,
                                             String _channelid) {
        Message msg = Message.obtain(mHandler, TRANS_REMOVE_VOICE_FLOW);
        Bundle m_bundle = msg.getData();
        m_bundle.putInt("TYPE", _type);
        m_bundle.putString("USERID", _userid);
        m_bundle.putString("GROUPID", _groupid);
        m_bundle.putString("CHANNELID", _channelid);
        msg.sendToTarget();
    }

    /**
     * Removes the first flow matching the key, if any. The empty-list signal is sent whenever the
     * list is empty afterwards, even if nothing matched.
     */
    private synchronized void __removeVoiceFlow(int _type, String _userid, String _groupid,
                                                String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow != null) {
            ml_voice_flow.remove(thisFlow);
        }
        actShowFlowCount();

        if (ml_voice_flow.size() == 0) {
            // signal to CacheService that no voice flow is left
            RzCacheService.sendVoiceFlowEmpty();
        }
    }

    /**
     * The result code travels in arg1 and is read back in the handler.
     */
    public synchronized void OnSDKSignIn(int _result) {
        Message msg = Message.obtain(mHandler, TRANS_ONSIGNIN_RESULT);
        msg.arg1 = _result;
        msg.sendToTarget();
    }

    public synchronized void OnSDKSignOut(int _result) {
        Message msg = Message.obtain(mHandler, TRANS_ONSIGNOUT_RESULT);
        msg.arg1 = _result;
        msg.sendToTarget();
    }

    /**
     * Screen events carry no data; the handler forwards them to the FSM and then to each flow.
     */
    public synchronized void OnScreenON() {
        Message msg = Message.obtain(mHandler, TRANS_ONSCREENON);
        msg.sendToTarget();
    }

    public synchronized void OnScreenOFF() {
        Message msg = Message.obtain(mHandler, TRANS_ONSCREENOFF);
        msg.sendToTarget();
    }

    /**
     * A null or empty name returns null without scanning. The comparison ignores case.
     */
    public synchronized VoiceFlow getVoiceFlowByGroupName(String _groupname) {
        if (!TextUtils.isEmpty(_groupname)) {
            for (int i = 0; i < ml_voice_flow.size(); i++) {
                VoiceFlow thisFlow = ml_voice_flow.get(i);
                if (_groupname.equalsIgnoreCase(thisFlow.mAdhocGroupName))
                    return thisFlow;
            }
        }
        return null;
    }

    /**
     * Group ids are compared ignoring case, so "G7" finds a flow whose mGroupId is "g7".
     */
    public synchronized VoiceFlow getVoiceFlow(String _groupid) {
        if (!TextUtils.isEmpty(_groupid)) {
            for (int i = 0; i < ml_voice_flow.size(); i++) {
                VoiceFlow thisFlow = ml_voice_flow.get(i);
                if (_groupid.equalsIgnoreCase(thisFlow.mGroupId))
                    return thisFlow;
            }
        }
        return null;
    }

    /**
     * Needs a non-empty group id. Both ids must match, ignoring case.
     */
    public synchronized VoiceFlow getVoiceFlow(String _groupid, String _channelid) {
        if (!TextUtils.isEmpty(_groupid)) {
            for (int i = 0; i < ml_voice_flow.size(); i++) {
                VoiceFlow thisFlow = ml_voice_flow.get(i);
                if (_groupid.equalsIgnoreCase(thisFlow.mGroupId)
                        && _channelid.equalsIgnoreCase(thisFlow.mChannelId))
                    return thisFlow;
            }
        }
        return null;
    }

    /**
     * The key fields depend on the type: 0 compares user id, 1 compares group id, 2 compares group
     * and channel id, and any other type never matches. Example: (1, "u", "G7", "") matches a type
     * 1 flow with mGroupId "g7" whatever its user id.
     */
    public synchronized VoiceFlow getVoiceFlow(int _type, String _userid, String _groupid,
                                               String _channelid) {
        VoiceFlow thisFlow;
        for (int i = 0; i < ml_voice_flow.size(); i++) {
            thisFlow = ml_voice_flow.get(i);
            if (_type == thisFlow.mType) {
                // 0: one to one, 1: group, 2: group channel
                if (_type == 0) {
                    if (_userid.equalsIgnoreCase(thisFlow.mUserId))
                        return thisFlow;
                } else if (_type == 1) {
                    if (_groupid.equalsIgnoreCase(thisFlow.mGroupId))
                        return thisFlow;
                } else if (_type == 2) {
                    if (_groupid.equalsIgnoreCase(thisFlow.mGroupId)
                            && _channelid.equalsIgnoreCase(thisFlow.mChannelId))
                        return thisFlow;
                }
            }
        }
        return null;
    }

    /**
     * Only asks each flow to stop; no flow is removed from the list here.
     */
    public synchronized void stopAllVoiceFlows() {
        VoiceFlow thisFlow;
        for (int i = 0; i < ml_voice_flow.size(); i++) {
            thisFlow = ml_voice_flow.get(i);
            thisFlow.transStopVoiceConference();
        }
    }

    public synchronized void actInit() {

    }

    /**
     * Logs the current list size when the FSM debug flag is on.
     */
    public synchronized void actShowFlowCount() {

        if (_fsm.getDebugFlag())
            _fsm.getDebugStream()
                    .println("removeVoiceFlow : VoiceMapMgr -> flow count " + ml_voice_flow.size());
    }

    /**
     * Does nothing if a flow with this key already exists. Otherwise every other flow is told to
     * stop, so at most one new conference is started at a time, and the new flow is added before
     * start() so lookups during its start can find it.
     */
    public synchronized void actStartVoiceConference(int _type, String _userid, String _groupid,
                                                     String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow == null) {

            stopAllVoiceFlows();

            // No participant list; both trailing flags are false, unlike the Logined variants
            // (first flag true) and the accept variants (second flag true).
            VoiceFlow newFlow = new VoiceFlow(mContext, this, _type, _userid, _groupid, _channelid, null, false, false);

            ml_voice_flow.add(newFlow);

            newFlow.start();
        }
    }

    /**
     * Same as the method above, but passes the given participant list to the new flow.
     */
    public synchronized void actStartVoiceConference(int _type, String _userid, String _groupid,
                                                     String _channelid, List<MicroType.ChatParticipant> channelPart) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow == null) {

            stopAllVoiceFlows();

            VoiceFlow newFlow = new VoiceFlow(mContext, this, _type, _userid, _groupid, _channelid, channelPart, false, false);

            ml_voice_flow.add(newFlow);

            newFlow.start();
        }
    }

    /**
     * For one-to-one the flow is keyed as type 0 by user id, and the group id is still stored on
     * it. For anything else it is a type 1 flow keyed by group id. The channel is empty in both
     * cases, and the second flag is true.
     */
    public synchronized void actAcceptVoice(String _groupid, String _userid, int _one2one) {
        if (_one2one == 1) {
            VoiceFlow thisFlow = getVoiceFlow(0, _userid, "", "");
            if (thisFlow == null) {

                stopAllVoiceFlows();

                VoiceFlow newFlow = new VoiceFlow(mContext, this, 0, _userid, _groupid, "", null, false, true);
                ml_voice_flow.add(newFlow);

                newFlow.start();
            }
        } else {
            VoiceFlow thisFlow = getVoiceFlow(1, _userid, _groupid, "");
            if (thisFlow == null) {
                stopAllVoiceFlows();

                VoiceFlow newFlow = new VoiceFlow(mContext, this, 1, _userid, _groupid, "", null, false, true);
                ml_voice_flow.add(newFlow);

                newFlow.start();
            }
        }
    }

    /**
     * Same start path as actStartVoiceConference, but the first flag is true.
     */
    public synchronized void actStartVoiceConferenceLogined(int _type, String _userid,
                                                            String _groupid, String _channelid) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow == null) {
            stopAllVoiceFlows();
            VoiceFlow newFlow = new VoiceFlow(mContext, this, _type, _userid, _groupid, _channelid, null, true, false);

            ml_voice_flow.add(newFlow);
            newFlow.start();
        }
    }

    /**
     * Participant-list form of the method above, with the first flag true.
     */
    public synchronized void actStartVoiceConferenceLogined(int _type, String _userid, String _groupid,
                                                            String _channelid, List<MicroType.ChatParticipant> channelPart) {
        VoiceFlow thisFlow = getVoiceFlow(_type, _userid, _groupid, _channelid);
        if (thisFlow == null) {
            stopAllVoiceFlows();
            VoiceFlow newFlow = new VoiceFlow(mContext, this, _type, _userid, _groupid, _channelid, channelPart, true, false);

            ml_voice_flow.add(newFlow);
            newFlow.start();
        }
    }

    /**
     * Same branching as actAcceptVoice, with both flags set to true.
     */
    public synchronized void actAcceptVoiceLogined(String _groupid, String _userid, int _one2one) {
        if (_one2one == 1) {
            VoiceFlow thisFlow = getVoiceFlow(0, _userid, "", "");
            if (thisFlow == null) {
                stopAllVoiceFlows();
                VoiceFlow newFlow = new VoiceFlow(mContext, this, 0, _userid, _groupid, "", null, true, true);
                ml_voice_flow.add(newFlow);
                newFlow.start();
            }
        } else {
            VoiceFlow thisFlow = getVoiceFlow(1, _userid, _groupid, "");
            if (thisFlow == null) {
                stopAllVoiceFlows();
                VoiceFlow newFlow = new VoiceFlow(mContext, this, 1, _userid, _groupid, "", null, true, true);
                ml_voice_flow.add(newFlow);
                newFlow.start();
            }
        }
    }

    /**
     * Logs the FSM's current transition when debugging is on.
     */
    public synchronized void actPrintTransition() {

        if (_fsm.getDebugFlag())
            _fsm.getDebugStream().println("TRANSITION      : VoiceMapMgr -> " + _fsm.getTransition());
    }

    /**
     * Message codes for VoiceMgrFlowHandler; each value selects one case in handleMessage.
     */
    private static final int TRANS_ONSIGNIN_RESULT = 1; // sdk in
    private static final int TRANS_ONSIGNOUT_RESULT = 2; // sdk_out
    private static final int TRANS_ONSCREENON = 3;
    private static final int TRANS_ONSCREENOFF = 4;
    private static final int TRANS_REMOVE_VOICE_FLOW = 5; // delete voice flow

    /**
     * Runs queued events on the looper given at construction, which the constructor sets to the
     * main looper.
     */
    private class VoiceMgrFlowHandler extends Handler {

        public VoiceMgrFlowHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // handleMessage runs on the main thread and takes this object's lock around the
            // dispatch below.
            super.handleMessage(msg);
            VoiceFlow thisFlow;
            int result;
            // The same lock as the synchronized methods, so queued events never interleave with
            // direct calls.
            synchronized (VoiceMgrFlow.this) {
            switch (msg.what) {
                case TRANS_ONSIGNIN_RESULT:
                    result = msg.arg1;

                    // The FSM sees the result first, then every flow gets the same code in list
                    // order.
                    _fsm.transOnSignInResult(result);
                    for (int i = 0; i < ml_voice_flow.size(); i++) {
                        thisFlow = ml_voice_flow.get(i);
                        thisFlow.OnSDKSignIn(result);
                    }
                    break;
                case TRANS_ONSIGNOUT_RESULT:
                    result = msg.arg1;
                    // Sign-out reaches only the FSM; the flows are not told here.
                    _fsm.transOnSignOutResult(result);
                    break;
                case TRANS_ONSCREENON:
                    // Screen-on goes to the FSM and then to each flow, in list order.
                    _fsm.transOnScreenON();
                    for (int i = 0; i < ml_voice_flow.size(); i++) {
                        thisFlow = ml_voice_flow.get(i);
                        thisFlow.OnScreenON();
                    }
                    break;
                case TRANS_ONSCREENOFF:
                    // Screen-off follows the same order as screen-on.
                    _fsm.transOnScreenOFF();
                    for (int i = 0; i < ml_voice_flow.size(); i++) {
                        thisFlow = ml_voice_flow.get(i);
                        thisFlow.OnScreenOFF();
                    }
                    break;
                case TRANS_REMOVE_VOICE_FLOW:
                    // The block scopes the unpacked fields; control then falls into the default
                    // branch, which only breaks.
                    if (true) {
                        Bundle remove_data = msg.getData();
                        // The keys must match the ones written in removeVoiceFlow; a missing key
                        // would give 0 for the type and null for the strings.
                        int _type = remove_data.getInt("TYPE");
                        String _userid = remove_data.getString("USERID");
                        String _groupid = remove_data.getString("GROUPID");
                        String _channelid = remove_data.getString("CHANNELID");
                        __removeVoiceFlow(_type, _userid, _groupid, _channelid);
                    }
                default:
                    break;
            }
            }

        }

    }

}
