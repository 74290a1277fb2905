/*
 * Wraps a repeated list of CacheKeyValue messages stored as field 1. The static parseFrom builds a
 * fresh list from an input buffer, and mergeFrom appends into an existing one. Both paths go
 * through parseFields, which adds each parsed entry with addEntry.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheKeyValueList extends MessageNano
{
  /**
   * Starts as the shared immutable empty list; addEntry swaps in an ArrayList before the first
   * add, because adding to the empty list would throw.
   */
  public List<com.tallavik.comms.proto.CacheKeyValue> entries = Collections.emptyList();
  public int cachedSize = -1;

  public static CacheKeyValueList parseFrom(CodedInputByteBufferNano cis) throws IOException
  {
    return new CacheKeyValueList().parseFields(cis);
  }

  private CacheKeyValueList parseFields(CodedInputByteBufferNano input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // Each occurrence of tag 10 is parsed into a new CacheKeyValue and appended, so entries keep
      // their input order and duplicates stay as separate items.
      case 10:
        CacheKeyValue entry = new CacheKeyValue();
        input.a(entry);
        addEntry(entry);
        continue;
      }

      if (parseUnknownField(input, tag))
        continue;
      return this;
    }
  }

  public final int getEntryCount()
  {
    return this.entries.size();
  }

  public final CacheKeyValue getEntry(int index)
  {
    return (CacheKeyValue)this.entries.get(index);
  }

  public final CacheKeyValueList addEntry(CacheKeyValue value)
  {
    if (value == null)
      throw new NullPointerException();
    if (this.entries.isEmpty())
    {
      this.entries = new ArrayList();
    }
    this.entries.add(value);

    return this;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public final int getSerializedSize()
  {
    int size = 0;
    for (CacheKeyValue value : this.entries)
    {
      size += CodedOutputByteBufferNano.b(1, value);
    }
    this.cachedSize = size;
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano cis)
  {
    return parseFields(cis);
  }

  public final void writeTo(CodedOutputByteBufferNano out)
    throws IOException
  {
    for (CacheKeyValue entry : this.entries)
      out.a(1, entry);
  }
}
