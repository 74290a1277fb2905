/*
 * Holds one chat-history reply as a protobuf-micro message: a type and result code, user, group
 * and channel ids, an unread count, a user nickname and display name, plus a repeated list of chat
 * messages. Each scalar field pairs a value with a has-flag that its setter raises and its clear
 * method lowers. Only flagged fields and the list entries are counted by getSerializedSize and
 * written by writeTo, both in field-number order. Reading goes through parseFrom into mergeFrom,
 * which dispatches on wire tags to the same setters and addMessages that callers use.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$OnGetChatHistoryResult extends MessageMicro {
   /**
    * Field numbers used in the wire tags below. A tag is the field number shifted left three bits,
    * OR'd with the wire type, so field 6 with length-delimited type 2 gives the 50 matched in
    * mergeFrom.
    */
   public static final int CHANNELID_FIELD_NUMBER = 4;
   public static final int GROUPID_FIELD_NUMBER = 3;
   public static final int MESSAGES_FIELD_NUMBER = 6;
   public static final int RESULT_FIELD_NUMBER = 5;
   public static final int TYPE_FIELD_NUMBER = 1;
   public static final int UNREADMESSAGES_FIELD_NUMBER = 7;
   public static final int USERDISPLAYNAME_FIELD_NUMBER = 9;
   public static final int USERID_FIELD_NUMBER = 2;
   public static final int USERNICKNAME_FIELD_NUMBER = 8;
   /**
    * Has-flags record whether a field was set explicitly. A field set to its default, such as type
    * 0 or an empty user id, is still counted and written, while an unset field is skipped.
    */
   private boolean hasChannelId;
   private boolean hasGroupId;
   private boolean hasResult;
   private boolean hasType;
   private boolean hasUnreadMessages;
   private boolean hasUserDisplayName;
   private boolean hasUserId;
   private boolean hasUserNickName;
   private String userId_ = "";
   private int type_ = 0;
   /**
    * -1 means no size has been stored since construction or clear(); getSerializedSize overwrites
    * it.
    */
   private int cachedSize = -1;
   private int result_ = 0;
   private String channelId_ = "";
   /**
    * Starts as the shared immutable empty list; addMessages swaps in an ArrayList before the first
    * insert.
    */
   private List messages_ = Collections.emptyList();
   private String userDisplayName_ = "";
   private String groupId_ = "";
   private int unreadMessages_ = 0;
   private String userNickName_ = "";

   /**
    * Fills a brand-new instance, so the result carries no state from any earlier message.
    */
   public static CommsCallback$OnGetChatHistoryResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGetChatHistoryResult()).mergeFrom(input);
   }

   public static CommsCallback$OnGetChatHistoryResult parseFrom(byte[] data) {
      return (CommsCallback$OnGetChatHistoryResult)(new CommsCallback$OnGetChatHistoryResult()).mergeFrom(data);
   }

   /**
    * Null is rejected before anything changes. The first add replaces the immutable empty default
    * with an ArrayList, and entries keep call order, which is the order writeTo emits them.
    */
   public final CommsCallback$OnGetChatHistoryResult addMessages(CommsCallback$ChatMessage message) {
      if(message == null) {
         throw new NullPointerException();
      } else {
         if(this.messages_.isEmpty()) {
            this.messages_ = new ArrayList();
         }

         this.messages_.add(message);
         return this;
      }
   }

   /**
    * Resets every field and its has-flag to defaults and drops the stored size, so the instance
    * can be filled again by mergeFrom without mixing old values in.
    */
   public final CommsCallback$OnGetChatHistoryResult clear() {
      this.clearType();
      this.clearUserId();
      this.clearGroupId();
      this.clearChannelId();
      this.clearResult();
      this.clearMessages();
      this.clearUnreadMessages();
      this.clearUserNickName();
      this.clearUserDisplayName();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   /**
    * The repeated field has no has-flag: an empty list alone means absent.
    */
   public final CommsCallback$OnGetChatHistoryResult clearMessages() {
      this.messages_ = Collections.emptyList();
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearType() {
      this.hasType = false;
      this.type_ = 0;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearUnreadMessages() {
      this.hasUnreadMessages = false;
      this.unreadMessages_ = 0;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearUserDisplayName() {
      this.hasUserDisplayName = false;
      this.userDisplayName_ = "";
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult clearUserNickName() {
      this.hasUserNickName = false;
      this.userNickName_ = "";
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId() {
      return this.channelId_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   /**
    * index must lie in 0..getMessagesCount()-1, or the List throws.
    */
   public final CommsCallback$ChatMessage getMessages(int index) {
      return (CommsCallback$ChatMessage)this.messages_.get(index);
   }

   public final int getMessagesCount() {
      return this.messages_.size();
   }

   /**
    * Returns the field itself rather than a copy; while it is the empty default it cannot be
    * modified.
    */
   public final List getMessagesList() {
      return this.messages_;
   }

   public final int getResult() {
      return this.result_;
   }

   @Override
   public final int getSerializedSize() {
      // Sums the encoded size of each present field, using the same has-checks and field numbers
      // as writeTo; size and total take turns as the running sum. Example: type 5 costs 2 bytes
      // (one tag byte, one varint byte), and user id "abc" costs 5 (tag, length 3, three bytes),
      // for 7 if nothing else is set.
      int size = 0;
      if(this.hasType()) {
         size = 0 + CodedOutputStreamMicro.computeInt32Size(1, this.getType());
      }

      int total = size;
      if(this.hasUserId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      size = total;
      if(this.hasGroupId()) {
         size = total + CodedOutputStreamMicro.computeStringSize(3, this.getGroupId());
      }

      total = size;
      if(this.hasChannelId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(4, this.getChannelId());
      }

      size = total;
      if(this.hasResult()) {
         size = total + CodedOutputStreamMicro.computeInt32Size(5, this.getResult());
      }

      // Each message adds its tag, a length varint and its own body size; an empty list adds
      // nothing.
      Iterator iterator = this.getMessagesList().iterator();

      for(total = size; iterator.hasNext(); total = size) {
         CommsCallback$ChatMessage message = (CommsCallback$ChatMessage)iterator.next();
         size = total + CodedOutputStreamMicro.computeMessageSize(6, message);
      }

      size = total;
      if(this.hasUnreadMessages()) {
         size = total + CodedOutputStreamMicro.computeInt32Size(7, this.getUnreadMessages());
      }

      total = size;
      if(this.hasUserNickName()) {
         total = size + CodedOutputStreamMicro.computeStringSize(8, this.getUserNickName());
      }

      size = total;
      if(this.hasUserDisplayName()) {
         size = total + CodedOutputStreamMicro.computeStringSize(9, this.getUserDisplayName());
      }

      // Stored so getCachedSize can reuse it without walking the fields again.
      this.cachedSize = size;
      return size;
   }

   public final int getType() {
      return this.type_;
   }

   public final int getUnreadMessages() {
      return this.unreadMessages_;
   }

   public final String getUserDisplayName() {
      return this.userDisplayName_;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final String getUserNickName() {
      return this.userNickName_;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean hasType() {
      return this.hasType;
   }

   public final boolean hasUnreadMessages() {
      return this.hasUnreadMessages;
   }

   public final boolean hasUserDisplayName() {
      return this.hasUserDisplayName;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean hasUserNickName() {
      return this.hasUserNickName;
   }

   /**
    * Type, result and unread count are required; ids and names are optional. An empty message list
    * passes, and the first uninitialized message makes the whole result fail.
    */
   public final boolean isInitialized() {
      if(!this.hasType) {
         return false;
      } else if(!this.hasResult) {
         return false;
      } else {
         if(!this.hasUnreadMessages) {
            return false;
         }

         Iterator iterator = this.getMessagesList().iterator();

         while(iterator.hasNext()) {
            if(!((CommsCallback$ChatMessage)iterator.next()).isInitialized()) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final CommsCallback$OnGetChatHistoryResult mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // 8 is field 1 with varint wire type 0: (1 << 3) | 0.
         case 8:
            this.setType(input.readInt32());
            break;
         // 18 is field 2, length-delimited: (2 << 3) | 2. The same rule gives 26, 34, 66 and 74
         // for fields 3, 4, 8 and 9.
         case 18:
            this.setUserId(input.readString());
            break;
         case 26:
            this.setGroupId(input.readString());
            break;
         case 34:
            this.setChannelId(input.readString());
            break;
         // 40 = (5 << 3) | 0 and 56 = (7 << 3) | 0 are the other varint fields.
         case 40:
            this.setResult(input.readInt32());
            break;
         // 50 = (6 << 3) | 2. Each occurrence reads one length-prefixed nested ChatMessage into a
         // fresh instance before appending it.
         case 50:
            CommsCallback$ChatMessage message = new CommsCallback$ChatMessage();
            input.readMessage(message);
            this.addMessages(message);
            break;
         case 56:
            this.setUnreadMessages(input.readInt32());
            break;
         case 66:
            this.setUserNickName(input.readString());
            break;
         case 74:
            this.setUserDisplayName(input.readString());
            break;
         // Unrecognized tags go to parseUnknownField. A false return ends parsing and returns what
         // was read so far.
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Setters raise the has-flag even for a default value, so the field will be counted and
    * written.
    */
   public final CommsCallback$OnGetChatHistoryResult setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   /**
    * Replaces an existing entry and does not grow the list, so index must already be below
    * getMessagesCount().
    */
   public final CommsCallback$OnGetChatHistoryResult setMessages(int index, CommsCallback$ChatMessage message) {
      if(message == null) {
         throw new NullPointerException();
      } else {
         this.messages_.set(index, message);
         return this;
      }
   }

   public final CommsCallback$OnGetChatHistoryResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setType(int type) {
      this.hasType = true;
      this.type_ = type;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setUnreadMessages(int unreadMessages) {
      this.hasUnreadMessages = true;
      this.unreadMessages_ = unreadMessages;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setUserDisplayName(String userDisplayName) {
      this.hasUserDisplayName = true;
      this.userDisplayName_ = userDisplayName;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   public final CommsCallback$OnGetChatHistoryResult setUserNickName(String userNickName) {
      this.hasUserNickName = true;
      this.userNickName_ = userNickName;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasType()) {
         output.writeInt32(1, this.getType());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      if(this.hasGroupId()) {
         output.writeString(3, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.writeString(4, this.getChannelId());
      }

      if(this.hasResult()) {
         output.writeInt32(5, this.getResult());
      }

      // Each message is written as its own field-6 entry, in list order.
      Iterator iterator = this.getMessagesList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$ChatMessage message = (CommsCallback$ChatMessage)iterator.next();
         output.writeMessage(6, message);
      }

      if(this.hasUnreadMessages()) {
         output.writeInt32(7, this.getUnreadMessages());
      }

      if(this.hasUserNickName()) {
         output.writeString(8, this.getUserNickName());
      }

      if(this.hasUserDisplayName()) {
         output.writeString(9, this.getUserDisplayName());
      }

   }
}
