/*
 * Turns client IM requests, each given as a byte array plus a length, into work for the running
 * comms service reached through the static RzCommsService.g_RzCommsService. Most methods wrap the
 * array in a Bundle and post a Message to the service's m_CallbackHandler, with an RzCommsEnum API
 * code as its what field, so the work runs later on that handler and the call returns 0 at once.
 * The rest first require m_UserState to be SIGNIN, returning -1 otherwise, then parse the bytes
 * into a generated RzCommsAPI message and call m_CommsNative directly on the caller's thread. In
 * those direct methods an IOException is printed and swallowed, so 0 comes back whether or not
 * parsing and the native call happened. Nothing here keeps state of its own; every field read
 * lives on the service instance.
 */
package com.tallavik.rzcomms;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.a.a.a_2;

import java.io.IOException;

import junit.framework.Assert;

// Requests are either posted to the service's callback handler (numeric message codes)
// or parsed here and passed straight to the native layer.
public class RzCommsIM implements IRzCommsIM {
    @Override
    public int EnterGroup(byte[] data, int dataLen) {
        // The payload travels in a fresh Bundle attached to the Message, because obtainMessage's
        // obj slot is left null.
        Bundle bundle = new Bundle();
        // Stored under the null key, so whatever unpacks this Bundle on the handler side has to
        // look the array up with that same null key.
        bundle.putByteArray(null, data);

        // what is API_ENTER_GROUP, arg1 carries dataLen so the handler gets the byte count
        // together with the array, and arg2 is fixed at 0. The Message comes from the shared pool
        // already targeted at m_CallbackHandler; if g_RzCommsService has not been set, this line
        // throws NullPointerException.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ENTER_GROUP, dataLen, 0, null);
        // The Bundle must be attached before sendToTarget, since once the Message is queued the
        // handler may take it at any moment.
        msg.setData(bundle);
        // Enqueues on the handler's looper and returns at once; unlike the direct methods, no
        // SIGNIN check is made on this side.
        msg.sendToTarget();

        // 0 only means the request was queued, not that the group was entered; any outcome arrives
        // later through the handler.
        return 0;
    }

    @Override
    public int acceptChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Same queued hand-off as EnterGroup, here with code API_ACCEPT_CHANNEL and dataLen in
        // arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ACCEPT_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int acceptFriend(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // The parameter is named length here, but it fills arg1 exactly as dataLen does in the
        // other queued methods.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ACCEPT_FRIEND, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int acceptGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_ACCEPT_GROUP; the raw bytes go unparsed, so a malformed buffer is only
        // noticed, if at all, on the handler side.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ACCEPT_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int acceptPromotion(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_ACCEPT_PROMOTION with the same null-key Bundle layout.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ACCEPT_PROMOTION, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int acceptTransferOwnership(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_ACCEPT_TRANSFER_OWNERSHIP; the return value says nothing about whether
        // the transfer went through.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ACCEPT_TRANSFER_OWNERSHIP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int addFriend(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_ADD_FRIEND, with length in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ADD_FRIEND, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int addFriendToList(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_ADD_FRIEND_TO_LIST, a separate code from API_ADD_FRIEND, so the handler
        // tells the two requests apart by what alone.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ADD_FRIEND_TO_LIST, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int banMemberFromGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_BAN_MEMBER_FROM_GROUP; 0 is returned even when no user is signed in.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_BAN_MEMBER_FROM_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int blockGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_BLOCK_GROUP, the counterpart of unblockGroup further down.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_BLOCK_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int blockUser(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_BLOCK_USER; reading the user block list back goes through the direct
        // getUserBlockList instead.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_BLOCK_USER, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int cancelSearchGroup(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::canSearchGroup() : START");

        // Guard shared by every direct method: in any state other than SIGNIN the request stops
        // here with -1 and the bytes are never parsed.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        try {
            // The range from offset 0 of length dataLen goes through a_2.a and then parseFrom; any
            // IOException from this step is printed below and the method still returns 0.
            RzCommsAPI$CancelSearchGroup.parseFrom(a_2.a(data, 0, dataLen));
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::cancelSearchGroup() : END");

        return 0;
    }

    @Override
    public int cancelSearchUser(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::canSearchUser() : START");

        // Same SIGNIN guard as cancelSearchGroup; -1 is the only failure code this method returns.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        try {
            // Parse failures are printed and swallowed, so a caller cannot tell a bad buffer from
            // a good one by the return value.
            RzCommsAPI$CancelSearchUser.parseFrom(a_2.a(data, 0, dataLen));
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::cancelSearchUser() : END");

        return 0;
    }

    @Override
    public int cancelTransferOwnership(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_CANCEL_TRANSFER_OWNERSHIP, paired with transferOwnership,
        // acceptTransferOwnership and rejectTransferOwnership.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_CANCEL_TRANSFER_OWNERSHIP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int createAdhocGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_CREATE_ADHOC_GROUP, a code distinct from API_CREATE_GROUP.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_CREATE_ADHOC_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int createChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_CREATE_CHANNEL with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_CREATE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int createGroup(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_CREATE_GROUP; here the length argument is named length rather than
        // dataLen.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_CREATE_GROUP, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int deleteChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_DELETE_CHANNEL; the call returns before any deletion is attempted.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_DELETE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int deleteFriend(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_DELETE_FRIEND, distinct from API_DELETE_FRIEND_FROM_LIST below.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_DELETE_FRIEND, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int deleteFriendFromList(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_DELETE_FRIEND_FROM_LIST, the counterpart of addFriendToList.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_DELETE_FRIEND_FROM_LIST, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int deleteGroup(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_DELETE_GROUP with length in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_DELETE_GROUP, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int getBanMemberList(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_GET_BAN_MEMBER_LIST; unlike the other group getters below, this lookup
        // goes through the handler rather than straight to native code.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_GET_BAN_MEMBER_LIST, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int getGroupAdmins(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::getGroupAdmins() : START");

        // Returns -1 before touching the data when the user is not signed in.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$GetGroupAdmins groupAdmins = null;
        try {
            groupAdmins = RzCommsAPI$GetGroupAdmins.parseFrom(a_2.a(data, 0, dataLen));
            // Only the group id from the parsed request reaches GetGuildAllAdmins; nothing comes
            // back through this method, which returns 0 whether or not this line ran.
            RzCommsService.g_RzCommsService.m_CommsNative.GetGuildAllAdmins(groupAdmins.getGroupId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::getGroupAdmins() : END");

        return 0;
    }

    @Override
    public int getGroupBlockList() {
        Log.d("rzcommsservice", "RzCommsIM::getGroupBlockList() : START");

        // There is no payload, so the SIGNIN guard is the only thing standing between the caller
        // and the native call.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        // Called on the caller's thread, not through m_CallbackHandler.
        RzCommsService.g_RzCommsService.m_CommsNative.GetGroupBlockList();

        Log.d("rzcommsservice", "RzCommsIM::getGroupBlockList() : END");

        return 0;
    }

    @Override
    public int getGroupChannels(byte[] data, int dataLen) {

        Log.d("rzcommsservice", "RzCommsIM::getGroupChannels() : START");

        // Same SIGNIN guard as the other direct getters.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$GetGroupChannels channels = null;
        try {
            channels = RzCommsAPI$GetGroupChannels.parseFrom(a_2.a(data, 0, dataLen));
            // Only the group id is forwarded, to GetGuildAllChannels; if parseFrom throws, this
            // call is skipped and 0 is still returned.
            RzCommsService.g_RzCommsService.m_CommsNative.GetGuildAllChannels(channels.getGroupId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::getGroupChannels() : END");

        return 0;
    }

    @Override
    public int getGroupInfo(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::getGroupInfo() : START");

        // Signed-out callers get -1 and nothing is parsed.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$GetGroupInfo groupInfo = null;
        try {
            groupInfo = RzCommsAPI$GetGroupInfo.parseFrom(a_2.a(data, 0, dataLen));
            // GetGuildInfo receives just the group id taken from the parsed request.
            RzCommsService.g_RzCommsService.m_CommsNative.GetGuildInfo(groupInfo.getGroupId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::getGroupInfo() : END");

        return 0;
    }

    @Override
    public int getGroupMembers(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::getGroupMembers() : START");

        // Signed-out callers get -1 and nothing is parsed.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$GetGroupMembers members = null;
        try {
            members = RzCommsAPI$GetGroupMembers.parseFrom(a_2.a(data, 0, dataLen));
            // GetGuildAllMembers receives just the group id; the native call is skipped when
            // parsing throws.
            RzCommsService.g_RzCommsService.m_CommsNative.GetGuildAllMembers(members.getGroupId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::getGroupMembers() : END");

        return 0;
    }

    @Override
    public int getUserBlockList() {
        Log.d("rzcommsservice", "RzCommsIM::getUserBlockList() : START");

        // No request body to parse; the state check alone decides between -1 and the native call.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        // Direct native call, the read-side counterpart of the queued blockUser and unblockUser.
        RzCommsService.g_RzCommsService.m_CommsNative.GetUserBlockList();

        Log.d("rzcommsservice", "RzCommsIM::getUserBlockList() : END");

        return 0;
    }

    @Override
    public int getUserProfile() {
        // No Bundle is attached and arg1 is 0, so the handler receives nothing but the
        // API_GET_USER_PROFILE code.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_GET_USER_PROFILE, 0, 0, null);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int getUserSettings() {
        // Like getUserProfile, only the code API_GET_USER_SETTINGS is sent, with arg1 set to 0.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_GET_USER_SETTINGS, 0, 0, null);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int inviteChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_INVITE_CHANNEL with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_INVITE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int inviteGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_INVITE_GROUP, answered through acceptGroup or rejectGroup.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_INVITE_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int joinChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_JOIN_CHANNEL, the counterpart of leaveChannel.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_JOIN_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int joinGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_JOIN_GROUP, a separate code from API_ENTER_GROUP used by EnterGroup.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_JOIN_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int kickMemberFromChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_KICK_MEMBER_FROM_CHANNEL with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_KICK_MEMBER_FROM_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int kickMemberFromGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_KICK_MEMBER_FROM_GROUP, distinct from the ban codes.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_KICK_MEMBER_FROM_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int leaveChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_LEAVE_CHANNEL; the return value only confirms queuing.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_LEAVE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int leaveGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_LEAVE_GROUP with the same null-key Bundle layout.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_LEAVE_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int markGroupMessageAsRead(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::markGroupMessageAsRead() : START");

        // Signed-out callers get -1 and no message is marked.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$MarkGroupMessageAsRead messageAsRead = null;
        try {
            messageAsRead = RzCommsAPI$MarkGroupMessageAsRead.parseFrom(a_2.a(data, 0, dataLen));

            // One native call per message id, made in list order; with a count of 0 the loop never
            // runs and nothing is marked, yet 0 is still returned.
            int msgIdCount = messageAsRead.getMsgIdCount();
            for (int i = 0; i < msgIdCount; ++i) {
                // The channel test is repeated for each id but always gives the same answer for
                // one request. An empty channel id selects MarkAsRead with the group id, and a
                // non-empty one selects MarkAsReadGroup, which adds the channel. Example: group g,
                // channel empty, ids [5, 9] gives MarkAsRead(g, 5) then MarkAsRead(g, 9); with
                // channel c it gives MarkAsReadGroup(g, c, 5) then MarkAsReadGroup(g, c, 9).
                if (messageAsRead.getChannelId().isEmpty()) {
                    RzCommsService.g_RzCommsService.m_CommsNative.MarkAsRead(messageAsRead.getGroupId(), messageAsRead.getMsgId(i));
                } else {
                    RzCommsService.g_RzCommsService.m_CommsNative.MarkAsReadGroup(messageAsRead.getGroupId(), messageAsRead.getChannelId(), messageAsRead.getMsgId(i));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::markGroupMessageAsRead() : END");

        return 0;

    }

    @Override
    public int markMessageAsRead(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::markMessageAsRead() : START");

        // Signed-out callers get -1 and nothing is parsed.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$MarkMessageAsRead messageAsRead = null;
        try {
            messageAsRead = RzCommsAPI$MarkMessageAsRead.parseFrom(a_2.a(data, 0, dataLen));

            // Each message id is marked with its own native call; an empty id list makes no calls
            // at all.
            int msgIdCount = messageAsRead.getMsgIdCount();
            for (int i = 0; i < msgIdCount; ++i) {
                // The user id from the request goes in the first argument, the slot
                // markGroupMessageAsRead fills with a group id when its channel id is empty.
                RzCommsService.g_RzCommsService.m_CommsNative.MarkAsRead(messageAsRead.getUserId(), messageAsRead.getMsgId(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::markMessageAsRead() : END");

        return 0;
    }

    @Override
    public int promoteMember(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_PROMOTE_MEMBER, answered through acceptPromotion or rejectPromotion.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_PROMOTE_MEMBER, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int rejectChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_REJECT_CHANNEL, the counterpart of acceptChannel.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REJECT_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int rejectFriend(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_REJECT_FRIEND with length in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REJECT_FRIEND, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int rejectGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_REJECT_GROUP, the counterpart of acceptGroup.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REJECT_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int rejectPromotion(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_REJECT_PROMOTION, the counterpart of acceptPromotion.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REJECT_PROMOTION, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int rejectTransferOwnership(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_REJECT_TRANSFER_OWNERSHIP, the counterpart of acceptTransferOwnership.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REJECT_TRANSFER_OWNERSHIP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int searchGroup(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::searchGroup() : START");

        // Signed-out callers get -1 and no search is started.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$SearchGroup searchGroup = null;
        try {
            searchGroup = RzCommsAPI$SearchGroup.parseFrom(a_2.a(data, 0, dataLen));
            // The search text is lower-cased before it reaches native code, and each int flag
            // turns into true only when it equals exactly 1, so 0, 2 or -1 all become false.
            // Example: friend 1, group 0, category 1 passes true, false, true.
            RzCommsService.g_RzCommsService.m_CommsNative.SearchGroup(
                    searchGroup.getSearchId(),
                    searchGroup.getSearchField().toLowerCase(),
                    (searchGroup.getSearchFriend() == 1),
                    searchGroup.getSearchGroup() == 1,
                    searchGroup.getSearchCategory() == 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::searchGroup() : END");

        return 0;
    }

    @Override
    public int searchUser(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::searchUser() : START");

        // Signed-out callers get -1 and no search is started.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$SearchUser searchUser = null;
        try {
            searchUser = RzCommsAPI$SearchUser.parseFrom(a_2.a(data, 0, dataLen));
            // The search text is lower-cased as in searchGroup, and the third argument is the
            // fixed value 1 on every call.
            RzCommsService.g_RzCommsService.m_CommsNative.SearchUser(searchUser.getSearchId(), searchUser.getSearchField().toLowerCase(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::searchUser() : END");

        return 0;
    }

    @Override
    public int sendBroadcastMessage(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_SEND_BROADCAST_MESSAGE with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SEND_BROADCAST_MESSAGE, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int sendGroupMessage(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Group messages are queued, while one-to-one messages in sendMessage go straight to
        // native code.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SEND_GROUP_MESSAGE, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int sendMessage(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::sendMessage() : START");

        // Signed-out callers get -1 before the m_term check below is reached.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        // If m_term is set, assertFalse throws junit's AssertionFailedError, which is not an
        // IOException, so it escapes this method instead of being printed below.
        Assert.assertFalse(RzCommsService.g_RzCommsService.m_term);

        try {
            RzCommsAPI$SendMessage message = RzCommsAPI$SendMessage.parseFrom(a_2.a(data, 0, dataLen));
            // Recipient id and message id come from the request, while the sender id is always the
            // signed-in user's m_UserInfo.userId. The text is sent as UTF-8 bytes;
            // getBytes(String) declares UnsupportedEncodingException, an IOException, so it shares
            // the catch below.
            RzCommsService.g_RzCommsService.m_CommsNative.SendMessage(message.getUserId(), message.getMessage().getBytes("UTF-8"), RzCommsService.g_RzCommsService.m_UserInfo.userId, message.getMessageId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::sendMessage() : END");

        return 0;
    }

    @Override
    public int setChatState(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::setChatState() : START");

        // Signed-out callers get -1 and no chat state is sent.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$SetChatState chatState = null;
        try {
            chatState = RzCommsAPI$SetChatState.parseFrom(a_2.a(data, 0, dataLen));
            // The chat state and thread id come from the request, and the signed-in user's own id
            // is placed between them from m_UserInfo.
            RzCommsService.g_RzCommsService.m_CommsNative.SetChatState(chatState.getChatState(), RzCommsService.g_RzCommsService.m_UserInfo.userId, chatState.getThreadId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::setChatState() : END");

        return 0;
    }

    @Override
    public int setGroupChatState(byte[] data, int dataLen) {
        Log.d("rzcommsservice", "RzCommsIM::setGroupChatState() : START");

        // Signed-out callers get -1 and no chat state is sent.
        if (RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN) return -1;

        RzCommsAPI$SetGroupChatState chatState = null;
        try {
            chatState = RzCommsAPI$SetGroupChatState.parseFrom(a_2.a(data, 0, dataLen));
            // Unlike setChatState, no user id is added; SetGuildChatState gets the state with the
            // request's group and channel ids.
            RzCommsService.g_RzCommsService.m_CommsNative.SetGuildChatState(chatState.getChatState(), chatState.getGroupId(), chatState.getChannelId());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "RzCommsIM::setGroupChatState() : END");

        return 0;
    }

    @Override
    public int setMobileNotification(boolean enable) {
        Log.d("Comms", "setMobileNotification " + enable);

        // Unlike the other direct methods there is no SIGNIN check, so this runs in any user
        // state; the boolean reaches native code as 1 for true and 0 for false.
        RzCommsService.g_RzCommsService.m_CommsNative.SetMobileNotification(enable? 1 : 0);

        return 0;
    }

    @Override
    public int textMuteChannel(byte[] data, int dataLen)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_TEXT_MUTE_CHANNEL, undone by textUnmuteChannel.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TEXT_MUTE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int textMuteMember(byte[] data, int dataLen)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_TEXT_MUTE_MEMBER, undone by textUnmuteMember.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TEXT_MUTE_MEMBER, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int textUnmuteChannel(byte[] data, int dataLen)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_TEXT_UNMUTE_CHANNEL with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TEXT_UNMUTE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int textUnmuteMember(byte[] data, int dataLen)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_TEXT_UNMUTE_MEMBER with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TEXT_UNMUTE_MEMBER, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int transferOwnership(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_TRANSFER_OWNERSHIP; it can be withdrawn through
        // cancelTransferOwnership.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TRANSFER_OWNERSHIP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int unbanMemberFromGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UNBAN_MEMBER_FROM_GROUP, the counterpart of banMemberFromGroup.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNBAN_MEMBER_FROM_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int unblockGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UNBLOCK_GROUP, the counterpart of blockGroup.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNBLOCK_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int unblockUser(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UNBLOCK_USER, the counterpart of blockUser.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNBLOCK_USER, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateChannel(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_CHANNEL with dataLen in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_CHANNEL, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateFriend(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_FRIEND with length in arg1.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_FRIEND, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateGroup(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_GROUP, a separate code from API_UPDATE_GROUP_AVATAR.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_GROUP, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateGroupAvatar(byte[] data, int dataLen) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_GROUP_AVATAR; the whole payload sits in the Bundle, and arg1
        // holds only its stated length.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_GROUP_AVATAR, dataLen, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updatePresence(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_PRESENCE; 0 is returned in every user state.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_PRESENCE, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateUserProfile(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_USER_PROFILE, the write-side counterpart of getUserProfile.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_USER_PROFILE, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }

    @Override
    public int updateUserSettings(byte[] data, int length) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, data);

        // Queued under API_UPDATE_USER_SETTINGS, the write-side counterpart of getUserSettings,
        // which sends no payload.
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UPDATE_USER_SETTINGS, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();

        return 0;
    }
}
