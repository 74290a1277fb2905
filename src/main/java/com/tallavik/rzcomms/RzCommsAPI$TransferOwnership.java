/*
 * Carries a group id and a user id as two optional strings with presence flags, and converts them
 * to and from a stream. Serialization and size measurement visit only flagged fields, and parsing
 * fills the fields through the setters. clear() and the constructor reset the values to empty and
 * cachedSize to -1, the marker that makes getCachedSize recompute.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$TransferOwnership extends e {

    /**
     * Field 1 is written before field 2; an unset field contributes nothing to the output.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGroupId())
            codedoutputstream.a(1, getGroupId());
        if(hasUserId())
            codedoutputstream.a(2, getUserId());
    }

    /**
     * Sums one term per present field and caches the total; for example, with only the user id
     * set, the result is just b_2.b(2, userId).
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        if(hasUserId())
            i += b_2.b(2, getUserId());
        cachedSize = i;
        return i;
    }

    @Override
    public final RzCommsAPI$TransferOwnership mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2, matching GROUPID_FIELD_NUMBER and
            // USERID_FIELD_NUMBER; other nonzero values go to parseUnknownField, and a false
            // result from it also ends the loop.
            switch(i) {
                default:
                    flag = parseUnknownField(codedinputstream, i);
                    break;
                case 0: // '\0'
                    flag = false;
                    break;
                case 10: // '\n'
                    setGroupId(codedinputstream.d());
                    break;
                case 18: // '\022'
                    setUserId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    /**
     * Drops both values and their flags and invalidates the cached size, returning this so calls
     * can chain.
     */
    public final RzCommsAPI$TransferOwnership clear() {
        clearGroupId();
        clearUserId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$TransferOwnership parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$TransferOwnership()).mergeFrom(codedinputstream);
    }

    private String groupId_;
    private boolean hasGroupId;
    private String userId_;
    private boolean hasUserId;
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;

    public RzCommsAPI$TransferOwnership() {
        groupId_ = "";
        userId_ = "";
        cachedSize = -1;
    }

    public final RzCommsAPI$TransferOwnership clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getGroupId() {
        return groupId_;
    }

    /**
     * Marks the field present even for an empty string, which is what makes writeTo emit it.
     */
    public final RzCommsAPI$TransferOwnership setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final RzCommsAPI$TransferOwnership clearUserId() {
        hasUserId = false;
        userId_ = "";
        return this;
    }

    public final String getUserId() {
        return userId_;
    }

    public final RzCommsAPI$TransferOwnership setUserId(String value) {
        hasUserId = true;
        userId_ = value;
        return this;
    }

    public final boolean hasUserId() {
        return hasUserId;
    }

    /**
     * Both ids must be present; presence comes from the flags, not from the strings being
     * non-empty.
     */
    public final boolean isInitialized() {
        return hasGroupId && hasUserId;
    }

    /**
     * Returns the stored size when it is zero or more; otherwise it computes the size first.
     */
    @Override
    public final int getCachedSize() {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public static RzCommsAPI$TransferOwnership parseFrom(byte abyte0[]) {
        return (RzCommsAPI$TransferOwnership)(new RzCommsAPI$TransferOwnership()).mergeFrom(abyte0);
    }
}
