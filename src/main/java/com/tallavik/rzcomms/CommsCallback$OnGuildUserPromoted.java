/*
 * Models a protobuf-micro message with three string fields (guildId, userId, senderId) and one int
 * field (rank), numbered 1 to 4. Each field is paired with a has-flag that records whether it was
 * set. Setters raise the flag, while the clear methods drop it and restore the default. writeTo
 * and getSerializedSize emit or measure only flagged fields. mergeFrom dispatches wire tags to the
 * same setters, so parsing and manual building share one path. cachedSize holds the last size
 * computed by getSerializedSize; clear resets it to -1, and setters leave it unchanged.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnGuildUserPromoted extends MessageMicro {

   /**
    * These field numbers are used by writeTo and getSerializedSize. In mergeFrom each one appears
    * as a tag equal to the number shifted left by three plus the wire type, so field 1 becomes 10
    * and field 4 becomes 32.
    */
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int USERID_FIELD_NUMBER = 2;
   public static final int SENDERID_FIELD_NUMBER = 3;
   public static final int RANK_FIELD_NUMBER = 4;
   private boolean hasGuildId;
   private String guildId_ = "";
   private boolean hasUserId;
   private String userId_ = "";
   private boolean hasSenderId;
   private String senderId_ = "";
   private boolean hasRank;
   private int rank_ = 0;
   /**
    * -1 marks the size as not yet computed; getCachedSize uses the sign to decide whether to
    * compute it.
    */
   private int cachedSize = -1;


   public static CommsCallback$OnGuildUserPromoted parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGuildUserPromoted()).mergeFrom(input);
   }

   /**
    * Fills a fresh instance through the inherited byte-array mergeFrom overload; the cast narrows
    * its MessageMicro return type.
    */
   public static CommsCallback$OnGuildUserPromoted parseFrom(byte[] data) {
      return (CommsCallback$OnGuildUserPromoted)(new CommsCallback$OnGuildUserPromoted()).mergeFrom(data);
   }

   public final CommsCallback$OnGuildUserPromoted clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearSenderId();
      this.clearRank();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted clearRank() {
      this.hasRank = false;
      this.rank_ = 0;
      return this;
   }

   @Override
   public final int getCachedSize() {
      // A negative value means no size has been stored since construction or clear, so the size is
      // computed once here. Later calls return the stored number even if a setter has changed a
      // field in the meantime.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final String getSenderId() {
      return this.senderId_;
   }

   public final int getRank() {
      return this.rank_;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean hasRank() {
      return this.hasRank;
   }

   /**
    * Checks only the presence flags, not the values. setGuildId with an empty string still counts
    * as set, while a message read from bytes that lack field 4 reports false.
    */
   public final boolean isInitialized() {
      return this.hasGuildId && this.hasUserId && this.hasSenderId && this.hasRank;
   }

   @Override
   public final CommsCallback$OnGuildUserPromoted mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // In the protobuf encoding a tag of 0 means the input has no more fields, which ends the
         // loop through case 0.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2 (length-delimited), and 32 is
         // field 4 with wire type 0. A field seen twice keeps its last value, because each case
         // just calls the setter.
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         case 26:
            this.setSenderId(input.readString());
            break;
         case 32:
            this.setRank(input.e());
            break;
         default:
            // Other tags are handed to the inherited parseUnknownField; a false result stops
            // parsing and returns the fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGuildUserPromoted setGuildId(String value) {
      this.hasGuildId = true;
      this.guildId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted setSenderId(String value) {
      this.hasSenderId = true;
      this.senderId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromoted setRank(int value) {
      this.hasRank = true;
      this.rank_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Fields are written in number order and only when flagged, so a cleared field is absent
      // from the output instead of being sent as its default.
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      if(this.hasSenderId()) {
         output.writeString(3, this.getSenderId());
      }

      if(this.hasRank()) {
         output.a(4, this.getRank());
      }

   }

   @Override
   public final int getSerializedSize() {
      // Starts at zero and adds the encoded size of each flagged field, so with nothing set the
      // result is 0. For guildId "g1" alone, computeStringSize gives one tag byte, one length byte
      // and two data bytes, 4 in total.
      byte size = 0;
      int size1 = size;
      if(this.hasGuildId()) {
         size1 = size + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         size1 += CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      if(this.hasSenderId()) {
         size1 += CodedOutputStreamMicro.computeStringSize(3, this.getSenderId());
      }

      if(this.hasRank()) {
         size1 += CodedOutputStreamMicro.c(4, this.getRank());
      }

      // Stores the total so getCachedSize can return it without recomputing.
      this.cachedSize = size1;
      return size1;
   }
}
