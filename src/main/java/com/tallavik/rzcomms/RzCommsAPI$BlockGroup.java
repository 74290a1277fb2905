/*
 * Holds a list of group identifier strings as a single repeated field. mergeFrom appends one entry
 * per tag 10, and writeTo writes every entry under field 1 in list order. getSerializedSize sums
 * the same entries and caches the total for getCachedSize.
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

public final class RzCommsAPI$BlockGroup extends e
{
	public static final int GROUPID_FIELD_NUMBER = 1;
	/**
	 * The immutable empty list is kept until addGroupId first adds, which replaces it with an
	 * ArrayList. clearGroupId restores the empty list.
	 */
	private List groupId_ = Collections.emptyList();
	private int cachedSize = -1;

	public static RzCommsAPI$BlockGroup parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$BlockGroup()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$BlockGroup parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$BlockGroup)(new RzCommsAPI$BlockGroup()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$BlockGroup addGroupId(String value)
	{
		if (value == null)
			throw new NullPointerException();
		if (groupId_.isEmpty())
			groupId_ = new ArrayList();
		groupId_.add(value);
		return this;
	}

	public final RzCommsAPI$BlockGroup clear()
	{
		clearGroupId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$BlockGroup clearGroupId()
	{
		groupId_ = Collections.emptyList();
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final String getGroupId(int i)
	{
		return (String)groupId_.get(i);
	}

	public final int getGroupIdCount()
	{
		return groupId_.size();
	}

	public final List getGroupIdList()
	{
		return groupId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		String s;
		for (Iterator iterator = getGroupIdList().iterator(); iterator.hasNext(); i += b_2.a(s))
			s = (String)iterator.next();
		// Each entry contributes its b_2.a value plus 1. Three ids with values 4, 4 and 6 total 14
		// + 3 = 17, and an empty list gives 0.
		cachedSize = (0 + i) + 1 * getGroupIdList().size();
		return cachedSize;
	}

	public final boolean isInitialized()
	{
		// No field is required, so any instance, even an empty one, reports initialized.
		return true;
	}

	@Override
	public final RzCommsAPI$BlockGroup mergeFrom(a_2 codedinputstream)
	{
		do
		{
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 10:
					// Appending means that merging into a non-empty instance keeps the earlier ids
					// ahead of the parsed ones.
					addGroupId(codedinputstream.d());
					break;

				default:
					if (!parseUnknownField(codedinputstream, i))
						return this;
					break;
			}
			
		}
		while (true);
	}

	public final RzCommsAPI$BlockGroup setGroupId(int index, String value)
	{
		if (value == null)
			throw new NullPointerException();
		else
		{
			// Only overwrites an existing position; on the empty default list no index is valid.
			groupId_.set(index, value);
			return this;
		}
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		String s;
		for (Iterator iterator = getGroupIdList().iterator(); iterator.hasNext(); codedoutputstream.a(1, s))
			s = (String)iterator.next();

	}
}
