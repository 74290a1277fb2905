/*
 * Holds the outcome of a join-group request as two optional fields, a string group id and an int
 * result, each paired with a presence flag. Setters raise a flag, and clear methods lower it and
 * restore "" or 0. Only flagged fields are summed by getSerializedSize, written by writeTo and
 * checked by isInitialized. mergeFrom fills the fields from tagged input until it meets tag 0 or
 * an unknown tag that parseUnknownField declines.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnJoinGroupResult
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasResult;
  private String groupId_ = "";
  private int result_ = 0;
  /**
   * -1 means no size has been computed yet; only getSerializedSize stores a real value, and only
   * clear puts -1 back.
   */
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnJoinGroupResult parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnJoinGroupResult().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnJoinGroupResult parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnJoinGroupResult) new RzCommsCallback$OnJoinGroupResult().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnJoinGroupResult clear()
  {
    clearGroupId();
    clearResult();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnJoinGroupResult clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnJoinGroupResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // A negative cache triggers a full computation, which stores its result in cachedSize before
    // it is read back here.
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
    if (hasResult()) {
      i = j + b_2.c(2, getResult());
    }
    this.cachedSize = i;
    return i;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasResult()
  {
    return this.hasResult;
  }
  
  public final boolean isInitialized()
  {
    // Both flags must be set, even when the values equal their defaults; a call to setGroupId("")
    // still counts as present.
    return (this.hasGroupId) && (this.hasResult);
  }
  
  @Override
  public final RzCommsCallback$OnJoinGroupResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // An unrecognised tag goes to parseUnknownField; a true return keeps the loop reading, while
      // a false return falls through into case 0 and parsing stops.
      default: 
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      // 10 is field 1 with wire type 2 (field number shifted left three bits, plus 2), and 16 is
      // field 2 with wire type 0; a repeated tag overwrites the earlier value.
      case 10: 
        setGroupId(input.d());
        break;
      case 16: 
        setResult(input.e());
      }
    }
  }
  
  public final RzCommsCallback$OnJoinGroupResult setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnJoinGroupResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasResult()) {
      output.a(2, getResult());
    }
  }
}
