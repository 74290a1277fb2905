package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MicroType {
  /**
   * Message with eleven required scalar fields, two optional flags, three repeated fields and an
   * optional nested ArchiveChatMessage. Each has* flag records whether its field was set,
   * independently of the value it holds.
   */
  public static final class ArchiveChat extends MessageMicro {
    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * -1 is what getType returns while no type has been set, and again after clearType.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveChat setType(int value) {
      // Setting a value equal to the default still marks the field present, so it is written out.
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveChat clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }
    
    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    public ArchiveChat setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveChat clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }
    
    public static final int USERNAME_FIELD_NUMBER = 3;
    private boolean hasUserName;
    private String userName_ = "";
    public boolean hasUserName() { return hasUserName; }
    public String getUserName() { return userName_; }
    public ArchiveChat setUserName(String value) {
      hasUserName = true;
      userName_ = value;
      return this;
    }
    public ArchiveChat clearUserName() {
      hasUserName = false;
      userName_ = "";
      return this;
    }
    
    public static final int GROUPID_FIELD_NUMBER = 4;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveChat setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveChat clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }
    
    public static final int GROUPNAME_FIELD_NUMBER = 5;
    private boolean hasGroupName;
    private String groupName_ = "";
    public boolean hasGroupName() { return hasGroupName; }
    public String getGroupName() { return groupName_; }
    public ArchiveChat setGroupName(String value) {
      hasGroupName = true;
      groupName_ = value;
      return this;
    }
    public ArchiveChat clearGroupName() {
      hasGroupName = false;
      groupName_ = "";
      return this;
    }
    
    public static final int CHANNELID_FIELD_NUMBER = 6;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveChat setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveChat clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }
    
    public static final int CHANNELNAME_FIELD_NUMBER = 7;
    private boolean hasChannelName;
    private String channelName_ = "";
    public boolean hasChannelName() { return hasChannelName; }
    public String getChannelName() { return channelName_; }
    public ArchiveChat setChannelName(String value) {
      hasChannelName = true;
      channelName_ = value;
      return this;
    }
    public ArchiveChat clearChannelName() {
      hasChannelName = false;
      channelName_ = "";
      return this;
    }
    
    public static final int ADHOCOWNER_FIELD_NUMBER = 8;
    private boolean hasAdhocOwner;
    private String adhocOwner_ = "";
    public boolean hasAdhocOwner() { return hasAdhocOwner; }
    public String getAdhocOwner() { return adhocOwner_; }
    public ArchiveChat setAdhocOwner(String value) {
      hasAdhocOwner = true;
      adhocOwner_ = value;
      return this;
    }
    public ArchiveChat clearAdhocOwner() {
      hasAdhocOwner = false;
      adhocOwner_ = "";
      return this;
    }
    
    public static final int LASTREADVERSION_FIELD_NUMBER = 9;
    private boolean hasLastReadVersion;
    private long lastReadVersion_ = 0L;
    public boolean hasLastReadVersion() { return hasLastReadVersion; }
    public long getLastReadVersion() { return lastReadVersion_; }
    public ArchiveChat setLastReadVersion(long value) {
      hasLastReadVersion = true;
      lastReadVersion_ = value;
      return this;
    }
    public ArchiveChat clearLastReadVersion() {
      hasLastReadVersion = false;
      lastReadVersion_ = 0L;
      return this;
    }
    
    public static final int VERSION_FIELD_NUMBER = 10;
    private boolean hasVersion;
    private long version_ = 0L;
    public boolean hasVersion() { return hasVersion; }
    public long getVersion() { return version_; }
    public ArchiveChat setVersion(long value) {
      hasVersion = true;
      version_ = value;
      return this;
    }
    public ArchiveChat clearVersion() {
      hasVersion = false;
      version_ = 0L;
      return this;
    }
    
    public static final int MESSAGES_FIELD_NUMBER = 11;
    /**
     * Starts as the shared immutable empty list, and addMessages swaps in an ArrayList on the
     * first add. setMessages therefore needs an index below getMessagesCount().
     */
    private List<ArchiveChatMessage> messages_ =
      Collections.emptyList();
    /**
     * Returns the backing list itself, not a copy, so changes made through it change this message.
     * While empty it is the immutable empty list and cannot be added to.
     */
    public List<ArchiveChatMessage> getMessagesList() {
      return messages_;
    }
    public int getMessagesCount() { return messages_.size(); }
    public ArchiveChatMessage getMessages(int index) {
      return messages_.get(index);
    }
    public ArchiveChat setMessages(int index, ArchiveChatMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      messages_.set(index, value);
      return this;
    }
    public ArchiveChat addMessages(ArchiveChatMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The isEmpty test also replaces a list that a caller emptied through getMessagesList with a
      // new ArrayList. Nothing is lost, because that list held no elements.
      if (messages_.isEmpty()) {
        messages_ = new ArrayList<ArchiveChatMessage>();
      }
      messages_.add(value);
      return this;
    }
    public ArchiveChat clearMessages() {
      messages_ = Collections.emptyList();
      return this;
    }
    
    public static final int PARTICIPANTS_FIELD_NUMBER = 12;
    private List<ChatParticipant> participants_ =
      Collections.emptyList();
    public List<ChatParticipant> getParticipantsList() {
      return participants_;
    }
    public int getParticipantsCount() { return participants_.size(); }
    public ChatParticipant getParticipants(int index) {
      return participants_.get(index);
    }
    public ArchiveChat setParticipants(int index, ChatParticipant value) {
      if (value == null) {
        throw new NullPointerException();
      }
      participants_.set(index, value);
      return this;
    }
    public ArchiveChat addParticipants(ChatParticipant value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (participants_.isEmpty()) {
        participants_ = new ArrayList<ChatParticipant>();
      }
      participants_.add(value);
      return this;
    }
    public ArchiveChat clearParticipants() {
      participants_ = Collections.emptyList();
      return this;
    }
    
    public static final int UNREADMSGIDLIST_FIELD_NUMBER = 13;
    private List<String> unreadMsgIdList_ =
      Collections.emptyList();
    public List<String> getUnreadMsgIdListList() {
      return unreadMsgIdList_;
    }
    public int getUnreadMsgIdListCount() { return unreadMsgIdList_.size(); }
    public String getUnreadMsgIdList(int index) {
      return unreadMsgIdList_.get(index);
    }
    public ArchiveChat setUnreadMsgIdList(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      unreadMsgIdList_.set(index, value);
      return this;
    }
    public ArchiveChat addUnreadMsgIdList(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (unreadMsgIdList_.isEmpty()) {
        unreadMsgIdList_ = new ArrayList<String>();
      }
      unreadMsgIdList_.add(value);
      return this;
    }
    public ArchiveChat clearUnreadMsgIdList() {
      unreadMsgIdList_ = Collections.emptyList();
      return this;
    }
    
    public static final int UNREADMSGS_FIELD_NUMBER = 14;
    private boolean hasUnreadMsgs;
    private int unreadMsgs_ = 0;
    public boolean hasUnreadMsgs() { return hasUnreadMsgs; }
    public int getUnreadMsgs() { return unreadMsgs_; }
    public ArchiveChat setUnreadMsgs(int value) {
      hasUnreadMsgs = true;
      unreadMsgs_ = value;
      return this;
    }
    public ArchiveChat clearUnreadMsgs() {
      hasUnreadMsgs = false;
      unreadMsgs_ = 0;
      return this;
    }
    
    public static final int MARKASHIDE_FIELD_NUMBER = 15;
    private boolean hasMarkAsHide;
    private boolean markAsHide_ = false;
    public boolean hasMarkAsHide() { return hasMarkAsHide; }
    public boolean getMarkAsHide() { return markAsHide_; }
    public ArchiveChat setMarkAsHide(boolean value) {
      hasMarkAsHide = true;
      markAsHide_ = value;
      return this;
    }
    public ArchiveChat clearMarkAsHide() {
      hasMarkAsHide = false;
      markAsHide_ = false;
      return this;
    }
    
    public static final int CLEARHISTORYMESSAGE_FIELD_NUMBER = 16;
    private boolean hasClearHistoryMessage;
    private ArchiveChatMessage clearHistoryMessage_ = null;
    public boolean hasClearHistoryMessage() { return hasClearHistoryMessage; }
    public ArchiveChatMessage getClearHistoryMessage() { return clearHistoryMessage_; }
    public ArchiveChat setClearHistoryMessage(ArchiveChatMessage value) {
      // Both this setter and mergeFrom go through the null check, so hasClearHistoryMessage being
      // true always means the value is non-null.
      if (value == null) {
        throw new NullPointerException();
      }
      hasClearHistoryMessage = true;
      clearHistoryMessage_ = value;
      return this;
    }
    public ArchiveChat clearClearHistoryMessage() {
      hasClearHistoryMessage = false;
      clearHistoryMessage_ = null;
      return this;
    }
    
    public static final int CLEARHISTORYDONE_FIELD_NUMBER = 17;
    private boolean hasClearHistoryDone;
    private boolean clearHistoryDone_ = false;
    public boolean hasClearHistoryDone() { return hasClearHistoryDone; }
    public boolean getClearHistoryDone() { return clearHistoryDone_; }
    public ArchiveChat setClearHistoryDone(boolean value) {
      hasClearHistoryDone = true;
      clearHistoryDone_ = value;
      return this;
    }
    public ArchiveChat clearClearHistoryDone() {
      hasClearHistoryDone = false;
      clearHistoryDone_ = false;
      return this;
    }
    
    public final ArchiveChat clear() {
      clearType();
      clearUserId();
      clearUserName();
      clearGroupId();
      clearGroupName();
      clearChannelId();
      clearChannelName();
      clearAdhocOwner();
      clearLastReadVersion();
      clearVersion();
      clearMessages();
      clearParticipants();
      clearUnreadMsgIdList();
      clearUnreadMsgs();
      clearMarkAsHide();
      clearClearHistoryMessage();
      clearClearHistoryDone();
      // Resetting the cached size here keeps getCachedSize from reporting the size of the fields
      // that were just cleared.
      cachedSize = -1;
      return this;
    }
    
    /**
     * Eleven scalar fields are required. markAsHide, clearHistoryDone, the repeated fields and the
     * clear-history message are optional, but any nested message that is present must itself be
     * initialized.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasUserId) return false;
      if (!hasUserName) return false;
      if (!hasGroupId) return false;
      if (!hasGroupName) return false;
      if (!hasChannelId) return false;
      if (!hasChannelName) return false;
      if (!hasAdhocOwner) return false;
      if (!hasLastReadVersion) return false;
      if (!hasVersion) return false;
      if (!hasUnreadMsgs) return false;
      for (ArchiveChatMessage element : getMessagesList()) {
        if (!element.isInitialized()) return false;
      }
      for (ChatParticipant element : getParticipantsList()) {
        if (!element.isInitialized()) return false;
      }
      if (hasClearHistoryMessage()) {
        if (!getClearHistoryMessage().isInitialized()) return false;
      }
      return true;
    }
    
    /**
     * Fields are written in field-number order and only when set. Repeated fields write one tagged
     * entry per element, with no packing.
     */
    public void writeTo(CodedOutputStreamMicro output)
        throws IOException {
      if (hasType()) {
        // An int32 is written as a sign-extended varint, so a negative type such as -1 takes 10
        // bytes plus 1 tag byte.
        output.writeInt32(1, getType());
      }
      if (hasUserId()) {
        output.writeString(2, getUserId());
      }
      if (hasUserName()) {
        output.writeString(3, getUserName());
      }
      if (hasGroupId()) {
        output.writeString(4, getGroupId());
      }
      if (hasGroupName()) {
        output.writeString(5, getGroupName());
      }
      if (hasChannelId()) {
        output.writeString(6, getChannelId());
      }
      if (hasChannelName()) {
        output.writeString(7, getChannelName());
      }
      if (hasAdhocOwner()) {
        output.writeString(8, getAdhocOwner());
      }
      if (hasLastReadVersion()) {
        output.writeInt64(9, getLastReadVersion());
      }
      if (hasVersion()) {
        output.writeInt64(10, getVersion());
      }
      for (ArchiveChatMessage element : getMessagesList()) {
        output.writeMessage(11, element);
      }
      for (ChatParticipant element : getParticipantsList()) {
        output.writeMessage(12, element);
      }
      for (String element : getUnreadMsgIdListList()) {
        output.writeString(13, element);
      }
      if (hasUnreadMsgs()) {
        output.writeInt32(14, getUnreadMsgs());
      }
      if (hasMarkAsHide()) {
        output.writeBool(15, getMarkAsHide());
      }
      if (hasClearHistoryMessage()) {
        output.writeMessage(16, getClearHistoryMessage());
      }
      if (hasClearHistoryDone()) {
        output.writeBool(17, getClearHistoryDone());
      }
    }
    
    /**
     * Only clear() resets this to -1, because setters leave it alone. After a change,
     * getCachedSize returns the old size until getSerializedSize runs again.
     */
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    
    /**
     * Must account for exactly the fields writeTo emits, under the same conditions, because this
     * result becomes the length prefix when the message is nested in another.
     */
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasUserName()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getUserName());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getGroupId());
      }
      if (hasGroupName()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getGroupName());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(6, getChannelId());
      }
      if (hasChannelName()) {
        size += CodedOutputStreamMicro.computeStringSize(7, getChannelName());
      }
      if (hasAdhocOwner()) {
        size += CodedOutputStreamMicro.computeStringSize(8, getAdhocOwner());
      }
      if (hasLastReadVersion()) {
        size += CodedOutputStreamMicro.computeInt64Size(9, getLastReadVersion());
      }
      if (hasVersion()) {
        size += CodedOutputStreamMicro.computeInt64Size(10, getVersion());
      }
      for (ArchiveChatMessage element : getMessagesList()) {
        size += CodedOutputStreamMicro.computeMessageSize(11, element);
      }
      for (ChatParticipant element : getParticipantsList()) {
        size += CodedOutputStreamMicro.computeMessageSize(12, element);
      }
      {
        int dataSize = 0;
        for (String element : getUnreadMsgIdListList()) {
          // Counts the length prefix plus the UTF-8 bytes, without the tag. For "abc" that is 1 +
          // 3 = 4 bytes, or 5 once the tag below is added.
          dataSize += CodedOutputStreamMicro
            .computeStringSizeNoTag(element);
        }
        size += dataSize;
        // Each field-13 tag is (13 << 3) | 2 = 106, which fits in one varint byte, so one byte per
        // element is added here. Renumbering this field to 16 or above would make each tag two
        // bytes, and this line would undercount.
        size += 1 * getUnreadMsgIdListList().size();
      }
      if (hasUnreadMsgs()) {
        size += CodedOutputStreamMicro.computeInt32Size(14, getUnreadMsgs());
      }
      if (hasMarkAsHide()) {
        size += CodedOutputStreamMicro.computeBoolSize(15, getMarkAsHide());
      }
      if (hasClearHistoryMessage()) {
        // Field 16 needs a two-byte tag (16 << 3 | 2 = 130, above 127), and computeMessageSize
        // accounts for it.
        size += CodedOutputStreamMicro.computeMessageSize(16, getClearHistoryMessage());
      }
      if (hasClearHistoryDone()) {
        size += CodedOutputStreamMicro.computeBoolSize(17, getClearHistoryDone());
      }
      cachedSize = size;
      return size;
    }
    
    /**
     * Merges into the current state. Scalar and string fields are overwritten, repeated fields are
     * appended to, and the clear-history message is replaced by a freshly parsed one rather than
     * merged into. Call clear() first when parsing into a reused instance.
     */
    public ArchiveChat mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 18 is field 2
        // length-delimited, 130 is field 16 length-delimited (16 << 3 | 2) and 136 is field 17 as
        // a varint. A known field arriving with another wire type gives a different tag and falls
        // to default.
        switch (tag) {
          // readTag returns 0 at the end of input, which ends this message.
          case 0:
            return this;
          default: {
            // Any other tag is handed to parseUnknownField. A false result stops parsing and
            // returns what was read so far.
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
            setUserName(input.readString());
            break;
          }
          case 34: {
            setGroupId(input.readString());
            break;
          }
          case 42: {
            setGroupName(input.readString());
            break;
          }
          case 50: {
            setChannelId(input.readString());
            break;
          }
          case 58: {
            setChannelName(input.readString());
            break;
          }
          case 66: {
            setAdhocOwner(input.readString());
            break;
          }
          case 72: {
            setLastReadVersion(input.readInt64());
            break;
          }
          case 80: {
            setVersion(input.readInt64());
            break;
          }
          case 90: {
            ArchiveChatMessage value = new ArchiveChatMessage();
            input.readMessage(value);
            addMessages(value);
            break;
          }
          case 98: {
            ChatParticipant value = new ChatParticipant();
            input.readMessage(value);
            addParticipants(value);
            break;
          }
          case 106: {
            // Each occurrence of tag 106 appends one ID, and duplicates are kept.
            addUnreadMsgIdList(input.readString());
            break;
          }
          case 112: {
            setUnreadMsgs(input.readInt32());
            break;
          }
          case 120: {
            setMarkAsHide(input.readBool());
            break;
          }
          case 130: {
            ArchiveChatMessage value = new ArchiveChatMessage();
            input.readMessage(value);
            setClearHistoryMessage(value);
            break;
          }
          case 136: {
            setClearHistoryDone(input.readBool());
            break;
          }
        }
      }
    }
    
    
    public static ArchiveChat parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      // The inherited mergeFrom(byte[]) is declared to return the base message type, hence the
      // cast.
      return (ArchiveChat) new ArchiveChat().mergeFrom(data);
    }
    
    public static ArchiveChat parseFrom(
        CodedInputStreamMicro input) throws IOException {
      return new ArchiveChat().mergeFrom(input);
    }
    
  }
  
  /**
   * Wraps a repeated list of ArchiveChat under field 1 (tag 10). An empty list writes nothing, has
   * size 0 and counts as initialized.
   */
  public static final class ArchiveChatList extends MessageMicro {
    public static final int CHATLIST_FIELD_NUMBER = 1;
    private List<ArchiveChat> chatList_ =
      Collections.emptyList();
    public List<ArchiveChat> getChatListList() {
      return chatList_;
    }
    public int getChatListCount() { return chatList_.size(); }
    public ArchiveChat getChatList(int index) {
      return chatList_.get(index);
    }
    public ArchiveChatList setChatList(int index, ArchiveChat value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chatList_.set(index, value);
      return this;
    }
    public ArchiveChatList addChatList(ArchiveChat value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (chatList_.isEmpty()) {
        chatList_ = new ArrayList<ArchiveChat>();
      }
      chatList_.add(value);
      return this;
    }
    public ArchiveChatList clearChatList() {
      chatList_ = Collections.emptyList();
      return this;
    }
    
    public final ArchiveChatList clear() {
      clearChatList();
      cachedSize = -1;
      return this;
    }
    
    /**
     * A single chat missing any of its required fields makes the whole list uninitialized.
     */
    public final boolean isInitialized() {
      for (ArchiveChat element : getChatListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(CodedOutputStreamMicro output)
        throws IOException {
      for (ArchiveChat element : getChatListList()) {
        output.writeMessage(1, element);
      }
    }
    
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveChat element : getChatListList()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }
    
    public ArchiveChatList mergeFrom(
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
          // Each tag 10 carries one length-delimited ArchiveChat, appended in input order.
          case 10: {
            ArchiveChat value = new ArchiveChat();
            input.readMessage(value);
            addChatList(value);
            break;
          }
        }
      }
    }
    
    
    public static ArchiveChatList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveChatList) new ArchiveChatList().mergeFrom(data);
    }
    
    public static ArchiveChatList parseFrom(
        CodedInputStreamMicro input) throws IOException {
      return new ArchiveChatList().mergeFrom(input);
    }
    
  }
  
}
