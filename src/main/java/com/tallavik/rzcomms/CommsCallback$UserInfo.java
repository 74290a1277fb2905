/*
 * Holds a user profile of nine optional string fields and converts it to and from the protobuf
 * wire format through the micro runtime's MessageMicro base. Each field pairs a value with a
 * has-flag: setters raise the flag, and the clear methods drop it and restore the empty string.
 * writeTo and getSerializedSize cover only flagged fields, in field-number order. mergeFrom reads
 * tags until the input ends and sends each known tag to its setter, so each parseFrom is a fresh
 * instance plus mergeFrom.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$UserInfo extends MessageMicro
{
  /**
   * Each has-flag records whether the field was set, separate from its value. A field set to "" is
   * still flagged and still written, while an unset field holds "" but is skipped.
   */
  private boolean hasUserId;
  private String userId_ = "";
  private boolean hasFirstname;
  private String firstname_ = "";
  private boolean hasLastname;
  private String lastname_ = "";
  private boolean hasNickname;
  private String nickname_ = "";
  private boolean hasCountry;
  private String country_ = "";
  private boolean hasState;
  private String state_ = "";
  private boolean hasAvatar;
  private String avatar_ = "";
  private boolean hasAbout;
  private String about_ = "";
  private boolean hasRazerDisplayId;
  private String razerDisplayId_ = "";
  /**
   * Holds the byte size from the last getSerializedSize call, or -1 before any call and after
   * clear. Setters do not touch it, so after a change only a new getSerializedSize call updates
   * it.
   */
  private int cachedSize = -1;
  /**
   * These field numbers are the first argument to writeString and computeStringSize. Each tag is
   * field number × 8 + wire type 2 (length-delimited), which is why mergeFrom matches 10 for field
   * 1 up to 74 for field 9.
   */
  public static final int USERID_FIELD_NUMBER = 1;
  public static final int FIRSTNAME_FIELD_NUMBER = 2;
  public static final int LASTNAME_FIELD_NUMBER = 3;
  public static final int NICKNAME_FIELD_NUMBER = 4;
  public static final int COUNTRY_FIELD_NUMBER = 5;
  public static final int STATE_FIELD_NUMBER = 6;
  public static final int AVATAR_FIELD_NUMBER = 7;
  public static final int ABOUT_FIELD_NUMBER = 8;
  public static final int RAZERDISPLAYID_FIELD_NUMBER = 9;

  public final boolean hasUserId()
  {
    return this.hasUserId;
  }

  public final String getUserId() {
    return this.userId_;
  }

  /**
   * Stores the value exactly as given, null included, and returns this so calls can be chained;
   * the has-setter, clear pairs below follow the same pattern.
   */
  public final CommsCallback$UserInfo setUserId(String value) {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }

  /**
   * Dropping the flag, and not just resetting the value, is what makes writeTo and
   * getSerializedSize skip the field.
   */
  public final CommsCallback$UserInfo clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final boolean hasFirstname()
  {
    return this.hasFirstname;
  }

  public final String getFirstname() {
    return this.firstname_;
  }

  public final CommsCallback$UserInfo setFirstname(String value) {
    this.hasFirstname = true;
    this.firstname_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearFirstname() {
    this.hasFirstname = false;
    this.firstname_ = "";
    return this;
  }

  public final boolean hasLastname()
  {
    return this.hasLastname;
  }

  public final String getLastname() {
    return this.lastname_;
  }

  public final CommsCallback$UserInfo setLastname(String value) {
    this.hasLastname = true;
    this.lastname_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearLastname() {
    this.hasLastname = false;
    this.lastname_ = "";
    return this;
  }

  public final boolean hasNickname()
  {
    return this.hasNickname;
  }

  public final String getNickname() {
    return this.nickname_;
  }

  public final CommsCallback$UserInfo setNickname(String value) {
    this.hasNickname = true;
    this.nickname_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearNickname() {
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

  public final CommsCallback$UserInfo setCountry(String value) {
    this.hasCountry = true;
    this.country_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearCountry() {
    this.hasCountry = false;
    this.country_ = "";
    return this;
  }

  public final boolean hasState()
  {
    return this.hasState;
  }

  public final String getState() {
    return this.state_;
  }

  public final CommsCallback$UserInfo setState(String value) {
    this.hasState = true;
    this.state_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearState() {
    this.hasState = false;
    this.state_ = "";
    return this;
  }

  public final boolean hasAvatar()
  {
    return this.hasAvatar;
  }

  public final String getAvatar() {
    return this.avatar_;
  }

  public final CommsCallback$UserInfo setAvatar(String value) {
    this.hasAvatar = true;
    this.avatar_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearAvatar() {
    this.hasAvatar = false;
    this.avatar_ = "";
    return this;
  }

  public final boolean hasAbout()
  {
    return this.hasAbout;
  }

  public final String getAbout() {
    return this.about_;
  }

  public final CommsCallback$UserInfo setAbout(String value) {
    this.hasAbout = true;
    this.about_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearAbout() {
    this.hasAbout = false;
    this.about_ = "";
    return this;
  }

  public final boolean hasRazerDisplayId()
  {
    return this.hasRazerDisplayId;
  }

  public final String getRazerDisplayId() {
    return this.razerDisplayId_;
  }

  public final CommsCallback$UserInfo setRazerDisplayId(String value) {
    this.hasRazerDisplayId = true;
    this.razerDisplayId_ = value;
    return this;
  }

  public final CommsCallback$UserInfo clearRazerDisplayId() {
    this.hasRazerDisplayId = false;
    this.razerDisplayId_ = "";
    return this;
  }

  /**
   * Resets all nine fields to unset and "", and sets cachedSize back to -1 so getCachedSize
   * recomputes instead of returning a size for the old contents.
   */
  public final CommsCallback$UserInfo clear()
  {
    clearUserId();
    clearFirstname();
    clearLastname();
    clearNickname();
    clearCountry();
    clearState();
    clearAvatar();
    clearAbout();
    clearRazerDisplayId();
    this.cachedSize = -1;
    return this;
  }

  /**
   * Writes each flagged field as tag, length and bytes. For example, with only nickname set to
   * "ab" the output is 34, 2, then the two characters.
   */
  public final void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasUserId()) {
      output.writeString(1, getUserId());
    }
    if (hasFirstname()) {
      output.writeString(2, getFirstname());
    }
    if (hasLastname()) {
      output.writeString(3, getLastname());
    }
    if (hasNickname()) {
      output.writeString(4, getNickname());
    }
    if (hasCountry()) {
      output.writeString(5, getCountry());
    }
    if (hasState()) {
      output.writeString(6, getState());
    }
    if (hasAvatar()) {
      output.writeString(7, getAvatar());
    }
    if (hasAbout()) {
      output.writeString(8, getAbout());
    }
    if (hasRazerDisplayId())
      output.writeString(9, getRazerDisplayId());
  }

  /**
   * Calls getSerializedSize only when nothing is cached; otherwise it returns the stored value,
   * even if fields changed since it was computed.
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
   * Adds one tag byte, the length prefix and the UTF-8 body for each flagged field, then caches
   * the total. For example, userId "abc" alone gives 1 + 1 + 3 = 5.
   */
  public final int getSerializedSize() {
    int size = 0;
    if (hasUserId()) {
      size += CodedOutputStreamMicro.computeStringSize(1, getUserId());
    }
    if (hasFirstname()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getFirstname());
    }
    if (hasLastname()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getLastname());
    }
    if (hasNickname()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getNickname());
    }
    if (hasCountry()) {
      size += CodedOutputStreamMicro.computeStringSize(5, getCountry());
    }
    if (hasState()) {
      size += CodedOutputStreamMicro.computeStringSize(6, getState());
    }
    if (hasAvatar()) {
      size += CodedOutputStreamMicro.computeStringSize(7, getAvatar());
    }
    if (hasAbout()) {
      size += CodedOutputStreamMicro.computeStringSize(8, getAbout());
    }
    if (hasRazerDisplayId()) {
      size += CodedOutputStreamMicro.computeStringSize(9, getRazerDisplayId());
    }
    this.cachedSize = size;
    return size;
  }

  /**
   * Loops until readTag returns 0 at the end of input. A field seen twice keeps the later value,
   * and fields already set that are absent from the input are left unchanged.
   */
  public final CommsCallback$UserInfo mergeFrom(CodedInputStreamMicro input) throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        setUserId(input.readString());
        break;
      case 18:
        setFirstname(input.readString());
        break;
      case 26:
        setLastname(input.readString());
        break;
      case 34:
        setNickname(input.readString());
        break;
      case 42:
        setCountry(input.readString());
        break;
      case 50:
        setState(input.readString());
        break;
      case 58:
        setAvatar(input.readString());
        break;
      case 66:
        setAbout(input.readString());
        break;
      case 74:
        setRazerDisplayId(input.readString());
        break;
      // Any other tag, including a known field number arriving with a different wire type, goes to
      // the inherited parseUnknownField. When that returns false, parsing stops and the message is
      // returned as filled so far.
      default:
        if (!parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Uses the inherited byte-array mergeFrom, which returns the base type, hence the cast.
   */
  public static CommsCallback$UserInfo parseFrom(byte[] data) throws IOException {
    return (CommsCallback$UserInfo)new CommsCallback$UserInfo().mergeFrom(data);
  }

  public static CommsCallback$UserInfo parseFrom(CodedInputStreamMicro input) throws IOException {
    return new CommsCallback$UserInfo().mergeFrom(input);
  }

  /**
   * Returns true only when all nine has-flags are set; the values themselves, even empty strings,
   * are not checked.
   */
  public final boolean isInitialized()
  {
    if (!this.hasUserId) {
      return false;
    }
    if (!this.hasFirstname) {
      return false;
    }
    if (!this.hasLastname) {
      return false;
    }
    if (!this.hasNickname) {
      return false;
    }
    if (!this.hasCountry) {
      return false;
    }
    if (!this.hasState) {
      return false;
    }
    if (!this.hasAvatar) {
      return false;
    }
    if (!this.hasAbout) {
      return false;
    }
    if (!this.hasRazerDisplayId) {
      return false;
    }
    return true;
  }
}
