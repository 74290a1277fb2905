/*
 * Holds a message with two strings, groupId and avatar, each marked present by its setter and
 * absent by its clear method. mergeFrom fills them from an a_2 source until it reads 0 or an
 * unrecognised value is refused by parseUnknownField. writeTo emits the flagged fields as 1 and 2,
 * and getSerializedSize sums b_2.b over them and stores the total in cachedSize. isInitialized
 * requires both fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateGroupAvatar extends e
{
    private boolean hasGroupId;
    private String groupId_;
    private boolean hasAvatar;
    private String avatar_;
    /**
     * Holds the last size computed by getSerializedSize, or -1 before any computation or after
     * clear. Later setter calls do not update it.
     */
    private int cachedSize;

    public RzCommsAPI$UpdateGroupAvatar()
    {
        groupId_ = "";
        avatar_ = "";
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdateGroupAvatar parseFrom(byte data[])
    {
        // Uses the byte-array mergeFrom from e, so the cast is needed to return this concrete
        // type.
        return (RzCommsAPI$UpdateGroupAvatar)(new RzCommsAPI$UpdateGroupAvatar()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdateGroupAvatar parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdateGroupAvatar()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdateGroupAvatar clear()
    {
        clearGroupId();
        clearAvatar();
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateGroupAvatar clearAvatar()
    {
        hasAvatar = false;
        avatar_ = "";
        return this;
    }

    public final RzCommsAPI$UpdateGroupAvatar clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getAvatar()
    {
        return avatar_;
    }

    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            // The first call computes and stores the size. Later calls return the stored value
            // until clear resets it to -1.
            getSerializedSize();
        }
        return cachedSize;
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
        if (hasAvatar())
        {
            i += b_2.b(2, getAvatar());
        }
        cachedSize = i;
        // The value stored here is the same one returned, so getCachedSize and this method agree
        // right after the call.
        return i;
    }

    public final boolean hasAvatar()
    {
        return hasAvatar;
    }

    public final boolean hasGroupId()
    {
        return hasGroupId;
    }

    public final boolean isInitialized()
    {
        // Unlike UpdateGroup, avatar is required here. An empty string still counts once the
        // setter has set the flag.
        return hasGroupId && hasAvatar;
    }

    public final RzCommsAPI$UpdateGroupAvatar mergeFrom(a_2 input)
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
                // The value 10 sets groupId (field 1) and 18 sets avatar (field 2). A repeated
                // value overwrites the earlier one.
                setGroupId(input.d());
                break;

            case 18: // '\022'
                setAvatar(input.d());
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdateGroupAvatar setAvatar(String value)
    {
        hasAvatar = true;
        avatar_ = value;
        return this;
    }

    public final RzCommsAPI$UpdateGroupAvatar setGroupId(String value)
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
        if (hasAvatar())
        {
            output.a(2, getAvatar());
        }
    }

    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * These constants are not read by the methods above, which use the literal numbers. Keep them
     * equal.
     */
    public static final int AVATAR_FIELD_NUMBER = 2;
}
