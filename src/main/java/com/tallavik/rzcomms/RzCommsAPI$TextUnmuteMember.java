/*
 * Holds a group id, a channel id and a user id as three optional strings, each paired with a
 * presence flag, and moves them to and from a stream. writeTo and getSerializedSize emit or
 * measure only the fields whose flag is set. mergeFrom reads values until the stream gives 0 or
 * parseUnknownField returns false, and both parseFrom factories build a fresh instance and merge
 * into it. cachedSize is shared state: -1 means unknown, and only getSerializedSize fills it in.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$TextUnmuteMember extends e {

    /**
     * Writes the fields in number order 1, 2, 3 and skips any whose has-flag is false, so a new or
     * cleared instance writes nothing even though its getters return empty strings.
     */
    @Override
    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasGroupId())
            codedoutputstream.a(1, getGroupId());
        if(hasChannelId())
            codedoutputstream.a(2, getChannelId());
        if(hasUserId())
            codedoutputstream.a(3, getUserId());
    }

    /**
     * Adds one b_2.b term per present field, keyed by the same field number writeTo uses, and
     * stores the total in cachedSize so getCachedSize can reuse it; with no field set the result
     * is 0.
     */
    @Override
    public final int getSerializedSize() {
        int i = 0;
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        if(hasChannelId())
            i += b_2.b(2, getChannelId());
        if(hasUserId())
            i += b_2.b(3, getUserId());
        cachedSize = i;
        return i;
    }

    /**
     * A field that appears twice on the stream is set twice through its setter, so the last
     * occurrence wins.
     */
    @Override
    public final RzCommsAPI$TextUnmuteMember mergeFrom(a_2 codedinputstream) {
        do {
            boolean flag = true;
            int i = codedinputstream.a();
            // The switch values are (field number << 3) | 2, so 10, 18 and 26 pair with
            // GROUPID_FIELD_NUMBER 1, CHANNELID_FIELD_NUMBER 2 and USERID_FIELD_NUMBER 3.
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
                case 26: // '\032'
                    setUserId(codedinputstream.d());
                    break;
            }
            if(!flag)
                break;
        } while(true);
        return this;
    }

    public final RzCommsAPI$TextUnmuteMember clear() {
        clearGroupId();
        clearChannelId();
        clearUserId();
        // Reset to -1 so the next getCachedSize recomputes instead of returning the size of the
        // old contents.
        cachedSize = -1;
        return this;
    }

    public static RzCommsAPI$TextUnmuteMember parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$TextUnmuteMember()).mergeFrom(codedinputstream);
    }

    private String groupId_;
    private boolean hasGroupId;
    private String channelId_;
    private boolean hasChannelId;
    private String userId_;
    private boolean hasUserId;
    /**
     * A negative value means not yet computed; getSerializedSize sets it, the constructor and
     * clear() reset it to -1, and the setters leave it unchanged.
     */
    private int cachedSize;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;

    public RzCommsAPI$TextUnmuteMember() {
        groupId_ = "";
        channelId_ = "";
        userId_ = "";
        cachedSize = -1;
    }

    public final RzCommsAPI$TextUnmuteMember clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final String getGroupId() {
        return groupId_;
    }

    public final RzCommsAPI$TextUnmuteMember setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final RzCommsAPI$TextUnmuteMember clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final String getChannelId() {
        return channelId_;
    }

    public final RzCommsAPI$TextUnmuteMember setChannelId(String value) {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final boolean hasChannelId() {
        return hasChannelId;
    }

    public final RzCommsAPI$TextUnmuteMember clearUserId() {
        hasUserId = false;
        userId_ = "";
        return this;
    }

    public final String getUserId() {
        return userId_;
    }

    public final RzCommsAPI$TextUnmuteMember setUserId(String value) {
        hasUserId = true;
        userId_ = value;
        return this;
    }

    public final boolean hasUserId() {
        return hasUserId;
    }

    /**
     * True only when all three fields have been set, by a setter or by mergeFrom; an explicitly
     * set empty string still counts as present.
     */
    public final boolean isInitialized() {
        return hasGroupId && hasChannelId && hasUserId;
    }

    /**
     * Computes the size the first time, then returns the stored value; a setter called after that
     * is not reflected until getSerializedSize runs again.
     */
    @Override
    public final int getCachedSize() {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    /**
     * The byte-array mergeFrom overload is not declared in this class, so it comes from the
     * superclass; its result is cast back to this type.
     */
    public static RzCommsAPI$TextUnmuteMember parseFrom(byte abyte0[]) {
        return (RzCommsAPI$TextUnmuteMember)(new RzCommsAPI$TextUnmuteMember()).mergeFrom(abyte0);
    }
}
