/*
 * Defines a message with no fields: it always sizes to 0, writes nothing, and always reports
 * itself initialized. mergeFrom still consumes the input, sending every nonzero tag to
 * parseUnknownField until it reads tag 0 or that call returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnGuildUserMoved
        extends e
{
    private int cachedSize = -1;
    
    public static CommsCallback$OnGuildUserMoved parseFrom(a_2 input) throws IOException
    {
        return new CommsCallback$OnGuildUserMoved().mergeFrom(input);
    }
    
    public static CommsCallback$OnGuildUserMoved parseFrom(byte[] data)
    {
        return (CommsCallback$OnGuildUserMoved)new CommsCallback$OnGuildUserMoved().mergeFrom(data);
    }
    
    public final CommsCallback$OnGuildUserMoved clear()
    {
        // With no fields to reset, clear only marks the size as not computed.
        this.cachedSize = -1;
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
    
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        // The size is always 0, so the cache holds 0 after the first call.
        this.cachedSize = size;
        return size;
    }
    
    public final boolean isInitialized()
    {
        return true;
    }
    
    @Override
    public final CommsCallback$OnGuildUserMoved mergeFrom(a_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            // No field cases exist, so every nonzero tag lands here.
            default: 
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            case 0: 
                return this;
            }
        }
    }
    
    @Override
    public final void writeTo(b_2 output) {}
}
