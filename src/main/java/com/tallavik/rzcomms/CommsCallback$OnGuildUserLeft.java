/*
 * Carries the guild id and user id of a guild leave event and encodes or decodes them. Each string
 * has a has-flag that its setter raises and its clear method lowers. getSerializedSize and writeTo
 * handle only flagged fields, field 1 before field 2. mergeFrom reads tag 10 into the guild id and
 * 18 into the user id, stopping at tag 0 or when parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildUserLeft
        extends e
{
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * Negative until getSerializedSize stores a total; clear sets it back to -1, and the setters
     * do not touch it.
     */
    private int cachedSize = -1;
    private String guildId_ = "";
    private boolean hasGuildId;
    private boolean hasUserId;
    private String userId_ = "";
    
    public static CommsCallback$OnGuildUserLeft parseFrom(a_2 input) throws IOException
    {
        return new CommsCallback$OnGuildUserLeft().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildUserLeft parseFrom(byte[] data)
    {
        // The inherited byte-array mergeFrom result is cast back to this type.
        return (CommsCallback$OnGuildUserLeft)new CommsCallback$OnGuildUserLeft().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildUserLeft clear()
    {
        clearGuildId();
        clearUserId();
        // Reset after both fields are cleared, so the next getCachedSize recounts and gets 0.
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnGuildUserLeft clearGuildId()
    {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUserLeft clearUserId()
    {
        this.hasUserId = false;
        this.userId_ = "";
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
    
    public final String getGuildId()
    {
        return this.guildId_;
    }
    
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        if (hasGuildId()) {
            // With neither flag set the total stays 0; with both set it is the two terms for
            // fields 1 and 2 added together.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasUserId()) {
            size += b_2.b(2, getUserId());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final String getUserId()
    {
        return this.userId_;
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
        // Both fields must be set; their values are not examined.
        return (this.hasGuildId) && (this.hasUserId);
    }
    
    @Override
    public final CommsCallback$OnGuildUserLeft mergeFrom(a_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            default: 
                // Tags other than 0, 10 and 18 reach parseUnknownField, and parsing ends if it
                // returns false.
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
                // A repeated tag 18 overwrites the earlier user id. This last case has no break,
                // but it reaches the end of the switch and the loop continues.
                setUserId(input.d());
            }
        }
    }
    
    public final CommsCallback$OnGuildUserLeft setGuildId(String value)
    {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUserLeft setUserId(String value)
    {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }
    
    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasUserId()) {
            output.a(2, getUserId());
        }
    }
}
