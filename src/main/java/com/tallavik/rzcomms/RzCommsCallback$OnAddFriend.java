package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Incoming friend request (UI code 105): the raw CommsCallback$OnAddBuddy bytes, with the same
 * five string fields: sender id (1), sender name (2), country (3), state (4) and avatar (5).
 */
public final class RzCommsCallback$OnAddFriend extends e {
    public static final int AVATAR_FIELD_NUMBER = 5;
    public static final int COUNTRY_FIELD_NUMBER = 3;
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 4;
    private boolean hasSenderId;
    private boolean hasSenderName;
    private boolean hasCountry;
    private boolean hasState;
    private boolean hasAvatar;
    private String senderId_ = "";
    private String senderName_ = "";
    private String country_ = "";
    private String state_ = "";
    private String avatar_ = "";
    private int cachedSize = -1;

    public static RzCommsCallback$OnAddFriend parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnAddFriend().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasSenderId) {
            size += b_2.b(1, this.senderId_);
        }
        if (this.hasSenderName) {
            size += b_2.b(2, this.senderName_);
        }
        if (this.hasCountry) {
            size += b_2.b(3, this.country_);
        }
        if (this.hasState) {
            size += b_2.b(4, this.state_);
        }
        if (this.hasAvatar) {
            size += b_2.b(5, this.avatar_);
        }
        this.cachedSize = size;
        return size;
    }

    public final String getSenderId() {
        return this.senderId_;
    }

    public final String getSenderName() {
        return this.senderName_;
    }

    public final String getCountry() {
        return this.country_;
    }

    public final String getState() {
        return this.state_;
    }

    public final String getAvatar() {
        return this.avatar_;
    }

    @Override
    public final RzCommsCallback$OnAddFriend mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hasSenderId = true;
                    this.senderId_ = input.d();
                    break;
                case 18:
                    this.hasSenderName = true;
                    this.senderName_ = input.d();
                    break;
                case 26:
                    this.hasCountry = true;
                    this.country_ = input.d();
                    break;
                case 34:
                    this.hasState = true;
                    this.state_ = input.d();
                    break;
                case 42:
                    this.hasAvatar = true;
                    this.avatar_ = input.d();
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (this.hasSenderId) {
            output.a(1, this.senderId_);
        }
        if (this.hasSenderName) {
            output.a(2, this.senderName_);
        }
        if (this.hasCountry) {
            output.a(3, this.country_);
        }
        if (this.hasState) {
            output.a(4, this.state_);
        }
        if (this.hasAvatar) {
            output.a(5, this.avatar_);
        }
    }
}
