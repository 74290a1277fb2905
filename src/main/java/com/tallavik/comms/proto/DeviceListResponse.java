package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The channel member lists kept in members.bin (the twin of MicroType.Members). */
public final class DeviceListResponse extends MessageMicro {
    public List<DeviceList> deviceLists = Collections.emptyList();
    public int cachedSize = -1;

    public static DeviceListResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new DeviceListResponse().mergeFrom(input);
    }

    public final DeviceListResponse addList(DeviceList value) {
        if (this.deviceLists.isEmpty()) {
            this.deviceLists = new ArrayList<DeviceList>();
        }
        this.deviceLists.add(value);
        return this;
    }

    public final DeviceList getList(int index) {
        return this.deviceLists.get(index);
    }

    public final int getListCount() {
        return this.deviceLists.size();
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
        for (DeviceList list : this.deviceLists) {
            size += CodedOutputStreamMicro.computeMessageSize(1, list);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final DeviceListResponse mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                DeviceList list = new DeviceList();
                input.readMessage(list);
                addList(list);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (DeviceList list : this.deviceLists) {
            output.writeMessage(1, list);
        }
    }
}
