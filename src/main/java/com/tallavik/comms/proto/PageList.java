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
  /**
   * Reads tags until tag 0 or until an unknown field can't be skipped. Entries are appended to
   * whatever this list already holds.
   */
  private PageList readFrom(a_2 paramCodedInputStream)
  {
    while (true)
    {
      int i = paramCodedInputStream.a();
      switch (i)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), so there is one length-delimited Envelope
      // per entry.
      case 10: 
        Envelope localEnvelope = new Envelope();
        paramCodedInputStream.a(localEnvelope);
        addEntry(localEnvelope);
        break;
      default: 
        if (!parseUnknownField(paramCodedInputStream, i)) {
          return this;
        }
        break;
      }
    }
  }
  
  public static PageList parseFrom(a_2 paramCodedInputStream) throws IOException
  {
    return new PageList().readFrom(paramCodedInputStream);
  }
  
  public final int getCount()
  {
    return this.entries.size();
  }
  
  public final Envelope getEntry(int paramInt)
  {
    return (Envelope)this.entries.get(paramInt);
  }
  
  public final PageList addEntry(Envelope paramEnvelope)
  {
    if (paramEnvelope == null) {
      throw new NullPointerException();
    }
    // The initial list is Collections.emptyList(), which rejects add, so the first entry swaps in
    // a mutable ArrayList.
    if (this.entries.isEmpty()) {
      this.entries = new ArrayList();
    }
    this.entries.add(paramEnvelope);
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // -1 means the size has not been computed yet.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    Iterator localIterator = this.entries.iterator();
    while (localIterator.hasNext())
    {
      Envelope localEnvelope = (Envelope)localIterator.next();
      i = b_2.b(1, localEnvelope) + i;
    }
    this.cachedSize = i;
    return i;
  }
  
  @Override
  public final void writeTo(b_2 paramCodedOutputStream)
    throws IOException
  {
    Iterator localIterator = this.entries.iterator();
    while (localIterator.hasNext())
    {
      Envelope localEnvelope = (Envelope)localIterator.next();
      paramCodedOutputStream.a(1, localEnvelope);
    }
  }
  
  @Override
  public final e mergeFrom(a_2 paramCodedInputStream)
  {
    return readFrom(paramCodedInputStream);
  }
  
  public List entries = Collections.emptyList();
  public int cachedSize = -1;
}
