/*
 * Holds a protobuf-nano message whose scalar fields each carry a has-flag that decides whether the
 * field is sized and written. Public setters mark six of the fields present. extra has no setter,
 * so in this class only mergeFrom sets it. getSerializedSize adds one term per present field and
 * caches the total for getCachedSize. mergeFrom dispatches on the tag, and writeTo emits the
 * present fields in the order 1 to 7.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Seven optional fields: chatType (1); userId, groupId, channelId, extra and msgId (2 to 6,
 * strings); and version (7, a long). Only fields whose has-flag is set are sized and written.
 */
public final class DeviceInfo extends MessageNano {
    /**
     * The -1 default stays off the wire until setChatType or parsing sets hasChatType.
     */
    public int chatType = -1;
    public String userId = "";
    public String groupId = "";
    public String channelId = "";
    /**
     * Has no setter. The tag 42 branch of mergeFrom is the only code here that assigns it and
     * raises hasExtra.
     */
    private String extra = "";
    public String msgId = "";
    /**
     * A value of 0 set through setVersion is still marked present and written as field 7.
     */
    public long version = 0L;
    private boolean hasChatType;
    private boolean hasUserId;
    private boolean hasGroupId;
    private boolean hasChannelId;
    private boolean hasExtra;
    private boolean hasMsgId;
    private boolean hasVersion;
    /**
     * -1 until getSerializedSize first runs. The setters do not reset it.
     */
    private int memoizedSize = -1;

    /**
     * Marks the field present even when the value equals the -1 default, so it is then written.
     */
    public final DeviceInfo setChatType(int value) {
        this.hasChatType = true;
        this.chatType = value;
        return this;
    }

    public final DeviceInfo setVersion(long value) {
        this.hasVersion = true;
        this.version = value;
        return this;
    }

    public final DeviceInfo setUserId(String value) {
        this.hasUserId = true;
        this.userId = value;
        return this;
    }

    public final DeviceInfo setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final DeviceInfo setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId = value;
        return this;
    }

    public final DeviceInfo setMsgId(String value) {
        this.hasMsgId = true;
        this.msgId = value;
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
        // Sizing starts from field 1 and adds a term for each field whose flag is set, in field
        // order.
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
        if (this.hasExtra) {
            i = (CodedOutputByteBufferNano.b(5, this.extra)) + i;
        }
        if (this.hasMsgId) {
            i = (CodedOutputByteBufferNano.b(6, this.msgId)) + i;
        }
        if (this.hasVersion) {
            // version is the only long field here, so it is sized with a different helper from the
            // int chatType.
            i = (CodedOutputByteBufferNano.d(7, this.version)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // Each tag is field number times 8 plus wire type. For example, 56 = 7 * 8 + 0 is the
            // varint version field.
            int tag = codedInputStream.a();
            // Cases 8 to 56 map to fields 1 to 7. Every other nonzero tag falls to the default
            // branch.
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
                case 42:
                    // Without a setter, the branch sets hasExtra and extra itself, the same two
                    // steps every setter performs.
                    String s = codedInputStream.d();
                    this.hasExtra = true;
                    this.extra = s;
                    break;
                case 50:
                    setMsgId(codedInputStream.d());
                    break;
                case 56:
                    setVersion(codedInputStream.f());
                    break;
                default:
                    // parseUnknownField returning true skips the field and keeps looping.
                    // Returning false ends parsing with the fields read so far.
                    if (parseUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Each field is written only under the flag getSerializedSize checked, so the cached size
        // and the bytes written agree.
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
        if (this.hasExtra) {
            codedOutputStream.a(5, this.extra);
        }
        if (this.hasMsgId) {
            codedOutputStream.a(6, this.msgId);
        }
        if (this.hasVersion) {
            // Written with the long writer, matching the long-sized term used for field 7 in
            // getSerializedSize.
            codedOutputStream.b(7, this.version);
        }
    }
}
