/*
 * Models a protobuf-micro message with three string fields (guildId, userId, bywho), numbered 1 to
 * 3, each paired with a has-flag. Setters raise the flag and store the value, and the clearX
 * methods lower it and restore the empty string. mergeFrom decodes input by calling those setters.
 * writeTo and getSerializedSize walk the flagged fields in number order, and getSerializedSize
 * caches its total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnGuildUserSuspended extends MessageMicro {

   /**
    * All three fields are strings, so their tags are 10, 18 and 26: the number times eight plus
    * wire type 2.
    */
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int USERID_FIELD_NUMBER = 2;
   public static final int BYWHO_FIELD_NUMBER = 3;
   private boolean hasGuildId;
   private String guildId_ = "";
   private boolean hasUserId;
   private String userId_ = "";
   private boolean hasBywho;
   private String bywho_ = "";
   /**
    * Stays -1 until the first getSerializedSize. Setters do not reset it, so it can lag behind
    * later changes until the size is recomputed.
    */
   private int cachedSize = -1;


   public static CommsCallback$OnGuildUserSuspended parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGuildUserSuspended()).mergeFrom(input);
   }

   /**
    * Uses the inherited byte-array mergeFrom on a new instance and casts its MessageMicro result.
    */
   public static CommsCallback$OnGuildUserSuspended parseFrom(byte[] data) {
      return (CommsCallback$OnGuildUserSuspended)(new CommsCallback$OnGuildUserSuspended()).mergeFrom(data);
   }

   public final CommsCallback$OnGuildUserSuspended clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearBywho();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGuildUserSuspended clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserSuspended clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserSuspended clearBywho() {
      this.hasBywho = false;
      this.bywho_ = "";
      return this;
   }

   @Override
   public final int getCachedSize() {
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

   public final String getBywho() {
      return this.bywho_;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean hasBywho() {
      return this.hasBywho;
   }

   /**
    * Checks flags only, so an empty bywho set by setBywho("") still passes.
    */
   public final boolean isInitialized() {
      return this.hasGuildId && this.hasUserId && this.hasBywho;
   }

   @Override
   public final CommsCallback$OnGuildUserSuspended mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // A zero tag marks the end of input under the protobuf encoding and leaves the loop
         // through case 0.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // A repeated tag overwrites the earlier value, since each case just calls the setter.
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         case 26:
            this.setBywho(input.readString());
            break;
         default:
            // Other tags go to parseUnknownField; a false result ends parsing with what has been
            // read.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGuildUserSuspended setGuildId(String value) {
      this.hasGuildId = true;
      this.guildId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserSuspended setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserSuspended setBywho(String value) {
      this.hasBywho = true;
      this.bywho_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Only flagged fields are written, so a message built without bywho produces no field 3 at
      // all.
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      if(this.hasBywho()) {
         output.writeString(3, this.getBywho());
      }

   }

   @Override
   public final int getSerializedSize() {
      // Sums computeStringSize for the flagged fields, giving 0 when none are set. For example,
      // guildId "g1" and userId "u1" give 4 + 4 = 8.
      byte size = 0;
      int size1 = size;
      if(this.hasGuildId()) {
         size1 = size + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         size1 += CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      if(this.hasBywho()) {
         size1 += CodedOutputStreamMicro.computeStringSize(3, this.getBywho());
      }

      this.cachedSize = size1;
      return size1;
   }
}
