/*
 * Wraps a single optional nested RzCommsType$Friend under field 1. setFriend rejects null, so the
 * flag and a non-null reference go together, and clearFriend drops both. getSerializedSize and
 * writeTo pass the nested message to b_2 only when present. mergeFrom builds a new Friend for each
 * tag 10 and reads it from the a_2 before storing it. isInitialized also asks the nested friend.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnFriendEcho
        extends e
{
    public static final int FRIEND_FIELD_NUMBER = 1;
    private boolean hasFriend;
    /**
     * Null exactly when hasFriend is false, because setFriend refuses null and clearFriend resets
     * both together.
     */
    private RzCommsType$Friend friend_ = null;
    private int cachedSize = -1;

    public static RzCommsCallback$OnFriendEcho parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnFriendEcho().mergeFrom(input);
    }

    public static RzCommsCallback$OnFriendEcho parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnFriendEcho)new RzCommsCallback$OnFriendEcho().mergeFrom(data);
    }

    public final RzCommsCallback$OnFriendEcho clear()
    {
        clearFriend();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnFriendEcho clearFriend()
    {
        this.hasFriend = false;
        this.friend_ = null;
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

    public final RzCommsType$Friend getFriend()
    {
        return this.friend_;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = 0;
        if (hasFriend()) {
            i = 0 + b_2.b(1, getFriend());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasFriend()
    {
        return this.hasFriend;
    }

    public final boolean isInitialized()
    {
        // The && stops at a false flag, so getFriend is never dereferenced while it is null. A
        // present friend that is not itself initialized makes the whole message uninitialized.
        return (this.hasFriend) && (getFriend().isInitialized());
    }

    @Override
    public final RzCommsCallback$OnFriendEcho mergeFrom(a_2 input)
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
                case 10:
                    // Tag 10 is field 1 with wire type 2. Each occurrence fills a brand-new
                    // Friend, so a repeated field replaces the earlier friend rather than merging
                    // into it.
                    RzCommsType$Friend friend = new RzCommsType$Friend();
                    input.a(friend);
                    setFriend(friend);
                    break;

            }
        }
    }

    public final RzCommsCallback$OnFriendEcho setFriend(RzCommsType$Friend value)
    {
        // Null is rejected here so that isInitialized, getSerializedSize and writeTo can rely on a
        // non-null friend whenever the flag is set.
        if (value == null) {
            throw new NullPointerException();
        }

        this.hasFriend = true;
        this.friend_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasFriend()) {
            output.a(1, getFriend());
        }
    }
}
