/*
 * Holds one message made of a group ID, a list of user IDs, an int one2One value and a thread ID,
 * and moves it to and from a tagged stream. parseFrom fills a fresh instance through mergeFrom.
 * Callers can also build one with the setters and addUserId. getSerializedSize and writeTo then
 * walk fields 1 to 4 in the same order and skip any single field whose has-flag is clear. Their
 * result is kept in cachedSize, where -1 means not yet computed.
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

public final class RzCommsAPI$InviteVoice extends e
{

    /**
     * Each tag in mergeFrom is the field number times eight plus a low type code. Tags 10, 18 and
     * 34 end in 2 for the string fields, while 24 is 3 times eight plus 0 for the int field
     * one2One.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int ONE2ONE_FIELD_NUMBER = 3;
    public static final int THREADID_FIELD_NUMBER = 4;

    public static RzCommsAPI$InviteVoice parseFrom(a_2 codedinputstream) throws IOException
    {
        return (new RzCommsAPI$InviteVoice()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$InviteVoice parseFrom(byte data[])
    {
        return (RzCommsAPI$InviteVoice)(new RzCommsAPI$InviteVoice()).mergeFrom(data);
    }

    public final RzCommsAPI$InviteVoice addUserId(String value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            // The default list is the immutable Collections.emptyList(), which throws on add. An
            // empty list is therefore replaced by a fresh ArrayList before the first add.
            if(userId_.isEmpty())
            {
                userId_ = new ArrayList();
            }
            userId_.add(value);
            return this;
        }
    }

    public final RzCommsAPI$InviteVoice clear()
    {
        clearGroupId();
        clearUserId();
        clearOne2One();
        clearThreadId();
        // Resets the size to unknown so getCachedSize recomputes it for the cleared contents.
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$InviteVoice clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$InviteVoice clearOne2One()
    {
        hasOne2One = false;
        // 0 is also the constructor default. hasOne2One, not the value, decides whether the field
        // is written, so a value explicitly set to 0 is still sent.
        one2One_ = 0;
        return this;
    }

    public final RzCommsAPI$InviteVoice clearThreadId()
    {
        hasThreadId = false;
        threadId_ = "";
        return this;
    }

    public final RzCommsAPI$InviteVoice clearUserId()
    {
        // Drops back to the shared empty list, so the next addUserId allocates a new ArrayList.
        userId_ = Collections.emptyList();
        return this;
    }

    public final int getCachedSize()
    {
        // -1 means no size has been computed. Setters leave it untouched, so after any change call
        // getSerializedSize to refresh it.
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

    public final int getOne2One()
    {
        return one2One_;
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

        // Adds one unit per user ID for its tag, 18, since b_2.a was given only the string. For
        // example, three IDs add 3, and an empty list adds 0.
        int k = j + 1 * getUserIdList().size();
        if(hasOne2One())
        {
            // The int field is sized with b_2.c, while the string fields 1 and 4 use b_2.b.
            k += b_2.c(3, getOne2One());
        }
        if(hasThreadId())
        {
            k += b_2.b(4, getThreadId());
        }
        cachedSize = k;
        return k;
    }

    public final String getThreadId()
    {
        return threadId_;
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

    public final boolean hasOne2One()
    {
        return hasOne2One;
    }

    public final boolean hasThreadId()
    {
        return hasThreadId;
    }

    public final boolean isInitialized()
    {
        // All three single fields must be set. The user ID list may be empty.
        return hasGroupId && hasOne2One && hasThreadId;
    }

    public final RzCommsAPI$InviteVoice mergeFrom(a_2 codedinputstream)
    {
        do
        {
            // A tag of 0 marks end of input and returns through case 0.
            int i = codedinputstream.a();
            switch(i)
            {
            default:
                // If parseUnknownField returns false, control falls into case 0 and the partly
                // filled message is returned.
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
                // Each tag 18 appends another ID, while the singular tags overwrite, so the last
                // value wins.
                addUserId(codedinputstream.d());
                break;

            case 24: // '\030'
                // This int tag is read with e(), while the string tags use d().
                setOne2One(codedinputstream.e());
                break;

            case 34: // '"'
                setThreadId(codedinputstream.d());
                break;
            }
        } while(true);
    }

    public final RzCommsAPI$InviteVoice setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$InviteVoice setOne2One(int value)
    {
        hasOne2One = true;
        one2One_ = value;
        return this;
    }

    public final RzCommsAPI$InviteVoice setThreadId(String value)
    {
        hasThreadId = true;
        threadId_ = value;
        return this;
    }

    public final RzCommsAPI$InviteVoice setUserId(int index, String value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            // The index must lie within 0 to getUserIdCount()-1, otherwise List.set throws, as it
            // also does on the empty default list.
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
        // The update clause writes each ID after the body fetches it, so every entry goes out
        // once, in list order, as field 2.
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(2, s))
        {
            s = (String)iterator.next();
        }

        // writeTo follows the same field order, 1 to 4, that getSerializedSize sums.
        if(hasOne2One())
        {
            codedoutputstream.a(3, getOne2One());
        }
        if(hasThreadId())
        {
            codedoutputstream.a(4, getThreadId());
        }
    }

    private boolean hasGroupId;
    private String groupId_;
    private List userId_;
    private boolean hasOne2One;
    private int one2One_;
    private boolean hasThreadId;
    private String threadId_;
    private int cachedSize;

    public RzCommsAPI$InviteVoice()
    {
        groupId_ = "";
        userId_ = Collections.emptyList();
        one2One_ = 0;
        threadId_ = "";
        cachedSize = -1;
    }
}
