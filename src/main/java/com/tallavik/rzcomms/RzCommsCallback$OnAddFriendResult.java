package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Result of an add-friend request (UI code 104): the raw CommsCallback$OnAddBuddyResult bytes,
 * a string user id (1) and an int result (2).
 */
public final class RzCommsCallback$OnAddFriendResult extends e {
    public static final int RESULT_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasUserId;
    private boolean hasResult;
    private String userId_ = "";
    private int result_ = 0;
    private int cachedSize = -1;

    public static RzCommsCallback$OnAddFriendResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnAddFriendResult().mergeFrom(input);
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
        if (this.hasUserId) {
            size += b_2.b(1, this.userId_);
        }
        if (this.hasResult) {
            size += b_2.c(2, this.result_);
        }
        this.cachedSize = size;
        return size;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final int getResult() {
        return this.result_;
    }

    @Override
    public final RzCommsCallback$OnAddFriendResult mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hasUserId = true;
                    this.userId_ = input.d();
                    break;
                case 16:
                    this.hasResult = true;
                    this.result_ = input.e();
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (this.hasUserId) {
            output.a(1, this.userId_);
        }
        if (this.hasResult) {
            output.a(2, this.result_);
        }
    }
}
