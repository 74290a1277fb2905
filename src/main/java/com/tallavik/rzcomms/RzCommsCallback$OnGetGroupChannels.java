/*
 * Carries a group id and a repeated list of channel info messages, and moves them between objects
 * and the protobuf micro wire format. mergeFrom reads tags and routes them into setGroupId and
 * addChannel. writeTo emits the same fields in the order that getSerializedSize counts them. The
 * group id's has-flag, not its string value, decides whether field 1 is present. cachedSize holds
 * the last computed size, and clear() resets it to -1 so it is recomputed on the next
 * getCachedSize().
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsCallback$OnGetGroupChannels extends MessageMicro
{
  public static final int CHANNEL_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  /**
   * Begins as the immutable shared empty list, and addChannel allocates a real ArrayList on the
   * first add.
   */
  private List<RzCommsType$ChannelInfo> channel_ = Collections.emptyList();
  private int cachedSize = -1;
  private boolean hasGroupId;
  private String groupId_ = "";

  public static RzCommsCallback$OnGetGroupChannels parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetGroupChannels().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetGroupChannels parseFrom(byte[] data)
  {
    // The byte-array merge comes from the base class and returns the base type, hence the cast.
    return (RzCommsCallback$OnGetGroupChannels)new RzCommsCallback$OnGetGroupChannels().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetGroupChannels addChannel(RzCommsType$ChannelInfo channelInfo)
  {
    if (channelInfo == null)
      throw new NullPointerException();
    // The immutable empty list cannot take an add, so an empty list is swapped for a fresh
    // ArrayList before the first channel goes in.
    if (this.channel_.isEmpty())
      this.channel_ = new ArrayList<>();
    this.channel_.add(channelInfo);
    return this;
  }

  public final RzCommsCallback$OnGetGroupChannels clear()
  {
    clearGroupId();
    clearChannel();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetGroupChannels clearChannel()
  {
    this.channel_ = Collections.emptyList();
    return this;
  }

  public final RzCommsCallback$OnGetGroupChannels clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // -1 marks an unknown size, so the first call computes it through getSerializedSize, which
    // also stores it.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final RzCommsType$ChannelInfo getChannel(int index)
  {
    return (RzCommsType$ChannelInfo)this.channel_.get(index);
  }

  public final int getChannelCount()
  {
    return this.channel_.size();
  }

  public final List<RzCommsType$ChannelInfo> getChannelList()
  {
    return this.channel_;
  }

  public final String getGroupId()
  {
    return this.groupId_;
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    // Example: group id "g1" gives 1 tag byte, 1 length byte and 2 data bytes, 4 in all. Two
    // channels of own size 5 each add 1+1+5 = 7 twice, for a total of 18.
    if (hasGroupId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
    Iterator iterator = getChannelList().iterator();
    while (iterator.hasNext())
      i += CodedOutputStreamMicro.computeMessageSize(2, (RzCommsType$ChannelInfo)iterator.next());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }

  public final boolean isInitialized()
  {
    // Without a group id the message is never initialized. After that, each channel must itself be
    // initialized, and an empty channel list passes.
    if (!this.hasGroupId)
      return false;
    Iterator iterator = getChannelList().iterator();
    while (iterator.hasNext())
      if (!((RzCommsType$ChannelInfo)iterator.next()).isInitialized())
        return false;
    return true;
  }

  @Override
  public final RzCommsCallback$OnGetGroupChannels mergeFrom(CodedInputStreamMicro input)
  {
    // reads tags until the end of the input (tag 0) or an unparsable unknown field
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). A later tag 10
      // replaces the earlier id.
      case 10:
        setGroupId(input.readString());
        break;
      // Tag 18 is field 2, length-delimited. Each one parses into a new channel that is appended
      // in arrival order.
      case 18:
      {
        RzCommsType$ChannelInfo channelInfo = new RzCommsType$ChannelInfo();
        input.readMessage(channelInfo);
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

  public final RzCommsCallback$OnGetGroupChannels setChannel(int index, RzCommsType$ChannelInfo channelInfo)
  {
    if (channelInfo == null)
      throw new NullPointerException();
    // Only an existing position can be overwritten, so the index must be less than
    // getChannelCount().
    this.channel_.set(index, channelInfo);
    return this;
  }

  public final RzCommsCallback$OnGetGroupChannels setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Field 1 comes before the field-2 entries, matching the order used by getSerializedSize.
    if (hasGroupId())
      output.writeString(1, getGroupId());
    Iterator iterator = getChannelList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (RzCommsType$ChannelInfo)iterator.next());
  }
}
