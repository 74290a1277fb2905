/*
 * Holds one page of guild search results in the protobuf wire format: a search id, a repeated list
 * of CommsCallback$GuildSearch entries, the current page and the total page count. Each scalar
 * field pairs a value with a has-flag that its setter raises and its clear method drops. mergeFrom
 * fills fields from a tag stream, writeTo emits only the set fields, and getSerializedSize sums
 * the same fields and caches the total. The static parseFrom methods build a fresh instance and
 * merge input into it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommsCallback$OnSearchGuildResult extends
    e {
  /**
   * Has-flag for field 1, read by writeTo and getSerializedSize, so a searchId of 0 given through
   * setSearchId is still written, while one left at its default is not.
   */
  private boolean hasSearchId;
  private int searchId_ = 0;
  public static final int SEARCHID_FIELD_NUMBER = 1;
  public final boolean hasSearchId() { return hasSearchId; }
  public final int getSearchId() { return searchId_; }
  public final CommsCallback$OnSearchGuildResult setSearchId(int value) {
    hasSearchId = true;
    searchId_ = value;
    return this;
  }
  public final CommsCallback$OnSearchGuildResult clearSearchId() {
    hasSearchId = false;
    searchId_ = 0;
    return this;
  }

  /**
   * Starts as the shared immutable empty list. addSearch swaps in an ArrayList on the first add,
   * and clearSearch restores the empty list, so this field is never null.
   */
  private List<CommsCallback$GuildSearch> search_ =
    Collections.emptyList();
  public static final int SEARCH_FIELD_NUMBER = 2;
  /**
   * Returns the backing list itself. A list fetched while empty is the shared empty list and won't
   * show later adds, because the first add replaces the field.
   */
  public final List<CommsCallback$GuildSearch> getSearchList() { return search_; }
  public final int getSearchCount() { return search_.size(); }
  public final CommsCallback$GuildSearch getSearch(int index) {
    return search_.get(index);
  }
  /**
   * Replaces an element in place, so the index must name one already added through addSearch.
   */
  public final CommsCallback$OnSearchGuildResult setSearch(int index, CommsCallback$GuildSearch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    search_.set(index, value);
    return this;
  }
  public final CommsCallback$OnSearchGuildResult addSearch(CommsCallback$GuildSearch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Swapping only when empty means the immutable empty list is never written to; after
    // clearSearch the next add allocates a fresh list.
    if (search_.isEmpty()) {
      search_ = new ArrayList<CommsCallback$GuildSearch>();
    }
    search_.add(value);
    return this;
  }
  public final CommsCallback$OnSearchGuildResult clearSearch() {
    search_ = Collections.emptyList();
    return this;
  }

  private boolean hasCurrentPage;
  private int currentPage_ = 0;
  public static final int CURRENTPAGE_FIELD_NUMBER = 3;
  public final boolean hasCurrentPage() { return hasCurrentPage; }
  public final int getCurrentPage() { return currentPage_; }
  public final CommsCallback$OnSearchGuildResult setCurrentPage(int value) {
    hasCurrentPage = true;
    currentPage_ = value;
    return this;
  }
  public final CommsCallback$OnSearchGuildResult clearCurrentPage() {
    hasCurrentPage = false;
    currentPage_ = 0;
    return this;
  }

  private boolean hasTotalPages;
  private int totalPages_ = 0;
  public static final int TOTALPAGES_FIELD_NUMBER = 4;
  public final boolean hasTotalPages() { return hasTotalPages; }
  public final int getTotalPages() { return totalPages_; }
  public final CommsCallback$OnSearchGuildResult setTotalPages(int value) {
    hasTotalPages = true;
    totalPages_ = value;
    return this;
  }
  public final CommsCallback$OnSearchGuildResult clearTotalPages() {
    hasTotalPages = false;
    totalPages_ = 0;
    return this;
  }

  /**
   * Setting cachedSize back to -1 makes the next getCachedSize recompute instead of returning the
   * size of the old contents.
   */
  public final CommsCallback$OnSearchGuildResult clear() {
    clearSearchId();
    clearSearch();
    clearCurrentPage();
    clearTotalPages();
    cachedSize = -1;
    return this;
  }

  /**
   * An empty list passes: with searchId, currentPage and totalPages set and no entries this
   * returns true, but one uninitialized entry makes it false.
   */
  public final boolean isInitialized() {
    if (!hasSearchId) return false;
    if (!hasCurrentPage) return false;
    if (!hasTotalPages) return false;
    for (CommsCallback$GuildSearch element : getSearchList()) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  @Override
  public final CommsCallback$OnSearchGuildResult mergeFrom(a_2 input)
    {
    // Reads tags until tag 0 or until parseUnknownField returns false. A tag is field number << 3
    // | wire type, so 8 is field 1 as a varint and 18 is field 2 length-delimited.
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A repeated scalar tag overwrites the earlier value, so the last one read wins.
        case 8: {
          setSearchId(input.e());
          break;
        }
        // Each field-2 record becomes a new entry appended after any already present, so entries
        // keep stream order.
        case 18: {
          CommsCallback$GuildSearch element = new CommsCallback$GuildSearch();
          input.a(element);
          addSearch(element);
          break;
        }
        case 24: {
          setCurrentPage(input.e());
          break;
        }
        case 32: {
          setTotalPages(input.e());
          break;
        }
      }
    }
  }


  @Override
  public final void writeTo(b_2 output)
      throws IOException {
    // Fields go out in field-number order, each behind the same has-check that getSerializedSize
    // uses, so the two agree.
    if (hasSearchId()) {
      output.b(1, getSearchId());
    }
    for (CommsCallback$GuildSearch element : getSearchList()) {
      output.a(2, element);
    }
    if (hasCurrentPage()) {
      output.b(3, getCurrentPage());
    }
    if (hasTotalPages()) {
      output.b(4, getTotalPages());
    }
  }

  /**
   * -1 means not yet computed. Only clear() and getSerializedSize() change it, so a size cached
   * before a setter call stays until one of them runs.
   */
  private int cachedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasSearchId()) {
      size += b_2.d(1, getSearchId());
    }
    for (CommsCallback$GuildSearch element : getSearchList()) {
      size += b_2.b(2, element);
    }
    if (hasCurrentPage()) {
      size += b_2.d(3, getCurrentPage());
    }
    if (hasTotalPages()) {
      size += b_2.d(4, getTotalPages());
    }
    return cachedSize = size;
  }

  @Override
  public final int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  public static CommsCallback$OnSearchGuildResult parseFrom(a_2 in) throws IOException
       {
    return new CommsCallback$OnSearchGuildResult().mergeFrom(in);
  }

  /**
   * Delegates to the byte-array mergeFrom inherited from the base class and casts its result back
   * to this type.
   */
  public static CommsCallback$OnSearchGuildResult parseFrom(byte[] in)
       {
    return ((CommsCallback$OnSearchGuildResult) new CommsCallback$OnSearchGuildResult().mergeFrom(in));
  }
}
