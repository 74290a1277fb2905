/*
 * Holds an int search id and a string search field, each with a presence flag. mergeFrom sets them
 * from tags read off an a_2 source, writeTo emits the present ones to a b_2 output, and
 * getSerializedSize sums their sizes into cachedSize, which getCachedSize returns without
 * recounting once it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$SearchUser
  extends e
{
  public static final int SEARCHFIELD_FIELD_NUMBER = 2;
  public static final int SEARCHID_FIELD_NUMBER = 1;
  private boolean hasSearchField;
  private boolean hasSearchId;
  private int searchId_ = 0;
  private String searchField_ = "";
  /**
   * -1 means not yet computed; clear restores it.
   */
  private int cachedSize = -1;
  
  public static RzCommsAPI$SearchUser parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$SearchUser().mergeFrom(input);
  }
  
  public static RzCommsAPI$SearchUser parseFrom(byte[] data)
  {
    return (RzCommsAPI$SearchUser)new RzCommsAPI$SearchUser().mergeFrom(data);
  }
  
  public final RzCommsAPI$SearchUser clear()
  {
    clearSearchId();
    clearSearchField();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$SearchUser clearSearchField()
  {
    this.hasSearchField = false;
    this.searchField_ = "";
    return this;
  }
  
  public final RzCommsAPI$SearchUser clearSearchId()
  {
    this.hasSearchId = false;
    this.searchId_ = 0;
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
  
  public final String getSearchField()
  {
    return this.searchField_;
  }
  
  public final int getSearchId()
  {
    return this.searchId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (hasSearchId()) {
      // An absent id leaves size at 0; the int goes through c and the string through b.
      size = 0 + b_2.c(1, getSearchId());
    }
    if (hasSearchField()) {
      size += b_2.b(2, getSearchField());
    }
    this.cachedSize = size;
    return size;
  }
  
  public final boolean hasSearchField()
  {
    return this.hasSearchField;
  }
  
  public final boolean hasSearchId()
  {
    return this.hasSearchId;
  }
  
  public final boolean isInitialized()
  {
    // Both flags must be set; values of 0 or "" still count as set.
    return (this.hasSearchId) && (this.hasSearchField);
  }
  
  @Override
  public final RzCommsAPI$SearchUser mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Tag 8 is field 1 times eight plus 0 for the int id, and 18 is field 2 times eight plus 2
      // for the string.
      int tag = input.a();
      switch (tag)
      {
      default: 
        // True keeps reading; false falls through into case 0, ending the parse with the fields
        // read so far.
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      case 8: 
        setSearchId(input.e());
        break;
      case 18: 
        setSearchField(input.d());
      }
    }
  }
  
  public final RzCommsAPI$SearchUser setSearchField(String searchField)
  {
    this.hasSearchField = true;
    this.searchField_ = searchField;
    return this;
  }
  
  /**
   * Setting a field does not reset cachedSize.
   */
  public final RzCommsAPI$SearchUser setSearchId(int searchId)
  {
    this.hasSearchId = true;
    this.searchId_ = searchId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasSearchId()) {
      output.a(1, getSearchId());
    }
    if (hasSearchField()) {
      output.a(2, getSearchField());
    }
  }
}
