/*
 * Defines a message with no fields: mergeFrom consumes tags only through parseUnknownField until
 * it reads a zero tag or gets false, writeTo emits nothing, and getSerializedSize stores and
 * returns 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnRequestGuildPromotionResult extends e
{

    public CommsCallback$OnRequestGuildPromotionResult()
    {
        // cachedSize begins at -1 and becomes 0 the first time getCachedSize or getSerializedSize
        // runs.
        cachedSize = -1;
    }

    public static CommsCallback$OnRequestGuildPromotionResult parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnRequestGuildPromotionResult()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnRequestGuildPromotionResult parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnRequestGuildPromotionResult)(new CommsCallback$OnRequestGuildPromotionResult()).mergeFrom(abyte0);
    }

    public final CommsCallback$OnRequestGuildPromotionResult clear()
    {
        // Setting -1 makes the next getCachedSize recompute the size.
        cachedSize = -1;
        return this;
    }

    public final int getCachedSize()
    {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public final int getSerializedSize()
    {
        cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public final CommsCallback$OnRequestGuildPromotionResult mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // Each nonzero tag is handed to parseUnknownField; if it returns false, the partly
                // read object is returned.
                if(!parseUnknownField(codedinputstream, i))
                    return this;
                break;

            case 0: // '\0'
                return this;
            }
        } while(true);
    }

    public final void writeTo(b_2 codedoutputstream)
    {
    }

    private int cachedSize;
}
