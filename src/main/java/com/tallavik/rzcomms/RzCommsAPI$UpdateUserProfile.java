/*
 * Holds a message with one nested UserInfo value, guarded by hasUserInfo. mergeFrom builds a fresh
 * UserInfo for each matching value, fills it via input.a, and stores it through a setter that
 * rejects null. writeTo emits it as field 1 when set, and getSerializedSize computes the matching
 * size and stores it in cachedSize. isInitialized delegates the completeness check to UserInfo
 * itself.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateUserProfile extends e
{
    private boolean hasUserInfo;
    /**
     * This is null whenever hasUserInfo is false, from construction and after clearUserInfo.
     */
    private RzCommsType$UserInfo userInfo_;
    private int cachedSize;

    public RzCommsAPI$UpdateUserProfile()
    {
        userInfo_ = null;
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdateUserProfile parseFrom(byte data[])
    {
        return (RzCommsAPI$UpdateUserProfile)(new RzCommsAPI$UpdateUserProfile()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdateUserProfile parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdateUserProfile()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdateUserProfile clear()
    {
        clearUserInfo();
        // Resetting to -1 forces getCachedSize to recompute, giving 0 now that no UserInfo is
        // present.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateUserProfile clearUserInfo()
    {
        hasUserInfo = false;
        userInfo_ = null;
        return this;
    }

    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        if (hasUserInfo())
        {
            i = 0 + b_2.b(1, getUserInfo());
        }
        cachedSize = i;
        return i;
    }

    public final RzCommsType$UserInfo getUserInfo()
    {
        return userInfo_;
    }

    public final boolean hasUserInfo()
    {
        return hasUserInfo;
    }

    public final boolean isInitialized()
    {
        // Because && short-circuits, getUserInfo() is dereferenced only when the flag is set, and
        // the setter ensures it is then non-null.
        return hasUserInfo && getUserInfo().isInitialized();
    }

    public final RzCommsAPI$UpdateUserProfile mergeFrom(a_2 input)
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
                // A later value for the same field discards the earlier UserInfo instead of
                // merging with it.
                RzCommsType$UserInfo info = new RzCommsType$UserInfo();
                input.a(info);
                setUserInfo(info);
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdateUserProfile setUserInfo(RzCommsType$UserInfo info)
    {
        if (info == null)
        {
            // The null check upholds the rule that a true hasUserInfo flag implies a non-null
            // userInfo_.
            throw new NullPointerException();
        } else
        {
            hasUserInfo = true;
            userInfo_ = info;
            return this;
        }
    }

    public final void writeTo(b_2 output)
        throws IOException
    {
        if (hasUserInfo())
        {
            output.a(1, getUserInfo());
        }
    }

    /**
     * Must stay equal to the literal 1 used in writeTo and getSerializedSize.
     */
    public static final int USERINFO_FIELD_NUMBER = 1;
}
