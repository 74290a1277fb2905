/*
 * Holds the outcome of removing a member from a group: a string group id, a string user id and an
 * int result, each paired with a presence flag. Setters mark a field present, and clear methods
 * unmark it and restore its default. The size, write and isInitialized logic consider only marked
 * fields, in field-number order. mergeFrom dispatches tags to the setters, and parseFrom runs it
 * on a fresh instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnKickMemberResult
  extends e
{
  /**
   * Field numbers map to the tags in mergeFrom: 1 and 2 are strings with wire type 2, giving 10
   * and 18, and 3 has wire type 0, giving 24.
   */
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasResult;
  private boolean hasUserId;
  private String groupId_ = "";
  private String userId_ = "";
  private int result_ = 0;
  /**
   * -1 marks the size as not yet computed; getSerializedSize overwrites it and clear restores -1.
   */
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnKickMemberResult parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnKickMemberResult().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnKickMemberResult parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnKickMemberResult) new RzCommsCallback$OnKickMemberResult().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnKickMemberResult clear()
  {
    clearGroupId();
    clearUserId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnKickMemberResult clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnKickMemberResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final RzCommsCallback$OnKickMemberResult clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Computes on demand when nothing is cached, so the -1 marker is replaced before it is
    // returned.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getGroupId()
  {
    return this.groupId_;
  }
  
  public final int getResult()
  {
    return this.result_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int j = 0;
    if (hasGroupId()) {
      j = b_2.b(1, getGroupId()) + 0;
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
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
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
    // Requires all three flags; setting a field to "" or 0 still marks it as present.
    return (this.hasGroupId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final RzCommsCallback$OnKickMemberResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // A true return from parseUnknownField skips the tag and keeps reading; a false return falls
      // into case 0 and returns the message as parsed so far.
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
        setResult(input.e());
      }
    }
  }
  
  public final RzCommsCallback$OnKickMemberResult setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnKickMemberResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  public final RzCommsCallback$OnKickMemberResult setUserId(String userId)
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
      // Fields are written in ascending field-number order, the same order in which
      // getSerializedSize sums them.
      output.a(2, getUserId());
    }
    if (hasResult()) {
      output.a(3, getResult());
    }
  }
}
