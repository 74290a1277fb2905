/*
 * Wraps a repeated field 1 of RzCommsType$ChannelList entries. Parsing appends one freshly filled
 * entry per tag-10 record, and sizing and writing walk the list front to back, emitting each entry
 * as field 1. Until something is added, the field refers to the shared immutable empty list, and
 * the first addChannelList replaces it with a mutable ArrayList.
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

public final class RzCommsCallback$OnChannelChanged extends e {
    public static final int CHANNELLIST_FIELD_NUMBER = 1;
    /**
     * Immutable Collections.emptyList() until the first add, and again after clearChannelList.
     */
    private List channelList = Collections.emptyList();
    private int cachedSize = -1;

    public static RzCommsCallback$OnChannelChanged parseFrom(a_2 input) throws IOException {
        return (RzCommsCallback$OnChannelChanged) new RzCommsCallback$OnChannelChanged()
                .mergeFrom(input);
    }

    public static RzCommsCallback$OnChannelChanged
    parseFrom(byte[] data) {
        return (RzCommsCallback$OnChannelChanged) new RzCommsCallback$OnChannelChanged().mergeFrom(data);
    }

    public final RzCommsCallback$OnChannelChanged addChannelList(RzCommsType$ChannelList entry) {
        if (entry == null) {
            // Rejects null so that later iteration in getSerializedSize, writeTo and isInitialized
            // never meets a null entry.
            throw new NullPointerException();
        }
        // Replacing the list only when it is empty keeps the immutable default from ever being
        // mutated. Once it holds entries, the existing ArrayList is reused.
        if (this.channelList.isEmpty()) {
            this.channelList = new ArrayList();
        }
        this.channelList.add(entry);
        return this;
    }

    public final RzCommsCallback$OnChannelChanged clear() {
        this.clearChannelList();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnChannelChanged clearChannelList() {
        // Swaps the reference rather than emptying the current list. References handed out earlier
        // by getChannelListList still see the old entries.
        this.channelList = Collections.emptyList();
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RzCommsType$ChannelList getChannelList(int index) {
        return (RzCommsType$ChannelList) this.channelList.get(index);
    }

    public final int getChannelListCount() {
        return this.channelList.size();
    }

    /**
     * Hands out the live field, not a copy. While it is the immutable empty default, adding
     * through it throws.
     */
    public final List getChannelListList() {
        return this.channelList;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        Iterator iterator = this.getChannelListList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                this.cachedSize = i;
                return i;
            }
            i += b_2.b(1, (RzCommsType$ChannelList) iterator.next());
        }
    }

    /**
     * Returns true for an empty list. Otherwise it returns false as soon as one entry's
     * isInitialized is false and true after the last entry passes.
     */
    public final boolean isInitialized() {
        Iterator iterator = this.getChannelListList().iterator();
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (((RzCommsType$ChannelList) iterator.next()).isInitialized());
        return false;
    }

    @Override
    public final RzCommsCallback$OnChannelChanged mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(input, tag)) {
                        continue;
                    }
                }
                case 0:
                    return this;
                case 10:
                    RzCommsType$ChannelList entry = new RzCommsType$ChannelList();
                    // A new entry is created for every tag-10 record, filled through input.a and
                    // appended. Repeated records accumulate in the order they arrive.
                    input.a(entry);
                    this.addChannelList(entry);
            }
            continue;
        }
    }

    /**
     * Replaces an existing position only. index must be under getChannelListCount(), and on the
     * empty default any call throws.
     */
    public final RzCommsCallback$OnChannelChanged setChannelList(int index,
            RzCommsType$ChannelList entry) {
        if (entry == null) {
            throw new NullPointerException();
        }
        this.channelList.set(index, entry);
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        Iterator iterator = this.getChannelListList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            output.a(1, (RzCommsType$ChannelList) iterator.next());
        }
    }
}
