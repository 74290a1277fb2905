/*
 * Holds five string fields describing a buddy add, namely sender id and name, country, state and
 * avatar, each guarded by a has-flag. Setters store the value and raise the flag, while clear
 * methods drop the flag and reset the value to an empty string. mergeFrom reads tags and routes
 * each to its setter. getSerializedSize and writeTo both visit the flagged fields in order from
 * field 1 to field 5, and the computed size is kept in cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAddBuddy extends e {
    public static final int AVATAR_FIELD_NUMBER = 5;
    public static final int COUNTRY_FIELD_NUMBER = 3;
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 4;
    /**
     * A flag is the only record that a field was set; an empty value alone looks the same as the
     * default.
     */
    private boolean hasAvatar;
    private boolean hasCountry;
    private boolean hasSenderId;
    private boolean hasSenderName;
    private boolean hasState;
    private String senderId_ = "";
    private String senderName_ = "";
    private String country_ = "";
    private String state_ = "";
    private String avatar_ = "";
    /**
     * Negative means not yet computed; getSerializedSize always overwrites it.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnAddBuddy parseFrom(a_2 input) throws IOException  {
        return new CommsCallback$OnAddBuddy().mergeFrom(input);
    }

    public static CommsCallback$OnAddBuddy parseFrom(byte[] data)  {
        // Relies on the inherited byte-array mergeFrom, whose return is cast back to this class.
        return (CommsCallback$OnAddBuddy) new CommsCallback$OnAddBuddy().mergeFrom(data);
    }

    public final CommsCallback$OnAddBuddy clear() {
        clearSenderId();
        clearSenderName();
        clearCountry();
        clearState();
        clearAvatar();
        // Each clearX leaves cachedSize as it was, so clear() resets it here to force a fresh
        // count.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnAddBuddy clearAvatar() {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }

    public final CommsCallback$OnAddBuddy clearCountry() {
        this.hasCountry = false;
        this.country_ = "";
        return this;
    }

    public final CommsCallback$OnAddBuddy clearSenderId() {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final CommsCallback$OnAddBuddy clearSenderName() {
        this.hasSenderName = false;
        this.senderName_ = "";
        return this;
    }

    public final CommsCallback$OnAddBuddy clearState() {
        this.hasState = false;
        this.state_ = "";
        return this;
    }

    public final String getAvatar() {
        return this.avatar_;
    }

    @Override
    public final int getCachedSize() {
        // Only a negative cache triggers a recount, so the first call after construction or
        // clear() pays for getSerializedSize and later calls reuse the value.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getCountry() {
        return this.country_;
    }

    public final String getSenderId() {
        return this.senderId_;
    }

    public final String getSenderName() {
        return this.senderName_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasSenderId()) {
            // size is still 0, so assigning the first field's share is the same as adding it.
            size = b_2.b(1, getSenderId()) + 0;
        }
        if (hasSenderName()) {
            size += b_2.b(2, getSenderName());
        }
        if (hasCountry()) {
            size += b_2.b(3, getCountry());
        }
        if (hasState()) {
            size += b_2.b(4, getState());
        }
        if (hasAvatar()) {
            size += b_2.b(5, getAvatar());
        }
        this.cachedSize = size;
        return size;
    }

    public final String getState() {
        return this.state_;
    }

    public final boolean hasAvatar() {
        return this.hasAvatar;
    }

    public final boolean hasCountry() {
        return this.hasCountry;
    }

    public final boolean hasSenderId() {
        return this.hasSenderId;
    }

    public final boolean hasSenderName() {
        return this.hasSenderName;
    }

    public final boolean hasState() {
        return this.hasState;
    }

    public final boolean isInitialized() {
        // All five flags must be set; a message missing only the avatar (no tag 42) returns false.
        return this.hasSenderId && this.hasSenderName && this.hasCountry && this.hasState && this.hasAvatar;
    }

    @Override
    public final CommsCallback$OnAddBuddy mergeFrom(a_2 input)  {
        while (true) {
            // Tags step by eight because each is field number times eight plus 2 for a string: 10,
            // 18, 26, 34, 42 map to fields 1 to 5. Tag 0 returns.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setSenderId(input.d());
                    break;
                case 18:
                    // Repeated tags overwrite, so the last value for a field wins.
                    setSenderName(input.d());
                    break;
                case 26:
                    setCountry(input.d());
                    break;
                case 34:
                    setState(input.d());
                    break;
                case 42:
                    setAvatar(input.d());
                    break;
                default:
                    // For other tags, parseUnknownField decides whether reading continues; false
                    // returns the partly filled message.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnAddBuddy setAvatar(String value) {
        this.hasAvatar = true;
        this.avatar_ = value;
        return this;
    }

    public final CommsCallback$OnAddBuddy setCountry(String value) {
        this.hasCountry = true;
        this.country_ = value;
        return this;
    }

    public final CommsCallback$OnAddBuddy setSenderId(String value) {
        this.hasSenderId = true;
        this.senderId_ = value;
        return this;
    }

    public final CommsCallback$OnAddBuddy setSenderName(String value) {
        this.hasSenderName = true;
        this.senderName_ = value;
        return this;
    }

    public final CommsCallback$OnAddBuddy setState(String value) {
        this.hasState = true;
        this.state_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Same fields, flags and order as getSerializedSize, which keeps the cached size equal to
        // the bytes written.
        if (hasSenderId()) {
            output.a(1, getSenderId());
        }
        if (hasSenderName()) {
            output.a(2, getSenderName());
        }
        if (hasCountry()) {
            output.a(3, getCountry());
        }
        if (hasState()) {
            output.a(4, getState());
        }
        if (hasAvatar()) {
            output.a(5, getAvatar());
        }
    }
}
