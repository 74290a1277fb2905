/*
 * Pairs a group id string as field 1 with one nested RzCommsType$ChannelInfo as field 2, each
 * guarded by a has-flag. mergeFrom reads the string directly. For field 2 it creates a new
 * ChannelInfo, passes it to input.a and stores it. getSerializedSize and writeTo handle field 1,
 * then field 2, skipping unset ones. isInitialized also asks the nested ChannelInfo whether it is
 * initialized.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnChannelCreated extends e {
    public static final int CHANNELINFO_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    private boolean hasChannelInfo;
    private boolean hasGroupId;
    private String groupId = "";
    /**
     * Null whenever hasChannelInfo is false, that is at construction and after clearChannelInfo;
     * getChannelInfo then returns null.
     */
    private RzCommsType$ChannelInfo channelInfo = null;
    /**
     * -1 until getSerializedSize first runs, and again after clear.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnChannelCreated parseFrom(a_2 input) throws IOException {
        return (RzCommsCallback$OnChannelCreated) new RzCommsCallback$OnChannelCreated()
                .mergeFrom(input);
    }

    public static RzCommsCallback$OnChannelCreated
    parseFrom(byte[] data) {
        return (RzCommsCallback$OnChannelCreated) new RzCommsCallback$OnChannelCreated().mergeFrom(data);
    }

    /**
     * Drops both fields and resets cachedSize to -1, so getCachedSize recomputes.
     */
    public final RzCommsCallback$OnChannelCreated clear() {
        this.clearGroupId();
        this.clearChannelInfo();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnChannelCreated clearChannelInfo() {
        this.hasChannelInfo = false;
        this.channelInfo = null;
        return this;
    }

    public final RzCommsCallback$OnChannelCreated clearGroupId() {
        this.hasGroupId = false;
        this.groupId = "";
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RzCommsType$ChannelInfo getChannelInfo() {
        return this.channelInfo;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    @Override
    public final int getSerializedSize() {
        // Adds b_2.b for field 1 when hasGroupId is set and for field 2 when hasChannelInfo is
        // set, storing the total in cachedSize. With neither flag set, the total is 0.
        int i = 0;
        if (this.hasGroupId()) {
            i = 0 + b_2.b(1, this.getGroupId());
        }
        if (this.hasChannelInfo()) {
            i += b_2.b(2, this.getChannelInfo());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasChannelInfo() {
        return this.hasChannelInfo;
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final boolean isInitialized() {
        // The && chain tests hasChannelInfo before calling isInitialized on the nested object, so
        // a null channelInfo is never dereferenced here. The result is true only when both flags
        // are set and the nested object reports itself initialized.
        if ((this.hasGroupId) && (this.hasChannelInfo) && (this.getChannelInfo().isInitialized())) {
            return true;
        }
        return false;
    }

    @Override
    public final RzCommsCallback$OnChannelCreated mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                default: {
                    if (this.parseUnknownField(input, tag)) {
                        continue;
                    }
                }
                case 0:
                    return this;
                // Tag 10 is field 1 times 8 plus 2, and tag 18 is field 2 times 8 plus 2. A
                // repeated group id overwrites the earlier one.
                case 10:
                    this.setGroupId(input.d());
                    continue;
                case 18:
                    // A second field-2 record builds another ChannelInfo and replaces the first
                    // through setChannelInfo instead of merging into it.
                    RzCommsType$ChannelInfo info = new RzCommsType$ChannelInfo();
                    input.a(info);
                    this.setChannelInfo(info);
            }
            continue;
        }
    }

    /**
     * Throws NullPointerException on null. setChannelInfo is the only place that raises
     * hasChannelInfo, so a true flag always comes with a non-null channelInfo.
     */
    public final RzCommsCallback$OnChannelCreated setChannelInfo(RzCommsType$ChannelInfo info) {
        if (info == null) {
            throw new NullPointerException();
        }
        this.hasChannelInfo = true;
        this.channelInfo = info;
        return this;
    }

    public final RzCommsCallback$OnChannelCreated setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Writes field 1, then field 2, under the same flag tests as getSerializedSize. The nested
        // ChannelInfo is passed whole to output.a.
        if (this.hasGroupId()) {
            output.a(1, this.getGroupId());
        }
        if (this.hasChannelInfo()) {
            output.a(2, this.getChannelInfo());
        }
    }
}
