/*
 * Carries two strings, a group ID as field 1 and a sender ID as field 2, each with a presence
 * flag, and converts them to and from tagged binary form. parseFrom fills a fresh instance through
 * mergeFrom, which dispatches tags to the setters until the input ends. getSerializedSize caches
 * its total in cachedSize, which getCachedSize computes on demand. writeTo emits the present
 * fields in field order.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AcceptGroup extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * True only after setGroupId and until clearGroupId; both size and write skip the field while
     * it is false.
     */
    private boolean hasGroupId;
    private String groupId_;
    public static final int SENDERID_FIELD_NUMBER = 2;
    private boolean hasSenderId;
    private String senderId_;
    /**
     * -1 marks the size as not yet computed. Setters do not reset it, so a size cached before an
     * edit stays until getSerializedSize runs again.
     */
    private int cachedSize;
    
    public RzCommsAPI$AcceptGroup() {
        this.groupId_ = "";
        this.senderId_ = "";
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AcceptGroup parseFrom(final a_2 codedInputStream) throws IOException {
        // Starting from a fresh instance means fields missing from the input keep an empty value
        // and a false flag.
        return new RzCommsAPI$AcceptGroup().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AcceptGroup parseFrom(final byte[] array) {
        return (RzCommsAPI$AcceptGroup)new RzCommsAPI$AcceptGroup().mergeFrom(array);
    }
    
    public final RzCommsAPI$AcceptGroup clear() {
        this.clearGroupId();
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
    
    public final RzCommsAPI$AcceptGroup setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptGroup clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }
    
    public final boolean hasSenderId() {
        return this.hasSenderId;
    }
    
    public final String getSenderId() {
        return this.senderId_;
    }
    
    public final RzCommsAPI$AcceptGroup setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptGroup clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGroupId()) {
            // Each present field adds b_2.b's count for its field number; with neither field set
            // the size is 0.
            size = 0 + b_2.b(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            size += b_2.b(2, this.getSenderId());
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
        // Both fields are required here, but mergeFrom does not check this, so call it after
        // parsing.
        return this.hasGroupId && this.hasSenderId;
    }
    
    @Override
    public final RzCommsAPI$AcceptGroup mergeFrom(final a_2 codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
            // Tag 10 is field 1 and 18 is field 2, each the number times 8 plus wire type 2 for
            // length-delimited strings.
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    this.setGroupId(codedInputStream.d());
                    continue;
                }
                case 18: {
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
        if (this.hasSenderId()) {
            codedOutputStream.a(2, this.getSenderId());
        }
    }
}
