/*
 * Stores a guild id, a channel id and an integer result, tracking for each whether it has been
 * set. mergeFrom reads tag values from an a_2 stream and routes each known one to the matching
 * setter. writeTo writes flagged fields in the order 1, 2, 3, and getSerializedSize sums the same
 * fields and saves the total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStartVoiceConferenceResult extends e
{
    /**
     * Each tag in mergeFrom packs a field number with a type code as number times eight plus code.
     * So field 2 with code 2 gives 18, and field 3 with code 0 gives 24.
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 3;
    /**
     * The flags, not the field values, govern serialization; clear methods reset both, and setters
     * set both.
     */
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasResult;
    private String guildId_;
    private String channelId_;
    private int result_;
    /**
     * Holds the last computed size, or -1 after construction or clear. A setter call afterward
     * leaves the old figure in place until getSerializedSize runs.
     */
    private int cachedSize;

    public CommsCallback$OnStartVoiceConferenceResult()
    {
        guildId_ = "";
        channelId_ = "";
        result_ = 0;
        cachedSize = -1;
    }

    public static CommsCallback$OnStartVoiceConferenceResult parseFrom(a_2 input)
        throws IOException
    {
        return (new CommsCallback$OnStartVoiceConferenceResult()).mergeFrom(input);
    }

    /**
     * Merges the bytes through the inherited byte-array mergeFrom, then casts the result back to
     * this class.
     */
    public static CommsCallback$OnStartVoiceConferenceResult parseFrom(byte data[])
        throws IOException
    {
        return(CommsCallback$OnStartVoiceConferenceResult) (new CommsCallback$OnStartVoiceConferenceResult()).mergeFrom(data);
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult clear()
    {
        clearGuildId();
        clearChannelId();
        clearResult();
        cachedSize = -1;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult clearGuildId()
    {
        hasGuildId = false;
        guildId_ = "";
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult clearResult()
    {
        hasResult = false;
        result_ = 0;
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

    public final int getResult()
    {
        return result_;
    }

    /**
     * Counts only flagged fields, with the same field numbers writeTo uses, so the total matches
     * what writeTo writes.
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if(hasGuildId())
            size += b_2.b(1, getGuildId());
        if(hasChannelId())
            size += b_2.b(2, getChannelId());
        if(hasResult())
            size += b_2.c(3, getResult());
        cachedSize = size;
        return size;
    }

    public final boolean hasChannelId()
    {
        return hasChannelId;
    }

    public final boolean hasGuildId()
    {
        return hasGuildId;
    }

    public final boolean hasResult()
    {
        return hasResult;
    }

    public final boolean isInitialized()
    {
        return hasGuildId && hasChannelId && hasResult;
    }

    /**
     * Does not reset the instance first: fields missing from the input keep what they held, and a
     * repeated field keeps its last value. A tag of 0 returns immediately.
     */
    @Override
    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult mergeFrom(a_2 input)
        throws IOException
    {
        do
        {
            int tag = input.a();
            switch(tag)
            {
            case 0: // '\0'
                return this;

            // For any other tag, a false answer from parseUnknownField ends the merge with the
            // fields read so far.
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

            case 24: // '\030'
                setResult(input.e());
                break;
            }
        } while(true);
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult setGuildId(String value)
    {
        hasGuildId = true;
        guildId_ = value;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStartVoiceConferenceResult setResult(int value)
    {
        hasResult = true;
        result_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
        throws IOException
    {
        if(hasGuildId())
            output.a(1, getGuildId());
        if(hasChannelId())
            output.a(2, getChannelId());
        if(hasResult())
            output.a(3, getResult());
    }
}
