/*
 * Holds a cancellation record: an int type as field 1 and four optional strings as fields 2 to 5
 * (message id, sender id, group id and channel id). Each field is tracked by a has-flag. mergeFrom
 * decodes tags from an a_2 into the setters. getSerializedSize and writeTo walk the five fields in
 * field-number order and skip any whose flag is false, and the size is kept in cachedSize for
 * getCachedSize. isInitialized requires all five flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnCancelNotification extends e {
    public static final int CHANNELID_FIELD_NUMBER = 5;
    public static final int GROUPID_FIELD_NUMBER = 4;
    public static final int MSGID_FIELD_NUMBER = 2;
    public static final int SENDERID_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private boolean hasMsgId;
    private boolean hasSenderId;
    private boolean hasType;
    /**
     * Defaults to 0 with hasType false. A parsed or set value of 0 still raises hasType and is
     * then written.
     */
    private int type = 0;
    private String msgId = "";
    private String senderId = "";
    private String groupId = "";
    private String channelId = "";
    /**
     * -1 means the size has not been computed since construction or since the last clear.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnCancelNotification parseFrom(a_2 input) throws IOException {
        return (RzCommsCallback$OnCancelNotification) new RzCommsCallback$OnCancelNotification()
                .mergeFrom(input);
    }

    public static RzCommsCallback$OnCancelNotification
    parseFrom(byte[] data) {
        return (RzCommsCallback$OnCancelNotification) new RzCommsCallback$OnCancelNotification()
                .mergeFrom(data);
    }

    /**
     * Clears all five fields and resets cachedSize to -1, forcing the next getCachedSize to
     * recompute.
     */
    public final RzCommsCallback$OnCancelNotification clear() {
        this.clearType();
        this.clearMsgId();
        this.clearSenderId();
        this.clearGroupId();
        this.clearChannelId();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnCancelNotification clearChannelId() {
        this.hasChannelId = false;
        this.channelId = "";
        return this;
    }

    public final RzCommsCallback$OnCancelNotification clearGroupId() {
        this.hasGroupId = false;
        this.groupId = "";
        return this;
    }

    public final RzCommsCallback$OnCancelNotification clearMsgId() {
        this.hasMsgId = false;
        this.msgId = "";
        return this;
    }

    public final RzCommsCallback$OnCancelNotification clearSenderId() {
        this.hasSenderId = false;
        this.senderId = "";
        return this;
    }

    public final RzCommsCallback$OnCancelNotification clearType() {
        this.hasType = false;
        this.type = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    @Override
    public final int getSerializedSize() {
        // Field 1 is sized with b_2.c, which takes the int type, and fields 2 to 5 with b_2.b.
        // Unset fields add nothing, so a fresh or cleared message sizes to 0.
        int i = 0;
        if (this.hasType()) {
            i = 0 + b_2.c(1, this.getType());
        }
        if (this.hasMsgId()) {
            i += b_2.b(2, this.getMsgId());
        }
        if (this.hasSenderId()) {
            i += b_2.b(3, this.getSenderId());
        }
        if (this.hasGroupId()) {
            i += b_2.b(4, this.getGroupId());
        }
        if (this.hasChannelId()) {
            i += b_2.b(5, this.getChannelId());
        }
        this.cachedSize = i;
        return i;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final boolean hasMsgId() {
        return this.hasMsgId;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean hasType() {
        return this.hasType;
    }

    /**
     * True only when all five flags are set, hasType included. A message carrying only a type and
     * a message id returns false.
     */
    public final boolean isInitialized() {
        if ((this.hasType) && (this.hasMsgId) && (this.hasSenderId) && (this.hasGroupId) && (this
                .hasChannelId)) {
            return true;
        }
        return false;
    }

    @Override
    public final RzCommsCallback$OnCancelNotification mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Tag 8 is field 1 times 8 plus 0 and is read with input.e(). Tags 18, 26, 34 and 42
            // are fields 2 to 5 times 8 plus 2 and are read with input.d().
            switch (tag) {
                // An unlisted tag is offered to parseUnknownField. If that returns false,
                // execution falls into case 0 and the method returns.
                default: {
                    if (this.parseUnknownField(input, tag)) {
                        continue;
                    }
                }
                // Tag 0 stops parsing and returns this with the fields read so far; a repeated tag
                // earlier simply overwrote its field.
                case 0:
                    return this;
                case 8:
                    this.setType(input.e());
                    continue;
                case 18:
                    this.setMsgId(input.d());
                    continue;
                case 26:
                    this.setSenderId(input.d());
                    continue;
                case 34:
                    this.setGroupId(input.d());
                    continue;
                case 42:
                    this.setChannelId(input.d());
            }
            continue;
        }
    }

    public final RzCommsCallback$OnCancelNotification setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId = value;
        return this;
    }

    public final RzCommsCallback$OnCancelNotification setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final RzCommsCallback$OnCancelNotification setMsgId(String value) {
        this.hasMsgId = true;
        this.msgId = value;
        return this;
    }

    public final RzCommsCallback$OnCancelNotification setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId = value;
        return this;
    }

    /**
     * Accepts any int, including 0 and negative values. hasType is raised in every case, so
     * writeTo emits the value.
     */
    public final RzCommsCallback$OnCancelNotification setType(int value) {
        this.hasType = true;
        this.type = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Emits the fields in the same order and under the same flag tests as getSerializedSize,
        // type first.
        if (this.hasType()) {
            output.a(1, this.getType());
        }
        if (this.hasMsgId()) {
            output.a(2, this.getMsgId());
        }
        if (this.hasSenderId()) {
            output.a(3, this.getSenderId());
        }
        if (this.hasGroupId()) {
            output.a(4, this.getGroupId());
        }
        if (this.hasChannelId()) {
            output.a(5, this.getChannelId());
        }
    }
}
