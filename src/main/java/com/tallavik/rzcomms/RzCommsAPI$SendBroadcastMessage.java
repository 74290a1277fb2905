/*
 * Carries a group id and a message text, both strings, each with a presence flag. mergeFrom fills
 * them from an a_2 source by tag, writeTo sends the present ones to a b_2 output, group id first,
 * and getSerializedSize totals those fields and stores the sum that getCachedSize hands back while
 * it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$SendBroadcastMessage
  extends e
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private boolean hasGroupId;
  private boolean hasMessage;
  private String groupId_ = "";
  private String message_ = "";
  private int cachedSize = -1;
  
  public static RzCommsAPI$SendBroadcastMessage parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$SendBroadcastMessage().mergeFrom(input);
  }
  
  public static RzCommsAPI$SendBroadcastMessage parseFrom(byte[] data)
  {
    // mergeFrom for a byte array is not declared here, so it comes from the superclass, and its
    // result is cast back to this type.
    return (RzCommsAPI$SendBroadcastMessage)new RzCommsAPI$SendBroadcastMessage().mergeFrom(data);
  }
  
  public final RzCommsAPI$SendBroadcastMessage clear()
  {
    clearGroupId();
    clearMessage();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$SendBroadcastMessage clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }
  
  public final RzCommsAPI$SendBroadcastMessage clearMessage()
  {
    this.hasMessage = false;
    this.message_ = "";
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
  
  public final String getMessage()
  {
    return this.message_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasGroupId()) {
      // Both fields are strings and sized through b with their field numbers; with neither set the
      // size is 0.
      size = 0 + b_2.b(1, getGroupId());
    }
    if (hasMessage()) {
      size += b_2.b(2, getMessage());
    }
    this.cachedSize = size;
    return size;
  }
  
  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }
  
  public final boolean hasMessage()
  {
    return this.hasMessage;
  }
  
  public final boolean isInitialized()
  {
    // True only once both setters have run; clear or either clear method makes it false.
    return (this.hasGroupId) && (this.hasMessage);
  }
  
  @Override
  public final RzCommsAPI$SendBroadcastMessage mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Tags 10 and 18 are field numbers 1 and 2 times eight plus 2, the value paired with string
      // fields in these readers; 0 stops the loop.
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
        setMessage(input.d());
      }
    }
  }
  
  public final RzCommsAPI$SendBroadcastMessage setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }
  
  public final RzCommsAPI$SendBroadcastMessage setMessage(String message)
  {
    this.hasMessage = true;
    this.message_ = message;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasMessage()) {
      output.a(2, getMessage());
    }
  }
}
