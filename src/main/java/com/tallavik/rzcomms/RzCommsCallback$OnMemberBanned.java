/*
 * Reports that a user was banned from a group as three optional string fields, group id, user id
 * and byWho, each with a presence flag. Setters raise a flag, and clear methods lower it and
 * restore "". Size, write and isInitialized logic look only at raised flags, in field-number order
 * from 1 to 3. mergeFrom feeds tags 10, 18 and 26 to the setters until it meets tag 0 or a tag
 * that parseUnknownField declines.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberBanned
  extends e
{
  /**
   * All three fields use wire type 2, so field numbers 1, 2 and 3 give the tags 10, 18 and 26
   * matched in mergeFrom.
   */
  public static final int BYWHO_FIELD_NUMBER = 3;
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasByWho;
  private boolean hasGroupId;
  private boolean hasUserId;
  private String groupId_ = "";
  private String userId_ = "";
  private String byWho_ = "";
  /**
   * Stays -1 until getSerializedSize runs; clear sets it back to -1, but the setters do not.
   */
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnMemberBanned parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnMemberBanned().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnMemberBanned parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnMemberBanned) new RzCommsCallback$OnMemberBanned().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnMemberBanned clear()
  {
    clearGroupId();
    clearUserId();
    clearByWho();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnMemberBanned clearByWho()
  {
    this.hasByWho = false;
    this.byWho_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnMemberBanned clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnMemberBanned clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  public final String getByWho()
  {
    return this.byWho_;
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
  
  @Override
  public final int getSerializedSize()
  {
    // Sums the terms for present fields only; an instance with no field set has size 0.
    int j = 0;
    if (hasGroupId()) {
      j = b_2.b(1, getGroupId()) + 0;
    }
    int i = j;
    if (hasUserId()) {
      i = j + b_2.b(2, getUserId());
    }
    j = i;
    if (hasByWho()) {
      j = i + b_2.b(3, getByWho());
    }
    this.cachedSize = j;
    return j;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasByWho()
  {
    return this.hasByWho;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasUserId()
  {
    return this.hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // All three flags are needed; a message parsed without tag 26 has hasByWho false and fails
    // this check.
    return (this.hasGroupId) && (this.hasUserId) && (this.hasByWho);
  }
  
  @Override
  public final RzCommsCallback$OnMemberBanned mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // parseUnknownField decides what happens: a true return keeps the loop reading, and a false
      // return falls through into case 0 and returns.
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
      // A later tag 26 overwrites an earlier byWho; this case leaves the switch and the loop reads
      // on.
      case 26: 
        setByWho(input.d());
      }
    }
  }
  
  public final RzCommsCallback$OnMemberBanned setByWho(String byWho)
  {
    this.hasByWho = true;
    this.byWho_ = byWho;
    return this;
  }
  
  public final RzCommsCallback$OnMemberBanned setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnMemberBanned setUserId(String userId)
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
    if (hasByWho()) {
      output.a(3, getByWho());
    }
  }
}
