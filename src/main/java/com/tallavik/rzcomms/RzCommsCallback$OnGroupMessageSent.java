/*
 * Models a sent group message with the same seven optional string fields and field numbers as the
 * received message: group, channel, sender id, text, message id, sender name and avatar. Each
 * value is paired with a has-flag; setters mark it present, and clear methods mark it absent and
 * restore the default string. clear does this for all seven fields and also resets the cached
 * size. getSerializedSize totals the present fields into cachedSize and writeTo emits them, while
 * mergeFrom maps each incoming tag back to its setter.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnGroupMessageSent extends e {
   public static final int AVATAR_FIELD_NUMBER = 7;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int MESSAGE_FIELD_NUMBER = 4;
   public static final int MSGID_FIELD_NUMBER = 5;
   public static final int SENDERID_FIELD_NUMBER = 3;
   public static final int SENDERNAME_FIELD_NUMBER = 6;
   private boolean hasAvatar;
   private boolean hasChannelId;
   private boolean hasGroupId;
   private boolean hasMessage;
   private boolean hasMsgId;
   private boolean hasSenderId;
   private boolean hasSenderName;
   private String groupId_ = "";
   private String channelId_ = "";
   private String senderId_ = "";
   private String message_ = "";
   private String msgId_ = "";
   private String senderName_ = "";
   private String avatar_ = "";
   /**
    * Holds the last total from getSerializedSize; it is -1 until that method runs, and again after
    * clear.
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnGroupMessageSent parseFrom(a_2 input) throws IOException {
      // Builds a fresh instance and fills it from the stream, so the result carries only the
      // fields present in the input.
      return (new RzCommsCallback$OnGroupMessageSent()).mergeFrom(input);
   }

   public static RzCommsCallback$OnGroupMessageSent parseFrom(byte[] data) {
      // The byte-array overload of mergeFrom comes from the base type, so its result is cast back
      // here.
      return (RzCommsCallback$OnGroupMessageSent)(new RzCommsCallback$OnGroupMessageSent()).mergeFrom(data);
   }

   public final RzCommsCallback$OnGroupMessageSent clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearSenderId();
      this.clearMessage();
      this.clearMsgId();
      this.clearSenderName();
      this.clearAvatar();
      // Done last so that the next getCachedSize recomputes from the now-empty fields, giving 0.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearMessage() {
      this.hasMessage = false;
      this.message_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearMsgId() {
      this.hasMsgId = false;
      this.msgId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent clearSenderName() {
      this.hasSenderName = false;
      this.senderName_ = "";
      return this;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   @Override
   public final int getCachedSize() {
      // Computes the size on the first call only; while cachedSize is non-negative, the stored
      // value is returned as it is.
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

   public final String getMessage() {
      return this.message_;
   }

   public final String getMsgId() {
      return this.msgId_;
   }

   public final String getSenderId() {
      return this.senderId_;
   }

   public final String getSenderName() {
      return this.senderName_;
   }

   @Override
   public final int getSerializedSize() {
      // The running total alternates between size and updated: each if adds one present field's
      // length, and the next line carries the sum forward.
      byte empty = 0;
      int size = empty;
      if(this.hasGroupId()) {
         size = empty + b_2.b(1, this.getGroupId());
      }

      int updated = size;
      if(this.hasChannelId()) {
         updated = size + b_2.b(2, this.getChannelId());
      }

      size = updated;
      if(this.hasSenderId()) {
         size = updated + b_2.b(3, this.getSenderId());
      }

      updated = size;
      if(this.hasMessage()) {
         updated = size + b_2.b(4, this.getMessage());
      }

      size = updated;
      if(this.hasMsgId()) {
         size = updated + b_2.b(5, this.getMsgId());
      }

      updated = size;
      if(this.hasSenderName()) {
         updated = size + b_2.b(6, this.getSenderName());
      }

      size = updated;
      if(this.hasAvatar()) {
         // With only groupId and avatar set, fields 2 to 6 add nothing, and the total is the sum
         // of those two fields' lengths.
         size = updated + b_2.b(7, this.getAvatar());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasMessage() {
      return this.hasMessage;
   }

   public final boolean hasMsgId() {
      return this.hasMsgId;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean hasSenderName() {
      return this.hasSenderName;
   }

   public final boolean isInitialized() {
      // Checks all seven flags, so a message missing only its avatar is not initialized, although
      // writeTo would still encode the other six.
      return this.hasGroupId && this.hasChannelId && this.hasSenderId && this.hasMessage && this.hasMsgId && this.hasSenderName && this.hasAvatar;
   }

   @Override
   public final RzCommsCallback$OnGroupMessageSent mergeFrom(a_2 input) {
      while(true) {
         // Tag values follow (field number << 3) | 2 for these length-delimited strings, from 10
         // for groupId through 58 for avatar.
         int tag = input.a();
         switch(tag) {
         // A zero tag finishes the message.
         case 0:
            return this;
         case 10:
            // Repeated occurrences of a field overwrite the earlier value rather than failing.
            this.setGroupId(input.d());
            break;
         case 18:
            this.setChannelId(input.d());
            break;
         case 26:
            this.setSenderId(input.d());
            break;
         case 34:
            this.setMessage(input.d());
            break;
         case 42:
            this.setMsgId(input.d());
            break;
         case 50:
            this.setSenderName(input.d());
            break;
         case 58:
            this.setAvatar(input.d());
            break;
         default:
            // Returns early with the fields read so far when parseUnknownField refuses the tag;
            // otherwise reading continues.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnGroupMessageSent setAvatar(String avatar) {
      this.hasAvatar = true;
      this.avatar_ = avatar;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setMessage(String message) {
      this.hasMessage = true;
      this.message_ = message;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setMsgId(String msgId) {
      this.hasMsgId = true;
      this.msgId_ = msgId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageSent setSenderName(String senderName) {
      this.hasSenderName = true;
      this.senderName_ = senderName;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      // The write order, field 1 up to field 7, is the same order getSerializedSize uses to total
      // the sizes.
      if(this.hasGroupId()) {
         output.a(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.a(2, this.getChannelId());
      }

      if(this.hasSenderId()) {
         output.a(3, this.getSenderId());
      }

      if(this.hasMessage()) {
         output.a(4, this.getMessage());
      }

      if(this.hasMsgId()) {
         output.a(5, this.getMsgId());
      }

      if(this.hasSenderName()) {
         output.a(6, this.getSenderName());
      }

      if(this.hasAvatar()) {
         output.a(7, this.getAvatar());
      }

   }
}
