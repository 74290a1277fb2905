/*
 * Holds a list of user ids as its single field and moves it to and from a stream. Parsing appends
 * each field-1 value through addUserId, and writing and size measurement walk the same list in
 * order. cachedSize holds the last computed size, and -1 from the constructor or clear() means
 * none has been computed yet.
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

public final class RzCommsAPI$UnblockUser extends e {

    /**
     * Each element is written in the for statement's update step right after the body reads it,
     * giving one field-1 entry per id, duplicates included.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        String s;
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(1, s))
            s = (String)iterator.next();

    }

    /**
     * The total is the sum of b_2.a over all ids plus the element count; for three ids that is
     * their three terms plus 3.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        String s;
        for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); i += b_2.a(s))
            s = (String)iterator.next();

        i += 1 * getUserIdList().size();
        cachedSize = i;
        return i;
    }

    @Override
    public final RzCommsAPI$UnblockUser mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // Only 10, which is (1 << 3) | 2 for USERID_FIELD_NUMBER, is read as a user id; 0
            // stops reading, and any other value goes to parseUnknownField, whose result decides
            // whether to continue.
            switch(i) {
                default:
                    flag = parseUnknownField(codedinputstream, i);
                    break;
                case 0: // '\0'
                    flag = false;
                    break;
                case 10: // '\n'
                    addUserId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    public final RzCommsAPI$UnblockUser clear() {
        clearUserId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$UnblockUser parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$UnblockUser()).mergeFrom(codedinputstream);
    }

    private List userId_;
    private int cachedSize;
    public static final int USERID_FIELD_NUMBER = 1;

    public RzCommsAPI$UnblockUser() {
        userId_ = Collections.emptyList();
        cachedSize = -1;
    }

    public final RzCommsAPI$UnblockUser clearUserId() {
        userId_ = Collections.emptyList();
        return this;
    }

    /**
     * Returns the internal list; while it is still Collections.emptyList(), adding through it
     * throws UnsupportedOperationException.
     */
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
     * Replaces an existing entry only; it cannot grow the list, and it throws on the immutable
     * empty list.
     */
    public final RzCommsAPI$UnblockUser setUserId(int index, String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            userId_.set(index, value);
            return this;
        }
    }

    /**
     * Rejects null values; the empty check swaps in an ArrayList before the first add.
     */
    public final RzCommsAPI$UnblockUser addUserId(String value) {
        if(value == null)
            throw new NullPointerException();
        if(userId_.isEmpty())
            userId_ = new ArrayList();
        userId_.add(value);
        return this;
    }

    /**
     * No field is required, so this is always true.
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

    public static RzCommsAPI$UnblockUser parseFrom(byte abyte0[]) {
        return (RzCommsAPI$UnblockUser)(new RzCommsAPI$UnblockUser()).mergeFrom(abyte0);
    }
}
