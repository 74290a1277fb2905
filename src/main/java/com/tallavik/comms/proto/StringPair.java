/*
 * Encodes a key (field 1) and a value (field 2), both strings. setKey and setValue set the has
 * flags, and mergeFrom routes tags 10 and 18 through them. getSerializedSize and writeTo include
 * only flagged fields, key first.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class StringPair extends e {

    /**
     * Assigning these public fields directly leaves the has flags false, so the values are not
     * sent.
     */
    public String key = "";
    public String value = "";

    /**
     * Sets hasKey, so an empty key is still sized and written.
     */
    public final StringPair setKey(String key) {
        this.hasKey = true;
        this.key = key;
        return this;
    }

    /**
     * Returns the empty string if no value was set or parsed.
     */
    public final String getValue() {
        return value;
    }

    public final StringPair setValue(String value) {
        this.hasValue = true;
        this.value = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Computes the size only while memoizedSize is -1, then returns the stored value.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private boolean hasKey;

    private boolean hasValue;

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasKey) {
            size += b_2.b(1, key);
        }
        if (hasValue) {
            size += b_2.b(2, value);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Tags 10 and 18 are fields 1 and 2 × 8 + wire type 2; a repeated tag overwrites
            // through the setter.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setKey(input.d());
                    continue;
                case 18:
                    setValue(input.d());
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasKey) {
            output.a(1, key);
        }
        if (hasValue) {
            output.a(2, value);
        }
    }
}
