/*
 * Holds the outcome of sending a message as three optional fields: a user id string, a thread id
 * string and an integer result. Each field has a has-flag, so an unset field can be told apart
 * from one set to its default. Setters and clear methods change flag and value together. writeTo
 * and getSerializedSize visit only flagged fields, in field-number order 1, 2, 3, and mergeFrom
 * fills fields through the same setters. getSerializedSize stores its total in cachedSize, which
 * getCachedSize reuses while it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSendMessageResult extends e {
    public static final int RESULT_FIELD_NUMBER = 3;
    public static final int THREADID_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasResult;
    private boolean hasThreadId;
    private boolean hasUserId;
    private String userId_;
    private String threadId_;
    private int result_;
    /**
     * A value of -1 means not yet computed, and getCachedSize recomputes whenever this is
     * negative. Setters leave it untouched, so after a set the cached value can lag until
     * getSerializedSize runs again.
     */
    private int cachedSize;

    public final CommsCallback$OnSendMessageResult clear() {
        clearUserId();
        clearThreadId();
        clearResult();
        // Resetting to -1 makes the next getCachedSize recompute. That gives 0 here, since every
        // has-flag has just been cleared.
        this.cachedSize = -1;
        return this;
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
        int size = 0;
        if (hasUserId()) {
            size = 0 + b_2.b(1, getUserId());
        }
        if (hasThreadId()) {
            size += b_2.b(2, getThreadId());
        }
        if (hasResult()) {
            size += b_2.c(3, getResult());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnSendMessageResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // Each case value is the field number shifted left three bits plus the wire type.
                // 10 = (1 << 3) | 2 is the length-delimited user id, 18 = (2 << 3) | 2 the thread
                // id, and 24 = (3 << 3) | 0 the varint result. A field seen twice keeps its last
                // value.
                case 10:
                    setUserId(codedInputStream.d());
                    break;
                case 18:
                    setThreadId(codedInputStream.d());
                    break;
                case 24:
                    setResult(codedInputStream.e());
                    break;
                default:
                    // Any other tag goes to the inherited parseUnknownField. A false return stops
                    // the loop and returns the fields read so far.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSendMessageResult parseFrom(byte[] data) {
        // The byte-array mergeFrom is not declared in this class, so its result is cast back to
        // this type.
        return (CommsCallback$OnSendMessageResult) new CommsCallback$OnSendMessageResult().mergeFrom(data);
    }

    public static CommsCallback$OnSendMessageResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSendMessageResult().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnSendMessageResult clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final CommsCallback$OnSendMessageResult setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    public final CommsCallback$OnSendMessageResult clearThreadId() {
        this.hasThreadId = false;
        this.threadId_ = "";
        return this;
    }

    public final String getThreadId() {
        return this.threadId_;
    }

    public final boolean hasThreadId() {
        return this.hasThreadId;
    }

    public final CommsCallback$OnSendMessageResult setThreadId(String threadId) {
        this.hasThreadId = true;
        this.threadId_ = threadId;
        return this;
    }

    public final CommsCallback$OnSendMessageResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final int getResult() {
        return this.result_;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final CommsCallback$OnSendMessageResult setResult(int result) {
        this.hasResult = true;
        this.result_ = result;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasUserId()) {
            codedOutputStream.a(1, getUserId());
        }
        if (hasThreadId()) {
            codedOutputStream.a(2, getThreadId());
        }
        if (hasResult()) {
            codedOutputStream.a(3, getResult());
        }
    }

    /**
     * True only when all three fields have been set, by setters or by mergeFrom. clear or any
     * single clear method makes it false again.
     */
    public final boolean isInitialized() {
        return this.hasUserId && this.hasThreadId && this.hasResult;
    }

    public CommsCallback$OnSendMessageResult() {
        this.userId_ = "";
        this.threadId_ = "";
        this.result_ = 0;
        this.cachedSize = -1;
    }
}
