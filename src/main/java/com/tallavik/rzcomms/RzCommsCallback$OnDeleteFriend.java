/*
 * Carries a sender id and a sender name for a friend deletion, each a string with its own presence
 * flag. Setters mark a field present and clear methods reset it to "" and absent. Only present
 * fields are sized by getSerializedSize and written by writeTo, field 1 before field 2. mergeFrom
 * fills the fields from an a_2 tag by tag, and isInitialized needs both flags set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnDeleteFriend
        extends e
{
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    private boolean hasSenderId;
    private String senderId_ = "";
    private boolean hasSenderName;
    private String senderName_ = "";
    /**
     * -1 means not yet computed. Only getSerializedSize refreshes this value and only clear resets
     * it, so after a setter call getCachedSize can return the old total.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnDeleteFriend parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnDeleteFriend().mergeFrom(input);
    }

    public static RzCommsCallback$OnDeleteFriend parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnDeleteFriend)new RzCommsCallback$OnDeleteFriend().mergeFrom(data);
    }

    public final RzCommsCallback$OnDeleteFriend clear()
    {
        clearSenderId();
        clearSenderName();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnDeleteFriend clearSenderId()
    {
        this.hasSenderId = false;
        this.senderId_ = "";
        return this;
    }

    public final RzCommsCallback$OnDeleteFriend clearSenderName()
    {
        this.hasSenderName = false;
        this.senderName_ = "";
        return this;
    }

    @Override
    public final int getCachedSize()
    {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getSenderId()
    {
        return this.senderId_;
    }

    public final String getSenderName()
    {
        return this.senderName_;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = 0;
        // Each present string adds what b_2.b reports for its field number; with only the id set,
        // the total is that single term.
        if (hasSenderId()) {
            i = 0 + b_2.b(1, getSenderId());
        }
        if (hasSenderName()) {
            i += b_2.b(2, getSenderName());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasSenderId()
    {
        return this.hasSenderId;
    }

    public final boolean hasSenderName()
    {
        return this.hasSenderName;
    }

    public final boolean isInitialized()
    {
        // A field set to "" still counts as present, so setSenderId("") followed by
        // setSenderName("") passes this check.
        return (this.hasSenderId) && (this.hasSenderName);
    }

    @Override
    public final RzCommsCallback$OnDeleteFriend mergeFrom(a_2 input)
    {
        for (;;)
        {
            int i = input.a();
            switch (i)
            {
                default:
                    // unknown fields are skipped; if that fails, reading stops like at tag 0
                    if (parseUnknownField(input, i))
                        continue;
                case 0:
                    return this;
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2 (1·8+2 and
                // 2·8+2). A later copy of the same tag replaces the earlier value.
                case 10:
                    setSenderId(input.d());
                    break;
                case 18:
                    setSenderName(input.d());
                    break;

            }
        }
    }

    /**
     * Stores the argument as given with no null check; the flag is raised even for null or "".
     */
    public final RzCommsCallback$OnDeleteFriend setSenderId(String value)
    {
        this.hasSenderId = true;
        this.senderId_ = value;
        return this;
    }

    public final RzCommsCallback$OnDeleteFriend setSenderName(String value)
    {
        this.hasSenderName = true;
        this.senderName_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasSenderId()) {
            output.a(1, getSenderId());
        }
        if (hasSenderName()) {
            output.a(2, getSenderName());
        }
    }
}
