/*
 * Records a guild id and a user id as string fields 1 and 2, each with a flag marking whether it
 * is present. Parsing sets the fields through the setters, so a parsed field is flagged exactly
 * like one set by hand. Sizing and writing both skip unflagged fields and visit field 1 before
 * field 2. The size from getSerializedSize is cached for getCachedSize, and isInitialized demands
 * both fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserMuted extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * -1 signals that no size has been computed. Only clear() returns it to -1.
     */
    private int cachedSize = -1;
    private String guildId_ = "";
    private boolean hasGuildId;
    private boolean hasUserId;
    private String userId_ = "";

    public static CommsCallback$OnUserMuted parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserMuted().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserMuted parseFrom(byte[] data) {
        return ((CommsCallback$OnUserMuted) new CommsCallback$OnUserMuted().mergeFrom(data));
    }

    public final CommsCallback$OnUserMuted clear() {
        clearGuildId();
        clearUserId();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserMuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserMuted clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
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

    @Override
    public final int getSerializedSize() {
        // Unset fields contribute nothing, so a fresh instance sizes to 0.
        int i = 0;
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasUserId()) {
            i += b_2.b(2, getUserId());
        }
        this.cachedSize = i;
        return i;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final boolean isInitialized() {
        return hasGuildId() && hasUserId();
    }

    @Override
    public final CommsCallback$OnUserMuted mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                // Tag 10 is field 1 * 8 + wire type 2, and tag 18 is field 2 * 8 + wire type 2,
                // the length-delimited form strings use. A repeated tag keeps the last value.
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setUserId(codedInputStream.d());
                    break;
                // Any other tag goes to parseUnknownField, and a false result ends parsing early.
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserMuted setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserMuted setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    /**
     * Writes the same fields in the same order as getSerializedSize, so the cached size matches
     * the bytes written.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasUserId()) {
            codedOutputStream.a(2, getUserId());
        }
    }
}
