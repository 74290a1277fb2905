/*
 * Holds an optional group id and channel id, each with a has-flag, plus an ordered list of message
 * id strings, and converts them to and from a tagged binary form through the base class e.
 * mergeFrom sends tags 10 and 18 to the two setters and appends every tag-26 value through
 * addMsgId. writeTo writes the flagged ids, then each list entry under field 3. getSerializedSize
 * totals these into cachedSize, which getCachedSize returns until clear resets it to -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsAPI$MarkGroupMessageAsRead extends e {

    public static final int GROUPID_FIELD_NUMBER = 1;
    private boolean hasGroupId;
    private String groupId_;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    private boolean hasChannelId;
    private String channelId_;
    public static final int MSGID_FIELD_NUMBER = 3;
    /**
     * Begins as the immutable empty list. addMsgId replaces it with an ArrayList on the first add,
     * and clearMsgId restores the empty list.
     */
    private List msgId_;
    private int cachedSize;

    public RzCommsAPI$MarkGroupMessageAsRead() {
        groupId_ = "";
        channelId_ = "";
        msgId_ = Collections.emptyList();
        cachedSize = -1;
    }

    public static RzCommsAPI$MarkGroupMessageAsRead parseFrom(a_2 codedinputstream) throws IOException {
        return (new RzCommsAPI$MarkGroupMessageAsRead()).mergeFrom(codedinputstream);
    }

    public static RzCommsAPI$MarkGroupMessageAsRead parseFrom(byte data[]) {
        return (RzCommsAPI$MarkGroupMessageAsRead) (new RzCommsAPI$MarkGroupMessageAsRead()).mergeFrom(data);
    }

    public final RzCommsAPI$MarkGroupMessageAsRead addMsgId(String value) {
        // A null is refused before the list is touched, so a failed call leaves the list
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        if (msgId_.isEmpty()) {
            msgId_ = new ArrayList();
        }
        msgId_.add(value);
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead clear() {
        clearGroupId();
        clearChannelId();
        clearMsgId();
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead clearGroupId() {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead clearMsgId() {
        // The list has no has-flag like the singular fields; an empty list simply means no entries
        // are written.
        msgId_ = Collections.emptyList();
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final String getChannelId() {
        return channelId_;
    }

    public final String getGroupId() {
        return groupId_;
    }

    public final String getMsgId(int i) {
        return (String) msgId_.get(i);
    }

    public final int getMsgIdCount() {
        return msgId_.size();
    }

    /**
     * Returns the live list, so entries added or changed through it are what writeTo and
     * getSerializedSize see.
     */
    public final List getMsgIdList() {
        return msgId_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGroupId()) {
            size = 0 + b_2.b(1, getGroupId());
        }
        // withChannel holds the running total after the channel id term, and equals size when no
        // channel id is set.
        int withChannel = size;
        if (hasChannelId()) {
            withChannel = size + b_2.b(2, getChannelId());
        }
        size = withChannel;
        String s;
        // For a group id, no channel id and message ids "a" and "bc", the total is b_2.b(1,
        // groupId) + b_2.a("a") + b_2.a("bc") + 2.
        for (Iterator iterator = getMsgIdList().iterator(); iterator.hasNext(); size += b_2.a(s)) {
            s = (String) iterator.next();
        }

        // one tag byte per repeated entry
        cachedSize = size + (0 + getMsgIdList().size() * 1);
        return cachedSize;
    }

    public final boolean hasChannelId() {
        return hasChannelId;
    }

    public final boolean hasGroupId() {
        return hasGroupId;
    }

    public final boolean isInitialized() {
        // The message id list may be empty; only the two singular ids are required.
        return hasGroupId && hasChannelId;
    }

    @Override
    public final RzCommsAPI$MarkGroupMessageAsRead mergeFrom(a_2 codedinputstream) {
        while (true) {
            int i = codedinputstream.a();
            switch (i) {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    setGroupId(codedinputstream.d());
                    break;

                case 18: // '\022'
                    setChannelId(codedinputstream.d());
                    break;

                // 26 is field 3 times 8 plus 2, matching MSGID_FIELD_NUMBER. Each occurrence
                // appends, so message ids keep their stream order and duplicates are kept.
                case 26: // '\032'
                    addMsgId(codedinputstream.d());
                    break;

                default:
                    if (!parseUnknownField(codedinputstream, i)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final RzCommsAPI$MarkGroupMessageAsRead setChannelId(String value) {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead setGroupId(String value) {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }

    public final RzCommsAPI$MarkGroupMessageAsRead setMsgId(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            // index must name an existing entry; before any addMsgId the list is the immutable
            // empty list, so this cannot be used to add.
            msgId_.set(index, value);
            return this;
        }
    }

    @Override
    public final void writeTo(b_2 codedoutputstream)
            throws IOException {
        if (hasGroupId()) {
            codedoutputstream.a(1, getGroupId());
        }
        if (hasChannelId()) {
            codedoutputstream.a(2, getChannelId());
        }
        String s;
        // Entries go out in list order, each under field 3, after the two singular fields.
        for (Iterator iterator = getMsgIdList().iterator(); iterator.hasNext(); codedoutputstream.a(3, s)) {
            s = (String) iterator.next();
        }

    }
}
