/*
 * Wraps a single optional nested RzCommsType$FriendInGroups under field 1, with a presence flag
 * that setFriendInGroups raises and clearFriendInGroups drops. getSerializedSize and writeTo
 * include the nested message only while the flag is set. mergeFrom reads a fresh nested instance
 * from the a_2 for each tag 10, and isInitialized requires the flag plus an initialized nested
 * value.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnFriendInGroups
        extends e
{
    public static final int FRIENDINGROUPS_FIELD_NUMBER = 1;
    private boolean hasFriendInGroups;
    /**
     * Null whenever the flag is false. The setter throws on null, so a set flag always comes with
     * a non-null value.
     */
    private RzCommsType$FriendInGroups friendInGroups_ = null;
    private int cachedSize = -1;

    public static RzCommsCallback$OnFriendInGroups parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnFriendInGroups().mergeFrom(input);
    }

    public static RzCommsCallback$OnFriendInGroups  parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnFriendInGroups)new RzCommsCallback$OnFriendInGroups().mergeFrom(data);
    }

    public final RzCommsCallback$OnFriendInGroups clear()
    {
        clearFriendInGroups();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnFriendInGroups clearFriendInGroups()
    {
        this.hasFriendInGroups = false;
        this.friendInGroups_ = null;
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

    public final RzCommsType$FriendInGroups getFriendInGroups()
    {
        return this.friendInGroups_;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = 0;
        if (hasFriendInGroups()) {
            // The nested message is sized through b_2.b under field 1; an absent value contributes
            // nothing and the size is 0.
            i = 0 + b_2.b(1, getFriendInGroups());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasFriendInGroups()
    {
        return this.hasFriendInGroups;
    }

    public final boolean isInitialized()
    {
        // Short-circuit evaluation keeps getFriendInGroups from being used while it is null. Both
        // conditions must hold for a true result.
        return (this.hasFriendInGroups) && (getFriendInGroups().isInitialized());
    }

    @Override
    public final RzCommsCallback$OnFriendInGroups mergeFrom(a_2 input)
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
                    // Each tag 10 (1·8+2) produces a new nested object that input.a fills before
                    // it is stored, so the last occurrence wins.
                    RzCommsType$FriendInGroups groups = new RzCommsType$FriendInGroups();
                    input.a(groups);
                    setFriendInGroups(groups);
                    break;

            }
        }
    }

    public final RzCommsCallback$OnFriendInGroups setFriendInGroups(RzCommsType$FriendInGroups value)
    {
        // Rejecting null keeps the invariant that hasFriendInGroups implies a usable value for
        // sizing, writing and isInitialized.
        if (value == null) {
            throw new NullPointerException();
        }

        this.hasFriendInGroups = true;
        this.friendInGroups_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasFriendInGroups()) {
            output.a(1, getFriendInGroups());
        }
    }
}
