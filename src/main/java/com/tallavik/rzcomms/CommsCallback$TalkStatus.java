/*
 * Carries a user id and an integer type as a two-field protocol buffer message, each with a
 * has-flag, and isInitialized passes only when both are set. writeTo, getSerializedSize and
 * mergeFrom encode them as field 1 (string) and field 2 (int32). parseFrom builds a fresh instance
 * from a stream or byte array.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$TalkStatus extends MessageMicro {
    public static final int USERID_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    private boolean hasType;
    private int type_ = 0;
    /**
     * -1 means no size computed yet; getSerializedSize stores its result here.
     */
    private int cachedSize = -1;

    public final String getUserId() {
        return this.userId_;
    }

    public final CommsCallback$TalkStatus setUserId(String value) {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }

    public final CommsCallback$TalkStatus clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final int getType() {
        return this.type_;
    }

    public final CommsCallback$TalkStatus setType(int value) {
        this.hasType = true;
        this.type_ = value;
        return this;
    }

    public final CommsCallback$TalkStatus clearType() {
        this.hasType = false;
        this.type_ = 0;
        return this;
    }

    public final boolean hasType() {
        return this.hasType;
    }

    public final CommsCallback$TalkStatus clear() {
        this.clearUserId();
        this.clearType();
        // Resetting the cache makes getCachedSize recompute, giving 0 once both fields are
        // cleared.
        this.cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return this.hasUserId && this.hasType;
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasUserId()) {
            output.writeString(1, this.getUserId());
        }

        if (this.hasType()) {
            // Type is written as int32, so a negative value takes ten bytes on the wire.
            output.writeInt32(2, this.getType());
        }

    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        // Adds tag, length and payload bytes for each flagged field. For example, userId "u1"
        // costs 1 + 1 + 2 = 4 and type 3 costs 2, so 6.
        int size = 0;
        if (this.hasUserId()) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.getUserId());
        }

        if (this.hasType()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, this.getType());
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$TalkStatus mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag;
            // A tag of 0 marks the end of the input
            while ((tag = input.readTag()) != 0) {
                // Tag 10 is field 1 as a length-delimited string, and 16 is field 2 as a varint
                // (number << 3 | wire type).
                switch (tag) {
                    case 10:
                        this.setUserId(input.readString());
                        break;
                    case 16:
                        this.setType(input.readRawVarint32());
                        break;
                    default:
                        // Unknown tags go to parseUnknownField; a false result stops parsing and
                        // returns what was read.
                        if (!this.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    public static CommsCallback$TalkStatus parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new CommsCallback$TalkStatus()).mergeFrom(input);
    }

    /**
     * Runs the inherited byte-array mergeFrom on a new instance and casts the result back.
     */
    public static CommsCallback$TalkStatus parseFrom(byte[] data) {
        return (CommsCallback$TalkStatus) (new CommsCallback$TalkStatus()).mergeFrom(data);
    }
}
