/*
 * Holds an optional group id string and an ordered list of user id strings, and moves them to and
 * from a tagged binary form through the base class e. mergeFrom sends each tag from the stream to
 * setGroupId or addUserId. writeTo emits the same fields in field-number order. getSerializedSize
 * stores its total in cachedSize, which getCachedSize then reuses.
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

public final class RzCommsAPI$KickMemberFromGroup extends e {
	private boolean hasGroupId;
	private String groupId_;
	public static final int USERID_FIELD_NUMBER = 2;
	private List userId_;
	private int cachedSize;

	public RzCommsAPI$KickMemberFromGroup()
	{
		this.groupId_ = "";
		this.userId_ = Collections.emptyList();
		this.cachedSize = -1;
	}

	public static RzCommsAPI$KickMemberFromGroup parseFrom(a_2 codedinputstream) throws IOException
	{
		return (new RzCommsAPI$KickMemberFromGroup()).mergeFrom(codedinputstream);
	}

	public static RzCommsAPI$KickMemberFromGroup parseFrom(byte data[])
	{
		return (RzCommsAPI$KickMemberFromGroup)(new RzCommsAPI$KickMemberFromGroup()).mergeFrom(data);
	}

	public final RzCommsAPI$KickMemberFromGroup addUserId(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		} else
		{
			if(userId_.isEmpty())
			{
				// The starting list from Collections.emptyList() cannot take adds, so the first
				// add swaps in an ArrayList.
				userId_ = new ArrayList();
			}
			userId_.add(value);
			return this;
		}
	}

	public final RzCommsAPI$KickMemberFromGroup clear()
	{
		clearGroupId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsAPI$KickMemberFromGroup clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsAPI$KickMemberFromGroup clearUserId()
	{
		userId_ = Collections.emptyList();
		return this;
	}

	@Override
	public final int getCachedSize()
	{
		// Setters leave cachedSize alone. After edits this still returns the size stored by the
		// last getSerializedSize call, unless clear has reset it to -1.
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
		int j = 0;
		String s;
		// With a group id and two user ids set, the total is b_2.b(1, groupId), plus b_2.a for
		// each id, plus 2 for their tags; with nothing set it is 0.
		for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); j += b_2.a(s))
		{
			s = (String)iterator.next();
		}

		// one tag byte per repeated entry
		cachedSize = i + j + 1 * getUserIdList().size();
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
		// Returns the live list, not a copy, so edits made through it reach writeTo and
		// getSerializedSize.
		return userId_;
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
	public final RzCommsAPI$KickMemberFromGroup mergeFrom(a_2 codedinputstream)
	{
		while(true)
		{
			int i = codedinputstream.a();
			switch(i)
			{
			case 0: // '\0'
				return this;

			// 10 is field 1 times 8 plus 2, and 18 is field 2 times 8 plus 2. A repeated group id
			// tag overwrites the earlier value, while each user id tag appends.
			case 10: // '\n'
				setGroupId(codedinputstream.d());
				break;

			case 18: // '\022'
				addUserId(codedinputstream.d());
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

	public final RzCommsAPI$KickMemberFromGroup setGroupId(String value)
	{
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public final RzCommsAPI$KickMemberFromGroup setUserId(int index, String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		} else
		{
			userId_.set(index, value);
			return this;
		}
	}

	@Override
	public final void writeTo(b_2 codedoutputstream)
		throws IOException
	{
		if(hasGroupId())
		{
			codedoutputstream.a(1, getGroupId());
		}
		String s;
		for(Iterator iterator = getUserIdList().iterator(); iterator.hasNext(); codedoutputstream.a(2, s))
		{
			s = (String)iterator.next();
		}

	}

	public static final int GROUPID_FIELD_NUMBER = 1;
}
