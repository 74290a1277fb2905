/*
 * Stand-in for the native engine's two directions (with stubs/native/comms.c): the C side of each
 * native method of com.tallavik.rzcomms.CommsNative hands its call here by name, with its
 * arguments, and the engine's answers go back through CommsNative's private static callback
 * entry points OnMainCallback / OnIMCallback / OnVoiceCallback(int msgId, byte[] proto), which the
 * real library calls.
 */
package standin.engine;

import com.google.protobuf.micro.MessageMicro;
import com.tallavik.rzcomms.CommsCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NativeCalls
{
    private NativeCalls()
    {
    }

    /** Called from C with the native method's name and its arguments (ints and booleans boxed). */
    public static void call(String name, Object[] args)
    {
        CommsEngine engine = CommsEngine.get();
        synchronized (engine) {
            switch (name) {
                case "Initialize": engine.initialize(); return;
                case "Term": engine.term(); return;
                case "SignIn": engine.signIn(s(args[0]), s(args[1])); return;
                case "SignIn2": engine.signIn(s(args[0]), s(args[1])); return;
                case "SignOut": engine.signOut(); return;
                default: break;
            }
            // the other requests are the signed-in user's; without a session they go nowhere
            if (engine.device == null) {
                return;
            }
            String me = engine.device.userId;
            switch (name) {
                case "GetUserProfile": engine.getUserProfile(me, s(args[0])); break;
                case "SetUserSettings": engine.setUserSettings(me, b(args[0])); break;
                case "GetUserSettings": engine.getUserSettings(me); break;
                case "UpdateUserPresence": engine.updateUserPresence(me, b(args[0])); break;
                case "SearchUser": engine.searchUser(me, i(args[0]), s(args[1]), i(args[2])); break;
                case "SearchGroup": engine.searchGroup(me, i(args[0]), s(args[1])); break;

                case "AddBuddy": engine.addBuddy(me, s(args[0])); break;
                case "AcceptBuddy": engine.acceptBuddy(me, s(args[0])); break;
                case "RejectBuddy": engine.rejectBuddy(me, s(args[0])); break;
                case "UpdateBuddy": engine.updateBuddy(me, s(args[0]), s(args[1])); break;
                case "DeleteBuddy": engine.deleteBuddy(me, s(args[0])); break;
                case "AddBuddyToGroup": engine.buddyList(me, s(args[0]), s(args[1]), true); break;
                case "DeleteBuddyFromGroup": engine.buddyList(me, s(args[0]), s(args[1]), false); break;
                case "BlockUser": engine.blockUser(me, s(args[0]), true); break;
                case "UnBlockUser": engine.blockUser(me, s(args[0]), false); break;
                case "GetUserBlockList": engine.getUserBlockList(me); break;
                // no group is ever blocked (BlockGroup is not called), and an empty list can't be sent
                case "GetGroupBlockList": break;

                case "SetChatState": engine.setChatState(me, i(args[0]), s(args[2])); break;
                case "MarkAsRead": engine.markAsRead(me, s(args[1])); break;
                case "SendMessage": engine.sendMessage(me, s(args[0]), CommsEngine.text(b(args[1])), s(args[3])); break;
                case "SetGuildChatState": engine.setGuildChatState(me, i(args[0]), s(args[1]), s(args[2])); break;
                case "SendGuildMessage": engine.sendGuildMessage(me, s(args[0]), s(args[1]), CommsEngine.text(b(args[2])), s(args[3])); break;
                case "MarkAsReadGroup": engine.markAsRead(me, s(args[2])); break;

                case "CreateChannel": engine.createChannel(me, s(args[0]), b(args[1])); break;
                case "UpdateChannel": engine.updateChannel(me, s(args[0]), b(args[1])); break;
                case "DestroyChannel": engine.destroyChannel(me, s(args[0]), s(args[1])); break;
                case "JoinChannel": engine.joinChannel(me, s(args[0]), s(args[1]), s(args[2])); break;
                case "InviteChannel": engine.inviteChannel(me, s(args[0]), s(args[1]), s(args[2])); break;
                case "AcceptChannel": engine.acceptChannel(me, s(args[0]), s(args[1])); break;
                case "RejectChannel": engine.rejectChannel(me, s(args[0]), s(args[1])); break;
                case "KickChannelUser": engine.kickChannelUser(me, s(args[0]), s(args[1]), s(args[2])); break;
                case "LeaveChannel": engine.leaveChannel(me, s(args[0]), s(args[1])); break;

                case "CreateGuild": engine.createGuild(me, b(args[0]), s(args[1]), s(args[2])); break;
                case "UpdateGuild": engine.updateGuild(me, s(args[0]), b(args[1])); break;
                case "UpdateGroupAvatar": engine.updateGroupAvatar(me, s(args[0]), s(args[1])); break;
                case "DestroyGuild": engine.destroyGuild(me, s(args[0])); break;
                case "JoinGuild": engine.joinGuild(me, s(args[0]), s(args[1])); break;
                case "InviteGuild": engine.inviteGuild(me, s(args[0]), s(args[1]), s(args[3])); break;
                case "AcceptGuild": engine.acceptGuild(me, s(args[0])); break;
                case "RejectGuild": engine.rejectGuild(me, s(args[0])); break;
                case "KickGuildUser": engine.kickGuildUser(me, s(args[0]), s(args[1])); break;
                case "LeaveGuild": engine.leaveGuild(me, s(args[0])); break;
                case "StartSession": engine.startSession(me, s(args[0])); break;
                case "GetGuildInfo": engine.getGuildInfo(me, s(args[0])); break;
                case "GetGuildAllMembers": engine.getGuildMembers(me, s(args[0]), false); break;
                case "GetGuildAllAdmins": engine.getGuildMembers(me, s(args[0]), true); break;
                case "GetGuildAllChannels": engine.getGuildAllChannels(me, s(args[0])); break;

                case "StartVoiceConference": engine.startVoiceConference(me, s(args[0]), s(args[1])); break;
                case "StopVoiceConference": engine.stopVoiceConference(me, s(args[0]), s(args[1])); break;
                case "InviteVoice": engine.inviteVoice(me, s(args[0]), s(args[1]), i(args[2]), s(args[3])); break;
                case "ReplyVoice": engine.replyVoice(me, s(args[0]), s(args[1]), i(args[2])); break;
                case "CancelVoice": engine.cancelVoice(me, s(args[0]), s(args[1])); break;
                case "MuteVoiceChannel": engine.muteVoiceChannel(me, s(args[0]), s(args[1]), true); break;
                case "UnMuteVoiceChannel": engine.muteVoiceChannel(me, s(args[0]), s(args[1]), false); break;
                case "MuteUserVoice": engine.muteUserVoice(me, s(args[0]), s(args[2]), true); break;
                case "UnMuteUserVoice": engine.muteUserVoice(me, s(args[0]), s(args[2]), false); break;
                // muting or deafening oneself, and muting another user for oneself only, happen in the
                // device's audio, which the stand-in doesn't carry; so does the push setting
                case "MuteVoiceConference": case "UnMuteVoiceConference": case "DeafenConference":
                case "UnDeafenConference": case "DeafenUser": case "UnDeafenUser": case "SetMobileNotification":
                    break;
                default: throw new UnsupportedOperationException("no stand-in for CommsNative." + name);
            }
        }
    }

    /** Hands an answer to the device, as the real library does: msgId and the message's bytes (null: no payload). */
    static void reply(int msgId, MessageMicro message)
    {
        byte[] data = message == null ? null : message.toByteArray();
        String entry;
        switch (msgId) {
            case CommsCallback.ON_INITIALIZE_RESULT: case CommsCallback.ON_SIGNIN_RESULT:
            case CommsCallback.ON_SIGNOUT_RESULT: case CommsCallback.ON_TERM:
                entry = "OnMainCallback";
                break;
            case CommsCallback.ON_START_VOICE_CONFERENCE_RESULT: case CommsCallback.ON_STOP_VOICE_CONFERENCE_RESULT:
            case CommsCallback.ON_STOP_VOICE_CONFERENCE_NOTIFY: case CommsCallback.ON_INVITE_VOICE_RESULT:
            case CommsCallback.ON_INVITE_VOICE_NOTIFY: case CommsCallback.ON_INVITE_VOICE:
            case CommsCallback.ON_INVITE_VOICE_CANCEL:
                entry = "OnVoiceCallback";
                break;
            default:
                entry = "OnIMCallback";
                break;
        }
        try {
            Class<?> commsNative = Class.forName("com.tallavik.rzcomms.CommsNative", true, NativeCalls.class.getClassLoader());
            Method callback = commsNative.getDeclaredMethod(entry, int.class, byte[].class);
            callback.setAccessible(true);
            callback.invoke(null, msgId, data);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("CommsNative." + entry + "(" + msgId + ") failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s(Object arg)
    {
        return arg == null ? "" : (String) arg;
    }

    private static byte[] b(Object arg)
    {
        return arg == null ? new byte[0] : (byte[]) arg;
    }

    private static int i(Object arg)
    {
        return (Integer) arg;
    }
}
