/*
 * Wraps a single optional int reason with a has-flag and converts it to and from a tagged byte
 * form. setReason and clearReason move value and flag together, writeTo and getSerializedSize act
 * only when the flag is set, and getCachedSize reuses the size last stored by getSerializedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnDisconnected extends e {
    public static final int REASON_FIELD_NUMBER = 1;
    private int reason_ = 0;
    /**
     * -1 until sized; only clear() sets it back, not setReason.
     */
    private int cachedSize = -1;
    private boolean hasReason;

    public static CommsCallback$OnDisconnected parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnDisconnected().mergeFrom(input);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public static CommsCallback$OnDisconnected parseFrom(byte[] data) {
        return (CommsCallback$OnDisconnected) new CommsCallback$OnDisconnected().mergeFrom(data);
    }

    public final CommsCallback$OnDisconnected clear() {
        clearReason();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnDisconnected clearReason() {
        this.hasReason = false;
        // Clearing the flag, not zeroing the value, is what stops writeTo from emitting the field.
        this.reason_ = 0;
        return this;
    }

    public final int getReason() {
        return this.reason_;
    }

    public final boolean hasReason() {
        return this.hasReason;
    }

    public final CommsCallback$OnDisconnected setReason(int value) {
        // A reason of 0 set here still counts as present and is written.
        this.hasReason = true;
        this.reason_ = value;
        return this;
    }

    public final boolean isInitialized() {
        // True only once a reason is flagged; writeTo does not check it.
        return this.hasReason;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasReason()) {
            output.a(1, getReason());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasReason()) {
            // With no reason flagged the size is 0, and that is cached.
            size = 0 + b_2.c(1, getReason());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnDisconnected mergeFrom(a_2 input) {
        // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
        while (true) {
            // Tag 8 is field 1 times 8 plus wire type 0, the int form.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // break exits the switch to the return; continue reads the next tag.
                    break;
                case 8:
                    // A repeated tag 8 overwrites the earlier reason; without one, the prior
                    // reason stays.
                    setReason(input.e());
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
