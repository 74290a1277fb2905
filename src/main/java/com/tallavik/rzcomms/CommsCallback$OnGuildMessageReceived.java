/*
 * Holds seven optional string fields describing a guild message and converts them to and from an
 * encoded stream. Each field pairs a value with a has-flag: setters store the value and raise the
 * flag, and clear methods drop the flag and restore the empty default. getSerializedSize and
 * writeTo act only on flagged fields, always in field order 1 to 7. mergeFrom reads tags until it
 * sees 0 or parseUnknownField returns false, sending each known tag to its setter, and the static
 * parseFrom methods run it on a new instance. getCachedSize reuses the last computed size, which
 * clear resets.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildMessageReceived
        extends e
{
    /**
     * Field numbers 1 through 7. The same numbers appear as literals in getSerializedSize and
     * writeTo. Each tag matched in mergeFrom equals the number times eight plus two; for example,
     * avatar gives 7*8+2 = 58.
     */
    public static final int AVATAR_FIELD_NUMBER = 7;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int FROMUSERID_FIELD_NUMBER = 3;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int SENDERNAME_FIELD_NUMBER = 6;
    /**
     * -1 marks the size as not yet computed, and getCachedSize recomputes only while it is
     * negative. Only getSerializedSize and clear write this field, so a setter called after a size
     * was computed leaves the old value in place.
     */
    private int cachedSize = -1;
    private String avatar_ = "";
    private String channelId_ = "";
    private String fromUserId_ = "";
    private String guildId_ = "";
    /**
     * Presence flags are kept apart from the values. A field set to a value equal to its default
     * still counts as present and is sized and written.
     */
    private boolean hasAvatar;
    private boolean hasChannelId;
    private boolean hasFromUserId;
    private boolean hasGuildId;
    private boolean hasMessage;
    private boolean hasMsgId;
    private boolean hasSenderName;
    private String message_ = "";
    private String msgId_ = "";
    private String senderName_ = "";
    
    public static CommsCallback$OnGuildMessageReceived parseFrom(a_2 input) throws IOException
    {
        // Parses into a fresh instance, so nothing from an earlier object mixes in. Calling
        // mergeFrom on an existing object instead keeps every field the input does not mention.
        return new CommsCallback$OnGuildMessageReceived().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildMessageReceived parseFrom(byte[] data)
    {
        // The byte-array mergeFrom is not declared in this class, so its result is cast back to
        // this type.
        return (CommsCallback$OnGuildMessageReceived)new CommsCallback$OnGuildMessageReceived().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildMessageReceived clear()
    {
        clearGuildId();
        clearChannelId();
        clearFromUserId();
        clearMessage();
        clearMsgId();
        clearSenderName();
        clearAvatar();
        // The size is reset after all fields are cleared, so the next getCachedSize recounts and
        // gets 0.
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearAvatar()
    {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearChannelId()
    {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearFromUserId()
    {
        this.hasFromUserId = false;
        this.fromUserId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearGuildId()
    {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearMessage()
    {
        this.hasMessage = false;
        this.message_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearMsgId()
    {
        this.hasMsgId = false;
        this.msgId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived clearSenderName()
    {
        this.hasSenderName = false;
        this.senderName_ = "";
        return this;
    }
    
    public final String getAvatar()
    {
        return this.avatar_;
    }
    
    @Override
    public final int getCachedSize()
    {
        // getSerializedSize stores its total in cachedSize as a side effect, which is what fills
        // the value returned below.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final String getChannelId()
    {
        return this.channelId_;
    }
    
    public final String getFromUserId()
    {
        return this.fromUserId_;
    }
    
    public final String getGuildId()
    {
        return this.guildId_;
    }
    
    public final String getMessage()
    {
        return this.message_;
    }
    
    public final String getMsgId()
    {
        return this.msgId_;
    }
    
    public final String getSenderName()
    {
        return this.senderName_;
    }
    
    @Override
    public final int getSerializedSize()
    {
        // Sums one term per flagged field; absent fields add nothing, so a fresh instance gives 0.
        // The first term's 0 + is the same as a plain assignment, because size is still 0 there.
        int size = 0;
        if (hasGuildId()) {
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasChannelId()) {
            size += b_2.b(2, getChannelId());
        }
        if (hasFromUserId()) {
            size += b_2.b(3, getFromUserId());
        }
        if (hasMessage()) {
            size += b_2.b(4, getMessage());
        }
        if (hasMsgId()) {
            size += b_2.b(5, getMsgId());
        }
        if (hasSenderName()) {
            size += b_2.b(6, getSenderName());
        }
        if (hasAvatar()) {
            size += b_2.b(7, getAvatar());
        }
        // Storing the total here lets later getCachedSize calls skip the recount. The checks run
        // in the same order and under the same flags as writeTo, so the size matches the written
        // fields.
        this.cachedSize = size;
        return size;
    }
    
    public final boolean hasAvatar()
    {
        return this.hasAvatar;
    }
    
    public final boolean hasChannelId()
    {
        return this.hasChannelId;
    }
    
    public final boolean hasFromUserId()
    {
        return this.hasFromUserId;
    }
    
    public final boolean hasGuildId()
    {
        return this.hasGuildId;
    }
    
    public final boolean hasMessage()
    {
        return this.hasMessage;
    }
    
    public final boolean hasMsgId()
    {
        return this.hasMsgId;
    }
    
    public final boolean hasSenderName()
    {
        return this.hasSenderName;
    }
    
    public final boolean isInitialized()
    {
        // True only when all seven flags are set. The values themselves are not inspected.
        return (this.hasGuildId) && (this.hasChannelId) && (this.hasFromUserId) && (this.hasMessage) && (this.hasMsgId) && (this.hasSenderName) && (this.hasAvatar);
    }
    
    @Override
    public final CommsCallback$OnGuildMessageReceived mergeFrom(a_2 input)
    {
        while (true)
        {
            // The returned int is switched on as the tag; 0 ends parsing.
            int tag = input.a();
            switch (tag)
            {
            default: 
                // Any value not listed here goes to parseUnknownField, including a known field
                // number paired with a different low three bits. A false result stops parsing and
                // returns what has been read so far.
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            case 0: 
                return this;
            case 10: 
                // If a field appears twice, the later value wins because the setter overwrites.
                // Fields missing from the input keep whatever this object already held.
                setGuildId(input.d());
                break;
            case 18: 
                setChannelId(input.d());
                break;
            case 26: 
                setFromUserId(input.d());
                break;
            case 34: 
                setMessage(input.d());
                break;
            case 42: 
                setMsgId(input.d());
                break;
            case 50: 
                setSenderName(input.d());
                break;
            case 58: 
                // This last case has no break, but it reaches the end of the switch anyway, so the
                // loop continues as it does for the other cases.
                setAvatar(input.d());
            }
        }
    }
    
    public final CommsCallback$OnGuildMessageReceived setAvatar(String value)
    {
        this.hasAvatar = true;
        // Unlike setParticipant in the sibling class, there is no null check here: the value is
        // stored as given and the flag is raised.
        this.avatar_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setChannelId(String value)
    {
        this.hasChannelId = true;
        this.channelId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setFromUserId(String value)
    {
        this.hasFromUserId = true;
        this.fromUserId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setGuildId(String value)
    {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setMessage(String value)
    {
        this.hasMessage = true;
        this.message_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setMsgId(String value)
    {
        this.hasMsgId = true;
        this.msgId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildMessageReceived setSenderName(String value)
    {
        this.hasSenderName = true;
        this.senderName_ = value;
        return this;
    }
    
    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        // Writes only flagged fields, in ascending field number. The fields and order match the
        // terms summed in getSerializedSize.
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasChannelId()) {
            output.a(2, getChannelId());
        }
        if (hasFromUserId()) {
            output.a(3, getFromUserId());
        }
        if (hasMessage()) {
            output.a(4, getMessage());
        }
        if (hasMsgId()) {
            output.a(5, getMsgId());
        }
        if (hasSenderName()) {
            output.a(6, getSenderName());
        }
        if (hasAvatar()) {
            output.a(7, getAvatar());
        }
    }
}
