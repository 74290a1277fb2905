/*
 * A message holding a repeated Envelope field, number 1, kept in entries. parseFrom and mergeFrom
 * read each tag 10 into a new Envelope and append it, stopping at tag 0 or an unhandled field.
 * getSerializedSize and writeTo visit the entries in list order.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PageList extends e
{
  private PageList readFrom(a_2 input)
  {
    while (true)
    {
      int i = input.a();
      switch (i)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      // Tag 10 is field 1 with the length-delimited wire type; each occurrence adds one Envelope,
      // so repeated entries accumulate.
      case 10: 
        Envelope envelope = new Envelope();
        input.a(envelope);
        addEntry(envelope);
        break;
      default: 
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static PageList parseFrom(a_2 input) throws IOException
  {
    return new PageList().readFrom(input);
  }
  
  public final int getCount()
  {
    return this.entries.size();
  }
  
  public final Envelope getEntry(int index)
  {
    return (Envelope)this.entries.get(index);
  }
  
  public final PageList addEntry(Envelope envelope)
  {
    // A null entry is rejected before the list is touched.
    if (envelope == null) {
      throw new NullPointerException();
    }
    // entries starts as the shared immutable empty list, so the first add swaps in a new
    // ArrayList.
    if (this.entries.isEmpty()) {
      this.entries = new ArrayList();
    }
    this.entries.add(envelope);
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
    int i = 0;
    Iterator iterator = this.entries.iterator();
    while (iterator.hasNext())
    {
      Envelope envelope = (Envelope)iterator.next();
      i = b_2.b(1, envelope) + i;
    }
    this.cachedSize = i;
    return i;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    Iterator iterator = this.entries.iterator();
    while (iterator.hasNext())
    {
      Envelope envelope = (Envelope)iterator.next();
      output.a(1, envelope);
    }
  }
  
  @Override
  public final e mergeFrom(a_2 input)
  {
    return readFrom(input);
  }
  
  /**
   * Stays the shared empty list until the first addEntry; getEntry on it throws
   * IndexOutOfBoundsException.
   */
  public List entries = Collections.emptyList();
  public int cachedSize = -1;
}
