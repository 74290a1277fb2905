/*
 * Carries a group id, a channel id and an integer result, each flagged when set, and moves them
 * between the object and the key-tagged stream form. mergeFrom routes keys to setters.
 * getSerializedSize and writeTo handle only flagged fields, in order 1, 2, 3, and must agree with
 * each other. getSerializedSize stores its total in cachedSize, and clear() returns every field
 * and the cache to their starting state.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSetActiveVoiceResult extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private boolean hasResult;
    private String groupId = "";
    private String channelId = "";
    private int result = 0;
    /**
     * Starts at -1, meaning unknown; any negative value makes getCachedSize call
     * getSerializedSize.
     */
    private int cachedSize = -1;

    /**
     * Parses into a new instance, so no prior values leak into the result.
     */
    public static RzCommsCallback$OnSetActiveVoiceResult parseFrom(a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnSetActiveVoiceResult().mergeFrom(codedInputStream);
    }

    /**
     * Goes through the inherited byte-array mergeFrom and casts the returned message to this type.
     */
    public static RzCommsCallback$OnSetActiveVoiceResult parseFrom(byte[] data) {
        return (RzCommsCallback$OnSetActiveVoiceResult) new RzCommsCallback$OnSetActiveVoiceResult().mergeFrom(data);
    }

    public final RzCommsCallback$OnSetActiveVoiceResult clear() {
        clearGroupId();
        clearChannelId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnSetActiveVoiceResult clearChannelId() {
        this.hasChannelId = false;
        this.channelId = "";
        return this;
    }

    public final RzCommsCallback$OnSetActiveVoiceResult clearGroupId() {
        this.hasGroupId = false;
        this.groupId = "";
        return this;
    }

    public final RzCommsCallback$OnSetActiveVoiceResult clearResult() {
        this.hasResult = false;
        // Resetting to 0 makes getResult indistinguishable from a stored 0; only hasResult shows
        // whether the field is present.
        this.result = 0;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasGroupId()) {
            // Each present field adds its size. For example, after only setGroupId and setResult,
            // fields 1 and 3 are counted and field 2 is skipped.
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasChannelId()) {
            i += b_2.b(2, getChannelId());
        }
        if (hasResult()) {
            i += b_2.c(3, getResult());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final boolean hasGroupId() {
        return this.hasGroupId;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    /**
     * Requires all three flags; an empty groupId still passes if it was set.
     */
    public final boolean isInitialized() {
        return this.hasGroupId && this.hasChannelId && this.hasResult;
    }

    @Override
    public final RzCommsCallback$OnSetActiveVoiceResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int a = codedInputStream.a();
            switch (a) {
                // tag 0 marks the end of the input
                case 0:
                    return this;
                // 10 and 18 are field numbers 1 and 2 shifted left three bits plus 2, used for the
                // strings; 24 is field 3 shifted plus 0, used for the int. Repeated keys overwrite
                // the earlier value.
                case 10:
                    setGroupId(codedInputStream.d());
                    break;
                case 18:
                    setChannelId(codedInputStream.d());
                    break;
                case 24:
                    setResult(codedInputStream.e());
                    break;
                default:
                    // If the inherited parseUnknownField returns false, parsing stops and the
                    // fields read so far are kept.
                    if (!parseUnknownField(codedInputStream, a)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsCallback$OnSetActiveVoiceResult setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId = value;
        return this;
    }

    public final RzCommsCallback$OnSetActiveVoiceResult setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final RzCommsCallback$OnSetActiveVoiceResult setResult(int value) {
        this.hasResult = true;
        this.result = value;
        return this;
    }

    /**
     * Emits exactly the fields getSerializedSize counted, in the same order, so the cached size
     * stays accurate.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGroupId()) {
            codedOutputStream.a(1, getGroupId());
        }
        if (hasChannelId()) {
            codedOutputStream.a(2, getChannelId());
        }
        if (hasResult()) {
            codedOutputStream.a(3, getResult());
        }
    }
}
