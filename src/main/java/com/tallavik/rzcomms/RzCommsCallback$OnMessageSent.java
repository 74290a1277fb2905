/*
 * Holds four string fields for a sent message (receiver ID, message text, message ID and thread
 * ID) with one presence flag per field. Setters raise a flag and the clear methods lower it.
 * getSerializedSize and writeTo act only on flagged fields, while isInitialized needs all four.
 * The size computed last is kept in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMessageSent extends e {
	public static final int RECEIVERID_FIELD_NUMBER = 1;
	/**
	 * Presence flags. A setter marks its field present whatever the value, including an empty
	 * string, and only the matching clear method unmarks it.
	 */
	private boolean hasMessage;
	private boolean hasMsgId;
	private boolean hasReceiverId;
	private boolean hasThreadId;
	public static final int MESSAGE_FIELD_NUMBER = 2;
	private String receiverId_ = "";
	private String message_ = "";
	public static final int MSGID_FIELD_NUMBER = 3;
	private String msgId_ = "";
	private String threadId_ = "";
	/**
	 * Holds -1 until a size is computed; clear resets it to -1, and getCachedSize recomputes while
	 * it is negative.
	 */
	private int cachedSize = -1;
	public static final int THREADID_FIELD_NUMBER = 4;

	/**
	 * Creates an instance and merges the bytes through the inherited byte-array mergeFrom
	 * overload, casting the result back.
	 */
	public static RzCommsCallback$OnMessageSent parseFrom(byte[] data)
	{
		return (RzCommsCallback$OnMessageSent)new RzCommsCallback$OnMessageSent().mergeFrom(data);
	}

	public static RzCommsCallback$OnMessageSent parseFrom(a_2 input) throws IOException
	{
		return new RzCommsCallback$OnMessageSent().mergeFrom(input);
	}

	public final RzCommsCallback$OnMessageSent clear()
	{
		clearReceiverId();
		clearMessage();
		clearMsgId();
		clearThreadId();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMessageSent clearMessage()
	{
		this.hasMessage = false;
		this.message_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageSent clearMsgId()
	{
		this.hasMsgId = false;
		this.msgId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageSent clearReceiverId()
	{
		this.hasReceiverId = false;
		this.receiverId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMessageSent clearThreadId()
	{
		this.hasThreadId = false;
		this.threadId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	public final String getMessage()
	{
		return this.message_;
	}

	public final String getMsgId()
	{
		return this.msgId_;
	}

	public final String getReceiverId()
	{
		return this.receiverId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		// Counts only flagged fields under field numbers 1 to 4, then stores the total in
		// cachedSize before returning it.
		if (hasReceiverId())
			i = 0 + b_2.b(1, getReceiverId());
		if (hasMessage())
			i += b_2.b(2, getMessage());
		if (hasMsgId())
			i += b_2.b(3, getMsgId());
		if (hasThreadId())
			i += b_2.b(4, getThreadId());
		this.cachedSize = i;
		return i;
	}

	public final String getThreadId()
	{
		return this.threadId_;
	}

	public final boolean hasMessage()
	{
		return this.hasMessage;
	}

	public final boolean hasMsgId()
	{
		return this.hasMsgId;
	}

	public final boolean hasReceiverId()
	{
		return this.hasReceiverId;
	}

	public final boolean hasThreadId()
	{
		return this.hasThreadId;
	}

	public final boolean isInitialized()
	{
		// Passes only when the receiver, message, message ID and thread ID are all flagged
		// present.
		if ((!this.hasReceiverId) || (!this.hasMessage) || (!this.hasMsgId) || (!this.hasThreadId))
			return false;
		return true;
	}

	@Override
	public final RzCommsCallback$OnMessageSent mergeFrom(a_2 input)
	{
		while (true)
		{
			int x = input.a();
			// Labels are the field number times 8 plus wire type 2; for example, 26 = 3*8+2 is the
			// message ID. Repeated tags overwrite earlier values.
			switch (x)
			{
				// When parseUnknownField returns false, execution falls into case 0 and the merge
				// returns with the fields gathered so far.
				default:
					// keep reading when the unknown field was skipped
					if (parseUnknownField(input, x))
						break;
				case 0:
					return this;
				case 10:
					setReceiverId(input.d());
					break;
				case 18:
					setMessage(input.d());
					break;
				case 26:
					setMsgId(input.d());
					break;
				case 34:
					setThreadId(input.d());
			}
		}
	}

	public final RzCommsCallback$OnMessageSent setMessage(String value)
	{
		this.hasMessage = true;
		this.message_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageSent setMsgId(String value)
	{
		this.hasMsgId = true;
		this.msgId_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageSent setReceiverId(String value)
	{
		this.hasReceiverId = true;
		this.receiverId_ = value;
		return this;
	}

	public final RzCommsCallback$OnMessageSent setThreadId(String value)
	{
		this.hasThreadId = true;
		this.threadId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 output)
			throws IOException
	{
		// Mirrors the checks and order in getSerializedSize, so the same fields are counted and
		// written.
		if (hasReceiverId())
			output.a(1, getReceiverId());
		if (hasMessage())
			output.a(2, getMessage());
		if (hasMsgId())
			output.a(3, getMsgId());
		if (hasThreadId())
			output.a(4, getThreadId());
	}
}
