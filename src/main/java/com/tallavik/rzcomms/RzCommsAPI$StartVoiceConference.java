/*
 * Carries a group id (field 1) and a channel id (field 2) as strings, each with a has flag that
 * its setter raises and its clear method drops. mergeFrom and parseFrom fill the fields from
 * tagged input. getSerializedSize and writeTo cover only flagged fields, in the same order.
 * cachedSize keeps the last computed size, with -1 meaning it has not been computed yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$StartVoiceConference extends e
{

	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private int cachedSize = -1;
	private String channelId_ = "";
	private boolean hasChannelId;
	private boolean hasGroupId;
	private String groupId_ = "";

	
	public RzCommsAPI$StartVoiceConference()
	{
	}
	
	public static RzCommsAPI$StartVoiceConference parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsAPI$StartVoiceConference()).mergeFrom(input);
	}
	
	public static RzCommsAPI$StartVoiceConference parseFrom(byte data[])
	{
		return (RzCommsAPI$StartVoiceConference)(new RzCommsAPI$StartVoiceConference()).mergeFrom(data);
	}
	
	public final RzCommsAPI$StartVoiceConference clear()
	{
		clearGroupId();
		clearChannelId();
		cachedSize = -1;
		return this;
	}
	
	public final RzCommsAPI$StartVoiceConference clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}
	
	public final RzCommsAPI$StartVoiceConference clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}
	
	@Override
	public final int getCachedSize()
	{
		// The size is recomputed only while cachedSize is negative. Setters do not reset it, so
		// call getSerializedSize after changing a field to refresh the value.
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
		// Presence is all that counts, so setGroupId("") plus setChannelId("") makes this true.
		return hasGroupId && hasChannelId;
	}
	
	@Override
	public final RzCommsAPI$StartVoiceConference mergeFrom(a_2 inputStream)
	{
		for(;;)
		{
			// Tag 10 is field 1 and 18 is field 2 (field number times 8 plus wire type 2). A 0 tag
			// returns the message. Other tags go to parseUnknownField, and a false result from it
			// also ends parsing.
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
				// A second group id tag replaces the first. A field missing from the input keeps
				// its earlier value.
				setGroupId(inputStream.d());
				break;

			case 18: // '\022'
				setChannelId(inputStream.d());
				break;
			}
		}
	}
	
	public final RzCommsAPI$StartVoiceConference setChannelId(String channelId)
	{
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}
	
	public final RzCommsAPI$StartVoiceConference setGroupId(String groupId)
	{
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	
	@Override
	public final void writeTo(b_2 output)
		throws IOException
	{
		if (hasGroupId())
			output.a(1, getGroupId());
		if (hasChannelId())
			output.a(2, getChannelId());
	}
}
