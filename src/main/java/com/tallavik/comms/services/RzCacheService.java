/*
 * Runs as a sticky Android service whose static fields hold the app's shared caches: chat, friend,
 * group, member, notification and unsent-message stores, a bitmap cache and the settings store.
 * onCreate starts two worker threads. Static send methods pack their arguments into a Message,
 * either as a string-keyed Bundle or as a request object, and post it to apiHandler on the API
 * thread. sendApiMessage drops a message unless apiRunning is set, while dispatchApiMessage needs
 * only the handler and can delay a message or replace earlier ones. onStartCommand forwards push
 * intents to callbackHandler and handles the STOP, MUTE and UNMUTE actions of the voice
 * notification. onDestroy quits both threads, writes the caches to files and ends the process.
 */
package com.tallavik.comms.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.comms.R;
import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.controls.EmojiHelper;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.EventRecordList;
import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.ItemList2;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.proto.PageInfo;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.ui.chatting.ChatMessageAdapter;
import com.tallavik.comms.ui.chatting.ChattingUI;
import com.tallavik.comms.ui.chatting.EmojiPagerAdapter;
import com.tallavik.comms.ui.login.LoginActivity;
import com.tallavik.comms.ui.mainUI.ChatListAdapter;
import com.tallavik.comms.ui.mainUI.FindFriendsAdapter;
import com.tallavik.comms.ui.mainUI.FindGroupsAdapter;
import com.tallavik.comms.ui.mainUI.FriendListAdapter;
import com.tallavik.comms.ui.mainUI.GroupListAdapter;
import com.tallavik.comms.ui.mainUI.ListAdapter;
import com.tallavik.comms.ui.mainUI.MemberListAdapter;
import com.tallavik.comms.ui.mainUI.NotificationAdapter;
import com.tallavik.comms.ui.mainUI.SettingsStore;
import com.tallavik.comms.ui.mainUI.UnsentMessageStore;
import com.tallavik.comms.ui.mainUI.UserPresenceCache;
import com.tallavik.comms.ui.notification.VoiceChatNotifier;
import com.tallavik.rzcomms.IRzCommsBase;
import com.tallavik.rzcomms.IRzCommsIM;
import com.tallavik.rzcomms.IRzCommsVoice;
import com.tallavik.rzcomms.RzCommsAPI$AcceptChannel;
import com.tallavik.rzcomms.RzCommsAPI$CancelVoice;
import com.tallavik.rzcomms.RzCommsAPI$CreateChannel;
import com.tallavik.rzcomms.RzCommsAPI$CreateGroup;
import com.tallavik.rzcomms.RzCommsAPI$DeleteChannel;
import com.tallavik.rzcomms.RzCommsAPI$InviteChannel;
import com.tallavik.rzcomms.RzCommsAPI$InviteVoice;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;
import com.tallavik.rzcomms.RzCommsAPI$LeaveChannel;
import com.tallavik.rzcomms.RzCommsAPI$RejectChannel;
import com.tallavik.rzcomms.RzCommsAPI$UpdateChannel;
import com.tallavik.rzcomms.RzCommsAPI$UpdatePresence;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Every field and method is static except the four Service lifecycle callbacks. The caches
 * therefore outlive any one service instance and can be reached without a reference to it.
 */
public class RzCacheService extends Service {
    public static final String TAG = RzCacheService.class.getSimpleName();
    /**
     * The app's cache directory. A host without /data/data points it elsewhere with the system
     * property com.tallavik.comms.cacheDir.
     */
    public static final String cacheDir = System.getProperty("com.tallavik.comms.cacheDir", "/data/data/com.tallavik.comms/cache");
    /**
     * Monitor guarding only categories, findFriendsAdapter and findGroupsAdapter. Every other
     * static field is read and written without holding it.
     */
    static Object lock = new Object();
    /**
     * Settings holder rooted at cacheDir. The GCM methods rebuild it when it is null before
     * reading settings.pageInfo, but shutdown and onStartCommand use it without that check.
     */
    public static SettingsStore cacheManager = new SettingsStore(cacheDir);
    /**
     * Defaults that onCreate replaces, either with the stored DEFAULT_PORTRAIT_HEIGHT and
     * DEFAULT_LANDSCAPE_HEIGHT preferences or with a value derived from screen density.
     */
    public static int portraitHeight = 675;
    public static int landscapeHeight = 540;
    /**
     * Ends with a slash, so fetchBitmap can append a bare file name to build the disk path.
     */
    public static String cachePath = cacheDir + "/";
    /**
     * The key is whatever string the caller gives. fetchBitmap uses a bare file name, loadBitmap a
     * full path and cacheBitmap a folder string, so an entry is found only by the same string it
     * was stored under.
     */
    private static BitmapCache bitmapCache = new BitmapCache();
    public static ChatListAdapter chatListAdapter = new ChatListAdapter(cacheDir);
    public static FriendListAdapter friendListAdapter = new FriendListAdapter(cacheDir);
    public static MemberListAdapter memberListAdapter = new MemberListAdapter(cacheDir);
    public static GroupListAdapter groupListAdapter = new GroupListAdapter(cacheDir);
    public static NotificationAdapter notificationAdapter = new NotificationAdapter(cacheDir);
    public static ChatMessageAdapter chatHistoryCache = new ChatMessageAdapter();
    public static ListAdapter listAdapter = new ListAdapter(cacheDir);
    public static UserPresenceCache chatSessionManager = new UserPresenceCache();
    public static UnsentMessageStore messageManager = new UnsentMessageStore();
    /**
     * Base URL handed to ArchiveClient.createInstance by the first non-null start command that
     * finds a saved account.
     */
    public static String chatHistoryUrl = "https://chat-archive.example/chathistory/";
    public static int pendingCount = 0;
    public static boolean loggingOut = false;
    public static int statusCode = -1;
    public static int activeState = -1;
    /**
     * Raw list that setCategories and getCategories swap in and out under lock. The lock covers
     * the field only, so callers share the very same list object.
     */
    private static ArrayList categories;

    /**
     * Runs the looper behind callbackHandler, which receives the push intents forwarded by
     * onStartCommand.
     */
    private static CacheServiceThread callbackThread;
    private static IncomingHandler callbackHandler;
    /**
     * Messenger over callbackHandler. onCreate creates it and onDestroy sets it to null.
     */
    static Messenger messenger;

    /**
     * Runs the looper behind apiHandler, the thread on which every static send method's message is
     * handled.
     */
    private static CacheServiceThread apiThread;
    /**
     * Target for Message.obtain in the send methods. While it is null, obtain returns a message
     * with no target, which sendApiMessage and dispatchApiMessage log and drop.
     */
    public static CacheMessageHandler apiHandler;
    /**
     * Connection and the three SDK interfaces; resetSdkConnection clears all four together.
     */
    static CacheServiceConnection sdkConnection;
    static IRzCommsBase rzCommsBase;
    static IRzCommsIM rzCommsIM;
    static IRzCommsVoice rzCommsVoice;
    /**
     * Gate for SDK work. When false, sendApiMessage and scheduleCacheSave drop their message and
     * onDestroy skips unbindService. resetSdkConnection sets it to false.
     */
    static boolean apiRunning = false;
    /**
     * Set by onStartCommand once it has created ArchiveClient, so that creation happens a single
     * time per start. onDestroy and resetSdkConnection clear it, which lets the next start command
     * create the client again.
     */
    public static boolean serviceStarted;

    private static ScreenReceiver screenReceiver;

    /**
     * Search request counter, incremented before use by sendSearchUser and sendSearch.
     */
    private static int requestId;
    public static Bitmap defaultBitmap;
    /**
     * The service itself, set in onStartCommand. It starts the login activity and builds the
     * notification intents there, and onDestroy clears it.
     */
    static Context appContext;

    /**
     * Current search listener, or null. It is only written under lock, in register and unRegister.
     */
    static FindFriendsAdapter findFriendsAdapter = null;
    static FindGroupsAdapter findGroupsAdapter = null;
    public static boolean pendingFlag = false;
    public static int activeMemberCount = 0;

    // Drops the SDK connection and its interfaces after the service disconnects
    static void resetSdkConnection() {
        sdkConnection = null;
        rzCommsBase = null;
        rzCommsIM = null;
        rzCommsVoice = null;
        // With apiRunning false, every later sendApiMessage drops its message until the flag is
        // set again. With serviceStarted false, the next start command that finds a saved account
        // recreates ArchiveClient.
        apiRunning = false;
        serviceStarted = false;
    }

    /**
     * The download is started first and runs on its own. This returns whatever copy is in memory
     * or at cachePath + fileName right now, which can be null until the avatar has been saved.
     */
    public static Bitmap fetchBitmap(Context context, String url, String fileName, Messenger replyTo) {
        RzWorkerService.startDownloadAvatar(context, url, cachePath, fileName, replyTo);
        Bitmap bitmap = null;
        // The memory lookup is keyed by the bare file name, while the disk fallback prepends
        // cachePath to the same name.
        if (bitmapCache != null) bitmap = bitmapCache.getFromMemory(fileName);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(cachePath + fileName);
            if (bitmap != null) {
                if (bitmapCache != null);
            }
        }
        return bitmap;
    }

    public static void sendVoiceFlowEmpty() {
        // Sent with dispatchApiMessage, so it needs only apiHandler and is still queued while
        // apiRunning is false, unlike the sendApiMessage calls.
        dispatchApiMessage(Message.obtain(apiHandler, MicroType.APIVOICEFLOWEMPTY), 0, false);
    }

    /**
     * Logs the unregistration result and records it in PageInfo, then saves the settings.
     */
    public static void onGcmUnregistrationResult(int result) {
        Log.e(TAG, "GCMUnRegistrationResult result " + result);
        // Rebuilding a missing cacheManager and PageInfo first means the result can be stored even
        // when no registration was ever saved.
        if (cacheManager == null) cacheManager = new SettingsStore(cacheDir);
        if (cacheManager.settings.pageInfo == null) {
            cacheManager.settings.setPageInfo(new PageInfo());
        }
        PageInfo pinfo = cacheManager.settings.pageInfo;
        // On 200 every field and its hasX flag is reset, leaving result 200 with appVersion 0 and
        // expirationTime 0. The next checkGcmRegistration sees expirationTime 0 as already passed,
        // so it registers again.
        if (result == 200) {
            pinfo.hasRegistrationId = false;
            pinfo.registrationId = "";
            pinfo.hasAppVersion = false;
            pinfo.appVersion = 0;
            pinfo.hasExpirationTime = false;
            pinfo.expirationTime = 0;
            pinfo.hasRegisteredWithComms = false;
            pinfo.registeredWithComms = false;
            pinfo.hasResult = false;
            pinfo.result = 0;
            pinfo.cachedSize = -1;
            pinfo.setResult(200);
        }
        else pinfo.setResult(result);
        cacheManager.dirty = true;
        cacheManager.saveSettings();
    }

    /**
     * Stores the new registration ID, app version, registeredWithComms flag and result in PageInfo
     * and saves the settings. The four logged values are stored as given.
     */
    public static void onGcmRegistrationResult(int result, String registrationId, int appVersion, boolean registeredWithComms) {
        Log.e(TAG, "GCMRegistrationResult result " + result);
        Log.e(TAG, "GCMRegistrationResult regId " + registrationId);
        Log.e(TAG, "GCMRegistrationResult registeredAppVer " + appVersion);
        Log.e(TAG, "GCMRegistrationResult reg2Comms " + registeredWithComms);
        if (cacheManager == null) cacheManager = new SettingsStore(cacheDir);
        if (cacheManager.settings.pageInfo == null) {
            cacheManager.settings.setPageInfo(new PageInfo());
        }
        // Seven days is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms. That fits in an int, so the int
        // product does not overflow before it is widened to long.
        long currentInterval = 1000 * 60 * 60 * 24 * 7;  //every 7 days;
        long nextTime = System.currentTimeMillis() + currentInterval;
        PageInfo pinfo = cacheManager.settings.pageInfo;
        pinfo.setRegistrationId(registrationId);
        pinfo.setAppVersion(appVersion);
        // The stored expirationTime is now plus seven days, which checkGcmRegistration
        // compares with the current clock.
        pinfo.setExpirationTime(nextTime);
        pinfo.setRegisteredWithComms(registeredWithComms);
        pinfo.setResult(result);
        cacheManager.dirty = true;
        cacheManager.saveSettings();
    }

    public static void sendVoiceFlowCreated(int mode, String targetId, String groupId, String channelId) {
        // Carries the chat mode and three IDs under CHATTYPE, USERID, GROUPID and CHANNELID, the
        // keys the other voice-flow messages use. It goes out through dispatchApiMessage with no
        // delay.
        Message message = Message.obtain(apiHandler, MicroType.APIVOICEFLOWCREATED);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", mode);
        data.putString("USERID", targetId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 0, false);
    }

    /**
     * Forwards the chat status change to memberListAdapter directly on the caller's thread,
     * without going through apiHandler.
     */
    public static void updateVoiceState(int chatMode, String targetId, String groupId, String channelId, int state) {
        if (memberListAdapter != null) {
            memberListAdapter.onChatStatusChanged(chatMode, targetId, groupId, channelId, state);
        }
    }

    public static void sendMarkMessageAsRead(int mode, String userId, String groupId, String channelId, String msgId) {
        // Goes through sendApiMessage, so the read mark is lost when the SDK is not bound at the
        // time of the call.
        Message message = Message.obtain(apiHandler, MicroType.APIMARKASREAD4CHATENGINE);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", mode);
        data.putString("USERID", userId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        data.putString("MSGID", msgId);
        sendApiMessage(message);
    }

    /**
     * Any pending 1158 is removed before the new one is posted, so only one save is ever
     * queued. Unlike dispatchApiMessage, this also requires apiRunning, so a save scheduled
     * while unbound is dropped.
     */
    public static void scheduleCacheSave(long delayMillis) {
        Message message = Message.obtain(apiHandler, MicroType.APISAVECACHES2FILE);
        if (apiHandler != null) {
            // The new message was obtained but not yet enqueued, so this removal clears only older
            // pending saves, never the one about to be posted.
            apiHandler.removeMessages(MicroType.APISAVECACHES2FILE);
        }
        Handler target = message.getTarget();
        if (target != null && apiRunning) target.sendMessageDelayed(message, delayMillis);
        else Log.e(TAG, "ProcessAPIMessage what=" + message.what + " APIThread not running or CommsService not bounded");
    }

    /**
     * Registration is redone whenever regId ends up null or empty. That happens with no saved
     * PageInfo, a stored result other than 200, an appVersion that differs from the installed
     * version code, an expirationTime already passed, or registeredWithComms set to false. It also
     * needs a saved account for the tokens; without one it only logs.
     */
    public static void checkGcmRegistration(Context context) {
        String regId = null;
        if (cacheManager == null) cacheManager = new SettingsStore(cacheDir);
        // No stored PageInfo leaves regId null, which the empty check below treats as needing
        // registration.
        if (cacheManager.settings.pageInfo == null) regId = null;
        else {
            PageInfo pinfo = cacheManager.settings.pageInfo;
            if (pinfo.result != 200) {
                Log.e(TAG, "getRegistrationId() failed previously, redo registration");
                regId = "";
            } else {
                regId = pinfo.registrationId;
                int registeredVersion = pinfo.appVersion;
                long expirationTime = pinfo.expirationTime;
                // Example: a stored appVersion of 3 against an installed versionCode of 4, or an
                // expirationTime one second in the past, each clear regId.
                if (registeredVersion != getVersionCode(context) || System.currentTimeMillis() > expirationTime) {
                    Log.e(TAG, "getRegistrationId() App version changed or registration expired.");
                    regId = "";
                } else if (!pinfo.registeredWithComms) {
                    Log.e(TAG, "getRegistrationId() reg2comms different, redo registration");
                    regId = "";
                } else Log.e(TAG, "getRegistrationId() reg=" + regId);
            }
        }
        if (TextUtils.isEmpty(regId)) {
            if (cacheManager == null) Log.e(TAG, "GCMRegistration failed because mSettingInfo == null");
            else {
                CacheAccount account = cacheManager.settings.account;
                if (account == null) Log.e(TAG, "GCMRegistration failed because loginInfo == null");
                else {
                    RzWorkerService.startGcmRegistration(context, account.accessToken, account.refreshToken, getVersionCode(context));
                    // Mobile notifications are turned on only when the IM interface is bound.
                    // Otherwise only the worker registration is started.
                    if (rzCommsIM != null) {
                        rzCommsIM.setMobileNotification(true);
                        return;
                    }
                }
            }
        }
    }

    public static void onArchiveMessages(Context context, ItemList2 chatHistory) {
        // Hands retrieved archive messages to chatListAdapter; the call does nothing when the
        // adapter is null.
        if (chatListAdapter != null) chatListAdapter.onArchiveRetrieveMessages(context, chatHistory);
    }

    public static void onArchiveCollectionsResult(Context context, EventRecordList archiveResult) {
        // The collection list is merged into chatListAdapter together with the current
        // ArchiveClient state before deciding whether more messages must be fetched.
        if (chatListAdapter != null) chatListAdapter.onArchiveCollections(archiveResult, ArchiveClient.getInstance().getState());
        // getRemaining reads the same state just given to the adapter. A positive count starts a
        // worker retrieval that receives that state serialized; zero ends the archive sync in
        // RzFlowContainer.
        if (ArchiveClient.getInstance().getState().getRemaining() > 0) {
            Log.e(TAG, "archiveGetCollectionsResult start to retrieve messages");
            RzWorkerService.startRetrieveMessages(context, ArchiveClient.getInstance().serializeState());
        } else {
            Log.e(TAG, "archiveGetCollectionsResult up to date already");
            RzFlowContainer.OnArchiveSynTaskDone();
        }
    }

    public static void setDefaultBitmap(Bitmap bitmap) {
        defaultBitmap = bitmap;
    }

    private static void sendApiMessage(Message msg) {
        // Requires both a handler target and apiRunning. The message is posted at once, or it is
        // logged and dropped with no retry.
        Handler target = msg.getTarget();
        if (target == null || !apiRunning) {
            Log.e(TAG, "ProcessAPIMessage what=" + msg.what + " APIThread not running or CommsService not bounded");
        } else msg.sendToTarget();
    }

    private static void dispatchApiMessage(Message msg, long millis, boolean removeOld) {

        // Requires only a handler target, so it still posts while the SDK is unbound. With
        // removeOld, every pending message with the same what is removed first. Example: calls at
        // 0 ms and 100 ms with a 300 ms delay deliver one message at about 400 ms.
        Handler h = msg.getTarget();
        if (h != null) {
            if (removeOld) {
                h.removeMessages(msg.what);
                h.sendMessageDelayed(msg, millis);
            }
            else h.sendMessageDelayed(msg, millis);
        } else {
            Log.e(TAG, "ProcessAPIMessage what=" + msg.what + " APIThread not running");
        }
    }

    public static void onPresenceChanged(GroupRecord permanentGroup) {
        // Passes a changed permanent group and the current archive state to chatListAdapter.
        if (chatListAdapter != null) {
            chatListAdapter.onPermanentGroupArchiveModified(permanentGroup, ArchiveClient.getInstance().getState());
        }
    }

    public static void registerFindFriendsAdapter(final FindFriendsAdapter listener) {
        // Replaces any earlier listener, so only one find-friends adapter is held at a time. A
        // null listener throws NullPointerException at the hashCode log call.
        synchronized (lock) {
            findFriendsAdapter = listener;
            Log.e(TAG, "registerFindFriendsAdapter " + listener.hashCode());
        }
    }

    public static void registerFindGroupsAdapter(final FindGroupsAdapter listener) {
        // Same rule as registerFindFriendsAdapter, for the group search listener.
        synchronized (lock) {
            findGroupsAdapter = listener;
            Log.e(TAG, "registerFindGroupsAdapter " + listener.hashCode());
        }
    }

    public static void sendAcceptChannel(RzCommsAPI$AcceptChannel request) {
        // The typed request object travels in msg.obj rather than in the Bundle. Each RzCommsAPI
        // request method below follows this pattern with its own what code and drops the request
        // when the SDK is unbound.
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIACCEPTCHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendCancelVoice(RzCommsAPI$CancelVoice request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APICANCELVOICE);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendCreateChannel(RzCommsAPI$CreateChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APICREATECHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendCreateGroup(RzCommsAPI$CreateGroup request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APICREATEGROUP);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendDeleteChannel(RzCommsAPI$DeleteChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIDELETECHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendInviteChannel(RzCommsAPI$InviteChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIINVITECHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendInviteVoice(RzCommsAPI$InviteVoice request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIINVITEVOICE);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendJoinChannel(RzCommsAPI$JoinChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIJOINCHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendLeaveChannel(RzCommsAPI$LeaveChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APILEAVECHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendRejectChannel(RzCommsAPI$RejectChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIREJECTCHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendUpdateChannel(RzCommsAPI$UpdateChannel request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIUPDATECHANNEL);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendUpdatePresence(RzCommsAPI$UpdatePresence request) {
        Message apiMsg = Message.obtain(apiHandler, MicroType.APIUPDATEPRESENCE);
        apiMsg.obj = request;
        sendApiMessage(apiMsg);
    }

    public static void sendSearchUser(String token) {
        Message message = Message.obtain(apiHandler, MicroType.APISEARCHUSER);
        Bundle msgData = message.getData();
        // Pre-increment makes the first search ID 1 and the next 2.
        msgData.putInt("ID", ++requestId);
        msgData.putString("TOKEN", token);
        sendApiMessage(message);
    }

    public static void cacheBitmap(String folder, Bitmap bitmap) {
        // The folder string is the cache key, so loadBitmap returns this bitmap only when it is
        // given the identical string.
        if (bitmapCache != null) bitmapCache.put(folder, bitmap);
    }

    public static void sendStartVoiceConference(String groupId, String channelId) {
        // Group and channel IDs only; no chat mode is sent for starting a conference.
        Message message = Message.obtain(apiHandler, MicroType.APISTARTVOICECONFERENCE);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        sendApiMessage(message);
    }

    public static void sendReplyVoice(String groupId, String targetId, int reason) {
        // The reason code goes under REASON alongside the group and target user.
        Message message = Message.obtain(apiHandler, MicroType.APIREPLYVOICE);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("USERID", targetId);
        data.putInt("REASON", reason);
        sendApiMessage(message);
    }

    public static void sendRemoveChannelMember(String groupId, String channelId, String targetId) {
        // Removes a member from one channel; sendRemoveGroupMember is the group-wide form with no
        // channel ID.
        Message message = Message.obtain(apiHandler, MicroType.APIKICKMEMBERFROMCHANNEL);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        data.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendChatMessage(String recipientId, String text, String threadId, String msgId) {
        // Packs the recipient, text, thread and a caller-chosen message ID. The message is dropped
        // when the SDK is not bound.
        Message message = Message.obtain(apiHandler, MicroType.APISENDMESSAGE);
        Bundle data = message.getData();
        data.putString("USERID", recipientId);
        data.putString("MESSAGE", text);
        data.putString("THREADID", threadId);
        data.putString("MSGID", msgId);
        sendApiMessage(message);
    }

    public static void sendSearch(String body, boolean isFind_Friends, boolean isFind_Group, boolean isFind_Category) {
        // Every combination of the three flags uses the same what code; the booleans alone select
        // which kinds of results the search covers.
        Message message = Message.obtain(apiHandler, MicroType.APISEARCHGROUP);
        Bundle msgData = message.getData();
        // Shares the requestId counter with sendSearchUser.
        msgData.putInt("ID", ++requestId);
        msgData.putString("TOKEN", body);
        msgData.putBoolean("SEARCHFRIEND", isFind_Friends);
        msgData.putBoolean("SEARCHGROUP", isFind_Group);
        msgData.putBoolean("SEARCHCATEGORY", isFind_Category);
        sendApiMessage(message);
    }

    public static void setCategories(ArrayList collections) {
        // Stores the caller's list reference as is, without copying it.
        synchronized (lock) {
            categories = collections;
        }
    }

    /**
     * Saves a new refresh token only when success is true and the given access token equals the
     * saved one. RzFlowContainer is told the outcome in every case.
     */
    public static void onRefreshTokenResult(boolean success, String token, String refreshToken, int expiresIn) {
        Log.e(TAG, "refreshTokenResult result " + success);
        if (success) {
            CacheAccount account = cacheManager.settings.account;
            if (account == null) {
                account = new CacheAccount();
                cacheManager.settings.setAccount(account);
            }
            // Token must be non-null when success is true, or equals throws. A mismatch leaves the
            // stored account unchanged and unsaved.
            if (token.equals(account.accessToken)) {
                account.setRefreshToken(refreshToken);
                account.setExpiresAt(System.currentTimeMillis());
                cacheManager.dirty = true;
                cacheManager.saveSettings();
            }
        }
        RzFlowContainer.refreshTokenResult(success, expiresIn);
    }

    /**
     * Removes the pending save posted by scheduleCacheSave; it does nothing if apiHandler is
     * null.
     */
    public static void cancelCacheSave() {
        if (apiHandler != null) apiHandler.removeMessages(MicroType.APISAVECACHES2FILE);
    }

    public static void sendVoiceFlowAdhocGroupCreated(int mode, String targetId, String groupId, String channelId) {
        // Queued with dispatchApiMessage and no delay, like the other voice-flow notices.
        Message message = Message.obtain(apiHandler, MicroType.APIVOICEFLOWADHOCGROUPCREATED);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", mode);
        data.putString("USERID", targetId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 0, false);
    }

    public static void clearVoiceState(int chatMode, String targetId, String groupId, String channelId, int state) {
        // Forwards a local microphone change to memberListAdapter directly on the caller's thread.
        if (memberListAdapter != null) {
            memberListAdapter.onLocalMicChanged(chatMode, targetId, groupId, channelId, state);
        }
    }

    public static void unregisterGcm(Context context) {
        // The registration ID and tokens default to empty strings when they are not stored, and
        // the worker unregistration starts either way.
        String regId = "";
        String accessToken = "";
        String refreshToken = "";
        if (cacheManager != null && cacheManager.settings.pageInfo != null) {
            regId = cacheManager.settings.pageInfo.registrationId;
            Log.e(TAG, "GCMUnRegistration regId " + regId);
        }
        if (cacheManager != null && cacheManager.settings.account != null) {
            accessToken = cacheManager.settings.account.accessToken;
            refreshToken = cacheManager.settings.account.refreshToken;
        }
        RzWorkerService.startGcmUnregistration(context, regId, accessToken, refreshToken);
        // Mobile notifications are switched off only when the IM interface is bound.
        if (rzCommsIM != null) rzCommsIM.setMobileNotification(false);
    }

    public static void unRegisterFindFriendsAdapter(final FindFriendsAdapter listener) {
        // The field is cleared whether or not the listener matches; only the log line differs.
        synchronized (lock) {
            if (findFriendsAdapter == listener) {
                findFriendsAdapter = null;
                Log.e(TAG, "unRegisterFindFriendsAdapter " + listener.hashCode());
            }
            else {
                findFriendsAdapter = null;
                Log.e(TAG, "unRegisterFindFriendsAdapter mismatched adapter " + listener.hashCode());
            }
        }
    }

    public static void unRegisterFindGroupsAdapter(final FindGroupsAdapter listener) {
        // Same behavior as unRegisterFindFriendsAdapter: the group listener is cleared on both
        // paths.
        synchronized (lock) {
            if (findGroupsAdapter == listener) {
                findGroupsAdapter = null;
                Log.e(TAG, "unRegisterFindGroupsAdapter " + listener.hashCode());
            }
            else {
                findGroupsAdapter = null;
                Log.e(TAG, "unRegisterFindGroupsAdapter mismatched adapter " + listener.hashCode());
            }
        }
    }

    public static void sendDeleteFriend(String targetId) {
        // Friend actions carry only the target's user ID and need the SDK bound.
        Message message = Message.obtain(apiHandler, MicroType.APIDELETEFRIEND);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendStopVoiceConference(String groupId, String channelId) {
        Message message = Message.obtain(apiHandler, MicroType.APISTOPVOICECONFERENCE);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        sendApiMessage(message);
    }

    public static void sendGroupMessage(String groupId, String channelId, String text, String msgId) {
        // Group chat messages add GROUPID and CHANNELID to the text and caller-chosen message ID.
        Message message = Message.obtain(apiHandler, MicroType.APISENDGROUPMESSAGE);
        Bundle msgData = message.getData();
        msgData.putString("GROUPID", groupId);
        msgData.putString("CHANNELID", channelId);
        msgData.putString("MESSAGE", text);
        msgData.putString("MSGID", msgId);
        sendApiMessage(message);
    }

    /**
     * Writes each cache to its files in turn, skipping any that are null. The work runs on the
     * caller's thread; both shutdown and onDestroy call it.
     */
    public static void releaseResources() {
        if (chatListAdapter != null) {
            chatListAdapter.saveChats();
        }
        if (friendListAdapter != null) {
            friendListAdapter.saveToFile();
        }
        if (groupListAdapter != null) {
            groupListAdapter.saveToFiles();
        }
        if (notificationAdapter != null) {
            notificationAdapter.saveToFile();
        }
        if (memberListAdapter != null) {
            memberListAdapter.saveToFile();
        }
        // Recent emoji live in EmojiPagerAdapter's static adapter rather than in this class, but
        // they are saved alongside the rest.
        if (EmojiPagerAdapter.recentAdapter != null) {
            EmojiPagerAdapter.recentAdapter.save();
        }
        if (messageManager != null) {
            messageManager.saveToFile();
        }
    }

    public static void sendVoiceStarted(int chatMode, String targetId, String groupId, String channelId) {
        // Voice start and stop notices use dispatchApiMessage, so they are queued while unbound.
        Message message = Message.obtain(apiHandler, MicroType.APIVOICEFLOWVOICESTARTED);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", chatMode);
        data.putString("USERID", targetId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 0, false);
    }

    /**
     * Starts only the permanent-group-modified job in RzWorkerService.
     */
    public static void startWorkerService(Context context) {
        RzWorkerService.startPermanentGroupModified(context);
    }

    public static void sendAcceptFriend(String targetId) {
        Message message = Message.obtain(apiHandler, MicroType.APIACCEPTFRIEND);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendAddFriend(String targetId, String nickName) {
        // The nickname goes with the friend request under NICKNAME.
        Message message = Message.obtain(apiHandler, MicroType.APIADDFRIEND);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        msgData.putString("NICKNAME", nickName);
        sendApiMessage(message);
    }

    /**
     * Checks apiHandler but not apiRunning, so the bind request is queued while the SDK is still
     * unbound.
     */
    public static void bindSdk() {
        if (apiHandler == null) Log.e(TAG, "bindSDK failed mCommsAPIHandler == null");
        else {
            Message msg = apiHandler.obtainMessage();
            msg.what = MicroType.APIBINDCOMMSSERVICE;
            msg.sendToTarget();
        }
    }

    public static void sendVoiceStopped(int chatMode, String targetId, String groupId, String channelId) {
        Message message = Message.obtain(apiHandler, MicroType.APIVOICEFLOWVOICESTOPPED);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", chatMode);
        data.putString("USERID", targetId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 0, false);
    }

    /**
     * Starts the get-collections job in RzWorkerService.
     */
    public static void stopWorkerService(Context context) {
        RzWorkerService.startGetCollections(context);
    }

    public static void sendRejectFriend(String targetId) {
        Message message = Message.obtain(apiHandler, MicroType.APIREJECTFRIEND);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendAddToList(String targetId, String listName) {
        // The target user and list name are sent together, under USERID and LISTNAME.
        Message message = Message.obtain(apiHandler, MicroType.APIADDFRIENDTOLIST);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        msgData.putString("LISTNAME", listName);
        sendApiMessage(message);
    }

    /**
     * Reads the installed versionCode that checkGcmRegistration compares with the stored
     * appVersion. A NameNotFoundException for the app's own package becomes a RuntimeException.
     */
    private static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Like bindSdk, it is guarded only by apiHandler being non-null.
     */
    public static void unbindSdk() {
        if (apiHandler == null) Log.e(TAG, "unbindSDK failed mCommsAPIHandler == null");
        else {
            Message msg = apiHandler.obtainMessage();
            msg.what = MicroType.APIUNBINDCOMMSSERVICE;
            msg.sendToTarget();
        }
    }

    public static void sendMarkChatReadLocally(int chatMode, String userId, String groupId, String channelId) {
        // Marks the chat read on the device side through dispatchApiMessage, so no bound SDK is
        // needed. sendMarkMessageAsRead is the SDK-side form.
        Message message = Message.obtain(apiHandler, MicroType.APILOCALREAD4CHATS);
        Bundle data = message.getData();
        data.putInt("CHATTYPE", chatMode);
        data.putString("USERID", userId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 0, false);
    }


    public static void sendBlockUser(String targetId) {
        Message message = Message.obtain(apiHandler, MicroType.APIBLOCKUSER);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendRemoveFromList(String targetId, String listname) {
        Message message = Message.obtain(apiHandler, MicroType.APIDELETEFRIENDFROMLIST);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        msgData.putString("LISTNAME", listname);
        sendApiMessage(message);
    }

    public static void sendConnect() {
        // Sign-in goes through sendApiMessage, so it is dropped unless the SDK is already bound.
        sendApiMessage(Message.obtain(apiHandler, MicroType.APISIGNIN));
    }

    public static void scheduleBuildMembersAdapter(int chatMode, String targetId, String groupId, String channelId) {
        // Each call removes any pending rebuild and posts a new one 300 ms out, so a burst of
        // calls gives a single rebuild with the last arguments. The mode is stored under the key
        // CHATYPE, which the handler must read.
        Message message = Message.obtain(apiHandler, MicroType.APIBUILDMEMBERSADAPTER);
        Bundle data = message.getData();
        data.putInt("CHATYPE", chatMode);
        data.putString("USERID", targetId);
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        dispatchApiMessage(message, 300, true);
    }

    public static void sendUnblockUser(String targetId) {
        Message message = Message.obtain(apiHandler, MicroType.APIUNBLOCKUSER);
        Bundle msgData = message.getData();
        msgData.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendJoinGroup(String groupId, String password) {
        // The group password travels as a plain String in the Bundle under PASSWORD.
        Message message = Message.obtain(apiHandler, MicroType.APIJOINGROUP);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("PASSWORD", password);
        sendApiMessage(message);
    }

    public static void sendXmppServiceRestored() {
        sendApiMessage(Message.obtain(apiHandler, MicroType.APIXMPPSERVICERESTORED));
    }

    public static void sendLeaveGroup(String groupId) {
        Message message = Message.obtain(apiHandler, MicroType.APILEAVEGROUP);
        Bundle msgData = message.getData();
        msgData.putString("GROUPID", groupId);
        sendApiMessage(message);
    }

    public static void sendRemoveGroupMember(String groupId, String targetId) {
        Message message = Message.obtain(apiHandler, MicroType.APIKICKMEMBERFROMGROUP);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("USERID", targetId);
        sendApiMessage(message);
    }

    public static void sendLogout() {
        loggingOut = false;

        // Sign-out is dropped like any sendApiMessage call when the SDK is not bound.
        sendApiMessage(Message.obtain(apiHandler, MicroType.APISIGNOUT));
    }

    public static void sendDeleteGroup(String groupId) {
        Message message = Message.obtain(apiHandler, MicroType.APIDELETEGROUP);
        Bundle msgData = message.getData();
        msgData.putString("GROUPID", groupId);
        sendApiMessage(message);
    }

    private static void sendMuteVoice(String groupId, String channelId) {
        // Used by the MUTE notification action in onStartCommand. Modes 0 and 1 pass an empty
        // channel ID.
        Message message = Message.obtain(apiHandler, MicroType.APIMUTEVOICE);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        sendApiMessage(message);
    }

    public static void stopService() {
        // Only queues APISTOPCACHESERVICE on the API thread, without checking apiRunning; nothing
        // is stopped here directly.
        if (apiHandler == null) {
            Log.e(TAG, "stopCacheService failed mCommsAPIHandler == null");
        }
        else {
            Message msg = apiHandler.obtainMessage();
            msg.what = MicroType.APISTOPCACHESERVICE;
            msg.sendToTarget();
        }
    }

    public static void sendCreateAdhocGroup(String groupName) {
        // An ad hoc group is created by name alone; APIVOICEFLOWADHOCGROUPCREATED reports its IDs
        // back.
        Message message = Message.obtain(apiHandler, MicroType.APICREATEADHOCGROUP);
        Bundle msgData = message.getData();
        msgData.putString("GROUPNAME", groupName);
        sendApiMessage(message);
    }

    private static void sendUnmuteVoice(String groupId, String channelId) {
        // Counterpart of sendMuteVoice, used by the UNMUTE notification action.
        Message message = Message.obtain(apiHandler, MicroType.APIUNMUTEVOICE);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        data.putString("CHANNELID", channelId);
        sendApiMessage(message);
    }

    /**
     * The user is marked logged out and the account logged out before the caches are written.
     */
    public static void shutdown() {
        // cacheManager is used without the null check the GCM methods make, so it must already
        // exist.
        cacheManager.setLoggedOut(true);
        AuthManager auth = AuthManager.getInstance();
        if (auth != null) auth.logOut();
        releaseResources();
    }

    public static void sendEnterGroup(String groupId) {
        Message message = Message.obtain(apiHandler, MicroType.APIENTERGROUP);
        Bundle data = message.getData();
        data.putString("GROUPID", groupId);
        sendApiMessage(message);
    }

    public static ArrayList getCategories() {
        // Returns the stored reference itself, which may be null before setCategories is first
        // called.
        synchronized (lock) {
            return categories;
        }
    }

    public static void sendFilterFriends(String token) {
        Message message = Message.obtain(apiHandler, MicroType.APIFILTERFRIENDS);
        Bundle data = message.getData();
        data.putString("TOKEN", token);
        // An empty token is sent at once and a non-empty one waits 300 ms; both replace any
        // pending filter. Calls with a, ab and abc within 300 ms deliver only the abc filter.
        if (TextUtils.isEmpty(token)) dispatchApiMessage(message, 0, true);
        else dispatchApiMessage(message, 300, true);
    }

    public static void sendGetUserProfile() {
        sendApiMessage(Message.obtain(apiHandler, MicroType.APIGETUSERPROFILE));
    }

    public static void sendFilterGroups(String token) {
        Message message = Message.obtain(apiHandler, MicroType.APIFILTERGROUPS);
        Bundle data = message.getData();
        data.putString("TOKEN", token);
        // Same timing and replacement rule as sendFilterFriends, for what 2002.
        if (TextUtils.isEmpty(token)) dispatchApiMessage(message, 0, true);
        else dispatchApiMessage(message, 300, true);
    }

    public static String md5Hash(String text) {
        // Returned only when MD5 is unavailable.
        String secret = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on that encoding.
            md.update(text.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 0xff turns a signed byte into 0–255, so -1 becomes 255 and is
                // written as ff.
                sb.append(Integer.toHexString((int) digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return secret;
    }

    public static void refreshFriendsPresence2() {
        // Deduplicates by keeping the pending message rather than replacing it. A refresh fires
        // 1000 ms after the first request in a burst, and later requests are ignored until that
        // one has been handled.
        if (apiHandler == null)
            Log.e(TAG, "refreshFriendsPresence() mCommsAPIHandler == null please check");
        else if (apiHandler.hasMessages(MicroType.APIREFRESHFRIENDSPRESENCE))
            Log.e(TAG, "refreshFriendsPresence() APIREFRESHFRIENDSPRESENCE already in Queue, ignore this");
        else {
            Log.e(TAG, "refreshFriendsPresence() APIREFRESHFRIENDSPRESENCE added to Queue");
            Message msg = Message.obtain(apiHandler, MicroType.APIREFRESHFRIENDSPRESENCE);
            dispatchApiMessage(msg, 1000, false);
        }
    }

    public static Bitmap loadBitmap(String str) {
        Bitmap bitmap = null;
        // A null path is logged and returns null before any lookup.
        if (str == null) Log.e(TAG, "localFile is null");
        else {
            Assert.assertNotNull(str);
            // The full path is the key. A bitmap decoded from disk is added to the cache, so the
            // next call with the same path skips decoding. A file that does not decode returns
            // null.
            if (bitmapCache != null) bitmap = bitmapCache.getFromMemory(str);
            if (bitmap == null) {
                Log.e(TAG, "getBitmap from file " + str);
                bitmap = BitmapFactory.decodeFile(str);
                if (bitmap != null) {
                    if (bitmapCache != null) bitmapCache.put(str, bitmap);
                }
            }
        }
        return bitmap;
    }

    public static void refreshMembersPresence2() {
        // Same keep-the-pending rule as refreshFriendsPresence2, with a 2000 ms delay.
        if (apiHandler == null) Log.e(TAG, "refreshMembersPresence() mCommsAPIHandler == null please check");
        else if (apiHandler.hasMessages(MicroType.APIREFRESHMEMBERSPRESENCE)) {
            Log.e(TAG, "refreshMembersPresence() APIREFRESHMEMBERSPRESENCE already in Queue, ignore this");
        } else {
            Log.e(TAG, "refreshMembersPresence() APIREFRESHMEMBERSPRESENCE added to Queue");
            Message msg = Message.obtain(apiHandler, MicroType.APIREFRESHMEMBERSPRESENCE);
            dispatchApiMessage(msg, 2000, false);
        }
    }

    public static void scheduleSync() {
        // Any pending message with this what is replaced, and the new one is posted with no delay.
        Message msg = Message.obtain(apiHandler, 3002);
        dispatchApiMessage(msg, 0, true);
    }

    public static void pauseComponents() {
        // Clears presence data in the session cache and in the friend and member adapters; no
        // message is posted.
        if (chatSessionManager != null) {
            chatSessionManager.clear();
        }
        if (friendListAdapter != null) {
            friendListAdapter.clearUserPresence2();
        }
        if (memberListAdapter != null) {
            memberListAdapter.clearUserPresence3();
        }
    }

    /**
     * chatListAdapter gets the list only after the friends and groups adapters have added to it, so
     * this order must be kept.
     */
    public static void collectPendingItems()  {
        ArrayList pendingItems = new ArrayList();
        // The friends and groups adapters add their entries to the same list before
        // chatListAdapter reads it.
        if (friendListAdapter != null) friendListAdapter.fillChatEntries(pendingItems);
        if (groupListAdapter != null) groupListAdapter.collectAllChannels(pendingItems);
        if (chatListAdapter != null) chatListAdapter.syncFriendGroups(pendingItems);
    }

    /**
     * With no memberListAdapter the count is set to 0.
     */
    static void onSdkUp() {
        Log.e(TAG, "SDKUpListener");
        // Reads the member adapter's count at the moment the SDK comes up; later changes do not
        // update it.
        activeMemberCount = memberListAdapter != null ? memberListAdapter.getCount() : 0;
    }

    @Override
    public void onCreate(){
        Log.d("Comms", "RzCacheService onCreate");
        // The callback thread is started before its looper is taken for IncomingHandler, and
        // messenger then wraps that handler.
        callbackThread = new CacheServiceThread(this, "CommsCallbackThread");
        callbackThread.start();
        callbackHandler = new IncomingHandler(this, callbackThread.getLooper());
        messenger = new Messenger(callbackHandler);
        // A second thread serves apiHandler, so SDK requests queue separately from incoming
        // callbacks.
        apiThread = new CacheServiceThread(this, "CommsAPIThread");
        apiThread.start();
        apiHandler = new CacheMessageHandler(this, apiThread.getLooper());
        // Screen on and off broadcasts go to ScreenReceiver, which onDestroy unregisters.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenReceiver(this);
        registerReceiver(screenReceiver, filter);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float pixel = metrics.density;
        SharedPreferences prefs = this.getSharedPreferences("settings", 0);
        // With no stored value at density 1.5, portrait is (int)(360 + 0.5) = 360 and landscape is
        // (int)(300 + 0.5) = 300. Adding 0.5 rounds to the nearest pixel.
        portraitHeight = prefs.getInt("DEFAULT_PORTRAIT_HEIGHT", (int)(pixel * 240 + 0.5f));
        landscapeHeight = prefs.getInt("DEFAULT_LANDSCAPE_HEIGHT", (int)(pixel * 200 + 0.5f));
        // When the recent emoji adapter already exists, its images are preloaded with this service
        // as context.
        if (EmojiPagerAdapter.recentAdapter != null) {
            EmojiPagerAdapter.recentAdapter.getCount();
            EmojiPagerAdapter.recentAdapter.preloadImages(this);
        }
        // Builds 120 entries from the first 40 of three emoji lists. subList(0, 40) throws
        // IndexOutOfBoundsException if any list is shorter.
        ArrayList expressionList = new ArrayList();
        expressionList.addAll(EmojiHelper.getMiscList().subList(0, 40));
        expressionList.addAll(EmojiHelper.getNatureList().subList(0, 40));
        expressionList.addAll(EmojiHelper.getAnimalsList().subList(0, 40));
        for (int i = 0; i < expressionList.size(); i++) {
            Integer unicode = (Integer) expressionList.get(i);
            Integer resourceId = EmojiHelper.lookupAlias(unicode);
            // Only emoji that have a resource ID and no cached bitmap are loaded, and only
            // BitmapDrawable results are stored.
            if (resourceId != null && EmojiHelper.getBitmap(resourceId) == null) {
                Drawable drawable = this.getResources().getDrawable(resourceId);
                if (drawable instanceof BitmapDrawable) EmojiHelper.putBitmap(resourceId, ((BitmapDrawable) drawable).getBitmap());
            }
        }
        return;
    }

    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        if (intent !=  null) {
            Log.e(TAG, "onStartCommand " + intent.toString() + " flags " + flags + " mbServiceStarted= " + serviceStarted);
            Log.d("Comms", "RzCacheService onStartCommand");
        } else {
            Log.e(TAG, "onStartCommand intent = null flags " + flags + " mbServiceStarted=" + serviceStarted);
            Log.d("Comms", "RzCacheService onStartCommand intent is null");
        }
        // RzFlowContainer hears about every start, including one with a null intent.
        RzFlowContainer.OnCacheServiceStarted(intent);
        appContext = this;
        // A null intent is how the system restarts a START_STICKY service after its process was
        // killed. This branch shows the login screen if logged out and cancels the voice
        // notification.
        if (intent == null) {
            if (cacheManager.isLoggedOut()) {
                Log.e(TAG, "isLogout is true");
                Intent loginScreen = new Intent(RzCacheService.this, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appContext.startActivity(loginScreen);
            } else {
                Log.e(TAG, "isLogout is false");
            }
            VoiceChatNotifier.cancelNotification(RzCacheService.this);
        } else {
            if (cacheManager.isLoggedOut()) {
                Log.e(TAG, "isLogout is true");
                Intent loginScreen = new Intent(RzCacheService.this, LoginActivity.class);
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                loginScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appContext.startActivity(loginScreen);
            } else {
                // Only the first command after onCreate or a reset that finds a saved account
                // creates ArchiveClient with the stored tokens.
                if ((!serviceStarted) && (cacheManager != null && cacheManager.settings.account != null)) {
                    callbackHandler.obtainMessage().what = 6666;
                    String AccessToken = cacheManager.settings.account.accessToken;
                    String RefreshToken = cacheManager.settings.account.refreshToken;
                    ArchiveClient.createInstance(chatHistoryUrl, AccessToken, RefreshToken);
                    serviceStarted = true;
                }
                // Push payloads carry an int type. Only 301, 303, 505 and 516 are forwarded to the
                // callback thread, with the whole intent as msg.obj; other types and missing
                // extras are ignored.
                if (intent.getAction() != null && intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        int type = bundle.getInt("type", -1);
                        if (type == 301) {
                            if (callbackHandler != null) {
                                Message msg = Message.obtain(callbackHandler, 301);
                                msg.obj = intent;
                                msg.sendToTarget();
                            } else {
                                Log.e(TAG, "GCM 301 RzCacheService is NOT started yet");
                            }
                        } else if (type == 303) {
                            if (callbackHandler != null) {
                                Message msg = Message.obtain(callbackHandler, 303);
                                msg.obj = intent;
                                msg.sendToTarget();
                            } else {
                                Log.e(TAG, "GCM 303 RzCacheService is NOT started yet");
                            }
                        } else if (type == 505) {
                            if (callbackHandler != null) {
                                Message msg = Message.obtain(callbackHandler, 505);
                                msg.obj = intent;
                                msg.sendToTarget();
                            } else {
                                Log.e(TAG, "GCM 505 RzCacheService is NOT started yet");
                            }
                        } else if (type == 516) {
                            if (callbackHandler != null) {
                                Message msg = Message.obtain(callbackHandler, 516);
                                msg.obj = intent;
                                msg.sendToTarget();
                            } else {
                                Log.e(TAG, "GCM 516 RzCacheService is NOT started yet");
                            }
                        }
                    }
                } else if (intent.getAction() != null && intent.getAction().equals("com.tallavik.comms.voice.STOP")) {
                    Log.e(TAG, "com.tallavik.comms.voice.STOP");
                    Bundle notification = intent.getExtras();
                    if (notification != null) {
                        int mode = notification.getInt("CHATTYPE");
                        // CHATTYPE decides which IDs are read: 0 reads USERID, 1 reads GROUPID,
                        // and 2 reads GROUPID and CHANNELID; other values do nothing. getInt
                        // returns 0 for a missing key, which selects the USERID case.
                        switch (mode){
                            case 0: {
                                String targetId = notification.getString("USERID");
                                RzFlowContainer.StopVoiceConference(mode, targetId, "", "");
                                break;
                            }
                            case 1: {
                                String groupId = notification.getString("GROUPID");
                                RzFlowContainer.StopVoiceConference(mode, "", groupId, "");
                                break;
                            }
                            case 2: {
                                String groupId = notification.getString("GROUPID");
                                String channelId = notification.getString("CHANNELID");
                                RzFlowContainer.StopVoiceConference(mode, "", groupId, channelId);
                                break;
                            }
                        }
                    }
                } else if (intent.getAction() != null && intent.getAction().equals("com.tallavik.comms.voice.MUTE")) {
                    Log.e(TAG, "com.tallavik.comms.voice.MUTE");
                    Bundle notification = intent.getExtras();
                    if (notification != null) {
                        int mode = notification.getInt("CHATTYPE");
                        // Each MUTE case mutes through the API thread and sets the local mic state
                        // to 1. It then reposts the notification with state 1 and an UNMUTE intent
                        // carrying the same extras, so the next tap reverses it.
                        if (mode == 2) {String groupId = notification.getString("GROUPID", "");
                            String groupName = notification.getString("GROUPNAME");
                            String channelId = notification.getString("CHANNELID", "");
                            String channelName = notification.getString("CHANNELNAME");
                            String gavatar = notification.getString("GROUPAVATAR");
                            sendMuteVoice(groupId, channelId);
                            RzFlowContainer.setLocalMicState(mode, "", groupId, channelId, 1);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 2);
                            contentIntent.putExtra("GROUPNAME", groupName);
                            contentIntent.putExtra("GROUPID", groupId);
                            contentIntent.putExtra("CHANNELNAME", channelName);
                            contentIntent.putExtra("CHANNELID", channelId);
                            contentIntent.putExtra("GROUPAVATAR", gavatar);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 2);
                            stopIntent.putExtra("GROUPID", groupId);
                            stopIntent.putExtra("CHANNELID", channelId);
                            Intent unmuteIntent = new Intent(appContext, RzCacheService.class);
                            unmuteIntent.setAction("com.tallavik.comms.voice.UNMUTE");
                            unmuteIntent.putExtra("CHATTYPE", 2);
                            unmuteIntent.putExtra("GROUPNAME", groupName);
                            unmuteIntent.putExtra("GROUPID", groupId);
                            unmuteIntent.putExtra("CHANNELNAME", channelName);
                            unmuteIntent.putExtra("CHANNELID", channelId);
                            unmuteIntent.putExtra("GROUPAVATAR", gavatar);
                            // The group avatar path is tried through loadBitmap first, with the
                            // bundled group icon as the fallback.
                            Bitmap avatar = loadBitmap(gavatar);
                            if (avatar == null) {
                                avatar = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_grp_avatar);
                            }
                            VoiceChatNotifier.showNotification(appContext, avatar, groupName, contentIntent, stopIntent, 1, unmuteIntent);
                        } else if (mode == 1) {
                            String groupId = notification.getString("GROUPID", "");
                            String groupName = notification.getString("GROUPNAME");
                            sendMuteVoice(groupId, "");
                            RzFlowContainer.setLocalMicState(mode, "", groupId, "", 1);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 1);
                            contentIntent.putExtra("GROUPNAME", groupName);
                            contentIntent.putExtra("GROUPID", groupId);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 1);
                            stopIntent.putExtra("GROUPID", groupId);
                            Intent unmuteIntent = new Intent(appContext, RzCacheService.class);
                            unmuteIntent.setAction("com.tallavik.comms.voice.UNMUTE");
                            unmuteIntent.putExtra("CHATTYPE", 1);
                            unmuteIntent.putExtra("GROUPNAME", groupName);
                            unmuteIntent.putExtra("GROUPID", groupId);
                            // Mode 1 always uses the bundled group icon; no avatar is read from
                            // the extras.
                            Bitmap avatar = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_grp_avatar);
                            VoiceChatNotifier.showNotification(appContext, avatar, groupName, contentIntent, stopIntent, 1, unmuteIntent);
                        } else if (mode == 0) {
                            String targetId = notification.getString("USERID");
                            String groupId = notification.getString("GROUPID", "");
                            String nickname = notification.getString("NICKNAME");
                            String avatar = notification.getString("AVATAR");
                            // Mode 0 mutes with the GROUPID extra, which defaults to an empty
                            // string, and no channel.
                            sendMuteVoice(groupId, "");
                            RzFlowContainer.setLocalMicState(mode, targetId, groupId, "", 1);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 0);
                            contentIntent.putExtra("USERID", targetId);
                            contentIntent.putExtra("GROUPID", groupId);
                            contentIntent.putExtra("NICKNAME", nickname);
                            contentIntent.putExtra("AVATAR", avatar);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 0);
                            stopIntent.putExtra("USERID", targetId);
                            stopIntent.putExtra("GROUPID", groupId);
                            Intent unmuteIntent = new Intent(appContext, RzCacheService.class);
                            unmuteIntent.setAction("com.tallavik.comms.voice.UNMUTE");
                            unmuteIntent.putExtra("CHATTYPE", 0);
                            unmuteIntent.putExtra("USERID", targetId);
                            unmuteIntent.putExtra("GROUPID", groupId);
                            unmuteIntent.putExtra("NICKNAME", nickname);
                            unmuteIntent.putExtra("AVATAR", avatar);
                            // The user avatar path falls back to the bundled single-user icon.
                            Bitmap bitmap = loadBitmap(avatar);
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_defsingle);
                            }
                            VoiceChatNotifier.showNotification(appContext, bitmap, nickname, contentIntent, stopIntent, 1, unmuteIntent);
                        }
                    }
                } else if (intent.getAction() != null && intent.getAction().equals("com.tallavik.comms.voice.UNMUTE")) {
                    Log.e(TAG, "com.tallavik.comms.voice.UNMUTE");
                    Bundle notification = intent.getExtras();
                    if (notification != null) {
                        int mode = notification.getInt("CHATTYPE");
                        // Mirror of MUTE: it unmutes, sets the mic state to 0 and reposts the
                        // notification with state 0, whose extra action is MUTE with the same
                        // extras.
                        if (mode == 2) {
                            String groupId = notification.getString("GROUPID", "");
                            String groupName = notification.getString("GROUPNAME");
                            String channelId = notification.getString("CHANNELID", "");
                            String channelName = notification.getString("CHANNELNAME");
                            String gavatar = notification.getString("GROUPAVATAR");
                            sendUnmuteVoice(groupId, channelId);
                            RzFlowContainer.setLocalMicState(mode, "", groupId, channelId, 0);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 2);
                            contentIntent.putExtra("GROUPNAME", groupName);
                            contentIntent.putExtra("GROUPID", groupId);
                            contentIntent.putExtra("CHANNELNAME", channelName);
                            contentIntent.putExtra("CHANNELID", channelId);
                            contentIntent.putExtra("GROUPAVATAR", gavatar);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 2);
                            stopIntent.putExtra("GROUPID", groupId);
                            stopIntent.putExtra("CHANNELID", channelId);
                            Intent muteIntent = new Intent(appContext, RzCacheService.class);
                            muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                            muteIntent.putExtra("CHATTYPE", 2);
                            muteIntent.putExtra("GROUPNAME", groupName);
                            muteIntent.putExtra("GROUPID", groupId);
                            muteIntent.putExtra("CHANNELNAME", channelName);
                            muteIntent.putExtra("CHANNELID", channelId);
                            muteIntent.putExtra("GROUPAVATAR", gavatar);
                            Bitmap avatar = loadBitmap(gavatar);
                            if (avatar == null) {
                                avatar = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_grp_avatar);
                            }
                            VoiceChatNotifier.showNotification(appContext, avatar, groupName, contentIntent, stopIntent, 0, muteIntent);
                        } else if (mode == 1) {
                            String groupId = notification.getString("GROUPID", "");
                            String groupName = notification.getString("GROUPNAME");
                            sendUnmuteVoice(groupId, "");
                            RzFlowContainer.setLocalMicState(mode, "", groupId, "", 0);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 1);
                            contentIntent.putExtra("GROUPNAME", groupName);
                            contentIntent.putExtra("GROUPID", groupId);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 1);
                            stopIntent.putExtra("GROUPID", groupId);
                            Intent muteIntent = new Intent(appContext, RzCacheService.class);
                            muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                            muteIntent.putExtra("CHATTYPE", 1);
                            muteIntent.putExtra("GROUPNAME", groupName);
                            muteIntent.putExtra("GROUPID", groupId);
                            Bitmap avatar = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_grp_avatar);
                            VoiceChatNotifier.showNotification(appContext, avatar, groupName, contentIntent, stopIntent, 0, muteIntent);
                        } else if (mode == 0) {
                            String targetId = notification.getString("USERID");
                            String groupId = notification.getString("GROUPID", "");
                            String nickname = notification.getString("NICKNAME");
                            String avatar = notification.getString("AVATAR");
                            sendUnmuteVoice(groupId, "");
                            RzFlowContainer.setLocalMicState(mode, targetId, groupId, "", 0);
                            Intent contentIntent = new Intent(appContext, ChattingUI.class);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            contentIntent.putExtra("CHATMODE", 0);
                            contentIntent.putExtra("USERID", targetId);
                            contentIntent.putExtra("GROUPID", groupId);
                            contentIntent.putExtra("NICKNAME", nickname);
                            contentIntent.putExtra("AVATAR", avatar);
                            Intent stopIntent = new Intent(appContext, RzCacheService.class);
                            stopIntent.setAction("com.tallavik.comms.voice.STOP");
                            stopIntent.putExtra("CHATTYPE", 0);
                            stopIntent.putExtra("USERID", targetId);
                            stopIntent.putExtra("GROUPID", groupId);
                            Intent muteIntent = new Intent(appContext, RzCacheService.class);
                            muteIntent.setAction("com.tallavik.comms.voice.MUTE");
                            muteIntent.putExtra("CHATTYPE", 0);
                            muteIntent.putExtra("USERID", targetId);
                            muteIntent.putExtra("GROUPID", groupId);
                            muteIntent.putExtra("NICKNAME", nickname);
                            muteIntent.putExtra("AVATAR", avatar);
                            Bitmap bitmap = loadBitmap(avatar);
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_action_defsingle);
                            }
                            VoiceChatNotifier.showNotification(appContext, bitmap, nickname, contentIntent, stopIntent, 0, muteIntent);
                        }
                    }
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering the
        // null intent handled in the first branch above.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // Guarded by apiRunning, because unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        if (apiRunning) unbindService(sdkConnection);
        // Quitting both loopers discards messages still queued, including a pending cache save.
        callbackThread.getLooper().quit();
        apiThread.getLooper().quit();
        // Statics are cleared so that later send calls log and drop their message instead of
        // posting to threads that have quit.
        serviceStarted = false;
        callbackThread = null;
        messenger = null;
        callbackHandler = null;
        apiThread = null;
        apiHandler = null;
        appContext = null;
        if (screenReceiver != null) this.unregisterReceiver(screenReceiver);
        RzFlowContainer.OnCacheServiceStopped();
        // Caches are written after the threads stop. System.exit then ends the process, so every
        // static field starts fresh on the next launch.
        releaseResources();
        System.exit(0);
    }
}
