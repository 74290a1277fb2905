/*
 * Holds a guild id string (field 1) and an int result (field 2), each paired with a has-flag that
 * its setter raises and its clear method lowers. mergeFrom fills the fields from tags read off the
 * input stream. getSerializedSize and writeTo both walk only the fields whose flag is set, in
 * field order, so the size and the output agree. getSerializedSize stores its total in cachedSize,
 * which getCachedSize reuses until clear() resets it to -1. isInitialized needs both flags to be
 * set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUpdateGuildResult extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    /**
     * -1 means no size has been computed yet. The setters do not reset it, so only clear() or a
     * new getSerializedSize call changes the cached value.
     */
    private int cachedSize = -1;
    private String guildId_ = "";
    private boolean hasGuildId;
    private boolean hasResult;
    private int result_ = 0;

    public static CommsCallback$OnUpdateGuildResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUpdateGuildResult().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUpdateGuildResult parseFrom(byte[] data) {
        return ((CommsCallback$OnUpdateGuildResult) new CommsCallback$OnUpdateGuildResult().mergeFrom(data));
    }

    public final CommsCallback$OnUpdateGuildResult clear() {
        clearGuildId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUpdateGuildResult clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$OnUpdateGuildResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final int getResult() {
        return this.result_;
    }

    @Override
    public final int getSerializedSize() {
        // Unset fields add nothing, so with neither flag set the stored size is 0.
        int i = 0;
        if (hasGuildId()) {
            i = 0 + b_2.b(1, getGuildId());
        }
        if (hasResult()) {
            i += b_2.c(2, getResult());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final boolean isInitialized() {
        return hasGuildId() && hasResult();
    }

    @Override
    public final CommsCallback$OnUpdateGuildResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 * 8 + 2), the length-delimited form a
                // string uses. Tag 16 below is field 2 with wire type 0 (2 * 8 + 0). A repeated
                // tag overwrites the earlier value, so the last occurrence wins.
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 16:
                    setResult(codedInputStream.e());
                    break;
                // Any other tag goes to parseUnknownField, and a false return ends parsing with
                // whatever was read so far.
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUpdateGuildResult setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnUpdateGuildResult setResult(int result) {
        this.hasResult = true;
        this.result_ = result;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasResult()) {
            codedOutputStream.a(2, getResult());
        }
    }
}
