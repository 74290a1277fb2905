/*
 * Holds one optional int status (field 1) with a presence flag and converts it to and from a
 * tagged stream. mergeFrom reads tags until it sees 0 or parseUnknownField returns false.
 * getSerializedSize and writeTo include field 1 only when its flag is set, and cachedSize keeps
 * the last computed total.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnInitializeResult
  extends e
{
  public static final int ISTATUS_FIELD_NUMBER = 1;
  private boolean hasIStatus;
  private int iStatus_ = 0;
  /**
   * -1 means no size has been computed yet; getSerializedSize stores its result here and clear
   * puts -1 back.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnInitializeResult parseFrom(byte[] data)
  {
    return (CommsCallback$OnInitializeResult) new CommsCallback$OnInitializeResult().mergeFrom(data);
  }
  
  public static CommsCallback$OnInitializeResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnInitializeResult().mergeFrom(input);
  }
  
  public final CommsCallback$OnInitializeResult clear()
  {
    clearIStatus();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnInitializeResult clearIStatus()
  {
    hasIStatus = false;
    iStatus_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Setters leave cachedSize alone, so after a change this returns the size from the last
    // getSerializedSize call until that runs again.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final int getIStatus()
  {
    return iStatus_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasIStatus()) {
      // With the flag unset the size stays 0, so an empty message contributes nothing.
      size = 0 + b_2.c(1, getIStatus());
    }
    cachedSize = size;
    return size;
  }
  
  public final boolean hasIStatus()
  {
    return hasIStatus;
  }
  
  public final boolean isInitialized()
  {
    // The status is the only required field, so a status explicitly set to 0 still counts, while a
    // cleared one does not.
    return hasIStatus;
  }
  
  @Override
  public final CommsCallback$OnInitializeResult mergeFrom(a_2 input)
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
      // 8 is (1 << 3) | 0, field 1 with wire type 0; any other tag, such as 16 for field 2, takes
      // the default branch.
      case 8: 
        setIStatus(input.e());
      }
    }
  }
  
  public final CommsCallback$OnInitializeResult setIStatus(int iStatus)
  {
    hasIStatus = true;
    iStatus_ = iStatus;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasIStatus()) {
      output.a(1, getIStatus());
    }
  }
}
