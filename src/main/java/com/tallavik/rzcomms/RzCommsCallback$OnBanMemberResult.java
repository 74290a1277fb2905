/*
 * Carries the outcome of a ban request: group id and user id strings plus an integer result code,
 * each tracked by a has-flag and converted to and from a tagged binary stream. Setters mark fields
 * present, and clear methods mark them absent, resetting strings to "" and the result to 0.
 * mergeFrom dispatches tags 10, 18 and 24 to the setters, and writeTo emits present fields in
 * order 1, 2, 3.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnBanMemberResult
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasResult;
  private boolean hasUserId;
  private String groupId_ = "";
  private String userId_ = "";
  /**
   * 0 is only the default; hasResult, not the value, says whether a result was set, so an explicit
   * 0 still gets written.
   */
  private int result_ = 0;
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnBanMemberResult parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnBanMemberResult().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnBanMemberResult parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnBanMemberResult)new RzCommsCallback$OnBanMemberResult().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnBanMemberResult clear()
  {
    clearGroupId();
    clearUserId();
    clearResult();
    cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnBanMemberResult clearGroupId()
  {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnBanMemberResult clearResult()
  {
    hasResult = false;
    result_ = 0;
    return this;
  }
  
  public final RzCommsCallback$OnBanMemberResult clearUserId()
  {
    hasUserId = false;
    userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final String getGroupId()
  {
    return groupId_;
  }
  
  public final int getResult()
  {
    return result_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGroupId()) {
      i = 0 + b_2.b(1, getGroupId());
    }
    if (hasUserId()) {
      i += b_2.b(2, getUserId());
    }
    if (hasResult()) {
      // The integer goes through b_2.c, unlike the b_2.b used for the strings, and counts only
      // when hasResult is set.
      i += b_2.c(3, getResult());
    }
    cachedSize = i;
    return i;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasGroupId()
  {
    return hasGroupId;
  }
  
  public final boolean hasResult()
  {
    return hasResult;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // All three flags are required; a parsed message without tag 24 keeps hasResult false even
    // though getResult returns 0.
    return (hasGroupId) && (hasUserId) && (hasResult);
  }
  
  @Override
  public final RzCommsCallback$OnBanMemberResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        setUserId(input.d());
        break;
      // 24 = 3 * 8 + 0: the result is field 3, and its low bits differ from the +2 of the string
      // tags, so it is read with input.e() rather than input.d().
      case 24: 
        setResult(input.e());
        break;
      default: 
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public final RzCommsCallback$OnBanMemberResult setGroupId(String groupId)
  {
    hasGroupId = true;
    groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnBanMemberResult setResult(int result)
  {
    hasResult = true;
    result_ = result;
    return this;
  }
  
  public final RzCommsCallback$OnBanMemberResult setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output) throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasUserId()) {
      output.a(2, getUserId());
    }
    if (hasResult()) {
      // The int overload of output.a is chosen by getResult's type, so one method name writes both
      // the strings and the integer.
      output.a(3, getResult());
    }
  }
}
