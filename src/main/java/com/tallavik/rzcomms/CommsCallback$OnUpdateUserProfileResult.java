/*
 * Models an empty message: it has no fields, reports a serialized size of 0, writes nothing, and
 * its isInitialized always returns true.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnUpdateUserProfileResult extends e {
    /**
     * Starts at -1 as the not-yet-computed marker. getCachedSize then triggers getSerializedSize,
     * which replaces it with 0.
     */
    private int cachedSize = -1;

    public static CommsCallback$OnUpdateUserProfileResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUpdateUserProfileResult().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUpdateUserProfileResult parseFrom(byte[] data) {
        return (CommsCallback$OnUpdateUserProfileResult) new CommsCallback$OnUpdateUserProfileResult().mergeFrom(data);
    }

    public final CommsCallback$OnUpdateUserProfileResult clear() {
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
    public final CommsCallback$OnUpdateUserProfileResult mergeFrom(a_2 codedInputStream) {
        // Consumes the input tag by tag without storing anything. A 0 tag returns at once, and any
        // other tag is handed to parseUnknownField, whose false result also ends the loop.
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
     * Writing nothing is consistent with the zero size reported above.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) {
    }
}
