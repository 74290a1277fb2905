package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The members of one channel (the twin of MicroType.MemberList): name is the group id, token the
 * channel id and entries the members.
 */
public final class DeviceList extends MessageMicro {
    public String name = "";
    public String token = "";
    public List entries = Collections.emptyList();
    private boolean hasName;
    private boolean hasToken;
    private int cachedSize = -1;

    public final DeviceList setName(String value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public final DeviceList setToken(String value) {
        this.hasToken = true;
        this.token = value;
        return this;
    }

    public final DeviceList addItem(DeviceEntry value) {
        if (this.entries.isEmpty()) {
            this.entries = new ArrayList();
        }
        this.entries.add(value);
        return this;
    }

    public final DeviceEntry getItem(int index) {
        return (DeviceEntry) this.entries.get(index);
    }

    public final int getItemCount() {
        return this.entries.size();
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
        if (this.hasName) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.name);
        }
        if (this.hasToken) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.token);
        }
        for (Object entry : this.entries) {
            size += CodedOutputStreamMicro.computeMessageSize(3, (DeviceEntry) entry);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final DeviceList mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setName(input.readString());
                    break;
                case 18:
                    setToken(input.readString());
                    break;
                case 26:
                    DeviceEntry entry = new DeviceEntry();
                    input.readMessage(entry);
                    addItem(entry);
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
        if (this.hasName) {
            output.writeString(1, this.name);
        }
        if (this.hasToken) {
            output.writeString(2, this.token);
        }
        for (Object entry : this.entries) {
            output.writeMessage(3, (DeviceEntry) entry);
        }
    }
}
