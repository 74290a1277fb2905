/*
 * Carries a user id, an int result code and an optional UserInfo, and converts them to and from a
 * tagged binary form. Each field has a has-flag that its setter sets and its clear method resets.
 * writeTo and getSerializedSize include a field only when its flag is set, in field-number order
 * 1, 2, 3. isInitialized requires the id and result, and checks the nested UserInfo only if it is
 * present.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGetUserProfileResult extends e {

  // fields
  public static final int USERID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 2;
  public static final int USERINFO_FIELD_NUMBER = 3;
  private boolean hasUserId;
  /**
   * Separates an explicitly set result of 0 from no result: with hasResult true, a 0 is still
   * written and counted.
   */
  private boolean hasResult;
  private boolean hasUserInfo;
  private String userId_ = "";
  private int result_ = 0;
  private CommsCallback$UserInfo userInfo_ = null;
  private int cachedSize = -1;

  // methods
  public static CommsCallback$OnGetUserProfileResult parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGetUserProfileResult().mergeFrom(input);
  }

  public static CommsCallback$OnGetUserProfileResult parseFrom(byte[] data) {
    return (CommsCallback$OnGetUserProfileResult)(new CommsCallback$OnGetUserProfileResult().mergeFrom(data));
  }

  public final CommsCallback$OnGetUserProfileResult clear() {
    // The chained clears reset all three flags and values, then cachedSize goes to -1 so the next
    // getCachedSize recomputes.
    this.clearUserId().clearResult().clearUserInfo().cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGetUserProfileResult clearResult() {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }

  public final CommsCallback$OnGetUserProfileResult clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final CommsCallback$OnGetUserProfileResult clearUserInfo() {
    this.hasUserInfo = false;
    this.userInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize() {
    // Uses the stored size unless it is negative; setters leave cachedSize unchanged, so only
    // getSerializedSize or clear() change what this returns.
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final int getResult() {
    return this.result_;
  }

  @Override
  public final int getSerializedSize() {
    // With no flags set the size stays 0; the int result is sized through b_2.c, while the string
    // and nested message use b_2.b.
    int size = 0;
    if(this.hasUserId()) {
      size = 0 + b_2.b(1, this.getUserId());
    }

    if(this.hasResult()) {
      size += b_2.c(2, this.getResult());
    }

    if(this.hasUserInfo()) {
      size += b_2.b(3, this.getUserInfo());
    }

    this.cachedSize = size;
    return size;
  }

  public final String getUserId() {
    return this.userId_;
  }

  public final CommsCallback$UserInfo getUserInfo() {
    return this.userInfo_;
  }

  public final boolean hasResult() {
    return this.hasResult;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final boolean hasUserInfo() {
    return this.hasUserInfo;
  }

  public final boolean isInitialized() {
    // The id and result are required; UserInfo is optional, but when present it must itself be
    // initialized, so a result without UserInfo still passes.
    return this.hasUserId && this.hasResult && (!this.hasUserInfo() || this.getUserInfo().isInitialized());
  }

  @Override
  public final CommsCallback$OnGetUserProfileResult mergeFrom(a_2 input) {
    CommsCallback$UserInfo info;
    while(true) {
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        case 10:
          this.setUserId(input.d());
          break;
        // Tag 16 is field 2 with wire type 0, (2 << 3) | 0, so the result arrives as a plain
        // integer rather than as length-delimited data.
        case 16:
          this.setResult(input.e());
          break;
        // Tag 26, (3 << 3) | 2, holds a nested UserInfo that is parsed into a new object and
        // replaces any earlier one.
        case 26:
          info = new CommsCallback$UserInfo();
          input.a(info);
          this.setUserInfo(info);
          break;
        default:
          // A tag that parseUnknownField cannot skip ends parsing and returns the fields read so
          // far.
          if(!this.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  public final CommsCallback$OnGetUserProfileResult setResult(int value) {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }

  public final CommsCallback$OnGetUserProfileResult setUserId(String value) {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }

  public final CommsCallback$OnGetUserProfileResult setUserInfo(CommsCallback$UserInfo value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      this.hasUserInfo = true;
      this.userInfo_ = value;
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if(this.hasUserId()) {
      output.a(1, this.getUserId());
    }

    if(this.hasResult()) {
      output.a(2, this.getResult());
    }

    if(this.hasUserInfo()) {
      output.a(3, this.getUserInfo());
    }

  }
}
