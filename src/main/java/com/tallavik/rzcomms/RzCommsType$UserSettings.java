/*
 * Holds three int settings, each with a flag that records whether it was set, and converts them to
 * and from a tagged binary form through the base class e. Setters raise a flag, and clear methods
 * lower it and zero the value. Only flagged fields are sized, written, or counted by
 * isInitialized, which needs all three. mergeFrom reads tags until it gets a 0 or an unknown tag
 * that is not handled, and getSerializedSize stores its total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$UserSettings extends e {
    public static final int BLOCKADDFRIEND_FIELD_NUMBER = 1;
    public static final int GROUPPRIVACY_FIELD_NUMBER = 3;
    public static final int PROFILESEARCHABLE_FIELD_NUMBER = 2;
    private boolean hasBlockAddFriend;
    private boolean hasGroupPrivacy;
    private boolean hasProfileSearchable;
    /**
     * Values default to 0, and getters return 0 while a flag is false. An explicit 0 from a setter
     * still raises the flag and is written.
     */
    private int blockAddFriend_ = 0;
    private int profileSearchable_ = 0;
    private int groupPrivacy_ = 0;
    /**
     * -1 means the size has not been computed yet; getSerializedSize fills it in and clear resets
     * it.
     */
    private int cachedSize = -1;

    public static RzCommsType$UserSettings parseFrom(a_2 input) throws IOException {
        return new RzCommsType$UserSettings().mergeFrom(input);
    }
    
    public static RzCommsType$UserSettings parseFrom(byte[] data) {
        return (RzCommsType$UserSettings)new RzCommsType$UserSettings().mergeFrom(data);
    }
    
    /**
     * Resets all three settings and their flags, then the cached size, so the instance can be
     * reused.
     */
    public final RzCommsType$UserSettings clear()
	  {
	    clearBlockAddFriend();
	    clearProfileSearchable();
	    clearGroupPrivacy();
	    cachedSize = -1;
	    return this;
	  }

    public final RzCommsType$UserSettings clearBlockAddFriend() {
        hasBlockAddFriend = false;
        blockAddFriend_ = 0;
        return this;
    }
    
    public final RzCommsType$UserSettings clearGroupPrivacy() {
        hasGroupPrivacy = false;
        groupPrivacy_ = 0;
        return this;
    }
    
    public final RzCommsType$UserSettings clearProfileSearchable() {
        hasProfileSearchable = false;
        profileSearchable_ = 0;
        return this;
    }

    public final int getBlockAddFriend() {
        return blockAddFriend_;
    }
    
    /**
     * Computes the size on first use and returns the stored value until getSerializedSize runs
     * again or clear resets it.
     */
    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }
    
    public final int getGroupPrivacy() {
        return groupPrivacy_;
    }

    public final int getProfileSearchable() {
        return profileSearchable_;
    }

    /**
     * Every field is sized with d, which pairs with b in writeTo; a message with no flags set
     * sizes to 0.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasBlockAddFriend()) {
            i += b_2.d(1, getBlockAddFriend());
        }
        if (hasProfileSearchable()) {
            i += b_2.d(2, getProfileSearchable());
        }
        if (hasGroupPrivacy()) {
            i += b_2.d(3, getGroupPrivacy());
        }
        this.cachedSize = i;
        return i;

    }

    public final boolean hasBlockAddFriend() {
        return hasBlockAddFriend;
    }

    public final boolean hasGroupPrivacy() {
        return hasGroupPrivacy;
    }
    
    public final boolean hasProfileSearchable() {
        return hasProfileSearchable;
    }

    /**
     * Requires all three flags; any unset setting makes this false.
     */
    public final boolean isInitialized() {
        return (hasBlockAddFriend) && (hasProfileSearchable) && (hasGroupPrivacy);
    }

    /**
     * Case values are field numbers shifted left three bits with low code 0: 8 = 1 << 3, 16 = 2 <<
     * 3, 24 = 3 << 3. Each known value is read with e and passed to its setter.
     */
    @Override
    public final RzCommsType$UserSettings mergeFrom(a_2 input) {
        for (;;) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setBlockAddFriend(input.e());
                    break;
                case 16:
                    setProfileSearchable(input.e());
                    break;
                case 24:
                    setGroupPrivacy(input.e());
                    break;
                // An unknown tag is passed to parseUnknownField; if it returns false the merge
                // stops and returns the fields read so far, otherwise the loop continues.
                default:
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }
    
    /**
     * Stores the value without range checks and raises the flag.
     */
    public final RzCommsType$UserSettings setBlockAddFriend(int value) {
        hasBlockAddFriend = true;
        blockAddFriend_ = value;
        return this;
    }
    
    public final RzCommsType$UserSettings setGroupPrivacy(int value) {
        hasGroupPrivacy = true;
        groupPrivacy_ = value;
        return this;
    }
    
    public final RzCommsType$UserSettings setProfileSearchable(int value) {
        hasProfileSearchable = true;
        profileSearchable_ = value;
        return this;
    }
    
    /**
     * Writes only flagged settings, in ascending field number, with the same checks as
     * getSerializedSize.
     */
    @Override
    public final void writeTo(b_2 output)
            throws IOException {
        if (hasBlockAddFriend()) {
            output.b(1, getBlockAddFriend());
        }
        if (hasProfileSearchable()) {
            output.b(2, getProfileSearchable());
        }
        if (hasGroupPrivacy()) {
            output.b(3, getGroupPrivacy());
        }

    }
}
