/*
 * Carries seven string fields, numbered 1 to 7, and converts them to and from a tagged binary
 * form. Each field has a has-flag that its setter sets and its clear method resets together with
 * the value. writeTo and getSerializedSize visit the fields in number order and include only the
 * flagged ones. The size is cached for getCachedSize, and isInitialized accepts the message only
 * when all seven flags are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGroupMessageSent extends e {

  // field
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int FROMUSERID_FIELD_NUMBER = 3;
  public static final int MESSAGE_FIELD_NUMBER = 4;
  public static final int MSGID_FIELD_NUMBER = 5;
  public static final int SENDERNAME_FIELD_NUMBER = 6;
  public static final int AVATAR_FIELD_NUMBER = 7;
  /**
   * The flags record whether each field was set, even to a value equal to its default; an
   * unflagged field is neither written nor counted.
   */
  private boolean hasChannelId;
  private boolean hasAvatar;
  private boolean hasFromUserId;
  private boolean hasMsgId;
  private boolean hasSenderName;
  private boolean hasMessage;
  private boolean hasGuildId;
  private String guildId_ = "";
  private String channelId_ = "";
  private String fromUserId_ = "";
  private String message_ = "";
  private String msgId_ = "";
  private String senderName_ = "";
  private String avatar_ = "";
  private int cachedSize = -1;

  // method
  public static CommsCallback$OnGroupMessageSent parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGroupMessageSent().mergeFrom(input);
  }

  public static CommsCallback$OnGroupMessageSent parseFrom(byte[] data) {
    return (CommsCallback$OnGroupMessageSent)(new CommsCallback$OnGroupMessageSent().mergeFrom(data));
  }

  public final CommsCallback$OnGroupMessageSent clear() {
    // Resets every field in turn, then sets cachedSize to -1 so getCachedSize recomputes instead
    // of returning the old size.
    this.clearGuildId().clearChannelId().clearFromUserId().clearMessage().clearMsgId().clearSenderName().clearAvatar().cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearAvatar() {
    this.hasAvatar = false;
    this.avatar_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearChannelId() {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearFromUserId() {
    this.hasFromUserId = false;
    this.fromUserId_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearGuildId() {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearMessage() {
    this.hasMessage = false;
    this.message_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearMsgId() {
    this.hasMsgId = false;
    this.msgId_ = "";
    return this;
  }

  public final CommsCallback$OnGroupMessageSent clearSenderName() {
    this.hasSenderName = false;
    this.senderName_ = "";
    return this;
  }

  public final String getAvatar() {
    return this.avatar_;
  }

  @Override
  public final int getCachedSize() {
    // Recomputes only while cachedSize is negative; after a setter call the stored value stays as
    // it was until getSerializedSize runs again.
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getChannelId() {
    return this.channelId_;
  }

  public final String getFromUserId() {
    return this.fromUserId_;
  }

  public final String getGuildId() {
    return this.guildId_;
  }

  public final String getMessage() {
    return this.message_;
  }

  public final String getMsgId() {
    return this.msgId_;
  }

  public final String getSenderName() {
    return this.senderName_;
  }

  @Override
  public final int getSerializedSize() {
    // Starts at 0, so a message with no flags set has size 0; each flagged field adds its b_2.b
    // term under its own field number.
    int size = 0;
    if(this.hasGuildId()) {
      size = 0 + b_2.b(1, this.getGuildId());
    }

    if(this.hasChannelId()) {
      size += b_2.b(2, this.getChannelId());
    }

    if(this.hasFromUserId()) {
      size += b_2.b(3, this.getFromUserId());
    }

    if(this.hasMessage()) {
      size += b_2.b(4, this.getMessage());
    }

    if(this.hasMsgId()) {
      size += b_2.b(5, this.getMsgId());
    }

    if(this.hasSenderName()) {
      size += b_2.b(6, this.getSenderName());
    }

    if(this.hasAvatar()) {
      size += b_2.b(7, this.getAvatar());
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasAvatar() {
    return this.hasAvatar;
  }

  public final boolean hasChannelId() {
    return this.hasChannelId;
  }

  public final boolean hasFromUserId() {
    return this.hasFromUserId;
  }

  public final boolean hasGuildId() {
    return this.hasGuildId;
  }

  public final boolean hasMessage() {
    return this.hasMessage;
  }

  public final boolean hasMsgId() {
    return this.hasMsgId;
  }

  public final boolean hasSenderName() {
    return this.hasSenderName;
  }

  public final boolean isInitialized() {
    // Every field is required: leaving out any one of them, such as the avatar, makes this false.
    return this.hasGuildId && this.hasChannelId && this.hasFromUserId && this.hasMessage && this.hasMsgId && this.hasSenderName && this.hasAvatar;
  }

  @Override
  public final CommsCallback$OnGroupMessageSent mergeFrom(a_2 input) {
    while(true) {
      // Each string field's tag is its field number shifted left three bits plus wire type 2; for
      // example the avatar is (7 << 3) | 2 = 58. A repeated tag overwrites the earlier value.
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        case 10:
          this.setGuildId(input.d());
          break;
        case 18:
          this.setChannelId(input.d());
          break;
        case 26:
          this.setFromUserId(input.d());
          break;
        case 34:
          this.setMessage(input.d());
          break;
        case 42:
          this.setMsgId(input.d());
          break;
        case 50:
          this.setSenderName(input.d());
          break;
        case 58:
          this.setAvatar(input.d());
          break;
        default:
          // An unknown tag that parseUnknownField cannot skip stops parsing and returns what was
          // read so far.
          if(!this.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  /**
   * Setters only store the value and raise the flag; they leave cachedSize alone.
   */
  public final CommsCallback$OnGroupMessageSent setAvatar(String value) {
    this.hasAvatar = true;
    this.avatar_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setChannelId(String value) {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setFromUserId(String value) {
    this.hasFromUserId = true;
    this.fromUserId_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setGuildId(String value) {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setMessage(String value) {
    this.hasMessage = true;
    this.message_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setMsgId(String value) {
    this.hasMsgId = true;
    this.msgId_ = value;
    return this;
  }

  public final CommsCallback$OnGroupMessageSent setSenderName(String value) {
    this.hasSenderName = true;
    this.senderName_ = value;
    return this;
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    // Writes the fields in number order 1 to 7, the same fields and order that getSerializedSize
    // counts.
    if(this.hasGuildId()) {
      output.a(1, this.getGuildId());
    }

    if(this.hasChannelId()) {
      output.a(2, this.getChannelId());
    }

    if(this.hasFromUserId()) {
      output.a(3, this.getFromUserId());
    }

    if(this.hasMessage()) {
      output.a(4, this.getMessage());
    }

    if(this.hasMsgId()) {
      output.a(5, this.getMsgId());
    }

    if(this.hasSenderName()) {
      output.a(6, this.getSenderName());
    }

    if(this.hasAvatar()) {
      output.a(7, this.getAvatar());
    }

  }
}
