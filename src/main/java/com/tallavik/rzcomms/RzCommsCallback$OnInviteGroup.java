/*
 * Holds one protobuf-micro message made of a nested RzCommsType$GroupInfo (field 1), three strings
 * (fields 2 to 4), an int32 one2One (field 5) and an inviteInfo string (field 6). Every field
 * carries a presence flag that setters raise and clear methods drop. getSerializedSize and writeTo
 * both walk the flagged fields in field-number order. mergeFrom decodes tags until end of input,
 * calling the setters. isInitialized requires every flag and a complete nested GroupInfo.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteGroup extends MessageMicro {

   public static final int AVATAR_FIELD_NUMBER = 4;
   public static final int GROUPINFO_FIELD_NUMBER = 1;
   public static final int INVITEINFO_FIELD_NUMBER = 6;
   public static final int ONE2ONE_FIELD_NUMBER = 5;
   public static final int SENDERID_FIELD_NUMBER = 2;
   public static final int SENDERNAME_FIELD_NUMBER = 3;
   private boolean hasAvatar;
   private boolean hasGroupInfo;
   private boolean hasInviteInfo;
   private boolean hasOne2One;
   private boolean hasSenderId;
   private boolean hasSenderName;
   /**
    * Defaults to null rather than an empty object, so getGroupInfo returns null whenever
    * hasGroupInfo is false.
    */
   private RzCommsType$GroupInfo groupInfo_ = null;
   private String senderId_ = "";
   private String senderName_ = "";
   private String avatar_ = "";
   /**
    * Defaults to 0, so hasOne2One is what separates an explicit 0 from an unset field.
    */
   private int one2One_ = 0;
   private String inviteInfo_ = "";
   /**
    * Size stored by the last getSerializedSize; -1 marks it as not yet computed.
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnInviteGroup parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnInviteGroup()).mergeFrom(input);
   }

   public static RzCommsCallback$OnInviteGroup parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (RzCommsCallback$OnInviteGroup)(new RzCommsCallback$OnInviteGroup()).mergeFrom(data);
   }

   /**
    * Each field is cleared through its own method, then cachedSize returns to -1 so the next
    * getCachedSize sizes the empty message as 0.
    */
   public final RzCommsCallback$OnInviteGroup clear() {
      this.clearGroupInfo();
      this.clearSenderId();
      this.clearSenderName();
      this.clearAvatar();
      this.clearOne2One();
      this.clearInviteInfo();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearGroupInfo() {
      this.hasGroupInfo = false;
      this.groupInfo_ = null;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearInviteInfo() {
      this.hasInviteInfo = false;
      this.inviteInfo_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearOne2One() {
      this.hasOne2One = false;
      this.one2One_ = 0;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteGroup clearSenderName() {
      this.hasSenderName = false;
      this.senderName_ = "";
      return this;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   @Override
   public final int getCachedSize() {
      // Runs getSerializedSize only while cachedSize is negative, and from then on returns the
      // stored figure.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$GroupInfo getGroupInfo() {
      return this.groupInfo_;
   }

   public final String getInviteInfo() {
      return this.inviteInfo_;
   }

   public final int getOne2One() {
      return this.one2One_;
   }

   public final String getSenderId() {
      return this.senderId_;
   }

   public final String getSenderName() {
      return this.senderName_;
   }

   @Override
   public final int getSerializedSize() {
      // Sums tag, length prefix and payload for every flagged field and stores the total. For
      // example, one2One 1 alone adds 2 bytes, and senderName "ab" alone adds 1 + 1 + 2 = 4.
      boolean groupInfoSet = this.hasGroupInfo();
      int size = 0;
      if(groupInfoSet) {
         size = 0 + CodedOutputStreamMicro.computeMessageSize(1, this.getGroupInfo());
      }

      if(this.hasSenderId()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getSenderId());
      }

      if(this.hasSenderName()) {
         size += CodedOutputStreamMicro.computeStringSize(3, this.getSenderName());
      }

      if(this.hasAvatar()) {
         size += CodedOutputStreamMicro.computeStringSize(4, this.getAvatar());
      }

      if(this.hasOne2One()) {
         size += CodedOutputStreamMicro.computeInt32Size(5, this.getOne2One());
      }

      if(this.hasInviteInfo()) {
         size += CodedOutputStreamMicro.computeStringSize(6, this.getInviteInfo());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasGroupInfo() {
      return this.hasGroupInfo;
   }

   public final boolean hasInviteInfo() {
      return this.hasInviteInfo;
   }

   public final boolean hasOne2One() {
      return this.hasOne2One;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean hasSenderName() {
      return this.hasSenderName;
   }

   public final boolean isInitialized() {
      // The && chain stops before getGroupInfo().isInitialized() unless hasGroupInfo is true, and
      // setGroupInfo has then ensured the nested message is not null.
      return this.hasGroupInfo && this.hasSenderId && this.hasSenderName && this.hasAvatar && this.hasOne2One && this.hasInviteInfo && this.getGroupInfo().isInitialized();
   }

   @Override
   public final RzCommsCallback$OnInviteGroup mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // tag = (field number << 3) | wire type; 0 marks the end of input
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // A new GroupInfo is built for each occurrence of field 1, so a repeated field 1
            // replaces the earlier one instead of merging into it.
            RzCommsType$GroupInfo info = new RzCommsType$GroupInfo();
            input.readMessage(info);
            this.setGroupInfo(info);
            break;
         case 18:
            this.setSenderId(input.readString());
            break;
         case 26:
            this.setSenderName(input.readString());
            break;
         case 34:
            this.setAvatar(input.readString());
            break;
         // one2One is a varint (wire type 0): 5 << 3 | 0 = 40, while the length-delimited
         // inviteInfo gives 6 << 3 | 2 = 50.
         case 40:
            this.setOne2One(input.readInt32());
            break;
         case 50:
            this.setInviteInfo(input.readString());
            break;
         default:
            // Other tags go to the base class; if it returns false, parsing ends and the fields
            // read so far are kept.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnInviteGroup setAvatar(String avatar) {
      this.hasAvatar = true;
      this.avatar_ = avatar;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup setGroupInfo(RzCommsType$GroupInfo groupInfo) {
      // Refusing null keeps a true hasGroupInfo paired with a non-null groupInfo_, which
      // isInitialized, getSerializedSize and writeTo dereference.
      if(groupInfo == null) {
         throw new NullPointerException();
      } else {
         this.hasGroupInfo = true;
         this.groupInfo_ = groupInfo;
         return this;
      }
   }

   public final RzCommsCallback$OnInviteGroup setInviteInfo(String inviteInfo) {
      this.hasInviteInfo = true;
      this.inviteInfo_ = inviteInfo;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup setOne2One(int one2One) {
      this.hasOne2One = true;
      this.one2One_ = one2One;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final RzCommsCallback$OnInviteGroup setSenderName(String senderName) {
      this.hasSenderName = true;
      this.senderName_ = senderName;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Emits the same flagged fields that getSerializedSize counts, in ascending field number.
      if(this.hasGroupInfo()) {
         output.writeMessage(1, this.getGroupInfo());
      }

      if(this.hasSenderId()) {
         output.writeString(2, this.getSenderId());
      }

      if(this.hasSenderName()) {
         output.writeString(3, this.getSenderName());
      }

      if(this.hasAvatar()) {
         output.writeString(4, this.getAvatar());
      }

      if(this.hasOne2One()) {
         output.writeInt32(5, this.getOne2One());
      }

      if(this.hasInviteInfo()) {
         output.writeString(6, this.getInviteInfo());
      }

   }
}
