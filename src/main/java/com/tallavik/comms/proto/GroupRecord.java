package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupRecord extends MessageMicro {

     private boolean hasTitle;
     private boolean hasCode;
     private boolean hasNote;
     private String title = "";
     private int code = 0;
     private String note = "";
     public List events;
     private List metrics;
     private int cachedSize = -1;

    public GroupRecord() {
        // Both lists start as the immutable empty list; the add methods swap in an ArrayList on
        // the first element.
        this.events = Collections.emptyList();
        this.metrics = Collections.emptyList();
    }

    public final GroupRecord setTitle(String value) {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public final GroupRecord setCode(int value) {
        this.hasCode = true;
        this.code = value;
        return this;
    }

    public final GroupRecord setNote(String value) {
        this.hasNote = true;
        this.note = value;
        return this;
    }

    /**
     * Rejects null before touching the list. The isEmpty check replaces the immutable empty list;
     * an empty ArrayList is also replaced, with nothing lost.
     */
    public final GroupRecord addEvent(EventRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.events.isEmpty()) {
            this.events = new ArrayList();
        }
        this.events.add(value);
        return this;
    }

    public final GroupRecord addMetric(MetricRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.metrics.isEmpty()) {
            this.metrics = new ArrayList();
        }
        this.metrics.add(value);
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
        int size = 0;
        if (this.hasTitle) {
            size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.title);
        }
        if (this.hasCode) {
            size += CodedOutputStreamMicro.c(2, this.code);
        }
        if (this.hasNote) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.note);
        }
        // Each event counts as its own field-4 occurrence, and each metric below as field 5; empty
        // lists add nothing.
        for (EventRecord element : (List<EventRecord>) this.events) {
            size += CodedOutputStreamMicro.b(4, element);
        }
        for (MetricRecord element2 : (List<MetricRecord>) this.metrics) {
            size += CodedOutputStreamMicro.b(5, element2);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setTitle(input.d());
                    continue;
                // Field 2 is a varint, so its tag is 2*8+0 = 16, unlike the length-delimited
                // strings at 10 and 26.
                case 16:
                    setCode(input.e());
                    continue;
                case 26:
                    setNote(input.d());
                    continue;
                // Each field-4 occurrence yields a separate EventRecord, so repeated events
                // accumulate instead of merging; field 5 does the same for metrics.
                case 34:
                    EventRecord event = new EventRecord();
                    input.readMessage(event);
                    addEvent(event);
                    continue;
                case 42:
                    MetricRecord metric = new MetricRecord();
                    input.readMessage(metric);
                    addMetric(metric);
                    continue;
                default:
                    // A false result from parseUnknownField ends parsing the same way tag 0 does.
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasTitle) {
            output.writeString(1, this.title);
        }
        if (this.hasCode) {
            output.a(2, this.code);
        }
        if (this.hasNote) {
            output.writeString(3, this.note);
        }
        // Events go out before metrics, each list in order, so parsing this output rebuilds both
        // lists unchanged.
        for (EventRecord element : (List<EventRecord>) this.events) {
            output.a(4, element);
        }
        for (MetricRecord element2 : (List<MetricRecord>) this.metrics) {
            output.a(5, element2);
        }
    }
}
