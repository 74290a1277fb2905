package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class OptionsMessage extends MessageMicro {

     private boolean hasEnabled;
     /**
      * Public and true by default, so a message that never received field 1 reads as enabled yet
      * writes nothing.
      */
     public boolean enabled = true;
     private int cachedSize = -1;

    public final OptionsMessage setEnabled(boolean value) {
        this.hasEnabled = true;
        this.enabled = value;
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
        if (this.hasEnabled) {
            // tag size plus one byte for the bool value
            size = 0 + (CodedOutputStreamMicro.b(1) + 1);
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
                // Tag 8 is field 1 with wire type 0; the decoded value goes through setEnabled so
                // the flag is raised with it.
                case 8:
                    setEnabled(input.c());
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
        if (this.hasEnabled) {
            output.writeBool(1, this.enabled);
        }
    }
}
