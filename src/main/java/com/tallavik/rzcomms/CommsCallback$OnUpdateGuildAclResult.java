/*
 * Models a message with no fields of its own: it always reports a serialized size of 0, writes
 * nothing, always counts as initialized, and while parsing only passes tags along until a 0 tag or
 * a refused unknown field ends the read.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnUpdateGuildAclResult extends e {
    /**
     * -1 marks the size as not yet computed. getSerializedSize always stores 0 here, and only
     * clear() puts -1 back.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnUpdateGuildAclResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUpdateGuildAclResult().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUpdateGuildAclResult parseFrom(byte[] data) {
        return ((CommsCallback$OnUpdateGuildAclResult) new CommsCallback$OnUpdateGuildAclResult().mergeFrom(data));
    }

    public final CommsCallback$OnUpdateGuildAclResult clear() {
        this.cachedSize = -1;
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
        this.cachedSize = 0;
        return 0;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final CommsCallback$OnUpdateGuildAclResult mergeFrom(a_2 codedInputStream) {
        // Every nonzero tag goes to parseUnknownField. The loop ends on a 0 tag or when that call
        // returns false, and nothing is stored in this object either way.
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * The empty body matches the size of 0 reported above.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) {
    }
}
