/*
 * Carries two string fields, a group id and a sender id, each with a presence flag. mergeFrom
 * reads them by tag from an a_2 source, writeTo emits whichever are present to a b_2 output, and
 * getSerializedSize sums those same fields and caches the total for getCachedSize, which
 * recomputes only while the cache is negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$RejectTransferOwnership
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasSenderId;
  private String groupId_ = "";
  private String senderId_ = "";
  /**
   * -1 marks the size as not computed; only getSerializedSize stores a real value and only clear
   * resets it.
   */
  private int cachedSize = -1;
  
  public static RzCommsAPI$RejectTransferOwnership parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$RejectTransferOwnership().mergeFrom(input);
  }
  
  public static RzCommsAPI$RejectTransferOwnership parseFrom(byte[] data)
  {
    return (RzCommsAPI$RejectTransferOwnership)new RzCommsAPI$RejectTransferOwnership().mergeFrom(data);
  }
  
  public final RzCommsAPI$RejectTransferOwnership clear()
  {
    clearGroupId();
    clearSenderId();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$RejectTransferOwnership clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsAPI$RejectTransferOwnership clearSenderId()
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
  
  public final String getGroupId()
  {
    return this.groupId_;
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
    this.cachedSize = size;
    return size;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasSenderId()
  {
    return this.hasSenderId;
  }
  
  public final boolean isInitialized()
  {
    // A message counts as complete only after both setters have run; clearing either field makes
    // this false again.
    return (this.hasGroupId) && (this.hasSenderId);
  }
  
  @Override
  public final RzCommsAPI$RejectTransferOwnership mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      default: 
        // parseUnknownField decides whether an unrecognised tag is skipped: true keeps the loop
        // going, false falls through to case 0 and returns what was read.
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        // Last case, so no break is needed: control leaves the switch and the loop reads the next
        // tag. A repeated tag overwrites the earlier value.
        setSenderId(input.d());
      }
    }
  }
  
  public final RzCommsAPI$RejectTransferOwnership setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsAPI$RejectTransferOwnership setSenderId(String senderId)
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
  }
}
