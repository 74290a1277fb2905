/*
 * Holds a broadcast message as five optional string fields, numbered 1 to 5, and converts it to
 * and from the protobuf wire format through the micro runtime's coded streams. Each field pairs a
 * value with a has-flag: setters raise the flag, clear methods drop it and restore the empty
 * string, and only flagged fields are sized by getSerializedSize and emitted by writeTo. mergeFrom
 * dispatches each wire tag to the matching setter, and parseFrom builds a fresh instance and
 * merges into it. getCachedSize reuses the size stored by the last getSerializedSize call.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnBroadcastMessageReceived
  extends MessageMicro
{
  /**
   * The field-number constants mirror the literal numbers passed in getSerializedSize, writeTo and
   * the mergeFrom tags, so changing a constant alone does not change what goes on the wire.
   */
  public static final int AVATAR_FIELD_NUMBER = 5;
  public static final int FROMUSERID_FIELD_NUMBER = 2;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int MESSAGE_FIELD_NUMBER = 3;
  public static final int MSGID_FIELD_NUMBER = 4;
  private boolean hasAvatar;
  private boolean hasFromUserId;
  private boolean hasGuildId;
  private boolean hasMessage;
  private boolean hasMsgId;
  private String guildId_ = "";
  private String fromUserId_ = "";
  private String message_ = "";
  private String msgId_ = "";
  private String avatar_ = "";
  /**
   * -1 marks the size as not yet computed; only getSerializedSize stores a real value and only
   * clear resets it, so after a setter runs getCachedSize keeps returning the earlier size until
   * getSerializedSize is called again.
   */
  private int cachedSize = -1;
  
  /**
   * Parsing into a new instance means any field absent from the input keeps its empty default with
   * its has-flag false.
   */
  public static CommsCallback$OnBroadcastMessageReceived parseFrom(CodedInputStreamMicro input) throws IOException
  {
    return new CommsCallback$OnBroadcastMessageReceived().mergeFrom(input);
  }
  
  public static CommsCallback$OnBroadcastMessageReceived parseFrom(byte[] data)
  {
    return (CommsCallback$OnBroadcastMessageReceived)new CommsCallback$OnBroadcastMessageReceived().mergeFrom(data);
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clear()
  {
    clearGuildId();
    clearFromUserId();
    clearMessage();
    clearMsgId();
    clearAvatar();
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clearAvatar()
  {
    hasAvatar = false;
    avatar_ = "";
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clearFromUserId()
  {
    hasFromUserId = false;
    fromUserId_ = "";
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clearGuildId()
  {
    hasGuildId = false;
    guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clearMessage()
  {
    hasMessage = false;
    message_ = "";
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived clearMsgId()
  {
    hasMsgId = false;
    msgId_ = "";
    return this;
  }
  
  public final String getAvatar()
  {
    return avatar_;
  }
  
  public final int getCachedSize()
  {
    // The test is for a negative value, so a computed size of 0 for an empty message is kept
    // rather than recomputed on every call.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final String getFromUserId()
  {
    return fromUserId_;
  }
  
  public final String getGuildId()
  {
    return guildId_;
  }
  
  public final String getMessage()
  {
    return message_;
  }
  
  public final String getMsgId()
  {
    return msgId_;
  }
  
  public final int getSerializedSize()
  {
    // Sums the encoded length of each present field. For example, with only guildId set to "ab",
    // computeStringSize gives one tag byte, one length byte and two data bytes, so the result is
    // 4.
    int i = 0;
    if (hasGuildId()) {
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getGuildId());
    }
    int j = i;
    if (hasFromUserId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(2, getFromUserId());
    }
    i = j;
    if (hasMessage()) {
      i = j + CodedOutputStreamMicro.computeStringSize(3, getMessage());
    }
    j = i;
    if (hasMsgId()) {
      j = i + CodedOutputStreamMicro.computeStringSize(4, getMsgId());
    }
    i = j;
    if (hasAvatar()) {
      i = j + CodedOutputStreamMicro.computeStringSize(5, getAvatar());
    }
    cachedSize = i;
    return i;
  }
  
  public final boolean hasAvatar()
  {
    return hasAvatar;
  }
  
  public final boolean hasFromUserId()
  {
    return hasFromUserId;
  }
  
  public final boolean hasGuildId()
  {
    return hasGuildId;
  }
  
  public final boolean hasMessage()
  {
    return hasMessage;
  }
  
  public final boolean hasMsgId()
  {
    return hasMsgId;
  }
  
  public final boolean isInitialized()
  {
    // A message counts as initialized only when all five has-flags are set; an explicit empty
    // string still counts as present because each setter raises its flag whatever the value.
    return (hasGuildId) && (hasFromUserId) && (hasMessage) && (hasMsgId) && (hasAvatar);
  }
  
  public final CommsCallback$OnBroadcastMessageReceived mergeFrom(CodedInputStreamMicro input)
  {
    for (;;)
    {
      // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
      // shifted left three bits plus the wire type, so 10 is field 1 with length-delimited type 2,
      // and 42 is field 5. A field seen twice keeps the later value because the setter overwrites.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // Unrecognized tags go to parseUnknownField; a false result stops parsing and returns
        // whatever has been read so far.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        setGuildId(input.readString());
        break;
      case 18: 
        setFromUserId(input.readString());
        break;
      case 26: 
        setMessage(input.readString());
        break;
      case 34: 
        setMsgId(input.readString());
        break;
      case 42: 
        setAvatar(input.readString());
      }
    }
  }
  
  public final CommsCallback$OnBroadcastMessageReceived setAvatar(String avatar)
  {
    hasAvatar = true;
    avatar_ = avatar;
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived setFromUserId(String fromUserId)
  {
    hasFromUserId = true;
    fromUserId_ = fromUserId;
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived setGuildId(String guildId)
  {
    hasGuildId = true;
    guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived setMessage(String message)
  {
    hasMessage = true;
    message_ = message;
    return this;
  }
  
  public final CommsCallback$OnBroadcastMessageReceived setMsgId(String msgId)
  {
    hasMsgId = true;
    msgId_ = msgId;
    return this;
  }
  
  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Fields are written in ascending field-number order under the same has-flag checks as
    // getSerializedSize, so the size computed there matches the bytes emitted here.
    if (hasGuildId()) {
      output.writeString(1, getGuildId());
    }
    if (hasFromUserId()) {
      output.writeString(2, getFromUserId());
    }
    if (hasMessage()) {
      output.writeString(3, getMessage());
    }
    if (hasMsgId()) {
      output.writeString(4, getMsgId());
    }
    if (hasAvatar()) {
      output.writeString(5, getAvatar());
    }
  }
}
