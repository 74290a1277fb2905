/*
 * Wraps one group info message and moves it to and from the protobuf micro wire format. mergeFrom
 * reads the message through setGroupInfo. writeTo and getSerializedSize emit it only while the
 * has-flag is set. cachedSize keeps the last computed size, with -1 meaning it has not been
 * computed. clearGroupInfo drops both the flag and the reference, so the getter then returns null.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnGetGroupInfo extends MessageMicro
{
  public static final int GROUPINFO_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  private RzCommsType$GroupInfo groupInfo_ = null;
  private boolean hasGroupInfo;

  public static RzCommsCallback$OnGetGroupInfo parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetGroupInfo().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetGroupInfo parseFrom(byte[] data)
  {
    // The byte-array merge is declared on the base class, so its result is cast back to this type.
    return (RzCommsCallback$OnGetGroupInfo)new RzCommsCallback$OnGetGroupInfo().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetGroupInfo clear()
  {
    clearGroupInfo();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetGroupInfo clearGroupInfo()
  {
    this.hasGroupInfo = false;
    this.groupInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // A negative size means nothing has been computed since construction or clear(), so it is
    // computed first.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final RzCommsType$GroupInfo getGroupInfo()
  {
    return this.groupInfo_;
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    // Example: a group info whose own size is 20 costs 1 tag byte, 1 length byte and 20 bytes, 22
    // in all. With no group info the size is 0.
    if (hasGroupInfo())
      i = 0 + CodedOutputStreamMicro.computeMessageSize(1, getGroupInfo());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasGroupInfo()
  {
    return this.hasGroupInfo;
  }

  public final boolean isInitialized()
  {
    // The group info is required and must itself be initialized. The flag is checked first, so the
    // nested call only runs on a value set through setGroupInfo.
    return (this.hasGroupInfo) && (getGroupInfo().isInitialized());
  }

  @Override
  public final RzCommsCallback$OnGetGroupInfo mergeFrom(CodedInputStreamMicro input)
  {
    // reads tags until the end of the input (tag 0) or an unparsable unknown field
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 10 is field 1, length-delimited. A repeated occurrence replaces the earlier group info
      // instead of merging into it.
      case 10:
      {
        RzCommsType$GroupInfo groupInfo = new RzCommsType$GroupInfo();
        input.readMessage(groupInfo);
        setGroupInfo(groupInfo);
        break;
      }
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final RzCommsCallback$OnGetGroupInfo setGroupInfo(RzCommsType$GroupInfo groupInfo)
  {
    // Null is rejected so that a set flag always comes with a non-null value, which isInitialized
    // and writeTo depend on.
    if (groupInfo == null)
      throw new NullPointerException();
    this.hasGroupInfo = true;
    this.groupInfo_ = groupInfo;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGroupInfo())
      output.writeMessage(1, getGroupInfo());
  }
}
