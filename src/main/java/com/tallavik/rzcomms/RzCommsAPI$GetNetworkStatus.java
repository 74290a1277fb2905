/*
 * Carries a group id (field 1) and a channel id (field 2) as a protobuf-micro message, and both
 * are required for isInitialized. Each field has its own presence flag. getSerializedSize and
 * writeTo use those flags to decide what goes on the wire, always in field-number order. mergeFrom
 * decodes tags until the input ends, and the computed size is cached until clear resets it.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$GetNetworkStatus extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private String groupId_ = "";
  private String channelId_ = "";
  /**
   * A negative value means the size is not yet known; getSerializedSize overwrites it each time it
   * runs.
   */
  private int cachedSize = -1;

  public static RzCommsAPI$GetNetworkStatus parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$GetNetworkStatus().mergeFrom(input);
  }

  public static RzCommsAPI$GetNetworkStatus parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RzCommsAPI$GetNetworkStatus)new RzCommsAPI$GetNetworkStatus().mergeFrom(data);
  }

  public final RzCommsAPI$GetNetworkStatus clear()
  {
    clearGroupId();
    clearChannelId();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$GetNetworkStatus clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final RzCommsAPI$GetNetworkStatus clearGroupId()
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

  public final String getChannelId()
  {
    return this.channelId_;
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
    if (hasChannelId())
      i += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }

  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }

  public final boolean isInitialized()
  {
    // Both ids must have been set; having only one of them reports false.
    return this.hasGroupId && this.hasChannelId;
  }

  public final RzCommsAPI$GetNetworkStatus mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // 10 and 18 are fields 1 and 2 with the length-delimited wire type (field << 3 | 2).
      // Unskippable unknown tags fall through to case 0 and stop the parse.
      switch (tag)
      {
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        setGroupId(input.readString());
        continue;
      case 18:
      }
      // Reached only for tag 18. Case 10 uses continue to go straight to the next tag so it never
      // reaches this call.
      setChannelId(input.readString());
    }
  }

  public final RzCommsAPI$GetNetworkStatus setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }

  public final RzCommsAPI$GetNetworkStatus setGroupId(String value)
  {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Writing group id before channel id keeps the output in ascending field order, which matches
    // the order getSerializedSize sums them.
    if (hasGroupId())
      output.writeString(1, getGroupId());
    if (hasChannelId())
      output.writeString(2, getChannelId());
  }
}
