/*
 * Holds six optional string fields for one broadcast message record: group id, sender id, message
 * text, message id, sender name and avatar, numbered 1 to 6. Each field has a has-flag that its
 * setter raises and its clear method drops. mergeFrom reads tags from an a_2 and sends each one to
 * the matching setter. getSerializedSize and writeTo walk the same six fields in field-number
 * order and skip any whose flag is false, so an unset field adds nothing. The computed size is
 * stored in cachedSize for getCachedSize, and isInitialized demands all six flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnBroadcastMessageReceived extends e {
    public static final int AVATAR_FIELD_NUMBER = 6;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int MSGID_FIELD_NUMBER = 4;
    public static final int SENDERID_FIELD_NUMBER = 2;
    public static final int SENDERNAME_FIELD_NUMBER = 5;
    /**
     * A has-flag is true only after its setter ran, or after mergeFrom read that field, and false
     * again after its clear method. writeTo and getSerializedSize test the flags rather than the
     * string values, so a field explicitly set back to its default is still written.
     */
    private boolean hasAvatar;
    private boolean hasGroupId;
    private boolean hasMessage;
    private boolean hasMsgId;
    private boolean hasSenderId;
    private boolean hasSenderName;
    private String groupId = "";
    private String senderId = "";
    private String message = "";
    private String msgId = "";
    private String senderName = "";
    private String avatar = "";
    /**
     * -1 marks the size as not yet computed. getSerializedSize overwrites it and clear resets it,
     * while the setters leave it as it is.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnBroadcastMessageReceived parseFrom(a_2 input) throws IOException {
        return (RzCommsCallback$OnBroadcastMessageReceived) new RzCommsCallback$OnBroadcastMessageReceived()
                .mergeFrom(input);
    }

    /**
     * Byte-array overload that hands the data to the mergeFrom(byte[]) inherited from e and casts
     * the result back to this type. Unlike the a_2 overload, it declares no IOException.
     */
    public static RzCommsCallback$OnBroadcastMessageReceived
    parseFrom(byte[] data) {
        return (RzCommsCallback$OnBroadcastMessageReceived) new RzCommsCallback$OnBroadcastMessageReceived()
                .mergeFrom(data);
    }

    /**
     * Resets all six fields through their clear methods and puts cachedSize back to -1, so the
     * next getCachedSize recomputes. Returns this for chaining.
     */
    public final RzCommsCallback$OnBroadcastMessageReceived clear() {
        this.clearGroupId();
        this.clearSenderId();
        this.clearMessage();
        this.clearMsgId();
        this.clearSenderName();
        this.clearAvatar();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearAvatar() {
        this.hasAvatar = false;
        this.avatar = "";
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearGroupId() {
        this.hasGroupId = false;
        this.groupId = "";
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearMessage() {
        this.hasMessage = false;
        this.message = "";
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearMsgId() {
        this.hasMsgId = false;
        this.msgId = "";
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearSenderId() {
        this.hasSenderId = false;
        this.senderId = "";
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived clearSenderName() {
        this.hasSenderName = false;
        this.senderName = "";
        return this;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    @Override
    public final int getCachedSize() {
        // Recomputes only while cachedSize is negative, which is before the first size computation
        // or after clear. Otherwise it returns the value last stored by getSerializedSize.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    @Override
    public final int getSerializedSize() {
        // Sums the b_2.b results for each field whose has-flag is set, passing field numbers 1 to
        // 6 with their values. With no flags set, both the result and cachedSize are 0.
        int i = 0;
        if (this.hasGroupId()) {
            i = 0 + b_2.b(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            i += b_2.b(2, this.getSenderId());
        }
        if (this.hasMessage()) {
            i += b_2.b(3, this.getMessage());
        }
        if (this.hasMsgId()) {
            i += b_2.b(4, this.getMsgId());
        }
        if (this.hasSenderName()) {
            i += b_2.b(5, this.getSenderName());
        }
        if (this.hasAvatar()) {
            i += b_2.b(6, this.getAvatar());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasAvatar() {
        return this.hasAvatar;
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final boolean hasMessage() {
        return this.hasMessage;
    }

    public final boolean hasMsgId() {
        return this.hasMsgId;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean hasSenderName() {
        return this.hasSenderName;
    }

    /**
     * True only when all six has-flags are set. A record parsed without an avatar, for example,
     * reports false even if the other five fields are present.
     */
    public final boolean isInitialized() {
        if ((this.hasGroupId) && (this.hasSenderId) && (this.hasMessage) && (this.hasMsgId) && (this
                .hasSenderName) && (this.hasAvatar)) {
            return true;
        }
        return false;
    }

    @Override
    public final RzCommsCallback$OnBroadcastMessageReceived mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Each expected tag is the field number times 8 plus 2, so the cases map one-to-one
            // onto the six string fields. For example, 26 = 3*8+2 for MESSAGE_FIELD_NUMBER and 50
            // = 6*8+2 for AVATAR_FIELD_NUMBER.
            switch (tag) {
                // An unlisted tag goes to parseUnknownField. If that returns false, control falls
                // through into case 0 and parsing stops with the fields read so far.
                default: {
                    if (this.parseUnknownField(input, tag)) {
                        continue;
                    }
                }
                // Tag 0 ends the loop and returns this object as filled so far.
                case 0:
                    return this;
                // A repeated tag calls the same setter again, so the last occurrence of a field
                // wins.
                case 10:
                    this.setGroupId(input.d());
                    continue;
                case 18:
                    this.setSenderId(input.d());
                    continue;
                case 26:
                    this.setMessage(input.d());
                    continue;
                case 34:
                    this.setMsgId(input.d());
                    continue;
                case 42:
                    this.setSenderName(input.d());
                    continue;
                case 50:
                    this.setAvatar(input.d());
            }
            continue;
        }
    }

    /**
     * Raises hasAvatar so that writeTo and getSerializedSize include field 6. Returns this so
     * calls can be chained.
     */
    public final RzCommsCallback$OnBroadcastMessageReceived setAvatar(String value) {
        this.hasAvatar = true;
        this.avatar = value;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived setMessage(String value) {
        this.hasMessage = true;
        this.message = value;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived setMsgId(String value) {
        this.hasMsgId = true;
        this.msgId = value;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId = value;
        return this;
    }

    public final RzCommsCallback$OnBroadcastMessageReceived setSenderName(String value) {
        this.hasSenderName = true;
        this.senderName = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Writes in ascending field-number order with the same flag checks that getSerializedSize
        // uses, so the written fields and the sized fields are the same set.
        if (this.hasGroupId()) {
            output.a(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            output.a(2, this.getSenderId());
        }
        if (this.hasMessage()) {
            output.a(3, this.getMessage());
        }
        if (this.hasMsgId()) {
            output.a(4, this.getMsgId());
        }
        if (this.hasSenderName()) {
            output.a(5, this.getSenderName());
        }
        if (this.hasAvatar()) {
            output.a(6, this.getAvatar());
        }
    }
}
