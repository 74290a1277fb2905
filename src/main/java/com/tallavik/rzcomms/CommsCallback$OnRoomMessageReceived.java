/*
 * Stands for a message with no fields: reading hands each nonzero tag to parseUnknownField until a
 * zero tag or a false return, writing does nothing, and the size is fixed at 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnRoomMessageReceived extends e
{

    public CommsCallback$OnRoomMessageReceived()
    {
        // A negative cachedSize means no size has been worked out yet.
        cachedSize = -1;
    }

    public static CommsCallback$OnRoomMessageReceived parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnRoomMessageReceived()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnRoomMessageReceived parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnRoomMessageReceived)(new CommsCallback$OnRoomMessageReceived()).mergeFrom(abyte0);
    }

    public final CommsCallback$OnRoomMessageReceived clear()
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
        // The size is stored as well as returned, so getCachedSize stops recomputing after this.
        cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public final CommsCallback$OnRoomMessageReceived mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // With no known fields, every tag other than 0 goes to parseUnknownField, which
                // can end the loop by returning false.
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
