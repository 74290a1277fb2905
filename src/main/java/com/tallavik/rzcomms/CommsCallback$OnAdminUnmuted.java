/*
 * Holds four string fields (guild, channel, user and sender ids), each paired with a has-flag, and
 * converts them to and from a stream tagged with field numbers 1 to 4. A setter stores a value and
 * raises its flag, and a clear method puts the value back to "" and lowers the flag.
 * getSerializedSize, writeTo and isInitialized look only at the flags, so a field counts as
 * present once it is set, even to "". mergeFrom reads tags until it meets a 0 or an unknown tag it
 * cannot handle, and both parseFrom factories run it on a fresh instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAdminUnmuted extends e
{
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 4;
    public static final int USERID_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasSenderId;
    private boolean hasUserId;
    private String guildId_;
    private String channelId_;
    private String userId_;
    private String senderId_;
    /**
     * Size memo written by getSerializedSize. A value of -1, set by the constructor and by clear,
     * means no total has been computed yet. The setters leave it untouched, so after a change
     * getCachedSize keeps returning the old total until getSerializedSize runs again.
     */
    private int cachedSize;
    
    public CommsCallback$OnAdminUnmuted() {
        this.guildId_ = "";
        this.channelId_ = "";
        this.userId_ = "";
        this.senderId_ = "";
        this.cachedSize = -1;
    }
    
    /**
     * Merges the stream into a new instance, so any field missing from the input keeps its ""
     * value and lowered flag.
     */
    public static CommsCallback$OnAdminUnmuted parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnAdminUnmuted().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnAdminUnmuted parseFrom(final byte[] array) {
        return (CommsCallback$OnAdminUnmuted)new CommsCallback$OnAdminUnmuted().mergeFrom(array);
    }
    
    /**
     * Clears all four fields through their own clear methods, then resets the memo to -1 so that
     * the next getCachedSize recomputes it.
     */
    public final CommsCallback$OnAdminUnmuted clear() {
        this.clearGuildId();
        this.clearChannelId();
        this.clearUserId();
        this.clearSenderId();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    /**
     * Computes the size only while the memo is negative; otherwise it returns whatever the last
     * getSerializedSize call stored.
     */
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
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
    
    /**
     * Adds b_2.b(fieldNumber, value) for each field whose flag is set, in field order, and stores
     * the total in cachedSize. With no flags set the total is 0.
     */
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGuildId()) {
            size += b_2.b(1, this.getGuildId());
        }
        if (this.hasChannelId()) {
            size += b_2.b(2, this.getChannelId());
        }
        if (this.hasUserId()) {
            size += b_2.b(3, this.getUserId());
        }
        if (this.hasSenderId()) {
            size += b_2.b(4, this.getSenderId());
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
    
    /**
     * Returns true only when all four flags are set. The values themselves are not checked, so
     * setGuildId("") satisfies the guild id requirement.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasChannelId && this.hasUserId && this.hasSenderId;
    }
    
    public final CommsCallback$OnAdminUnmuted mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // Each tag packs a field number and a wire type as (field << 3) | type. Tags 10, 18,
            // 26 and 34 are fields 1 to 4 with type 2; for example, 34 = 4 << 3 | 2 is the sender
            // id.
            switch (tag) {
                default: {
                    // Any tag not matched below goes to the inherited parseUnknownField. A false
                    // return ends the loop, and a true return keeps it reading.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        keepReading = 0;
                        break;
                    }
                    keepReading = 1;
                    break;
                }
                // A tag of 0 stops the loop and keeps the fields already read.
                case 0: {
                    keepReading = 0;
                    break;
                }
                case 10: {
                    // If a tag appears twice, the later value overwrites the earlier one, so the
                    // last occurrence in the stream wins.
                    this.setGuildId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 18: {
                    this.setChannelId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 26: {
                    this.setUserId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 34: {
                    this.setSenderId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
            }
        } while (keepReading != 0);
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted setChannelId(final String channelId_) {
        this.hasChannelId = true;
        this.channelId_ = channelId_;
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted setGuildId(final String guildId_) {
        this.hasGuildId = true;
        this.guildId_ = guildId_;
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final CommsCallback$OnAdminUnmuted setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    /**
     * Writes each flagged field with its number through codedOutputStream.a, in the order 1 to 4.
     * Fields without a flag are skipped entirely, but a field set to "" is still written.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGuildId()) {
            codedOutputStream.a(1, this.getGuildId());
        }
        if (this.hasChannelId()) {
            codedOutputStream.a(2, this.getChannelId());
        }
        if (this.hasUserId()) {
            codedOutputStream.a(3, this.getUserId());
        }
        if (this.hasSenderId()) {
            codedOutputStream.a(4, this.getSenderId());
        }
    }
}
