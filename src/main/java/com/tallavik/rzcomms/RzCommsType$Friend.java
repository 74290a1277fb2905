/*
 * Holds one friend record of eleven string fields and two int fields, each paired with a presence
 * flag, and converts it to and from a tagged stream through the base class e. Setters mark a field
 * present, while the clear methods restore "" or 0 and unset the flag. getSerializedSize counts
 * only present fields, and writeTo writes only present fields, in field-number order 1 to 13.
 * mergeFrom reads tags until tag 0 or until parseUnknownField returns false, and routes each value
 * to its setter. getSerializedSize stores its result in cachedSize, which getCachedSize reuses
 * while it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$Friend extends e {
  /**
   * These field numbers are the first argument of every b_2 and output.a call below, and
   * mergeFrom's case labels are derived from them.
   */
  public static final int ABOUT_FIELD_NUMBER = 11;
  public static final int AVATAR_FIELD_NUMBER = 10;
  public static final int BLOCKED_FIELD_NUMBER = 13;
  public static final int COUNTRY_FIELD_NUMBER = 8;
  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  public static final int EMAIL_FIELD_NUMBER = 6;
  public static final int FIRSTNAME_FIELD_NUMBER = 3;
  public static final int LASTNAME_FIELD_NUMBER = 4;
  public static final int NICKNAME_FIELD_NUMBER = 5;
  public static final int RAZERID_FIELD_NUMBER = 7;
  public static final int STATE_FIELD_NUMBER = 9;
  public static final int SUBSCRIPTION_FIELD_NUMBER = 12;
  public static final int USERID_FIELD_NUMBER = 1;
  /**
   * A field counts for sizing, output and isInitialized only when its flag is true, so a field set
   * to "" still differs from one that was never set.
   */
  private boolean hasAbout;
  private boolean hasAvatar;
  private boolean hasBlocked;
  private boolean hasCountry;
  private boolean hasDisplayName;
  private boolean hasEmail;
  private boolean hasFirstName;
  private boolean hasLastName;
  private boolean hasNickName;
  private boolean hasRazerId;
  private boolean hasState;
  private boolean hasSubscription;
  private boolean hasUserId;
  /**
   * These defaults are the values the clear methods restore, so a new instance and a cleared one
   * hold the same values.
   */
  private String userId = "";
  private String displayName = "";
  private String firstName = "";
  private String lastName = "";
  private String nickName = "";
  private String email = "";
  private String razerId = "";
  private String country = "";
  private String state = "";
  private String avatar = "";
  private String about = "";
  private int subscription = 0;
  private int blocked = 0;
  /**
   * -1 means no size has been computed yet; clear sets it back to -1, and getCachedSize computes
   * it on demand.
   */
  private int cachedSize = -1;

  /**
   * Fills a fresh instance from the stream; fields absent from the input keep their defaults, and
   * their flags stay false.
   */
  public static RzCommsType$Friend parseFrom(a_2 input) throws IOException {
    return new RzCommsType$Friend().mergeFrom(input);
  }

  /**
   * Same as the stream version, but it goes through the inherited byte-array mergeFrom and casts
   * the result back to this type.
   */
  public static RzCommsType$Friend parseFrom(byte[] data) {
    return (RzCommsType$Friend) new RzCommsType$Friend().mergeFrom(data);
  }

  /**
   * Resets every field through its own clear method and drops the cached size, then returns this
   * for chaining.
   */
  public final RzCommsType$Friend clear() {
    clearUserId();
    clearDisplayName();
    clearFirstName();
    clearLastName();
    clearNickName();
    clearEmail();
    clearRazerId();
    clearCountry();
    clearState();
    clearAvatar();
    clearAbout();
    clearSubscription();
    clearBlocked();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsType$Friend clearAbout() {
    this.hasAbout = false;
    this.about = "";
    return this;
  }

  public final RzCommsType$Friend clearAvatar() {
    this.hasAvatar = false;
    this.avatar = "";
    return this;
  }

  public final RzCommsType$Friend clearBlocked() {
    this.hasBlocked = false;
    this.blocked = 0;
    return this;
  }

  public final RzCommsType$Friend clearCountry() {
    this.hasCountry = false;
    this.country = "";
    return this;
  }

  public final RzCommsType$Friend clearDisplayName() {
    this.hasDisplayName = false;
    this.displayName = "";
    return this;
  }

  public final RzCommsType$Friend clearEmail() {
    this.hasEmail = false;
    this.email = "";
    return this;
  }

  public final RzCommsType$Friend clearFirstName() {
    this.hasFirstName = false;
    this.firstName = "";
    return this;
  }

  public final RzCommsType$Friend clearLastName() {
    this.hasLastName = false;
    this.lastName = "";
    return this;
  }

  public final RzCommsType$Friend clearNickName() {
    this.hasNickName = false;
    this.nickName = "";
    return this;
  }

  public final RzCommsType$Friend clearRazerId() {
    this.hasRazerId = false;
    this.razerId = "";
    return this;
  }

  public final RzCommsType$Friend clearState() {
    this.hasState = false;
    this.state = "";
    return this;
  }

  public final RzCommsType$Friend clearSubscription() {
    this.hasSubscription = false;
    this.subscription = 0;
    return this;
  }

  public final RzCommsType$Friend clearUserId() {
    this.hasUserId = false;
    this.userId = "";
    return this;
  }

  public final String getAbout() {
    return this.about;
  }

  public final String getAvatar() {
    return this.avatar;
  }

  public final int getBlocked() {
    return this.blocked;
  }

  @Override
  public final int getCachedSize() {
    // A negative value triggers getSerializedSize, which fills cachedSize as a side effect;
    // otherwise the value stored by the last computation is returned.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getCountry() {
    return this.country;
  }

  public final String getDisplayName() {
    return this.displayName;
  }

  public final String getEmail() {
    return this.email;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final String getNickName() {
    return this.nickName;
  }

  public final String getRazerId() {
    return this.razerId;
  }

  @Override
  public final int getSerializedSize() {
    // Adds one term per present field: b_2.b for the eleven strings and b_2.c for fields 12 and
    // 13. The checks mirror writeTo, so with only userId set the result is just b_2.b(1, userId).
    int i = 0;
    if (hasUserId())
      i = 0 + b_2.b(1, getUserId());
    if (hasDisplayName())
      i += b_2.b(2, getDisplayName());
    if (hasFirstName())
      i += b_2.b(3, getFirstName());
    if (hasLastName())
      i += b_2.b(4, getLastName());
    if (hasNickName())
      i += b_2.b(5, getNickName());
    if (hasEmail())
      i += b_2.b(6, getEmail());
    if (hasRazerId())
      i += b_2.b(7, getRazerId());
    if (hasCountry())
      i += b_2.b(8, getCountry());
    if (hasState())
      i += b_2.b(9, getState());
    if (hasAvatar())
      i += b_2.b(10, getAvatar());
    if (hasAbout())
      i += b_2.b(11, getAbout());
    if (hasSubscription())
      i += b_2.c(12, getSubscription());
    if (hasBlocked())
      i += b_2.c(13, getBlocked());
    // Stored so that getCachedSize can return it without recomputing.
    this.cachedSize = i;
    return i;
  }

  public final String getState() {
    return this.state;
  }

  public final int getSubscription() {
    return this.subscription;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final boolean hasAbout() {
    return this.hasAbout;
  }

  public final boolean hasAvatar() {
    return this.hasAvatar;
  }

  public final boolean hasBlocked() {
    return this.hasBlocked;
  }

  public final boolean hasCountry() {
    return this.hasCountry;
  }

  public final boolean hasDisplayName() {
    return this.hasDisplayName;
  }

  public final boolean hasEmail() {
    return this.hasEmail;
  }

  public final boolean hasFirstName() {
    return this.hasFirstName;
  }

  public final boolean hasLastName() {
    return this.hasLastName;
  }

  public final boolean hasNickName() {
    return this.hasNickName;
  }

  public final boolean hasRazerId() {
    return this.hasRazerId;
  }

  public final boolean hasState() {
    return this.hasState;
  }

  public final boolean hasSubscription() {
    return this.hasSubscription;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final boolean isInitialized() {
    // True only when all thirteen presence flags are set, so input that lacks any one field yields
    // a message that reports false here.
    return (this.hasUserId) && (this.hasDisplayName) && (this.hasFirstName) && (this.hasLastName) && (this.hasNickName) && (this.hasEmail) && (this.hasRazerId) && (this.hasCountry) && (this.hasState) && (this.hasAvatar) && (this.hasAbout) && (this.hasSubscription) && (this.hasBlocked);
  }

  @Override
  public final RzCommsType$Friend mergeFrom(a_2 input) {
    // Reads one tag per pass. Each case value is the field number times 8, plus 2 for string
    // fields (10 = 1×8+2, 90 = 11×8+2) or plus 0 for the int fields (96 = 12×8, 104 = 13×8). A tag
    // seen twice overwrites the earlier value through its setter.
    while (true) {
      int tag = input.a();
      switch (tag) {
        // tag 0 marks the end of the input
        case 0:
          return this;
        case 10:
          setUserId(input.d());
          break;
        case 18:
          setDisplayName(input.d());
          break;
        case 26:
          setFirstName(input.d());
          break;
        case 34:
          setLastName(input.d());
          break;
        case 42:
          setNickName(input.d());
          break;
        case 50:
          setEmail(input.d());
          break;
        case 58:
          setRazerId(input.d());
          break;
        case 66:
          setCountry(input.d());
          break;
        case 74:
          setState(input.d());
          break;
        case 82:
          setAvatar(input.d());
          break;
        case 90:
          setAbout(input.d());
          break;
        case 96:
          setSubscription(input.e());
          break;
        case 104:
          setBlocked(input.e());
          break;
        default:
          // Any other tag goes to the base class; when that returns false, parsing stops and the
          // fields read so far are kept.
          if (!parseUnknownField(input, tag))
            return this;
          break;
      }
    }
  }

  /**
   * Each setter below stores the value as given, with no null check, and sets its presence flag so
   * that the field is sized and written.
   */
  public final RzCommsType$Friend setAbout(String about) {
    this.hasAbout = true;
    this.about = about;
    return this;
  }

  public final RzCommsType$Friend setAvatar(String avatar) {
    this.hasAvatar = true;
    this.avatar = avatar;
    return this;
  }

  public final RzCommsType$Friend setBlocked(int blocked) {
    this.hasBlocked = true;
    this.blocked = blocked;
    return this;
  }

  public final RzCommsType$Friend setCountry(String country) {
    this.hasCountry = true;
    this.country = country;
    return this;
  }

  public final RzCommsType$Friend setDisplayName(String displayName) {
    this.hasDisplayName = true;
    this.displayName = displayName;
    return this;
  }

  public final RzCommsType$Friend setEmail(String email) {
    this.hasEmail = true;
    this.email = email;
    return this;
  }

  public final RzCommsType$Friend setFirstName(String firstName) {
    this.hasFirstName = true;
    this.firstName = firstName;
    return this;
  }

  public final RzCommsType$Friend setLastName(String lastName) {
    this.hasLastName = true;
    this.lastName = lastName;
    return this;
  }

  public final RzCommsType$Friend setNickName(String nickName) {
    this.hasNickName = true;
    this.nickName = nickName;
    return this;
  }

  public final RzCommsType$Friend setRazerId(String razerId) {
    this.hasRazerId = true;
    this.razerId = razerId;
    return this;
  }

  public final RzCommsType$Friend setState(String state) {
    this.hasState = true;
    this.state = state;
    return this;
  }

  public final RzCommsType$Friend setSubscription(int subscription) {
    this.hasSubscription = true;
    this.subscription = subscription;
    return this;
  }

  public final RzCommsType$Friend setUserId(String userId) {
    this.hasUserId = true;
    this.userId = userId;
    return this;
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    // Uses the same conditions and ascending field order as getSerializedSize; fields 12 and 13
    // pass an int to output.a instead of a String.
    if (hasUserId())
      output.a(1, getUserId());
    if (hasDisplayName())
      output.a(2, getDisplayName());
    if (hasFirstName())
      output.a(3, getFirstName());
    if (hasLastName())
      output.a(4, getLastName());
    if (hasNickName())
      output.a(5, getNickName());
    if (hasEmail())
      output.a(6, getEmail());
    if (hasRazerId())
      output.a(7, getRazerId());
    if (hasCountry())
      output.a(8, getCountry());
    if (hasState())
      output.a(9, getState());
    if (hasAvatar())
      output.a(10, getAvatar());
    if (hasAbout())
      output.a(11, getAbout());
    if (hasSubscription())
      output.a(12, getSubscription());
    if (hasBlocked())
      output.a(13, getBlocked());
  }
}
