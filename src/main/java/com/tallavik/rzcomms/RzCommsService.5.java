package com.tallavik.rzcomms;

import android.app.Service;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.IOException;

// Handlers that decode incoming guild, channel, chat, voice and search messages and forward them to the UI.
public class RzCommsService extends Service implements Handler.Callback {

    /**
     * Handlers below call JoinGuild and AcceptGuild on this without a null check, so it must be
     * set before any incoming message is dispatched.
     */
    public CommsNative m_CommsNative;
    UserInfo m_UserInfo;
    InitState m_InitState;
    UserState m_UserState;

    private void onGuildUser(byte[] data) {
        // Like most handlers here, this drops the message unless the service is initialized and a
        // user is signed in.
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUser msg1 = CommsCallback.OnGuildUser.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String channelId = msg1.getChannelId();
            Log.d("Comms", "onGuildUser " + guildId);
            CommsCallback.Participant participant = msg1.getParticipant();

            CommsCallback.Presence presence = participant.getPresence();
            // A show value of 10 makes the UI receive a successful invite-channel result before
            // the member and presence updates for the same user.
            if (presence.getShow() == 10) {
                onInviteChannelResult(guildId, msg1.getChannelId(), participant.getUserId());
            }

            if (presence.getShow() != 0)
                Log.d("rzcommsservice", "OnGuildUser(), nickname = " + participant.getNickName() + ", presence.show = " + presence.getShow());

            boolean lobbyChannel = TextUtils.isEmpty(channelId);
            RzCommsEnum.PresenceState.values();
            presence.getShow();
            RzCommsEnum.PresenceState presenceState = RzCommsEnum.PresenceState.PRESENCE_OFFLINE;

            RzCommsType.MemberList memberList = new RzCommsType.MemberList();
            RzCommsType.Member member = new RzCommsType.Member();
            member.setUserId(participant.getUserId());
            member.setRazerId(participant.getRazerId());
            member.setNickName(participant.getNickName());
            member.setDisplayName(participant.getDisplayName());
            member.setRank(participant.getRank());
            member.setAvatar(participant.getAvatar());
            member.setTextMuted(participant.getTextMuted());
            member.setVoiceMuted(participant.getVoiceMuted());
            member.setBlockAddBuddy(participant.getBlockAddBuddy());
            member.setBlocked(participant.getBlocked());
            memberList.setGroupId(guildId);
            memberList.setChannelId(channelId);
            memberList.addMember(member);
            int size;

            Log.d("rzcommsservice", "onGuildUser() : ON_MEMBER : channelId = [" + channelId + "]");
            RzCommsCallback.OnMember msgMember = new RzCommsCallback.OnMember();
            msgMember.addMemberList(memberList);
            // The buffer is sized to exactly the serialized length, so the writer fills it with no
            // spare bytes.
            size = msgMember.getSerializedSize();
            byte[] memberContent = new byte[size];
            b_2 cobb = b_2.a(memberContent, 0, size);
            msgMember.writeTo(cobb);
            // members without a channel are reported as lobby members
            int command = 250;
            // An empty or null channel id reports the member under 280 instead of 250.
            if (lobbyChannel){
                command = 280;
            }
            Log.d("Comms", "ON_MEMBER "+participant.getNickName()+" adhoc "+lobbyChannel);
            // The member update is sent before the presence update (50), so the UI knows the
            // member before it gets their presence.
            sendMessageToUI(command, memberContent, size);

            RzCommsCallback.OnUserPresence msgUserPresence = new RzCommsCallback.OnUserPresence();
            RzCommsType.UserPresence userPresence = new RzCommsType.UserPresence();
            userPresence.setUserId(participant.getUserId());
            userPresence.setPresenceStatus(presence.getShow());
            userPresence.setStatus("");
            userPresence.setGroupId(guildId);
            userPresence.setChannelId(channelId);
            userPresence.setGame(presence.getGame());
            userPresence.setAudioState(presence.getAudioState());
            msgUserPresence.addUserPresence(userPresence);
            size = msgUserPresence.getSerializedSize();
            byte[] userpresence = new byte[size];
            cobb = b_2.a(userpresence, 0, size);
            msgUserPresence.writeTo(cobb);
            command = 50;
            sendMessageToUI(command, userpresence, size);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserBanned(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserBanned() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUserBanned msg1 = CommsCallback.OnGuildUserBanned.parseFrom(ciba);
            msg1.getGuildId();
            msg1.getUserId();
            msg1.getBywho();
            // The raw bytes are forwarded unchanged. A ban does not tear down the guild here,
            // unlike a kick or leave of the signed-in user.
            sendMessageToUI(258, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserKicked(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserKicked() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUserKicked msg1 = CommsCallback.OnGuildUserKicked.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String userId = msg1.getUserId();
            String bywho = msg1.getBywho();
            // The UI gets the raw kick message first. The guild is torn down only when the kicked
            // user is the signed-in user, and the kicker id is passed along.
            sendMessageToUI(253, data, data.length);
            if (userId.equals(m_UserInfo.userId)) {
                destroyGuild(guildId, bywho, "");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserLeft(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserLeft() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUserLeft msg1 = CommsCallback.OnGuildUserLeft.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String userId = msg1.getUserId();
            Log.d("Comms", "OnGuildUserLeft " + userId);
            sendMessageToUI(157, data, data.length);
            // Leaving only tears the guild down when the signed-in user is the one who left. Other
            // users leaving just produce the UI message above.
            if (userId.equals(m_UserInfo.userId)) {
                destroyGuild(guildId, "", "");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserPromoted(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserPromoted() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            // The parse only checks the payload. If it fails, nothing reaches the UI. If it
            // succeeds, the original bytes are forwarded.
            CommsCallback.OnGuildUserPromoted.parseFrom(ciba);
            sendMessageToUI(262, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserPromotedNotify(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onGuildUserPromotedNotify() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUserPromotedNotify.parseFrom(ciba);
            sendMessageToUI(263, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildUserPromotion(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onGuildUserPromotion() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnGuildUserPromotion.parseFrom(ciba);
            sendMessageToUI(261, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onInitializeResult(byte[] data) {
        // This is the only handler that runs before initialization finishes. A result arriving in
        // any state other than INIT_PROGRESS, such as a duplicate, is dropped.
        if (m_InitState != InitState.INIT_PROGRESS)
            return;

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnInitializeResult msg1 = CommsCallback.OnInitializeResult.parseFrom(ciba);

            Log.d("rzcommsService", "onInitializeResult() : msg1.iStatus = " + msg1.getIStatus());
            // A status of 0 moves to INITIALIZED. Any other status falls back to INIT so
            // initialization can be started again. The state changes before the UI is told, so the
            // UI already sees the new state when it reacts.
            if (msg1.getIStatus() == 0)
                m_InitState = InitState.INITIALIZED;
            else
                m_InitState = InitState.INIT;

            // The UI receives the original bytes whether initialization succeeded or failed.
            sendMessageToUI(0, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onInviteChannel(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onInviteChannel() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnInviteChannel msg1 = CommsCallback.OnInviteChannel.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            // The incoming channel info is copied field by field into the UI's own message type,
            // so the UI never sees the raw payload.
            CommsCallback.ChannelInfo channelInfo = msg1.getChannelInfo();
            channelInfo.getChannelId();

            // Errors while re-encoding are caught here, so they are logged separately from parse
            // errors of the incoming message.
            try {
                RzCommsCallback.OnInviteChannel msgInviteChannel = new RzCommsCallback.OnInviteChannel();
                RzCommsType.ChannelInfo channelinfoTemp = new RzCommsType.ChannelInfo();
                channelinfoTemp.setChannelId(channelInfo.getChannelId());
                channelinfoTemp.setChannelName(channelInfo.getChannelName());
                channelinfoTemp.setPassword(channelInfo.getPassword());
                channelinfoTemp.setCreatorId(channelInfo.getCreatorId());
                channelinfoTemp.setIsLobby(channelInfo.getIsLobby());
                channelinfoTemp.setHasPassword(channelInfo.getHasPassword());
                channelinfoTemp.setTextMuted(channelInfo.getTextMuted());
                channelinfoTemp.setVoiceMuted(channelInfo.getVoiceMuted());
                channelinfoTemp.setOnlineUsers(channelInfo.getOnlineUsers());
                channelinfoTemp.setTotalUsers(channelInfo.getTotalUsers());
                channelinfoTemp.setVoiceUsers(channelInfo.getVoiceUsers());

                msgInviteChannel.setGroupId(guildId);
                msgInviteChannel.setGroupName(msg1.getGuildName());
                msgInviteChannel.setChannelInfo(channelinfoTemp);
                msgInviteChannel.setSenderId(msg1.getUserId());
                msgInviteChannel.setSenderName(msg1.getSenderName());
                msgInviteChannel.setAvatar(msg1.getAvatar());
                int size = msgInviteChannel.getSerializedSize();
                byte[] bytes = new byte[size];
                b_2 output = b_2.a(bytes, 0, size);
                msgInviteChannel.writeTo(output);
                sendMessageToUI(206, bytes, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a result locally instead of decoding one from the wire. The result is always 0, and
     * it is dropped unless initialized and signed in.
     */
    private void onInviteChannelResult(String guildId, String channelId, String userId) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("Comms", "onInviteChannelResult");

        RzCommsCallback.OnInviteChannelResult msgInviteChannelResult = new RzCommsCallback.OnInviteChannelResult();
        msgInviteChannelResult.setGroupId(guildId);
        msgInviteChannelResult.setChannelId(channelId);
        msgInviteChannelResult.setUserId(userId);
        msgInviteChannelResult.setResult(0);
        byte[] bytes = msgInviteChannelResult.toByteArray();
        sendMessageToUI(208, bytes, bytes.length);
    }

    private void onInviteChat(byte[] data) {
        // This handler has no init or sign-in check, so an invite received in any state makes the
        // service join the guild.
        Log.d("rzcommsservice", "onInviteChat() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnInviteChat msg1 = CommsCallback.OnInviteChat.parseFrom(ciba);

            String guildId = msg1.getGuildInfo().getGuildId();
            msg1.getSenderId();
            // The invite is never forwarded to the UI. The service joins the guild itself, passing
            // an empty second argument.
            m_CommsNative.JoinGuild(guildId, "");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onInviteChatResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;
        // Nothing is forwarded to the UI for this callback.
        Log.d("rzcommsservice", "onInviteChatResult() START");
    }

    private void onInviteGuild(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onInviteGuild() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnInviteGuild msg = CommsCallback.OnInviteGuild.parseFrom(ciba);
            CommsCallback.GuildInfo guildInfo = msg.getGuildInfo();
            String guildId = guildInfo.getGuildId();
            // Only guilds of type 0 are accepted automatically. Invites of any other type are
            // dropped without notifying the UI.
            if (guildInfo.getType() == 0) {
                String senderId = msg.getSenderId();
                m_CommsNative.AcceptGuild(guildId, senderId);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onInviteGuildResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;
        // Nothing is forwarded to the UI for this callback.
        Log.d("rzcommsservice", "onInviteGuildResult() : not implemented");
    }

    private void onInviteVoice(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoice() START");
        // The voice invite handlers have no init or sign-in check and forward the bytes without
        // parsing them.
        sendMessageToUI(505, data, data.length);
    }

    private void onInviteVoiceNotify(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoiceNotify() START");
        sendMessageToUI(506, data, data.length);
    }

    private void onInviteVoiceResult(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoiceResult() START");
        sendMessageToUI(515, data, data.length);
    }

    private void onJoinChannelResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onJoinChannelResult() START, data.length=" + data.length);

        // Forwarded as-is without parsing, so malformed data still reaches the UI.
        sendMessageToUI(205, data, data.length);
    }

    private void onJoinGuildResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onJoinGuildResult() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnJoinGuildResult msg1 = CommsCallback.OnJoinGuildResult.parseFrom(ciba);

            // The raw result is forwarded before its fields are read.
            sendMessageToUI(154, data, data.length);
            msg1.getGuildId();
            msg1.getResult();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onMessageReceived(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) {
            return;
        }

        Log.d("rzcommsservice", "onMessageReceived() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        CommsCallback.OnMessageReceived msg = null;

        try {
            msg = CommsCallback.OnMessageReceived.parseFrom(ciba);

            RzCommsCallback.OnMessageReceived msgReceived = new RzCommsCallback.OnMessageReceived();
            msgReceived.setSenderId(msg.getFromUserId());
            msgReceived.setMessage(msg.getMessage());
            msgReceived.setMsgId(msg.getMsgId());
            // The thread id is the sender id, so direct messages are grouped into one thread per
            // sender.
            msgReceived.setThreadId(msg.getFromUserId());
            msgReceived.setNickName(msg.getNickName());
            msgReceived.setDisplayName(msg.getDisplayName());
            msgReceived.setAvatar(msg.getAvatar());

            int size_msg = msgReceived.getSerializedSize();
            byte[] byteMsg = new byte[size_msg];
            b_2 cobb = b_2.a(byteMsg, 0, size_msg);
            msgReceived.writeTo(cobb);

            sendMessageToUI(301, byteMsg, size_msg);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // This is logged even when parsing fails and nothing is sent to the UI.
        Log.d("rzcommsservice", "onMessageReceived() END");
    }

    private void onMessageSent(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onMessageSent() START, data.length=" + data.length);

        // Forwarded as-is without parsing.
        sendMessageToUI(313, data, data.length);
    }

    private void onPromoteGuildUserResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onPromoteGuildUserResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnPromoteGuildUserResult.parseFrom(ciba);
            sendMessageToUI(260, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onReconnected() {
        // Reconnect notices carry no payload, so a null buffer with length 0 is sent.
        sendMessageToUI(5, null, 0);
    }

    private void onReconnecting() {
        sendMessageToUI(4, null, 0);
    }

    private void onSearchGroupResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onSearchGroupResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnSearchGroupResult msg1 = CommsCallback.OnSearchGroupResult.parseFrom(ciba);
            int searchId = msg1.getSearchId();

            RzCommsCallback.OnSearchGroupResult msgSearchGroupResult = new RzCommsCallback.OnSearchGroupResult();
            // The search id is echoed back so the UI can match this result to its request.
            msgSearchGroupResult.setSearchId(searchId);

            int searchCount = msg1.getSearchCount();
            int i;
            // A count of 0 still sends a result that carries only the search id, so the UI can
            // tell that the search finished with no matches.
            for (i = 0; i < searchCount; i++)
            {
                CommsCallback.GroupSearch search = msg1.getSearch(i);
                RzCommsType.SearchedGroup  mySearchedGroup  = new RzCommsType.SearchedGroup();

                mySearchedGroup.setGroupName(search.getName());
                mySearchedGroup.setGroupId(search.getGuildId());
                mySearchedGroup.setOwnerNickname(search.getOwnerName());
                mySearchedGroup.setCategory(search.getCategory());
                mySearchedGroup.setGame(search.getGame());
                mySearchedGroup.setPasswordProtected(search.getPasswordProtected());
                mySearchedGroup.setIsGame(search.getIsGame());
                mySearchedGroup.setIsHidden(search.getIsHidden());
                mySearchedGroup.setIsTest(search.getIsTest());
                mySearchedGroup.setMemberCount(search.getMemberCount());
                mySearchedGroup.setOnlineCount(search.getOnlineCount());
                mySearchedGroup.setDisplayId(search.getDisplayId());
                mySearchedGroup.setBlocked(search.getBlocked());
                mySearchedGroup.setAvatar(search.getAvatar());

                msgSearchGroupResult.addGroup(mySearchedGroup);
            }

            int size_msg = msgSearchGroupResult.getSerializedSize();
            byte[] byteMsg = new byte[size_msg];
            b_2 cobb = b_2.a(byteMsg, 0, size_msg);
            msgSearchGroupResult.writeTo(cobb);
            sendMessageToUI(351, byteMsg, size_msg);
        }

        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onSearchUserResult(byte[] data) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onSearchUserResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback.OnSearchUserResult msg1 = CommsCallback.OnSearchUserResult.parseFrom(ciba);
            int searchId = msg1.getSearchId();

            RzCommsCallback.OnSearchUserResult msgSearchUserResult = new RzCommsCallback.OnSearchUserResult();
            msgSearchUserResult.setSearchId(searchId);

            int searchCount = msg1.getSearchCount();
            int i;
            // Each entry is copied in the order it arrived. A count of 0 still sends a result that
            // carries only the search id.
            for (i = 0; i < searchCount; i++)
            {
                CommsCallback.UserSearch search = msg1.getSearch(i);

                RzCommsType.SearchedUser mySearchedUser = new RzCommsType.SearchedUser();

                mySearchedUser.setName(search.getName());
                mySearchedUser.setUserId(search.getUserId());
                mySearchedUser.setNickName(search.getNickname());
                mySearchedUser.setCountry(search.getCountry());
                mySearchedUser.setRazerDisplayId(search.getRazerDisplayId());
                mySearchedUser.setBlockAddFriend(search.getBlockAddBuddy());
                mySearchedUser.setBlocked(search.getBlocked());

                msgSearchUserResult.addUser(mySearchedUser);
            }

            int size_msg = msgSearchUserResult.getSerializedSize();
            byte[] byteMsg = new byte[size_msg];
            b_2 cobb = b_2.a(byteMsg, 0, size_msg);
            msgSearchUserResult.writeTo(cobb);
            sendMessageToUI(350, byteMsg, size_msg);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

}
