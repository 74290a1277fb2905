/*
 * Protobuf-micro message with a string at field 1 and a nested CommsCallback$ChannelInfo at field
 * 2, each paired with a has-flag that its setter raises and its clear method drops.
 * getSerializedSize, writeTo and isInitialized consult the flags, not the values. mergeFrom reads
 * tags until tag 0 and routes fields 1 and 2 to the setters; parseFrom merges into a new instance.
 * getSerializedSize stores its total in cachedSize for getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannel
  extends MessageMicro
{
  public static final int CHANNELINFO_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  /**
   * -1 means not yet computed; clear() restores it.
   */
  private int cachedSize = -1;
  private CommsCallback$ChannelInfo channelInfo_ = null;
  private boolean hasChannelInfo;
  private boolean hasGuildId;
  private String guildId_ = "";

  public static CommsCallback$OnChannel parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannel().mergeFrom(input);
  }

  public static CommsCallback$OnChannel parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannel)new CommsCallback$OnChannel().mergeFrom(data);
  }

  public final CommsCallback$OnChannel clear()
  {
    clearGuildId();
    clearChannelInfo();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannel clearChannelInfo()
  {
    this.hasChannelInfo = false;
    this.channelInfo_ = null;
    return this;
  }

  public final CommsCallback$OnChannel clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final CommsCallback$ChannelInfo getChannelInfo()
  {
    return this.channelInfo_;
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
    if (hasChannelInfo())
      i += CodedOutputStreamMicro.computeMessageSize(2, getChannelInfo());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasChannelInfo()
  {
    return this.hasChannelInfo;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean isInitialized()
  {
    // hasChannelInfo is checked first, so a null channelInfo_ is never dereferenced here.
    return (this.hasGuildId) && (this.hasChannelInfo) && (getChannelInfo().isInitialized());
  }

  public final CommsCallback$OnChannel mergeFrom(CodedInputStreamMicro input)
  {
    while (true)
    {
      int tag = input.readTag();
      // A tag is the field number times 8 plus wire type 2 for length-delimited data, so 10 is
      // field 1 and 18 is field 2; readTag gives 0 at end of input.
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        setGuildId(input.readString());
        break;
      case 18:
        // A fresh message each time, so a second field 2 replaces the first rather than merging
        // with it.
        CommsCallback$ChannelInfo channelInfo = new CommsCallback$ChannelInfo();
        input.readMessage(channelInfo);
        setChannelInfo(channelInfo);
        break;
      default:
        // Unknown fields are skipped; a false return stops parsing and keeps what was read.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannel setChannelInfo(CommsCallback$ChannelInfo channelInfo)
  {
    if (channelInfo == null)
      throw new NullPointerException();
    this.hasChannelInfo = true;
    this.channelInfo_ = channelInfo;
    return this;
  }

  public final CommsCallback$OnChannel setGuildId(String guildId)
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
    if (hasChannelInfo())
      output.writeMessage(2, getChannelInfo());
  }
}
