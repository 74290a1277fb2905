/*
 * Encodes an envelope with an optional Profile (field 1) and four optional ints: dataSize (2),
 * flag (3), action (4) and status (5). Each setter sets a private has flag. getSerializedSize and
 * writeTo include only the flagged fields, in field order. mergeFrom routes every known tag
 * through these setters, so parsed fields are flagged the same way.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class Envelope extends e {

    /**
     * These fields are public, but assigning one directly leaves its has flag false, so the value
     * is neither sized nor written; use the setters.
     */
    public Profile userProfile = null;
    public int dataSize = 0;
    public int flag = 0;
    public int action = 0;
    public int status = 0;

    /**
     * Sets hasDataSize, so field 2 is sent even when the value is the default 0.
     */
    public final Envelope setDataSize(int dataSize) {
        this.hasDataSize = true;
        this.dataSize = dataSize;
        return this;
    }

    /**
     * Rejects null, so hasUserProfile being true always means userProfile is non-null.
     */
    public final Envelope setUserProfile(Profile userProfile) {
        if (userProfile == null) {
            throw new NullPointerException();
        }
        this.hasUserProfile = true;
        this.userProfile = userProfile;
        return this;
    }

    /**
     * Sets hasFlag, so field 3 is sent even when it is 0.
     */
    public final Envelope setFlag(int flag) {
        this.hasFlag = true;
        this.flag = flag;
        return this;
    }

    /**
     * Sets hasAction, so field 4 is sent even when it is 0.
     */
    public final Envelope setAction(int action) {
        this.hasAction = true;
        this.action = action;
        return this;
    }

    /**
     * Sets hasStatus, so field 5 is sent even when it is 0.
     */
    public final Envelope setStatus(int status) {
        this.hasStatus = true;
        this.status = status;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Runs getSerializedSize only while memoizedSize is -1; later setter calls don't reset it.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    private boolean hasDataSize;
    private boolean hasUserProfile;
    private boolean hasFlag;
    private boolean hasAction;
    private boolean hasStatus;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        // hasUserProfile is set only by setUserProfile, which rejects null, so userProfile is
        // non-null here.
        if (hasUserProfile) {
            size += b_2.b(1, userProfile);
        }
        if (hasDataSize) {
            size += b_2.c(2, dataSize);
        }
        if (hasFlag) {
            size += b_2.c(3, flag);
        }
        if (hasAction) {
            size += b_2.c(4, action);
        }
        if (hasStatus) {
            size += b_2.c(5, status);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            // Java matches cases by value, so the default label placed before the 16 to 40 cases
            // doesn't change the dispatch. Tags 16, 24, 32 and 40 are fields 2 to 5 × 8 with wire
            // type 0.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Each field-1 occurrence is read into a fresh Profile and replaces the
                    // previous userProfile rather than merging into it.
                    Profile profile = new Profile();
                    input.a(profile);
                    setUserProfile(profile);
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                case 16:
                    setDataSize(input.e());
                    continue;
                case 24:
                    setFlag(input.e());
                    continue;
                case 32:
                    setAction(input.e());
                    continue;
                case 40:
                    setStatus(input.e());
                    continue;
            }
            break;
        }
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Writes the fields in the same order and under the same flags as getSerializedSize, so
        // getCachedSize matches the written length.
        if (hasUserProfile) {
            output.a(1, userProfile);
        }
        if (hasDataSize) {
            output.a(2, dataSize);
        }
        if (hasFlag) {
            output.a(3, flag);
        }
        if (hasAction) {
            output.a(4, action);
        }
        if (hasStatus) {
            output.a(5, status);
        }
    }
}
