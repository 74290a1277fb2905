package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Ownership-transfer error for the UI (code 268): group id (1) and an int reason (2), numbered
 * as its native twin CommsCallback$OnAcceptTransferOwnershipError (guild id, reason).
 */
public final class RzCommsCallback$OnAcceptTransferOwnershipError extends e {
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int REASON_FIELD_NUMBER = 2;
    private boolean hasGroupId;
    private boolean hasReason;
    private String groupId_ = "";
    private int reason_ = 0;
    private int cachedSize = -1;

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
        if (this.hasGroupId) {
            size += b_2.b(1, this.groupId_);
        }
        if (this.hasReason) {
            size += b_2.c(2, this.reason_);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final RzCommsCallback$OnAcceptTransferOwnershipError mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hasGroupId = true;
                    this.groupId_ = input.d();
                    break;
                case 16:
                    this.hasReason = true;
                    this.reason_ = input.e();
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsCallback$OnAcceptTransferOwnershipError setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnAcceptTransferOwnershipError setReason(int value) {
        this.hasReason = true;
        this.reason_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (this.hasGroupId) {
            output.a(1, this.groupId_);
        }
        if (this.hasReason) {
            output.a(2, this.reason_);
        }
    }
}
