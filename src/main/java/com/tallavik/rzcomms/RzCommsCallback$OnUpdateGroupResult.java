/*
 * Holds a groupId string and an int result, each with a has-flag, and encodes and decodes them in
 * protobuf-style tagged binary. Setters and mergeFrom raise the flags, and writeTo and
 * getSerializedSize include only flagged fields. getSerializedSize caches its total for
 * getCachedSize, and isInitialized requires both fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnUpdateGroupResult extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * Here result is field 2, so its varint tag is (2 << 3) | 0 = 16, not the 24 used where result
     * is field 3.
     */
    public static final int RESULT_FIELD_NUMBER = 2;
    public static RzCommsCallback$OnUpdateGroupResult parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnUpdateGroupResult().mergeFrom(codedInputStream);
    }
    
    public static RzCommsCallback$OnUpdateGroupResult parseFrom(final byte[] array) {
        // Casts the result of the byte-array mergeFrom, which this class does not declare, back to
        // this class.
        return (RzCommsCallback$OnUpdateGroupResult)new RzCommsCallback$OnUpdateGroupResult().mergeFrom(array);
    }
    
    public RzCommsCallback$OnUpdateGroupResult() {
        super();
        this.groupId_ = "";
        this.result_ = 0;
        this.cachedSize = -1;
    }
    
    private String groupId_;
    private boolean hasGroupId;
    private int result_;
    private boolean hasResult;
    private int cachedSize;
    
    /**
     * Both flags end false and the cached size is marked unknown.
     */
    public final RzCommsCallback$OnUpdateGroupResult clear() {
        this.clearGroupId();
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
    
    public final RzCommsCallback$OnUpdateGroupResult setGroupId(final String groupId_) {
        this.hasGroupId = true;
        this.groupId_ = groupId_;
        return this;
    }
    
    public final RzCommsCallback$OnUpdateGroupResult clearGroupId() {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }
    
    /**
     * 0 is returned when absent as well as when 0 was received; hasResult separates them.
     */
    public final int getResult() {
        return this.result_;
    }
    
    public final boolean hasResult() {
        return this.hasResult;
    }
    
    public final RzCommsCallback$OnUpdateGroupResult setResult(final int result_) {
        this.hasResult = true;
        this.result_ = result_;
        return this;
    }
    
    public final RzCommsCallback$OnUpdateGroupResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }
    
    public final boolean isInitialized() {
        // Presence is judged by the flags alone, so an explicit "" or 0 still counts.
        return this.hasGroupId && this.hasResult;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGroupId()) {
            codedOutputStream.a(1, this.getGroupId());
        }
        if (this.hasResult()) {
            // Field 2 is written through the int form of the call and field 1 through the String
            // form.
            codedOutputStream.a(2, this.getResult());
        }
    }
    
    @Override
    public final int getSerializedSize() {
        int n = 0;
        if (this.hasGroupId()) {
            n += b_2.b(1, this.getGroupId());
        }
        if (this.hasResult()) {
            // Uses b_2.c for the int field and b_2.b for the string, matching writeTo's two kinds
            // of write.
            n += b_2.c(2, this.getResult());
        }
        return this.cachedSize = n;
    }
    
    @Override
    public final RzCommsCallback$OnUpdateGroupResult mergeFrom(final a_2 codedInputStream) {
        parseLoop:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Tags other than 0, 10 and 16 go to parseUnknownField; a false return ends
                    // parsing with the fields read so far.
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
                case 16:
                    // A repeated tag 16 overwrites, and fields absent from the input keep earlier
                    // values.
                    this.setResult(codedInputStream.e());
                    continue;
            }
        }
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        // A size cached before later setters is returned without being measured again.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
}
