/*
 * Carries two string fields, groupId and userId, and an int result, each with a has-flag, and
 * encodes them as tagged protobuf-style binary. mergeFrom fills fields through the same setters
 * whose flags writeTo and getSerializedSize later check, so parsing and writing agree on which
 * fields are present. getSerializedSize caches its total in cachedSize, and getCachedSize reuses
 * it while it is not negative. isInitialized reports whether all three fields arrived.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnTransferOwnershipNotify extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * Field 3 is an int sent as a varint, so its tag is (3 << 3) | 0 = 24, while the string fields
     * use wire type 2 and get tags 10 and 18.
     */
    public static final int RESULT_FIELD_NUMBER = 3;
    public static RzCommsCallback$OnTransferOwnershipNotify parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnTransferOwnershipNotify().mergeFrom(codedInputStream);
    }
    
    public static RzCommsCallback$OnTransferOwnershipNotify parseFrom(final byte[] array) {
        // Casts the result of the byte-array mergeFrom, which this class does not declare, back to
        // this class.
        return (RzCommsCallback$OnTransferOwnershipNotify)new RzCommsCallback$OnTransferOwnershipNotify().mergeFrom(array);
    }
    
    public RzCommsCallback$OnTransferOwnershipNotify() {
        super();
        this.groupId_ = "";
        this.userId_ = "";
        this.result_ = 0;
        // -1 means no size is stored yet, so the first getCachedSize computes it.
        this.cachedSize = -1;
    }
    
    private String groupId_;
    private boolean hasGroupId;
    private String userId_;
    private boolean hasUserId;
    private int result_;
    private boolean hasResult;
    private int cachedSize;
    
    /**
     * Drops all three flags, restores "" and 0, and marks the cached size unknown.
     */
    public final RzCommsCallback$OnTransferOwnershipNotify clear() {
        this.clearGroupId();
        this.clearUserId();
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }
    
    public final String getGroupId() {
        return this.groupId_;
    }
    
    public final boolean hasGroupId() {
        return this.hasGroupId;
    }
    
    public final RzCommsCallback$OnTransferOwnershipNotify setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipNotify clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    public final RzCommsCallback$OnTransferOwnershipNotify setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipNotify clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    /**
     * Returns 0 both when result is absent and when 0 was received; check hasResult first.
     */
    public final int getResult() {
        return this.result_;
    }
    
    public final boolean hasResult() {
        return this.hasResult;
    }
    
    /**
     * Accepts any int, negative values included.
     */
    public final RzCommsCallback$OnTransferOwnershipNotify setResult(final int result_) {
        this.hasResult = true;
        this.result_ = result_;
        return this;
    }
    
    public final RzCommsCallback$OnTransferOwnershipNotify clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }
    
    public final boolean isInitialized() {
        // True only with all three flags set; writeTo skips this check and writes whatever is
        // present.
        return this.hasGroupId && this.hasUserId && this.hasResult;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
        if (this.hasUserId()) {
            codedOutputStream.a(2, this.getUserId());
        }
        if (this.hasResult()) {
            // The int overload of the write call is used here, while fields 1 and 2 use the String
            // overload.
            codedOutputStream.a(3, this.getResult());
        }
    }
    
    @Override
    public final int getSerializedSize() {
        int n = 0;
        if (this.hasGroupId()) {
            n += b_2.b(1, this.getGroupId());
        }
        if (this.hasUserId()) {
            n += b_2.b(2, this.getUserId());
        }
        if (this.hasResult()) {
            // The int field is measured with b_2.c and the strings with b_2.b, matching the two
            // kinds of write in writeTo; if a field's type changes, both methods must change
            // together.
            n += b_2.c(3, this.getResult());
        }
        return this.cachedSize = n;
    }
    
    @Override
    public final RzCommsCallback$OnTransferOwnershipNotify mergeFrom(final a_2 codedInputStream) {
        parseLoop:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // A tag not listed here, such as field 3 sent as a string (tag 26), goes to
                    // parseUnknownField; a false result ends parsing with the fields read so far.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        break parseLoop;
                    }
                    continue parseLoop;
                }
                // tag 0 marks the end of the input
                case 0:
                    return this;
                case 10:
                    this.setGroupId(codedInputStream.d());
                    continue;
                case 18:
                    this.setUserId(codedInputStream.d());
                    continue;
                case 24:
                    // A repeated tag overwrites the earlier value; fields not in the input keep
                    // whatever they held before.
                    this.setResult(codedInputStream.e());
                    continue;
            }
        }
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        // A size stored before a later setter call is returned without being measured again.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
}
