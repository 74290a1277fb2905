/*
 * Holds a message with no fields: its size is always 0, writeTo writes nothing, and mergeFrom
 * passes every nonzero tag to parseUnknownField until a zero or a false return.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnTerm
  extends e
{
  private int cachedSize = -1;
  
  public static CommsCallback$OnTerm parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnTerm().mergeFrom(input);
  }
  
  public static CommsCallback$OnTerm parseFrom(byte[] data)
  {
    return (CommsCallback$OnTerm)new CommsCallback$OnTerm().mergeFrom(data);
  }
  
  public final CommsCallback$OnTerm clear()
  {
    this.cachedSize = -1;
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
  
  @Override
  public final int getSerializedSize()
  {
    // With nothing to size, the cache is set to 0 directly, so getCachedSize finds no -1 after
    // this runs.
    this.cachedSize = 0;
    return 0;
  }
  
  public final boolean isInitialized()
  {
    // There are no required fields, so any instance counts as initialized.
    return true;
  }
  
  @Override
  public final CommsCallback$OnTerm mergeFrom(a_2 input)
  {
    for (;;)
    {
      int i = input.a();
      switch (i)
      {
      default: 
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      }
    }
  }
  
  @Override
  public final void writeTo(b_2 output) {}
}
