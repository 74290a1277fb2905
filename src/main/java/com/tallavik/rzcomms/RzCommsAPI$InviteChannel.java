/*
 * Encodes an invitation of users to a channel as a protobuf-micro message: a group id (field 1), a
 * channel id (field 2) and a repeated list of user ids (field 3). Both ids must be set for
 * isInitialized. The user list may be empty. mergeFrom overwrites the singular ids and appends
 * each field-3 entry through addUserId. writeTo emits the list in order with one tag per entry,
 * and getSerializedSize mirrors that layout and caches the total.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsAPI$InviteChannel extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 3;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private String groupId_ = "";
  private String channelId_ = "";
  /**
   * Starts as the shared immutable empty list. addUserId swaps in an ArrayList before the first
   * element, and clearUserId swaps the empty list back in.
   */
  private List<String> userId_ = Collections.emptyList();
  private int cachedSize = -1;

  public static RzCommsAPI$InviteChannel parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$InviteChannel().mergeFrom(input);
  }

  public static RzCommsAPI$InviteChannel parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RzCommsAPI$InviteChannel)new RzCommsAPI$InviteChannel().mergeFrom(data);
  }

  public final RzCommsAPI$InviteChannel addUserId(String value)
  {
    // Null user ids are rejected up front, unlike the singular setters, which store whatever they
    // are given.
    if (value == null)
      throw new NullPointerException();
    // Whenever the list is empty it is replaced with a fresh ArrayList, so an add never reaches
    // the immutable empty list.
    if (this.userId_.isEmpty())
      this.userId_ = new ArrayList<String>();
    this.userId_.add(value);
    return this;
  }

  public final RzCommsAPI$InviteChannel clear()
  {
    clearGroupId();
    clearChannelId();
    clearUserId();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$InviteChannel clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final RzCommsAPI$InviteChannel clearGroupId()
  {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final RzCommsAPI$InviteChannel clearUserId()
  {
    this.userId_ = Collections.emptyList();
    return this;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getChannelId()
  {
    return this.channelId_;
  }

  public final String getGroupId()
  {
    return this.groupId_;
  }

  public final int getSerializedSize()
  {
    int i = 0;
    // j collects the singular fields and i the user id payloads without tags. Example: group "g"
    // (3), channel "c" (3), user ids "u1" and "u22" (NoTag sizes 3 and 4) gives k = 6 + 7 + 2 =
    // 15.
    int j = 0;
    if (hasGroupId())
      j = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
    if (hasChannelId())
      j += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
    Iterator<String> iterator = getUserIdList().iterator();
    while (iterator.hasNext())
      i += CodedOutputStreamMicro.computeStringSizeNoTag(iterator.next());
    // one tag byte per repeated user id
    int k = j + i + 1 * getUserIdList().size();
    this.cachedSize = k;
    return k;
  }

  public final String getUserId(int index)
  {
    return this.userId_.get(index);
  }

  public final int getUserIdCount()
  {
    return this.userId_.size();
  }

  /**
   * Returns the backing list itself, which is the immutable empty list until a user id is added.
   */
  public final List<String> getUserIdList()
  {
    return this.userId_;
  }

  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }

  public final boolean hasGroupId()
  {
    return this.hasGroupId;
  }

  public final boolean isInitialized()
  {
    return this.hasGroupId && this.hasChannelId;
  }

  public final RzCommsAPI$InviteChannel mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        setGroupId(input.readString());
        continue;
      case 18:
        setChannelId(input.readString());
        continue;
      case 26:
      }
      // Reached only for tag 26. Each occurrence appends one user id, so repeated entries
      // accumulate in arrival order rather than replacing one another.
      addUserId(input.readString());
    }
  }

  public final RzCommsAPI$InviteChannel setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }

  public final RzCommsAPI$InviteChannel setGroupId(String value)
  {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  /**
   * Replaces an existing entry, so index must be within 0 and getUserIdCount() - 1. This method
   * never grows the list.
   */
  public final RzCommsAPI$InviteChannel setUserId(int index, String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.userId_.set(index, value);
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGroupId())
      output.writeString(1, getGroupId());
    if (hasChannelId())
      output.writeString(2, getChannelId());
    // Every user id is written as its own field-3 record with its own tag, matching the
    // one-byte-per-entry tag count in getSerializedSize.
    Iterator<String> iterator = getUserIdList().iterator();
    while (iterator.hasNext())
      output.writeString(3, iterator.next());
  }
}
