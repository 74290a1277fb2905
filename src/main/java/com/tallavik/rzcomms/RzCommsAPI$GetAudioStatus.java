/*
 * A message with two singular strings, groupId (field 1) and channelId (field 2), each with a
 * has-flag, and a repeated string userId (field 3) kept in a list. writeTo emits the flagged
 * singular fields in field order, then one field-3 entry per list element. getSerializedSize
 * counts the same parts in the same order and stores the total in cachedSize for getCachedSize.
 * mergeFrom overwrites the singular fields and appends to the list. isInitialized needs both
 * singular fields set, but any number of user ids, including none, is accepted.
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

public final class RzCommsAPI$GetAudioStatus extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 3;
    private String channelId_;
    private int cachedSize;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private String groupId_;
    /**
     * Starts as the immutable Collections.emptyList() and becomes an ArrayList on the first
     * addUserId; clearUserId puts back the empty list.
     */
    private List userId_;
    
    public RzCommsAPI$GetAudioStatus() {
        groupId_ = "";
        channelId_ = "";
        userId_ = Collections.emptyList();
        cachedSize = -1;
    }
    
    public static RzCommsAPI$GetAudioStatus parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$GetAudioStatus().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$GetAudioStatus parseFrom(final byte[] array) {
        return (RzCommsAPI$GetAudioStatus)new RzCommsAPI$GetAudioStatus().mergeFrom(array);
    }
    
    public final RzCommsAPI$GetAudioStatus addUserId(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (userId_.isEmpty()) {
            // The empty list rejects add, so the first id needs a mutable list; a list already
            // holding ids is reused.
            userId_ = new ArrayList();
        }
        userId_.add(value);
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus clear() {
        clearGroupId();
        clearChannelId();
        clearUserId();
        // clearUserId does not touch cachedSize, so it is reset here after all three fields are
        // cleared.
        cachedSize = -1;
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus clearUserId() {
        userId_ = Collections.emptyList();
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            this.getSerializedSize();
        }
        return cachedSize;
    }
    
    public final String getChannelId() {
        return channelId_;
    }
    
    public final String getGroupId() {
        return groupId_;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            size = (0 + b_2.b(1, this.getGroupId()));
        }
        if (hasChannelId()) {
            size += b_2.b(2, this.getChannelId());
        }
        final Iterator<String> iterator = getUserIdList().iterator();
        int dataSize = 0;
        while (iterator.hasNext()) {
            dataSize += b_2.a(iterator.next());
        }
        // Each user id costs its b_2.a size plus one tag byte, since tag 26 fits in one byte.
        // Example: with groupId set and three ids, the total is groupId's b_2.b size plus the
        // three id sizes plus 3.
        cachedSize = (size + dataSize + 1 * getUserIdList().size());
        return cachedSize;
    }
    
    public final String getUserId(final int n) {
        return (String)userId_.get(n);
    }
    
    public final int getUserIdCount() {
        return userId_.size();
    }
    
    public final List getUserIdList() {
        // Returns the backing list itself rather than a copy, so edits through it change what is
        // serialized.
        return userId_;
    }
    
    public final boolean hasChannelId() {
        return hasChannelId;
    }
    
    public final boolean hasGroupId() {
        return hasGroupId;
    }
    
    public final boolean isInitialized() {
        // Only the two singular fields are checked; an empty userId list still counts as
        // initialized.
        return this.hasGroupId && this.hasChannelId;
    }
    
    @Override
    public final RzCommsAPI$GetAudioStatus mergeFrom(final a_2 codedInputStream) {
    parsing:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue parsing;
                    }
                    // When parseUnknownField returns false, the loop stops and everything read so
                    // far is kept.
                    break parsing;
                }
                case 0: {
                    break parsing;
                }
                case 10: {
                    this.setGroupId(codedInputStream.d());
                    continue parsing;
                }
                // 18 is field 2 (18 >> 3) with wire type 2 (18 & 7); a repeated field-2 entry
                // replaces the earlier channelId.
                case 18: {
                    this.setChannelId(codedInputStream.d());
                    continue parsing;
                }
                // 26 is field 3 (26 >> 3) with wire type 2 (26 & 7); each occurrence appends, and
                // ids already in the message are kept.
                case 26: {
                    this.addUserId(codedInputStream.d());
                    continue parsing;
                }
            }
        }
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus setChannelId(final String channelId_) {
        hasChannelId = true;
        this.channelId_ = channelId_;
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus setGroupId(final String groupId_) {
        hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsAPI$GetAudioStatus setUserId(final int n, final String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        // n must be below getUserIdCount(); only existing entries can be replaced.
        userId_.set(n, s);
        return this;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
        if (this.hasChannelId()) {
            codedOutputStream.a(2, this.getChannelId());
        }
        final Iterator<String> iterator = getUserIdList().iterator();
        while (iterator.hasNext()) {
            // User ids follow the singular fields, one field-3 entry each, in list order.
            codedOutputStream.a(3, iterator.next());
        }
    }
}
