/*
 * Pairs one user id with an ordered list of group strings and converts the pair to and from a
 * tagged stream through the base class e. The id has a presence flag, but the list has none:
 * sizing and writing emit one field-2 entry per element, in list order. mergeFrom appends each
 * field-2 value through addGroupList, and isInitialized requires only the id.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsType$FriendInGroups extends e {
  public static final int GROUPLIST_FIELD_NUMBER = 2;
  public static final int USERID_FIELD_NUMBER = 1;
  private List groupList;
  private boolean hasUserId;
  private String userId;
  private int cachedSize;

  public RzCommsType$FriendInGroups() {
    this.userId = "";
    // Starts as the shared immutable empty list; addGroupList swaps in an ArrayList before the
    // first add, because adding to this list would throw.
    this.groupList = Collections.emptyList();
    this.cachedSize = -1;
  }

  public static RzCommsType$FriendInGroups parseFrom(a_2 input) throws IOException {
    return new RzCommsType$FriendInGroups().mergeFrom(input);
  }

  public static RzCommsType$FriendInGroups parseFrom(byte[] data) {
    return (RzCommsType$FriendInGroups) new RzCommsType$FriendInGroups().mergeFrom(data);
  }

  public final RzCommsType$FriendInGroups addGroupList(String group) {
    // Null is rejected before the list is touched, so writeTo never meets a null entry added this
    // way.
    if (group == null)
      throw new NullPointerException();
    // After the first add, the ArrayList is kept and later entries are appended to it.
    if (this.groupList.isEmpty())
      this.groupList = new ArrayList();
    this.groupList.add(group);
    return this;
  }

  public final RzCommsType$FriendInGroups clear() {
    clearUserId();
    clearGroupList();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsType$FriendInGroups clearGroupList() {
    this.groupList = Collections.emptyList();
    return this;
  }

  public final RzCommsType$FriendInGroups clearUserId() {
    this.hasUserId = false;
    this.userId = "";
    return this;
  }

  @Override
  public final int getCachedSize() {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getGroupList(int index) {
    // The index must be from 0 to getGroupListCount() - 1.
    return (String) this.groupList.get(index);
  }

  public final int getGroupListCount() {
    return this.groupList.size();
  }

  public final List getGroupListList() {
    // Returns the internal list itself rather than a copy, so changes made through it alter this
    // message; while no entry has been added, it is the immutable empty list.
    return this.groupList;
  }

  @Override
  public final int getSerializedSize() {
    int i = 0;
    if (hasUserId())
      i = 0 + b_2.b(1, getUserId());
    Iterator iterator = getGroupListList().iterator();
    // b_2.a takes no field number, which is why the tag bytes are counted separately afterwards;
    // for example, two groups add two tag bytes.
    while (iterator.hasNext())
      i += b_2.a((String) iterator.next());
    // one tag byte per repeated group entry
    int j = i + 1 * getGroupListList().size();
    this.cachedSize = j;
    return j;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final boolean isInitialized() {
    return this.hasUserId;
  }

  @Override
  public final RzCommsType$FriendInGroups mergeFrom(a_2 input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        // tag 0 marks the end of the input
        case 0:
          return this;
        case 10:
          setUserId(input.d());
          break;
        case 18:
          // A repeated field: each tag-18 value is appended, so three such entries in the input
          // give a list of three.
          addGroupList(input.d());
          break;
        default:
          if (!parseUnknownField(input, tag))
            return this;
          break;
      }
    }
  }

  public final RzCommsType$FriendInGroups setGroupList(int index, String group) {
    if (group == null)
      throw new NullPointerException();
    // Only replaces an existing entry, so the index must be below getGroupListCount().
    this.groupList.set(index, group);
    return this;
  }

  public final RzCommsType$FriendInGroups setUserId(String userId) {
    this.hasUserId = true;
    this.userId = userId;
    return this;
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if (hasUserId())
      output.a(1, getUserId());
    // The loop ends by returning once the iterator is exhausted; entries are written in list
    // order, each under field 2.
    Iterator iterator = getGroupListList().iterator();
    while (true) {
      if (!iterator.hasNext())
        return;
      String group = (String) iterator.next();
      output.a(2, group);
    }
  }
}
