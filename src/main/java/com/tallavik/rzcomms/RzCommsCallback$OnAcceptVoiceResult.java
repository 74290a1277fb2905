package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Voice accept result (UI code 513): group id (1), channel id (2) and an int result (3),
 * numbered as the other voice results such as RzCommsCallback$OnStartVoiceConferenceResult.
 */
public final class RzCommsCallback$OnAcceptVoiceResult extends e {
    private boolean hasGroupId;
    private boolean hasChannelId;
    private boolean hasResult;
    private String groupId_ = "";
    private String channelId_ = "";
    private int result_ = 0;
    private int cachedSize = -1;

    public static RzCommsCallback$OnAcceptVoiceResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnAcceptVoiceResult().mergeFrom(input);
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
        if (this.hasGroupId) {
            size += b_2.b(1, this.groupId_);
        }
        if (this.hasChannelId) {
            size += b_2.b(2, this.channelId_);
        }
        if (this.hasResult) {
            size += b_2.c(3, this.result_);
        }
        this.cachedSize = size;
        return size;
    }

    public final String getGroupId() {
        return this.groupId_;
    }

    public final String getChannelId() {
        return this.channelId_;
    }

    public final int getResult() {
        return this.result_;
    }

    @Override
    public final RzCommsCallback$OnAcceptVoiceResult mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hasGroupId = true;
                    this.groupId_ = input.d();
                    break;
                case 18:
                    this.hasChannelId = true;
                    this.channelId_ = input.d();
                    break;
                case 24:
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
        if (this.hasGroupId) {
            output.a(1, this.groupId_);
        }
        if (this.hasChannelId) {
            output.a(2, this.channelId_);
        }
        if (this.hasResult) {
            output.a(3, this.result_);
        }
    }
}
