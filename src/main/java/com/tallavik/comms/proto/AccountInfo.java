package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

/**
 * A friend request kept as a notification (the twin of MicroType.Notification_AddFriend): the
 * sender id, name, country, state and avatar are kept in userId, displayName, email, avatarUrl and
 * region, and createdAt is the receive time.
 */
public final class AccountInfo extends MessageMicro {
    public String userId = "";
    public String displayName = "";
    public String email = "";
    public String avatarUrl = "";
    public String region = "";
    public long createdAt = 0L;
    private boolean hasUserId;
    private boolean hasDisplayName;
    private boolean hasEmail;
    private boolean hasAvatarUrl;
    private boolean hasRegion;
    private boolean hasCreatedAt;
    private int cachedSize = -1;

    public final AccountInfo setUserId(String value) {
        this.hasUserId = true;
        this.userId = value;
        return this;
    }

    public final AccountInfo setDisplayName(String value) {
        this.hasDisplayName = true;
        this.displayName = value;
        return this;
    }

    public final AccountInfo setEmail(String value) {
        this.hasEmail = true;
        this.email = value;
        return this;
    }

    public final AccountInfo setAvatarUrl(String value) {
        this.hasAvatarUrl = true;
        this.avatarUrl = value;
        return this;
    }

    public final AccountInfo setRegion(String value) {
        this.hasRegion = true;
        this.region = value;
        return this;
    }

    public final AccountInfo setCreatedAt(long value) {
        this.hasCreatedAt = true;
        this.createdAt = value;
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
        if (this.hasUserId) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.userId);
        }
        if (this.hasDisplayName) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.displayName);
        }
        if (this.hasEmail) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.email);
        }
        if (this.hasAvatarUrl) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.avatarUrl);
        }
        if (this.hasRegion) {
            size += CodedOutputStreamMicro.computeStringSize(5, this.region);
        }
        if (this.hasCreatedAt) {
            size += CodedOutputStreamMicro.computeInt64Size(6, this.createdAt);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final AccountInfo mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setUserId(input.readString());
                    break;
                case 18:
                    setDisplayName(input.readString());
                    break;
                case 26:
                    setEmail(input.readString());
                    break;
                case 34:
                    setAvatarUrl(input.readString());
                    break;
                case 42:
                    setRegion(input.readString());
                    break;
                case 48:
                    setCreatedAt(input.readInt64());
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
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasUserId) {
            output.writeString(1, this.userId);
        }
        if (this.hasDisplayName) {
            output.writeString(2, this.displayName);
        }
        if (this.hasEmail) {
            output.writeString(3, this.email);
        }
        if (this.hasAvatarUrl) {
            output.writeString(4, this.avatarUrl);
        }
        if (this.hasRegion) {
            output.writeString(5, this.region);
        }
        if (this.hasCreatedAt) {
            output.writeInt64(6, this.createdAt);
        }
    }
}
