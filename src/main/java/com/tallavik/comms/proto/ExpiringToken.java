package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

/**
 * The version of one archived message (the twin of MicroType.MessageVersion): label is the message
 * id (field 1) and expiry its archive version (field 2, int64).
 */
public final class ExpiringToken extends MessageMicro {
    public String label = "";
    public long expiry = 0L;
    private boolean hasLabel;
    private boolean hasExpiry;
    private int cachedSize = -1;

    public final ExpiringToken setLabel(String value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public final ExpiringToken setExpiry(long value) {
        this.hasExpiry = true;
        this.expiry = value;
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
        if (this.hasLabel) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.label);
        }
        if (this.hasExpiry) {
            size += CodedOutputStreamMicro.computeInt64Size(2, this.expiry);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final ExpiringToken mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                setLabel(input.readString());
            } else if (tag == 16) {
                setExpiry(input.readInt64());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasLabel) {
            output.writeString(1, this.label);
        }
        if (this.hasExpiry) {
            output.writeInt64(2, this.expiry);
        }
    }
}
