/*
 * Holds a message with a string groupId, a nested CreateGroupInfo and a string avatar, each with a
 * presence flag. mergeFrom dispatches on the int it reads, building a new CreateGroupInfo for the
 * nested value. writeTo and getSerializedSize both walk groupId, groupInfo and avatar as numbers
 * 1, 2 and 3, skipping absent ones. isInitialized requires groupId and a groupInfo that is itself
 * initialized, but treats avatar as optional.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateGroup extends e
{
    private boolean hasGroupId;
    private String groupId_;
    private boolean hasGroupInfo;
    /**
     * This is null exactly when hasGroupInfo is false. The setter's null check and clearGroupInfo
     * maintain this.
     */
    private RzCommsType$CreateGroupInfo groupInfo_;
    private boolean hasAvatar;
    private String avatar_;
    private int cachedSize;

    public RzCommsAPI$UpdateGroup()
    {
        groupId_ = "";
        groupInfo_ = null;
        avatar_ = "";
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdateGroup parseFrom(byte data[])
    {
        return (RzCommsAPI$UpdateGroup)(new RzCommsAPI$UpdateGroup()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdateGroup parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdateGroup()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdateGroup clear()
    {
        clearGroupId();
        clearGroupInfo();
        clearAvatar();
        // Clearing all three fields and the cached size returns the object to its constructed
        // state, so it can be reused for another parse.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateGroup clearAvatar()
    {
        hasAvatar = false;
        avatar_ = "";
        return this;
    }

    public final RzCommsAPI$UpdateGroup clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$UpdateGroup clearGroupInfo()
    {
        hasGroupInfo = false;
        groupInfo_ = null;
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
            getSerializedSize();
        }
        return cachedSize;
    }

    public final String getGroupId()
    {
        return groupId_;
    }

    public final RzCommsType$CreateGroupInfo getGroupInfo()
    {
        return groupInfo_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        if (hasGroupId())
        {
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasGroupInfo())
        {
            // Each present field contributes one term. With groupId and avatar set but no
            // groupInfo, only the number 1 and number 3 terms are summed.
            i += b_2.b(2, getGroupInfo());
        }
        if (hasAvatar())
        {
            i += b_2.b(3, getAvatar());
        }
        cachedSize = i;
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

    public final boolean hasGroupInfo()
    {
        return hasGroupInfo;
    }

    public final boolean isInitialized()
    {
        // Avatar is not checked. A message with groupId and an initialized groupInfo passes even
        // without an avatar, while one with only an avatar fails.
        return hasGroupId && hasGroupInfo && getGroupInfo().isInitialized();
    }

    public final RzCommsAPI$UpdateGroup mergeFrom(a_2 input)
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
                RzCommsType$CreateGroupInfo info = new RzCommsType$CreateGroupInfo();
                // A fresh instance is filled by input.a and then stored. A second occurrence
                // replaces the first rather than merging into it.
                input.a(info);
                setGroupInfo(info);
                break;

            // The value 26 maps to avatar, the third field that writeTo emits.
            case 26: // '\032'
                setAvatar(input.d());
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdateGroup setAvatar(String value)
    {
        hasAvatar = true;
        avatar_ = value;
        return this;
    }

    public final RzCommsAPI$UpdateGroup setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$UpdateGroup setGroupInfo(RzCommsType$CreateGroupInfo info)
    {
        if (info == null)
        {
            // Rejecting null protects isInitialized, which calls getGroupInfo().isInitialized()
            // whenever hasGroupInfo is true.
            throw new NullPointerException();
        } else
        {
            hasGroupInfo = true;
            groupInfo_ = info;
            return this;
        }
    }

    public final void writeTo(b_2 output)
        throws IOException
    {
        if (hasGroupId())
        {
            output.a(1, getGroupId());
        }
        if (hasGroupInfo())
        {
            output.a(2, getGroupInfo());
        }
        if (hasAvatar())
        {
            // Fields are emitted in ascending number order, the same order getSerializedSize sums
            // them.
            output.a(3, getAvatar());
        }
    }

    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int GROUPINFO_FIELD_NUMBER = 2;
    public static final int AVATAR_FIELD_NUMBER = 3;
}
