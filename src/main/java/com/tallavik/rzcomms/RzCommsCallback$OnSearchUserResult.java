/*
 * Represents one user-search reply: an integer search id flagged for presence and an ordered list
 * of searched-user entries. Entries arrive through addUser or through mergeFrom, which builds one
 * entry per field-2 record. isInitialized checks the id and then every entry. writeTo writes the
 * id and then the entries, and getSerializedSize sums the same items and caches the total.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RzCommsCallback$OnSearchUserResult extends e {
    public static final int SEARCHID_FIELD_NUMBER = 1;
    public static final int USER_FIELD_NUMBER = 2;
    private boolean hasSearchId;
    private int searchId_ = 0;
    /**
     * Shares the unmodifiable empty list until the first addUser; a maintainer who mutates this
     * field directly must first make sure it holds an ArrayList.
     */
    private List<RzCommsType$SearchedUser> user_ = Collections.emptyList();
    private int cachedSize = -1;

    public static RzCommsCallback$OnSearchUserResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnSearchUserResult) new RzCommsCallback$OnSearchUserResult().mergeFrom(data);
    }

    public static RzCommsCallback$OnSearchUserResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnSearchUserResult().mergeFrom(input);
    }

    public final boolean hasSearchId() {
        return this.hasSearchId;
    }

    public final int getSearchId() {
        return this.searchId_;
    }

    public final RzCommsCallback$OnSearchUserResult setSearchId(int value) {
        this.hasSearchId = true;
        this.searchId_ = value;
        return this;
    }

    public final RzCommsCallback$OnSearchUserResult clearSearchId() {
        this.hasSearchId = false;
        this.searchId_ = 0;
        return this;
    }

    /**
     * The caller receives the live list, not a snapshot, so its contents track later addUser and
     * clearUser calls only until clearUser swaps in a different list object.
     */
    public final List<RzCommsType$SearchedUser> getUserList() {
        return this.user_;
    }

    public final int getUserCount() {
        return this.user_.size();
    }

    public final RzCommsType$SearchedUser getUser(int index) {
        return (RzCommsType$SearchedUser) this.user_.get(index);
    }

    /**
     * Needs an entry already at that index; rejects null before touching the list.
     */
    public final RzCommsCallback$OnSearchUserResult setUser(int index, RzCommsType$SearchedUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.user_.set(index, value);
        return this;
    }

    public final RzCommsCallback$OnSearchUserResult addUser(RzCommsType$SearchedUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Checks emptiness rather than the list type, so the swap happens on the first add after
        // construction and after each clearUser.
        if (this.user_.isEmpty()) {
            this.user_ = new ArrayList();
        }
        this.user_.add(value);
        return this;
    }

    public final RzCommsCallback$OnSearchUserResult clearUser() {
        this.user_ = Collections.emptyList();
        return this;
    }

    public final RzCommsCallback$OnSearchUserResult clear() {
        clearSearchId();
        clearUser();
        this.cachedSize = -1;
        return this;
    }

    /**
     * A missing search id fails at once; otherwise the first entry that reports itself not
     * initialized fails the whole reply.
     */
    public final boolean isInitialized() {
        if (!this.hasSearchId) {
            return false;
        }
        for (RzCommsType$SearchedUser info : getUserList()) {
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
        for (RzCommsType$SearchedUser element : getUserList()) {
            output.a(2, element);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // The id contributes one integer-field term, and each entry adds a field-2 term, so an
        // empty list with no id gives zero.
        if (hasSearchId()) {
            size = 0 + b_2.c(1, getSearchId());
        }
        for (RzCommsType$SearchedUser element : getUserList()) {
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
    public final RzCommsCallback$OnSearchUserResult mergeFrom(a_2 input) {
        while (true) {
            // Tags 8 and 18 match fields 1 and 2 as field number times eight plus wire type; any
            // repeated search id keeps only the last value read.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setSearchId(input.e());
                    continue;
                case 18:
                    // One new entry per field-2 record, appended in arrival order, so the list
                    // order matches the order on the wire.
                    RzCommsType$SearchedUser element = new RzCommsType$SearchedUser();
                    input.a(element);
                    addUser(element);
                    continue;
                default:
                    // Unknown tags are handed to parseUnknownField, and a false return ends
                    // parsing early.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
