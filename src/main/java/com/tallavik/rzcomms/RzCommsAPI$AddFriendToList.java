/*
 * Carries a user ID as field 1 and a list name as field 2, both strings with presence flags, and
 * converts them to and from tagged binary form. parseFrom fills a new instance through mergeFrom.
 * getSerializedSize caches the total of the present fields in cachedSize for getCachedSize.
 * writeTo emits the present fields in field order, and isInitialized requires both.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AddFriendToList extends e
{
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Flags mark whether each setter has run; size and write use them, not the string contents, to
     * decide whether to include a field.
     */
    private boolean hasUserId;
    private String userId_;
    public static final int LISTNAME_FIELD_NUMBER = 2;
    private boolean hasListName;
    private String listName_;
    /**
     * -1 until a size is computed. Setters leave it unchanged, so a cached size can predate later
     * edits until getSerializedSize runs.
     */
    private int cachedSize;
    
    public RzCommsAPI$AddFriendToList() {
        this.userId_ = "";
        this.listName_ = "";
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AddFriendToList parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AddFriendToList().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AddFriendToList parseFrom(final byte[] array) {
        return (RzCommsAPI$AddFriendToList)new RzCommsAPI$AddFriendToList().mergeFrom(array);
    }
    
    public final RzCommsAPI$AddFriendToList clear() {
        this.clearUserId();
        this.clearListName();
        // Reset with the fields so the next getCachedSize recomputes.
        this.cachedSize = -1;
        return this;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    public final RzCommsAPI$AddFriendToList setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    public final RzCommsAPI$AddFriendToList clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    public final boolean hasListName() {
        return this.hasListName;
    }
    
    public final String getListName() {
        return this.listName_;
    }
    
    public final RzCommsAPI$AddFriendToList setListName(final String listName_) {
        this.hasListName = true;
        this.listName_ = listName_;
        return this;
    }
    
    public final RzCommsAPI$AddFriendToList clearListName() {
        this.hasListName = false;
        this.listName_ = "";
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasUserId()) {
            // The total begins at 0 and adds b_2.b's count for each present field by field number,
            // so an empty message sizes to 0.
            size = 0 + b_2.b(1, this.getUserId());
        }
        if (this.hasListName()) {
            size += b_2.b(2, this.getListName());
        }
        this.cachedSize = size;
        return size;
    }
    
    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final boolean isInitialized() {
        // mergeFrom does not enforce this, so check it after parsing when both fields are needed.
        return this.hasUserId && this.hasListName;
    }
    
    @Override
    public final RzCommsAPI$AddFriendToList mergeFrom(final a_2 codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
            // Tag 10 is field 1 and 18 is field 2, each the number times 8 plus wire type 2 for
            // length-delimited strings. A repeated tag replaces the earlier value.
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    // When parseUnknownField returns false, parsing ends with the fields read so
                    // far.
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    this.setUserId(codedInputStream.d());
                    continue;
                }
                case 18: {
                    this.setListName(codedInputStream.d());
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasUserId()) {
            codedOutputStream.a(1, this.getUserId());
        }
        if (this.hasListName()) {
            codedOutputStream.a(2, this.getListName());
        }
    }
}
