/*
 * Holds a sign-out status as a single optional integer, field 1, with a has-flag that decides
 * whether writeTo and getSerializedSize include it. mergeFrom reads field 1 through setIStatus,
 * and isInitialized is true only once the status has been set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSignOutResult extends e {
    public static final int ISTATUS_FIELD_NUMBER = 1;
    private boolean hasIStatus;
    private int iStatus_;
    /**
     * A value of -1 means the size is not computed. getCachedSize recomputes only while it is
     * negative.
     */
    private int cachedSize;

    public final CommsCallback$OnSignOutResult clear() {
        clearIStatus();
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
        int size = 0;
        if (hasIStatus()) {
            // Presence, not value, decides. setIStatus(0) still adds field 1 to the size, while an
            // unset status leaves the total at 0.
            size = 0 + b_2.c(1, getIStatus());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnSignOutResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // 8 = (1 << 3) | 0 is field 1 encoded as a varint.
                case 8:
                    setIStatus(codedInputStream.e());
                    break;
                default:
                    // Any other tag goes to parseUnknownField, and a false return ends parsing
                    // early.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSignOutResult parseFrom(byte[] data) {
        return (CommsCallback$OnSignOutResult) new CommsCallback$OnSignOutResult().mergeFrom(data);
    }

    public static CommsCallback$OnSignOutResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSignOutResult().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnSignOutResult clearIStatus() {
        this.hasIStatus = false;
        this.iStatus_ = 0;
        return this;
    }

    public final int getIStatus() {
        return this.iStatus_;
    }

    public final boolean hasIStatus() {
        return this.hasIStatus;
    }

    public final CommsCallback$OnSignOutResult setIStatus(int status) {
        this.hasIStatus = true;
        this.iStatus_ = status;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasIStatus()) {
            codedOutputStream.a(1, getIStatus());
        }
    }

    /**
     * The status is the only field, so its flag alone decides the result.
     */
    public final boolean isInitialized() {
        return this.hasIStatus;
    }

    public CommsCallback$OnSignOutResult() {
        this.iStatus_ = 0;
        this.cachedSize = -1;
    }
}
