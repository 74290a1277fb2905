/*
 * Models a message with no declared fields, so every tag it reads goes to parseUnknownField,
 * writeTo emits nothing, and getSerializedSize always reports 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnRequestGuildPromotion extends e
{

    public CommsCallback$OnRequestGuildPromotion()
    {
        cachedSize = -1;
    }

    public static CommsCallback$OnRequestGuildPromotion parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnRequestGuildPromotion()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnRequestGuildPromotion parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnRequestGuildPromotion)(new CommsCallback$OnRequestGuildPromotion()).mergeFrom(abyte0);
    }

    public final CommsCallback$OnRequestGuildPromotion clear()
    {
        cachedSize = -1;
        return this;
    }

    public final int getCachedSize()
    {
        // The first call finds -1 and computes; later calls return the stored 0 directly.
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
        // Returns true unconditionally because there is no flag to check.
        return true;
    }

    public final CommsCallback$OnRequestGuildPromotion mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // Tag 0 returns at once; any other tag is tried with parseUnknownField, and a
                // false result ends parsing early.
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
