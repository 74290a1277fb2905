/*
 * Holds three optional strings (group id, channel id and user id), each with its own has-flag, and
 * moves them to and from a tagged binary form through the base class e. mergeFrom routes tags 10,
 * 18 and 26 to the three setters. writeTo writes the flagged fields in field-number order.
 * getSerializedSize adds their sizes into cachedSize for getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$LocalMuteMember extends e {
	private boolean hasGroupId;
	private String groupId_;
	private boolean hasChannelId;
	private String channelId_;
	private boolean hasUserId;
	private String userId_;
	private int cachedSize;
	public static final int USERID_FIELD_NUMBER = 3;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;

	public RzCommsAPI$LocalMuteMember()
	{
		this.groupId_ = "";
		this.channelId_ = "";
		this.userId_ = "";
		// -1 means no size has been computed yet; clear sets it back to this value.
		this.cachedSize = -1;
	}

	public static RzCommsAPI$LocalMuteMember parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$LocalMuteMember()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$LocalMuteMember parseFrom(byte data[])
	{
		return (RzCommsAPI$LocalMuteMember)(new RzCommsAPI$LocalMuteMember()).mergeFrom(data);
	}

	public final RzCommsAPI$LocalMuteMember clear()
	{
		clearGroupId();
		clearChannelId();
		clearUserId();
		// Resetting cachedSize makes the next getCachedSize recompute from the now empty fields,
		// which gives 0.
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$LocalMuteMember clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	public final RzCommsAPI$LocalMuteMember clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$LocalMuteMember clearUserId()
	{
		hasUserId = false;
		userId_ = "";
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
		if(hasUserId())
		{
			// With group and user ids set but no channel id, the total is b_2.b(1, groupId) plus
			// b_2.b(3, userId).
			i += b_2.b(3, getUserId());
		}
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
		// All three flags must be set, so a message parsed from input lacking any one of tags 10,
		// 18 or 26 reports false.
		return hasGroupId && hasChannelId && hasUserId;
	}

	@Override
	public final RzCommsAPI$LocalMuteMember mergeFrom(a_2 codedinputstream)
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

			// 26 is field 3 times 8 plus 2, matching USERID_FIELD_NUMBER; 10 and 18 map fields 1
			// and 2 the same way.
			case 26: // '\032'
				setUserId(codedinputstream.d());
				break;

			default:
				if(!parseUnknownField(codedinputstream, i))
				{
					return this;
				}
				break;
			}
		}
	}

	public final RzCommsAPI$LocalMuteMember setChannelId(String value)
	{
		hasChannelId = true;
		channelId_ = value;
		return this;
	}

	public final RzCommsAPI$LocalMuteMember setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$LocalMuteMember setUserId(String value)
	{
		hasUserId = true;
		userId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		// Each field is written only when its flag is set, the same test getSerializedSize uses,
		// so both agree on which fields are present.
		if(hasGroupId())
		{
			codedoutputstream.a(1, getGroupId());
		}
		if(hasChannelId())
		{
			codedoutputstream.a(2, getChannelId());
		}
		if(hasUserId())
		{
			codedoutputstream.a(3, getUserId());
		}
	}
}
