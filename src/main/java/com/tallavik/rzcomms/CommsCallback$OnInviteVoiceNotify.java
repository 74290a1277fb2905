/*
 * Holds guild id and user id strings plus an int result, each with a presence flag, and moves them
 * to and from a tagged field encoding. Setters raise a flag with the value, and clear methods drop
 * it back to "" or 0. Only flagged fields are sized, written and counted by isInitialized.
 * parseFrom merges input into a fresh instance through mergeFrom, and cachedSize holds the last
 * size that getSerializedSize computed.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnInviteVoiceNotify
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  /**
   * Stays -1 until getSerializedSize stores a size; only clear resets it, and the setters leave it
   * as is.
   */
  private int cachedSize = -1;
  private boolean hasGuildId;
  private boolean hasResult;
  private boolean hasUserId;
  private String guildId_ = "";
  private String userId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnInviteVoiceNotify parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnInviteVoiceNotify().mergeFrom(input);
  }
  
  public static CommsCallback$OnInviteVoiceNotify parseFrom(byte[] data)
  {
    return (CommsCallback$OnInviteVoiceNotify)new CommsCallback$OnInviteVoiceNotify().mergeFrom(data);
  }
  
  public final CommsCallback$OnInviteVoiceNotify clear()
  {
    clearGuildId();
    clearUserId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnInviteVoiceNotify clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteVoiceNotify clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final CommsCallback$OnInviteVoiceNotify clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // A negative value means nothing is stored yet, so getSerializedSize runs for its side effect
    // of filling the field.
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
    return (this.hasGuildId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnInviteVoiceNotify mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // A tag is the field number times 8 plus a type code: 10 (1*8+2) and 18 (2*8+2) are the
      // strings in fields 1 and 2, and 24 (3*8+0) is the int in field 3. A repeated field keeps
      // its last value, and fields absent from the input keep what the instance already held.
      switch (i)
      {
      default: 
        // Unknown tags go to the inherited parseUnknownField; a false reply stops parsing with
        // what was read so far.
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
  
  public final CommsCallback$OnInviteVoiceNotify setGuildId(String value)
  {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }
  
  public final CommsCallback$OnInviteVoiceNotify setResult(int value)
  {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }
  
  public final CommsCallback$OnInviteVoiceNotify setUserId(String value)
  {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Uses the same flags and field order as getSerializedSize, so the written length matches the
    // computed size.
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
