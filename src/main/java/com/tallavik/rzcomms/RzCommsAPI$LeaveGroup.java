/*
 * Holds a single optional group id string with a has-flag, and converts it to and from a tagged
 * binary form through the base class e. mergeFrom sets it from tag 10, writeTo writes it only when
 * flagged, and getSerializedSize stores its size in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$LeaveGroup extends e {
	private boolean hasGroupId;
	private String groupId_;
	private int cachedSize;
	public static final int GROUPID_FIELD_NUMBER = 1;

	public RzCommsAPI$LeaveGroup()
	{
		this.groupId_ = "";
		this.cachedSize = -1;
	}

	public static RzCommsAPI$LeaveGroup parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$LeaveGroup()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$LeaveGroup parseFrom(byte data[])
	{
		return (RzCommsAPI$LeaveGroup)(new RzCommsAPI$LeaveGroup()).mergeFrom(data);
	}

	public final RzCommsAPI$LeaveGroup clear()
	{
		clearGroupId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$LeaveGroup clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		// Setters do not reset cachedSize, so after a later setGroupId this keeps the old size
		// until getSerializedSize runs again.
		if(cachedSize < 0)
		{
			getSerializedSize();
		}
		return cachedSize;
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
		cachedSize = i;
		return i;
	}

	public final boolean hasGroupId()
	{
		return hasGroupId;
	}

	public final boolean isInitialized()
	{
		return hasGroupId;
	}

	@Override
	public final RzCommsAPI$LeaveGroup mergeFrom(a_2 codedinputstream)
	{
		while(true)
		{
			int i = codedinputstream.a();
			switch(i)
			{
			// A zero value from the stream ends the loop and returns this message.
			case 0: // '\0'
				return this;

			case 10: // '\n'
				// A second tag 10 replaces the group id read earlier rather than failing.
				setGroupId(codedinputstream.d());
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

	public final RzCommsAPI$LeaveGroup setGroupId(String value)
	{
		// The flag is set even for an empty string, so an explicitly empty id is still written by
		// writeTo.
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
	}
}
