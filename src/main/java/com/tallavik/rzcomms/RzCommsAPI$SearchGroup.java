/*
 * Holds five search parameters: an int id, a string field and three int values, each with a
 * presence flag. mergeFrom reads them by tag from an a_2 source, writeTo writes the present ones
 * to a b_2 output in field-number order 1 to 5, and getSerializedSize adds up the same present
 * fields and stores the total for getCachedSize. isInitialized requires every one of the five to
 * have been set, so a message passes it only after all five setters have run.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$SearchGroup
  extends e
{
  /**
   * Declared out of order, but writeTo and getSerializedSize handle the fields by these numbers in
   * ascending order, id first.
   */
  public static final int SEARCHCATEGORY_FIELD_NUMBER = 5;
  public static final int SEARCHFIELD_FIELD_NUMBER = 2;
  public static final int SEARCHFRIEND_FIELD_NUMBER = 3;
  public static final int SEARCHGROUP_FIELD_NUMBER = 4;
  public static final int SEARCHID_FIELD_NUMBER = 1;
  private boolean hasSearchCategory;
  private boolean hasSearchField;
  private boolean hasSearchFriend;
  private boolean hasSearchGroup;
  private boolean hasSearchId;
  private int searchId_ = 0;
  private String searchField_ = "";
  private int searchFriend_ = 0;
  private int searchGroup_ = 0;
  private int searchCategory_ = 0;
  /**
   * -1 until getSerializedSize stores a total; clear puts it back to -1.
   */
  private int cachedSize = -1;
  
  public static RzCommsAPI$SearchGroup parseFrom(a_2 input) throws IOException
  {
    return new RzCommsAPI$SearchGroup().mergeFrom(input);
  }
  
  public static RzCommsAPI$SearchGroup parseFrom(byte[] data)
  {
    return (RzCommsAPI$SearchGroup)new RzCommsAPI$SearchGroup().mergeFrom(data);
  }
  
  public final RzCommsAPI$SearchGroup clear()
  {
    clearSearchId();
    clearSearchField();
    clearSearchFriend();
    clearSearchGroup();
    clearSearchCategory();
    // Resetting the cache here makes the next getCachedSize recount from the now empty fields,
    // giving 0.
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup clearSearchCategory()
  {
    this.hasSearchCategory = false;
    this.searchCategory_ = 0;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup clearSearchField()
  {
    this.hasSearchField = false;
    this.searchField_ = "";
    return this;
  }
  
  public final RzCommsAPI$SearchGroup clearSearchFriend()
  {
    this.hasSearchFriend = false;
    this.searchFriend_ = 0;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup clearSearchGroup()
  {
    this.hasSearchGroup = false;
    this.searchGroup_ = 0;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup clearSearchId()
  {
    this.hasSearchId = false;
    this.searchId_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Only a negative cache triggers a recount, so a total stored before a setter call stays until
    // getSerializedSize is called again.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final int getSearchCategory()
  {
    return this.searchCategory_;
  }
  
  public final String getSearchField()
  {
    return this.searchField_;
  }
  
  public final int getSearchFriend()
  {
    return this.searchFriend_;
  }
  
  public final int getSearchGroup()
  {
    return this.searchGroup_;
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
      // The id is the first field, so it starts the sum; the string searchField is sized through
      // b, the four int fields through c.
      size = 0 + b_2.c(1, getSearchId());
    }
    if (hasSearchField()) {
      size += b_2.b(2, getSearchField());
    }
    if (hasSearchFriend()) {
      size += b_2.c(3, getSearchFriend());
    }
    if (hasSearchGroup()) {
      size += b_2.c(4, getSearchGroup());
    }
    if (hasSearchCategory()) {
      size += b_2.c(5, getSearchCategory());
    }
    this.cachedSize = size;
    return size;
  }
  
  public final boolean hasSearchCategory()
  {
    return this.hasSearchCategory;
  }
  
  public final boolean hasSearchField()
  {
    return this.hasSearchField;
  }
  
  public final boolean hasSearchFriend()
  {
    return this.hasSearchFriend;
  }
  
  public final boolean hasSearchGroup()
  {
    return this.hasSearchGroup;
  }
  
  public final boolean hasSearchId()
  {
    return this.hasSearchId;
  }
  
  public final boolean isInitialized()
  {
    // A field set to 0 or "" still counts, because the flags, not the values, are checked.
    return (this.hasSearchId) && (this.hasSearchField) && (this.hasSearchFriend) && (this.hasSearchGroup) && (this.hasSearchCategory);
  }
  
  @Override
  public final RzCommsAPI$SearchGroup mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Tag values follow field number times eight plus 0 for ints or 2 for the string: 8 for the
      // id, 18 for searchField, then 24, 32 and 40 for fields 3 to 5.
      int tag = input.a();
      switch (tag)
      {
      default: 
        // When parseUnknownField returns false the default branch falls through into case 0 and
        // the method returns with whatever fields were read.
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
        break;
      case 24: 
        setSearchFriend(input.e());
        break;
      case 32: 
        setSearchGroup(input.e());
        break;
      case 40: 
        // Last case needs no break: control leaves the switch and the loop fetches the next tag; a
        // repeated tag overwrites the earlier value.
        setSearchCategory(input.e());
      }
    }
  }
  
  public final RzCommsAPI$SearchGroup setSearchCategory(int searchCategory)
  {
    this.hasSearchCategory = true;
    this.searchCategory_ = searchCategory;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup setSearchField(String searchField)
  {
    this.hasSearchField = true;
    this.searchField_ = searchField;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup setSearchFriend(int searchFriend)
  {
    this.hasSearchFriend = true;
    this.searchFriend_ = searchFriend;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup setSearchGroup(int searchGroup)
  {
    this.hasSearchGroup = true;
    this.searchGroup_ = searchGroup;
    return this;
  }
  
  public final RzCommsAPI$SearchGroup setSearchId(int searchId)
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
    if (hasSearchFriend()) {
      output.a(3, getSearchFriend());
    }
    if (hasSearchGroup()) {
      output.a(4, getSearchGroup());
    }
    if (hasSearchCategory()) {
      output.a(5, getSearchCategory());
    }
  }
}
