package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the four protobuf-micro messages for archive version lookups: a request, a response, and a
 * list wrapper for each.
 */
public final class MicroType {

  /**
   * Request for message versions. Fields 1 to 4 are required (see isInitialized). Field 5 is a
   * repeated list of message ids.
   */
  public static final class ArchiveGetVersionRequest extends MessageMicro {

    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * Reads as -1 while unset or after clearType, so check hasType() rather than the value. If -1
     * is set explicitly, it is written as a negative int32 varint, which takes 10 bytes plus a
     * 1-byte tag.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveGetVersionRequest setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    /**
     * Setting a value marks the field present, even when the value equals the default, so it is
     * then always written.
     */
    public ArchiveGetVersionRequest setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public static final int GROUPID_FIELD_NUMBER = 3;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveGetVersionRequest setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public static final int CHANNELID_FIELD_NUMBER = 4;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveGetVersionRequest setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public static final int MSGID_FIELD_NUMBER = 5;
    /**
     * Starts as the shared immutable empty list. addMsgId swaps in an ArrayList before the first
     * add, because adding to the empty list would throw.
     */
    private List<String> msgId_ = java.util.Collections.emptyList();
    /**
     * Returns the live backing list, not a copy.
     */
    public List<String> getMsgIdList() { return msgId_; }
    public int getMsgIdCount() { return msgId_.size(); }
    public String getMsgId(int index) { return msgId_.get(index); }
    /**
     * Replaces only an existing index. It cannot grow the list, so use addMsgId to append.
     */
    public ArchiveGetVersionRequest setMsgId(int index, String value) {
      if (value == null) throw new NullPointerException();
      msgId_.set(index, value);
      return this;
    }
    public ArchiveGetVersionRequest addMsgId(String value) {
      if (value == null) throw new NullPointerException();
      // Any empty list is replaced, not just the initial one, so the shared empty instance is
      // never mutated.
      if (msgId_.isEmpty()) { msgId_ = new ArrayList<String>(); }
      msgId_.add(value);
      return this;
    }
    public ArchiveGetVersionRequest clearMsgId() {
      msgId_ = java.util.Collections.emptyList();
      return this;
    }

    /**
     * Resets cachedSize to -1 so the next getCachedSize recomputes. The setters do not reset it.
     */
    public final ArchiveGetVersionRequest clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearMsgId();
      cachedSize = -1;
      return this;
    }

    /**
     * Only the four scalar fields are required. Message ids are plain strings and have nothing
     * nested to validate.
     */
    public final boolean isInitialized() {
      return hasType
          && hasUserId
          && hasGroupId
          && hasChannelId
          && true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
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
      for (String element : getMsgIdList()) {
        output.writeString(5, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      // -1 means the size has not been computed yet. The value is whatever the last
      // getSerializedSize produced.
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
      }
      {
        // The tag of field 5 is 42, which fits in one varint byte. So each element costs 1 tag
        // byte plus its length-prefixed string, added separately below. For example, ids "a" and
        // "bc" give (1+1) + (1+2) + 2 tags = 7 bytes.
        int dataSize = 0;
        for (String element : getMsgIdList()) {
          dataSize += CodedOutputStreamMicro
              .computeStringSizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getMsgIdList().size();
      }
      // Every call overwrites the cache. This is how getCachedSize fills it.
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionRequest mergeFrom(CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended.
          case 0:
            return this;
          default: {
            // parseUnknownField skips fields this message does not know. It returns false on an
            // end-group tag, which ends this message.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left 3, ORed with the wire type. 8 is field 1 as a
          // varint (1<<3|0). 18, 26, 34 and 42 are fields 2 to 5 as length-delimited (n<<3|2).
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
            addMsgId(input.readString());
            break;
          }
        }
      }
    }

    /**
     * The inherited byte-array mergeFrom returns the base type, hence the cast. Required fields
     * are not checked here, so call isInitialized on the result if that matters.
     */
    public static ArchiveGetVersionRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionRequest) new ArchiveGetVersionRequest().mergeFrom(data);
    }

    public static ArchiveGetVersionRequest parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionRequest().mergeFrom(input);
    }
  }

  /**
   * Wrapper that carries many requests as repeated field 1.
   */
  public static final class ArchiveGetVersionRequestList extends MessageMicro {

    public static final int REQUESTLIST_FIELD_NUMBER = 1;
    private List<ArchiveGetVersionRequest> requestList_ =
        java.util.Collections.emptyList();
    public List<ArchiveGetVersionRequest> getRequestListList() { return requestList_; }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveGetVersionRequest getRequestList(int index) { return requestList_.get(index); }
    public ArchiveGetVersionRequestList setRequestList(int index, ArchiveGetVersionRequest value) {
      if (value == null) throw new NullPointerException();
      requestList_.set(index, value);
      return this;
    }
    public ArchiveGetVersionRequestList addRequestList(ArchiveGetVersionRequest value) {
      if (value == null) throw new NullPointerException();
      if (requestList_.isEmpty()) { requestList_ = new ArrayList<ArchiveGetVersionRequest>(); }
      requestList_.add(value);
      return this;
    }
    public ArchiveGetVersionRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    /**
     * Valid only if every contained request has its required fields. An empty list is valid.
     */
    public final boolean isInitialized() {
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Each request is written length-prefixed under field 1, tag 10 (1<<3|2).
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        // Each element's size is computed here, then its tag and length prefix are added.
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionRequestList mergeFrom(CodedInputStreamMicro input) throws IOException {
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
          // Each occurrence of field 1 becomes a new request appended in input order. Duplicates
          // are kept.
          case 10: {
            ArchiveGetVersionRequest value = new ArchiveGetVersionRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionRequestList) new ArchiveGetVersionRequestList().mergeFrom(data);
    }

    public static ArchiveGetVersionRequestList parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionRequestList().mergeFrom(input);
    }
  }

  /**
   * Response for message versions. It mirrors the request's fields 1 to 4 and carries a repeated
   * MessageVersion list as field 5.
   */
  public static final class ArchiveGetVersionResponse extends MessageMicro {

    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * Reads as -1 while unset, so check hasType() rather than the value.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveGetVersionResponse setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    public ArchiveGetVersionResponse setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public static final int GROUPID_FIELD_NUMBER = 3;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveGetVersionResponse setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public static final int CHANNELID_FIELD_NUMBER = 4;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveGetVersionResponse setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public static final int MSGVER_FIELD_NUMBER = 5;
    /**
     * Same immutable-empty-list handling as the request's id list. The first addMsgVer replaces it
     * with an ArrayList.
     */
    private List<MessageVersion> msgVer_ =
        java.util.Collections.emptyList();
    public List<MessageVersion> getMsgVerList() { return msgVer_; }
    public int getMsgVerCount() { return msgVer_.size(); }
    public MessageVersion getMsgVer(int index) { return msgVer_.get(index); }
    public ArchiveGetVersionResponse setMsgVer(int index, MessageVersion value) {
      if (value == null) throw new NullPointerException();
      msgVer_.set(index, value);
      return this;
    }
    public ArchiveGetVersionResponse addMsgVer(MessageVersion value) {
      if (value == null) throw new NullPointerException();
      if (msgVer_.isEmpty()) { msgVer_ = new ArrayList<MessageVersion>(); }
      msgVer_.add(value);
      return this;
    }
    public ArchiveGetVersionResponse clearMsgVer() {
      msgVer_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionResponse clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearMsgVer();
      cachedSize = -1;
      return this;
    }

    /**
     * The four scalar fields are required, and each nested MessageVersion must itself be
     * initialized.
     */
    public final boolean isInitialized() {
      if (!hasType
          || !hasUserId
          || !hasGroupId
          || !hasChannelId) return false;
      for (MessageVersion element : getMsgVerList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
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
      // Versions are written as length-delimited submessages under field 5. getSerializedSize
      // counts them the same way.
      for (MessageVersion element : getMsgVerList()) {
        output.writeMessage(5, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
      }
      for (MessageVersion element : getMsgVerList()) {
        size += CodedOutputStreamMicro.computeMessageSize(5, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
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
          // Tag 42 is field 5 as length-delimited. Each one is parsed into a fresh MessageVersion
          // and appended.
          case 42: {
            MessageVersion value = new MessageVersion();
            input.readMessage(value);
            addMsgVer(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionResponse) new ArchiveGetVersionResponse().mergeFrom(data);
    }

    public static ArchiveGetVersionResponse parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionResponse().mergeFrom(input);
    }
  }

  /**
   * Wrapper that carries many responses as repeated field 1.
   */
  public static final class ArchiveGetVersionResponseList extends MessageMicro {

    public static final int RESPONSELIST_FIELD_NUMBER = 1;
    private List<ArchiveGetVersionResponse> responseList_ =
        java.util.Collections.emptyList();
    public List<ArchiveGetVersionResponse> getResponseListList() { return responseList_; }
    public int getResponseListCount() { return responseList_.size(); }
    public ArchiveGetVersionResponse getResponseList(int index) { return responseList_.get(index); }
    public ArchiveGetVersionResponseList setResponseList(int index, ArchiveGetVersionResponse value) {
      if (value == null) throw new NullPointerException();
      responseList_.set(index, value);
      return this;
    }
    public ArchiveGetVersionResponseList addResponseList(ArchiveGetVersionResponse value) {
      if (value == null) throw new NullPointerException();
      if (responseList_.isEmpty()) { responseList_ = new ArrayList<ArchiveGetVersionResponse>(); }
      responseList_.add(value);
      return this;
    }
    public ArchiveGetVersionResponseList clearResponseList() {
      responseList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionResponseList clear() {
      clearResponseList();
      cachedSize = -1;
      return this;
    }

    /**
     * Valid only if every contained response is. An empty list is valid.
     */
    public final boolean isInitialized() {
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        output.writeMessage(1, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionResponseList mergeFrom(CodedInputStreamMicro input) throws IOException {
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
          // Tag 10 is field 1 as length-delimited. Each occurrence appends one parsed response.
          case 10: {
            ArchiveGetVersionResponse value = new ArchiveGetVersionResponse();
            input.readMessage(value);
            addResponseList(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionResponseList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionResponseList) new ArchiveGetVersionResponseList().mergeFrom(data);
    }

    public static ArchiveGetVersionResponseList parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionResponseList().mergeFrom(input);
    }
  }

}
