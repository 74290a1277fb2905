/*
 * Wraps a repeated field 1 of RzCommsType$MemberList entries, kept in order in memberList_.
 * Entries are added through addMemberList, which rejects null and turns the shared immutable empty
 * list into an ArrayList on first use. mergeFrom builds one entry per tag 10. getSerializedSize,
 * writeTo and isInitialized each iterate the list from first to last.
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

public final class RzCommsCallback$OnMemberChanged
  extends e
{
  public static final int MEMBERLIST_FIELD_NUMBER = 1;
  /**
   * Starts as the immutable empty list, so direct mutation fails until addMemberList has replaced
   * it.
   */
  private List<RzCommsType$MemberList> memberList_ = Collections.emptyList();
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnMemberChanged parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnMemberChanged().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnMemberChanged parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnMemberChanged) new RzCommsCallback$OnMemberChanged().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnMemberChanged addMemberList(RzCommsType$MemberList memberList)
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
  
  public final RzCommsCallback$OnMemberChanged clear()
  {
    clearMemberList();
    // Marks the size as stale so that getCachedSize recomputes it, giving 0 for the now empty
    // list.
    this.cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnMemberChanged clearMemberList()
  {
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
    // The live internal list is returned, not a copy.
    return this.memberList_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    Iterator<RzCommsType$MemberList> iterator = getMemberListList().iterator();
    while (iterator.hasNext()) {
      RzCommsType$MemberList memberList = iterator.next();
      // Every entry adds its own tagged size: three entries give three terms, and no entries give
      // 0.
      i = b_2.b(1, memberList) + i;
    }
    this.cachedSize = i;
    return i;
  }
  
  public final boolean isInitialized()
  {
    Iterator<RzCommsType$MemberList> iterator = getMemberListList().iterator();
    while (iterator.hasNext()) {
      // Stops at the first entry that is not initialized; an empty list passes.
      if (!iterator.next().isInitialized()) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final RzCommsCallback$OnMemberChanged mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      default: 
        // A false return from parseUnknownField falls into case 0 and ends the parse with the
        // entries read so far.
        if (parseUnknownField(input, tag)) {
          break;
        }
      case 0: 
        return this;
      case 10: 
        // A new entry per tag 10 means repeated occurrences are appended rather than overwritten.
        RzCommsType$MemberList memberList = new RzCommsType$MemberList();
        input.a(memberList);
        addMemberList(memberList);
      }
    }
  }
  
  public final RzCommsCallback$OnMemberChanged setMemberList(int index, RzCommsType$MemberList memberList)
  {
    if (memberList == null) {
      throw new NullPointerException();
    }
    // Replaces an entry in place without changing the count; the index must already exist.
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
