package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Seven optional fields: code (1); name, label, value, extra and description (2 to 6, strings);
 * and sequence (7, a long). Only fields whose has-flag is set are sized and written.
 */
public final class DeviceInfo extends MessageNano {
    public int code = -1;
    public String name = "";
    public String label = "";
    public String value = "";
    /**
     * extra has no setter. It is filled only by parsing field 5, after which writeTo writes it
     * back out.
     */
    private String extra = "";
    public String description = "";
    public long sequence = 0L;
    private boolean hasCode;
    private boolean hasName;
    private boolean hasLabel;
    private boolean hasValue;
    private boolean hasExtra;
    private boolean hasDescription;
    private boolean hasSequence;
    /**
     * Negative means not yet computed. Only getSerializedSize refreshes it; setters leave it as
     * is.
     */
    private int memoizedSize = -1;

    public final DeviceInfo setCode(int value) {
        this.hasCode = true;
        this.code = value;
        return this;
    }

    public final DeviceInfo setSequence(long value) {
        this.hasSequence = true;
        this.sequence = value;
        return this;
    }

    public final DeviceInfo setName(String value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public final DeviceInfo setLabel(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public final DeviceInfo setValue(String value) {
        this.hasValue = true;
        this.value = value;
        return this;
    }

    public final DeviceInfo setDescription(String value) {
        this.hasDescription = true;
        this.description = value;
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
     * Must check the same has-flags as writeTo so the cached size matches the written bytes.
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
        if (this.hasExtra) {
            i = (CodedOutputByteBufferNano.b(5, this.extra)) + i;
        }
        if (this.hasDescription) {
            i = (CodedOutputByteBufferNano.b(6, this.description)) + i;
        }
        if (this.hasSequence) {
            i = (CodedOutputByteBufferNano.d(7, this.sequence)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // Each tag is field number times 8 plus wire type. For example, 56 = 7 * 8 + 0 is the
            // varint sequence field.
            int tag = codedInputStream.a();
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
                // Tag 42 is field 5, length-delimited. This does what a setter would: it sets the
                // flag and stores the value.
                case 42:
                    String s = codedInputStream.d();
                    this.hasExtra = true;
                    this.extra = s;
                    break;
                case 50:
                    setDescription(codedInputStream.d());
                    break;
                case 56:
                    setSequence(codedInputStream.f());
                    break;
                default:
                    // Unknown fields are skipped; a false result ends parsing with the fields read
                    // so far kept.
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
        if (this.hasExtra) {
            codedOutputStream.a(5, this.extra);
        }
        if (this.hasDescription) {
            codedOutputStream.a(6, this.description);
        }
        if (this.hasSequence) {
            codedOutputStream.b(7, this.sequence);
        }
    }
}
