/*
 * Carries a single int result as field 1, tracked by a has-flag so that an explicit 0 can be told
 * apart from an unset value. mergeFrom sets it from tag 8. getSerializedSize and writeTo include
 * it only when the flag is set, and isInitialized requires it. The computed size is kept in
 * cachedSize for getCachedSize until clear() resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUpdatePresenceResult extends e {
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * -1 marks that no size has been computed yet, and setResult leaves it alone.
     */
    private int cachedSize = -1;
    private boolean hasResult;
    private int result_ = 0;

    public static CommsCallback$OnUpdatePresenceResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUpdatePresenceResult().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUpdatePresenceResult parseFrom(byte[] data) {
        return ((CommsCallback$OnUpdatePresenceResult) new CommsCallback$OnUpdatePresenceResult().mergeFrom(data));
    }

    public final CommsCallback$OnUpdatePresenceResult clear() {
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUpdatePresenceResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final int getResult() {
        return this.result_;
    }

    @Override
    public final int getSerializedSize() {
        // With the flag unset the size is 0. Otherwise it is whatever b_2.c reports for field 1
        // and the value.
        int i = 0;
        if (hasResult()) {
            i = 0 + b_2.c(1, getResult());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final boolean isInitialized() {
        return hasResult();
    }

    @Override
    public final CommsCallback$OnUpdatePresenceResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 * 8 + 0). A second occurrence replaces the
                // first.
                case 8:
                    setResult(codedInputStream.e());
                    break;
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Raises the flag along with storing the value, so even setResult(0) makes the field present
     * for writeTo and isInitialized.
     */
    public final CommsCallback$OnUpdatePresenceResult setResult(int result) {
        this.hasResult = true;
        this.result_ = result;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasResult()) {
            codedOutputStream.a(1, getResult());
        }
    }
}
