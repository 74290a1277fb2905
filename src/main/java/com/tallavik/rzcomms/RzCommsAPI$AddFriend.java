/*
 * Holds a repeated list of user ID strings, each sent as its own field-1 entry, with no presence
 * flags, and converts the list to and from tagged binary form. mergeFrom appends one entry for
 * each tag 10 it reads. getSerializedSize sums the entries into cachedSize, and writeTo emits them
 * in list order.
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

public final class RzCommsAPI$AddFriend extends e
{
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Starts as the immutable shared empty list, which addUserId replaces with an ArrayList on the
     * first add. getUserIdList returns this list itself, not a copy.
     */
    private List<String> userId_;
    private int cachedSize;
    
    public RzCommsAPI$AddFriend() {
        this.userId_ = Collections.emptyList();
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AddFriend parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AddFriend().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AddFriend parseFrom(final byte[] array) {
        return (RzCommsAPI$AddFriend)new RzCommsAPI$AddFriend().mergeFrom(array);
    }
    
    public final RzCommsAPI$AddFriend clear() {
        this.clearUserId();
        this.cachedSize = -1;
        return this;
    }
    
    public final List<String> getUserIdList() {
        return this.userId_;
    }
    
    public final int getUserIdCount() {
        return this.userId_.size();
    }
    
    public final String getUserId(final int index) {
        return this.userId_.get(index);
    }
    
    /**
     * Rejects null, and the index must lie in 0..count-1. On the initial empty list any call
     * throws, because that list cannot be changed.
     */
    public final RzCommsAPI$AddFriend setUserId(final int index, final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        this.userId_.set(index, s);
        return this;
    }
    
    public final RzCommsAPI$AddFriend addUserId(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The empty list cannot be added to, so a mutable ArrayList takes its place before the
        // first add.
        if (this.userId_.isEmpty()) {
            this.userId_ = new ArrayList<String>();
        }
        this.userId_.add(value);
        return this;
    }
    
    public final RzCommsAPI$AddFriend clearUserId() {
        // Goes back to the shared empty list instead of emptying the ArrayList in place.
        this.userId_ = Collections.emptyList();
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        // Example: for two IDs the total is the two per-string counts from b_2.a plus 2, since tag
        // 10 fits in a single byte.
        int dataSize = 0;
        final Iterator<String> iterator = this.getUserIdList().iterator();
        while (iterator.hasNext()) {
            dataSize += b_2.a(iterator.next());
        }
        // one tag byte per entry
        final int size = 0 + dataSize + this.getUserIdList().size() * 1;
        this.cachedSize = size;
        return size;
    }
    
    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final boolean isInitialized() {
        // The list has no required entries, so an empty message is complete.
        return true;
    }
    
    @Override
    public final RzCommsAPI$AddFriend mergeFrom(final a_2 codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    // Each tag 10 appends, so input order and duplicates are kept.
                    this.addUserId(codedInputStream.d());
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        final Iterator<String> iterator = this.getUserIdList().iterator();
        while (iterator.hasNext()) {
            codedOutputStream.a(1, iterator.next());
        }
    }
}
