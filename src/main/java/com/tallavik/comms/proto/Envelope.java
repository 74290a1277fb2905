package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

/**
 * Message with a nested Profile as field 1 and ints as fields 2 to 5.
 */
public final class Envelope extends e {

    /**
     * Assigning these public fields directly leaves the has flags false. Only the setters make a
     * field serialized.
     */
    public Profile header = null;
    public int mode = 0;
    public int code = 0;
    public int size = 0;
    public int port = 0;

    public final Envelope setMode(int mode) {
        this.hasMode = true;
        this.mode = mode;
        return this;
    }

    /**
     * Rejects null, so hasHeader being true always means header is non-null.
     */
    public final Envelope setHeader(Profile header) {
        if (header == null) {
            throw new NullPointerException();
        }
        this.hasHeader = true;
        this.header = header;
        return this;
    }

    public final Envelope setCode(int code) {
        this.hasCode = true;
        this.code = code;
        return this;
    }

    public final Envelope setSize(int size) {
        this.hasSize = true;
        this.size = size;
        return this;
    }

    public final Envelope setPort(int port) {
        this.hasPort = true;
        this.port = port;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    private boolean hasMode;
    private boolean hasHeader;
    private boolean hasCode;
    private boolean hasSize;
    private boolean hasPort;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasHeader) {
            size += b_2.b(1, header);
        }
        if (hasMode) {
            size += b_2.c(2, mode);
        }
        if (hasCode) {
            size += b_2.c(3, code);
        }
        if (hasSize) {
            // The local size shadows the field here, so this.size is required. Plain size would
            // pass the running total.
            size += b_2.c(4, this.size);
        }
        if (hasPort) {
            size += b_2.c(5, port);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Tags 10, 16, 24, 32 and 40 are fields 1 to 5. 10 = 1×8+2 is the nested message; 16 = 2×8+0
     * onward are varints. The loop ends on tag 0 or a false parseUnknownField.
     */
    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Each field-1 occurrence is read into a fresh Profile and replaces the
                    // previous header rather than merging into it.
                    Profile profile = new Profile();
                    input.a(profile);
                    setHeader(profile);
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                case 16:
                    setMode(input.e());
                    continue;
                case 24:
                    setCode(input.e());
                    continue;
                case 32:
                    setSize(input.e());
                    continue;
                case 40:
                    setPort(input.e());
                    continue;
            }
            break;
        }
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasHeader) {
            output.a(1, header);
        }
        if (hasMode) {
            output.a(2, mode);
        }
        if (hasCode) {
            output.a(3, code);
        }
        if (hasSize) {
            output.a(4, size);
        }
        if (hasPort) {
            output.a(5, port);
        }
    }
}
