/*
 * Holds two string fields, a guild id as field 1 and a user id as field 2, and encodes them to and
 * decodes them from the protobuf wire format through b_2 and a_2. Setters mark a field present,
 * clear methods unmark it and restore "", and getSerializedSize, writeTo and isInitialized test
 * only those marks. mergeFrom stops at tag 0 or at an unknown field it cannot skip, and cachedSize
 * keeps the last size from getSerializedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserUnmuted extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    /**
     * In this message field 2 is the user id, so tag 18 in mergeFrom sets the user and not a
     * sender.
     */
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * Stays -1 until getSerializedSize runs; setters do not touch it, so recompute after changing
     * fields.
     */
    private int cachedSize;
    private boolean hasGuildId;
    private boolean hasUserId;
    private String guildId_ = "";
    private String userId_ = "";

    public CommsCallback$OnUserUnmuted() {
        this.cachedSize = -1;
    }

    public static CommsCallback$OnUserUnmuted parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserUnmuted().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserUnmuted parseFrom(byte[] data) {
        return (CommsCallback$OnUserUnmuted) new CommsCallback$OnUserUnmuted().mergeFrom(data);
    }

    public final CommsCallback$OnUserUnmuted clear() {
        clearGuildId();
        clearUserId();
        // Setting -1 forces the next getCachedSize to recompute, which gives 0 once both fields
        // are cleared.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserUnmuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserUnmuted clearUserId() {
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
        int size;
        int i = 0;
        // Each present field adds its b_2.b size; with neither present the total is 0 and writeTo
        // emits nothing.
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasUserId()) {
            size = b_2.b(2, getUserId()) + i;
        } else {
            size = i;
        }
        this.cachedSize = size;
        return size;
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
        // Both fields must be set; neither mergeFrom nor writeTo checks this.
        return this.hasGuildId && this.hasUserId;
    }

    @Override
    public final CommsCallback$OnUserUnmuted mergeFrom(a_2 codedInputStream) {
        while (true) {
            // Tag 0 ends the input; the others are (field number << 3) | 2 for string fields
            int tag = codedInputStream.a();
            // For example, tag 18 is 2 << 3 | 2 and goes to setUserId; if a tag appears twice, the
            // last value wins.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setUserId(codedInputStream.d());
                    break;
                default:
                    // A false result from parseUnknownField ends the loop and returns the message
                    // with whatever fields were read.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserUnmuted setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserUnmuted setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        // Output follows field numbers 1 then 2 and the same presence checks as getSerializedSize,
        // keeping the written length equal to that size.
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasUserId()) {
            codedOutputStream.a(2, getUserId());
        }
    }
}
