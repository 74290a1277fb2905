package com.tallavik.rzcomms;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Android service that runs client commands on m_serviceThread through m_CallbackHandler, forwards
 * them to m_CommsNative, and reports results to clients as serialized callback messages. Commands
 * that need it check m_InitState (INITIALIZED) and m_UserState (SIGNIN) first.
 */
public class RzCommsService extends Service implements Handler.Callback {

    private HandlerThread m_serviceThread;
    public Handler m_CallbackHandler; // this handler runs on the m_serviceThread looper
    ArrayList m_Clients; // clients that callbacks are sent to
    public boolean m_term; // true if terminate() has been called
    public boolean m_initialize;

    UserInfo m_UserInfo;

    public CommsNative m_CommsNative;
    public Context m_Context;
    String m_UuId;

    RzCommsEnum.PresenceState m_PresenceState;

    InitState m_InitState;

    UserState m_UserState;

    private void sendUserPresence(String groupId, String channelId, RzCommsEnum.PresenceState presence, RzCommsEnum.AudioState audioState) {
        Log.d("Comms", "sendUserPresence audio state "+ audioState);
        CommsCallback.Presence presenceMsg = new CommsCallback.Presence();
        // The wire value is the enum's declaration position, so reordering or inserting
        // PresenceState or AudioState constants changes what native receives for the same state.
        presenceMsg.setShow(presence.ordinal());
        presenceMsg.setStatus("");  // not required
        presenceMsg.setAvatarId("");  // not required
        presenceMsg.setGuildId(groupId);
        presenceMsg.setChannelId(channelId);
        presenceMsg.setGame("");  // not required
        presenceMsg.setAudioState(audioState.ordinal());

        // The buffer is sized exactly to getSerializedSize(), so writeTo fills it end to end and
        // the whole array is the message.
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
        // With no clients, nothing is serialized or sent.
        if(m_Clients.size() == 0)
            return;
        // Only command ids 1, 2 and 51 to 55 produce a message; any other id is dropped. Error
        // codes used by callers: 1 means not initialized, 2 means not signed in, 3 means not
        // supported, and 0 means success.
        switch(commandId){
            case 1: // sign in
            {
                RzCommsCallback.OnSignInResult signInResult = new RzCommsCallback.OnSignInResult();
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
                RzCommsCallback.OnSignOutResult signOutResult = new RzCommsCallback.OnSignOutResult();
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
                RzCommsCallback.OnUpdatePresenceResult updatePresenceResult = new RzCommsCallback.OnUpdatePresenceResult();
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
                RzCommsCallback.OnGetUserProfileResult getUserProfileResult = new RzCommsCallback.OnGetUserProfileResult();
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
                RzCommsCallback.OnUpdateUserProfileResult updateUserProfileResult = new RzCommsCallback.OnUpdateUserProfileResult();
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
                RzCommsCallback.OnGetUserSettingsResult getUserSettingsResult = new RzCommsCallback.OnGetUserSettingsResult();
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
                RzCommsCallback.OnUpdateUserSettingsResult updateUserSettingsResult = new RzCommsCallback.OnUpdateUserSettingsResult();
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
        Log.d("Comms", "term");
        // Sign out before Term so the native sign-out is issued while native is still initialized.
        // If nobody is signed in (INIT), signOut reports result 2 with code 1 and terminate still
        // runs.
        signOut();
        terminate();
    }

    private void terminate() {
        // Guarded by m_term, so repeated calls reach m_CommsNative.Term() at most once.
        if (m_term)
            return;

        // Cleared flags mark the service unusable before native teardown runs.
        m_term = true;
        m_initialize = false;
        m_CommsNative.Term();
        Log.d("Comms", "terminate complete");
    }

    // <Section> Sign in/out
    private void signIn(byte[] data, int size) {
        // Sign-in needs an initialized native layer; otherwise report code 1 for command 1 without
        // parsing the request.
        if (m_InitState != InitState.INITIALIZED) {
            sendResult(1, 1);
            return;
        }

        Log.d("rzcommsservice", "signIn() START, data.length = " + data.length);

        a_2 stream = a_2.a(data, 0, size);
        try {
            // Parsing happens before any state changes, so a malformed request leaves m_UserInfo
            // and m_UserState untouched and sends no result.
            RzCommsAPI.SignIn signin = RzCommsAPI.SignIn.parseFrom(stream);
            // Clear the previous user's fields before filling in the new ones, so nothing from an
            // earlier sign-in carries over.
            m_UserInfo.init();
            // The state is SIGNIN_PROGRESS before the native call starts; it becomes SIGNIN
            // elsewhere, and until then every handler that requires SIGNIN refuses.
            m_UserState = UserState.SIGNIN_PROGRESS;
            m_UserInfo.userName = signin.getUserId();
            m_UserInfo.fullSignIn = signin.getFullSignIn();
            Log.d("rzcommsservice", "signIn() : before m_CommsNative.SignIn, fullSignIn = " + m_UserInfo.fullSignIn);
            // A non-empty token selects the token sign-in; an empty token falls back to SignIn2
            // with only the user id and uuid.
            if (!signin.getToken().isEmpty())
                m_CommsNative.SignIn(signin.getUserId(), signin.getUuid(), signin.getToken());
            else
                m_CommsNative.SignIn2(signin.getUserId(), signin.getUuid());
            Log.d("rzcommsservice", "signIn() : after m_CommsNative.SignIn");
            // The uuid is kept only once the native sign-in call has returned.
            m_UuId = signin.getUuid();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("rzcommsservice", "signIn() END");
    }

    private void signOut() {
        // Nothing to sign out of: report failure code 1 for command 2 to the UI.
        if (m_UserState == UserState.INIT) {
            sendResult(2, 1);
            return;
        }
        // The state changes after the native call is issued, not when it completes. Presence is
        // reset to offline, so a later global presence starts from offline.
        m_CommsNative.SignOut();
        m_UserState = UserState.SIGNOUT_PROGRESS;
        m_PresenceState = RzCommsEnum.PresenceState.PRESENCE_OFFLINE;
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
        // HandlerThread.getLooper() blocks until the thread has prepared its looper, so
        // m_serviceThread must already be started. Messages posted here run handleMessage on that
        // thread.
        m_CallbackHandler = new Handler(m_serviceThread.getLooper(),this);
    }

    private void textMuteChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "textMuteChannel() START, size = " + size);
        if (m_InitState == InitState.INITIALIZED && m_UserState != UserState.SIGNIN) {
        }
    }

    private void textMuteMember(byte[] data, int size) {
        Log.d("rzcommsservice", "textMuteMember() START, size = " + size);
        if (m_InitState == InitState.INITIALIZED && m_UserState == UserState.SIGNIN) {
            a_2.a(data, 0, size);
        }
    }

    private void textUnmuteChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "textUnmuteChannel() START, size = " + size);
        if (m_InitState == InitState.INITIALIZED && m_UserState != UserState.SIGNIN) {
        }
    }

    private void textUnmuteMember(byte[] data, int size) {
        Log.d("rzcommsservice", "textUnmuteMember() START, size = " + size);
        if (m_InitState == InitState.INITIALIZED && m_UserState != UserState.SIGNIN) {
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

        if (m_InitState == InitState.INITIALIZED && m_UserState != UserState.SIGNIN) {
        }

}

    private void unblockUser(byte[] data, int size) {
        Log.d("rzcommsservice", "unblockUser() START, size = " + size);

        if (m_InitState == InitState.INITIALIZED && m_UserState == UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI.UnblockUser unblock = RzCommsAPI.UnblockUser.parseFrom(stream);
                int userCount = unblock.getUserIdCount();
                // An empty id list does nothing and sends no result.
                if(userCount == 0) return;
                for(int i = 0;i < userCount;++i){
                    String friendId = unblock.getUserId(i);
                    // never unblock the signed-in user
                    if(friendId.equals(m_UserInfo.userId))
                        continue;
                    // Each id is unblocked by its own native call, in request order; an exception
                    // partway through leaves the earlier ids unblocked.
                    m_CommsNative.UnBlockUser(friendId);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void undeafenVoice(byte[] data, int size) {
        // No init or sign-in check here; the request goes to native whatever m_InitState and
        // m_UserState are.
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UndeafenVoice undeafenVoice = RzCommsAPI.UndeafenVoice.parseFrom(stream);
            String groupId = undeafenVoice.getGroupId();
            String channelId = undeafenVoice.getChannelId();
            m_CommsNative.UnDeafenConference(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void unmuteChannel(byte[] data, int size) {
        // Forwarded without a state check, like undeafenVoice.
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UnmuteChannel unmuteChannel = RzCommsAPI.UnmuteChannel.parseFrom(stream);
            String groupId = unmuteChannel.getGroupId();
            String channelId = unmuteChannel.getChannelId();
            m_CommsNative.UnMuteVoiceChannel(groupId,channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void unmuteVoice(byte[] data, int size) {
        // Forwarded without a state check, like undeafenVoice.
        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UnmuteVoice unmuteVoice = RzCommsAPI.UnmuteVoice.parseFrom(stream);
            String groupId = unmuteVoice.getGroupId();
            String channelId = unmuteVoice.getChannelId();
            m_CommsNative.UnMuteVoiceConference(groupId, channelId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateChannel(byte[] data, int size) {
        Log.d("rzcommsservice", "updateChannel() START, size = " + size);

        // Silently ignored when not initialized or not signed in; no result goes back to the UI.
        if (m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
            return;

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UpdateChannel updateChannel = RzCommsAPI.UpdateChannel.parseFrom(stream);
            String groupId = updateChannel.getGroupId();
            RzCommsType.CreateChannelInfo createChannelInfo = updateChannel.getCreateChannelInfo();
            // Each CreateChannelInfo field is copied by hand into CommsCallback.Channel. A field
            // added to one message must be copied here too, or it is silently dropped.
            CommsCallback.Channel channel = new CommsCallback.Channel();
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
            m_CommsNative.UpdateChannel(groupId, buf);

        } catch (IOException e) {
            e.printStackTrace();
        }

}

    private void updateFriend(byte[] data, int size) {
        Log.d("rzcommsservice", "updateFriend() START, size = " + size);
        // Requests outside INITIALIZED and SIGNIN are ignored without a result.
        if (m_InitState == InitState.INITIALIZED && m_UserState == UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI.UpdateFriend updateFriend = RzCommsAPI.UpdateFriend.parseFrom(stream);
                String friendId = updateFriend.getUserId();
                String displayName = updateFriend.getDisplayName();
                m_CommsNative.UpdateBuddy(friendId, displayName);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void updateGroup(byte[] data, int size) {
        Log.d("rzcommsservice", "updateGroup() START, size = " + size);
        if (m_InitState == InitState.INITIALIZED && m_UserState == UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI.UpdateGroup updateGroup = RzCommsAPI.UpdateGroup.parseFrom(stream);
                RzCommsType.CreateGroupInfo createGroupInfo = updateGroup.getGroupInfo();
                String groupId = updateGroup.getGroupId();

                CommsCallback.Guild guild = new CommsCallback.Guild();

                guild.setName(createGroupInfo.getGroupName());
                guild.setPassword(createGroupInfo.getPassword());
                // simpleGuild and viewRoom are always sent as 0; the request cannot set them.
                guild.setSimpleGuild(0);
                guild.setType(createGroupInfo.getType());
                guild.setViewRoom(0);
                guild.setGame(createGroupInfo.getGame());
                guild.setCategory(createGroupInfo.getCategory());
                guild.setAdminInvite(createGroupInfo.getAdminInvite());
                // The group type arrives as an int and is compared with an ordinal, so GroupType's
                // declaration order must match the wire numbering. Admin rights are copied only
                // for non-adhoc groups; an adhoc guild is sent without them.
                if(createGroupInfo.getType() != RzCommsEnum.GroupType.GROUP_TYPE_ADHOC.ordinal()) {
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

                // The guild update is issued before the avatar. The avatar goes as a separate
                // native call, and only when the request has one.
                m_CommsNative.UpdateGuild(groupId, buf);
            if(updateGroup.hasAvatar())
                m_CommsNative.UpdateGroupAvatar(groupId,createGroupInfo.getAvatar());

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void updateGroupAvatar(byte[] data, int size) {
        Log.d("rzcommsservice", "updateGroupAvatar() START : not implemented");

        if (m_InitState == InitState.INITIALIZED && m_UserState == UserState.SIGNIN) {
            a_2 stream = a_2.a(data, 0, size);
            try {
                RzCommsAPI.UpdateGroupAvatar updateGroupAvatar = RzCommsAPI.UpdateGroupAvatar.parseFrom(stream);
                String groupId = updateGroupAvatar.getGroupId();
                m_CommsNative.UpdateGroupAvatar(groupId, updateGroupAvatar.getAvatar());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void updatePresence(byte[] data, int size) {
        // The init check comes before the sign-in check, so an uninitialized service always
        // reports code 1, never 2.
        if (m_InitState != InitState.INITIALIZED) {
            sendResult(51, 1);   // error: not initialized
            return;
        }
        if (m_UserState != UserState.SIGNIN) {
            sendResult(51, 2);  // error: user is not signed in
            return;
        }
        Log.e("rzcommsservice", "updatePresence()");

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UpdatePresence updatePresence = RzCommsAPI.UpdatePresence.parseFrom(stream);
            RzCommsType.Presence presence = updatePresence.getPresence();
            String groupId = presence.getGroupId();
            // presence_status and audio_state must be valid ordinals of PresenceState and
            // AudioState; the values()[...] lookup maps each wire number to the constant declared
            // at that position.
            RzCommsEnum.PresenceState presenceState = RzCommsEnum.PresenceState.values()[presence.getPresenceStatus()];
            RzCommsEnum.AudioState audioState = RzCommsEnum.AudioState.values()[presence.getAudioState()];
            // An empty group id means a global presence. Only this case updates m_PresenceState;
            // per-group presence is sent without being stored.
            if (groupId.isEmpty()) {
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

    private void updateUserProfile(byte[] data, int size) {
        if (m_InitState != InitState.INITIALIZED) {
            sendResult(53, 1);  // error: not initialized
            return;
        }
        if (m_UserState != UserState.SIGNIN) {
            sendResult(53, 2);  // error: user is not signed in
            return;
        }

        // After both state checks pass, this always answers code 3; profile updates never reach
        // native.
        Log.d("rzcommsserivice", "updateUserProfile() : not supported");
        sendResult(53, 3); // result : not supported
    }


    private void updateUserSettings(byte[] data, int size) {
        // Same check order as updatePresence: code 1 takes precedence over code 2.
        if (m_InitState != InitState.INITIALIZED) {
            sendResult(55, 1); // error: not initialized
            return;
        }

        if (m_UserState != UserState.SIGNIN) {
            sendResult(55, 2); // error: user is not signed in
            return;
        }

        a_2 stream = a_2.a(data, 0, size);
        try {
            RzCommsAPI.UpdateUserSettings updateUserSettings = RzCommsAPI.UpdateUserSettings.parseFrom(stream);
            RzCommsType.UserSettings userSettings = updateUserSettings.getUserSettings();
            CommsCallback.UserSettings settings = new CommsCallback.UserSettings();
            // The client's blockAddFriend maps onto native's blockAddBuddy; the names differ but
            // carry the same flag.
            settings.setBlockAddBuddy(userSettings.getBlockAddFriend());
            settings.setProfileSearchable(userSettings.getProfileSearchable());
            settings.setGroupPrivacy(userSettings.getGroupPrivacy());

            int bufSize = settings.getSerializedSize();
            byte[] buf = new byte[bufSize];
            b_2 outputStream = b_2.a(buf, 0, bufSize);
            settings.writeTo(outputStream);
            m_CommsNative.SetUserSettings(buf);

            // report success to the UI
            RzCommsCallback.OnUpdateUserSettingsResult updateUserSettingsResult = new RzCommsCallback.OnUpdateUserSettingsResult();
            // Result 0 is sent as soon as SetUserSettings returns; no native result is consulted
            // here.
            updateUserSettingsResult.setResult(0);
            int resultSize = updateUserSettingsResult.getSerializedSize();
            byte[] resultBuf = new byte[bufSize];
            updateUserSettingsResult.writeTo(b_2.a(resultBuf, 0, resultSize));
            sendMessageToUI(55, resultBuf, resultSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized with waitUntilReady, so callers on other threads read m_Context under the same
     * lock.
     */
    public synchronized Context getContext() {
        return m_Context;
    }
}
