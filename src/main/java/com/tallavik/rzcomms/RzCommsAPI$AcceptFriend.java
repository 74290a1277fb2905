/*
 * Carries one optional string, a user ID sent as field 1, with a flag marking whether it was set,
 * and reads and writes it in tagged binary form. parseFrom fills a new instance through mergeFrom,
 * and getSerializedSize stores its total in cachedSize for getCachedSize. writeTo and
 * isInitialized both depend on hasUserId.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AcceptFriend extends e
{
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasUserId;
    private String userId_;
    private int cachedSize;
    
    public RzCommsAPI$AcceptFriend() {
        this.userId_ = "";
        this.cachedSize = -1;
    }
    
    public static RzCommsAPI$AcceptFriend parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsAPI$AcceptFriend().mergeFrom(codedInputStream);
    }
    
    public static RzCommsAPI$AcceptFriend parseFrom(final byte[] array) {
        return (RzCommsAPI$AcceptFriend)new RzCommsAPI$AcceptFriend().mergeFrom(array);
    }
    
    public final RzCommsAPI$AcceptFriend clear() {
        this.clearUserId();
        // Reset so the next getCachedSize recomputes instead of reporting the size from before the
        // clear.
        this.cachedSize = -1;
        return this;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    public final RzCommsAPI$AcceptFriend setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    public final RzCommsAPI$AcceptFriend clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasUserId()) {
            // When userId is unset the size stays 0 and writeTo emits nothing.
            size = 0 + b_2.b(1, this.getUserId());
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
        return this.hasUserId;
    }
    
    @Override
    public final RzCommsAPI$AcceptFriend mergeFrom(final a_2 codedInputStream) {
        while (true) {
            // Tag 10 is field 1 times 8 plus wire type 2, the length-delimited form used for
            // strings.
            final int tag = codedInputStream.a();
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0: {
                    return this;
                }
                default: {
                    // If parseUnknownField returns false, parsing ends and the message is returned
                    // as read so far.
                    if (this.parseUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    // A second tag 10 replaces the first value.
                    this.setUserId(codedInputStream.d());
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
    }
}
