/*
 * Binds a user id string (field 1) to a nested CommsCallback$Presence message (field 2). The
 * presence starts as null with its flag false, and is only dereferenced inside the class after
 * hasPresence() is true. isInitialized checks the flag before asking the nested message, and
 * sizing and writing skip it while it is unset. mergeFrom builds a fresh Presence for each tag-18
 * record and installs it with setPresence. The serialized size is cached for getCachedSize until
 * clear() resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserPresence extends e {
    public static final int PRESENCE_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    private boolean hasPresence;
    private boolean hasUserId;
    /**
     * Null whenever hasPresence is false. setPresence rejects null, so a set flag always comes
     * with a non-null value.
     */
    private CommsCallback$Presence presence_;
    private String userId_;

    public CommsCallback$OnUserPresence() {
        this.userId_ = "";
        this.presence_ = null;
    }

    public static CommsCallback$OnUserPresence parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserPresence().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserPresence parseFrom(byte[] data) {
        return ((CommsCallback$OnUserPresence) new CommsCallback$OnUserPresence().mergeFrom(data));
    }

    public final CommsCallback$OnUserPresence clear() {
        clearUserId();
        clearPresence();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserPresence clearPresence() {
        this.hasPresence = false;
        this.presence_ = null;
        return this;
    }

    public final CommsCallback$OnUserPresence clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final CommsCallback$Presence getPresence() {
        return this.presence_;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasUserId()) {
            i = 0 + b_2.b(1, getUserId());
        }
        if (hasPresence()) {
            i += b_2.b(2, getPresence());
        }
        this.cachedSize = i;
        return i;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final boolean hasPresence() {
        return this.hasPresence;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final boolean isInitialized() {
        // A user id and a presence are both required, and the presence must itself be initialized.
        // The short-circuit order matters: without the hasPresence() check first, getPresence()
        // could be null here.
        return hasUserId() && hasPresence() && getPresence().isInitialized();
    }

    @Override
    public final CommsCallback$OnUserPresence mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    setUserId(codedInputStream.d());
                    break;
                case 18:
                    // Tag 18 is field 2 with wire type 2 (2 * 8 + 2). A new Presence is filled and
                    // replaces any earlier one, so a second record does not merge into the first.
                    CommsCallback$Presence presence = new CommsCallback$Presence();
                    codedInputStream.a(presence);
                    setPresence(presence);
                    break;
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserPresence setPresence(CommsCallback$Presence presence) {
        // Null is refused with a NullPointerException, so the flag never marks a missing value.
        if (presence == null) {
            throw new NullPointerException();
        }
        this.hasPresence = true;
        this.presence_ = presence;
        return this;
    }

    public final CommsCallback$OnUserPresence setUserId(String userId) {
        this.hasUserId = true;
        this.userId_ = userId;
        return this;
    }

    /**
     * Writes the user id before the presence, the same order in which getSerializedSize counts
     * them.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasUserId()) {
            codedOutputStream.a(1, getUserId());
        }
        if (hasPresence()) {
            codedOutputStream.a(2, getPresence());
        }
    }
}
