/*
 * Carries the outcome of removing a user from a channel within a group: three string ids and an
 * int result, each stored with a presence flag. The set methods raise a flag, and the clear
 * methods lower it and restore "" or 0. getSerializedSize, writeTo and isInitialized look only at
 * flagged fields, visiting them in field-number order from 1 to 4. mergeFrom passes tagged input
 * values to the setters, and both parseFrom methods run it on a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnKickChannelMemberResult
  extends e
{
  /**
   * Field numbers fix the tags matched in mergeFrom as the number shifted left three bits plus the
   * wire type, so channelId's 2 with type 2 gives 18, and result's 4 with type 0 gives 32.
   */
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 4;
  public static final int USERID_FIELD_NUMBER = 3;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private boolean hasResult;
  private boolean hasUserId;
  private String groupId_ = "";
  private String channelId_ = "";
  private String userId_ = "";
  private int result_ = 0;
  /**
   * Stays -1 until getSerializedSize runs; the setters leave it unchanged, so only clear puts it
   * back to -1.
   */
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnKickChannelMemberResult parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnKickChannelMemberResult().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnKickChannelMemberResult parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnKickChannelMemberResult) new RzCommsCallback$OnKickChannelMemberResult().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult clear()
  {
    clearGroupId();
    clearChannelId();
    clearUserId();
    clearResult();
    // Resetting the cache makes the next getCachedSize recompute the size of the now empty
    // message, which is 0.
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult clearResult()
  {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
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
    // Running total of present fields only; with just groupId and result set, the channel and user
    // terms are skipped and the total is the sum of two terms.
    int j = 0;
    if (hasGroupId()) {
      j = b_2.b(1, getGroupId()) + 0;
    }
    int i = j;
    if (hasChannelId()) {
      i = j + b_2.b(2, getChannelId());
    }
    j = i;
    if (hasUserId()) {
      j = i + b_2.b(3, getUserId());
    }
    i = j;
    if (hasResult()) {
      i = j + b_2.c(4, getResult());
    }
    this.cachedSize = i;
    return i;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasChannelId()
  {
    return this.hasChannelId;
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
    // All four flags must be true; a message parsed from input that lacks tag 26 leaves hasUserId
    // false and fails here.
    return (this.hasGroupId) && (this.hasChannelId) && (this.hasUserId) && (this.hasResult);
  }
  
  @Override
  public final RzCommsCallback$OnKickChannelMemberResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // Unknown tags go to parseUnknownField; a false return falls through into case 0, which ends
      // parsing just as the terminating tag 0 does.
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
        setChannelId(input.d());
        break;
      case 26: 
        setUserId(input.d());
        break;
      // The last case has no break and leaves the switch, so the loop goes on to the next tag.
      case 32: 
        setResult(input.e());
      }
    }
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult setResult(int result)
  {
    this.hasResult = true;
    this.result_ = result;
    return this;
  }
  
  public final RzCommsCallback$OnKickChannelMemberResult setUserId(String userId)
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
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    if (hasUserId()) {
      output.a(3, getUserId());
    }
    if (hasResult()) {
      output.a(4, getResult());
    }
  }
}
