/*
 * A message with one repeated string field, userId (field number 1). Ids are built up with
 * addUserId and setUserId, read from a stream by mergeFrom, and written by writeTo as one field-1
 * entry per list element in list order. getSerializedSize walks the same list and stores the byte
 * count in cachedSize. getCachedSize reuses that count until clear resets it to -1. isInitialized
 * is always true because the message has no required field.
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

public final class RzCommsAPI$DeleteFriend extends e {
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable Collections.emptyList() and is swapped for an ArrayList on
     * the first addUserId, so a message with no ids allocates no list.
     */
    private List userId_;
    private int cachedSize;
    
    public RzCommsAPI$DeleteFriend() {
        userId_ = Collections.emptyList();
        // -1 means no size has been computed yet; getCachedSize treats any negative value as a
        // signal to recompute.
        cachedSize = -1;
    }
    
    public static RzCommsAPI$DeleteFriend parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$DeleteFriend().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$DeleteFriend parseFrom(final byte[] array) {
        // The byte-array mergeFrom is inherited and returns the base type, hence the cast back to
        // this class.
        return (RzCommsAPI$DeleteFriend)new RzCommsAPI$DeleteFriend().mergeFrom(array);
    }
    
    public final RzCommsAPI$DeleteFriend addUserId(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Collections.emptyList() rejects add, so the first entry needs a mutable list; a list
        // that already holds entries is kept as it is.
        if (userId_.isEmpty()) {
            userId_ = new ArrayList();
        }
        userId_.add(value);
        return this;
    }
    
    public final RzCommsAPI$DeleteFriend clear() {
        clearUserId();
        cachedSize = -1;
        return this;
    }
    
    public final RzCommsAPI$DeleteFriend clearUserId() {
        userId_ = Collections.emptyList();
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            this.getSerializedSize();
        }
        return cachedSize;
    }
    
    @Override
    public final int getSerializedSize() {
        final Iterator<String> iterator = getUserIdList().iterator();
        int dataSize = 0;
        while (iterator.hasNext()) {
            dataSize += b_2.a(iterator.next());
        }
        // Each element adds its own size from b_2.a plus one byte for its tag, since tag 10 fits
        // in one byte; two ids give their two sizes plus 2.
        cachedSize = (0 + dataSize + 1 * getUserIdList().size());
        return cachedSize;
    }
    
    public final String getUserId(final int n) {
        return (String)userId_.get(n);
    }
    
    public final int getUserIdCount() {
        return userId_.size();
    }
    
    public final List getUserIdList() {
        // Returns the backing list itself, so edits made through it change what writeTo emits;
        // while empty it is the immutable empty list.
        return userId_;
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public final RzCommsAPI$DeleteFriend mergeFrom(final a_2 codedInputStream) {
    parsing:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue parsing;
                    }
                    // When parseUnknownField returns false, the loop stops and the ids read so far
                    // stay in the message.
                    break parsing;
                }
                case 0: {
                    break parsing;
                }
                // 10 is field 1 (10 >> 3) with wire type 2 (10 & 7); each occurrence is appended,
                // and ids already in the message are kept, since mergeFrom never clears first.
                case 10: {
                    this.addUserId(codedInputStream.d());
                    continue parsing;
                }
            }
        }
        return this;
    }
    
    public final RzCommsAPI$DeleteFriend setUserId(final int n, final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        // n must be below getUserIdCount(); setUserId only replaces an existing entry and never
        // grows the list.
        userId_.set(n, s);
        return this;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        final Iterator<String> iterator = getUserIdList().iterator();
        while (iterator.hasNext()) {
            codedOutputStream.a(1, iterator.next());
        }
    }
}
