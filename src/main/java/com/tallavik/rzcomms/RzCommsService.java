/*
 * Connects bound UI clients to the native comms layer. handleMessage runs on m_serviceThread's
 * looper and takes two kinds of message: API_* commands from clients and ON_* events. It hands
 * each one, with its payload, to one private method. Command methods parse the client's bytes with
 * parseFrom, copy the fields into CommsCallback$ messages or plain arguments, and call
 * m_CommsNative. Event methods parse the native payload and either forward it unchanged or rebuild
 * it as RzCommsCallback$ and RzCommsType$ messages; sendMessageToUI then sends the result to every
 * Messenger in m_Clients. initialize moves m_InitState from INIT to INIT_PROGRESS, and
 * onInitializeResult moves it to INITIALIZED or back to INIT. signIn sets m_UserState to
 * SIGNIN_PROGRESS, and onSignInResult sets it to SIGNIN or INIT, so a client must register its
 * Messenger and finish initialize before signIn can succeed.
 */
package com.tallavik.rzcomms;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.tallavik.rzremoteapp.IMBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Android service that turns serialized UI requests into m_CommsNative calls and sends serialized
 * results back through sendMessageToUI with an integer message code. It runs client commands on
 * m_serviceThread through m_CallbackHandler. Most handlers act only when m_InitState is
 * INITIALIZED and m_UserState is SIGNIN; outside that state they drop their input without any
 * reply to the UI. The handlers that skip one or both checks say so.
 */
public class RzCommsService extends Service implements Handler.Callback {
    /**
     * Set to this instance in onCreate. handleMessage routes most of its cases through this
     * reference, so it must be set before the first message reaches the handler.
     */
    public static RzCommsService g_RzCommsService;
    /**
     * Read and written by the synchronized getContext and setContext. initialize passes
     * getContext() to m_CommsNative.Initialize; it does not use the context it is given as an
     * argument.
     */
    public Context m_Context;
    /**
     * Created in onCreate. Every command method forwards its parsed arguments to this object,
     * several event handlers call it back (StartSession, JoinGuild, AcceptGuild), and terminate
     * calls its Term.
     */
    public CommsNative m_CommsNative;
    /**
     * Created in waitUntilReady from onCreate, only after m_serviceThread has been started,
     * because the Handler is bound to that thread's looper.
     */
    public Handler m_CallbackHandler; // this handler runs on the m_serviceThread looper
    /**
     * Opened in onCreate under the name "rzcommsservice". onGetUserProfileResult writes the
     * profile fields here, and onSignInResult reads the stored "userid" back to tell whether the
     * same user is signing in again.
     */
    SharedPreferences m_Preferences;
    /**
     * Holds the current user. init() runs in onCreate, at the start of each signIn and after a
     * failed sign-in. userId is set by onSignInResult and the profile fields by
     * onGetUserProfileResult. Several command loops compare request ids with userId to skip the
     * user's own id.
     */
    UserInfo m_UserInfo;
    /**
     * Started in onCreate and quit in onDestroy. Its looper runs m_CallbackHandler, so every
     * handleMessage call, and with it every read and write of the state fields, happens on this
     * single thread.
     */
    private HandlerThread m_serviceThread;
    /**
     * Chosen in initialize from the Initialize message's app path. It is replaced by the absolute
     * path of getExternalFilesDir(null) when external storage is mounted, and then passed to the
     * native Initialize call.
     */
    private String m_storagePath;
    /**
     * Holds "rzcommsservice". Many methods log under that same literal written out, some under
     * "Comms", and a few under "rzcommsService" with a capital S.
     */
    final String TAG;

    /**
     * Entries are Messenger objects, added on API_REGISTER_MESSENGER and removed on
     * API_UNREGISTER_MESSENGER. sendMessageToUI also drops any entry whose send throws
     * RemoteException, and sendResult returns at once while the list is empty.
     */
    ArrayList m_Clients; // clients that callbacks are sent to

    /**
     * Set by getUserProfile just before it asks the native layer for the profile.
     * onGetUserProfileResult reads and clears it: it sends code 52 when the flag is set and code
     * 56 otherwise, as for the profile request that onSignInResult makes.
     */
    boolean m_getProfile;
    boolean m_initialize; // true from an initialize call until it fails or terminate() runs
    /**
     * terminate returns at once while this is true, so m_CommsNative.Term runs at most once
     * between two initialize calls; the INIT branch of initialize clears it again.
     */
    public boolean m_term; // true if terminate() has been called; see term() for detail
    /**
     * INIT until initialize runs, INIT_PROGRESS while the native Initialize result is pending,
     * then INITIALIZED on a zero status or INIT on any other. onDestroy also sets it back to INIT.
     */
    RzCommsService$InitState m_InitState;
    /**
     * INIT at start and after a failed sign-in, SIGNIN_PROGRESS from signIn until its result,
     * SIGNIN after a zero status, and SIGNOUT_PROGRESS once signOut has called the native SignOut.
     */
    RzCommsService$UserState m_UserState;
    /**
     * Set online on a successful sign-in, and offline on a failed sign-in or on signOut.
     * updatePresence stores the requested state here only when the presence carries no group id.
     */
    RzCommsEnum$PresenceState m_PresenceState;
    /**
     * The uuid from the last SignIn message. It is stored after the native SignIn or SignIn2 call
     * returns, so it is not updated if the SignIn message fails to parse.
     */
    String m_UuId;
    /**
     * Built once in the constructor around this service and returned by onBind for every bind.
     */
    private final IBinder binder_;

    static final String m_Path = "rzcommsservice";

    /**
     * Starts with no clients, both state machines at INIT, presence offline and an empty uuid. The
     * native object, preferences, user info and service thread are left to onCreate.
     */
    public RzCommsService() {
        TAG = "rzcommsservice";
        m_Clients = new ArrayList();
        m_getProfile = false;
        m_initialize = false;
        m_term = false;
        m_InitState = RzCommsService$InitState.INIT;
        m_UserState = RzCommsService$UserState.INIT;
        m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_OFFLINE;
        m_UuId = "";
        binder_ = new RzCommsService$LocalBinder(this);
    }

    /**
     * Has no state check: the native bytes go to the UI unchanged under code 516. bytes.length
     * needs a non-null payload, which handleMessage supplies only when arg1 is positive.
     */
    private void OnInviteVoiceCancel(byte[] bytes) {
        Log.d(TAG, "OnInviteVoiceCancel() START");
        sendMessageToUI(516, bytes, bytes.length);
    }

    /**
     * Turns a message about the user into an Android broadcast to IMBroadcastReceiver rather than
     * a UI message. Nothing is broadcast unless the "gcm" setting is false.
     */
    private void OnMyMessageReceived(byte[] bytes) {
        Log.d(TAG, "OnMyMessageReceived() START");
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != RzCommsService$UserState.SIGNIN) return;

        // A null or empty payload is dropped here, before the settings read and the parse. Most
        // other handlers read data.length without such a check.
        if (bytes == null || bytes.length == 0) return;

	    // Reads the app's "settings" preferences, a different file from m_Preferences. A missing
	    // "gcm" key reads as true, so the method returns here until that key has been stored as
	    // false.
	    SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
	    boolean gcm = prefs.getBoolean("gcm", true);
	    if(gcm) return;

        // The whole array is parsed, from offset 0 to bytes.length; a parse error prints the stack
        // trace and drops the event with no broadcast.
        a_2 codedInputStream = a_2.a(bytes, 0, bytes.length);

        CommsCallback$OnMyMessageReceived onMyMessageReceived = null;
        try {
            onMyMessageReceived = CommsCallback$OnMyMessageReceived.parseFrom(codedInputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

	    // An explicit intent aimed at IMBroadcastReceiver in this application. The extras carry
	    // type 600, the signed-in user's id as "receiverId" and the parsed message text as "data".
	    Intent msgrcv = new Intent(getApplicationContext(), IMBroadcastReceiver.class);
	    Bundle extras = new Bundle();
	    extras.putInt("type", 600);
	    extras.putString("receiverId", m_UserInfo.userId);
	    extras.putString("data", onMyMessageReceived.getMessage());
	    msgrcv.putExtras(extras);
	    sendBroadcast(msgrcv);
    }

    private void SendUserPresence(String userId, CommsCallback$Presence presence) {
        RzCommsCallback$OnUserPresence onUserPresence = new RzCommsCallback$OnUserPresence();
        RzCommsType$UserPresence userPresence = new RzCommsType$UserPresence();
        userPresence.setUserId(userId);
        userPresence.setPresenceStatus(presence.getShow());
        userPresence.setStatus(presence.getStatus());
        userPresence.setGroupId(presence.getGuildId());
        userPresence.setChannelId(presence.getChannelId());
        userPresence.setGame(presence.getGame());
        userPresence.setAudioState(presence.getAudioState());
        onUserPresence.addUserPresence(userPresence);
        int onUserPresenceSize = onUserPresence.getSerializedSize();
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
     * Parses an AcceptChannel request and passes its group, channel and sender ids to
     * m_CommsNative.AcceptChannel. A parse error is only printed; the client gets no reply.
     */
    private void acceptChannel(byte[] bytes, int size) {
        Log.d(TAG, "acceptChannel() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        // Only the first size bytes are read. size is the arg1 value that handleMessage took from
        // the client's Message, so it must not exceed the array length.
        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AcceptChannel acceptChannel = RzCommsAPI$AcceptChannel.parseFrom(codedInputStream);
            String groupId = acceptChannel.getGroupId();
            String channelId = acceptChannel.getChannelId();
            String senderId = acceptChannel.getSenderId();

            m_CommsNative.AcceptChannel(groupId, channelId, senderId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts one pending friend request by passing its single user id to
     * m_CommsNative.AcceptBuddy. Unlike addFriend, this does not compare the id with the signed-in
     * user.
     */
    private void acceptFriend(byte [] bytes, int size) {
        Log.d(TAG, "acceptFriend() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AcceptFriend acceptFriend = RzCommsAPI$AcceptFriend.parseFrom(codedInputStream);
            String userId = acceptFriend.getUserId();

            m_CommsNative.AcceptBuddy(userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a group invite by passing the group and sender ids to AcceptGuild. onInviteGuild
     * makes the same native call by itself for invites whose guild type is 0.
     */
    private void acceptGroup(byte [] bytes, int size) {
        Log.d(TAG, "acceptGroup() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AcceptGroup acceptGroup = RzCommsAPI$AcceptGroup.parseFrom(codedInputStream);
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
     * Sends one AddBuddy call per user id in the request, skipping the signed-in user's own id,
     * and always with an empty option string.
     */
    private void addFriend(byte[] bytes, int size) {
        Log.d(TAG, "addFriend() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AddFriend addFriend = RzCommsAPI$AddFriend.parseFrom(codedInputStream);;
            int nUserIdCount = addFriend.getUserIdCount();
	        if(nUserIdCount != 0){
                for(int nloop = 0; nloop < nUserIdCount; nloop++) {
                    String option;
					String userId = addFriend.getUserId(nloop);
					// The comparison is an exact String.equals. For ids [A, self, B] this makes
					// AddBuddy(A, "") then AddBuddy(B, ""), and an id that differs from userId
					// only by case is still sent.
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


    /**
     * Puts one friend into a named friend list through AddBuddyToGroup. The user id and list name
     * are passed exactly as the request gives them.
     */
    private void addFriendToList(byte [] bytes, int size) {
        Log.d(TAG, "addFriendToList() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AddFriendToList addFriendToList = RzCommsAPI$AddFriendToList.parseFrom(codedInputStream);
            String userId = addFriendToList.getUserId();
            String listName = addFriendToList.getListName();

            m_CommsNative.AddBuddyToGroup(userId, listName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both state checks and logs nothing: it parses the group, channel and user ids and
     * calls MuteUserVoice whatever m_InitState and m_UserState are.
     */
    private void adminMuteMember(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AdminMuteMember adminMuteMember = RzCommsAPI$AdminMuteMember.parseFrom(codedInputStream);
            String groupId = adminMuteMember.getGroupId();
            String channelId = adminMuteMember.getChannelId();
            String userId = adminMuteMember.getUserId();

            m_CommsNative.MuteUserVoice(groupId, channelId, userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both state checks, like adminMuteMember. It reverses that mute through UnMuteUserVoice
     * with the same three ids.
     */
    private void adminUnmuteMember(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$AdminUnmuteMember adminUnmuteMember = RzCommsAPI$AdminUnmuteMember.parseFrom(codedInputStream);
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
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

    }

    /**
     * Blocks each listed user through BlockUser and skips the signed-in user's own id, the same
     * filtering addFriend applies.
     */
    private void blockUser(byte [] bytes, int size) {
        Log.d(TAG, "blockUser() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$BlockUser blockUser = RzCommsAPI$BlockUser.parseFrom(codedInputStream);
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
     * Creates a group from a name alone. Every other CommsCallback$Guild field is set to 0 or an
     * empty string, and the bytes go to CreateGuild with two empty trailing strings.
     */
    private void createAdhocGroup(byte[] bytes, int size) {
        Log.d(TAG, "createAdhocGroup() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$CreateAdhocGroup createAdhocGroup = RzCommsAPI$CreateAdhocGroup.parseFrom(codedInputStream);
            String groupName = createAdhocGroup.getGroupName();

            // Type, simple-guild, view-room and admin-invite are fixed at 0, and password, game,
            // category and the originating ids are empty. Nothing in the request except the group
            // name is used.
            CommsCallback$Guild guild = new CommsCallback$Guild();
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

            // The guild is written into a buffer of exactly getSerializedSize bytes, because
            // CreateGuild takes the serialized bytes, not the message object.
            int newGuildSize = guild.getSerializedSize();
            byte [] newGuild = new byte[newGuildSize];
            b_2 outputStream = b_2.a(newGuild, 0, newGuildSize);
            guild.writeTo(outputStream);

            String originatingGroup = "";
            String originatingChannel = "";

            // createGroup passes a home channel name and an avatar in these same two argument
            // positions; here both are empty strings.
            m_CommsNative.CreateGuild(newGuild, originatingGroup, originatingChannel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a CommsCallback$Channel from the request's CreateChannelInfo, serializes it and asks
     * CreateChannel to add it to groupId. Only the six fields copied below reach the native layer.
     */
    private void createChannel(byte[] bytes, int size) {
        Log.d(TAG, "createChannel() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$CreateChannel createChannelInput = RzCommsAPI$CreateChannel.parseFrom(codedInputStream);
            String groupId = createChannelInput.getGroupId();
            RzCommsType$CreateChannelInfo createChannelInfo = createChannelInput.getCreateChannelInfo();

            CommsCallback$Channel newChannel = new CommsCallback$Channel();
            // The channel id is empty here. updateChannel, which otherwise copies the same fields,
            // takes the id from the request.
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
     * Copies a CreateGroupInfo into a CommsCallback$Guild, adds admin rights unless the type is
     * the ad-hoc ordinal, serializes the guild and calls CreateGuild with the home channel name
     * and avatar taken from the outer request.
     */
    private void createGroup(byte[] bytes, int size) {
        Log.d(TAG, "createGroup() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$CreateGroup createGroupInput = RzCommsAPI$CreateGroup.parseFrom(codedInputStream);
            RzCommsType$CreateGroupInfo createGroupInfo = createGroupInput.getGroupInfo();
            String groupName = createGroupInfo.getGroupName();
	        String homeChannelName = createGroupInput.getHomeChannelName();
            String avatar = createGroupInput.getAvatar();


	        // Logged under "Comms" rather than the service tag. groupName is read only for this
	        // log; the guild name below is read from createGroupInfo again.
	        Log.d("Comms", "createGroup "+groupName);
            CommsCallback$Guild guild = new CommsCallback$Guild();
            guild.setName(createGroupInfo.getGroupName());
            guild.setPassword(createGroupInfo.getPassword());
            guild.setSimpleGuild(0);
            guild.setType(createGroupInfo.getType());
            guild.setViewRoom(0);
            guild.setGame(createGroupInfo.getGame());
            guild.setCategory(createGroupInfo.getCategory());
            guild.setAdminInvite(createGroupInfo.getAdminInvite());

	        // The wire type is compared with GROUP_TYPE_ADHOC.ordinal(), so the declaration order
	        // of RzCommsEnum$GroupType must match the numbers the UI sends. Reordering that enum
	        // would change which groups get admin rights.
	        if(createGroupInfo.getType() != RzCommsEnum$GroupType.GROUP_TYPE_ADHOC.ordinal()){
		        // The ten rights are copied one by one. A right added to the message must also be
		        // copied here, in updateGroup, and in the reverse direction in onGuild,
		        // onGetGuildInfo and onGroupBlockList.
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

            // The originating group and channel are copied for every type, including ad-hoc
            // groups, after the admin-rights step.
            guild.setOriginatingGroup(createGroupInfo.getOriginatingGroup());
            guild.setOriginatingChannel(createGroupInfo.getOriginatingChannel());

            int newGuildSize = guild.getSerializedSize();
            byte [] newGuild = new byte[newGuildSize];
            b_2 outputStream = b_2.a(newGuild, 0, newGuildSize);
            guild.writeTo(outputStream);

            m_CommsNative.CreateGuild(newGuild, homeChannelName, avatar);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both state checks, like the other voice commands. It parses the group and channel and
     * calls DeafenConference for them.
     */
    private void deafenVoice(byte [] bytes, int size) {
        a_2 codedInputStream = a_2.a(bytes, 0, size);

        try {
            RzCommsAPI$DeafenVoice deafenVoice = RzCommsAPI$DeafenVoice.parseFrom(codedInputStream);
            String group = deafenVoice.getGroupId();
            String channel = deafenVoice.getChannelId();

            m_CommsNative.DeafenConference(group, channel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Destroys one channel of a group through DestroyChannel with the group and channel ids from
     * the request.
     */
    private void deleteChannel(byte [] bytes, int size) {
        Log.d(TAG, "deleteChannel() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$DeleteChannel deleteChannel = RzCommsAPI$DeleteChannel.parseFrom(codedInputStream);
            String groupId = deleteChannel.getGroupId();
            String channelId = deleteChannel.getChannelId();

            m_CommsNative.DestroyChannel(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls DeleteBuddy for each listed id in order. Unlike addFriend and blockUser, it does not
     * skip the signed-in user's id.
     */
    private void deleteFriend(byte [] bytes, int size) {
        Log.d(TAG, "deleteFriend() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$DeleteFriend deleteFriend = RzCommsAPI$DeleteFriend.parseFrom(codedInputStream);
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


    /**
     * Removes one friend from a named list through DeleteBuddyFromGroup, the reverse of
     * addFriendToList, with the ids passed unchanged.
     */
    private void deleteFriendFromList(byte [] bytes, int size) {
        Log.d(TAG, "deleteFriendFromList() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$DeleteFriendFromList deleteFriendFromList = RzCommsAPI$DeleteFriendFromList.parseFrom(codedInputStream);
            String userId = deleteFriendFromList.getUserId();
            String listName = deleteFriendFromList.getListName();

            m_CommsNative.DeleteBuddyFromGroup(userId, listName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks DestroyGuild to delete the whole group named by the request's group id.
     */
    private void deleteGroup(byte [] bytes, int size) {
        Log.d(TAG, "deleteGroup() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$DeleteGroup deleteGroup = RzCommsAPI$DeleteGroup.parseFrom(codedInputStream);
            String groupId = deleteGroup.getGroupId();

            m_CommsNative.DestroyGuild(groupId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the UI an RzCommsCallback$OnGroupDeleted under code 159. onGuildDestroyed calls it
     * with the native guild id, actor and reason. onGuildUserKicked and onGuildUserLeft call it
     * when the affected user is the signed-in user, filling the missing fields with empty strings.
     */
    private void destroyGuild(String groupId, String byWho, String reason) {
        RzCommsCallback$OnGroupDeleted onGroupDeleted = new RzCommsCallback$OnGroupDeleted();
        onGroupDeleted.setGroupId(groupId);
        onGroupDeleted.setByWho(byWho);
        onGroupDeleted.setReason(reason);

        // The buffer is exactly getSerializedSize bytes, so writeTo fills all of it and the same
        // count goes out as the message length. Every rebuilt UI message below uses this same
        // size-then-write pattern.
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
     * Starts a session on the group with StartSession. onCreateGuildResult and onGuild make the
     * same call by themselves after a group is created or reported.
     */
    private void enterGroup(byte [] bytes, int size) {
        Log.d(TAG, "enterGroup() START, size = " + size);
        if (m_InitState != RzCommsService$InitState.INITIALIZED ||
                m_UserState != m_UserState.SIGNIN) return;

        a_2 codedInputStream = a_2.a(bytes, 0, size);
        try {
            RzCommsAPI$EnterGroup enterGroup = RzCommsAPI$EnterGroup.parseFrom(codedInputStream);
            String groupId = enterGroup.getGroupId();

            m_CommsNative.StartSession(groupId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Handles API_INITIALIZE. In INIT it chooses a storage path and starts native initialization,
     * whose outcome later arrives through onInitializeResult. In INITIALIZED it replies at once
     * with a zero-status OnInitializeResult under code 0.
     */
    private void initialize(Context context, byte []mes, int size)
    {
        try 
        {                       
            // A parse failure throws IOException before the switch, so no state changes and no
            // reply is sent; the catch only prints the trace.
            RzCommsAPI$Initialize msg = RzCommsAPI$Initialize.parseFrom(a_2.a(mes, 0, size));
            
            Log.d("rzcommsservice", "RzCommsBase::initialize() : msg.ops = " + msg.getOps());
            Log.d("rzcommsservice", "RzCommsBase::initialize() : msg.version = " + msg.getVersion());
            

            // Any other state, including INIT_PROGRESS, falls to default and gets no reply, so a
            // repeated Initialize during setup is dropped.
            switch(m_InitState)
            {
                // onInitializeResult accepts a native result only while the state set in this
                // branch is still INIT_PROGRESS.
                case INIT:
                {
                    // Not initialized yet: start initialization
                    m_InitState = RzCommsService$InitState.INIT_PROGRESS;
                    
                    // Example: with "/a" as the app path from the message and external storage
                    // mounted, the path becomes the absolute path of getExternalFilesDir(null). If
                    // that call throws, or returns null so that getAbsolutePath throws, the empty
                    // catch keeps "/a".
                    m_storagePath = msg.getAppPath();      
                    // Prefer the app's external files folder when external storage is mounted
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // We can read and write the media
                        try {
                            File folder = getExternalFilesDir(null);
                            m_storagePath = folder.getAbsolutePath();
                        } catch (Exception ex) {
                        }
                    }
                    
                    // This throws AssertionFailedError if initialize already ran on this instance
                    // and neither failed nor was terminated, even if the state switch allowed it.
                    Assert.assertFalse(m_initialize); // Initialize() can be called only once, or again after it failed
                    // Ops and version come from the message. The language, the empty string and
                    // the platform name are fixed literals, and the context passed is
                    // getContext(), not the method argument.
                    m_CommsNative.Initialize(getContext(), m_storagePath, msg.getOps(), msg.getVersion(), "eng", "", "Android");   
                    m_initialize = true;
                    // Clearing m_term here is what lets terminate call Term again after this new
                    // initialization.
                    m_term = false; // This must be a new initialize session
                }
                break;
                
                case INITIALIZED:
                {
                    // Already initialized: report success to the UI
                    RzCommsCallback$OnInitializeResult cb = new RzCommsCallback$OnInitializeResult();
                    
                    // Status 0 is the value onInitializeResult treats as success, so a client that
                    // initializes twice sees the second call succeed at once.
                    cb.setIStatus(0);
            
                    int cbsize = cb.getSerializedSize();
                    byte []cbmesg = new byte[cbsize];
                    b_2 output = b_2.a(cbmesg, 0, cbsize);
                    cb.writeTo(output);
                    
                    // Code 0 is the same code onInitializeResult uses to forward the native
                    // result, so the UI handles both replies alike.
                    sendMessageToUI(0, cbmesg, cbsize);                    
                }
                break;
                
                default:
                break;
            }                      

        }
        catch (IOException e) 
        {
        
            e.printStackTrace();
        }
        

        
    }

    /**
     * Sends one InviteGuild call per listed user, each with the same group id, the fixed value 2
     * and the shared invite info. Unlike the kick methods, it does not skip the signed-in user.
     */
    private void inviteGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "inviteGroup() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$InviteGroup msg = RzCommsAPI$InviteGroup.parseFrom(input);
            String group = msg.getGroupId();
            String inviteinfo = msg.getInviteInfo();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                m_CommsNative.InviteGuild(group, user, 2, inviteinfo);
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }    
    
    
    /**
     * Leaves the group through LeaveGuild. onGuildUserLeft sends the UI a deleted-group message
     * when the user who left is the signed-in user.
     */
    private void leaveGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "leaveGroup() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$LeaveGroup msg = RzCommsAPI$LeaveGroup.parseFrom(input);
            String group = msg.getGroupId();
            
            m_CommsNative.LeaveGuild(group);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
    }
    

    
    /**
     * Skips both state checks. It parses the group and channel and calls MuteVoiceConference for
     * them.
     */
    private void muteVoice(byte []mes, int size)
    {       
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$MuteVoice msg = RzCommsAPI$MuteVoice.parseFrom(input);
            String groupId = msg.getGroupId();
            String channelId = msg.getChannelId();
            
            m_CommsNative.MuteVoiceConference(groupId, channelId);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }         

    }
    
    /**
     * Skips both state checks. It calls MuteVoiceChannel for the group and channel, a different
     * native call from the MuteVoiceConference used by muteVoice.
     */
    private void muteChannel(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$MuteChannel msg = RzCommsAPI$MuteChannel.parseFrom(input);
            String groupId = msg.getGroupId();
            String channelId = msg.getChannelId();
            
            m_CommsNative.MuteVoiceChannel(groupId, channelId);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    
    }
    
    /**
     * Skips both state checks. A local mute of one member becomes DeafenUser for that user in the
     * given group and channel.
     */
    private void localMuteMember(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$LocalMuteMember msg = RzCommsAPI$LocalMuteMember.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            String user = msg.getUserId();
            
            m_CommsNative.DeafenUser(group, channel, user);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    
    }
    
    /**
     * Skips both state checks. It reverses localMuteMember through UnDeafenUser with the same
     * three ids.
     */
    private void localUnmuteMember(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$LocalUnmuteMember msg = RzCommsAPI$LocalUnmuteMember.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            String user = msg.getUserId();
            
            m_CommsNative.UnDeafenUser(group, channel, user);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    /**
     * Calls InviteChannel once per listed user, for the same group and channel. The signed-in
     * user's id is not skipped.
     */
    private void inviteChannel(byte []mes, int size)
    {
        
        Log.d("rzcommsservice", "inviteChannel() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$InviteChannel msg = RzCommsAPI$InviteChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                m_CommsNative.InviteChannel(group, channel, user);
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }
    
    private void getBanMemberList(byte []mes, int size)
    {
        Log.d("rzcommsservice", "getBanMemberList() START, size = " + size);
    }

    private void getNetworkStatus(byte []mes, int size)
    {
        
    }
    
    private void getAudioStatus(byte []mes, int size)
    {
        
    }
    
    
    /**
     * Leaves one channel through LeaveChannel with the group and channel ids from the request.
     */
    private void leaveChannel(byte []mes, int size)
    {
        Log.d("rzcommsservice", "leaveChannel() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$LeaveChannel msg = RzCommsAPI$LeaveChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            m_CommsNative.LeaveChannel(group, channel);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }    
    
    /**
     * Kicks each listed user from the group with KickGuildUser. The signed-in user's id is
     * skipped, so listing oneself has no effect.
     */
    private void kickMemberFromGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "kickMemberFromGroup() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$KickMemberFromGroup msg = RzCommsAPI$KickMemberFromGroup.parseFrom(input);
            String group = msg.getGroupId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                // Example: ids [A, self, B] give KickGuildUser(group, A) and KickGuildUser(group,
                // B), with no call for self.
                if (!user.equals(m_UserInfo.userId))
                    m_CommsNative.KickGuildUser(group, user);
 
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }         
    }
    
    /**
     * Same filtering as kickMemberFromGroup, but it calls KickChannelUser with the channel id,
     * once per user other than the signed-in one.
     */
    private void kickMemberFromChannel(byte []mes, int size)
    {       
        Log.d("rzcommsservice", "kickMemberFromChannel() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$KickMemberFromChannel msg = RzCommsAPI$KickMemberFromChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                if (!user.equals(m_UserInfo.userId))
                    m_CommsNative.KickChannelUser(group, channel, user);
            }
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
        
        
    }    
    
    /**
     * Joins a channel with the password from the request, passed as is; an empty password is sent
     * as an empty string.
     */
    private void joinChannel(byte []mes, int size)
    {       
        Log.d("rzcommsservice", "joinChannel() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$JoinChannel msg = RzCommsAPI$JoinChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
        
            String password = msg.getPassword();
            
            m_CommsNative.JoinChannel(group, channel, password);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    
    /**
     * Joins a group through JoinGuild with the request's password. onInviteChat makes the same
     * call with an empty password when a chat invite arrives.
     */
    private void joinGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "joinGroup() START, size = " + size);
        
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI$JoinGroup msg = RzCommsAPI$JoinGroup.parseFrom(input);
            String group = msg.getGroupId();
        
            String password = msg.getPassword();
            
            m_CommsNative.JoinGuild(group, password);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    /**
     * Unlike the handlers that drop input silently, this one answers state errors through
     * sendResult under code 52: 1 when not initialized and 2 when not signed in, following the
     * error meanings commented in updatePresence.
     */
    private void getUserProfile()
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED)
        {
            this.sendResult(52, 1);            
            return;
        }   
        
        if(m_UserState != RzCommsService$UserState.SIGNIN)
        {
            this.sendResult(52, 2);              
            return;
        }
        
        // The flag is set before the request, so that onGetUserProfileResult answers under code 52
        // rather than 56.
        m_getProfile = true;
        m_CommsNative.GetUserProfile(m_UserInfo.userId);  
        
    }

    /**
     * Same state checks and error codes as getUserProfile, under code 54. On success it asks for
     * the settings; onUserSettings forwards native settings under the same code 54.
     */
    private void getUserSettings()
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED)
        {
            this.sendResult(54, 1);            
            return;
        }   
        
        if(m_UserState != RzCommsService$UserState.SIGNIN)
        {
            this.sendResult(54, 2);              
            return;
        }
        
        m_CommsNative.GetUserSettings();
    }
    
    private void onAdminMuted(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        Log.d("rzcommsservice", "onAdminMuted() START");
        
        a_2.a(mes, 0, mes.length);
    }
    
    private void onAdminUnmuted(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return;
        }
        
        Log.d("rzcommsservice", "onAdminUnmuted() START");
        
        a_2.a(mes, 0, mes.length);
    }
    
    /**
     * Forwards the native bytes unchanged under code 107, without parsing them.
     */
    private void onAvatarChange(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
        
        sendMessageToUI(107, mes, mes.length);
    }
    
    
    
    /**
     * Forwards the native bytes unchanged under code 105, without parsing them.
     */
    private void onAddBuddy(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
        
        sendMessageToUI(105, mes, mes.length);
    }
    
    /**
     * Parses the result only to check that it is well formed. A parse error drops the event;
     * otherwise the original bytes go to the UI unchanged under code 104.
     */
    private void onAddBuddyResult(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
        
        a_2 input = a_2.a(mes, 0, mes.length);
        try
        {
            CommsCallback$OnAddBuddyResult msg = CommsCallback$OnAddBuddyResult.parseFrom(input);
            String userId = msg.getUserId();
            int result = msg.getResult();     
        }  
        catch (IOException e) 
        {
            e.printStackTrace();
            return;
        }
        
        sendMessageToUI(104, mes, mes.length);
    }

    
    /**
     * Copies only the guild id and reason into a new message of the same type and sends it under
     * code 268, so any other fields in the native message do not reach the UI.
     */
    private void onAcceptTransferOwnershipError(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
       
        Log.d("rzcommsservice", "onAcceptTransferOwnershipError() START, data.length=" + mes.length);
        
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback$OnAcceptTransferOwnershipError msg = CommsCallback$OnAcceptTransferOwnershipError.parseFrom(input);
            String guildId = msg.getGuildId();
            int reason = msg.getReason();

            CommsCallback$OnAcceptTransferOwnershipError cb = new CommsCallback$OnAcceptTransferOwnershipError();
            
            cb.setGuildId(guildId);
            cb.setReason(reason);
    
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);    
            
            sendMessageToUI(268, cbmesg, cbsize);              
            
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
    }
    
    /**
     * Maps a native broadcast result onto RzCommsCallback$OnSendBroadcastMessageResult, with the
     * guild id as the group id and the result copied, and sends it under code 304.
     */
    private void onBroadcastGuildMessageResult(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
      
        Log.d("rzcommsservice", "onBroadcastGuildMessageResult() START, data.length=" + mes.length);
       
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback$OnBroadcastGuildMessageResult msg = CommsCallback$OnBroadcastGuildMessageResult.parseFrom(input);

            RzCommsCallback$OnSendBroadcastMessageResult cb = new RzCommsCallback$OnSendBroadcastMessageResult();               
           
            cb.setGroupId(msg.getGuildId());
            cb.setResult(msg.getResult());
           
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);    

            sendMessageToUI(304, cbmesg, cbsize);                    
           
           
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
    }
    
    /**
     * Renames guild to group and from-user to sender, copies the message, message id and avatar,
     * and sends the result under code 305. The END log line runs even after a parse error.
     */
    private void onBroadcastMessageReceived(byte[] mes)
    {
        if(m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
        {
            return; 
        }
        
        Log.d("rzcommsservice", "onBroadcastMessageReceived() START, data.length=" + mes.length);
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback$OnBroadcastMessageReceived msg = CommsCallback$OnBroadcastMessageReceived.parseFrom(input);
            RzCommsCallback$OnBroadcastMessageReceived cb = new RzCommsCallback$OnBroadcastMessageReceived();
            cb.setGroupId(msg.getGuildId());
            cb.setSenderId(msg.getFromUserId());
            cb.setMessage(msg.getMessage());
            cb.setMsgId(msg.getMsgId());
            cb.setAvatar(msg.getAvatar());
           
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];            
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);
            
            sendMessageToUI(305, cbmesg, cbsize);
           
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
        Log.d("rzcommsservice", "onBroadcastMessageReceived() END");
    }

    /**
     * Handles one native buddy entry and needs only INITIALIZED, not SIGNIN. A buddy with an empty
     * nickname or a REMOVE subscription produces no message. Any other buddy is sent to the UI as
     * three messages in order: its presence through onUserPresence, the friend record under 100,
     * and its list membership under 102.
     */
    private void onBuddy(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            a_2 in = a_2.a(data, 0, data.length);
            CommsCallback$OnBuddy buddy = null;
            try {
                // A parse error prints the trace and returns before any logging or message, so a
                // malformed buddy produces nothing.
                buddy = CommsCallback$OnBuddy.parseFrom(in);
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

            CommsCallback$Buddy b = buddy.getBuddy();
            // Skip empty buddies.
            if (b.getNickName().isEmpty()) {
                android.util.Log.d("rzcommsservice", "onBuddy() : empty nickName");
                android.util.Log.d("rzcommsservice", "onBuddy() END");
                return;
            }

            // A REMOVE subscription only logs. No presence, friend or list message is sent for
            // that buddy here.
            if (b.getSubscription() != RzCommsEnum.BUDDY_SUBSCRIPTION_REMOVE) {
                android.util.Log.d("rzcommsservice", "friend.nickName = " + b.getNickName());
                android.util.Log.d("rzcommsservice", "friend.userId = " + b.getBuddyId());
                android.util.Log.d("rzcommsservice", "friend.avatar = " + b.getAvatar());

                /* Send OnUserPresence */
                CommsCallback$Presence p = b.getPresence();

                // Presence is sent before the friend record. onUserPresence picks a global or
                // group-scoped presence message from the presence's guild id.
                onUserPresence(b.getBuddyId(), p);

                /* Send OnFriend */
                RzCommsType$Friend friend = new RzCommsType$Friend();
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

                // The bare RzCommsType$Friend is sent, not wrapped in an RzCommsCallback message
                // as in most handlers. The copy includes the subscription and blocked flags.
                int size = friend.getSerializedSize();
                byte[] buffer = new byte[size];
                b_2 o = b_2.a(buffer, 0, size);
                // A write failure skips only the friend message; the list-membership message below
                // is still built and sent.
                try {
                    friend.writeTo(o);
                    sendMessageToUI(100, buffer, size);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                RzCommsCallback$OnFriendInGroups onFriendInGroups = new RzCommsCallback$OnFriendInGroups();
                RzCommsType$FriendInGroups friendInGroups = new RzCommsType$FriendInGroups();

                friendInGroups.setUserId(b.getBuddyId());
                // Every list name the buddy belongs to is copied in order. A buddy in no list
                // still gets a code 102 message carrying only its user id.
                for (int i=0; i < b.getGroupsCount(); i++){
                    String group = b.getGroups(i);
                    friendInGroups.addGroupList(group);
                }

                onFriendInGroups.setFriendInGroups(friendInGroups);

                int size2 = onFriendInGroups.getSerializedSize();
                byte[] buffer2 = new byte[size2];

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
     * Needs only INITIALIZED. A null payload is accepted and sent as a null array with length 0.
     */
    private void onBuddyCompleted(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            android.util.Log.d("rzcommsservice", "onBuddyCompleted");
            sendMessageToUI(103, data, data == null ? 0 : data.length);
        }
    }

    /**
     * Forwards the payload unchanged under code 420, and only when it is non-null and non-empty;
     * an empty notice is dropped.
     */
    private void onCancelNotification(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onCancelNotification() START");
                if (data != null && data.length != 0){
                    sendMessageToUI(420, data, data.length);
                }
            }
        }
    }

    /**
     * Handles both ON_CHANNEL and ON_CHANNEL_CHANGED. The single channel goes into a ChannelList
     * for its group, inside an RzCommsCallback$OnChannel sent under code 200.
     */
    private void onChannel(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback$OnChannel channels = CommsCallback$OnChannel.parseFrom(in);
                    String groupId = channels.getGuildId();
                    CommsCallback$ChannelInfo channelInfo = channels.getChannelInfo();
                    String channelId = channelInfo.getChannelId();

                    if ((m_UserState != RzCommsService$UserState.INIT) && (m_UserState != RzCommsService$UserState.SIGNIN_PROGRESS)) {
                        RzCommsType$ChannelList channelList = new RzCommsType$ChannelList();
                        RzCommsType$ChannelInfo channel = new RzCommsType$ChannelInfo();
                        // All eleven fields are copied, including the mute flags and the online,
                        // total and voice user counts. onChannelCreated copies only the first six.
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
                            RzCommsCallback$OnChannel onChannel = new RzCommsCallback$OnChannel();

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
     * Turns a newly created channel into the same code 200 OnChannel message that onChannel sends.
     * The mute flags and user counts are left unset, because CommsCallback$Channel is read only
     * for the six fields copied.
     */
    private void onChannelCreated(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback$OnChannelCreated channelCreated = CommsCallback$OnChannelCreated.parseFrom(in);
                    String groupId = channelCreated.getGuildId();
                    CommsCallback$Channel channel = channelCreated.getChannel();
                    String channelId = channel.getChannelId();

                    if ((m_UserState != RzCommsService$UserState.INIT) && (m_UserState != RzCommsService$UserState.SIGNIN_PROGRESS)) {
                        RzCommsType$ChannelList channelList = new RzCommsType$ChannelList();
                        RzCommsType$ChannelInfo channelInfo = new RzCommsType$ChannelInfo();
                        channelInfo.setChannelId(channelId);
                        channelInfo.setChannelName(channel.getChannelName());
                        channelInfo.setPassword(channel.getPassword());
                        channelInfo.setCreatorId(channel.getCreatorId());
                        channelInfo.setIsLobby(channel.getIsLobby());
                        channelInfo.setHasPassword(channel.getHasPassword());

                        channelList.setGroupId(groupId);
                        channelList.addChannel(channelInfo);

                        try {
                            RzCommsCallback$OnChannel onChannel = new RzCommsCallback$OnChannel();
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
     * Forwards the native bytes unchanged under code 203 once both state checks pass.
     */
    private void onChannelDestroyed(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelDestroyed() START, data.length=" + data.length);
                sendMessageToUI(203, data, data.length);
            }
        }
    }

    private void onChannelMuted(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelMuted() START");
                a_2 in = a_2.a(data, 0, data.length);

            }
        }
    }

    private void onChannelTextMuted(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelTextMuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    private void onChannelTextUnmuted(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelTextUnmuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    private void onChannelUnmuted(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelUnmuted() START");
                a_2 in = a_2.a(data, 0, data.length);
            }
        }
    }

    /**
     * Parses the payload as RzCommsCallback$OnChannelMemberKicked, a UI-side type rather than a
     * CommsCallback one. A parse error drops the event; otherwise the original bytes go out under
     * code 255.
     */
    private void onChannelUserKicked(byte[] data){
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                android.util.Log.d("rzcommsservice", "onChannelUserKicked() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                RzCommsCallback$OnChannelMemberKicked userKicked = null;
                try {
                    userKicked = RzCommsCallback$OnChannelMemberKicked.parseFrom(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                String guildId = userKicked.getGroupId();
                String channelId = userKicked.getChannelId();
                String userId = userKicked.getUserId();
                String byWho = userKicked.getByWho();
                sendMessageToUI(255, data, data.length);
            }
        }
    }

    /**
     * Has no state check: it forwards the payload under code 207 even before sign-in.
     */
    private void onChannelUserLeft(byte[] data){
        android.util.Log.d("rzcommsservice", "onChannelUserLeft() START, data.length=" + data.length);
        sendMessageToUI(207, data, data.length);
    }

    /**
     * Copies the user id, thread id and chat state of a one-to-one chat into
     * RzCommsCallback$OnChatState and sends it under code 306.
     */
    private void onChatState(byte[] data){
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                a_2 in = a_2.a(data, 0, data.length);
                CommsCallback$OnChatState chatState = null;
                try {
                    chatState = CommsCallback$OnChatState.parseFrom(in);

                    RzCommsCallback$OnChatState onChatState = new RzCommsCallback$OnChatState();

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

    /**
     * Forwards the native bytes unchanged under code 204 once both state checks pass.
     */
    private void onCreateChannelResult(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onCreateChannelResult() START, data.length=" + data.length);
                sendMessageToUI(204, data, data.length);
            }
        }
    }

    /**
     * Has no state check. It forwards the original bytes under code 153 and, when the result is 0,
     * starts a session on the new group at once.
     */
    private void onCreateGuildResult(byte[] data){
        android.util.Log.d("rzcommsservice", "onCreateGuildResult() START");
        a_2 in = a_2.a(data, 0, data.length);
        CommsCallback$OnCreateGuildResult guild = null;
        try {
            guild = CommsCallback$OnCreateGuildResult.parseFrom(in);
            String groupName = guild.getGuildName();
            String groupId = guild.getGuildId();
            int result = guild.getResult();

            android.util.Log.d("Comms", "onCreateGuildResult name " + groupName);
            android.util.Log.d("Comms", "onCreateGuildResult groupId " + groupId);
            android.util.Log.d("Comms", "onCreateGuildResult result " + result);

            sendMessageToUI(153, data, data.length);

            // Only a zero result starts the session. Any other result has already been sent to the
            // UI just above.
            if (result == 0) {
                m_CommsNative.StartSession(guild.getGuildId());
                android.util.Log.d("rzcommsservice", "onCreateGuildResult() : after StartSession()");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the native bytes unchanged under code 106 once both state checks pass.
     */
    private void onDeleteBuddy(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN) {
                sendMessageToUI(106, data, data.length);
            }
        }
    }

    /**
     * Forwards the payload under code 158, and only when it is non-null and non-empty.
     */
    private void onDestroyGuildResult(byte[] data) {
        android.util.Log.d("rzcommsservice", "onDestroyGuildResult() START");
        if (m_InitState == RzCommsService$InitState.INITIALIZED) {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                if (data != null && data.length != 0){
                    sendMessageToUI(158, data, data.length);
                }
            }
        }
    }

    /**
     * Has no state check: the payload goes to the UI under code 3 in any state.
     */
    private void onDisconnected(byte[] data){
        sendMessageToUI(3, data, data.length);
    }

    /**
     * Copies each admin participant's ten fields into RzCommsType$Member entries of an
     * OnGetGroupAdmins for the group, and sends it under code 361. With zero participants the
     * message carries only the group id.
     */
    private void onGetGuildAllAdmins(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onGetGuildlldAdmins() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback$OnGetGuildAllAdmins admins = CommsCallback$OnGetGuildAllAdmins.parseFrom(in);

                    String groupId = admins.getGuildId();

                    RzCommsCallback$OnGetGroupAdmins onGetGroupAdmins = new RzCommsCallback$OnGetGroupAdmins();
                    onGetGroupAdmins.setGroupId(groupId);

                    int participantCount = admins.getParticipantsCount();
                    for (int i=0; i<participantCount; i++) {
                        CommsCallback$Participant p = admins.getParticipants(i);
                        RzCommsType$Member member = new RzCommsType$Member();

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
     * Copies every channel's eleven fields into an OnGetGroupChannels for the group, and sends it
     * under code 362. An empty channel list still sends a message with just the group id.
     */
    private void onGetGuildAllChannels(byte[] data) {
        if (m_InitState == RzCommsService$InitState.INITIALIZED)
        {
            if (m_UserState == RzCommsService$UserState.SIGNIN)
            {
                android.util.Log.d("rzcommsservice", "onGetGuildlAllChannels() START, data.length=" + data.length);
                a_2 in = a_2.a(data, 0, data.length);
                try {
                    CommsCallback$OnGetGuildAllChannels channels = CommsCallback$OnGetGuildAllChannels.parseFrom(in);
                    String groupId = channels.getGuildId();

                    RzCommsCallback$OnGetGroupChannels onGetGroupChannels = new RzCommsCallback$OnGetGroupChannels();
                    onGetGroupChannels.setGroupId(groupId);

                    int channelCount = channels.getChannelsCount();
                    for (int i=0; i<channelCount; i++) {
                        CommsCallback$ChannelInfo c = channels.getChannels(i);
                        RzCommsType$ChannelInfo channelInfo = new RzCommsType$ChannelInfo();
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

    /**
     * Has no state check. On result 0 it stores the profile in m_UserInfo and m_Preferences and
     * fills an RzCommsType$UserInfo. On any other result that info stays empty but is still sent.
     * The reply goes under 52 when getUserProfile asked for it, and under 56 otherwise.
     */
    private void onGetUserProfileResult(byte[] protodata) {
        Log.d("rzcommsservice", "onGetUserProfileResult() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGetUserProfileResult result = CommsCallback$OnGetUserProfileResult.parseFrom(codedInput);

            int res = result.getResult();
            RzCommsType$UserInfo rzUserInfo = new RzCommsType$UserInfo();
            if (res == 0) {
                CommsCallback$UserInfo commsUserInfo = result.getUserInfo();

                // userId is not taken from the result. It stays as onSignInResult set it and is
                // saved next to the profile fields.
                m_UserInfo.nickName = commsUserInfo.getNickname();
                m_UserInfo.firstName = commsUserInfo.getFirstname();
                m_UserInfo.lastName = commsUserInfo.getLastname();
                m_UserInfo.razerIdDisplay = commsUserInfo.getRazerDisplayId();
                m_UserInfo.country = commsUserInfo.getCountry();
                m_UserInfo.state = commsUserInfo.getState();
                m_UserInfo.avatar = commsUserInfo.getAvatar();
                m_UserInfo.about = commsUserInfo.getAbout();

                SharedPreferences.Editor editor = m_Preferences.edit();
                editor.putString("userid", m_UserInfo.userId);
                editor.putString("nickname", m_UserInfo.nickName);
                editor.putString("firstname", m_UserInfo.firstName);
                editor.putString("lastname", m_UserInfo.lastName);
                editor.putString("razerid", m_UserInfo.razerIdDisplay);
                editor.putString("country", m_UserInfo.country);
                editor.putString("state", m_UserInfo.state);
                editor.putString("avatar", m_UserInfo.avatar);
                editor.putString("about", m_UserInfo.about);
                // commit writes synchronously, so the stored "userid" is in place before a later
                // onSignInResult compares against it.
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
            // The flag is cleared as soon as it is read, so only the first result after
            // getUserProfile is reported as code 52.
            if ( m_getProfile ) {
                m_getProfile = false;
                RzCommsCallback$OnGetUserProfileResult data = new RzCommsCallback$OnGetUserProfileResult();
                data.setResult(res);
                data.setUserInfo(rzUserInfo);
                byte[] bytes = data.toByteArray();
                sendMessageToUI(52, bytes, bytes.length);
            } else {
                RzCommsCallback$OnUserProfile data = new RzCommsCallback$OnUserProfile();
                data.setUserInfo(rzUserInfo);
                byte[] bytes = data.toByteArray();
                sendMessageToUI(56, bytes, bytes.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps guild info to an RzCommsType$GroupInfo inside OnGetGroupInfo and sends it under code
     * 360. Admin rights are copied only when hasAdminRights is true. Last activity, avatar and the
     * originating ids are not copied here, unlike onGuild.
     */
    private void onGetGuildInfo(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGetGuildInfo() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback$OnGetGuildInfo ginfo = CommsCallback$OnGetGuildInfo.parseFrom(codedInput);
            RzCommsCallback$OnGetGroupInfo groupInfo = new RzCommsCallback$OnGetGroupInfo();
            CommsCallback$GuildInfo guildinfo = ginfo.getGuildInfo();
            RzCommsType$GroupInfo groupInfo1 = new RzCommsType$GroupInfo();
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
            if (guildinfo.hasAdminRights()) {
                RzCommsType$AdminRights adminRights = new RzCommsType$AdminRights();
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
            groupInfo1.setDisplayId(guildinfo.getDisplayId());
            groupInfo1.setCreatedTime(guildinfo.getCreatedTime());
            groupInfo1.setNumAdmins(guildinfo.getAdmins());
            groupInfo1.setNumChannels(guildinfo.getChannels());
            groupInfo1.setNumMembers(guildinfo.getMembers());

            groupInfo.setGroupInfo(groupInfo1);

            int size = groupInfo.getSerializedSize();
            byte[] data = new byte[size];
            b_2 codedOutput = b_2.a(data, 0, size);
            groupInfo.writeTo(codedOutput);
            sendMessageToUI(360, data, data.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each participant into an RzCommsType$Member of an OnGetGroupMembers for the group,
     * and sends it under code 363. Zero participants still send a message with only the group id.
     */
    private void onGetGuildAllMembers(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGetGuildlAllMembers() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback$OnGetGuildAllMembers guildAllMembers = CommsCallback$OnGetGuildAllMembers.parseFrom(codedInput);

            String groupId = guildAllMembers.getGuildId();
            RzCommsCallback$OnGetGroupMembers groupMembersData = new RzCommsCallback$OnGetGroupMembers();
            groupMembersData.setGroupId(groupId);

            CommsCallback$Participant participant;
            RzCommsType$Member participant_RZ;
            int numParticipants = guildAllMembers.getParticipantsCount();
            for (int i=0; i<numParticipants; i++) {
                participant = guildAllMembers.getParticipants(i);
                participant_RZ = new RzCommsType$Member();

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

    /**
     * Handles both ON_GUILD and ON_GUILD_CHANGED. It converts the guild into one
     * RzCommsType$GroupInfo inside an OnGroup, sends it under 150 or under 162 for an ad-hoc
     * group, and then starts a session for groups that are not ad-hoc.
     */
    private void onGuild(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuild() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGuild onGuild = CommsCallback$OnGuild.parseFrom(codedInput);

            CommsCallback$GuildInfo guildInfo = onGuild.getGuildInfo();
            String groupId = guildInfo.getGuildId();
            // The native type indexes RzCommsEnum$GroupType by position, so the enum order must
            // match the wire values. A type outside the enum throws
            // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
            boolean bADHOC = (RzCommsEnum$GroupType.values()[guildInfo.getType()] == RzCommsEnum$GroupType.GROUP_TYPE_ADHOC);

            if (m_UserState != RzCommsService$UserState.INIT && m_UserState != RzCommsService$UserState.SIGNIN_PROGRESS) {

                RzCommsCallback$OnGroup groupInfoData = new RzCommsCallback$OnGroup();

                RzCommsType$GroupInfo groupInfo = new RzCommsType$GroupInfo();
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
                // Admin rights are copied for every group that is not ad-hoc, without the
                // hasAdminRights check that onGetGuildInfo and onGroupBlockList make.
                if (!bADHOC) {
                    RzCommsType$AdminRights adminRights = new RzCommsType$AdminRights();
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

                // The session is started after the UI message has been sent. A repeated
                // ON_GUILD_CHANGED for the same group calls StartSession again.
                if (!bADHOC)
                    m_CommsNative.StartSession(groupId);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes under code 303. Unlike
     * onMessageReceived, nothing is rebuilt, and the ids read below are not used.
     */
    private void onGuildMessageReceived(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;

        Log.d("rzcommsservice","onGuildMessageReceived() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);

        try {
            CommsCallback$OnGuildMessageReceived callback = CommsCallback$OnGuildMessageReceived.parseFrom(codedInput);

            RzCommsCallback$OnGroupMessageReceived data = new RzCommsCallback$OnGroupMessageReceived();

            String groupId = callback.getGuildId();
            String channelId = callback.getChannelId();
            String fromUserId = callback.getFromUserId();

            sendMessageToUI(303, protodata, protodata.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice","onMessageReceived() END");
    }

    /**
     * Forwards the native bytes unchanged under code 314 once both state checks pass.
     */
    private void onGroupMessageSent(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGroupMessageSent() START, data.length=" + protodata.length);
        sendMessageToUI(314, protodata, protodata.length);
    }

    /**
     * Has no state check. A null payload is sent as a null array with length 0 under code 152.
     */
    private void onGroupsCompleted(byte[] protodata) {
        Log.d("Comms", "onGroupsCompleted");
        sendMessageToUI(152, protodata, ( null == protodata ? 0 : protodata.length ));
    }

    /**
     * Turns each blocked guild into a full RzCommsType$GroupInfo, with admin rights only when
     * present, inside OnGroupBlockList, and sends it under code 371. An empty list still sends an
     * empty message.
     */
    private void onGroupBlockList(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGroupBlockList() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGroupBlockList grouplist = CommsCallback$OnGroupBlockList.parseFrom(codedInput);
            RzCommsCallback$OnGroupBlockList groupBlockList = new RzCommsCallback$OnGroupBlockList();
            int size = grouplist.getGuildsCount();
            CommsCallback$GuildInfo commsGuildInfo;
            for (int i=0; i<size; i++) {
                commsGuildInfo = grouplist.getGuilds(i);
                RzCommsType$GroupInfo groupInfo = new RzCommsType$GroupInfo();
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
                if (commsGuildInfo.hasAdminRights()) {
                    CommsCallback.AdminRights commsAdminRights = commsGuildInfo.getAdminRights();
                    RzCommsType$AdminRights adminRights = new RzCommsType$AdminRights();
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

    /**
     * Parses the guild action and only logs the action value; no UI message is sent and nothing is
     * stored.
     */
    private void onGuildAction(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildAction() START");
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGuildAction groupAction = CommsCallback$OnGuildAction.parseFrom(codedInput);
            String groupId = groupAction.getGuildId();
            String channelId = groupAction.getChannelId();
            Log.d("rzcommsservice","onGuildAction() : action = " + groupAction.getAction());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes unchanged under code
     * 259.
     */
    private void onGuildBanList(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildBanList() START, data.length=" + protodata.length);
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGuildBanList groupBanList = CommsCallback$OnGuildBanList.parseFrom(codedInput);
            sendMessageToUI(259, protodata, protodata.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies group, channel, user and chat state from the native guild chat state into
     * RzCommsCallback$OnGroupChatState and sends it under code 307.
     */
    private void onGuildChatState(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGuildChatState groupChatState = CommsCallback$OnGuildChatState.parseFrom(codedInput);
            RzCommsCallback$OnGroupChatState chatState = new RzCommsCallback$OnGroupChatState();
            chatState.setGroupId(groupChatState.getGuildId());
            chatState.setChannelId(groupChatState.getChannelId());
            chatState.setUserId(groupChatState.getUserId());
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

    /**
     * Passes the destroyed guild's id, actor and reason to destroyGuild, which sends code 159.
     */
    private void onGuildDestroyed(byte[] protodata) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) return;
        Log.d("rzcommsservice","onGuildDestroyed() START");
        a_2 codedInput = a_2.a(protodata, 0, protodata.length);
        try {
            CommsCallback$OnGuildDestroyed callback = CommsCallback$OnGuildDestroyed.parseFrom(codedInput);
            String groupId = callback.getGuildId();
            String bywhoId = callback.getBywhoId();
            String reason = callback.getReason();

            destroyGuild(groupId, bywhoId, reason);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one member's change in a group through up to three UI messages in order. First an
     * OnMember list holding that member, under 250 for a channel member or 280 when the channel id
     * is empty. Then, for show 10, an invite-channel result. Last, a group-scoped presence under
     * 50.
     */
    private void onGuildUser(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUser msg1 = CommsCallback$OnGuildUser.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String channelId = msg1.getChannelId();
            Log.d("Comms", "onGuildUser " + guildId);
            CommsCallback$Participant participant = msg1.getParticipant();

            CommsCallback$Presence presence = participant.getPresence();

            if (presence.getShow() != 0)
                Log.d("rzcommsservice", "OnGuildUser(), nickname = " + participant.getNickName() + ", presence.show = " + presence.getShow());

            // TextUtils.isEmpty treats null and "" alike, so a missing channel id also routes the
            // member message to code 280.
            boolean lobbyChannel = TextUtils.isEmpty(channelId);
            RzCommsEnum$PresenceState.values();
            presence.getShow();
            RzCommsEnum$PresenceState presenceState = RzCommsEnum$PresenceState.PRESENCE_OFFLINE;

            RzCommsType$MemberList memberList = new RzCommsType$MemberList();
            RzCommsType$Member member = new RzCommsType$Member();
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
            // The member list names the group and channel from the event, so the UI can place the
            // member even in the lobby case, where the channel id is empty.
            memberList.setGroupId(guildId);
            memberList.setChannelId(channelId);
            memberList.addMember(member);
            int size;

            Log.d("rzcommsservice", "onGuildUser() : ON_MEMBER : channelId = [" + channelId + "]");
            RzCommsCallback$OnMember msgMember = new RzCommsCallback$OnMember();
            msgMember.addMemberList(memberList);
            size = msgMember.getSerializedSize();
            byte[] memberContent = new byte[size];
            b_2 cobb = b_2.a(memberContent, 0, size);
            msgMember.writeTo(cobb);
            // members without a channel are reported as lobby members
            int command = 250;
            if (lobbyChannel){
                command = 280;
            }
            Log.d("Comms", "ON_MEMBER "+participant.getNickName()+" adhoc "+lobbyChannel);
            sendMessageToUI(command, memberContent, size);

            // A show value of 10 (invite pending) makes the UI receive a successful invite-channel
            // result after the member update, which resets the member's pending action.
            if (presence.getShow() == 10) {
                onInviteChannelResult(guildId, msg1.getChannelId(), participant.getUserId());
            }

            RzCommsCallback$OnUserPresence msgUserPresence = new RzCommsCallback$OnUserPresence();
            RzCommsType$UserPresence userPresence = new RzCommsType$UserPresence();
            userPresence.setUserId(participant.getUserId());
            userPresence.setPresenceStatus(presence.getShow());
            // The status text is blanked. Only show, game and audio state carry over from the
            // native presence, and group and channel come from the event.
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
            // The command variable is reused and set to 50 for the presence message, whatever
            // branch the member message took.
            command = 50;
            sendMessageToUI(command, userpresence, size);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the ban event only to check it, then forwards the original bytes under code 258.
     */
    private void onGuildUserBanned(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserBanned() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserBanned msg1 = CommsCallback$OnGuildUserBanned.parseFrom(ciba);
            msg1.getGuildId();
            msg1.getUserId();
            msg1.getBywho();
            sendMessageToUI(258, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the kick under code 253. If the kicked user is the signed-in user, it also sends a
     * code 159 deleted-group message naming the kicker with an empty reason.
     */
    private void onGuildUserKicked(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserKicked() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserKicked msg1 = CommsCallback$OnGuildUserKicked.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String userId = msg1.getUserId();
            String bywho = msg1.getBywho();
            sendMessageToUI(253, data, data.length);
            if (userId.equals(m_UserInfo.userId)) {
                destroyGuild(guildId, bywho, "");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the departure under code 157. If the user who left is the signed-in user, it also
     * sends a code 159 deleted-group message with empty actor and reason.
     */
    private void onGuildUserLeft(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserLeft() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserLeft msg1 = CommsCallback$OnGuildUserLeft.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            String userId = msg1.getUserId();
            Log.d("Comms", "OnGuildUserLeft " + userId);
            sendMessageToUI(157, data, data.length);
            if (userId.equals(m_UserInfo.userId)) {
                destroyGuild(guildId, "", "");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes under code 262.
     */
    private void onGuildUserPromoted(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onGuildUserPromoted() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserPromoted.parseFrom(ciba);
            sendMessageToUI(262, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes under code 263.
     */
    private void onGuildUserPromotedNotify(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onGuildUserPromotedNotify() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserPromotedNotify.parseFrom(ciba);
            sendMessageToUI(263, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes under code 261.
     */
    private void onGuildUserPromotion(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onGuildUserPromotion() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnGuildUserPromotion.parseFrom(ciba);
            sendMessageToUI(261, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a result only while INIT_PROGRESS. Status 0 moves to INITIALIZED; any other status
     * goes back to INIT and clears m_initialize, so initialize can run again. Either way the
     * native bytes go to the UI unchanged under code 0.
     */
    private void onInitializeResult(byte[] data) {
        // A result arriving in any other state is dropped without a reply, including a second
        // result after the state has already left INIT_PROGRESS.
        if (m_InitState != RzCommsService$InitState.INIT_PROGRESS)
            return;

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnInitializeResult msg1 = CommsCallback$OnInitializeResult.parseFrom(ciba);

            Log.d("rzcommsService", "onInitializeResult() : msg1.iStatus = " + msg1.getIStatus());
            if (msg1.getIStatus() == 0)
                m_InitState = RzCommsService$InitState.INITIALIZED;
            else {
                m_InitState = RzCommsService$InitState.INIT;
                m_initialize = false;
            }

            sendMessageToUI(0, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an RzCommsCallback$OnInviteChannel with the group id and name, the full eleven-field
     * channel info, and the sender's id, name and avatar, and sends it under code 206.
     */
    private void onInviteChannel(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onInviteChannel() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnInviteChannel msg1 = CommsCallback$OnInviteChannel.parseFrom(ciba);
            String guildId = msg1.getGuildId();
            CommsCallback$ChannelInfo channelInfo = msg1.getChannelInfo();
            channelInfo.getChannelId();

            try {
                RzCommsCallback$OnInviteChannel msgInviteChannel = new RzCommsCallback$OnInviteChannel();
                RzCommsType$ChannelInfo channelinfoTemp = new RzCommsType$ChannelInfo();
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
                // The native message's user id is reported to the UI as the sender id.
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
     * Builds a successful invite-channel result (result 0) for one user and sends it under code
     * 208. onGuildUser calls it, and its own state check repeats the caller's.
     */
    private void onInviteChannelResult(String guildId, String channelId, String userId) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("Comms", "onInviteChannelResult");

        RzCommsCallback$OnInviteChannelResult msgInviteChannelResult = new RzCommsCallback$OnInviteChannelResult();
        msgInviteChannelResult.setGroupId(guildId);
        msgInviteChannelResult.setChannelId(channelId);
        msgInviteChannelResult.setUserId(userId);
        msgInviteChannelResult.setResult(0);
        byte[] bytes = msgInviteChannelResult.toByteArray();
        sendMessageToUI(208, bytes, bytes.length);
    }

    /**
     * Has no state check. An incoming chat invite is accepted automatically by joining its guild
     * with an empty password, and nothing is sent to the UI.
     */
    private void onInviteChat(byte[] data) {
        Log.d("rzcommsservice", "onInviteChat() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnInviteChat msg1 = CommsCallback$OnInviteChat.parseFrom(ciba);

            String guildId = msg1.getGuildInfo().getGuildId();
            msg1.getSenderId();
            m_CommsNative.JoinGuild(guildId, "");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onInviteChatResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onInviteChatResult() START");
    }

    /**
     * Accepts a guild invite automatically when the guild's type is 0, by calling AcceptGuild with
     * the sender's id. Invites of any other type cause no native call and no UI message here.
     */
    private void onInviteGuild(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onInviteGuild() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnInviteGuild msg = CommsCallback$OnInviteGuild.parseFrom(ciba);
            CommsCallback$GuildInfo guildInfo = msg.getGuildInfo();
            String guildId = guildInfo.getGuildId();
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
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;
        Log.d("rzcommsservice", "onInviteGuildResult() : not implemented");
    }

    /**
     * Has no state check: it forwards the payload under code 505.
     */
    private void onInviteVoice(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoice() START");
        sendMessageToUI(505, data, data.length);
    }

    /**
     * Has no state check: it forwards the payload under code 506.
     */
    private void onInviteVoiceNotify(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoiceNotify() START");
        sendMessageToUI(506, data, data.length);
    }

    /**
     * Has no state check: it forwards the payload under code 515.
     */
    private void onInviteVoiceResult(byte[] data) {
        Log.d("rzcommsservice", "onInviteVoiceResult() START");
        sendMessageToUI(515, data, data.length);
    }

    /**
     * Forwards the native bytes unchanged under code 205 once both state checks pass.
     */
    private void onJoinChannelResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onJoinChannelResult() START, data.length=" + data.length);

        sendMessageToUI(205, data, data.length);
    }

    /**
     * Forwards the original bytes under code 154 only after they parse. The id and result read
     * afterwards are not used.
     */
    private void onJoinGuildResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onJoinGuildResult() START");

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnJoinGuildResult msg1 = CommsCallback$OnJoinGuildResult.parseFrom(ciba);

            sendMessageToUI(154, data, data.length);
            msg1.getGuildId();
            msg1.getResult();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a one-to-one message as RzCommsCallback$OnMessageReceived and sends it under code
     * 301. The thread id is set to the sender's id, so each conversation is keyed by the other
     * user's id.
     */
    private void onMessageReceived(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN) {
            return;
        }

        Log.d("rzcommsservice", "onMessageReceived() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        CommsCallback$OnMessageReceived msg = null;

        try {
            msg = CommsCallback$OnMessageReceived.parseFrom(ciba);

            RzCommsCallback$OnMessageReceived msgReceived = new RzCommsCallback$OnMessageReceived();
            msgReceived.setSenderId(msg.getFromUserId());
            msgReceived.setMessage(msg.getMessage());
            msgReceived.setMsgId(msg.getMsgId());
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

        Log.d("rzcommsservice", "onMessageReceived() END");
    }

    /**
     * Forwards the native bytes unchanged under code 313 once both state checks pass.
     */
    private void onMessageSent(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onMessageSent() START, data.length=" + data.length);

        sendMessageToUI(313, data, data.length);
    }

    /**
     * Parses the payload only to check it, then forwards the original bytes under code 260.
     */
    private void onPromoteGuildUserResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onPromoteGuildUserResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnPromoteGuildUserResult.parseFrom(ciba);
            sendMessageToUI(260, data, data.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onReconnected() {
        sendMessageToUI(5, null, 0);
    }

    private void onReconnecting() {
        sendMessageToUI(4, null, 0);
    }

    /**
     * Copies the search id and every found group's fields into OnSearchGroupResult and sends it
     * under code 351. The search id passes through unchanged, and zero hits still send a message
     * with just that id.
     */
    private void onSearchGroupResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onSearchGroupResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnSearchGroupResult msg1 = CommsCallback$OnSearchGroupResult.parseFrom(ciba);
            int searchId = msg1.getSearchId();

            RzCommsCallback$OnSearchGroupResult msgSearchGroupResult = new RzCommsCallback$OnSearchGroupResult();
            msgSearchGroupResult.setSearchId(searchId);

            int searchCount = msg1.getSearchCount();
            int i;
            for (i = 0; i < searchCount; i++)
            {
                CommsCallback$GroupSearch search = msg1.getSearch(i);
                RzCommsType$SearchedGroup  mySearchedGroup  = new RzCommsType$SearchedGroup();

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

    /**
     * Copies the search id and each found user into OnSearchUserResult and sends it under code
     * 350. The native blockAddBuddy flag is reported as blockAddFriend.
     */
    private void onSearchUserResult(byte[] data) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        Log.d("rzcommsservice", "onSearchUserResult() START, data.length=" + data.length);

        a_2 ciba = a_2.a(data, 0, data.length);
        try {
            CommsCallback$OnSearchUserResult msg1 = CommsCallback$OnSearchUserResult.parseFrom(ciba);
            int searchId = msg1.getSearchId();

            RzCommsCallback$OnSearchUserResult msgSearchUserResult = new RzCommsCallback$OnSearchUserResult();
            msgSearchUserResult.setSearchId(searchId);

            int searchCount = msg1.getSearchCount();
            int i;
            for (i = 0; i < searchCount; i++)
            {
                CommsCallback$UserSearch search = msg1.getSearch(i);

                RzCommsType$SearchedUser mySearchedUser = new RzCommsType$SearchedUser();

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

    /**
     * Forwards the native bytes unchanged under code 315 once both state checks pass.
     */
    private void onSendGroupMessageStatus(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(315, data, data.length);
        }

    }

    /**
     * Forwards the native bytes unchanged under code 302 once both state checks pass.
     */
    private void onSendGuildMessageResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onSendGuildMessageResult() START, data.length=" + data.length);
            this.sendMessageToUI(302, data, data.length);
            Log.d("rzcommsservice", "onSendGuildMessageResult() END");
        }

    }

    /**
     * Rebuilds the send result with the user id also used as the thread id, matching the keying in
     * onMessageReceived, and sends it under code 300.
     */
    private void onSendMessageResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onSendMessageResult() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnSendMessageResult result = CommsCallback$OnSendMessageResult.parseFrom(input);
                RzCommsCallback$OnSendMessageResult uiResult = new RzCommsCallback$OnSendMessageResult();
                uiResult.setUserId(result.getUserId());
                uiResult.setThreadId(result.getUserId());
                uiResult.setResult(result.getResult());
                int size = uiResult.getSerializedSize();
                byte[] buffer = new byte[size];
                uiResult.writeTo(b_2.a(buffer, 0, size));
                this.sendMessageToUI(300, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.d("rzcommsservice", "onSendMessageResult() END");
        }

    }

    /**
     * Forwards the native bytes unchanged under code 312 once both state checks pass.
     */
    private void onSendMessageStatus(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(312, data, data.length);
        }

    }

    /**
     * Has no state check. On status 0, and only when not already SIGNIN, it records the user, goes
     * online and asks for the profile. Any other status resets the user state, the presence and
     * m_UserInfo. In every case the UI then gets code 1 with the user id and status.
     */
    private void onSignInResult(byte[] data) {
        a_2 input = a_2.a(data, 0, data.length);

        CommsCallback$OnSignInResult result;
        try {
            result = CommsCallback$OnSignInResult.parseFrom(input);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Log.d("rzcommsService", "onSignInResult() : msg1.getUserId = " + result.getUserId());
        Log.d("rzcommsService", "onSignInResult() : msg1.iStatus = " + result.getIStatus());
        String userId = result.getUserId();
        int status = result.getIStatus();
        RzCommsCallback$OnSignInResult uiResult = new RzCommsCallback$OnSignInResult();
        uiResult.setUserId(userId);
        uiResult.setIStatus(result.getIStatus());
        if(status == 0) {
            // A second success while already SIGNIN changes no state and makes no profile request,
            // but it is still reported to the UI below.
            if(this.m_UserState != RzCommsService$UserState.SIGNIN) {
                this.m_UserState = RzCommsService$UserState.SIGNIN;
                this.m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_ONLINE;
                this.m_UserInfo.userId = userId;
                // This profile request leaves m_getProfile false, so its answer reaches the UI as
                // code 56, not 52.
                this.m_CommsNative.GetUserProfile(userId);
                Log.d("rzcommsservice", "fullSignIn = " + this.m_UserInfo.fullSignIn);
                // fullSignIn is forced true when the stored "userid" differs from the new id:
                // stored A and new B gives true. For the same user, it keeps the value from the
                // SignIn request.
                if(!this.m_UserInfo.fullSignIn) {
                    // The empty default means that a sign-in with no id stored yet also counts as
                    // a different user and forces a full sign-in.
                    String savedUserId = this.m_Preferences.getString("userid", "");
                    if(!savedUserId.equals(this.m_UserInfo.userId)) {
                        Log.d("rzcommsservice", "different login user");
                        this.m_UserInfo.fullSignIn = true;
                    } else {
                        Log.d("rzcommsservice", "same login user");
                    }
                }
            }
        } else {
            // A failed sign-in undoes signIn's SIGNIN_PROGRESS and clears m_UserInfo, so a later
            // signIn starts from a clean state.
            this.m_UserState = RzCommsService$UserState.INIT;
            this.m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_OFFLINE;
            this.m_UserInfo.init();
        }
        // Sent once the state is set: the UI answers a success at once with requests that check
        // it (RzCacheService resends the unsent messages through RzCommsIM.sendMessage).
        byte[] buffer = uiResult.toByteArray();
        this.sendMessageToUI(1, buffer, buffer.length);

    }

    private void onSignOutResult(byte[] data) {
        this.terminate();
    }

    private void onStartChatConferenceResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onStartChatConferenceResult() START");
            a_2.a(data, 0, data.length);
        }

    }

    /**
     * Parses the session result but sends nothing to the UI; the guild id and result are read and
     * not used.
     */
    private void onStartSessionResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onStartSessionResult() START");
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnStartSessionResult result = CommsCallback$OnStartSessionResult.parseFrom(input);
                result.getGuildId();
                result.getResult();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Has no state check: it forwards the payload under code 501.
     */
    private void onStartVoiceConferenceResult(byte[] data) {
        Log.d("rzcommsservice", "onStartVoiceConferenceResult() START");
        this.sendMessageToUI(501, data, data.length);
    }

    /**
     * Has no state check: it forwards the payload under code 514.
     */
    private void onStopVoiceConferenceNotify(byte[] data) {
        Log.d("rzcommsservice", "onStopVoiceConferenceNotify() START");
        this.sendMessageToUI(514, data, data.length);
    }

    /**
     * Has no state check: it forwards the payload under code 502.
     */
    private void onStopVoiceConferenceResult(byte[] data) {
        Log.d("rzcommsservice", "onStopVoiceConferenceResult() START");
        this.sendMessageToUI(502, data, data.length);
    }

    /**
     * Answers the UI with a zero-status sign-out result under code 2 through sendResult, which
     * sends nothing when no client is registered.
     */
    private void onTerm(byte[] data) {
        Log.d("rzcommsService", "onTerm");
        this.sendResult(2, 0);
    }

    /**
     * Copies the guild id and sender id of a cancelled ownership transfer into the UI type and
     * sends it under code 266.
     */
    private void onTransferOwnershipCancel(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onTransferOwnershipCancel() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnTransferOwnershipCancel cancel = CommsCallback$OnTransferOwnershipCancel.parseFrom(input);
                RzCommsCallback$OnTransferOwnershipCancel uiCancel = new RzCommsCallback$OnTransferOwnershipCancel();
                uiCancel.setGroupId(cancel.getGuildId());
                uiCancel.setSenderId(cancel.getSenderId());
                int size = uiCancel.getSerializedSize();
                byte[] buffer = new byte[size];
                uiCancel.writeTo(b_2.a(buffer, 0, size));
                this.sendMessageToUI(266, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies group, sender, nickname and avatar from an ownership-transfer invite and sends them
     * under code 265; the log line uses the Result method's name.
     */
    private void onTransferOwnershipInvite(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onTransferOwnershipResult() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnTransferOwnershipInvite invite = CommsCallback$OnTransferOwnershipInvite.parseFrom(input);
                RzCommsCallback$OnTransferOwnershipInvite uiInvite = new RzCommsCallback$OnTransferOwnershipInvite();
                uiInvite.setGroupId(invite.getGuildId());
                uiInvite.setSenderId(invite.getSenderId());
                uiInvite.setNickName(invite.getNickName());
                uiInvite.setAvatar(invite.getAvatar());
                int size = uiInvite.getSerializedSize();
                byte[] buffer = new byte[size];
                uiInvite.writeTo(b_2.a(buffer, 0, size));
                this.sendMessageToUI(265, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies group, user and result of an ownership-transfer notice into the UI type and sends it
     * under code 267.
     */
    private void onTransferOwnershipNotify(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onTransferOwnershipNotify() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnTransferOwnershipNotify notify = CommsCallback$OnTransferOwnershipNotify.parseFrom(input);
                RzCommsCallback$OnTransferOwnershipNotify uiNotify = new RzCommsCallback$OnTransferOwnershipNotify();
                uiNotify.setGroupId(notify.getGuildId());
                uiNotify.setUserId(notify.getUserId());
                uiNotify.setResult(notify.getResult());
                int size = uiNotify.getSerializedSize();
                byte[] buffer = new byte[size];
                uiNotify.writeTo(b_2.a(buffer, 0, size));
                this.sendMessageToUI(267, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On a parse error the method returns before sending, so the UI never gets bytes that failed
     * to parse; valid bytes go out under code 264.
     */
    private void onTransferOwnershipResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onTransferOwnershipResult() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            // Parsed only to validate the data before forwarding it unchanged
            try {
                CommsCallback$OnTransferOwnershipResult.parseFrom(input);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            this.sendMessageToUI(264, data, data.length);
        }

    }

    private void onUpdateGuildResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onUpdateGuildResult() START");
        }

    }

    /**
     * Forwards the native bytes unchanged under code 51, the same code that sendResult uses for
     * presence-update errors.
     */
    private void onUpdatePresenceResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(51, data, data.length);
        }

    }

    /**
     * Turns each blocked buddy into an RzCommsType$Friend carrying profile fields only, without
     * subscription or blocked flags, inside OnUserBlockList, and sends it under code 370.
     */
    private void onUserBlockList(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onUserBlockList() START, data.length=" + data.length);
            a_2 input = a_2.a(data, 0, data.length);

            try {
                CommsCallback$OnUserBlockList blockList = CommsCallback$OnUserBlockList.parseFrom(input);

                try {
                    RzCommsCallback$OnUserBlockList uiBlockList = new RzCommsCallback$OnUserBlockList();
                    int buddiesCount = blockList.getBuddiesCount();

                    for(int i = 0; i < buddiesCount; ++i) {
                        CommsCallback$Buddy buddy = blockList.getBuddies(i);
                        RzCommsType$Friend friend = new RzCommsType$Friend();
                        friend.setUserId(buddy.getBuddyId());
                        friend.setDisplayName(buddy.getDisplayName());
                        friend.setFirstName(buddy.getFirstName());
                        friend.setLastName(buddy.getLastName());
                        friend.setNickName(buddy.getNickName());
                        friend.setEmail(buddy.getEmail());
                        friend.setRazerId(buddy.getRazerId());
                        friend.setCountry(buddy.getCountry());
                        friend.setState(buddy.getState());
                        friend.setAvatar(buddy.getAvatar());
                        friend.setAbout(buddy.getAbout());
                        uiBlockList.addFriend(friend);
                    }

                    int size = uiBlockList.getSerializedSize();
                    byte[] buffer = new byte[size];
                    uiBlockList.writeTo(b_2.a(buffer, 0, size));
                    this.sendMessageToUI(370, buffer, size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends one presence under code 50. A presence with no guild id has show and audio state
     * checked through the enums and is sent with a blank group and channel. One with a guild id is
     * copied raw, with its group and channel.
     */
    private void onUserPresence(String userId, CommsCallback$Presence presence) {
        if(presence.getGuildId().isEmpty()) {
            Log.d("rzcommsservice", "OnUserPresence() : userId" + userId);
            Log.d("rzcommsservice", "OnUserPresence() : show " + presence.getShow());
            Log.d("rzcommsservice", "OnUserPresence() : audio state " + presence.getAudioState());
            Log.d("rzcommsservice", "onUserPresence() : mobile = " + presence.getMobile());
            // For valid input, values()[show].ordinal() returns the same number; for example show
            // 2 goes out as 2. A show or audio value outside the enum throws
            // ArrayIndexOutOfBoundsException, which is not an IOException.
            RzCommsEnum$PresenceState presenceState = RzCommsEnum$PresenceState.values()[presence.getShow()];
            RzCommsEnum$AudioState audioState = RzCommsEnum$AudioState.values()[presence.getAudioState()];
            RzCommsCallback$OnUserPresence uiPresence = new RzCommsCallback$OnUserPresence();
            RzCommsType$UserPresence userPresence = new RzCommsType$UserPresence();
            userPresence.setUserId(userId);
            userPresence.setPresenceStatus(presenceState.ordinal());
            userPresence.setStatus("");
            userPresence.setGroupId("");
            userPresence.setChannelId("");
            userPresence.setGame(presence.getGame());
            userPresence.setAudioState(audioState.ordinal());
            // Mobile is set only when the native presence has it, so otherwise the UI message
            // leaves that field unset rather than false.
            if(presence.hasMobile()) {
                userPresence.setMobile(presence.getMobile());
            }

            uiPresence.addUserPresence(userPresence);
            int size = uiPresence.getSerializedSize();
            byte[] buffer = new byte[size];
            b_2 output = b_2.a(buffer, 0, size);

            try {
                uiPresence.writeTo(output);
                this.sendMessageToUI(50, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("rzcommsservice", "onUserPresence() : guildId = " + presence.getGuildId());
            Log.d("rzcommsservice", "onUserPresence() : channelId = " + presence.getChannelId());
            Log.d("rzcommsservice", "onUserPresence() : userId = " + userId);
            Log.d("rzcommsservice", "onUserPresence() : show = " + presence.getShow());
            Log.d("rzcommsservice", "onUserPresence() : audoiState = " + presence.getAudioState());
            Log.d("rzcommsservice", "onUserPresence() : mobile = " + presence.getMobile());
            String guildId = presence.getGuildId();
            String channelId = presence.getChannelId();
            RzCommsCallback$OnUserPresence uiPresence = new RzCommsCallback$OnUserPresence();
            RzCommsType$UserPresence userPresence = new RzCommsType$UserPresence();
            userPresence.setUserId(userId);
            userPresence.setPresenceStatus(presence.getShow());
            userPresence.setStatus("");
            userPresence.setGroupId(guildId);
            userPresence.setChannelId(channelId);
            userPresence.setGame(presence.getGame());
            userPresence.setAudioState(presence.getAudioState());
            if(presence.hasMobile()) {
                userPresence.setMobile(presence.getMobile());
            }

            uiPresence.addUserPresence(userPresence);
            int size = uiPresence.getSerializedSize();
            byte[] buffer = new byte[size];
            b_2 output = b_2.a(buffer, 0, size);

            try {
                uiPresence.writeTo(output);
                this.sendMessageToUI(50, buffer, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unwraps a native presence event into its user id and presence and hands them to the String
     * overload. A parse error drops the event.
     */
    private void onUserPresence(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 input = a_2.a(data, 0, data.length);

            CommsCallback$OnUserPresence userPresence;
            try {
                userPresence = CommsCallback$OnUserPresence.parseFrom(input);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            String userId = userPresence.getUserId();
            // Presence updates about the signed-in user are not forwarded
            if(!TextUtils.equals(userId, this.m_UserInfo.userId)) {
                this.onUserPresence(userId, userPresence.getPresence());
            }
        }

    }

    /**
     * Has no state check: the payload goes out unchanged under code 54, the code sendResult also
     * uses for a failed getUserSettings.
     */
    private void onUserSettings(byte[] data) {
        Log.d("rzcommsservice", "onUserSettings() START, data.length=" + data.length);
        this.sendMessageToUI(54, data, data.length);
    }

    private void onUserTextMuted(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onUserTextMuted() START");
            a_2.a(data, 0, data.length);
        }

    }

    private void onUserTextUnmuted(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onUserTextUnmuted() START");
            a_2.a(data, 0, data.length);
        }

    }

    private void promoteMember(byte[] data, int size) {
        Log.d("rzcommsservice", "promoteMember() START, size = " + size);
    }

    /**
     * Declines a channel invite through RejectChannel. The size is logged before the state check,
     * so a dropped request still leaves a log line.
     */
    private void rejectChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "rejectChannel() START, size = " + size);
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 input = a_2.a(data, 0, size);

            try {
                RzCommsAPI$RejectChannel reject = RzCommsAPI$RejectChannel.parseFrom(input);
                String groupId = reject.getGroupId();
                String channelId = reject.getChannelId();
                String senderId = reject.getSenderId();
                this.m_CommsNative.RejectChannel(groupId, channelId, senderId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Declines a friend request through RejectBuddy with the single user id. Like rejectChannel,
     * it logs before checking the state.
     */
    private void rejectFriend(byte[] data, int size) {
        Log.d("rzcommsservice", "rejectFriend() START, size = " + size);
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 input = a_2.a(data, 0, size);

            try {
                RzCommsAPI$RejectFriend reject = RzCommsAPI$RejectFriend.parseFrom(input);
                String userId = reject.getUserId();
                this.m_CommsNative.RejectBuddy(userId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Declines a group invite through RejectGuild with the group and sender ids. It is the
     * counterpart of acceptGroup.
     */
    private void rejectGroup(byte[] data, int size) {
        Log.d("rzcommsservice", "rejectGroup() START, size = " + size);
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 input = a_2.a(data, 0, size);

            try {
                RzCommsAPI$RejectGroup reject = RzCommsAPI$RejectGroup.parseFrom(input);
                String groupId = reject.getGroupId();
                String senderId = reject.getSenderId();
                this.m_CommsNative.RejectGuild(groupId, senderId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void rejectPromotion(byte[] data, int size) {
        Log.d("rzcommsservice", "rejectPromotion() START, size = " + size);
    }

    private void rejectTransferOwnership(byte[] data, int size) {
        Log.d("rzcommsservice", "rejectTransferOwnership() START, size = " + size);
    }

    private void sendBroadcastMessage(byte[] data, int size) {
        Log.d("rzcommsservice", "sendBroadcastMessage() START, size = " + size);
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState != RzCommsService$UserState.SIGNIN) {
            ;
        }

    }

    /**
     * Sends text to a group, or to one of its channels, through SendGuildMessage, with the text as
     * UTF-8 bytes and the client's message id. Both branches make that same call and differ only
     * in logging and in the channel string they pass.
     */
    private void sendGroupMessage(byte[] data, int size) {
        Log.d("rzcommsservice", "sendGroupMessage() START, size = " + size);
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 input = a_2.a(data, 0, size);

            try {
                RzCommsAPI$SendGroupMessage message = RzCommsAPI$SendGroupMessage.parseFrom(input);
                String groupId = message.getGroupId();
                String channelId = message.getChannelId();
                Log.d("rzcommsservice", "sendGroupMessage() : groupId = " + groupId);
                if(channelId.isEmpty()) {
                    Log.d("rzcommsservice", "sendGroupMessage() : message = " + message.getMessage());
                    CommsNative commsNative = this.m_CommsNative;
                    channelId = "";
                    String text = message.getMessage();
                    String messageId = message.getMessageId();
                    // getBytes("UTF-8") can throw UnsupportedEncodingException, a subclass of
                    // IOException, so the catch below covers it as well as a parse failure.
                    commsNative.SendGuildMessage(groupId, channelId, text.getBytes("UTF-8"), messageId);
                } else {
                    Log.d("rzcommsservice", "sendGroupMessage() : channelId = " + channelId);
                    Log.d("rzcommsservice", "sendGroupMessage() : message = " + message.getMessage());
                    CommsNative commsNative = this.m_CommsNative;
                    String text = message.getMessage();
                    String messageId = message.getMessageId();
                    commsNative.SendGuildMessage(groupId, channelId, text.getBytes("UTF-8"), messageId);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a native presence with the presence and audio enums sent as their ordinals, plus the
     * group and channel, and hands the serialized bytes to UpdateUserPresence. A write failure is
     * only printed.
     */
    private void sendUserPresence(String groupId, String channelId, RzCommsEnum$PresenceState presence, RzCommsEnum$AudioState audioState) {
        Log.d("Comms", "sendUserPresence audio state "+ audioState);
        CommsCallback$Presence presenceMsg = new CommsCallback$Presence();
        presenceMsg.setShow(presence.ordinal());
        presenceMsg.setStatus("");  // not required
        presenceMsg.setAvatarId("");  // not required
        presenceMsg.setGuildId(groupId);
        presenceMsg.setChannelId(channelId);
        presenceMsg.setGame("");  // not required
        presenceMsg.setAudioState(audioState.ordinal());

        int size = presenceMsg.getSerializedSize();
        byte[] data = new byte[size];

        b_2 stream = b_2.a(data, 0, size);

        try {
            presenceMsg.writeTo(stream);
            m_CommsNative.UpdateUserPresence(data);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
//  <Section> Send Results to UI
    private void sendResult(int commandId, int errorCode) {
        // Every error result is discarded while no client is registered. Otherwise each case
        // builds the RzCommsCallback result that matches commandId, with errorCode as its status,
        // and sends it under commandId. A commandId with no case sends nothing.
        if(m_Clients.size() == 0)
            return;
        switch(commandId){
            case 1: // sign in
            {
                RzCommsCallback$OnSignInResult signInResult = new RzCommsCallback$OnSignInResult();
                // A sign-in error result carries an empty user id, unlike the result
                // onSignInResult builds from the native reply.
                signInResult.setUserId("");
                signInResult.setIStatus(errorCode);

                int size = signInResult.getSerializedSize();
                byte[] data = new byte[size];

                b_2 stream = b_2.a(data, 0, size);

                try {
                    signInResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;

            case 2: // sign out
            {
                RzCommsCallback$OnSignOutResult signOutResult = new RzCommsCallback$OnSignOutResult();
                signOutResult.setIStatus(errorCode);

                int size = signOutResult.getSerializedSize();
                byte[] data = new byte[size];

                b_2 stream = b_2.a(data, 0, size);
                try {
                    signOutResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

                break;

            case 51: // update presence
            {
                RzCommsCallback$OnUpdatePresenceResult updatePresenceResult = new RzCommsCallback$OnUpdatePresenceResult();
                updatePresenceResult.setResult(errorCode);

                int size = updatePresenceResult.getSerializedSize();
                byte[] data = new byte[size];
                b_2 stream = b_2.a(data, 0, size);
                try {
                    updatePresenceResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            case 52: // get user profile
            {
                RzCommsCallback$OnGetUserProfileResult getUserProfileResult = new RzCommsCallback$OnGetUserProfileResult();
                getUserProfileResult.setResult(errorCode);

                int size = getUserProfileResult.getSerializedSize();
                byte[] data = new byte[size];
                b_2 stream = b_2.a(data, 0, size);
                try {
                    getUserProfileResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            case 53: // update user profile
            {
                RzCommsCallback$OnUpdateUserProfileResult updateUserProfileResult = new RzCommsCallback$OnUpdateUserProfileResult();
                updateUserProfileResult.setResult(errorCode);

                int size = updateUserProfileResult.getSerializedSize();
                byte[] data = new byte[size];
                b_2 stream = b_2.a(data, 0, size);

                try {
                    updateUserProfileResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            case 54: // get user settings
            {
                RzCommsCallback$OnGetUserSettingsResult getUserSettingsResult = new RzCommsCallback$OnGetUserSettingsResult();
                getUserSettingsResult.setResult(errorCode);

                int size = getUserSettingsResult.getSerializedSize();
                byte[] data = new byte[size];
                b_2 stream = b_2.a(data, 0, size);

                try {
                    getUserSettingsResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            case 55: // update user settings
            {
                RzCommsCallback$OnUpdateUserSettingsResult updateUserSettingsResult = new RzCommsCallback$OnUpdateUserSettingsResult();
                updateUserSettingsResult.setResult(errorCode);

                int size = updateUserSettingsResult.getSerializedSize();
                byte[] data = new byte[size];
                b_2 stream = b_2.a(data, 0, size);

                try {
                    updateUserSettingsResult.writeTo(stream);
                    sendMessageToUI(commandId,data,size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            default:
                break;
        }
    }
//  </Section> Send Results to UI

//  <Section> Service Commands

    private void term() {
        // Signs out, then terminates. If m_UserState is INIT, signOut only reports error 1 under
        // code 2, and terminate still runs.
        Log.d("Comms", "term");
        signOut();
        terminate();
    }

    private void terminate() {
        // terminate can be reached from term, onUnbind, onDestroy and ON_SIGNOUT_RESULT. This
        // guard makes each call after the first a no-op until initialize clears m_term.
        if (m_term)
            return;

        m_term = true;
        // Clearing m_initialize lets the Assert in initialize pass again. m_InitState is not
        // changed here.
        m_initialize = false;
        m_CommsNative.Term();
        Log.d("Comms", "terminate complete");
    }

    // <Section> Sign in/out
    private void signIn(byte[] data, int size) {
        // Replies with error 1 under code 1 when not initialized. It does not check m_UserState,
        // so a signIn while already SIGNIN sets SIGNIN_PROGRESS again.
        if (m_InitState != RzCommsService$InitState.INITIALIZED) {
            sendResult(1, 1);
            return;
        }

        // This logs data.length, but the parse reads only size bytes. A null payload throws here,
        // before the parse.
        Log.d("rzcommsservice", "signIn() START, data.length = " + data.length);

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$SignIn signin = RzCommsAPI$SignIn.parseFrom(stream);
            // m_UserInfo is reset before the state change, so the previous user's fields are gone
            // even if the native call fails later.
            m_UserInfo.init();
            m_UserState = RzCommsService$UserState.SIGNIN_PROGRESS;
            // The request's user id goes into userName. userId itself is set only from the native
            // sign-in result.
            m_UserInfo.userName = signin.getUserId();
            m_UserInfo.fullSignIn = signin.getFullSignIn();
            Log.d("rzcommsservice", "signIn() : before m_CommsNative.SignIn, fullSignIn = " + m_UserInfo.fullSignIn);
            // A non-empty token selects SignIn with the token. An empty token calls SignIn2 with
            // the id and uuid alone.
            if (!signin.getToken().isEmpty())
                m_CommsNative.SignIn(signin.getUserId(), signin.getUuid(), signin.getToken());
            else
                m_CommsNative.SignIn2(signin.getUserId(), signin.getUuid());
            Log.d("rzcommsservice", "signIn() : after m_CommsNative.SignIn");
            m_UuId = signin.getUuid();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "signIn() END");
    }

    private void signOut() {
        // Any state but INIT counts as signed in or signing in. INIT answers error 1 under code 2;
        // every other state calls SignOut and marks SIGNOUT_PROGRESS and offline.
        if (m_UserState == RzCommsService$UserState.INIT) {
            sendResult(2, 1);
            return;
        }
        m_CommsNative.SignOut();
        m_UserState = RzCommsService$UserState.SIGNOUT_PROGRESS;
        m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_OFFLINE;
    }
    // </Section> Sign in/out



    //   <Section> Handle change of state subsequent to sign-in
    private void setLanguage(byte[] data, int size) {
        //TODO : not implemented yet
    }

    private void setDomain(byte[] data, int size) {
        //TODO : not implemented yet
    }

    private void setOps(byte[] data, int size) {
        //TODO : not implemented yet
    }


    // </Section> Handle change of state subsequent to sign-in

    // </Section> Service Commands

    private synchronized void waitUntilReady() {
        // The handler takes the service thread's looper and this service as its callback, so every
        // message posted to it runs handleMessage on that thread. getLooper waits until the
        // started thread has prepared its looper.
        m_CallbackHandler = new Handler(m_serviceThread.getLooper(),this);
    }

    private void textMuteChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "textMuteChannel() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState != RzCommsService$UserState.SIGNIN) {
        }
    }

    private void textMuteMember(byte[] data, int size) {
        Log.d("rzcommsservice", "textMuteMember() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2.a(data, 0, size);
        }
    }

    private void textUnmuteChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "textUnmuteChannel() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState != RzCommsService$UserState.SIGNIN) {
        }
    }

    private void textUnmuteMember(byte[] data, int size) {
        Log.d("rzcommsservice", "textUnmuteMember() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState != RzCommsService$UserState.SIGNIN) {
        }
    }

    private void transferOwnership(byte[] data, int size) {
        Log.d("rzcommsservice", "transferOwnership() START, size = " + size);
        //TODO : not implemented yet
    }

    private void unbanMemberFromGroup(byte[] data, int size) {
        Log.d("rzcommsservice", "unbanMemberFromGroup() START, size = " + size);
    }

    private void unblockGroup(byte[] data, int size) {
        Log.d("rzcommsservice", "unblockGroup() START, size = " + size);

        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState != RzCommsService$UserState.SIGNIN) {
        }

}

    /**
     * Unblocks each listed user through UnBlockUser, skipping the signed-in user's id as the inner
     * comment says. A request with no ids returns without any call.
     */
    private void unblockUser(byte[] data, int size) {
        Log.d("rzcommsservice", "unblockUser() START, size = " + size);

        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI$UnblockUser unblock = RzCommsAPI$UnblockUser.parseFrom(stream);
                int userCount = unblock.getUserIdCount();
                if(userCount == 0) return;
                for(int i = 0;i < userCount;++i){
                    String friendId = unblock.getUserId(i);
                    // never unblock the signed-in user
                    if(friendId.equals(m_UserInfo.userId))
                        continue;
                    m_CommsNative.UnBlockUser(friendId);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Skips both state checks, like deafenVoice. It calls UnDeafenConference for the group and
     * channel.
     */
    private void undeafenVoice(byte[] data, int size) {
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UndeafenVoice undeafenVoice = RzCommsAPI$UndeafenVoice.parseFrom(stream);
            String groupId = undeafenVoice.getGroupId();
            String channelId = undeafenVoice.getChannelId();
            m_CommsNative.UnDeafenConference(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both state checks. It reverses muteChannel through UnMuteVoiceChannel.
     */
    private void unmuteChannel(byte[] data, int size) {
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UnmuteChannel unmuteChannel = RzCommsAPI$UnmuteChannel.parseFrom(stream);
            String groupId = unmuteChannel.getGroupId();
            String channelId = unmuteChannel.getChannelId();
            m_CommsNative.UnMuteVoiceChannel(groupId,channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips both state checks. It reverses muteVoice through UnMuteVoiceConference.
     */
    private void unmuteVoice(byte[] data, int size) {
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UnmuteVoice unmuteVoice = RzCommsAPI$UnmuteVoice.parseFrom(stream);
            String groupId = unmuteVoice.getGroupId();
            String channelId = unmuteVoice.getChannelId();
            m_CommsNative.UnMuteVoiceConference(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the edited channel, with its id taken from the request, and passes the bytes to
     * UpdateChannel for groupId.
     */
    private void updateChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "updateChannel() START, size = " + size);

        if (m_InitState != RzCommsService$InitState.INITIALIZED || m_UserState != RzCommsService$UserState.SIGNIN)
            return;

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UpdateChannel updateChannel = RzCommsAPI$UpdateChannel.parseFrom(stream);
            String groupId = updateChannel.getGroupId();
            RzCommsType$CreateChannelInfo createChannelInfo = updateChannel.getCreateChannelInfo();
            // Each CreateChannelInfo field is copied by hand into CommsCallback$Channel. A field
            // added to one message must be copied here too, or it is silently dropped.
            CommsCallback$Channel channel = new CommsCallback$Channel();
            channel.setChannelId(createChannelInfo.getChannelId());
            channel.setChannelName(createChannelInfo.getChannelName());
            channel.setPassword(createChannelInfo.getPassword());
            channel.setCreatorId(createChannelInfo.getCreatorId());
            channel.setIsLobby(createChannelInfo.getIsLobby());
            channel.setHasPassword(createChannelInfo.getHasPassword());
            int bufSize = channel.getSerializedSize();
            byte[] buf = new byte[bufSize];
            b_2 channelStream = b_2.a(buf, 0, bufSize);
            channel.writeTo(channelStream);
            // UpdateChannel gets the serialized bytes, the same form that createChannel passes to
            // CreateChannel.
            m_CommsNative.UpdateChannel(groupId, buf);

        } catch (IOException e) {
            e.printStackTrace();
        }

}

    /**
     * Changes a friend's display name through UpdateBuddy, with the user id and the new name from
     * the request.
     */
    private void updateFriend(byte[] data, int size) {
        Log.d("rzcommsservice", "updateFriend() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI$UpdateFriend updateFriend = RzCommsAPI$UpdateFriend.parseFrom(stream);
                String friendId = updateFriend.getUserId();
                String displayName = updateFriend.getDisplayName();
                m_CommsNative.UpdateBuddy(friendId, displayName);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Rebuilds the guild exactly as createGroup does and passes the bytes to UpdateGuild for
     * groupId. If the request carries an avatar, UpdateGroupAvatar follows for the same group.
     */
    private void updateGroup(byte[] data, int size) {
        Log.d("rzcommsservice", "updateGroup() START, size = " + size);
        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI$UpdateGroup updateGroup = RzCommsAPI$UpdateGroup.parseFrom(stream);
                RzCommsType$CreateGroupInfo createGroupInfo = updateGroup.getGroupInfo();
                String groupId = updateGroup.getGroupId();

                CommsCallback$Guild guild = new CommsCallback$Guild();

                guild.setName(createGroupInfo.getGroupName());
                guild.setPassword(createGroupInfo.getPassword());
                guild.setSimpleGuild(0);
                guild.setType(createGroupInfo.getType());
                guild.setViewRoom(0);
                guild.setGame(createGroupInfo.getGame());
                guild.setCategory(createGroupInfo.getCategory());
                guild.setAdminInvite(createGroupInfo.getAdminInvite());
                // The same ordinal comparison as in createGroup, so the ad-hoc rule for admin
                // rights must stay in step between the two methods.
                if(createGroupInfo.getType() != RzCommsEnum$GroupType.GROUP_TYPE_ADHOC.ordinal()) {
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
                int bufSize = guild.getSerializedSize();
                byte[] buf = new byte[bufSize];

                b_2 outputStream = b_2.a(buf,0,bufSize);
                guild.writeTo(outputStream);

                m_CommsNative.UpdateGuild(groupId, buf);
            // The avatar call is made only when the field is present, and only after UpdateGuild
            // has returned.
            if(updateGroup.hasAvatar())
                m_CommsNative.UpdateGroupAvatar(groupId,updateGroup.getAvatar());

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the group id and avatar and calls UpdateGroupAvatar. This is the same native call
     * updateGroup makes when its request has an avatar.
     */
    private void updateGroupAvatar(byte[] data, int size) {
        Log.d("rzcommsservice", "updateGroupAvatar() START : not implemented");

        if (m_InitState == RzCommsService$InitState.INITIALIZED && m_UserState == RzCommsService$UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI$UpdateGroupAvatar updateGroupAvatar = RzCommsAPI$UpdateGroupAvatar.parseFrom(stream);
                String groupId = updateGroupAvatar.getGroupId();
                m_CommsNative.UpdateGroupAvatar(groupId, updateGroupAvatar.getAvatar());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reports state errors through sendResult under code 51. Otherwise it sends the presence to
     * the native layer: as global presence when the group id is empty, and scoped to the group,
     * plus the channel if any, when it is not.
     */
    private void updatePresence(byte[] data, int size) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED) {
            sendResult(51, 1);   // error: not initialized
            return;
        }
        if (m_UserState != RzCommsService$UserState.SIGNIN) {
            sendResult(51, 2);  // error: user is not signed in
            return;
        }
        Log.e("rzcommsservice", "updatePresence()");

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UpdatePresence updatePresence = RzCommsAPI$UpdatePresence.parseFrom(stream);
            RzCommsType$Presence presence = updatePresence.getPresence();
            String groupId = presence.getGroupId();
            // Example: presence status 1 and audio state 0 index the enums, and sendUserPresence
            // turns them back into 1 and 0 through ordinal(). A value outside either enum throws
            // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
            RzCommsEnum$PresenceState presenceState = RzCommsEnum$PresenceState.values()[presence.getPresenceStatus()];
            RzCommsEnum$AudioState audioState = RzCommsEnum$AudioState.values()[presence.getAudioState()];
            if (groupId.isEmpty()) {
                // Only global presence updates m_PresenceState. A group-scoped update leaves the
                // stored state as it was.
                m_PresenceState = presenceState;
                // store the state for when groups are joined or created
                sendUserPresence("", "", m_PresenceState, audioState);

            } else {
                String channelId = presence.getChannelId();
                if (!channelId.isEmpty())
                    sendUserPresence(groupId, channelId, presenceState, audioState);
                else
                    sendUserPresence(groupId, "", presenceState, audioState);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every path ends in sendResult under code 53: 1 or 2 for the state errors, else 3 for not
     * supported. The request is never parsed and never reaches the native layer.
     */
    private void updateUserProfile(byte[] data, int size) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED) {
            sendResult(53, 1);  // error: not initialized
            return;
        }
        if (m_UserState != RzCommsService$UserState.SIGNIN) {
            sendResult(53, 2);  // error: user is not signed in
            return;
        }

        Log.d("rzcommsserivice", "updateUserProfile() : not supported");
        sendResult(53, 3); // result : not supported
    }


    /**
     * Maps the three UI settings into CommsCallback$UserSettings, with blockAddFriend becoming
     * blockAddBuddy, and passes the bytes to SetUserSettings. It then reports result 0 under code
     * 55 at once, without waiting for a native reply.
     */
    private void updateUserSettings(byte[] data, int size) {
        if (m_InitState != RzCommsService$InitState.INITIALIZED) {
            sendResult(55, 1); // error: not initialized
            return;
        }

        if (m_UserState != RzCommsService$UserState.SIGNIN) {
            sendResult(55, 2); // error: user is not signed in
            return;
        }

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI$UpdateUserSettings updateUserSettings = RzCommsAPI$UpdateUserSettings.parseFrom(stream);
            RzCommsType$UserSettings userSettings = updateUserSettings.getUserSettings();
            CommsCallback$UserSettings settings = new CommsCallback$UserSettings();
            settings.setBlockAddBuddy(userSettings.getBlockAddFriend());
            settings.setProfileSearchable(userSettings.getProfileSearchable());
            settings.setGroupPrivacy(userSettings.getGroupPrivacy());

            int bufSize = settings.getSerializedSize();
            byte[] buf = new byte[bufSize];
            b_2 outputStream = b_2.a(buf, 0, bufSize);
            settings.writeTo(outputStream);
            m_CommsNative.SetUserSettings(buf);

            // report success to the UI
            RzCommsCallback$OnUpdateUserSettingsResult updateUserSettingsResult = new RzCommsCallback$OnUpdateUserSettingsResult();
            updateUserSettingsResult.setResult(0);
            int resultSize = updateUserSettingsResult.getSerializedSize();
            byte[] resultBuf = new byte[resultSize];
            updateUserSettingsResult.writeTo(b_2.a(resultBuf, 0, resultSize));
            // The success reply is sent only after SetUserSettings returns; a parse or write error
            // skips both the native call and the reply.
            sendMessageToUI(55, resultBuf, resultSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized with setContext, so a context set from another thread is seen here when
     * initialize reads it on the service thread.
     */
    public synchronized Context getContext() {
        return m_Context;
    }


    /**
     * Dispatches each Message by msg.what: messenger registration, API_* commands from clients and
     * ON_* events, each handed to one method with the payload and its length from arg1. It returns
     * false only for an unknown what, after logging it; the listed no-op codes and every handled
     * case return true.
     */
    @Override // Handler.Callback
    public boolean handleMessage(Message msg) {

        Bundle data = msg.getData();
        // arg1 carries the length of the payload stored under the null key
        byte[] msg_data = msg.arg1 > 0 ? data.getByteArray(null) : null;

        // Most cases call through g_RzCommsService, which onCreate sets to this same instance. A
        // few cases call the methods on this directly, with the same effect.
        switch (msg.what) {

            // client messengers
            case RzCommsEnum.API_REGISTER_MESSENGER: {
                Log.d("rzcommsservice", "API_REGISTER_MESSENGER");
                // The client's Messenger arrives in the bundle under "client.messenger".
                // ArrayList.add keeps duplicates, so a Messenger registered twice gets every
                // message twice, and one unregister removes only one copy.
                Messenger messenger = (Messenger) data.getParcelable("client.messenger");
                m_Clients.add(messenger);
                Log.d("rzcommsservice", "m_Clients.size = " + m_Clients.size());
            } break;
            case RzCommsEnum.API_UNREGISTER_MESSENGER: {
                Log.d("rzcommsservice", "API_UNREGISTER_MESSENGER");
                Messenger messenger = (Messenger) data.getParcelable("client.messenger");
                m_Clients.remove(messenger);
                Log.d("rzcommsservice", "m_Clients.size = " + m_Clients.size());
            } break;

            // messages from UI APIs
            case RzCommsEnum.API_INITIALIZE: {
                Context context = (Context) data.getParcelable("context");
                // The payload and arg1 are passed as the message bytes and their size. The
                // "context" parcelable read above goes in as the first argument.
                g_RzCommsService.initialize(context, msg_data, msg.arg1);
                break;
            }
            // API_TERM both signs out and terminates, through term.
            case RzCommsEnum.API_TERM: g_RzCommsService.term(); break;
            case RzCommsEnum.API_SIGNIN: {
                Log.d("rzcommsservice", "API call from UI");
                g_RzCommsService.signIn(msg_data, msg.arg1);
            } break;
            case RzCommsEnum.API_SIGNOUT: g_RzCommsService.signOut(); break;
            case RzCommsEnum.API_SET_OPS: g_RzCommsService.setOps(msg_data, msg.arg1); break;
            case RzCommsEnum.API_SET_DOMAIN: g_RzCommsService.setDomain(msg_data, msg.arg1); break;
            case RzCommsEnum.API_SET_LANGUAGE: g_RzCommsService.setLanguage(msg_data, msg.arg1); break;

            // USER
            case RzCommsEnum.API_UPDATE_PRESENCE: g_RzCommsService.updatePresence(msg_data, msg.arg1); break;
            case RzCommsEnum.API_GET_USER_PROFILE: g_RzCommsService.getUserProfile(); break;
            case RzCommsEnum.API_UPDATE_USER_PROFILE: g_RzCommsService.updateUserProfile(msg_data, msg.arg1); break;
            case RzCommsEnum.API_GET_USER_SETTINGS: g_RzCommsService.getUserSettings(); break;
            case RzCommsEnum.API_UPDATE_USER_SETTINGS: g_RzCommsService.updateUserSettings(msg_data, msg.arg1); break;

            // FRIEND
            case RzCommsEnum.API_ADD_FRIEND: g_RzCommsService.addFriend(msg_data, msg.arg1); break;
            case RzCommsEnum.API_DELETE_FRIEND: g_RzCommsService.deleteFriend(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ACCEPT_FRIEND: g_RzCommsService.acceptFriend(msg_data, msg.arg1); break;
            case RzCommsEnum.API_REJECT_FRIEND: g_RzCommsService.rejectFriend(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UPDATE_FRIEND: g_RzCommsService.updateFriend(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ADD_FRIEND_TO_LIST: g_RzCommsService.addFriendToList(msg_data, msg.arg1); break;
            case RzCommsEnum.API_DELETE_FRIEND_FROM_LIST: g_RzCommsService.deleteFriendFromList(msg_data, msg.arg1); break;

            // GROUP
            case RzCommsEnum.API_CREATE_GROUP: g_RzCommsService.createGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UPDATE_GROUP: g_RzCommsService.updateGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_JOIN_GROUP: g_RzCommsService.joinGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ENTER_GROUP: g_RzCommsService.enterGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_LEAVE_GROUP: g_RzCommsService.leaveGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_DELETE_GROUP: g_RzCommsService.deleteGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_INVITE_GROUP: g_RzCommsService.inviteGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ACCEPT_GROUP: g_RzCommsService.acceptGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_REJECT_GROUP: g_RzCommsService.rejectGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UPDATE_GROUP_AVATAR: g_RzCommsService.updateGroupAvatar(msg_data, msg.arg1); break;
            case RzCommsEnum.API_CREATE_ADHOC_GROUP: g_RzCommsService.createAdhocGroup(msg_data, msg.arg1); break;

            // CHANNEL
            case RzCommsEnum.API_CREATE_CHANNEL: g_RzCommsService.createChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UPDATE_CHANNEL: g_RzCommsService.updateChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_LEAVE_CHANNEL: g_RzCommsService.leaveChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_DELETE_CHANNEL: g_RzCommsService.deleteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_JOIN_CHANNEL: g_RzCommsService.joinChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_INVITE_CHANNEL: g_RzCommsService.inviteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ACCEPT_CHANNEL: g_RzCommsService.acceptChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_REJECT_CHANNEL: g_RzCommsService.rejectChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_KICK_MEMBER_FROM_CHANNEL: g_RzCommsService.kickMemberFromChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_KICK_MEMBER_FROM_GROUP: g_RzCommsService.kickMemberFromGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_PROMOTE_MEMBER: g_RzCommsService.promoteMember(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ACCEPT_PROMOTION: g_RzCommsService.acceptPromotion(msg_data, msg.arg1); break;
            case RzCommsEnum.API_REJECT_PROMOTION: g_RzCommsService.rejectPromotion(msg_data, msg.arg1); break;
            case RzCommsEnum.API_TRANSFER_OWNERSHIP: g_RzCommsService.transferOwnership(msg_data, msg.arg1); break;
            case RzCommsEnum.API_CANCEL_TRANSFER_OWNERSHIP: g_RzCommsService.cancelTransferOwnership(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ACCEPT_TRANSFER_OWNERSHIP: g_RzCommsService.acceptTransferOwnership(msg_data, msg.arg1); break;
            case RzCommsEnum.API_REJECT_TRANSFER_OWNERSHIP: g_RzCommsService.rejectTransferOwnership(msg_data, msg.arg1); break;

                // BAN
            case RzCommsEnum.API_BAN_MEMBER_FROM_GROUP: g_RzCommsService.banMemberFromGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNBAN_MEMBER_FROM_GROUP: g_RzCommsService.unbanMemberFromGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_GET_BAN_MEMBER_LIST: g_RzCommsService.getBanMemberList(msg_data, msg.arg1); break;

            // MESSAGE
            case RzCommsEnum.API_SEND_GROUP_MESSAGE: g_RzCommsService.sendGroupMessage(msg_data, msg.arg1); break;
            case RzCommsEnum.API_SEND_BROADCAST_MESSAGE: g_RzCommsService.sendBroadcastMessage(msg_data, msg.arg1); break;
            case RzCommsEnum.API_TEXT_MUTE_CHANNEL: g_RzCommsService.textMuteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_TEXT_UNMUTE_CHANNEL: g_RzCommsService.textUnmuteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_TEXT_MUTE_MEMBER: g_RzCommsService.textMuteMember(msg_data, msg.arg1); break;
            case RzCommsEnum.API_TEXT_UNMUTE_MEMBER: g_RzCommsService.textUnmuteMember(msg_data, msg.arg1); break;

            case RzCommsEnum.API_BLOCK_USER: g_RzCommsService.blockUser(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNBLOCK_USER: g_RzCommsService.unblockUser(msg_data, msg.arg1); break;
            case RzCommsEnum.API_BLOCK_GROUP: g_RzCommsService.blockGroup(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNBLOCK_GROUP: g_RzCommsService.unblockGroup(msg_data, msg.arg1); break;

            // VOICE
            case RzCommsEnum.API_MUTE_VOICE: g_RzCommsService.muteVoice(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNMUTE_VOICE: g_RzCommsService.unmuteVoice(msg_data, msg.arg1); break;
            case RzCommsEnum.API_DEAFEN_VOICE: g_RzCommsService.deafenVoice(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNDEAFEN_VOICE: g_RzCommsService.undeafenVoice(msg_data, msg.arg1); break;
            case RzCommsEnum.API_MUTE_CHANNEL: g_RzCommsService.muteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_UNMUTE_CHANNEL: g_RzCommsService.unmuteChannel(msg_data, msg.arg1); break;
            case RzCommsEnum.API_LOCAL_MUTE_MEMBER: g_RzCommsService.localMuteMember(msg_data, msg.arg1); break;

            case RzCommsEnum.API_ADMIN_MUTE_MEMBER: g_RzCommsService.adminMuteMember(msg_data, msg.arg1); break;
            case RzCommsEnum.API_ADMIN_UNMUTE_MEMBER: g_RzCommsService.adminUnmuteMember(msg_data, msg.arg1); break;

            case RzCommsEnum.API_GET_AUDIO_STATUS: g_RzCommsService.getAudioStatus(msg_data, msg.arg1); break;
            case RzCommsEnum.API_GET_NETWORK_STATUS: g_RzCommsService.getNetworkStatus(msg_data, msg.arg1); break;

            // comms events
            case CommsCallback.ON_INITIALIZE_RESULT:
                Log.d("rzcommsservice", "CommsCallback.ON_INITIALIZE_RESULT");
                g_RzCommsService.onInitializeResult(msg_data); break;
            case CommsCallback.ON_SIGNIN_RESULT:
                Log.d("rzcommsservice", "ON_SIGNIN_RESULT");
                g_RzCommsService.onSignInResult(msg_data); break;
            // ON_SIGNOUT_RESULT goes straight to terminate, which calls m_CommsNative.Term unless
            // m_term is already set, as it is when term started the sign-out.
            case CommsCallback.ON_SIGNOUT_RESULT: terminate(); break;
            case CommsCallback.ON_DISCONNECTED: onDisconnected(msg_data); break;

            case CommsCallback.ON_START_VOICE_CONFERENCE_RESULT: g_RzCommsService.onStartVoiceConferenceResult(msg_data); break;
            case CommsCallback.ON_STOP_VOICE_CONFERENCE_RESULT: g_RzCommsService.onStopVoiceConferenceResult(msg_data); break;
            case CommsCallback.ON_STOP_VOICE_CONFERENCE_NOTIFY: g_RzCommsService.onStopVoiceConferenceNotify(msg_data); break;

            // events that need no handling here
            case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 18: case 23: case 24: case 25: case 26:
            case 101: case 124: case 126: case 142: case 143: case 146: case 147:
            case 148: case 149: case 150: case 151: case 152: case 154: case 158:
            case 160: case 162: case 163: case 165: case 166: case 173: case 174:
            case 175: case 194: case 195: case 196: case 8023:
                break;

            case CommsCallback.ON_ADMIN_MUTED: g_RzCommsService.onAdminMuted(msg_data); break;
            case CommsCallback.ON_ADMIN_UNMUTED: g_RzCommsService.onAdminUnmuted(msg_data); break;

            case CommsCallback.ON_CHANNEL_MUTED: g_RzCommsService.onChannelMuted(msg_data); break;
            case CommsCallback.ON_CHANNEL_UNMUTED: g_RzCommsService.onChannelUnmuted(msg_data); break;

            // Reconnect events carry no payload to the UI: a null array with length 0 goes out
            // under code 4 or 5.
            case CommsCallback.ON_RECONNECTING: sendMessageToUI(4, null, 0); break;
            case CommsCallback.ON_RECONNECTED: sendMessageToUI(5, null, 0); break;

            case CommsCallback.ON_TERM: onTerm(msg_data); break;

            // BUDDY
            case CommsCallback.ON_BUDDY: g_RzCommsService.onBuddy(msg_data); break;
            case CommsCallback.ON_BUDDY_COMPLETED:
                Log.d("rzcommsservice", "CommsCallback.ON_BUDDY_COMPLETED");
                g_RzCommsService.onBuddyCompleted(msg_data); break;
            case CommsCallback.ON_ADD_BUDDY_RESULT: g_RzCommsService.onAddBuddyResult(msg_data); break;
            case CommsCallback.ON_ADD_BUDDY: g_RzCommsService.onAddBuddy(msg_data); break;
            case CommsCallback.ON_DELETE_BUDDY: g_RzCommsService.onDeleteBuddy(msg_data); break;

            // GUILD
            case CommsCallback.ON_GUILD: g_RzCommsService.onGuild(msg_data); break;
            // ON_GUILD_CHANGED reuses onGuild, so a change is reported exactly like a new group
            // and starts another session for groups that are not ad-hoc.
            case CommsCallback.ON_GUILD_CHANGED: g_RzCommsService.onGuild(msg_data); break;
            case CommsCallback.ON_GUILD_USER: g_RzCommsService.onGuildUser(msg_data); break;
            case CommsCallback.ON_USER_PRESENCE: g_RzCommsService.onUserPresence(msg_data); break;

            case CommsCallback.ON_CREATE_GUILD_RESULT: g_RzCommsService.onCreateGuildResult(msg_data); break;
            case CommsCallback.ON_JOIN_GUILD_RESULT: g_RzCommsService.onJoinGuildResult(msg_data); break;
            case CommsCallback.ON_INVITE_GUILD_RESULT: g_RzCommsService.onInviteGuildResult(msg_data); break;
            case CommsCallback.ON_INVITE_GUILD: g_RzCommsService.onInviteGuild(msg_data); break;
            case CommsCallback.ON_GUILD_USER_LEFT: g_RzCommsService.onGuildUserLeft(msg_data); break;
            case CommsCallback.ON_CHANNEL_CREATED: g_RzCommsService.onChannelCreated(msg_data); break;
            case CommsCallback.ON_CHANNEL: g_RzCommsService.onChannel(msg_data); break;
            // ON_CHANNEL_CHANGED reuses onChannel, so the UI receives a changed channel as the
            // same code 200 message as a new one.
            case CommsCallback.ON_CHANNEL_CHANGED: g_RzCommsService.onChannel(msg_data); break;
            case CommsCallback.ON_CHANNEL_DESTROYED: g_RzCommsService.onChannelDestroyed(msg_data); break;

            case CommsCallback.ON_CREATE_CHANNEL_RESULT: g_RzCommsService.onCreateChannelResult(msg_data); break;
            case CommsCallback.ON_JOIN_CHANNEL_RESULT: g_RzCommsService.onJoinChannelResult(msg_data); break;
            case CommsCallback.ON_INVITE_CHANNEL: g_RzCommsService.onInviteChannel(msg_data); break;
            case CommsCallback.ON_CHANNEL_USER_LEFT: g_RzCommsService.onChannelUserLeft(msg_data); break;

            case CommsCallback.ON_START_SESSION_RESULT: g_RzCommsService.onStartSessionResult(msg_data); break;
            case CommsCallback.ON_START_CHAT_CONFERENCE_RESULT: g_RzCommsService.onStartChatConferenceResult(msg_data); break;
            case CommsCallback.ON_INVITE_CHAT_RESULT: g_RzCommsService.onInviteChatResult(msg_data); break;
            case CommsCallback.ON_INVITE_VOICE_RESULT: g_RzCommsService.onInviteVoiceResult(msg_data); break;
            case CommsCallback.ON_INVITE_VOICE_NOTIFY: g_RzCommsService.onInviteVoiceNotify(msg_data); break;

            case CommsCallback.ON_INVITE_VOICE: g_RzCommsService.onInviteVoice(msg_data); break;
            case CommsCallback.ON_INVITE_VOICE_CANCEL: g_RzCommsService.OnInviteVoiceCancel(msg_data); break;

            case CommsCallback.ON_USER_TEXT_MUTED: g_RzCommsService.onUserTextMuted(msg_data); break;
            case CommsCallback.ON_USER_TEXT_UNMUTED: g_RzCommsService.onUserTextUnmuted(msg_data); break;
            case CommsCallback.ON_CHANNEL_TEXT_MUTED: g_RzCommsService.onChannelTextMuted(msg_data); break;
            case CommsCallback.ON_CHANNEL_TEXT_UNMUTED: g_RzCommsService.onChannelTextUnmuted(msg_data); break;

            case CommsCallback.ON_SEND_MESSAGE_RESULT: g_RzCommsService.onSendMessageResult(msg_data); break;
            case CommsCallback.ON_MESSAGE_RECEIVED: g_RzCommsService.onMessageReceived(msg_data); break;

            case CommsCallback.ON_SEND_GUILD_MESSAGE_RESULT: g_RzCommsService.onSendGuildMessageResult(msg_data); break;
            case CommsCallback.ON_GUILD_MESSAGE_RECEIVED: g_RzCommsService.onGuildMessageReceived(msg_data); break;

            case CommsCallback.ON_BROADCAST_GUILD_MESSAGE_RESULT: g_RzCommsService.onBroadcastGuildMessageResult(msg_data); break;
            case CommsCallback.ON_BROADCAST_MESSAGE_RECEIVED: g_RzCommsService.onBroadcastMessageReceived(msg_data); break;

            case CommsCallback.ON_GUILD_USER_KICKED: g_RzCommsService.onGuildUserKicked(msg_data); break;
            case CommsCallback.ON_GUILD_USER_BANNED: g_RzCommsService.onGuildUserBanned(msg_data); break;

            case CommsCallback.ON_CHANNEL_USER_KICKED: g_RzCommsService.onChannelUserKicked(msg_data); break;

            case CommsCallback.ON_DESTROY_GUILD_RESULT: onDestroyGuildResult(msg_data); break;
            case CommsCallback.ON_GUILD_DESTROYED: g_RzCommsService.onGuildDestroyed(msg_data); break;

            case CommsCallback.ON_GUILD_BAN_LIST: g_RzCommsService.onGuildBanList(msg_data); break;

            case CommsCallback.ON_SEARCH_USER_RESULT: g_RzCommsService.onSearchUserResult(msg_data); break;
            case CommsCallback.ON_SEARCH_GROUP_RESULT: g_RzCommsService.onSearchGroupResult(msg_data); break;

            case CommsCallback.ON_GET_USER_PROFILE_RESULT:
                Log.d("rzcommsservice", "ON_GET_USER_PROFILE_RESULT");
                g_RzCommsService.onGetUserProfileResult(msg_data); break;
            case CommsCallback.ON_PROMOTE_GUILD_USER_RESULT: g_RzCommsService.onPromoteGuildUserResult(msg_data); break;
            case CommsCallback.ON_GUILD_USER_PROMOTED: g_RzCommsService.onGuildUserPromoted(msg_data); break;
            case CommsCallback.ON_GUILD_USER_PROMOTED_NOTIFY: g_RzCommsService.onGuildUserPromotedNotify(msg_data); break;
            case CommsCallback.ON_GUILD_USER_PROMOTION: g_RzCommsService.onGuildUserPromotion(msg_data); break;
            case CommsCallback.ON_UPDATE_PRESENCE_RESULT: g_RzCommsService.onUpdatePresenceResult(msg_data); break;
            case CommsCallback.ON_UPDATE_GUILD_RESULT: g_RzCommsService.onUpdateGuildResult(msg_data); break;

            case CommsCallback.ON_AVATAR_CHANGE: g_RzCommsService.onAvatarChange(msg_data); break;
            case CommsCallback.ON_GUILD_ACTION:
                Log.d("rzcommsservice", "CommsCallback.ON_GUILD_ACTION");
                g_RzCommsService.onGuildAction(msg_data); break;
            case CommsCallback.ON_TRANSFER_OWNERSHIP_RESULT: g_RzCommsService.onTransferOwnershipResult(msg_data); break;
            case CommsCallback.ON_TRANSFER_OWNERSHIP_INVITE: g_RzCommsService.onTransferOwnershipInvite(msg_data); break;
            case CommsCallback.ON_TRANSFER_OWNERSHIP_CANCEL: g_RzCommsService.onTransferOwnershipCancel(msg_data); break;
            case CommsCallback.ON_TRANSFER_OWNERSHIP_NOTIFY: g_RzCommsService.onTransferOwnershipNotify(msg_data); break;
            case CommsCallback.ON_ACCEPT_TRANSFER_OWNERSHIP_ERROR: g_RzCommsService.onAcceptTransferOwnershipError(msg_data); break;

            case CommsCallback.ON_USER_SETTINGS: g_RzCommsService.onUserSettings(msg_data); break;
            case CommsCallback.ON_GROUP_COMPLETED: onGroupsCompleted(msg_data); break;

            case CommsCallback.ON_GET_GUILD_INFO: g_RzCommsService.onGetGuildInfo(msg_data); break;
            case CommsCallback.ON_GET_GUILD_ALL_ADMINS: g_RzCommsService.onGetGuildAllAdmins(msg_data); break;
            case CommsCallback.ON_GET_GUILD_ALL_MEMBERS: g_RzCommsService.onGetGuildAllMembers(msg_data); break;

            case CommsCallback.ON_GET_GUILD_ALL_CHANNELS: g_RzCommsService.onGetGuildAllChannels(msg_data); break;
            case CommsCallback.ON_USER_BLOCK_LIST: g_RzCommsService.onUserBlockList(msg_data); break;
            case CommsCallback.ON_GROUP_BLOCK_LIST: g_RzCommsService.onGroupBlockList(msg_data); break;

            // chat state events
            case CommsCallback.ON_CHAT_STATE: g_RzCommsService.onChatState(msg_data); break;
            case CommsCallback.ON_GUILD_CHAT_STATE: g_RzCommsService.onGuildChatState(msg_data); break;

            case CommsCallback.ON_INVITE_CHAT: g_RzCommsService.onInviteChat(msg_data); break;
            case CommsCallback.ON_CANCEL_NOTIFICATION: g_RzCommsService.onCancelNotification(msg_data); break;

            case CommsCallback.ON_SEND_MESSAGE_STATUS: onSendMessageStatus(msg_data); break;
            case CommsCallback.ON_SEND_GROUP_MESSAGE_STATUS: onSendGroupMessageStatus(msg_data); break;

            case CommsCallback.ON_MY_MESSAGE_RECEIVED: OnMyMessageReceived(msg_data); break;
            case CommsCallback.ON_MESSAGE_SENT: onMessageSent(msg_data); break;
            case CommsCallback.ON_GROUP_MESSAGE_SENT: onGroupMessageSent(msg_data); break;


            // An unlisted what is logged and returns false, so the Handler treats the message as
            // not handled.
            default: Log.d("rzcommsservice", "handleMessage(), default, msg.what = " + msg.what); return false;
        }

        return true;
    }

    /**
     * Every bind gets the same binder_ instance, built in the constructor around this service.
     */
    @Override // Service
    public IBinder onBind(Intent intent) {
        Log.d("rzcommsservice", "onBind()");
        return binder_;
    }

    /**
     * Sets up everything handleMessage depends on, in order: the global instance, a fresh
     * UserInfo, the native object, the preferences, the private "rzcommsservice" directory, and
     * finally the started service thread with its handler.
     */
    @Override // Service
    public void onCreate() {
        super.onCreate();

        Log.d("Comms", "onCreate RzCommsService");

        Log.d("rzcommsservice", "RzCommsService::onCreate() : START");

        g_RzCommsService = this;
        m_UserInfo = new UserInfo();
        m_UserInfo.init();

        m_CommsNative = new CommsNative();

        m_Preferences = getSharedPreferences("rzcommsservice", MODE_PRIVATE);
        // getDir creates the private "rzcommsservice" directory if it does not exist yet.
        this.getDir("rzcommsservice", MODE_PRIVATE);

        // start the service thread
        m_serviceThread = new HandlerThread("MyCommsService");
        m_serviceThread.start();

        // This has to come after start(), because the handler is built on the thread's looper.
        waitUntilReady();

        Log.d("rzcommsservice", "RzCommsService::onCreate() : END");
    }

    /**
     * Terminates the native layer, stops the thread and puts m_InitState back to INIT. Looper.quit
     * discards messages still queued on the thread, so they are never handled.
     */
    @Override // Service
    public void onDestroy() {
        super.onDestroy();

        Log.d("Comms", "onDestroy RzCommsService");

        terminate();

        m_serviceThread.quit();

        m_InitState = RzCommsService$InitState.INIT;
        Log.d("rzcommsservice", "RzCommsService::onDestroy");
    }

    /**
     * START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed, but
     * does not promise another onStartCommand call.
     */
    @Override // Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("rzcommsservice", "onStartCommand()");

        Log.d("Comms", "onStartCommand RzCommsService");

        super.onStartCommand(intent, flags, startId);
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Any unbind terminates the native layer, even if Messengers remain in m_Clients. The
     * superclass returns false, so onRebind is not requested.
     */
    @Override // Service
    public boolean onUnbind(Intent intent) {
        Log.d("rzcommsservice", "onUnbind()");
        
        terminate();
        
        return super.onUnbind(intent);
    }

    /**
     * Puts the payload in a Bundle under the null key, puts msg_data_size in arg1, and sends it to
     * every client from last to first. A null payload sends a Message with no data Bundle.
     */
    public void sendMessageToUI(int msg_on, byte[] msg_data, int msg_data_size) {

		boolean is_message_sent = false;

        // send to every client, removing dead messengers
        for (int i = m_Clients.size() - 1; i >= 0; --i) {

            try {
                Bundle bundle = null;
                if (msg_data != null) {
                    bundle = new Bundle();
                    bundle.putByteArray(null, msg_data);
                }

                // A fresh Message is obtained for each client, because a Message already sent
                // cannot be sent again.
                Message msg = Message.obtain(null, msg_on, msg_data_size, 0);
                if (bundle != null) {
                    msg.setData(bundle);
                }
                Messenger messenger = (Messenger) m_Clients.get(i);
                messenger.send(msg);
			    is_message_sent = true;
            } catch (RemoteException e) {
                // Walking the list backwards lets the failed entry be removed at index i without
                // skipping the client that follows it.
                m_Clients.remove(i);
            }
        }

        // Logged when no client took the message, either because none is registered or because
        // every send failed.
        if (!is_message_sent)
            Log.d(TAG, "sendMessageToUI() : no client for msg_on = " + msg_on);

    }

    /**
     * Synchronized with getContext, so the service thread sees the context stored here.
     */
    public synchronized void setContext(Context context) {
        this.m_Context = context;
    }
}
