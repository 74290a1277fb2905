/*
 * Represents a message with no fields. mergeFrom reads and discards tags until it sees a 0 or
 * parseUnknownField returns false. The serialized size is always 0, writeTo emits nothing, and
 * isInitialized is always true. The parseFrom factories apply mergeFrom to a fresh instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnAudioPosition extends e
{
    /**
     * Starts at -1 so that getCachedSize calls getSerializedSize on first use, which stores 0.
     */
    private int cachedSize;
    
    public CommsCallback$OnAudioPosition() {
        this.cachedSize = -1;
    }
    
    public static CommsCallback$OnAudioPosition parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnAudioPosition().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnAudioPosition parseFrom(final byte[] array) {
        return (CommsCallback$OnAudioPosition)new CommsCallback$OnAudioPosition().mergeFrom(array);
    }
    
    /**
     * There is no field state to reset, so clear only returns the memo to -1.
     */
    public final CommsCallback$OnAudioPosition clear() {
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
        return this.cachedSize = 0;
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    public final CommsCallback$OnAudioPosition mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // The flag starts raised on every pass, and only tag 0 or a false result from
            // parseUnknownField lowers it.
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
     * Nothing is written, which matches the size of 0 reported by getSerializedSize.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) {
    }
}
