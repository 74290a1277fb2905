/*
 * Pairs one optional group id with a list of user ids and converts them to and from a stream. The
 * group id has a presence flag like a singular field. The user ids live in a list that starts as
 * the shared immutable empty list and is replaced by an ArrayList on the first addUserId. writeTo
 * emits one field-2 entry per element in list order, getSerializedSize mirrors that count, and
 * mergeFrom appends each field-2 value it reads, so repeated entries become separate list
 * elements.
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

public final class RzCommsAPI$UnbanMemberFromGroup extends e {

    /**
     * An empty user list writes nothing for field 2, and duplicate ids are written as many times
     * as they appear.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGroupId())
            codedoutputstream.a(1, getGroupId());
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext();) {
            String s = (String)iterator.next();
            codedoutputstream.a(2, s);
        }

    }

    /**
     * Each user id adds b_2.a(s), and after the loop a flat 1 per element is added on top; for
     * example, three ids add 3 beyond their three b_2.a terms.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext();) {
            String s = (String)iterator.next();
            i += b_2.a(s);
        }

        i += 1 * getUserIdList().size();
        cachedSize = i;
        return i;
    }

    @Override
    public final RzCommsAPI$UnbanMemberFromGroup mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // Unlike field 1, where the last value read wins, value 18 appends, so the order on
            // the stream becomes the order in the list.
            switch(i) {
                default:
                    flag = parseUnknownField(codedinputstream, i);
                    break;
                case 0: // '\0'
                    flag = false;
                    break;
                case 10: // '\n'
                    setGroupId(codedinputstream.d());
                    break;
                case 18: // '\022'
                    addUserId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    public final RzCommsAPI$UnbanMemberFromGroup clear() {
        clearGroupId();
        clearUserId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$UnbanMemberFromGroup parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$UnbanMemberFromGroup()).mergeFrom(codedinputstream);
    }

    private String groupId_;
    private boolean hasGroupId;
    /**
     * Holds either Collections.emptyList(), which rejects add and set, or an ArrayList created by
     * addUserId; getUserIdList returns this list itself, not a copy.
     */
    private List userId_;
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;

    public RzCommsAPI$UnbanMemberFromGroup() {
        groupId_ = "";
        userId_ = Collections.emptyList();
        cachedSize = -1;
    }

    public final RzCommsAPI$UnbanMemberFromGroup clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getGroupId() {
        return groupId_;
    }

    public final RzCommsAPI$UnbanMemberFromGroup setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final RzCommsAPI$UnbanMemberFromGroup clearUserId() {
        userId_ = Collections.emptyList();
        return this;
    }

    public final List getUserIdList() {
        return userId_;
    }

    public final int getUserIdCount() {
        return userId_.size();
    }

    public final String getUserId(int i) {
        return (String)userId_.get(i);
    }

    /**
     * Rejects null and replaces only an existing element; on the empty list every index is out of
     * range, so call addUserId first.
     */
    public final RzCommsAPI$UnbanMemberFromGroup setUserId(int index, String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            userId_.set(index, value);
            return this;
        }
    }

    /**
     * Rejects null before touching the list; the isEmpty check swaps the immutable empty list for
     * an ArrayList so that add succeeds.
     */
    public final RzCommsAPI$UnbanMemberFromGroup addUserId(String value) {
        if(value == null)
            throw new NullPointerException();
        if(userId_.isEmpty())
            userId_ = new ArrayList();
        userId_.add(value);
        return this;
    }

    /**
     * Only the group id is required; a message with no user ids still counts as initialized.
     */
    public final boolean isInitialized() {
        return hasGroupId;
    }

    @Override
    public final int getCachedSize() {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public static RzCommsAPI$UnbanMemberFromGroup parseFrom(byte abyte0[]) {
        return (RzCommsAPI$UnbanMemberFromGroup)(new RzCommsAPI$UnbanMemberFromGroup()).mergeFrom(abyte0);
    }
}
