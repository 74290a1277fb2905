package com.tallavik.rzcomms;

import android.app.Service;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.IOException;

/**
 * Bridges native comms callbacks and UI requests. Most handlers act only when m_InitState is
 * INITIALIZED and m_UserState is SIGNIN. Outside that state they drop their input without any
 * reply to the UI.
 */
public class RzCommsService extends Service implements Handler.Callback {
    public CommsNative m_CommsNative;
    SharedPreferences m_Preferences;
    UserInfo m_UserInfo;
    RzCommsService$InitState m_InitState;
    RzCommsService$UserState m_UserState;
    RzCommsEnum$PresenceState m_PresenceState;

    /**
     * Forwards the raw payload unchanged as 315.
     */
    private void onSendGroupMessageStatus(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(315, data, data.length);
        }

    }

    private void onSendGuildMessageResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onSendGuildMessageResult() START, data.length=" + data.length);
            this.sendMessageToUI(302, data, data.length);
            Log.d("rzcommsservice", "onSendGuildMessageResult() END");
        }

    }

    /**
     * Re-encodes the native result into the UI message type and sends it as 300. On a parse or
     * write failure nothing is sent, but the END log still runs.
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
                // The exact serialized size is computed first, so the buffer fits the output with
                // no slack. The UI receives that same size.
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
     * Forwards the raw payload unchanged as 312.
     */
    private void onSendMessageStatus(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(312, data, data.length);
        }

    }

    /**
     * This handler is not gated on SIGNIN because it is the transition into SIGNIN. The UI gets
     * message 1 with the user id and status before any local state changes, whatever the status
     * is. A status of 0 signs the user in. Any other value resets to INIT, sets presence offline
     * and clears m_UserInfo. A payload that fails to parse changes nothing and sends nothing.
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
        byte[] buffer = uiResult.toByteArray();
        this.sendMessageToUI(1, buffer, buffer.length);
        if(status == 0) {
            // A repeated success while already signed in does not refetch the profile or touch
            // fullSignIn.
            if(this.m_UserState != RzCommsService$UserState.SIGNIN) {
                this.m_UserState = RzCommsService$UserState.SIGNIN;
                this.m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_ONLINE;
                // userId must be stored before the preference comparison below, which reads
                // m_UserInfo.userId.
                this.m_UserInfo.userId = userId;
                this.m_CommsNative.GetUserProfile(userId);
                Log.d("rzcommsservice", "fullSignIn = " + this.m_UserInfo.fullSignIn);
                // fullSignIn is only ever raised here, never lowered. It becomes true when the
                // user id saved under "userid" differs from the one just signed in. When the ids
                // match, the existing value stays.
                if(!this.m_UserInfo.fullSignIn) {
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
            this.m_UserState = RzCommsService$UserState.INIT;
            this.m_PresenceState = RzCommsEnum$PresenceState.PRESENCE_OFFLINE;
            this.m_UserInfo.init();
        }

    }

    /**
     * The payload is ignored, and the sign-out result always leads to terminate().
     */
    private void onSignOutResult(byte[] data) {
        this.terminate();
    }

    private void onStartChatConferenceResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            Log.d("rzcommsservice", "onStartChatConferenceResult() START");
            a_2.a(data, 0, data.length);
        }

    }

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
     * The voice conference callbacks are not gated on sign-in state. They forward the raw payload
     * unchanged.
     */
    private void onStartVoiceConferenceResult(byte[] data) {
        Log.d("rzcommsservice", "onStartVoiceConferenceResult() START");
        this.sendMessageToUI(501, data, data.length);
    }

    private void onStopVoiceConferenceNotify(byte[] data) {
        Log.d("rzcommsservice", "onStopVoiceConferenceNotify() START");
        this.sendMessageToUI(514, data, data.length);
    }

    private void onStopVoiceConferenceResult(byte[] data) {
        Log.d("rzcommsservice", "onStopVoiceConferenceResult() START");
        this.sendMessageToUI(502, data, data.length);
    }

    /**
     * Termination is reported through sendResult(2, 0) rather than as a UI message.
     */
    private void onTerm(byte[] data) {
        Log.d("rzcommsService", "onTerm");
        this.sendResult(2, 0);
    }

    /**
     * The native guild id is carried in the UI message's group id field. This is sent as 266.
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
     * Sent to the UI as 265. The native guild id becomes the group id.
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
     * Sent to the UI as 267. The native guild id becomes the group id.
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
     * The original bytes are forwarded as 264 only when they parse. A malformed payload is dropped
     * after logging.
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
     * Forwards the raw payload unchanged as 51.
     */
    private void onUpdatePresenceResult(byte[] data) {
        if(this.m_InitState == RzCommsService$InitState.INITIALIZED && this.m_UserState == RzCommsService$UserState.SIGNIN) {
            this.sendMessageToUI(51, data, data.length);
        }

    }

    /**
     * The outer catch covers parsing the native list and the inner catch covers writing the UI
     * message. A failure in either sends nothing. Buddies are copied in their received order, and
     * an empty list still sends message 370 with no friends.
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
     * An empty guildId marks a personal presence. Group and channel are then sent blank, and show
     * and audio state are range-checked through the enums. A guild presence passes show and audio
     * state through as raw ints. Either way the UI gets message 50 holding exactly one entry.
     */
    private void onUserPresence(String userId, CommsCallback$Presence presence) {
        if(presence.getGuildId().isEmpty()) {
            Log.d("rzcommsservice", "OnUserPresence() : userId" + userId);
            Log.d("rzcommsservice", "OnUserPresence() : show " + presence.getShow());
            Log.d("rzcommsservice", "OnUserPresence() : audio state " + presence.getAudioState());
            Log.d("rzcommsservice", "onUserPresence() : mobile = " + presence.getMobile());
            // getShow() and getAudioState() must be valid ordinals of their enums, or the array
            // index throws. The ordinal round trip leaves the number unchanged. For example, show
            // 1 becomes values()[1] and ordinal() 1 again.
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
            // Mobile is copied only when present, so the UI message keeps the field unset rather
            // than defaulted.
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
     * Presence events about the signed-in user are dropped. TextUtils.equals treats two nulls as
     * equal and one null as unequal.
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
     * Not gated on sign-in state. Forwards the raw payload as 54.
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
     * Only the first size bytes of data are parsed. On a parse failure no native call is made.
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
     * Only the first size bytes of data are parsed. On a parse failure RejectBuddy is not called.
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
     * Only the first size bytes of data are parsed. On a parse failure RejectGuild is not called.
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
     * An empty channelId sends the message to the guild with a blank channel. Otherwise it goes to
     * the given channel. The text is passed to native code as UTF-8 bytes, and the message id goes
     * with it unchanged.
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
                    // An UnsupportedEncodingException from getBytes is an IOException. It lands in
                    // the same catch, so nothing is sent.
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

}
