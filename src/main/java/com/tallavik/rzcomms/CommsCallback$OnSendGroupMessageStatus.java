/*
 * Reports the status of a message sent to a group channel in the protobuf wire format: a group id,
 * a channel id and the CommsCallback$ChatMessage itself. Each field has a has-flag raised by its
 * setter and dropped by its clear method. writeTo and getSerializedSize cover only flagged fields.
 * mergeFrom decodes a tag stream, and isInitialized requires all three fields plus a valid nested
 * message.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSendGroupMessageStatus extends
    e {
  /**
   * Marks groupId as present; an empty string set through setGroupId still counts and is written.
   */
  private boolean hasGroupId;
  private String groupId_ = "";
  public static final int GROUPID_FIELD_NUMBER = 1;
  public final boolean hasGroupId() { return hasGroupId; }
  public final String getGroupId() { return groupId_; }
  public final CommsCallback$OnSendGroupMessageStatus setGroupId(String value) {
    hasGroupId = true;
    groupId_ = value;
    return this;
  }
  public final CommsCallback$OnSendGroupMessageStatus clearGroupId() {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }

  private boolean hasChannelId;
  private String channelId_ = "";
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public final boolean hasChannelId() { return hasChannelId; }
  public final String getChannelId() { return channelId_; }
  public final CommsCallback$OnSendGroupMessageStatus setChannelId(String value) {
    hasChannelId = true;
    channelId_ = value;
    return this;
  }
  public final CommsCallback$OnSendGroupMessageStatus clearChannelId() {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }

  private boolean hasMsg;
  /**
   * Stays null until setMsg runs; hasMsg is the guard that tells callers whether it holds a
   * message.
   */
  private CommsCallback$ChatMessage msg_ = null;
  public static final int MSG_FIELD_NUMBER = 3;
  public final boolean hasMsg() { return hasMsg; }
  public final CommsCallback$ChatMessage getMsg() { return msg_; }
  /**
   * Rejecting null keeps the rule that hasMsg true means msg_ is non-null, which isInitialized and
   * writeTo depend on.
   */
  public final CommsCallback$OnSendGroupMessageStatus setMsg(CommsCallback$ChatMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    hasMsg = true;
    msg_ = value;
    return this;
  }
  public final CommsCallback$OnSendGroupMessageStatus clearMsg() {
    hasMsg = false;
    msg_ = null;
    return this;
  }

  public final CommsCallback$OnSendGroupMessageStatus clear() {
    clearGroupId();
    clearChannelId();
    clearMsg();
    cachedSize = -1;
    return this;
  }

  /**
   * hasMsg is checked before getMsg().isInitialized(), so the nested call never runs on a null
   * msg_.
   */
  public final boolean isInitialized() {
    if (!hasGroupId) return false;
    if (!hasChannelId) return false;
    if (!hasMsg) return false;
    if (!getMsg().isInitialized()) return false;
    return true;
  }

  @Override
  public final CommsCallback$OnSendGroupMessageStatus mergeFrom(a_2 input)
    {
    // All three known tags are length-delimited fields: 10, 18 and 26 are fields 1, 2 and 3 (field
    // << 3 | 2).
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
        case 10: {
          setGroupId(input.d());
          break;
        }
        case 18: {
          setChannelId(input.d());
          break;
        }
        // Each field-3 record is parsed into a new message that replaces any earlier one, rather
        // than combining with it.
        case 26: {
          CommsCallback$ChatMessage message = new CommsCallback$ChatMessage();
          input.a(message);
          setMsg(message);
          break;
        }
      }
    }
  }


  @Override
  public final void writeTo(b_2 output)
      throws IOException {
    // Writes only flagged fields, in field-number order, matching the checks in getSerializedSize.
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    if (hasMsg()) {
      output.a(3, getMsg());
    }
  }

  /**
   * -1 means not computed. getCachedSize fills it on demand, and clear() resets it.
   */
  private int cachedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasGroupId()) {
      size += b_2.b(1, getGroupId());
    }
    if (hasChannelId()) {
      size += b_2.b(2, getChannelId());
    }
    if (hasMsg()) {
      size += b_2.b(3, getMsg());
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

  public static CommsCallback$OnSendGroupMessageStatus parseFrom(a_2 in) throws IOException
       {
    return new CommsCallback$OnSendGroupMessageStatus().mergeFrom(in);
  }

  /**
   * The byte-array mergeFrom is inherited, so its return is cast to this type.
   */
  public static CommsCallback$OnSendGroupMessageStatus parseFrom(byte[] in)
       {
    return ((CommsCallback$OnSendGroupMessageStatus) new CommsCallback$OnSendGroupMessageStatus().mergeFrom(in));
  }
}
