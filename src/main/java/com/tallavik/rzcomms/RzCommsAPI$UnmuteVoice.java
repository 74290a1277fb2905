/*
 * Holds a message with two string fields, groupId and channelId, each paired with a presence flag
 * that its setter raises and its clear method lowers. mergeFrom reads from an a_2 source in a loop
 * and routes each value to a setter. writeTo sends only the flagged fields to a b_2 under numbers
 * 1 and 2, and getSerializedSize sums b_2.b over the same fields so that size and output stay in
 * step. isInitialized is true only when both fields are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UnmuteVoice extends e
{
    private boolean hasGroupId;
    private String groupId_;
    private boolean hasChannelId;
    private String channelId_;
    /**
     * -1 means no size is stored yet. The setters never reset it, so it reflects the fields as of
     * the last getSerializedSize call.
     */
    private int cachedSize;

    public RzCommsAPI$UnmuteVoice()
    {
        groupId_ = "";
        channelId_ = "";
        cachedSize = -1;
    }

    public static RzCommsAPI$UnmuteVoice parseFrom(byte data[])
    {
        // Delegates to the byte-array mergeFrom supplied by e and casts the result back to this
        // type.
        return (RzCommsAPI$UnmuteVoice)(new RzCommsAPI$UnmuteVoice()).mergeFrom(data);
    }

    public static RzCommsAPI$UnmuteVoice parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UnmuteVoice()).mergeFrom(input);
    }

    public final RzCommsAPI$UnmuteVoice clear()
    {
        clearGroupId();
        clearChannelId();
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UnmuteVoice clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final RzCommsAPI$UnmuteVoice clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final int getCachedSize()
    {
        // A negative value means nothing has been computed yet. getSerializedSize both returns the
        // size and stores it, so the return value can be ignored here.
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final String getChannelId()
    {
        return channelId_;
    }

    public final String getGroupId()
    {
        return groupId_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        if (hasGroupId())
        {
            // Absent fields add nothing, so a message with neither field set reports a size of 0.
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasChannelId())
        {
            i += b_2.b(2, getChannelId());
        }
        cachedSize = i;
        return i;
    }

    public final boolean hasChannelId()
    {
        return hasChannelId;
    }

    public final boolean hasGroupId()
    {
        return hasGroupId;
    }

    public final boolean isInitialized()
    {
        return hasGroupId && hasChannelId;
    }

    public final RzCommsAPI$UnmuteVoice mergeFrom(a_2 input)
    {
        do
        {
            // The loop ends on a value of 0, or when parseUnknownField refuses a value this switch
            // does not know.
            int i = input.a();
            switch (i)
            {
            default:
                if (!parseUnknownField(input, i))
                {
                    return this;
                }
                break;

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // If the same value arrives twice, the later string overwrites the earlier one,
                // because the setter replaces rather than appends.
                setGroupId(input.d());
                break;

            case 18: // '\022'
                setChannelId(input.d());
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UnmuteVoice setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final RzCommsAPI$UnmuteVoice setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final void writeTo(b_2 output)
        throws IOException
    {
        if (hasGroupId())
        {
            output.a(1, getGroupId());
        }
        if (hasChannelId())
        {
            output.a(2, getChannelId());
        }
    }

    /**
     * writeTo and getSerializedSize use literal numbers rather than these constants, so a change
     * here must be mirrored in both.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;
}
