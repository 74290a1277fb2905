/*
 * Holds a repeated list of CommsCallback$Buddy entries under field 1. The list starts as the
 * shared immutable Collections.emptyList() and is swapped for an ArrayList on the first addBuddies
 * call, so new entries must go through addBuddies. mergeFrom parses each tag-10 record into a new
 * Buddy and appends it. getSerializedSize and writeTo walk the list in order, and isInitialized
 * holds only when every entry is initialized.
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

public final class CommsCallback$OnUserBlockList extends e {
    public static final int BUDDIES_FIELD_NUMBER = 1;
    /**
     * Either the immutable empty list or an ArrayList created by addBuddies. clearBuddies swaps
     * the empty list back in rather than emptying the ArrayList.
     */
    private List buddies_;
    private int cachedSize = -1;

    public CommsCallback$OnUserBlockList() {
        this.buddies_ = Collections.emptyList();
    }

    public static CommsCallback$OnUserBlockList parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserBlockList().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserBlockList parseFrom(byte[] data) {
        return ((CommsCallback$OnUserBlockList) new CommsCallback$OnUserBlockList().mergeFrom(data));
    }

    public final CommsCallback$OnUserBlockList addBuddies(CommsCallback$Buddy buddy) {
        if (buddy == null) {
            throw new NullPointerException();
        }
        // The empty list cannot be added to, so it is replaced first. An ArrayList that happens to
        // be empty is also replaced, which loses nothing.
        if (this.buddies_.isEmpty()) {
            this.buddies_ = new ArrayList();
        }
        this.buddies_.add(buddy);
        return this;
    }

    public final CommsCallback$OnUserBlockList clear() {
        clearBuddies();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserBlockList clearBuddies() {
        this.buddies_ = Collections.emptyList();
        return this;
    }

    public final CommsCallback$Buddy getBuddies(int i) {
        return (CommsCallback$Buddy) this.buddies_.get(i);
    }

    public final int getBuddiesCount() {
        return this.buddies_.size();
    }

    /**
     * Returns the backing list itself, not a copy. While no buddy has been added, that list is
     * immutable.
     */
    public final List getBuddiesList() {
        return this.buddies_;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        Iterator it = getBuddiesList().iterator();
        while (true) {
            // Each pass adds b_2.b's size for one buddy to the running total. With no buddies, the
            // first check stores and returns 0.
            int total = i;
            if (!it.hasNext()) {
                this.cachedSize = total;
                return total;
            }
            i = b_2.b(1, (CommsCallback$Buddy) it.next()) + total;
        }
    }

    public final boolean isInitialized() {
        Iterator it = getBuddiesList().iterator();
        while (it.hasNext()) {
            if (!((CommsCallback$Buddy) it.next()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final CommsCallback$OnUserBlockList mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    CommsCallback$Buddy buddy = new CommsCallback$Buddy();
                    // Every tag-10 record becomes a new Buddy appended to the list, so merging
                    // into a filled message extends the list rather than replacing it.
                    codedInputStream.a(buddy);
                    addBuddies(buddy);
                    break;
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Only replaces an existing slot: i must be below getBuddiesCount(), and on the empty list any
     * call fails.
     */
    public final CommsCallback$OnUserBlockList setBuddies(int i, CommsCallback$Buddy buddy) {
        if (buddy == null) {
            throw new NullPointerException();
        }
        this.buddies_.set(i, buddy);
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        for (CommsCallback$Buddy buddy : (List<CommsCallback$Buddy>) getBuddiesList()) {
            codedOutputStream.a(1, buddy);
        }
    }
}
