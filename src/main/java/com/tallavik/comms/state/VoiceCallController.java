/*
 * Runs one voice flow and is the bridge between callers, the state machine and RzCacheService. The
 * constructor picks the context class from type: 2 gives VoiceGroupContext, 1 gives
 * VoiceAdhocContext and 0 gives VoiceFlowTransition. It picks the starting state from isStop and
 * isReplyNotify. Callers report events through the send, set and notify methods, which post
 * numbered Messages to a VoiceCallHandler on the main looper, so the state machine sees them on
 * the main thread in posting order. The mark methods instead update userStates directly and post
 * an aggregate event once every tracked user reaches certain codes. The states call back into
 * action methods such as joinGroupCall, notifyVoiceState and logTransition, which send commands
 * through RzCacheService.
 */
package com.tallavik.comms.state;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.statemachine.Transition;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VoiceCallController
{
    /**
     * Holds one of the three context types chosen in the constructor; every dispatch here and in
     * VoiceCallHandler tests which one it is with instanceof.
     */
    Transition state;
    Context context;
    public int type;
    public String peerId, groupId, channelId;
    private VoiceMapManager listener;
    private VoiceCallHandler handler;

    // user id -> invite state code
    private HashMap userStates;
    /**
     * Starts at -1, and updatePresence maps presence 1 back to -1 and presence 2 to 0.
     * updateAudioState stores and reports a value only when it differs from this one.
     */
    private int audioState = -1;

    /**
     * inviteGroupMembers reads each entry as a StringPair whose key is a user id.
     */
    public List members;
    /**
     * Empty until loadSelfId runs; startVoiceChannel loads it lazily, but inviteOneToOne and
     * inviteGroupMembers use whatever value it holds.
     */
    private String selfId = "";
    /**
     * Set by startVoiceChannel and then sent as the name of the ad hoc group to create.
     */
    public String voiceChannelId = "";

    /**
     * Non-null only between playOutgoingTone and stopTone.
     */
    private MediaPlayer tonePlayer;

    public static final String TAG = VoiceCallController.class.getSimpleName();

    public VoiceCallController(Context context, VoiceMapManager listener, int type, String peerId, String groupId, String channelId, List members, boolean isStop,
                               boolean isReplyNotify)
    {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.peerId = peerId;
        this.groupId = groupId;
        this.channelId = channelId;
        this.members = members;

        // isStop selects the logged-in starting states; otherwise the flow starts idle, or in the
        // incoming idle state when isReplyNotify is set. type must be 0, 1 or 2, because no branch
        // assigns state for any other value and state.init() below dereferences it.
        if (isStop)
        {
            // userStates is created only for types 1 and 0. For type 2 it stays null, so the mark
            // methods do nothing for group flows.
            if (type == 2)
            {
                state = new VoiceGroupContext(this, VoiceGroupStates.loggedInState);
            }
            else if (type == 1)
            {
                userStates = new HashMap();
                if (isReplyNotify)
                {
                    state = new VoiceAdhocContext(this, VoiceAdhocStates.IN_LOGINED);
                }
                else
                {
                    state = new VoiceAdhocContext(this, VoiceAdhocStates.OUT_LOGINED);
                }
            }
            else if (type == 0)
            {
                userStates = new HashMap();
                if (isReplyNotify)
                {
                    state = new VoiceFlowTransition(this, VoiceStates.IN_LOGINED);
                }
                else
                {
                    state = new VoiceFlowTransition(this, VoiceStates.OUT_LOGINED);
                }
            }
        }
        else
        {
            if (type == 2)
            {
                state = new VoiceGroupContext(this);
            }
            else if (type == 1)
            {
                userStates = new HashMap();
                if (isReplyNotify)
                {
                    state = new VoiceAdhocContext(this, VoiceAdhocStates.IN_IDLE);
                }
                else
                {
                    state = new VoiceAdhocContext(this);
                }
            }
            else if (type == 0)
            {
                userStates = new HashMap();
                if (isReplyNotify)
                {
                    state = new VoiceFlowTransition(this, VoiceStates.IN_IDLE);
                }
                else
                {
                    state = new VoiceFlowTransition(this);
                }
            }
        }

        state.init();

        // Binding the handler to the main looper makes every posted event run on the main thread,
        // whatever thread called the send method.
        handler = new VoiceCallHandler(this, Looper.getMainLooper());
    }

    public static void hookStart()
    {
    }

    public static void hookStop()
    {
    }

    public final void start()
    {
        // begin runs the starting state's onStart. For a group flow in the idle state that reports
        // voice state 1; in the logged-in state it joins the call and reports 2.
        state.begin();
        if (state.isLoggingEnabled())
        {
            if (state instanceof VoiceGroupContext)
            {
                state.getLogStream().println("START STATE     : " + ((VoiceGroupContext) state).getState().getName());
            }
            else if (state instanceof VoiceAdhocContext)
            {
                state.getLogStream().println("START STATE     : " + ((VoiceAdhocContext) state).getState().getName());
            }
            else if (state instanceof VoiceFlowTransition)
            {
                state.getLogStream().println("START STATE     : " + ((VoiceFlowTransition) state).getState().getName());
            }
        }
        // Sent after begin, so anything the starting state's onStart sends goes out before the
        // flow-created report.
        RzCacheService.sendVoiceFlowCreated(type, peerId, groupId, channelId);
    }

    public final void updateAudioState(int state)
    {
        // A repeated value is not reported again. For example, going from -1 to 0 reports once,
        // and a second call with 0 does nothing.
        if (audioState != state)
        {
            audioState = state;
            RzCacheService.clearVoiceState(type, peerId, groupId, channelId, audioState);
        }
    }

    public final void notifyPeerChange(String peerId)
    {
        // Code 13 is acted on only by a type 0 VoiceFlowTransition, and only when the id equals
        // peerId ignoring case.
        Message msg = Message.obtain(handler, 13);
        msg.getData().putString("USERID", peerId);
        msg.sendToTarget();
    }

    public final void setUserState(String userId, int state)
    {
        Message msg = Message.obtain(handler, 8);
        msg.arg1 = state;
        msg.getData().putString("USERID", userId);
        msg.sendToTarget();
    }

    public final void notifyGroupUserEvent(String gId, String userId)
    {
        Message msg = Message.obtain(handler, 15);
        Bundle bun = msg.getData();
        bun.putString("GROUPID", gId);
        bun.putString("USERID", userId);
        msg.sendToTarget();
    }

    public final void markUsersPending(ArrayList userList)
    {
        // Does nothing if either the map or the list is null. Each listed user is set to code 30,
        // overwriting any earlier code for that user.
        if (userStates != null && userList != null)
        {
            String userId;
            for (int i = 0; i < userList.size(); i++)
            {
                userId = (String) userList.get(i);
                userStates.put(userId, 30);
            }
        }
    }

    public final void sendAudioStartList(ArrayList userList, boolean bAllStopped)
    {
        Message msg = Message.obtain(handler, 16);
        Bundle bun = msg.getData();
        bun.putStringArrayList("AUDIOSTARTLIST", userList);
        bun.putBoolean("ALLAUDIOSTOPPED", bAllStopped);
        msg.sendToTarget();
    }

    public final int getVoiceState()
    {
        // The array is an out-parameter that the current state's handler fills in. If nothing
        // writes to it, -1 is returned. Group idle writes 1 and group logged-in writes 2.
        int[] voiceState = {-1};
        if (voiceState.length > 0)
        {
            if (state instanceof VoiceGroupContext)
            {
                ((VoiceGroupContext) state).getVoiceStateResult(voiceState);
            }
            else if (state instanceof VoiceAdhocContext)
            {
                ((VoiceAdhocContext) state).getVoiceStateResult(voiceState);
            }
            else if (state instanceof VoiceFlowTransition)
            {
                ((VoiceFlowTransition) state).getVoiceState(voiceState);
            }
        }
        return voiceState[0];
    }

    public final void sendSignInResult(int result)
    {
        Message msg = Message.obtain(handler, 3);
        msg.arg1 = result;
        msg.sendToTarget();
    }

    public final void markUserStopped(String userId)
    {
        if (userStates == null)
        {
            return;
        }
        // The user is marked 11 before counting, so the map is never empty here. Code 10 is posted
        // only when every tracked user is 11. Example: with A=11 and B=21 the count is 1 of 2 and
        // nothing is posted; once B also stops it is 2 of 2 and code 10 is posted.
        userStates.put(userId, 11);
        int count = 0;
        Iterator iter = userStates.values().iterator();
        Integer state;
        while (iter.hasNext())
        {
            state = (Integer) iter.next();
            if (state.intValue() == 11)
            {
                count++;
            }
        }

        if (count == userStates.size())
        {
            handler.obtainMessage(10).sendToTarget();
        }
    }

    public final void sendUserState(String userId, int state)
    {
        Message msg = Message.obtain(handler, 9);
        msg.arg1 = state;
        Bundle bun = msg.getData();
        bun.putString("USERID", userId);
        msg.sendToTarget();
    }

    public final int getAudioState()
    {
        return audioState;
    }

    public final void sendStartResult(int result)
    {
        Message msg = Message.obtain(handler, 5);
        msg.arg1 = result;
        msg.sendToTarget();
    }

    public final void markUserLeft(String userId)
    {
        if (userStates != null)
        {
            // Code 12 is one of the two codes that cancelVoice collects for the cancel command.
            userStates.put(userId, 12);
        }
    }

    public final void sendGroupChange(String groupId, int result)
    {
        Message msg = Message.obtain(handler, 14);
        msg.arg1 = result;
        Bundle b = msg.getData();
        b.putString("GROUPID", groupId);
        msg.sendToTarget();
    }

    public final void sendScreenOn()
    {
        handler.obtainMessage(1).sendToTarget();
    }

    public final void sendStopResult(int result)
    {
        Message msg = Message.obtain(handler, 6);
        msg.arg1 = result;
        msg.sendToTarget();
    }

    public final void markUserBusy(String userId)
    {
        if (userStates != null)
        {
            // Code 20 is not counted as settled by markUserReady or markUserTalking, so a busy
            // user keeps code 11 from being posted.
            userStates.put(userId, 20);
        }
    }

    public final void sendScreenOff()
    {
        handler.obtainMessage(2).sendToTarget();
    }

    public final void sendStopNotify(int result)
    {
        Message msg = Message.obtain(handler, 7);
        msg.arg1 = result;
        msg.sendToTarget();
    }

    public final void markUserReady(String userId)
    {
        if (userStates != null)
        {
            userStates.put(userId, 21);
            // Codes 11, 21 and 22 all count as settled, and code 11 is posted once the count
            // equals the map size. Example: with A=21 and B=10 the count is 1 of 2, and nothing is
            // posted. The check runs on every call, so later calls while all users stay settled
            // post code 11 again.
            int count = 0;
            Iterator iter = userStates.values().iterator();
            Integer state;
            while (iter.hasNext())
            {
                state = (Integer) iter.next();
                if (state.intValue() == 11)
                {
                    count++;
                }
                else if (state.intValue() == 21)
                {
                    count++;
                }
                else if (state.intValue() == 22)
                {
                    count++;
                }
            }

            if (count == userStates.size())
            {
                handler.obtainMessage(11).sendToTarget();
            }
        }
    }

    public final void sendStopRequest()
    {
        handler.obtainMessage(4).sendToTarget();
    }

    public final void markUserTalking(String userId)
    {
        if (userStates != null)
        {
            userStates.put(userId, 22);
            // The same settled count as markUserReady, with this user's code set to 22 first.
            int count = 0;
            Iterator iter = userStates.values().iterator();
            Integer state;
            while (iter.hasNext())
            {
                state = (Integer) iter.next();
                if (state.intValue() == 11)
                {
                    count++;
                }
                else if (state.intValue() == 21)
                {
                    count++;
                }
                else if (state.intValue() == 22)
                {
                    count++;
                }
            }

            if (count == userStates.size())
            {
                handler.obtainMessage(11).sendToTarget();
            }
        }
    }

    public final void updatePresence(int state)
    {
        // Only presence values 2 and 1 change the stored audio state, to 0 and -1. Any other value
        // leaves it as it is, but the raw value is still sent as the audio state below.
        if (state == 2)
        {
            updateAudioState(0);
        }
        else if (state == 1)
        {
            updateAudioState(-1);
        }

        RzCommsAPI.UpdatePresence cmd = new RzCommsAPI.UpdatePresence();
        RzCommsType.Presence pres = new RzCommsType.Presence();
        pres.setGroupId(groupId);
        pres.setChannelId(channelId);
        pres.setStatus("");
        pres.setGame("");
        pres.setPresenceStatus(1);
        pres.setAudioState(state);
        cmd.setPresence(pres);
        RzCacheService.sendUpdatePresence(cmd);
    }

    public final void notifyVoiceState(int state)
    {
        RzCacheService.updateVoiceState(type, peerId, groupId, channelId, state);
    }

    public final void loadSelfId()
    {
        selfId = RzCacheService.session.getSelfId();
    }

    public final void joinGroupCall()
    {
        switch (type)
        {
            // Only a group flow passes its channelId. Types 0 and 1 pass an empty channel, and any
            // other type sends nothing.
            case 2:
                RzCacheService.sendStartVoiceConference(groupId, channelId);
                break;
            case 0:
            case 1:
                RzCacheService.sendStartVoiceConference(groupId, "");
                break;
            default:
                break;
        }
    }

    public final void leaveGroupCall()
    {
        switch (type)
        {
            case 2:
                RzCacheService.sendStopVoiceConference(groupId, channelId);
                break;
            case 0:
            case 1:
                RzCacheService.sendStopVoiceConference(groupId, "");
                break;
            default:
                break;
        }
    }

    public final void startVoiceChannel()
    {
        if (TextUtils.isEmpty(selfId))
        {
            loadSelfId();
        }

        // selfId and the time are joined with no separator. For example, selfId "u7" at time 1000
        // gives "VOICE_u71000".
        StringBuilder bld = new StringBuilder("VOICE")
                .append("_")
                .append(selfId)
                .append(System.currentTimeMillis());
        voiceChannelId = bld.toString();

        RzCacheService.sendCreateAdhocGroup(voiceChannelId);
    }

    public final void deleteGroup()
    {
        // Nothing is sent when groupId is empty.
        if (!groupId.isEmpty())
            RzCacheService.sendEnterGroup(groupId);
    }

    public final void requestGroupInfo()
    {
        RzCacheService.sendLeaveGroup(groupId);
    }

    public final void inviteGroupMembers()
    {
        if (members != null)
        {
            RzCommsAPI.InviteVoice cmd = new RzCommsAPI.InviteVoice();
            cmd.setGroupId(groupId);
            cmd.setOne2One(2);
            cmd.setThreadId("");
            StringPair pair;
            String userId;
            for (int i = 0; i < members.size(); i++)
            {
                pair = (StringPair) members.get(i);
                userId = pair.key;

                // Users whose id matches selfId, ignoring case, are neither invited nor tracked.
                // Call loadSelfId first so that the local user is excluded. Each invited user
                // starts at code 10 in userStates.
                if (!selfId.equalsIgnoreCase(userId))
                {
                    cmd.addUserId(userId);
                    userStates.put(userId, 10);
                }
            }
            RzCacheService.sendInviteVoice(cmd);
        }
    }

    public final void inviteOneToOne()
    {
        RzCommsAPI.InviteVoice cmd = new RzCommsAPI.InviteVoice();
        cmd.setGroupId(groupId);
        // setOne2One takes 1 here, while inviteGroupMembers sets 2; the thread id is set to the
        // local user's id.
        cmd.setOne2One(1);
        cmd.setThreadId(selfId);
        cmd.addUserId(peerId);
        RzCacheService.sendInviteVoice(cmd);
    }

    public final void acceptInvite()
    {
        RzCacheService.sendReplyVoice(groupId, peerId, 0);
    }

    public final void cancelVoice()
    {
        RzCommsAPI.CancelVoice cmd = new RzCommsAPI.CancelVoice();
        cmd.setGroupId(groupId);
        Iterator iter = userStates.entrySet().iterator();
        Map.Entry entry;
        while (iter.hasNext())
        {
            entry = (Map.Entry) iter.next();
            String userId = (String) entry.getKey();
            int user = (Integer) entry.getValue();
            // Only users still at code 10 or 12 are put into the cancel command; all other codes
            // are skipped.
            switch (user)
            {
                case 10:
                case 12:
                    cmd.addUserId(userId);
                    break;
                default:
                    break;
            }
        }

        // An empty cancel command is never sent, but code 12 is posted either way, so the state
        // machine always receives its cancel-done event.
        if (cmd.getUserIdCount() > 0)
        {
            RzCacheService.sendCancelVoice(cmd);
        }

        handler.obtainMessage(12).sendToTarget();
    }

    public final void playOutgoingTone()
    {
        // Any earlier player is released first, so repeated calls never leave two players running.
        stopTone();
        tonePlayer = MediaPlayer.create(context, R.raw.wav_voicecall_out);
        // The tone loops until stopTone is called.
        tonePlayer.setLooping(true);
        tonePlayer.start();
    }

    public final void stopTone()
    {
        if (tonePlayer != null)
        {
            // The field is cleared after release, so calling stopTone again does nothing.
            tonePlayer.reset();
            tonePlayer.release();
            tonePlayer = null;
        }
    }

    /**
     * Reports the voice stop before the listener removes this flow.
     */
    public final void endCall()
    {
        RzCacheService.sendVoiceStopped(type, peerId, groupId, channelId);
        listener.postRemoveFlow(type, peerId, groupId, channelId);
    }

    public final void logTransition()
    {
        // The transition name printed here is the label that the context sets just before it
        // dispatches an event, for example "transOnScreenON".
        if (state.isLoggingEnabled())
        {
            if (state instanceof VoiceGroupContext)
            {
                state.getLogStream().println("TRANSITION      : VoiceMapGroup -> " + state.getName());
            }
            else if (state instanceof VoiceAdhocContext)
            {
                state.getLogStream().println("TRANSITION      : VoiceMapAdhoc -> " + state.getName());
            }
            else if (state instanceof VoiceFlowTransition)
            {
                state.getLogStream().println("TRANSITION      : VoiceMapOne2One -> " + state.getName());
            }
        }
    }
}
