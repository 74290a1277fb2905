/*
 * Carries an int32 result code with an optional user settings message, and moves them between
 * objects and the protobuf micro wire format. Each field is guarded by its own has-flag, so
 * presence is tracked apart from the value, and a result of 0 that was set is still emitted.
 * mergeFrom reads field 1 as a varint and field 2 as a nested message through the setters. writeTo
 * and getSerializedSize handle both fields in the same order. cachedSize remembers the last
 * computed size, with -1 meaning not computed.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnGetUserSettingsResult extends MessageMicro
{
  public static final int RESULT_FIELD_NUMBER = 1;
  public static final int USERSETTINGS_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasResult;
  private boolean hasUserSettings;
  private int result_ = 0;
  private RzCommsType$UserSettings userSettings_ = null;

  public static RzCommsCallback$OnGetUserSettingsResult parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetUserSettingsResult().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetUserSettingsResult parseFrom(byte[] data)
  {
    // The byte-array merge is declared on the base class, so its result is cast back to this type.
    return (RzCommsCallback$OnGetUserSettingsResult)new RzCommsCallback$OnGetUserSettingsResult().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetUserSettingsResult clear()
  {
    clearResult();
    clearUserSettings();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetUserSettingsResult clearResult()
  {
    this.hasResult = false;
    // The flag is cleared together with the value, so the field is dropped from output rather than
    // written as 0.
    this.result_ = 0;
    return this;
  }

  public final RzCommsCallback$OnGetUserSettingsResult clearUserSettings()
  {
    this.hasUserSettings = false;
    this.userSettings_ = null;
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // A negative cachedSize, as after construction or clear(), triggers a fresh computation that
    // also stores the size.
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
    // Example: result 1 costs 1 tag byte plus a 1-byte varint, 2 in all. Settings of own size 30
    // add 1+1+30 = 32, for a total of 34. A negative result alone costs 11 bytes.
    if (hasResult())
      i = 0 + CodedOutputStreamMicro.computeInt32Size(1, getResult());
    if (hasUserSettings())
      i += CodedOutputStreamMicro.computeMessageSize(2, getUserSettings());
    this.cachedSize = i;
    return i;
  }

  public final RzCommsType$UserSettings getUserSettings()
  {
    return this.userSettings_;
  }

  public final boolean hasResult()
  {
    return this.hasResult;
  }

  public final boolean hasUserSettings()
  {
    return this.hasUserSettings;
  }

  public final boolean isInitialized()
  {
    // A result must be present. Settings may be absent, but if present they must report themselves
    // initialized.
    return (this.hasResult) && ((!hasUserSettings()) || (getUserSettings().isInitialized()));
  }

  @Override
  public final RzCommsCallback$OnGetUserSettingsResult mergeFrom(CodedInputStreamMicro input)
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
      // Tag 18 is field 2, length-delimited. A repeated occurrence replaces the stored settings
      // instead of merging.
      case 18:
      {
        RzCommsType$UserSettings userSettings = new RzCommsType$UserSettings();
        input.readMessage(userSettings);
        setUserSettings(userSettings);
        break;
      }
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final RzCommsCallback$OnGetUserSettingsResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }

  public final RzCommsCallback$OnGetUserSettingsResult setUserSettings(RzCommsType$UserSettings userSettings)
  {
    // A set flag must always pair with a non-null value, because isInitialized and writeTo call
    // methods on it.
    if (userSettings == null)
      throw new NullPointerException();
    this.hasUserSettings = true;
    this.userSettings_ = userSettings;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // The result goes first as field 1 and the settings follow as field 2, each only if its flag
    // is set.
    if (hasResult())
      output.writeInt32(1, getResult());
    if (hasUserSettings())
      output.writeMessage(2, getUserSettings());
  }
}
