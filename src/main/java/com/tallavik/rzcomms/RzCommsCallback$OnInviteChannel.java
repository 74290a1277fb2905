/*
 * Holds one protobuf-micro message of five string fields and one nested RzCommsType$ChannelInfo,
 * numbered 1 to 6. Each field pairs a value with a presence flag. Setters raise the flag, and
 * clear methods drop it and restore the default. Only flagged fields are counted by
 * getSerializedSize and written by writeTo, both in field-number order. mergeFrom reads tags until
 * end of input and hands each one to the matching setter, so a parsed message and one built by
 * hand end in the same state. isInitialized needs all six flags plus a complete nested
 * ChannelInfo.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteChannel extends MessageMicro {

   public static final int AVATAR_FIELD_NUMBER = 6;
   public static final int CHANNELINFO_FIELD_NUMBER = 3;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int GROUPNAME_FIELD_NUMBER = 2;
   public static final int SENDERID_FIELD_NUMBER = 4;
   public static final int SENDERNAME_FIELD_NUMBER = 5;
   /**
    * One flag per field. The flags alone decide whether a field is sized, written and counted by
    * isInitialized, so a field set to the empty string is still sent once its flag is true.
    */
   private boolean hasAvatar;
   private boolean hasChannelInfo;
   private boolean hasGroupId;
   private boolean hasGroupName;
   private boolean hasSenderId;
   private boolean hasSenderName;
   private String groupId_ = "";
   private String groupName_ = "";
   /**
    * Unlike the string fields, this defaults to null, so getChannelInfo returns null until a value
    * is set or parsed, and again after clearChannelInfo.
    */
   private RzCommsType$ChannelInfo channelInfo_ = null;
   private String senderId_ = "";
   private String senderName_ = "";
   private String avatar_ = "";
   /**
    * Size stored by the last getSerializedSize call; -1 means none has been computed since
    * construction or the last clear().
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnInviteChannel parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnInviteChannel()).mergeFrom(input);
   }

   public static RzCommsCallback$OnInviteChannel parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (RzCommsCallback$OnInviteChannel)(new RzCommsCallback$OnInviteChannel()).mergeFrom(data);
   }

   /**
    * Clears every field through its own clear method, then sets cachedSize back to -1 so the next
    * getCachedSize recomputes for the now empty message, whose size is 0.
    */
   public final RzCommsCallback$OnInviteChannel clear() {
      this.clearGroupId();
      this.clearGroupName();
      this.clearChannelInfo();
      this.clearSenderId();
      this.clearSenderName();
      this.clearAvatar();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearChannelInfo() {
      this.hasChannelInfo = false;
      this.channelInfo_ = null;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearGroupName() {
      this.hasGroupName = false;
      this.groupName_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannel clearSenderName() {
      this.hasSenderName = false;
      this.senderName_ = "";
      return this;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   @Override
   public final int getCachedSize() {
      // Computes the size only while cachedSize is negative. After that the stored figure is
      // returned as is, and only clear() sets it back to -1.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$ChannelInfo getChannelInfo() {
      return this.channelInfo_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final String getGroupName() {
      return this.groupName_;
   }

   public final String getSenderId() {
      return this.senderId_;
   }

   public final String getSenderName() {
      return this.senderName_;
   }

   @Override
   public final int getSerializedSize() {
      // Sums the encoded size of each flagged field, tag and length prefix included, and stores
      // the total in cachedSize. For example, groupId "ab" alone costs 1 tag byte + 1 length byte
      // + 2 = 4. With no flags set the total is 0.
      boolean groupIdSet = this.hasGroupId();
      int size = 0;
      if(groupIdSet) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      if(this.hasGroupName()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getGroupName());
      }

      if(this.hasChannelInfo()) {
         size += CodedOutputStreamMicro.computeMessageSize(3, this.getChannelInfo());
      }

      if(this.hasSenderId()) {
         size += CodedOutputStreamMicro.computeStringSize(4, this.getSenderId());
      }

      if(this.hasSenderName()) {
         size += CodedOutputStreamMicro.computeStringSize(5, this.getSenderName());
      }

      if(this.hasAvatar()) {
         size += CodedOutputStreamMicro.computeStringSize(6, this.getAvatar());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasChannelInfo() {
      return this.hasChannelInfo;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasGroupName() {
      return this.hasGroupName;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean hasSenderName() {
      return this.hasSenderName;
   }

   public final boolean isInitialized() {
      // The && chain short-circuits, so getChannelInfo().isInitialized() runs only once
      // hasChannelInfo is true, and setChannelInfo has then ensured the value is not null.
      return this.hasGroupId && this.hasGroupName && this.hasChannelInfo && this.hasSenderId && this.hasSenderName && this.hasAvatar && this.getChannelInfo().isInitialized();
   }

   @Override
   public final RzCommsCallback$OnInviteChannel mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // tag = (field number << 3) | wire type; 0 marks the end of input
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Every field here is length-delimited (wire type 2), so field 1 gives 1 << 3 | 2 = 10
         // and field 6 gives 6 << 3 | 2 = 50.
         case 10:
            this.setGroupId(input.readString());
            break;
         case 18:
            this.setGroupName(input.readString());
            break;
         case 26:
            // A new ChannelInfo is filled for each occurrence of field 3. If the field appears
            // twice, the later one replaces the earlier instead of merging into it.
            RzCommsType$ChannelInfo info = new RzCommsType$ChannelInfo();
            input.readMessage(info);
            this.setChannelInfo(info);
            break;
         case 34:
            this.setSenderId(input.readString());
            break;
         case 42:
            this.setSenderName(input.readString());
            break;
         case 50:
            this.setAvatar(input.readString());
            break;
         default:
            // Any other tag goes to the base class. When it returns false, the loop stops and
            // keeps the fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnInviteChannel setAvatar(String avatar) {
      this.hasAvatar = true;
      this.avatar_ = avatar;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel setChannelInfo(RzCommsType$ChannelInfo channelInfo) {
      // Rejecting null keeps the rule that a true hasChannelInfo means channelInfo_ can be
      // dereferenced, which isInitialized, getSerializedSize and writeTo depend on.
      if(channelInfo == null) {
         throw new NullPointerException();
      } else {
         this.hasChannelInfo = true;
         this.channelInfo_ = channelInfo;
         return this;
      }
   }

   public final RzCommsCallback$OnInviteChannel setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel setGroupName(String groupName) {
      this.hasGroupName = true;
      this.groupName_ = groupName;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final RzCommsCallback$OnInviteChannel setSenderName(String senderName) {
      this.hasSenderName = true;
      this.senderName_ = senderName;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Emits exactly the flagged fields that getSerializedSize counts, in ascending field number.
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasGroupName()) {
         output.writeString(2, this.getGroupName());
      }

      if(this.hasChannelInfo()) {
         output.writeMessage(3, this.getChannelInfo());
      }

      if(this.hasSenderId()) {
         output.writeString(4, this.getSenderId());
      }

      if(this.hasSenderName()) {
         output.writeString(5, this.getSenderName());
      }

      if(this.hasAvatar()) {
         output.writeString(6, this.getAvatar());
      }

   }
}
