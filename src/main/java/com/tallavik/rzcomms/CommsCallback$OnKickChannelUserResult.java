/*
 * Stores a guild id, a channel id and a user id as strings plus an int result, each with its own
 * presence flag, and maps them to numbered fields 1 to 4. Each setter writes its value and sets
 * the flag; each clear method restores "" or 0 and unsets it. getSerializedSize and writeTo visit
 * the flagged fields in the same 1-to-4 order, so the computed size matches what is written.
 * mergeFrom decodes input by sending each tag to its setter, and parseFrom runs it on a fresh
 * instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnKickChannelUserResult
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 4;
  public static final int USERID_FIELD_NUMBER = 3;
  /**
   * -1 means no size has been computed; getSerializedSize replaces it on each call, and clear sets
   * it back to -1.
   */
  private int cachedSize = -1;
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasResult;
  private boolean hasUserId;
  private String guildId_ = "";
  private String channelId_ = "";
  private String userId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnKickChannelUserResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnKickChannelUserResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnKickChannelUserResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnKickChannelUserResult)new CommsCallback$OnKickChannelUserResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnKickChannelUserResult clear()
  {
    clearGuildId();
    clearChannelId();
    clearUserId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Fills cachedSize through getSerializedSize only when nothing is stored.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getChannelId()
  {
    return this.channelId_;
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
    // The running total alternates between j and i across the four fields; with only channelId and
    // result set it is b_2.b(2, ...) plus b_2.c(4, ...).
    int j = 0;
    if (hasGuildId()) {
      j = 0 + b_2.b(1, getGuildId());
    }
    int i = j;
    if (hasChannelId()) {
      i = j + b_2.b(2, getChannelId());
    }
    j = i;
    if (hasUserId()) {
      j = i + b_2.b(3, getUserId());
    }
    i = j;
    if (hasResult()) {
      i = j + b_2.c(4, getResult());
    }
    this.cachedSize = i;
    return i;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasChannelId()
  {
    return this.hasChannelId;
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
    // Requires all four flags, so a message missing any one of them fails even if the others are
    // set.
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnKickChannelUserResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // Tags 10, 18 and 26 are fields 1, 2 and 3 times 8 plus 2, for the strings; 32 = 4*8+0 is
      // the int result. Tag 0 ends the input, and a field repeated in the input keeps its last
      // value.
      switch (i)
      {
      default: 
        // Unrecognized tags are passed to parseUnknownField, and a false answer ends parsing early
        // with the fields read so far.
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
        setChannelId(input.d());
        break;
      case 26: 
        setUserId(input.d());
        break;
      case 32: 
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnKickChannelUserResult setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult setGuildId(String value)
  {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult setResult(int value)
  {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }
  
  public final CommsCallback$OnKickChannelUserResult setUserId(String value)
  {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Same order and flags as getSerializedSize, so the written length matches the cached size.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    if (hasUserId()) {
      output.a(3, getUserId());
    }
    if (hasResult()) {
      output.a(4, getResult());
    }
  }
}
