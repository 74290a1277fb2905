package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncMessage extends MessageMicro {

     private boolean hasName;
     private boolean hasType;
     private boolean hasTag;
     private boolean hasValue;
     private boolean hasOwner;
     private boolean hasLabel;
     private boolean hasExtra;
     private boolean hasTimestamp;
     /**
      * Each setter fills a field by position: setGroupId fills name (1), setGroupName type (2),
      * setChannelId tag (3), setChannelName value (4), setSenderId owner (5), setSenderName label
      * (6) and setAvatar extra (7).
      */
     public String name = "";
     public String type = "";
     public String tag = "";
     /**
      * Private, unlike its neighbours; it is set only through setChannelName and written as field
      * 4.
      */
     private String value = "";
     public String owner = "";
     public String label = "";
     public String extra = "";
     /**
      * tags and links are private and read back through tagCount, getTag and getLink; notes is
      * public.
      */
     private List tags;
     public List notes;
     private List links;
     public long timestamp = 0;
     private int cachedSize = -1;

    /**
     * All three lists start as the immutable empty list; each add method swaps in an ArrayList
     * before its first element.
     */
    public SyncMessage() {
        this.tags = Collections.emptyList();
        this.notes = Collections.emptyList();
        this.links = Collections.emptyList();
    }

    /**
     * Stores the value without a null check, unlike the add methods below, and raises hasName so
     * field 1 is written.
     */
    public final SyncMessage setGroupId(String value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public final SyncMessage setGroupName(String value) {
        this.hasType = true;
        this.type = value;
        return this;
    }

    public final SyncMessage setChannelId(String value) {
        this.hasTag = true;
        this.tag = value;
        return this;
    }

    public final SyncMessage setChannelName(String value) {
        this.hasValue = true;
        this.value = value;
        return this;
    }

    public final SyncMessage setSenderId(String value) {
        this.hasOwner = true;
        this.owner = value;
        return this;
    }

    public final SyncMessage setSenderName(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public final SyncMessage setAvatar(String value) {
        this.hasExtra = true;
        this.extra = value;
        return this;
    }

    public final int tagCount() {
        return this.tags.size();
    }

    public final String getTag(int index) {
        return (String) this.tags.get(index);
    }

    /**
     * Rejects null before the list is touched; the isEmpty check replaces the immutable empty list
     * so add does not throw.
     */
    public final SyncMessage addTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.tags.isEmpty()) {
            this.tags = new ArrayList();
        }
        this.tags.add(value);
        return this;
    }

    public final SyncMessage addNote(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.notes.isEmpty()) {
            this.notes = new ArrayList();
        }
        this.notes.add(value);
        return this;
    }

    public final String getLink(int index) {
        return (String) this.links.get(index);
    }

    public final SyncMessage addLink(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.links.isEmpty()) {
            this.links = new ArrayList();
        }
        this.links.add(value);
        return this;
    }

    /**
     * Raises hasTimestamp, so a timestamp of 0 set here is still written as field 11.
     */
    public final SyncMessage setTime(long value) {
        this.hasTimestamp = true;
        this.timestamp = value;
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
        if (this.hasName) {
            size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.name);
        }
        if (this.hasType) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.type);
        }
        if (this.hasTag) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.tag);
        }
        if (this.hasValue) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.value);
        }
        if (this.hasOwner) {
            size += CodedOutputStreamMicro.computeStringSize(5, this.owner);
        }
        if (this.hasLabel) {
            size += CodedOutputStreamMicro.computeStringSize(6, this.label);
        }
        if (this.hasExtra) {
            size += CodedOutputStreamMicro.computeStringSize(7, this.extra);
        }
        // Repeated strings are sized in two parts: the tagless payload of each string, summed
        // here, and one byte per element for its tag. One byte is enough because fields 8, 9 and
        // 10 with wire type 2 give tags 66, 74 and 82, all below 128.
        int dataSize = 0;
        for (String element : (List<String>) this.tags) {
            dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        // Adds the tags payload, then one tag byte for every tag and every note at once; the notes
        // payload follows below. For example, two tags and one note add 3 tag bytes here.
        size = ((size + dataSize) + (1 * this.tags.size())) + (1 * this.notes.size());
        dataSize = 0;
        for (String element2 : (List<String>) this.notes) {
            dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element2);
        }
        size += dataSize;
        dataSize = 0;
        for (String element3 : (List<String>) this.links) {
            dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element3);
        }
        // Links get the same treatment: their payload plus one tag byte each.
        size = (size + dataSize) + (1 * this.links.size());
        if (this.hasTimestamp) {
            // Field 11 uses wire type 0, so its tag is 11*8 = 88, matching the case in mergeFrom.
            size += CodedOutputStreamMicro.d(11, this.timestamp);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            // Tags 10 to 82 step by 8 because fields 1 to 10 are all length-delimited (field*8+2);
            // only field 11 is a varint, with tag 88.
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setGroupId(input.d());
                    continue;
                case 18:
                    setGroupName(input.d());
                    continue;
                case 26:
                    setChannelId(input.d());
                    continue;
                case 34:
                    setChannelName(input.d());
                    continue;
                case 42:
                    setSenderId(input.d());
                    continue;
                case 50:
                    setSenderName(input.d());
                    continue;
                case 58:
                    setAvatar(input.d());
                    continue;
                // Each field-8 occurrence appends one string, so repeated tags are all kept in
                // order; fields 9 and 10 do the same for notes and links.
                case 66:
                    addTag(input.d());
                    continue;
                case 74:
                    addNote(input.d());
                    continue;
                case 82:
                    addLink(input.d());
                    continue;
                case 88:
                    setTime(input.f());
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
        if (this.hasName) {
            output.writeString(1, this.name);
        }
        if (this.hasType) {
            output.writeString(2, this.type);
        }
        if (this.hasTag) {
            output.writeString(3, this.tag);
        }
        if (this.hasValue) {
            output.writeString(4, this.value);
        }
        if (this.hasOwner) {
            output.writeString(5, this.owner);
        }
        if (this.hasLabel) {
            output.writeString(6, this.label);
        }
        if (this.hasExtra) {
            output.writeString(7, this.extra);
        }
        // Each list element is written as a separate occurrence of its field, which is why the
        // size counts one tag byte per element.
        for (String element : (List<String>) this.tags) {
            output.writeString(8, element);
        }
        for (String element2 : (List<String>) this.notes) {
            output.writeString(9, element2);
        }
        for (String element3 : (List<String>) this.links) {
            output.writeString(10, element3);
        }
        // The timestamp is written last, after all three lists, the same order getSerializedSize
        // uses.
        if (this.hasTimestamp) {
            output.b(11, this.timestamp);
        }
    }
}
