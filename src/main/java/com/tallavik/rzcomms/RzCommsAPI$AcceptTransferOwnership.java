/*
 * Carries a group ID as field 1 and a sender ID as field 2, both strings with presence flags, and
 * converts them to and from tagged binary form. parseFrom fills a new instance through mergeFrom.
 * getSerializedSize sums the present fields and caches the total in cachedSize for getCachedSize.
 * writeTo emits the present fields in field order, and isInitialized requires both.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AcceptTransferOwnership extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * Tracks presence apart from the value, so a field set to any string is sized and written
     * while an unset one is skipped.
     */
    private boolean hasGroupId;
    private String groupId_;
    public static final int SENDERID_FIELD_NUMBER = 2;
    private boolean hasSenderId;
    private String senderId_;
    /**
     * -1 means not computed yet. Setters leave it unchanged, so refresh it with getSerializedSize
     * after changing a field.
     */
    private int cachedSize;
    
    public RzCommsAPI$AcceptTransferOwnership() {
        this.groupId_ = "";
        this.senderId_ = "";
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AcceptTransferOwnership parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AcceptTransferOwnership().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AcceptTransferOwnership parseFrom(final byte[] array) {
        return (RzCommsAPI$AcceptTransferOwnership)new RzCommsAPI$AcceptTransferOwnership().mergeFrom(array);
    }
    
    public final RzCommsAPI$AcceptTransferOwnership clear() {
        this.clearGroupId();
        this.clearSenderId();
        // Cleared along with the fields so getCachedSize will not return the size of the previous
        // contents.
        this.cachedSize = -1;
        return this;
    }
    
    public final boolean hasGroupId() {
        return this.hasGroupId;
    }
    
    public final String getGroupId() {
        return this.groupId_;
    }
    
    public final RzCommsAPI$AcceptTransferOwnership setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptTransferOwnership clearGroupId() {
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
    
    public final RzCommsAPI$AcceptTransferOwnership setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptTransferOwnership clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGroupId()) {
            // Worked case: with only senderId set, the group branch is skipped and the total is
            // just b_2.b's count for field 2.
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
        // mergeFrom does not check required fields, so call this after parseFrom to find a message
        // missing either ID.
        return this.hasGroupId && this.hasSenderId;
    }
    
    @Override
    public final RzCommsAPI$AcceptTransferOwnership mergeFrom(final a_2 codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
            // Tags 10 and 18 are fields 1 and 2, each the number times 8 plus wire type 2, the
            // length-delimited type used for strings.
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    // When parseUnknownField returns false, parsing stops and the fields read so
                    // far are kept.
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
