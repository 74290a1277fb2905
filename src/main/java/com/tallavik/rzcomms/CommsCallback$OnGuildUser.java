/*
 * Carries a guild id, a channel id and a nested Participant message, and converts them to and from
 * an encoded stream. Each field pairs with a has-flag, and only flagged fields are sized by
 * getSerializedSize and written by writeTo, in order 1, 2, 3. mergeFrom stores tags 10 and 18 as
 * strings. For tag 26 it builds a new Participant from the stream and stores it. It stops on tag 0
 * or when parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildUser
        extends e
{
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int PARTICIPANT_FIELD_NUMBER = 3;
    private int cachedSize = -1;
    private String channelId_ = "";
    private String guildId_ = "";
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasParticipant;
    /**
     * Null until set. setParticipant refuses null, so whenever hasParticipant is true this is
     * non-null. clearParticipant puts back null together with the flag.
     */
    private CommsCallback$Participant participant_ = null;
    
    public static CommsCallback$OnGuildUser parseFrom(a_2 input) throws IOException
    {
        return new CommsCallback$OnGuildUser().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildUser parseFrom(byte[] data)
    {
        // The byte-array mergeFrom comes from the base class, so its result is cast back to this
        // type.
        return (CommsCallback$OnGuildUser)new CommsCallback$OnGuildUser().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildUser clear()
    {
        clearGuildId();
        clearChannelId();
        clearParticipant();
        // Reset after the fields are cleared, so the next getCachedSize recounts, giving 0.
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnGuildUser clearChannelId()
    {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUser clearGuildId()
    {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUser clearParticipant()
    {
        this.hasParticipant = false;
        this.participant_ = null;
        return this;
    }
    
    @Override
    public final int getCachedSize()
    {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final String getChannelId()
    {
        return this.channelId_;
    }
    
    public final String getGuildId()
    {
        return this.guildId_;
    }
    
    public final CommsCallback$Participant getParticipant()
    {
        return this.participant_;
    }
    
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if (hasGuildId()) {
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasChannelId()) {
            size += b_2.b(2, getChannelId());
        }
        // getParticipant is called only under the flag, so the null default is never passed to the
        // size call.
        if (hasParticipant()) {
            size += b_2.b(3, getParticipant());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final boolean hasChannelId()
    {
        return this.hasChannelId;
    }
    
    public final boolean hasGuildId()
    {
        return this.hasGuildId;
    }
    
    public final boolean hasParticipant()
    {
        return this.hasParticipant;
    }
    
    public final boolean isInitialized()
    {
        // The && chain short-circuits, so getParticipant().isInitialized() runs only once
        // hasParticipant is true, which guarantees a non-null participant. The nested message must
        // then be complete as well.
        return (this.hasGuildId) && (this.hasChannelId) && (this.hasParticipant) && (getParticipant().isInitialized());
    }
    
    @Override
    public final CommsCallback$OnGuildUser mergeFrom(a_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            default: 
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            case 0: 
                return this;
            case 10: 
                setGuildId(input.d());
                break;
            case 18: 
                setChannelId(input.d());
                break;
            case 26: 
                // A new Participant is created for each occurrence of tag 26 (3*8+2). A repeated
                // field 3 therefore replaces the earlier participant instead of merging into it.
                CommsCallback$Participant participant = new CommsCallback$Participant();
                input.a(participant);
                setParticipant(participant);
            }
        }
    }
    
    public final CommsCallback$OnGuildUser setChannelId(String value)
    {
        this.hasChannelId = true;
        this.channelId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUser setGuildId(String value)
    {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUser setParticipant(CommsCallback$Participant value)
    {
        // Throws before touching the flag, which keeps the non-null rule that isInitialized and
        // writeTo depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasParticipant = true;
        this.participant_ = value;
        return this;
    }
    
    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasChannelId()) {
            output.a(2, getChannelId());
        }
        // Same field order as getSerializedSize. The nested message is written only while its flag
        // is set.
        if (hasParticipant()) {
            output.a(3, getParticipant());
        }
    }
}
