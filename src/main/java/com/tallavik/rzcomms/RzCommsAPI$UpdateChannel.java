/*
 * Holds a message with a string groupId and a nested CreateChannelInfo, each tracked by its own
 * presence flag. mergeFrom fills them from an a_2 source, and for the nested value it builds a
 * fresh CreateChannelInfo and hands it to input.a before storing it. writeTo and getSerializedSize
 * walk the same two fields in the same order under numbers 1 and 2. isInitialized also asks the
 * nested value whether it is initialized, so completeness here depends on CreateChannelInfo's own
 * rules.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateChannel extends e
{
    private boolean hasGroupId;
    private String groupId_;
    private boolean hasCreateChannelInfo;
    /**
     * This is null whenever hasCreateChannelInfo is false. The constructor, the clear method and
     * the null-rejecting setter keep that pairing.
     */
    private RzCommsType$CreateChannelInfo createChannelInfo_;
    private int cachedSize;

    public RzCommsAPI$UpdateChannel()
    {
        groupId_ = "";
        createChannelInfo_ = null;
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdateChannel parseFrom(byte data[])
    {
        return (RzCommsAPI$UpdateChannel)(new RzCommsAPI$UpdateChannel()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdateChannel parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdateChannel()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdateChannel clear()
    {
        clearGroupId();
        clearCreateChannelInfo();
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateChannel clearCreateChannelInfo()
    {
        hasCreateChannelInfo = false;
        createChannelInfo_ = null;
        return this;
    }

    public final RzCommsAPI$UpdateChannel clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        // After clear, cachedSize is -1 again, so the next call here recomputes it from the
        // now-empty fields and gets 0.
        return cachedSize;
    }

    public final RzCommsType$CreateChannelInfo getCreateChannelInfo()
    {
        return createChannelInfo_;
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
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasCreateChannelInfo())
        {
            i += b_2.b(2, getCreateChannelInfo());
        }
        cachedSize = i;
        return i;
    }

    public final boolean hasCreateChannelInfo()
    {
        return hasCreateChannelInfo;
    }

    public final boolean hasGroupId()
    {
        return hasGroupId;
    }

    public final boolean isInitialized()
    {
        // Because && short-circuits, the nested isInitialized call runs only when the flag is
        // true. At that point the setter guarantees a non-null reference.
        return hasGroupId && hasCreateChannelInfo && getCreateChannelInfo().isInitialized();
    }

    public final RzCommsAPI$UpdateChannel mergeFrom(a_2 input)
    {
        do
        {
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
                setGroupId(input.d());
                break;

            case 18: // '\022'
                // Each occurrence gets a new instance, which replaces any earlier one. Two
                // occurrences are therefore not merged; the last one wins.
                RzCommsType$CreateChannelInfo info = new RzCommsType$CreateChannelInfo();
                input.a(info);
                setCreateChannelInfo(info);
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdateChannel setCreateChannelInfo(RzCommsType$CreateChannelInfo info)
    {
        if (info == null)
        {
            // Refusing null keeps a true flag from pointing at a null value. isInitialized,
            // getSerializedSize and writeTo all read the value once the flag is true.
            throw new NullPointerException();
        } else
        {
            hasCreateChannelInfo = true;
            createChannelInfo_ = info;
            return this;
        }
    }

    public final RzCommsAPI$UpdateChannel setGroupId(String value)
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
        if (hasCreateChannelInfo())
        {
            output.a(2, getCreateChannelInfo());
        }
    }

    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * These must match the numbers passed to output.a and b_2.b above.
     */
    public static final int CREATECHANNELINFO_FIELD_NUMBER = 2;
}
