/*
 * Stand-in for the native engine's two directions (with stubs/native/comms.c): the C side of each
 * native method of com.tallavik.rzcomms.CommsNative hands its call here by name, with its
 * arguments, and the engine's answers go back through CommsNative's private static callback
 * entry points OnMainCallback / OnIMCallback / OnVoiceCallback(int msgId, byte[] proto), which the
 * real library calls.
 */
package standin.engine;

import com.tallavik.rzcomms.CommsCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public final class NativeCalls
{
    private NativeCalls()
    {
    }

    /**
     * Called from C with the native method's name and its arguments (ints and booleans boxed). The
     * call returns at once, as the real library's do; the server takes the request up on its own
     * thread (CommsEngine.receive). Term waits for that, as the real one ends its threads before
     * returning, so nothing reaches the service after it.
     */
    public static void call(String name, Object[] args)
    {
        CommsEngine engine = CommsEngine.get();
        Future<?> request = engine.receive(request(engine, name, args));
        if (name.equals("Term")) {
            engine.await(request);
        }
    }

    /** What the server does with the request; an unknown name fails in the caller. */
    private static Runnable request(CommsEngine engine, String name, Object[] args)
    {
        switch (name) {
            case "Initialize": return engine::initialize;
            case "Term": return engine::term;
            case "SignIn": return () -> engine.signIn(s(args[0]), s(args[1]), s(args[2]));
            case "SignIn2": return () -> engine.signIn(s(args[0]), s(args[1]), "");
            case "SignOut": return engine::signOut;
            default: break;
        }
        Consumer<String> request;
        switch (name) {
            case "GetUserProfile": request = me -> engine.getUserProfile(me, s(args[0])); break;
            case "SetUserSettings": request = me -> engine.setUserSettings(me, b(args[0])); break;
            case "GetUserSettings": request = me -> engine.getUserSettings(me); break;
            case "UpdateUserPresence": request = me -> engine.updateUserPresence(me, b(args[0])); break;
            case "SearchUser": request = me -> engine.searchUser(me, i(args[0]), s(args[1]), i(args[2])); break;
            case "SearchGroup": request = me -> engine.searchGroup(me, i(args[0]), s(args[1])); break;

            case "AddBuddy": request = me -> engine.addBuddy(me, s(args[0])); break;
            case "AcceptBuddy": request = me -> engine.acceptBuddy(me, s(args[0])); break;
            case "RejectBuddy": request = me -> engine.rejectBuddy(me, s(args[0])); break;
            case "UpdateBuddy": request = me -> engine.updateBuddy(me, s(args[0]), s(args[1])); break;
            case "DeleteBuddy": request = me -> engine.deleteBuddy(me, s(args[0])); break;
            case "AddBuddyToGroup": request = me -> engine.buddyList(me, s(args[0]), s(args[1]), true); break;
            case "DeleteBuddyFromGroup": request = me -> engine.buddyList(me, s(args[0]), s(args[1]), false); break;
            case "BlockUser": request = me -> engine.blockUser(me, s(args[0]), true); break;
            case "UnBlockUser": request = me -> engine.blockUser(me, s(args[0]), false); break;
            case "GetUserBlockList": request = me -> engine.getUserBlockList(me); break;
            // no group is ever blocked (BlockGroup is not called), and an empty list can't be sent
            case "GetGroupBlockList": request = me -> { }; break;

            case "SetChatState": request = me -> engine.setChatState(me, i(args[0]), s(args[2])); break;
            case "MarkAsRead": request = me -> engine.markAsRead(me, s(args[1])); break;
            case "SendMessage": request = me -> engine.sendMessage(me, s(args[0]), CommsEngine.text(b(args[1])), s(args[3])); break;
            case "SetGuildChatState": request = me -> engine.setGuildChatState(me, i(args[0]), s(args[1]), s(args[2])); break;
            case "SendGuildMessage": request = me -> engine.sendGuildMessage(me, s(args[0]), s(args[1]), CommsEngine.text(b(args[2])), s(args[3])); break;
            case "MarkAsReadGroup": request = me -> engine.markAsRead(me, s(args[2])); break;

            case "CreateChannel": request = me -> engine.createChannel(me, s(args[0]), b(args[1])); break;
            case "UpdateChannel": request = me -> engine.updateChannel(me, s(args[0]), b(args[1])); break;
            case "DestroyChannel": request = me -> engine.destroyChannel(me, s(args[0]), s(args[1])); break;
            case "JoinChannel": request = me -> engine.joinChannel(me, s(args[0]), s(args[1]), s(args[2])); break;
            case "InviteChannel": request = me -> engine.inviteChannel(me, s(args[0]), s(args[1]), s(args[2])); break;
            case "AcceptChannel": request = me -> engine.acceptChannel(me, s(args[0]), s(args[1])); break;
            case "RejectChannel": request = me -> engine.rejectChannel(me, s(args[0]), s(args[1])); break;
            case "KickChannelUser": request = me -> engine.kickChannelUser(me, s(args[0]), s(args[1]), s(args[2])); break;
            case "LeaveChannel": request = me -> engine.leaveChannel(me, s(args[0]), s(args[1])); break;

            case "CreateGuild": request = me -> engine.createGuild(me, b(args[0]), s(args[1]), s(args[2])); break;
            case "UpdateGuild": request = me -> engine.updateGuild(me, s(args[0]), b(args[1])); break;
            case "UpdateGroupAvatar": request = me -> engine.updateGroupAvatar(me, s(args[0]), s(args[1])); break;
            case "DestroyGuild": request = me -> engine.destroyGuild(me, s(args[0])); break;
            case "JoinGuild": request = me -> engine.joinGuild(me, s(args[0]), s(args[1])); break;
            case "InviteGuild": request = me -> engine.inviteGuild(me, s(args[0]), s(args[1]), s(args[3])); break;
            case "AcceptGuild": request = me -> engine.acceptGuild(me, s(args[0])); break;
            case "RejectGuild": request = me -> engine.rejectGuild(me, s(args[0])); break;
            case "KickGuildUser": request = me -> engine.kickGuildUser(me, s(args[0]), s(args[1])); break;
            case "LeaveGuild": request = me -> engine.leaveGuild(me, s(args[0])); break;
            case "StartSession": request = me -> engine.startSession(me, s(args[0])); break;
            case "GetGuildInfo": request = me -> engine.getGuildInfo(me, s(args[0])); break;
            case "GetGuildAllMembers": request = me -> engine.getGuildMembers(me, s(args[0]), false); break;
            case "GetGuildAllAdmins": request = me -> engine.getGuildMembers(me, s(args[0]), true); break;
            case "GetGuildAllChannels": request = me -> engine.getGuildAllChannels(me, s(args[0])); break;

            case "StartVoiceConference": request = me -> engine.startVoiceConference(me, s(args[0]), s(args[1])); break;
            case "StopVoiceConference": request = me -> engine.stopVoiceConference(me, s(args[0]), s(args[1])); break;
            case "InviteVoice": request = me -> engine.inviteVoice(me, s(args[0]), s(args[1]), i(args[2]), s(args[3])); break;
            case "ReplyVoice": request = me -> engine.replyVoice(me, s(args[0]), s(args[1]), i(args[2])); break;
            case "CancelVoice": request = me -> engine.cancelVoice(me, s(args[0]), s(args[1])); break;
            case "MuteVoiceChannel": request = me -> engine.muteVoiceChannel(me, s(args[0]), s(args[1]), true); break;
            case "UnMuteVoiceChannel": request = me -> engine.muteVoiceChannel(me, s(args[0]), s(args[1]), false); break;
            case "MuteUserVoice": request = me -> engine.muteUserVoice(me, s(args[0]), s(args[2]), true); break;
            case "UnMuteUserVoice": request = me -> engine.muteUserVoice(me, s(args[0]), s(args[2]), false); break;
            // muting or deafening oneself, and muting another user for oneself only, happen in the
            // device's audio, which the stand-in doesn't carry; so does the push setting
            case "MuteVoiceConference": case "UnMuteVoiceConference": case "DeafenConference":
            case "UnDeafenConference": case "DeafenUser": case "UnDeafenUser": case "SetMobileNotification":
                request = me -> { };
                break;
            default: throw new UnsupportedOperationException("no stand-in for CommsNative." + name);
        }
        // the other requests are the signed-in user's; without a session or a connection they go nowhere
        return () -> {
            if (engine.device != null && engine.connected) {
                request.accept(engine.device.userId);
            }
        };
    }

    /**
     * Hands an answer to the device, as the real library does: msgId and the message's bytes (null:
     * no payload, which only the IM entry takes; the others get no bytes).
     */
    static void reply(int msgId, byte[] data)
    {
        String entry;
        switch (msgId) {
            case CommsCallback.ON_INITIALIZE_RESULT: case CommsCallback.ON_SIGNIN_RESULT:
            case CommsCallback.ON_SIGNOUT_RESULT: case CommsCallback.ON_DISCONNECTED: case CommsCallback.ON_TERM:
                entry = "OnMainCallback";
                break;
            case CommsCallback.ON_START_VOICE_CONFERENCE_RESULT: case CommsCallback.ON_STOP_VOICE_CONFERENCE_RESULT:
            case CommsCallback.ON_STOP_VOICE_CONFERENCE_NOTIFY: case CommsCallback.ON_RECONNECTING:
            case CommsCallback.ON_RECONNECTED: case CommsCallback.ON_INVITE_VOICE_RESULT:
            case CommsCallback.ON_INVITE_VOICE_NOTIFY: case CommsCallback.ON_INVITE_VOICE:
            case CommsCallback.ON_INVITE_VOICE_CANCEL:
                entry = "OnVoiceCallback";
                break;
            default:
                entry = "OnIMCallback";
                break;
        }
        if (data == null && !entry.equals("OnIMCallback")) {
            data = new byte[0];
        }
        try {
            Class<?> commsNative = Class.forName("com.tallavik.rzcomms.CommsNative", true, NativeCalls.class.getClassLoader());
            Method callback = commsNative.getDeclaredMethod(entry, int.class, byte[].class);
            callback.setAccessible(true);
            callback.invoke(null, msgId, data);
        } catch (InvocationTargetException e) {
            // on the engine's thread, as a native crash would be: reported, the thread goes on
            new IllegalStateException("CommsNative." + entry + "(" + msgId + ") failed", e.getCause()).printStackTrace();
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
