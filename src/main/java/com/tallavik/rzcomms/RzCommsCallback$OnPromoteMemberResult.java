/*
 * Holds one result record with a text group id, a text user id and an integer result, each paired
 * with a presence flag that its setter turns on and its clear method turns off. Values arrive
 * through the setters or through mergeFrom, which reads tagged fields from the input until a zero
 * tag. writeTo emits only the present fields, and getSerializedSize must count exactly those same
 * fields. The computed size is kept in cachedSize for getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnPromoteMemberResult extends e {
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 3;
    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasGroupId;
    private String groupId_ = "";
    private boolean hasUserId;
    private String userId_ = "";
    private boolean hasResult;
    private int result_ = 0;
    /**
     * Minus one means no size has been computed yet; getSerializedSize stores a real value here
     * and clear puts -1 back, while the setters leave it untouched.
     */
    private int cachedSize = -1;

    /**
     * The byte-array form goes through the inherited mergeFrom overload, and the cast narrows its
     * result back to this class.
     */
    public static RzCommsCallback$OnPromoteMemberResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnPromoteMemberResult) new RzCommsCallback$OnPromoteMemberResult().mergeFrom(data);
    }

    public static RzCommsCallback$OnPromoteMemberResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnPromoteMemberResult().mergeFrom(input);
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final String getGroupId() {
        return this.groupId_;
    }

    /**
     * Marks the field present even for an empty string, so writeTo still emits field 1 after
     * setGroupId("").
     */
    public final RzCommsCallback$OnPromoteMemberResult setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnPromoteMemberResult clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final RzCommsCallback$OnPromoteMemberResult setUserId(String value) {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }

    public final RzCommsCallback$OnPromoteMemberResult clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final int getResult() {
        return this.result_;
    }

    public final RzCommsCallback$OnPromoteMemberResult setResult(int value) {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    public final RzCommsCallback$OnPromoteMemberResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final RzCommsCallback$OnPromoteMemberResult clear() {
        clearGroupId();
        clearUserId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    /**
     * True only when all three flags are set, whatever the values are; a result of zero counts
     * once it has been set explicitly.
     */
    public final boolean isInitialized() {
        if (!this.hasGroupId) {
            return false;
        }
        if (!this.hasUserId) {
            return false;
        }
        return this.hasResult;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGroupId()) {
            output.a(1, getGroupId());
        }
        if (hasUserId()) {
            output.a(2, getUserId());
        }
        if (hasResult()) {
            output.a(3, getResult());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            // The first present field starts the sum and later ones add to it, so a message with
            // no flags set has size zero.
            size = 0 + b_2.b(1, getGroupId());
        }
        if (hasUserId()) {
            size += b_2.b(2, getUserId());
        }
        if (hasResult()) {
            size += b_2.c(3, getResult());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int getCachedSize() {
        // Computed lazily: the first call, or the first call after clear, runs getSerializedSize
        // to fill the cache.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final RzCommsCallback$OnPromoteMemberResult mergeFrom(a_2 input) {
        while (true) {
            // Each tag is the field number times eight plus a wire type. So 10 is field 1 and 18
            // is field 2, both with type 2, and 24 is field 3 with type 0. A zero tag ends the
            // message, and a field that repeats overwrites the earlier value.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGroupId(input.d());
                    continue;
                case 18:
                    setUserId(input.d());
                    continue;
                case 24:
                    setResult(input.e());
                    continue;
                default:
                    // Any other tag goes to the inherited parseUnknownField; a false return stops
                    // parsing and keeps whatever was read before it.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
