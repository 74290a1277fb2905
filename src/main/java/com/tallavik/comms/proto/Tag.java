/*
 * Encodes a tag with label (field 1, string) and count, weight and priority (fields 2 to 4, ints).
 * Only label has a setter. count is public, and weight and priority are private, so those three
 * are flagged only when mergeFrom parses them. getSerializedSize and writeTo emit flagged fields
 * in field order, and TagList holds these messages as its field 1.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class Tag extends e {

    public String label = "";
    /**
     * Assigning count directly leaves hasCount false, so the value is neither sized nor written.
     */
    public int count = 0;
    private int weight = 0;
    private int priority = 0;

    /**
     * Sets hasLabel, so an empty label is still sent.
     */
    public final Tag setLabel(String label) {
        this.hasLabel = true;
        this.label = label;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Returns the last computed size, computing it only while memoizedSize is -1.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    private boolean hasLabel;
    private boolean hasCount;
    private boolean hasWeight;
    private boolean hasPriority;
    @Override
    public final int getSerializedSize() {
        // Adds one term per flagged field; the total is 0 when none is set.
        int size = 0;
        if (hasLabel) {
            size += b_2.b(1, label);
        }
        if (hasCount) {
            size += b_2.c(2, count);
        }
        if (hasWeight) {
            size += b_2.c(3, weight);
        }
        if (hasPriority) {
            size += b_2.c(4, priority);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Tag 10 is field 1 × 8 + 2; tags 16, 24 and 32 are fields 2 to 4 × 8 + 0. Later
            // occurrences overwrite earlier ones.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setLabel(input.d());
                    continue;
                case 16:
                    count = input.e();
                    hasCount = true;
                    continue;
                case 24:
                    weight = input.e();
                    hasWeight = true;
                    continue;
                case 32:
                    priority = input.e();
                    hasPriority = true;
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
        // Uses the same order and flags as getSerializedSize, so the cached size matches the bytes
        // written.
        if (hasLabel) {
            output.a(1, label);
        }
        if (hasCount) {
            output.a(2, count);
        }
        if (hasWeight) {
            output.a(3, weight);
        }
        if (hasPriority) {
            output.a(4, priority);
        }
    }
}
