/*
 * Lists the banned members of one group: an optional group id string under field 1 and a repeated
 * RzCommsType$BannedMember under field 2. The list starts as the shared empty list and becomes an
 * ArrayList on the first add; clear and clearBannedMember restore the empty list.
 * getSerializedSize and writeTo handle the id first, then every member in list order. mergeFrom
 * sets the id from tag 10 and appends a freshly read member for each tag 18. isInitialized needs
 * the id plus every member initialized.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsCallback$OnGetBanMemberList
        extends e
{
    public static final int BANNEDMEMBER_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    private boolean hasGroupId;
    private String groupId_ = "";
    /**
     * The list has no presence flag: a count of 0 means no members, and an empty list adds nothing
     * to the size or the output.
     */
    private List<RzCommsType$BannedMember> bannedMember_ = Collections.emptyList();
    private int cachedSize = -1;

    public static RzCommsCallback$OnGetBanMemberList parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnGetBanMemberList().mergeFrom(input);
    }

    public static RzCommsCallback$OnGetBanMemberList parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnGetBanMemberList)new RzCommsCallback$OnGetBanMemberList().mergeFrom(data);
    }

    public final RzCommsCallback$OnGetBanMemberList addBannedMember(RzCommsType$BannedMember value)
    {
        if (value == null) {
            throw new NullPointerException();
        }

        // the shared empty list is immutable, so a real list is created on first add
        if (this.bannedMember_.isEmpty()) {
            this.bannedMember_ = new ArrayList<>();
        }
        this.bannedMember_.add(value);
        return this;
    }

    public final RzCommsCallback$OnGetBanMemberList clear()
    {
        clearGroupId();
        clearBannedMember();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnGetBanMemberList clearBannedMember()
    {
        // Going back to the shared empty list means the next addBannedMember allocates a fresh
        // ArrayList.
        this.bannedMember_ = Collections.emptyList();
        return this;
    }

    public final RzCommsCallback$OnGetBanMemberList clearGroupId()
    {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }

    /**
     * index must be in 0..getBannedMemberCount()-1; List.get throws IndexOutOfBoundsException
     * otherwise.
     */
    public final RzCommsType$BannedMember getBannedMember(int index)
    {
        return (RzCommsType$BannedMember)this.bannedMember_.get(index);
    }

    public final int getBannedMemberCount()
    {
        return this.bannedMember_.size();
    }

    public final List<RzCommsType$BannedMember> getBannedMemberList()
    {
        // Returns the internal list itself, not a copy. While it is the shared empty list, adding
        // to it throws UnsupportedOperationException; once it is an ArrayList, changes made
        // through it go straight into this message with no null check.
        return this.bannedMember_;
    }

    @Override
    public final int getCachedSize()
    {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGroupId()
    {
        return this.groupId_;
    }

    @Override
    public final int getSerializedSize()
    {
        int j = 0;
        if (hasGroupId()) {
            j = 0 + b_2.b(1, getGroupId());
        }
        // Each member adds its own b_2.b(2, member) term, so three members mean three terms added
        // after the optional id.
        for (RzCommsType$BannedMember member : getBannedMemberList()) {
            j += b_2.b(2, member);
        }
        this.cachedSize = j;
        return j;
    }

    public final boolean hasGroupId()
    {
        return this.hasGroupId;
    }

    public final boolean isInitialized()
    {
        // The group id is required, but the member list may be empty; an empty list passes the
        // loop trivially.
        if (!this.hasGroupId) {
            return false;
        }
        Iterator iterator = getBannedMemberList().iterator();
        while (iterator.hasNext()) {
            if (!((RzCommsType$BannedMember)iterator.next()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final RzCommsCallback$OnGetBanMemberList mergeFrom(a_2 input)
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
                    setGroupId(input.d());
                    break;
                case 18:
                    // Every tag 18 (2·8+2) reads into a new member and appends it, so members keep
                    // the order in which they arrived and duplicates are kept.
                    RzCommsType$BannedMember member = new RzCommsType$BannedMember();
                    input.a(member);
                    addBannedMember(member);
                    break;

            }
        }
    }

    public final RzCommsCallback$OnGetBanMemberList setBannedMember(int index, RzCommsType$BannedMember value)
    {
        if (value == null) {
            throw new NullPointerException();
        }

        // Replaces an existing element in place. No index is valid while the list is still the
        // empty list, so at least one addBannedMember must come first.
        this.bannedMember_.set(index, value);
        return this;
    }

    public final RzCommsCallback$OnGetBanMemberList setGroupId(String value)
    {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasGroupId()) {
            output.a(1, getGroupId());
        }
        // Members are written one by one in list order, each under field 2, after the group id;
        // this matches the terms getSerializedSize sums.
        for (RzCommsType$BannedMember member : getBannedMemberList()) {
            output.a(2, member);
        }
    }
}
