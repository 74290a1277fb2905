package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

/**
 * A member of a group channel (the twin of MicroType.Member): name is the user id, address the
 * razerId, email the nick name, phone the display name, kind the rank, remark the avatar, width
 * and height the text and voice mute flags, depth the block-add-buddy flag, rank the blocked flag
 * and priority the pending action.
 */
public final class DeviceEntry extends MessageMicro {
    public String name = "";
    public String address = "";
    public String email = "";
    public String phone = "";
    public int kind = 0;
    public String remark = "";
    public int width = 0;
    public int height = 0;
    public int depth = 0;
    public int rank = 0;
    public int priority = 0;
    private boolean hasName;
    private boolean hasAddress;
    private boolean hasEmail;
    private boolean hasPhone;
    private boolean hasKind;
    private boolean hasRemark;
    private boolean hasWidth;
    private boolean hasHeight;
    private boolean hasDepth;
    private boolean hasRank;
    private boolean hasPriority;
    private int cachedSize = -1;

    public final DeviceEntry setName(String value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public final DeviceEntry setAddress(String value) {
        this.hasAddress = true;
        this.address = value;
        return this;
    }

    public final DeviceEntry setEmail(String value) {
        this.hasEmail = true;
        this.email = value;
        return this;
    }

    public final DeviceEntry setPhone(String value) {
        this.hasPhone = true;
        this.phone = value;
        return this;
    }

    public final DeviceEntry setKind(int value) {
        this.hasKind = true;
        this.kind = value;
        return this;
    }

    public final DeviceEntry setRemark(String value) {
        this.hasRemark = true;
        this.remark = value;
        return this;
    }

    public final DeviceEntry setWidth(int value) {
        this.hasWidth = true;
        this.width = value;
        return this;
    }

    public final DeviceEntry setHeight(int value) {
        this.hasHeight = true;
        this.height = value;
        return this;
    }

    public final DeviceEntry setDepth(int value) {
        this.hasDepth = true;
        this.depth = value;
        return this;
    }

    public final DeviceEntry setRank(int value) {
        this.hasRank = true;
        this.rank = value;
        return this;
    }

    public final DeviceEntry setPriority(int value) {
        this.hasPriority = true;
        this.priority = value;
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
        if (this.hasName) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.name);
        }
        if (this.hasAddress) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.address);
        }
        if (this.hasEmail) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.email);
        }
        if (this.hasPhone) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.phone);
        }
        if (this.hasKind) {
            size += CodedOutputStreamMicro.computeInt32Size(5, this.kind);
        }
        if (this.hasRemark) {
            size += CodedOutputStreamMicro.computeStringSize(6, this.remark);
        }
        if (this.hasWidth) {
            size += CodedOutputStreamMicro.computeUInt32Size(7, this.width);
        }
        if (this.hasHeight) {
            size += CodedOutputStreamMicro.computeUInt32Size(8, this.height);
        }
        if (this.hasDepth) {
            size += CodedOutputStreamMicro.computeUInt32Size(9, this.depth);
        }
        if (this.hasRank) {
            size += CodedOutputStreamMicro.computeUInt32Size(10, this.rank);
        }
        if (this.hasPriority) {
            size += CodedOutputStreamMicro.computeInt32Size(11, this.priority);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final DeviceEntry mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setName(input.readString());
                    break;
                case 18:
                    setAddress(input.readString());
                    break;
                case 26:
                    setEmail(input.readString());
                    break;
                case 34:
                    setPhone(input.readString());
                    break;
                case 40:
                    setKind(input.readInt32());
                    break;
                case 50:
                    setRemark(input.readString());
                    break;
                case 56:
                    setWidth(input.readUInt32());
                    break;
                case 64:
                    setHeight(input.readUInt32());
                    break;
                case 72:
                    setDepth(input.readUInt32());
                    break;
                case 80:
                    setRank(input.readUInt32());
                    break;
                case 88:
                    setPriority(input.readInt32());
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
        if (this.hasAddress) {
            output.writeString(2, this.address);
        }
        if (this.hasEmail) {
            output.writeString(3, this.email);
        }
        if (this.hasPhone) {
            output.writeString(4, this.phone);
        }
        if (this.hasKind) {
            output.writeInt32(5, this.kind);
        }
        if (this.hasRemark) {
            output.writeString(6, this.remark);
        }
        if (this.hasWidth) {
            output.writeUInt32(7, this.width);
        }
        if (this.hasHeight) {
            output.writeUInt32(8, this.height);
        }
        if (this.hasDepth) {
            output.writeUInt32(9, this.depth);
        }
        if (this.hasRank) {
            output.writeUInt32(10, this.rank);
        }
        if (this.hasPriority) {
            output.writeInt32(11, this.priority);
        }
    }
}
