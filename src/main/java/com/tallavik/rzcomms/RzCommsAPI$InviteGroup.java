/*
 * Holds one message made of a group ID, a list of user IDs and an invite-info string, and moves it
 * to and from a tagged stream. Callers fill it either with the setters and addUserId, or with
 * parseFrom, which runs mergeFrom on a fresh instance. getSerializedSize and writeTo walk the same
 * fields in the same order: 1, 2, then 3. Each single field keeps a has-flag beside its value, and
 * a field is sized and written only when its flag is set. cachedSize is the shared state between
 * them: -1 means no size has been computed yet.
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

public final class RzCommsAPI$InviteGroup extends e
{

    /**
     * These field numbers match the tags in mergeFrom, where each tag is the field number times
     * eight plus 2: field 1 gives 10, field 2 gives 18 and field 3 gives 26.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int INVITEINFO_FIELD_NUMBER = 3;

    public static RzCommsAPI$InviteGroup parseFrom(a_2 codedinputstream) throws IOException
    {
        return (new RzCommsAPI$InviteGroup()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$InviteGroup parseFrom(byte data[])
    {
        return (RzCommsAPI$InviteGroup)(new RzCommsAPI$InviteGroup()).mergeFrom(data);
    }

    public final RzCommsAPI$InviteGroup addUserId(String value)
    {
        // A null user ID is refused here, so the list never holds null entries for writeTo and
        // getSerializedSize to cast and encode.
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            // The list starts as the shared immutable Collections.emptyList(), which throws on
            // add. The first ID added therefore swaps in a private ArrayList.
            if(userId_.isEmpty())
            {
                userId_ = new ArrayList();
            }
            userId_.add(value);
            return this;
        }
    }

    public final RzCommsAPI$InviteGroup clear()
    {
        clearGroupId();
        clearUserId();
        clearInviteInfo();
        // Marks the size as unknown, so getCachedSize recomputes it instead of returning the size
        // of the old contents.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$InviteGroup clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$InviteGroup clearInviteInfo()
    {
        hasInviteInfo = false;
        inviteInfo_ = "";
        return this;
    }

    public final RzCommsAPI$InviteGroup clearUserId()
    {
        // Goes back to the shared empty list rather than clearing in place. The next addUserId
        // then allocates a fresh ArrayList.
        userId_ = Collections.emptyList();
        return this;
    }

    public final int getCachedSize()
    {
        // A negative value, the -1 set by the constructor or clear, means no size exists yet.
        // Setters do not reset it, so after changing fields call getSerializedSize to refresh it.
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

    public final String getInviteInfo()
    {
        return inviteInfo_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        int j;
        if(hasGroupId())
        {
            i = 0 + b_2.b(1, getGroupId());
        }
        j = i;
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            j += b_2.a(s);
        }

        // b_2.a was given only the string, so one unit per entry is added here for its tag, which
        // is 18 and below 128. For example, two IDs add 2 on top of their string sizes, and an
        // empty list adds 0.
        int k = j + 1 * getUserIdList().size();
        if(hasInviteInfo())
        {
            k += b_2.b(3, getInviteInfo());
        }
        cachedSize = k;
        return k;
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

    public final boolean hasGroupId()
    {
        return hasGroupId;
    }

    public final boolean hasInviteInfo()
    {
        return hasInviteInfo;
    }

    public final boolean isInitialized()
    {
        // Group ID and invite info are both required. User IDs are optional, so zero entries still
        // count as initialized.
        return hasGroupId && hasInviteInfo;
    }

    public final RzCommsAPI$InviteGroup mergeFrom(a_2 codedinputstream)
    {
        do
        {
            // Reads the next tag. A tag of 0 means end of input and returns through case 0.
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // When parseUnknownField returns false, the case falls through to case 0 and
                // parsing stops, keeping whatever was read so far.
                if(parseUnknownField(codedinputstream, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // A repeated singular tag overwrites the earlier value, so the last one wins. Tag
                // 18 appends instead, so merging into a filled instance adds to its existing user
                // IDs.
                setGroupId(codedinputstream.d());
                break;

            case 18: // '\022'
                addUserId(codedinputstream.d());
                break;

            case 26: // '\032'
                setInviteInfo(codedinputstream.d());
                break;
            }
        } while(true);
    }

    public final RzCommsAPI$InviteGroup setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$InviteGroup setInviteInfo(String value)
    {
        hasInviteInfo = true;
        inviteInfo_ = value;
        return this;
    }

    public final RzCommsAPI$InviteGroup setUserId(int index, String value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            // The index must already exist. On the empty default list, or at or past
            // getUserIdCount(), List.set throws.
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
        String s;
        // The loop's update clause writes each entry after the body fetches it, so every user ID
        // goes out once under field 2, in list order.
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(2, s))
        {
            s = (String)iterator.next();
        }

        if(hasInviteInfo())
        {
            codedoutputstream.a(3, getInviteInfo());
        }
    }

    private boolean hasGroupId;
    private String groupId_;
    private List userId_;
    private boolean hasInviteInfo;
    private String inviteInfo_;
    private int cachedSize;

    public RzCommsAPI$InviteGroup()
    {
        groupId_ = "";
        userId_ = Collections.emptyList();
        inviteInfo_ = "";
        cachedSize = -1;
    }
}
