/*
 * Holds a list of user identifier strings in one repeated field numbered 1. mergeFrom adds one
 * entry per tag 10, and writeTo writes the entries back in list order. getSerializedSize totals
 * them into cachedSize, which clear resets to -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsAPI$BlockUser extends e
{
	public static final int USERID_FIELD_NUMBER = 1;
	private List userId_ = Collections.emptyList();
	private int cachedSize = -1;

	public static RzCommsAPI$BlockUser parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$BlockUser()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$BlockUser parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$BlockUser)(new RzCommsAPI$BlockUser()).mergeFrom(abyte0);
	}

	/**
	 * Rejects null before the list is touched. The first add replaces the immutable empty default
	 * with an ArrayList.
	 */
	public final RzCommsAPI$BlockUser addUserId(String value)
	{
		if (value == null)
			throw new NullPointerException();
		if (userId_.isEmpty())
			userId_ = new ArrayList();
		userId_.add(value);
		return this;
	}

	public final RzCommsAPI$BlockUser clear()
	{
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$BlockUser clearUserId()
	{
		userId_ = Collections.emptyList();
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		String s;
		for (Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); i += b_2.a(s))
			s = (String)iterator.next();
		// Sums each entry's b_2.a value and adds 1 for each entry: one id with value 9 gives 9 + 1
		// = 10.
		cachedSize = (0 + i) + 1 * getUserIdList().size();
		return cachedSize;
	}

	public final String getUserId(int i)
	{
		return (String)userId_.get(i);
	}

	public final int getUserIdCount()
	{
		return userId_.size();
	}

	public final List getUserIdList()
	{
		// The internal list itself is returned, so changes made through it alter this message.
		return userId_;
	}

	public final boolean isInitialized()
	{
		// Always true because the message has no required field.
		return true;
	}

	@Override
	public final RzCommsAPI$BlockUser mergeFrom(a_2 codedinputstream)
	{
		do
		{
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 10:
					// Appends, so parsing into an instance that already holds ids adds to them
					// rather than replacing them.
					addUserId(codedinputstream.d());
					break;

				default:
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$BlockUser setUserId(int index, String value)
	{
		if (value == null)
			throw new NullPointerException();
		else
		{
			userId_.set(index, value);
			return this;
		}
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		String s;
		for (Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(1, s))
			s = (String)iterator.next();

	}
}
