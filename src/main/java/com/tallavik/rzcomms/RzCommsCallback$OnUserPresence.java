/*
 * Holds an ordered, repeated list of RzCommsType$UserPresence messages and converts it to and from
 * the a_2 and b_2 stream types. Each matching tag in mergeFrom yields a new presence object that
 * is appended, so the list keeps input order. writeTo and getSerializedSize iterate that same
 * list, and isInitialized is true only when every entry is initialized.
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

public final class RzCommsCallback$OnUserPresence extends e
{
	public static final int USERPRESENCE_FIELD_NUMBER = 1;
	private int cachedSize;
	/**
	 * Begins as the immutable Collections.emptyList() and is reset to it by clearUserPresence;
	 * getUserPresenceList returns this field itself, so caller edits reach the message.
	 */
	private List userPresence_;

	public RzCommsCallback$OnUserPresence()
	{
		userPresence_ = Collections.emptyList();
		cachedSize = -1;
	}

	public final RzCommsCallback$OnUserPresence addUserPresence(RzCommsType$UserPresence presence)
	{
		if(presence == null)
			throw new NullPointerException();
		// The first add replaces the immutable empty list with an ArrayList, because add on the
		// empty list throws UnsupportedOperationException.
		if(userPresence_.isEmpty())
			userPresence_ = new ArrayList();
		userPresence_.add(presence);
		return this;
	}

	public final RzCommsCallback$OnUserPresence clear()
	{
		clearUserPresence();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnUserPresence clearUserPresence()
	{
		userPresence_ = Collections.emptyList();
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
		// Adds each entry's size; with no entries the result and the cached size are both 0.
		int j = 0;
		for(Iterator iterator = getUserPresenceList().iterator(); iterator.hasNext();)
		{
			RzCommsType$UserPresence presence = (RzCommsType$UserPresence)iterator.next();
			j += b_2.b(1, presence);
		}

		cachedSize = j;
		return j;
	}

	public final RzCommsType$UserPresence getUserPresence(int i)
	{
		return (RzCommsType$UserPresence)userPresence_.get(i);
	}

	public final int getUserPresenceCount()
	{
		return userPresence_.size();
	}

	public final List getUserPresenceList()
	{
		return userPresence_;
	}

	public final boolean isInitialized()
	{
		for(Iterator iterator = getUserPresenceList().iterator(); iterator.hasNext();)
		{
			RzCommsType$UserPresence presence = (RzCommsType$UserPresence)iterator.next();
			if(!presence.isInitialized())
				return false;
		}

		// No entries means nothing can fail the check, so an empty message is initialized.
		return true;
	}

	public final RzCommsCallback$OnUserPresence mergeFrom(a_2 input)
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
				// A new instance per tag, so parsed entries never share state with one another.
				RzCommsType$UserPresence presence = new RzCommsType$UserPresence();
				input.a(presence);
				addUserPresence(presence);
				break;
			}
			}
		} while(true);
		return this;
	}

	/**
	 * Overwrites position i in place without growing the list, so i must be below
	 * getUserPresenceCount(); null is rejected first.
	 */
	public final RzCommsCallback$OnUserPresence setUserPresence(int i, RzCommsType$UserPresence presence)
	{
		if(presence == null)
		{
			throw new NullPointerException();
		} else
		{
			userPresence_.set(i, presence);
			return this;
		}
	}

	public final void writeTo(b_2 output)
		throws IOException
	{
		for(Iterator iterator = getUserPresenceList().iterator(); iterator.hasNext();)
		{
			RzCommsType$UserPresence presence = (RzCommsType$UserPresence)iterator.next();
			output.a(1, presence);
		}

	}

	public static RzCommsCallback$OnUserPresence parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsCallback$OnUserPresence()).mergeFrom(input);
	}

	public static RzCommsCallback$OnUserPresence parseFrom(byte data[])
	{
		return (RzCommsCallback$OnUserPresence)(new RzCommsCallback$OnUserPresence()).mergeFrom(data);
	}
}
