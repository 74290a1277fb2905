/*
 * Wraps a single optional integer search id with a presence flag. mergeFrom sets it when tag 8
 * arrives, and writeTo writes it as field 1 only when the flag is set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$CancelSearchGroup extends e
{
	public static final int SEARCHID_FIELD_NUMBER = 1;
	private boolean hasSearchId;
	/**
	 * 0 is both the default and a legal value, so hasSearchId, not the value, decides whether it
	 * is written or counted.
	 */
	private int searchId_ = 0;
	private int cachedSize = -1;

	public static RzCommsAPI$CancelSearchGroup parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$CancelSearchGroup()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$CancelSearchGroup parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$CancelSearchGroup)(new RzCommsAPI$CancelSearchGroup()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$CancelSearchGroup clear()
	{
		clearSearchId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$CancelSearchGroup clearSearchId()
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
		// False until setSearchId runs, either directly or through a tag 8 during parsing.
		return hasSearchId;
	}

	@Override
	public final RzCommsAPI$CancelSearchGroup mergeFrom(a_2 codedinputstream)
	{
		do
		{
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 8:
					// A repeated tag 8 keeps only the last value read.
					setSearchId(codedinputstream.e());
					break;

				default:
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$CancelSearchGroup setSearchId(int value)
	{
		hasSearchId = true;
		searchId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		// A flagged 0 is still written, so clearSearchId is the way to omit the field.
		if (hasSearchId())
			codedoutputstream.a(1, getSearchId());
	}
}
