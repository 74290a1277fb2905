/*
 * Holds guildId (field 1), channelId (field 2) and an int result (field 3), each stored with its
 * own presence flag. Parsing runs through mergeFrom on an a_2 input, sizing through
 * getSerializedSize, which caches its total in cachedSize, and output through writeTo on a b_2
 * stream. The last two visit the same flagged fields in the same order. clear drops every flag and
 * resets cachedSize to -1, after which nothing is sized or written.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnStopVoiceConferenceResult
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  /**
   * A flag stays true after its setter runs, even for "" or 0, and only the matching clear method
   * turns it off.
   */
  private boolean hasChannelId;
  private boolean hasGuildId;
  private boolean hasResult;
  /**
   * Holds the last total from getSerializedSize; it is -1 until then and again after clear, and no
   * setter resets it.
   */
  private int cachedSize = -1;
  private String channelId_ = "";
  private String guildId_ = "";
  private int result_ = 0;
  
  public static CommsCallback$OnStopVoiceConferenceResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnStopVoiceConferenceResult().mergeFrom(input);
  }
  
  public static CommsCallback$OnStopVoiceConferenceResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnStopVoiceConferenceResult)new CommsCallback$OnStopVoiceConferenceResult().mergeFrom(data);
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult clear()
  {
    clearGuildId();
    clearChannelId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Computes on first use, so repeated calls cost a single size pass until clear puts -1 back.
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
    // i and j carry the running total across the three optional terms; b_2.b is used for the two
    // strings and b_2.c for the int.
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
  public final CommsCallback$OnStopVoiceConferenceResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Tags 10, 18 and 24 equal field numbers 1, 2 and 3 times eight plus wire types 2, 2 and 0.
      // A zero value ends the merge and keeps the fields read so far.
      int i = input.a();
      switch (i)
      {
      // Any other value goes to the inherited parseUnknownField; a false return stops merging
      // without error and returns the partly filled message.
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
  
  public final CommsCallback$OnStopVoiceConferenceResult setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnStopVoiceConferenceResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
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
