package com.tallavik.rzcomms;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.tallavik.rzremoteapp.IMBroadcastReceiver;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Android service that turns serialized UI requests into m_CommsNative calls and sends serialized
 * results back through sendMessageToUI with an integer message code.
 */
public class RzCommsService extends Service implements Handler.Callback {
    public static RzCommsService g_RzCommsService;
    public Context m_Context;
    public CommsNative m_CommsNative;
    public Handler m_CallbackHandler;
    SharedPreferences m_Preferences;
    UserInfo m_UserInfo;
    private HandlerThread m_serviceThread;
    private String m_storagePath;
    final String TAG;

    ArrayList m_Clients;

    boolean m_getProfile;
    boolean m_initialize;
    public boolean m_term;
    InitState m_InitState;
    UserState m_UserState;
    RzCommsEnum.PresenceState m_PresenceState;
    String m_UuId;
    private final IBinder binder_;

    static final String m_Path = "rzcommsservice";

    /**
     * Starts in INIT for both init and user state and offline for presence, so every handler with
     * the state check ignores requests until initialization and sign-in have both happened.
     */
    public RzCommsService() {
        TAG = "rzcommsservice";
        m_Clients = new ArrayList();
        m_getProfile = false;
        m_initialize = false;
        m_term = false;
        m_InitState = InitState.INIT;
        m_UserState = UserState.INIT;
        m_PresenceState = RzCommsEnum.PresenceState.PRESENCE_OFFLINE;
        m_UuId = "";
        binder_ = new LocalBinder();
    }

    /**
     * Unlike most handlers, this has no init or sign-in check. bytes must be non-null because its
     * length is read directly.
     */
    private void OnInviteVoiceCancel(byte[] bytes) {
        Log.d(TAG, "OnInviteVoiceCancel() START");
        sendMessageToUI(516, bytes, bytes.length);
    }

    /**
     * Forwards an incoming message as a broadcast to IMBroadcastReceiver only when the user is
     * signed in, the payload is non-empty and the "gcm" setting is off.
     */
    private void OnMyMessageReceived(byte[] bytes) {
        Log.d(TAG, "OnMyMessageReceived() START");
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != UserState.SIGNIN) return;

        if (bytes == null || bytes.length == 0) return;

	    // "gcm" defaults to true, so nothing is broadcast unless the setting has been explicitly
	    // stored as false.
	    SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
	    boolean gcm = prefs.getBoolean("gcm", true);
	    if(gcm) return;

        a_2 codedInputStream = a_2.a(bytes, 0, bytes.length);

        CommsCallback.OnMyMessageReceived onMyMessageReceived = null;
        try {
            // A payload that fails to parse is dropped after printing the stack trace, and no
            // broadcast is sent.
            onMyMessageReceived = CommsCallback.OnMyMessageReceived.parseFrom(codedInputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

	    Intent msgrcv = new Intent(getApplicationContext(), IMBroadcastReceiver.class);
	    Bundle extras = new Bundle();
	    // Type 600 marks this broadcast as an incoming message. receiverId is the signed-in user's
	    // own id, and m_UserInfo is dereferenced here with no null check.
	    extras.putInt("type", 600);
	    extras.putString("receiverId", m_UserInfo.userId);
	    extras.putString("data", onMyMessageReceived.getMessage());
	    msgrcv.putExtras(extras);
	    sendBroadcast(msgrcv);
    }

    /**
     * Builds a single-entry presence update for userId and passes it to the UI with message code
     * 50. The presence guild id is copied into the group id.
     */
    private void SendUserPresence(String userId, CommsCallback.Presence presence) {
        RzCommsCallback.OnUserPresence onUserPresence = new RzCommsCallback.OnUserPresence();
        RzCommsType.UserPresence userPresence = new RzCommsType.UserPresence();
        userPresence.setUserId(userId);
        userPresence.setPresenceStatus(presence.getShow());
        userPresence.setStatus(presence.getStatus());
        userPresence.setGroupId(presence.getGuildId());
        userPresence.setChannelId(presence.getChannelId());
        userPresence.setGame(presence.getGame());
        userPresence.setAudioState(presence.getAudioState());
        onUserPresence.addUserPresence(userPresence);
        int onUserPresenceSize = onUserPresence.getSerializedSize();
        // The buffer is sized to exactly getSerializedSize(), so the message must not change
        // between sizing and writeTo.
        byte [] srcbyte = new byte[onUserPresenceSize];
        b_2 codedOutputStream = b_2.a(srcbyte, 0, onUserPresenceSize);

        try {
            onUserPresence.writeTo(codedOutputStream);
            sendMessageToUI(50, srcbyte, onUserPresenceSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every handler that takes (bytes, size) follows the same shape: check state, parse the
     * request, call native. Requests that arrive before INITIALIZED and SIGNIN are dropped without
     * any reply, and parse failures are only printed.
     */
    private void acceptChannel(byte[] bytes, int size) {
        Log.d(TAG, "acceptChannel() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AcceptChannel acceptChannel = RzCommsAPI.AcceptChannel.parseFrom(codedInputStream);
            String groupId = acceptChannel.getGroupId();
            String channelId = acceptChannel.getChannelId();
            String senderId = acceptChannel.getSenderId();

            m_CommsNative.AcceptChannel(groupId, channelId, senderId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void acceptFriend(byte [] bytes, int size) {
        Log.d(TAG, "acceptFriend() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AcceptFriend acceptFriend = RzCommsAPI.AcceptFriend.parseFrom(codedInputStream);
            String userId = acceptFriend.getUserId();

            m_CommsNative.AcceptBuddy(userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void acceptGroup(byte [] bytes, int size) {
        Log.d(TAG, "acceptGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AcceptGroup acceptGroup = RzCommsAPI.AcceptGroup.parseFrom(codedInputStream);
            String groupId = acceptGroup.getGroupId();
            String senderId = acceptGroup.getSenderId();

            m_CommsNative.AcceptGuild(groupId, senderId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void acceptPromotion(byte[] bytes, int size) {
        Log.d(TAG, "acceptPromotion() START, size = " + size);
    }

    private void acceptTransferOwnership(byte [] bytes, int size) {
        Log.d(TAG, "acceptTransferOwnership() START, size = " + size);
    }

    /**
     * Each listed id is sent to AddBuddy separately, with an empty option. The signed-in user's
     * own id is skipped, an empty list does nothing, and a duplicate id is sent once for each time
     * it appears.
     */
    private void addFriend(byte[] bytes, int size) {
        Log.d(TAG, "addFriend() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AddFriend addFriend = RzCommsAPI.AddFriend.parseFrom(codedInputStream);;
            int nUserIdCount = addFriend.getUserIdCount();
	        if(nUserIdCount != 0){
                for(int nloop = 0; nloop < nUserIdCount; nloop++) {
                    String option;
					String userId = addFriend.getUserId(nloop);
					if(!userId.equals(m_UserInfo.userId)) {
						option = "";
						m_CommsNative.AddBuddy(userId, option);
					}
                }
	        }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void addFriendToList(byte [] bytes, int size) {
        Log.d(TAG, "addFriendToList() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AddFriendToList addFriendToList = RzCommsAPI.AddFriendToList.parseFrom(codedInputStream);
            String userId = addFriendToList.getUserId();
            String listName = addFriendToList.getListName();

            m_CommsNative.AddBuddyToGroup(userId, listName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This handler runs without the init or sign-in check, so MuteUserVoice is called in any
     * state. adminUnmuteMember and deafenVoice behave the same way.
     */
    private void adminMuteMember(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AdminMuteMember adminMuteMember = RzCommsAPI.AdminMuteMember.parseFrom(codedInputStream);
            String groupId = adminMuteMember.getGroupId();
            String channelId = adminMuteMember.getChannelId();
            String userId = adminMuteMember.getUserId();

            m_CommsNative.MuteUserVoice(groupId, channelId, userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void adminUnmuteMember(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.AdminUnmuteMember adminUnmuteMember = RzCommsAPI.AdminUnmuteMember.parseFrom(codedInputStream);
            String groupId = adminUnmuteMember.getGroupId();
            String channelId = adminUnmuteMember.getChannelId();
            String userId = adminUnmuteMember.getUserId();

            m_CommsNative.UnMuteUserVoice(groupId, channelId, userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void banMemberFromGroup(byte [] bytes, int size) {
        Log.d(TAG, "banMemberFromGroup() START, size = " + size);
    }

    private void blockGroup(byte [] bytes, int size) {
        Log.d(TAG, "blockGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

    }

    /**
     * The signed-in user's own id is skipped, so a request can never block the caller. Other ids
     * go to BlockUser one at a time.
     */
    private void blockUser(byte [] bytes, int size) {
        Log.d(TAG, "blockUser() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.BlockUser blockUser = RzCommsAPI.BlockUser.parseFrom(codedInputStream);
            int nUserIdCount = blockUser.getUserIdCount();
	        if(nUserIdCount != 0){
                for(int nloop = 0; nloop < nUserIdCount; nloop++) {
					String userId = blockUser.getUserId(nloop);
					if(!userId.equals(m_UserInfo.userId)) {
						m_CommsNative.BlockUser(userId);
					}
                }
	        }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void cancelTransferOwnership(byte [] bytes, int size) {
        Log.d(TAG, "cancelTransferOwnership() START, size = " + size);
    }

    /**
     * Only the name comes from the request. Password, game and category are empty, and the type,
     * view, simple and admin-invite flags are 0.
     */
    private void createAdhocGroup(byte[] bytes, int size) {
        Log.d(TAG, "createAdhocGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.CreateAdhocGroup createAdhocGroup = RzCommsAPI.CreateAdhocGroup.parseFrom(codedInputStream);
            String groupName = createAdhocGroup.getGroupName();

            CommsCallback.Guild guild = new CommsCallback.Guild();
            guild.setName(groupName);
            guild.setPassword("");
            guild.setSimpleGuild(0);
            guild.setType(0);
            guild.setViewRoom(0);
            guild.setGame("");
            guild.setCategory("");
            guild.setAdminInvite(0);
            guild.setOriginatingGroup("");
            guild.setOriginatingChannel("");

            // The guild is serialized into a buffer of exactly its computed size before being
            // handed to CreateGuild as bytes.
            int newGuildSize = guild.getSerializedSize();
            byte [] newGuild = new byte[newGuildSize];
            b_2 outputStream = b_2.a(newGuild, 0, newGuildSize);
            guild.writeTo(outputStream);

            String originatingGroup = "";
            String originatingChannel = "";

            // Here CreateGuild's second and third arguments are two empty strings. createGroup
            // passes the home channel name and the avatar in those positions.
            m_CommsNative.CreateGuild(newGuild, originatingGroup, originatingChannel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel id is set to empty, and only the fields in the request's creation info are
     * copied into the new channel.
     */
    private void createChannel(byte[] bytes, int size) {
        Log.d(TAG, "createChannel() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.CreateChannel createChannelInput = RzCommsAPI.CreateChannel.parseFrom(codedInputStream);
            String groupId = createChannelInput.getGroupId();
            RzCommsType.CreateChannelInfo createChannelInfo = createChannelInput.getCreateChannelInfo();

            CommsCallback.Channel newChannel = new CommsCallback.Channel();
            newChannel.setChannelId("");
            newChannel.setChannelName(createChannelInfo.getChannelName());
            newChannel.setPassword(createChannelInfo.getPassword());
            newChannel.setCreatorId(createChannelInfo.getCreatorId());
            newChannel.setIsLobby(createChannelInfo.getIsLobby());
            newChannel.setHasPassword(createChannelInfo.getHasPassword());

            int newChannelSize = newChannel.getSerializedSize();
            byte [] newChannelByte = new byte[newChannelSize];
            b_2 outputStream = b_2.a(newChannelByte, 0, newChannelSize);
            newChannel.writeTo(outputStream);

            m_CommsNative.CreateChannel(groupId, newChannelByte);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Most guild fields come from the request's group info. Simple guild and view room are fixed
     * at 0.
     */
    private void createGroup(byte[] bytes, int size) {
        Log.d(TAG, "createGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.CreateGroup createGroupInput = RzCommsAPI.CreateGroup.parseFrom(codedInputStream);
            RzCommsType.CreateGroupInfo createGroupInfo = createGroupInput.getGroupInfo();
            String groupName = createGroupInfo.getGroupName();
	        String homeChannelName = createGroupInput.getHomeChannelName();
            String avatar = createGroupInput.getAvatar();


	        Log.d("Comms", "createGroup "+groupName);
            CommsCallback.Guild guild = new CommsCallback.Guild();
            guild.setName(createGroupInfo.getGroupName());
            guild.setPassword(createGroupInfo.getPassword());
            guild.setSimpleGuild(0);
            guild.setType(createGroupInfo.getType());
            guild.setViewRoom(0);
            guild.setGame(createGroupInfo.getGame());
            guild.setCategory(createGroupInfo.getCategory());
            guild.setAdminInvite(createGroupInfo.getAdminInvite());

	        // GroupType is compared by ordinal against the int type from the request, so
	        // reordering that enum changes which groups get admin rights. Only groups whose type
	        // is not the ADHOC ordinal carry an AdminRights block.
	        if(createGroupInfo.getType() != RzCommsEnum.GroupType.GROUP_TYPE_ADHOC.ordinal()){
		        CommsCallback.AdminRights adminRights = new CommsCallback.AdminRights();
		        adminRights.setEditGroup(createGroupInfo.getAdminRights().getEditGroup());
		        adminRights.setCreateChannel(createGroupInfo.getAdminRights().getCreateChannel());
		        adminRights.setEditChannel(createGroupInfo.getAdminRights().getEditChannel());
		        adminRights.setMuteMember(createGroupInfo.getAdminRights().getMuteMember());
		        adminRights.setMuteChannel(createGroupInfo.getAdminRights().getMuteChannel());
		        adminRights.setBanMember(createGroupInfo.getAdminRights().getBanMember());
		        adminRights.setKickMember(createGroupInfo.getAdminRights().getKickMember());
		        adminRights.setAssignAdmin(createGroupInfo.getAdminRights().getAssignAdmin());
		        adminRights.setSendBroadcast(createGroupInfo.getAdminRights().getSendBroadcast());
		        adminRights.setClearHistory(createGroupInfo.getAdminRights().getClearHistory());
		        guild.setAdminRights(adminRights);
	        }

            guild.setOriginatingGroup(createGroupInfo.getOriginatingGroup());
            guild.setOriginatingChannel(createGroupInfo.getOriginatingChannel());

            int newGuildSize = guild.getSerializedSize();
            byte [] newGuild = new byte[newGuildSize];
            b_2 outputStream = b_2.a(newGuild, 0, newGuildSize);
            guild.writeTo(outputStream);

            // The home channel name and avatar are read from the outer request, not from the group
            // info.
            m_CommsNative.CreateGuild(newGuild, homeChannelName, avatar);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deafenVoice(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);

        try {
            RzCommsAPI.DeafenVoice deafenVoice = RzCommsAPI.DeafenVoice.parseFrom(codedInputStream);
            String group = deafenVoice.getGroupId();
            String channel = deafenVoice.getChannelId();

            m_CommsNative.DeafenConference(group, channel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void deleteChannel(byte [] bytes, int size) {
        Log.d(TAG, "deleteChannel() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.DeleteChannel deleteChannel = RzCommsAPI.DeleteChannel.parseFrom(codedInputStream);
            String groupId = deleteChannel.getGroupId();
            String channelId = deleteChannel.getChannelId();

            m_CommsNative.DestroyChannel(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike addFriend and blockUser, ids are not checked against the signed-in user, and every
     * listed id goes to DeleteBuddy.
     */
    private void deleteFriend(byte [] bytes, int size) {
        Log.d(TAG, "deleteFriend() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.DeleteFriend deleteFriend = RzCommsAPI.DeleteFriend.parseFrom(codedInputStream);
            int count = deleteFriend.getUserIdCount();
	        if(count != 0){
                for(int nloop=0;nloop<count;nloop++) {
                    String userId = deleteFriend.getUserId(nloop);
                    m_CommsNative.DeleteBuddy(userId);
                }
	        }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void deleteFriendFromList(byte [] bytes, int size) {
        Log.d(TAG, "deleteFriendFromList() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.DeleteFriendFromList deleteFriendFromList = RzCommsAPI.DeleteFriendFromList.parseFrom(codedInputStream);
            String userId = deleteFriendFromList.getUserId();
            String listName = deleteFriendFromList.getListName();

            m_CommsNative.DeleteBuddyFromGroup(userId, listName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteGroup(byte [] bytes, int size) {
        Log.d(TAG, "deleteGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.DeleteGroup deleteGroup = RzCommsAPI.DeleteGroup.parseFrom(codedInputStream);
            String groupId = deleteGroup.getGroupId();

            m_CommsNative.DestroyGuild(groupId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only notifies the UI that a group was deleted, using message code 159. m_CommsNative is not
     * called.
     */
    private void destroyGuild(String groupId, String byWho, String reason) {
        RzCommsCallback.OnGroupDeleted onGroupDeleted = new RzCommsCallback.OnGroupDeleted();
        onGroupDeleted.setGroupId(groupId);
        onGroupDeleted.setByWho(byWho);
        onGroupDeleted.setReason(reason);

        int onGroupDeletedSize = onGroupDeleted.getSerializedSize();
        byte [] bytes = new byte[onGroupDeletedSize];
        b_2 outputStream = b_2.a(bytes, 0, onGroupDeletedSize);
        try {
            onGroupDeleted.writeTo(outputStream);
            sendMessageToUI(159, bytes, onGroupDeletedSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Entering a group starts a native session keyed only by the group id.
     */
    private void enterGroup(byte [] bytes, int size) {
        Log.d(TAG, "enterGroup() START, size = " + size);
        if (m_InitState != InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI.EnterGroup enterGroup = RzCommsAPI.EnterGroup.parseFrom(codedInputStream);
            String groupId = enterGroup.getGroupId();

            m_CommsNative.StartSession(groupId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
