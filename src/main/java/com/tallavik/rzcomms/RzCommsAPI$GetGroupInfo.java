/*
 * Wraps a single group id (field 1) in a protobuf-micro message that can be parsed from a stream
 * or byte array and written back out. Setting the id raises hasGroupId, which decides both whether
 * the field is encoded and whether isInitialized passes. The encoded length is computed on demand
 * and cached, and clear resets both the field and that cache.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$GetGroupInfo extends MessageMicro
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  private boolean hasGroupId;
  private String groupId_ = "";
  private int cachedSize = -1;

  public static RzCommsAPI$GetGroupInfo parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$GetGroupInfo().mergeFrom(input);
  }

  public static RzCommsAPI$GetGroupInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    // The cast is needed because the inherited byte-array mergeFrom returns the base message type.
    return (RzCommsAPI$GetGroupInfo)new RzCommsAPI$GetGroupInfo().mergeFrom(data);
  }

  public final RzCommsAPI$GetGroupInfo clear()
  {
    clearGroupId();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$GetGroupInfo clearGroupId()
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

  public final RzCommsAPI$GetGroupInfo mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // Unknown tags are skipped. A false result from parseUnknownField drops through to case 0,
      // which ends the loop the same way as end of input.
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
      }
      setGroupId(input.readString());
    }
  }

  public final RzCommsAPI$GetGroupInfo setGroupId(String value)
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
