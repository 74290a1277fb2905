/*
 * Holds a message with two string fields, userId and displayName, each with a presence flag.
 * Setters raise the flag and store the value, and clear methods lower it and restore "". mergeFrom
 * routes incoming values to the setters until it gets 0 or an unknown value is refused. writeTo
 * and getSerializedSize visit only flagged fields, userId as 1 and displayName as 2. The size is
 * stored in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateFriend extends e
{
    private boolean hasUserId;
    private String userId_;
    private boolean hasDisplayName;
    private String displayName_;
    private int cachedSize;

    public RzCommsAPI$UpdateFriend()
    {
        userId_ = "";
        displayName_ = "";
        // Starts at -1 so that the first getCachedSize call triggers a computation instead of
        // returning a stale 0.
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdateFriend parseFrom(byte data[])
    {
        return (RzCommsAPI$UpdateFriend)(new RzCommsAPI$UpdateFriend()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdateFriend parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdateFriend()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdateFriend clear()
    {
        clearUserId();
        clearDisplayName();
        // Resetting to -1 makes getCachedSize recompute after the fields are emptied, rather than
        // report the old size.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateFriend clearDisplayName()
    {
        hasDisplayName = false;
        displayName_ = "";
        return this;
    }

    public final RzCommsAPI$UpdateFriend clearUserId()
    {
        hasUserId = false;
        userId_ = "";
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

    public final String getDisplayName()
    {
        return displayName_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        if (hasUserId())
        {
            // Starting from 0, each present field adds its b_2.b term. With only userId set, the
            // total is that single term.
            i = 0 + b_2.b(1, getUserId());
        }
        if (hasDisplayName())
        {
            i += b_2.b(2, getDisplayName());
        }
        cachedSize = i;
        return i;
    }

    public final String getUserId()
    {
        return userId_;
    }

    public final boolean hasDisplayName()
    {
        return hasDisplayName;
    }

    public final boolean hasUserId()
    {
        return hasUserId;
    }

    public final boolean isInitialized()
    {
        // Both fields are needed. A message holding only userId counts as incomplete even though
        // writeTo would still emit it.
        return hasUserId && hasDisplayName;
    }

    public final RzCommsAPI$UpdateFriend mergeFrom(a_2 input)
    {
        do
        {
            int i = input.a();
            switch (i)
            {
            default:
                if (!parseUnknownField(input, i))
                {
                    // A false result from parseUnknownField stops parsing and returns what has
                    // been filled so far.
                    return this;
                }
                break;

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // The value 10 feeds userId and 18 feeds displayName, matching the numbers writeTo
                // uses (1 and 2).
                setUserId(input.d());
                break;

            case 18: // '\022'
                setDisplayName(input.d());
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdateFriend setDisplayName(String value)
    {
        hasDisplayName = true;
        displayName_ = value;
        return this;
    }

    public final RzCommsAPI$UpdateFriend setUserId(String value)
    {
        hasUserId = true;
        userId_ = value;
        return this;
    }

    public final void writeTo(b_2 output)
        throws IOException
    {
        if (hasUserId())
        {
            output.a(1, getUserId());
        }
        if (hasDisplayName())
        {
            output.a(2, getDisplayName());
        }
    }

    public static final int USERID_FIELD_NUMBER = 1;
    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
}
