/*
 * Packs a guild id, a user id and an int result, each flagged when set, into numbered fields 1 to
 * 3 and reads them back. Setters and clear methods keep flag and value together, and only flagged
 * fields take part in sizing, writing and isInitialized. Decoding runs through mergeFrom, which
 * loops over tags and calls setters; parseFrom starts it on a new object.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnKickGuildUserResult
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  /**
   * Cached size from the last getSerializedSize call; -1 signals none, and clear restores that.
   */
  private int cachedSize = -1;
  private boolean hasGuildId;
  private boolean hasResult;
  private boolean hasUserId;
  private String guildId_ = "";
  private String userId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnKickGuildUserResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnKickGuildUserResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnKickGuildUserResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnKickGuildUserResult)new CommsCallback$OnKickGuildUserResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnKickGuildUserResult clear()
  {
    clearGuildId();
    clearUserId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnKickGuildUserResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnKickGuildUserResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final CommsCallback$OnKickGuildUserResult clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // A negative cache triggers a fresh computation, which stores its result into cachedSize.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getGuildId()
  {
    return this.guildId_;
  }
  
  public final int getResult()
  {
    return this.result_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Only flagged fields add to the total, in field order: guild id, user id, result.
    int j = 0;
    if (hasGuildId()) {
      j = 0 + b_2.b(1, getGuildId());
    }
    int i = j;
    if (hasUserId()) {
      i = j + b_2.b(2, getUserId());
    }
    j = i;
    if (hasResult()) {
      j = i + b_2.c(3, getResult());
    }
    this.cachedSize = j;
    return j;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }
  
  public final boolean hasResult()
  {
    return this.hasResult;
  }
  
  public final boolean hasUserId()
  {
    return this.hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // True only when all three flags are set; the values themselves are not checked.
    return (this.hasGuildId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnKickGuildUserResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // Each tag is the field number times 8 plus a type code, so 10 and 18 are the strings in
      // fields 1 and 2, and 24 is the int in field 3. Setters overwrite, so duplicate fields keep
      // the last value.
      switch (i)
      {
      default: 
        // Other tags go to parseUnknownField, and parsing returns as soon as that reports false.
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        setGuildId(input.d());
        break;
      case 18: 
        setUserId(input.d());
        break;
      case 24: 
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnKickGuildUserResult setGuildId(String value)
  {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }
  
  public final CommsCallback$OnKickGuildUserResult setResult(int value)
  {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }
  
  public final CommsCallback$OnKickGuildUserResult setUserId(String value)
  {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Written only when flagged and in the order the sizes were summed, so the output length
    // equals getSerializedSize.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasUserId()) {
      output.a(2, getUserId());
    }
    if (hasResult()) {
      output.a(3, getResult());
    }
  }
}
