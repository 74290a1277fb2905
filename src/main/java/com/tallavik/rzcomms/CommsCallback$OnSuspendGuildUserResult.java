/*
 * Carries guildId (field 1), userId (field 2) and an int result (field 3), each with a presence
 * flag. mergeFrom passes tagged values from an a_2 input to the setters, getSerializedSize adds up
 * b_2 amounts for present fields and caches them in cachedSize, and writeTo passes present fields
 * to a b_2 output in the order 1, 2, 3. The getters return stored values whether or not the flag
 * is set, so callers check the has methods to tell an unset field from a default one.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSuspendGuildUserResult
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  /**
   * Flags and values change together only in the set and clear methods; reading a value ignores
   * its flag.
   */
  private boolean hasGuildId;
  private boolean hasResult;
  private boolean hasUserId;
  /**
   * -1 marks no computed size; getCachedSize fills it on demand and clear resets it.
   */
  private int cachedSize = -1;
  private String guildId_ = "";
  private int result_ = 0;
  private String userId_ = "";
  
  public static CommsCallback$OnSuspendGuildUserResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnSuspendGuildUserResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnSuspendGuildUserResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnSuspendGuildUserResult)new CommsCallback$OnSuspendGuildUserResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnSuspendGuildUserResult clear()
  {
    clearGuildId();
    clearUserId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnSuspendGuildUserResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnSuspendGuildUserResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final CommsCallback$OnSuspendGuildUserResult clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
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
    // Example: with guildId and result set and userId unset, j takes i unchanged, so the total is
    // b_2.b(1, guildId) + b_2.c(3, result).
    int i = 0;
    if (hasGuildId()) {
      i = 0 + b_2.b(1, getGuildId());
    }
    int j = i;
    if (hasUserId()) {
      j = i + b_2.b(2, getUserId());
    }
    i = j;
    if (hasResult()) {
      i = j + b_2.c(3, getResult());
    }
    this.cachedSize = i;
    return i;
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
    // All three flags are needed; a message missing a field still parses and writes, but reports
    // false here.
    return (this.hasGuildId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnSuspendGuildUserResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Case 10 is field 1 with wire type 2 (1*8+2), 18 is field 2 the same way, and 24 is field 3
      // with type 0, matching the FIELD_NUMBER constants; a later duplicate overwrites the earlier
      // value.
      int i = input.a();
      switch (i)
      {
      default: 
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
  
  public final CommsCallback$OnSuspendGuildUserResult setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnSuspendGuildUserResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  public final CommsCallback$OnSuspendGuildUserResult setUserId(String userId)
  {
    this.hasUserId = true;
    this.userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Follows the same order and checks as getSerializedSize, so the fields written are exactly
    // the ones that were sized.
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
