/*
 * Pairs a receiver id string with a nested CommsCallback$ChatMessage, each tracked by a has-flag.
 * writeTo and getSerializedSize cover only the fields that were set, with the receiver id as field
 * 1 and the message as field 2. mergeFrom builds a new ChatMessage for each field-2 entry and
 * stores it through setMsg. isInitialized requires both fields and also requires the nested
 * message to report itself initialized.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSendMessageStatus extends e {
    public static final int MSG_FIELD_NUMBER = 2;
    public static final int RECEIVERID_FIELD_NUMBER = 1;
    private boolean hasMsg;
    private boolean hasReceiverId;
    private String receiverId_;
    private CommsCallback$ChatMessage msg_;
    /**
     * A value of -1 marks the size as not computed. getCachedSize recomputes only while this is
     * negative, and setters do not reset it.
     */
    private int cachedSize;

    public final CommsCallback$OnSendMessageStatus clear() {
        clearReceiverId();
        clearMsg();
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
        if (hasReceiverId()) {
            size = 0 + b_2.b(1, getReceiverId());
        }
        if (hasMsg()) {
            size += b_2.b(2, getMsg());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnSendMessageStatus mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // 10 = (1 << 3) | 2 is field 1, the length-delimited receiver id. A repeated
                // occurrence overwrites the earlier value.
                case 10:
                    setReceiverId(codedInputStream.d());
                    break;
                // 18 = (2 << 3) | 2 is field 2, length-delimited. A fresh ChatMessage is filled
                // from the stream and replaces any earlier msg instead of being merged into it, so
                // a repeated field 2 keeps only its last occurrence.
                case 18:
                    CommsCallback$ChatMessage message = new CommsCallback$ChatMessage();
                    codedInputStream.a(message);
                    setMsg(message);
                    break;
                default:
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSendMessageStatus parseFrom(byte[] data) {
        return (CommsCallback$OnSendMessageStatus) new CommsCallback$OnSendMessageStatus().mergeFrom(data);
    }

    public static CommsCallback$OnSendMessageStatus parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSendMessageStatus().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnSendMessageStatus clearReceiverId() {
        this.hasReceiverId = false;
        this.receiverId_ = "";
        return this;
    }

    public final String getReceiverId() {
        return this.receiverId_;
    }

    public final boolean hasReceiverId() {
        return this.hasReceiverId;
    }

    public final CommsCallback$OnSendMessageStatus setReceiverId(String receiverId) {
        this.hasReceiverId = true;
        this.receiverId_ = receiverId;
        return this;
    }

    public final CommsCallback$OnSendMessageStatus clearMsg() {
        this.hasMsg = false;
        // After this, getMsg returns null, so callers must check hasMsg before using the result.
        this.msg_ = null;
        return this;
    }

    public final CommsCallback$ChatMessage getMsg() {
        return this.msg_;
    }

    public final boolean hasMsg() {
        return this.hasMsg;
    }

    public final CommsCallback$OnSendMessageStatus setMsg(CommsCallback$ChatMessage message) {
        // Rejecting null keeps the rule that hasMsg true implies a non-null msg_. isInitialized
        // relies on that rule when it calls getMsg().isInitialized().
        if (message == null) {
            throw new NullPointerException();
        }
        this.hasMsg = true;
        this.msg_ = message;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasReceiverId()) {
            codedOutputStream.a(1, getReceiverId());
        }
        if (hasMsg()) {
            codedOutputStream.a(2, getMsg());
        }
    }

    public final boolean isInitialized() {
        // The order of the && checks matters. hasMsg is tested before getMsg() is dereferenced, so
        // an instance without a message returns false instead of throwing.
        return this.hasReceiverId && this.hasMsg && getMsg().isInitialized();
    }

    public CommsCallback$OnSendMessageStatus() {
        this.receiverId_ = "";
        this.msg_ = null;
        this.cachedSize = -1;
    }
}
