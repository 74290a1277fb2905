/*
 * Describes a cancel request as six optional fields, an int type at field 1 and five strings
 * (userId, groupId, channelId, msgId, senderId) at fields 2 to 6, and moves it to and from the
 * protobuf wire format. Every field has a has-flag that its setter raises and its clear method
 * drops. getSerializedSize and writeTo both walk the fields in number order and skip unflagged
 * ones, so the two must stay in step. mergeFrom maps each tag to a setter, and getCachedSize
 * lazily reuses the last computed size.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnCancelMessage
  extends MessageMicro
{
  public static final int CHANNELID_FIELD_NUMBER = 4;
  public static final int GROUPID_FIELD_NUMBER = 3;
  public static final int MSGID_FIELD_NUMBER = 5;
  public static final int SENDERID_FIELD_NUMBER = 6;
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private boolean hasMsgId;
  private boolean hasSenderId;
  private boolean hasType;
  private boolean hasUserId;
  /**
   * type_ defaults to 0 and clearType restores 0, so getType cannot tell an unset type from an
   * explicit 0; only hasType distinguishes them.
   */
  private int type_ = 0;
  private String userId_ = "";
  private String groupId_ = "";
  private String channelId_ = "";
  private String msgId_ = "";
  private String senderId_ = "";
  /**
   * -1 means no size has been computed; clear resets it to -1, but setters leave it unchanged, so
   * getCachedSize returns the earlier size after a change until getSerializedSize runs again.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnCancelMessage parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnCancelMessage().mergeFrom(input);
  }
  
  public static CommsCallback$OnCancelMessage parseFrom(byte[] data)
  {
    // Parsing starts from a new instance, so fields missing from the input stay at their defaults
    // with their has-flags false.
    return (CommsCallback$OnCancelMessage)new CommsCallback$OnCancelMessage().mergeFrom(data);
  }
  
  public final CommsCallback$OnCancelMessage clear()
  {
    clearType();
    clearUserId();
    clearGroupId();
    clearChannelId();
    clearMsgId();
    clearSenderId();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearChannelId()
  {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearGroupId()
  {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearMsgId()
  {
    hasMsgId = false;
    msgId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearSenderId()
  {
    hasSenderId = false;
    senderId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearType()
  {
    hasType = false;
    type_ = 0;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage clearUserId()
  {
    hasUserId = false;
    userId_ = "";
    return this;
  }
  
  public final int getCachedSize()
  {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final String getChannelId()
  {
    return channelId_;
  }
  
  public final String getGroupId()
  {
    return groupId_;
  }
  
  public final String getMsgId()
  {
    return msgId_;
  }
  
  public final String getSenderId()
  {
    return senderId_;
  }
  
  public final int getSerializedSize()
  {
    // The running total alternates between i and j, each step adding one present field. With only
    // type and msgId set, the result is the type term from c plus computeStringSize(5, msgId), and
    // an empty msgId contributes one tag byte plus one zero length byte, 2 in all.
    int i = 0;
    if (hasType()) {
      i = 0 + CodedOutputStreamMicro.c(1, getType());
    }
    int j = i;
    if (hasUserId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(2, getUserId());
    }
    i = j;
    if (hasGroupId()) {
      i = j + CodedOutputStreamMicro.computeStringSize(3, getGroupId());
    }
    j = i;
    if (hasChannelId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(4, getChannelId());
    }
    i = j;
    if (hasMsgId()) {
      i = j + CodedOutputStreamMicro.computeStringSize(5, getMsgId());
    }
    j = i;
    if (hasSenderId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(6, getSenderId());
    }
    cachedSize = j;
    return j;
  }
  
  public final int getType()
  {
    return type_;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasChannelId()
  {
    return hasChannelId;
  }
  
  public final boolean hasGroupId()
  {
    return hasGroupId;
  }
  
  public final boolean hasMsgId()
  {
    return hasMsgId;
  }
  
  public final boolean hasSenderId()
  {
    return hasSenderId;
  }
  
  public final boolean hasType()
  {
    return hasType;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // Only type, msgId and senderId are required; userId, groupId and channelId may be absent and
    // the message still counts as initialized.
    return (hasType) && (hasMsgId) && (hasSenderId);
  }
  
  public final CommsCallback$OnCancelMessage mergeFrom(CodedInputStreamMicro input)
  {
    for (;;)
    {
      // Tags follow (field number << 3) | wire type: 8 is field 1 as a varint, read with e, and
      // 18, 26, 34, 42 and 50 are the length-delimited string fields 2 to 6. Tag 0 marks end of
      // input, and a repeated field keeps the last value read.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // Any other tag is handed to parseUnknownField, and a false return ends parsing with the
        // fields read so far.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        setType(input.e());
        break;
      case 18: 
        setUserId(input.readString());
        break;
      case 26: 
        setGroupId(input.readString());
        break;
      case 34: 
        setChannelId(input.readString());
        break;
      case 42: 
        setMsgId(input.readString());
        break;
      case 50: 
        setSenderId(input.readString());
      }
    }
  }
  
  public final CommsCallback$OnCancelMessage setChannelId(String channelId)
  {
    hasChannelId = true;
    channelId_ = channelId;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage setGroupId(String groupId)
  {
    hasGroupId = true;
    groupId_ = groupId;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage setMsgId(String msgId)
  {
    hasMsgId = true;
    msgId_ = msgId;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage setSenderId(String senderId)
  {
    hasSenderId = true;
    senderId_ = senderId;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage setType(int type)
  {
    hasType = true;
    type_ = type;
    return this;
  }
  
  public final CommsCallback$OnCancelMessage setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Fields are written in ascending field-number order under the same has-flag checks as
    // getSerializedSize, so the cached size matches the emitted bytes.
    if (hasType()) {
      output.a(1, getType());
    }
    if (hasUserId()) {
      output.writeString(2, getUserId());
    }
    if (hasGroupId()) {
      output.writeString(3, getGroupId());
    }
    if (hasChannelId()) {
      output.writeString(4, getChannelId());
    }
    if (hasMsgId()) {
      output.writeString(5, getMsgId());
    }
    if (hasSenderId()) {
      output.writeString(6, getSenderId());
    }
  }
}
