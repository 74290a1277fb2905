/*
 * Models a protobuf-micro message with the same three string fields as OnGuildUserSuspended
 * (guildId, userId, bywho, numbered 1 to 3) and the same tags. Bytes written by one therefore
 * decode into the other field for field. Each field has a has-flag raised by its setter and
 * lowered by its clearX method. mergeFrom feeds decoded values through the setters. writeTo and
 * getSerializedSize cover only flagged fields, and getSerializedSize stores its result in
 * cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnGuildUserUnSuspended extends MessageMicro {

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
    * Negative until a size is computed. clear restores -1 so getCachedSize recomputes, while
    * setters leave the stored size as it was.
    */
   private int cachedSize = -1;


   public static CommsCallback$OnGuildUserUnSuspended parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGuildUserUnSuspended()).mergeFrom(input);
   }

   public static CommsCallback$OnGuildUserUnSuspended parseFrom(byte[] data) {
      // Parses a byte array into a fresh instance through the inherited mergeFrom overload, cast
      // back to this type.
      return (CommsCallback$OnGuildUserUnSuspended)(new CommsCallback$OnGuildUserUnSuspended()).mergeFrom(data);
   }

   /**
    * Returns this after resetting all three fields, their flags and the cached size.
    */
   public final CommsCallback$OnGuildUserUnSuspended clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearBywho();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGuildUserUnSuspended clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserUnSuspended clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserUnSuspended clearBywho() {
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
    * Checks flags only: all three must have been set, by a setter or by decoding, regardless of
    * content.
    */
   public final boolean isInitialized() {
      return this.hasGuildId && this.hasUserId && this.hasBywho;
   }

   @Override
   public final CommsCallback$OnGuildUserUnSuspended mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // Under the protobuf encoding readTag yields 0 at end of input, which case 0 turns into a
         // return.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; decoding the same tag twice
         // keeps the later string.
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
            // Unknown tags are left to parseUnknownField; once it returns false, the partly filled
            // message is returned.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGuildUserUnSuspended setGuildId(String value) {
      this.hasGuildId = true;
      this.guildId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserUnSuspended setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserUnSuspended setBywho(String value) {
      this.hasBywho = true;
      this.bywho_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Fields are written in number order and skipped when unflagged, which keeps cleared fields
      // out of the output.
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
      // Adds the encoded size of each flagged string. For example, bywho "abc" alone gives 1 tag
      // byte + 1 length byte + 3 data bytes = 5, and no flags give 0.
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
