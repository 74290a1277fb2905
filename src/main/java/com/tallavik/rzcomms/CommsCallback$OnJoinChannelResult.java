/*
 * Represents a guild id, a channel id and an int result, each paired with a has-flag, and
 * serializes them as numbered fields 1, 2 and 3. Setters and clear methods keep each flag in step
 * with its value, and every size, write and completeness check looks only at the flags. mergeFrom
 * drives decoding: it dispatches each tag to a setter until tag 0, or until parseUnknownField
 * rejects an unknown field. Both parseFrom overloads start it on a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnJoinChannelResult
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  /**
   * Holds the last getSerializedSize result; -1 means none yet, and clear puts it back there.
   */
  private int cachedSize = -1;
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasResult;
  private String guildId_ = "";
  private String channelId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnJoinChannelResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnJoinChannelResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnJoinChannelResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnJoinChannelResult)new CommsCallback$OnJoinChannelResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnJoinChannelResult clear()
  {
    clearGuildId();
    clearChannelId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnJoinChannelResult clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnJoinChannelResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnJoinChannelResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Computes the size on first use; getSerializedSize writes cachedSize itself, so its return
    // value is not needed here.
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
    int j = 0;
    if (hasGuildId()) {
      j = 0 + b_2.b(1, getGuildId());
    }
    int i = j;
    if (hasChannelId()) {
      i = j + b_2.b(2, getChannelId());
    }
    j = i;
    if (hasResult()) {
      j = i + b_2.c(3, getResult());
    }
    this.cachedSize = j;
    return j;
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
  
  public final boolean isInitialized()
  {
    // All three flags must be set; a channel id of "" still counts once it has been set.
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnJoinChannelResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // Tag 18 is 2*8+2, the channel id string in field 2; 10 is the guild id in field 1, and 24
      // is 3*8+0, the int result. Because setters overwrite, a field repeated in the input ends
      // with its last value.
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
        setChannelId(input.d());
        break;
      case 24: 
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnJoinChannelResult setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }
  
  public final CommsCallback$OnJoinChannelResult setGuildId(String value)
  {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }
  
  public final CommsCallback$OnJoinChannelResult setResult(int value)
  {
    this.hasResult = true;
    this.result_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Writes fields in ascending number, each only when flagged, matching the terms summed in
    // getSerializedSize.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    if (hasResult()) {
      output.a(3, getResult());
    }
  }
}
