/*
 * Defines a message with no fields. It reports itself initialized, sizes to 0 and writes nothing.
 * Parsing walks the input only by handing each nonzero tag to parseUnknownField.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnPlayoutError extends e
{
    /**
     * Holds -1 after construction or clear(), and 0 once the size has been computed.
     */
    private int cachedSize;

    public CommsCallback$OnPlayoutError()
    {
        cachedSize = -1;
    }

    public static CommsCallback$OnPlayoutError parseFrom(a_2 input) throws IOException
    {
        return (new CommsCallback$OnPlayoutError()).mergeFrom(input);
    }

    public static CommsCallback$OnPlayoutError parseFrom(byte[] data)
    {
        return (CommsCallback$OnPlayoutError)(new CommsCallback$OnPlayoutError()).mergeFrom(data);
    }

    public final CommsCallback$OnPlayoutError clear()
    {
        cachedSize = -1;
        return this;
    }

    @Override
    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }

        return cachedSize;
    }

    /**
     * With no fields to count, this is always 0 and is cached as such.
     */
    @Override
    public final int getSerializedSize()
    {
        cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Returns at a 0 tag, or as soon as parseUnknownField returns false for one of the unknown
     * tags.
     */
    @Override
    public final CommsCallback$OnPlayoutError mergeFrom(a_2 input)
    {
        int tag;

        do
        {
            tag = input.a();

            switch (tag)
            {
                case 0:
                    return this;

                default:
                    if (!parseUnknownField(input, tag))
                    {
                        return this;
                    }

                    break;
            }
        }
        while (true);
    }

    @Override
    public final void writeTo(b_2 output)
    {
    }
}
