/*
 * Holds one page of user search results in the protobuf wire format: a search id, a repeated list
 * of CommsCallback$UserSearch entries, the current page and the total page count. Setters raise a
 * per-field has-flag and clear methods drop it. The encode, size and decode paths consult those
 * flags to decide which fields exist. parseFrom creates an empty instance and merges the input
 * into it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommsCallback$OnSearchUserResult extends
    e {
  /**
   * Only setSearchId raises this flag, so a zero stored that way still counts as present in
   * encoding and validation.
   */
  private boolean hasSearchId;
  private int searchId_ = 0;
  public static final int SEARCHID_FIELD_NUMBER = 1;
  public final boolean hasSearchId() { return hasSearchId; }
  public final int getSearchId() { return searchId_; }
  public final CommsCallback$OnSearchUserResult setSearchId(int value) {
    hasSearchId = true;
    searchId_ = value;
    return this;
  }
  public final CommsCallback$OnSearchUserResult clearSearchId() {
    hasSearchId = false;
    searchId_ = 0;
    return this;
  }

  /**
   * Never null: it holds either the shared empty list or an ArrayList created by the first
   * addSearch.
   */
  private List<CommsCallback$UserSearch> search_ =
    Collections.emptyList();
  public static final int SEARCH_FIELD_NUMBER = 2;
  /**
   * Gives out the internal list rather than a copy; once entries exist, changes made through it
   * show up in this message.
   */
  public final List<CommsCallback$UserSearch> getSearchList() { return search_; }
  public final int getSearchCount() { return search_.size(); }
  public final CommsCallback$UserSearch getSearch(int index) {
    return search_.get(index);
  }
  /**
   * The index must fall inside the entries already added, since no slots exist before that.
   */
  public final CommsCallback$OnSearchUserResult setSearch(int index, CommsCallback$UserSearch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    search_.set(index, value);
    return this;
  }
  public final CommsCallback$OnSearchUserResult addSearch(CommsCallback$UserSearch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Only the empty list is replaced, so an ArrayList that already holds entries keeps growing
    // and the immutable empty list is never modified.
    if (search_.isEmpty()) {
      search_ = new ArrayList<CommsCallback$UserSearch>();
    }
    search_.add(value);
    return this;
  }
  public final CommsCallback$OnSearchUserResult clearSearch() {
    search_ = Collections.emptyList();
    return this;
  }

  private boolean hasCurrentPage;
  private int currentPage_ = 0;
  public static final int CURRENTPAGE_FIELD_NUMBER = 3;
  public final boolean hasCurrentPage() { return hasCurrentPage; }
  public final int getCurrentPage() { return currentPage_; }
  public final CommsCallback$OnSearchUserResult setCurrentPage(int value) {
    hasCurrentPage = true;
    currentPage_ = value;
    return this;
  }
  public final CommsCallback$OnSearchUserResult clearCurrentPage() {
    hasCurrentPage = false;
    currentPage_ = 0;
    return this;
  }

  private boolean hasTotalPages;
  private int totalPages_ = 0;
  public static final int TOTALPAGES_FIELD_NUMBER = 4;
  public final boolean hasTotalPages() { return hasTotalPages; }
  public final int getTotalPages() { return totalPages_; }
  public final CommsCallback$OnSearchUserResult setTotalPages(int value) {
    hasTotalPages = true;
    totalPages_ = value;
    return this;
  }
  public final CommsCallback$OnSearchUserResult clearTotalPages() {
    hasTotalPages = false;
    totalPages_ = 0;
    return this;
  }

  /**
   * Clears all four fields and marks the cached size stale with -1.
   */
  public final CommsCallback$OnSearchUserResult clear() {
    clearSearchId();
    clearSearch();
    clearCurrentPage();
    clearTotalPages();
    cachedSize = -1;
    return this;
  }

  /**
   * All three scalar flags must be set. Each nested entry must also report itself initialized, and
   * a page with zero entries still passes.
   */
  public final boolean isInitialized() {
    if (!hasSearchId) return false;
    if (!hasCurrentPage) return false;
    if (!hasTotalPages) return false;
    for (CommsCallback$UserSearch element : getSearchList()) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  @Override
  public final CommsCallback$OnSearchUserResult mergeFrom(a_2 input)
    {
    // Loops over tags until tag 0 or an unknown field that parseUnknownField won't consume. Tags
    // 8, 24 and 32 are fields 1, 3 and 4 as varints (field << 3), and 18 is field 2
    // length-delimited.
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
        case 8: {
          setSearchId(input.e());
          break;
        }
        // A fresh entry per record, appended to existing entries, so merging twice concatenates
        // both pages' lists.
        case 18: {
          CommsCallback$UserSearch element = new CommsCallback$UserSearch();
          input.a(element);
          addSearch(element);
          break;
        }
        // A later currentPage tag in the same stream replaces the earlier value.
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
    // A repeated entry is written once per element under field 2, between fields 1 and 3.
    if (hasSearchId()) {
      output.b(1, getSearchId());
    }
    for (CommsCallback$UserSearch element : getSearchList()) {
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
   * Refreshed by getSerializedSize and reset by clear(). Setters leave it alone, so getCachedSize
   * may return a size from before the latest change.
   */
  private int cachedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasSearchId()) {
      size += b_2.d(1, getSearchId());
    }
    for (CommsCallback$UserSearch element : getSearchList()) {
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

  public static CommsCallback$OnSearchUserResult parseFrom(a_2 in) throws IOException
       {
    return new CommsCallback$OnSearchUserResult().mergeFrom(in);
  }

  /**
   * The byte-array mergeFrom comes from the base class, so its result is cast back to this type.
   */
  public static CommsCallback$OnSearchUserResult parseFrom(byte[] in)
       {
    return ((CommsCallback$OnSearchUserResult) new CommsCallback$OnSearchUserResult().mergeFrom(in));
  }
}
