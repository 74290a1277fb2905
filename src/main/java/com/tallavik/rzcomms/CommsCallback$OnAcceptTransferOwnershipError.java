/*
 * Carries a guild id string and an int reason, each with a has-flag that setters raise and clear
 * methods drop. mergeFrom fills them from tags 10 and 16 until it reads tag 0 or an unknown field
 * it cannot skip. getSerializedSize and writeTo cover only the flagged fields, in field-number
 * order, and the size is cached in cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAcceptTransferOwnershipError extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int REASON_FIELD_NUMBER = 2;
    private boolean hasGuildId;
    private boolean hasReason;
    private String guildId_ = "";
    private int reason_ = 0;
    /**
     * Starts at -1 so that the first getCachedSize call runs getSerializedSize.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnAcceptTransferOwnershipError parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnAcceptTransferOwnershipError().mergeFrom(input);
    }

    public static CommsCallback$OnAcceptTransferOwnershipError parseFrom(byte[] data)  {
        return (CommsCallback$OnAcceptTransferOwnershipError) new CommsCallback$OnAcceptTransferOwnershipError().mergeFrom(data);
    }

    public final CommsCallback$OnAcceptTransferOwnershipError clear() {
        clearGuildId();
        clearReason();
        // Without this reset, getCachedSize would keep returning the size computed before the
        // clear.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnAcceptTransferOwnershipError clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnAcceptTransferOwnershipError clearReason() {
        this.hasReason = false;
        this.reason_ = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final int getReason() {
        return this.reason_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGuildId()) {
            // Plain assignment is enough for the first field because size starts at 0; an unset
            // guild id leaves room for just the reason.
            size = b_2.b(1, getGuildId()) + 0;
        }
        if (hasReason()) {
            size += b_2.c(2, getReason());
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasReason() {
        return this.hasReason;
    }

    public final boolean isInitialized() {
        // True only when both fields were set, for example by input carrying tags 10 and 16.
        return this.hasGuildId && this.hasReason;
    }

    @Override
    public final CommsCallback$OnAcceptTransferOwnershipError mergeFrom(a_2 input)  {
        while (true) {
            // 10 is field 1 times eight plus 2 for the string; 16 is field 2 times eight plus 0
            // for the int reason.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGuildId(input.d());
                    break;
                case 16:
                    setReason(input.e());
                    break;
                default:
                    // Unrecognised tags are handed to the inherited parseUnknownField; when it
                    // returns false the loop ends early.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnAcceptTransferOwnershipError setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$OnAcceptTransferOwnershipError setReason(int value) {
        this.hasReason = true;
        this.reason_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasReason()) {
            // This int overload of output.a writes the reason; the guild id above goes through the
            // String overload.
            output.a(2, getReason());
        }
    }
}
