package com.tallavik.rzcomms;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import java.util.ArrayList;

import junit.framework.Assert;

public class RzCommsService extends Service implements Handler.Callback {

    public CommsNative m_CommsNative;

    public static RzCommsService g_RzCommsService;
    private HandlerThread m_serviceThread;
    ArrayList m_Clients;
    InitState m_InitState;
    SharedPreferences m_Preferences;
    UserInfo m_UserInfo;
    public Context m_Context;
    private final IBinder binder_;


    @Override // Handler.Callback
    public boolean handleMessage(Message msg) {

        Bundle data = msg.getData();
        // arg1 carries the length of the payload stored under the null key
        byte[] msg_data = msg.arg1 > 0 ? data.getByteArray(null) : null;

        switch (msg.what) {

            // client messengers
            case 7000: {
                Log.d("rzcommsservice", "API_REGISTER_MESSENGER");
                Messenger messenger = (Messenger) data.getParcelable("client.messenger");
                m_Clients.add(messenger);
                Log.d("rzcommsservice", "m_Clients.size = " + m_Clients.size());
            } break;
            case 7001: {
                Log.d("rzcommsservice", "API_UNREGISTER_MESSENGER");
                Messenger messenger = (Messenger) data.getParcelable("client.messenger");
                m_Clients.remove(messenger);
                Log.d("rzcommsservice", "m_Clients.size = " + m_Clients.size());
            } break;

            // messages from UI APIs
            case 8000   : {
                Context context = (Context) data.getParcelable("context");
                g_RzCommsService.initialize(context, msg_data, msg.arg1);
                break;
            }
            case 8001   : g_RzCommsService.term(); break;
            case 8002   : {
                Log.d("rzcommsservice", "API call from UI");
                g_RzCommsService.signIn(msg_data, msg.arg1);
            } break;
            case 8003   : g_RzCommsService.signOut(); break;
            case 8004   : g_RzCommsService.setOps(msg_data, msg.arg1); break;
            case 8005   : g_RzCommsService.setDomain(msg_data, msg.arg1); break;
            case 8006   : g_RzCommsService.setLanguage(msg_data, msg.arg1); break;

            // USER
            case 8007   : g_RzCommsService.updatePresence(msg_data, msg.arg1); break;
            case 8008   : g_RzCommsService.getUserProfile(); break;
            case 8009   : g_RzCommsService.updateUserProfile(msg_data, msg.arg1); break;
            case 8010   : g_RzCommsService.getUserSettings(); break;
            case 8011   : g_RzCommsService.updateUserSettings(msg_data, msg.arg1); break;

            // FRIEND
            case 8012   : g_RzCommsService.addFriend(msg_data, msg.arg1); break;
            case 8013   : g_RzCommsService.deleteFriend(msg_data, msg.arg1); break;
            case 8014   : g_RzCommsService.acceptFriend(msg_data, msg.arg1); break;
            case 8015   : g_RzCommsService.rejectFriend(msg_data, msg.arg1); break;
            case 8016   : g_RzCommsService.updateFriend(msg_data, msg.arg1); break;
            case 8017   : g_RzCommsService.addFriendToList(msg_data, msg.arg1); break;
            case 8018   : g_RzCommsService.deleteFriendFromList(msg_data, msg.arg1); break;

            // GROUP
            case 8019   : g_RzCommsService.createGroup(msg_data, msg.arg1); break;
            case 8020   : g_RzCommsService.updateGroup(msg_data, msg.arg1); break;
            case 8021   : g_RzCommsService.joinGroup(msg_data, msg.arg1); break;
            case 8022   : g_RzCommsService.enterGroup(msg_data, msg.arg1); break;
            case 8024   : g_RzCommsService.leaveGroup(msg_data, msg.arg1); break;
            case 8025   : g_RzCommsService.deleteGroup(msg_data, msg.arg1); break;
            case 8026   : g_RzCommsService.inviteGroup(msg_data, msg.arg1); break;
            case 8027   : g_RzCommsService.acceptGroup(msg_data, msg.arg1); break;
            case 8028   : g_RzCommsService.rejectGroup(msg_data, msg.arg1); break;
            case 8029   : g_RzCommsService.updateGroupAvatar(msg_data, msg.arg1); break;
            case 8030   : g_RzCommsService.createAdhocGroup(msg_data, msg.arg1); break;

            // CHANNEL
            case 8031   : g_RzCommsService.createChannel(msg_data, msg.arg1); break;
            case 8032   : g_RzCommsService.updateChannel(msg_data, msg.arg1); break;
            case 8033   : g_RzCommsService.leaveChannel(msg_data, msg.arg1); break;
            case 8034   : g_RzCommsService.deleteChannel(msg_data, msg.arg1); break;
            case 8035   : g_RzCommsService.joinChannel(msg_data, msg.arg1); break;
            case 8036   : g_RzCommsService.inviteChannel(msg_data, msg.arg1); break;
            case 8037   : g_RzCommsService.acceptChannel(msg_data, msg.arg1); break;
            case 8038   : g_RzCommsService.rejectChannel(msg_data, msg.arg1); break;
            case 8039   : g_RzCommsService.kickMemberFromChannel(msg_data, msg.arg1); break;
            case 8040   : g_RzCommsService.kickMemberFromGroup(msg_data, msg.arg1); break;
            case 8041   : g_RzCommsService.promoteMember(msg_data, msg.arg1); break;
            case 8042   : g_RzCommsService.acceptPromotion(msg_data, msg.arg1); break;
            case 8043   : g_RzCommsService.rejectPromotion(msg_data, msg.arg1); break;
            case 8044   : g_RzCommsService.transferOwnership(msg_data, msg.arg1); break;
            case 8045   : g_RzCommsService.cancelTransferOwnership(msg_data, msg.arg1); break;
            case 8046   : g_RzCommsService.acceptTransferOwnership(msg_data, msg.arg1); break;
            case 8047   : g_RzCommsService.rejectTransferOwnership(msg_data, msg.arg1); break;

                // BAN
            case 8048   : g_RzCommsService.banMemberFromGroup(msg_data, msg.arg1); break;
            case 8049   : g_RzCommsService.unbanMemberFromGroup(msg_data, msg.arg1); break;
            case 8050   : g_RzCommsService.getBanMemberList(msg_data, msg.arg1); break;

            // MESSAGE
            case 8052   : g_RzCommsService.sendGroupMessage(msg_data, msg.arg1); break;
            case 8053   : g_RzCommsService.sendBroadcastMessage(msg_data, msg.arg1); break;
            case 8058   : g_RzCommsService.textMuteChannel(msg_data, msg.arg1); break;
            case 8059   : g_RzCommsService.textUnmuteChannel(msg_data, msg.arg1); break;
            case 8060   : g_RzCommsService.textMuteMember(msg_data, msg.arg1); break;
            case 8061   : g_RzCommsService.textUnmuteMember(msg_data, msg.arg1); break;

            case 8066   : g_RzCommsService.blockUser(msg_data, msg.arg1); break;
            case 8067   : g_RzCommsService.unblockUser(msg_data, msg.arg1); break;
            case 8068   : g_RzCommsService.blockGroup(msg_data, msg.arg1); break;
            case 8069   : g_RzCommsService.unblockGroup(msg_data, msg.arg1); break;

            // VOICE
            case 9000   : g_RzCommsService.muteVoice(msg_data, msg.arg1); break;
            case 9001   : g_RzCommsService.unmuteVoice(msg_data, msg.arg1); break;
            case 9002   : g_RzCommsService.deafenVoice(msg_data, msg.arg1); break;
            case 9003   : g_RzCommsService.undeafenVoice(msg_data, msg.arg1); break;
            case 9004   : g_RzCommsService.muteChannel(msg_data, msg.arg1); break;
            case 9005   : g_RzCommsService.unmuteChannel(msg_data, msg.arg1); break;
            case 9006   : g_RzCommsService.localMuteMember(msg_data, msg.arg1); break;

            case 9008   : g_RzCommsService.adminMuteMember(msg_data, msg.arg1); break;
            case 9009   : g_RzCommsService.adminUnmuteMember(msg_data, msg.arg1); break;

            case 9010   : g_RzCommsService.getAudioStatus(msg_data, msg.arg1); break;
            case 9011   : g_RzCommsService.getNetworkStatus(msg_data, msg.arg1); break;

            // comms events
            case 0:
                Log.d("rzcommsservice", "CommsCallback.ON_INITIALIZE_RESULT");
                g_RzCommsService.onInitializeResult(msg_data); break;
            case 1:
                Log.d("rzcommsservice", "ON_SIGNIN_RESULT");
                g_RzCommsService.onSignInResult(msg_data); break;
            case 2: terminate(); break;
            case 3: onDisconnected(msg_data); break;

            case 4: g_RzCommsService.onStartVoiceConferenceResult(msg_data); break;
            case 5: g_RzCommsService.onStopVoiceConferenceResult(msg_data); break;
            case 6: g_RzCommsService.onStopVoiceConferenceNotify(msg_data); break;

            // events that need no handling here
            case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 18: case 23: case 24: case 25: case 26:
            case 101: case 124: case 126: case 142: case 143: case 146: case 147:
            case 148: case 149: case 150: case 151: case 152: case 154: case 158:
            case 160: case 162: case 163: case 165: case 166: case 173: case 174:
            case 175: case 194: case 195: case 196: case 8023:
                break;

            case 19: g_RzCommsService.onAdminMuted(msg_data); break;
            case 20: g_RzCommsService.onAdminUnmuted(msg_data); break;

            case 21: g_RzCommsService.onChannelMuted(msg_data); break;
            case 22: g_RzCommsService.onChannelUnmuted(msg_data); break;

            case 27: sendMessageToUI(4, null, 0); break;
            case 28: sendMessageToUI(5, null, 0); break;

            case 99: onTerm(msg_data); break;

            // BUDDY
            case 100: g_RzCommsService.onBuddy(msg_data); break;
            case 102:
                Log.d("rzcommsservice", "CommsCallback.ON_BUDDY_COMPLETED");
                g_RzCommsService.onBuddyCompleted(msg_data); break;
            case 103: g_RzCommsService.onAddBuddyResult(msg_data); break;
            case 104: g_RzCommsService.onAddBuddy(msg_data); break;
            case 105: g_RzCommsService.onDeleteBuddy(msg_data); break;

            // GUILD
            case 106: g_RzCommsService.onGuild(msg_data); break;
            case 107: g_RzCommsService.onGuild(msg_data); break;
            case 108: g_RzCommsService.onGuildUser(msg_data); break;
            case 109: g_RzCommsService.onUserPresence(msg_data); break;

            case 110: g_RzCommsService.onCreateGuildResult(msg_data); break;
            case 111: g_RzCommsService.onJoinGuildResult(msg_data); break;
            case 112: g_RzCommsService.onInviteGuildResult(msg_data); break;
            case 113: g_RzCommsService.onInviteGuild(msg_data); break;
            case 114: g_RzCommsService.onGuildUserLeft(msg_data); break;
            case 115: g_RzCommsService.onChannelCreated(msg_data); break;
            case 116: g_RzCommsService.onChannel(msg_data); break;
            case 117: g_RzCommsService.onChannel(msg_data); break;
            case 118: g_RzCommsService.onChannelDestroyed(msg_data); break;

            case 119: g_RzCommsService.onCreateChannelResult(msg_data); break;
            case 120: g_RzCommsService.onJoinChannelResult(msg_data); break;
            case 121: g_RzCommsService.onInviteChannel(msg_data); break;
            case 122: g_RzCommsService.onChannelUserLeft(msg_data); break;

            case 123: g_RzCommsService.onStartSessionResult(msg_data); break;
            case 125: g_RzCommsService.onStartChatConferenceResult(msg_data); break;
            case 127: g_RzCommsService.onInviteChatResult(msg_data); break;
            case 128: g_RzCommsService.onInviteVoiceResult(msg_data); break;
            case 129: g_RzCommsService.onInviteVoiceNotify(msg_data); break;

            case 130: g_RzCommsService.onInviteVoice(msg_data); break;
            case 131: g_RzCommsService.OnInviteVoiceCancel(msg_data); break;

            case 132: g_RzCommsService.onUserTextMuted(msg_data); break;
            case 133: g_RzCommsService.onUserTextUnmuted(msg_data); break;
            case 134: g_RzCommsService.onChannelTextMuted(msg_data); break;
            case 135: g_RzCommsService.onChannelTextUnmuted(msg_data); break;

            case 136: g_RzCommsService.onSendMessageResult(msg_data); break;
            case 137: g_RzCommsService.onMessageReceived(msg_data); break;

            case 138: g_RzCommsService.onSendGuildMessageResult(msg_data); break;
            case 139: g_RzCommsService.onGuildMessageReceived(msg_data); break;

            case 140: g_RzCommsService.onBroadcastGuildMessageResult(msg_data); break;
            case 141: g_RzCommsService.onBroadcastMessageReceived(msg_data); break;

            case 144: g_RzCommsService.onGuildUserKicked(msg_data); break;
            case 145: g_RzCommsService.onGuildUserBanned(msg_data); break;

            case 153: g_RzCommsService.onChannelUserKicked(msg_data); break;

            case 155: onDestroyGuildResult(msg_data); break;
            case 156: g_RzCommsService.onGuildDestroyed(msg_data); break;

            case 157: g_RzCommsService.onGuildBanList(msg_data); break;

            case 159: g_RzCommsService.onSearchUserResult(msg_data); break;
            case 161: g_RzCommsService.onSearchGroupResult(msg_data); break;

            case 164:
                Log.d("rzcommsservice", "ON_GET_USER_PROFILE_RESULT");
                g_RzCommsService.onGetUserProfileResult(msg_data); break;
            case 167: g_RzCommsService.onPromoteGuildUserResult(msg_data); break;
            case 168: g_RzCommsService.onGuildUserPromoted(msg_data); break;
            case 169: g_RzCommsService.onGuildUserPromotedNotify(msg_data); break;
            case 170: g_RzCommsService.onGuildUserPromotion(msg_data); break;
            case 171: g_RzCommsService.onUpdatePresenceResult(msg_data); break;
            case 172: g_RzCommsService.onUpdateGuildResult(msg_data); break;

            case 178: g_RzCommsService.onAvatarChange(msg_data); break;
            case 179:
                Log.d("rzcommsservice", "CommsCallback.ON_GUILD_ACTION");
                g_RzCommsService.onGuildAction(msg_data); break;
            case 180: g_RzCommsService.onTransferOwnershipResult(msg_data); break;
            case 181: g_RzCommsService.onTransferOwnershipInvite(msg_data); break;
            case 182: g_RzCommsService.onTransferOwnershipCancel(msg_data); break;
            case 183: g_RzCommsService.onTransferOwnershipNotify(msg_data); break;
            case 184: g_RzCommsService.onAcceptTransferOwnershipError(msg_data); break;

            case 185: g_RzCommsService.onUserSettings(msg_data); break;
            case 186: onGroupsCompleted(msg_data); break;

            case 187: g_RzCommsService.onGetGuildInfo(msg_data); break;
            case 188: g_RzCommsService.onGetGuildAllAdmins(msg_data); break;
            case 189: g_RzCommsService.onGetGuildAllMembers(msg_data); break;

            case 190: g_RzCommsService.onGetGuildAllChannels(msg_data); break;
            case 191: g_RzCommsService.onUserBlockList(msg_data); break;
            case 192: g_RzCommsService.onGroupBlockList(msg_data); break;

            // chat state events
            case 176: g_RzCommsService.onChatState(msg_data); break;
            case 177: g_RzCommsService.onGuildChatState(msg_data); break;

            case 193: g_RzCommsService.onInviteChat(msg_data); break;
            case 197: g_RzCommsService.onCancelNotification(msg_data); break;

            case 198: onSendMessageStatus(msg_data); break;
            case 199: onSendGroupMessageStatus(msg_data); break;

            case 200: OnMyMessageReceived(msg_data); break;
            case 201: onMessageSent(msg_data); break;
            case 202: onGroupMessageSent(msg_data); break;


            default: Log.d("rzcommsservice", "handleMessage(), default, msg.what = " + msg.what); return false;
        }

        return true;
    }

    @Override // Service
    public IBinder onBind(Intent intent) {
        Log.d("rzcommsservice", "onBind()");
        return binder_;
    }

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
        this.getDir("rzcommsservice", MODE_PRIVATE);

        // start the service thread
        m_serviceThread = new HandlerThread("MyCommsService");
        m_serviceThread.start();

        waitUntilReady();

        Log.d("rzcommsservice", "RzCommsService::onCreate() : END");
    }

    @Override // Service
    public void onDestroy() {
        super.onDestroy();

        Log.d("Comms", "onDestroy RzCommsService");

        terminate();

        m_serviceThread.quit();

        m_InitState = RzCommsService.InitState.INIT;
        Log.d("rzcommsservice", "RzCommsService::onDestroy");
    }

    @Override // Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("rzcommsservice", "onStartCommand()");

        Log.d("Comms", "onStartCommand RzCommsService");

        super.onStartCommand(intent, flags, startId);
        return START_STICKY_COMPATIBILITY;
    }

    @Override // Service
    public boolean onUnbind(Intent intent) {
        Log.d("rzcommsservice", "onUnbind()");
        
        terminate();
        
        return super.onUnbind(intent);
    }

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

                Message msg = Message.obtain(null, msg_on, msg_data_size, 0);
                if (bundle != null) {
                    msg.setData(bundle);
                }
                Messenger messenger = (Messenger) m_Clients.get(i);
                messenger.send(msg);
			    is_message_sent = true;
            } catch (RemoteException e) {
                m_Clients.remove(i);
            }
        }

        Assert.assertTrue(is_message_sent);

    }

    public synchronized void setContext(Context context) {
        this.m_Context = context;
    }
}
