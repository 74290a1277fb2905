/*
 * Holds a guild ban event as three string fields: guild id, user id and bywho. It converts the
 * event to and from an encoded stream. Setters store a value and raise its flag, clear methods
 * drop both, and getSerializedSize and writeTo act only on flagged fields, in order 1, 2, 3.
 * mergeFrom maps tags 10, 18 and 26 to those setters until it reads tag 0 or parseUnknownField
 * returns false. parseFrom runs mergeFrom on a fresh object.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildUserBanned
        extends e
{
    /**
     * Each tag in mergeFrom is a field number times eight plus two: 1 gives 10, 2 gives 18, and 3
     * gives 26.
     */
    public static final int BYWHO_FIELD_NUMBER = 3;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * A negative value means the size has not been computed yet. getSerializedSize sets it and
     * clear resets it; the setters leave it unchanged.
     */
    private int cachedSize = -1;
    private String bywho_ = "";
    private String guildId_ = "";
    private boolean hasBywho;
    private boolean hasGuildId;
    private boolean hasUserId;
    private String userId_ = "";
    
    public static CommsCallback$OnGuildUserBanned parseFrom(a_2 input) throws IOException
    {
        return new CommsCallback$OnGuildUserBanned().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildUserBanned parseFrom(byte[] data)
    {
        // The result of the inherited byte-array mergeFrom is cast back to this class.
        return (CommsCallback$OnGuildUserBanned)new CommsCallback$OnGuildUserBanned().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildUserBanned clear()
    {
        clearGuildId();
        clearUserId();
        clearBywho();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnGuildUserBanned clearBywho()
    {
        this.hasBywho = false;
        this.bywho_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUserBanned clearGuildId()
    {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnGuildUserBanned clearUserId()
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
            // The first present field assigns the size and later fields add to it. With only
            // userId set, the total is just its field-2 term.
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
        // All three fields must be present; their contents are not checked.
        return (this.hasGuildId) && (this.hasUserId) && (this.hasBywho);
    }
    
    @Override
    public final CommsCallback$OnGuildUserBanned mergeFrom(a_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            default: 
                // Unlisted tags go to parseUnknownField, and a false return ends parsing with the
                // fields read so far.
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
                // A repeated tag overwrites the earlier value, so the last one wins.
                setUserId(input.d());
                break;
            case 26: 
                // This last case has no break; it falls off the end of the switch, which loops the
                // same way a break would.
                setBywho(input.d());
            }
        }
    }
    
    public final CommsCallback$OnGuildUserBanned setBywho(String value)
    {
        this.hasBywho = true;
        this.bywho_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUserBanned setGuildId(String value)
    {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }
    
    public final CommsCallback$OnGuildUserBanned setUserId(String value)
    {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }
    
    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        // Writes the flagged fields in the same order and under the same flags that
        // getSerializedSize counts.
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
