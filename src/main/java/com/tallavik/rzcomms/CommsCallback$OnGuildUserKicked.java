/*
 * Holds a guild kick event as three strings, guild id, user id and bywho, and encodes or decodes
 * it. A value and a has-flag go together: setters raise the flag, clear methods lower it and
 * restore the empty default. Only flagged fields are counted in getSerializedSize and emitted by
 * writeTo, in ascending field number. mergeFrom dispatches tags 10, 18 and 26 to the setters, and
 * returns on tag 0 or when parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildUserKicked
        extends e
{
    /**
     * Field numbers 1 to 3. The tags checked in mergeFrom are these numbers shifted left by three
     * with 2 in the low bits: 10, 18, 26.
     */
    public static final int BYWHO_FIELD_NUMBER = 3;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * -1 means no size has been computed yet. Only getSerializedSize and clear change this field.
     */
    private int cachedSize = -1;
    private String bywho_ = "";
    private String guildId_ = "";
    private boolean hasBywho;
    private boolean hasGuildId;
    private boolean hasUserId;
    private String userId_ = "";
    
    public static CommsCallback$OnGuildUserKicked parseFrom(a_2 input) throws IOException
    {
        return new CommsCallback$OnGuildUserKicked().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildUserKicked parseFrom(byte[] data)
    {
        // The byte-array overload of mergeFrom is inherited, so its return value is cast back to
        // this class.
        return (CommsCallback$OnGuildUserKicked)new CommsCallback$OnGuildUserKicked().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildUserKicked clear()
    {
        clearGuildId();
        clearUserId();
        clearBywho();
        // Reset last, so the next getCachedSize recounts the now-empty message as 0.
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnGuildUserKicked clearBywho()
    {
        this.hasBywho = false;
        this.bywho_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUserKicked clearGuildId()
    {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUserKicked clearUserId()
    {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    public final String getBywho()
    {
        return this.bywho_;
    }
    
    @Override
    public final int getCachedSize()
    {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final String getGuildId()
    {
        return this.guildId_;
    }
    
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if (hasGuildId()) {
            // Starts from 0 and adds a term only for each present field, so an empty message sizes
            // to 0.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasUserId()) {
            size += b_2.b(2, getUserId());
        }
        if (hasBywho()) {
            size += b_2.b(3, getBywho());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final String getUserId()
    {
        return this.userId_;
    }
    
    public final boolean hasBywho()
    {
        return this.hasBywho;
    }
    
    public final boolean hasGuildId()
    {
        return this.hasGuildId;
    }
    
    public final boolean hasUserId()
    {
        return this.hasUserId;
    }
    
    public final boolean isInitialized()
    {
        // Requires guild id, user id and bywho all to be set; empty values still pass.
        return (this.hasGuildId) && (this.hasUserId) && (this.hasBywho);
    }
    
    @Override
    public final CommsCallback$OnGuildUserKicked mergeFrom(a_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            default: 
                // A false return from parseUnknownField ends parsing and keeps whatever was read
                // before it.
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
                // Each setter overwrites, so if a tag repeats the last value is kept. Fields the
                // input omits keep this object's earlier values.
                setUserId(input.d());
                break;
            case 26: 
                setBywho(input.d());
            }
        }
    }
    
    public final CommsCallback$OnGuildUserKicked setBywho(String value)
    {
        this.hasBywho = true;
        this.bywho_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUserKicked setGuildId(String value)
    {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUserKicked setUserId(String value)
    {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }
    
    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        // Uses the same field order and flags as getSerializedSize, so the two stay in step.
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasUserId()) {
            output.a(2, getUserId());
        }
        if (hasBywho()) {
            output.a(3, getBywho());
        }
    }
}
