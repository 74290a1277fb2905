/*
 * Wraps a single nested CommsCallback$Buddy message as optional field 1 and reads and writes it in
 * protobuf wire format. mergeFrom builds a new Buddy for each tag 10, fills it from the stream and
 * stores it through setBuddy, while getSerializedSize and writeTo include it only when the
 * has-flag is set.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnBuddy
  extends MessageMicro
{
  public static final int BUDDY_FIELD_NUMBER = 1;
  private boolean hasBuddy;
  private CommsCallback$Buddy buddy_ = null;
  private int cachedSize = -1;
  
  public static CommsCallback$OnBuddy parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnBuddy().mergeFrom(input);
  }
  
  public static CommsCallback$OnBuddy parseFrom(byte[] data)
  {
    return (CommsCallback$OnBuddy)new CommsCallback$OnBuddy().mergeFrom(data);
  }
  
  public final CommsCallback$OnBuddy clear()
  {
    clearBuddy();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnBuddy clearBuddy()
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
    // The short-circuit && dereferences getBuddy only when hasBuddy is true, so an absent buddy
    // yields false instead of a null dereference; a present buddy must also report itself
    // initialized.
    return (hasBuddy) && (getBuddy().isInitialized());
  }
  
  public final CommsCallback$OnBuddy mergeFrom(CodedInputStreamMicro input)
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
        // A fresh Buddy is created per occurrence, so a second field-1 entry replaces the first
        // rather than merging into it.
        CommsCallback$Buddy buddy = new CommsCallback$Buddy();
        input.readMessage(buddy);
        setBuddy(buddy);
      }
    }
  }
  
  public final CommsCallback$OnBuddy setBuddy(CommsCallback$Buddy buddy)
  {
    // Rejecting null keeps a true hasBuddy paired with a non-null buddy_; only clearBuddy sets
    // buddy_ back to null, and it drops the flag at the same time.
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
