/*
 * Represents a message with no fields. mergeFrom reads tags until a 0 arrives or parseUnknownField
 * returns false, and keeps nothing. writeTo writes nothing, the serialized size is always 0, and
 * isInitialized always returns true. Both parseFrom factories run mergeFrom on a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnAudioError extends e
{
    /**
     * A value of -1 means the size has not been computed. getSerializedSize replaces it with 0,
     * the only size this type can have.
     */
    private int cachedSize;
    
    public CommsCallback$OnAudioError() {
        this.cachedSize = -1;
    }
    
    public static CommsCallback$OnAudioError parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnAudioError().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnAudioError parseFrom(final byte[] array) {
        return (CommsCallback$OnAudioError)new CommsCallback$OnAudioError().mergeFrom(array);
    }
    
    public final CommsCallback$OnAudioError clear() {
        this.cachedSize = -1;
        return this;
    }
    
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    public final int getSerializedSize() {
        // The assignment stores 0 in the memo and also returns it.
        return this.cachedSize = 0;
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    public final CommsCallback$OnAudioError mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // The flag is raised before the switch, so the default branch only has to lower it
            // when parseUnknownField returns false.
            keepReading = 1;
            switch (tag) {
                default: {
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        keepReading = 0;
                        break;
                    }
                    break;
                }
                case 0:
                    keepReading = 0;
                    break;
            }
        } while (keepReading != 0);
        return this;
    }
    
    /**
     * The body is empty because there are no fields to emit.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) {
    }
}
