/*
 * Carries a repeated list of RzCommsType$MemberList entries under field 1. The list starts as a
 * shared immutable empty list and becomes an ArrayList on the first add. mergeFrom appends one new
 * entry for each tag 10 it meets. getSerializedSize and writeTo walk the list in order, and
 * isInitialized checks every entry.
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

public final class RzCommsCallback$OnMember
  extends e
{
  public static final int MEMBERLIST_FIELD_NUMBER = 1;
  /**
   * Collections.emptyList() cannot be modified, which is why addMemberList swaps in an ArrayList
   * before its first add.
   */
  private List<RzCommsType$MemberList> memberList_ = Collections.emptyList();
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnMember parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnMember().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnMember parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnMember) new RzCommsCallback$OnMember().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnMember addMemberList(RzCommsType$MemberList memberList)
  {
    if (memberList == null) {
      throw new NullPointerException();
    }
    if (this.memberList_.isEmpty()) {
      this.memberList_ = new ArrayList<RzCommsType$MemberList>();
    }
    this.memberList_.add(memberList);
    return this;
  }
  
  public final RzCommsCallback$OnMember clear()
  {
    clearMemberList();
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnMember clearMemberList()
  {
    // Going back to the immutable empty list means the next add allocates a new ArrayList.
    this.memberList_ = Collections.emptyList();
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
  
  public final RzCommsType$MemberList getMemberList(int index)
  {
    return this.memberList_.get(index);
  }
  
  public final int getMemberListCount()
  {
    return this.memberList_.size();
  }
  
  public final List<RzCommsType$MemberList> getMemberListList()
  {
    // Returns the internal list itself, so callers see later adds; while empty it is the immutable
    // list and cannot be added to.
    return this.memberList_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    Iterator<RzCommsType$MemberList> iterator = getMemberListList().iterator();
    while (iterator.hasNext()) {
      RzCommsType$MemberList memberList = iterator.next();
      // Each entry contributes its own tagged size; with no entries the total is 0.
      i = b_2.b(1, memberList) + i;
    }
    this.cachedSize = i;
    return i;
  }
  
  public final boolean isInitialized()
  {
    // An empty list counts as initialized; a single uninitialized entry makes the whole message
    // fail.
    Iterator<RzCommsType$MemberList> iterator = getMemberListList().iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isInitialized()) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final RzCommsCallback$OnMember mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      // Each occurrence creates a fresh entry, so repeated tags accumulate rather than replace one
      // another.
      case 10: 
        RzCommsType$MemberList memberList = new RzCommsType$MemberList();
        input.a(memberList);
        addMemberList(memberList);
      }
    }
  }
  
  public final RzCommsCallback$OnMember setMemberList(int index, RzCommsType$MemberList memberList)
  {
    if (memberList == null) {
      throw new NullPointerException();
    }
    // Only replaces an element at an existing index; while the list is still the immutable empty
    // list, the call is rejected.
    this.memberList_.set(index, memberList);
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    Iterator<RzCommsType$MemberList> iterator = getMemberListList().iterator();
    while (iterator.hasNext()) {
      output.a(1, iterator.next());
    }
  }
}
