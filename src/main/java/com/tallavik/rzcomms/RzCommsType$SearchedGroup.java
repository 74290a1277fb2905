/*
 * Holds one searched-group record as a protobuf-micro message with fourteen optional fields: five
 * strings, then six ints, then one string, one int and one string, numbered 1 to 14. Each field
 * pairs a value with a has-flag. The setters and mergeFrom raise that flag, the clear methods
 * lower it, and getSerializedSize and writeTo emit only fields whose flag is up. getSerializedSize
 * stores its total in cachedSize, which getCachedSize reads back. writeTo and getSerializedSize
 * test the same flags with the same field numbers, so the computed size matches the bytes written.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsType$SearchedGroup extends MessageMicro {
  /**
   * Each constant is the field number that goes into the wire tag. mergeFrom's case labels are
   * these numbers times eight plus the wire type (0 for int32, 2 for strings). For example, AVATAR
   * 14 as a string gives 14*8+2 = 114.
   */
  public static final int AVATAR_FIELD_NUMBER = 14;
  public static final int BLOCKED_FIELD_NUMBER = 13;
  public static final int CATEGORY_FIELD_NUMBER = 4;
  public static final int DISPLAYID_FIELD_NUMBER = 12;
  public static final int GAME_FIELD_NUMBER = 5;
  public static final int GROUPID_FIELD_NUMBER = 2;
  public static final int GROUPNAME_FIELD_NUMBER = 1;
  public static final int ISGAME_FIELD_NUMBER = 7;
  public static final int ISHIDDEN_FIELD_NUMBER = 8;
  public static final int ISTEST_FIELD_NUMBER = 9;
  public static final int MEMBERCOUNT_FIELD_NUMBER = 10;
  public static final int ONLINECOUNT_FIELD_NUMBER = 11;
  public static final int OWNERNICKNAME_FIELD_NUMBER = 3;
  public static final int PASSWORDPROTECTED_FIELD_NUMBER = 6;
  /**
   * A has-flag tells "never set" apart from "set to the default". A field set to "" or 0 still has
   * its flag up and is still written. A cleared field is not written.
   */
  private boolean hasAvatar;
  private boolean hasBlocked;
  private boolean hasCategory;
  private boolean hasDisplayId;
  private boolean hasGame;
  private boolean hasGroupId;
  private boolean hasGroupName;
  private boolean hasIsGame;
  private boolean hasIsHidden;
  private boolean hasIsTest;
  private boolean hasMemberCount;
  private boolean hasOnlineCount;
  private boolean hasOwnerNickname;
  private boolean hasPasswordProtected;
  /**
   * The getters return these defaults when a field is unset, so callers need the has-methods to
   * know whether a value was actually present.
   */
  private String groupName_ = "";
  private String groupId_ = "";
  private String ownerNickname_ = "";
  private String category_ = "";
  private String game_ = "";
  private int passwordProtected_ = 0;
  private int isGame_ = 0;
  private int isHidden_ = 0;
  private int isTest_ = 0;
  private int memberCount_ = 0;
  private int onlineCount_ = 0;
  private String displayId_ = "";
  private int blocked_ = 0;
  private String avatar_ = "";
  /**
   * -1 means no size has been computed. Only clear() puts it back to -1. The setters leave it
   * alone, so after a change getCachedSize still returns the size from the last getSerializedSize
   * call.
   */
  private int cachedSize = -1;

  /**
   * Builds a fresh message and fills it from the stream until the input ends or an end-group tag
   * appears. Fields missing from the input keep their defaults with their flags down.
   */
  public static RzCommsType$SearchedGroup parseFrom(CodedInputStreamMicro input) throws IOException {
    return new RzCommsType$SearchedGroup().mergeFrom(input);
  }

  /**
   * Delegates to MessageMicro's byte-array mergeFrom and casts the result back to this type.
   */
  public static RzCommsType$SearchedGroup parseFrom(byte[] data) {
    return (RzCommsType$SearchedGroup) new RzCommsType$SearchedGroup().mergeFrom(data);
  }

  /**
   * Lowers all fourteen flags, restores the defaults and drops the cached size. It returns this so
   * calls can be chained.
   */
  public final RzCommsType$SearchedGroup clear() {
    clearGroupName();
    clearGroupId();
    clearOwnerNickname();
    clearCategory();
    clearGame();
    clearPasswordProtected();
    clearIsGame();
    clearIsHidden();
    clearIsTest();
    clearMemberCount();
    clearOnlineCount();
    clearDisplayId();
    clearBlocked();
    clearAvatar();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsType$SearchedGroup clearAvatar() {
    this.hasAvatar = false;
    this.avatar_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearBlocked() {
    this.hasBlocked = false;
    this.blocked_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearCategory() {
    this.hasCategory = false;
    this.category_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearDisplayId() {
    this.hasDisplayId = false;
    this.displayId_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearGame() {
    this.hasGame = false;
    this.game_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearGroupId() {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearGroupName() {
    this.hasGroupName = false;
    this.groupName_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearIsGame() {
    this.hasIsGame = false;
    this.isGame_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearIsHidden() {
    this.hasIsHidden = false;
    this.isHidden_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearIsTest() {
    this.hasIsTest = false;
    this.isTest_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearMemberCount() {
    this.hasMemberCount = false;
    this.memberCount_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearOnlineCount() {
    this.hasOnlineCount = false;
    this.onlineCount_ = 0;
    return this;
  }

  public final RzCommsType$SearchedGroup clearOwnerNickname() {
    this.hasOwnerNickname = false;
    this.ownerNickname_ = "";
    return this;
  }

  public final RzCommsType$SearchedGroup clearPasswordProtected() {
    this.hasPasswordProtected = false;
    this.passwordProtected_ = 0;
    return this;
  }

  public final String getAvatar() {
    return this.avatar_;
  }

  public final int getBlocked() {
    return this.blocked_;
  }

  @Override
  public final int getCachedSize() {
    // Computes the size lazily. A negative value means it has not been computed since construction
    // or the last clear().
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  public final String getCategory() {
    return this.category_;
  }

  public final String getDisplayId() {
    return this.displayId_;
  }

  public final String getGame() {
    return this.game_;
  }

  public final String getGroupId() {
    return this.groupId_;
  }

  public final String getGroupName() {
    return this.groupName_;
  }

  public final int getIsGame() {
    return this.isGame_;
  }

  public final int getIsHidden() {
    return this.isHidden_;
  }

  public final int getIsTest() {
    return this.isTest_;
  }

  public final int getMemberCount() {
    return this.memberCount_;
  }

  public final int getOnlineCount() {
    return this.onlineCount_;
  }

  public final String getOwnerNickname() {
    return this.ownerNickname_;
  }

  public final int getPasswordProtected() {
    return this.passwordProtected_;
  }

  @Override
  public final int getSerializedSize() {
    // Adds the encoded size of each present field: tag bytes plus payload. For example, groupName
    // "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5, and an absent field costs 0.
    int size = 0;
    if (hasGroupName()) {
      // The first present field sets the running total directly. Adding it to 0 gives the same
      // result as +=.
      size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupName());
    }
    if (hasGroupId()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getGroupId());
    }
    if (hasOwnerNickname()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getOwnerNickname());
    }
    if (hasCategory()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getCategory());
    }
    if (hasGame()) {
      size += CodedOutputStreamMicro.computeStringSize(5, getGame());
    }
    if (hasPasswordProtected()) {
      // int32 values are varint-encoded. A small value such as 5 costs 1 tag byte plus 1 byte,
      // while any negative value takes 10 payload bytes.
      size +=
          CodedOutputStreamMicro.computeInt32Size(6, getPasswordProtected());
    }
    if (hasIsGame()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(7, getIsGame());
    }
    if (hasIsHidden()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(8, getIsHidden());
    }
    if (hasIsTest()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(9, getIsTest());
    }
    if (hasMemberCount()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(10, getMemberCount());
    }
    if (hasOnlineCount()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(11, getOnlineCount());
    }
    if (hasDisplayId()) {
      size += CodedOutputStreamMicro.computeStringSize(12, getDisplayId());
    }
    if (hasBlocked()) {
      size +=
          CodedOutputStreamMicro
              .computeInt32Size(13, getBlocked());
    }
    if (hasAvatar()) {
      size += CodedOutputStreamMicro.computeStringSize(14, getAvatar());
    }
    // Stores the total so getCachedSize can return it without walking the fields again.
    this.cachedSize = size;
    return size;
  }

  public final boolean hasAvatar() {
    return this.hasAvatar;
  }

  public final boolean hasBlocked() {
    return this.hasBlocked;
  }

  public final boolean hasCategory() {
    return this.hasCategory;
  }

  public final boolean hasDisplayId() {
    return this.hasDisplayId;
  }

  public final boolean hasGame() {
    return this.hasGame;
  }

  public final boolean hasGroupId() {
    return this.hasGroupId;
  }

  public final boolean hasGroupName() {
    return this.hasGroupName;
  }

  public final boolean hasIsGame() {
    return this.hasIsGame;
  }

  public final boolean hasIsHidden() {
    return this.hasIsHidden;
  }

  public final boolean hasIsTest() {
    return this.hasIsTest;
  }

  public final boolean hasMemberCount() {
    return this.hasMemberCount;
  }

  public final boolean hasOnlineCount() {
    return this.hasOnlineCount;
  }

  public final boolean hasOwnerNickname() {
    return this.hasOwnerNickname;
  }

  public final boolean hasPasswordProtected() {
    return this.hasPasswordProtected;
  }

  /**
   * Returns true only when every one of the fourteen flags is up, so one missing field makes the
   * whole message report uninitialized.
   */
  public final boolean isInitialized() {
    return this.hasGroupName
        && this.hasGroupId
        && this.hasOwnerNickname
        && this.hasCategory
        && this.hasGame
        && this.hasPasswordProtected
        && this.hasIsGame
        && this.hasIsHidden
        && this.hasIsTest
        && this.hasMemberCount
        && this.hasOnlineCount
        && this.hasDisplayId
        && this.hasBlocked
        && this.hasAvatar;
  }

  @Override
  public final RzCommsType$SearchedGroup mergeFrom(
      CodedInputStreamMicro input) {
    // Reads tag after tag until a terminating case returns. Repeated tags for the same field
    // overwrite earlier values. Fields already set on this object and absent from the input are
    // kept, so the result is a merge.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 once the input is exhausted, which ends a normal parse.
        case 0:
          return this;
        // 10 is field 1 with wire type 2 (1*8+2). The string cases step by 8 in the same way: 18,
        // 26, 34, 42, then 98 for field 12 and 114 for field 14.
        case 10:
          setGroupName(input.readString());
          break;
        case 18:
          setGroupId(input.readString());
          break;
        case 26:
          setOwnerNickname(input.readString());
          break;
        case 34:
          setCategory(input.readString());
          break;
        case 42:
          setGame(input.readString());
          break;
        // 48 is field 6 with wire type 0 (6*8+0). The int cases continue 56, 64, 72, 80, 88, then
        // 104 for field 13.
        case 48:
          setPasswordProtected(input.readInt32());
          break;
        case 56:
          setIsGame(input.readInt32());
          break;
        case 64:
          setIsHidden(input.readInt32());
          break;
        case 72:
          setIsTest(input.readInt32());
          break;
        case 80:
          setMemberCount(input.readInt32());
          break;
        case 88:
          setOnlineCount(input.readInt32());
          break;
        case 98:
          setDisplayId(input.readString());
          break;
        case 104:
          setBlocked(input.readInt32());
          break;
        case 114:
          setAvatar(input.readString());
          break;
        // Unrecognized tags are passed to parseUnknownField, which skips them. When it returns
        // false, an end-group tag was reached and parsing stops, leaving this message as filled so
        // far.
        default:
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Every setter raises its flag and stores the value as given, with no check. None of them resets
   * cachedSize.
   */
  public final RzCommsType$SearchedGroup setAvatar(String value) {
    this.hasAvatar = true;
    this.avatar_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setBlocked(int value) {
    this.hasBlocked = true;
    this.blocked_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setCategory(String value) {
    this.hasCategory = true;
    this.category_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setDisplayId(String value) {
    this.hasDisplayId = true;
    this.displayId_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setGame(String value) {
    this.hasGame = true;
    this.game_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setGroupId(String value) {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setGroupName(String value) {
    this.hasGroupName = true;
    this.groupName_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setIsGame(int value) {
    this.hasIsGame = true;
    this.isGame_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setIsHidden(int value) {
    this.hasIsHidden = true;
    this.isHidden_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setIsTest(int value) {
    this.hasIsTest = true;
    this.isTest_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setMemberCount(int value) {
    this.hasMemberCount = true;
    this.memberCount_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setOnlineCount(int value) {
    this.hasOnlineCount = true;
    this.onlineCount_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setOwnerNickname(String value) {
    this.hasOwnerNickname = true;
    this.ownerNickname_ = value;
    return this;
  }

  public final RzCommsType$SearchedGroup setPasswordProtected(int value) {
    this.hasPasswordProtected = true;
    this.passwordProtected_ = value;
    return this;
  }

  /**
   * Writes the present fields in ascending field-number order under the same has-conditions as
   * getSerializedSize. A message with no flags up writes nothing.
   */
  @Override
  public final void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasGroupName()) {
      output.writeString(1, getGroupName());
    }
    if (hasGroupId()) {
      output.writeString(2, getGroupId());
    }
    if (hasOwnerNickname()) {
      output.writeString(3, getOwnerNickname());
    }
    if (hasCategory()) {
      output.writeString(4, getCategory());
    }
    if (hasGame()) {
      output.writeString(5, getGame());
    }
    if (hasPasswordProtected()) {
      output.writeInt32(6, getPasswordProtected());
    }
    if (hasIsGame()) {
      output.writeInt32(7, getIsGame());
    }
    if (hasIsHidden()) {
      output.writeInt32(8, getIsHidden());
    }
    if (hasIsTest()) {
      output.writeInt32(9, getIsTest());
    }
    if (hasMemberCount()) {
      output.writeInt32(10, getMemberCount());
    }
    if (hasOnlineCount()) {
      output.writeInt32(11, getOnlineCount());
    }
    if (hasDisplayId()) {
      output.writeString(12, getDisplayId());
    }
    if (hasBlocked()) {
      output.writeInt32(13, getBlocked());
    }
    if (hasAvatar()) {
      output.writeString(14, getAvatar());
    }
  }
}
