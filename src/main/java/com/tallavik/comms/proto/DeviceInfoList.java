/*
 * Wraps a repeated DeviceInfo field, number 1, in a protobuf-nano message. parseFrom and mergeFrom
 * both go through mergeEntries, which parses each embedded DeviceInfo and appends it through add.
 * size and get give read access by position.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repeated DeviceInfo as field 1. entries is private, so add and parsing are the only ways to
 * add to it.
 */
public final class DeviceInfoList extends MessageNano {
    /**
     * Holds the shared immutable empty list until the first add replaces it with an ArrayList.
     */
    private List entries = Collections.emptyList();
    private int memoizedSize = -1;

    /**
     * Builds a fresh list, so only entries from this stream end up in the result.
     */
    public static DeviceInfoList parseFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        return new DeviceInfoList().mergeEntries(codedInputStream);
    }

    /**
     * Tag 10 is field 1 with wire type 2, one embedded DeviceInfo. Each occurrence parses into a
     * new object and is appended, so the order on the wire is kept.
     */
    private DeviceInfoList mergeEntries(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag != 10) {
                if (!parseUnknownField(codedInputStream, tag)) {
                    break;
                }
            } else {
                DeviceInfo deviceInfo = new DeviceInfo();
                codedInputStream.a(deviceInfo);
                add(deviceInfo);
            }
        }
        return this;
    }

    /**
     * Counts appended entries, including those added after any earlier size computation.
     */
    public final int size() {
        return this.entries.size();
    }

    /**
     * index must lie in [0, size()); otherwise List.get throws IndexOutOfBoundsException.
     */
    public final DeviceInfo get(int index) {
        return (DeviceInfo) this.entries.get(index);
    }

    public final DeviceInfoList add(DeviceInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Replacing the list while it is empty lets the first add work even when entries still
        // holds the immutable default.
        if (this.entries.isEmpty()) {
            this.entries = new ArrayList();
        }
        this.entries.add(value);
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public final int getSerializedSize() {
        // Starts at 0, so an empty list sizes and writes as zero bytes.
        int i = 0;
        for (DeviceInfo deviceInfo : (List<DeviceInfo>) this.entries) {
            i = (CodedOutputByteBufferNano.b(1, deviceInfo)) + i;
        }
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        return mergeEntries(codedInputStream);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        for (DeviceInfo deviceInfo : (List<DeviceInfo>) this.entries) {
            codedOutputStream.a(1, deviceInfo);
        }
    }
}
