/*
 * Holds a protobuf-nano message whose six fields are tracked by has-flags that the setters and
 * mergeFrom raise. getSerializedSize adds one term per flagged field, in field order, and caches
 * the sum for getCachedSize. mergeFrom maps each tag to a setter and hands other tags to
 * parseUnknownField. writeTo emits flagged fields 1 to 6 in order.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Six optional fields: chatType (1), userId, groupId, channelId (2 to 4), startTime (5) and
 * maxCount (6). The defaults, chatType -1 and maxCount 0, are written only if their setters ran.
 */
public final class StatusRecord extends MessageNano {
    /**
     * Defaults to -1. It is written only once setChatType or tag 8 raises hasChatType.
     */
    public int chatType = -1;
    public String userId = "";
    public String groupId = "";
    public String channelId = "";
    /**
     * startTime is the only long field here. It is set by setStartTime or by tag 40.
     */
    public long startTime = 0L;
    public int maxCount = 0;

    private boolean hasChatType;
    private boolean hasUserId;
    private boolean hasGroupId;
    private boolean hasChannelId;
    private boolean hasStartTime;
    private boolean hasMaxCount;
    /**
     * -1 means unset. Only getSerializedSize writes it, so setters called after a size call leave
     * the old value in place.
     */
    private int memoizedSize = -1;

    public final StatusRecord setChatType(int c) {
        this.hasChatType = true;
        this.chatType = c;
        return this;
    }

    public final StatusRecord setStartTime(long t) {
        this.hasStartTime = true;
        this.startTime = t;
        return this;
    }

    public final StatusRecord setUserId(String n) {
        this.hasUserId = true;
        this.userId = n;
        return this;
    }

    /**
     * Passing 0 still marks maxCount present, so 0 is then written.
     */
    public final StatusRecord setMaxCount(int value) {
        this.hasMaxCount = true;
        this.maxCount = value;
        return this;
    }

    public final StatusRecord setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final StatusRecord setChannelId(String v) {
        this.hasChannelId = true;
        this.channelId = v;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public final int getSerializedSize() {
        // Sizing starts with field 1 and then adds each flagged string and number field in turn.
        int i = this.hasChatType ? CodedOutputByteBufferNano.c(1, this.chatType) : 0;
        if (this.hasUserId) {
            i = (CodedOutputByteBufferNano.b(2, this.userId)) + i;
        }
        if (this.hasGroupId) {
            i = (CodedOutputByteBufferNano.b(3, this.groupId)) + i;
        }
        if (this.hasChannelId) {
            i = (CodedOutputByteBufferNano.b(4, this.channelId)) + i;
        }
        if (this.hasStartTime) {
            // The long startTime is sized with d, while the int fields 1 and 6 are sized with c.
            i = (CodedOutputByteBufferNano.d(5, this.startTime)) + i;
        }
        if (this.hasMaxCount) {
            i = (CodedOutputByteBufferNano.c(6, this.maxCount)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            // Case 0 ends the input. Cases 8 to 48 map to fields 1 to 6. Other tags fall to the
            // default branch.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setChatType(codedInputStream.e());
                    break;
                case 18:
                    setUserId(codedInputStream.d());
                    break;
                case 26:
                    setGroupId(codedInputStream.d());
                    break;
                case 34:
                    setChannelId(codedInputStream.d());
                    break;
                case 40:
                    // Tag 40 is field 5 as a varint, read into the long startTime.
                    setStartTime(codedInputStream.f());
                    break;
                case 48:
                    setMaxCount(codedInputStream.e());
                    break;
                default:
                    // A true result skips the unknown field. A false result returns the record as
                    // parsed so far.
                    if (parseUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Fields are written in the order 1 to 6 under the same flags that getSerializedSize
        // checks.
        if (this.hasChatType) {
            codedOutputStream.a(1, this.chatType);
        }
        if (this.hasUserId) {
            codedOutputStream.a(2, this.userId);
        }
        if (this.hasGroupId) {
            codedOutputStream.a(3, this.groupId);
        }
        if (this.hasChannelId) {
            codedOutputStream.a(4, this.channelId);
        }
        if (this.hasStartTime) {
            codedOutputStream.b(5, this.startTime);
        }
        if (this.hasMaxCount) {
            // maxCount is written with the same writer as chatType, matching the c term used when
            // sizing field 6.
            codedOutputStream.a(6, this.maxCount);
        }
    }
}
