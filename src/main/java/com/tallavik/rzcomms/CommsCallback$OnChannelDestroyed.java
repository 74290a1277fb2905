/*
 * Protobuf-micro message of three strings at fields 1, 2 and 3, each with a has-flag raised by its
 * setter. getSerializedSize and writeTo walk the fields in the same ascending order and skip
 * unflagged ones, and isInitialized demands all three flags. mergeFrom maps tags 10, 18 and 26 to
 * the three setters and stops at tag 0 or when parseUnknownField returns false. getSerializedSize
 * records its sum in cachedSize, which getCachedSize reuses while it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannelDestroyed
  extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 3;
  /**
   * -1 until getSerializedSize runs; clear() resets it to -1 after clearing the fields.
   */
  private int cachedSize = -1;
  private String channelId_ = "";
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasSenderId;
  private String guildId_ = "";
  private String senderId_ = "";

  public static CommsCallback$OnChannelDestroyed parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannelDestroyed().mergeFrom(input);
  }

  public static CommsCallback$OnChannelDestroyed parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannelDestroyed)new CommsCallback$OnChannelDestroyed().mergeFrom(data);
  }

  public final CommsCallback$OnChannelDestroyed clear()
  {
    clearGuildId();
    clearChannelId();
    clearSenderId();
    // Reset last so the next getCachedSize recomputes from the now-empty fields, giving 0.
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannelDestroyed clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelDestroyed clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelDestroyed clearSenderId()
  {
    this.hasSenderId = false;
    this.senderId_ = "";
    return this;
  }

  public final int getCachedSize()
  {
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
    // Flags, not contents, decide inclusion: a set empty string still costs 2 bytes (tag and zero
    // length).
    if (hasGuildId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGuildId());
    if (hasChannelId())
      i += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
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
    // No nested messages here, so presence of all three strings is the whole check.
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasSenderId);
  }

  public final CommsCallback$OnChannelDestroyed mergeFrom(CodedInputStreamMicro input)
  {
    while (true)
    {
      int tag = input.readTag();
      // 26 is field 3 with wire type 2 (3 * 8 + 2); a field seen twice keeps its last value.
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
        // Unrecognized tags are skipped; a false result ends the loop with the fields read so far
        // kept.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannelDestroyed setChannelId(String channelId)
  {
    // Raising the flag is what makes writeTo and getSerializedSize include the value.
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }

  public final CommsCallback$OnChannelDestroyed setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final CommsCallback$OnChannelDestroyed setSenderId(String senderId)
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
