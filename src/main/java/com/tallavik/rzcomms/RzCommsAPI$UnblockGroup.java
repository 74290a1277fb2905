/*
 * Holds a list of group ids as its only field and converts it to and from a stream. The list
 * starts as the immutable empty list and becomes an ArrayList on the first addGroupId. writeTo
 * emits one field-1 entry per element, getSerializedSize adds the matching size plus one per
 * element and caches it, and mergeFrom appends each field-1 value it reads.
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

public final class RzCommsAPI$UnblockGroup extends e {

    /**
     * The write happens in the loop's update clause, after the body has assigned s, so each
     * element is written once, in list order.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        String s;
        for(Iterator iterator = getGroupIdList().iterator(); iterator.hasNext(); codedoutputstream.a(1, s))
            s = (String)iterator.next();

    }

    /**
     * Uses the same loop shape as writeTo: each id adds b_2.a(s), then one more per element is
     * added; with two ids the total is both terms plus 2, and an empty list gives 0.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        String s;
        for(Iterator iterator = getGroupIdList().iterator(); iterator.hasNext(); i += b_2.a(s))
            s = (String)iterator.next();

        i += 1 * getGroupIdList().size();
        cachedSize = i;
        return i;
    }

    @Override
    public final RzCommsAPI$UnblockGroup mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // 10 equals (1 << 3) | 2 for GROUPID_FIELD_NUMBER; every occurrence appends, so
            // repeated values are kept rather than overwritten.
            switch(i) {
                default:
                    flag = parseUnknownField(codedinputstream, i);
                    break;
                case 0: // '\0'
                    flag = false;
                    break;
                case 10: // '\n'
                    addGroupId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    public final RzCommsAPI$UnblockGroup clear() {
        clearGroupId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$UnblockGroup parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$UnblockGroup()).mergeFrom(codedinputstream);
    }

    private List groupId_;
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;

    public RzCommsAPI$UnblockGroup() {
        groupId_ = Collections.emptyList();
        cachedSize = -1;
    }

    /**
     * Reverts to the immutable empty list instead of clearing in place, so a list previously
     * returned by getGroupIdList keeps its contents.
     */
    public final RzCommsAPI$UnblockGroup clearGroupId() {
        groupId_ = Collections.emptyList();
        return this;
    }

    public final List getGroupIdList() {
        return groupId_;
    }

    public final int getGroupIdCount() {
        return groupId_.size();
    }

    public final String getGroupId(int i) {
        return (String)groupId_.get(i);
    }

    public final RzCommsAPI$UnblockGroup setGroupId(int index, String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            groupId_.set(index, value);
            return this;
        }
    }

    /**
     * Null is refused; the first add replaces the empty list with a fresh ArrayList, since
     * Collections.emptyList() does not support add.
     */
    public final RzCommsAPI$UnblockGroup addGroupId(String value) {
        if(value == null)
            throw new NullPointerException();
        if(groupId_.isEmpty())
            groupId_ = new ArrayList();
        groupId_.add(value);
        return this;
    }

    /**
     * Always true, because no field is required and an empty list is valid.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getCachedSize() {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public static RzCommsAPI$UnblockGroup parseFrom(byte abyte0[]) {
        return (RzCommsAPI$UnblockGroup)(new RzCommsAPI$UnblockGroup()).mergeFrom(abyte0);
    }
}
