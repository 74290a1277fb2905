/*
 * Stores a group id, a user id and an int reason, with a flag per field recording whether it was
 * set. Parsing through mergeFrom and output through writeTo both go by field number, 1 to 3, and
 * handle only present fields; getSerializedSize totals those fields and keeps the sum in
 * cachedSize, which getCachedSize reuses until clear resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$ReplyVoice
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int REASON_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasReason;
  private boolean hasUserId;
  private String groupId_ = "";
  private String userId_ = "";
  private int reason_ = 0;
  /**
   * Holds the last result of getSerializedSize, or -1 when none is held.
   */
  private int cachedSize = -1;
  
  public static RzCommsAPI$ReplyVoice parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$ReplyVoice().mergeFrom(input);
  }
  
  public static RzCommsAPI$ReplyVoice parseFrom(byte[] data)
  {
    return (RzCommsAPI$ReplyVoice)new RzCommsAPI$ReplyVoice().mergeFrom(data);
  }
  
  public final RzCommsAPI$ReplyVoice clear()
  {
    clearGroupId();
    clearUserId();
    clearReason();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$ReplyVoice clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsAPI$ReplyVoice clearReason()
  {
    this.hasReason = false;
    this.reason_ = 0;
    return this;
  }
  
  public final RzCommsAPI$ReplyVoice clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // A size stored before a later setter call is not refreshed here, since only the negative
    // check triggers a recount.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getGroupId()
  {
    return this.groupId_;
  }
  
  public final int getReason()
  {
    return this.reason_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasGroupId()) {
      // Starts from the first present field; a message with no fields set sizes to 0. Strings go
      // through b and the reason through c.
      size = 0 + b_2.b(1, getGroupId());
    }
    if (hasUserId()) {
      size += b_2.b(2, getUserId());
    }
    if (hasReason()) {
      size += b_2.c(3, getReason());
    }
    this.cachedSize = size;
    return size;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasReason()
  {
    return this.hasReason;
  }
  
  public final boolean hasUserId()
  {
    return this.hasUserId;
  }
  
  public final boolean isInitialized()
  {
    return (this.hasGroupId) && (this.hasUserId) && (this.hasReason);
  }
  
  @Override
  public final RzCommsAPI$ReplyVoice mergeFrom(a_2 input)
  {
    for (;;)
    {
      // A tag of 0 ends the loop; tags 10, 18 and 24 are field numbers 1, 2 and 3 times eight plus
      // 2 for the two strings and 0 for the int reason.
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        setUserId(input.d());
        break;
      case 24: 
        setReason(input.e());
      }
    }
  }
  
  public final RzCommsAPI$ReplyVoice setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsAPI$ReplyVoice setReason(int reason)
  {
    this.hasReason = true;
    this.reason_ = reason;
    return this;
  }
  
  /**
   * Takes the value as given, null included; nothing here checks it before writeTo passes it on.
   */
  public final RzCommsAPI$ReplyVoice setUserId(String userId)
  {
    this.hasUserId = true;
    this.userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasUserId()) {
      output.a(2, getUserId());
    }
    if (hasReason()) {
      output.a(3, getReason());
    }
  }
}
