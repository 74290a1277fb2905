/*
 * Models a message record of nine optional string fields, each paired with a has-flag that alone
 * decides whether the field counts as present. Setters raise a flag, and clear methods lower it
 * and restore the empty string, so a field explicitly set to "" is still different from an unset
 * one. mergeFrom fills fields from tagged input, getSerializedSize sums the sizes of the flagged
 * fields and caches the total, and writeTo emits those same flagged fields in field-number order 1
 * to 9. The size and the written output therefore always agree on which fields are present.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnMessageReceived extends e
{
    /**
     * These field numbers match the numbers passed to b_2.b in getSerializedSize and to output.a
     * in writeTo. Each tag in mergeFrom is its number shifted left by three plus two, so 9 gives
     * 74.
     */
    public static final int AVATAR_FIELD_NUMBER = 9;
    public static final int COUNTRY_FIELD_NUMBER = 7;
    public static final int DISPLAYNAME_FIELD_NUMBER = 6;
    public static final int FROMUSERID_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int MSGID_FIELD_NUMBER = 3;
    public static final int NICKNAME_FIELD_NUMBER = 5;
    public static final int STATE_FIELD_NUMBER = 8;
    public static final int THREADID_FIELD_NUMBER = 4;
    private String avatar_;
    private String country_;
    private String displayName_;
    private String fromUserId_;
    /**
     * Only these flags, never the string contents, decide whether a field is sized, written or
     * counted by isInitialized.
     */
    private boolean hasAvatar;
    private boolean hasCountry;
    private boolean hasDisplayName;
    private boolean hasFromUserId;
    private boolean hasMessage;
    private boolean hasMsgId;
    private boolean hasNickName;
    private boolean hasState;
    private boolean hasThreadId;
    private String message_;
    private String msgId_;
    private String nickName_;
    private String state_;
    private String threadId_;
    /**
     * A negative value means no size is stored yet. getSerializedSize stores its result here, and
     * clear() resets it to -1.
     */
    private int cachedSize;

    /**
     * Every string starts empty and every flag false, so a getter on a fresh instance returns ""
     * rather than null.
     */
    public CommsCallback$OnMessageReceived()
    {
        fromUserId_ = "";
        message_ = "";
        msgId_ = "";
        threadId_ = "";
        nickName_ = "";
        displayName_ = "";
        country_ = "";
        state_ = "";
        avatar_ = "";
        cachedSize = -1;
    }

    public static CommsCallback$OnMessageReceived parseFrom(a_2 input) throws IOException
    {
        // Parsing into a fresh instance means no earlier values can carry over. Fields absent from
        // the input stay empty and unflagged.
        return (new CommsCallback$OnMessageReceived()).mergeFrom(input);
    }

    public static CommsCallback$OnMessageReceived parseFrom(byte[] data)
    {
        // The cast narrows the result of the inherited byte-array mergeFrom back to this class.
        return (CommsCallback$OnMessageReceived)(new CommsCallback$OnMessageReceived()).mergeFrom(data);
    }

    /**
     * Resets all nine fields through their own clear methods and drops the cached size, so
     * isInitialized is false afterwards. Returns this for chaining.
     */
    public final CommsCallback$OnMessageReceived clear()
    {
        clearFromUserId();
        clearMessage();
        clearMsgId();
        clearThreadId();
        clearNickName();
        clearDisplayName();
        clearCountry();
        clearState();
        clearAvatar();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnMessageReceived clearAvatar()
    {
        hasAvatar = false;
        avatar_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearCountry()
    {
        hasCountry = false;
        country_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearDisplayName()
    {
        hasDisplayName = false;
        displayName_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearFromUserId()
    {
        hasFromUserId = false;
        fromUserId_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearMessage()
    {
        hasMessage = false;
        message_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearMsgId()
    {
        hasMsgId = false;
        msgId_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearNickName()
    {
        hasNickName = false;
        nickName_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearState()
    {
        hasState = false;
        state_ = "";
        return this;
    }

    public final CommsCallback$OnMessageReceived clearThreadId()
    {
        hasThreadId = false;
        threadId_ = "";
        return this;
    }

    public final String getAvatar()
    {
        return avatar_;
    }

    /**
     * Computes the size only when none is stored, as after construction or clear(). Setters do not
     * touch cachedSize, so a value cached before a later set stays unchanged until
     * getSerializedSize runs again.
     */
    @Override
    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }

        return cachedSize;
    }

    public final String getCountry()
    {
        return country_;
    }

    public final String getDisplayName()
    {
        return displayName_;
    }

    public final String getFromUserId()
    {
        return fromUserId_;
    }

    public final String getMessage()
    {
        return message_;
    }

    public final String getMsgId()
    {
        return msgId_;
    }

    public final String getNickName()
    {
        return nickName_;
    }

    /**
     * Adds b_2.b(number, value) for each flagged field, so unset fields cost nothing while a field
     * set to "" is still counted. For example, with only fromUserId and avatar flagged, the result
     * is b_2.b(1, fromUserId) + b_2.b(9, avatar), and that sum is also cached.
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;

        if (hasFromUserId())
        {
            // The first field assigns instead of adding, which gives the same result because size
            // is still 0 here.
            size = 0 + b_2.b(1, getFromUserId());
        }

        if (hasMessage())
        {
            size += b_2.b(2, getMessage());
        }

        if (hasMsgId())
        {
            size += b_2.b(3, getMsgId());
        }

        if (hasThreadId())
        {
            size += b_2.b(4, getThreadId());
        }

        if (hasNickName())
        {
            size += b_2.b(5, getNickName());
        }

        if (hasDisplayName())
        {
            size += b_2.b(6, getDisplayName());
        }

        if (hasCountry())
        {
            size += b_2.b(7, getCountry());
        }

        if (hasState())
        {
            size += b_2.b(8, getState());
        }

        if (hasAvatar())
        {
            size += b_2.b(9, getAvatar());
        }

        cachedSize = size;
        return size;
    }

    public final String getState()
    {
        return state_;
    }

    public final String getThreadId()
    {
        return threadId_;
    }

    public final boolean hasAvatar()
    {
        return hasAvatar;
    }

    public final boolean hasCountry()
    {
        return hasCountry;
    }

    public final boolean hasDisplayName()
    {
        return hasDisplayName;
    }

    public final boolean hasFromUserId()
    {
        return hasFromUserId;
    }

    public final boolean hasMessage()
    {
        return hasMessage;
    }

    public final boolean hasMsgId()
    {
        return hasMsgId;
    }

    public final boolean hasNickName()
    {
        return hasNickName;
    }

    public final boolean hasState()
    {
        return hasState;
    }

    public final boolean hasThreadId()
    {
        return hasThreadId;
    }

    /**
     * True only when all nine flags are set. A message parsed without tag 74, for instance, leaves
     * hasAvatar false and makes this false.
     */
    public final boolean isInitialized()
    {
        return hasFromUserId && hasMessage && hasMsgId && hasThreadId && hasNickName && hasDisplayName && hasCountry && hasState && hasAvatar;
    }

    /**
     * Reads tags until a 0 tag or until parseUnknownField returns false, and sends each known tag
     * to its setter. A field that appears twice keeps the later value. Fields missing from the
     * input keep what this instance already held, so merging into a filled instance overlays it
     * instead of replacing it.
     */
    @Override
    public final CommsCallback$OnMessageReceived mergeFrom(a_2 input)
    {
        int tag;

        do
        {
            tag = input.a();

            switch (tag)
            {
                // A zero tag ends parsing and returns the fields read so far.
                case 0:
                    return this;

                default:
                    // Any tag other than 0 and the nine known ones goes to parseUnknownField. A
                    // false result stops parsing, and no later fields are read.
                    if (!parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;

                // Tag 10 is (1 << 3) | 2 in the protobuf tag layout, meaning field 1 with the
                // length-delimited wire type. Tags 18 through 74 follow the same pattern for
                // fields 2 through 9.
                case 10:
                    setFromUserId(input.d());
                    break;

                case 18:
                    setMessage(input.d());
                    break;

                case 26:
                    setMsgId(input.d());
                    break;

                case 34:
                    setThreadId(input.d());
                    break;

                case 42:
                    setNickName(input.d());
                    break;

                case 50:
                    setDisplayName(input.d());
                    break;

                case 58:
                    setCountry(input.d());
                    break;

                case 66:
                    setState(input.d());
                    break;

                case 74:
                    setAvatar(input.d());
                    break;
            }
        }
        while (true);
    }

    /**
     * Each setter raises its flag, so the field is sized and written even when the value is "".
     */
    public final CommsCallback$OnMessageReceived setAvatar(String avatar)
    {
        hasAvatar = true;
        avatar_ = avatar;
        return this;
    }

    public final CommsCallback$OnMessageReceived setCountry(String country)
    {
        hasCountry = true;
        country_ = country;
        return this;
    }

    public final CommsCallback$OnMessageReceived setDisplayName(String value)
    {
        hasDisplayName = true;
        displayName_ = value;
        return this;
    }

    public final CommsCallback$OnMessageReceived setFromUserId(String value)
    {
        hasFromUserId = true;
        fromUserId_ = value;
        return this;
    }

    public final CommsCallback$OnMessageReceived setMessage(String message)
    {
        hasMessage = true;
        message_ = message;
        return this;
    }

    public final CommsCallback$OnMessageReceived setMsgId(String msgId)
    {
        hasMsgId = true;
        msgId_ = msgId;
        return this;
    }

    public final CommsCallback$OnMessageReceived setNickName(String value)
    {
        hasNickName = true;
        nickName_ = value;
        return this;
    }

    public final CommsCallback$OnMessageReceived setState(String value)
    {
        hasState = true;
        state_ = value;
        return this;
    }

    public final CommsCallback$OnMessageReceived setThreadId(String value)
    {
        hasThreadId = true;
        threadId_ = value;
        return this;
    }

    /**
     * Writes only the flagged fields, in ascending field number, which are exactly the fields
     * getSerializedSize counted. With no flags set, nothing is written.
     */
    @Override
    public final void writeTo(b_2 output) throws IOException
    {
        if (hasFromUserId())
        {
            output.a(1, getFromUserId());
        }

        if (hasMessage())
        {
            output.a(2, getMessage());
        }

        if (hasMsgId())
        {
            output.a(3, getMsgId());
        }

        if (hasThreadId())
        {
            output.a(4, getThreadId());
        }

        if (hasNickName())
        {
            output.a(5, getNickName());
        }

        if (hasDisplayName())
        {
            output.a(6, getDisplayName());
        }

        if (hasCountry())
        {
            output.a(7, getCountry());
        }

        if (hasState())
        {
            output.a(8, getState());
        }

        if (hasAvatar())
        {
            output.a(9, getAvatar());
        }
    }
}
