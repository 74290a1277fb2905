/*
 * Carries a guild id and a sender id as two optional strings, each with a has-flag, and converts
 * them to and from a tagged byte form. Setters raise a flag, the clear methods drop it, and
 * serialization covers only flagged fields. getSerializedSize caches its total for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnDeafenedBy extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    private String guildId_ = "";
    public static final int SENDERID_FIELD_NUMBER = 2;
    private String senderId_ = "";
    /**
     * Stays -1 until getSerializedSize runs; setters do not reset it, only clear() does.
     */
    private int cachedSize = -1;
    private boolean hasGuildId;
    private boolean hasSenderId;

    public static CommsCallback$OnDeafenedBy parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnDeafenedBy().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public static CommsCallback$OnDeafenedBy parseFrom(byte[] data) {
        return (CommsCallback$OnDeafenedBy) new CommsCallback$OnDeafenedBy().mergeFrom(data);
    }

    public final CommsCallback$OnDeafenedBy clear() {
        clearGuildId();
        clearSenderId();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnDeafenedBy clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final CommsCallback$OnDeafenedBy setGuildId(String value) {
        this.hasGuildId = true;
        // Setting a value, even an empty one, marks the field present, so writeTo will emit it.
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$OnDeafenedBy clearSenderId() {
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

    public final CommsCallback$OnDeafenedBy setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId_ = value;
        return this;
    }

    public final boolean isInitialized() {
        // Both flags must be set; writeTo does not check this and writes whichever fields are
        // flagged.
        return this.hasGuildId && this.hasSenderId;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasSenderId()) {
            output.a(2, getSenderId());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGuildId()) {
            // The total is the sum over flagged fields only; none flagged gives 0.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasSenderId()) {
            size += b_2.b(2, getSenderId());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnDeafenedBy mergeFrom(a_2 input) {
        // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
        while (true) {
            // Tag 10 is field 1 times 8 plus wire type 2, and 18 is field 2 times 8 plus 2.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // Exits the switch to the return below, ending the parse.
                    break;
                case 10:
                    // Later occurrences of a tag replace earlier ones; unseen fields keep their
                    // prior values.
                    setGuildId(input.d());
                    continue;
                case 18:
                    setSenderId(input.d());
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
