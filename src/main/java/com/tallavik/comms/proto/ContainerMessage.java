/*
 * Holds one message of seven numbered fields and moves it to and from the protobuf wire format: an
 * int code, three strings, a repeated list of StringPair entries, an int count and a nested
 * Record. mergeFrom raises a private has-flag for each singular field it reads. getSerializedSize
 * and writeTo skip any field whose flag is false, so the two must stay in step field by field. The
 * values are public, but assigning one directly leaves its flag unchanged, and such a value is not
 * written. getSerializedSize stores its total in cachedSize for getCachedSize.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerMessage extends MessageMicro {

     private boolean hasCode;
     private boolean hasTitle;
     private boolean hasSubtitle;
     private boolean hasBody;
     private boolean hasCount;
     private boolean hasLatest;
     /**
      * Starts at -1, which is also what a reader sees when field 1 never arrived; hasCode is what
      * tells an absent code from a sent one.
      */
     public int code = -1;
     public String title = "";
     public String subtitle = "";
     public String body = "";
     /**
      * Raw list of StringPair that starts as the immutable empty list. mergeFrom swaps in an
      * ArrayList before the first entry, since adding to the empty list would throw.
      */
     public List entries;
     public int count = 0;
     public Record latest = null;
     /**
      * -1 means no size has been computed yet; getCachedSize treats any negative value that way.
      */
     private int cachedSize = -1;

    public ContainerMessage() {
        this.entries = Collections.emptyList();
    }

    public final int entryCount() {
        return this.entries.size();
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
        if (this.hasCode) {
            size = 0 + CodedOutputStreamMicro.c(1, this.code);
        }
        if (this.hasTitle) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.title);
        }
        if (this.hasSubtitle) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.subtitle);
        }
        if (this.hasBody) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.body);
        }
        // Every entry counts as its own field-5 occurrence, matching the per-element writes in
        // writeTo; an empty list adds nothing.
        for (StringPair element : (List<StringPair>) this.entries) {
            size += CodedOutputStreamMicro.b(5, element);
        }
        if (this.hasCount) {
            size += CodedOutputStreamMicro.c(6, this.count);
        }
        if (this.hasLatest) {
            size += CodedOutputStreamMicro.b(7, this.latest);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            // The tag value packs field number and wire type as field*8+type: 8 is field 1 with
            // type 0 (varint), and 18 is field 2 with type 2 (length-delimited).
            int tag = input.a();
            switch (tag) {
                // Tag 0 breaks out of the switch to the return below and ends the merge; every
                // recognised field instead continues the loop.
                case 0:
                    break;
                case 8:
                    this.code = input.e();
                    this.hasCode = true;
                    continue;
                case 18:
                    this.title = input.d();
                    this.hasTitle = true;
                    continue;
                case 26:
                    this.subtitle = input.d();
                    this.hasSubtitle = true;
                    continue;
                case 34:
                    this.body = input.d();
                    this.hasBody = true;
                    continue;
                case 42:
                    StringPair entry = new StringPair();
                    input.readMessage(entry);
                    // Replaces the immutable empty list before the first add; later entries
                    // append, so repeated field 5 accumulates across the stream.
                    if (this.entries.isEmpty()) {
                        this.entries = new ArrayList();
                    }
                    this.entries.add(entry);
                    continue;
                case 48:
                    this.count = input.b();
                    this.hasCount = true;
                    continue;
                case 58:
                    // Each field-7 occurrence gets a fresh Record, so a second one replaces the
                    // first rather than merging into it.
                    Record record = new Record();
                    input.readMessage(record);
                    this.hasLatest = true;
                    this.latest = record;
                    continue;
                default:
                    // An unrecognised tag is handed to parseUnknownField; a false result ends
                    // parsing the same way tag 0 does.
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
        if (this.hasCode) {
            output.a(1, this.code);
        }
        if (this.hasTitle) {
            output.writeString(2, this.title);
        }
        if (this.hasSubtitle) {
            output.writeString(3, this.subtitle);
        }
        if (this.hasBody) {
            output.writeString(4, this.body);
        }
        // Entries are written in list order, each as a separate field-5 occurrence, so a later
        // parse rebuilds the same order.
        for (StringPair element : (List<StringPair>) this.entries) {
            output.a(5, element);
        }
        if (this.hasCount) {
            output.a(6, this.count);
        }
        if (this.hasLatest) {
            output.a(7, this.latest);
        }
    }
}
