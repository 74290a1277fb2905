/*
 * Keeps four optional string fields (groupId, senderId, nickName, avatar), each paired with a
 * has-flag, and turns them into and out of tagged binary in the protobuf layout. Setters raise a
 * flag and clear methods drop it and restore "", and writeTo, getSerializedSize and mergeFrom all
 * go through those same flags, so a field reaches the output only after it was set or parsed.
 * getSerializedSize stores its total in cachedSize, which getCachedSize reuses until the size is
 * marked unknown again. isInitialized checks that all four are present, but writeTo does not call
 * it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnTransferOwnershipInvite extends e
{
    /**
     * Field numbers on the wire; the tags mergeFrom matches are these numbers shifted left three
     * bits plus wire type 2 for strings, so 1 gives 10 and 4 gives 34.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 2;
    public static final int NICKNAME_FIELD_NUMBER = 3;
    public static final int AVATAR_FIELD_NUMBER = 4;
    /**
     * Parses into a fresh instance, so no earlier field values carry over into the result.
     */
    public static RzCommsCallback$OnTransferOwnershipInvite parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnTransferOwnershipInvite().mergeFrom(codedInputStream);
    }
    
    public static RzCommsCallback$OnTransferOwnershipInvite parseFrom(final byte[] array) {
        // Casts the result of the byte-array mergeFrom, which this class does not declare, back to
        // this class.
        return (RzCommsCallback$OnTransferOwnershipInvite)new RzCommsCallback$OnTransferOwnershipInvite().mergeFrom(array);
    }
    
    public RzCommsCallback$OnTransferOwnershipInvite() {
        super();
        this.groupId_ = "";
        this.senderId_ = "";
        this.nickName_ = "";
        this.avatar_ = "";
        this.cachedSize = -1;
    }
    
    private String groupId_;
    private boolean hasGroupId;
    private String senderId_;
    private boolean hasSenderId;
    private String nickName_;
    private boolean hasNickName;
    private String avatar_;
    private boolean hasAvatar;
    /**
     * Byte count from the last getSerializedSize call; only the constructor and clear() set it to
     * -1, the setters leave it as it is.
     */
    private int cachedSize;
    
    /**
     * Each field's clear method drops its flag and restores "", then the size is marked unknown so
     * the next getCachedSize measures again.
     */
    public final RzCommsCallback$OnTransferOwnershipInvite clear() {
        this.clearGroupId();
        this.clearSenderId();
        this.clearNickName();
        this.clearAvatar();
        this.cachedSize = -1;
        return this;
    }
    
    /**
     * Returns "" both when the field was never set and when "" was set; hasGroupId tells the two
     * apart.
     */
    public final String getGroupId() {
        return this.groupId_;
    }
    
    public final boolean hasGroupId() {
        return this.hasGroupId;
    }
    
    /**
     * Raises the flag even for an empty string, so writeTo still emits field 1 for it.
     */
    public final RzCommsCallback$OnTransferOwnershipInvite setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }
    
    public final String getSenderId() {
        return this.senderId_;
    }
    
    public final boolean hasSenderId() {
        return this.hasSenderId;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite setSenderId(final String senderId_) {
        this.hasSenderId = true;
        this.senderId_ = senderId_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }
    
    public final String getNickName() {
        return this.nickName_;
    }
    
    public final boolean hasNickName() {
        return this.hasNickName;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite setNickName(final String nickName_) {
        this.hasNickName = true;
        this.nickName_ = nickName_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite clearNickName() {
        this.hasNickName = false;
        this.nickName_ = "";
        return this;
    }
    
    public final String getAvatar() {
        return this.avatar_;
    }
    
    public final boolean hasAvatar() {
        return this.hasAvatar;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite setAvatar(final String avatar_) {
        this.hasAvatar = true;
        this.avatar_ = avatar_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipInvite clearAvatar() {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }
    
    /**
     * An explicitly set empty string counts as present here.
     */
    public final boolean isInitialized() {
        return this.hasGroupId && this.hasSenderId && this.hasNickName && this.hasAvatar;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            codedOutputStream.a(2, this.getSenderId());
        }
        if (this.hasNickName()) {
            codedOutputStream.a(3, this.getNickName());
        }
        if (this.hasAvatar()) {
            codedOutputStream.a(4, this.getAvatar());
        }
    }
    
    @Override
    public final int getSerializedSize() {
        // Adds the encoded length of each present field, giving 0 for an empty message, and keeps
        // the total in cachedSize.
        int n = 0;
        if (this.hasGroupId()) {
            n += b_2.b(1, this.getGroupId());
        }
        if (this.hasSenderId()) {
            n += b_2.b(2, this.getSenderId());
        }
        if (this.hasNickName()) {
            n += b_2.b(3, this.getNickName());
        }
        if (this.hasAvatar()) {
            n += b_2.b(4, this.getAvatar());
        }
        return this.cachedSize = n;
    }
    
    @Override
    public final RzCommsCallback$OnTransferOwnershipInvite mergeFrom(final a_2 codedInputStream) {
        parseLoop:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Unlisted tags, including a known field sent with another wire type (field 1
                    // as a varint would be tag 8), go to parseUnknownField; a false result stops
                    // the loop and the partly filled message is returned.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        break parseLoop;
                    }
                    continue parseLoop;
                }
                // tag 0 marks the end of the input
                case 0:
                    return this;
                case 10:
                    // Fields set before this call stay unless the input repeats them; a repeated
                    // tag overwrites the earlier value.
                    this.setGroupId(codedInputStream.d());
                    continue;
                case 18:
                    this.setSenderId(codedInputStream.d());
                    continue;
                case 26:
                    this.setNickName(codedInputStream.d());
                    continue;
                case 34:
                    this.setAvatar(codedInputStream.d());
                    continue;
            }
        }
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        // After a setter, call getSerializedSize directly, since a size already stored here is
        // returned without being measured again.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
}
