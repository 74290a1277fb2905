/*
 * Holds a group id string and a repeated list of admin member messages, and converts them to and
 * from the protobuf micro wire format. Parsing goes through mergeFrom, which fills the fields with
 * the same setter and add methods that callers use. Writing goes through writeTo, and
 * getSerializedSize counts the same fields in the same order. A separate has-flag records whether
 * the group id was set, apart from its string value. The cachedSize field keeps the last computed
 * byte size, with -1 meaning it has not been computed yet.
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

public final class RzCommsCallback$OnGetGroupAdmins extends MessageMicro
{
  public static final int ADMIN_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  /**
   * Starts as the shared immutable empty list, and addAdmin swaps in a mutable ArrayList the first
   * time an admin is added.
   */
  private List<RzCommsType$Member> admin_ = Collections.emptyList();
  private int cachedSize = -1;
  private boolean hasGroupId;
  private String groupId_ = "";

  public static RzCommsCallback$OnGetGroupAdmins parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new RzCommsCallback$OnGetGroupAdmins().mergeFrom(input);
  }

  public static RzCommsCallback$OnGetGroupAdmins parseFrom(byte[] data)
  {
    // The byte-array merge is declared on the base class, so its result is cast back to this type.
    return (RzCommsCallback$OnGetGroupAdmins)new RzCommsCallback$OnGetGroupAdmins().mergeFrom(data);
  }

  public final RzCommsCallback$OnGetGroupAdmins addAdmin(RzCommsType$Member member)
  {
    if (member == null)
      throw new NullPointerException();
    // Adding to the immutable empty list would throw UnsupportedOperationException, so an empty
    // list is replaced with a new ArrayList before the first add.
    if (this.admin_.isEmpty())
      this.admin_ = new ArrayList<>();
    this.admin_.add(member);
    return this;
  }

  public final RzCommsCallback$OnGetGroupAdmins clear()
  {
    clearGroupId();
    clearAdmin();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsCallback$OnGetGroupAdmins clearAdmin()
  {
    this.admin_ = Collections.emptyList();
    return this;
  }

  public final RzCommsCallback$OnGetGroupAdmins clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final RzCommsType$Member getAdmin(int index)
  {
    return (RzCommsType$Member)this.admin_.get(index);
  }

  public final int getAdminCount()
  {
    return this.admin_.size();
  }

  public final List<RzCommsType$Member> getAdminList()
  {
    return this.admin_;
  }

  @Override
  public final int getCachedSize()
  {
    // A negative value means no size has been computed since construction or clear(), so the size
    // is computed and stored before it is returned.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getGroupId()
  {
    return this.groupId_;
  }

  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    // Example: group id "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all. One
    // admin whose own size is 10 adds 1+1+10 = 12, for a total of 17.
    if (hasGroupId())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
    Iterator iterator = getAdminList().iterator();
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
    // The group id is required. With it set and no admins at all, the message still counts as
    // initialized.
    if (!this.hasGroupId)
      return false;
    Iterator iterator = getAdminList().iterator();
    while (iterator.hasNext())
      if (!((RzCommsType$Member)iterator.next()).isInitialized())
        return false;
    return true;
  }

  @Override
  public final RzCommsCallback$OnGetGroupAdmins mergeFrom(CodedInputStreamMicro input)
  {
    // reads tags until the end of the input (tag 0) or an unparsable unknown field
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). A repeated tag 10
      // overwrites the earlier group id.
      case 10:
        setGroupId(input.readString());
        break;
      // Tag 18 is field 2, length-delimited. Each occurrence appends one admin, so the list keeps
      // the wire order.
      case 18:
      {
        RzCommsType$Member member = new RzCommsType$Member();
        input.readMessage(member);
        addAdmin(member);
        break;
      }
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  public final RzCommsCallback$OnGetGroupAdmins setAdmin(int index, RzCommsType$Member member)
  {
    if (member == null)
      throw new NullPointerException();
    // This only replaces an existing entry, so the index must be below getAdminCount().
    this.admin_.set(index, member);
    return this;
  }

  public final RzCommsCallback$OnGetGroupAdmins setGroupId(String groupId)
  {
    this.hasGroupId = true;
    this.groupId_ = groupId;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Fields are written in field-number order, and an unset group id is left out entirely.
    if (hasGroupId())
      output.writeString(1, getGroupId());
    Iterator iterator = getAdminList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (RzCommsType$Member)iterator.next());
  }
}
