/*
 * Reports the outcome of a chat invite: three strings (fields 1 to 3) and an int result (field 4),
 * each with a presence flag. mergeFrom reads tags through the setters until tag 0 or an unhandled
 * unknown field. getSerializedSize caches the summed size of the flagged fields, writeTo emits
 * them in field order, and isInitialized requires all four flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnInviteChatResult
  extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int RESULT_FIELD_NUMBER = 4;
  public static final int THREADID_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasGuildId;
  private boolean hasResult;
  private boolean hasThreadId;
  private boolean hasUserId;
  private String guildId_ = "";
  private String userId_ = "";
  private String threadId_ = "";
  private int result_ = 0;
  /**
   * -1 is the not-yet-computed marker; clear restores it, but the setters leave it unchanged.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnInviteChatResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnInviteChatResult) new CommsCallback$OnInviteChatResult().mergeFrom(data);
  }
  
  public static CommsCallback$OnInviteChatResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnInviteChatResult().mergeFrom(input);
  }
  
  public final CommsCallback$OnInviteChatResult clear()
  {
    clearGuildId();
    clearUserId();
    clearThreadId();
    clearResult();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult clearGuildId()
  {
    hasGuildId = false;
    guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult clearResult()
  {
    hasResult = false;
    result_ = 0;
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult clearThreadId()
  {
    hasThreadId = false;
    threadId_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult clearUserId()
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
    // Returns the stored size; call getSerializedSize after edits if the current size is needed.
    return cachedSize;
  }
  
  public final String getGuildId()
  {
    return guildId_;
  }
  
  public final int getResult()
  {
    return result_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasGuildId()) {
      size = 0 + b_2.b(1, getGuildId());
    }
    if (hasUserId()) {
      size += b_2.b(2, getUserId());
    }
    if (hasThreadId()) {
      size += b_2.b(3, getThreadId());
    }
    if (hasResult()) {
      // result is the one integer field, so it is sized with b_2.c while the three strings use
      // b_2.b.
      size += b_2.c(4, getResult());
    }
    cachedSize = size;
    return size;
  }
  
  public final String getThreadId()
  {
    return threadId_;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasGuildId()
  {
    return hasGuildId;
  }
  
  public final boolean hasResult()
  {
    return hasResult;
  }
  
  public final boolean hasThreadId()
  {
    return hasThreadId;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // No nested message here, so completeness is just the four flags; a result set to 0 still
    // counts as present.
    return (hasGuildId) && (hasUserId) && (hasThreadId) && (hasResult);
  }
  
  @Override
  public final CommsCallback$OnInviteChatResult mergeFrom(a_2 input)
  {
    for (;;)
    {
      // tag = (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // 10, 18 and 26 are (n << 3) | 2 for string fields 1 to 3; 32 is (4 << 3) | 0, the int
      // result.
      case 10: 
        setGuildId(input.d());
        break;
      case 18: 
        setUserId(input.d());
        break;
      case 26: 
        setThreadId(input.d());
        break;
      case 32: 
        // Repeating tag 32 keeps only the last value, since setResult overwrites result_.
        setResult(input.e());
      }
    }
  }
  
  public final CommsCallback$OnInviteChatResult setGuildId(String guildId)
  {
    hasGuildId = true;
    guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult setResult(int result)
  {
    hasResult = true;
    result_ = result;
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult setThreadId(String threadId)
  {
    hasThreadId = true;
    threadId_ = threadId;
    return this;
  }
  
  public final CommsCallback$OnInviteChatResult setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Fields are written in order 1 to 4, and only when flagged, matching the set summed in
    // getSerializedSize.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasUserId()) {
      output.a(2, getUserId());
    }
    if (hasThreadId()) {
      output.a(3, getThreadId());
    }
    if (hasResult()) {
      output.a(4, getResult());
    }
  }
}
