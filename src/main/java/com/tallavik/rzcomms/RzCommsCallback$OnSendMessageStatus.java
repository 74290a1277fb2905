/*
 * Carries a receiver id and a nested RzCommsType$ChatMessage, each guarded by a presence flag, and
 * converts them to and from the key-tagged stream form. mergeFrom dispatches keys to the setters.
 * getSerializedSize and writeTo handle only present fields, in order 1, 2. cachedSize keeps the
 * last computed size until clear().
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSendMessageStatus extends e {
    public static final int MSG_FIELD_NUMBER = 2;
    public static final int RECEIVERID_FIELD_NUMBER = 1;
    private boolean hasMsg;
    private boolean hasReceiverId;
    private String receiverId = "";
    /**
     * Null exactly when hasMsg is false, since setMsg refuses null and clearMsg nulls it alongside
     * the flag.
     */
    private RzCommsType$ChatMessage msg = null;
    private int cachedSize = -1;

    public static RzCommsCallback$OnSendMessageStatus parseFrom(a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnSendMessageStatus().mergeFrom(codedInputStream);
    }

    public static RzCommsCallback$OnSendMessageStatus parseFrom(byte[] data) {
        return (RzCommsCallback$OnSendMessageStatus) new RzCommsCallback$OnSendMessageStatus().mergeFrom(data);
    }

    public final RzCommsCallback$OnSendMessageStatus clear() {
        clearReceiverId();
        clearMsg();
        // -1 forces the next getCachedSize to recompute from the now-empty fields.
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnSendMessageStatus clearMsg() {
        this.hasMsg = false;
        this.msg = null;
        return this;
    }

    public final RzCommsCallback$OnSendMessageStatus clearReceiverId() {
        this.hasReceiverId = false;
        this.receiverId = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * May return null; hasMsg is the test for presence.
     */
    public final RzCommsType$ChatMessage getMsg() {
        return this.msg;
    }

    public final String getReceiverId() {
        return this.receiverId;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasReceiverId()) {
            i = 0 + b_2.b(1, getReceiverId());
        }
        if (hasMsg()) {
            i += b_2.b(2, getMsg());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasMsg() {
        return this.hasMsg;
    }

    public final boolean hasReceiverId() {
        return this.hasReceiverId;
    }

    /**
     * Short-circuits on hasMsg before touching getMsg(), so an absent message gives false rather
     * than a NullPointerException; a present one must also pass its own isInitialized.
     */
    public final boolean isInitialized() {
        return this.hasReceiverId && this.hasMsg && getMsg().isInitialized();
    }

    @Override
    public final RzCommsCallback$OnSendMessageStatus mergeFrom(a_2 codedInputStream) {
        while (true) {
            int a = codedInputStream.a();
            switch (a) {
                // tag 0 marks the end of the input
                case 0:
                    return this;
                case 10:
                    setReceiverId(codedInputStream.d());
                    break;
                // Here 18 = (MSG_FIELD_NUMBER << 3) | 2 is the nested message, not a string. Each
                // occurrence builds a new ChatMessage that replaces any earlier one.
                case 18:
                    RzCommsType$ChatMessage rzCommsType$ChatMessage = new RzCommsType$ChatMessage();
                    codedInputStream.a(rzCommsType$ChatMessage);
                    setMsg(rzCommsType$ChatMessage);
                    break;
                default:
                    // On false from the inherited parseUnknownField, the loop stops and the partly
                    // filled message is returned.
                    if (!parseUnknownField(codedInputStream, a)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsCallback$OnSendMessageStatus setMsg(RzCommsType$ChatMessage rzCommsType$ChatMessage) {
        if (rzCommsType$ChatMessage == null) {
            throw new NullPointerException();
        }
        this.hasMsg = true;
        this.msg = rzCommsType$ChatMessage;
        return this;
    }

    public final RzCommsCallback$OnSendMessageStatus setReceiverId(String value) {
        this.hasReceiverId = true;
        this.receiverId = value;
        return this;
    }

    /**
     * Mirrors getSerializedSize field for field, so the cached size matches what is written.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasReceiverId()) {
            codedOutputStream.a(1, getReceiverId());
        }
        if (hasMsg()) {
            codedOutputStream.a(2, getMsg());
        }
    }
}
