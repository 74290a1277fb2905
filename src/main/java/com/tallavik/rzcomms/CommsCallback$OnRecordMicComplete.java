/*
 * Represents a message with no fields of its own: mergeFrom reads tags until a zero tag or until
 * parseUnknownField returns false, writeTo writes nothing, and the size is always 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnRecordMicComplete extends e
{

    public CommsCallback$OnRecordMicComplete()
    {
        // -1 marks the size as not computed; the first getCachedSize call sets it to 0 through
        // getSerializedSize.
        cachedSize = -1;
    }

    public static CommsCallback$OnRecordMicComplete parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnRecordMicComplete()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnRecordMicComplete parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnRecordMicComplete)(new CommsCallback$OnRecordMicComplete()).mergeFrom(abyte0);
    }

    public final CommsCallback$OnRecordMicComplete clear()
    {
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
        // No fields exist, so nothing can be missing.
        return true;
    }

    public final CommsCallback$OnRecordMicComplete mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // Every nonzero tag is unknown here; parseUnknownField decides whether the loop
                // goes on.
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
