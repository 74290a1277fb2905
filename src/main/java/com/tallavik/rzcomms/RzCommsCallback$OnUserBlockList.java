/*
 * Holds an ordered, repeated list of RzCommsType$Friend messages and converts it to and from the
 * a_2 and b_2 stream types. mergeFrom builds a fresh Friend for each matching tag and appends it,
 * so list order follows the input. writeTo and getSerializedSize walk the same list in that order,
 * and isInitialized requires every element to be initialized.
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

public final class RzCommsCallback$OnUserBlockList extends e
{
	public static final int FRIEND_FIELD_NUMBER = 1;
	private int cachedSize;
	/**
	 * Starts as the shared immutable Collections.emptyList(), which rejects add; getFriendList
	 * hands out this very list, not a copy, so changes made through it change the message.
	 */
	private List friend_;

	public RzCommsCallback$OnUserBlockList()
	{
		friend_ = Collections.emptyList();
		cachedSize = -1;
	}

	public final RzCommsCallback$OnUserBlockList addFriend(RzCommsType$Friend friend)
	{
		if(friend == null)
			throw new NullPointerException();
		// Swaps in a mutable ArrayList on the first add, since adding to the immutable empty list
		// would throw UnsupportedOperationException.
		if(friend_.isEmpty())
			friend_ = new ArrayList();
		friend_.add(friend);
		return this;
	}

	public final RzCommsCallback$OnUserBlockList clear()
	{
		clearFriend();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnUserBlockList clearFriend()
	{
		friend_ = Collections.emptyList();
		return this;
	}

	public final int getCachedSize()
	{
		if(cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final RzCommsType$Friend getFriend(int i)
	{
		return (RzCommsType$Friend)friend_.get(i);
	}

	public final int getFriendCount()
	{
		return friend_.size();
	}

	public final List getFriendList()
	{
		return friend_;
	}

	public final int getSerializedSize()
	{
		// Sum of the per-element sizes in list order; an empty list yields 0, and that 0 is cached
		// too.
		int j = 0;
		for(Iterator iterator = getFriendList().iterator(); iterator.hasNext();)
		{
			RzCommsType$Friend friend = (RzCommsType$Friend)iterator.next();
			j += b_2.b(1, friend);
		}

		cachedSize = j;
		return j;
	}

	public final boolean isInitialized()
	{
		for(Iterator iterator = getFriendList().iterator(); iterator.hasNext();)
		{
			RzCommsType$Friend friend = (RzCommsType$Friend)iterator.next();
			if(!friend.isInitialized())
				return false;
		}

		// An empty list counts as initialized.
		return true;
	}

	public final RzCommsCallback$OnUserBlockList mergeFrom(a_2 input)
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
				RzCommsType$Friend friend = new RzCommsType$Friend();
				input.a(friend);
				addFriend(friend);
				break;
			}
			}
		} while(true);
		return this;
	}

	/**
	 * Replaces an existing entry only and never grows the list, so i must be below
	 * getFriendCount(); a null friend is refused before anything changes.
	 */
	public final RzCommsCallback$OnUserBlockList setFriend(int i, RzCommsType$Friend friend)
	{
		if(friend == null)
		{
			throw new NullPointerException();
		} else
		{
			friend_.set(i, friend);
			return this;
		}
	}

	public final void writeTo(b_2 output)
		throws IOException
	{
		for(Iterator iterator = getFriendList().iterator(); iterator.hasNext();)
		{
			RzCommsType$Friend friend = (RzCommsType$Friend)iterator.next();
			output.a(1, friend);
		}

	}

	public static RzCommsCallback$OnUserBlockList parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsCallback$OnUserBlockList()).mergeFrom(input);
	}

	public static RzCommsCallback$OnUserBlockList parseFrom(byte data[])
	{
		return (RzCommsCallback$OnUserBlockList)(new RzCommsCallback$OnUserBlockList()).mergeFrom(data);
	}
}
