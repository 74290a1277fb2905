/*
 * Represents one group-search reply: an integer search id with a presence flag, plus an ordered
 * list of searched-group entries. The list starts as a shared empty list and is replaced by a
 * private ArrayList on the first add. mergeFrom appends one entry per list tag and sets the id
 * from its tag. writeTo and getSerializedSize emit the id first and then every entry in list
 * order.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RzCommsCallback$OnSearchGroupResult extends e {
    public static final int GROUP_FIELD_NUMBER = 2;
    public static final int SEARCHID_FIELD_NUMBER = 1;
    private boolean hasSearchId;
    private int searchId_ = 0;
    /**
     * Starts as Collections.emptyList(), which cannot be modified; addGroup replaces it before
     * adding, and clearGroup restores it.
     */
    private List<RzCommsType$SearchedGroup> group_ = Collections.emptyList();
    private int cachedSize = -1;

    public static RzCommsCallback$OnSearchGroupResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnSearchGroupResult) new RzCommsCallback$OnSearchGroupResult().mergeFrom(data);
    }

    public static RzCommsCallback$OnSearchGroupResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnSearchGroupResult().mergeFrom(input);
    }

    public final boolean hasSearchId() {
        return this.hasSearchId;
    }

    public final int getSearchId() {
        return this.searchId_;
    }

    public final RzCommsCallback$OnSearchGroupResult setSearchId(int value) {
        this.hasSearchId = true;
        this.searchId_ = value;
        return this;
    }

    public final RzCommsCallback$OnSearchGroupResult clearSearchId() {
        this.hasSearchId = false;
        this.searchId_ = 0;
        return this;
    }

    /**
     * Returns the internal list itself rather than a copy, so later adds show through it, and
     * modifying it while it is still the empty list throws.
     */
    public final List<RzCommsType$SearchedGroup> getGroupList() {
        return this.group_;
    }

    public final int getGroupCount() {
        return this.group_.size();
    }

    public final RzCommsType$SearchedGroup getGroup(int index) {
        return (RzCommsType$SearchedGroup) this.group_.get(index);
    }

    /**
     * Replaces an existing entry only; with no entries added, any index throws, because the list
     * is still the empty list.
     */
    public final RzCommsCallback$OnSearchGroupResult setGroup(int index, RzCommsType$SearchedGroup value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.group_.set(index, value);
        return this;
    }

    public final RzCommsCallback$OnSearchGroupResult addGroup(RzCommsType$SearchedGroup value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // An empty list may be the unmodifiable default, so a new ArrayList is swapped in before
        // the first add; after clearGroup, the next add does this again.
        if (this.group_.isEmpty()) {
            this.group_ = new ArrayList();
        }
        this.group_.add(value);
        return this;
    }

    public final RzCommsCallback$OnSearchGroupResult clearGroup() {
        this.group_ = Collections.emptyList();
        return this;
    }

    public final RzCommsCallback$OnSearchGroupResult clear() {
        clearSearchId();
        clearGroup();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Requires the search id, and also asks each entry to report itself initialized; an empty list
     * passes, so a reply with only a search id is complete.
     */
    public final boolean isInitialized() {
        if (!this.hasSearchId) {
            return false;
        }
        for (RzCommsType$SearchedGroup info : getGroupList()) {
            if (!info.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasSearchId()) {
            output.a(1, getSearchId());
        }
        // Each entry is written as its own field-2 record, so three entries produce three field-2
        // records in list order.
        for (RzCommsType$SearchedGroup element : getGroupList()) {
            output.a(2, element);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasSearchId()) {
            size = 0 + b_2.c(1, getSearchId());
        }
        for (RzCommsType$SearchedGroup element : getGroupList()) {
            size += b_2.b(2, element);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final RzCommsCallback$OnSearchGroupResult mergeFrom(a_2 input) {
        while (true) {
            // Tag 8 is field 1 with wire type 0 (1·8+0) and tag 18 is field 2 with wire type 2
            // (2·8+2); zero ends the message.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setSearchId(input.e());
                    continue;
                case 18:
                    // A fresh entry is built for every field-2 record and passed to the input
                    // before being appended, so merging twice accumulates entries instead of
                    // replacing them.
                    RzCommsType$SearchedGroup element = new RzCommsType$SearchedGroup();
                    input.a(element);
                    addGroup(element);
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
