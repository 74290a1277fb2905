/*
 * Carries a string (field 1) and a nested CommsCallback$ChannelInfo (field 2) in protobuf-micro
 * wire form. Each setter stores a value and raises its has-flag; clear methods reset value and
 * flag, and clear() also drops cachedSize. writeTo and getSerializedSize emit only flagged fields,
 * in ascending field order, so the size they report matches the bytes written. mergeFrom loops
 * over tags until readTag returns 0, and both parseFrom overloads start from an empty instance.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannelChanged
  extends MessageMicro
{
  public static final int CHANNELINFO_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  private CommsCallback$ChannelInfo channelInfo_ = null;
  private boolean hasChannelInfo;
  private boolean hasGuildId;
  private String guildId_ = "";

  public static CommsCallback$OnChannelChanged parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannelChanged().mergeFrom(input);
  }

  public static CommsCallback$OnChannelChanged parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannelChanged)new CommsCallback$OnChannelChanged().mergeFrom(data);
  }

  public final CommsCallback$OnChannelChanged clear()
  {
    clearGuildId();
    clearChannelInfo();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannelChanged clearChannelInfo()
  {
    this.hasChannelInfo = false;
    this.channelInfo_ = null;
    return this;
  }

  public final CommsCallback$OnChannelChanged clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final int getCachedSize()
  {
    // Uses the cached total while it is non-negative; setters do not reset cachedSize, so only
    // clear() or a direct getSerializedSize call refreshes it.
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
    // computeMessageSize covers the tag, the length prefix and the nested message's own serialized
    // size.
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
    // Every field is required here, and the nested ChannelInfo must itself report initialized.
    return (this.hasGuildId) && (this.hasChannelInfo) && (getChannelInfo().isInitialized());
  }

  public final CommsCallback$OnChannelChanged mergeFrom(CodedInputStreamMicro input)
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
        CommsCallback$ChannelInfo channelInfo = new CommsCallback$ChannelInfo();
        // readMessage fills the new ChannelInfo from a length-prefixed block before it is stored.
        input.readMessage(channelInfo);
        setChannelInfo(channelInfo);
        break;
      default:
        // Any tag other than 0, 10 or 18 goes to parseUnknownField; if it returns false the
        // message ends there.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannelChanged setChannelInfo(CommsCallback$ChannelInfo channelInfo)
  {
    if (channelInfo == null)
      throw new NullPointerException();
    this.hasChannelInfo = true;
    this.channelInfo_ = channelInfo;
    return this;
  }

  public final CommsCallback$OnChannelChanged setGuildId(String guildId)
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
