/*
 * Carries one nested CommsCallback$Buddy as optional field 1 and encodes it in protobuf wire
 * format, with the same layout as CommsCallback$OnBuddy. Parsing creates a Buddy for each tag 10,
 * reads it with readMessage and stores it via setBuddy. Sizing and writing skip the field whenever
 * its has-flag is clear.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnBuddyEcho
  extends MessageMicro
{
  public static final int BUDDY_FIELD_NUMBER = 1;
  private boolean hasBuddy;
  private CommsCallback$Buddy buddy_ = null;
  private int cachedSize = -1;
  
  public static CommsCallback$OnBuddyEcho parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnBuddyEcho().mergeFrom(input);
  }
  
  public static CommsCallback$OnBuddyEcho parseFrom(byte[] data)
  {
    return (CommsCallback$OnBuddyEcho)new CommsCallback$OnBuddyEcho().mergeFrom(data);
  }
  
  public final CommsCallback$OnBuddyEcho clear()
  {
    clearBuddy();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnBuddyEcho clearBuddy()
  {
    hasBuddy = false;
    buddy_ = null;
    return this;
  }
  
  public final CommsCallback$Buddy getBuddy()
  {
    return buddy_;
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
    int i = 0;
    if (hasBuddy()) {
      // computeMessageSize covers the tag, the length prefix and the nested Buddy's own serialized
      // size, so any change to the Buddy's contents changes this total.
      i = 0 + CodedOutputStreamMicro.computeMessageSize(1, getBuddy());
    }
    cachedSize = i;
    return i;
  }
  
  public final boolean hasBuddy()
  {
    return hasBuddy;
  }
  
  public final boolean isInitialized()
  {
    // The && short-circuits, so an absent buddy gives false without touching a null buddy_; a
    // present one must also pass its own isInitialized check.
    return (hasBuddy) && (getBuddy().isInitialized());
  }
  
  public final CommsCallback$OnBuddyEcho mergeFrom(CodedInputStreamMicro input)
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
      case 10: 
        CommsCallback$Buddy buddy = new CommsCallback$Buddy();
        input.readMessage(buddy);
        setBuddy(buddy);
      }
    }
  }
  
  public final CommsCallback$OnBuddyEcho setBuddy(CommsCallback$Buddy buddy)
  {
    // Rejecting null keeps a raised has-flag paired with a non-null buddy_, which isInitialized,
    // getSerializedSize and writeTo rely on when they call into getBuddy().
    if (buddy == null) {
      throw new NullPointerException();
    }
    hasBuddy = true;
    buddy_ = buddy;
    return this;
  }
  
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasBuddy()) {
      output.writeMessage(1, getBuddy());
    }
  }
}
