/*
 * Holds three string fields, numbered 1 to 3, as a protobuf-micro message. Every setter stores its
 * value and sets a matching has-flag; the clear methods reset both, and clear() also invalidates
 * cachedSize. Serialization and size calculation visit flagged fields in field-number order, so
 * the computed size equals the bytes writeTo emits. mergeFrom consumes tags until end of input,
 * and parseFrom wraps it around a new instance.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannelMuted
  extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 3;
  /**
   * Negative means no size has been computed yet.
   */
  private int cachedSize = -1;
  private String channelId_ = "";
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasSenderId;
  private String guildId_ = "";
  private String senderId_ = "";

  public static CommsCallback$OnChannelMuted parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannelMuted().mergeFrom(input);
  }

  public static CommsCallback$OnChannelMuted parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannelMuted)new CommsCallback$OnChannelMuted().mergeFrom(data);
  }

  public final CommsCallback$OnChannelMuted clear()
  {
    clearGuildId();
    clearChannelId();
    clearSenderId();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannelMuted clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelMuted clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelMuted clearSenderId()
  {
    this.hasSenderId = false;
    this.senderId_ = "";
    return this;
  }

  public final int getCachedSize()
  {
    // Computes only when no size is cached; setters do not touch cachedSize, so a size cached
    // earlier stays until clear() or getSerializedSize runs again.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getChannelId()
  {
    return this.channelId_;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  public final String getSenderId()
  {
    return this.senderId_;
  }

  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGuildId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGuildId());
    if (hasChannelId())
      i += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
    // Worked example: guildId "g", channelId "c" and senderId "s" give three fields of 1 tag + 1
    // length + 1 content byte each, total 9.
    if (hasSenderId())
      i += CodedOutputStreamMicro.computeStringSize(3, getSenderId());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean hasSenderId()
  {
    return this.hasSenderId;
  }

  public final boolean isInitialized()
  {
    // Requires all three fields, whatever their contents; empty strings pass once set.
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasSenderId);
  }

  public final CommsCallback$OnChannelMuted mergeFrom(CodedInputStreamMicro input)
  {
    while (true)
    {
      int tag = input.readTag();
      // Tags combine field number and wire type: 10, 18 and 26 are fields 1, 2 and 3 as
      // length-delimited strings, and tag 0 is returned at end of input.
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        setGuildId(input.readString());
        break;
      case 18:
        setChannelId(input.readString());
        break;
      case 26:
        setSenderId(input.readString());
        break;
      default:
        // Other tags are passed to parseUnknownField, and parsing stops when it reports false.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannelMuted setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }

  public final CommsCallback$OnChannelMuted setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final CommsCallback$OnChannelMuted setSenderId(String senderId)
  {
    this.hasSenderId = true;
    this.senderId_ = senderId;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGuildId())
      output.writeString(1, getGuildId());
    if (hasChannelId())
      output.writeString(2, getChannelId());
    if (hasSenderId())
      output.writeString(3, getSenderId());
  }
}
