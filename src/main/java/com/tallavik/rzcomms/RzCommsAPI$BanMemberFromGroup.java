/*
 * Carries one optional group identifier and a list of user identifiers, read from an a_2 and
 * written to a b_2. mergeFrom sends tag 10 to setGroupId and each tag 18 to addUserId, so user ids
 * accumulate in arrival order. writeTo emits the group id when it is flagged, then every list
 * entry under field 2. getSerializedSize counts the same entries.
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

public final class RzCommsAPI$BanMemberFromGroup extends e
{
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 2;
	private boolean hasGroupId;
	private String groupId_ = "";
	/**
	 * Starts as the shared immutable empty list. addUserId swaps in an ArrayList on the first add,
	 * and clearUserId swaps the empty list back.
	 */
	private List userId_ = Collections.emptyList();
	private int cachedSize = -1;

	public static RzCommsAPI$BanMemberFromGroup parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$BanMemberFromGroup()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$BanMemberFromGroup parseFrom(byte abyte0[])
	{
		return (RzCommsAPI$BanMemberFromGroup)(new RzCommsAPI$BanMemberFromGroup()).mergeFrom(abyte0);
	}

	public final RzCommsAPI$BanMemberFromGroup addUserId(String value)
	{
		if (value == null)
			throw new NullPointerException();
		if (userId_.isEmpty())
			userId_ = new ArrayList();
		userId_.add(value);
		return this;
	}

	public final RzCommsAPI$BanMemberFromGroup clear()
	{
		clearGroupId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$BanMemberFromGroup clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$BanMemberFromGroup clearUserId()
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

	public final String getGroupId()
	{
		return groupId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasGroupId())
			i = b_2.b(1, getGroupId()) + 0;
		int j = 0;
		Iterator iterator = getUserIdList().iterator();
		do
		{
			if (!iterator.hasNext())
			{
				// Adds 1 per entry on top of each string's b_2.a value. For example, two ids with
				// b_2.a values 5 and 7 and no group id give 5 + 7 + 2 = 14.
				cachedSize = (j + i) + 1 * getUserIdList().size();
				return cachedSize;
			}
			String s = (String)iterator.next();
			j += b_2.a(s);
		}
		while (true);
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
		// Returns the live list, not a copy. While it is still the empty default it cannot be
		// modified, so add entries through addUserId.
		return userId_;
	}

	public final boolean hasGroupId()
	{
		return hasGroupId;
	}

	public final boolean isInitialized()
	{
		// Only the group id is required; an empty user list still passes.
		return hasGroupId;
	}

	@Override
	public final RzCommsAPI$BanMemberFromGroup mergeFrom(a_2 codedinputstream)
	{
		do
		{
			int i = codedinputstream.a();
			switch (i)
			{
				case 0:
					return this;
				case 10:
					setGroupId(codedinputstream.d());
					break;
				case 18:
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

	public final RzCommsAPI$BanMemberFromGroup setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$BanMemberFromGroup setUserId(int index, String value)
	{
		if (value == null)
			throw new NullPointerException();
		else
		{
			// Replaces an existing entry and never grows the list, so index must be below
			// getUserIdCount().
			userId_.set(index, value);
			return this;
		}
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		if (hasGroupId())
			codedoutputstream.a(1, getGroupId());
		for (Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(2, (String)iterator.next()));
	}
}
