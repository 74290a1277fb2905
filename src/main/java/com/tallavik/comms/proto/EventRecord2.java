/*
 * Holds a protobuf-nano message with seven optional fields, each tracked by a has-flag. Fields 1
 * to 4 are code and three strings, 5 and 6 are longs, and 7 is the boolean enabled. The setters
 * and mergeFrom raise the flags. getSerializedSize and writeTo include only flagged fields, in the
 * order 1 to 7, and the computed size is cached for getCachedSize.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class EventRecord2 extends MessageNano {
    /**
     * Defaults to -1, which is omitted from output until setCode runs.
     */
    public int code = -1;
    public String name = "";
    public String label = "";
    public String value = "";
    public long timestamp = 0L;
    /**
     * Private and reachable only through setDuration or tag 48 in mergeFrom.
     */
    private long duration = 0L;
    /**
     * Private. setEnabled(false) still marks it present, so false is then written.
     */
    private boolean enabled = false;

    private boolean hasCode;
    private boolean hasName;
    private boolean hasLabel;
    private boolean hasValue;
    private boolean hasTimestamp;
    private boolean hasDuration;
    private boolean hasEnabled;
    /**
     * -1 until getSerializedSize stores a size. Later setter calls do not clear it.
     */
    private int memoizedSize = -1;

    public final EventRecord2 setCode(int c) {
        this.hasCode = true;
        this.code = c;
        return this;
    }

    public final EventRecord2 setTimestamp(long t) {
        this.hasTimestamp = true;
        this.timestamp = t;
        return this;
    }

    public final EventRecord2 setName(String n) {
        this.hasName = true;
        this.name = n;
        return this;
    }

    /**
     * The flag is raised whatever the value, so presence and value are tracked separately.
     */
    public final EventRecord2 setEnabled(boolean e) {
        this.hasEnabled = true;
        this.enabled = e;
        return this;
    }

    public final EventRecord2 setDuration(long value) {
        this.hasDuration = true;
        this.duration = value;
        return this;
    }

    public final EventRecord2 setLabel(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public final EventRecord2 setValue(String v) {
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

    @Override
    public final int getSerializedSize() {
        // Sizing starts with field 1 if present and adds a term for each further flagged field.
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
        if (this.hasDuration) {
            i = (CodedOutputByteBufferNano.d(6, this.duration)) + i;
        }
        if (this.hasEnabled) {
            // enabled adds the b(7) term plus 1, the same amount for true and for false.
            i = i + CodedOutputByteBufferNano.b(7) + 1;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints. For example, 48 = 6 * 8 + 0.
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
                    setDuration(codedInputStream.f());
                    break;
                case 56:
                    setEnabled(codedInputStream.c());
                    break;
                default:
                    // A true result skips the unknown field and keeps reading. A false result
                    // returns what has been parsed.
                    if (parseUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Writes present fields in the order 1 to 7, under the same flags used for sizing.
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
        if (this.hasDuration) {
            codedOutputStream.b(6, this.duration);
        }
        if (this.hasEnabled) {
            codedOutputStream.a(7, this.enabled);
        }
    }
}
