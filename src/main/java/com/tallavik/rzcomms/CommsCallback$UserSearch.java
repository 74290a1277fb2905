/*
 * Holds a user record of five optional string fields and two int32 fields, and converts it to and
 * from the protobuf wire format through MessageMicro. Setters raise each field's has-flag and the
 * clear methods drop it. writeTo and getSerializedSize cover only flagged fields, in field-number
 * order. mergeFrom maps tags back to setters until the input ends, and clear also resets the size
 * that getCachedSize reuses.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$UserSearch extends MessageMicro
{
  private boolean hasName;
  private String name_ = "";
  private boolean hasUserId;
  private String userId_ = "";
  private boolean hasNickname;
  private String nickname_ = "";
  private boolean hasCountry;
  private String country_ = "";
  private boolean hasRazerDisplayId;
  private String razerDisplayId_ = "";
  /**
   * The int fields default to 0, but only the has-flag decides whether they are written, so an
   * explicitly set 0 is still sent.
   */
  private boolean hasBlockAddBuddy;
  private int blockAddBuddy_ = 0;
  private boolean hasBlocked;
  private int blocked_ = 0;
  /**
   * Holds the size from the last getSerializedSize call, or -1 when none has been computed or
   * after clear. Setters leave it as is.
   */
  private int cachedSize = -1;
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 2;
  public static final int NICKNAME_FIELD_NUMBER = 3;
  public static final int COUNTRY_FIELD_NUMBER = 4;
  public static final int RAZERDISPLAYID_FIELD_NUMBER = 5;
  /**
   * Fields 6 and 7 are varints (wire type 0), giving tags 6 × 8 = 48 and 7 × 8 = 56. The string
   * fields 1 to 5 use wire type 2, giving tags 10, 18, 26, 34 and 42.
   */
  public static final int BLOCKADDBUDDY_FIELD_NUMBER = 6;
  public static final int BLOCKED_FIELD_NUMBER = 7;

  public final boolean hasName()
  {
    return this.hasName;
  }

  public final String getName() {
    return this.name_;
  }

  public final CommsCallback$UserSearch setName(String value) {
    this.hasName = true;
    this.name_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearName() {
    this.hasName = false;
    this.name_ = "";
    return this;
  }

  public final boolean hasUserId()
  {
    return this.hasUserId;
  }

  public final String getUserId() {
    return this.userId_;
  }

  public final CommsCallback$UserSearch setUserId(String value) {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final boolean hasNickname()
  {
    return this.hasNickname;
  }

  public final String getNickname() {
    return this.nickname_;
  }

  public final CommsCallback$UserSearch setNickname(String value) {
    this.hasNickname = true;
    this.nickname_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearNickname() {
    this.hasNickname = false;
    this.nickname_ = "";
    return this;
  }

  public final boolean hasCountry()
  {
    return this.hasCountry;
  }

  public final String getCountry() {
    return this.country_;
  }

  public final CommsCallback$UserSearch setCountry(String value) {
    this.hasCountry = true;
    this.country_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearCountry() {
    this.hasCountry = false;
    this.country_ = "";
    return this;
  }

  public final boolean hasRazerDisplayId()
  {
    return this.hasRazerDisplayId;
  }

  public final String getRazerDisplayId() {
    return this.razerDisplayId_;
  }

  public final CommsCallback$UserSearch setRazerDisplayId(String value) {
    this.hasRazerDisplayId = true;
    this.razerDisplayId_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearRazerDisplayId() {
    this.hasRazerDisplayId = false;
    this.razerDisplayId_ = "";
    return this;
  }

  public final boolean hasBlockAddBuddy()
  {
    return this.hasBlockAddBuddy;
  }

  public final int getBlockAddBuddy() {
    return this.blockAddBuddy_;
  }

  /**
   * Accepts any int with no range check; negative values make the encoded field much longer, as
   * getSerializedSize shows.
   */
  public final CommsCallback$UserSearch setBlockAddBuddy(int value) {
    this.hasBlockAddBuddy = true;
    this.blockAddBuddy_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearBlockAddBuddy() {
    this.hasBlockAddBuddy = false;
    this.blockAddBuddy_ = 0;
    return this;
  }

  public final boolean hasBlocked()
  {
    return this.hasBlocked;
  }

  public final int getBlocked() {
    return this.blocked_;
  }

  public final CommsCallback$UserSearch setBlocked(int value) {
    this.hasBlocked = true;
    this.blocked_ = value;
    return this;
  }

  public final CommsCallback$UserSearch clearBlocked() {
    this.hasBlocked = false;
    this.blocked_ = 0;
    return this;
  }

  /**
   * Unflags all seven fields, restores their "" or 0 defaults, and invalidates the cached size.
   */
  public final CommsCallback$UserSearch clear()
  {
    clearName();
    clearUserId();
    clearNickname();
    clearCountry();
    clearRazerDisplayId();
    clearBlockAddBuddy();
    clearBlocked();
    this.cachedSize = -1;
    return this;
  }

  /**
   * Strings are written with a length prefix and the two ints as plain varints, each only when
   * flagged and in field-number order.
   */
  public final void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasUserId()) {
      output.writeString(2, getUserId());
    }
    if (hasNickname()) {
      output.writeString(3, getNickname());
    }
    if (hasCountry()) {
      output.writeString(4, getCountry());
    }
    if (hasRazerDisplayId()) {
      output.writeString(5, getRazerDisplayId());
    }
    if (hasBlockAddBuddy()) {
      output.writeInt32(6, getBlockAddBuddy());
    }
    if (hasBlocked())
      output.writeInt32(7, getBlocked());
  }

  /**
   * Recomputes only while cachedSize is negative; afterwards it returns the stored total until
   * clear resets it.
   */
  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  /**
   * Each int32 field costs a tag byte plus a varint. setBlocked(1) adds 2 bytes, a value from 128
   * to 16383 adds 3, and a negative value is sign-extended to ten varint bytes, 11 in total.
   */
  public final int getSerializedSize() {
    int size = 0;
    if (hasName()) {
      size += CodedOutputStreamMicro.computeStringSize(1, getName());
    }
    if (hasUserId()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
    }
    if (hasNickname()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getNickname());
    }
    if (hasCountry()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getCountry());
    }
    if (hasRazerDisplayId()) {
      size += CodedOutputStreamMicro.computeStringSize(5, getRazerDisplayId());
    }
    if (hasBlockAddBuddy()) {
      size += CodedOutputStreamMicro.computeInt32Size(6, getBlockAddBuddy());
    }
    if (hasBlocked()) {
      size += CodedOutputStreamMicro.computeInt32Size(7, getBlocked());
    }
    this.cachedSize = size;
    return size;
  }

  /**
   * Stops when readTag returns 0. Repeated fields overwrite earlier values, and fields absent from
   * the input keep what they held.
   */
  public final CommsCallback$UserSearch mergeFrom(CodedInputStreamMicro input) throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        setName(input.readString());
        break;
      case 18:
        setUserId(input.readString());
        break;
      case 26:
        setNickname(input.readString());
        break;
      case 34:
        setCountry(input.readString());
        break;
      case 42:
        setRazerDisplayId(input.readString());
        break;
      case 48:
        setBlockAddBuddy(input.readInt32());
        break;
      case 56:
        setBlocked(input.readInt32());
        break;
      // Unmatched tags, or known numbers with an unexpected wire type, are passed to the inherited
      // parseUnknownField. When it returns false, the partly filled message is returned.
      default:
        if (!parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * The cast is needed because the inherited byte-array mergeFrom returns the base type.
   */
  public static CommsCallback$UserSearch parseFrom(byte[] data) throws IOException {
    return (CommsCallback$UserSearch)new CommsCallback$UserSearch().mergeFrom(data);
  }

  public static CommsCallback$UserSearch parseFrom(CodedInputStreamMicro input) throws IOException {
    return new CommsCallback$UserSearch().mergeFrom(input);
  }

  /**
   * True only when all seven has-flags are set, whatever the values are.
   */
  public final boolean isInitialized()
  {
    if (!this.hasName) {
      return false;
    }
    if (!this.hasUserId) {
      return false;
    }
    if (!this.hasNickname) {
      return false;
    }
    if (!this.hasCountry) {
      return false;
    }
    if (!this.hasRazerDisplayId) {
      return false;
    }
    if (!this.hasBlockAddBuddy) {
      return false;
    }
    if (!this.hasBlocked) {
      return false;
    }
    return true;
  }
}
