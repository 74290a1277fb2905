package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class EventRecord extends MessageMicro {

     private boolean hasId;
     private boolean hasName;
     private boolean hasKind;
     private boolean hasSource;
     private boolean hasDetail;
     private boolean hasStartTime;
     private boolean hasEndTime;
     /**
      * Public, so they can be assigned directly, but only the setters raise the has-flag that
      * writeTo and getSerializedSize check. A value assigned with no flag is left out of the
      * output.
      */
     public String id = "";
     public String name = "";
     public String kind = "";
     public String source = "";
     public String detail = "";
     public long startTime = 0;
     public long endTime = 0;
     /**
      * -1 until getSerializedSize first runs.
      */
     private int cachedSize = -1;

    /**
     * Returns this so calls can be chained; the value is stored as given, with no null check.
     */
    public final EventRecord setId(String value) {
        this.hasId = true;
        this.id = value;
        return this;
    }

    public final EventRecord setName(String value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public final EventRecord setKind(String value) {
        this.hasKind = true;
        this.kind = value;
        return this;
    }

    public final EventRecord setSource(String value) {
        this.hasSource = true;
        this.source = value;
        return this;
    }

    public final EventRecord setDetail(String value) {
        this.hasDetail = true;
        this.detail = value;
        return this;
    }

    public final EventRecord setStartTime(long value) {
        this.hasStartTime = true;
        this.startTime = value;
        return this;
    }

    public final EventRecord setEndTime(long value) {
        this.hasEndTime = true;
        this.endTime = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Computes the size only when none is stored; no setter clears cachedSize, so a value
        // stored earlier is returned as it is.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasId) {
            size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.id);
        }
        if (this.hasName) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.name);
        }
        if (this.hasKind) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.kind);
        }
        if (this.hasSource) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.source);
        }
        if (this.hasDetail) {
            size += CodedOutputStreamMicro.computeStringSize(5, this.detail);
        }
        if (this.hasStartTime) {
            // The flag, not the value, decides inclusion, so a startTime of 0 passed to
            // setStartTime is still counted and written.
            size += CodedOutputStreamMicro.d(6, this.startTime);
        }
        if (this.hasEndTime) {
            size += CodedOutputStreamMicro.d(7, this.endTime);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            // The string fields use wire type 2, so their tags are field*8+2: 10, 18, 26, 34 and
            // 42. The two times use type 0, giving 48 and 56.
            int tag = input.a();
            switch (tag) {
                // Tag 0 leaves the switch and returns; recognised fields continue the loop.
                case 0:
                    break;
                case 10:
                    setId(input.d());
                    continue;
                case 18:
                    setName(input.d());
                    continue;
                case 26:
                    setKind(input.d());
                    continue;
                case 34:
                    setSource(input.d());
                    continue;
                case 42:
                    setDetail(input.d());
                    continue;
                case 48:
                    setStartTime(input.f());
                    continue;
                case 56:
                    setEndTime(input.f());
                    continue;
                default:
                    // Unknown tags go to parseUnknownField, and a false result ends parsing as tag
                    // 0 does.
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
        if (this.hasId) {
            output.writeString(1, this.id);
        }
        if (this.hasName) {
            output.writeString(2, this.name);
        }
        if (this.hasKind) {
            output.writeString(3, this.kind);
        }
        if (this.hasSource) {
            output.writeString(4, this.source);
        }
        if (this.hasDetail) {
            output.writeString(5, this.detail);
        }
        // The times are written after all five strings, the same order getSerializedSize uses.
        if (this.hasStartTime) {
            output.b(6, this.startTime);
        }
        if (this.hasEndTime) {
            output.b(7, this.endTime);
        }
    }
}
