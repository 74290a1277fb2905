/*
 * Represents a message with no fields: its size is always 0, writeTo writes nothing, and
 * isInitialized is always true. mergeFrom still consumes input, skipping every nonzero tag through
 * parseUnknownField until it meets a 0 tag or a tag it cannot skip.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CommsCallback$OnGroupCompleted extends e {

  // fields
  private int cachedSize = -1;

  // methods
  public static CommsCallback$OnGroupCompleted parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGroupCompleted().mergeFrom(input);
  }

  public static CommsCallback$OnGroupCompleted parseFrom(byte[] data) {
    return (CommsCallback$OnGroupCompleted)(new CommsCallback$OnGroupCompleted().mergeFrom(data));
  }

  public final CommsCallback$OnGroupCompleted clear() {
    // With no fields to reset, clearing only marks the cached size as not computed.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public final int getCachedSize() {
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    this.cachedSize = size;
    return size;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final CommsCallback$OnGroupCompleted mergeFrom(a_2 input) {
    while(true) {
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        default:
          // A successful skip breaks out of the switch only, so the while loop goes on to read the
          // next tag.
          if(this.parseUnknownField(input, tag)) {
            break;
          }

          return this;
      }
    }
  }

  @Override
  public final void writeTo(b_2 output) {
  }
}
