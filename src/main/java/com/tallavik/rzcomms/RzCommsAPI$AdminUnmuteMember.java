/*
 * Holds group, channel and user string identifiers, each with a flag recording whether it was set,
 * read from an a_2 and written to a b_2. parseFrom builds a new instance and fills it through
 * mergeFrom, which dispatches on tags to the setters. writeTo emits the flagged fields in the
 * order 1, 2, 3. getSerializedSize sums the same fields and caches the total for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AdminUnmuteMember extends e
{
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 3;
	private boolean hasChannelId;
	private boolean hasGroupId;
	private boolean hasUserId;
	private String groupId_ = "";
	private String channelId_ = "";
	private String userId_ = "";
	/**
	 * Stays at -1 until getSerializedSize runs, and clear puts it back to -1. The setters leave it
	 * unchanged, so getCachedSize returns whatever total was last computed.
	 */
	private int cachedSize = -1;

	public static RzCommsAPI$AdminUnmuteMember parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$AdminUnmuteMember()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$AdminUnmuteMember parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$AdminUnmuteMember)(new RzCommsAPI$AdminUnmuteMember()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$AdminUnmuteMember clear()
	{
		clearGroupId();
		clearChannelId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$AdminUnmuteMember clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	public final RzCommsAPI$AdminUnmuteMember clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$AdminUnmuteMember clearUserId()
	{
		hasUserId = false;
		userId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize()
	{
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
		// Only fields whose flag is set are counted. writeTo tests the same flags, and the two
		// methods must stay in step.
		if (hasGroupId())
			i = b_2.b(1, getGroupId()) + 0;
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
		// Requires all three flags; the values themselves are not inspected.
		return hasGroupId && hasChannelId && hasUserId;
	}

	@Override
	public final RzCommsAPI$AdminUnmuteMember mergeFrom(a_2 codedinputstream)
	{
		do
		{
			// a() returning zero ends parsing. Tag 10 fills groupId, 18 fills channelId and 26
			// fills userId, with a later occurrence replacing an earlier one.
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 10:
					setGroupId(codedinputstream.d());
					break;
				case 18:
					setChannelId(codedinputstream.d());
					break;
				case 26:
					setUserId(codedinputstream.d());
					break;

				default:
					// An unrecognised tag is passed to parseUnknownField. When that returns false,
					// parsing stops with the fields read so far.
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$AdminUnmuteMember setChannelId(String value)
	{
		hasChannelId = true;
		channelId_ = value;
		return this;
	}

	public final RzCommsAPI$AdminUnmuteMember setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$AdminUnmuteMember setUserId(String value)
	{
		hasUserId = true;
		userId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		if (hasGroupId())
			codedoutputstream.a(1, getGroupId());
		if (hasChannelId())
			codedoutputstream.a(2, getChannelId());
		if (hasUserId())
			codedoutputstream.a(3, getUserId());
	}
}
