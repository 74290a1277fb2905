/*
 * Carries a group id and a channel id as optional strings, each tracked by a has-flag, and
 * converts them to and from a stream. The setters are the only place the flags turn true. writeTo,
 * getSerializedSize and isInitialized all read those flags, so a field set to an empty string is
 * still written and counted. Parsing creates a fresh instance and merges into it until the stream
 * yields 0 or parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UndeafenVoice extends e {

    /**
     * The order is fixed at field 1 then field 2, whatever order the setters were called in.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGroupId())
            codedoutputstream.a(1, getGroupId());
        if(hasChannelId())
            codedoutputstream.a(2, getChannelId());
    }

    /**
     * Stores the sum in cachedSize; with neither field set, both branches are skipped and 0 is
     * cached.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        if(hasChannelId())
            i += b_2.b(2, getChannelId());
        cachedSize = i;
        return i;
    }

    @Override
    public final RzCommsAPI$UndeafenVoice mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // (1 << 3) | 2 = 10 and (2 << 3) | 2 = 18 select the group id and the channel id; a
            // field seen twice keeps its second value.
            switch(i) {
                default:
                    flag = parseUnknownField(codedinputstream, i);
                    break;
                case 0: // '\0'
                    flag = false;
                    break;
                case 10: // '\n'
                    setGroupId(codedinputstream.d());
                    break;
                case 18: // '\022'
                    setChannelId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    /**
     * Clears both fields through their own clear methods, then marks the cached size as unknown.
     */
    public final RzCommsAPI$UndeafenVoice clear() {
        clearGroupId();
        clearChannelId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$UndeafenVoice parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$UndeafenVoice()).mergeFrom(codedinputstream);
    }

    private String groupId_;
    private boolean hasGroupId;
    private String channelId_;
    private boolean hasChannelId;
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;

    public RzCommsAPI$UndeafenVoice() {
        groupId_ = "";
        channelId_ = "";
        cachedSize = -1;
    }

    /**
     * Resets the value to empty as well as the flag, so getGroupId never returns the old value
     * after a clear.
     */
    public final RzCommsAPI$UndeafenVoice clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getGroupId() {
        return groupId_;
    }

    public final RzCommsAPI$UndeafenVoice setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final RzCommsAPI$UndeafenVoice clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final String getChannelId() {
        return channelId_;
    }

    public final RzCommsAPI$UndeafenVoice setChannelId(String value) {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final boolean hasChannelId() {
        return hasChannelId;
    }

    /**
     * Requires both ids to have been set.
     */
    public final boolean isInitialized() {
        return hasGroupId && hasChannelId;
    }

    @Override
    public final int getCachedSize() {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public static RzCommsAPI$UndeafenVoice parseFrom(byte abyte0[]) {
        return (RzCommsAPI$UndeafenVoice)(new RzCommsAPI$UndeafenVoice()).mergeFrom(abyte0);
    }
}
