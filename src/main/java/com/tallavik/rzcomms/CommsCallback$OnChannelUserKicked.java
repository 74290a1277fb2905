package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Channel kick event (msgId 153): guild id (1), channel id (2), user id (3) and bywho (4), all
 * strings, numbered as its UI twin RzCommsCallback$OnChannelMemberKicked.
 */
public final class CommsCallback$OnChannelUserKicked extends e {
    public static final int BYWHO_FIELD_NUMBER = 4;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 3;
    private boolean hasGuildId;
    private boolean hasChannelId;
    private boolean hasUserId;
    private boolean hasBywho;
    private String guildId_ = "";
    private String channelId_ = "";
    private String userId_ = "";
    private String bywho_ = "";
    private int cachedSize = -1;

    public static CommsCallback$OnChannelUserKicked parseFrom(a_2 input) throws IOException {
        return new CommsCallback$OnChannelUserKicked().mergeFrom(input);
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
        if (this.hasGuildId) {
            size += b_2.b(1, this.guildId_);
        }
        if (this.hasChannelId) {
            size += b_2.b(2, this.channelId_);
        }
        if (this.hasUserId) {
            size += b_2.b(3, this.userId_);
        }
        if (this.hasBywho) {
            size += b_2.b(4, this.bywho_);
        }
        this.cachedSize = size;
        return size;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final String getChannelId() {
        return this.channelId_;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final String getBywho() {
        return this.bywho_;
    }

    @Override
    public final CommsCallback$OnChannelUserKicked mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.hasGuildId = true;
                    this.guildId_ = input.d();
                    break;
                case 18:
                    this.hasChannelId = true;
                    this.channelId_ = input.d();
                    break;
                case 26:
                    this.hasUserId = true;
                    this.userId_ = input.d();
                    break;
                case 34:
                    this.hasBywho = true;
                    this.bywho_ = input.d();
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
        if (this.hasGuildId) {
            output.a(1, this.guildId_);
        }
        if (this.hasChannelId) {
            output.a(2, this.channelId_);
        }
        if (this.hasUserId) {
            output.a(3, this.userId_);
        }
        if (this.hasBywho) {
            output.a(4, this.bywho_);
        }
    }
}
