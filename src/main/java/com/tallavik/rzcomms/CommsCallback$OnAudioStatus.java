/*
 * Holds three string ids (guild, channel, user) and an int status as fields 1 to 4, each with a
 * has-flag that its setter raises and its clear method lowers. getSerializedSize and writeTo visit
 * only the flagged fields, in field order. isInitialized requires all four flags to be set.
 * mergeFrom fills the fields from a tagged stream until it reaches a 0 tag or an unknown tag is
 * refused, and the parseFrom factories apply it to a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAudioStatus extends e
{
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 4;
    public static final int USERID_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasStatus;
    private boolean hasUserId;
    private String guildId_;
    private String channelId_;
    private String userId_;
    private int status_;
    /**
     * Holds the last total from getSerializedSize, or -1 when none has been computed. A setter
     * does not reset it, so call getSerializedSize after a change before relying on getCachedSize.
     */
    private int cachedSize;
    
    public CommsCallback$OnAudioStatus() {
        this.guildId_ = "";
        this.channelId_ = "";
        this.userId_ = "";
        this.status_ = 0;
        this.cachedSize = -1;
    }
    
    /**
     * Because the instance is new, any field absent from the stream keeps its default of "" or 0
     * with a lowered flag.
     */
    public static CommsCallback$OnAudioStatus parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnAudioStatus().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnAudioStatus parseFrom(final byte[] array) {
        return (CommsCallback$OnAudioStatus)new CommsCallback$OnAudioStatus().mergeFrom(array);
    }
    
    /**
     * Clears the three string fields back to "" and the status back to 0, lowers all four flags,
     * and marks the size memo as stale with -1.
     */
    public final CommsCallback$OnAudioStatus clear() {
        this.clearGuildId();
        this.clearChannelId();
        this.clearUserId();
        this.clearStatus();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnAudioStatus clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }
    
    public final CommsCallback$OnAudioStatus clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnAudioStatus clearStatus() {
        this.hasStatus = false;
        this.status_ = 0;
        return this;
    }
    
    public final CommsCallback$OnAudioStatus clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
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
    
    /**
     * The string fields contribute b_2.b(n, value) and the status contributes b_2.c(4, status).
     * Presence is decided by the flags, so a status set to 0 still counts toward the total.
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
        if (this.hasStatus()) {
            size += b_2.c(4, this.getStatus());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final int getStatus() {
        return this.status_;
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
    
    public final boolean hasStatus() {
        return this.hasStatus;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    /**
     * Returns true only when all four flags are set, whatever the values are.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasChannelId && this.hasUserId && this.hasStatus;
    }
    
    public final CommsCallback$OnAudioStatus mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // The string fields use tags 10, 18 and 26, which are fields 1 to 3 with wire type 2.
            // The status uses tag 32 = 4 << 3 | 0, so it is read as an int through e() rather than
            // as a string through d().
            switch (tag) {
                default: {
                    // An unmatched tag is passed to the inherited parseUnknownField, and its false
                    // result ends the loop.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        keepReading = 0;
                        break;
                    }
                    keepReading = 1;
                    break;
                }
                case 0: {
                    keepReading = 0;
                    break;
                }
                case 10: {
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
                case 32: {
                    // If the status tag repeats, each read overwrites the previous value and the
                    // last one wins.
                    this.setStatus(codedInputStream.e());
                    keepReading = 1;
                    break;
                }
            }
        } while (keepReading != 0);
        return this;
    }
    
    public final CommsCallback$OnAudioStatus setChannelId(final String channelId_) {
        this.hasChannelId = true;
        this.channelId_ = channelId_;
        return this;
    }
    
    public final CommsCallback$OnAudioStatus setGuildId(final String guildId_) {
        this.hasGuildId = true;
        this.guildId_ = guildId_;
        return this;
    }
    
    /**
     * Any int, 0 included, raises the flag, so the status is written even when it equals the
     * cleared default.
     */
    public final CommsCallback$OnAudioStatus setStatus(final int status_) {
        this.hasStatus = true;
        this.status_ = status_;
        return this;
    }
    
    public final CommsCallback$OnAudioStatus setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    /**
     * Emits the flagged fields in the order 1 to 4, with the status written through the int
     * overload of codedOutputStream.a.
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
        if (this.hasStatus()) {
            codedOutputStream.a(4, this.getStatus());
        }
    }
}
