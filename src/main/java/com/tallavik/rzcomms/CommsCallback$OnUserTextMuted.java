/*
 * Holds four string fields (guild, channel, user and sender ids) and converts them to and from the
 * protobuf wire format through the coded streams a_2 and b_2. Each field pairs a value, empty by
 * default, with a presence flag that its setter raises and its clear method drops, and
 * getSerializedSize, writeTo and isInitialized all read those flags rather than the values.
 * mergeFrom fills an instance tag by tag, and both static parseFrom methods start it on a fresh
 * instance. getSerializedSize stores its total in cachedSize, which getCachedSize reuses.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserTextMuted extends e {
    /**
     * These numbers match the first argument passed to b_2.b and codedOutputStream.a and the tags
     * handled in mergeFrom.
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 4;
    public static final int USERID_FIELD_NUMBER = 3;
    /**
     * A value of -1 means no size has been computed yet; only getSerializedSize sets it, and only
     * the constructor and clear reset it, because the setters leave it alone.
     */
    private int cachedSize;
    /**
     * Presence is tracked apart from the value, so a field set to "" still counts as present and
     * is still sized and written.
     */
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasSenderId;
    private boolean hasUserId;
    private String guildId_ = "";
    private String channelId_ = "";
    private String userId_ = "";
    private String senderId_ = "";

    public CommsCallback$OnUserTextMuted() {
        this.cachedSize = -1;
    }

    /**
     * A new instance is used so that no earlier field values mix into the parsed result.
     */
    public static CommsCallback$OnUserTextMuted parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserTextMuted().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserTextMuted parseFrom(byte[] data) {
        return (CommsCallback$OnUserTextMuted) new CommsCallback$OnUserTextMuted().mergeFrom(data);
    }

    public final CommsCallback$OnUserTextMuted clear() {
        clearGuildId();
        clearChannelId();
        clearUserId();
        clearSenderId();
        // Resetting to -1 makes the next getCachedSize recompute the size instead of returning the
        // size of the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserTextMuted clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextMuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextMuted clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final CommsCallback$OnUserTextMuted clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        // A negative cache triggers getSerializedSize, which fills cachedSize as a side effect
        // before it is returned.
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
        // Only present fields add to the total, so a message with no fields set has size 0 and
        // writes nothing.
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
        // All four flags must be set; mergeFrom and writeTo never check this, so the caller must
        // if it needs a complete message.
        return this.hasGuildId && this.hasChannelId && this.hasUserId && this.hasSenderId;
    }

    @Override
    public final CommsCallback$OnUserTextMuted mergeFrom(a_2 codedInputStream) {
        while (true) {
            // Tag 0 ends the input; the others are (field number << 3) | 2 for string fields
            int tag = codedInputStream.a();
            // For example, tag 26 is 3 << 3 | 2 and goes to setUserId; if a tag repeats, the later
            // value replaces the earlier one.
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
                    // Any tag other than the four above goes to parseUnknownField; if that returns
                    // false, reading stops and the fields read so far are kept.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserTextMuted setChannelId(String channelId) {
        this.hasChannelId = true;
        this.channelId_ = channelId;
        return this;
    }

    public final CommsCallback$OnUserTextMuted setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUserTextMuted setSenderId(String senderId) {
        this.hasSenderId = true;
        this.senderId_ = senderId;
        return this;
    }

    public final CommsCallback$OnUserTextMuted setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        // Fields are written in ascending number order under the same flag checks as
        // getSerializedSize, so the bytes written agree with the computed size.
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
