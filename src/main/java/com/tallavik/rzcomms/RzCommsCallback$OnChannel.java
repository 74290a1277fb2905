/*
 * Carries a repeated list of RzCommsType$ChannelList entries under field 1. mergeFrom builds one
 * new entry per tag-10 record, fills it through input.a and appends it. getSerializedSize and
 * writeTo iterate the list in order, sizing or writing each entry as field 1. The list starts as
 * the immutable Collections.emptyList() and is swapped for an ArrayList on the first add.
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

public final class RzCommsCallback$OnChannel extends e {
    public static final int CHANNELLIST_FIELD_NUMBER = 1;
    /**
     * Stays the immutable empty list until the first addChannelList. Until then, nothing can be
     * added through getChannelListList or replaced by index.
     */
    private List channelList = Collections.emptyList();
    private int cachedSize = -1;

    public static RzCommsCallback$OnChannel parseFrom(a_2 input) throws IOException {
        return (RzCommsCallback$OnChannel) new RzCommsCallback$OnChannel().mergeFrom(input);
    }

    public static RzCommsCallback$OnChannel parseFrom(byte[] data) {
        return (RzCommsCallback$OnChannel) new RzCommsCallback$OnChannel().mergeFrom(data);
    }

    public final RzCommsCallback$OnChannel addChannelList(RzCommsType$ChannelList entry) {
        if (entry == null) {
            throw new NullPointerException();
        }
        // Swaps in a new ArrayList only while the list is empty; after the first add, the same
        // ArrayList keeps growing.
        if (this.channelList.isEmpty()) {
            this.channelList = new ArrayList();
        }
        this.channelList.add(entry);
        return this;
    }

    public final RzCommsCallback$OnChannel clear() {
        this.clearChannelList();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnChannel clearChannelList() {
        // Points the field back at the immutable empty list instead of clearing in place. A list
        // obtained earlier from getChannelListList therefore keeps its entries.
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
     * Returns the field itself, not a copy, so changes made through it alter this message. Adding
     * to it throws while it is still the immutable empty list.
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
     * An empty list counts as initialized. Otherwise the loop stops at the first entry whose
     * isInitialized is false and returns false.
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
    public final RzCommsCallback$OnChannel mergeFrom(a_2 input) {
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
                    // Each tag-10 record yields a fresh entry appended in wire order. Merging into
                    // a message that already has entries adds to them rather than replacing them.
                    input.a(entry);
                    this.addChannelList(entry);
            }
            continue;
        }
    }

    /**
     * index must be below getChannelListCount(), or List.set throws. On the initial empty list,
     * every index fails.
     */
    public final RzCommsCallback$OnChannel setChannelList(int index,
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
