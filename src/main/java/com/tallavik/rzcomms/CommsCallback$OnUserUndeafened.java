/*
 * Holds two string fields, a guild id as field 1 and a sender id as field 2, and reads and writes
 * them in the protobuf wire format through a_2 and b_2. Each field has a presence flag set by its
 * setter and cleared by its clear method, and sizing, writing and isInitialized go only by those
 * flags. mergeFrom reads tags until tag 0 or an unknown field it cannot skip, and
 * getSerializedSize stores its total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserUndeafened extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    /**
     * Here the sender id takes field number 2, so tag 18 in mergeFrom maps to the sender rather
     * than to a channel.
     */
    public static final int SENDERID_FIELD_NUMBER = 2;
    /**
     * Starts at -1 for not computed; only getSerializedSize fills it and only clear and the
     * constructor reset it.
     */
    private int cachedSize;
    private boolean hasGuildId;
    private boolean hasSenderId;
    private String guildId_ = "";
    private String senderId_ = "";

    public CommsCallback$OnUserUndeafened() {
        this.cachedSize = -1;
    }

    public static CommsCallback$OnUserUndeafened parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserUndeafened().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserUndeafened parseFrom(byte[] data) {
        return (CommsCallback$OnUserUndeafened) new CommsCallback$OnUserUndeafened().mergeFrom(data);
    }

    public final CommsCallback$OnUserUndeafened clear() {
        clearGuildId();
        clearSenderId();
        // Resetting the cache ensures the next getCachedSize recomputes from the now-empty fields,
        // giving 0.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserUndeafened clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserUndeafened clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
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

    public final String getSenderId() {
        return this.senderId_;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int i = 0;
        // Only present fields add to the total; with neither flag set the size is 0.
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasSenderId()) {
            size = b_2.b(2, getSenderId()) + i;
        } else {
            size = i;
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean isInitialized() {
        // Both fields must be present; nothing in parsing or writing checks this.
        return this.hasGuildId && this.hasSenderId;
    }

    @Override
    public final CommsCallback$OnUserUndeafened mergeFrom(a_2 codedInputStream) {
        while (true) {
            // Tag 0 ends the input; the others are (field number << 3) | 2 for string fields
            int tag = codedInputStream.a();
            // Tag 10 is 1 << 3 | 2 for the guild id and tag 18 is 2 << 3 | 2 for the sender id; a
            // repeated tag overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setSenderId(codedInputStream.d());
                    break;
                default:
                    // If parseUnknownField cannot handle a tag, parsing stops early and keeps the
                    // fields read so far.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserUndeafened setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserUndeafened setSenderId(String senderId) {
        this.hasSenderId = true;
        this.senderId_ = senderId;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        // Fields are written in number order under the same flag checks as getSerializedSize, so
        // the byte count matches.
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasSenderId()) {
            codedOutputStream.a(2, getSenderId());
        }
    }
}
