/*
 * Holds a join request made of a group ID, a channel ID and a password string, and moves it to and
 * from a tagged stream. parseFrom runs mergeFrom on a new instance. Callers can also use the
 * setters directly. getSerializedSize and writeTo handle fields 1, 2 and 3 in order, each only
 * when its has-flag is set, and the computed size is kept in cachedSize, where -1 means unknown.
 * isInitialized leaves the password optional.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$JoinChannel extends e
{

    /**
     * The tags read in mergeFrom are the field number times eight plus 2: 10, 18 and 26.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int PASSWORD_FIELD_NUMBER = 3;

    public static RzCommsAPI$JoinChannel parseFrom(a_2 codedinputstream) throws IOException
    {
        return (new RzCommsAPI$JoinChannel()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$JoinChannel parseFrom(byte data[])
    {
        return (RzCommsAPI$JoinChannel)(new RzCommsAPI$JoinChannel()).mergeFrom(data);
    }

    public final RzCommsAPI$JoinChannel clear()
    {
        clearGroupId();
        clearChannelId();
        clearPassword();
        // Sets the size back to unknown so the next getCachedSize call recomputes it.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$JoinChannel clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final RzCommsAPI$JoinChannel clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$JoinChannel clearPassword()
    {
        hasPassword = false;
        password_ = "";
        return this;
    }

    public final int getCachedSize()
    {
        // -1 means no size has been computed. The setters do not reset cachedSize, so call
        // getSerializedSize after changing fields.
        if(cachedSize < 0)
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

    public final String getPassword()
    {
        return password_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        // Only present fields count. With just group and channel set, the password adds 0 to the
        // total.
        if(hasGroupId())
        {
            i = 0 + b_2.b(1, getGroupId());
        }
        if(hasChannelId())
        {
            i += b_2.b(2, getChannelId());
        }
        if(hasPassword())
        {
            i += b_2.b(3, getPassword());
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

    public final boolean hasPassword()
    {
        return hasPassword;
    }

    public final boolean isInitialized()
    {
        // The password is optional, so group and channel IDs alone make the message complete.
        return hasGroupId && hasChannelId;
    }

    public final RzCommsAPI$JoinChannel mergeFrom(a_2 codedinputstream)
    {
        do
        {
            // A tag of 0 means end of input and returns through case 0.
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // If parseUnknownField returns false, control falls into case 0 and the fields
                // read so far are returned.
                if(parseUnknownField(codedinputstream, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                // Existing fields not named in the input are kept.
                setGroupId(codedinputstream.d());
                break;

            case 18: // '\022'
                setChannelId(codedinputstream.d());
                break;

            case 26: // '\032'
                setPassword(codedinputstream.d());
                break;
            }
        } while(true);
    }

    public final RzCommsAPI$JoinChannel setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final RzCommsAPI$JoinChannel setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$JoinChannel setPassword(String value)
    {
        hasPassword = true;
        password_ = value;
        return this;
    }

    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        // Fields are written in the same order, 1, 2, 3, that getSerializedSize sums them.
        if(hasGroupId())
        {
            codedoutputstream.a(1, getGroupId());
        }
        if(hasChannelId())
        {
            codedoutputstream.a(2, getChannelId());
        }
        if(hasPassword())
        {
            codedoutputstream.a(3, getPassword());
        }
    }

    private boolean hasGroupId;
    private String groupId_;
    private boolean hasChannelId;
    private String channelId_;
    private boolean hasPassword;
    private String password_;
    private int cachedSize;

    public RzCommsAPI$JoinChannel()
    {
        groupId_ = "";
        channelId_ = "";
        password_ = "";
        cachedSize = -1;
    }
}
