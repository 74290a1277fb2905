/*
 * Pairs a guild id string with an integer result, flagging each when set. mergeFrom loads them
 * from an a_2 stream, and writeTo emits the flagged ones as field 1 then field 2.
 * getSerializedSize counts the same fields and caches the total, which getCachedSize returns while
 * it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStopSessionResult extends e
{
    /**
     * These give the mergeFrom tags: field 1 with type code 2 is 10, and field 2 with type code 0
     * is 16.
     */
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    private boolean hasGuildId;
    private boolean hasResult;
    private String guildId_;
    private int result_;
    /**
     * -1 marks that no size has been computed yet. Only clear resets it, and setters do not touch
     * it.
     */
    private int cachedSize;

    public CommsCallback$OnStopSessionResult()
    {
        guildId_ = "";
        result_ = 0;
        cachedSize = -1;
    }

    public static CommsCallback$OnStopSessionResult parseFrom(a_2 input)
        throws IOException
    {
        return (new CommsCallback$OnStopSessionResult()).mergeFrom(input);
    }

    public static CommsCallback$OnStopSessionResult parseFrom(byte data[])
        throws IOException
    {
        return(CommsCallback$OnStopSessionResult) (new CommsCallback$OnStopSessionResult()).mergeFrom(data);
    }

    /**
     * Drops both values and flags, and forces the next getCachedSize to recompute.
     */
    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult clear()
    {
        clearGuildId();
        clearResult();
        cachedSize = -1;
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult clearGuildId()
    {
        hasGuildId = false;
        guildId_ = "";
        return this;
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult clearResult()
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

    public final String getGuildId()
    {
        return guildId_;
    }

    public final int getResult()
    {
        return result_;
    }

    /**
     * Sums only flagged fields, mirroring writeTo, so an instance with nothing set measures zero.
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if(hasGuildId())
            size += b_2.b(1, getGuildId());
        if(hasResult())
            size += b_2.c(2, getResult());
        cachedSize = size;
        return size;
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
        return hasGuildId && hasResult;
    }

    /**
     * Reads onto the existing state: unseen fields keep their values, and a repeated field keeps
     * its last value. Tag 0, or a false parseUnknownField result for an unknown tag, returns this.
     */
    @Override
    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult mergeFrom(a_2 input)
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

            case 16: // '\020'
                setResult(input.e());
                break;
            }
        } while(true);
    }

    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult setGuildId(String value)
    {
        hasGuildId = true;
        guildId_ = value;
        return this;
    }

    /**
     * Marks the result present, so even 0 is written by writeTo.
     */
    public final com.tallavik.rzcomms.CommsCallback$OnStopSessionResult setResult(int value)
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
        if(hasResult())
            output.a(2, getResult());
    }
}
