/*
 * Carries three string identifiers for a group, a channel and a user, each paired with a presence
 * flag, reading them from an a_2 and writing them to a b_2. Reading runs parseFrom into mergeFrom,
 * which routes each tag to a setter. Writing runs writeTo, which emits only flagged fields.
 * getSerializedSize applies the same checks to count the total and stores it in cachedSize for
 * getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$AdminMuteMember extends e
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
	 * -1 means not yet computed. getSerializedSize stores the real total and clear resets it to
	 * -1, but the setters never touch it.
	 */
	private int cachedSize = -1;

	public static RzCommsAPI$AdminMuteMember parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$AdminMuteMember()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$AdminMuteMember parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$AdminMuteMember)(new RzCommsAPI$AdminMuteMember()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$AdminMuteMember clear()
	{
		clearGroupId();
		clearChannelId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$AdminMuteMember clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	public final RzCommsAPI$AdminMuteMember clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$AdminMuteMember clearUserId()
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
		// These flag checks must match the ones in writeTo field for field, or the counted total
		// will differ from what is written.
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
		// Only the flags are checked, so a field set back to its default value still counts as
		// present.
		return hasGroupId && hasChannelId && hasUserId;
	}

	@Override
	public final RzCommsAPI$AdminMuteMember mergeFrom(a_2 codedinputstream)
	{
		do
		{
			// A zero from a() ends the loop. Tags 10, 18 and 26 go to the group, channel and user
			// setters, so a repeated tag overwrites the earlier value. Fields missing from the
			// input keep their current values.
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
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$AdminMuteMember setChannelId(String value)
	{
		hasChannelId = true;
		channelId_ = value;
		return this;
	}

	public final RzCommsAPI$AdminMuteMember setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$AdminMuteMember setUserId(String value)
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
