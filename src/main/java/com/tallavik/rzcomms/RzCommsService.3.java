package com.tallavik.rzcomms;

import android.app.Service;
import android.os.Handler;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.IOException;

/**
 * Receives serialized callback payloads and passes them on through sendMessageToUI with a numeric
 * code per event. Most handlers act only when m_InitState is INITIALIZED and m_UserState is
 * SIGNIN; the handlers that skip one or both checks say so.
 */
public class RzCommsService extends Service implements Handler.Callback {
	UserState m_UserState;

    InitState m_InitState;

    public CommsNative m_CommsNative;

    /**
     * Handles one buddy record. It checks only that the service is INITIALIZED, not the user
     * state. A payload that fails to parse is dropped after its stack trace is printed. A buddy
     * with an empty nick name is also dropped. A buddy whose subscription is
     * BUDDY_SUBSCRIPTION_REMOVE sends nothing. Any other buddy produces three messages in a fixed
     * order: the presence, then the friend record (100), then its group list (102).
     */
    private void onBuddy(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            a_2 in = a_2.a(data, 0, data.length);
            CommsCallback.OnBuddy buddy = null;
            try {
                buddy = CommsCallback.OnBuddy.parseFrom(in);
                android.util.Log.d("rzcommsservice", "onBuddy() : buddyId " + buddy.getBuddy().getBuddyId());
                android.util.Log.d("rzcommsservice", "onBuddy() : groups " + buddy.getBuddy().getGroupsList().toString());
                android.util.Log.d("rzcommsservice", "onBuddy() : displayName " + buddy.getBuddy().getDisplayName());
                android.util.Log.d("rzcommsservice", "onBuddy() : firstName " + buddy.getBuddy().getFirstName());
                android.util.Log.d("rzcommsservice", "onBuddy() : lastName " + buddy.getBuddy().getLastName());
                android.util.Log.d("rzcommsservice", "onBuddy() : nickName " + buddy.getBuddy().getNickName());
                android.util.Log.d("rzcommsservice", "onBuddy() : email " + buddy.getBuddy().getEmail());
                android.util.Log.d("rzcommsservice", "onBuddy() : razerId " + buddy.getBuddy().getRazerId());
                android.util.Log.d("rzcommsservice", "onBuddy() : country " + buddy.getBuddy().getCountry());
                android.util.Log.d("rzcommsservice", "onBuddy() : state " + buddy.getBuddy().getState());
                android.util.Log.d("rzcommsservice", "onBuddy() : avatar " + buddy.getBuddy().getAvatar());
                android.util.Log.d("rzcommsservice", "onBuddy() : about " + buddy.getBuddy().getAbout());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence show " + buddy.getBuddy().getPresence().getShow());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence status " + buddy.getBuddy().getPresence().getStatus());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence avatarId " + buddy.getBuddy().getPresence().getAvatarId());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence guildId " + buddy.getBuddy().getPresence().getGuildId());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence channelId " + buddy.getBuddy().getPresence().getChannelId());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence game " + buddy.getBuddy().getPresence().getGame());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence audioState " + buddy.getBuddy().getPresence().getAudioState());
                android.util.Log.d("rzcommsservice", "onBuddy() : presence mobile " + buddy.getBuddy().getPresence().getMobile());
                android.util.Log.d("rzcommsservice", "onBuddy() : subscription " + buddy.getBuddy().getSubscription());
                android.util.Log.d("rzcommsservice", "onBuddy() : blocked " + buddy.getBuddy().getBlocked());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // buddy cannot be null here, because a parse failure has already returned.
            CommsCallback.Buddy b = buddy.getBuddy();
            // Skip empty buddies.
            if (b.getNickName().isEmpty()) {
                android.util.Log.d("rzcommsservice", "onBuddy() : empty nickName");
                android.util.Log.d("rzcommsservice", "onBuddy() END");
                return;
            }

            if (b.getSubscription() != RzCommsEnum.BUDDY_SUBSCRIPTION_REMOVE) {
                android.util.Log.d("rzcommsservice", "friend.nickName = " + b.getNickName());
                android.util.Log.d("rzcommsservice", "friend.userId = " + b.getBuddyId());
                android.util.Log.d("rzcommsservice", "friend.avatar = " + b.getAvatar());

                /* Send OnUserPresence */
                CommsCallback.Presence p = b.getPresence();

                // The presence goes out before the friend record, so the UI gets the presence
                // update first.
                onUserPresence(b.getBuddyId(), p);

                /* Send OnFriend */
                RzCommsType.Friend friend = new RzCommsType.Friend();
                friend.setUserId(b.getBuddyId());
                friend.setDisplayName(b.getDisplayName());
                friend.setFirstName(b.getFirstName());
                friend.setLastName(b.getLastName());
                friend.setNickName(b.getNickName());
                friend.setEmail(b.getEmail());
                friend.setRazerId(b.getRazerId());
                friend.setCountry(b.getCountry());
                friend.setState(b.getState());
                friend.setAvatar(b.getAvatar());
                friend.setAbout(b.getAbout());
                friend.setSubscription(b.getSubscription());
                friend.setBlocked(b.getBlocked());

                // The buffer holds exactly the serialized size, and that size is passed with it.
                // For example, a 57-byte friend record goes out as a 57-byte array with size 57.
                int size = friend.getSerializedSize();
                byte[] buffer = new byte[size];
                b_2 o = b_2.a(buffer, 0, size);
                // If writing fails, message 100 is not sent. The group message below is still
                // built and sent.
                try {
                    friend.writeTo(o);
                    sendMessageToUI(100, buffer, size);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                RzCommsCallback.OnFriendInGroups onFriendInGroups = new RzCommsCallback.OnFriendInGroups();
                RzCommsType.FriendInGroups friendInGroups = new RzCommsType.FriendInGroups();

                // The group message is keyed by the same buddy id as the friend record. This lets
                // the UI match the two messages.
                friendInGroups.setUserId(b.getBuddyId());
                // Groups are copied in their received order. A buddy with no groups still sends
                // message 102, with only the user id set.
                for (int i=0; i < b.getGroupsCount(); i++){
                    String group = b.getGroups(i);
                    friendInGroups.addGroupList(group);
                }

                onFriendInGroups.setFriendInGroups(friendInGroups);

                int size2 = onFriendInGroups.getSerializedSize();
                byte[] buffer2 = new byte[size2];

                // Reuses the stream variable for the second buffer, which is again sized to this
                // message's own serialized size.
                o = b_2.a(buffer2, 0, size2);
                try {
                    onFriendInGroups.writeTo(o);
                    sendMessageToUI(102, buffer2, size2);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            else {
                android.util.Log.d("rzcommsservice", "onBuddy() : subscription = RzCommsEnum.BUDDY_SUBSCRIPTION_REMOVE");
                android.util.Log.d("rzcommsservice", "onBuddy() END");
            }
        }
    }

    /**
     * Sends the end-of-list signal (103) whatever the user state. A null payload is passed on with
     * length 0 rather than dropped.
     */
    private void onBuddyCompleted(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            android.util.Log.d("rzcommsservice", "onBuddyCompleted");
            sendMessageToUI(103, data, data == null ? 0 : data.length);
        }
    }

    private void onCancelNotification(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onCancelNotification() START");
                // A null or empty payload sends nothing.
                if (data != null && data.length != 0){
                    sendMessageToUI(420, data, data.length);
                }
            }
        }
    }

    /**
     * Turns one channel event into a one-entry channel list under its guild id. It sends this as
     * 200, the same code onChannelCreated uses, so the UI handles both events the same way. Both
     * parse and write failures are only printed.
     */
    private void onChannel(byte[] data) {
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback.OnChannel channels = CommsCallback.OnChannel.parseFrom(in);
                    String groupId = channels.getGuildId();
                    CommsCallback.ChannelInfo channelInfo = channels.getChannelInfo();
                    String channelId = channelInfo.getChannelId();

                    if ((m_UserState != UserState.INIT) && (m_UserState != UserState.SIGNIN_PROGRESS)) {
                        // Every field of the incoming channel info is copied, including the user
                        // counts and mute flags.
                        RzCommsType.ChannelList channelList = new RzCommsType.ChannelList();
                        RzCommsType.ChannelInfo channel = new RzCommsType.ChannelInfo();
                        channel.setChannelId(channelId);
                        channel.setChannelName(channelInfo.getChannelName());
                        channel.setPassword(channelInfo.getPassword());
                        channel.setCreatorId(channelInfo.getCreatorId());
                        channel.setIsLobby(channelInfo.getIsLobby());
                        channel.setHasPassword(channelInfo.getHasPassword());
                        channel.setTextMuted(channelInfo.getTextMuted());
                        channel.setVoiceMuted(channelInfo.getVoiceMuted());
                        channel.setOnlineUsers(channelInfo.getOnlineUsers());
                        channel.setTotalUsers(channelInfo.getTotalUsers());
                        channel.setVoiceUsers(channelInfo.getVoiceUsers());

                        channelList.setGroupId(groupId);
                        channelList.addChannel(channel);

                        try {
                            RzCommsCallback.OnChannel onChannel = new RzCommsCallback.OnChannel();

                            onChannel.addChannelList(channelList);

                            int size = onChannel.getSerializedSize();
                            byte[] buffer = new byte[size];
                            b_2 out = b_2.a(buffer, 0, size);
                            onChannel.writeTo(out);
                            sendMessageToUI(200, buffer, size);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        android.util.Log.d("rzcommsservice", "onChannel() : CHECK, not signin yet");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a new channel to the UI in the same shape and with the same code (200) as onChannel.
     * Only id, name, password, creator, lobby and password flags are set. The mute flags and user
     * counts are left unset here.
     */
    private void onChannelCreated(byte[] data) {
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback.OnChannelCreated channelCreated = CommsCallback.OnChannelCreated.parseFrom(in);
                    String groupId = channelCreated.getGuildId();
                    CommsCallback.Channel channel = channelCreated.getChannel();
                    String channelId = channel.getChannelId();

                    if ((m_UserState != UserState.INIT) && (m_UserState != UserState.SIGNIN_PROGRESS)) {
                        RzCommsType.ChannelList channelList = new RzCommsType.ChannelList();
                        RzCommsType.ChannelInfo channelInfo = new RzCommsType.ChannelInfo();
                        channelInfo.setChannelId(channelId);
                        channelInfo.setChannelName(channel.getChannelName());
                        channelInfo.setPassword(channel.getPassword());
                        channelInfo.setCreatorId(channel.getCreatorId());
                        channelInfo.setIsLobby(channel.getIsLobby());
                        channelInfo.setHasPassword(channel.getHasPassword());

                        channelList.setGroupId(groupId);
                        channelList.addChannel(channelInfo);

                        try {
                            RzCommsCallback.OnChannel onChannel = new RzCommsCallback.OnChannel();
                            onChannel.addChannelList(channelList);

                            int size = onChannel.getSerializedSize();
                            byte[] buffer = new byte[size];
                            b_2 out = b_2.a(buffer, 0, size);
                            onChannel.writeTo(out);
                            sendMessageToUI(200, buffer, size);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        android.util.Log.d("rzcommsservice", "onChannel() : CHECK, not signin yet");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes the payload to the UI unparsed, as 203.
     */
    private void onChannelDestroyed(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelDestroyed() START, data.length=" + data.length);
                sendMessageToUI(203, data, data.length);
            }
        }
    }

    private void onChannelMuted(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelMuted() START");
                a_2 in = a_2.a(data, 0, data.length);

            }
        }
    }

    private void onChannelTextMuted(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelTextMuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    private void onChannelTextUnmuted(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelTextUnmuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    private void onChannelUnmuted(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelUnmuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    /**
     * Parses the payload before forwarding it, so a payload that fails to parse is dropped. The UI
     * receives the original bytes as 255, not a re-encoded copy.
     */
    private void onChannelUserKicked(byte[] data){
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelUserKicked() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                CommsCallback.OnChannelUserKicked userKicked = null;
                try {
                    userKicked = CommsCallback.OnChannelUserKicked.parseFrom(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                String guildId = userKicked.getGuildId();
                String channelId = userKicked.getChannelId();
                String userId = userKicked.getUserId();
                String byWho = userKicked.getBywho();
                sendMessageToUI(255, data, data.length);
            }
        }
    }

    /**
     * Not gated on init or user state, so a user-left event reaches the UI (207) in any state.
     */
    private void onChannelUserLeft(byte[] data){
        android.util.Log.d("rzcommsservice", "onChannelUserLeft() START, data.length=" + data.length);
        sendMessageToUI(207, data, data.length);
    }

    /**
     * Re-encodes user id, thread id and state into the UI's own chat-state message (306). A
     * payload that fails to parse or write sends nothing.
     */
    private void onChatState(byte[] data){
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                CommsCallback.OnChatState chatState = null;
                try {
                    chatState = CommsCallback.OnChatState.parseFrom(in);

                    RzCommsCallback.OnChatState onChatState = new RzCommsCallback.OnChatState();

                    onChatState.setUserId(chatState.getUserId());
                    onChatState.setThreadId(chatState.getThreadId());
                    onChatState.setChatState(chatState.getState());

                    int size = onChatState.getSerializedSize();
                    byte[] buffer = new byte[size];
                    b_2 o = b_2.a(buffer, 0, size);
                    onChatState.writeTo(o);
                    sendMessageToUI(306, buffer, size);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onCreateChannelResult(byte[] data) {
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onCreateChannelResult() START, data.length=" + data.length);
                sendMessageToUI(204, data, data.length);
            }
        }
    }

    /**
     * Not gated on init or user state. The UI receives the raw result (153) before any session
     * starts. If the parse fails, neither the message is sent nor a session started.
     */
    private void onCreateGuildResult(byte[] data){
        android.util.Log.d("rzcommsservice", "onCreateGuildResult() START");
        a_2 in = a_2.a(data, 0, data.length);
        CommsCallback.OnCreateGuildResult guild = null;
        try {
            guild = CommsCallback.OnCreateGuildResult.parseFrom(in);
            String groupName = guild.getGuildName();
            String groupId = guild.getGuildId();
            int result = guild.getResult();

            android.util.Log.d("Comms", "onCreateGuildResult name " + groupName);
            android.util.Log.d("Comms", "onCreateGuildResult groupId " + groupId);
            android.util.Log.d("Comms", "onCreateGuildResult result " + result);

            sendMessageToUI(153, data, data.length);

            // A session starts only when the result is 0. It uses the guild id from the same
            // parsed result.
            if (result == 0) {
                m_CommsNative.StartSession(guild.getGuildId());
                android.util.Log.d("rzcommsservice", "onCreateGuildResult() : after StartSession()");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the payload to the UI unparsed, as 106.
     */
    private void onDeleteBuddy(byte[] data) {
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN) {
                sendMessageToUI(106, data, data.length);
            }
        }
    }

    /**
     * The start line is logged even when the state checks below fail. Only a non-empty payload is
     * sent on, as 158.
     */
    private void onDestroyGuildResult(byte[] data) {
        android.util.Log.d("rzcommsservice", "onDestroyGuildResult() START");
        if (m_InitState == InitState.INITIALIZED) {
            if (m_UserState == UserState.SIGNIN)
            {
                if (data != null && data.length != 0){
                    sendMessageToUI(158, data, data.length);
                }
            }
        }
    }

    /**
     * Not gated on any state, so a disconnect always reaches the UI as code 3.
     */
    private void onDisconnected(byte[] data){
        sendMessageToUI(3, data, data.length);
    }

    /**
     * Re-encodes the guild's admin list as the UI's group-admins message (361), keeping
     * participant order. With no participants, the message carries only the group id. A failure to
     * parse or write sends nothing.
     */
    private void onGetGuildAllAdmins(byte[] data) {
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onGetGuildlldAdmins() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback.OnGetGuildAllAdmins admins = CommsCallback.OnGetGuildAllAdmins.parseFrom(in);

                    String groupId = admins.getGuildId();

                    RzCommsCallback.OnGetGroupAdmins onGetGroupAdmins = new RzCommsCallback.OnGetGroupAdmins();
                    onGetGroupAdmins.setGroupId(groupId);

                    int participantCount = admins.getParticipantsCount();
                    for (int i=0; i<participantCount; i++) {
                        CommsCallback.Participant p = admins.getParticipants(i);
                        RzCommsType.Member member = new RzCommsType.Member();

                        member.setUserId(p.getUserId());
                        member.setRazerId(p.getRazerId());
                        member.setNickName(p.getNickName());
                        member.setDisplayName(p.getDisplayName());
                        member.setRank(p.getRank());
                        member.setAvatar(p.getAvatar());
                        member.setTextMuted(p.getTextMuted());
                        member.setVoiceMuted(p.getVoiceMuted());
                        member.setBlockAddBuddy(p.getBlockAddBuddy());
                        member.setBlocked(p.getBlocked());

                        onGetGroupAdmins.addAdmin(member);
                    }

                    int size = onGetGroupAdmins.getSerializedSize();
                    byte[] buffer = new byte[size];
                    b_2 out = b_2.a(buffer, 0, size);
                    onGetGroupAdmins.writeTo(out);
                    sendMessageToUI(361, buffer, size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Re-encodes every channel of the guild, in order and with all fields, as the UI's
     * group-channels message (362). With no channels, the message carries only the group id. A
     * failure to parse or write sends nothing.
     */
    private void onGetGuildAllChannels(byte[] data) {
        if (m_InitState == InitState.INITIALIZED)
        {
            if (m_UserState == UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onGetGuildlAllChannels() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback.OnGetGuildAllChannels channels = CommsCallback.OnGetGuildAllChannels.parseFrom(in);
                    String groupId = channels.getGuildId();

                    RzCommsCallback.OnGetGroupChannels onGetGroupChannels = new RzCommsCallback.OnGetGroupChannels();
                    onGetGroupChannels.setGroupId(groupId);

                    int channelCount = channels.getChannelsCount();
                    for (int i=0; i<channelCount; i++) {
                        CommsCallback.ChannelInfo c = channels.getChannels(i);
                        RzCommsType.ChannelInfo channelInfo = new RzCommsType.ChannelInfo();
                        channelInfo.setChannelId(c.getChannelId());
                        channelInfo.setChannelName(c.getChannelName());
                        channelInfo.setPassword(c.getPassword());
                        channelInfo.setCreatorId(c.getCreatorId());
                        channelInfo.setIsLobby(c.getIsLobby());
                        channelInfo.setHasPassword(c.getHasPassword());
                        channelInfo.setTextMuted(c.getTextMuted());
                        channelInfo.setVoiceMuted(c.getVoiceMuted());
                        channelInfo.setOnlineUsers(c.getOnlineUsers());
                        channelInfo.setTotalUsers(c.getTotalUsers());
                        channelInfo.setVoiceUsers(c.getVoiceUsers());

                        onGetGroupChannels.addChannel(channelInfo);
                    }

                    int size = onGetGroupChannels.getSerializedSize();
                    byte[] buffer = new byte[size];
                    b_2 out = b_2.a(buffer, 0, size);
                    onGetGroupChannels.writeTo(out);
                    sendMessageToUI(362, buffer, size);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
