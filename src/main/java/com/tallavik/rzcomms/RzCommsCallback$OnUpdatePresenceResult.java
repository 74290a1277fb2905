/*
 * Holds a single optional int result with a has-flag and encodes and decodes it as protobuf-style
 * tagged binary. writeTo and getSerializedSize act only when the flag is set, so an unset message
 * writes nothing and measures 0. mergeFrom sets the field from tag 8, and getSerializedSize caches
 * its total for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnUpdatePresenceResult extends e
{
    /**
     * Field 1 with varint wire type 0 gives the tag (1 << 3) | 0 = 8 that mergeFrom matches.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    public static RzCommsCallback$OnUpdatePresenceResult parseFrom(final a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnUpdatePresenceResult().mergeFrom(codedInputStream);
    }
    
    public static RzCommsCallback$OnUpdatePresenceResult parseFrom(final byte[] array) {
        // Casts the result of the byte-array mergeFrom, which this class does not declare, back to
        // this class.
        return (RzCommsCallback$OnUpdatePresenceResult)new RzCommsCallback$OnUpdatePresenceResult().mergeFrom(array);
    }
    
    public RzCommsCallback$OnUpdatePresenceResult() {
        super();
        this.result_ = 0;
        this.cachedSize = -1;
    }
    
    private int result_;
    private boolean hasResult;
    private int cachedSize;
    
    public final RzCommsCallback$OnUpdatePresenceResult clear() {
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }
    
    public final int getResult() {
        // Returns 0 when unset; hasResult tells whether 0 was actually received.
        return this.result_;
    }
    
    public final boolean hasResult() {
        return this.hasResult;
    }
    
    public final RzCommsCallback$OnUpdatePresenceResult setResult(final int result_) {
        this.hasResult = true;
        this.result_ = result_;
        return this;
    }
    
    public final RzCommsCallback$OnUpdatePresenceResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }
    
    public final boolean isInitialized() {
        // Depends on the flag alone, so a result of 0 that was set still counts.
        return this.hasResult;
    }
    
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasResult()) {
            codedOutputStream.a(1, this.getResult());
        }
    }
    
    @Override
    public final int getSerializedSize() {
        int n = 0;
        if (this.hasResult()) {
            // Stays 0 when the flag is clear.
            n += b_2.c(1, this.getResult());
        }
        return this.cachedSize = n;
    }
    
    @Override
    public final RzCommsCallback$OnUpdatePresenceResult mergeFrom(final a_2 codedInputStream) {
        parseLoop:
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Any tag other than 0 and 8 goes to parseUnknownField; a false result stops
                    // parsing and returns the message as it is.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        break parseLoop;
                    }
                    continue parseLoop;
                }
                // tag 0 marks the end of the input
                case 0:
                    return this;
                case 8:
                    // A repeated tag 8 overwrites the earlier value.
                    this.setResult(codedInputStream.e());
                    continue;
            }
        }
        return this;
    }
    
    @Override
    public final int getCachedSize() {
        // Returns a stored size even if setResult was called after it was computed.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
}
