/*
 * Wraps a repeated EventRecord2 field, number 1, in a protobuf-nano message. addItem and mergeFrom
 * append to items. getSerializedSize sums one term per element and caches the total, and writeTo
 * emits the elements in list order.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventRecordList extends MessageNano {
    /**
     * Public and initially the immutable empty list. addItem swaps in an ArrayList on its first
     * call.
     */
    public List items = Collections.emptyList();
    /**
     * -1 means no size is stored yet. Only getSerializedSize updates it.
     */
    private int memoizedSize = -1;

    public final EventRecordList addItem(EventRecord2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // An empty list is replaced before adding, which covers the immutable default.
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(value);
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
        for (EventRecord2 eventRecord2 : (List<EventRecord2>) this.items) {
            i = (CodedOutputByteBufferNano.b(1, eventRecord2)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        // Appends to the existing items rather than clearing them, so merging two streams yields
        // the records of both.
        while (true) {
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag != 10) {
                if (!parseUnknownField(codedInputStream, tag)) {
                    break;
                }
            } else {
                // Tag 10 is field 1 with wire type 2. Each occurrence becomes a new EventRecord2
                // appended in wire order.
                EventRecord2 eventRecord2 = new EventRecord2();
                codedInputStream.a(eventRecord2);
                addItem(eventRecord2);
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Writes every element as field 1, so an empty list writes nothing.
        for (EventRecord2 eventRecord2 : (List<EventRecord2>) this.items) {
            codedOutputStream.a(1, eventRecord2);
        }
    }
}
