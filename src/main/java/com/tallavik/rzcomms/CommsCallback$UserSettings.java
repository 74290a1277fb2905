/*
 * Holds three optional int32 settings and converts them to and from the protobuf wire format
 * through MessageMicro. Setters flag a field, and the clear methods unflag it and restore 0.
 * writeTo and getSerializedSize cover only flagged fields, and mergeFrom passes tags back to the
 * setters until the input ends.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$UserSettings extends MessageMicro
{
  private boolean hasBlockAddBuddy;
  private int blockAddBuddy_ = 0;
  private boolean hasProfileSearchable;
  private int profileSearchable_ = 0;
  private boolean hasGroupPrivacy;
  private int groupPrivacy_ = 0;
  /**
   * Holds the size from the last getSerializedSize call, or -1 before one and after clear. Setters
   * do not reset it.
   */
  private int cachedSize = -1;
  /**
   * All three are varint fields, so their tags are field number × 8: 8, 16 and 24, as matched in
   * mergeFrom.
   */
  public static final int BLOCKADDBUDDY_FIELD_NUMBER = 1;
  public static final int PROFILESEARCHABLE_FIELD_NUMBER = 2;
  public static final int GROUPPRIVACY_FIELD_NUMBER = 3;

  public final boolean hasBlockAddBuddy()
  {
    return this.hasBlockAddBuddy;
  }

  public final int getBlockAddBuddy() {
    return this.blockAddBuddy_;
  }

  /**
   * Accepts any int and flags the field, so even 0 is written afterward.
   */
  public final CommsCallback$UserSettings setBlockAddBuddy(int value) {
    this.hasBlockAddBuddy = true;
    this.blockAddBuddy_ = value;
    return this;
  }

  public final CommsCallback$UserSettings clearBlockAddBuddy() {
    this.hasBlockAddBuddy = false;
    this.blockAddBuddy_ = 0;
    return this;
  }

  public final boolean hasProfileSearchable()
  {
    return this.hasProfileSearchable;
  }

  public final int getProfileSearchable() {
    return this.profileSearchable_;
  }

  public final CommsCallback$UserSettings setProfileSearchable(int value) {
    this.hasProfileSearchable = true;
    this.profileSearchable_ = value;
    return this;
  }

  public final CommsCallback$UserSettings clearProfileSearchable() {
    this.hasProfileSearchable = false;
    this.profileSearchable_ = 0;
    return this;
  }

  public final boolean hasGroupPrivacy()
  {
    return this.hasGroupPrivacy;
  }

  public final int getGroupPrivacy() {
    return this.groupPrivacy_;
  }

  public final CommsCallback$UserSettings setGroupPrivacy(int value) {
    this.hasGroupPrivacy = true;
    this.groupPrivacy_ = value;
    return this;
  }

  public final CommsCallback$UserSettings clearGroupPrivacy() {
    this.hasGroupPrivacy = false;
    this.groupPrivacy_ = 0;
    return this;
  }

  /**
   * Unflags all three fields and sets cachedSize to -1 so the next getCachedSize recomputes.
   */
  public final CommsCallback$UserSettings clear()
  {
    clearBlockAddBuddy();
    clearProfileSearchable();
    clearGroupPrivacy();
    this.cachedSize = -1;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasBlockAddBuddy()) {
      output.writeInt32(1, getBlockAddBuddy());
    }
    if (hasProfileSearchable()) {
      output.writeInt32(2, getProfileSearchable());
    }
    if (hasGroupPrivacy())
      output.writeInt32(3, getGroupPrivacy());
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  /**
   * For example, all three set to 1 gives three fields of one tag byte plus one value byte, 6 in
   * total. A negative value instead takes ten varint bytes.
   */
  public final int getSerializedSize() {
    int size = 0;
    if (hasBlockAddBuddy()) {
      size += CodedOutputStreamMicro.computeInt32Size(1, getBlockAddBuddy());
    }
    if (hasProfileSearchable()) {
      size += CodedOutputStreamMicro.computeInt32Size(2, getProfileSearchable());
    }
    if (hasGroupPrivacy()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getGroupPrivacy());
    }
    this.cachedSize = size;
    return size;
  }

  /**
   * Stops when readTag returns 0. A field read twice keeps its last value, and unmentioned fields
   * stay as they were.
   */
  public final CommsCallback$UserSettings mergeFrom(CodedInputStreamMicro input) throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        setBlockAddBuddy(input.readInt32());
        break;
      case 16:
        setProfileSearchable(input.readInt32());
        break;
      case 24:
        setGroupPrivacy(input.readInt32());
        break;
      // Other tags go to the inherited parseUnknownField. When it returns false, the message is
      // returned as read so far.
      default:
        if (!parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  public static CommsCallback$UserSettings parseFrom(CodedInputStreamMicro input) throws IOException {
    return new CommsCallback$UserSettings().mergeFrom(input);
  }

  /**
   * The inherited byte-array mergeFrom returns the base type, so the result is cast back.
   */
  public static CommsCallback$UserSettings parseFrom(byte[] data) throws IOException {
    return (CommsCallback$UserSettings)new CommsCallback$UserSettings().mergeFrom(data);
  }

  /**
   * True only when all three settings have been set, regardless of their values.
   */
  public final boolean isInitialized()
  {
    if (!this.hasBlockAddBuddy) {
      return false;
    }
    if (!this.hasProfileSearchable) {
      return false;
    }
    if (!this.hasGroupPrivacy) {
      return false;
    }
    return true;
  }
}
