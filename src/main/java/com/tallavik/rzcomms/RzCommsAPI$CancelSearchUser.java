/*
 * Carries one optional integer search id, tracked by a flag. mergeFrom sets it when tag 8 arrives,
 * and writeTo and getSerializedSize include it only when the flag is set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$CancelSearchUser extends e
{
	public static final int SEARCHID_FIELD_NUMBER = 1;
	private boolean hasSearchId;
	/**
	 * Holds 0 when unset, so check hasSearchId before relying on getSearchId.
	 */
	private int searchId_ = 0;
	private int cachedSize = -1;

	public static RzCommsAPI$CancelSearchUser parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$CancelSearchUser()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$CancelSearchUser parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$CancelSearchUser)(new RzCommsAPI$CancelSearchUser()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$CancelSearchUser clear()
	{
		clearSearchId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$CancelSearchUser clearSearchId()
	{
		hasSearchId = false;
		searchId_ = 0;
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final int getSearchId()
	{
		return searchId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		// An unset id contributes nothing, giving a total of 0 for an empty message. A set id adds
		// the b_2.c result for field 1.
		if (hasSearchId())
			i = 0 + b_2.c(1, getSearchId());
		cachedSize = i;
		return i;
	}

	public final boolean hasSearchId()
	{
		return hasSearchId;
	}

	public final boolean isInitialized()
	{
		// The search id is the only required field.
		return hasSearchId;
	}

	@Override
	public final RzCommsAPI$CancelSearchUser mergeFrom(a_2 codedinputstream)
	{
		do
		{
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 8:
					setSearchId(codedinputstream.e());
					break;

				default:
					// Unknown tags go to parseUnknownField. A false result ends parsing with
					// whatever was read.
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$CancelSearchUser setSearchId(int value)
	{
		hasSearchId = true;
		searchId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		if (hasSearchId())
			codedoutputstream.a(1, getSearchId());
	}
}
