/*
 * A message with no declared fields. The size is always 0, writeTo emits nothing, and
 * isInitialized is always true. mergeFrom forwards every nonzero tag to parseUnknownField without
 * touching state of this class.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnSpeakerVolume extends e {
    private int cachedSize;

    public final CommsCallback$OnSpeakerVolume clear() {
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
        // There are no fields to sum, so the cache is fixed at 0 directly.
        this.cachedSize = 0;
        return 0;
    }

    @Override
    public final CommsCallback$OnSpeakerVolume mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                default:
                    // Every nonzero tag comes here. A false return from parseUnknownField stops
                    // reading and returns this.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSpeakerVolume parseFrom(byte[] data) {
        return (CommsCallback$OnSpeakerVolume) new CommsCallback$OnSpeakerVolume().mergeFrom(data);
    }

    public static CommsCallback$OnSpeakerVolume parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSpeakerVolume().mergeFrom(codedInputStream);
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) {
    }

    public final boolean isInitialized() {
        return true;
    }

    public CommsCallback$OnSpeakerVolume() {
        this.cachedSize = -1;
    }
}
