/*
 * Holds a group id and an ordered list of ChannelInfo records and converts them to and from the
 * same tagged stream. mergeFrom sets the group id from tag 10 and, for each tag 18, creates a
 * ChannelInfo, passes it to input.a and appends it. writeTo and getSerializedSize handle the group
 * id first, then walk the list in order. The list starts as the shared empty list and is swapped
 * for an ArrayList on the first add.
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

public final class RzCommsType$ChannelList extends e
{
	@Override
	public final RzCommsType$ChannelList mergeFrom(final a_2 input)
	{
		while (true)
		{
			// a tag of 0 marks the end of the input
			final int tag = input.a();
			switch (tag)
			{
			case 0:
				return this;

			case 10:
				setGroupId(input.d());
				break;

			// Each occurrence appends one element, so merging into a list that already has
			// channels adds to them rather than replacing them; 18 is field 2 times eight plus 2.
			case 18:
			{
				final RzCommsType$ChannelInfo channelInfo = new RzCommsType$ChannelInfo();
				input.a(channelInfo);
				addChannel(channelInfo);
				break;
			}

			default:
				if (!parseUnknownField(input, tag))
					return this;
				break;
			}
		}
	}

	private boolean hasGroupId;
	private String groupId_;
	/**
	 * getChannelList hands out this same object, so a caller's changes show up here; while empty
	 * it is Collections.emptyList, which rejects modification.
	 */
	private List channel_;

	public RzCommsType$ChannelList()
	{
		this.groupId_ = "";
		this.channel_ = Collections.emptyList();
		this.cachedSize = -1;
	}

	public static RzCommsType$ChannelList parseFrom(byte[] data)
	{
		return (RzCommsType$ChannelList) new RzCommsType$ChannelList().mergeFrom(data);
	}

	public static RzCommsType$ChannelList parseFrom(a_2 input) throws IOException
	{
		return new RzCommsType$ChannelList().mergeFrom(input);
	}

	public final boolean hasGroupId()
	{
		return this.hasGroupId;
	}

	public final String getGroupId()
	{
		return this.groupId_;
	}

	public final RzCommsType$ChannelList setGroupId(final String value)
	{
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsType$ChannelList clearGroupId()
	{
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final List getChannelList()
	{
		return this.channel_;
	}

	public final int getChannelCount()
	{
		return this.channel_.size();
	}

	public final RzCommsType$ChannelInfo getChannel(final int index)
	{
		return (RzCommsType$ChannelInfo) this.channel_.get(index);
	}

	/**
	 * Only replaces an existing position; with no channels there is no index to set, so add first.
	 */
	public final RzCommsType$ChannelList setChannel(final int index, final RzCommsType$ChannelInfo channelInfo)
	{
		if (channelInfo == null)
			throw new NullPointerException();
		this.channel_.set(index, channelInfo);
		return this;
	}

	public final RzCommsType$ChannelList addChannel(final RzCommsType$ChannelInfo channelInfo)
	{
		if (channelInfo == null)
			throw new NullPointerException();
		// Swapping any empty list for a new ArrayList is what lets the first add succeed on the
		// unmodifiable empty list.
		if (this.channel_.isEmpty())
			this.channel_ = new ArrayList();
		this.channel_.add(channelInfo);
		return this;
	}

	public final RzCommsType$ChannelList clearChannel()
	{
		this.channel_ = Collections.emptyList();
		return this;
	}

	public final RzCommsType$ChannelList clear()
	{
		clearGroupId();
		clearChannel();
		this.cachedSize = -1;
		return this;
	}

	/**
	 * False without a group id; otherwise returns false at the first channel that is not
	 * initialized and true when all pass, so a group id with zero channels counts as initialized.
	 */
	public final boolean isInitialized()
	{
		if (this.hasGroupId)
		{
			final Iterator iterator = getChannelList().iterator();
			do
			{
				if (!iterator.hasNext())
					return true;
			} while (((RzCommsType$ChannelInfo) iterator.next()).isInitialized());
			return false;
		}
		return false;
	}

	@Override
	public final void writeTo(final b_2 output) throws IOException
	{
		if (hasGroupId())
			output.a(1, getGroupId());
		final Iterator iterator = getChannelList().iterator();
		while (iterator.hasNext())
		{
			final RzCommsType$ChannelInfo channelInfo = (RzCommsType$ChannelInfo) iterator.next();
			output.a(2, channelInfo);
		}
	}

	/**
	 * With only a group id set the size is that one term; each channel then adds one term computed
	 * by b_2.b(2, channelInfo).
	 */
	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasGroupId())
			i = 0 + b_2.b(1, getGroupId());
		final Iterator iterator = getChannelList().iterator();
		while (iterator.hasNext())
		{
			final RzCommsType$ChannelInfo channelInfo = (RzCommsType$ChannelInfo) iterator.next();
			i += b_2.b(2, channelInfo);
		}
		this.cachedSize = i;
		return i;
	}

	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	private int cachedSize;
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int CHANNEL_FIELD_NUMBER = 2;
}
