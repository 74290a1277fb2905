/*
 * Holds a group id, a sender id and an int rank, each paired with a presence flag so an unset
 * field can be told apart from one set to its default. mergeFrom fills fields tag by tag from an
 * a_2 source, writeTo sends only present fields to a b_2 output in field-number order, and
 * getSerializedSize sums the same fields and stores the total that getCachedSize reuses.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$RejectPromotion
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int RANK_FIELD_NUMBER = 3;
  public static final int SENDERID_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasRank;
  private boolean hasSenderId;
  private String groupId_ = "";
  private String senderId_ = "";
  private int rank_ = 0;
  /**
   * Negative means no size stored yet; it starts at -1 and clear sets it back.
   */
  private int cachedSize = -1;
  
  public static RzCommsAPI$RejectPromotion parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$RejectPromotion().mergeFrom(input);
  }
  
  public static RzCommsAPI$RejectPromotion parseFrom(byte[] data)
  {
    // The byte-array mergeFrom is not declared in this class and comes from the superclass, so its
    // result is cast back to this type.
    return (RzCommsAPI$RejectPromotion)new RzCommsAPI$RejectPromotion().mergeFrom(data);
  }
  
  public final RzCommsAPI$RejectPromotion clear()
  {
    clearGroupId();
    clearSenderId();
    clearRank();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$RejectPromotion clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsAPI$RejectPromotion clearRank()
  {
    this.hasRank = false;
    this.rank_ = 0;
    return this;
  }
  
  public final RzCommsAPI$RejectPromotion clearSenderId()
  {
    this.hasSenderId = false;
    this.senderId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Setters leave the cache alone, so a size stored before a field changes is returned unchanged
    // until getSerializedSize runs again.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getGroupId()
  {
    return this.groupId_;
  }
  
  public final int getRank()
  {
    return this.rank_;
  }
  
  public final String getSenderId()
  {
    return this.senderId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasGroupId()) {
      size = 0 + b_2.b(1, getGroupId());
    }
    if (hasSenderId()) {
      size += b_2.b(2, getSenderId());
    }
    if (hasRank()) {
      size += b_2.c(3, getRank());
    }
    this.cachedSize = size;
    return size;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasRank()
  {
    return this.hasRank;
  }
  
  public final boolean hasSenderId()
  {
    return this.hasSenderId;
  }
  
  public final boolean isInitialized()
  {
    // True only when all three fields have been set, even if set to "" or 0.
    return (this.hasGroupId) && (this.hasSenderId) && (this.hasRank);
  }
  
  @Override
  public final RzCommsAPI$RejectPromotion mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      // Each case value is the field number times eight plus 2 for a string or 0 for an int: 10 =
      // 1*8+2 for the group id, 24 = 3*8+0 for the rank.
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        setSenderId(input.d());
        break;
      case 24: 
        setRank(input.e());
      }
    }
  }
  
  public final RzCommsAPI$RejectPromotion setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsAPI$RejectPromotion setRank(int rank)
  {
    this.hasRank = true;
    this.rank_ = rank;
    return this;
  }
  
  public final RzCommsAPI$RejectPromotion setSenderId(String senderId)
  {
    this.hasSenderId = true;
    this.senderId_ = senderId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasSenderId()) {
      output.a(2, getSenderId());
    }
    if (hasRank()) {
      output.a(3, getRank());
    }
  }
}
