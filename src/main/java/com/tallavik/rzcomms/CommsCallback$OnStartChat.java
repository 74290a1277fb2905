/*
 * Describes the start of a chat by three optional strings: guild id (field 1), channel id (field
 * 2) and who (field 3). Each string has a has-flag that setters raise and clear methods drop while
 * resetting the string to empty. writeTo and getSerializedSize include only flagged fields, in
 * order 1, 2, 3, and mergeFrom sets fields by tag. The total from getSerializedSize is cached in
 * cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStartChat extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int WHO_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasWho;
    private String guildId_;
    private String channelId_;
    private String who_;
    /**
     * A value of -1 means not yet computed. Setters do not reset it, so after a change call
     * getSerializedSize to refresh the cached total.
     */
    private int cachedSize;

    public final CommsCallback$OnStartChat clear() {
        clearGuildId();
        clearChannelId();
        clearWho();
        // Clearing the fields before this reset means the next recomputed size is 0.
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
        if (hasGuildId()) {
            // An explicitly set empty string still counts, because inclusion depends on hasGuildId
            // rather than on the value.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasChannelId()) {
            size += b_2.b(2, getChannelId());
        }
        if (hasWho()) {
            size += b_2.b(3, getWho());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnStartChat mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // All three fields are length-delimited strings: 10 = (1 << 3) | 2, 18 = (2 << 3)
                // | 2 and 26 = (3 << 3) | 2. A duplicate tag overwrites the earlier value.
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setChannelId(codedInputStream.d());
                    break;
                case 26:
                    setWho(codedInputStream.d());
                    break;
                default:
                    // Tags other than these go to parseUnknownField. If it returns false, parsing
                    // stops and the fields read so far are kept.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnStartChat parseFrom(byte[] data) {
        // The byte-array mergeFrom is not declared in this class, so its result is cast back.
        return (CommsCallback$OnStartChat) new CommsCallback$OnStartChat().mergeFrom(data);
    }

    public static CommsCallback$OnStartChat parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnStartChat().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnStartChat clearGuildId() {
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

    public final CommsCallback$OnStartChat setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnStartChat clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final String getChannelId() {
        return this.channelId_;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final CommsCallback$OnStartChat setChannelId(String channelId) {
        this.hasChannelId = true;
        this.channelId_ = channelId;
        return this;
    }

    public final CommsCallback$OnStartChat clearWho() {
        this.hasWho = false;
        this.who_ = "";
        return this;
    }

    public final String getWho() {
        return this.who_;
    }

    public final boolean hasWho() {
        return this.hasWho;
    }

    public final CommsCallback$OnStartChat setWho(String who) {
        this.hasWho = true;
        this.who_ = who;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasChannelId()) {
            codedOutputStream.a(2, getChannelId());
        }
        if (hasWho()) {
            codedOutputStream.a(3, getWho());
        }
    }

    /**
     * True only when guild id, channel id and who have all been set. Input to mergeFrom that lacks
     * any of tags 10, 18 or 26 leaves this false.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasChannelId && this.hasWho;
    }

    public CommsCallback$OnStartChat() {
        this.guildId_ = "";
        this.channelId_ = "";
        this.who_ = "";
        this.cachedSize = -1;
    }
}
