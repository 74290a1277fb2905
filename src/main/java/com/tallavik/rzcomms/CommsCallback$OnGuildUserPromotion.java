/*
 * Models a protobuf-micro message with four string fields (guildId, senderId, nickName, avatar)
 * and one int field (rank), numbered 1 to 5, each with a has-flag. The setters are the only
 * writers of fields and flags, used both by callers and by mergeFrom when decoding, while clear
 * and the clearX methods undo them. writeTo emits the flagged fields in number order and
 * getSerializedSize measures them the same way. getSerializedSize also stores its result in
 * cachedSize for getCachedSize. Unlike the other two promotion messages, this one carries no
 * userId field.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnGuildUserPromotion extends MessageMicro {

   /**
    * Field numbers 1 to 5 appear in mergeFrom as tags 10, 18, 26, 34 and 40. Each tag is the
    * number times eight plus the wire type: 2 for the strings and 0 for rank.
    */
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int SENDERID_FIELD_NUMBER = 2;
   public static final int NICKNAME_FIELD_NUMBER = 3;
   public static final int AVATAR_FIELD_NUMBER = 4;
   public static final int RANK_FIELD_NUMBER = 5;
   private boolean hasGuildId;
   private String guildId_ = "";
   private boolean hasSenderId;
   private String senderId_ = "";
   private boolean hasNickName;
   private String nickName_ = "";
   private boolean hasAvatar;
   private String avatar_ = "";
   private boolean hasRank;
   private int rank_ = 0;
   /**
    * -1 means the size has not been computed. Only getSerializedSize sets a real size, and only
    * clear sets it back.
    */
   private int cachedSize = -1;


   /**
    * Decodes into a brand-new instance, so no earlier field values can carry into the result.
    */
   public static CommsCallback$OnGuildUserPromotion parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGuildUserPromotion()).mergeFrom(input);
   }

   public static CommsCallback$OnGuildUserPromotion parseFrom(byte[] data) {
      return (CommsCallback$OnGuildUserPromotion)(new CommsCallback$OnGuildUserPromotion()).mergeFrom(data);
   }

   /**
    * Each clear call touches only its own field and flag, so their order does not matter.
    * Resetting cachedSize makes the next getCachedSize recompute, giving 0 for the emptied
    * message.
    */
   public final CommsCallback$OnGuildUserPromotion clear() {
      this.clearGuildId();
      this.clearSenderId();
      this.clearNickName();
      this.clearAvatar();
      this.clearRank();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion clearNickName() {
      this.hasNickName = false;
      this.nickName_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion clearRank() {
      this.hasRank = false;
      this.rank_ = 0;
      return this;
   }

   @Override
   public final int getCachedSize() {
      // Computes the size on first use. After that the stored value is returned until clear or
      // another getSerializedSize call replaces it.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   public final String getSenderId() {
      return this.senderId_;
   }

   public final String getNickName() {
      return this.nickName_;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   public final int getRank() {
      return this.rank_;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean hasNickName() {
      return this.hasNickName;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasRank() {
      return this.hasRank;
   }

   /**
    * Requires all five flags. A message decoded from input that lacked avatar (tag 34) reports
    * false, even though getAvatar returns the default empty string.
    */
   public final boolean isInitialized() {
      return this.hasGuildId && this.hasSenderId && this.hasNickName && this.hasAvatar && this.hasRank;
   }

   @Override
   public final CommsCallback$OnGuildUserPromotion mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // Tag 0 means end of input in the protobuf encoding.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setSenderId(input.readString());
            break;
         case 26:
            this.setNickName(input.readString());
            break;
         case 34:
            this.setAvatar(input.readString());
            break;
         // Field 5 with wire type 0: 5 << 3 | 0 = 40.
         case 40:
            this.setRank(input.e());
            break;
         default:
            // Unknown tags are passed to parseUnknownField; parsing stops when it returns false.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGuildUserPromotion setGuildId(String value) {
      this.hasGuildId = true;
      this.guildId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion setSenderId(String value) {
      this.hasSenderId = true;
      this.senderId_ = value;
      return this;
   }

   /**
    * Sets the flag even for an empty string, so writeTo still emits field 3 with zero length.
    */
   public final CommsCallback$OnGuildUserPromotion setNickName(String value) {
      this.hasNickName = true;
      this.nickName_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion setAvatar(String value) {
      this.hasAvatar = true;
      this.avatar_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotion setRank(int value) {
      this.hasRank = true;
      this.rank_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasSenderId()) {
         output.writeString(2, this.getSenderId());
      }

      if(this.hasNickName()) {
         output.writeString(3, this.getNickName());
      }

      if(this.hasAvatar()) {
         output.writeString(4, this.getAvatar());
      }

      // Writes the int through a with field number 5; the field is skipped entirely when hasRank
      // is false.
      if(this.hasRank()) {
         output.a(5, this.getRank());
      }

   }

   @Override
   public final int getSerializedSize() {
      // Accumulates the sizes of the flagged fields. For example, guildId "g" and nickName "ab"
      // give (1+1+1) + (1+1+2) = 7.
      byte size = 0;
      int size1 = size;
      if(this.hasGuildId()) {
         size1 = size + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      if(this.hasSenderId()) {
         size1 += CodedOutputStreamMicro.computeStringSize(2, this.getSenderId());
      }

      if(this.hasNickName()) {
         size1 += CodedOutputStreamMicro.computeStringSize(3, this.getNickName());
      }

      if(this.hasAvatar()) {
         size1 += CodedOutputStreamMicro.computeStringSize(4, this.getAvatar());
      }

      if(this.hasRank()) {
         size1 += CodedOutputStreamMicro.c(5, this.getRank());
      }

      this.cachedSize = size1;
      return size1;
   }
}
