/*
 * Holds seven string fields describing one received message: sender, message text, message and
 * thread IDs, nickname, display name and avatar. mergeFrom fills them from a tag stream and
 * writeTo emits them. Every field has a presence flag that its setter raises and its clear method
 * lowers. Those flags decide which fields getSerializedSize counts, which fields writeTo emits and
 * whether isInitialized passes. getSerializedSize stores its result in cachedSize for
 * getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMessageReceived extends e {
	public static final int AVATAR_FIELD_NUMBER = 7;
	/**
	 * Presence flags, one per field. Setting an empty string still marks the field present and
	 * gets it serialized; only the matching clear method unsets it.
	 */
	private boolean hasAvatar;
	private boolean hasDisplayName;
	private boolean hasMessage;
	private boolean hasMsgId;
	private boolean hasNickName;
	private boolean hasSenderId;
	private boolean hasThreadId;
	public static final int DISPLAYNAME_FIELD_NUMBER = 6;
	public static final int MESSAGE_FIELD_NUMBER = 2;
	private String senderId_ = "";
	private String message_ = "";
	public static final int MSGID_FIELD_NUMBER = 3;
	public static final int NICKNAME_FIELD_NUMBER = 5;
	private String msgId_ = "";
	private String threadId_ = "";
	private String nickName_ = "";
	private String displayName_ = "";
	private String avatar_ = "";
	/**
	 * -1 means no size has been computed yet. clear restores -1, and getCachedSize computes a size
	 * whenever the value is negative.
	 */
	private int cachedSize = -1;
	public static final int SENDERID_FIELD_NUMBER = 1;
	public static final int THREADID_FIELD_NUMBER = 4;

	/**
	 * Builds a new instance and merges the bytes through the inherited byte-array mergeFrom,
	 * casting its result back to this class.
	 */
	public static RzCommsCallback$OnMessageReceived parseFrom(byte[] data)
	{
		return (RzCommsCallback$OnMessageReceived)new RzCommsCallback$OnMessageReceived().mergeFrom(data);
	}

	public static RzCommsCallback$OnMessageReceived parseFrom(a_2 input) throws IOException
	{
		return new RzCommsCallback$OnMessageReceived().mergeFrom(input);
	}

	/**
	 * Resets all seven fields to empty and unflagged, then invalidates the cached size, so a
	 * reused instance starts like a new one.
	 */
	public final RzCommsCallback$OnMessageReceived clear()
	{
		clearSenderId();
		clearMessage();
		clearMsgId();
		clearThreadId();
		clearNickName();
		clearDisplayName();
		clearAvatar();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearAvatar()
	{
		this.hasAvatar = false;
		this.avatar_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearDisplayName()
	{
		this.hasDisplayName = false;
		this.displayName_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearMessage()
	{
		this.hasMessage = false;
		this.message_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearMsgId()
	{
		this.hasMsgId = false;
		this.msgId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearNickName()
	{
		this.hasNickName = false;
		this.nickName_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearSenderId()
	{
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageReceived clearThreadId()
	{
		this.hasThreadId = false;
		this.threadId_ = "";
		return this;
	}

	public final String getAvatar()
	{
		return this.avatar_;
	}

	@Override
	public final int getCachedSize()
	{
		// Falls back to a full size computation only while the cache still holds a negative value.
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	public final String getDisplayName()
	{
		return this.displayName_;
	}

	public final String getMessage()
	{
		return this.message_;
	}

	public final String getMsgId()
	{
		return this.msgId_;
	}

	public final String getNickName()
	{
		return this.nickName_;
	}

	public final String getSenderId()
	{
		return this.senderId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		// Adds a term only for flagged fields, passing field numbers 1 through 7 in order. With
		// only the sender and message set, just the first two terms are summed.
		if (hasSenderId())
			i = 0 + b_2.b(1, getSenderId());
		if (hasMessage())
			i += b_2.b(2, getMessage());
		if (hasMsgId())
			i += b_2.b(3, getMsgId());
		if (hasThreadId())
			i += b_2.b(4, getThreadId());
		if (hasNickName())
			i += b_2.b(5, getNickName());
		if (hasDisplayName())
			i += b_2.b(6, getDisplayName());
		if (hasAvatar())
			i += b_2.b(7, getAvatar());
		this.cachedSize = i;
		return i;
	}

	public final String getThreadId()
	{
		return this.threadId_;
	}

	public final boolean hasAvatar()
	{
		return this.hasAvatar;
	}

	public final boolean hasDisplayName()
	{
		return this.hasDisplayName;
	}

	public final boolean hasMessage()
	{
		return this.hasMessage;
	}

	public final boolean hasMsgId()
	{
		return this.hasMsgId;
	}

	public final boolean hasNickName()
	{
		return this.hasNickName;
	}

	public final boolean hasSenderId()
	{
		return this.hasSenderId;
	}

	public final boolean hasThreadId()
	{
		return this.hasThreadId;
	}

	public final boolean isInitialized()
	{
		// Requires every one of the seven flags, including nickname, display name and avatar. A
		// message missing any of them reports false.
		if ((!this.hasSenderId) || (!this.hasMessage) || (!this.hasMsgId) || (!this.hasThreadId) || (!this.hasNickName) || (!this.hasDisplayName) || (!this.hasAvatar))
			return false;
		return true;
	}

	@Override
	public final RzCommsCallback$OnMessageReceived mergeFrom(a_2 input)
	{
		while (true)
		{
			int x = input.a();
			// Labels run from 10 to 58 in steps of 8, since each is the field number times 8 plus
			// wire type 2; for example, 58 = 7*8+2 is the avatar. A later duplicate tag replaces
			// the earlier value.
			switch (x)
			{
				// A false result from parseUnknownField falls through into case 0 and ends the
				// merge, keeping whatever fields were already set.
				default:
					// keep reading when the unknown field was skipped
					if (parseUnknownField(input, x))
						break;
				case 0:
					return this;
				case 10:
					setSenderId(input.d());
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
				// Being the last case, the avatar branch needs no break; the loop simply reads the
				// next tag.
				case 58:
					setAvatar(input.d());
			}
		}
	}

	public final RzCommsCallback$OnMessageReceived setAvatar(String value)
	{
		this.hasAvatar = true;
		this.avatar_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setDisplayName(String value)
	{
		this.hasDisplayName = true;
		this.displayName_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setMessage(String value)
	{
		this.hasMessage = true;
		this.message_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setMsgId(String value)
	{
		this.hasMsgId = true;
		this.msgId_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setNickName(String value)
	{
		this.hasNickName = true;
		this.nickName_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setSenderId(String value)
	{
		this.hasSenderId = true;
		this.senderId_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageReceived setThreadId(String value)
	{
		this.hasThreadId = true;
		this.threadId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 output)
			throws IOException
	{
		// Same flag checks and field order as getSerializedSize, so the fields written match the
		// ones counted.
		if (hasSenderId())
			output.a(1, getSenderId());
		if (hasMessage())
			output.a(2, getMessage());
		if (hasMsgId())
			output.a(3, getMsgId());
		if (hasThreadId())
			output.a(4, getThreadId());
		if (hasNickName())
			output.a(5, getNickName());
		if (hasDisplayName())
			output.a(6, getDisplayName());
		if (hasAvatar())
			output.a(7, getAvatar());
	}
}
