/*
 * Carries an avatar change as two string fields, user id and avatar, each with a has-flag,
 * converted to and from a tagged binary stream. Setters set the flag, clear methods unset it and
 * restore "", and getSerializedSize, writeTo and isInitialized consult only the flags;
 * getCachedSize reuses the last computed size until clear resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnAvatarChange
  extends e
{
  public static final int AVATAR_FIELD_NUMBER = 2;
  public static final int USERID_FIELD_NUMBER = 1;
  private boolean hasAvatar;
  private boolean hasUserId;
  private String userId_ = "";
  private String avatar_ = "";
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnAvatarChange parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnAvatarChange().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnAvatarChange parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnAvatarChange)new RzCommsCallback$OnAvatarChange().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnAvatarChange clear()
  {
    clearUserId();
    clearAvatar();
    cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnAvatarChange clearAvatar()
  {
    hasAvatar = false;
    avatar_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAvatarChange clearUserId()
  {
    hasUserId = false;
    userId_ = "";
    return this;
  }
  
  public final String getAvatar()
  {
    return avatar_;
  }
  
  @Override
  public final int getCachedSize()
  {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Sums only flagged fields, so a message with just the avatar set measures only field 2.
    int i = 0;
    if (hasUserId()) {
      i = 0 + b_2.b(1, getUserId());
    }
    if (hasAvatar()) {
      i += b_2.b(2, getAvatar());
    }
    cachedSize = i;
    return i;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasAvatar()
  {
    return hasAvatar;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // Both fields must have been set, whether by a setter or by mergeFrom reading tags 10 and 18.
    return (hasUserId) && (hasAvatar);
  }
  
  @Override
  public final RzCommsCallback$OnAvatarChange mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      // 10 and 18 are field numbers 1 and 2 times eight plus two, matching the field constants; a
      // repeated tag overwrites the earlier value through the setter.
      case 10: 
        setUserId(input.d());
        break;
      case 18: 
        setAvatar(input.d());
        break;
      default: 
        // An unknown tag that parseUnknownField rejects ends parsing early with the fields read so
        // far.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public final RzCommsCallback$OnAvatarChange setAvatar(String avatar)
  {
    hasAvatar = true;
    avatar_ = avatar;
    return this;
  }
  
  public final RzCommsCallback$OnAvatarChange setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output) throws IOException
  {
    if (hasUserId()) {
      output.a(1, getUserId());
    }
    if (hasAvatar()) {
      output.a(2, getAvatar());
    }
  }
}
