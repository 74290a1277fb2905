/*
 * Carries a group id, a channel id and a nested RzCommsType$ChatMessage, each with a presence
 * flag, and converts them to and from the key-tagged stream form. mergeFrom reads keys until the
 * end marker or an unhandled unknown key and routes each one to its setter. writeTo and
 * getSerializedSize emit only flagged fields, in order 1, 2, 3. The message field is the one
 * reference-typed member: it is null until set, and its own isInitialized feeds into this class's
 * check.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSendGroupMessageStatus extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private boolean hasMsg;
    private String groupId = "";
    private String channelId = "";
    /**
     * Stays null while hasMsg is false; setMsg and clearMsg keep the two in step.
     */
    private RzCommsType$ChatMessage msg = null;
    private int cachedSize = -1;

    public static RzCommsCallback$OnSendGroupMessageStatus parseFrom(a_2 codedInputStream) throws IOException {
        return new RzCommsCallback$OnSendGroupMessageStatus().mergeFrom(codedInputStream);
    }

    public static RzCommsCallback$OnSendGroupMessageStatus parseFrom(byte[] data) {
        return (RzCommsCallback$OnSendGroupMessageStatus) new RzCommsCallback$OnSendGroupMessageStatus().mergeFrom(data);
    }

    public final RzCommsCallback$OnSendGroupMessageStatus clear() {
        clearGroupId();
        clearChannelId();
        clearMsg();
        // Back to -1 so a later getCachedSize recomputes rather than reusing the old total.
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnSendGroupMessageStatus clearChannelId() {
        this.hasChannelId = false;
        this.channelId = "";
        return this;
    }

    public final RzCommsCallback$OnSendGroupMessageStatus clearGroupId() {
        this.hasGroupId = false;
        this.groupId = "";
        return this;
    }

    public final RzCommsCallback$OnSendGroupMessageStatus clearMsg() {
        this.hasMsg = false;
        this.msg = null;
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

    /**
     * Returns null when no message has been set or after clearMsg, so check hasMsg first.
     */
    public final RzCommsType$ChatMessage getMsg() {
        return this.msg;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasGroupId()) {
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasChannelId()) {
            i += b_2.b(2, getChannelId());
        }
        // The nested message's size is added only when present, which also keeps getMsg() from
        // being null here.
        if (hasMsg()) {
            i += b_2.b(3, getMsg());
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

    public final boolean hasMsg() {
        return this.hasMsg;
    }

    /**
     * The && chain stops at hasMsg before calling getMsg().isInitialized(), so a missing message
     * yields false instead of a NullPointerException.
     */
    public final boolean isInitialized() {
        return this.hasGroupId && this.hasChannelId && this.hasMsg && getMsg().isInitialized();
    }

    @Override
    public final RzCommsCallback$OnSendGroupMessageStatus mergeFrom(a_2 codedInputStream) {
        while (true) {
            int a = codedInputStream.a();
            switch (a) {
                // tag 0 marks the end of the input
                case 0:
                    return this;
                case 10:
                    setGroupId(codedInputStream.d());
                    break;
                case 18:
                    setChannelId(codedInputStream.d());
                    break;
                // 26 = (3 << 3) | 2: the message field shares low code 2 with the string keys 10
                // and 18. A new ChatMessage is created for each occurrence, so a repeated field 3
                // replaces the earlier message rather than merging into it.
                case 26:
                    RzCommsType$ChatMessage rzCommsType$ChatMessage = new RzCommsType$ChatMessage();
                    codedInputStream.a(rzCommsType$ChatMessage);
                    setMsg(rzCommsType$ChatMessage);
                    break;
                default:
                    // Unrecognised keys are offered to the inherited parseUnknownField; on false
                    // the loop ends, keeping what was read.
                    if (!parseUnknownField(codedInputStream, a)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsCallback$OnSendGroupMessageStatus setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId = value;
        return this;
    }

    public final RzCommsCallback$OnSendGroupMessageStatus setGroupId(String value) {
        this.hasGroupId = true;
        this.groupId = value;
        return this;
    }

    public final RzCommsCallback$OnSendGroupMessageStatus setMsg(RzCommsType$ChatMessage rzCommsType$ChatMessage) {
        // Rejecting null means hasMsg true always comes with a non-null msg, which isInitialized,
        // getSerializedSize and writeTo rely on. The string setters store their argument without
        // this check.
        if (rzCommsType$ChatMessage == null) {
            throw new NullPointerException();
        }
        this.hasMsg = true;
        this.msg = rzCommsType$ChatMessage;
        return this;
    }

    /**
     * Keep these conditions and their order identical to getSerializedSize, so the cached size
     * describes the bytes actually written.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGroupId()) {
            codedOutputStream.a(1, getGroupId());
        }
        if (hasChannelId()) {
            codedOutputStream.a(2, getChannelId());
        }
        if (hasMsg()) {
            codedOutputStream.a(3, getMsg());
        }
    }
}
