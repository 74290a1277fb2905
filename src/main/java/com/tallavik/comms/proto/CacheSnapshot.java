/*
 * Groups one optional CacheRecord (field 1) with a repeated list of MetricsMessage items (field 2)
 * as a MessageNano message. setEntry raises hasEntry, addItem appends, and mergeFrom feeds parsed
 * messages through those two methods. getSerializedSize and writeTo cover the entry only when it
 * is flagged, followed by every item in list order.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheSnapshot extends MessageNano
{
  /**
   * Public, so direct assignment is possible, but it leaves hasEntry false, and the record is then
   * not serialized.
   */
  public CacheRecord entry = null;
  /**
   * Begins as the immutable empty list; addItem replaces it with an ArrayList before the first
   * append, because the empty list rejects additions.
   */
  public List<com.tallavik.comms.proto.MetricsMessage> items = Collections.emptyList();
  private int cachedSize = -1;

  public final int getItemCount()
  {
    return this.items.size();
  }

  public final CacheSnapshot setEntry(CacheRecord value)
  {
    if (value == null)
      throw new NullPointerException();
    this.hasEntry = true;
    this.entry = value;

    return this;
  }

  public final CacheSnapshot addItem(MetricsMessage value)
  {
    if (value == null)
      throw new NullPointerException();
    if (this.items.isEmpty())
    {
      this.items = new ArrayList();
    }
    this.items.add(value);
    return this;
  }

  public final MetricsMessage getItem(int index)
  {
    return (MetricsMessage)this.items.get(index);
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

    if (this.hasEntry)
    {
      size += CodedOutputByteBufferNano.b(1, this.entry);
    }

    for (com.tallavik.comms.proto.MetricsMessage value : this.items)
    {
      size += CodedOutputByteBufferNano.b(2, value);
    }

    this.cachedSize = size;
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // Each tag 10 builds a new CacheRecord and replaces the entry, so the last occurrence wins,
      // while each tag 18 appends another item.
      case 10:
        CacheRecord value = new CacheRecord();
        input.a(value);
        setEntry(value);
        continue;
      case 18:
        MetricsMessage value1 = new MetricsMessage();
        input.a(value1);
        addItem(value1);
        continue;
      }

      if (parseUnknownField(input, tag))
        continue;
      return this;
    }
  }

  public final void writeTo(CodedOutputByteBufferNano out)
    throws IOException
  {
    if (this.hasEntry)
    {
      out.a(1, this.entry);
    }
    for (MetricsMessage part : this.items)
    {
      out.a(2, part);
    }
  }

  private boolean hasEntry;
}
