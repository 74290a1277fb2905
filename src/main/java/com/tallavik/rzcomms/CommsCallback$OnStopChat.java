/*
 * Carries three strings (a guild id, a channel id and who), each with a presence flag. mergeFrom
 * fills them from an a_2 stream by tag value. getSerializedSize sums b_2.b for each flagged
 * string, and writeTo passes each flagged string to output.a in field order 1, 2, 3. The computed
 * size is kept in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStopChat extends e
{
    /**
     * All three fields share type code 2, so the mergeFrom tags are 1*8+2 = 10, 2*8+2 = 18 and
     * 3*8+2 = 26.
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int WHO_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasWho;
    private String guildId_;
    private String channelId_;
    private String who_;
    /**
     * -1 until first computed, and again after clear. Setters keep the old number, so recompute
     * with getSerializedSize after edits.
     */
    private int cachedSize;

    public CommsCallback$OnStopChat()
    {
        guildId_ = "";
        channelId_ = "";
        who_ = "";
        cachedSize = -1;
    }

    public static CommsCallback$OnStopChat parseFrom(a_2 input)
        throws IOException
    {
        return (new CommsCallback$OnStopChat()).mergeFrom(input);
    }

    public static CommsCallback$OnStopChat parseFrom(byte data[])
        throws IOException
    {
        return(CommsCallback$OnStopChat) (new CommsCallback$OnStopChat()).mergeFrom(data);
    }

    /**
     * Restores all three strings to defaults, drops their flags and marks the size stale.
     */
    public final com.tallavik.rzcomms.CommsCallback$OnStopChat clear()
    {
        clearGuildId();
        clearChannelId();
        clearWho();
        cachedSize = -1;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopChat clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopChat clearGuildId()
    {
        hasGuildId = false;
        guildId_ = "";
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopChat clearWho()
    {
        hasWho = false;
        who_ = "";
        return this;
    }

    @Override
    public final int getCachedSize()
    {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public final String getChannelId()
    {
        return channelId_;
    }

    public final String getGuildId()
    {
        return guildId_;
    }

    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if(hasGuildId())
            size += b_2.b(1, getGuildId());
        if(hasChannelId())
            size += b_2.b(2, getChannelId());
        if(hasWho())
            size += b_2.b(3, getWho());
        cachedSize = size;
        return size;
    }

    public final String getWho()
    {
        return who_;
    }

    public final boolean hasChannelId()
    {
        return hasChannelId;
    }

    public final boolean hasGuildId()
    {
        return hasGuildId;
    }

    public final boolean hasWho()
    {
        return hasWho;
    }

    /**
     * Requires all three flags, so a fresh or cleared instance returns false.
     */
    public final boolean isInitialized()
    {
        return hasGuildId && hasChannelId && hasWho;
    }

    /**
     * Merges in place, so prior values survive unless overwritten, and a repeated field ends with
     * its last occurrence. Tag 0, or a false parseUnknownField result for an unknown tag, ends the
     * loop.
     */
    @Override
    public final com.tallavik.rzcomms.CommsCallback$OnStopChat mergeFrom(a_2 input)
        throws IOException
    {
        do
        {
            int tag = input.a();
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            case 10: // '\n'
                setGuildId(input.d());
                break;

            case 18: // '\022'
                setChannelId(input.d());
                break;

            case 26: // '\032'
                setWho(input.d());
                break;
            }
        } while(true);
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopChat setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopChat setGuildId(String value)
    {
        hasGuildId = true;
        guildId_ = value;
        return this;
    }

    /**
     * Setting the flag makes who count and be written even when its value equals the default.
     */
    public final com.tallavik.rzcomms.CommsCallback$OnStopChat setWho(String value)
    {
        hasWho = true;
        who_ = value;
        return this;
    }

    /**
     * Writes nothing for an instance with no flags set, and does not check isInitialized first.
     */
    @Override
    public final void writeTo(b_2 output)
        throws IOException
    {
        if(hasGuildId())
            output.a(1, getGuildId());
        if(hasChannelId())
            output.a(2, getChannelId());
        if(hasWho())
            output.a(3, getWho());
    }
}
