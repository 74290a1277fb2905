/*
 * Carries an int32 result code and an optional user info message, and converts them to and from
 * the protobuf micro wire format. Each field has its own has-flag, so a result explicitly set to 0
 * is still written, while a cleared one is left out. mergeFrom reads through the setters. writeTo
 * emits field 1 then field 2, and getSerializedSize counts the same fields and stores the total in
 * cachedSize, which is -1 until computed.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnGetUserProfileResult extends MessageMicro
{
  public static final int RESULT_FIELD_NUMBER = 1;
  public static final int USERINFO_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasResult;
  private boolean hasUserInfo;
  private int result_ = 0;
  private RzCommsType$UserInfo userInfo_ = null;

  public static RzCommsCallback$OnGetUserProfileResult parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetUserProfileResult().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetUserProfileResult parseFrom(byte[] data)
  {
    // The byte-array merge is declared on the base class, so its result is cast back to this type.
    return (RzCommsCallback$OnGetUserProfileResult)new RzCommsCallback$OnGetUserProfileResult().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetUserProfileResult clear()
  {
    clearResult();
    clearUserInfo();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetUserProfileResult clearResult()
  {
    this.hasResult = false;
    // Resets the value to 0 along with the flag. hasResult, not the value, decides whether field 1
    // is written.
    this.result_ = 0;
    return this;
  }

  public final RzCommsCallback$OnGetUserProfileResult clearUserInfo()
  {
    this.hasUserInfo = false;
    this.userInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // -1 means the size has not been computed since construction or clear(), so it is worked out
    // first.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final int getResult()
  {
    return this.result_;
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    // Example: result 300 takes 1 tag byte plus a 2-byte varint, 3 in all. A negative result is
    // sign-extended and takes 1 + 10 = 11 bytes.
    if (hasResult())
      i = 0 + CodedOutputStreamMicro.computeInt32Size(1, getResult());
    if (hasUserInfo())
      i += CodedOutputStreamMicro.computeMessageSize(2, getUserInfo());
    this.cachedSize = i;
    return i;
  }

  public final RzCommsType$UserInfo getUserInfo()
  {
    return this.userInfo_;
  }

  public final boolean hasResult()
  {
    return this.hasResult;
  }

  public final boolean hasUserInfo()
  {
    return this.hasUserInfo;
  }

  public final boolean isInitialized()
  {
    // The result is required. User info is optional, but when present it must itself be
    // initialized.
    return (this.hasResult) && ((!hasUserInfo()) || (getUserInfo().isInitialized()));
  }

  @Override
  public final RzCommsCallback$OnGetUserProfileResult mergeFrom(CodedInputStreamMicro input)
  {
    // reads tags until the end of the input (tag 0) or an unparsable unknown field
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0).
      case 8:
        setResult(input.readInt32());
        break;
      // Tag 18 is field 2, length-delimited. A later occurrence replaces the earlier user info.
      case 18:
      {
        RzCommsType$UserInfo userInfo = new RzCommsType$UserInfo();
        input.readMessage(userInfo);
        setUserInfo(userInfo);
        break;
      }
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final RzCommsCallback$OnGetUserProfileResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }

  public final RzCommsCallback$OnGetUserProfileResult setUserInfo(RzCommsType$UserInfo userInfo)
  {
    // Rejecting null keeps the has-flag and a non-null value together, which isInitialized and
    // writeTo rely on.
    if (userInfo == null)
      throw new NullPointerException();
    this.hasUserInfo = true;
    this.userInfo_ = userInfo;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasResult())
      output.writeInt32(1, getResult());
    if (hasUserInfo())
      output.writeMessage(2, getUserInfo());
  }
}
