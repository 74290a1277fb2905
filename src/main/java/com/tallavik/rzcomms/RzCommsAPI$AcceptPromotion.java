/*
 * Carries a group ID and a sender ID as string fields 1 and 2 and an integer rank as field 3, each
 * with a presence flag, and converts them to and from tagged binary form. parseFrom fills a new
 * instance through mergeFrom. getSerializedSize totals the present fields into cachedSize, which
 * getCachedSize computes when it is missing. writeTo emits the present fields in order 1, 2, 3,
 * and isInitialized needs all three set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AcceptPromotion extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    private boolean hasGroupId;
    private String groupId_;
    public static final int SENDERID_FIELD_NUMBER = 2;
    private boolean hasSenderId;
    private String senderId_;
    public static final int RANK_FIELD_NUMBER = 3;
    /**
     * Needed because rank_ defaults to 0: the flag tells an explicit rank of 0, which is still
     * written, apart from no rank at all.
     */
    private boolean hasRank;
    private int rank_;
    private int cachedSize;
    
    public RzCommsAPI$AcceptPromotion() {
        this.groupId_ = "";
        this.senderId_ = "";
        this.rank_ = 0;
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AcceptPromotion parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AcceptPromotion().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AcceptPromotion parseFrom(final byte[] array) {
        return (RzCommsAPI$AcceptPromotion)new RzCommsAPI$AcceptPromotion().mergeFrom(array);
    }
    
    public final RzCommsAPI$AcceptPromotion clear() {
        this.clearGroupId();
        this.clearSenderId();
        this.clearRank();
        // Reset so the next getCachedSize recomputes rather than reporting the size of the cleared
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
    
    public final RzCommsAPI$AcceptPromotion setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptPromotion clearGroupId() {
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
    
    public final RzCommsAPI$AcceptPromotion setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptPromotion clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    public final boolean hasRank() {
        return this.hasRank;
    }
    
    public final int getRank() {
        return this.rank_;
    }
    
    /**
     * Any int is accepted, including negatives; no range is checked.
     */
    public final RzCommsAPI$AcceptPromotion setRank(final int rank_) {
        this.hasRank = true;
        this.rank_ = rank_;
        return this;
    }
    
    public final RzCommsAPI$AcceptPromotion clearRank() {
        this.hasRank = false;
        this.rank_ = 0;
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGroupId()) {
            size = 0 + b_2.b(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            size += b_2.b(2, this.getSenderId());
        }
        if (this.hasRank()) {
            // The integer field is sized with b_2.c, while the two strings use b_2.b, matching the
            // int overload used for it in writeTo.
            size += b_2.c(3, this.getRank());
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
        return this.hasGroupId && this.hasSenderId && this.hasRank;
    }
    
    @Override
    public final RzCommsAPI$AcceptPromotion mergeFrom(final a_2 codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (the number times 8 plus 2). Tag
            // 24 is field 3 with wire type 0, the varint form, so rank is read with e() instead of
            // d().
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    // A false return from parseUnknownField ends parsing with whatever fields were
                    // already set.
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
                case 24: {
                    // A repeated tag 24 overwrites the earlier rank, so the last value wins.
                    this.setRank(codedInputStream.e());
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
        if (this.hasRank()) {
            // Resolves to the int overload of a, matching the b_2.c sizing above.
            codedOutputStream.a(3, this.getRank());
        }
    }
}
