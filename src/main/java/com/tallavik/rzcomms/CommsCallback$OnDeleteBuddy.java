/*
 * Carries a sender id and a sender name as two optional strings, each with a has-flag, and
 * converts them to and from a tagged byte form. Field 2, the name, is declared first, but writeTo
 * and getSerializedSize handle field 1, the id, before it. Setters raise a flag, clear methods
 * drop it, and getCachedSize reuses the last size getSerializedSize stored.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnDeleteBuddy extends e {
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    private String sendername_ = "";
    public static final int SENDERID_FIELD_NUMBER = 1;
    private String senderId_ = "";
    /**
     * -1 marks no size computed yet; clear() is the only method that resets it.
     */
    private int cachedSize = -1;
    private boolean hasSendername;
    private boolean hasSenderId;

    public static CommsCallback$OnDeleteBuddy parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnDeleteBuddy().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public static CommsCallback$OnDeleteBuddy parseFrom(byte[] data) {
        return (CommsCallback$OnDeleteBuddy) new CommsCallback$OnDeleteBuddy().mergeFrom(data);
    }

    public final CommsCallback$OnDeleteBuddy clear() {
        clearSenderId();
        clearSendername();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnDeleteBuddy clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final String getSenderId() {
        return this.senderId_;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final CommsCallback$OnDeleteBuddy setSenderId(String value) {
        this.hasSenderId = true;
        // The value is kept as passed, null included, and the flag is raised regardless of
        // content.
        this.senderId_ = value;
        return this;
    }

    public final CommsCallback$OnDeleteBuddy clearSendername() {
        this.hasSendername = false;
        this.sendername_ = "";
        return this;
    }

    public final String getSendername() {
        return this.sendername_;
    }

    public final boolean hasSendername() {
        return this.hasSendername;
    }

    public final CommsCallback$OnDeleteBuddy setSendername(String value) {
        this.hasSendername = true;
        this.sendername_ = value;
        return this;
    }

    public final boolean isInitialized() {
        // Requires both fields flagged; the order of the two checks has no effect on the result.
        return this.hasSenderId && this.hasSendername;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasSenderId()) {
            // Written in field-number order, id then name, whatever order the setters were called
            // in.
            output.a(1, getSenderId());
        }
        if (hasSendername()) {
            output.a(2, getSendername());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasSenderId()) {
            // A field whose flag is false adds nothing, so an empty message sizes to 0.
            size = 0 + b_2.b(1, getSenderId());
        }
        if (hasSendername()) {
            size += b_2.b(2, getSendername());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnDeleteBuddy mergeFrom(a_2 input) {
        // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
        while (true) {
            // Tag 10 is field 1 with wire type 2 (1 times 8 plus 2), and 18 is field 2 the same
            // way.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // break exits only the switch, so control reaches the return and the loop
                    // stops.
                    break;
                case 10:
                    // A duplicate tag overwrites the earlier id; fields not in the input keep
                    // their previous state.
                    setSenderId(input.d());
                    continue;
                case 18:
                    setSendername(input.d());
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
