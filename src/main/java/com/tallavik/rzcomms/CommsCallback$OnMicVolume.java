/*
 * Defines a message with no fields of its own. It always reports itself initialized, always sizes
 * to zero and writes nothing, and parsing only passes over whatever tags the input holds.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnMicVolume extends e
{
    /**
     * Stays -1 until getSerializedSize runs, and is 0 from then on until clear().
     */
    private int cachedSize;

    public CommsCallback$OnMicVolume()
    {
        cachedSize = -1;
    }

    public static CommsCallback$OnMicVolume parseFrom(a_2 input) throws IOException
    {
        return (new CommsCallback$OnMicVolume()).mergeFrom(input);
    }

    public static CommsCallback$OnMicVolume parseFrom(byte[] data)
    {
        return (CommsCallback$OnMicVolume)(new CommsCallback$OnMicVolume()).mergeFrom(data);
    }

    public final CommsCallback$OnMicVolume clear()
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

    @Override
    public final int getSerializedSize()
    {
        // No fields means nothing to count, so the cached and returned size are both 0.
        cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Stops at a 0 tag or when parseUnknownField returns false.
     */
    @Override
    public final CommsCallback$OnMicVolume mergeFrom(a_2 input)
    {
        int tag;

        do
        {
            tag = input.a();

            switch (tag)
            {
                case 0:
                    return this;

                // Every nonzero tag is unknown to this class, so each one goes to
                // parseUnknownField.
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
