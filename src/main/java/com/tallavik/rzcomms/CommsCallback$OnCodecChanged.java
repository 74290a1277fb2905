/*
 * Represents a codec-changed notification with no fields. It always measures and writes as zero
 * bytes. mergeFrom reads tags only to skip them, stopping at tag 0 or at a tag that
 * parseUnknownField declines.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnCodecChanged extends e
{
  private int cachedSize = -1;

  @Override
  public final int getSerializedSize()
  {
    // There are no fields to add, so the size is always 0 and the cache holds 0 after the first
    // call.
    int size = 0;

    this.cachedSize = size;
    return size;
  }

  @Override
  public final int getCachedSize() {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public static CommsCallback$OnCodecChanged parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnCodecChanged().mergeFrom(input);
  }

  public static CommsCallback$OnCodecChanged parseFrom(byte[] data) {
    return (CommsCallback$OnCodecChanged)new CommsCallback$OnCodecChanged().mergeFrom(data);
  }

  @Override
  public final CommsCallback$OnCodecChanged mergeFrom(a_2 input) {
    while (true) {
      // tag 0 marks the end of input; every other field is unknown here
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break; } 
    }
  }

  @Override
  public final void writeTo(b_2 output) {
  }

  public final CommsCallback$OnCodecChanged clear() {
    this.cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    // No fields are required, so every instance counts as initialized.
    return true;
  }
}
