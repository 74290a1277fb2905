/*
 * Holds a group ID, a channel ID and an integer network state, each with a presence flag raised by
 * its setter and lowered by its clear method. mergeFrom fills the fields from a tag stream and
 * writeTo emits the flagged ones. getSerializedSize caches its total in cachedSize for
 * getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnNetworkStatus extends e {
	public static final int CHANNELID_FIELD_NUMBER = 2;
	private boolean hasChannelId;
	private boolean hasGroupId;
	/**
	 * A network state explicitly set to 0 is told apart from an unset one only by this flag, since
	 * clearNetworkState also stores 0.
	 */
	private boolean hasNetworkState;
	private String groupId_ = "";
	private String channelId_ = "";
	public static final int NETWORKSTATE_FIELD_NUMBER = 3;
	private int networkState_ = 0;
	/**
	 * -1 until getSerializedSize has run; clear sets it back to -1.
	 */
	private int cachedSize = -1;
	public static final int GROUPID_FIELD_NUMBER = 1;

	public static RzCommsCallback$OnNetworkStatus parseFrom(byte[] data)
	{
		return (RzCommsCallback$OnNetworkStatus)new RzCommsCallback$OnNetworkStatus().mergeFrom(data);
	}

	public static RzCommsCallback$OnNetworkStatus parseFrom(a_2 input) throws IOException
	{
		return new RzCommsCallback$OnNetworkStatus().mergeFrom(input);
	}

	public final RzCommsCallback$OnNetworkStatus clear()
	{
		clearGroupId();
		clearChannelId();
		clearNetworkState();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnNetworkStatus clearChannelId()
	{
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}

	public final RzCommsCallback$OnNetworkStatus clearGroupId()
	{
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnNetworkStatus clearNetworkState()
	{
		this.hasNetworkState = false;
		this.networkState_ = 0;
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	public final String getChannelId()
	{
		return this.channelId_;
	}

	public final String getGroupId()
	{
		return this.groupId_;
	}

	public final int getNetworkState()
	{
		return this.networkState_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasGroupId())
			i = 0 + b_2.b(1, getGroupId());
		if (hasChannelId())
			i += b_2.b(2, getChannelId());
		// The integer state goes through b_2.c instead of b_2.b, which the two string fields use.
		if (hasNetworkState())
			i += b_2.c(3, getNetworkState());
		this.cachedSize = i;
		return i;
	}

	public final boolean hasChannelId()
	{
		return this.hasChannelId;
	}

	public final boolean hasGroupId()
	{
		return this.hasGroupId;
	}

	public final boolean hasNetworkState()
	{
		return this.hasNetworkState;
	}

	public final boolean isInitialized()
	{
		// All three flags must be set for this to return true.
		if ((!this.hasGroupId) || (!this.hasChannelId) || (!this.hasNetworkState))
			return false;
		return true;
	}

	@Override
	public final RzCommsCallback$OnNetworkStatus mergeFrom(a_2 input)
	{
		while (true)
		{
			int x = input.a();
			// The string fields use tags 10 and 18 (field number times 8 plus wire type 2). The
			// state uses 24 = 3*8+0 and is read with input.e() rather than input.d().
			switch (x)
			{
				// A false result from parseUnknownField falls through into case 0 and ends the
				// merge.
				default:
					// keep reading when the unknown field was skipped
					if (parseUnknownField(input, x))
						break;
				case 0:
					return this;
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					setChannelId(input.d());
					break;
				case 24:
					setNetworkState(input.e());
			}
		}
	}

	public final RzCommsCallback$OnNetworkStatus setChannelId(String value)
	{
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}

	public final RzCommsCallback$OnNetworkStatus setGroupId(String value)
	{
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsCallback$OnNetworkStatus setNetworkState(int value)
	{
		this.hasNetworkState = true;
		this.networkState_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 output) throws IOException {
		if (hasGroupId())
			output.a(1, getGroupId());
		if (hasChannelId())
			output.a(2, getChannelId());
		// The int state is passed to an output.a overload with an int argument, unlike the two
		// string calls above.
		if (hasNetworkState())
			output.a(3, getNetworkState());
	}
}
