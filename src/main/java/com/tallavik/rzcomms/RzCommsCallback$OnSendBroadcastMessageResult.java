/*
 * Holds the outcome of a broadcast send: a text group id and an integer result, each tracked by a
 * presence flag. Setters and mergeFrom fill the fields, clear methods and clear() empty them, and
 * writeTo and getSerializedSize cover only the present ones, group id first. The size is cached in
 * cachedSize, where -1 means not computed.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSendBroadcastMessageResult extends e {
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    private boolean hasGroupId;
    private String groupId_ = "";
    private boolean hasResult;
    private int result_ = 0;
    /**
     * Filled by getSerializedSize and reset to -1 only by clear, so getCachedSize recomputes only
     * when this is negative.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnSendBroadcastMessageResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnSendBroadcastMessageResult) new RzCommsCallback$OnSendBroadcastMessageResult().mergeFrom(data);
    }

    public static RzCommsCallback$OnSendBroadcastMessageResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnSendBroadcastMessageResult().mergeFrom(input);
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final String getGroupId() {
        return this.groupId_;
    }

    public final RzCommsCallback$OnSendBroadcastMessageResult setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnSendBroadcastMessageResult clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final int getResult() {
        return this.result_;
    }

    /**
     * Any int is accepted and marks the result present; zero set this way differs from the unset
     * default only by hasResult.
     */
    public final RzCommsCallback$OnSendBroadcastMessageResult setResult(int value) {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    public final RzCommsCallback$OnSendBroadcastMessageResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final RzCommsCallback$OnSendBroadcastMessageResult clear() {
        clearGroupId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Both the group id and the result must be present; the values themselves are not checked.
     */
    public final boolean isInitialized() {
        if (!this.hasGroupId) {
            return false;
        }
        return this.hasResult;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // The group id is written as field 1 and the result as field 2; with neither flag set,
        // nothing is written.
        if (hasGroupId()) {
            output.a(1, getGroupId());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            // With both fields present, the size is the group-id term plus the result term, and
            // this must stay in step with the writes in writeTo.
            size = 0 + b_2.b(1, getGroupId());
        }
        if (hasResult()) {
            size += b_2.c(2, getResult());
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
    public final RzCommsCallback$OnSendBroadcastMessageResult mergeFrom(a_2 input) {
        while (true) {
            // Tag 10 is 1·8+2 for the text group id and tag 16 is 2·8+0 for the integer result;
            // zero returns the filled object.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGroupId(input.d());
                    continue;
                case 16:
                    setResult(input.e());
                    continue;
                default:
                    // Other tags go to the inherited parseUnknownField; parsing stops when it
                    // returns false.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
