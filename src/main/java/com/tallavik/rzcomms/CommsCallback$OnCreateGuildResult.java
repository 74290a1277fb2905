/*
 * Holds the outcome of a guild creation as three optional fields, a guild name string, an int
 * result and a guild id string, each paired with a has-flag, and converts them to and from a
 * tagged byte form. Setters store a value and raise its flag, and the clear methods reset both.
 * writeTo, getSerializedSize and mergeFrom act only on flagged fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnCreateGuildResult extends e {
    public static final int GUILDNAME_FIELD_NUMBER = 1;
    private String guildName_ = "";
    public static final int RESULT_FIELD_NUMBER = 2;
    private int result_ = 0;
    public static final int GUILDID_FIELD_NUMBER = 3;
    private String guildId_ = "";
    /**
     * -1 means not yet computed; only clear() puts it back, so a size cached before a setter call
     * stays until getSerializedSize runs again.
     */
    private int cachedSize = -1;
    private boolean hasGuildName;
    private boolean hasResult;
    private boolean hasGuildId;

    public static CommsCallback$OnCreateGuildResult parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnCreateGuildResult().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public static CommsCallback$OnCreateGuildResult parseFrom(byte[] data) {
        return (CommsCallback$OnCreateGuildResult) new CommsCallback$OnCreateGuildResult().mergeFrom(data);
    }

    public final CommsCallback$OnCreateGuildResult clear() {
        clearGuildName();
        clearResult();
        clearGuildId();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnCreateGuildResult clearGuildName() {
        this.hasGuildName = false;
        this.guildName_ = "";
        return this;
    }

    public final String getGuildName() {
        return this.guildName_;
    }

    public final boolean hasGuildName() {
        return this.hasGuildName;
    }

    public final CommsCallback$OnCreateGuildResult setGuildName(String value) {
        this.hasGuildName = true;
        // Stored as given with no null check; the flag, not the value, decides whether writeTo
        // emits the field.
        this.guildName_ = value;
        return this;
    }

    public final CommsCallback$OnCreateGuildResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final int getResult() {
        return this.result_;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final CommsCallback$OnCreateGuildResult setResult(int value) {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    public final CommsCallback$OnCreateGuildResult clearGuildId() {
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

    public final CommsCallback$OnCreateGuildResult setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final boolean isInitialized() {
        // Neither writeTo nor mergeFrom consults this, so a message missing fields can still be
        // written or parsed.
        return this.hasGuildName && this.hasResult && this.hasGuildId;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasGuildName()) {
            // Fields go out in ascending field number, each only if flagged; with no flags set
            // nothing is written.
            output.a(1, getGuildName());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
        if (hasGuildId()) {
            output.a(3, getGuildId());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGuildName()) {
            // With no field flagged the total stays 0, and that 0 is cached like any other size.
            size = 0 + b_2.b(1, getGuildName());
        }
        if (hasResult()) {
            size += b_2.c(2, getResult());
        }
        if (hasGuildId()) {
            size += b_2.b(3, getGuildId());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnCreateGuildResult mergeFrom(a_2 input) {
        // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
        while (true) {
            // Each tag is field number times 8 plus a wire type: 10 is field 1 type 2, 16 is field
            // 2 type 0 and 26 is field 3 type 2.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // break leaves only the switch and reaches the return below; continue reads
                    // the next tag.
                    break;
                case 10:
                    // A repeated tag overwrites the earlier value, and fields absent from the
                    // input keep what this object held before.
                    setGuildName(input.d());
                    continue;
                case 16:
                    setResult(input.e());
                    continue;
                case 26:
                    setGuildId(input.d());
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
