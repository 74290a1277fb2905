/*
 * Carries a group id, a channel id and a user id as optional strings, with a has-flag tracking
 * whether each was set, and serializes them through the base class e. mergeFrom loops over tags
 * until a zero or an unknown field that parseUnknownField rejects. writeTo skips unflagged fields.
 * getSerializedSize caches the byte total in cachedSize, which getCachedSize returns while it is
 * non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$LocalUnmuteMember extends e {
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

	public RzCommsAPI$LocalUnmuteMember()
	{
		this.groupId_ = "";
		this.channelId_ = "";
		this.userId_ = "";
		// Starting at -1 forces getCachedSize to compute the size on its first call.
		this.cachedSize = -1;
	}

	public static RzCommsAPI$LocalUnmuteMember parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$LocalUnmuteMember()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$LocalUnmuteMember parseFrom(byte data[])
	{
		return (RzCommsAPI$LocalUnmuteMember)(new RzCommsAPI$LocalUnmuteMember()).mergeFrom(data);
	}

	public final RzCommsAPI$LocalUnmuteMember clear()
	{
		clearGroupId();
		clearChannelId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$LocalUnmuteMember clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	public final RzCommsAPI$LocalUnmuteMember clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$LocalUnmuteMember clearUserId()
	{
		// Both the flag and the value are reset, so hasUserId turns false and getUserId returns an
		// empty string.
		hasUserId = false;
		userId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		// Only a negative cachedSize triggers a recompute, so a setter called after a size was
		// cached does not change the returned value.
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
		// With all three fields set, the total is b_2.b(1, groupId) plus b_2.b(2, channelId) plus
		// b_2.b(3, userId); each term drops out when its flag is false.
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
		// Requires all three fields to have been set; the values are not checked, so empty strings
		// pass.
		return hasGroupId && hasChannelId && hasUserId;
	}

	@Override
	public final RzCommsAPI$LocalUnmuteMember mergeFrom(a_2 codedinputstream)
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

			case 26: // '\032'
				setUserId(codedinputstream.d());
				break;

			default:
				// When parseUnknownField returns false the loop ends early, and the partly filled
				// message is returned.
				if(!parseUnknownField(codedinputstream, i))
				{
					return this;
				}
				break;
			}
		}
	}

	public final RzCommsAPI$LocalUnmuteMember setChannelId(String value)
	{
		hasChannelId = true;
		channelId_ = value;
		return this;
	}

	public final RzCommsAPI$LocalUnmuteMember setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$LocalUnmuteMember setUserId(String value)
	{
		hasUserId = true;
		userId_ = value;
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
		if(hasUserId())
		{
			codedoutputstream.a(3, getUserId());
		}
	}
}
