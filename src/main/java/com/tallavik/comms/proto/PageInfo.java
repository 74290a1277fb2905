package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class PageInfo extends e
{
  /**
   * Each setter also sets its has flag, so the field is written even when it equals the default,
   * such as a page of 0.
   */
  public final PageInfo setLabel(String label)
  {
    this.hasLabel = true;
    this.label = label;
    return this;
  }
  
  public final PageInfo setPage(int page)
  {
    this.hasPage = true;
    this.page = page;
    return this;
  }
  
  public final PageInfo setTimestamp(long timestamp)
  {
    this.hasTimestamp = true;
    this.timestamp = timestamp;
    return this;
  }
  
  public final PageInfo setEnabled(boolean enabled)
  {
    this.hasEnabled = true;
    this.enabled = enabled;
    return this;
  }
  
  public final PageInfo setLevel(int level)
  {
    this.hasLevel = true;
    this.level = level;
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
    // Fields whose has flag is false add nothing here and are skipped in writeTo, so both methods
    // must check the same flags.
    if (this.hasLabel) {
      i = b_2.b(1, this.label) + 0;
    }
    if (this.hasPage) {
      i += b_2.c(2, this.page);
    }
    if (this.hasTimestamp) {
      i += b_2.d(3, this.timestamp);
    }
    if (this.hasEnabled) {
      // a bool field takes its tag plus one byte
      i += b_2.b(4) + 1;
    }
    if (this.hasLevel) {
      i += b_2.c(5, this.level);
    }
    this.cachedSize = i;
    return i;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (this.hasLabel) {
      output.a(1, this.label);
    }
    if (this.hasPage) {
      output.a(2, this.page);
    }
    if (this.hasTimestamp) {
      output.b(3, this.timestamp);
    }
    if (this.hasEnabled) {
      output.a(4, this.enabled);
    }
    if (this.hasLevel) {
      output.a(5, this.level);
    }
  }
  
  @Override
  public final e mergeFrom(a_2 input)
  {
    while (true)
    {
      int i = input.a();
      switch (i)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      // Each tag is the field number × 8 plus the wire type. 10 is field 1, length-delimited, and
      // 16, 24, 32 and 40 are fields 2 to 5 as varints.
      case 10: 
        // A repeated tag overwrites the earlier value, so the last one read wins.
        setLabel(input.d());
        break;
      case 16: 
        setPage(input.e());
        break;
      case 24: 
        setTimestamp(input.f());
        break;
      case 32: 
        setEnabled(input.c());
        break;
      case 40: 
        setLevel(input.e());
        break;
      default: 
        // If an unknown field can't be skipped, parsing stops and the fields read so far are kept.
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      }
    }
  }
  
  public boolean hasLabel = false;
  public String label = "";
  public boolean hasPage = false;
  public int page = 0;
  public boolean hasTimestamp = false;
  public long timestamp = 0L;
  public boolean hasEnabled = false;
  public boolean enabled = false;
  public boolean hasLevel = false;
  public int level = 0;
  public int cachedSize = -1;
}
