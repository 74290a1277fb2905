/*
 * Carries two strings, guildId (field 1) and senderId (field 2), each with a presence flag.
 * mergeFrom routes tags 10 and 18 to the setters, getSerializedSize sums a b_2 amount for each
 * present field and caches it, and writeTo emits present fields in field order. isInitialized is
 * true only when both are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnTransferOwnershipCancel
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 2;
  /**
   * Set only by the setters and cleared only by the clear methods; sizing and writing consult
   * these flags, not the string values.
   */
  private boolean hasGuildId;
  private boolean hasSenderId;
  private int cachedSize = -1;
  private String guildId_ = "";
  private String senderId_ = "";
  
  public static CommsCallback$OnTransferOwnershipCancel parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnTransferOwnershipCancel().mergeFrom(input);
  }
  
  public static CommsCallback$OnTransferOwnershipCancel parseFrom(byte[] data)
  {
    return (CommsCallback$OnTransferOwnershipCancel)new CommsCallback$OnTransferOwnershipCancel().mergeFrom(data);
  }
  
  public final CommsCallback$OnTransferOwnershipCancel clear()
  {
    clearGuildId();
    clearSenderId();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipCancel clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipCancel clearSenderId()
  {
    this.hasSenderId = false;
    this.senderId_ = "";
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
  
  public final String getSenderId()
  {
    return this.senderId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Two optional terms: for example, only senderId set gives j = 0 + b_2.b(2, senderId), which
    // is cached.
    int i = 0;
    if (hasGuildId()) {
      i = 0 + b_2.b(1, getGuildId());
    }
    int j = i;
    if (hasSenderId()) {
      j = i + b_2.b(2, getSenderId());
    }
    this.cachedSize = j;
    return j;
  }
  
  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }
  
  public final boolean hasSenderId()
  {
    return this.hasSenderId;
  }
  
  public final boolean isInitialized()
  {
    return (this.hasGuildId) && (this.hasSenderId);
  }
  
  @Override
  public final CommsCallback$OnTransferOwnershipCancel mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      // 10 is field 1 and 18 is field 2, each shifted three bits with wire type 2; a zero ends the
      // loop, and other values go to parseUnknownField, which stops the merge when it returns
      // false.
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
        // The last case needs no break; leaving the switch returns to the loop head for the next
        // value.
        setSenderId(input.d());
      }
    }
  }
  
  public final CommsCallback$OnTransferOwnershipCancel setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipCancel setSenderId(String senderId)
  {
    this.hasSenderId = true;
    this.senderId_ = senderId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Must mirror the fields and checks of getSerializedSize so the cached size covers exactly
    // what is written here.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasSenderId()) {
      output.a(2, getSenderId());
    }
  }
}
