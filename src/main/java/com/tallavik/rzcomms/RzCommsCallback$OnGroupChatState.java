/*
 * Reports a chat state for one user in a group channel: three string ids (group, channel, user)
 * and an int chat state, each with a has-flag. Setters set the flag together with the value, and
 * each clear method resets both. getSerializedSize and writeTo include a field only when its flag
 * is set, in field order 1 to 4. mergeFrom reads tags until 0, with later occurrences overwriting
 * earlier ones. isInitialized requires all four fields to be present.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnGroupChatState extends MessageMicro {
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int CHATSTATE_FIELD_NUMBER = 4;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int USERID_FIELD_NUMBER = 3;
   /**
    * These has-flags decide presence; the value fields below keep their defaults ("" or 0) while
    * absent.
    */
   private boolean hasChannelId;
   private boolean hasChatState;
   private boolean hasGroupId;
   private boolean hasUserId;
   private String groupId_ = "";
   private String channelId_ = "";
   private String userId_ = "";
   private int chatState_ = 0;
   /**
    * -1 means no size has been computed; setters do not reset it, and clear does.
    */
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroupChatState parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroupChatState)(new RzCommsCallback$OnGroupChatState()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroupChatState parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroupChatState()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroupChatState clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearUserId();
      this.clearChatState();
      // Resetting the size after clearing every field makes the next getCachedSize recompute it,
      // giving 0.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupChatState clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupChatState clearChatState() {
      this.hasChatState = false;
      this.chatState_ = 0;
      return this;
   }

   public final RzCommsCallback$OnGroupChatState clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupChatState clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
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

   public final int getChatState() {
      return this.chatState_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGroupId()) {
         // Example: a group id of "abc" costs 1 tag byte, plus 1 length byte, plus 3 UTF-8 bytes,
         // for 5 bytes.
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getChannelId());
      }

      if(this.hasUserId()) {
         size += CodedOutputStreamMicro.computeStringSize(3, this.getUserId());
      }

      if(this.hasChatState()) {
         // Included only when hasChatState is set, so a chat state explicitly set to 0 is still
         // counted.
         size += CodedOutputStreamMicro.c(4, this.getChatState());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasChatState() {
      return this.hasChatState;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean isInitialized() {
      boolean initialized;
      // No nested messages here, so the check is just the four presence flags; a message with any
      // id missing reports false.
      if(this.hasGroupId && this.hasChannelId && this.hasUserId && this.hasChatState) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final RzCommsCallback$OnGroupChatState mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags are (field << 3) | wire type: 10, 18 and 26 are the string fields 1 to 3 as
         // length-delimited, and 32 is field 4 as a varint.
         case 10:
            this.setGroupId(input.readString());
            break;
         case 18:
            this.setChannelId(input.readString());
            break;
         case 26:
            this.setUserId(input.readString());
            break;
         case 32:
            this.setChatState(input.e());
            break;
         default:
            // Unknown fields are skipped; a false result from parseUnknownField ends the merge
            // with what has been read.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnGroupChatState setChannelId(String value) {
      this.hasChannelId = true;
      this.channelId_ = value;
      return this;
   }

   public final RzCommsCallback$OnGroupChatState setChatState(int value) {
      this.hasChatState = true;
      this.chatState_ = value;
      return this;
   }

   public final RzCommsCallback$OnGroupChatState setGroupId(String value) {
      this.hasGroupId = true;
      this.groupId_ = value;
      return this;
   }

   /**
    * No null check: a null id is stored and the flag still becomes true.
    */
   public final RzCommsCallback$OnGroupChatState setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Follows the same flags and order as getSerializedSize, so the cached size matches the
      // bytes produced.
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.writeString(2, this.getChannelId());
      }

      if(this.hasUserId()) {
         output.writeString(3, this.getUserId());
      }

      if(this.hasChatState()) {
         output.a(4, this.getChatState());
      }

   }
}
