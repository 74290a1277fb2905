/*
 * Holds a guild id string and an int result, each with a presence flag, encoded as fields 1 and 2.
 * Setters raise flags and clear methods lower them; getSerializedSize, writeTo and isInitialized
 * all act on flagged fields only. mergeFrom reads tags until it reaches 0 and routes known ones to
 * setters, and parseFrom uses it on an empty instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnJoinGuildResult
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 2;
  /**
   * -1 until a size is computed; only clear resets it.
   */
  private int cachedSize = -1;
  private boolean hasGuildId;
  private boolean hasResult;
  private String guildId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnJoinGuildResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnJoinGuildResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnJoinGuildResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnJoinGuildResult)new CommsCallback$OnJoinGuildResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnJoinGuildResult clear()
  {
    clearGuildId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnJoinGuildResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnJoinGuildResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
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
    // Two-term sum, with the guild id in field 1 and the result in field 2; an empty message gives
    // 0.
    int j = 0;
    if (hasGuildId()) {
      j = 0 + b_2.b(1, getGuildId());
    }
    int i = j;
    if (hasResult()) {
      i = j + b_2.c(2, getResult());
    }
    this.cachedSize = i;
    return i;
  }
  
  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }
  
  public final boolean hasResult()
  {
    return this.hasResult;
  }
  
  public final boolean isInitialized()
  {
    return (this.hasGuildId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnJoinGuildResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // Here the result is field 2, so its tag is 16 = 2*8+0, not 24 as in the three-field
      // messages; 10 = 1*8+2 is the guild id string.
      switch (i)
      {
      default: 
        // Unknown tags go to parseUnknownField; if it declines, parsing returns what it has so
        // far.
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        setGuildId(input.d());
        break;
      case 16: 
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnJoinGuildResult setGuildId(String value)
  {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }
  
  public final CommsCallback$OnJoinGuildResult setResult(int value)
  {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Mirrors getSerializedSize, so the bytes written equal the computed size.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasResult()) {
      output.a(2, getResult());
    }
  }
}
