/*
 * Holds a protobuf-nano message with four optional scalars (code and three strings as fields 1 to
 * 4) and a repeated string field 5 kept in tags. The setters named setChatType, setUserId,
 * setGroupId and setChannelId fill code, name, label and value and raise their flags. setMsgId
 * appends one tag to the list. mergeFrom routes each tag to those methods. getSerializedSize and
 * writeTo cover flagged scalars first and then every tag.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaggedRecord extends MessageNano {
    /**
     * Defaults to -1, which is written only after setChatType raises hasCode.
     */
    public int code = -1;
    public String name = "";
    public String label = "";
    public String value = "";
    /**
     * Stays the immutable empty list until setMsgId replaces it with an ArrayList; adding to it
     * directly before then throws UnsupportedOperationException.
     */
    public List tags = Collections.emptyList();
    private boolean hasCode;
    private boolean hasName;
    private boolean hasLabel;
    private boolean hasValue;
    /**
     * -1 until getSerializedSize runs. Appending tags afterwards does not reset it.
     */
    private int memoizedSize = -1;

    /**
     * Despite its name, this sets code, field 1.
     */
    public final TaggedRecord setChatType(int c) {
        this.hasCode = true;
        this.code = c;
        return this;
    }

    /**
     * Sets name, field 2.
     */
    public final TaggedRecord setUserId(String n) {
        this.hasName = true;
        this.name = n;
        return this;
    }

    /**
     * Sets label, field 3.
     */
    public final TaggedRecord setGroupId(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    /**
     * Sets value, field 4.
     */
    public final TaggedRecord setChannelId(String v) {
        this.hasValue = true;
        this.value = v;
        return this;
    }

    /**
     * Appends rather than replaces, so repeated calls keep every string, duplicates included. A
     * null value is refused before the list is touched.
     */
    public final TaggedRecord setMsgId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.tags.isEmpty()) {
            this.tags = new ArrayList();
        }
        this.tags.add(value);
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
        // Scalars are summed first. The repeated tags are added separately below.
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
        // tagsSize leaves out the tag bytes, which are added afterwards. Field 5 with wire type 2
        // encodes as 42, a single byte, so three tags add 3 bytes.
        int tagsSize = 0;
        for (String str : (List<String>) this.tags) {
            tagsSize = CodedOutputByteBufferNano.a(str) + tagsSize;
        }
        // one tag byte per repeated field 5 entry
        this.memoizedSize = (i + tagsSize) + (this.tags.size() * 1);
        return this.memoizedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // The nested checks map 8, 18, 26, 34 and 42 to the setters for fields 1 to 5. Each
            // tag 42 appends one string to tags.
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                // A false result from parseUnknownField ends the loop with the
                                // fields parsed so far.
                                if (!parseUnknownField(codedInputStream, tag)) {
                                    break;
                                }
                            } else {
                                setMsgId(codedInputStream.d());
                            }
                        } else {
                            setChannelId(codedInputStream.d());
                        }
                    } else {
                        setGroupId(codedInputStream.d());
                    }
                } else {
                    setUserId(codedInputStream.d());
                }
            } else {
                setChatType(codedInputStream.e());
            }
        }
        return this;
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
        // Each string is written as its own field 5 entry, in list order, matching the one tag
        // byte per element counted in getSerializedSize.
        for (String str : (List<String>) this.tags) {
            codedOutputStream.a(5, str);
        }
    }
}
