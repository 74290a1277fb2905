/*
 * Protobuf-micro encoding of a message with three string fields (1, 2, 3) and per-field has-flags.
 * Setters mark presence, clear methods unmark it and restore empty strings, and writeTo,
 * getSerializedSize and isInitialized read only the flags. mergeFrom loops over readTag results,
 * dispatching tags 10, 18 and 26 to the setters, and returns on tag 0 or when parseUnknownField
 * declines a tag. The last computed size is kept in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnChannelTextMuted
  extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 3;
  /**
   * Cached result of getSerializedSize, -1 when absent.
   */
  private int cachedSize = -1;
  private String channelId_ = "";
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasSenderId;
  private String guildId_ = "";
  private String senderId_ = "";

  public static CommsCallback$OnChannelTextMuted parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnChannelTextMuted().mergeFrom(input);
  }

  public static CommsCallback$OnChannelTextMuted parseFrom(byte[] data)
  {
    return (CommsCallback$OnChannelTextMuted)new CommsCallback$OnChannelTextMuted().mergeFrom(data);
  }

  public final CommsCallback$OnChannelTextMuted clear()
  {
    clearGuildId();
    clearChannelId();
    clearSenderId();
    // Set after the fields are cleared so the size from before clearing is not reused.
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnChannelTextMuted clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelTextMuted clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnChannelTextMuted clearSenderId()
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
    // The sum runs in field order 1, 2, 3; for example, guildId "ab" alone adds 1 tag + 1 length +
    // 2 = 4.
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
    // Checks presence flags only; an empty string set through a setter still counts.
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasSenderId);
  }

  public final CommsCallback$OnChannelTextMuted mergeFrom(CodedInputStreamMicro input)
  {
    while (true)
    {
      int tag = input.readTag();
      // Each tag is field number * 8 + 2, giving 10, 18 and 26; readTag returns 0 when input is
      // exhausted, ending the loop.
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
        // A repeated field 3 overwrites senderId_ with the later value.
        setSenderId(input.readString());
        break;
      default:
        // Unknown fields are consumed and skipped; a false return stops here.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final CommsCallback$OnChannelTextMuted setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }

  public final CommsCallback$OnChannelTextMuted setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final CommsCallback$OnChannelTextMuted setSenderId(String senderId)
  {
    this.hasSenderId = true;
    this.senderId_ = senderId;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Order matches getSerializedSize, so getCachedSize agrees with the bytes written.
    if (hasGuildId())
      output.writeString(1, getGuildId());
    if (hasChannelId())
      output.writeString(2, getChannelId());
    if (hasSenderId())
      output.writeString(3, getSenderId());
  }
}
