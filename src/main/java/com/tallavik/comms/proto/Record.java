/*
 * Encodes a record of eight optional fields: title, summary, url and label as strings, count and
 * level as ints, timestamp as a long and enabled as a bool. Every field except timestamp is
 * private and has no setter, so values enter only through mergeFrom. Each mergeFrom case sets the
 * matching has flag declared at the end of the class. getSerializedSize and writeTo include only
 * flagged fields, in field order 1 to 8.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class Record extends e {

    private String title = "";
    private String summary = "";
    private int count = 0;
    private String url = "";
    private String label = "";
    /**
     * Public, but assigning it directly leaves hasTimestamp false, so the value is neither sized
     * nor written.
     */
    public long timestamp = 0L;
    private boolean enabled = false;
    /**
     * The -1 default is never sent unless tag 64 has set hasLevel.
     */
    private int level = -1;

    @Override
    public final int getCachedSize() {
        // Recomputes only while memoizedSize is -1; later parses don't reset it.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasTitle) {
            size += b_2.b(1, title);
        }
        if (hasSummary) {
            size += b_2.b(2, summary);
        }
        if (hasCount) {
            size += b_2.c(3, count);
        }
        if (hasUrl) {
            size += b_2.b(4, url);
        }
        if (hasLabel) {
            size += b_2.b(5, label);
        }
        if (hasTimestamp) {
            // Timestamp is the only long field, so it uses b_2.d here and output.b in writeTo
            // instead of the int calls.
            size += b_2.d(6, timestamp);
        }
        if (hasEnabled) {
            // tag plus a single byte for the bool value
            size += b_2.b(7) + 1;
        }
        if (hasLevel) {
            size += b_2.c(8, level);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // String tags are 10, 18, 34 and 42 (fields 1, 2, 4 and 5 × 8 + 2). Tags 24, 48, 56
            // and 64 are fields 3, 6, 7 and 8 × 8 + 0. The default label comes first, but Java
            // dispatches by value.
            switch (tag) {
                case 0:
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                case 10:
                    // Each case stores the value before setting its flag, and a repeated tag
                    // overwrites the earlier value.
                    title = input.d();
                    hasTitle = true;
                    continue;
                case 18:
                    summary = input.d();
                    hasSummary = true;
                    continue;
                case 24:
                    count = input.e();
                    hasCount = true;
                    continue;
                case 34:
                    url = input.d();
                    hasUrl = true;
                    continue;
                case 42:
                    label = input.d();
                    hasLabel = true;
                    continue;
                case 48:
                    timestamp = input.f();
                    hasTimestamp = true;
                    continue;
                case 56:
                    enabled = input.c();
                    hasEnabled = true;
                    continue;
                case 64:
                    level = input.e();
                    hasLevel = true;
                    continue;
            }
            break;
        }
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Writes in the same order and under the same flags as getSerializedSize.
        if (hasTitle) {
            output.a(1, title);
        }
        if (hasSummary) {
            output.a(2, summary);
        }
        if (hasCount) {
            output.a(3, count);
        }
        if (hasUrl) {
            output.a(4, url);
        }
        if (hasLabel) {
            output.a(5, label);
        }
        if (hasTimestamp) {
            output.b(6, timestamp);
        }
        if (hasEnabled) {
            output.a(7, enabled);
        }
        if (hasLevel) {
            output.a(8, level);
        }
    }

    /**
     * Set only in mergeFrom; nothing in this class clears these flags.
     */
    private boolean hasTitle;

    private boolean hasSummary;

    private boolean hasCount;

    private boolean hasUrl;

    private boolean hasLabel;

    private boolean hasTimestamp;

    private boolean hasEnabled;

    private boolean hasLevel;
}
