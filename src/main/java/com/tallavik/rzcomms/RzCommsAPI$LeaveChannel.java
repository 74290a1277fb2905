/*
 * Holds two optional strings, a group id and a channel id, each paired with a has-flag recording
 * whether it was set. mergeFrom fills them from a stream, and writeTo writes only the flagged ones
 * in field-number order. getSerializedSize adds up their encoded sizes into cachedSize, which
 * getCachedSize reuses while it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$LeaveChannel extends e {
	private boolean hasGroupId;
	private String groupId_;
	private boolean hasChannelId;
	private String channelId_;
	private int cachedSize;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;

	public RzCommsAPI$LeaveChannel()
	{
		this.groupId_ = "";
		this.channelId_ = "";
		// -1 marks the size as not yet computed, so the first getCachedSize call computes it.
		this.cachedSize = -1;
	}

	public static RzCommsAPI$LeaveChannel parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$LeaveChannel()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$LeaveChannel parseFrom(byte data[])
	{
		return (RzCommsAPI$LeaveChannel)(new RzCommsAPI$LeaveChannel()).mergeFrom(data);
	}

	public final RzCommsAPI$LeaveChannel clear()
	{
		clearGroupId();
		clearChannelId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$LeaveChannel clearChannelId()
	{
		hasChannelId = false;
		// Clearing drops the flag as well as the value, so writeTo and getSerializedSize skip the
		// field afterwards.
		channelId_ = "";
		return this;
	}

	public final RzCommsAPI$LeaveChannel clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if(cachedSize < 0)
		{
			getSerializedSize();
		}
		return cachedSize;
	}

	public final String getChannelId()
	{
		return channelId_;
	}

	public final String getGroupId()
	{
		return groupId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if(hasGroupId())
		{
			i = 0 + b_2.b(1, getGroupId());
		}
		if(hasChannelId())
		{
			i += b_2.b(2, getChannelId());
		}
		// With only channelId set the result is b_2.b(2, channelId) alone; with neither set it is
		// 0.
		cachedSize = i;
		return i;
	}

	public final boolean hasChannelId()
	{
		return hasChannelId;
	}

	public final boolean hasGroupId()
	{
		return hasGroupId;
	}

	public final boolean isInitialized()
	{
		// Both ids must have been set, even to an empty string, for the message to count as
		// initialized.
		return hasGroupId && hasChannelId;
	}

	@Override
	public final RzCommsAPI$LeaveChannel mergeFrom(a_2 codedinputstream)
	{
		while(true)
		{
			int i = codedinputstream.a();
			switch(i)
			{
			case 0: // '\0'
				return this;

			case 10: // '\n'
				setGroupId(codedinputstream.d());
				break;

			case 18: // '\022'
				setChannelId(codedinputstream.d());
				break;

			default:
				// Tags other than 10 and 18 go to the inherited parseUnknownField. A false result
				// stops parsing and returns what has been read so far.
				if(!parseUnknownField(codedinputstream, i))
				{
					return this;
				}
				break;
			}
		}
	}

	public final RzCommsAPI$LeaveChannel setChannelId(String value)
	{
		hasChannelId = true;
		channelId_ = value;
		return this;
	}

	public final RzCommsAPI$LeaveChannel setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		if(hasGroupId())
		{
			codedoutputstream.a(1, getGroupId());
		}
		if(hasChannelId())
		{
			codedoutputstream.a(2, getChannelId());
		}
	}
}
