/*
 * Pairs a user id string with an int result, each tracked by a has-flag. mergeFrom sets them from
 * tags 10 and 16, stops on tag 0, and hands other tags to parseUnknownField. getSerializedSize
 * sums only the flagged fields and caches the total, and writeTo emits the same fields in the same
 * order.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAddBuddyResult extends e {
    public static final int RESULT_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasResult;
    private boolean hasUserId;
    private String userId_ = "";
    private int result_ = 0;
    /**
     * Holds -1 until getSerializedSize runs, which marks the cached size as stale.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnAddBuddyResult parseFrom(a_2 input) throws IOException  {
        return new CommsCallback$OnAddBuddyResult().mergeFrom(input);
    }

    public static CommsCallback$OnAddBuddyResult parseFrom(byte[] data)  {
        return (CommsCallback$OnAddBuddyResult) new CommsCallback$OnAddBuddyResult().mergeFrom(data);
    }

    public final CommsCallback$OnAddBuddyResult clear() {
        clearUserId();
        clearResult();
        // Forces the next getCachedSize to recount, since the per-field clears do not reset the
        // cache.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnAddBuddyResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final CommsCallback$OnAddBuddyResult clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final int getResult() {
        return this.result_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasUserId()) {
            // Starting from 0, the first field's share is assigned; a result without a user id
            // counts only field 2.
            size = b_2.b(1, getUserId()) + 0;
        }
        if (hasResult()) {
            size += b_2.c(2, getResult());
        }
        this.cachedSize = size;
        return size;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final boolean isInitialized() {
        // Needs both flags, so a message parsed from tag 16 alone is reported as not initialized.
        return this.hasUserId && this.hasResult;
    }

    @Override
    public final CommsCallback$OnAddBuddyResult mergeFrom(a_2 input)  {
        while (true) {
            int tag = input.a();
            // 10 is field 1 times eight plus 2 for the string id; 16 is field 2 times eight plus 0
            // for the int result.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setUserId(input.d());
                    break;
                case 16:
                    setResult(input.e());
                    break;
                default:
                    // A false answer from parseUnknownField ends parsing with whatever was set so
                    // far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnAddBuddyResult setResult(int value) {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    public final CommsCallback$OnAddBuddyResult setUserId(String value) {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Mirrors getSerializedSize field for field so the cached size stays accurate.
        if (hasUserId()) {
            output.a(1, getUserId());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
    }
}
