/*
 * Holds a message made of a group ID, a channel ID and a list of user IDs, and moves it to and
 * from a tagged stream. parseFrom fills a fresh instance through mergeFrom. Callers can also build
 * one with the setters and addUserId. getSerializedSize and writeTo both take group, then channel,
 * then every user ID in list order. The two string fields are included only when their has-flags
 * are set. The size is kept in cachedSize, where -1 means unknown.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsAPI$KickMemberFromChannel extends e
{

    /**
     * Each tag in mergeFrom is the field number times eight plus 2, so the user ID field 3 arrives
     * as tag 26.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;

    public static RzCommsAPI$KickMemberFromChannel parseFrom(a_2 codedinputstream) throws IOException
    {
        return (new RzCommsAPI$KickMemberFromChannel()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$KickMemberFromChannel parseFrom(byte data[])
    {
        return (RzCommsAPI$KickMemberFromChannel)(new RzCommsAPI$KickMemberFromChannel()).mergeFrom(data);
    }

    public final RzCommsAPI$KickMemberFromChannel addUserId(String value)
    {
        if(value == null)
        {
            // Null is refused, so no null entry reaches the casts in getSerializedSize and
            // writeTo.
            throw new NullPointerException();
        } else
        {
            // The default list is the immutable Collections.emptyList(), which throws on add. An
            // empty list is replaced by a new ArrayList before the first add.
            if(userId_.isEmpty())
            {
                userId_ = new ArrayList();
            }
            userId_.add(value);
            return this;
        }
    }

    public final RzCommsAPI$KickMemberFromChannel clear()
    {
        clearGroupId();
        clearChannelId();
        clearUserId();
        // Sets the size back to unknown so the next getCachedSize recomputes it.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$KickMemberFromChannel clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final RzCommsAPI$KickMemberFromChannel clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$KickMemberFromChannel clearUserId()
    {
        // Returns to the shared empty list. The next addUserId allocates a fresh ArrayList.
        userId_ = Collections.emptyList();
        return this;
    }

    public final int getCachedSize()
    {
        // -1 means no size yet. Setters leave cachedSize as it is, so refresh it with
        // getSerializedSize after changes.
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

    public final int getSerializedSize()
    {
        int groupSize = 0;
        int i;
        if(hasGroupId())
        {
            groupSize = 0 + b_2.b(1, getGroupId());
        }
        i = groupSize;
        if(hasChannelId())
        {
            i += b_2.b(2, getChannelId());
        }
        // User IDs are summed after both strings, matching writeTo, where they come last.
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            i += b_2.a(s);
        }

        // Adds one unit per ID for its tag, 26, because b_2.a was given only the string. For
        // example, three IDs add 3, and an empty list adds 0.
        int j = i + 1 * getUserIdList().size();
        cachedSize = j;
        return j;
    }

    public final String getUserId(int i)
    {
        return (String)userId_.get(i);
    }

    public final int getUserIdCount()
    {
        return userId_.size();
    }

    public final List getUserIdList()
    {
        return userId_;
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
        // Group and channel IDs are required. The list of user IDs may be empty.
        return hasGroupId && hasChannelId;
    }

    public final RzCommsAPI$KickMemberFromChannel mergeFrom(a_2 codedinputstream)
    {
        do
        {
            // A tag of 0 marks end of input and returns through case 0.
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // A false result from parseUnknownField falls into case 0 and returns what was
                // read so far.
                if(parseUnknownField(codedinputstream, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                setGroupId(codedinputstream.d());
                break;

            case 18: // '\022'
                setChannelId(codedinputstream.d());
                break;

            case 26: // '\032'
                // Each tag 26 appends, so merging into a filled instance extends its list. The
                // singular tags overwrite, so the last one wins.
                addUserId(codedinputstream.d());
                break;
            }
        } while(true);
    }

    public final RzCommsAPI$KickMemberFromChannel setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final RzCommsAPI$KickMemberFromChannel setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$KickMemberFromChannel setUserId(int index, String value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            // The index must lie in 0 to getUserIdCount()-1, otherwise List.set throws, as it also
            // does on the empty default list.
            userId_.set(index, value);
            return this;
        }
    }

    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGroupId())
        {
            codedoutputstream.a(1, getGroupId());
        }
        if(hasChannelId())
        {
            codedoutputstream.a(2, getChannelId());
        }
        String s;
        // The update clause writes each fetched ID as field 3, once per entry, in list order.
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(3, s))
        {
            s = (String)iterator.next();
        }

    }

    private boolean hasGroupId;
    private String groupId_;
    private boolean hasChannelId;
    private String channelId_;
    private List userId_;
    private int cachedSize;

    public RzCommsAPI$KickMemberFromChannel()
    {
        groupId_ = "";
        channelId_ = "";
        userId_ = Collections.emptyList();
        cachedSize = -1;
    }
}
