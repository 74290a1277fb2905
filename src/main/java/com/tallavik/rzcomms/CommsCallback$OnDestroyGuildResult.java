/*
 * Holds the outcome of a guild removal as two optional fields, a guild id string and an int
 * result, each with a has-flag, and converts them to and from a tagged byte form. Setters and
 * clear methods move value and flag together. Serialization covers only flagged fields, and
 * getSerializedSize caches its total for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnDestroyGuildResult extends e {
    public static final int GUILDID_FIELD_NUMBER = 1;
    private String guildId_ = "";
    public static final int RESULT_FIELD_NUMBER = 2;
    private int result_ = 0;
    /**
     * -1 until getSerializedSize runs; only clear() resets it, so a later setter leaves the old
     * size cached.
     */
    private int cachedSize = -1;
    private boolean hasGuildId;
    private boolean hasResult;

    public static CommsCallback$OnDestroyGuildResult parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnDestroyGuildResult().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public static CommsCallback$OnDestroyGuildResult parseFrom(byte[] data) {
        return (CommsCallback$OnDestroyGuildResult) new CommsCallback$OnDestroyGuildResult().mergeFrom(data);
    }

    public final CommsCallback$OnDestroyGuildResult clear() {
        clearGuildId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnDestroyGuildResult clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final CommsCallback$OnDestroyGuildResult setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$OnDestroyGuildResult clearResult() {
        this.hasResult = false;
        // Resetting to 0 alone would not hide the field; clearing the flag is what keeps writeTo
        // from emitting it.
        this.result_ = 0;
        return this;
    }

    public final int getResult() {
        return this.result_;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final CommsCallback$OnDestroyGuildResult setResult(int value) {
        this.hasResult = true;
        // A result of 0 set here is still flagged and written, unlike a cleared one.
        this.result_ = value;
        return this;
    }

    public final boolean isInitialized() {
        // True only with both flags set; nothing in this class calls it before writing or after
        // parsing.
        return this.hasGuildId && this.hasResult;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGuildId()) {
            output.a(1, getGuildId());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGuildId()) {
            // Only flagged fields count; with neither set the cached size is 0.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasResult()) {
            size += b_2.c(2, getResult());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnDestroyGuildResult mergeFrom(a_2 input) {
        // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
        while (true) {
            // 10 is field 1 times 8 plus wire type 2 for the string, and 16 is field 2 times 8
            // plus type 0 for the int.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // break ends the switch, not the loop, so the return below ends the parse.
                    break;
                case 10:
                    // Repeated tags overwrite earlier values, and fields missing from the input
                    // keep their prior state.
                    setGuildId(input.d());
                    continue;
                case 16:
                    setResult(input.e());
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
