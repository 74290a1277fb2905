/*
 * Holds one group id string as a protobuf-micro message under field number 1, and converts it to
 * and from the wire format. Callers either fill it with setGroupId and encode it with writeTo, or
 * decode bytes through parseFrom, which runs mergeFrom on a fresh instance. getSerializedSize
 * computes the encoded length and stores it in cachedSize, which getCachedSize reuses until clear
 * sets it back to -1. The message counts as initialized only once a group id has been set.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$GetGroupChannels extends MessageMicro
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  private boolean hasGroupId;
  private String groupId_ = "";
  /**
   * -1 means no size has been computed yet; any other value is whatever getSerializedSize last
   * returned.
   */
  private int cachedSize = -1;

  public static RzCommsAPI$GetGroupChannels parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$GetGroupChannels().mergeFrom(input);
  }

  public static RzCommsAPI$GetGroupChannels parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RzCommsAPI$GetGroupChannels)new RzCommsAPI$GetGroupChannels().mergeFrom(data);
  }

  public final RzCommsAPI$GetGroupChannels clear()
  {
    clearGroupId();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$GetGroupChannels clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getGroupId()
  {
    return this.groupId_;
  }

  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGroupId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }

  public final boolean isInitialized()
  {
    return this.hasGroupId;
  }

  public final RzCommsAPI$GetGroupChannels mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). Other tags are
        // skipped; if parseUnknownField returns false, control falls into case 0 and parsing
        // stops.
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
      }
      setGroupId(input.readString());
    }
  }

  public final RzCommsAPI$GetGroupChannels setGroupId(String value)
  {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGroupId())
      output.writeString(1, getGroupId());
  }
}
