/*
 * Holds a sign-in outcome as a user id string (field 1) and an integer status (field 2), each
 * guarded by a has-flag. Setters raise the flag, and clear methods lower it and restore the
 * default value. writeTo and getSerializedSize skip unset fields, and mergeFrom fills fields
 * through the setters. The computed size is cached in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSignInResult extends e {
    public static final int ISTATUS_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasIStatus;
    private boolean hasUserId;
    private String userId_;
    private int iStatus_;
    /**
     * A value of -1 means not yet computed. Only clear and the constructor set it back to -1;
     * setters do not.
     */
    private int cachedSize;

    public final CommsCallback$OnSignInResult clear() {
        clearUserId();
        clearIStatus();
        // With both flags cleared, the next getCachedSize recomputes and gets 0.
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
        if (hasUserId()) {
            size = 0 + b_2.b(1, getUserId());
        }
        if (hasIStatus()) {
            size += b_2.c(2, getIStatus());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnSignInResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // 10 = (1 << 3) | 2 is the length-delimited user id. 16 below is (2 << 3) | 0, the
                // varint status. A repeated field keeps its last value.
                case 10:
                    setUserId(codedInputStream.d());
                    break;
                case 16:
                    setIStatus(codedInputStream.e());
                    break;
                default:
                    // Unrecognised tags go to parseUnknownField, and a false return stops the loop
                    // with the fields read so far.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSignInResult parseFrom(byte[] data) {
        // The cast is needed because the byte-array mergeFrom is not declared in this class.
        return (CommsCallback$OnSignInResult) new CommsCallback$OnSignInResult().mergeFrom(data);
    }

    public static CommsCallback$OnSignInResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSignInResult().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnSignInResult clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final CommsCallback$OnSignInResult setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    public final CommsCallback$OnSignInResult clearIStatus() {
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

    public final CommsCallback$OnSignInResult setIStatus(int status) {
        this.hasIStatus = true;
        this.iStatus_ = status;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasUserId()) {
            codedOutputStream.a(1, getUserId());
        }
        if (hasIStatus()) {
            codedOutputStream.a(2, getIStatus());
        }
    }

    /**
     * Requires both the user id and the status to have been set. A status explicitly set to 0
     * still counts as present.
     */
    public final boolean isInitialized() {
        return this.hasUserId && this.hasIStatus;
    }

    public CommsCallback$OnSignInResult() {
        this.userId_ = "";
        this.iStatus_ = 0;
        this.cachedSize = -1;
    }
}
