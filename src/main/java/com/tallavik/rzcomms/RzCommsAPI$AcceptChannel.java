/*
 * Holds a message of three strings, a group ID, a channel ID and a sender ID, each with a presence
 * flag, and converts it to and from a tagged binary form. parseFrom fills a new instance through
 * mergeFrom, which sends each known tag to its setter. getSerializedSize totals the present fields
 * and stores the result in cachedSize for getCachedSize. writeTo emits the present fields in order
 * 1, 2, 3, and isInitialized requires all three.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AcceptChannel extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from the value, so a field counts as set whenever its setter ran,
     * whatever string it stored. Size and write both skip a field only when its flag is false.
     */
    private boolean hasGroupId;
    private String groupId_;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    private boolean hasChannelId;
    private String channelId_;
    public static final int SENDERID_FIELD_NUMBER = 3;
    private boolean hasSenderId;
    private String senderId_;
    /**
     * -1 means no size has been computed yet. Setters leave it untouched, so after an edit call
     * getSerializedSize to bring it up to date before relying on getCachedSize.
     */
    private int cachedSize;
    
    public RzCommsAPI$AcceptChannel() {
        this.groupId_ = "";
        this.channelId_ = "";
        this.senderId_ = "";
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AcceptChannel parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AcceptChannel().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AcceptChannel parseFrom(final byte[] array) {
        return (RzCommsAPI$AcceptChannel)new RzCommsAPI$AcceptChannel().mergeFrom(array);
    }
    
    public final RzCommsAPI$AcceptChannel clear() {
        this.clearGroupId();
        this.clearChannelId();
        this.clearSenderId();
        this.cachedSize = -1;
        return this;
    }
    
    public final boolean hasGroupId() {
        return this.hasGroupId;
    }
    
    public final String getGroupId() {
        return this.groupId_;
    }
    
    public final RzCommsAPI$AcceptChannel setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptChannel clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }
    
    public final boolean hasChannelId() {
        return this.hasChannelId;
    }
    
    public final String getChannelId() {
        return this.channelId_;
    }
    
    public final RzCommsAPI$AcceptChannel setChannelId(final String channelId_) {
        this.hasChannelId = true;
        this.channelId_ = channelId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptChannel clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }
    
    public final boolean hasSenderId() {
        return this.hasSenderId;
    }
    
    public final String getSenderId() {
        return this.senderId_;
    }
    
    public final RzCommsAPI$AcceptChannel setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptChannel clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGroupId()) {
            // The total starts at 0 and gains b_2.b's count for each present field, keyed by its
            // field number. A message with no fields set therefore has size 0.
            size = 0 + b_2.b(1, this.getGroupId());
        }
        if (this.hasChannelId()) {
            size += b_2.b(2, this.getChannelId());
        }
        if (this.hasSenderId()) {
            size += b_2.b(3, this.getSenderId());
        }
        this.cachedSize = size;
        return size;
    }
    
    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final boolean isInitialized() {
        // mergeFrom never calls this, so a parsed message may lack fields; check it after parsing
        // when all three are needed.
        return this.hasGroupId && this.hasChannelId && this.hasSenderId;
    }
    
    @Override
    public final RzCommsAPI$AcceptChannel mergeFrom(final a_2 codedInputStream) {
        while (true) {
            // Tags are the field number times 8 plus the wire type. 10, 18 and 26 are fields 1, 2
            // and 3 with wire type 2, the length-delimited form used for strings.
            final int tag = codedInputStream.a();
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    // An unrecognised tag goes to parseUnknownField; when that returns false,
                    // parsing stops and returns the fields read so far.
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    // A repeated tag 10 overwrites the earlier value, so the last occurrence wins;
                    // the same holds for tags 18 and 26.
                    this.setGroupId(codedInputStream.d());
                    continue;
                }
                case 18: {
                    this.setChannelId(codedInputStream.d());
                    continue;
                }
                case 26: {
                    this.setSenderId(codedInputStream.d());
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
        if (this.hasChannelId()) {
            codedOutputStream.a(2, this.getChannelId());
        }
        if (this.hasSenderId()) {
            codedOutputStream.a(3, this.getSenderId());
        }
    }
}
