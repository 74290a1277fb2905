/*
 * Describes a cancel notification with an int type at field 1 and four strings at fields 2 to 5,
 * and converts it to and from the protobuf wire format. The numbering differs from
 * CommsCallback$OnCancelMessage: here msgId is field 2, senderId 3, groupId 4 and channelId 5, and
 * there is no userId. Setters raise per-field has-flags, getSerializedSize and writeTo include
 * only flagged fields in number order, and mergeFrom dispatches each tag to its setter until end
 * of input.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnCancelNotification
  extends MessageMicro
{
  /**
   * These constants match the literal numbers used in sizing, writing and the parse tags, so an
   * edit in one place must be repeated in the others.
   */
  public static final int CHANNELID_FIELD_NUMBER = 5;
  public static final int GROUPID_FIELD_NUMBER = 4;
  public static final int MSGID_FIELD_NUMBER = 2;
  public static final int SENDERID_FIELD_NUMBER = 3;
  public static final int TYPE_FIELD_NUMBER = 1;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private boolean hasMsgId;
  private boolean hasSenderId;
  private boolean hasType;
  /**
   * The defaults mirror the clear methods, type 0 and empty strings; the has-flags, not the
   * values, record whether a field was set.
   */
  private int type_ = 0;
  private String msgId_ = "";
  private String senderId_ = "";
  private String groupId_ = "";
  private String channelId_ = "";
  /**
   * Stays -1 until getSerializedSize runs; clear sets it back to -1, while setters do not touch
   * it.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnCancelNotification parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnCancelNotification().mergeFrom(input);
  }
  
  public static CommsCallback$OnCancelNotification parseFrom(byte[] data)
  {
    return (CommsCallback$OnCancelNotification)new CommsCallback$OnCancelNotification().mergeFrom(data);
  }
  
  public final CommsCallback$OnCancelNotification clear()
  {
    clearType();
    clearMsgId();
    clearSenderId();
    clearGroupId();
    clearChannelId();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnCancelNotification clearChannelId()
  {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelNotification clearGroupId()
  {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelNotification clearMsgId()
  {
    hasMsgId = false;
    msgId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelNotification clearSenderId()
  {
    hasSenderId = false;
    senderId_ = "";
    return this;
  }
  
  public final CommsCallback$OnCancelNotification clearType()
  {
    hasType = false;
    type_ = 0;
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
    // For example, with type set and msgId "x" as the only string, the total is the type term from
    // c plus computeStringSize(2, "x"), which is one tag byte, one length byte and one data byte,
    // 3.
    int i = 0;
    if (hasType()) {
      i = 0 + CodedOutputStreamMicro.c(1, getType());
    }
    int j = i;
    if (hasMsgId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(2, getMsgId());
    }
    i = j;
    if (hasSenderId()) {
      i = j + CodedOutputStreamMicro.computeStringSize(3, getSenderId());
    }
    j = i;
    if (hasGroupId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(4, getGroupId());
    }
    i = j;
    if (hasChannelId()) {
      i = j + CodedOutputStreamMicro.computeStringSize(5, getChannelId());
    }
    cachedSize = i;
    return i;
  }
  
  public final int getType()
  {
    return type_;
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
  
  public final boolean isInitialized()
  {
    // All five fields are required here, unlike the cancel request message, where type, msgId and
    // senderId suffice.
    return (hasType) && (hasMsgId) && (hasSenderId) && (hasGroupId) && (hasChannelId);
  }
  
  public final CommsCallback$OnCancelNotification mergeFrom(CodedInputStreamMicro input)
  {
    for (;;)
    {
      // Tag 8 is field 1 in varint form; 18, 26, 34 and 42 are length-delimited fields 2 to 5,
      // each computed as (field << 3) | 2. A repeated field keeps the last value read, and tag 0
      // ends the loop.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // A false return from parseUnknownField stops parsing and returns the partly filled
        // message.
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
        setMsgId(input.readString());
        break;
      case 26: 
        setSenderId(input.readString());
        break;
      case 34: 
        setGroupId(input.readString());
        break;
      case 42: 
        setChannelId(input.readString());
      }
    }
  }
  
  public final CommsCallback$OnCancelNotification setChannelId(String channelId)
  {
    hasChannelId = true;
    channelId_ = channelId;
    return this;
  }
  
  public final CommsCallback$OnCancelNotification setGroupId(String groupId)
  {
    hasGroupId = true;
    groupId_ = groupId;
    return this;
  }
  
  public final CommsCallback$OnCancelNotification setMsgId(String msgId)
  {
    hasMsgId = true;
    msgId_ = msgId;
    return this;
  }
  
  public final CommsCallback$OnCancelNotification setSenderId(String senderId)
  {
    hasSenderId = true;
    senderId_ = senderId;
    return this;
  }
  
  public final CommsCallback$OnCancelNotification setType(int type)
  {
    hasType = true;
    type_ = type;
    return this;
  }
  
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Emission order and conditions match getSerializedSize step for step, which keeps
    // getCachedSize consistent with the bytes written.
    if (hasType()) {
      output.a(1, getType());
    }
    if (hasMsgId()) {
      output.writeString(2, getMsgId());
    }
    if (hasSenderId()) {
      output.writeString(3, getSenderId());
    }
    if (hasGroupId()) {
      output.writeString(4, getGroupId());
    }
    if (hasChannelId()) {
      output.writeString(5, getChannelId());
    }
  }
}
