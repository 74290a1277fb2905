/*
 * Holds a guild id and a sender id as a two-field protobuf-micro message and converts it to and
 * from the wire format. parseFrom fills a new instance through mergeFrom and the setters; writeTo
 * emits the present fields, and getSerializedSize computes their total length and caches it for
 * getCachedSize. Each field has a presence flag, so setting a field to "" still writes it.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnUndeafenedBy extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int SENDERID_FIELD_NUMBER = 2;
   /**
    * Presence flags that decide whether each string is sized and written; the clear methods reset
    * them along with the values.
    */
   private boolean hasGuildId;
   private boolean hasSenderId;
   private String guildId_ = "";
   private String senderId_ = "";
   /**
    * -1 until a size is computed, and again after clear().
    */
   private int cachedSize = -1;

   public static CommsCallback$OnUndeafenedBy parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnUndeafenedBy()).mergeFrom(input);
   }

   public static CommsCallback$OnUndeafenedBy parseFrom(byte[] data) throws IOException {
      // The inherited byte-array mergeFrom returns the base type, hence the cast.
      return (CommsCallback$OnUndeafenedBy)(new CommsCallback$OnUndeafenedBy()).mergeFrom(data);
   }

   public final CommsCallback$OnUndeafenedBy clear() {
      this.clearGuildId();
      this.clearSenderId();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnUndeafenedBy clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnUndeafenedBy clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // Computes only while the cache is negative; a set after a size call does not reset it.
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

   /**
    * Each present string costs a tag byte, a varint length and its bytes: guildId "abc" (5) plus
    * senderId "xy" (4) gives 9, and with neither field set the result is 0.
    */
   public final int getSerializedSize() {
      int size;
      if(this.hasGuildId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      } else {
         size = 0;
      }

      int total = size;
      if(this.hasSenderId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(2, this.getSenderId());
      }

      this.cachedSize = total;
      return total;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean isInitialized() {
      // True only when both fields are set; writeTo sends a partial message without checking this.
      return this.hasGuildId && this.hasSenderId;
   }

   public final CommsCallback$OnUndeafenedBy mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // 10 and 18 are fields 1 and 2 with wire type 2 ((field << 3) | 2); 0 means end of input.
         // There is no case for 24 here, so a field-3 varint goes to the default branch.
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
         default:
            // Unknown tags are skipped by the base class; a false return stops parsing with the
            // fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnUndeafenedBy setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnUndeafenedBy setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   /**
    * Writes field 1 then field 2, using the same checks as getSerializedSize so the two stay in
    * agreement.
    */
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasSenderId()) {
         output.writeString(2, this.getSenderId());
      }

   }
}
