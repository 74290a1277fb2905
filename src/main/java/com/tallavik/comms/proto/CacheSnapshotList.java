/*
 * Holds a repeated list of CacheSnapshot messages under field 1. parseFrom creates an empty list
 * and fills it, and mergeFrom appends into the current one. Both loop in parseFields, adding each
 * parsed snapshot through addEntry, and getSerializedSize and writeTo walk the entries in stored
 * order.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheSnapshotList extends MessageNano
{
  /**
   * Initialised to the immutable empty list and replaced by an ArrayList inside addEntry whenever
   * the list is empty, because the empty list cannot be added to.
   */
  public List<com.tallavik.comms.proto.CacheSnapshot> entries = Collections.emptyList();
  public int cachedSize = -1;

  public static CacheSnapshotList parseFrom(CodedInputByteBufferNano cis) throws IOException
  {
    return new CacheSnapshotList().parseFields(cis);
  }

  private CacheSnapshotList parseFields(CodedInputByteBufferNano input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        CacheSnapshot entry = new CacheSnapshot();
        input.a(entry);
        addEntry(entry);
        continue;
      }

      // Unknown tags are handed to parseUnknownField; a false result ends parsing and returns the
      // entries gathered up to that point.
      if (parseUnknownField(input, tag))
        continue;
      return this;
    }
  }

  public final int getEntryCount()
  {
    return this.entries.size();
  }

  public final CacheSnapshot getEntry(int index)
  {
    return (CacheSnapshot)this.entries.get(index);
  }

  public final CacheSnapshotList addEntry(CacheSnapshot value)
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
    for (CacheSnapshot value : this.entries)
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
    for (CacheSnapshot entry : this.entries)
      out.a(1, entry);
  }
}
