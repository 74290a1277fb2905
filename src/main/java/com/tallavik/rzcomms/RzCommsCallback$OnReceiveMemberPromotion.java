/*
 * Carries a promotion notice made of four text fields (group id, sender id, nickname, avatar) and
 * an integer rank, each with its own presence flag. Setters store a value and raise its flag;
 * clear methods restore the default and lower it. mergeFrom fills the fields from tagged input,
 * and writeTo and getSerializedSize walk the same five fields in the same order, so adding a field
 * means changing both, plus mergeFrom and clear. getCachedSize reuses the last computed size until
 * clear resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnReceiveMemberPromotion extends e {
    public static final int AVATAR_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int NICKNAME_FIELD_NUMBER = 3;
    public static final int RANK_FIELD_NUMBER = 5;
    public static final int SENDERID_FIELD_NUMBER = 2;
    private boolean hasGroupId;
    private String groupId_ = "";
    private boolean hasSenderId;
    private String senderId_ = "";
    private boolean hasNickName;
    private String nickName_ = "";
    private boolean hasAvatar;
    private String avatar_ = "";
    private boolean hasRank;
    private int rank_ = 0;
    /**
     * Holds the last value from getSerializedSize, or -1 when none has been computed since
     * construction or the last clear.
     */
    private int cachedSize = -1;

    /**
     * Same pattern as the stream overload, but starting from raw bytes via the inherited
     * mergeFrom; the cast gives callers the concrete type.
     */
    public static RzCommsCallback$OnReceiveMemberPromotion parseFrom(byte[] data) {
        return (RzCommsCallback$OnReceiveMemberPromotion) new RzCommsCallback$OnReceiveMemberPromotion().mergeFrom(data);
    }

    public static RzCommsCallback$OnReceiveMemberPromotion parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnReceiveMemberPromotion().mergeFrom(input);
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final String getGroupId() {
        return this.groupId_;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion clearGroupId() {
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

    public final RzCommsCallback$OnReceiveMemberPromotion setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId_ = value;
        return this;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final boolean hasNickName() {
        return this.hasNickName;
    }

    public final String getNickName() {
        return this.nickName_;
    }

    /**
     * Stores the string as given with no length or content check; the flag is what decides whether
     * writeTo emits field 3.
     */
    public final RzCommsCallback$OnReceiveMemberPromotion setNickName(String value) {
        this.hasNickName = true;
        this.nickName_ = value;
        return this;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion clearNickName() {
        this.hasNickName = false;
        this.nickName_ = "";
        return this;
    }

    public final boolean hasAvatar() {
        return this.hasAvatar;
    }

    public final String getAvatar() {
        return this.avatar_;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion setAvatar(String value) {
        this.hasAvatar = true;
        this.avatar_ = value;
        return this;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion clearAvatar() {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }

    public final boolean hasRank() {
        return this.hasRank;
    }

    public final int getRank() {
        return this.rank_;
    }

    public final RzCommsCallback$OnReceiveMemberPromotion setRank(int value) {
        this.hasRank = true;
        this.rank_ = value;
        return this;
    }

    /**
     * Zero is both the default and a legal rank, so only hasRank tells an unset rank from a rank
     * of zero.
     */
    public final RzCommsCallback$OnReceiveMemberPromotion clearRank() {
        this.hasRank = false;
        this.rank_ = 0;
        return this;
    }

    /**
     * Resets every field through its own clear method and then invalidates the cached size,
     * leaving the object as a fresh instance would be.
     */
    public final RzCommsCallback$OnReceiveMemberPromotion clear() {
        clearGroupId();
        clearSenderId();
        clearNickName();
        clearAvatar();
        clearRank();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every one of the five fields must be present; the checks run in field order and stop at the
     * first missing one, so a notice missing only its avatar returns false at the fourth check.
     */
    public final boolean isInitialized() {
        if (!this.hasGroupId) {
            return false;
        }
        if (!this.hasSenderId) {
            return false;
        }
        if (!this.hasNickName) {
            return false;
        }
        if (!this.hasAvatar) {
            return false;
        }
        return this.hasRank;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGroupId()) {
            output.a(1, getGroupId());
        }
        if (hasSenderId()) {
            output.a(2, getSenderId());
        }
        if (hasNickName()) {
            output.a(3, getNickName());
        }
        if (hasAvatar()) {
            output.a(4, getAvatar());
        }
        if (hasRank()) {
            output.a(5, getRank());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            size = 0 + b_2.b(1, getGroupId());
        }
        if (hasSenderId()) {
            size += b_2.b(2, getSenderId());
        }
        if (hasNickName()) {
            size += b_2.b(3, getNickName());
        }
        if (hasAvatar()) {
            size += b_2.b(4, getAvatar());
        }
        if (hasRank()) {
            size += b_2.c(5, getRank());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final RzCommsCallback$OnReceiveMemberPromotion mergeFrom(a_2 input) {
        while (true) {
            // Expected tags follow field number times eight plus wire type. For example, 26 is
            // 3·8+2 for the nickname and 40 is 5·8+0 for the rank. Zero means the input has no
            // more fields.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setGroupId(input.d());
                    continue;
                case 18:
                    setSenderId(input.d());
                    continue;
                case 26:
                    setNickName(input.d());
                    continue;
                case 34:
                    setAvatar(input.d());
                    continue;
                case 40:
                    setRank(input.e());
                    continue;
                default:
                    // A tag outside the five known ones is passed to the inherited
                    // parseUnknownField; if that returns false, the message is returned as filled
                    // so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
