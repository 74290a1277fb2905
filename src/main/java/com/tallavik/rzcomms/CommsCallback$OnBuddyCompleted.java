/*
 * Represents a message with no fields: it always sizes to 0 bytes, writes nothing and is always
 * initialized. mergeFrom reads tags until end of input, handing every nonzero tag to
 * parseUnknownField and stopping early if that returns false.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class CommsCallback$OnBuddyCompleted
  extends MessageMicro
{
  private int cachedSize = -1;
  
  public static CommsCallback$OnBuddyCompleted parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnBuddyCompleted().mergeFrom(input);
  }
  
  public static CommsCallback$OnBuddyCompleted parseFrom(byte[] data)
  {
    return (CommsCallback$OnBuddyCompleted)new CommsCallback$OnBuddyCompleted().mergeFrom(data);
  }
  
  public final CommsCallback$OnBuddyCompleted clear()
  {
    cachedSize = -1;
    return this;
  }
  
  public final int getCachedSize()
  {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final int getSerializedSize()
  {
    // With no fields the encoded size is fixed at 0, and storing it also satisfies getCachedSize,
    // which recomputes only while the cached value is negative.
    cachedSize = 0;
    return 0;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  public final CommsCallback$OnBuddyCompleted mergeFrom(CodedInputStreamMicro input)
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (!super.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      }
    }
  }
  
  public final void writeTo(CodedOutputStreamMicro output) {}
}
