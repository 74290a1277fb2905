/*
 * Holds a reply with two string fields and one int field, each paired with a presence flag that
 * its setter raises and its clearer lowers. mergeFrom fills the fields from an a_2 stream until it
 * reads a zero tag. writeTo emits only flagged fields to a b_2 stream in field order 1, 2, 3, and
 * getSerializedSize adds a term under the same checks. cachedSize keeps the last computed total,
 * with -1 meaning none yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnPromoteGuildUserResult extends e
{

    /**
     * Starts with empty strings, a zero result and every flag false, so a fresh object writes
     * nothing and isInitialized returns false.
     */
    public CommsCallback$OnPromoteGuildUserResult()
    {
        guildId_ = "";
        userId_ = "";
        result_ = 0;
        cachedSize = -1;
    }

    /**
     * The byte-array overload below goes through the mergeFrom(byte[]) inherited from e, whose
     * return type needs the cast.
     */
    public static CommsCallback$OnPromoteGuildUserResult parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnPromoteGuildUserResult()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnPromoteGuildUserResult parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnPromoteGuildUserResult)(new CommsCallback$OnPromoteGuildUserResult()).mergeFrom(abyte0);
    }

    /**
     * Clears each field with its flag, then drops the cached size because the content it measured
     * is gone.
     */
    public final CommsCallback$OnPromoteGuildUserResult clear()
    {
        clearGuildId();
        clearUserId();
        clearResult();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnPromoteGuildUserResult clearGuildId()
    {
        hasGuildId = false;
        guildId_ = "";
        return this;
    }

    public final CommsCallback$OnPromoteGuildUserResult clearResult()
    {
        hasResult = false;
        result_ = 0;
        return this;
    }

    public final CommsCallback$OnPromoteGuildUserResult clearUserId()
    {
        hasUserId = false;
        userId_ = "";
        return this;
    }

    /**
     * Computes only while cachedSize is negative; setters leave cachedSize alone, so a size cached
     * before a later set stays until getSerializedSize runs again.
     */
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
     * With no flag set the sum stays 0 and cachedSize becomes 0.
     */
    public final int getSerializedSize()
    {
        int i = 0;
        if(hasGuildId())
            i = 0 + b_2.b(1, getGuildId());
        if(hasUserId())
            i += b_2.b(2, getUserId());
        if(hasResult())
            i += b_2.c(3, getResult());
        cachedSize = i;
        return i;
    }

    public final String getUserId()
    {
        return userId_;
    }

    public final boolean hasGuildId()
    {
        return hasGuildId;
    }

    public final boolean hasResult()
    {
        return hasResult;
    }

    public final boolean hasUserId()
    {
        return hasUserId;
    }

    /**
     * After setGuildId and setUserId but no setResult this returns false; all three flags are
     * needed.
     */
    public final boolean isInitialized()
    {
        return hasGuildId && hasUserId && hasResult;
    }

    /**
     * Each case value divided by eight gives the matching field number constant: 10 and 18 give 1
     * and 2, 24 gives 3. A repeated tag calls the setter again, so the last value read wins.
     */
    public final CommsCallback$OnPromoteGuildUserResult mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            case 0: // '\0'
                return this;

            default:
                // A false return from parseUnknownField stops parsing and keeps what was read so
                // far.
                if(!parseUnknownField(codedinputstream, i))
                    return this;
                break;

            case 10: // '\n'
                setGuildId(codedinputstream.d());
                break;

            case 18: // '\022'
                setUserId(codedinputstream.d());
                break;

            case 24: // '\030'
                setResult(codedinputstream.e());
                break;
            }
        } while(true);
    }

    public final CommsCallback$OnPromoteGuildUserResult setGuildId(String value)
    {
        hasGuildId = true;
        guildId_ = value;
        return this;
    }

    public final CommsCallback$OnPromoteGuildUserResult setResult(int value)
    {
        hasResult = true;
        result_ = value;
        return this;
    }

    public final CommsCallback$OnPromoteGuildUserResult setUserId(String value)
    {
        hasUserId = true;
        userId_ = value;
        return this;
    }

    /**
     * A field whose flag is set is written even when it holds its default, such as a result of 0.
     */
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGuildId())
            codedoutputstream.a(1, getGuildId());
        if(hasUserId())
            codedoutputstream.a(2, getUserId());
        if(hasResult())
            codedoutputstream.a(3, getResult());
    }

    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 3;
    /**
     * The flag, not the value, decides whether a field is written, sized or counted by
     * isInitialized.
     */
    private String guildId_;
    private boolean hasGuildId;
    private String userId_;
    private boolean hasUserId;
    private int result_;
    private boolean hasResult;
    private int cachedSize;
}
