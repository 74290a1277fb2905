/*
 * Holds one searched-user record as a protobuf-micro message with seven optional fields: five
 * strings numbered 1 to 5 and two ints numbered 6 and 7. Setters and mergeFrom raise each field's
 * has-flag, and clear methods lower it. getSerializedSize and writeTo emit only flagged fields, in
 * the same order, and getSerializedSize stores its total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsType$SearchedUser extends MessageMicro {
  /**
   * Each constant is the field number used in the wire tag. mergeFrom's labels are number*8 plus
   * the wire type, so country (4, string) is 34 and blocked (7, int32) is 56.
   */
  public static final int BLOCKADDFRIEND_FIELD_NUMBER = 6;
  public static final int BLOCKED_FIELD_NUMBER = 7;
  public static final int COUNTRY_FIELD_NUMBER = 4;
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int NICKNAME_FIELD_NUMBER = 3;
  public static final int RAZERDISPLAYID_FIELD_NUMBER = 5;
  public static final int USERID_FIELD_NUMBER = 2;
  /**
   * A field is serialized only while its flag is up, even if its value equals the default "" or 0.
   */
  private boolean hasBlockAddFriend;
  private boolean hasBlocked;
  private boolean hasCountry;
  private boolean hasName;
  private boolean hasNickName;
  private boolean hasRazerDisplayId;
  private boolean hasUserId;
  private String name_ = "";
  private String userId_ = "";
  private String nickName_ = "";
  private String country_ = "";
  private String razerDisplayId_ = "";
  private int blockAddFriend_ = 0;
  private int blocked_ = 0;
  /**
   * -1 marks "not computed". Only clear() resets it, and the setters do not, so a size read
   * through getCachedSize reflects the last getSerializedSize call.
   */
  private int cachedSize = -1;

  public static RzCommsType$SearchedUser parseFrom(CodedInputStreamMicro input) throws IOException {
    return new RzCommsType$SearchedUser().mergeFrom(input);
  }

  public static RzCommsType$SearchedUser parseFrom(byte[] data) {
    return (RzCommsType$SearchedUser) new RzCommsType$SearchedUser().mergeFrom(data);
  }

  /**
   * Lowers all seven flags, restores the defaults and invalidates the cached size. It returns this
   * for chaining.
   */
  public final RzCommsType$SearchedUser clear() {
    clearName();
    clearUserId();
    clearNickName();
    clearCountry();
    clearRazerDisplayId();
    clearBlockAddFriend();
    clearBlocked();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsType$SearchedUser clearBlockAddFriend() {
    this.hasBlockAddFriend = false;
    this.blockAddFriend_ = 0;
    return this;
  }

  public final RzCommsType$SearchedUser clearBlocked() {
    this.hasBlocked = false;
    this.blocked_ = 0;
    return this;
  }

  public final RzCommsType$SearchedUser clearCountry() {
    this.hasCountry = false;
    this.country_ = "";
    return this;
  }

  public final RzCommsType$SearchedUser clearName() {
    this.hasName = false;
    this.name_ = "";
    return this;
  }

  public final RzCommsType$SearchedUser clearNickName() {
    this.hasNickName = false;
    this.nickName_ = "";
    return this;
  }

  public final RzCommsType$SearchedUser clearRazerDisplayId() {
    this.hasRazerDisplayId = false;
    this.razerDisplayId_ = "";
    return this;
  }

  public final RzCommsType$SearchedUser clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final int getBlockAddFriend() {
    return this.blockAddFriend_;
  }

  public final int getBlocked() {
    return this.blocked_;
  }

  @Override
  public final int getCachedSize() {
    // Fills the cache on first use. After that it returns the stored total without recomputing.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  public final String getCountry() {
    return this.country_;
  }

  public final String getName() {
    return this.name_;
  }

  public final String getNickName() {
    return this.nickName_;
  }

  public final String getRazerDisplayId() {
    return this.razerDisplayId_;
  }

  @Override
  public final int getSerializedSize() {
    // Sums tag plus payload for each present field. For example, name "Ann" plus blocked 1 gives
    // (1+1+3) + (1+1) = 7 bytes.
    int size = 0;
    if (hasName()) {
      size = 0 + CodedOutputStreamMicro.computeStringSize(1, getName());
    }
    if (hasUserId()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
    }
    if (hasNickName()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getNickName());
    }
    if (hasCountry()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getCountry());
    }
    if (hasRazerDisplayId()) {
      size +=
          CodedOutputStreamMicro.computeStringSize(5, getRazerDisplayId());
    }
    if (hasBlockAddFriend()) {
      // Int fields are varints. Values 0 to 127 take 1 byte after the tag, and negatives take 10.
      size +=
          CodedOutputStreamMicro.computeInt32Size(6, getBlockAddFriend());
    }
    if (hasBlocked()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(7, getBlocked());
    }
    this.cachedSize = size;
    return size;
  }

  public final String getUserId() {
    return this.userId_;
  }

  public final boolean hasBlockAddFriend() {
    return this.hasBlockAddFriend;
  }

  public final boolean hasBlocked() {
    return this.hasBlocked;
  }

  public final boolean hasCountry() {
    return this.hasCountry;
  }

  public final boolean hasName() {
    return this.hasName;
  }

  public final boolean hasNickName() {
    return this.hasNickName;
  }

  public final boolean hasRazerDisplayId() {
    return this.hasRazerDisplayId;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  /**
   * Reports true only when all seven flags are up.
   */
  public final boolean isInitialized() {
    return this.hasName
        && this.hasUserId
        && this.hasNickName
        && this.hasCountry
        && this.hasRazerDisplayId
        && this.hasBlockAddFriend
        && this.hasBlocked;
  }

  @Override
  public final RzCommsType$SearchedUser mergeFrom(
      CodedInputStreamMicro input) {
    // Loops over tags until end of input (tag 0) or an end-group tag. Later occurrences of a field
    // replace earlier ones, and fields not in the input keep their current values.
    while (true) {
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
          setNickName(input.readString());
          break;
        case 34:
          setCountry(input.readString());
          break;
        // 42 is field 5, a string (5*8+2). 48 and 56 below are fields 6 and 7 as varints (wire
        // type 0).
        case 42:
          setRazerDisplayId(input.readString());
          break;
        case 48:
          setBlockAddFriend(input.readInt32());
          break;
        case 56:
          setBlocked(input.readInt32());
          break;
        // parseUnknownField skips tags this message does not define. A false result means an
        // end-group tag, which stops the parse.
        default:
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Each setter raises its flag and stores the value unchecked, leaving cachedSize unchanged.
   */
  public final RzCommsType$SearchedUser setBlockAddFriend(int value) {
    this.hasBlockAddFriend = true;
    this.blockAddFriend_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setBlocked(int value) {
    this.hasBlocked = true;
    this.blocked_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setCountry(String value) {
    this.hasCountry = true;
    this.country_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setName(String value) {
    this.hasName = true;
    this.name_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setNickName(String value) {
    this.hasNickName = true;
    this.nickName_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setRazerDisplayId(String value) {
    this.hasRazerDisplayId = true;
    this.razerDisplayId_ = value;
    return this;
  }

  public final RzCommsType$SearchedUser setUserId(String value) {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }

  /**
   * Emits the flagged fields from 1 to 7 in order under the same conditions as getSerializedSize,
   * so the bytes written match the computed size.
   */
  @Override
  public final void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasUserId()) {
      output.writeString(2, getUserId());
    }
    if (hasNickName()) {
      output.writeString(3, getNickName());
    }
    if (hasCountry()) {
      output.writeString(4, getCountry());
    }
    if (hasRazerDisplayId()) {
      output.writeString(5, getRazerDisplayId());
    }
    if (hasBlockAddFriend()) {
      output.writeInt32(6, getBlockAddFriend());
    }
    if (hasBlocked()) {
      output.writeInt32(7, getBlocked());
    }
  }
}
