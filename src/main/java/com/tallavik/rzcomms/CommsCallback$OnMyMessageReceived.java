/*
 * Models a message with one optional string field, number 1, whose presence is tracked by
 * hasMessage rather than by the string's value. mergeFrom sets it from tag 10, getSerializedSize
 * counts it only when flagged and caches the result, and writeTo emits it under the same flag, so
 * size and output agree.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnMyMessageReceived extends e
{
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private boolean hasMessage;
    private String message_;
    /**
     * Holds -1 until a size is computed, and clear() puts it back to -1.
     */
    private int cachedSize;

    public CommsCallback$OnMyMessageReceived()
    {
        message_ = "";
        cachedSize = -1;
    }

    public static CommsCallback$OnMyMessageReceived parseFrom(a_2 input) throws IOException
    {
        return (new CommsCallback$OnMyMessageReceived()).mergeFrom(input);
    }

    public static CommsCallback$OnMyMessageReceived parseFrom(byte[] data)
    {
        return (CommsCallback$OnMyMessageReceived)(new CommsCallback$OnMyMessageReceived()).mergeFrom(data);
    }

    /**
     * Lowers the flag, restores the empty string and drops the cached size, so isInitialized
     * becomes false.
     */
    public final CommsCallback$OnMyMessageReceived clear()
    {
        clearMessage();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnMyMessageReceived clearMessage()
    {
        hasMessage = false;
        message_ = "";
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

    public final String getMessage()
    {
        return message_;
    }

    /**
     * Returns 0 when the flag is unset, and b_2.b(1, message) when it is set, even if the message
     * is "".
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;

        if (hasMessage())
        {
            size = 0 + b_2.b(1, getMessage());
        }

        cachedSize = size;
        return size;
    }

    public final boolean hasMessage()
    {
        return hasMessage;
    }

    /**
     * A message counts as initialized exactly when its one field has been set or parsed.
     */
    public final boolean isInitialized()
    {
        return hasMessage;
    }

    @Override
    public final CommsCallback$OnMyMessageReceived mergeFrom(a_2 input)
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

                // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited. If the tag occurs
                // twice, the second value overwrites the first.
                case 10:
                    setMessage(input.d());
                    break;
            }
        }
        while (true);
    }

    public final CommsCallback$OnMyMessageReceived setMessage(String value)
    {
        hasMessage = true;
        message_ = value;
        return this;
    }

    /**
     * Writes field 1 only when flagged. Otherwise the output gets nothing.
     */
    @Override
    public final void writeTo(b_2 output) throws IOException
    {
        if (hasMessage())
        {
            output.a(1, getMessage());
        }
    }
}
