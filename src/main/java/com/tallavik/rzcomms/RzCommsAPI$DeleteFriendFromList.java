/*
 * A message with two singular string fields, userId (field 1) and listName (field 2), each paired
 * with a has-flag recording whether it was set. The setters and mergeFrom raise the flags, and the
 * clear methods lower them and restore "". getSerializedSize and writeTo include only flagged
 * fields, in field-number order. isInitialized requires both flags, so a message missing either
 * one reports false. getCachedSize returns the size stored by the last getSerializedSize call,
 * computing it first while it is still -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$DeleteFriendFromList extends e {
    public static final int LISTNAME_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private int cachedSize;
    /**
     * The flag, not the string, decides presence: a field set to "" still has its flag true and is
     * still written.
     */
    private boolean hasListName;
    private boolean hasUserId;
    private String listName_;
    private String userId_;
    
    public RzCommsAPI$DeleteFriendFromList() {
        userId_ = "";
        listName_ = "";
        cachedSize = -1;
    }
    
    public static RzCommsAPI$DeleteFriendFromList parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$DeleteFriendFromList().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$DeleteFriendFromList parseFrom(final byte[] array) {
        return (RzCommsAPI$DeleteFriendFromList)new RzCommsAPI$DeleteFriendFromList().mergeFrom(array);
    }
    
    public final RzCommsAPI$DeleteFriendFromList clear() {
        clearUserId();
        clearListName();
        // Resetting cachedSize makes the next getCachedSize recompute instead of returning a size
        // from before the clear.
        cachedSize = -1;
        return this;
    }
    
    public final RzCommsAPI$DeleteFriendFromList clearListName() {
        hasListName = false;
        listName_ = "";
        return this;
    }
    
    public final RzCommsAPI$DeleteFriendFromList clearUserId() {
        hasUserId = false;
        userId_ = "";
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            this.getSerializedSize();
        }
        return cachedSize;
    }
    
    public final String getListName() {
        return listName_;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasUserId()) {
            // Only flagged fields add to the size, each by what b_2.b reports for its field number
            // and value; a message with neither field set has size 0.
            size = (0 + b_2.b(1, this.getUserId()));
        }
        if (hasListName()) {
            size += b_2.b(2, this.getListName());
        }
        cachedSize = size;
        return size;
    }
    
    public final String getUserId() {
        return userId_;
    }
    
    public final boolean hasListName() {
        return hasListName;
    }
    
    public final boolean hasUserId() {
        return hasUserId;
    }
    
    public final boolean isInitialized() {
        // writeTo does not consult this method; it simply skips whichever field is unset.
        return this.hasUserId && this.hasListName;
    }
    
    @Override
    public final RzCommsAPI$DeleteFriendFromList mergeFrom(final a_2 codedInputStream) {
    parsing:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue parsing;
                    }
                    break parsing;
                }
                case 0: {
                    break parsing;
                }
                case 10: {
                    // A second field-1 entry in the input replaces the first, so the last
                    // occurrence wins.
                    this.setUserId(codedInputStream.d());
                    continue parsing;
                }
                // 18 is field 2 (18 >> 3) with wire type 2 (18 & 7), matching what writeTo emits
                // for listName.
                case 18: {
                    this.setListName(codedInputStream.d());
                    continue parsing;
                }
            }
        }
        return this;
    }
    
    public final RzCommsAPI$DeleteFriendFromList setListName(final String listName_) {
        hasListName = true;
        this.listName_ = listName_;
        return this;
    }
    
    public final RzCommsAPI$DeleteFriendFromList setUserId(final String userId_) {
        hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasUserId()) {
            // userId is written before listName, the same order getSerializedSize counts them in.
            codedOutputStream.a(1, this.getUserId());
        }
        if (this.hasListName()) {
            codedOutputStream.a(2, this.getListName());
        }
    }
}
