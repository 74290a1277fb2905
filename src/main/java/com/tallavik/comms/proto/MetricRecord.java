package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class MetricRecord extends MessageMicro {

     private boolean hasKey;
     private boolean hasLabel;
     private boolean hasTime;
     private String key = "";
     private String label = "";
     /**
      * Defaults to 0, but inclusion depends on hasTime, so a time of 0 set explicitly is still
      * encoded.
      */
     private long time = 0;
     private int cachedSize = -1;

    public final MetricRecord setKey(String value) {
        this.hasKey = true;
        this.key = value;
        return this;
    }

    public final MetricRecord setLabel(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public final MetricRecord setTime(long value) {
        this.hasTime = true;
        this.time = value;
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
        if (this.hasKey) {
            size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.key);
        }
        if (this.hasLabel) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.label);
        }
        if (this.hasTime) {
            size += CodedOutputStreamMicro.d(3, this.time);
        }
        // Stored so getCachedSize can return it without recomputing; later setter calls do not
        // clear it.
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
                    setKey(input.d());
                    continue;
                case 18:
                    setLabel(input.d());
                    continue;
                // Tag 24 is field 3 with wire type 0 (3*8+0); the two strings use 10 and 18.
                case 24:
                    setTime(input.f());
                    continue;
                default:
                    // A false result from parseUnknownField ends parsing as tag 0 does.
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
        if (this.hasKey) {
            output.writeString(1, this.key);
        }
        if (this.hasLabel) {
            output.writeString(2, this.label);
        }
        if (this.hasTime) {
            output.b(3, this.time);
        }
    }
}
