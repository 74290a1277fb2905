/*
 * A message with a single string field, groupId (field 1), whose has-flag separates never set from
 * set to an empty string. setGroupId and mergeFrom raise the flag, and clearGroupId lowers it and
 * restores "". getSerializedSize and writeTo cover field 1 only while the flag is up.
 * isInitialized stays false until groupId has been set. cachedSize holds the last computed size,
 * with -1 meaning none yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$DeleteGroup extends e {
    public static final int GROUPID_FIELD_NUMBER = 1;
    private int cachedSize;
    private boolean hasGroupId;
    private String groupId_;
    
    public RzCommsAPI$DeleteGroup() {
        groupId_ = "";
        cachedSize = -1;
    }
    
    public static RzCommsAPI$DeleteGroup parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$DeleteGroup().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$DeleteGroup parseFrom(final byte[] array) {
        return (RzCommsAPI$DeleteGroup)new RzCommsAPI$DeleteGroup().mergeFrom(array);
    }
    
    public final RzCommsAPI$DeleteGroup clear() {
        clearGroupId();
        // Resetting cachedSize makes the next getCachedSize recompute rather than return a size
        // from before the clear.
        cachedSize = -1;
        return this;
    }
    
    public final RzCommsAPI$DeleteGroup clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            this.getSerializedSize();
        }
        return cachedSize;
    }
    
    public final String getGroupId() {
        return groupId_;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            // An unset groupId contributes nothing, so a fresh message has size 0.
            size = (0 + b_2.b(1, this.getGroupId()));
        }
        cachedSize = size;
        return size;
    }
    
    public final boolean hasGroupId() {
        return hasGroupId;
    }
    
    public final boolean isInitialized() {
        return this.hasGroupId;
    }
    
    @Override
    public final RzCommsAPI$DeleteGroup mergeFrom(final a_2 codedInputStream) {
    parsing:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue parsing;
                    }
                    // If parseUnknownField returns false, the loop stops and any groupId already
                    // read is kept.
                    break parsing;
                }
                case 0: {
                    break parsing;
                }
                // Tag 10 is field 1 (10 >> 3) with wire type 2 (10 & 7); a later occurrence
                // replaces an earlier one.
                case 10: {
                    this.setGroupId(codedInputStream.d());
                    continue parsing;
                }
            }
        }
        return this;
    }
    
    public final RzCommsAPI$DeleteGroup setGroupId(final String groupId_) {
        hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
    }
}
