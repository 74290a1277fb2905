package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class MicroType
{

  /**
   * A message with six singular fields, all of which isInitialized requires.
   */
  public static final class Notification_AddFriend
      extends MessageMicro
  {
    /**
     * These numbers are the ones encoded in the tags below. Changing one makes data already
     * encoded unreadable as this field.
     */
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int COUNTRY_FIELD_NUMBER = 3;
    public static final int STATE_FIELD_NUMBER = 4;
    public static final int AVATAR_FIELD_NUMBER = 5;
    public static final int RECEIVETIME_FIELD_NUMBER = 6;

    private boolean hasSenderId;
    private String senderId_ = "";
    public String getSenderId() { return senderId_; }
    public boolean hasSenderId() { return hasSenderId; }
    /**
     * Marks the field present even for "", so writeTo will emit it.
     */
    public Notification_AddFriend setSenderId(String value) {
      hasSenderId = true;
      senderId_ = value;
      return this;
    }
    /**
     * Drops the field from output and restores the default "".
     */
    public Notification_AddFriend clearSenderId() {
      hasSenderId = false;
      senderId_ = "";
      return this;
    }

    private boolean hasSenderName;
    private String senderName_ = "";
    public String getSenderName() { return senderName_; }
    public boolean hasSenderName() { return hasSenderName; }
    public Notification_AddFriend setSenderName(String value) {
      hasSenderName = true;
      senderName_ = value;
      return this;
    }
    public Notification_AddFriend clearSenderName() {
      hasSenderName = false;
      senderName_ = "";
      return this;
    }

    private boolean hasCountry;
    private String country_ = "";
    public String getCountry() { return country_; }
    public boolean hasCountry() { return hasCountry; }
    public Notification_AddFriend setCountry(String value) {
      hasCountry = true;
      country_ = value;
      return this;
    }
    public Notification_AddFriend clearCountry() {
      hasCountry = false;
      country_ = "";
      return this;
    }

    private boolean hasState;
    private String state_ = "";
    public String getState() { return state_; }
    public boolean hasState() { return hasState; }
    public Notification_AddFriend setState(String value) {
      hasState = true;
      state_ = value;
      return this;
    }
    public Notification_AddFriend clearState() {
      hasState = false;
      state_ = "";
      return this;
    }

    private boolean hasAvatar;
    private String avatar_ = "";
    public String getAvatar() { return avatar_; }
    public boolean hasAvatar() { return hasAvatar; }
    public Notification_AddFriend setAvatar(String value) {
      hasAvatar = true;
      avatar_ = value;
      return this;
    }
    public Notification_AddFriend clearAvatar() {
      hasAvatar = false;
      avatar_ = "";
      return this;
    }

    private boolean hasReceiveTime;
    private long receiveTime_ = 0L;
    public long getReceiveTime() { return receiveTime_; }
    public boolean hasReceiveTime() { return hasReceiveTime; }
    public Notification_AddFriend setReceiveTime(long value) {
      hasReceiveTime = true;
      receiveTime_ = value;
      return this;
    }
    public Notification_AddFriend clearReceiveTime() {
      hasReceiveTime = false;
      receiveTime_ = 0L;
      return this;
    }

    public final Notification_AddFriend clear() {
      clearSenderId();
      clearSenderName();
      clearCountry();
      clearState();
      clearAvatar();
      clearReceiveTime();
      // Forces the next getCachedSize to recompute.
      cachedSize = -1;
      return this;
    }

    /**
     * Presence comes from the has-flags, not the values. A field set to "" or 0 counts as present,
     * and writeTo does not check this method.
     */
    public final boolean isInitialized() {
      return hasSenderId && hasSenderName && hasCountry && hasState && hasAvatar && hasReceiveTime;
    }

    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasSenderId()) {
        output.writeString(1, getSenderId());
      }
      if (hasSenderName()) {
        output.writeString(2, getSenderName());
      }
      if (hasCountry()) {
        output.writeString(3, getCountry());
      }
      if (hasState()) {
        output.writeString(4, getState());
      }
      if (hasAvatar()) {
        output.writeString(5, getAvatar());
      }
      if (hasReceiveTime()) {
        output.writeInt64(6, getReceiveTime());
      }
    }

    /**
     * -1 means not yet computed. Only getSerializedSize and clear touch it and setters leave it
     * alone, so after a change call getSerializedSize before trusting getCachedSize.
     */
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    /**
     * This must count the same fields under the same conditions as writeTo, or the cached length
     * will not match the bytes written.
     */
    public int getSerializedSize() {
      int size = 0;
      if (hasSenderId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getSenderId());
      }
      if (hasSenderName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getSenderName());
      }
      if (hasCountry()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getCountry());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getState());
      }
      if (hasAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getAvatar());
      }
      if (hasReceiveTime()) {
        // The result includes the one-byte tag, so a set value of 0 still costs 2 bytes.
        size += CodedOutputStreamMicro.computeInt64Size(6, getReceiveTime());
      }
      cachedSize = size;
      return size;
    }

    /**
     * Merges into the current values, so a singular field seen twice keeps the last value read.
     * Presence of required fields is not checked here.
     */
    public Notification_AddFriend mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the merge normally.
          case 0:
            return this;
          // Unknown fields are skipped. A false return, as for an end-group tag, stops the merge
          // and keeps the fields already read.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is (field number << 3) | wire type. Here 10 = (1 << 3) | 2, a
          // length-delimited string for field 1.
          case 10: {
            setSenderId(input.readString());
            break;
          }
          case 18: {
            setSenderName(input.readString());
            break;
          }
          case 26: {
            setCountry(input.readString());
            break;
          }
          case 34: {
            setState(input.readString());
            break;
          }
          case 42: {
            setAvatar(input.readString());
            break;
          }
          // 48 = (6 << 3) | 0, a varint int64 for field 6.
          case 48: {
            setReceiveTime(input.readInt64());
            break;
          }
        }
      }
    }

    public static Notification_AddFriend parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      // MessageMicro.mergeFrom(byte[]) returns MessageMicro, hence the cast. Malformed bytes
      // surface as InvalidProtocolBufferMicroException.
      return (Notification_AddFriend) new Notification_AddFriend().mergeFrom(data);
    }

    /**
     * Reads until end of input or an end-group tag, so the stream should hold just this one
     * message.
     */
    public static Notification_AddFriend parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new Notification_AddFriend().mergeFrom(input);
    }

  }

  /**
   * A message with three required singular strings and four repeated fields.
   */
  public static final class Notification_IncomingCall
      extends MessageMicro
  {
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int SENDERAVATAR_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 5;
    public static final int CHANNELID_FIELD_NUMBER = 6;
    public static final int RECEIVETIME_FIELD_NUMBER = 7;

    private boolean hasSenderId;
    private String senderId_ = "";
    public String getSenderId() { return senderId_; }
    public boolean hasSenderId() { return hasSenderId; }
    public Notification_IncomingCall setSenderId(String value) {
      hasSenderId = true;
      senderId_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderId() {
      hasSenderId = false;
      senderId_ = "";
      return this;
    }

    private boolean hasSenderName;
    private String senderName_ = "";
    public String getSenderName() { return senderName_; }
    public boolean hasSenderName() { return hasSenderName; }
    public Notification_IncomingCall setSenderName(String value) {
      hasSenderName = true;
      senderName_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderName() {
      hasSenderName = false;
      senderName_ = "";
      return this;
    }

    private boolean hasSenderAvatar;
    private String senderAvatar_ = "";
    public String getSenderAvatar() { return senderAvatar_; }
    public boolean hasSenderAvatar() { return hasSenderAvatar; }
    public Notification_IncomingCall setSenderAvatar(String value) {
      hasSenderAvatar = true;
      senderAvatar_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderAvatar() {
      hasSenderAvatar = false;
      senderAvatar_ = "";
      return this;
    }

    // Repeated fields start out as a shared empty list and get their own
    // list on the first add.
    private java.util.List<Integer> type_ = java.util.Collections.emptyList();
    /**
     * Returns the live list, not a copy. clearType swaps in another list, so a list obtained
     * earlier keeps its old elements.
     */
    public java.util.List<Integer> getTypeList() { return type_; }
    public int getTypeCount() { return type_.size(); }
    public int getType(int index) { return type_.get(index); }
    /**
     * The index must already exist from addType. Until the first add this is the shared empty
     * list, which cannot be changed.
     */
    public Notification_IncomingCall setType(int index, int value) {
      type_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addType(int value) {
      // An emptied list is also replaced, so the shared empty list is never written to.
      if (type_.isEmpty()) {
        type_ = new java.util.ArrayList<Integer>();
      }
      type_.add(value);
      return this;
    }
    public Notification_IncomingCall clearType() {
      type_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<String> groupId_ = java.util.Collections.emptyList();
    public java.util.List<String> getGroupIdList() { return groupId_; }
    public int getGroupIdCount() { return groupId_.size(); }
    public String getGroupId(int index) { return groupId_.get(index); }
    public Notification_IncomingCall setGroupId(int index, String value) {
      // Null is refused before the list is touched, so a failed call leaves the list unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      groupId_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addGroupId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (groupId_.isEmpty()) {
        groupId_ = new java.util.ArrayList<String>();
      }
      groupId_.add(value);
      return this;
    }
    public Notification_IncomingCall clearGroupId() {
      groupId_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<String> channelId_ = java.util.Collections.emptyList();
    public java.util.List<String> getChannelIdList() { return channelId_; }
    public int getChannelIdCount() { return channelId_.size(); }
    public String getChannelId(int index) { return channelId_.get(index); }
    public Notification_IncomingCall setChannelId(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channelId_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addChannelId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (channelId_.isEmpty()) {
        channelId_ = new java.util.ArrayList<String>();
      }
      channelId_.add(value);
      return this;
    }
    public Notification_IncomingCall clearChannelId() {
      channelId_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<Long> receiveTime_ = java.util.Collections.emptyList();
    public java.util.List<Long> getReceiveTimeList() { return receiveTime_; }
    public int getReceiveTimeCount() { return receiveTime_.size(); }
    public long getReceiveTime(int index) { return receiveTime_.get(index); }
    public Notification_IncomingCall setReceiveTime(int index, long value) {
      receiveTime_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addReceiveTime(long value) {
      if (receiveTime_.isEmpty()) {
        receiveTime_ = new java.util.ArrayList<Long>();
      }
      receiveTime_.add(value);
      return this;
    }
    public Notification_IncomingCall clearReceiveTime() {
      receiveTime_ = java.util.Collections.emptyList();
      return this;
    }

    public final Notification_IncomingCall clear() {
      clearSenderId();
      clearSenderName();
      clearSenderAvatar();
      clearType();
      clearGroupId();
      clearChannelId();
      clearReceiveTime();
      cachedSize = -1;
      return this;
    }

    /**
     * Only the three singular strings are required. The repeated lists may be empty.
     */
    public final boolean isInitialized() {
      return hasSenderId && hasSenderName && hasSenderAvatar;
    }

    /**
     * Fields are written in field-number order, with one tag per repeated element. Unset singular
     * fields and empty lists write nothing.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasSenderId()) {
        output.writeString(1, getSenderId());
      }
      if (hasSenderName()) {
        output.writeString(2, getSenderName());
      }
      if (hasSenderAvatar()) {
        output.writeString(3, getSenderAvatar());
      }
      for (int element : getTypeList()) {
        output.writeInt32(4, element);
      }
      for (String element : getGroupIdList()) {
        output.writeString(5, element);
      }
      for (String element : getChannelIdList()) {
        output.writeString(6, element);
      }
      for (long element : getReceiveTimeList()) {
        output.writeInt64(7, element);
      }
    }

    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;
      if (hasSenderId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getSenderId());
      }
      if (hasSenderName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getSenderName());
      }
      if (hasSenderAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getSenderAvatar());
      }
      {
        int dataSize = 0;
        for (int element : getTypeList()) {
          // A negative int32 is sign-extended to 64 bits and takes 10 bytes, not 5.
          dataSize += CodedOutputStreamMicro.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        // Each element carries its own tag, and field numbers below 16 fit tag and wire type in
        // one byte. Example: types [1, 300] cost 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * getTypeList().size();
      }
      {
        int dataSize = 0;
        for (String element : getGroupIdList()) {
          dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        size += dataSize;
        // Each string costs its length varint plus its UTF-8 bytes, plus one tag byte. So "ab"
        // adds 1 + 2 + 1 = 4.
        size += 1 * getGroupIdList().size();
      }
      {
        int dataSize = 0;
        for (String element : getChannelIdList()) {
          dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getChannelIdList().size();
      }
      {
        int dataSize = 0;
        for (long element : getReceiveTimeList()) {
          dataSize += CodedOutputStreamMicro.computeInt64SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getReceiveTimeList().size();
      }
      cachedSize = size;
      return size;
    }

    /**
     * Repeated fields append to the lists already held, so merging the same bytes twice duplicates
     * their elements.
     */
    public Notification_IncomingCall mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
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
            setSenderId(input.readString());
            break;
          }
          case 18: {
            setSenderName(input.readString());
            break;
          }
          case 26: {
            setSenderAvatar(input.readString());
            break;
          }
          // 32 = (4 << 3) | 0, one unpacked int32. A packed field 4 arrives as tag 34, is not
          // matched here and goes to the default branch.
          case 32: {
            addType(input.readInt32());
            break;
          }
          case 42: {
            addGroupId(input.readString());
            break;
          }
          case 50: {
            addChannelId(input.readString());
            break;
          }
          case 56: {
            addReceiveTime(input.readInt64());
            break;
          }
        }
      }
    }

    public static Notification_IncomingCall parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (Notification_IncomingCall) new Notification_IncomingCall().mergeFrom(data);
    }

    public static Notification_IncomingCall parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new Notification_IncomingCall().mergeFrom(input);
    }

  }

}
