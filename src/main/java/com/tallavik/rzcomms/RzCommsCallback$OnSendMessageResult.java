/*
 * Carries a user id, a thread id and an integer result, each with a presence flag, converting
 * between the object and the key-tagged stream form. Setters raise the flag along with the value,
 * and clear methods lower it and restore "" or 0. Only flagged fields are sized by
 * getSerializedSize and emitted by writeTo, in order 1, 2, 3. The computed size is held in
 * cachedSize, which starts at -1 and is reset to -1 by clear().
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSendMessageResult extends e {
    public static final int RESULT_FIELD_NUMBER = 3;
    public static final int THREADID_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasResult;
    private boolean hasThreadId;
    private boolean hasUserId;
    private String userId = "";
    private String threadId = "";
    private int result = 0;
    /**
     * Negative means not computed; getCachedSize fills it on demand from getSerializedSize.
     */
    private int cachedSize = -1;

    /**
     * Always a new instance, so parsed values never mix with existing state.
     */
    public static RzCommsCallback$OnSendMessageResult parseFrom(a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnSendMessageResult().mergeFrom(codedInputStream);
    }

    /**
     * Relies on the inherited byte-array mergeFrom, casting what it returns to this type.
     */
    public static RzCommsCallback$OnSendMessageResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnSendMessageResult) new RzCommsCallback$OnSendMessageResult().mergeFrom(data);
    }

    public final RzCommsCallback$OnSendMessageResult clear() {
        clearUserId();
        clearThreadId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnSendMessageResult clearResult() {
        this.hasResult = false;
        // Restores 0 along with the flag, so getResult returns 0 for an absent result just as for
        // a stored 0; hasResult tells them apart.
        this.result = 0;
        return this;
    }

    public final RzCommsCallback$OnSendMessageResult clearThreadId() {
        this.hasThreadId = false;
        this.threadId = "";
        return this;
    }

    public final RzCommsCallback$OnSendMessageResult clearUserId() {
        this.hasUserId = false;
        this.userId = "";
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
        return this.result;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasUserId()) {
            i = 0 + b_2.b(1, getUserId());
        }
        if (hasThreadId()) {
            i += b_2.b(2, getThreadId());
        }
        if (hasResult()) {
            // Example: with only setResult(0) called, hasUserId and hasThreadId are false, so i
            // holds just the field-3 size.
            i += b_2.c(3, getResult());
        }
        this.cachedSize = i;
        return i;
    }

    public final String getThreadId() {
        return this.threadId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final boolean hasThreadId() {
        return this.hasThreadId;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    /**
     * True only with all three fields flagged; the values themselves are not inspected.
     */
    public final boolean isInitialized() {
        return this.hasUserId && this.hasThreadId && this.hasResult;
    }

    @Override
    public final RzCommsCallback$OnSendMessageResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int a = codedInputStream.a();
            switch (a) {
                // tag 0 marks the end of the input
                case 0:
                    return this;
                // Key 10 = (USERID_FIELD_NUMBER << 3) | 2, 18 = (THREADID_FIELD_NUMBER << 3) | 2,
                // and 24 = (RESULT_FIELD_NUMBER << 3) | 0. A later duplicate of any key overwrites
                // the earlier value.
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
                    // A false return from the inherited parseUnknownField ends parsing early with
                    // the fields read so far.
                    if (!parseUnknownField(codedInputStream, a)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsCallback$OnSendMessageResult setResult(int value) {
        this.hasResult = true;
        this.result = value;
        return this;
    }

    public final RzCommsCallback$OnSendMessageResult setThreadId(String value) {
        this.hasThreadId = true;
        this.threadId = value;
        return this;
    }

    public final RzCommsCallback$OnSendMessageResult setUserId(String value) {
        this.hasUserId = true;
        this.userId = value;
        return this;
    }

    /**
     * Writes the same flagged fields as getSerializedSize, in the same order; changing one without
     * the other breaks the size cache.
     */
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
}
