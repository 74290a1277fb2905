/*
 * Protobuf-micro message pairing a string at field 1 with a nested CommsCallback$Channel at field
 * 2. Presence is tracked by has-flags set in the setters, and size, output and isInitialized all
 * key off those flags. mergeFrom decodes tags in a loop until readTag gives 0, sending tag 10 to
 * setGuildId and tag 18 to a freshly read Channel.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannelCreated
  extends MessageMicro
{
  public static final int CHANNEL_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  private CommsCallback$Channel channel_ = null;
  /**
   * Holds the last getSerializedSize result; -1 until computed.
   */
  private int cachedSize = -1;
  private boolean hasChannel;
  private boolean hasGuildId;
  private String guildId_ = "";

  public static CommsCallback$OnChannelCreated parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannelCreated().mergeFrom(input);
  }

  public static CommsCallback$OnChannelCreated parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannelCreated)new CommsCallback$OnChannelCreated().mergeFrom(data);
  }

  public final CommsCallback$OnChannelCreated clear()
  {
    clearGuildId();
    clearChannel();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannelCreated clearChannel()
  {
    this.hasChannel = false;
    this.channel_ = null;
    return this;
  }

  public final CommsCallback$OnChannelCreated clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$Channel getChannel()
  {
    return this.channel_;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGuildId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGuildId());
    if (hasChannel())
      i += CodedOutputStreamMicro.computeMessageSize(2, getChannel());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasChannel()
  {
    return this.hasChannel;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean isInitialized()
  {
    // Short-circuit order matters: getChannel() is null until setChannel succeeds.
    return (this.hasGuildId) && (this.hasChannel) && (getChannel().isInitialized());
  }

  public final CommsCallback$OnChannelCreated mergeFrom(CodedInputStreamMicro input)
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        setGuildId(input.readString());
        break;
      case 18:
        // Each tag 18 decodes into a new Channel, so a later occurrence replaces an earlier one.
        CommsCallback$Channel channel = new CommsCallback$Channel();
        input.readMessage(channel);
        setChannel(channel);
        break;
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannelCreated setChannel(CommsCallback$Channel channel)
  {
    // Null is refused so that hasChannel being true always comes with a non-null channel_.
    if (channel == null)
      throw new NullPointerException();
    this.hasChannel = true;
    this.channel_ = channel;
    return this;
  }

  public final CommsCallback$OnChannelCreated setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGuildId())
      output.writeString(1, getGuildId());
    // Written after field 1 to keep ascending field order, matching getSerializedSize.
    if (hasChannel())
      output.writeMessage(2, getChannel());
  }
}
