package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The missed calls of one caller (the twin of MicroType.Notification_IncomingCall): deviceId is
 * the sender id, firmwareVersion the sender name, and each call adds one element to the parallel
 * lists codes (chat type, 0 one-to-one, 1 group), tags (group id), aliases (channel id) and
 * timestamps (receive time).
 */
public final class DeviceStatus extends MessageMicro {
    public String deviceId = "";
    public String firmwareVersion = "";
    public List codes = Collections.emptyList();
    public List tags = Collections.emptyList();
    public List aliases = Collections.emptyList();
    public List timestamps = Collections.emptyList();
    private boolean hasDeviceId;
    private boolean hasFirmwareVersion;
    private int cachedSize = -1;

    public final DeviceStatus setSenderId(String value) {
        this.hasDeviceId = true;
        this.deviceId = value;
        return this;
    }

    public final DeviceStatus setSenderName(String value) {
        this.hasFirmwareVersion = true;
        this.firmwareVersion = value;
        return this;
    }

    public final DeviceStatus addCode(int value) {
        if (this.codes.isEmpty()) {
            this.codes = new ArrayList();
        }
        this.codes.add(value);
        return this;
    }

    public final DeviceStatus addTag(String value) {
        if (this.tags.isEmpty()) {
            this.tags = new ArrayList();
        }
        this.tags.add(value);
        return this;
    }

    public final DeviceStatus addAlias(String value) {
        if (this.aliases.isEmpty()) {
            this.aliases = new ArrayList();
        }
        this.aliases.add(value);
        return this;
    }

    public final DeviceStatus addTimestamp(long value) {
        if (this.timestamps.isEmpty()) {
            this.timestamps = new ArrayList();
        }
        this.timestamps.add(value);
        return this;
    }

    /** The first call of a new entry: its chat type, group, channel and time. */
    public final DeviceStatus setType(int value) {
        return addCode(value);
    }

    /** Marks the call added last as a group call (chat type 1). */
    public final DeviceStatus markGroupCall() {
        this.codes.set(this.codes.size() - 1, 1);
        return this;
    }

    public final DeviceStatus setGroupId(String value) {
        return addTag(value);
    }

    public final DeviceStatus setChannelId(String value) {
        return addAlias(value);
    }

    public final DeviceStatus setTime(long value) {
        return addTimestamp(value);
    }

    public final int getCodeCount() {
        return this.codes.size();
    }

    public final int getCode(int index) {
        return (Integer) this.codes.get(index);
    }

    public final int getTagCount() {
        return this.tags.size();
    }

    public final String getTag(int index) {
        return (String) this.tags.get(index);
    }

    public final long getTimestamp(int index) {
        return (Long) this.timestamps.get(index);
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
        if (this.hasDeviceId) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.deviceId);
        }
        if (this.hasFirmwareVersion) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.firmwareVersion);
        }
        for (Object code : this.codes) {
            size += CodedOutputStreamMicro.computeInt32Size(4, (Integer) code);
        }
        for (Object tag : this.tags) {
            size += CodedOutputStreamMicro.computeStringSize(5, (String) tag);
        }
        for (Object alias : this.aliases) {
            size += CodedOutputStreamMicro.computeStringSize(6, (String) alias);
        }
        for (Object timestamp : this.timestamps) {
            size += CodedOutputStreamMicro.computeInt64Size(7, (Long) timestamp);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final DeviceStatus mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setSenderId(input.readString());
                    break;
                case 18:
                    setSenderName(input.readString());
                    break;
                case 32:
                    addCode(input.readInt32());
                    break;
                case 42:
                    addTag(input.readString());
                    break;
                case 50:
                    addAlias(input.readString());
                    break;
                case 56:
                    addTimestamp(input.readInt64());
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
        if (this.hasDeviceId) {
            output.writeString(1, this.deviceId);
        }
        if (this.hasFirmwareVersion) {
            output.writeString(2, this.firmwareVersion);
        }
        for (Object code : this.codes) {
            output.writeInt32(4, (Integer) code);
        }
        for (Object tag : this.tags) {
            output.writeString(5, (String) tag);
        }
        for (Object alias : this.aliases) {
            output.writeString(6, (String) alias);
        }
        for (Object timestamp : this.timestamps) {
            output.writeInt64(7, (Long) timestamp);
        }
    }
}
