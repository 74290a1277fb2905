/*
 * Holds a request made of a group ID and an optional password, and moves it to and from a tagged
 * stream. parseFrom runs mergeFrom on a fresh instance. getSerializedSize and writeTo each handle
 * field 1 and then field 2, and only when that field's has-flag is set. The computed size is kept
 * in cachedSize, where -1 means unknown.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$JoinGroup extends e
{

    /**
     * mergeFrom reads these as tags 10 and 18, each being the field number times eight plus 2.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int PASSWORD_FIELD_NUMBER = 2;

    public static RzCommsAPI$JoinGroup parseFrom(a_2 codedinputstream) throws IOException
    {
        return (new RzCommsAPI$JoinGroup()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$JoinGroup parseFrom(byte data[])
    {
        return (RzCommsAPI$JoinGroup)(new RzCommsAPI$JoinGroup()).mergeFrom(data);
    }

    public final RzCommsAPI$JoinGroup clear()
    {
        clearGroupId();
        clearPassword();
        // Marks the size unknown so getCachedSize recomputes it for the cleared state.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$JoinGroup clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$JoinGroup clearPassword()
    {
        hasPassword = false;
        password_ = "";
        return this;
    }

    public final int getCachedSize()
    {
        // -1 means no size yet. Setters do not reset it, so refresh with getSerializedSize after
        // changes.
        if(cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final String getGroupId()
    {
        return groupId_;
    }

    public final String getPassword()
    {
        return password_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        // An unset field adds nothing. With only the group ID set, the total is just b_2.b(1,
        // groupId).
        if(hasGroupId())
        {
            i = 0 + b_2.b(1, getGroupId());
        }
        if(hasPassword())
        {
            i += b_2.b(2, getPassword());
        }
        cachedSize = i;
        return i;
    }

    public final boolean hasGroupId()
    {
        return hasGroupId;
    }

    public final boolean hasPassword()
    {
        return hasPassword;
    }

    public final boolean isInitialized()
    {
        // Only the group ID is required, so a message without a password still passes.
        return hasGroupId;
    }

    public final RzCommsAPI$JoinGroup mergeFrom(a_2 codedinputstream)
    {
        do
        {
            // A tag of 0 means end of input. Unknown tags go to parseUnknownField, and a false
            // result falls into case 0 and ends parsing.
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                if(parseUnknownField(codedinputstream, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // A repeated tag overwrites the earlier value, so the last one wins.
                setGroupId(codedinputstream.d());
                break;

            case 18: // '\022'
                setPassword(codedinputstream.d());
                break;
            }
        } while(true);
    }

    public final RzCommsAPI$JoinGroup setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$JoinGroup setPassword(String value)
    {
        hasPassword = true;
        password_ = value;
        return this;
    }

    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        // Fields are written in the same order they are sized, group ID first.
        if(hasGroupId())
        {
            codedoutputstream.a(1, getGroupId());
        }
        if(hasPassword())
        {
            codedoutputstream.a(2, getPassword());
        }
    }

    private boolean hasGroupId;
    private String groupId_;
    private boolean hasPassword;
    private String password_;
    private int cachedSize;

    public RzCommsAPI$JoinGroup()
    {
        groupId_ = "";
        password_ = "";
        cachedSize = -1;
    }
}
