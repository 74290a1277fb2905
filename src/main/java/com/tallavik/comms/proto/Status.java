/*
 * Encodes a status with code (field 1), level (field 2) and message (field 3). All three fields
 * are private with no setters, so only mergeFrom fills them, setting a has flag for each.
 * getSerializedSize and writeTo emit only the flagged fields in field order. Contact parses one
 * Status per field-3 entry.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class Status extends e {

    private int code = 0;
    private int level = 0;
    private String message = "";

    public Status() {
        super();
    }

    @Override
    public final int getCachedSize() {
        // Returns the stored size, computing it first only while memoizedSize is -1.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        // A Status parsed from empty input has no flags set and sizes to 0.
        int size = 0;
        if (hasCode) {
            size += b_2.c(1, code);
        }
        if (hasLevel) {
            size += b_2.c(2, level);
        }
        if (hasMessage) {
            size += b_2.b(3, message);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Tags 8 and 16 are fields 1 and 2 with wire type 0; tag 26 is field 3 with wire type
            // 2. A repeated tag keeps the last value.
            switch (tag) {
                case 0:
                    break;
                case 8:
                    code = input.e();
                    hasCode = true;
                    continue;
                case 16:
                    level = input.e();
                    hasLevel = true;
                    continue;
                case 26:
                    message = input.d();
                    hasMessage = true;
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
        // Uses the same order and flags as getSerializedSize.
        if (hasCode) {
            output.a(1, code);
        }
        if (hasLevel) {
            output.a(2, level);
        }
        if (hasMessage) {
            output.a(3, message);
        }
    }

    private boolean hasCode;

    private boolean hasLevel;

    private boolean hasMessage;
}
