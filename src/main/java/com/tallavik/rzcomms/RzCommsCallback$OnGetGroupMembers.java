/*
 * Carries a group id plus a repeated list of member messages, and converts them to and from the
 * protobuf micro wire format. mergeFrom sends field 1 to setGroupId and each field-2 entry to
 * addMember. writeTo and getSerializedSize walk the fields in that same order. Whether the group
 * id exists is tracked by its own flag, separate from the string. cachedSize stores the most
 * recent computed size, and -1 means unknown.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsCallback$OnGetGroupMembers extends MessageMicro
{
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int MEMBER_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasGroupId;
  private String groupId_ = "";
  /**
   * Shared immutable empty list until addMember replaces it with an ArrayList on the first add.
   */
  private List<RzCommsType$Member> member_ = Collections.emptyList();

  public static RzCommsCallback$OnGetGroupMembers parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetGroupMembers().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetGroupMembers parseFrom(byte[] data)
  {
    // The base-class byte-array merge returns the base type, so the result is cast.
    return (RzCommsCallback$OnGetGroupMembers)new RzCommsCallback$OnGetGroupMembers().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetGroupMembers addMember(RzCommsType$Member member)
  {
    if (member == null)
      throw new NullPointerException();
    // Calling add on the immutable empty list would throw UnsupportedOperationException, so an
    // empty list is first replaced with a new ArrayList.
    if (this.member_.isEmpty())
      this.member_ = new ArrayList<>();
    this.member_.add(member);
    return this;
  }

  public final RzCommsCallback$OnGetGroupMembers clear()
  {
    clearGroupId();
    clearMember();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetGroupMembers clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final RzCommsCallback$OnGetGroupMembers clearMember()
  {
    this.member_ = Collections.emptyList();
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // The size is computed on first request and after clear(), both marked by a negative
    // cachedSize.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getGroupId()
  {
    return this.groupId_;
  }

  public final RzCommsType$Member getMember(int index)
  {
    return (RzCommsType$Member)this.member_.get(index);
  }

  public final int getMemberCount()
  {
    return this.member_.size();
  }

  public final List<RzCommsType$Member> getMemberList()
  {
    return this.member_;
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    // Example: group id "team" takes 1+1+4 = 6 bytes, and three members of own size 8 take 3 ×
    // (1+1+8) = 30, for a total of 36.
    if (hasGroupId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
    Iterator iterator = getMemberList().iterator();
    while (iterator.hasNext())
      i += CodedOutputStreamMicro.computeMessageSize(2, (RzCommsType$Member)iterator.next());
    this.cachedSize = i;
    return i;
  }

  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }

  public final boolean isInitialized()
  {
    // The group id must be set, and every member must be initialized. An empty member list is
    // fine.
    if (!this.hasGroupId)
      return false;
    Iterator iterator = getMemberList().iterator();
    while (iterator.hasNext())
      if (!((RzCommsType$Member)iterator.next()).isInitialized())
        return false;
    return true;
  }

  @Override
  public final RzCommsCallback$OnGetGroupMembers mergeFrom(CodedInputStreamMicro input)
  {
    // reads tags until the end of the input (tag 0) or an unparsable unknown field
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 10 is field 1, length-delimited ((1 << 3) | 2). Seeing it again overwrites the stored
      // id.
      case 10:
        setGroupId(input.readString());
        break;
      // Tag 18 is field 2, length-delimited. Each occurrence becomes one appended member, in wire
      // order.
      case 18:
      {
        RzCommsType$Member member = new RzCommsType$Member();
        input.readMessage(member);
        addMember(member);
        break;
      }
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final RzCommsCallback$OnGetGroupMembers setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }

  public final RzCommsCallback$OnGetGroupMembers setMember(int index, RzCommsType$Member member)
  {
    if (member == null)
      throw new NullPointerException();
    // Overwrites an existing slot only, so the index must be below getMemberCount().
    this.member_.set(index, member);
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // The group id is written only when its flag is set, and then every member follows as field 2.
    if (hasGroupId())
      output.writeString(1, getGroupId());
    Iterator iterator = getMemberList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (RzCommsType$Member)iterator.next());
  }
}
