/*
 * Part of the stand-in chat server (CommsEngine): another user of the server, driven from Java by
 * a test or the start. It sends the same requests the device sends through the native engine,
 * and keeps what the server sends it (events) instead of a device.
 */
package standin.engine;

import com.google.protobuf.micro.MessageMicro;

import java.util.ArrayList;
import java.util.List;

public final class Peer
{
    private final CommsEngine engine;
    public final String userId;

    Peer(CommsEngine engine, String userId)
    {
        this.engine = engine;
        this.userId = userId;
    }

    /** Comes online (friends and groups see it) or goes offline. */
    public void setOnline(boolean online)
    {
        synchronized (engine) {
            engine.setOnline(userId, online);
        }
    }

    /** Returns the message's id. */
    public String sendMessage(String toUserId, String text)
    {
        synchronized (engine) {
            String msgId = engine.newId("m");
            engine.sendMessage(userId, toUserId, text, msgId);
            return msgId;
        }
    }

    /** Marks a message the user received read (MarkAsRead): its sender hears it. */
    public void markAsRead(String msgId)
    {
        synchronized (engine) {
            engine.markAsRead(userId, msgId);
        }
    }

    /** From one of the user's own clients (the desktop client), a message to the user's other devices. */
    public void sendMyMessage(String text)
    {
        synchronized (engine) {
            engine.sendMyMessage(userId, text);
        }
    }

    public void addBuddy(String friendId)
    {
        synchronized (engine) {
            engine.addBuddy(userId, friendId);
        }
    }

    public void acceptBuddy(String friendId)
    {
        synchronized (engine) {
            engine.acceptBuddy(userId, friendId);
        }
    }

    /** A guild of the given type (CommsCallback.GUILD_TYPE_*) with a lobby channel; returns its id. */
    public String createGuild(String name, int type, String lobbyChannel)
    {
        synchronized (engine) {
            return engine.createGuild(userId, new com.tallavik.rzcomms.CommsCallback$Guild().setName(name).setType(type)
                    .setPassword("").setGame("").setCategory("").toByteArray(), lobbyChannel, "");
        }
    }

    public void joinGuild(String guildId, String password)
    {
        synchronized (engine) {
            engine.joinGuild(userId, guildId, password);
        }
    }

    public void inviteGuild(String guildId, String inviteeId)
    {
        synchronized (engine) {
            engine.inviteGuild(userId, guildId, inviteeId, "");
        }
    }

    public void acceptGuild(String guildId)
    {
        synchronized (engine) {
            engine.acceptGuild(userId, guildId);
        }
    }

    public void inviteChannel(String guildId, String channelId, String inviteeId)
    {
        synchronized (engine) {
            engine.inviteChannel(userId, guildId, channelId, inviteeId);
        }
    }

    public void acceptChannel(String guildId, String channelId)
    {
        synchronized (engine) {
            engine.acceptChannel(userId, guildId, channelId);
        }
    }

    /** As an admin of the guild, kicks a member out of it (KickGuildUser). */
    public void kickGuildUser(String guildId, String memberId)
    {
        synchronized (engine) {
            engine.kickGuildUser(userId, guildId, memberId);
        }
    }

    /** Posts into a channel of the guild (or an ad hoc guild's chat); returns the message's id. */
    public String sendGuildMessage(String guildId, String channelId, String text)
    {
        synchronized (engine) {
            String msgId = engine.newId("m");
            engine.sendGuildMessage(userId, guildId, channelId, text, msgId);
            return msgId;
        }
    }

    /** Joins the voice of a guild's channel (or of an ad hoc guild's call); the members see the user talking. */
    public void startVoiceConference(String guildId, String channelId)
    {
        synchronized (engine) {
            engine.startVoiceConference(userId, guildId, channelId);
        }
    }

    public void stopVoiceConference(String guildId, String channelId)
    {
        synchronized (engine) {
            engine.stopVoiceConference(userId, guildId, channelId);
        }
    }

    public void inviteVoice(String guildId, String inviteeId, int one2one, String threadId)
    {
        synchronized (engine) {
            engine.inviteVoice(userId, guildId, inviteeId, one2one, threadId);
        }
    }

    /** 0 accepts. */
    public void replyVoice(String guildId, String inviterId, int respond)
    {
        synchronized (engine) {
            engine.replyVoice(userId, guildId, inviterId, respond);
        }
    }

    public void cancelVoice(String guildId, String inviteeId)
    {
        synchronized (engine) {
            engine.cancelVoice(userId, guildId, inviteeId);
        }
    }

    /** What the server has sent this user (CommsCallback messages), oldest first, of one type. */
    public <T extends MessageMicro> List<T> events(Class<T> type)
    {
        synchronized (engine) {
            List<T> found = new ArrayList<>();
            for (MessageMicro event : engine.accounts.get(userId).events) {
                if (type.isInstance(event)) {
                    found.add(type.cast(event));
                }
            }
            return found;
        }
    }
}
