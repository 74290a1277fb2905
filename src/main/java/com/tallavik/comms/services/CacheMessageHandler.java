/*
 * Turns messages queued on a cache service's Looper into work against the comms SDK objects and
 * the in-memory list adapters that live as static fields of RzCacheService. handleMessage switches
 * on msg.what. Request cases either cast a prebuilt protobuf-micro message taken from msg.obj, or
 * build one from upper-case extras in msg.getData(). They then encode it into an exactly sized
 * byte array and hand array and length to rzCommsBase, rzCommsIM or rzCommsVoice. The remaining
 * cases stay local: binding or unbinding the comms service, filtering or rebuilding adapters,
 * starting archive jobs, and showing or cancelling the ongoing voice notification. Many cases
 * dereference those static fields without checking, so each must be set before its messages
 * arrive.
 */
package com.tallavik.comms.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.MetricsMessage;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.ui.chatting.ChattingUI;
import com.tallavik.comms.ui.notification.VoiceChatNotifier;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsService;
import com.tallavik.rzcomms.RzCommsAPI$AcceptChannel;
import com.tallavik.rzcomms.RzCommsAPI$AcceptFriend;
import com.tallavik.rzcomms.RzCommsAPI$AddFriend;
import com.tallavik.rzcomms.RzCommsAPI$AddFriendToList;
import com.tallavik.rzcomms.RzCommsAPI$BlockUser;
import com.tallavik.rzcomms.RzCommsAPI$CancelVoice;
import com.tallavik.rzcomms.RzCommsAPI$CreateAdhocGroup;
import com.tallavik.rzcomms.RzCommsAPI$CreateChannel;
import com.tallavik.rzcomms.RzCommsAPI$CreateGroup;
import com.tallavik.rzcomms.RzCommsAPI$DeleteChannel;
import com.tallavik.rzcomms.RzCommsAPI$DeleteFriend;
import com.tallavik.rzcomms.RzCommsAPI$DeleteFriendFromList;
import com.tallavik.rzcomms.RzCommsAPI$DeleteGroup;
import com.tallavik.rzcomms.RzCommsAPI$EnterGroup;
import com.tallavik.rzcomms.RzCommsAPI$InviteChannel;
import com.tallavik.rzcomms.RzCommsAPI$InviteVoice;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;
import com.tallavik.rzcomms.RzCommsAPI$JoinGroup;
import com.tallavik.rzcomms.RzCommsAPI$KickMemberFromChannel;
import com.tallavik.rzcomms.RzCommsAPI$KickMemberFromGroup;
import com.tallavik.rzcomms.RzCommsAPI$LeaveChannel;
import com.tallavik.rzcomms.RzCommsAPI$LeaveGroup;
import com.tallavik.rzcomms.RzCommsAPI$MarkGroupMessageAsRead;
import com.tallavik.rzcomms.RzCommsAPI$MarkMessageAsRead;
import com.tallavik.rzcomms.RzCommsAPI$MuteVoice;
import com.tallavik.rzcomms.RzCommsAPI$RejectChannel;
import com.tallavik.rzcomms.RzCommsAPI$RejectFriend;
import com.tallavik.rzcomms.RzCommsAPI$ReplyVoice;
import com.tallavik.rzcomms.RzCommsAPI$SearchGroup;
import com.tallavik.rzcomms.RzCommsAPI$SearchUser;
import com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage;
import com.tallavik.rzcomms.RzCommsAPI$SendMessage;
import com.tallavik.rzcomms.RzCommsAPI$SignIn;
import com.tallavik.rzcomms.RzCommsAPI$StartVoiceConference;
import com.tallavik.rzcomms.RzCommsAPI$StopVoiceConference;
import com.tallavik.rzcomms.RzCommsAPI$UnblockUser;
import com.tallavik.rzcomms.RzCommsAPI$UpdateChannel;
import com.tallavik.rzcomms.RzCommsAPI$UpdateFriend;
import com.tallavik.rzcomms.RzCommsAPI$UpdateGroup;
import com.tallavik.rzcomms.RzCommsAPI$UpdatePresence;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Holds only the owning service. Every other value it reads or writes is static on RzCacheService,
 * so these fields are shared with any other code that uses that class. The class is final, so
 * behaviour changes only by editing the switch below.
 */
public final class CacheMessageHandler extends Handler {

    /**
     * The owning service, used for Context work that needs a live Service: bindService and
     * unbindService, stopSelf, and the cache directory lookup during sign-in.
     */
    final RzCacheService cacheService;

    /**
     * The Looper passed here fixes the thread that runs handleMessage. Messages are handled one at
     * a time in queue order, so two cases of this handler never overlap.
     */
    public CacheMessageHandler(
            RzCacheService cacheService, Looper looper) {
        super(looper);
        this.cacheService = cacheService;
    }

    /**
     * Entry point for every queued message. A msg.what that matches no case reaches default and is
     * ignored without a log beyond the two lines below.
     */
    @Override
    public final void handleMessage(Message msg) {
        // Runs for every message before dispatch, so the log shows the numeric code even for codes
        // that match no case.
        Log.e(RzCacheService.TAG, "msg.what-->" + msg.what);
        Log.e(RzCacheService.TAG, "Thread's name is "
                + Thread.currentThread().getName());
        // Locals such as data, userId, size, buf, os, groupId, channelId, message, msgId,
        // searchId, token, chatType and groupName are declared in the first case that needs them
        // and reused by later cases. Java allows this because each later case assigns them before
        // use. Deleting or moving the declaring case therefore breaks compilation of the later
        // ones.
        switch (msg.what) {

            case MicroType.APIBINDCOMMSSERVICE: // bind the comms service
                // The intent names RzCommsService explicitly and is built from the base context
                // rather than the service itself.
                Intent b = new Intent(cacheService.getBaseContext(), RzCommsService.class);
                // A new connection object replaces the static one on every bind message. A later
                // unbind therefore uses whichever connection was created last.
                RzCacheService.sdkConnection = new CacheServiceConnection(cacheService);
                // Hands the bound service RzCacheService's static messenger under the key
                // client.messenger, carried inside the bind intent.
                b.putExtra("client.messenger", RzCacheService.messenger);

                // BIND_AUTO_CREATE creates the service if it is not running. A false return is
                // only logged; sdkConnection has already been replaced and apiRunning is left as
                // it was.
                if (cacheService.bindService(b, RzCacheService.sdkConnection, Context.BIND_AUTO_CREATE)) {
                    Log.e(RzCacheService.TAG, "bind true");

                } else {
                    Log.e(RzCacheService.TAG, "bind false");

                }
                break;

            case MicroType.APIUNBINDCOMMSSERVICE: // unbind the comms service
                Log.e(RzCacheService.TAG, "APIUNBINDCOMMSSERVICE");

                // unbindService runs only while apiRunning is true. Android throws
                // IllegalArgumentException when asked to unbind a connection that is not
                // registered, so a repeated unbind message must not reach it.
                if (RzCacheService.apiRunning) {
                    cacheService.unbindService(RzCacheService.sdkConnection);
                    // Clearing the stored connection and the flag together makes a second unbind
                    // message skip the block above.
                    RzCacheService.resetSdkConnection();
                    RzCacheService.apiRunning = false;
                }

                // Runs whether or not a binding was active, so the flow container hears about
                // every unbind message.
                RzFlowContainer.OnUnBindSDK();

                break;

            case MicroType.APISTOPCACHESERVICE: // stop this service
                Log.e(RzCacheService.TAG, "APISTOPCACHESERVICE");
                // Stops the owning service directly. No unbind happens in this case, so sending an
                // unbind message first is up to the sender.
                cacheService.stopSelf();
                break;

            case MicroType.APISIGNIN: // sign in with the cached account
                // The sign-in request goes out only when rzCommsBase, cacheManager and its stored
                // account all exist and the account's refresh token is non-empty. Any other
                // combination drops the message without a log.
                if (RzCacheService.rzCommsBase != null) {
                    if (RzCacheService.cacheManager != null) {
                        CacheAccount account = RzCacheService.cacheManager.settings.getAccount();
                        if (account != null) {
                            if (!TextUtils.isEmpty(account.getRefreshToken())) {
                                String userId = account.getAccountId();
                                String razerId = account.getAccessToken();
                                String accessToken = account.getRefreshToken();

                                // Only the first two account values are logged in clear; the token
                                // line prints a fixed mask instead of the value.
                                Log.e(RzCacheService.TAG, "APISIGNIN userId " + userId);
                                Log.e(RzCacheService.TAG, "APISIGNIN RazerId " + razerId);
                                Log.e(RzCacheService.TAG, "APISIGNIN Token ***");
                                try {
                                    RzCommsAPI$SignIn signIn = new RzCommsAPI$SignIn();
                                    // The friends cache file in the app cache directory decides
                                    // which sign-in mode is requested.
                                    String path = cacheService.getCacheDir().getAbsolutePath()
                                            + "/friends.bin";
                                    File file = new File(path);
                                    // a non-empty friends cache allows a partial sign-in
                                    if (file.exists() && file.length() > 0) {
                                        signIn.setUserId(userId);
                                        signIn.setUuid(razerId);
                                        signIn.setToken(accessToken);
                                        // For example, a friends.bin of 2048 bytes gives
                                        // setFullSignIn(false). A missing file, or one of 0 bytes,
                                        // falls to the branch below and gives true.
                                        signIn.setFullSignIn(false);
                                    } else {
                                        signIn.setUserId(userId);
                                        signIn.setUuid(razerId);
                                        signIn.setToken(accessToken);
                                        signIn.setFullSignIn(true);
                                    }

                                    // This is the encoding pattern of every request case.
                                    // getSerializedSize gives the encoded length, the array is
                                    // allocated to exactly that length, and writeTo fills it
                                    // through a stream over the whole array. All setters must run
                                    // before this call, because a field set later would not fit
                                    // the array.
                                    int size = signIn.getSerializedSize();
                                    byte[] buf = new byte[size];
                                    CodedOutputStreamMicro os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                                    signIn.writeTo(os);
                                    // The SDK receives raw bytes plus their length. If writeTo
                                    // throws, this call is skipped, so a partly written buffer is
                                    // never sent.
                                    RzCacheService.rzCommsBase.signIn(buf, buf.length);

                                } catch (IOException e) {
                                    // Failures are only printed; the sender of the message gets no
                                    // error back.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                break;

            case MicroType.APISIGNOUT: // sign out
                // Unlike sign-in, this calls rzCommsBase without a null check, so the SDK object
                // has to exist before a sign-out message is queued.
                RzCacheService.rzCommsBase.signOut();
                break;

            case MicroType.APIXMPPSERVICERESTORED: // reconnected
                // Each adapter hears about the restored connection only if it has already been
                // created. A null adapter just misses this event; nothing replays it later.
                if (RzCacheService.friendListAdapter != null) {
                    RzCacheService.friendListAdapter.onXMPPServiceRestored();
                }
                if (RzCacheService.groupListAdapter != null) {
                    RzCacheService.groupListAdapter.onXMPPServiceRestored();
                }
                break;

            case MicroType.APIUPDATEPRESENCE: // update presence
                // The sender posts a ready UpdatePresence in msg.obj. Any other object there makes
                // this cast throw ClassCastException, and a null obj fails on getSerializedSize.
                RzCommsAPI$UpdatePresence live = (RzCommsAPI$UpdatePresence)msg.obj;
                int size31 = live.getSerializedSize();
                byte[] buf31 = new byte[size31];
                CodedOutputStreamMicro os31 = CodedOutputStreamMicro.newInstance(buf31, 0, buf31.length);
                try {
                    live.writeTo(os31);
                    RzCacheService.rzCommsIM.updatePresence(buf31, buf31.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIGETUSERPROFILE: // get user profile
                RzCacheService.rzCommsIM.getUserProfile();
                break;

            case MicroType.APIADDFRIEND: // add friend
                // Built here from bundle extras rather than taken from msg.obj, as in the other
                // friend cases.
                RzCommsAPI$AddFriend add = new RzCommsAPI$AddFriend();
                Bundle data = msg.getData();
                // A missing extra makes getString return null, and that value goes straight into
                // the setter below.
                String userId = data.getString("USERID");
                // The nickname is read and logged but never put into the request; only the user id
                // is sent.
                String nickName = data.getString("NICKNAME");

                Log.e(RzCacheService.TAG, "APIADDFRIEND userId " + userId);
                Log.e(RzCacheService.TAG, "APIADDFRIEND nickName  " + nickName);

                // addUserId appends to a list-style field. This case always sends a list of
                // exactly one id.
                add.addUserId(userId);
                int size = add.getSerializedSize();
                byte[] buf = new byte[size];
                CodedOutputStreamMicro os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    add.writeTo(os);
                    RzCacheService.rzCommsIM.addFriend(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIDELETEFRIEND: // delete friend
                RzCommsAPI$DeleteFriend delete = new RzCommsAPI$DeleteFriend();
                // Reuses data, userId, size, buf and os declared in the add-friend case; each is
                // reassigned here before use.
                data = msg.getData();
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "APIDELETEFRIEND userId " + userId);

                // As with adding, the delete request carries a one-element id list.
                delete.addUserId(userId);
                size = delete.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    delete.writeTo(os);
                    RzCacheService.rzCommsIM.deleteFriend(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIACCEPTFRIEND: // accept friend
                RzCommsAPI$AcceptFriend accept = new RzCommsAPI$AcceptFriend();
                data = msg.getData();
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "APIACCEPTFRIEND userId " + userId);

                // AcceptFriend holds a single user id via setUserId, unlike the list-style add and
                // delete requests.
                accept.setUserId(userId);
                size = accept.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    accept.writeTo(os);
                    RzCacheService.rzCommsIM.acceptFriend(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIREJECTFRIEND: // reject friend
                RzCommsAPI$RejectFriend reject = new RzCommsAPI$RejectFriend();
                data = msg.getData();
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "APIREJECTFRIEND userId " + userId);

                // Rejecting mirrors accepting: one user id set directly, no list.
                reject.setUserId(userId);

                size = reject.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    reject.writeTo(os);
                    RzCacheService.rzCommsIM.rejectFriend(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIUPDATEFRIEND: // update friend
                RzCommsAPI$UpdateFriend update = new RzCommsAPI$UpdateFriend();
                data = msg.getData();
                userId = data.getString("USERID");
                // The display name is sent as read; a missing extra passes null to setDisplayName.
                String displayName = data.getString("DISPLAYNAME");

                Log.e(RzCacheService.TAG, "APIUPDATEFRIEND userId " + userId);
                Log.e(RzCacheService.TAG, "APIUPDATEFRIEND displayName " + displayName);

                update.setUserId(userId);
                update.setDisplayName(displayName);
                size = update.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    update.writeTo(os);
                    RzCacheService.rzCommsIM.updateFriend(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIADDFRIENDTOLIST: // add friend to list
                RzCommsAPI$AddFriendToList addFilterList = new RzCommsAPI$AddFriendToList();
                data = msg.getData();
                userId = data.getString("USERID");
                // The list name is read from LISTNAME and travels with the user id in the same
                // request.
                String listName = data.getString("LISTNAME");

                Log.e(RzCacheService.TAG, "APIADDFRIENDTOLIST userId " + userId);
                Log.e(RzCacheService.TAG, "APIADDFRIENDTOLIST listName " + listName);

                // Both fields are set before sizing, as the encoding pattern requires.
                addFilterList.setUserId(userId);
                addFilterList.setListName(listName);
                size = addFilterList.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    addFilterList.writeTo(os);
                    RzCacheService.rzCommsIM.addFriendToList(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIDELETEFRIENDFROMLIST: // delete friend from list
                RzCommsAPI$DeleteFriendFromList deleteFilterList = new RzCommsAPI$DeleteFriendFromList();
                data = msg.getData();
                userId = data.getString("USERID");
                // Same keys as adding to a list; only the message type and SDK call differ.
                listName = data.getString("LISTNAME");

                Log.e(RzCacheService.TAG, "APIDELETEFRIENDFROMLIST userId " + userId);
                Log.e(RzCacheService.TAG, "APIDELETEFRIENDFROMLIST listName " + listName);

                deleteFilterList.setUserId(userId);
                deleteFilterList.setListName(listName);
                size = deleteFilterList.getSerializedSize();
                buf = new byte[size];
                os = CodedOutputStreamMicro.newInstance(buf, 0, buf.length);
                try {
                    deleteFilterList.writeTo(os);
                    RzCacheService.rzCommsIM.deleteFriendFromList(buf, buf.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APICREATEGROUP: // create group
                // CreateGroup arrives fully built in msg.obj, with group info, home channel name
                // and password already set. Only the non-secret fields are logged.
                RzCommsAPI$CreateGroup createGroup = (RzCommsAPI$CreateGroup)msg.obj;

                // getGroupInfo() is dereferenced for logging before any encoding, so the posted
                // message must carry group info.
                Log.e(RzCacheService.TAG, "APICREATEGROUP groupName " + createGroup.getGroupInfo().getGroupName());
                Log.e(RzCacheService.TAG, "APICREATEGROUP homeChannelName " + createGroup.getHomeChannelName());
                Log.e(RzCacheService.TAG, "APICREATEGROUP password ***");
                Log.e(RzCacheService.TAG, "APICREATEGROUP group Type " + createGroup.getGroupInfo().getType());

                // Numbered names such as size1, buf1 and os1 keep these switch-scoped locals apart
                // from the size, buf and os declared by the friend cases.
                int size1 = createGroup.getSerializedSize();
                byte[] buf1 = new byte[size1];
                CodedOutputStreamMicro os1 = CodedOutputStreamMicro.newInstance(buf1, 0, buf1.length);
                try {
                    createGroup.writeTo(os1);
                    RzCacheService.rzCommsIM.createGroup(buf1, buf1.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIUPDATEGROUP: // update group
                // Like create, the update is posted prebuilt in msg.obj and only logged and
                // forwarded here.
                RzCommsAPI$UpdateGroup updateGroup = (RzCommsAPI$UpdateGroup)msg.obj;

                Log.e(RzCacheService.TAG, "APIUPDATEGROUP groupName " + updateGroup.getGroupInfo().getGroupName());
                Log.e(RzCacheService.TAG, "APIUPDATEGROUP password ***");
                Log.e(RzCacheService.TAG, "APIUPDATEGROUP group Type " + updateGroup.getGroupInfo().getType());

                int size2 = updateGroup.getSerializedSize();
                byte[] buf2 = new byte[size2];
                CodedOutputStreamMicro os2 = CodedOutputStreamMicro.newInstance(buf2, 0, buf2.length);
                try {
                    updateGroup.writeTo(os2);
                    RzCacheService.rzCommsIM.updateGroup(buf2, buf2.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APILEAVEGROUP: // leave group
                RzCommsAPI$LeaveGroup leaveGroup = new RzCommsAPI$LeaveGroup();
                data = msg.getData();
                // groupId is declared here and reused by every later case that reads GROUPID.
                String groupId = data.getString("GROUPID");

                leaveGroup.setGroupId(groupId);
                Log.e(RzCacheService.TAG, "APILEAVEGROUP groupId " + groupId);

                int size3 = leaveGroup.getSerializedSize();
                byte[] buf3 = new byte[size3];
                CodedOutputStreamMicro os3 = CodedOutputStreamMicro.newInstance(buf3, 0, buf3.length);
                try {
                    leaveGroup.writeTo(os3);
                    RzCacheService.rzCommsIM.leaveGroup(buf3, buf3.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // collectPendingItems runs after the leave request even when encoding failed,
                // because it sits outside the try.
                RzCacheService.collectPendingItems();
                break;

            case MicroType.APIDELETEGROUP: // delete group
                RzCommsAPI$DeleteGroup deleteGroup = new RzCommsAPI$DeleteGroup();
                data = msg.getData();
                groupId = data.getString("GROUPID");

                // Unlike leaving, deleting a group does not call collectPendingItems afterwards.
                deleteGroup.setGroupId(groupId);
                Log.e(RzCacheService.TAG, "APIDELETEGROUP groupId " + groupId);

                int size4 = deleteGroup.getSerializedSize();
                byte[] buf4 = new byte[size4];
                CodedOutputStreamMicro os4 = CodedOutputStreamMicro.newInstance(buf4, 0, buf4.length);
                try {
                    deleteGroup.writeTo(os4);
                    RzCacheService.rzCommsIM.deleteGroup(buf4, buf4.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIJOINGROUP: // join group
                RzCommsAPI$JoinGroup joinGroup = new RzCommsAPI$JoinGroup();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                // The password is masked in the log just below.
                String password = data.getString("PASSWORD");
                Log.e(RzCacheService.TAG, "APIJOINGROUP groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIJOINGROUP password ***");

                joinGroup.setGroupId(groupId);
                // The password is set only when the extra exists. A join without PASSWORD leaves
                // the field unset in the encoded message instead of sending a null or empty value.
                if (password != null) {
                    joinGroup.setPassword(password);
                }
                int size5 = joinGroup.getSerializedSize();
                byte[] buf5 = new byte[size5];
                CodedOutputStreamMicro os5 = CodedOutputStreamMicro.newInstance(buf5, 0, buf5.length);
                try {
                    joinGroup.writeTo(os5);
                    RzCacheService.rzCommsIM.joinGroup(buf5, buf5.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APICREATEADHOCGROUP: // create ad hoc group
                data = msg.getData();
                // groupName is declared here. The voice-flow cases reassign it later to hold the
                // notification title.
                String groupName = data.getString("GROUPNAME");

                Log.e(RzCacheService.TAG, "APICREATEADHOCGROUP groupName " + groupName);

                // Only the group name goes into the ad hoc request; no member ids are added in
                // this case.
                RzCommsAPI$CreateAdhocGroup createAdhocGroup = new RzCommsAPI$CreateAdhocGroup();
                createAdhocGroup.setGroupName(groupName);
                int size9 = createAdhocGroup.getSerializedSize();
                byte[] buf9 = new byte[size9];
                CodedOutputStreamMicro os9 = CodedOutputStreamMicro.newInstance(buf9, 0, buf9.length);
                try {
                    createAdhocGroup.writeTo(os9);
                    RzCacheService.rzCommsIM.createAdhocGroup(buf9, buf9.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case MicroType.APICREATECHANNEL: // create channel
                // The request arrives prebuilt in msg.obj; group id and channel name come from it
                // both for logging and for the check below.
                RzCommsAPI$CreateChannel createChannel = (RzCommsAPI$CreateChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APICREATECHANNEL groupId " + createChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APICREATECHANNEL channelName " + createChannel.getCreateChannelInfo().getChannelName());
                Log.e(RzCacheService.TAG, "APICREATECHANNEL password ***");

                // The request is dropped, with no log or callback, when isMemberInGroup returns
                // true for this group id and channel name. With no groupListAdapter the check is
                // skipped and the request always goes out.
                boolean bChannelExist = false;
                if (RzCacheService.groupListAdapter != null) {
                    bChannelExist = RzCacheService.groupListAdapter.isMemberInGroup(createChannel.getGroupId(), createChannel.getCreateChannelInfo().getChannelName());
                }
                if (!bChannelExist) {
                    // The sizeN, bufN and osN names declared inside this if block are local to it,
                    // so later cases can declare their own.
                    int size6 = createChannel.getSerializedSize();
                    byte[] buf6 = new byte[size6];
                    CodedOutputStreamMicro os6 = CodedOutputStreamMicro.newInstance(buf6, 0, buf6.length);
                    try {
                        createChannel.writeTo(os6);
                        RzCacheService.rzCommsIM.createChannel(buf6, buf6.length);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MicroType.APIUPDATECHANNEL: // update channel
                RzCommsAPI$UpdateChannel updateChannel = (RzCommsAPI$UpdateChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APIUPDATECHANNEL groupId " + updateChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APIUPDATECHANNEL channelName " + updateChannel.getCreateChannelInfo().getChannelName());
                Log.e(RzCacheService.TAG, "APIUPDATECHANNEL password ***");

                // The same adapter check as in 1050 decides whether the request is sent. Nothing
                // is sent when it reports true, unless the name found is this channel's own.
                boolean bChannelExist1 = false;
                if (RzCacheService.groupListAdapter != null) {
                    bChannelExist1 = RzCacheService.groupListAdapter.isMemberInGroup(updateChannel.getGroupId(), updateChannel.getCreateChannelInfo().getChannelName());
                    MetricsMessage channel = RzCacheService.groupListAdapter.findLobbyChannel(RzCacheService.groupListAdapter.findGroupById(updateChannel.getGroupId()), updateChannel.getCreateChannelInfo().getChannelId());
                    // The lookup finds the channel by id inside the group found by id. For
                    // example, renaming a channel from Lobby to lobby matches ignoring case, so
                    // the flag is cleared and the update is sent. Renaming it to Raid while
                    // another channel named Raid exists keeps the flag true and drops the request.
                    if (channel != null && channel.secondText.equalsIgnoreCase(updateChannel.getCreateChannelInfo().getChannelName())) {
                        bChannelExist1 = false;
                    }
                }
                if (!bChannelExist1) {
                    int size7 = updateChannel.getSerializedSize();
                    byte[] buf7 = new byte[size7];
                    CodedOutputStreamMicro os7 = CodedOutputStreamMicro.newInstance(buf7, 0, buf7.length);
                    try {
                        updateChannel.writeTo(os7);
                        RzCacheService.rzCommsIM.updateChannel(buf7, buf7.length);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MicroType.APILEAVECHANNEL: // leave channel
                // The leave request comes prebuilt in msg.obj; only its group id and channel id
                // are logged.
                RzCommsAPI$LeaveChannel leaveChannel = (RzCommsAPI$LeaveChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APILEAVECHANNEL groupId " + leaveChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APILEAVECHANNEL channelId " + leaveChannel.getChannelId());

                int size8 = leaveChannel.getSerializedSize();
                byte[] buf8 = new byte[size8];
                CodedOutputStreamMicro os8 = CodedOutputStreamMicro.newInstance(buf8, 0, buf8.length);
                try {
                    leaveChannel.writeTo(os8);
                    RzCacheService.rzCommsIM.leaveChannel(buf8, buf8.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // As with leaving a group, pending items are collected after the leave call
                // whether or not encoding succeeded.
                RzCacheService.collectPendingItems();
                break;

            case MicroType.APIDELETECHANNEL: // delete channel
                // The delete request is posted prebuilt; deleting a channel, like deleting a
                // group, does not collect pending items.
                RzCommsAPI$DeleteChannel deleteChannel = (RzCommsAPI$DeleteChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APIDELETECHANNEL groupId " + deleteChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APIDELETECHANNEL channelId " + deleteChannel.getChannelId());

                int size10 = deleteChannel.getSerializedSize();
                byte[] buf10 = new byte[size10];
                CodedOutputStreamMicro os10 = CodedOutputStreamMicro.newInstance(buf10, 0, buf10.length);
                try {
                    deleteChannel.writeTo(os10);
                    RzCacheService.rzCommsIM.deleteChannel(buf10, buf10.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;


            case MicroType.APIJOINCHANNEL: // join channel
                // The join request is prebuilt and may carry a password, which is masked in the
                // log.
                RzCommsAPI$JoinChannel joinChannel = (RzCommsAPI$JoinChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APIJOINCHANNEL groupId " + joinChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APIJOINCHANNEL channelId " + joinChannel.getChannelId());
                Log.e(RzCacheService.TAG, "APIJOINCHANNEL password ***");

                int size11 = joinChannel.getSerializedSize();
                byte[] buf11 = new byte[size11];
                CodedOutputStreamMicro os11 = CodedOutputStreamMicro.newInstance(buf11, 0, buf11.length);
                try {
                    joinChannel.writeTo(os11);
                    RzCacheService.rzCommsIM.joinChannel(buf11, buf11.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIINVITECHANNEL: // invite to channel
                RzCommsAPI$InviteChannel inviteChannel = (RzCommsAPI$InviteChannel)msg.obj;

                Log.e(RzCacheService.TAG, "APIINVITECHANNEL groupId " + inviteChannel.getGroupId());
                Log.e(RzCacheService.TAG, "APIINVITECHANNEL channelId " + inviteChannel.getChannelId());
                // The loop only logs each invited id; the whole InviteChannel, with all ids, is
                // encoded and sent once below.
                for (int iter = 0; iter < inviteChannel.getUserIdCount(); iter++) {
                    Log.e(RzCacheService.TAG, "APIINVITECHANNEL userId " + inviteChannel.getUserId(iter));
                }

                int size12 = inviteChannel.getSerializedSize();
                byte[] buf12 = new byte[size12];
                CodedOutputStreamMicro os12 = CodedOutputStreamMicro.newInstance(buf12, 0, buf12.length);
                try {
                    inviteChannel.writeTo(os12);
                    RzCacheService.rzCommsIM.inviteChannel(buf12, buf12.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIACCEPTCHANNEL: // accept channel invitation
                RzCommsAPI$AcceptChannel acceptChannel = (RzCommsAPI$AcceptChannel)msg.obj;

                // These logs print the numeric msg.what instead of a name, so reading them means
                // looking the code up in MicroType.
                Log.e(RzCacheService.TAG, "API " + msg.what + " groupId " + acceptChannel.getGroupId());
                Log.e(RzCacheService.TAG, "API " + msg.what + " channelId " + acceptChannel.getChannelId());
                Log.e(RzCacheService.TAG, "API " + msg.what + " senderId " + acceptChannel.getSenderId());

                int size13 = acceptChannel.getSerializedSize();
                byte[] buf13 = new byte[size13];
                CodedOutputStreamMicro os13 = CodedOutputStreamMicro.newInstance(buf13, 0, buf13.length);
                try {
                    acceptChannel.writeTo(os13);
                    RzCacheService.rzCommsIM.acceptChannel(buf13, buf13.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIREJECTCHANNEL: // reject channel invitation
                RzCommsAPI$RejectChannel rejectChannel = (RzCommsAPI$RejectChannel)msg.obj;

                // Reject mirrors accept: the same three identifiers are logged and the prebuilt
                // message is forwarded as is.
                Log.e(RzCacheService.TAG, "API " + msg.what + " groupId " + rejectChannel.getGroupId());
                Log.e(RzCacheService.TAG, "API " + msg.what + " channelId " + rejectChannel.getChannelId());
                Log.e(RzCacheService.TAG, "API " + msg.what + " senderId " + rejectChannel.getSenderId());

                int size14 = rejectChannel.getSerializedSize();
                byte[] buf14 = new byte[size14];
                CodedOutputStreamMicro os14 = CodedOutputStreamMicro.newInstance(buf14, 0, buf14.length);
                try {
                    rejectChannel.writeTo(os14);
                    RzCacheService.rzCommsIM.rejectChannel(buf14, buf14.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIKICKMEMBERFROMGROUP: // kick member from group
                data = msg.getData();
                // groupId and userId reuse the switch-scoped locals declared by earlier cases.
                groupId = data.getString("GROUPID");
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "API " + msg.what + " groupId " + groupId);
                Log.e(RzCacheService.TAG, "API " + msg.what + " userId " + userId);

                RzCommsAPI$KickMemberFromGroup kickMemberFromGroup = new RzCommsAPI$KickMemberFromGroup();
                kickMemberFromGroup.setGroupId(groupId);
                // One kick request per message; the id list holds only the USERID extra.
                kickMemberFromGroup.addUserId(userId);
                int size15 = kickMemberFromGroup.getSerializedSize();
                byte[] buf15 = new byte[size15];
                CodedOutputStreamMicro os15 = CodedOutputStreamMicro.newInstance(buf15, 0, buf15.length);
                try {
                    kickMemberFromGroup.writeTo(os15);
                    RzCacheService.rzCommsIM.kickMemberFromGroup(buf15, buf15.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case MicroType.APIKICKMEMBERFROMCHANNEL: // kick member from channel
                data = msg.getData();
                groupId = data.getString("GROUPID");
                // channelId is declared here and reused by the send-group-message, read-marking
                // and voice cases.
                String channelId = data.getString("CHANNELID");
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "API " + msg.what + " groupId " + groupId);
                Log.e(RzCacheService.TAG, "API " + msg.what + " channelId " + channelId);
                Log.e(RzCacheService.TAG, "API " + msg.what + " userId " + userId);

                RzCommsAPI$KickMemberFromChannel kickMemberFromChannel = new RzCommsAPI$KickMemberFromChannel();
                kickMemberFromChannel.setGroupId(groupId);
                kickMemberFromChannel.setChannelId(channelId);
                // The channel kick carries group, channel and a one-element user list.
                kickMemberFromChannel.addUserId(userId);
                int size16 = kickMemberFromChannel.getSerializedSize();
                byte[] buf16 = new byte[size16];
                CodedOutputStreamMicro os16 = CodedOutputStreamMicro.newInstance(buf16, 0, buf16.length);
                try {
                    kickMemberFromChannel.writeTo(os16);
                    RzCacheService.rzCommsIM.kickMemberFromChannel(buf16, buf16.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case MicroType.APISENDMESSAGE: // send message
                RzCommsAPI$SendMessage sendMessage = new RzCommsAPI$SendMessage();
                data = msg.getData();
                userId = data.getString("USERID");
                String message = data.getString("MESSAGE");
                String threadId = data.getString("THREADID");
                // The message id comes from the sender, so the same id can later be matched
                // against read receipts or the send result.
                String msgId = data.getString("MSGID");

                sendMessage.setUserId(userId);
                sendMessage.setMessage(message);
                sendMessage.setThreadId(threadId);
                sendMessage.setMessageId(msgId);

                // The logs read the bundle again instead of the locals; the values are the same,
                // since nothing changes the bundle in between.
                Log.e(RzCacheService.TAG, "APISENDMESSAGE userId " + data.getString("USERID"));
                Log.e(RzCacheService.TAG, "APISENDMESSAGE message " + data.getString("MESSAGE"));
                Log.e(RzCacheService.TAG, "APISENDMESSAGE msgId " + data.getString("MSGID"));

                // size7, buf7 and os7 are declared here at switch scope, while the update-channel
                // case declares its own copies inside an if block, so the names do not clash.
                int size7 = sendMessage.getSerializedSize();
                byte[] buf7 = new byte[size7];
                CodedOutputStreamMicro os7 = CodedOutputStreamMicro.newInstance(buf7, 0, buf7.length);
                try {
                    sendMessage.writeTo(os7);
                    RzCacheService.rzCommsIM.sendMessage(buf7, buf7.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APISENDGROUPMESSAGE: // send group message
                RzCommsAPI$SendGroupMessage sendGroupMessage = new RzCommsAPI$SendGroupMessage();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");
                message = data.getString("MESSAGE");
                // Group messages reuse the message and msgId locals declared by the direct-message
                // case.
                msgId = data.getString("MSGID");

                sendGroupMessage.setGroupId(groupId);
                sendGroupMessage.setChannelId(channelId);
                sendGroupMessage.setMessage(message);
                sendGroupMessage.setMessageId(msgId);

                Log.e(RzCacheService.TAG, "APISENDGROUPMESSAGE groupID " + data.getString("GROUPID"));
                Log.e(RzCacheService.TAG, "APISENDGROUPMESSAGE channelID " + data.getString("CHANNELID"));
                Log.e(RzCacheService.TAG, "APISENDGROUPMESSAGE message " + data.getString("MESSAGE"));
                Log.e(RzCacheService.TAG, "APISENDGROUPMESSAGE msgId " + data.getString("MSGID"));

                int size34 = sendGroupMessage.getSerializedSize();
                byte[] buf34 = new byte[size34];
                CodedOutputStreamMicro os34 = CodedOutputStreamMicro.newInstance(buf34, 0, buf34.length);
                try {
                    sendGroupMessage.writeTo(os34);
                    RzCacheService.rzCommsIM.sendGroupMessage(buf34, buf34.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIENTERGROUP: // enter group
                RzCommsAPI$EnterGroup enter = new RzCommsAPI$EnterGroup();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                // Only the group id is sent, and nothing is logged for this case.
                enter.setGroupId(groupId);

                int size30 = enter.getSerializedSize();
                byte[] buf30 = new byte[size30];
                CodedOutputStreamMicro os30 = CodedOutputStreamMicro.newInstance(buf30, 0, buf30.length);
                try {
                    enter.writeTo(os30);
                    RzCacheService.rzCommsIM.EnterGroup(buf30, buf30.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APISEARCHUSER: // search user
                RzCommsAPI$SearchUser searchUser = new RzCommsAPI$SearchUser();
                data = msg.getData();
                // getInt returns 0 when ID is missing, so such a search goes out with id 0.
                int searchId = data.getInt("ID");
                // The token is the search text and is placed into the search field below.
                String token = data.getString("TOKEN");

                Log.e(RzCacheService.TAG, "APISEARCHUSER searchId " + searchId);
                Log.e(RzCacheService.TAG, "APISEARCHUSER token " + token);

                searchUser.setSearchId(searchId);
                searchUser.setSearchField(token);
                int size17 = searchUser.getSerializedSize();
                byte[] buf17 = new byte[size17];
                CodedOutputStreamMicro os17 = CodedOutputStreamMicro.newInstance(buf17, 0, buf17.length);
                try {
                    searchUser.writeTo(os17);
                    RzCacheService.rzCommsIM.searchUser(buf17, buf17.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APISEARCHGROUP: // search group
                RzCommsAPI$SearchGroup searchGroup = new RzCommsAPI$SearchGroup();
                data = msg.getData();
                searchId = data.getInt("ID");
                token = data.getString("TOKEN");
                // Each getBoolean returns false for a missing key, which becomes 0 below.
                boolean searchFriend = data.getBoolean("SEARCHFRIEND");
                boolean searchGroup1 = data.getBoolean("SEARCHGROUP");
                boolean searchCategory = data.getBoolean("SEARCHCATEGORY");

                Log.e(RzCacheService.TAG, "APISEARCHGROUP searchId " + searchId);
                Log.e(RzCacheService.TAG, "APISEARCHGROUP token " + token);
                Log.e(RzCacheService.TAG, "APISEARCHGROUP searchFriend " + searchFriend);
                Log.e(RzCacheService.TAG, "APISEARCHGROUP searchGroup " + searchGroup1);
                Log.e(RzCacheService.TAG, "APISEARCHGROUP searchCategory " + searchCategory);

                searchGroup.setSearchId(searchId);
                searchGroup.setSearchField(token);
                // The request takes ints, not booleans. For example, SEARCHFRIEND true,
                // SEARCHGROUP missing and SEARCHCATEGORY false encode as 1, 0 and 0.
                if (searchFriend) {
                    searchGroup.setSearchFriend(1);
                } else {
                    searchGroup.setSearchFriend(0);
                }

                if (searchGroup1) {
                    searchGroup.setSearchGroup(1);
                } else {
                    searchGroup.setSearchGroup(0);
                }

                if (searchCategory) {
                    searchGroup.setSearchCategory(1);
                } else {
                    searchGroup.setSearchCategory(0);
                }

                int size18 = searchGroup.getSerializedSize();
                byte[] buf18 = new byte[size18];
                CodedOutputStreamMicro os18 = CodedOutputStreamMicro.newInstance(buf18, 0, buf18.length);
                try {
                    searchGroup.writeTo(os18);
                    RzCacheService.rzCommsIM.searchGroup(buf18, buf18.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIBLOCKUSER: // block user
                RzCommsAPI$BlockUser blockUser = new RzCommsAPI$BlockUser();
                data = msg.getData();
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "APIBLOCKUSER userId " + userId);

                // Block and unblock each send a one-element id list built from USERID.
                blockUser.addUserId(userId);
                int size19 = blockUser.getSerializedSize();
                byte[] buf19 = new byte[size19];
                CodedOutputStreamMicro os19 = CodedOutputStreamMicro.newInstance(buf19, 0, buf19.length);
                try {
                    blockUser.writeTo(os19);
                    RzCacheService.rzCommsIM.blockUser(buf19, buf19.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIUNBLOCKUSER: // unblock user
                RzCommsAPI$UnblockUser unblockUser = new RzCommsAPI$UnblockUser();
                data = msg.getData();
                userId = data.getString("USERID");

                Log.e(RzCacheService.TAG, "APIUNBLOCKUSER userId " + userId);

                unblockUser.addUserId(userId);
                int size20 = unblockUser.getSerializedSize();
                byte[] buf20 = new byte[size20];
                CodedOutputStreamMicro os20 = CodedOutputStreamMicro.newInstance(buf20, 0, buf20.length);
                try {
                    unblockUser.writeTo(os20);
                    RzCacheService.rzCommsIM.unblockUser(buf20, buf20.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APILOCALREAD4CHATS: // mark a chat as read locally
                data = msg.getData();
                // chatType is declared here and reused by every later case that reads CHATTYPE; a
                // missing key reads as 0.
                int chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APILOCALREAD4CHATS chatType " + chatType);
                Log.e(RzCacheService.TAG, "APILOCALREAD4CHATS userId " + userId);
                Log.e(RzCacheService.TAG, "APILOCALREAD4CHATS groupId " + groupId);
                Log.e(RzCacheService.TAG, "APILOCALREAD4CHATS channelId " + channelId);

                // Marking read here is local only: no SDK request is built, and with no
                // chatListAdapter the message has no effect beyond the logs.
                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.markLocalRead(RzCacheService.appContext, chatType, userId, groupId, channelId);
                }
                break;

            case MicroType.APIMARKASREAD4CHATMESSAGE: // mark chat message as read (logged only)
                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATMESSAGE chatType " + chatType);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATMESSAGE userId " + userId);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATMESSAGE groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATMESSAGE channelId " + channelId);

                break;

            case MicroType.APIMARKASREAD4CHATENGINE: // mark message as read on the chat engine
                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");
                msgId = data.getString("MSGID");

                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATENGINE chatType " + chatType);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATENGINE userId " + userId);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATENGINE groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATENGINE channelId " + channelId);
                Log.e(RzCacheService.TAG, "APIMARKASREAD4CHATENGINE msgId " + msgId);

                // Type 0 builds MarkMessageAsRead keyed by user id. Every other value, including 1
                // and 2, builds MarkGroupMessageAsRead keyed by group and channel. A missing
                // CHATTYPE reads as 0 and takes the direct path.
                if (chatType == 0) {
                    RzCommsAPI$MarkMessageAsRead markAsRead = new RzCommsAPI$MarkMessageAsRead();
                    markAsRead.setUserId(userId);
                    markAsRead.addMsgId(msgId);
                    int size32 = markAsRead.getSerializedSize();
                    byte[] buf32 = new byte[size32];
                    CodedOutputStreamMicro os32 = CodedOutputStreamMicro.newInstance(buf32, 0, buf32.length);
                    try {
                        markAsRead.writeTo(os32);
                        // Only here is rzCommsIM null-checked. Encoding still happens first, so
                        // with no SDK object the bytes are simply discarded.
                        if (RzCacheService.rzCommsIM != null) {
                            RzCacheService.rzCommsIM.markMessageAsRead(buf32, buf32.length);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    RzCommsAPI$MarkGroupMessageAsRead markAsRead1 = new RzCommsAPI$MarkGroupMessageAsRead();
                    markAsRead1.setGroupId(groupId);
                    markAsRead1.setChannelId(channelId);
                    markAsRead1.addMsgId(msgId);
                    int size33 = markAsRead1.getSerializedSize();
                    byte[] buf33 = new byte[size33];
                    CodedOutputStreamMicro os33 = CodedOutputStreamMicro.newInstance(buf33, 0, buf33.length);
                    try {
                        markAsRead1.writeTo(os33);
                        // The group branch applies the same null check before handing over the
                        // encoded bytes.
                        if (RzCacheService.rzCommsIM != null) {
                            RzCacheService.rzCommsIM.markGroupMessageAsRead(buf33, buf33.length);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case MicroType.APICANCELNOTIFICATIONMESSAGE: // cancel message notification
                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APICANCELNOTIFICATIONMESSAGE chatType " + chatType);
                Log.e(RzCacheService.TAG, "APICANCELNOTIFICATIONMESSAGE userId " + userId);
                Log.e(RzCacheService.TAG, "APICANCELNOTIFICATIONMESSAGE groupId " + groupId);
                Log.e(RzCacheService.TAG, "APICANCELNOTIFICATIONMESSAGE channelId " + channelId);

                // The notification is removed only when the adapter exists; the same four
                // identifiers as the read-marking cases select it.
                if (RzCacheService.notificationAdapter != null) {
                    RzCacheService.notificationAdapter.removeMessageNotification(chatType, userId, groupId, channelId);
                }
                break;

            case MicroType.APISAVECACHES2FILE: // save caches to file
                Log.e(RzCacheService.TAG, "APISAVECACHES2FILE");
                // releaseResources does all the work for this message; nothing is written from
                // this handler itself.
                RzCacheService.releaseResources();
                break;

            case MicroType.APISTARTVOICECONFERENCE: // start voice conference
                // Voice requests go to rzCommsVoice instead of rzCommsIM, and are built from
                // GROUPID and CHANNELID extras.
                RzCommsAPI$StartVoiceConference startVoiceConference = new RzCommsAPI$StartVoiceConference();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                startVoiceConference.setGroupId(groupId);
                startVoiceConference.setChannelId(channelId);

                int size21 = startVoiceConference.getSerializedSize();
                byte[] buf21 = new byte[size21];
                CodedOutputStreamMicro os21 = CodedOutputStreamMicro.newInstance(buf21, 0, buf21.length);
                try {
                    startVoiceConference.writeTo(os21);
                    // Neither conference case checks rzCommsVoice for null before the call.
                    RzCacheService.rzCommsVoice.StartVoiceConference(buf21, buf21.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APISTOPVOICECONFERENCE: // stop voice conference
                RzCommsAPI$StopVoiceConference stopVoiceConference = new RzCommsAPI$StopVoiceConference();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                stopVoiceConference.setGroupId(groupId);
                stopVoiceConference.setChannelId(channelId);

                int size22 = stopVoiceConference.getSerializedSize();
                byte[] buf22 = new byte[size22];
                CodedOutputStreamMicro os22 = CodedOutputStreamMicro.newInstance(buf22, 0, buf22.length);
                try {
                    stopVoiceConference.writeTo(os22);
                    RzCacheService.rzCommsVoice.StopVoiceConference(buf22, buf22.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIINVITEVOICE: // invite to voice
                // Voice invites come prebuilt in msg.obj and are forwarded without logging.
                RzCommsAPI$InviteVoice inviteVoice = (RzCommsAPI$InviteVoice)msg.obj;

                int size23 = inviteVoice.getSerializedSize();
                byte[] buf23 = new byte[size23];
                CodedOutputStreamMicro os23 = CodedOutputStreamMicro.newInstance(buf23, 0, buf23.length);
                try {
                    inviteVoice.writeTo(os23);
                    RzCacheService.rzCommsVoice.inviteVoice(buf23, buf23.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APICANCELVOICE: // cancel voice invitation
                // Cancelling mirrors inviting: a prebuilt message is encoded and forwarded
                // unchanged.
                RzCommsAPI$CancelVoice cancelVoice = (RzCommsAPI$CancelVoice)msg.obj;

                int size24 = cancelVoice.getSerializedSize();
                byte[] buf24 = new byte[size24];
                CodedOutputStreamMicro os24 = CodedOutputStreamMicro.newInstance(buf24, 0, buf24.length);
                try {
                    cancelVoice.writeTo(os24);
                    RzCacheService.rzCommsVoice.cancelVoice(buf24, buf24.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIREPLYVOICE: // reply to voice invitation
                RzCommsAPI$ReplyVoice replyVoice = new RzCommsAPI$ReplyVoice();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                userId = data.getString("USERID");
                // getInt returns 0 for a missing REASON, so such a reply is sent with reason 0.
                int reason = data.getInt("REASON");

                replyVoice.setGroupId(groupId);
                replyVoice.setUserId(userId);
                replyVoice.setReason(reason);

                int size25 = replyVoice.getSerializedSize();
                byte[] buf25 = new byte[size25];
                CodedOutputStreamMicro os25 = CodedOutputStreamMicro.newInstance(buf25, 0, buf25.length);
                try {
                    replyVoice.writeTo(os25);
                    RzCacheService.rzCommsVoice.ReplyVoice(buf25, buf25.length);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case MicroType.APIVOICEFLOWCREATED: // voice flow created: show the ongoing voice notification
                // Runs before any extras are read, so the flow container is told voice started for
                // every chat type, including ones that get no notification.
                RzFlowContainer.OnVoiceStarted();

                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APIVOICEFLOWCREATED type " + chatType);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWCREATED userId " + userId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWCREATED groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWCREATED channelId " + channelId);

                // The chat list hears about the new flow before the notification is built; with no
                // adapter this step is skipped.
                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.onVoiceFlowCreated(chatType, userId, groupId, channelId);
                }

                // Type 0 shows a notification for one contact named by USERID. Type 1 builds its
                // title from the group's member list. Type 2 uses fillJoinInfo for a group
                // channel. Any other value shows no notification, leaving only the calls above.
                if (chatType == 0) {

                    // One-element arrays act as out-parameters that getFriendInfo fills. Only
                    // display name, nickname and avatar are read afterwards.
                    String[] userNames = new String[1];
                    String[] nickNames = new String[1];
                    String[] displayNames = new String[1];
                    String[] avatars = new String[1];
                    int[] localUser = new int[1];
                    RzCacheService.friendListAdapter.getFriendInfo(userId, userNames, nickNames, displayNames, avatars, localUser);

                    // The title falls back from display name to nickname to empty. For example, an
                    // empty display name and the nickname nick give nick; both empty give an
                    // untitled notification.
                    String finalName = "";
                    if (!TextUtils.isEmpty(displayNames[0])) {
                        finalName = displayNames[0];
                    } else if (!TextUtils.isEmpty(nickNames[0])) {
                        finalName = nickNames[0];
                    }

                    // With no avatar, loadBitmap receives an empty string, and the default contact
                    // drawable is used when it returns null.
                    String avatar = "";
                    if (!TextUtils.isEmpty(avatars[0])) {
                        avatar = avatars[0];
                    }

                    // Tapping opens ChattingUI. NEW_TASK is required to start an activity from a
                    // non-Activity context, and CLEAR_TASK with CLEAR_TOP starts it on a fresh
                    // task.
                    Intent resultIntent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultIntent.putExtra("CHATMODE", 0);
                    resultIntent.putExtra("USERID", userId);
                    resultIntent.putExtra("NICKNAME", finalName);
                    resultIntent.putExtra("AVATAR", avatar);

                    // The stop and mute intents go back to RzCacheService under custom actions.
                    // They carry the same chat type and ids so the service can tell which voice
                    // flow the button belongs to.
                    Intent stopIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    stopIntent.setAction("com.tallavik.comms.voice.STOP");
                    stopIntent.putExtra("CHATTYPE", 0);
                    stopIntent.putExtra("USERID", userId);

                    Intent muteIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                    muteIntent.putExtra("CHATTYPE", 0);
                    muteIntent.putExtra("USERID", userId);
                    muteIntent.putExtra("NICKNAME", finalName);
                    muteIntent.putExtra("AVATAR", avatar);

                    Bitmap largeIcon = RzCacheService.loadBitmap(avatar);
                    if (largeIcon == null) {
                        largeIcon = BitmapFactory.decodeResource(RzCacheService.appContext.getResources(), R.drawable.ic_action_defsingle);
                    }
                    // The sixth argument is -1 here. The voice-started case makes the same call
                    // with 0 and otherwise matching arguments.
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, largeIcon,
                            finalName, resultIntent, stopIntent, -1, muteIntent);

                } else if (chatType == 1) {
                    // Must be assigned on this path: the variable comes from the ad hoc group case
                    // and holds no definite value here.
                    groupName = "";
                    if ((RzCacheService.chatListAdapter != null)) {
                        List<StringPair> members = RzCacheService.chatListAdapter.getGroupMembers(groupId);
                        if (members != null) {
                            // Member values are joined with a comma and space only between
                            // entries. For example, ana, bo and cy give ana, bo, cy; one member
                            // gives just its value; a null list or no adapter leaves the title
                            // empty.
                            for (int iter = 0; iter < members.size(); iter++) {
                                StringPair p2 = members.get(iter);
                                groupName = groupName + p2.getValue();
                                if (iter < members.size() - 1) {
                                    groupName = groupName + ", ";
                                }
                            }
                        }
                    }

                    // Type 1 opens ChattingUI in mode 1 keyed by group id, with the joined member
                    // names as the group name.
                    Intent resultIntent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultIntent.putExtra("CHATMODE", 1);
                    resultIntent.putExtra("GROUPNAME", groupName);
                    resultIntent.putExtra("GROUPID", groupId);

                    Intent stopIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    stopIntent.setAction("com.tallavik.comms.voice.STOP");
                    stopIntent.putExtra("CHATTYPE", 1);
                    stopIntent.putExtra("GROUPID", groupId);

                    Intent muteIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                    muteIntent.putExtra("CHATTYPE", 1);
                    muteIntent.putExtra("GROUPNAME", groupName);
                    muteIntent.putExtra("GROUPID", groupId);

                    // Type 1 always uses the fixed group drawable; no avatar lookup is made.
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            RzCacheService.appContext.getResources(), R.drawable.ic_action_grp_avatar);
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, bitmap,
                            groupName, resultIntent, stopIntent, -1, muteIntent);

                } else if (chatType == 2) {
                    // group name, avatar and channel name
                    String[] splitted = new String[3];
                    // fillJoinInfo fills the array as [0] group name, [1] avatar and [2] channel
                    // name.
                    RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, splitted);

                    // The slots logged here follow the fillJoinInfo layout noted above, so the
                    // order is 0, then 2, then 1.
                    Log.e(RzCacheService.TAG, "GroupName = " + splitted[0]);
                    Log.e(RzCacheService.TAG, "GroupId = " + groupId);
                    Log.e(RzCacheService.TAG, "ChannelName = " + splitted[2]);
                    Log.e(RzCacheService.TAG, "ChannelId = " + channelId);
                    Log.e(RzCacheService.TAG, "Avatar = " + splitted[1]);

                    // Mode 2 passes group name, channel name and avatar alongside both ids, so
                    // ChattingUI can open the channel without a further lookup.
                    Intent resultIntent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    resultIntent.putExtra("CHATMODE", 2);
                    resultIntent.putExtra("GROUPNAME", splitted[0]);
                    resultIntent.putExtra("GROUPID", groupId);
                    resultIntent.putExtra("CHANNELNAME", splitted[2]);
                    resultIntent.putExtra("CHANNELID", channelId);
                    resultIntent.putExtra("GROUPAVATAR", splitted[1]);

                    Intent stopIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    stopIntent.setAction("com.tallavik.comms.voice.STOP");
                    stopIntent.putExtra("CHATTYPE", 2);
                    stopIntent.putExtra("GROUPID", groupId);
                    stopIntent.putExtra("CHANNELID", channelId);

                    Intent muteIntent = new Intent(RzCacheService.appContext, RzCacheService.class);
                    muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                    muteIntent.putExtra("CHATTYPE", 2);
                    muteIntent.putExtra("GROUPNAME", splitted[0]);
                    muteIntent.putExtra("GROUPID", groupId);
                    muteIntent.putExtra("CHANNELNAME", splitted[2]);
                    muteIntent.putExtra("CHANNELID", channelId);
                    muteIntent.putExtra("GROUPAVATAR", splitted[1]);

                    // The group avatar from slot 1 is tried first; a null bitmap falls back to the
                    // group drawable.
                    Bitmap largeIcon = RzCacheService.loadBitmap(splitted[1]);
                    if (largeIcon == null) {
                        largeIcon = BitmapFactory.decodeResource(RzCacheService.appContext.getResources(), R.drawable.ic_action_grp_avatar);
                    }
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, largeIcon,
                            splitted[0], resultIntent, stopIntent, -1, muteIntent);
                }

                break;

            case MicroType.APIVOICEFLOWADHOCGROUPCREATED: // voice flow ad hoc group created
                // Like flow creation, this marks voice as started, but shows no notification. Only
                // the member list adapter is told, and it receives no channel id.
                RzFlowContainer.OnVoiceStarted();

                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APIVOICEFLOWADHOCGROUPCREATED type " + chatType);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWADHOCGROUPCREATED userId " + userId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWADHOCGROUPCREATED groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWADHOCGROUPCREATED channelId " + channelId);

                if (RzCacheService.memberListAdapter != null) {
                    RzCacheService.memberListAdapter.onAdhocGroupCreated(chatType, userId, groupId);
                }
                break;

            case MicroType.APIVOICEFLOWVOICESTARTED: // voice started: show the ongoing voice notification
                // Same layout as flow creation, with three differences: the chat list adapter is
                // not notified, the type 0 intents also carry GROUPID, and the notifier gets 0
                // instead of -1.
                RzFlowContainer.OnVoiceStarted();

                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTARTED type " + chatType);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTARTED userId " + userId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTARTED groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTARTED channelId " + channelId);

                if (chatType == 0) {

                    String[] userNames = new String[1];
                    String[] nickNames = new String[1];
                    String[] displayNames = new String[1];
                    String[] avatars = new String[1];
                    int[] localUser = new int[1];
                    RzCacheService.friendListAdapter.getFriendInfo(userId, userNames, nickNames, displayNames, avatars, localUser);

                    String finalName = "";
                    if (!TextUtils.isEmpty(displayNames[0])) {
                        finalName = displayNames[0];
                    } else if (!TextUtils.isEmpty(nickNames[0])) {
                        finalName = nickNames[0];
                    }

                    String avatar = "";
                    if (!TextUtils.isEmpty(avatars[0])) {
                        avatar = avatars[0];
                    }

                    Intent intent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("CHATMODE", 0);
                    intent.putExtra("USERID", userId);
                    // Unlike the flow-created path, the direct-chat intents here also carry the
                    // group id, which may be null when the sender leaves GROUPID out.
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("NICKNAME", finalName);
                    intent.putExtra("AVATAR", avatar);

                    Intent intentStop = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentStop.setAction("com.tallavik.comms.voice.STOP");
                    intentStop.putExtra("CHATTYPE", 0);
                    intentStop.putExtra("USERID", userId);
                    intentStop.putExtra("GROUPID", groupId);

                    Intent intentMute = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentMute.setAction("com.tallavik.comms.voice.MUTE");
                    intentMute.putExtra("CHATTYPE", 0);
                    intentMute.putExtra("USERID", userId);
                    intentMute.putExtra("GROUPID", groupId);
                    intentMute.putExtra("NICKNAME", finalName);
                    intentMute.putExtra("AVATAR", avatar);

                    Bitmap largeIcon = RzCacheService.loadBitmap(avatar);
                    if (largeIcon == null) {
                        largeIcon = BitmapFactory.decodeResource(RzCacheService.appContext.getResources(), R.drawable.ic_action_defsingle);
                    }
                    // The 0 here is the only argument that differs from the flow-created call for
                    // type 0.
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, largeIcon,
                            finalName, intent, intentStop, 0, intentMute);

                } else if (chatType == 1) {
                    // Reassigned to empty so the join below starts fresh; the same member-name
                    // rule applies as in the flow-created case.
                    groupName = "";
                    if ((RzCacheService.chatListAdapter != null)) {
                        List<StringPair> members = RzCacheService.chatListAdapter.getGroupMembers(groupId);
                        if (members != null) {
                            for (int iter = 0; iter < members.size(); iter++) {
                                StringPair p2 = members.get(iter);
                                groupName = groupName + p2.getValue();
                                if (iter < members.size() - 1) {
                                    groupName = groupName + ", ";
                                }
                            }
                        }
                    }

                    Intent intent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("CHATMODE", 1);
                    intent.putExtra("GROUPNAME", groupName);
                    intent.putExtra("GROUPID", groupId);

                    Intent intentStop = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentStop.setAction("com.tallavik.comms.voice.STOP");
                    intentStop.putExtra("CHATTYPE", 1);
                    intentStop.putExtra("GROUPID", groupId);

                    Intent intentMute = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentMute.setAction("com.tallavik.comms.voice.MUTE");
                    intentMute.putExtra("CHATTYPE", 1);
                    intentMute.putExtra("GROUPNAME", groupName);
                    intentMute.putExtra("GROUPID", groupId);

                    // Group voice again uses the fixed drawable, with the joined member names as
                    // the title.
                    Bitmap bitmap = BitmapFactory.decodeResource(RzCacheService.appContext.getResources(), R.drawable.ic_action_grp_avatar);
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, bitmap,
                            groupName, intent, intentStop, 0, intentMute);

                } else if (chatType == 2) {
                    // group name, avatar and channel name
                    String[] splitted = new String[3];
                    // fillJoinInfo fills the array as [0] group name, [1] avatar and [2] channel
                    // name.
                    RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, splitted);

                    Log.e(RzCacheService.TAG, "GroupName = " + splitted[0]);
                    Log.e(RzCacheService.TAG, "GroupId = " + groupId);
                    Log.e(RzCacheService.TAG, "ChannelName = " + splitted[2]);
                    Log.e(RzCacheService.TAG, "ChannelId = " + channelId);
                    Log.e(RzCacheService.TAG, "Avatar = " + splitted[1]);

                    Intent intent = new Intent(RzCacheService.appContext, ChattingUI.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("CHATMODE", 2);
                    intent.putExtra("GROUPNAME", splitted[0]);
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("CHANNELNAME", splitted[2]);
                    intent.putExtra("CHANNELID", channelId);
                    intent.putExtra("GROUPAVATAR", splitted[1]);

                    Intent intentStop = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentStop.setAction("com.tallavik.comms.voice.STOP");
                    intentStop.putExtra("CHATTYPE", 2);
                    intentStop.putExtra("GROUPID", groupId);
                    intentStop.putExtra("CHANNELID", channelId);

                    Intent intentMute = new Intent(RzCacheService.appContext, RzCacheService.class);
                    intentMute.setAction("com.tallavik.comms.voice.MUTE");
                    intentMute.putExtra("CHATTYPE", 2);
                    intentMute.putExtra("GROUPNAME", splitted[0]);
                    intentMute.putExtra("GROUPID", groupId);
                    intentMute.putExtra("CHANNELNAME", splitted[2]);
                    intentMute.putExtra("CHANNELID", channelId);
                    intentMute.putExtra("GROUPAVATAR", splitted[1]);

                    // Channel voice tries the group avatar first and falls back to the group
                    // drawable.
                    Bitmap largeIcon = RzCacheService.loadBitmap(splitted[1]);
                    if (largeIcon == null) {
                        largeIcon = BitmapFactory.decodeResource(RzCacheService.appContext.getResources(), R.drawable.ic_action_grp_avatar);
                    }
                    VoiceChatNotifier.showNotification(RzCacheService.appContext, largeIcon,
                            splitted[0], intent, intentStop, 0, intentMute);
                }

                break;

            case MicroType.APIVOICEFLOWVOICESTOPPED: // voice stopped
                data = msg.getData();
                chatType = data.getInt("CHATTYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTOPPED type " + chatType);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTOPPED userId " + userId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTOPPED groupId " + groupId);
                Log.e(RzCacheService.TAG, "APIVOICEFLOWVOICESTOPPED channelId " + channelId);

                // The notifier gets the same chat type and ids that built the notification, so it
                // can compare them before cancelling.
                VoiceChatNotifier.cancelIfMatch(chatType, userId, groupId, channelId, RzCacheService.appContext);

                if (RzCacheService.memberListAdapter != null) {
                    // The member list adapter receives only the type and user id, not the group or
                    // channel.
                    RzCacheService.memberListAdapter.onVoiceStopped(chatType, userId);
                }

                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.onVoiceFlowStopped(chatType, userId, groupId, channelId);
                }

                break;

            case MicroType.APIVOICEFLOWEMPTY: // no voice flow left
                // This is the only place that calls OnVoiceStopped. A single stopped flow does not
                // call it; only the message saying no flow is left does, which pairs with the
                // OnVoiceStarted calls in the three voice-start cases.
                RzFlowContainer.OnVoiceStopped();
                Log.e(RzCacheService.TAG, "APIVOICEFLOWEMPTY");
                break;

            case MicroType.APIMUTEVOICE: // mute mic
            case MicroType.APIUNMUTEVOICE: // unmute mic
            case MicroType.APIDEAFENVOICE: // deafen
            case MicroType.APIUNDEAFENVOICE: // undeafen
            case MicroType.APIMUTECHANNEL: // mute channel
            case MicroType.APIUNMUTECGANNEL: // unmute channel
                // All six codes share one MuteVoice payload made of group id and channel id; only
                // the SDK method chosen below differs.
                RzCommsAPI$MuteVoice muteVoice = new RzCommsAPI$MuteVoice();
                data = msg.getData();
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");

                Log.e(RzCacheService.TAG, "API " + msg.what + " groupId " + groupId);
                Log.e(RzCacheService.TAG, "API " + msg.what + " channelId " + channelId);

                muteVoice.setGroupId(groupId);
                muteVoice.setChannelId(channelId);

                int size26 = muteVoice.getSerializedSize();
                byte[] buf26 = new byte[size26];
                CodedOutputStreamMicro os26 = CodedOutputStreamMicro.newInstance(buf26, 0, buf26.length);
                try {
                    muteVoice.writeTo(os26);
                    // The six case labels above are the only way in, and each has a branch here,
                    // so exactly one SDK call runs per message.
                    if (msg.what == MicroType.APIMUTEVOICE) {
                        RzCacheService.rzCommsVoice.muteVoice(buf26, buf26.length);
                    } else if (msg.what == MicroType.APIUNMUTEVOICE) {
                        RzCacheService.rzCommsVoice.unmuteVoice(buf26, buf26.length);
                    } else if (msg.what == MicroType.APIDEAFENVOICE) {
                        RzCacheService.rzCommsVoice.deafenVoice(buf26, buf26.length);
                    } else if (msg.what == MicroType.APIUNDEAFENVOICE) {
                        RzCacheService.rzCommsVoice.undeafenVoice(buf26, buf26.length);
                    } else if (msg.what == MicroType.APIMUTECHANNEL) {
                        RzCacheService.rzCommsVoice.muteChannel(buf26, buf26.length);
                    } else if (msg.what == MicroType.APIUNMUTECGANNEL) {
                        RzCacheService.rzCommsVoice.unmuteChannel(buf26, buf26.length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case MicroType.APIFILTERFRIENDS: // filter friends
                data = msg.getData();
                token = data.getString("TOKEN");

                Log.e(RzCacheService.TAG, "APIFILTERFRIENDS Token=" + token);

                // Filtering only touches the adapter; the token is passed as read, and a missing
                // key gives null.
                if (RzCacheService.friendListAdapter != null) {
                    RzCacheService.friendListAdapter.performFriendFiltering(token);
                }
                break;

            case MicroType.APIFILTERGROUPS: // filter groups
                data = msg.getData();
                token = data.getString("TOKEN");

                Log.e(RzCacheService.TAG, "APIFILTERGROUPS Token=" + token);

                if (RzCacheService.groupListAdapter != null) {
                    RzCacheService.groupListAdapter.performGroupFiltering(token);
                }
                break;

            case MicroType.APIFILTERMEMBERS: // filter members
                data = msg.getData();
                token = data.getString("TOKEN");

                Log.e(RzCacheService.TAG, "APIFILTERMEMBERS Token=" + token);

                if (RzCacheService.memberListAdapter != null) {
                    // Member filtering follows the same rule: it is skipped when the adapter has
                    // not been created.
                    RzCacheService.memberListAdapter.filterMembers(token);
                }
                break;

            case MicroType.APIBUILDMEMBERSADAPTER: // build members adapter
                data = msg.getData();
                // The key is spelled CHATYPE with one T, unlike CHATTYPE in the other cases; a
                // sender using the other spelling gets type 0. userId is logged but not passed to
                // the adapter.
                int type = data.getInt("CHATYPE");
                userId = data.getString("USERID");
                groupId = data.getString("GROUPID");
                channelId = data.getString("CHANNELID");
                Log.e(RzCacheService.TAG, "APIBUILDMEMBERSADAPTER chatType =" + type);
                Log.e(RzCacheService.TAG, "APIBUILDMEMBERSADAPTER userId =" + userId);
                Log.e(RzCacheService.TAG, "APIBUILDMEMBERSADAPTER groupId =" + groupId);
                Log.e(RzCacheService.TAG, "APIBUILDMEMBERSADAPTER channelId =" + channelId);
                if (RzCacheService.memberListAdapter != null) {
                    RzCacheService.memberListAdapter.buildDataSet(type, groupId, channelId);
                }
                break;

            // A raw literal instead of a MicroType constant. A constant with the same value added
            // to this switch would be a duplicate case label and fail to compile.
            case 3002: // update archive state
                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.updateArchiveState();
                }
                break;

            case MicroType.APIREFRESHFRIENDSPRESENCE: // refresh friends presence
                Log.e(RzCacheService.TAG, "APIREFRESHFRIENDSPRESENCE");

                if (RzCacheService.friendListAdapter != null) {
                    // Refreshing presence is local to the adapter; no SDK call is made here.
                    RzCacheService.friendListAdapter.refreshUserPresence();
                }
                break;

            case MicroType.APIREFRESHMEMBERSPRESENCE: // refresh members presence
                Log.e(RzCacheService.TAG, "APIREFRESHMEMBERSPRESENCE");

                if (RzCacheService.memberListAdapter != null) {
                    RzCacheService.memberListAdapter.refreshUserPresence();
                }
                break;

            case MicroType.APIARCHIVE_GETPERMANENTGROUP_MODIFIED: // archive: permanent group modified
                Log.e(RzCacheService.TAG, "APIARCHIVE_GETPERMANENTGROUP_MODIFIED");
                // The archive work runs in RzWorkerService, started with the app context, so this
                // handler only queues it and returns.
                RzWorkerService.startPermanentGroupModified(RzCacheService.appContext);
                break;

            case MicroType.APIARCHIVE_GETCOLLECTIONS: // archive: get collections
                Log.e(RzCacheService.TAG, "APIARCHIVE_GETCOLLECTIONS");
                // Same as above: collections are fetched by the worker service, not on this
                // thread.
                RzWorkerService.startGetCollections(RzCacheService.appContext);
                break;

            // Codes without a case, including SDK callbacks not routed here, are dropped after the
            // entry logs.
            default:
                break;
        }
    }
}
