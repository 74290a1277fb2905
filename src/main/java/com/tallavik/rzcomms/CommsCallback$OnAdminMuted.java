/*
 * Records four string ids, guild, channel, user and sender, each with a has-flag that setters
 * raise and clear methods drop. mergeFrom maps tags 10, 18, 26 and 34 onto fields 1 to 4 in a loop
 * until tag 0 or a rejected unknown tag. getSerializedSize totals the flagged fields and stores
 * the result in cachedSize, which getCachedSize reuses. writeTo emits the same flagged fields in
 * the same order.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAdminMuted extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 4;
    public static final int USERID_FIELD_NUMBER = 3;
    /**
     * Flags are separate from values because a field set to an empty string must still count as
     * present for sizing, writing and isInitialized.
     */
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasSenderId;
    private boolean hasUserId;
    private String guildId_ = "";
    private String channelId_ = "";
    private String userId_ = "";
    private String senderId_ = "";
    /**
     * -1 is the "not computed" marker that getCachedSize checks before reusing the value.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnAdminMuted parseFrom(a_2 input) throws IOException  {
        return new CommsCallback$OnAdminMuted().mergeFrom(input);
    }

    public static CommsCallback$OnAdminMuted parseFrom(byte[] data)  {
        // Fills a fresh instance through the inherited mergeFrom(byte[]) overload and casts the
        // returned value back to this type.
        return (CommsCallback$OnAdminMuted) new CommsCallback$OnAdminMuted().mergeFrom(data);
    }

    public final CommsCallback$OnAdminMuted clear() {
        clearGuildId();
        clearChannelId();
        clearUserId();
        clearSenderId();
        // Per-field clears do not touch the cache, so clear() resets it to stop a stale size from
        // surviving.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnAdminMuted clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final CommsCallback$OnAdminMuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnAdminMuted clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final CommsCallback$OnAdminMuted clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Recomputes only when the cache is negative; otherwise it trusts the last stored total.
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
        int size = 0;
        if (hasGuildId()) {
            // Assignment works for the first field because size is 0 at this point; each later
            // field adds to it.
            size = b_2.b(1, getGuildId()) + 0;
        }
        if (hasChannelId()) {
            size += b_2.b(2, getChannelId());
        }
        if (hasUserId()) {
            size += b_2.b(3, getUserId());
        }
        if (hasSenderId()) {
            size += b_2.b(4, getSenderId());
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
        // Requires all four ids; input with tags 10, 18 and 26 but no 34 leaves the sender unset
        // and returns false.
        return this.hasGuildId && this.hasChannelId && this.hasUserId && this.hasSenderId;
    }

    @Override
    public final CommsCallback$OnAdminMuted mergeFrom(a_2 input)  {
        while (true) {
            // Each tag is the field number times eight plus 2 for a string, so 26 = 3*8+2 selects
            // the user id; 0 stops the loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If a tag repeats, the later value replaces the earlier one.
                    setGuildId(input.d());
                    break;
                case 18:
                    setChannelId(input.d());
                    break;
                case 26:
                    setUserId(input.d());
                    break;
                case 34:
                    setSenderId(input.d());
                    break;
                default:
                    // Tags outside the four known ones go to parseUnknownField, and a false result
                    // returns early with the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnAdminMuted setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId_ = value;
        return this;
    }

    public final CommsCallback$OnAdminMuted setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$OnAdminMuted setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId_ = value;
        return this;
    }

    public final CommsCallback$OnAdminMuted setUserId(String value) {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Emits fields 1 to 4 under the same flags getSerializedSize checks, so the two must
        // change together.
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasChannelId()) {
            output.a(2, getChannelId());
        }
        if (hasUserId()) {
            output.a(3, getUserId());
        }
        if (hasSenderId()) {
            output.a(4, getSenderId());
        }
    }
}
