package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repeated StatusRecord as field 1, kept in insertion order.
 */
public final class StatusRecordList extends MessageNano {
    public List entries = Collections.emptyList();
    /**
     * -1 means the size has not been computed. Only getSerializedSize refreshes it, so entries
     * added after a size call leave it unchanged until recomputed.
     */
    public int memoizedSize = -1;

    /**
     * Parses into a new instance. mergeFrom shares the same loop, so both paths accept identical
     * input.
     */
    public static StatusRecordList parseFrom(CodedInputByteBufferNano codedInputStream) {
        return new StatusRecordList().mergeEntries(codedInputStream);
    }

    private StatusRecordList mergeEntries(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag != 10) {
                if (!parseUnknownField(codedInputStream, tag)) {
                    break;
                }
            } else {
                // Tag 10 is field 1, length-delimited. Each occurrence yields a new StatusRecord
                // appended at the end.
                StatusRecord statusRecord = new StatusRecord();
                codedInputStream.a(statusRecord);
                addEntry(statusRecord);
            }
        }
        return this;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final StatusRecordList addEntry(StatusRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Swaps out the immutable empty list before the first add.
        if (this.entries.isEmpty()) {
            this.entries = new ArrayList();
        }
        this.entries.add(value);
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
        int i = 0;
        for (StatusRecord statusRecord : (List<StatusRecord>) this.entries) {
            i = (CodedOutputByteBufferNano.b(1, statusRecord)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        return mergeEntries(codedInputStream);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        for (StatusRecord statusRecord : (List<StatusRecord>) this.entries) {
            codedOutputStream.a(1, statusRecord);
        }
    }
}
