/*
 * Holds a protobuf-nano message with four optional scalar fields, each paired with a has-flag, and
 * a repeated ExpiringToken field held in versions. The setters and addEntry fill it by hand, and
 * mergeFrom fills it from a stream by calling those same methods. getSerializedSize and writeTo
 * both walk fields 1 to 5 in order and skip any scalar whose flag is clear. getCachedSize returns
 * the size stored by the last getSerializedSize call, and computes it first if none is stored.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * id, title, summary and note are optional fields 1 to 4. They are private with setters only.
 * versions is repeated message field 5, holding ExpiringToken values.
 */
public final class ConfigBundle extends MessageNano {
    /**
     * The -1 default is neither sized nor written unless setId has set hasId.
     */
    private int id = -1;
    /**
     * Holds the shared immutable empty list until the first addEntry swaps in an ArrayList, so
     * adding to it directly before then throws UnsupportedOperationException.
     */
    public List versions = Collections.emptyList();
    private String title = "";
    private String summary = "";
    private String note = "";
    private boolean hasId;
    private boolean hasTitle;
    private boolean hasSummary;
    private boolean hasNote;
    /**
     * -1 means no size has been computed yet. Only getSerializedSize stores a value here, and the
     * setters leave it as it is.
     */
    private int memoizedSize = -1;

    public final ConfigBundle setId(int value) {
        this.hasId = true;
        this.id = value;
        return this;
    }

    public final ConfigBundle addEntry(ExpiringToken value) {
        // Null versions are refused before the list is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        // While the list is empty it is replaced with a new ArrayList, which is how the immutable
        // default is swapped out before the first add.
        if (this.versions.isEmpty()) {
            this.versions = new ArrayList();
        }
        this.versions.add(value);
        return this;
    }

    public final ConfigBundle setTitle(String value) {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public final ConfigBundle setSummary(String value) {
        this.hasSummary = true;
        this.summary = value;
        return this;
    }

    public final ConfigBundle setNote(String value) {
        this.hasNote = true;
        this.note = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // A negative value means no size is stored, so the full computation runs once and stores
        // its result.
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public final int getSerializedSize() {
        // The sum starts with field 1 only when hasId is set. Each later step adds one term for
        // one more present field.
        int i = this.hasId ? CodedOutputByteBufferNano.c(1, this.id) : 0;
        if (this.hasTitle) {
            i = (CodedOutputByteBufferNano.b(2, this.title)) + i;
        }
        if (this.hasSummary) {
            i = (CodedOutputByteBufferNano.b(3, this.summary)) + i;
        }
        if (this.hasNote) {
            i = (CodedOutputByteBufferNano.b(4, this.note)) + i;
        }
        // Each element adds its own term, so duplicate versions are counted once per occurrence.
        for (ExpiringToken expiringToken : (List<ExpiringToken>) this.versions) {
            i = (CodedOutputByteBufferNano.b(5, expiringToken)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // Tags follow protobuf's field-number-times-8-plus-wire-type rule. For example, 8 is
            // field 1 as a varint, and 18, 26 and 34 are fields 2 to 4 as length-delimited values.
            int tag = codedInputStream.a();
            // A tag of 0 ends the loop and returns the message as read so far.
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                setId(codedInputStream.e());
            } else if (tag == 18) {
                setTitle(codedInputStream.d());
            } else if (tag == 26) {
                setSummary(codedInputStream.d());
            } else if (tag == 34) {
                setNote(codedInputStream.d());
            } else if (tag != 42) {
                // Any other tag goes to parseUnknownField. A false result stops parsing, and what
                // has been read so far is kept.
                if (!parseUnknownField(codedInputStream, tag)) {
                    break;
                }
            } else {
                // Tag 42 is field 5. Each occurrence parses into a fresh ExpiringToken appended to
                // versions, so repeated merges accumulate versions.
                ExpiringToken expiringToken = new ExpiringToken();
                codedInputStream.a(expiringToken);
                addEntry(expiringToken);
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Fields are written in the order 1 to 5, with the same presence checks as
        // getSerializedSize, so the written length matches the computed size.
        if (this.hasId) {
            codedOutputStream.a(1, this.id);
        }
        if (this.hasTitle) {
            codedOutputStream.a(2, this.title);
        }
        if (this.hasSummary) {
            codedOutputStream.a(3, this.summary);
        }
        if (this.hasNote) {
            codedOutputStream.a(4, this.note);
        }
        for (ExpiringToken expiringToken : (List<ExpiringToken>) this.versions) {
            codedOutputStream.a(5, expiringToken);
        }
    }
}
