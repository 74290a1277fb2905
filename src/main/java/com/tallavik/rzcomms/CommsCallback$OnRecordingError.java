/*
 * Carries no fields: parsing only passes tags to parseUnknownField until a zero tag or a false
 * return, writing emits nothing, and the computed size is always 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnRecordingError extends e
{

    public CommsCallback$OnRecordingError()
    {
        // The negative value lets getCachedSize tell that no size has been computed yet.
        cachedSize = -1;
    }

    public static CommsCallback$OnRecordingError parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnRecordingError()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnRecordingError parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnRecordingError)(new CommsCallback$OnRecordingError()).mergeFrom(abyte0);
    }

    public final CommsCallback$OnRecordingError clear()
    {
        // Only the cached size needs resetting, since there is no field content to clear.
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

    public final CommsCallback$OnRecordingError mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // Reading continues past each tag as long as parseUnknownField returns true.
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
