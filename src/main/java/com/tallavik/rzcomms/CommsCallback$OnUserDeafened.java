/*
 * Pairs a guild id (field 1) with a sender id (field 2), both strings with their own has-flags.
 * mergeFrom reads them from tags 10 and 18, and getSerializedSize sums and caches the sizes of the
 * fields that are set. writeTo emits the same fields in the same order, so the two stay in step.
 * isInitialized is true only when both ids were set, whether by a setter or by parsing.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserDeafened extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 2;
    /**
     * Caches the result of getSerializedSize. It is -1 until the first call and again after
     * clear(), and the setters leave it untouched.
     */
    private int cachedSize = -1;
    private String guildId_ = "";
    private boolean hasGuildId;
    private boolean hasSenderId;
    /**
     * The empty-string default means getSenderId returns "" rather than null while the flag is
     * false.
     */
    private String senderId_ = "";

    public static CommsCallback$OnUserDeafened parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserDeafened().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserDeafened parseFrom(byte[] data) {
        return ((CommsCallback$OnUserDeafened) new CommsCallback$OnUserDeafened().mergeFrom(data));
    }

    public final CommsCallback$OnUserDeafened clear() {
        clearGuildId();
        clearSenderId();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserDeafened clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserDeafened clearSenderId() {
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
        // For example, with only hasGuildId true, i takes b_2.b's size for field 1 and the sender
        // id adds nothing.
        int i = 0;
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasSenderId()) {
            i += b_2.b(2, getSenderId());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean isInitialized() {
        return hasGuildId() && hasSenderId();
    }

    @Override
    public final CommsCallback$OnUserDeafened mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                // Tag 18 is field 2 with wire type 2 (2 * 8 + 2). Tag 10 above is field 1 encoded
                // the same way (1 * 8 + 2).
                case 18:
                    setSenderId(codedInputStream.d());
                    break;
                // Unrecognized tags are passed to parseUnknownField. When it returns false, the
                // loop stops and returns the message as read so far.
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserDeafened setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserDeafened setSenderId(String senderId) {
        this.hasSenderId = true;
        this.senderId_ = senderId;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasSenderId()) {
            codedOutputStream.a(2, getSenderId());
        }
    }
}
