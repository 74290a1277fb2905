/*
 * Carries guildId and channelId strings (field numbers 1 and 2) and an int result (field 3), each
 * beside a presence flag that its setter raises and its clear method drops. mergeFrom fills the
 * fields from an a_2 input, getSerializedSize sums a b_2 amount for each present field and caches
 * the total, and writeTo hands the present fields to a b_2 output in field-number order. A cleared
 * field is left out of both, while one set to "" or 0 by its setter is still counted and written.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStopVoiceConferenceNotify
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  /**
   * The flags, not the values, decide what is sized and written; isInitialized is true only when
   * all three are raised.
   */
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasResult;
  /**
   * -1 means not yet computed; getSerializedSize stores a fresh total and clear puts -1 back, but
   * setters do not touch it.
   */
  private int cachedSize = -1;
  private String channelId_ = "";
  private String guildId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnStopVoiceConferenceNotify parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnStopVoiceConferenceNotify().mergeFrom(input);
  }
  
  public static CommsCallback$OnStopVoiceConferenceNotify parseFrom(byte[] data)
  {
    return (CommsCallback$OnStopVoiceConferenceNotify)new CommsCallback$OnStopVoiceConferenceNotify().mergeFrom(data);
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify clear()
  {
    clearGuildId();
    clearChannelId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify clearResult()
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
    // Example: with only guildId set the total is b_2.b(1, guildId) and the other branches add
    // nothing; with no field set, 0 is cached.
    int i = 0;
    if (hasGuildId()) {
      i = 0 + b_2.b(1, getGuildId());
    }
    int j = i;
    if (hasChannelId()) {
      j = i + b_2.b(2, getChannelId());
    }
    i = j;
    if (hasResult()) {
      i = j + b_2.c(3, getResult());
    }
    this.cachedSize = i;
    return i;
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
    return (this.hasGuildId) && (this.hasChannelId) && (this.hasResult);
  }
  
  @Override
  public final CommsCallback$OnStopVoiceConferenceNotify mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Case values pack field number and wire type: 10 is 1<<3|2 and 18 is 2<<3|2 for the
      // strings, and 24 is 3<<3|0 for the int. A repeated tag calls the setter again, so the last
      // value read wins.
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
        setChannelId(input.d());
        break;
      case 24: 
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceNotify setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Keeps the same fields, order and presence checks as getSerializedSize, so both must change
    // together when a field is added.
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
