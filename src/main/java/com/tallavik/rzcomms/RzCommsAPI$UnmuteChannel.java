/*
 * Stores a group id and a channel id, each an optional string with its own presence flag, and
 * serializes or parses them. Only flagged fields reach writeTo and getSerializedSize, and
 * mergeFrom sets fields through the setters. getCachedSize relies on getSerializedSize to fill the
 * shared cachedSize, which the constructor and clear() set back to -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UnmuteChannel extends e {

    /**
     * Emits the group id as field 1 and the channel id as field 2, each only if its flag is set;
     * an empty instance produces no output.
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
     * Starts at 0, adds one b_2.b term per flagged field, then caches the result; for example,
     * with only the channel id set, just the field-2 term is counted.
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
    public final RzCommsAPI$UnmuteChannel mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // Values 10 and 18 come from (field << 3) | 2 for fields 1 and 2; 0 ends the loop, and
            // a later occurrence of a field overwrites an earlier one.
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

    public final RzCommsAPI$UnmuteChannel clear() {
        clearGroupId();
        clearChannelId();
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$UnmuteChannel parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$UnmuteChannel()).mergeFrom(codedinputstream);
    }

    private String groupId_;
    private boolean hasGroupId;
    private String channelId_;
    private boolean hasChannelId;
    /**
     * -1 marks the size as unknown; getSerializedSize replaces it, and the setters do not reset
     * it.
     */
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;

    public RzCommsAPI$UnmuteChannel() {
        groupId_ = "";
        channelId_ = "";
        cachedSize = -1;
    }

    public final RzCommsAPI$UnmuteChannel clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getGroupId() {
        return groupId_;
    }

    public final RzCommsAPI$UnmuteChannel setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final RzCommsAPI$UnmuteChannel clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final String getChannelId() {
        return channelId_;
    }

    /**
     * Sets the flag before storing the value; any string, the empty string included, makes the
     * channel id count as present.
     */
    public final RzCommsAPI$UnmuteChannel setChannelId(String value) {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final boolean hasChannelId() {
        return hasChannelId;
    }

    /**
     * Needs both the group id and the channel id to be present.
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

    /**
     * Builds a new instance, merges the bytes into it through the inherited byte-array mergeFrom,
     * then casts the result to this type.
     */
    public static RzCommsAPI$UnmuteChannel parseFrom(byte abyte0[]) {
        return (RzCommsAPI$UnmuteChannel)(new RzCommsAPI$UnmuteChannel()).mergeFrom(abyte0);
    }
}
