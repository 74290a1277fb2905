/*
 * Represents a notice with no fields: it always sizes to 0, writes nothing and always reports
 * itself initialized, while mergeFrom only skips incoming fields until tag 0.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class RzCommsCallback$OnFriendCompleted
        extends e
{
    private int cachedSize = -1;

    public static RzCommsCallback$OnFriendCompleted parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnFriendCompleted().mergeFrom(input);
    }

    public static RzCommsCallback$OnFriendCompleted parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnFriendCompleted)new RzCommsCallback$OnFriendCompleted().mergeFrom(data);
    }

    /**
     * With no fields to reset, clear only marks the cached size as not computed.
     */
    public final RzCommsCallback$OnFriendCompleted clear()
    {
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
        // With no fields the size is always 0, so the cache is set to 0 directly.
        this.cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final RzCommsCallback$OnFriendCompleted mergeFrom(a_2 input)
    {
        for (;;)
        {
            // No field tags are known, so every nonzero tag goes to the default branch and is
            // skipped.
            int i = input.a();
            switch (i)
            {
                default:
                    // unknown fields are skipped; if that fails, reading stops like at tag 0
                    if (parseUnknownField(input, i))
                        continue;
                case 0:
                    return this;
            }
        }
    }

    /**
     * Writes nothing, so an encoded instance is zero bytes long, matching getSerializedSize.
     */
    @Override
    public final void writeTo(b_2 output)
    {
    }
}
