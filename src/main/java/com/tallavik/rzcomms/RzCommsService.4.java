package com.tallavik.rzcomms;

import android.app.Service;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.IOException;

/**
 * Turns serialized CommsCallback messages into RzCommsCallback messages and hands them to
 * sendMessageToUI under numeric message codes. The guild handlers silently drop a callback unless
 * m_InitState is INITIALIZED and m_UserState is SIGNIN, so nothing reaches the UI before sign-in
 * completes.
 */
public class RzCommsService extends Service implements Handler.Callback {

    public CommsNative m_CommsNative;
    SharedPreferences m_Preferences;
    UserInfo m_UserInfo;
    /**
     * When true, the next profile result goes out as code 52 with its result code. Otherwise it
     * goes out as code 56 with only the user info.
     */
    boolean m_getProfile;
    InitState m_InitState;
    UserState m_UserState;

    /**
     * Unlike the guild handlers, this handler has no init or sign-in check, so profile results are
     * processed in any state.
     */
    private void onGetUserProfileResult(byte[] protodata) {
        Log.d("rzcommsservice", "onGetUserProfileResult() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGetUserProfileResult result = CommsCallback.OnGetUserProfileResult.parseFrom(codedInput);

            int res = result.getResult();
            RzCommsType.UserInfo rzUserInfo = new RzCommsType.UserInfo();
            // On a non-zero result, m_UserInfo and the preferences are left untouched, and the UI
            // receives an empty UserInfo.
            if (res == 0) {
                CommsCallback.UserInfo commsUserInfo = result.getUserInfo();

                m_UserInfo.nickName = commsUserInfo.getNickname();
                m_UserInfo.firstName = commsUserInfo.getFirstname();
                m_UserInfo.lastName = commsUserInfo.getLastname();
                m_UserInfo.razerIdDisplay = commsUserInfo.getRazerDisplayId();
                m_UserInfo.country = commsUserInfo.getCountry();
                m_UserInfo.state = commsUserInfo.getState();
                m_UserInfo.avatar = commsUserInfo.getAvatar();
                m_UserInfo.about = commsUserInfo.getAbout();

                SharedPreferences.Editor editor = m_Preferences.edit();
                // userId is never taken from the callback. It is stored back unchanged from
                // m_UserInfo.
                editor.putString("userid", m_UserInfo.userId);
                editor.putString("nickname", m_UserInfo.nickName);
                editor.putString("firstname", m_UserInfo.firstName);
                editor.putString("lastname", m_UserInfo.lastName);
                editor.putString("razerid", m_UserInfo.razerIdDisplay);
                editor.putString("country", m_UserInfo.country);
                editor.putString("state", m_UserInfo.state);
                editor.putString("avatar", m_UserInfo.avatar);
                editor.putString("about", m_UserInfo.about);
                // commit() writes synchronously, so the preferences are saved before the UI is
                // told about the new profile.
                editor.commit();

                rzUserInfo.setUserId(m_UserInfo.userId);
                rzUserInfo.setNickName(m_UserInfo.nickName);
                rzUserInfo.setFirstName(m_UserInfo.firstName);
                rzUserInfo.setLastName(m_UserInfo.lastName);
                rzUserInfo.setRazerDisplayId(m_UserInfo.razerIdDisplay);
                rzUserInfo.setCountry(m_UserInfo.country);
                rzUserInfo.setState(m_UserInfo.state);
                rzUserInfo.setAvatar(m_UserInfo.avatar);
                rzUserInfo.setAbout(m_UserInfo.about);
            }
            // The flag is cleared before replying, so only one result answers an explicit request
            // and later results go out as code 56 profile updates. If parsing fails, nothing is
            // sent and the flag stays set.
            if ( m_getProfile ) {
                m_getProfile = false;
                RzCommsCallback.OnGetUserProfileResult data = new RzCommsCallback.OnGetUserProfileResult();
                data.setResult(res);
                data.setUserInfo(rzUserInfo);
                byte[] bytes = data.toByteArray();
                sendMessageToUI(52, bytes, bytes.length);
            } else {
                RzCommsCallback.OnUserProfile data = new RzCommsCallback.OnUserProfile();
                data.setUserInfo(rzUserInfo);
                byte[] bytes = data.toByteArray();
                sendMessageToUI(56, bytes, bytes.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGetGuildInfo(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGetGuildInfo() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback.OnGetGuildInfo ginfo = CommsCallback.OnGetGuildInfo.parseFrom(codedInput);
            RzCommsCallback.OnGetGroupInfo groupInfo = new RzCommsCallback.OnGetGroupInfo();
            CommsCallback.GuildInfo guildinfo = ginfo.getGuildInfo();
            RzCommsType.GroupInfo groupInfo1 = new RzCommsType.GroupInfo();
            groupInfo1.setGroupName(guildinfo.getName());
            groupInfo1.setGroupType(guildinfo.getType());
            groupInfo1.setGroupId(guildinfo.getGuildId());
            groupInfo1.setCreator(guildinfo.getCreator());
            groupInfo1.setCreatorNickname(guildinfo.getCreatorNickname());
            groupInfo1.setOnlineUsers(guildinfo.getOnlineUsers());
            groupInfo1.setTotalUsers(guildinfo.getTotalUsers());
            groupInfo1.setVoiceUsers(guildinfo.getVoiceUsers());
            groupInfo1.setGame(guildinfo.getGame());
            groupInfo1.setCategory(guildinfo.getCategory());
            groupInfo1.setPassword(guildinfo.getPassword());
            groupInfo1.setAdminInvite(guildinfo.getAdminInvite());
            // Admin rights are copied only when present on the wire. Otherwise the group info goes
            // out with none set.
            if (guildinfo.hasAdminRights()) {
                RzCommsType.AdminRights adminRights = new RzCommsType.AdminRights();
                CommsCallback.AdminRights commsAdminRights = guildinfo.getAdminRights();
                adminRights.setEditGroup(commsAdminRights.getEditGroup());
                adminRights.setCreateChannel(commsAdminRights.getCreateChannel());
                adminRights.setEditChannel(commsAdminRights.getEditChannel());
                adminRights.setMuteMember(commsAdminRights.getMuteMember());
                adminRights.setMuteChannel(commsAdminRights.getMuteChannel());
                adminRights.setBanMember(commsAdminRights.getBanMember());
                adminRights.setKickMember(commsAdminRights.getKickMember());
                adminRights.setAssignAdmin(commsAdminRights.getAssignAdmin());
                adminRights.setSendBroadcast(commsAdminRights.getSendBroadcast());
                adminRights.setClearHistory(commsAdminRights.getClearHistory());
                groupInfo1.setAdminRights(adminRights);
            }
            // Unlike onGuild and onGroupBlockList, last activity, avatar and originating
            // group/channel are not copied, so code 360 leaves them unset.
            groupInfo1.setDisplayId(guildinfo.getDisplayId());
            groupInfo1.setCreatedTime(guildinfo.getCreatedTime());
            groupInfo1.setNumAdmins(guildinfo.getAdmins());
            groupInfo1.setNumChannels(guildinfo.getChannels());
            groupInfo1.setNumMembers(guildinfo.getMembers());

            groupInfo.setGroupInfo(groupInfo1);

            // The buffer is sized to getSerializedSize() so that writeTo fills it exactly.
            // sendMessageToUI therefore receives the full array length with no trailing bytes.
            int size = groupInfo.getSerializedSize();
            byte[] data = new byte[size];
            b_2 codedOutput = b_2.a(data, 0, size);
            groupInfo.writeTo(codedOutput);
            sendMessageToUI(360, data, data.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGetGuildAllMembers(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGetGuildlAllMembers() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback.OnGetGuildAllMembers guildAllMembers = CommsCallback.OnGetGuildAllMembers.parseFrom(codedInput);

            String groupId = guildAllMembers.getGuildId();
            RzCommsCallback.OnGetGroupMembers groupMembersData = new RzCommsCallback.OnGetGroupMembers();
            groupMembersData.setGroupId(groupId);

            CommsCallback.Participant participant;
            RzCommsType.Member participant_RZ;
            int numParticipants = guildAllMembers.getParticipantsCount();
            // Participants keep their wire order. With zero participants, the message still goes
            // out carrying only the group id.
            for (int i=0; i<numParticipants; i++) {
                participant = guildAllMembers.getParticipants(i);
                participant_RZ = new RzCommsType.Member();

                participant_RZ.setUserId(participant.getUserId());
                participant_RZ.setRazerId(participant.getRazerId());
                participant_RZ.setNickName(participant.getNickName());
                participant_RZ.setDisplayName(participant.getDisplayName());
                participant_RZ.setRank(participant.getRank());
                participant_RZ.setAvatar(participant.getAvatar());
                participant_RZ.setTextMuted(participant.getTextMuted());
                participant_RZ.setVoiceMuted(participant.getVoiceMuted());
                participant_RZ.setBlockAddBuddy(participant.getBlockAddBuddy());
                participant_RZ.setBlocked(participant.getBlocked());
                groupMembersData.addMember(participant_RZ);
            }

            int size = groupMembersData.getSerializedSize();
            byte[] data = new byte[size];
            b_2 codedOutput = b_2.a(data, 0, size);
            groupMembersData.writeTo(codedOutput);
            sendMessageToUI(363, data, data.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuild(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuild() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGuild onGuild = CommsCallback.OnGuild.parseFrom(codedInput);

            CommsCallback.GuildInfo guildInfo = onGuild.getGuildInfo();
            String groupId = guildInfo.getGuildId();
            // The wire type is used as an index into GroupType's declaration order, so that enum's
            // order must match the wire values. A type outside the enum's range throws
            // ArrayIndexOutOfBoundsException, which the IOException handler below does not catch.
            boolean bADHOC = (RzCommsEnum.GroupType.values()[guildInfo.getType()] == RzCommsEnum.GroupType.GROUP_TYPE_ADHOC);

            if (m_UserState != UserState.INIT && m_UserState != UserState.SIGNIN_PROGRESS) {

                RzCommsCallback.OnGroup groupInfoData = new RzCommsCallback.OnGroup();

                RzCommsType.GroupInfo groupInfo = new RzCommsType.GroupInfo();
                groupInfo.setGroupName(guildInfo.getName());
                groupInfo.setGroupType(guildInfo.getType());
                groupInfo.setGroupId(groupId);
                groupInfo.setCreator(guildInfo.getCreator());
                groupInfo.setCreatorNickname(guildInfo.getCreatorNickname());
                groupInfo.setOnlineUsers(guildInfo.getOnlineUsers());
                groupInfo.setTotalUsers(guildInfo.getTotalUsers());
                groupInfo.setVoiceUsers(guildInfo.getVoiceUsers());
                groupInfo.setGame(guildInfo.getGame());
                groupInfo.setCategory(guildInfo.getCategory());
                groupInfo.setPassword(guildInfo.getPassword());
                groupInfo.setAdminInvite(guildInfo.getAdminInvite());
                // Here the group type decides whether admin rights are copied, not
                // hasAdminRights(). Every non-ad-hoc group gets an AdminRights object, even if the
                // field is absent on the wire.
                if (!bADHOC) {
                    RzCommsType.AdminRights adminRights = new RzCommsType.AdminRights();
                    adminRights.setEditGroup(guildInfo.getAdminRights().getEditGroup());
                    adminRights.setCreateChannel(guildInfo.getAdminRights().getCreateChannel());
                    adminRights.setEditChannel(guildInfo.getAdminRights().getEditChannel());
                    adminRights.setMuteMember(guildInfo.getAdminRights().getMuteMember());
                    adminRights.setMuteChannel(guildInfo.getAdminRights().getMuteChannel());
                    adminRights.setBanMember(guildInfo.getAdminRights().getBanMember());
                    adminRights.setKickMember(guildInfo.getAdminRights().getKickMember());
                    adminRights.setAssignAdmin(guildInfo.getAdminRights().getAssignAdmin());
                    adminRights.setSendBroadcast(guildInfo.getAdminRights().getSendBroadcast());
                    adminRights.setClearHistory(guildInfo.getAdminRights().getClearHistory());
                    groupInfo.setAdminRights(adminRights);
                }
                groupInfo.setDisplayId(guildInfo.getDisplayId());
                groupInfo.setCreatedTime(guildInfo.getCreatedTime());
                groupInfo.setNumAdmins(guildInfo.getAdmins());
                groupInfo.setNumChannels(guildInfo.getChannels());
                groupInfo.setNumMembers(guildInfo.getMembers());
                groupInfo.setLastActivity(guildInfo.getLastActivity());
                groupInfo.setAvatar(guildInfo.getAvatar());
                groupInfo.setOriginatingGroup(guildInfo.getOriginatingGroup());
                groupInfo.setOriginatingChannel(guildInfo.getOriginatingChannel());
                groupInfoData.addGroupInfo(groupInfo);

                int size = groupInfoData.getSerializedSize();
                byte[] data = new byte[size];
                b_2 codedOutput = b_2.a(data, 0, size);
                groupInfoData.writeTo(codedOutput);
                // ad-hoc groups are reported as invites and get no session started
                int type = (bADHOC ? 162 : 150 );
                Log.d("Comms", "ON_GROUP type " + type );
                sendMessageToUI(type, data, data.length);

                // The session starts only after the UI has received the group, so the UI never
                // sees session activity for a group it does not yet know.
                if (!bADHOC)
                    m_CommsNative.StartSession(groupId);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildMessageReceived(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;

        Log.d("rzcommsservice","onGuildMessageReceived() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback.OnGuildMessageReceived callback = CommsCallback.OnGuildMessageReceived.parseFrom(codedInput);

            RzCommsCallback.OnGroupMessageReceived data = new RzCommsCallback.OnGroupMessageReceived();

            String groupId = callback.getGuildId();
            String channelId = callback.getChannelId();
            String fromUserId = callback.getFromUserId();

            // The original bytes are forwarded unchanged. Parsing only checks that they decode, so
            // a buffer that fails to parse is never sent.
            sendMessageToUI(303, protodata, protodata.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice","onMessageReceived() END");
    }

    private void onGroupMessageSent(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGroupMessageSent() START, data.length=" + protodata.length);
        // Forwarded without parsing, so the UI receives whatever bytes arrived.
        sendMessageToUI(314, protodata, protodata.length);
    }

    private void onGroupsCompleted(byte[] protodata) {
        Log.d("Comms", "onGroupsCompleted");
        // This handler accepts a null payload and then reports a length of 0. It also runs without
        // the init or sign-in check.
        sendMessageToUI(152, protodata, ( null == protodata ? 0 : protodata.length ));
    }

    private void onGroupBlockList(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGroupBlockList() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGroupBlockList grouplist = CommsCallback.OnGroupBlockList.parseFrom(codedInput);
            RzCommsCallback.OnGroupBlockList groupBlockList = new RzCommsCallback.OnGroupBlockList();
            int size = grouplist.getGuildsCount();
            CommsCallback.GuildInfo commsGuildInfo;
            // Every guild in the block list is converted, and an empty list still sends an empty
            // code 371 message.
            for (int i=0; i<size; i++) {
                commsGuildInfo = grouplist.getGuilds(i);
                RzCommsType.GroupInfo groupInfo = new RzCommsType.GroupInfo();
                groupInfo.setGroupId(commsGuildInfo.getGuildId());
                groupInfo.setGroupName(commsGuildInfo.getName());
                groupInfo.setGroupType(commsGuildInfo.getType());
                groupInfo.setCreator(commsGuildInfo.getCreator());
                groupInfo.setCreatorNickname(commsGuildInfo.getCreatorNickname());
                groupInfo.setOnlineUsers(commsGuildInfo.getOnlineUsers());
                groupInfo.setTotalUsers(commsGuildInfo.getTotalUsers());
                groupInfo.setVoiceUsers(commsGuildInfo.getVoiceUsers());
                groupInfo.setGame(commsGuildInfo.getGame());
                groupInfo.setCategory(commsGuildInfo.getCategory());
                groupInfo.setPassword(commsGuildInfo.getPassword());
                groupInfo.setAdminInvite(commsGuildInfo.getAdminInvite());
                groupInfo.setDisplayId(commsGuildInfo.getDisplayId());
                groupInfo.setCreatedTime(commsGuildInfo.getCreatedTime());
                groupInfo.setNumAdmins(commsGuildInfo.getAdmins());
                groupInfo.setNumChannels(commsGuildInfo.getChannels());
                groupInfo.setNumMembers(commsGuildInfo.getMembers());
                groupInfo.setLastActivity(commsGuildInfo.getLastActivity());
                groupInfo.setAvatar(commsGuildInfo.getAvatar());
                groupInfo.setOriginatingGroup(commsGuildInfo.getOriginatingGroup());
                groupInfo.setOriginatingChannel(commsGuildInfo.getOriginatingChannel());
                // The admin-rights check is done per guild, so entries in the same list can differ
                // in whether they carry admin rights.
                if (commsGuildInfo.hasAdminRights()) {
                    CommsCallback.AdminRights commsAdminRights = commsGuildInfo.getAdminRights();
                    RzCommsType.AdminRights adminRights = new RzCommsType.AdminRights();
                    adminRights.setEditGroup(commsAdminRights.getEditGroup());
                    adminRights.setCreateChannel(commsAdminRights.getCreateChannel());
                    adminRights.setEditChannel(commsAdminRights.getEditChannel());
                    adminRights.setMuteMember(commsAdminRights.getMuteMember());
                    adminRights.setMuteChannel(commsAdminRights.getMuteChannel());
                    adminRights.setBanMember(commsAdminRights.getBanMember());
                    adminRights.setKickMember(commsAdminRights.getKickMember());
                    adminRights.setAssignAdmin(commsAdminRights.getAssignAdmin());
                    adminRights.setSendBroadcast(commsAdminRights.getSendBroadcast());
                    adminRights.setClearHistory(commsAdminRights.getClearHistory());
                    groupInfo.setAdminRights(adminRights);
                }

                groupBlockList.addGroup(groupInfo);
            }
            int data_size = groupBlockList.getSerializedSize();
            byte[] data = new byte[data_size];
            b_2 codedOutput = b_2.a(data, 0, data_size);
            groupBlockList.writeTo(codedOutput);
            sendMessageToUI(371, data, data.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildAction(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildAction() START");
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGuildAction groupAction = CommsCallback.OnGuildAction.parseFrom(codedInput);
            String groupId = groupAction.getGuildId();
            String channelId = groupAction.getChannelId();
            Log.d("rzcommsservice","onGuildAction() : action = " + groupAction.getAction());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildBanList(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildBanList() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGuildBanList groupBanList = CommsCallback.OnGuildBanList.parseFrom(codedInput);
            // The ban list is forwarded in its wire form as code 259. Parsing here only keeps
            // undecodable buffers from reaching the UI.
            sendMessageToUI(259, protodata, protodata.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void onGuildChatState(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGuildChatState groupChatState = CommsCallback.OnGuildChatState.parseFrom(codedInput);
            RzCommsCallback.OnGroupChatState chatState = new RzCommsCallback.OnGroupChatState();
            chatState.setGroupId(groupChatState.getGuildId());
            chatState.setChannelId(groupChatState.getChannelId());
            chatState.setUserId(groupChatState.getUserId());
            // The chat state value is passed through as received, with no mapping.
            chatState.setChatState(groupChatState.getState());

            int size = chatState.getSerializedSize();
            byte[] data = new byte[size];
            b_2 codedOutput = b_2.a(data, 0, size);
            chatState.writeTo(codedOutput);
            sendMessageToUI(307, data, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onGuildDestroyed(byte[] protodata) {
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildDestroyed() START");
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback.OnGuildDestroyed callback = CommsCallback.OnGuildDestroyed.parseFrom(codedInput);
            String groupId = callback.getGuildId();
            String bywhoId = callback.getBywhoId();
            String reason = callback.getReason();

            // Destruction is handled entirely by destroyGuild. This handler sends nothing to the
            // UI itself.
            destroyGuild(groupId, bywhoId, reason);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
