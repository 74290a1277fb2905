/*
 * Dispatches numbered messages arriving on a Looper to the static state of RzCacheService and to
 * RzFlowContainer. Most codes carry a serialized payload in the message Bundle under the null key,
 * with msg.arg1 passed alongside it. handleMessage parses that payload into the matching RzComms
 * callback type, logs its fields and hands the result to whichever adapters, caches or managers
 * are set. Codes 301, 303, 505 and 516 may instead carry an Intent in msg.obj, whose extras are
 * read as strings. Two cases send requests back: a sign-in after a successful initialize, and a
 * channel join after a channel is created.
 */
package com.tallavik.comms.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.Credentials;
import com.tallavik.comms.proto.CredentialList;
import com.tallavik.comms.proto.DeviceStatus;
import com.tallavik.comms.proto.SyncMessage;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddy;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddyResult;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;
import com.tallavik.rzcomms.RzCommsAPI$SignIn;
import com.tallavik.rzcomms.RzCommsCallback$OnAcceptVoiceResult;
import com.tallavik.rzcomms.RzCommsCallback$OnAvatarChange;
import com.tallavik.rzcomms.RzCommsCallback$OnCancelNotification;
import com.tallavik.rzcomms.RzCommsCallback$OnChannel;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelCreated;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelDeleted;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelMemberKicked;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelMemberLeft;
import com.tallavik.rzcomms.RzCommsCallback$OnCreateChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnCreateGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnDeleteFriend;
import com.tallavik.rzcomms.RzCommsCallback$OnDeleteGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnFriendInGroups;
import com.tallavik.rzcomms.RzCommsCallback$OnGroup;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupDeleted;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupMessageReceived;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupMessageSent;
import com.tallavik.rzcomms.RzCommsCallback$OnInitializeResult;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteChannel;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteVoice;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteVoiceCancel;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteVoiceNotify;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteVoiceResult;
import com.tallavik.rzcomms.RzCommsCallback$OnJoinChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnJoinGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnMember;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberKicked;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberLeft;
import com.tallavik.rzcomms.RzCommsCallback$OnMessageReceived;
import com.tallavik.rzcomms.RzCommsCallback$OnMessageSent;
import com.tallavik.rzcomms.RzCommsCallback$OnSearchGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnSearchUserResult;
import com.tallavik.rzcomms.RzCommsCallback$OnSendGroupMessageStatus;
import com.tallavik.rzcomms.RzCommsCallback$OnSendMessageStatus;
import com.tallavik.rzcomms.RzCommsCallback$OnSignInResult;
import com.tallavik.rzcomms.RzCommsCallback$OnSignOutResult;
import com.tallavik.rzcomms.RzCommsCallback$OnStartVoiceConferenceResult;
import com.tallavik.rzcomms.RzCommsCallback$OnStopVoiceConferenceNotify;
import com.tallavik.rzcomms.RzCommsCallback$OnStopVoiceConferenceResult;
import com.tallavik.rzcomms.RzCommsCallback$OnUpdateGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnUserPresence;
import com.tallavik.rzcomms.RzCommsCallback$OnUserProfile;
import com.tallavik.rzcomms.RzCommsType$ChannelInfo;
import com.tallavik.rzcomms.RzCommsType$ChannelList;
import com.tallavik.rzcomms.RzCommsType$ChatMessage;
import com.tallavik.rzcomms.RzCommsType$Friend;
import com.tallavik.rzcomms.RzCommsType$GroupInfo;
import com.tallavik.rzcomms.RzCommsType$Member;
import com.tallavik.rzcomms.RzCommsType$MemberList;
import com.tallavik.rzcomms.RzCommsType$SearchedGroup;
import com.tallavik.rzcomms.RzCommsType$UserPresence;

import java.io.File;
import java.io.IOException;

/**
 * A Handler bound to the Looper passed in, so handleMessage runs on that Looper's thread and takes
 * one message at a time in queue order. Apart from the service field, every piece of state it
 * reads or writes is a static member of RzCacheService, so any other code using that class sees
 * the same adapters, caches and flags.
 */
final class IncomingHandler extends Handler {
    /**
     * The owning service instance. It is used in only two places: reading its cache directory to
     * look for friends.bin during automatic sign-in, and starting RzOverlayService for incoming
     * voice invites. Everything else goes through static members of RzCacheService.
     */
    final RzCacheService service;

    /**
     * The Looper chosen by the caller fixes the thread that every case below runs on. The service
     * reference is kept for the instance calls described on the field.
     */
    public IncomingHandler(RzCacheService rzCacheService, Looper myLooper) {
        super(myLooper);
        this.service = rzCacheService;
    }

    /**
     * Switches on msg.what. Payload cases take the byte array stored under the null key of
     * msg.getData() and pass it, with offset 0 and msg.arg1, to com.google.a.a.a_2.a, whose result
     * the matching parseFrom reads. Every case ends in its own return, so no case falls through
     * into the next. An IOException from parsing is printed, and in most cases the message ends
     * there.
     */
    @Override
    public final void handleMessage(Message msg) {
        boolean firstMessage = false;
        // Every code is logged at error level on RzCacheService.TAG before any handling, including
        // codes that carry no payload and unknown codes that reach the default branch.
        Log.e(RzCacheService.TAG, "IncomingHandler msg.what = " + msg.what);
        // These locals are declared above the switch because all cases share the switch's single
        // scope. Each case assigns the ones it uses before reading them, so no value carries over
        // from one message to the next.
        Bundle data;
        com.google.a.a.a_2 input;
        byte[] bytes;
        int i;
        String senderId;
        String groupId;
        String channelId;
        String senderName;
        String message;
        String timestamp;
        String action;

        // The first message handled while pendingFlag is clear runs onSdkUp. The
        // flag is set before that call, so later messages skip it for as long as the flag stays
        // set. The initialisation runs before the message itself is dispatched, whatever its code.
        if (!RzCacheService.pendingFlag) {
            firstMessage = true;
            RzCacheService.pendingFlag = true;
        }
        if (firstMessage) {
            RzCacheService.onSdkUp();
        }
        switch (msg.what) {
            // Initialization result. Only status 0 leads anywhere: success is reported to
            // RzFlowContainer, and then an automatic sign-in from the cached account is attempted.
            // Every path that does not reach the signIn call falls to the failure log below: a
            // nonzero status, a missing rzCommsBase or cacheManager, a missing account, an empty
            // refresh token, or a parse error.
            case 0: {// ON_INITIALIZE_RESULT
                Log.e(RzCacheService.TAG, "handleMessage ON_INITIALIZE_RESULT");
                data = msg.getData();
                // msg.arg1 goes in with the bundle's byte array. The same pattern repeats in every
                // payload case below.
                input = com.google.a.a.a_2.a(data.getByteArray(null), 0, msg.arg1);
                try {
                    RzCommsCallback$OnInitializeResult result = RzCommsCallback$OnInitializeResult.parseFrom(input);
                    Log.d("ON_INITIALIZE_RESULT","iStatus = "+result.getIStatus());
                    if (result.getIStatus() == 0) {
                        // OnSDKInitialize(true) is reported before the account checks, so
                        // RzFlowContainer hears of success even when no stored account exists and
                        // the failure log is written afterwards.
                        RzFlowContainer.OnSDKInitialize(true);
                        if (RzCacheService.rzCommsBase != null && RzCacheService.cacheManager != null) {
                            CacheAccount account = RzCacheService.cacheManager.settings.getAccount();
                            // A stored account is used only if its refresh token is non-empty. The
                            // account id and access token are not checked here and are passed on
                            // as they are, empty or not.
                            if (account != null && !TextUtils.isEmpty(account.getRefreshToken())) {
                                String accountId = account.getAccountId();
                                String accessToken = account.getAccessToken();
                                String refreshToken = account.getRefreshToken();
                                RzCommsAPI$SignIn signIn = new RzCommsAPI$SignIn();
                                // The friend list file is looked up in the service's cache
                                // directory; its path is that directory followed by
                                // "/friends.bin".
                                String friendFiepath = service.getCacheDir().getAbsolutePath();
                                File friendFile = new File(new StringBuilder(String.valueOf(friendFiepath)).append("/friends.bin").toString());
                                // a cached friend list allows a partial sign-in
                                if (friendFile.exists() && friendFile.length() > 0) {
                                    // Both branches set the same three fields: the account id as
                                    // user id, the access token as uuid and the refresh token as
                                    // token. They differ only in the fullSignIn flag. A
                                    // friends.bin of length 0 counts as absent and leads to a full
                                    // sign-in.
                                    signIn.setUserId(accountId);
                                    signIn.setUuid(accessToken);
                                    signIn.setToken(refreshToken);
                                    signIn.setFullSignIn(false);
                                } else {
                                    signIn.setUserId(accountId);
                                    signIn.setUuid(accessToken);
                                    signIn.setToken(refreshToken);
                                    signIn.setFullSignIn(true);
                                }
                                // The request is written into a buffer sized exactly by
                                // getSerializedSize, and that same size is handed to signIn with
                                // it. The early return after signIn is what skips the failure log
                                // at the end of this case.
                                int total_size = signIn.getSerializedSize();
                                byte[] mBuf = new byte[total_size];
                                com.google.a.a.b_2 output = com.google.a.a.b_2.a(mBuf, 0, total_size);
                                signIn.writeTo(output);
                                RzCacheService.rzCommsBase.signIn(mBuf, total_size);
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e(RzCacheService.TAG, "failed to login, please verify");
                return;
            }
            // Sign-in result. RzFlowContainer.OnSDKSignIn receives the status whatever its value;
            // the rest of the work in this case happens only for status 0.
            case 1: {// ON_SIGNIN_RESULT
                Log.e(RzCacheService.TAG, "handleMessage ON_SIGNIN_RESULT");
                data = msg.getData();
                input = com.google.a.a.a_2.a(data.getByteArray(null), 0, msg.arg1);
                try {
                    RzCommsCallback$OnSignInResult onSignInResult = RzCommsCallback$OnSignInResult.parseFrom(input);
                    int iStatus = onSignInResult.getIStatus();
                    RzFlowContainer.OnSDKSignIn(iStatus);
                    switch (iStatus) {
                        case 0:
                            // On status 0, loggingOut is set to true. Both list adapters, if set,
                            // are then told of a full sign-in, and push registration is checked
                            // when notifications are enabled. Finally messageManager.resendAll is
                            // called. Any other status returns without touching any of this.
                            RzCacheService.loggingOut = true;
                            if (RzCacheService.friendListAdapter != null) {
                                RzCacheService.friendListAdapter.onFullSignIn();
                            }
                            if (RzCacheService.groupListAdapter != null) {
                                RzCacheService.groupListAdapter.onFullSignIn();
                            }
                            if (RzCacheService.cacheManager != null && RzCacheService.cacheManager.isNotificationsEnabled()) {
                                // The registration check runs only when cacheManager exists and
                                // reports notifications enabled. It is given the application
                                // context stored on RzCacheService, not the service instance.
                                RzCacheService.checkGcmRegistration(RzCacheService.appContext);
                            }
                            RzCacheService.messageManager.resendAll();
                            return;
                        default:
                            return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Sign-out result. status starts at -1, so a payload that fails to parse still reaches
            // RzFlowContainer.OnSDKSignOut, as -1, instead of being dropped.
            case 2: {// ON_SIGNOUT_RESULT
                Log.e(RzCacheService.TAG, "handleMessage ON_SIGNOUT_RESULT");
                data = msg.getData();
                input = com.google.a.a.a_2.a(data.getByteArray(null), 0, msg.arg1);
                int status = -1;
                try {
                    RzCommsCallback$OnSignOutResult onSignOutResult = RzCommsCallback$OnSignOutResult.parseFrom(input);
                    status = onSignOutResult.getIStatus();
                    Log.e(RzCacheService.TAG, "handleMessage ON_SIGNOUT_RESULT result = " + status);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RzFlowContainer.OnSDKSignOut(status);
                return;
            }
            // Codes 3, 4 and 5 carry no payload. Each one only forwards a connection state change
            // to RzFlowContainer, and none of them reads msg.getData().
            case 3: {
                RzFlowContainer.OnDisconnected();
                return;
            }
            case 4: {
                RzFlowContainer.OnReconnecting();
                return;
            }
            case 5: {
                RzFlowContainer.OnReconnected();
                return;
            }
            // Presence updates. One message can hold several UserPresence entries, and each entry
            // is logged field by field before the whole message is passed on.
            case 50: {
                data = msg.getData();
                input = com.google.a.a.a_2.a(data.getByteArray(null), 0, msg.arg1);
                try {
                    RzCommsCallback$OnUserPresence onUserPresence = RzCommsCallback$OnUserPresence.parseFrom(input);
                    i = 0;
                    while (i < onUserPresence.getUserPresenceCount()) {
                        RzCommsType$UserPresence userPresence = onUserPresence.getUserPresence(i);
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 presenceStatus " + userPresence.getPresenceStatus());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 status " + userPresence.getStatus());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 groupId " + userPresence.getGroupId());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 channelId " + userPresence.getChannelId());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 game " + userPresence.getGame());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 audioState " + userPresence.getAudioState());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 mobile " + userPresence.getMobile());
                        Log.e(RzCacheService.TAG, "ON_USER_PRESENCE 50 userId " + userPresence.getUserId());
                        i++;
                    }
                    // The loop above only logs. The whole message goes unchanged to
                    // chatSessionManager, friendListAdapter and memberListAdapter, in that order, each only
                    // if set.
                    if (RzCacheService.chatSessionManager != null) {
                        RzCacheService.chatSessionManager.updatePresences(onUserPresence);
                    }
                    if (RzCacheService.friendListAdapter != null) {
                        RzCacheService.friendListAdapter.onUserPresence(onUserPresence);
                    }
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onUserPresence(onUserPresence);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // The signed-in user's own profile. A parse failure returns at once, so cacheManager
            // and defaultBitmap are left unchanged.
            case 56: {// ON_USER_PROFILE
                Log.e(RzCacheService.TAG, "handleMessage ON_USER_PROFILE");
                data = msg.getData();
                input = com.google.a.a.a_2.a(data.getByteArray(null), 0, msg.arg1);
                RzCommsCallback$OnUserProfile onUserProfile;
                try {
                    onUserProfile = RzCommsCallback$OnUserProfile.parseFrom(input);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (RzCacheService.cacheManager != null) {
                    // The cache is updated first, so the user id, nickname and avatar logged next
                    // are already the new values from this profile.
                    RzCacheService.cacheManager.updateUserInfo(onUserProfile.getUserInfo());
                    Log.e(RzCacheService.TAG, "Sigin UserId =" + RzCacheService.cacheManager.getUserId());
                    Log.e(RzCacheService.TAG, "Sigin Nickname =" + RzCacheService.cacheManager.getNickname());
                    Log.e(RzCacheService.TAG, "Sigin Avatar =" + RzCacheService.cacheManager.getAvatar());
                    // With a non-empty avatar string, its md5Hash becomes the file name for
                    // fetchBitmap, which also receives the messenger. Whatever fetchBitmap returns
                    // replaces defaultBitmap. An empty avatar leaves defaultBitmap as it was.
                    if (!TextUtils.isEmpty(RzCacheService.cacheManager.getAvatar())) {
                        String avatarFile = RzCacheService.md5Hash(RzCacheService.cacheManager.getAvatar());
                        RzCacheService.defaultBitmap = RzCacheService.fetchBitmap(RzCacheService.appContext, RzCacheService.cacheManager.getAvatar(), avatarFile, RzCacheService.messenger);
                        return;
                    }
                    return;
                }
                return;
            }
            // A single friend entry. Every field is logged before friendListAdapter, if set,
            // receives it.
            case 100: {
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsType$Friend friend = RzCommsType$Friend.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend 100 UserId " + friend.getUserId());
                    Log.e(RzCacheService.TAG, "Friend 100 displayName " + friend.getDisplayName());
                    Log.e(RzCacheService.TAG, "Friend 100 firstName " + friend.getFirstName());
                    Log.e(RzCacheService.TAG, "Friend 100 lastName " + friend.getLastName());
                    Log.e(RzCacheService.TAG, "Friend 100 nickName " + friend.getNickName());
                    Log.e(RzCacheService.TAG, "Friend 100 email " + friend.getEmail());
                    Log.e(RzCacheService.TAG, "Friend 100 razerId " + friend.getRazerId());
                    Log.e(RzCacheService.TAG, "Friend 100 country " + friend.getCountry());
                    Log.e(RzCacheService.TAG, "Friend 100 state " + friend.getState());
                    Log.e(RzCacheService.TAG, "Friend 100 avatar " + friend.getAvatar());
                    Log.e(RzCacheService.TAG, "Friend 100 about " + friend.getAbout());
                    Log.e(RzCacheService.TAG, "Friend 100 subscription " + friend.getSubscription());
                    Log.e(RzCacheService.TAG, "Friend 100 blocked " + friend.getBlocked());
                    // friendListAdapter receives the raw byte array together with the parsed friend.
                    if (RzCacheService.friendListAdapter != null) {
                        // bytes is the array exactly as stored in the bundle; it is not trimmed to
                        // msg.arg1 before it is handed over.
                        RzCacheService.friendListAdapter.onFriend(friend, bytes);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }

            // Which groups one friend belongs to. The user id and group list are logged, and the
            // whole parsed message goes to friendListAdapter when it is set.
            case 102: {
                input = com.google.a.a.a_2.a(msg.getData().getByteArray(null), 0, msg.arg1);
                try {
                    RzCommsCallback$OnFriendInGroups friendInGroups = RzCommsCallback$OnFriendInGroups.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend In Group 102 userId " + friendInGroups.getFriendInGroups().getUserId());
                    Log.e(RzCacheService.TAG, "Friend In Group 102 groups " + friendInGroups.getFriendInGroups().getGroupListList().toString());
                    if (RzCacheService.friendListAdapter != null) {
                        RzCacheService.friendListAdapter.onFriendInGroups(friendInGroups);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }

            // Code 103 carries no payload; it only calls onFriendCompleted on friendListAdapter.
            case 103:
                if (RzCacheService.friendListAdapter != null) {
                    RzCacheService.friendListAdapter.onFriendCompleted();
                    return;
                }
                return;
            // Result of an add-friend request. It is only logged: no adapter, cache or
            // RzFlowContainer method is told of it.
            case 104:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    CommsCallback$OnAddBuddyResult onAddFriendResult = CommsCallback$OnAddBuddyResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend 104 userId " + onAddFriendResult.getUserId());
                    Log.e(RzCacheService.TAG, "Friend 104 result " + onAddFriendResult.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 105:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    // The sender's id, name, country, state and avatar are logged before the
                    // request is passed on.
                    CommsCallback$OnAddBuddy onAddFriend = CommsCallback$OnAddBuddy.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend 105 senderId " + onAddFriend.getSenderId());
                    Log.e(RzCacheService.TAG, "Friend 105 senderName " + onAddFriend.getSenderName());
                    Log.e(RzCacheService.TAG, "Friend 105 country " + onAddFriend.getCountry());
                    Log.e(RzCacheService.TAG, "Friend 105 state " + onAddFriend.getState());
                    Log.e(RzCacheService.TAG, "Friend 105 avatar " + onAddFriend.getAvatar());
                    // Incoming friend requests go to notificationAdapter, not to friendListAdapter.
                    if (RzCacheService.notificationAdapter != null) {
                        RzCacheService.notificationAdapter.onAddFriend(onAddFriend);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A friend removal. friendListAdapter receives only the sender id, not the whole
            // parsed message; the sender name is only logged.
            case 106:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnDeleteFriend onDeleteFriend = RzCommsCallback$OnDeleteFriend.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend 106 senderId " + onDeleteFriend.getSenderId());
                    Log.e(RzCacheService.TAG, "Friend 106 senderName " + onDeleteFriend.getSenderName());
                    if (RzCacheService.friendListAdapter != null) {
                        RzCacheService.friendListAdapter.onDeleteFriend(onDeleteFriend.getSenderId());
                    }
                    // collectPendingItems runs after a successful parse whether or not
                    // friendListAdapter is set.
                    RzCacheService.collectPendingItems();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A friend's avatar change, forwarded whole to friendListAdapter when set. Nothing
            // else is updated here, including defaultBitmap, which only tracks the signed-in
            // user's own avatar in code 56.
            case 107:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnAvatarChange onAvatarChange = RzCommsCallback$OnAvatarChange.parseFrom(input);
                    Log.e(RzCacheService.TAG, "Friend 107 UserId " + onAvatarChange.getUserId());
                    Log.e(RzCacheService.TAG, "Friend 107 avatar " + onAvatarChange.getAvatar());
                    if (RzCacheService.friendListAdapter != null) {
                        RzCacheService.friendListAdapter.onAvatarChange(onAvatarChange);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Group list. Each GroupInfo is logged, and then the whole message goes to
            // groupListAdapter.onGroup if that adapter is set.
            case 150:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroup onGroup = RzCommsCallback$OnGroup.parseFrom(input);
                    i = 0;
                    while (i < onGroup.getGroupInfoCount()) {
                        RzCommsType$GroupInfo groupInfo = onGroup.getGroupInfo(i);
                        Log.e(RzCacheService.TAG, "150 Group GroupName " + groupInfo.getGroupName());
                        Log.e(RzCacheService.TAG, "150 Group groupType " + groupInfo.getGroupType());
                        Log.e(RzCacheService.TAG, "150 Group groupId " + groupInfo.getGroupId());
                        Log.e(RzCacheService.TAG, "150 Group numChannels " + groupInfo.getNumChannels());
                        Log.e(RzCacheService.TAG, "150 Group numMembers " + groupInfo.getNumMembers());
                        Log.e(RzCacheService.TAG, "150 Group avatar " + groupInfo.getAvatar());
                        i++;
                    }
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onGroup(onGroup);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Group changes. This has the same shape as the group list in code 150, but the
            // creator is logged too and the adapter's onGroupChanged is used instead.
            case 151:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroupChanged onGroupChanged = RzCommsCallback$OnGroupChanged.parseFrom(input);
                    i = 0;
                    while (i < onGroupChanged.getGroupInfoCount()) {
                        RzCommsType$GroupInfo groupInfo = onGroupChanged.getGroupInfo(i);
                        Log.e(RzCacheService.TAG, "151 Group GroupName " + groupInfo.getGroupName());
                        Log.e(RzCacheService.TAG, "151 Group groupType " + groupInfo.getGroupType());
                        Log.e(RzCacheService.TAG, "151 Group groupId " + groupInfo.getGroupId());
                        Log.e(RzCacheService.TAG, "151 Group creator " + groupInfo.getCreator());
                        Log.e(RzCacheService.TAG, "151 Group numChannels " + groupInfo.getNumChannels());
                        Log.e(RzCacheService.TAG, "151 Group numMembers " + groupInfo.getNumMembers());
                        Log.e(RzCacheService.TAG, "151 Group avatar " + groupInfo.getAvatar());
                        i++;
                    }
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onGroupChanged(onGroupChanged);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

            // Group creation result. It is forwarded only when the group name begins with
            // "VOICE_", and then it goes to RzFlowContainer.OnCreateAdhocGroupResult with the
            // name, id and result. For example "VOICE_x" is forwarded, while "Team" is only
            // logged. groupListAdapter is not told in either case.
            case 153:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnCreateGroupResult onCreateGroupResult = RzCommsCallback$OnCreateGroupResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "153 groupName " + onCreateGroupResult.getGroupName());
                    Log.e(RzCacheService.TAG, "153 result " + onCreateGroupResult.getResult());
                    Log.e(RzCacheService.TAG, "153 groupId " + onCreateGroupResult.getGroupId());
                    if (onCreateGroupResult.getGroupName().startsWith("VOICE_")) {
                        RzFlowContainer.OnCreateAdhocGroupResult(onCreateGroupResult.getGroupName(), onCreateGroupResult.getGroupId(), onCreateGroupResult.getResult());
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Join-group result, forwarded whole to groupListAdapter when set.
            case 154:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnJoinGroupResult onJoinGroupResult = RzCommsCallback$OnJoinGroupResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "154 groupdId " + onJoinGroupResult.getGroupId());
                    Log.e(RzCacheService.TAG, "154 result " + onJoinGroupResult.getResult());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onJoinGroupResult(onJoinGroupResult);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A member left a group.
            case 157:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMemberLeft onMemberLeft = RzCommsCallback$OnMemberLeft.parseFrom(input);
                    Log.e(RzCacheService.TAG, "157 groupdId " + onMemberLeft.getGroupId());
                    Log.e(RzCacheService.TAG, "157 userId " + onMemberLeft.getUserId());
                    // The order is memberListAdapter, then groupListAdapter, then VoiceCallManager.
                    // VoiceCallManager is told even when both receivers are null.
                    if (RzCacheService.memberListAdapter != null) {
                        // memberListAdapter receives the parsed message. groupListAdapter receives
                        // only the group and user ids taken from it.
                        RzCacheService.memberListAdapter.onMemberLeft(onMemberLeft);
                    }
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onMemberLeft(onMemberLeft.getGroupId(), onMemberLeft.getUserId());
                    }
                    // RzFlowContainer.OnGroupMemberLeft gets the same two ids after both adapters
                    // have been handled, whether or not either adapter was set.
                    RzFlowContainer.OnGroupMemberLeft(onMemberLeft.getGroupId(), onMemberLeft.getUserId());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Delete-group result. In codes 106, 159 and 203, collectPendingItems is called inside
            // the try block. Here it is called after the try block, so it runs even when the
            // payload fails to parse.
            case 158:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnDeleteGroupResult onDeleteGroupResult = RzCommsCallback$OnDeleteGroupResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "158 groupId " + onDeleteGroupResult.getGroupId());
                    Log.e(RzCacheService.TAG, "158 result " + onDeleteGroupResult.getResult());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onDeleteGroupResult(onDeleteGroupResult);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on both the success path and the IOException path of the block above.
                RzCacheService.collectPendingItems();
                return;
            // A group deletion notice. groupListAdapter receives the group id, who deleted the
            // group and the reason as three separate values rather than as the parsed message.
            case 159:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroupDeleted onGroupDeleted = RzCommsCallback$OnGroupDeleted.parseFrom(input);
                    Log.e(RzCacheService.TAG, "159 groupId " + onGroupDeleted.getGroupId());
                    Log.e(RzCacheService.TAG, "159 ByWho " + onGroupDeleted.getByWho());
                    Log.e(RzCacheService.TAG, "159 Reason " + onGroupDeleted.getReason());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onGroupDeleted(onGroupDeleted.getGroupId(), onGroupDeleted.getByWho(), onGroupDeleted.getReason());
                    }
                    // collectPendingItems runs after a successful parse, whether or not
                    // groupListAdapter is set.
                    RzCacheService.collectPendingItems();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Update-group result. It is only logged.
            case 160:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnUpdateGroupResult updateGroupResult = RzCommsCallback$OnUpdateGroupResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "160 groupId " + updateGroupResult.getGroupId());
                    Log.e(RzCacheService.TAG, "160 result " + updateGroupResult.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Ad hoc group list. It is parsed with the same OnGroup type as code 150, but it is
            // only logged; no adapter receives it.
            case 162:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroup onGroup = RzCommsCallback$OnGroup.parseFrom(input);
                    i = 0;
                    while (i < onGroup.getGroupInfoCount()) {
                        RzCommsType$GroupInfo groupInfo = onGroup.getGroupInfo(i);
                        Log.e(RzCacheService.TAG, "162 Adhoc Group GroupName " + groupInfo.getGroupName());
                        Log.e(RzCacheService.TAG, "162 Adhoc Group groupType " + groupInfo.getGroupType());
                        Log.e(RzCacheService.TAG, "162 Adhoc Group groupId " + groupInfo.getGroupId());
                        Log.e(RzCacheService.TAG, "162 Adhoc Group numChannels " + groupInfo.getNumChannels());
                        Log.e(RzCacheService.TAG, "162 Adhoc Group numMembers " + groupInfo.getNumMembers());
                        Log.e(RzCacheService.TAG, "162 Adhoc Group avatar " + groupInfo.getAvatar());
                        i++;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Channel list. A new OnChannel is built that holds only lobby channels, and that
            // filtered message, not the parsed one, goes to groupListAdapter.
            case 200:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannel onChannel = RzCommsCallback$OnChannel.parseFrom(input);
                    // only lobby channels are passed on
                    RzCommsCallback$OnChannel filteredOnChannel = new RzCommsCallback$OnChannel();
                    int listIndex = 0;
                    while (listIndex < onChannel.getChannelListCount()) {

                        RzCommsType$ChannelList channelList = onChannel.getChannelList(listIndex);
                        Log.e(RzCacheService.TAG, "ChannelList GroupId " + channelList.getGroupId());
                        for (int j = 0; j < channelList.getChannelCount(); j++) {
                            RzCommsType$ChannelInfo channelInfo = channelList.getChannel(j);
                            Log.e(RzCacheService.TAG, "ChannelList channelId " + channelInfo.getChannelId());
                            Log.e(RzCacheService.TAG, "ChannelList channelName " + channelInfo.getChannelName());
                            Log.e(RzCacheService.TAG, "ChannelList creatorId " + channelInfo.getCreatorId());
                            Log.e(RzCacheService.TAG, "ChannelList HasPassword " + channelInfo.getHasPassword());
                            Log.e(RzCacheService.TAG, "ChannelList isLobby " + channelInfo.getIsLobby());
                            // Any nonzero isLobby counts as a lobby. Each lobby channel gets its
                            // own one-channel ChannelList, so a group with two lobby channels
                            // yields two entries with the same group id. Example: input lists G1
                            // [c1 lobby, c2 not] and G2 [c3 lobby] yield two ChannelLists, G1 [c1]
                            // and G2 [c3].
                            if (channelInfo.getIsLobby() != 0) {
                                RzCommsType$ChannelList filteredChannelList = new RzCommsType$ChannelList();
                                filteredChannelList.setGroupId(channelList.getGroupId());
                                filteredChannelList.addChannel(channelInfo);
                                filteredOnChannel.addChannelList(filteredChannelList);
                            }
                        }
                        listIndex++;
                    }
                    // When no channel is a lobby, the filtered message is empty and the adapter is
                    // not called at all.
                    if (RzCacheService.groupListAdapter != null && filteredOnChannel.getChannelListCount() > 0) {
                        RzCacheService.groupListAdapter.onChannel(filteredOnChannel);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Channel changes. Unlike code 200, nothing is filtered here: every list and channel
            // is logged, and the parsed message goes unchanged to
            // groupListAdapter.onChannelChanged.
            case 201:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannelChanged onChannelChanged = RzCommsCallback$OnChannelChanged.parseFrom(input);
                    for (int listIndex = 0; listIndex < onChannelChanged.getChannelListCount(); listIndex++) {
                        RzCommsType$ChannelList channelList = onChannelChanged.getChannelList(listIndex);
                        Log.e(RzCacheService.TAG, "201 ChannelList GroupId " + channelList.getGroupId());
                        int j = 0;
                        while (j < channelList.getChannelCount()) {
                            RzCommsType$ChannelInfo channel = channelList.getChannel(j);
                            Log.e(RzCacheService.TAG, "201 ChannelList channelId " + channel.getChannelId());
                            Log.e(RzCacheService.TAG, "201 ChannelList channelName " + channel.getChannelName());
                            Log.e(RzCacheService.TAG, "201 ChannelList creatorId " + channel.getCreatorId());
                            Log.e(RzCacheService.TAG, "201 ChannelList HasPassword " + channel.getHasPassword());
                            j++;
                        }
                    }
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onChannelChanged(onChannelChanged);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Channel created. The group id and the new channel's id and name are logged, and the
            // whole message goes to groupListAdapter when set.
            case 202:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannelCreated onChannelCreated = RzCommsCallback$OnChannelCreated.parseFrom(input);
                    Log.e(RzCacheService.TAG, "202 groupId " + onChannelCreated.getGroupId());
                    Log.e(RzCacheService.TAG, "202 channelId " + onChannelCreated.getChannelInfo().getChannelId());
                    Log.e(RzCacheService.TAG, "202 channelName " + onChannelCreated.getChannelInfo().getChannelName());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onChannelCreated(onChannelCreated);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Channel deleted. groupListAdapter gets only the group and channel ids; the sender id
            // is only logged.
            case 203:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannelDeleted onChannelDeleted = RzCommsCallback$OnChannelDeleted.parseFrom(input);
                    Log.e(RzCacheService.TAG, "203 groupId " + onChannelDeleted.getGroupId());
                    Log.e(RzCacheService.TAG, "203 channelId " + onChannelDeleted.getChannelId());
                    Log.e(RzCacheService.TAG, "203 senderId " + onChannelDeleted.getSenderId());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onChannelDeleted(onChannelDeleted.getGroupId(), onChannelDeleted.getChannelId());
                    }
                    // collectPendingItems runs after a successful parse, whether or not
                    // groupListAdapter is set.
                    RzCacheService.collectPendingItems();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Result of creating a channel. It leads to a join request and then to the adapter.
            case 204:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnCreateChannelResult onCreateChannelResult = RzCommsCallback$OnCreateChannelResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "204 groupId " + onCreateChannelResult.getGroupId());
                    Log.e(RzCacheService.TAG, "204 channelName " + onCreateChannelResult.getChannelInfo().getChannelName());
                    Log.e(RzCacheService.TAG, "204 result " + onCreateChannelResult.getResult());
                    Log.e(RzCacheService.TAG, "204 channelId " + onCreateChannelResult.getChannelInfo().getChannelId());
                    Log.e(RzCacheService.TAG, "204 hasPassword " + onCreateChannelResult.getChannelInfo().getHasPassword());
                    // join the channel that was just created
                    RzCommsAPI$JoinChannel joinChannel = new RzCommsAPI$JoinChannel();
                    joinChannel.setGroupId(onCreateChannelResult.getGroupId());
                    joinChannel.setChannelId(onCreateChannelResult.getChannelInfo().getChannelId());
                    Context context = RzCacheService.appContext;
                    // The join request is sent before groupListAdapter hears of the result and
                    // regardless of the result value. It is sent even when no adapter is set.
                    RzCacheService.sendJoinChannel(joinChannel);
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onCreateChannelResult(onCreateChannelResult);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Join-channel result, forwarded whole to groupListAdapter when set.
            case 205:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnJoinChannelResult onJoinChannelResult = RzCommsCallback$OnJoinChannelResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "205 groupId " + onJoinChannelResult.getGroupId());
                    Log.e(RzCacheService.TAG, "205 channelId " + onJoinChannelResult.getChannelId());
                    Log.e(RzCacheService.TAG, "205 result " + onJoinChannelResult.getResult());
                    if (RzCacheService.groupListAdapter != null) {
                        RzCacheService.groupListAdapter.onJoinChannelResult(onJoinChannelResult);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Channel invite. Its fields are copied into a SyncMessage stamped with the local
            // clock at receipt. notificationAdapter, if set, receives that copy rather than the
            // parsed message.
            case 206:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteChannel onInviteChannel = RzCommsCallback$OnInviteChannel.parseFrom(input);
                    Log.e(RzCacheService.TAG, "206 groupId " + onInviteChannel.getGroupId());
                    Log.e(RzCacheService.TAG, "206 groupName " + onInviteChannel.getGroupName());
                    Log.e(RzCacheService.TAG, "206 channelId " + onInviteChannel.getChannelInfo().getChannelId());
                    Log.e(RzCacheService.TAG, "206 channelName " + onInviteChannel.getChannelInfo().getChannelName());
                    Log.e(RzCacheService.TAG, "206 senderId " + onInviteChannel.getSenderId());
                    Log.e(RzCacheService.TAG, "206 senderName " + onInviteChannel.getSenderName());
                    Log.e(RzCacheService.TAG, "206 avatar " + onInviteChannel.getAvatar());
                    SyncMessage syncMessage = new SyncMessage();
                    syncMessage.setGroupId(onInviteChannel.getGroupId());
                    syncMessage.setGroupName(onInviteChannel.getGroupName());
                    syncMessage.setChannelId(onInviteChannel.getChannelInfo().getChannelId());
                    syncMessage.setChannelName(onInviteChannel.getChannelInfo().getChannelName());
                    syncMessage.setSenderId(onInviteChannel.getSenderId());
                    syncMessage.setSenderName(onInviteChannel.getSenderName());
                    syncMessage.setAvatar(onInviteChannel.getAvatar());
                    syncMessage.setTime(System.currentTimeMillis());
                    if (RzCacheService.notificationAdapter != null) {
                        RzCacheService.notificationAdapter.onInviteChannel(syncMessage);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A member left a channel. The group, channel and user ids are logged first.
            case 207:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannelMemberLeft onChannelMemberLeft = RzCommsCallback$OnChannelMemberLeft.parseFrom(input);
                    Log.e(RzCacheService.TAG, "207 groupdId " + onChannelMemberLeft.getGroupId());
                    Log.e(RzCacheService.TAG, "207 channelId " + onChannelMemberLeft.getChannelId());
                    Log.e(RzCacheService.TAG, "207 senderId " + onChannelMemberLeft.getUserId());
                    // memberListAdapter receives every departure. groupListAdapter is updated only when
                    // the signed-in user is the one who left.
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onChannelMemberLeft(onChannelMemberLeft);
                    }
                    if (RzCacheService.groupListAdapter != null) {
                        // The user id is compared without regard to case, so "AbC" and "abc"
                        // match. When it matches, a CredentialList with one Credentials entry for
                        // the group and channel that were left is handed to onMyChannelChanged.
                        // When it does not match, groupListAdapter is not called.
                        String myUserId = RzCacheService.cacheManager.getUserId();
                        if (onChannelMemberLeft.getUserId().equalsIgnoreCase(myUserId)) {
                            CredentialList userCredentials = new CredentialList();
                            Credentials credentials = new Credentials();
                            userCredentials.add(credentials);
                            credentials.setGroupId(onChannelMemberLeft.getGroupId());
                            credentials.setChannelId(onChannelMemberLeft.getChannelId());
                            RzCacheService.groupListAdapter.onMyChannelChanged(userCredentials);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Result of inviting someone to a channel, forwarded whole to memberListAdapter when
            // set.
            case 208:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteChannelResult onInviteChannelResult = RzCommsCallback$OnInviteChannelResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "208 groupId " + onInviteChannelResult.getGroupId());
                    Log.e(RzCacheService.TAG, "208 channelId " + onInviteChannelResult.getChannelId());
                    Log.e(RzCacheService.TAG, "208 userId " + onInviteChannelResult.getUserId());
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onInviteResult(onInviteChannelResult);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

            // Channel member lists. Besides forwarding, this case collects every group and channel
            // pair whose member list contains the signed-in user.
            case 250:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMember onMember = RzCommsCallback$OnMember.parseFrom(input);
                    String myUserId = RzCacheService.cacheManager.getUserId();
                    // channels the signed-in user is a member of
                    CredentialList userCredentials = new CredentialList();
                    Credentials credentials = null;
                    boolean found = false;
                    for (int listIndex = 0; listIndex < onMember.getMemberListCount(); listIndex++) {
                        RzCommsType$MemberList memberList = onMember.getMemberList(listIndex);
                        Log.e(RzCacheService.TAG, "MemberList GroupId " + memberList.getGroupId());
                        Log.e(RzCacheService.TAG, "MemberList ChannelId " + memberList.getChannelId());
                        for (int j = 0; j < memberList.getMemberCount(); j++) {
                            RzCommsType$Member member = memberList.getMember(j);
                            Log.e(RzCacheService.TAG, "Member userId " + member.getUserId());
                            Log.e(RzCacheService.TAG, "Member razerId " + member.getRazerId());
                            Log.e(RzCacheService.TAG, "Member nickName " + member.getNickName());
                            // Matching ignores case, and each matching list adds its own entry.
                            // Example: lists (G1, C1) [a, me] and (G1, C2) [b] yield one entry,
                            // G1/C1, and found becomes true. If the user appears in no list, found
                            // stays false and groupListAdapter is not told.
                            if (myUserId.equalsIgnoreCase(member.getUserId())) {
                                credentials = new Credentials();
                                userCredentials.add(credentials);
                                credentials.setGroupId(memberList.getGroupId());
                                credentials.setChannelId(memberList.getChannelId());
                                found = true;
                            }
                        }
                    }
                    // memberListAdapter always receives the full member message, whether or not the
                    // user was found.
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onMemberList(onMember);
                    }
                    if (RzCacheService.groupListAdapter != null && found) {
                        RzCacheService.groupListAdapter.onMyChannelChanged(userCredentials);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Member changes. Every list and member is logged before the message is passed on.
            case 251:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMemberChanged onMemberChanged = RzCommsCallback$OnMemberChanged.parseFrom(input);
                    for (int listIndex = 0; listIndex < onMemberChanged.getMemberListCount(); listIndex++) {
                        RzCommsType$MemberList memberList = onMemberChanged.getMemberList(listIndex);
                        Log.e(RzCacheService.TAG, "MemberList GroupId " + memberList.getGroupId());
                        Log.e(RzCacheService.TAG, "MemberList ChannelId " + memberList.getChannelId());
                        int j = 0;
                        while (j < memberList.getMemberCount()) {
                            RzCommsType$Member member = memberList.getMember(j);
                            Log.e(RzCacheService.TAG, "Member userId " + member.getUserId());
                            Log.e(RzCacheService.TAG, "Member razerId " + member.getRazerId());
                            Log.e(RzCacheService.TAG, "Member nickName " + member.getNickName());
                            j++;
                        }
                    }
                    // Only memberListAdapter receives member changes.
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onMemberChanged(onMemberChanged);
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A member was removed from a group by another user, whose id is in byWho. The message
            // is forwarded whole to memberListAdapter when set.
            case 253:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMemberKicked onMemberKicked = RzCommsCallback$OnMemberKicked.parseFrom(input);
                    Log.e(RzCacheService.TAG, "ON_MEMBER_KICKED groupId " + onMemberKicked.getGroupId());
                    Log.e(RzCacheService.TAG, "ON_MEMBER_KICKED userId " + onMemberKicked.getUserId());
                    Log.e(RzCacheService.TAG, "ON_MEMBER_KICKED byWho " + onMemberKicked.getByWho());
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onMemberKicked(onMemberKicked);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A member was removed from a channel; the group, channel, user and byWho ids are
            // logged, and the message is forwarded whole to memberListAdapter when set.
            case 255:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnChannelMemberKicked onChannelMemberKicked = RzCommsCallback$OnChannelMemberKicked.parseFrom(input);
                    Log.e(RzCacheService.TAG, "ON_CHANNEL_MEMBER_KICKED groupId " + onChannelMemberKicked.getGroupId());
                    Log.e(RzCacheService.TAG, "ON_CHANNEL_MEMBER_KICKED channelId " + onChannelMemberKicked.getChannelId());
                    Log.e(RzCacheService.TAG, "ON_CHANNEL_MEMBER_KICKED userId " + onChannelMemberKicked.getUserId());
                    Log.e(RzCacheService.TAG, "ON_CHANNEL_MEMBER_KICKED byWho " + onChannelMemberKicked.getByWho());
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onChannelMemberKicked(onChannelMemberKicked);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Ad hoc member lists. They are parsed as OnMember, as in code 250, but no matching
            // against the signed-in user is done here.
            case 280:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMember onMember = RzCommsCallback$OnMember.parseFrom(input);
                    i = 0;
                    while (i < onMember.getMemberListCount()) {
                        RzCommsType$MemberList memberList = onMember.getMemberList(i);
                        Log.e(RzCacheService.TAG, "MemberList GroupId " + memberList.getGroupId());
                        Log.e(RzCacheService.TAG, "MemberList ChannelId " + memberList.getChannelId());
                        int j = 0;
                        while (j < memberList.getMemberCount()) {
                            RzCommsType$Member member = memberList.getMember(j);
                            Log.e(RzCacheService.TAG, "Member userId " + member.getUserId());
                            Log.e(RzCacheService.TAG, "Member razerId " + member.getRazerId());
                            Log.e(RzCacheService.TAG, "Member nickName " + member.getNickName());
                            j++;
                        }
                        i++;
                    }
                    // The whole message goes to chatListAdapter, memberListAdapter and chatHistoryCache,
                    // in that order, each only if set.
                    if (RzCacheService.chatListAdapter != null) {
                        RzCacheService.chatListAdapter.setMembers(onMember);
                    }
                    if (RzCacheService.memberListAdapter != null) {
                        RzCacheService.memberListAdapter.onAdhocMember(onMember);
                    }
                    if (RzCacheService.chatHistoryCache != null) {
                        RzCacheService.chatHistoryCache.onAdhocMember(onMember);
                    }
                    // Only the first member of the first list reaches
                    // RzFlowContainer.OnAdhocMember. Example: a first list G5 with members u1 and
                    // u2 gives OnAdhocMember("G5", "u1"). If the first list is empty, nothing is
                    // reported, even when later lists have members.
                    if (onMember.getMemberListCount() > 0) {
                        RzCommsType$MemberList memberList = onMember.getMemberList(0);
                        String firstGroupId = memberList.getGroupId();
                        if (memberList.getMemberCount() > 0) {
                            RzFlowContainer.OnAdhocMember(firstGroupId, memberList.getMember(0).getUserId());
                        }
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Direct chat message. It can arrive either through msg.obj or as a serialized
            // payload.
            case 301:
                String msgId;
                String nickName;

                // a message object carries the push extras instead of a serialized payload
                if (msg.obj != null) {
                    Intent intent = (Intent) msg.obj;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // A missing extra becomes an empty string through the default argument, so
                        // every value passed on below is non-null.
                        senderId = bundle.getString("senderId", "");
                        message = bundle.getString("message", "");
                        msgId = bundle.getString("msgId", "");
                        nickName = bundle.getString("nickName", "");
                        Log.e(RzCacheService.TAG, "senderId=" + senderId);
                        Log.e(RzCacheService.TAG, "message=" + message);
                        Log.e(RzCacheService.TAG, "msgId=" + msgId);
                        Log.e(RzCacheService.TAG, "nickName=" + nickName);
                        // The message is built with type 0, marked unread, and timed with the
                        // local clock at receipt rather than with any time from the sender.
                        RzCommsType$ChatMessage chatMessage = new RzCommsType$ChatMessage();
                        chatMessage.setMessage(message);
                        chatMessage.setMsgId(msgId);
                        chatMessage.setType(0);
                        chatMessage.setSenderId(senderId);
                        chatMessage.setSenderName(nickName);
                        chatMessage.setMsgTime(System.currentTimeMillis());
                        chatMessage.setRead(false);
                        // The first argument is 0 here, against 1 and 2 for the group and channel
                        // messages of code 303. The sender id is passed while the group and
                        // channel ids are empty. On this path the avatar is empty and nickName
                        // also serves as the display name.
                        RzCacheService.chatHistoryCache.incomingChatMessage(0, senderId, "", "", chatMessage, RzCacheService.appContext, "", nickName);
                        return;
                    }
                    return;
                }
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMessageReceived onMessageReceived = RzCommsCallback$OnMessageReceived.parseFrom(input);
                    Log.e(RzCacheService.TAG, "301 senderId=" + onMessageReceived.getSenderId());
                    Log.e(RzCacheService.TAG, "301 Message=" + onMessageReceived.getMessage());
                    Log.e(RzCacheService.TAG, "301 msgId=" + onMessageReceived.getMsgId());
                    Log.e(RzCacheService.TAG, "301 ThreadId=" + onMessageReceived.getThreadId());
                    Log.e(RzCacheService.TAG, "301 NickName=" + onMessageReceived.getNickName());
                    Log.e(RzCacheService.TAG, "301 DisplayName=" + onMessageReceived.getDisplayName());
                    Log.e(RzCacheService.TAG, "301 Avatar=" + onMessageReceived.getAvatar());
                    // The serialized path passes the sender's avatar and display name, while the
                    // ChatMessage itself carries the nickname as its sender name.
                    if (RzCacheService.chatHistoryCache != null) {
                        RzCommsType$ChatMessage chatMessage2 = new RzCommsType$ChatMessage();
                        chatMessage2.setMessage(onMessageReceived.getMessage());
                        chatMessage2.setMsgId(onMessageReceived.getMsgId());
                        chatMessage2.setType(0);
                        chatMessage2.setSenderId(onMessageReceived.getSenderId());
                        chatMessage2.setSenderName(onMessageReceived.getNickName());
                        chatMessage2.setMsgTime(System.currentTimeMillis());
                        chatMessage2.setRead(false);
                        RzCacheService.chatHistoryCache.incomingChatMessage(0, onMessageReceived.getSenderId(), "", "", chatMessage2, RzCacheService.appContext, onMessageReceived.getAvatar(), onMessageReceived.getDisplayName());
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

            // Group or channel chat message. It can arrive from msg.obj extras or as a serialized
            // payload.
            case 303:
                String msgId2;
                if (msg.obj != null) {
                    Intent intent = (Intent) msg.obj;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String groupId2 = bundle.getString("groupId", "");
                        String channelId2 = bundle.getString("channelId", "");
                        String senderId2 = bundle.getString("senderId", "");
                        message = bundle.getString("message", "");
                        msgId2 = bundle.getString("msgId", "");
                        senderName = bundle.getString("senderName", "");
                        Log.e(RzCacheService.TAG, "groupId=" + groupId2);
                        Log.e(RzCacheService.TAG, "channelId=" + channelId2);
                        Log.e(RzCacheService.TAG, "senderId=" + senderId2);
                        Log.e(RzCacheService.TAG, "message=" + message);
                        Log.e(RzCacheService.TAG, "msgId=" + msgId2);
                        Log.e(RzCacheService.TAG, "senderName=" + senderName);
                        RzCommsType$ChatMessage chatMessage3 = new RzCommsType$ChatMessage();
                        chatMessage3.setMessage(message);
                        chatMessage3.setMsgId(msgId2);
                        chatMessage3.setType(0);
                        chatMessage3.setSenderId(senderId2);
                        chatMessage3.setSenderName(senderName);
                        chatMessage3.setMsgTime(System.currentTimeMillis());
                        chatMessage3.setRead(false);
                        // type 1 is a group message, type 2 a channel message
                        if (TextUtils.isEmpty(channelId2)) {
                            // Group and channel messages pass an empty sender id as the second
                            // argument. On this Intent path the avatar and name arguments are
                            // empty as well.
                            RzCacheService.chatHistoryCache.incomingChatMessage(1, "", groupId2, channelId2, chatMessage3, RzCacheService.appContext, "", "");
                            return;
                        } else {
                            RzCacheService.chatHistoryCache.incomingChatMessage(2, "", groupId2, channelId2, chatMessage3, RzCacheService.appContext, "", "");
                            return;
                        }
                    }
                    return;
                }
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroupMessageReceived onGroupMessageReceived = RzCommsCallback$OnGroupMessageReceived.parseFrom(input);
                    Log.e(RzCacheService.TAG, "303 groupId=" + onGroupMessageReceived.getGroupId());
                    Log.e(RzCacheService.TAG, "303 channelId" + onGroupMessageReceived.getChannelId());
                    Log.e(RzCacheService.TAG, "303 senderId=" + onGroupMessageReceived.getSenderId());
                    Log.e(RzCacheService.TAG, "303 message=" + onGroupMessageReceived.getMessage());
                    Log.e(RzCacheService.TAG, "303 msgId=" + onGroupMessageReceived.getMsgId());
                    Log.e(RzCacheService.TAG, "303 senderName=" + onGroupMessageReceived.getSenderName());
                    Log.e(RzCacheService.TAG, "303 Avatar=" + onGroupMessageReceived.getAvatar());
                    if (RzCacheService.chatHistoryCache != null) {
                        RzCommsType$ChatMessage chatMessage4 = new RzCommsType$ChatMessage();
                        chatMessage4.setMessage(onGroupMessageReceived.getMessage());
                        chatMessage4.setMsgId(onGroupMessageReceived.getMsgId());
                        chatMessage4.setType(0);
                        chatMessage4.setSenderId(onGroupMessageReceived.getSenderId());
                        chatMessage4.setSenderName(onGroupMessageReceived.getSenderName());
                        chatMessage4.setMsgTime(System.currentTimeMillis());
                        chatMessage4.setRead(false);
                        // The choice matches the Intent path: an empty channel id gives type 1
                        // with an empty channel, and anything else gives type 2 with the channel
                        // id. Here the avatar and sender name come from the payload.
                        if (TextUtils.isEmpty(onGroupMessageReceived.getChannelId())) {
                            RzCacheService.chatHistoryCache.incomingChatMessage(1, "", onGroupMessageReceived.getGroupId(), "", chatMessage4, RzCacheService.appContext, onGroupMessageReceived.getAvatar(), onGroupMessageReceived.getSenderName());
                            return;
                        } else {
                            RzCacheService.chatHistoryCache.incomingChatMessage(2, "", onGroupMessageReceived.getGroupId(), onGroupMessageReceived.getChannelId(), chatMessage4, RzCacheService.appContext, onGroupMessageReceived.getAvatar(), onGroupMessageReceived.getSenderName());
                            return;
                        }
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

            // Send status of a direct message.
            case 312:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnSendMessageStatus onSendMessageStatus = RzCommsCallback$OnSendMessageStatus.parseFrom(input);
                    Log.e(RzCacheService.TAG, "312 receiverId " + onSendMessageStatus.getReceiverId());
                    Log.e(RzCacheService.TAG, "312 msgId " + onSendMessageStatus.getMsg().getMsgId());
                    Log.e(RzCacheService.TAG, "312 status " + onSendMessageStatus.getMsg().getStatus());
                    // Only a status above 0 is forwarded; 0 and negative statuses are logged and
                    // then dropped.
                    if (RzCacheService.chatHistoryCache != null && onSendMessageStatus.getMsg().getStatus() > 0) {
                        RzCacheService.chatHistoryCache.onSendMessageStatus(onSendMessageStatus);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A direct message was sent. It is forwarded whole to chatHistoryCache.onMessageSent
            // when set.
            case 313:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnMessageSent onMessageSent = RzCommsCallback$OnMessageSent.parseFrom(input);
                    Log.e(RzCacheService.TAG, "313 receiverId " + onMessageSent.getReceiverId());
                    Log.e(RzCacheService.TAG, "313 message " + onMessageSent.getMessage());
                    Log.e(RzCacheService.TAG, "313 msgId " + onMessageSent.getMsgId());
                    if (RzCacheService.chatHistoryCache != null) {
                        RzCacheService.chatHistoryCache.onMessageSent(onMessageSent);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // A group message was sent. It is forwarded whole to
            // chatHistoryCache.onGroupMessageSent when set.
            case 314:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnGroupMessageSent onGroupMessageSent = RzCommsCallback$OnGroupMessageSent.parseFrom(input);
                    Log.e(RzCacheService.TAG, "314 groupId " + onGroupMessageSent.getGroupId());
                    Log.e(RzCacheService.TAG, "314 channelId " + onGroupMessageSent.getChannelId());
                    Log.e(RzCacheService.TAG, "314 senderId " + onGroupMessageSent.getSenderId());
                    Log.e(RzCacheService.TAG, "314 message " + onGroupMessageSent.getMessage());
                    Log.e(RzCacheService.TAG, "314 msgId " + onGroupMessageSent.getMsgId());
                    Log.e(RzCacheService.TAG, "314 senderName " + onGroupMessageSent.getSenderName());
                    if (RzCacheService.chatHistoryCache != null) {
                        RzCacheService.chatHistoryCache.onGroupMessageSent(onGroupMessageSent);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Send status of a group message. As in code 312, only statuses above 0 reach
            // chatHistoryCache.
            case 315:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnSendGroupMessageStatus onSendGroupMessageStatus = RzCommsCallback$OnSendGroupMessageStatus.parseFrom(input);

                    Log.e(RzCacheService.TAG, "315 groupId " + onSendGroupMessageStatus.getGroupId());
                    Log.e(RzCacheService.TAG, "315 channelId " + onSendGroupMessageStatus.getChannelId());
                    Log.e(RzCacheService.TAG, "315 msgId " + onSendGroupMessageStatus.getMsg().getMsgId());
                    Log.e(RzCacheService.TAG, "315 status " + onSendGroupMessageStatus.getMsg().getStatus());
                    if (RzCacheService.chatHistoryCache != null && onSendGroupMessageStatus.getMsg().getStatus() > 0) {
                        RzCacheService.chatHistoryCache.onSendGroupMessageStatus(onSendGroupMessageStatus);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 350:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                // Starts at null so that a failed parse can be recognised after the try block;
                // nothing is forwarded in that case.
                RzCommsCallback$OnSearchUserResult onSearchUserResult = null;
                try {
                    onSearchUserResult = RzCommsCallback$OnSearchUserResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "350 searchId " + onSearchUserResult.getSearchId());
                    i = 0;
                    while (i < onSearchUserResult.getUserCount()) {
                        Log.e(RzCacheService.TAG, "350 nickName " + onSearchUserResult.getUser(i).getNickName());
                        i++;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (onSearchUserResult != null) {
                    // The adapter check and the addSearchResult call both happen while
                    // RzCacheService.lock is held, so they form one step with respect to any other
                    // code that locks the same object. With no adapter set, the result is logged
                    // as discarded.
                    synchronized (RzCacheService.lock) {
                        if (RzCacheService.findFriendsAdapter != null) {
                            RzCacheService.findFriendsAdapter.addSearchResult(onSearchUserResult);
                            return;
                        } else {
                            Log.e(RzCacheService.TAG, "350 discarded because mFindFriends_Adapter is null");
                            return;
                        }
                    }
                }
                return;
            // Group search result. It is handled like code 350 but goes to findGroupsAdapter; k is
            // only a loop index.
            case 351:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                RzCommsCallback$OnSearchGroupResult onSearchGroupResult = null;
                int k = 0;
                try {
                    onSearchGroupResult = RzCommsCallback$OnSearchGroupResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "351 searchId " + onSearchGroupResult.getSearchId());
                    for (k = 0; k < onSearchGroupResult.getGroupCount(); k++) {
                        RzCommsType$SearchedGroup searchedGroupInfo = onSearchGroupResult.getGroup(k);
                        Log.e(RzCacheService.TAG, "351 groupName " + searchedGroupInfo.getGroupName());
                        Log.e(RzCacheService.TAG, "351 groupId " + searchedGroupInfo.getGroupId());
                        Log.e(RzCacheService.TAG, "351 owner nickname " + searchedGroupInfo.getOwnerNickname());
                        Log.e(RzCacheService.TAG, "351 passwordProtected " + searchedGroupInfo.getPasswordProtected());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (onSearchGroupResult != null) {
                    synchronized (RzCacheService.lock) {
                        if (RzCacheService.findGroupsAdapter != null) {
                            RzCacheService.findGroupsAdapter.addSearchResult(onSearchGroupResult);
                            return;
                        } else {
                            Log.e(RzCacheService.TAG, "351 discarded because mFindGroups_Adapter is null");
                            return;
                        }
                    }
                }
                return;
            // A notification is cancelled. The type, message id, sender, group and channel are
            // logged.
            case 420:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnCancelNotification onCancelNotification = RzCommsCallback$OnCancelNotification.parseFrom(input);
                    Log.e(RzCacheService.TAG, "420 type " + onCancelNotification.getType());
                    Log.e(RzCacheService.TAG, "420 msgId " + onCancelNotification.getMsgId());
                    Log.e(RzCacheService.TAG, "420 senderId " + onCancelNotification.getSenderId());
                    Log.e(RzCacheService.TAG, "420 groupId " + onCancelNotification.getGroupId());
                    Log.e(RzCacheService.TAG, "420 channelId " + onCancelNotification.getChannelId());
                    // notificationAdapter receives every cancellation. Type 0 also tells VoiceCallManager,
                    // even when notificationAdapter is null.
                    if (RzCacheService.notificationAdapter != null) {
                        RzCacheService.notificationAdapter.onCancelNotification(onCancelNotification);
                    }
                    // For type 0, RzFlowContainer.OnCancalNotificationMessage is called after
                    // notificationAdapter has been handled. Other types stop after the adapter.
                    if (onCancelNotification.getType() == 0) {
                        RzFlowContainer.OnCancalNotificationMessage();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Start-voice-conference result. The group id, channel id and result go straight to
            // RzFlowContainer; no adapter is involved.
            case 501:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnStartVoiceConferenceResult onStartVoiceConferenceResult = RzCommsCallback$OnStartVoiceConferenceResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "501 group Id=" + onStartVoiceConferenceResult.getGroupId());
                    Log.e(RzCacheService.TAG, "501 channel Id=" + onStartVoiceConferenceResult.getChannelId());
                    Log.e(RzCacheService.TAG, "501 result=" + onStartVoiceConferenceResult.getResult());
                    RzFlowContainer.OnStartVoiceConferenceResult(onStartVoiceConferenceResult.getGroupId(), onStartVoiceConferenceResult.getChannelId(), onStartVoiceConferenceResult.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Stop-voice-conference result. It is forwarded to RzFlowContainer in the same way as
            // code 501.
            case 502:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnStopVoiceConferenceResult onStopVoiceConferenceResult = RzCommsCallback$OnStopVoiceConferenceResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "502 group Id=" + onStopVoiceConferenceResult.getGroupId());
                    Log.e(RzCacheService.TAG, "502 channel Id=" + onStopVoiceConferenceResult.getChannelId());
                    Log.e(RzCacheService.TAG, "502 result=" + onStopVoiceConferenceResult.getResult());
                    RzFlowContainer.OnStopVoiceConferenceResult(onStopVoiceConferenceResult.getGroupId(), onStopVoiceConferenceResult.getChannelId(), onStopVoiceConferenceResult.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Voice invite. With an Intent in msg.obj, its extras decide between a missed call, a
            // ringing overlay and a cancellation. Without one, a serialized OnInviteVoice is
            // parsed and may start the overlay.
            case 505:
                if (msg.obj != null) {
                    Intent intent = (Intent) msg.obj;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        groupId = bundle.getString("groupId", "");
                        channelId = bundle.getString("channelId", "");
                        senderId = bundle.getString("senderId", "");
                        senderName = bundle.getString("senderName", "");
                        String threadId = bundle.getString("threadId", "");
                        action = bundle.getString("action", "");
                        timestamp = bundle.getString("timestamp", "");
                        Log.e(RzCacheService.TAG, "groupId=" + groupId);
                        Log.e(RzCacheService.TAG, "channelId=" + channelId);
                        Log.e(RzCacheService.TAG, "senderId=" + senderId);
                        Log.e(RzCacheService.TAG, "senderName=" + senderName);
                        Log.e(RzCacheService.TAG, "threadId=" + threadId);
                        Log.e(RzCacheService.TAG, "timeStamp=" + timestamp);
                        Log.e(RzCacheService.TAG, "action=" + action);
                        // An empty action means a new invite. A non-empty action, whatever its
                        // value, becomes a type 2 cancellation further down.
                        if (TextUtils.isEmpty(action)) {
                            long ts = -1;
                            try {
                                // An empty or non-numeric timestamp throws NumberFormatException
                                // and leaves ts at -1. That skips the missed-call test and goes
                                // straight to the voice-flow check.
                                ts = Long.valueOf(timestamp);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // an invite older than a minute is shown as missed instead of ringing
                            if (ts > 0 && System.currentTimeMillis() - (1000 * ts) >= 60000) {
                                DeviceStatus deviceStatus = new DeviceStatus();
                                deviceStatus.setSenderId(senderId);
                                deviceStatus.setSenderName(senderName);
                                deviceStatus.setType(0);
                                // An empty threadId marks the missed call as a group call. The
                                // channel id is cleared in either case, and the time is the local
                                // clock.
                                if (TextUtils.isEmpty(threadId)) {
                                    deviceStatus.markGroupCall();
                                }
                                deviceStatus.setGroupId(groupId);
                                deviceStatus.setChannelId("");
                                deviceStatus.setTime(System.currentTimeMillis());
                                if (RzCacheService.notificationAdapter != null) {
                                    RzCacheService.notificationAdapter.onMissedCall(deviceStatus);
                                    return;
                                }
                                return;
                            } else if (!RzFlowContainer.isGroupIdInVoiceFlow(groupId)) {
                                Intent overlayIntent = new Intent(RzCacheService.appContext, RzOverlayService.class);
                                overlayIntent.setAction("com.tallavik.comms.INCOMINGCALL");
                                overlayIntent.putExtra("SENDERID", senderId);
                                overlayIntent.putExtra("SENDERNAME", senderName);
                                overlayIntent.putExtra("GROUPID", groupId);
                                // GCM is set to true only on this extras path. ONE2ONE is 1 when a
                                // threadId is present and 2 when it is empty.
                                overlayIntent.putExtra("GCM", true);
                                overlayIntent.putExtra("ONE2ONE", TextUtils.isEmpty(threadId) ? 2 : 1);
                                service.startService(overlayIntent);
                                return;
                            } else {
                                Log.e(RzCacheService.TAG, "already inside voice flow, ignored");
                                return;
                            }
                        }
                        // A non-empty action turns into a type 2 OnCancelNotification built from
                        // the sender, group and channel, and only notificationAdapter receives it.
                        // Unlike code 420, RzFlowContainer is not called here.
                        RzCommsCallback$OnCancelNotification vm = new RzCommsCallback$OnCancelNotification();
                        vm.setType(2);
                        vm.setSenderId(senderId);
                        vm.setGroupId(groupId);
                        vm.setChannelId(channelId);
                        if (RzCacheService.notificationAdapter != null) {
                            RzCacheService.notificationAdapter.onCancelNotification(vm);
                            return;
                        }
                        return;
                    }
                    return;
                }
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteVoice onInviteVoice = RzCommsCallback$OnInviteVoice.parseFrom(input);
                    Log.e(RzCacheService.TAG, "505 group Id=" + onInviteVoice.getGroupId());
                    Log.e(RzCacheService.TAG, "505 sender Id=" + onInviteVoice.getSenderId());
                    Log.e(RzCacheService.TAG, "505 sender Name=" + onInviteVoice.getSenderName());
                    Log.e(RzCacheService.TAG, "505 thread Id=" + onInviteVoice.getThreadId());
                    Log.e(RzCacheService.TAG, "505 avatar=" + onInviteVoice.getAvatar());
                    Log.e(RzCacheService.TAG, "505 one2one=" + onInviteVoice.getOne2One());
                    // The serialized path applies the same voice-flow check but has no missed-call
                    // test and sets no GCM extra. ONE2ONE is taken straight from the payload.
                    if (!RzFlowContainer.isGroupIdInVoiceFlow(onInviteVoice.getGroupId())) {
                        Intent overlayIntent = new Intent(RzCacheService.appContext, RzOverlayService.class);
                        overlayIntent.setAction("com.tallavik.comms.INCOMINGCALL");
                        overlayIntent.putExtra("SENDERID", onInviteVoice.getSenderId());
                        overlayIntent.putExtra("SENDERNAME", onInviteVoice.getSenderName());
                        overlayIntent.putExtra("GROUPID", onInviteVoice.getGroupId());
                        overlayIntent.putExtra("ONE2ONE", onInviteVoice.getOne2One());
                        service.startService(overlayIntent);
                        return;
                    }
                    Log.e(RzCacheService.TAG, "already inside voice flow, ignored");
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Invite-voice notification. The group id, user id and result go to
            // RzFlowContainer.OnInviteVoiceNotify.
            case 506:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteVoiceNotify onInviteVoiceNotify = RzCommsCallback$OnInviteVoiceNotify.parseFrom(input);
                    Log.e(RzCacheService.TAG, "506 groupId=" + onInviteVoiceNotify.getGroupId());
                    Log.e(RzCacheService.TAG, "506 userId=" + onInviteVoiceNotify.getUserId());
                    Log.e(RzCacheService.TAG, "506 result=" + onInviteVoiceNotify.getResult());
                    RzFlowContainer.OnInviteVoiceNotify(onInviteVoiceNotify.getGroupId(), onInviteVoiceNotify.getUserId(), onInviteVoiceNotify.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Accept-voice result. The group id, channel id and result are only logged; nothing is
            // forwarded.
            case 513:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnAcceptVoiceResult onAcceptVoiceResult = RzCommsCallback$OnAcceptVoiceResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "513 group Id=" + onAcceptVoiceResult.getGroupId());
                    Log.e(RzCacheService.TAG, "513 channel Id=" + onAcceptVoiceResult.getChannelId());
                    Log.e(RzCacheService.TAG, "513 result=" + onAcceptVoiceResult.getResult());
                    onAcceptVoiceResult.getResult();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Notice that a voice conference stopped. The group id, channel id and reason are
            // forwarded to RzFlowContainer.
            case 514:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnStopVoiceConferenceNotify onStopVoiceConferenceNotify = RzCommsCallback$OnStopVoiceConferenceNotify.parseFrom(input);
                    Log.e(RzCacheService.TAG, "514 group Id=" + onStopVoiceConferenceNotify.getGroupId());
                    Log.e(RzCacheService.TAG, "514 channel Id=" + onStopVoiceConferenceNotify.getChannelId());
                    Log.e(RzCacheService.TAG, "514 reason=" + onStopVoiceConferenceNotify.getReason());
                    RzFlowContainer.OnStopVoiceConferenceNotify(onStopVoiceConferenceNotify.getGroupId(), onStopVoiceConferenceNotify.getChannelId(), onStopVoiceConferenceNotify.getReason());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Result of inviting a user to voice. The group id, user id and result are forwarded
            // to RzFlowContainer.OnInviteVoiceResult.
            case 515:
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteVoiceResult onInviteVoiceResult = RzCommsCallback$OnInviteVoiceResult.parseFrom(input);
                    Log.e(RzCacheService.TAG, "515 groupId=" + onInviteVoiceResult.getGroupId());
                    Log.e(RzCacheService.TAG, "515 userId=" + onInviteVoiceResult.getUserId());
                    Log.e(RzCacheService.TAG, "515 result=" + onInviteVoiceResult.getResult());
                    RzFlowContainer.OnInviteVoiceResult(onInviteVoiceResult.getGroupId(), onInviteVoiceResult.getUserId(), onInviteVoiceResult.getResult());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // Voice invite cancelled. Both paths call RzOverlayService.cancelVoiceInvite with only
            // the group id; the channel, sender and thread are just logged.
            case 516:
                if (msg.obj != null) {
                    Intent intent = (Intent) msg.obj;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        groupId = bundle.getString("groupId", "");
                        channelId = bundle.getString("channelId", "");
                        senderId = bundle.getString("senderId", "");
                        senderName = bundle.getString("senderName", "");
                        String threadId = bundle.getString("threadId", "");
                        Log.e(RzCacheService.TAG, "groupId=" + groupId);
                        Log.e(RzCacheService.TAG, "channelId=" + channelId);
                        Log.e(RzCacheService.TAG, "senderId=" + senderId);
                        Log.e(RzCacheService.TAG, "senderName=" + senderName);
                        Log.e(RzCacheService.TAG, "threadId=" + threadId);
                        RzOverlayService.cancelVoiceInvite(groupId);
                        return;
                    }
                    return;
                }
                bytes = msg.getData().getByteArray(null);
                input = com.google.a.a.a_2.a(bytes, 0, msg.arg1);
                try {
                    RzCommsCallback$OnInviteVoiceCancel onInviteVoiceCancel = RzCommsCallback$OnInviteVoiceCancel.parseFrom(input);
                    groupId = onInviteVoiceCancel.getGroupId();
                    channelId = onInviteVoiceCancel.getChannelId();
                    Log.e(RzCacheService.TAG, "516 groupId=" + groupId);
                    Log.e(RzCacheService.TAG, "516 channelId=" + channelId);
                    RzOverlayService.cancelVoiceInvite(groupId);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            // msg.obj directly replaces defaultBitmap. A null obj sets defaultBitmap to null, and
            // an obj of any other type throws ClassCastException.
            case 8888:
                RzCacheService.defaultBitmap = (Bitmap) msg.obj;
                return;
            // Unknown codes go to the base Handler, whose handleMessage does nothing.
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
