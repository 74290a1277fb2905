/*
 * Carries one optional nested RzCommsType$UserInfo message, tracked by a presence flag, and
 * converts it to and from the a_2 and b_2 stream types. mergeFrom creates a new UserInfo for each
 * matching tag and stores it through setUserInfo. writeTo and getSerializedSize include the field
 * only when the flag is set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnUserProfile extends e
{
	public static final int USERINFO_FIELD_NUMBER = 1;
	private boolean hasUserInfo;
	private int cachedSize;
	/**
	 * Null until setUserInfo or parsing stores a value; clearUserInfo puts it back to null
	 * together with the flag.
	 */
	private RzCommsType$UserInfo userInfo_;

	public RzCommsCallback$OnUserProfile()
	{
		userInfo_ = null;
		cachedSize = -1;
	}

	public final RzCommsCallback$OnUserProfile clear()
	{
		clearUserInfo();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnUserProfile clearUserInfo()
	{
		hasUserInfo = false;
		userInfo_ = null;
		return this;
	}

	public final int getCachedSize()
	{
		if(cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final int getSerializedSize()
	{
		int i = 0;
		if(hasUserInfo())
			i = b_2.b(1, getUserInfo()) + 0;
		cachedSize = i;
		return i;
	}

	public final RzCommsType$UserInfo getUserInfo()
	{
		return userInfo_;
	}

	public final boolean hasUserInfo()
	{
		return hasUserInfo;
	}

	public final boolean isInitialized()
	{
		// The flag is checked first, so the short-circuit keeps a null userInfo_ from being
		// dereferenced; both a missing field and an uninitialized nested message give false.
		return hasUserInfo && getUserInfo().isInitialized();
	}

	public final RzCommsCallback$OnUserProfile mergeFrom(a_2 input)
	{
		label0:
		do
		{
			int i = input.a();
			switch(i)
			{
			default:
				// unknown fields are skipped; stop when they cannot be parsed
				if(parseUnknownField(input, i))
					break;
			case 0:
				break label0;

			case 10: // '\n'
			{
				// A repeated tag replaces the earlier UserInfo rather than merging into it, so the
				// last one read wins.
				RzCommsType$UserInfo userInfo = new RzCommsType$UserInfo();
				input.a(userInfo);
				setUserInfo(userInfo);
				break;
			}
			}
		} while(true);
		return this;
	}

	public final RzCommsCallback$OnUserProfile setUserInfo(RzCommsType$UserInfo userInfo)
	{
		if(userInfo == null)
		{
			throw new NullPointerException();
		} else
		{
			hasUserInfo = true;
			userInfo_ = userInfo;
			return this;
		}
	}

	public final void writeTo(b_2 output)
		throws IOException
	{
		if(hasUserInfo())
			output.a(1, getUserInfo());
	}

	public static RzCommsCallback$OnUserProfile parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsCallback$OnUserProfile()).mergeFrom(input);
	}

	public static RzCommsCallback$OnUserProfile parseFrom(byte data[])
	{
		return (RzCommsCallback$OnUserProfile)(new RzCommsCallback$OnUserProfile()).mergeFrom(data);
	}
}
