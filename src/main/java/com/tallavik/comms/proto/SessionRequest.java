package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

/**
 * One notification (the twin of MicroType.Notification): mode is its type (1 message, 2 missed
 * calls, 4 friend request, 5 channel invitation) and the field of that type holds its content.
 */
public final class SessionRequest extends MessageMicro {
    public int mode = 0;
    public ContainerMessage header = null;
    public AccountInfo account = null;
    public SyncMessage payload = null;
    public DeviceStatus status = null;
    private boolean hasMode;
    private int cachedSize = -1;

    public final SessionRequest setMode(int value) {
        this.hasMode = true;
        this.mode = value;
        return this;
    }

    public final SessionRequest setAccount(AccountInfo value) {
        this.account = value;
        return this;
    }

    public final SessionRequest setPayload(SyncMessage value) {
        this.payload = value;
        return this;
    }

    public final SessionRequest setStatus(DeviceStatus value) {
        this.status = value;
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
        if (this.hasMode) {
            size += CodedOutputStreamMicro.computeInt32Size(1, this.mode);
        }
        if (this.header != null) {
            size += CodedOutputStreamMicro.computeMessageSize(2, this.header);
        }
        if (this.account != null) {
            size += CodedOutputStreamMicro.computeMessageSize(3, this.account);
        }
        if (this.payload != null) {
            size += CodedOutputStreamMicro.computeMessageSize(4, this.payload);
        }
        if (this.status != null) {
            size += CodedOutputStreamMicro.computeMessageSize(5, this.status);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final SessionRequest mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setMode(input.readInt32());
                    break;
                case 18:
                    this.header = new ContainerMessage();
                    input.readMessage(this.header);
                    break;
                case 26:
                    this.account = new AccountInfo();
                    input.readMessage(this.account);
                    break;
                case 34:
                    this.payload = new SyncMessage();
                    input.readMessage(this.payload);
                    break;
                case 42:
                    this.status = new DeviceStatus();
                    input.readMessage(this.status);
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
        if (this.hasMode) {
            output.writeInt32(1, this.mode);
        }
        if (this.header != null) {
            output.writeMessage(2, this.header);
        }
        if (this.account != null) {
            output.writeMessage(3, this.account);
        }
        if (this.payload != null) {
            output.writeMessage(4, this.payload);
        }
        if (this.status != null) {
            output.writeMessage(5, this.status);
        }
    }
}
