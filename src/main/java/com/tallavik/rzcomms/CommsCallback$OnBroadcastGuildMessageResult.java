/*
 * Pairs a guild id string (field 1) with an int result (field 2), each with a has-flag that its
 * setter raises and its clear method lowers. getSerializedSize and writeTo include only the
 * flagged fields, and isInitialized needs both flags. mergeFrom reads tags until it meets a 0 or a
 * tag that parseUnknownField refuses, and the parseFrom factories apply it to a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnBroadcastGuildMessageResult extends e
{
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    private boolean hasGuildId;
    private boolean hasResult;
    private String guildId_;
    private int result_;
    /**
     * Stores the last getSerializedSize total, or -1 when none has been computed. The setters
     * leave it unchanged.
     */
    private int cachedSize;
    
    public CommsCallback$OnBroadcastGuildMessageResult() {
        this.guildId_ = "";
        this.result_ = 0;
        this.cachedSize = -1;
    }
    
    public static CommsCallback$OnBroadcastGuildMessageResult parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnBroadcastGuildMessageResult().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnBroadcastGuildMessageResult parseFrom(final byte[] array) {
        return (CommsCallback$OnBroadcastGuildMessageResult)new CommsCallback$OnBroadcastGuildMessageResult().mergeFrom(array);
    }
    
    /**
     * Returns the guild id to "" and the result to 0 with both flags lowered, then sets the memo
     * to -1 so the size is recomputed.
     */
    public final CommsCallback$OnBroadcastGuildMessageResult clear() {
        this.clearGuildId();
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnBroadcastGuildMessageResult clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnBroadcastGuildMessageResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }
    
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final String getGuildId() {
        return this.guildId_;
    }
    
    public final int getResult() {
        return this.result_;
    }
    
    /**
     * Adds b_2.b(1, guildId) and b_2.c(2, result) for whichever flags are set. For example, with
     * only the result set, just the b_2.c term contributes.
     */
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGuildId()) {
            size += b_2.b(1, this.getGuildId());
        }
        if (this.hasResult()) {
            size += b_2.c(2, this.getResult());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final boolean hasGuildId() {
        return this.hasGuildId;
    }
    
    public final boolean hasResult() {
        return this.hasResult;
    }
    
    /**
     * Returns true only when both flags are set; a guild id of "" or a result of 0 still passes.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasResult;
    }
    
    public final CommsCallback$OnBroadcastGuildMessageResult mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // Tag 10 = 1 << 3 | 2 reads the guild id as a string through d(). Tag 16 = 2 << 3 | 0
            // reads the result as an int through e(). The last occurrence of either tag wins.
            switch (tag) {
                default: {
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        keepReading = 0;
                        break;
                    }
                    keepReading = 1;
                    break;
                }
                case 0: {
                    keepReading = 0;
                    break;
                }
                case 10: {
                    this.setGuildId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 16: {
                    // A later result tag in the same stream replaces this value.
                    this.setResult(codedInputStream.e());
                    keepReading = 1;
                    break;
                }
            }
        } while (keepReading != 0);
        return this;
    }
    
    public final CommsCallback$OnBroadcastGuildMessageResult setGuildId(final String guildId_) {
        this.hasGuildId = true;
        this.guildId_ = guildId_;
        return this;
    }
    
    public final CommsCallback$OnBroadcastGuildMessageResult setResult(final int result_) {
        this.hasResult = true;
        this.result_ = result_;
        return this;
    }
    
    /**
     * Writes the guild id before the result, each only when its flag is set.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGuildId()) {
            codedOutputStream.a(1, this.getGuildId());
        }
        if (this.hasResult()) {
            codedOutputStream.a(2, this.getResult());
        }
    }
}
