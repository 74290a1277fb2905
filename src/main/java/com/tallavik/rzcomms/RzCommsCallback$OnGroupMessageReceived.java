/*
 * Carries an incoming group message as seven optional strings: group, channel, sender id, message
 * text, message id, sender name and avatar. Every field has a presence flag; its setter raises the
 * flag and stores the value, and its clear method lowers the flag and resets the string. mergeFrom
 * reads tagged fields until a 0 tag or a refused unknown field. writeTo emits the flagged fields
 * in ascending field number. getSerializedSize sums the same fields and keeps the total in
 * cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnGroupMessageReceived extends e {
   /**
    * Field numbers run from 1 to 7; each one, shifted left by three and combined with wire type 2,
    * gives the tag mergeFrom matches, so 7 yields 58.
    */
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
    * -1 stands for a size not yet computed; only getSerializedSize stores a real size, and only
    * clear sets -1 again.
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnGroupMessageReceived parseFrom(a_2 input) throws IOException {
      return (new RzCommsCallback$OnGroupMessageReceived()).mergeFrom(input);
   }

   public static RzCommsCallback$OnGroupMessageReceived parseFrom(byte[] data) {
      // Relies on the inherited byte-array mergeFrom and casts the value it returns to this class.
      return (RzCommsCallback$OnGroupMessageReceived)(new RzCommsCallback$OnGroupMessageReceived()).mergeFrom(data);
   }

   public final RzCommsCallback$OnGroupMessageReceived clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearSenderId();
      this.clearMessage();
      this.clearMsgId();
      this.clearSenderName();
      this.clearAvatar();
      // Resetting the cached size after the fields keeps getCachedSize from returning the size of
      // the old contents.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearMessage() {
      this.hasMessage = false;
      this.message_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearMsgId() {
      this.hasMsgId = false;
      this.msgId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived clearSenderName() {
      this.hasSenderName = false;
      this.senderName_ = "";
      return this;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   @Override
   public final int getCachedSize() {
      // The size is computed on first use; after that the stored figure is returned without
      // looking at the fields again until clear resets it.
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
      // size and updated take turns as the running total, so each step adds one field's encoded
      // length to the previous sum.
      byte empty = 0;
      int size = empty;
      // An absent field contributes 0 bytes, which matches writeTo skipping the same field.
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
         size = updated + b_2.b(7, this.getAvatar());
      }

      // Each call stores a fresh total, so calling this after any setter brings getCachedSize up
      // to date.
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
      // True only when all seven presence flags are set; a message parsed from input lacking any
      // one field reports false.
      return this.hasGroupId && this.hasChannelId && this.hasSenderId && this.hasMessage && this.hasMsgId && this.hasSenderName && this.hasAvatar;
   }

   @Override
   public final RzCommsCallback$OnGroupMessageReceived mergeFrom(a_2 input) {
      while(true) {
         // The tags handled below are 10, 18, 26, 34, 42, 50 and 58, for fields 1 to 7, all
         // length-delimited.
         int tag = input.a();
         switch(tag) {
         // Tag 0 ends parsing and returns the message with whatever fields arrived.
         case 0:
            return this;
         case 10:
            // A repeated tag simply overwrites the earlier value, because each setter replaces the
            // stored string.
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
            // Unrecognised tags are passed to parseUnknownField; a false result stops parsing and
            // returns the partly filled message.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnGroupMessageReceived setAvatar(String avatar) {
      this.hasAvatar = true;
      this.avatar_ = avatar;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setMessage(String message) {
      this.hasMessage = true;
      this.message_ = message;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setMsgId(String msgId) {
      this.hasMsgId = true;
      this.msgId_ = msgId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final RzCommsCallback$OnGroupMessageReceived setSenderName(String senderName) {
      this.hasSenderName = true;
      this.senderName_ = senderName;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      // Fields are written in ascending field-number order, each one only when its presence flag
      // is set.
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
