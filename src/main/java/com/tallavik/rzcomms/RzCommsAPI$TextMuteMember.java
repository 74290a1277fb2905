/*
 * Carries three string fields: group id (1), channel id (2) and user id (3). Each has a has flag
 * that its setter raises and its clear method drops, and the value resets to "". mergeFrom and
 * parseFrom fill the fields from tagged input. getSerializedSize and writeTo include only flagged
 * fields, in field-number order. cachedSize holds the last computed size, with -1 meaning it has
 * not been computed yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$TextMuteMember extends e
{
	
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 3;
	private int cachedSize;
	private String channelId_;
	private boolean hasChannelId;
	private boolean hasGroupId;
	private boolean hasUserId;
	private String groupId_;
	private String userId_;

	public RzCommsAPI$TextMuteMember()
	{
		// -1 forces the first getCachedSize call to compute the size.
		cachedSize = -1;
		groupId_ = "";
		channelId_ = "";
		userId_ = "";
	}
	
	public static RzCommsAPI$TextMuteMember parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsAPI$TextMuteMember()).mergeFrom(input);
	}
	
	public static RzCommsAPI$TextMuteMember parseFrom(byte data[])
	{
		return (RzCommsAPI$TextMuteMember)(new RzCommsAPI$TextMuteMember()).mergeFrom(data);
	}
	
	public final RzCommsAPI$TextMuteMember clear()
	{
		clearGroupId();
		clearChannelId();
		clearUserId();
		cachedSize = -1;
		return this;
	}
	
	public final RzCommsAPI$TextMuteMember clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}
	
	public final RzCommsAPI$TextMuteMember clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}
	
	public final RzCommsAPI$TextMuteMember clearUserId()
	{
		hasUserId = false;
		userId_ = "";
		return this;
	}
	
	@Override
	public final int getCachedSize()
	{
		// The size is recomputed only while cachedSize is negative. Setters do not reset it, so
		// call getSerializedSize after changing a field.
		if (cachedSize < 0)
			getSerializedSize();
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
		if (hasGroupId())
			i += b_2.b(1, getGroupId());
		if (hasChannelId())
			i += b_2.b(2, getChannelId());
		if (hasUserId())
			i += b_2.b(3, getUserId());
		cachedSize = i;
		return i;
	}
	
	public final String getUserId()
	{
		return userId_;
	}
	
	public final boolean hasChannelId()
	{
		return hasChannelId;
	}
	
	public final boolean hasGroupId()
	{
		return hasGroupId;
	}
	
	public final boolean hasUserId()
	{
		return hasUserId;
	}

	public final boolean isInitialized()
	{
		// All three flags must be set; their content is not checked, so setUserId("") counts.
		return hasGroupId && hasChannelId && hasUserId;
	}
	
	@Override
	public final RzCommsAPI$TextMuteMember mergeFrom(a_2 inputStream)
	{
		for(;;)
		{
			// Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (for example, 3*8+2=26). A
			// 0 tag returns the message. Other tags go to parseUnknownField, and parsing stops if
			// it returns false.
			int tag = inputStream.a();
			switch(tag)
			{
			default:
				if (!parseUnknownField(inputStream, tag))
					return this;
				continue;
			case 0: // '\0'
				return this;
				
			case 10: // '\n'
				// A repeated tag replaces the earlier value. Fields missing from the input keep
				// whatever this instance held before.
				setGroupId(inputStream.d());
				break;

			case 18: // '\022'
				setChannelId(inputStream.d());
				break;

			case 26: // '\032'
				setUserId(inputStream.d());
				break;
			}
		}
	}
	
	public final RzCommsAPI$TextMuteMember setChannelId(String channelId)
	{
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}
	
	public final RzCommsAPI$TextMuteMember setGroupId(String groupId)
	{
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	
	public final RzCommsAPI$TextMuteMember setUserId(String userId)
	{
		hasUserId = true;
		userId_ = userId;
		return this;
	}
	
	@Override
	public final void writeTo(b_2 output)
		throws IOException
	{
		// This must write the same flagged fields that getSerializedSize counts, or the computed
		// size and the output will disagree.
		if (hasGroupId())
			output.a(1, getGroupId());
		if (hasChannelId())
			output.a(2, getChannelId());
		if (hasUserId())
			output.a(3, getUserId());
	}
}
