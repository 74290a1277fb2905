/*
 * Holds a chat-history-deleted notification as four optional fields: an int type and three strings
 * for user, group and channel. Each field has a has-flag that its setter raises and its clear
 * method drops. getSerializedSize and writeTo visit only flagged fields, in field-number order.
 * mergeFrom sets fields one tag at a time until tag 0, or until parseUnknownField declines a tag.
 * getSerializedSize stores its total in cachedSize, which getCachedSize reuses.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnChatHistoryDeleted extends e
{
  public static final int TYPE_FIELD_NUMBER = 1;
  private boolean hasType;
  private int type_ = 0;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasUserId;
  private String userId_ = "";
  public static final int GROUPID_FIELD_NUMBER = 3;
  private boolean hasGroupId;
  private String groupId_ = "";
  public static final int CHANNELID_FIELD_NUMBER = 4;
  private boolean hasChannelId;
  private String channelId_ = "";
  /**
   * -1 means no size has been computed yet; getSerializedSize overwrites it and only clear puts it
   * back to -1.
   */
  private int cachedSize = -1;

  public final boolean hasType()
  {
    return this.hasType;
  }

  public final int getType() {
    return this.type_; } 
  /**
   * Setting any value, 0 included, marks the field present, so an explicit 0 is written out while
   * a never-set type is not.
   */
  public final CommsCallback$OnChatHistoryDeleted setType(int value) { this.hasType = true;
    this.type_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryDeleted clearType() {
    this.hasType = false;
    this.type_ = 0;
    return this;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final String getUserId() {
    return this.userId_; } 
  public final CommsCallback$OnChatHistoryDeleted setUserId(String value) { this.hasUserId = true;
    this.userId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryDeleted clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final boolean hasGroupId() {
    return this.hasGroupId;
  }

  public final String getGroupId() {
    return this.groupId_; } 
  public final CommsCallback$OnChatHistoryDeleted setGroupId(String value) { this.hasGroupId = true;
    this.groupId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryDeleted clearGroupId() {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final boolean hasChannelId() {
    return this.hasChannelId;
  }

  public final String getChannelId() {
    return this.channelId_; } 
  public final CommsCallback$OnChatHistoryDeleted setChannelId(String value) { this.hasChannelId = true;
    this.channelId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryDeleted clearChannelId() {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasType()) {
      size += b_2.c(1, getType());
    }
    if (hasUserId()) {
      size += b_2.b(2, getUserId());
    }
    if (hasGroupId()) {
      size += b_2.b(3, getGroupId());
    }
    if (hasChannelId()) {
      size += b_2.b(4, getChannelId());
    }

    this.cachedSize = size;
    return size;
  }

  @Override
  public final int getCachedSize() {
    // A non-negative cached size is returned as is, even if a setter changed a field since the
    // last getSerializedSize call.
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public static CommsCallback$OnChatHistoryDeleted parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnChatHistoryDeleted().mergeFrom(input);
  }

  public static CommsCallback$OnChatHistoryDeleted parseFrom(byte[] data) {
    return (CommsCallback$OnChatHistoryDeleted)new CommsCallback$OnChatHistoryDeleted().mergeFrom(data);
  }

  @Override
  public final CommsCallback$OnChatHistoryDeleted mergeFrom(a_2 input) {
    while (true) {
      // tag is (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // 8 = (1 << 3) | 0, which is field 1 with the varint wire type, so its value goes into type.
      case 8:
        setType(input.e()); break;
      // 18 = (2 << 3) | 2, which is field 2 with the length-delimited wire type; 26 and 34 follow
      // the same pattern for fields 3 and 4.
      case 18:
        setUserId(input.d()); break;
      case 26:
        setGroupId(input.d()); break;
      case 34:
        setChannelId(input.d()); break;
      // Any other tag goes to parseUnknownField, including a known field number with a different
      // wire type; a false result ends parsing and keeps the fields read so far.
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break; } 
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if (hasType()) output.a(1, getType());
    if (hasUserId()) output.a(2, getUserId());
    if (hasGroupId()) output.a(3, getGroupId());
    if (hasChannelId()) output.a(4, getChannelId());
  }

  /**
   * Resets every field to its default and every flag to false, then marks the cached size stale so
   * the next getCachedSize recomputes it.
   */
  public final CommsCallback$OnChatHistoryDeleted clear() {
    clearType();
    clearUserId();
    clearGroupId();
    clearChannelId();
    this.cachedSize = -1;
    return this;
  }

  /**
   * Only type is required; the three id strings may all be absent.
   */
  public final boolean isInitialized() {
    return this.hasType;
  }
}
