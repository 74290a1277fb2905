/*
 * Holds the same four string fields as the muted-text message (guild, channel, user and sender
 * ids, numbered 1 to 4) and moves them through the protobuf wire format with a_2 for reading and
 * b_2 for writing. Setters mark a field present and the clear methods unmark it and restore "".
 * Sizing, writing and isInitialized depend only on those flags, and mergeFrom keeps reading tags
 * until tag 0 or an unknown field it cannot skip. The size computed by getSerializedSize is kept
 * in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserTextUnmuted extends e {
    /**
     * Each constant is the field number that selects the matching tag in mergeFrom and the number
     * passed when sizing and writing.
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 4;
    public static final int USERID_FIELD_NUMBER = 3;
    /**
     * Holds -1 until getSerializedSize runs; setters do not reset it, so refresh it with
     * getSerializedSize after changing fields.
     */
    private int cachedSize;
    /**
     * A field set to "" is still present and still encoded, since the flag and not the value
     * decides.
     */
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasSenderId;
    private boolean hasUserId;
    private String guildId_ = "";
    private String channelId_ = "";
    private String userId_ = "";
    private String senderId_ = "";

    public CommsCallback$OnUserTextUnmuted() {
        this.cachedSize = -1;
    }

    public static CommsCallback$OnUserTextUnmuted parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserTextUnmuted().mergeFrom(codedInputStream);
    }

    /**
     * The array overload relies on the inherited mergeFrom(byte[]) and casts its result back to
     * this class.
     */
    public static CommsCallback$OnUserTextUnmuted parseFrom(byte[] data) {
        return (CommsCallback$OnUserTextUnmuted) new CommsCallback$OnUserTextUnmuted().mergeFrom(data);
    }

    public final CommsCallback$OnUserTextUnmuted clear() {
        clearGuildId();
        clearChannelId();
        clearUserId();
        clearSenderId();
        // Dropping the cached size here keeps getCachedSize from reporting the size of the fields
        // that were just cleared.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Any negative value means not yet computed, so the size is worked out and stored before
        // being returned.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getChannelId() {
        return this.channelId_;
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
        // The total is the sum of b_2.b over the present fields only; with none set it is 0.
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasChannelId()) {
            i += b_2.b(2, getChannelId());
        }
        if (hasUserId()) {
            i += b_2.b(3, getUserId());
        }
        if (hasSenderId()) {
            size = b_2.b(4, getSenderId()) + i;
        } else {
            size = i;
        }
        this.cachedSize = size;
        return size;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final boolean isInitialized() {
        // True only when all four fields are present; nothing in parsing or writing enforces this.
        return this.hasGuildId && this.hasChannelId && this.hasUserId && this.hasSenderId;
    }

    @Override
    public final CommsCallback$OnUserTextUnmuted mergeFrom(a_2 codedInputStream) {
        while (true) {
            // Tag 0 ends the input; the others are (field number << 3) | 2 for string fields
            int tag = codedInputStream.a();
            // For example, tag 18 is 2 << 3 | 2 and sets the channel id; a field seen twice keeps
            // its last value.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setChannelId(codedInputStream.d());
                    break;
                case 26:
                    setUserId(codedInputStream.d());
                    break;
                case 34:
                    setSenderId(codedInputStream.d());
                    break;
                default:
                    // Unrecognized tags go to parseUnknownField, and a false result ends parsing
                    // while keeping what was read so far.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserTextUnmuted setChannelId(String channelId) {
        this.hasChannelId = true;
        this.channelId_ = channelId;
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted setSenderId(String senderId) {
        this.hasSenderId = true;
        this.senderId_ = senderId;
        return this;
    }

    public final CommsCallback$OnUserTextUnmuted setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        // Writing follows field numbers 1 to 4 and the same presence checks used by
        // getSerializedSize, so the output length matches that size.
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasChannelId()) {
            codedOutputStream.a(2, getChannelId());
        }
        if (hasUserId()) {
            codedOutputStream.a(3, getUserId());
        }
        if (hasSenderId()) {
            codedOutputStream.a(4, getSenderId());
        }
    }
}
