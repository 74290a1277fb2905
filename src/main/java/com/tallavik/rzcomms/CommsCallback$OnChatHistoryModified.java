/*
 * Carries a chat-history-modified notification with six fields: an int type, user, group and
 * channel id strings, an unread-message count, and an optional nested ChatMessage holding the last
 * message. Each field has a has-flag that its setter raises and its clear method drops.
 * getSerializedSize, writeTo and mergeFrom act only through those flags and the fixed field
 * numbers 1 to 6. mergeFrom builds the nested message from its own bytes. isInitialized checks the
 * nested message recursively.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnChatHistoryModified extends e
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
  public static final int UNREADMESSAGES_FIELD_NUMBER = 5;
  private boolean hasUnreadMessages;
  private int unreadMessages_ = 0;
  public static final int LASTMESSAGE_FIELD_NUMBER = 6;
  private boolean hasLastMessage;
  /**
   * Null whenever hasLastMessage is false. setLastMessage is the only place that raises the flag
   * and it rejects null, so a true flag always comes with a non-null message.
   */
  private CommsCallback$ChatMessage lastMessage_ = null;
  /**
   * -1 marks the size as not yet computed; only clear resets it to -1.
   */
  private int cachedSize = -1;

  public final boolean hasType()
  {
    return this.hasType;
  }

  public final int getType() {
    return this.type_; } 
  public final CommsCallback$OnChatHistoryModified setType(int value) { this.hasType = true;
    this.type_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryModified clearType() {
    this.hasType = false;
    this.type_ = 0;
    return this;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final String getUserId() {
    return this.userId_; } 
  public final CommsCallback$OnChatHistoryModified setUserId(String value) { this.hasUserId = true;
    this.userId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryModified clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final boolean hasGroupId() {
    return this.hasGroupId;
  }

  public final String getGroupId() {
    return this.groupId_; } 
  public final CommsCallback$OnChatHistoryModified setGroupId(String value) { this.hasGroupId = true;
    this.groupId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryModified clearGroupId() {
    this.hasGroupId = false;
    this.groupId_ = "";
    return this;
  }

  public final boolean hasChannelId() {
    return this.hasChannelId;
  }

  public final String getChannelId() {
    return this.channelId_; } 
  public final CommsCallback$OnChatHistoryModified setChannelId(String value) { this.hasChannelId = true;
    this.channelId_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryModified clearChannelId() {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final boolean hasUnreadMessages() {
    return this.hasUnreadMessages;
  }

  public final int getUnreadMessages() {
    return this.unreadMessages_; } 
  /**
   * Any value, 0 included, sets the flag, and isInitialized requires this flag.
   */
  public final CommsCallback$OnChatHistoryModified setUnreadMessages(int value) { this.hasUnreadMessages = true;
    this.unreadMessages_ = value;
    return this; }

  public final CommsCallback$OnChatHistoryModified clearUnreadMessages() {
    this.hasUnreadMessages = false;
    this.unreadMessages_ = 0;
    return this;
  }

  public final boolean hasLastMessage() {
    return this.hasLastMessage;
  }

  public final CommsCallback$ChatMessage getLastMessage() {
    return this.lastMessage_; 
  }

  public final CommsCallback$OnChatHistoryModified setLastMessage(CommsCallback$ChatMessage value)
  {
    // Rejecting null keeps getLastMessage non-null whenever hasLastMessage is true, which
    // isInitialized relies on when it calls the nested message's isInitialized.
    if (value == null)
    {
      throw new NullPointerException();
    }

    this.hasLastMessage = true;
    this.lastMessage_ = value;
    return this;
  }

  public final CommsCallback$OnChatHistoryModified clearLastMessage() {
    this.hasLastMessage = false;
    this.lastMessage_ = null;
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
    if (hasUnreadMessages()) {
      size += b_2.c(5, getUnreadMessages());
    }
    // The nested message is counted only when its flag is set, so an absent last message adds
    // nothing to the total.
    if (hasLastMessage()) {
      size += b_2.b(6, getLastMessage());
    }

    this.cachedSize = size;
    return size;
  }

  @Override
  public final int getCachedSize() {
    // A non-negative value is returned unchanged, so after changing a field, call
    // getSerializedSize to refresh it.
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public static CommsCallback$OnChatHistoryModified parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnChatHistoryModified().mergeFrom(input);
  }

  public static CommsCallback$OnChatHistoryModified parseFrom(byte[] data) {
    return (CommsCallback$OnChatHistoryModified)new CommsCallback$OnChatHistoryModified().mergeFrom(data);
  }

  @Override
  public final CommsCallback$OnChatHistoryModified mergeFrom(a_2 input) {
    while (true) {
      // tag is (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        setType(input.e()); break;
      case 18:
        setUserId(input.d()); break;
      case 26:
        setGroupId(input.d()); break;
      case 34:
        setChannelId(input.d()); break;
      // 40 = (5 << 3) | 0, which is field 5 as a varint, stored as the unread count.
      case 40:
        setUnreadMessages(input.e()); break;
      // 50 = (6 << 3) | 2, which is field 6, length-delimited. A fresh ChatMessage is filled from
      // the input and then stored, so a repeated field 6 replaces the earlier last message rather
      // than merging into it.
      case 50:
        CommsCallback$ChatMessage subBuilder = new CommsCallback$ChatMessage();
        input.a(subBuilder);
        setLastMessage(subBuilder);

        break;
      default:
        // A false result from parseUnknownField stops parsing and returns the message with
        // whatever fields were already set.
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
    if (hasUnreadMessages()) output.a(5, getUnreadMessages());
    if (hasLastMessage()) output.a(6, getLastMessage());
  }

  /**
   * Resets all six fields, dropping the nested message reference, and marks the cached size stale.
   */
  public final CommsCallback$OnChatHistoryModified clear() {
    clearType();
    clearUserId();
    clearGroupId();
    clearChannelId();
    clearUnreadMessages();
    clearLastMessage();
    this.cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    // Type and unreadMessages are required. The last message is optional, but if present it must
    // itself be initialized. For example, type and count set with no last message gives true,
    // while the same with a last message whose isInitialized is false gives false.
    return (this.hasType) && (this.hasUnreadMessages) && ((!hasLastMessage()) || (getLastMessage().isInitialized()));
  }
}
