/*
 * Holds one chat message as optional fields, each with a presence flag, which are set through
 * setters, reset through clear methods, and read and written as tagged fields. getSerializedSize
 * and writeTo handle the fields in the same order and under the same field numbers, and mergeFrom
 * maps each tag back to its field. cachedSize is shared with getCachedSize, and only clear resets
 * it. isInitialized requires message, msgId, type, msgTime and read, while senderId, senderName
 * and status are optional.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$ChatMessage extends e
{
	/**
	 * Each tag in mergeFrom is the field number times eight plus a wire-type code: MESSAGE (1)
	 * arrives as tag 10, and MSGTIME (6) as tag 48.
	 */
	public static final int MESSAGE_FIELD_NUMBER = 1;
	public static final int MSGID_FIELD_NUMBER = 2;
	public static final int MSGTIME_FIELD_NUMBER = 6;
	public static final int READ_FIELD_NUMBER = 7;
	public static final int SENDERID_FIELD_NUMBER = 4;
	public static final int SENDERNAME_FIELD_NUMBER = 5;
	public static final int STATUS_FIELD_NUMBER = 8;
	public static final int TYPE_FIELD_NUMBER = 3;
	private boolean hasMessage;
	private boolean hasMsgId;
	private boolean hasMsgTime;
	private boolean hasRead;
	private boolean hasSenderId;
	private boolean hasSenderName;
	private boolean hasStatus;
	private boolean hasType;
	private String message_ = "";
	private String msgId_ = "";
	private int type_ = 0;
	private String senderId_ = "";
	private String senderName_ = "";
	/**
	 * Held as a long, so it is sized with b_2.d and written with outputStream.b, not the calls
	 * used for the int fields type and status.
	 */
	private long msgTime_ = 0L;
	private boolean read_ = false;
	private int status_ = 0;
	/**
	 * Stays at -1 until getSerializedSize runs; clear sets it back to -1.
	 */
	private int cachedSize = -1;
    
	/**
	 * Resets every field, every flag and the cached size, returning this so calls can chain.
	 */
	public final CommsCallback$ChatMessage clear()
	{
		clearMessage();
		clearMsgId();
		clearType();
		clearSenderId();
		clearSenderName();
		clearMsgTime();
		clearRead();
		clearStatus();
		cachedSize = -1;
		return this;
	}
    
	public final CommsCallback$ChatMessage clearMessage()
	{
		hasMessage = false;
		message_ = "";
		return this;
	}
    
	public final CommsCallback$ChatMessage clearMsgId()
	{
		hasMsgId = false;
		msgId_ = "";
		return this;
	}
    
	public final CommsCallback$ChatMessage clearMsgTime()
	{
		hasMsgTime = false;
		msgTime_ = 0L;
		return this;
	}
    
	public final CommsCallback$ChatMessage clearRead()
	{
		hasRead = false;
		read_ = false;
		return this;
	}
    
	public final CommsCallback$ChatMessage clearSenderId()
	{
		hasSenderId = false;
		senderId_ = "";
		return this;
	}
    
	public final CommsCallback$ChatMessage clearSenderName()
	{
		hasSenderName = false;
		senderName_ = "";
		return this;
	}
    
	public final CommsCallback$ChatMessage clearStatus()
	{
		hasStatus = false;
		status_ = 0;
		return this;
	}
    
	public final CommsCallback$ChatMessage clearType()
	{
		hasType = false;
		type_ = 0;
		return this;
	}
    
	/**
	 * Computes the size only while the stored value is negative; after that, the stored value is
	 * returned unchanged.
	 */
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize(); 

		return cachedSize;
	}
    
	public final String getMessage()
	{
		return message_;
	}
    
	public final String getMsgId()
	{
		return msgId_;
	}
    
	public final long getMsgTime()
	{
		return msgTime_;
	}
    
	public final boolean getRead()
	{
		return read_;
	}
    
	public final String getSenderId()
	{
		return senderId_;
	}
    
	public final String getSenderName()
	{
		return senderName_;
	}
    
	/**
	 * Sums the length of each present field and caches the total; unset fields add nothing, so an
	 * empty message sizes to 0.
	 */
	public final int getSerializedSize()
	{
		int i = 0;
        
		if(hasMessage()) i += b_2.b(1, getMessage());
        
		if(hasMsgId()) i += b_2.b(2, getMsgId());
        
		if(hasType()) i += b_2.c(3, getType());
        
		if(hasSenderId()) i += b_2.b(4, getSenderId());
        
		if(hasSenderName()) i += b_2.b(5, getSenderName());
        
		if(hasMsgTime()) i += b_2.d(6, getMsgTime());
        
		// Once set, the read flag adds 1 + b_2.b(7) whatever its value, so false counts the same
		// as true.
		if(hasRead())
		{
			getRead();
			i += 1 + b_2.b(7);
		}
        
		if(hasStatus()) i += b_2.c(8, getStatus());
        
		cachedSize = i;
        
		return i;
	}
    
	public final int getStatus()
	{
		return status_;
	}
    
	public final int getType()
	{
		return type_;
	}
    
	public final boolean hasMessage()
	{
		return hasMessage;
	}
    
	public final boolean hasMsgId()
	{
		return hasMsgId;
	}
    
	public final boolean hasMsgTime()
	{
		return hasMsgTime;
	}
    
	public final boolean hasRead()
	{
		return hasRead;
	}
    
	public final boolean hasSenderId()
	{
		return hasSenderId;
	}
    
	public final boolean hasSenderName()
	{
		return hasSenderName;
	}
    
	public final boolean hasStatus()
	{
		return hasStatus;
	}
    
	public final boolean hasType()
	{
		return hasType;
	}
    
	/**
	 * There are no nested messages here, so presence of the five required fields is the whole
	 * check.
	 */
	public final boolean isInitialized()
	{
		if(hasMessage && hasMsgId && hasType && hasMsgTime && hasRead)
		{
			return true;
		}
		else return false;
	}
    
	/**
	 * Loops over tags until tag 0 or an unknown field that parseUnknownField rejects. Each known
	 * tag stores its value and sets its flag directly, just as the setters would, so a repeated
	 * tag overwrites the earlier value.
	 */
	public final CommsCallback$ChatMessage mergeFrom(a_2 inputStream)
	{
		do
		{
			int pos = inputStream.a();
                
			switch(pos)
			{
				case 0:
				{
					return this;
				}
                    
				case 10:
				{
					message_ = inputStream.d();
					hasMessage = true;
            
					break;
				}
                    
				case 18:
				{
					msgId_ = inputStream.d();
					hasMsgId = true;
                        
					break;
				}
                    
				case 24:
				{
					type_ = inputStream.e();
					hasType = true;
                        
					break;
				}
                    
				case 34:
				{
					senderId_ = inputStream.d();
					hasSenderId = true;
                        
					break;
				}
                    
				case 42:
				{
					senderName_ = inputStream.d();
					hasSenderName = true;
                        
					break;
				}
                    
				case 48:
				{
					// Tag 48 is field 6 with wire-type code 0; f() fills the long field.
					msgTime_ = inputStream.f();
					hasMsgTime = true;
                        
					break;
				}
                    
				case 56:
				{
					// Tag 56 is field 7, the read boolean, with wire-type code 0.
					read_ = inputStream.c();
					hasRead = true;
                        
					break;
				}
                    
				case 64:
				{
					status_ = inputStream.e();
					hasStatus = true;
                        
					break;
				}

				default:
				{
					// Stop when the unknown field cannot be skipped
					if (!parseUnknownField(inputStream, pos))
						return this;

					break;
				}
			}
		}
		while(true);
	}
    
	/**
	 * Setting a value equal to the default still marks the field present, so writeTo will send it.
	 */
	public final CommsCallback$ChatMessage setMessage(String value)
	{
		hasMessage = true;
		message_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setMsgId(String value)
	{
		hasMsgId = true;
		msgId_ = value;		
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setMsgTime(long value)
	{
		hasMsgTime = true;
		msgTime_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setRead(boolean value)
	{
		hasRead = true;
		read_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setSenderId(String value)
	{
		hasSenderId = true;
		senderId_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setSenderName(String value)
	{
		hasSenderName = true;
		senderName_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setStatus(int value)
	{
		hasStatus = true;
		status_ = value;
        
		return this;
	}
    
	public final CommsCallback$ChatMessage setType(int value)
	{
		hasType = true;
		type_ = value;
		
		return this;
	}
    
	/**
	 * Must stay in step with getSerializedSize: each field written here is counted there under the
	 * same number and in the same order.
	 */
	public final void writeTo(b_2 outputStream) throws IOException
	{
		if (hasMessage())
			outputStream.a(1, getMessage());
        
		if (hasMsgId())
			outputStream.a(2, getMsgId());
        
		if (hasType())
			outputStream.a(3, getType());
        
		if (hasSenderId())
			outputStream.a(4, getSenderId());
        
		if (hasSenderName())
			outputStream.a(5, getSenderName());
        
		if (hasMsgTime())
			outputStream.b(6, getMsgTime());
        
		// Sent whenever hasRead is set, so an explicitly set false still goes out.
		if (hasRead())
			outputStream.a(7, getRead());
        
		if (hasStatus())
			outputStream.a(8, getStatus());
	}
    
	/**
	 * Parses into a fresh instance, so no earlier state is mixed in.
	 */
	public static CommsCallback$ChatMessage parseFrom(a_2 inputStream) throws IOException
	{
		return (new CommsCallback$ChatMessage()).mergeFrom(inputStream);
	}

	/**
	 * Byte-array form of the above; it uses the inherited byte-array mergeFrom and casts its
	 * result back to this type.
	 */
	public static CommsCallback$ChatMessage parseFrom(byte abyte0[])
	{
		return (CommsCallback$ChatMessage) (new CommsCallback$ChatMessage()).mergeFrom(abyte0);
	}
}
