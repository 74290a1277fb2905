/*
 * Holds one chat message (text, message id, type, sender id and name, a long time value, a read
 * flag and a status), each with a presence flag, and converts it to and from the tagged stream.
 * mergeFrom routes each tag to a setter until a 0 tag or a declined unknown field. writeTo emits
 * only present fields in field-number order, and getSerializedSize sums the same fields into
 * cachedSize. isInitialized needs only five of the eight fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$ChatMessage extends e
{
	/**
	 * Case values are field number times eight plus a low code: string fields use 2 (10, 18, 34,
	 * 42) and numeric ones 0, e.g. 24 = 3*8 for type, 48 = 6*8 for the time and 56 = 7*8 for read.
	 * The time arrives through input.f as a long and read through input.c as a boolean.
	 */
	@Override
	public final RzCommsType$ChatMessage mergeFrom(final a_2 input)
	{
		while (true)
		{
			// a tag of 0 marks the end of the input
			final int tag = input.a();
			switch (tag)
			{
			case 0:
				return this;

			case 10:
				setMessage(input.d());
				break;

			case 18:
				setMsgId(input.d());
				break;

			case 24:
				setType(input.e());
				break;

			case 34:
				setSenderId(input.d());
				break;

			case 42:
				setSenderName(input.d());
				break;

			case 48:
				setMsgTime(input.f());
				break;

			case 56:
				setRead(input.c());
				break;

			case 64:
				setStatus(input.e());
				break;

			default:
				if (!parseUnknownField(input, tag))
					return this;
				break;
			}
		}
	}

	private boolean hasStatus;
	private int status_;
	private boolean hasRead;
	/**
	 * hasRead says whether field 7 is present and read_ holds its value, so a present false is
	 * still written.
	 */
	private boolean read_;
	private boolean hasMsgTime;
	/**
	 * msgTime_ is the only 64-bit field here; it is written with output.b and sized with b_2.d,
	 * unlike the int fields.
	 */
	private long msgTime_;
	private boolean hasSenderName;
	private String senderName_;
	private boolean hasSenderId;
	private String senderId_;
	private boolean hasType;
	private int type_;
	private boolean hasMsgId;
	private String msgId_;
	private boolean hasMessage;
	private String message_;

	/**
	 * All presence flags start false, so a new message writes nothing and has size 0 until a
	 * setter runs.
	 */
	public RzCommsType$ChatMessage()
	{
		this.message_ = "";
		this.msgId_ = "";
		this.type_ = 0;
		this.senderId_ = "";
		this.senderName_ = "";
		this.msgTime_ = 0L;
		this.read_ = false;
		this.status_ = 0;
		this.cachedSize = -1;
	}

	public static RzCommsType$ChatMessage parseFrom(byte[] data)
	{
		return (RzCommsType$ChatMessage) new RzCommsType$ChatMessage().mergeFrom(data);
	}

	public static RzCommsType$ChatMessage parseFrom(a_2 input) throws IOException
	{
		return new RzCommsType$ChatMessage().mergeFrom(input);
	}

	public final boolean hasMessage()
	{
		return this.hasMessage;
	}

	public final String getMessage()
	{
		return this.message_;
	}

	public final RzCommsType$ChatMessage setMessage(final String value)
	{
		this.hasMessage = true;
		this.message_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearMessage()
	{
		this.hasMessage = false;
		this.message_ = "";
		return this;
	}

	public final boolean hasMsgId()
	{
		return this.hasMsgId;
	}

	public final String getMsgId()
	{
		return this.msgId_;
	}

	public final RzCommsType$ChatMessage setMsgId(final String value)
	{
		this.hasMsgId = true;
		this.msgId_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearMsgId()
	{
		this.hasMsgId = false;
		this.msgId_ = "";
		return this;
	}

	public final boolean hasType()
	{
		return this.hasType;
	}

	public final int getType()
	{
		return this.type_;
	}

	public final RzCommsType$ChatMessage setType(final int value)
	{
		this.hasType = true;
		this.type_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearType()
	{
		this.hasType = false;
		this.type_ = 0;
		return this;
	}

	public final boolean hasSenderId()
	{
		return this.hasSenderId;
	}

	public final String getSenderId()
	{
		return this.senderId_;
	}

	public final RzCommsType$ChatMessage setSenderId(final String value)
	{
		this.hasSenderId = true;
		this.senderId_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearSenderId()
	{
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}

	public final boolean hasSenderName()
	{
		return this.hasSenderName;
	}

	public final String getSenderName()
	{
		return this.senderName_;
	}

	public final RzCommsType$ChatMessage setSenderName(final String value)
	{
		this.hasSenderName = true;
		this.senderName_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearSenderName()
	{
		this.hasSenderName = false;
		this.senderName_ = "";
		return this;
	}

	public final boolean hasMsgTime()
	{
		return this.hasMsgTime;
	}

	public final long getMsgTime()
	{
		return this.msgTime_;
	}

	public final RzCommsType$ChatMessage setMsgTime(final long value)
	{
		this.hasMsgTime = true;
		this.msgTime_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearMsgTime()
	{
		this.hasMsgTime = false;
		this.msgTime_ = 0L;
		return this;
	}

	public final boolean hasRead()
	{
		return this.hasRead;
	}

	public final boolean getRead()
	{
		return this.read_;
	}

	public final RzCommsType$ChatMessage setRead(final boolean value)
	{
		this.hasRead = true;
		this.read_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearRead()
	{
		this.hasRead = false;
		this.read_ = false;
		return this;
	}

	public final boolean hasStatus()
	{
		return this.hasStatus;
	}

	public final int getStatus()
	{
		return this.status_;
	}

	public final RzCommsType$ChatMessage setStatus(final int value)
	{
		this.hasStatus = true;
		this.status_ = value;
		return this;
	}

	public final RzCommsType$ChatMessage clearStatus()
	{
		this.hasStatus = false;
		this.status_ = 0;
		return this;
	}

	/**
	 * Resets all eight fields and marks cachedSize as not computed.
	 */
	public final RzCommsType$ChatMessage clear()
	{
		clearMessage();
		clearMsgId();
		clearType();
		clearSenderId();
		clearSenderName();
		clearMsgTime();
		clearRead();
		clearStatus();
		this.cachedSize = -1;
		return this;
	}

	/**
	 * Requires message, msgId, type, msgTime and read; senderId, senderName and status may be
	 * absent and the message still counts as complete.
	 */
	public final boolean isInitialized()
	{
		return (this.hasMessage) && (this.hasMsgId) && (this.hasType) && (this.hasMsgTime) && (this.hasRead);
	}

	/**
	 * type and status go through output.a, the same method name used for the strings and the
	 * boolean, with the argument type choosing the overload; msgTime alone uses output.b.
	 */
	@Override
	public final void writeTo(final b_2 output) throws IOException
	{
		if (hasMessage())
			output.a(1, getMessage());
		if (hasMsgId())
			output.a(2, getMsgId());
		if (hasType())
			output.a(3, getType());
		if (hasSenderId())
			output.a(4, getSenderId());
		if (hasSenderName())
			output.a(5, getSenderName());
		if (hasMsgTime())
			output.b(6, getMsgTime());
		if (hasRead())
			output.a(7, getRead());
		if (hasStatus())
			output.a(8, getStatus());
	}

	/**
	 * Each present field adds one term: b_2.b for strings, b_2.c for the ints and b_2.d for the
	 * long; with nothing set the size is 0.
	 */
	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasMessage())
			i = 0 + b_2.b(1, getMessage());
		if (hasMsgId())
			i += b_2.b(2, getMsgId());
		if (hasType())
			i += b_2.c(3, getType());
		if (hasSenderId())
			i += b_2.b(4, getSenderId());
		if (hasSenderName())
			i += b_2.b(5, getSenderName());
		if (hasMsgTime())
			i += b_2.d(6, getMsgTime());
		// This term is the same whether read_ is true or false.
		if (hasRead())
		{
			getRead();
			// tag size plus one byte for the boolean value
			i += b_2.b(7) + 1;
		}
		if (hasStatus())
			i += b_2.c(8, getStatus());
		this.cachedSize = i;
		return i;
	}

	/**
	 * Computes only when cachedSize is negative, which holds after construction or clear; setters
	 * leave it unchanged.
	 */
	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	private int cachedSize;

	public static final int MESSAGE_FIELD_NUMBER = 1;

	public static final int MSGID_FIELD_NUMBER = 2;

	public static final int TYPE_FIELD_NUMBER = 3;

	public static final int SENDERID_FIELD_NUMBER = 4;

	public static final int SENDERNAME_FIELD_NUMBER = 5;

	public static final int MSGTIME_FIELD_NUMBER = 6;

	public static final int READ_FIELD_NUMBER = 7;

	public static final int STATUS_FIELD_NUMBER = 8;
}
