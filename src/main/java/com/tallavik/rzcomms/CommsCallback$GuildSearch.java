/*
 * Holds a guild search record of three strings and one int, each paired with a has-flag that
 * records whether it was set. Setters raise the flag, and clear methods drop it and restore the
 * empty default. parseFrom and mergeFrom fill fields from tags read off an a_2 input.
 * getSerializedSize and writeTo both visit only flagged fields, in field-number order, and
 * getSerializedSize stores its total in cachedSize for getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$GuildSearch extends e {
    public static final int GUILDID_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OWNERNAME_FIELD_NUMBER = 3;
    public static final int PASSWORDPROTECTED_FIELD_NUMBER = 4;
    /**
     * The has-flags are what getSerializedSize, writeTo and isInitialized test, because an empty
     * string or 0 in a value field cannot tell a field set to the default apart from one never
     * set.
     */
    private boolean hasGuildId;
    private boolean hasName;
    private boolean hasOwnerName;
    private boolean hasPasswordProtected;
    private String name_ = "";
    private String guildId_ = "";
    private String ownerName_ = "";
    private int passwordProtected_ = 0;
    /**
     * -1 means no size has been computed yet; getSerializedSize replaces it with a total that is
     * never negative.
     */
    private int cachedSize = -1;

    public static CommsCallback$GuildSearch parseFrom(a_2 input) throws IOException  {
        return new CommsCallback$GuildSearch().mergeFrom(input);
    }

    /**
     * Goes through the mergeFrom(byte[]) overload inherited from e, whose result is cast back to
     * this type.
     */
    public static CommsCallback$GuildSearch parseFrom(byte[] data)  {
        return (CommsCallback$GuildSearch) new CommsCallback$GuildSearch().mergeFrom(data);
    }

    public final CommsCallback$GuildSearch clear() {
        clearName();
        clearGuildId();
        clearOwnerName();
        clearPasswordProtected();
        // Resetting the cache makes the next getCachedSize recompute; the per-field clear methods
        // leave it alone.
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$GuildSearch clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$GuildSearch clearName() {
        this.hasName = false;
        this.name_ = "";
        return this;
    }

    public final CommsCallback$GuildSearch clearOwnerName() {
        this.hasOwnerName = false;
        this.ownerName_ = "";
        return this;
    }

    public final CommsCallback$GuildSearch clearPasswordProtected() {
        this.hasPasswordProtected = false;
        this.passwordProtected_ = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getOwnerName() {
        return this.ownerName_;
    }

    public final int getPasswordProtected() {
        return this.passwordProtected_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasName()) {
            // Assigns rather than adds because size is still 0 here; each later flagged field adds
            // its own share.
            size = b_2.b(1, getName()) + 0;
        }
        if (hasGuildId()) {
            size += b_2.b(2, getGuildId());
        }
        if (hasOwnerName()) {
            size += b_2.b(3, getOwnerName());
        }
        if (hasPasswordProtected()) {
            size += b_2.d(4, getPasswordProtected());
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasName() {
        return this.hasName;
    }

    public final boolean hasOwnerName() {
        return this.hasOwnerName;
    }

    public final boolean hasPasswordProtected() {
        return this.hasPasswordProtected;
    }

    /**
     * Needs all four flags, so input carrying only tags 10 and 32 leaves guildId and ownerName
     * unset and this returns false; mergeFrom never checks it.
     */
    public final boolean isInitialized() {
        return this.hasName && this.hasGuildId && this.hasOwnerName && this.hasPasswordProtected;
    }

    @Override
    public final CommsCallback$GuildSearch mergeFrom(a_2 input)  {
        while (true) {
            // Each tag is the field number times eight plus low bits for the value kind: 10 =
            // 1*8+2, 18 = 2*8+2 and 26 = 3*8+2 for the strings, 32 = 4*8+0 for the int. A tag of 0
            // ends the loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A field seen twice keeps the last value read, since each setter just
                    // overwrites.
                    setName(input.d());
                    break;
                case 18:
                    setGuildId(input.d());
                    break;
                case 26:
                    setOwnerName(input.d());
                    break;
                case 32:
                    setPasswordProtected(input.e());
                    break;
                default:
                    // Any other tag goes to the inherited parseUnknownField; a false result stops
                    // reading and returns what was merged so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$GuildSearch setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$GuildSearch setName(String value) {
        this.hasName = true;
        this.name_ = value;
        return this;
    }

    public final CommsCallback$GuildSearch setOwnerName(String value) {
        this.hasOwnerName = true;
        this.ownerName_ = value;
        return this;
    }

    public final CommsCallback$GuildSearch setPasswordProtected(int value) {
        this.hasPasswordProtected = true;
        this.passwordProtected_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Uses the same flags and order that getSerializedSize counts, so the cached size matches
        // what is written; change both together.
        if (hasName()) {
            output.a(1, getName());
        }
        if (hasGuildId()) {
            output.a(2, getGuildId());
        }
        if (hasOwnerName()) {
            output.a(3, getOwnerName());
        }
        if (hasPasswordProtected()) {
            output.b(4, getPasswordProtected());
        }
    }
}
