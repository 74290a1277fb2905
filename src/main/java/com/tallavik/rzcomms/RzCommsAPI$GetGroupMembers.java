/*
 * Carries a single group id as protobuf field 1, with parse, merge, size and write methods built
 * on protobuf-micro. mergeFrom keeps reading tags until input ends: tag 10 stores the id, and
 * other fields are skipped. writeTo and getSerializedSize include the id only when it has been
 * set, and getSerializedSize also refreshes the cached size that getCachedSize returns.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$GetGroupMembers extends MessageMicro
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  private boolean hasGroupId;
  private String groupId_ = "";
  /**
   * Starts at -1 so getCachedSize knows it must compute the size first; clear restores this value.
   */
  private int cachedSize = -1;

  public static RzCommsAPI$GetGroupMembers parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$GetGroupMembers().mergeFrom(input);
  }

  public static RzCommsAPI$GetGroupMembers parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RzCommsAPI$GetGroupMembers)new RzCommsAPI$GetGroupMembers().mergeFrom(data);
  }

  public final RzCommsAPI$GetGroupMembers clear()
  {
    clearGroupId();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$GetGroupMembers clearGroupId()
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
    // Fails until setGroupId or a parsed field 1 has marked the id present. An explicitly set
    // empty string still passes.
    return this.hasGroupId;
  }

  public final RzCommsAPI$GetGroupMembers mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
      }
      // Reached only from case 10, which leaves the switch without a break. A repeated field 1
      // overwrites the earlier value, so the last one wins.
      setGroupId(input.readString());
    }
  }

  public final RzCommsAPI$GetGroupMembers setGroupId(String value)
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
