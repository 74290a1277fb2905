package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

/**
 * Holds the message classes of one schema, each built on the protobuf micro runtime. Each class
 * writes, sizes and parses its own fields.
 */
public final class MicroType {

/**
 * Fields type, with, versionAfter and max are required, and startTime and adhocOwner are optional.
 * Each field pairs a value with a has flag, and only the flag decides whether the field is written
 * or counts as present.
 */
public static final class ArchiveRetrieveMessageRequest extends MessageMicro {
    public static final int ADHOCOWNER_FIELD_NUMBER = 4;
    /**
     * This is the number of the field named max, not the highest field number in the message.
     */
    public static final int MAX_FIELD_NUMBER = 6;
    public static final int STARTTIME_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSIONAFTER_FIELD_NUMBER = 5;
    public static final int WITH_FIELD_NUMBER = 3;

    public boolean hasType() { return hasType; }
    private boolean hasType;
    // required int32 type = 1;
    private int type_ = -1;
    public int getType() { return type_; }
    public ArchiveRetrieveMessageRequest setType(int value) {
      // The flag is set even when the value equals the default, so setType(-1) still puts field 1
      // on the wire.
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public boolean hasStartTime() { return hasStartTime; }
    private boolean hasStartTime;
    // optional string startTime = 2;
    private String startTime_ = "";
    public String getStartTime() { return startTime_; }
    /**
     * An empty string still marks the field present, and field 2 is then written with a
     * zero-length payload.
     */
    public ArchiveRetrieveMessageRequest setStartTime(String value) {
      hasStartTime = true;
      startTime_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearStartTime() {
      hasStartTime = false;
      startTime_ = "";
      return this;
    }

    public boolean hasWith() { return hasWith; }
    private boolean hasWith;
    // required string with = 3;
    private String with_ = "";
    public String getWith() { return with_; }
    public ArchiveRetrieveMessageRequest setWith(String value) {
      hasWith = true;
      with_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearWith() {
      hasWith = false;
      with_ = "";
      return this;
    }

    public boolean hasAdhocOwner() { return hasAdhocOwner; }
    private boolean hasAdhocOwner;
    // optional string adhocOwner = 4;
    private String adhocOwner_ = "";
    public String getAdhocOwner() { return adhocOwner_; }
    public ArchiveRetrieveMessageRequest setAdhocOwner(String value) {
      hasAdhocOwner = true;
      adhocOwner_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearAdhocOwner() {
      hasAdhocOwner = false;
      adhocOwner_ = "";
      return this;
    }

    public boolean hasVersionAfter() { return hasVersionAfter; }
    private boolean hasVersionAfter;
    // required int64 versionAfter = 5;
    private long versionAfter_ = 0L;
    public long getVersionAfter() { return versionAfter_; }
    public ArchiveRetrieveMessageRequest setVersionAfter(long value) {
      hasVersionAfter = true;
      versionAfter_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearVersionAfter() {
      hasVersionAfter = false;
      versionAfter_ = 0L;
      return this;
    }

    public boolean hasMax() { return hasMax; }
    private boolean hasMax;
    // required int32 max = 6;
    private int max_ = 0;
    public int getMax() { return max_; }
    public ArchiveRetrieveMessageRequest setMax(int value) {
      hasMax = true;
      max_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearMax() {
      hasMax = false;
      max_ = 0;
      return this;
    }

    /**
     * Resets every field to its unset default and marks the cached size as not computed.
     */
    public final ArchiveRetrieveMessageRequest clear() {
      clearType();
      clearStartTime();
      clearWith();
      clearAdhocOwner();
      clearVersionAfter();
      clearMax();
      cachedSize = -1;
      return this;
    }

    /**
     * The optional fields startTime and adhocOwner are not checked. Neither parseFrom nor writeTo
     * calls this, so a message missing required fields can still be parsed and written; callers
     * must check it themselves.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasWith) return false;
      if (!hasVersionAfter) return false;
      if (!hasMax) return false;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasType()) {
        // A negative int32 is sign-extended to a ten-byte varint, so type -1 takes 11 bytes
        // including its one-byte tag.
        output.writeInt32(1, getType());
      }
      if (hasStartTime()) {
        output.writeString(2, getStartTime());
      }
      if (hasWith()) {
        output.writeString(3, getWith());
      }
      if (hasAdhocOwner()) {
        output.writeString(4, getAdhocOwner());
      }
      if (hasVersionAfter()) {
        output.writeInt64(5, getVersionAfter());
      }
      if (hasMax()) {
        output.writeInt32(6, getMax());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    /**
     * -1 means the size has not been computed yet.
     */
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getType());
      }
      if (hasStartTime()) {
        size += CodedOutputStreamMicro
          .computeStringSize(2, getStartTime());
      }
      if (hasWith()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getWith());
      }
      if (hasAdhocOwner()) {
        size += CodedOutputStreamMicro
          .computeStringSize(4, getAdhocOwner());
      }
      if (hasVersionAfter()) {
        size += CodedOutputStreamMicro
          .computeInt64Size(5, getVersionAfter());
      }
      if (hasMax()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(6, getMax());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveRetrieveMessageRequest mergeFrom(
            CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop through the case below.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped, so data carrying fields not known here still parses.
          // parseUnknownField returns false on an end-group tag, which ends this message. Where
          // default sits among the cases does not affect matching.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by three, or'ed with the wire type. For
          // example, 8 is field 1 as a varint (1 << 3 | 0), and 18 is field 2 length-delimited (2
          // << 3 | 2). A field seen twice keeps its last value.
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setStartTime(input.readString());
            break;
          }
          case 26: {
            setWith(input.readString());
            break;
          }
          case 34: {
            setAdhocOwner(input.readString());
            break;
          }
          // 40 is field 5 as a varint (5 << 3 | 0), and 48 below is field 6 (6 << 3 | 0).
          case 40: {
            setVersionAfter(input.readInt64());
            break;
          }
          case 48: {
            setMax(input.readInt32());
            break;
          }
        }
      }
    }

    /**
     * The cast is needed because the inherited byte-array mergeFrom returns MessageMicro.
     * Malformed bytes raise InvalidProtocolBufferMicroException, but missing required fields do
     * not.
     */
    public static ArchiveRetrieveMessageRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveRetrieveMessageRequest) new ArchiveRetrieveMessageRequest().mergeFrom(data);
    }

    public static ArchiveRetrieveMessageRequest parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveRetrieveMessageRequest().mergeFrom(input);
    }
  }

  /**
   * Wraps any number of ArchiveRetrieveMessageRequest entries as repeated field 1, kept in
   * insertion order.
   */
  public static final class ArchiveRetrieveMessageRequestList extends MessageMicro {
    public static final int REQUESTLIST_FIELD_NUMBER = 1;

    // repeated ArchiveRetrieveMessageRequest requestList = 1;
    private java.util.List<ArchiveRetrieveMessageRequest> requestList_ =
      java.util.Collections.emptyList();
    /**
     * Returns the live list, not a copy. While it is empty it is the shared immutable list and
     * cannot be added to directly.
     */
    public java.util.List<ArchiveRetrieveMessageRequest> getRequestListList() {
      return requestList_;
    }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveRetrieveMessageRequest getRequestList(int index) {
      return requestList_.get(index);
    }
    /**
     * Only replaces an existing entry, so index must be below getRequestListCount. Null is
     * rejected.
     */
    public ArchiveRetrieveMessageRequestList setRequestList(
        int index, ArchiveRetrieveMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      requestList_.set(index, value);
      return this;
    }
    public ArchiveRetrieveMessageRequestList addRequestList(
        ArchiveRetrieveMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      // The field starts as the shared immutable empty list, so it is swapped for an ArrayList on
      // the first add. clearRequestList puts the shared list back.
      if (requestList_.isEmpty()) {
        requestList_ = new java.util.ArrayList<ArchiveRetrieveMessageRequest>();
      }
      requestList_.add(value);
      return this;
    }
    public ArchiveRetrieveMessageRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveRetrieveMessageRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    /**
     * An empty list counts as initialized. Otherwise every entry must have all its required
     * fields.
     */
    public final boolean isInitialized() {
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveRetrieveMessageRequestList mergeFrom(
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
          // 10 is field 1 length-delimited (1 << 3 | 2). Each occurrence appends one parsed entry,
          // so repeated occurrences accumulate instead of overwriting.
          case 10: {
            ArchiveRetrieveMessageRequest value = new ArchiveRetrieveMessageRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveRetrieveMessageRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveRetrieveMessageRequestList) new ArchiveRetrieveMessageRequestList()
          .mergeFrom(data);
    }

    public static ArchiveRetrieveMessageRequestList parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveRetrieveMessageRequestList().mergeFrom(input);
    }
  }

  /**
   * Fields type, userId, groupId, channelId, msgId and version are required. Only startTime is
   * optional.
   */
  public static final class ArchiveMarkMessageRequest extends MessageMicro {
    public static final int CHANNELID_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 3;
    public static final int MSGID_FIELD_NUMBER = 6;
    public static final int STARTTIME_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 7;

    public boolean hasType() { return hasType; }
    private boolean hasType;
    // required int32 type = 1;
    private int type_ = -1;
    public int getType() { return type_; }
    public ArchiveMarkMessageRequest setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public boolean hasUserId() { return hasUserId; }
    private boolean hasUserId;
    // required string userId = 2;
    private String userId_ = "";
    public String getUserId() { return userId_; }
    public ArchiveMarkMessageRequest setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public boolean hasGroupId() { return hasGroupId; }
    private boolean hasGroupId;
    // required string groupId = 3;
    private String groupId_ = "";
    public String getGroupId() { return groupId_; }
    public ArchiveMarkMessageRequest setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public boolean hasChannelId() { return hasChannelId; }
    private boolean hasChannelId;
    // required string channelId = 4;
    private String channelId_ = "";
    public String getChannelId() { return channelId_; }
    public ArchiveMarkMessageRequest setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public boolean hasStartTime() { return hasStartTime; }
    private boolean hasStartTime;
    // optional string startTime = 5;
    private String startTime_ = "";
    public String getStartTime() { return startTime_; }
    public ArchiveMarkMessageRequest setStartTime(String value) {
      hasStartTime = true;
      startTime_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearStartTime() {
      hasStartTime = false;
      startTime_ = "";
      return this;
    }

    public boolean hasMsgId() { return hasMsgId; }
    private boolean hasMsgId;
    // required string msgId = 6;
    private String msgId_ = "";
    public String getMsgId() { return msgId_; }
    public ArchiveMarkMessageRequest setMsgId(String value) {
      hasMsgId = true;
      msgId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearMsgId() {
      hasMsgId = false;
      msgId_ = "";
      return this;
    }

    public boolean hasVersion() { return hasVersion; }
    private boolean hasVersion;
    // required int64 version = 7;
    private long version_ = 0L;
    public long getVersion() { return version_; }
    public ArchiveMarkMessageRequest setVersion(long value) {
      hasVersion = true;
      version_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearVersion() {
      hasVersion = false;
      version_ = 0L;
      return this;
    }

    public final ArchiveMarkMessageRequest clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearStartTime();
      clearMsgId();
      clearVersion();
      cachedSize = -1;
      return this;
    }

    /**
     * startTime is the one field not checked here.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasUserId) return false;
      if (!hasGroupId) return false;
      if (!hasChannelId) return false;
      if (!hasMsgId) return false;
      if (!hasVersion) return false;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasType()) {
        output.writeInt32(1, getType());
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
      if (hasStartTime()) {
        output.writeString(5, getStartTime());
      }
      if (hasMsgId()) {
        output.writeString(6, getMsgId());
      }
      if (hasVersion()) {
        output.writeInt64(7, getVersion());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(4, getChannelId());
      }
      if (hasStartTime()) {
        size += CodedOutputStreamMicro
          .computeStringSize(5, getStartTime());
      }
      if (hasMsgId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(6, getMsgId());
      }
      if (hasVersion()) {
        size += CodedOutputStreamMicro
          .computeInt64Size(7, getVersion());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveMarkMessageRequest mergeFrom(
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
          // The tag layout is the same as above: 8, 18, 26 and 34 are fields 1 to 4. 42 is field 5
          // and 50 is field 6, both length-delimited (5 << 3 | 2, 6 << 3 | 2). 56 is field 7 as a
          // varint (7 << 3 | 0).
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setUserId(input.readString());
            break;
          }
          case 26: {
            setGroupId(input.readString());
            break;
          }
          case 34: {
            setChannelId(input.readString());
            break;
          }
          case 42: {
            setStartTime(input.readString());
            break;
          }
          case 50: {
            setMsgId(input.readString());
            break;
          }
          case 56: {
            setVersion(input.readInt64());
            break;
          }
        }
      }
    }

    public static ArchiveMarkMessageRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveMarkMessageRequest) new ArchiveMarkMessageRequest().mergeFrom(data);
    }

    public static ArchiveMarkMessageRequest parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveMarkMessageRequest().mergeFrom(input);
    }
  }

  /**
   * Wraps any number of ArchiveMarkMessageRequest entries as repeated field 1, with the same list
   * handling as ArchiveRetrieveMessageRequestList.
   */
  public static final class ArchiveMarkMessageRequestList extends MessageMicro {
    public static final int REQUESTLIST_FIELD_NUMBER = 1;

    // repeated ArchiveMarkMessageRequest requestList = 1;
    private java.util.List<ArchiveMarkMessageRequest> requestList_ =
      java.util.Collections.emptyList();
    public java.util.List<ArchiveMarkMessageRequest> getRequestListList() {
      return requestList_;
    }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveMarkMessageRequest getRequestList(int index) {
      return requestList_.get(index);
    }
    public ArchiveMarkMessageRequestList setRequestList(
        int index, ArchiveMarkMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      requestList_.set(index, value);
      return this;
    }
    public ArchiveMarkMessageRequestList addRequestList(
        ArchiveMarkMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      // Replaces the shared immutable empty list with a mutable one on the first add.
      if (requestList_.isEmpty()) {
        requestList_ = new java.util.ArrayList<ArchiveMarkMessageRequest>();
      }
      requestList_.add(value);
      return this;
    }
    public ArchiveMarkMessageRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveMarkMessageRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    public final boolean isInitialized() {
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveMarkMessageRequestList mergeFrom(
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
            ArchiveMarkMessageRequest value = new ArchiveMarkMessageRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveMarkMessageRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveMarkMessageRequestList) new ArchiveMarkMessageRequestList()
          .mergeFrom(data);
    }

    public static ArchiveMarkMessageRequestList parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveMarkMessageRequestList().mergeFrom(input);
    }
  }

}
