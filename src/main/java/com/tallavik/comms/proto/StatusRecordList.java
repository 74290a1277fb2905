/*
 * Wraps a repeated StatusRecord field, number 1, in a protobuf-nano message. parseFrom and
 * mergeFrom both run mergeEntries, which appends each parsed record through addEntry. size and
 * getRemaining both report the record count. getSerializedSize sums one term per record into
 * cachedSize, which getCachedSize reuses.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatusRecordList extends MessageNano {
    /**
     * Public and initially the immutable empty list. addEntry replaces it with an ArrayList before
     * the first add.
     */
    public List records = Collections.emptyList();
    /**
     * -1 means the size has not been computed. Only getSerializedSize refreshes it, so records
     * added after a size call leave it unchanged until recomputed.
     */
    public int cachedSize = -1;

    /**
     * Starts from an empty list, so the result holds only the records in this stream.
     */
    public static StatusRecordList parseFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        return new StatusRecordList().mergeEntries(codedInputStream);
    }

    private StatusRecordList mergeEntries(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // Tag 10 is field 1 with wire type 2. Each occurrence is parsed into a new
            // StatusRecord and appended in wire order.
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag != 10) {
                // A false result from parseUnknownField ends parsing, and the records already read
                // are kept.
                if (!parseUnknownField(codedInputStream, tag)) {
                    break;
                }
            } else {
                StatusRecord statusRecord = new StatusRecord();
                codedInputStream.a(statusRecord);
                addEntry(statusRecord);
            }
        }
        return this;
    }

    /**
     * Returns the same count as getRemaining, read from the list at call time.
     */
    public final int size() {
        return this.records.size();
    }

    /** The retrieve requests still to run: every record in the list. */
    public final int getRemaining() {
        return this.records.size();
    }

    public final StatusRecordList addEntry(StatusRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // An empty list is swapped for a new ArrayList before adding, which handles the immutable
        // default.
        if (this.records.isEmpty()) {
            this.records = new ArrayList();
        }
        this.records.add(value);
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        // Each record adds its own term, and an empty list gives 0.
        for (StatusRecord statusRecord : (List<StatusRecord>) this.records) {
            i = (CodedOutputByteBufferNano.b(1, statusRecord)) + i;
        }
        this.cachedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        return mergeEntries(codedInputStream);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Writes every record as field 1, in list order.
        for (StatusRecord statusRecord : (List<StatusRecord>) this.records) {
            codedOutputStream.a(1, statusRecord);
        }
    }
}
