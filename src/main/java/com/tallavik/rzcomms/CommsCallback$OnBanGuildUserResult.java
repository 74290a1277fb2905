/*
 * Carries a guild id (field 1), a user id (field 2) and an int result (field 3), each with a
 * has-flag that its setter raises and its clear method lowers. getSerializedSize and writeTo
 * include only the flagged fields, in field order, and isInitialized needs all three flags.
 * mergeFrom fills the fields from a tagged stream until a 0 tag arrives or parseUnknownField
 * returns false. The parseFrom factories start from a new instance, so missing fields keep their
 * "" or 0 defaults with lowered flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnBanGuildUserResult extends e
{
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 3;
    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasGuildId;
    private boolean hasResult;
    private boolean hasUserId;
    private String guildId_;
    private String userId_;
    private int result_;
    /**
     * Memo of the last serialized size, or -1 when it has not been computed. Setting a field
     * leaves it as is, so the value can be out of date until getSerializedSize runs again.
     */
    private int cachedSize;
    
    public CommsCallback$OnBanGuildUserResult() {
        this.guildId_ = "";
        this.userId_ = "";
        this.result_ = 0;
        this.cachedSize = -1;
    }
    
    public static CommsCallback$OnBanGuildUserResult parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnBanGuildUserResult().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnBanGuildUserResult parseFrom(final byte[] array) {
        return (CommsCallback$OnBanGuildUserResult)new CommsCallback$OnBanGuildUserResult().mergeFrom(array);
    }
    
    /**
     * Lowers all three flags, puts the ids back to "" and the result back to 0, and marks the memo
     * as stale.
     */
    public final CommsCallback$OnBanGuildUserResult clear() {
        this.clearGuildId();
        this.clearUserId();
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnBanGuildUserResult clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }
    
    public final CommsCallback$OnBanGuildUserResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }
    
    public final CommsCallback$OnBanGuildUserResult clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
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
     * The two ids each add b_2.b(n, value) and the result adds b_2.c(3, result). A result set to 0
     * still contributes, because the flag decides presence rather than the value.
     */
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasGuildId()) {
            size += b_2.b(1, this.getGuildId());
        }
        if (this.hasUserId()) {
            size += b_2.b(2, this.getUserId());
        }
        if (this.hasResult()) {
            size += b_2.c(3, this.getResult());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    public final boolean hasGuildId() {
        return this.hasGuildId;
    }
    
    public final boolean hasResult() {
        return this.hasResult;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    /**
     * Returns true only when the guild id, user id and result have all been set.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasUserId && this.hasResult;
    }
    
    public final CommsCallback$OnBanGuildUserResult mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (strings through d()). Tag 24 = 3
            // << 3 | 0 is the result, read as an int through e().
            switch (tag) {
                default: {
                    // Unmatched tags go to the inherited parseUnknownField, and its false result
                    // ends the loop.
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
                case 18: {
                    this.setUserId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 24: {
                    // If the result tag appears more than once, the last value read is kept.
                    this.setResult(codedInputStream.e());
                    keepReading = 1;
                    break;
                }
            }
        } while (keepReading != 0);
        return this;
    }
    
    public final CommsCallback$OnBanGuildUserResult setGuildId(final String guildId_) {
        this.hasGuildId = true;
        this.guildId_ = guildId_;
        return this;
    }
    
    /**
     * Raises the flag for every int, including 0, so the result is always written once it has been
     * set.
     */
    public final CommsCallback$OnBanGuildUserResult setResult(final int result_) {
        this.hasResult = true;
        this.result_ = result_;
        return this;
    }
    
    public final CommsCallback$OnBanGuildUserResult setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    /**
     * Emits the flagged fields as guild id, then user id, then result.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasGuildId()) {
            codedOutputStream.a(1, this.getGuildId());
        }
        if (this.hasUserId()) {
            codedOutputStream.a(2, this.getUserId());
        }
        if (this.hasResult()) {
            codedOutputStream.a(3, this.getResult());
        }
    }
}
