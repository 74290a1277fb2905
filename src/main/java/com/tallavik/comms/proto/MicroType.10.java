package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.util.List;

public final class MicroType {

  /**
   * Five scalar fields, each with a has-flag kept separately from its value.
   */
  public static final class GCMRegistrationInfo extends MessageMicro {
    public static final int REGISTRATION_ID_FIELD_NUMBER = 1;
    private boolean hasRegistrationId;
    private java.lang.String registrationId_ = "";

    public java.lang.String getRegistrationId() {
      return registrationId_;
    }

    public boolean hasRegistrationId() {
      return hasRegistrationId;
    }

    public GCMRegistrationInfo setRegistrationId(java.lang.String value) {
      hasRegistrationId = true;
      registrationId_ = value;
      return this;
    }

    public GCMRegistrationInfo clearRegistrationId() {
      hasRegistrationId = false;
      registrationId_ = "";
      return this;
    }

    public static final int APPVERSION_FIELD_NUMBER = 2;
    private boolean hasAppVersion;
    private int appVersion_ = 0;

    public int getAppVersion() {
      return appVersion_;
    }

    public boolean hasAppVersion() {
      return hasAppVersion;
    }

    public GCMRegistrationInfo setAppVersion(int value) {
      hasAppVersion = true;
      appVersion_ = value;
      return this;
    }

    public GCMRegistrationInfo clearAppVersion() {
      hasAppVersion = false;
      appVersion_ = 0;
      return this;
    }

    public static final int ONSERVEREXPIRATIONTIMEMS_FIELD_NUMBER = 3;
    private boolean hasOnServerExpirationTimeMs;
    private long onServerExpirationTimeMs_ = 0L;

    public long getOnServerExpirationTimeMs() {
      return onServerExpirationTimeMs_;
    }

    public boolean hasOnServerExpirationTimeMs() {
      return hasOnServerExpirationTimeMs;
    }

    public GCMRegistrationInfo setOnServerExpirationTimeMs(long value) {
      hasOnServerExpirationTimeMs = true;
      onServerExpirationTimeMs_ = value;
      return this;
    }

    public GCMRegistrationInfo clearOnServerExpirationTimeMs() {
      hasOnServerExpirationTimeMs = false;
      onServerExpirationTimeMs_ = 0L;
      return this;
    }

    public static final int REG2COMMS_FIELD_NUMBER = 4;
    private boolean hasReg2Comms;
    private boolean reg2Comms_ = false;

    public boolean getReg2Comms() {
      return reg2Comms_;
    }

    public boolean hasReg2Comms() {
      return hasReg2Comms;
    }

    public GCMRegistrationInfo setReg2Comms(boolean value) {
      hasReg2Comms = true;
      reg2Comms_ = value;
      return this;
    }

    public GCMRegistrationInfo clearReg2Comms() {
      hasReg2Comms = false;
      reg2Comms_ = false;
      return this;
    }

    public static final int RESULT_FIELD_NUMBER = 5;
    private boolean hasResult;
    private int result_ = 0;

    public int getResult() {
      return result_;
    }

    public boolean hasResult() {
      return hasResult;
    }

    public GCMRegistrationInfo setResult(int value) {
      hasResult = true;
      result_ = value;
      return this;
    }

    public GCMRegistrationInfo clearResult() {
      hasResult = false;
      result_ = 0;
      return this;
    }

    public final GCMRegistrationInfo clear() {
      clearRegistrationId();
      clearAppVersion();
      clearOnServerExpirationTimeMs();
      clearReg2Comms();
      clearResult();
      cachedSize = -1;
      return this;
    }

    /**
     * Every field must be present, even at its default value: after setResult(0) this counts as
     * set, but an untouched result does not.
     */
    public final boolean isInitialized() {
      return hasRegistrationId
          && hasAppVersion
          && hasOnServerExpirationTimeMs
          && hasReg2Comms
          && hasResult;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      // Only fields marked present are written, in ascending field order. A field explicitly set
      // to its default is still written.
      if (hasRegistrationId()) {
        output.writeString(1, getRegistrationId());
      }
      if (hasAppVersion()) {
        output.writeInt32(2, getAppVersion());
      }
      if (hasOnServerExpirationTimeMs()) {
        output.writeInt64(3, getOnServerExpirationTimeMs());
      }
      if (hasReg2Comms()) {
        output.writeBool(4, getReg2Comms());
      }
      if (hasResult()) {
        output.writeInt32(5, getResult());
      }
    }

    /**
     * -1 means not yet computed. Setters do not reset it, so after a change getSerializedSize must
     * run again before getCachedSize matches the contents.
     */
    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasRegistrationId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getRegistrationId());
      }
      // For example, appVersion 300 costs one tag byte plus a two-byte varint, 3 bytes in all. A
      // negative int32 takes a ten-byte varint plus the tag.
      if (hasAppVersion()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getAppVersion());
      }
      if (hasOnServerExpirationTimeMs()) {
        size += CodedOutputStreamMicro.computeInt64Size(3, getOnServerExpirationTimeMs());
      }
      if (hasReg2Comms()) {
        size += CodedOutputStreamMicro.computeBoolSize(4, getReg2Comms());
      }
      if (hasResult()) {
        size += CodedOutputStreamMicro.computeInt32Size(5, getResult());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public GCMRegistrationInfo mergeFrom(
        CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, so parsing stops there or when parseUnknownField
          // reports an end-group tag.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped, including a known field number sent with an unexpected
            // wire type. A false result means an end-group tag, which ends this message.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, and 16,
          // 24, 32 and 40 are fields 2 to 5 as varints.
          case 10: {
            // A field that occurs more than once is overwritten, so the last occurrence in the
            // input wins.
            setRegistrationId(input.readString());
            break;
          }
          case 16: {
            setAppVersion(input.readInt32());
            break;
          }
          case 24: {
            setOnServerExpirationTimeMs(input.readInt64());
            break;
          }
          case 32: {
            setReg2Comms(input.readBool());
            break;
          }
          case 40: {
            setResult(input.readInt32());
            break;
          }
        }
      }
    }


    public static GCMRegistrationInfo parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      // mergeFrom(byte[]) is inherited from MessageMicro and returns the base type, hence the
      // cast.
      return (GCMRegistrationInfo) new GCMRegistrationInfo().mergeFrom(data);
    }

    public static GCMRegistrationInfo parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new GCMRegistrationInfo().mergeFrom(input);
    }
  }

  /**
   * One GroupInfo and any number of ChannelInfo entries.
   */
  public static final class Group extends MessageMicro {
    public static final int GROUP_FIELD_NUMBER = 1;
    private boolean hasGroup;
    private com.tallavik.comms.proto.MicroType.GroupInfo group_ = null;

    public boolean hasGroup() {
      return hasGroup;
    }

    public com.tallavik.comms.proto.MicroType.GroupInfo getGroup() {
      return group_;
    }

    public Group setGroup(com.tallavik.comms.proto.MicroType.GroupInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasGroup = true;
      group_ = value;
      return this;
    }

    public Group clearGroup() {
      hasGroup = false;
      group_ = null;
      return this;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private List<com.tallavik.comms.proto.MicroType.ChannelInfo> channel_ = java.util.Collections.emptyList();

    /**
     * Returns the live list, not a copy. Until a channel is added it is the immutable empty list,
     * and changing it throws.
     */
    public List<com.tallavik.comms.proto.MicroType.ChannelInfo> getChannelList() {
      return channel_;
    }

    public int getChannelCount() {
      return channel_.size();
    }

    public com.tallavik.comms.proto.MicroType.ChannelInfo getChannel(int index) {
      return channel_.get(index);
    }

    public Group setChannel(int index, com.tallavik.comms.proto.MicroType.ChannelInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The index must refer to an existing channel; a Group with no channels has no valid index.
      channel_.set(index, value);
      return this;
    }

    public Group addChannel(com.tallavik.comms.proto.MicroType.ChannelInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // channel_ is either the shared immutable empty list or this message's own ArrayList. The
      // first add swaps in the ArrayList because the empty list cannot grow.
      if (channel_.isEmpty()) {
        channel_ = new java.util.ArrayList<com.tallavik.comms.proto.MicroType.ChannelInfo>();
      }
      channel_.add(value);
      return this;
    }

    public Group clearChannel() {
      channel_ = java.util.Collections.emptyList();
      return this;
    }

    public final Group clear() {
      clearGroup();
      clearChannel();
      cachedSize = -1;
      return this;
    }

    /**
     * An empty channel list passes, but the group and every channel present must themselves be
     * complete.
     */
    public final boolean isInitialized() {
      if (!hasGroup) return false;
      if (!getGroup().isInitialized()) return false;
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasGroup()) {
        output.writeMessage(1, getGroup());
      }
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        output.writeMessage(2, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasGroup()) {
        // Counts the tag, the length prefix and the nested message's own bytes.
        size += CodedOutputStreamMicro.computeMessageSize(1, getGroup());
      }
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        size += CodedOutputStreamMicro.computeMessageSize(2, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public Group mergeFrom(
        CodedInputStreamMicro input) throws java.io.IOException {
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
            com.tallavik.comms.proto.MicroType.GroupInfo value = new com.tallavik.comms.proto.MicroType.GroupInfo();
            input.readMessage(value);
            // A second group field replaces the earlier GroupInfo rather than combining with it.
            setGroup(value);
            break;
          }
          case 18: {
            com.tallavik.comms.proto.MicroType.ChannelInfo value = new com.tallavik.comms.proto.MicroType.ChannelInfo();
            input.readMessage(value);
            // Channels are appended, so merging into a Group that already has channels keeps them
            // and adds the new ones.
            addChannel(value);
            break;
          }
        }
      }
    }


    public static Group parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (Group) new Group().mergeFrom(data);
    }

    public static Group parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new Group().mergeFrom(input);
    }
  }

}
