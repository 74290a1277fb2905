/*
 * Models a message record of four optional string fields (numbers 1 to 4), each with a has-flag
 * that alone decides presence. Setters raise flags, and clear methods lower them and restore empty
 * strings. mergeFrom fills fields from tags 10, 18, 26 and 34, getSerializedSize sums the flagged
 * fields and caches the total, and writeTo emits the same flagged fields in order 1 to 4.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnMessageSent extends e
{
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int MSGID_FIELD_NUMBER = 3;
    public static final int RECEIVERID_FIELD_NUMBER = 1;
    public static final int THREADID_FIELD_NUMBER = 4;
    private boolean hasMessage;
    private boolean hasMsgId;
    private boolean hasReceiverId;
    private boolean hasThreadId;
    private String message_;
    private String msgId_;
    private String receiverId_;
    private String threadId_;
    /**
     * Holds -1 until getSerializedSize stores a size, and clear() resets it to -1.
     */
    private int cachedSize;

    /**
     * Every string starts empty rather than null, and every flag starts false.
     */
    public CommsCallback$OnMessageSent()
    {
        receiverId_ = "";
        message_ = "";
        msgId_ = "";
        threadId_ = "";
        cachedSize = -1;
    }

    public static CommsCallback$OnMessageSent parseFrom(a_2 input) throws IOException
    {
        return (new CommsCallback$OnMessageSent()).mergeFrom(input);
    }

    public static CommsCallback$OnMessageSent parseFrom(byte[] data)
    {
        return (CommsCallback$OnMessageSent)(new CommsCallback$OnMessageSent()).mergeFrom(data);
    }

    /**
     * Clears the four fields and drops the cached size, so isInitialized becomes false.
     */
    public final CommsCallback$OnMessageSent clear()
    {
        clearReceiverId();
        clearMessage();
        clearMsgId();
        clearThreadId();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnMessageSent clearMessage()
    {
        hasMessage = false;
        message_ = "";
        return this;
    }

    public final CommsCallback$OnMessageSent clearMsgId()
    {
        hasMsgId = false;
        msgId_ = "";
        return this;
    }

    public final CommsCallback$OnMessageSent clearReceiverId()
    {
        hasReceiverId = false;
        receiverId_ = "";
        return this;
    }

    public final CommsCallback$OnMessageSent clearThreadId()
    {
        hasThreadId = false;
        threadId_ = "";
        return this;
    }

    /**
     * Computes the size only while cachedSize is negative. Later setter calls do not reset it.
     */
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

    public final String getMsgId()
    {
        return msgId_;
    }

    public final String getReceiverId()
    {
        return receiverId_;
    }

    /**
     * With only receiverId and threadId flagged, for example, the result is b_2.b(1, receiverId) +
     * b_2.b(4, threadId). A field set to "" still adds its b_2.b term.
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;

        if (hasReceiverId())
        {
            size = 0 + b_2.b(1, getReceiverId());
        }

        if (hasMessage())
        {
            size += b_2.b(2, getMessage());
        }

        if (hasMsgId())
        {
            size += b_2.b(3, getMsgId());
        }

        if (hasThreadId())
        {
            size += b_2.b(4, getThreadId());
        }

        cachedSize = size;
        return size;
    }

    public final String getThreadId()
    {
        return threadId_;
    }

    public final boolean hasMessage()
    {
        return hasMessage;
    }

    public final boolean hasMsgId()
    {
        return hasMsgId;
    }

    public final boolean hasReceiverId()
    {
        return hasReceiverId;
    }

    public final boolean hasThreadId()
    {
        return hasThreadId;
    }

    /**
     * Requires all four flags. One unset field makes it false.
     */
    public final boolean isInitialized()
    {
        return hasReceiverId && hasMessage && hasMsgId && hasThreadId;
    }

    /**
     * Loops until a 0 tag or until parseUnknownField returns false. A repeated tag overwrites the
     * earlier value, and fields absent from the input keep their current values.
     */
    @Override
    public final CommsCallback$OnMessageSent mergeFrom(a_2 input)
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

                // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited. Tags 18, 26 and 34
                // are fields 2, 3 and 4 in the same layout.
                case 10:
                    setReceiverId(input.d());
                    break;

                case 18:
                    setMessage(input.d());
                    break;

                case 26:
                    setMsgId(input.d());
                    break;

                case 34:
                    setThreadId(input.d());
                    break;
            }
        }
        while (true);
    }

    public final CommsCallback$OnMessageSent setMessage(String message)
    {
        hasMessage = true;
        message_ = message;
        return this;
    }

    public final CommsCallback$OnMessageSent setMsgId(String msgId)
    {
        hasMsgId = true;
        msgId_ = msgId;
        return this;
    }

    public final CommsCallback$OnMessageSent setReceiverId(String value)
    {
        hasReceiverId = true;
        receiverId_ = value;
        return this;
    }

    public final CommsCallback$OnMessageSent setThreadId(String value)
    {
        hasThreadId = true;
        threadId_ = value;
        return this;
    }

    /**
     * Writes the flagged fields in ascending number, matching what getSerializedSize counted.
     */
    @Override
    public final void writeTo(b_2 output) throws IOException
    {
        if (hasReceiverId())
        {
            output.a(1, getReceiverId());
        }

        if (hasMessage())
        {
            output.a(2, getMessage());
        }

        if (hasMsgId())
        {
            output.a(3, getMsgId());
        }

        if (hasThreadId())
        {
            output.a(4, getThreadId());
        }
    }
}
