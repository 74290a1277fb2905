package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Six optional fields: code (1), name, label, value (2 to 4), timestamp (5) and level (6). The
 * defaults, code -1 and level 0, are written only if their setters ran.
 */
public final class StatusRecord extends MessageNano {
    public int code = -1;
    public String name = "";
    public String label = "";
    public String value = "";
    public long timestamp = 0L;
    public int level = 0;

    private boolean hasCode;
    private boolean hasName;
    private boolean hasLabel;
    private boolean hasValue;
    private boolean hasTimestamp;
    private boolean hasLevel;
    /**
     * Negative until getSerializedSize runs; setters do not reset it.
     */
    private int memoizedSize = -1;

    public final StatusRecord setCode(int c) {
        this.hasCode = true;
        this.code = c;
        return this;
    }

    public final StatusRecord setTimestamp(long t) {
        this.hasTimestamp = true;
        this.timestamp = t;
        return this;
    }

    public final StatusRecord setName(String n) {
        this.hasName = true;
        this.name = n;
        return this;
    }

    /**
     * Passing 0 still marks level present, so 0 is then written.
     */
    public final StatusRecord setLevel(int l) {
        this.hasLevel = true;
        this.level = l;
        return this;
    }

    public final StatusRecord setLabel(String l) {
        this.hasLabel = true;
        this.label = l;
        return this;
    }

    public final StatusRecord setValue(String v) {
        this.hasValue = true;
        this.value = v;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    /**
     * Counts a header plus value for each present field. It must mirror the flags writeTo checks.
     */
    @Override
    public final int getSerializedSize() {
        int i = this.hasCode ? CodedOutputByteBufferNano.c(1, this.code) : 0;
        if (this.hasName) {
            i = (CodedOutputByteBufferNano.b(2, this.name)) + i;
        }
        if (this.hasLabel) {
            i = (CodedOutputByteBufferNano.b(3, this.label)) + i;
        }
        if (this.hasValue) {
            i = (CodedOutputByteBufferNano.b(4, this.value)) + i;
        }
        if (this.hasTimestamp) {
            i = (CodedOutputByteBufferNano.d(5, this.timestamp)) + i;
        }
        if (this.hasLevel) {
            i = (CodedOutputByteBufferNano.c(6, this.level)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            // Tags 40 and 48 are fields 5 and 6 with varint wire type (5 * 8 = 40, 6 * 8 = 48). A
            // repeated field overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setCode(codedInputStream.e());
                    break;
                case 18:
                    setName(codedInputStream.d());
                    break;
                case 26:
                    setLabel(codedInputStream.d());
                    break;
                case 34:
                    setValue(codedInputStream.d());
                    break;
                case 40:
                    setTimestamp(codedInputStream.f());
                    break;
                case 48:
                    setLevel(codedInputStream.e());
                    break;
                default:
                    // Unknown fields are skipped until parseUnknownField returns false.
                    if (parseUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        if (this.hasCode) {
            codedOutputStream.a(1, this.code);
        }
        if (this.hasName) {
            codedOutputStream.a(2, this.name);
        }
        if (this.hasLabel) {
            codedOutputStream.a(3, this.label);
        }
        if (this.hasValue) {
            codedOutputStream.a(4, this.value);
        }
        if (this.hasTimestamp) {
            codedOutputStream.b(5, this.timestamp);
        }
        if (this.hasLevel) {
            codedOutputStream.a(6, this.level);
        }
    }
}
