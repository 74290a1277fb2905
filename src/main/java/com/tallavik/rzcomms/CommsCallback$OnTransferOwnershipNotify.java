/*
 * Stores a guild id, a user id and an int result as a protobuf-micro message, and converts it to
 * and from the wire format. parseFrom creates an empty instance and passes the input to mergeFrom,
 * which fills fields through the setters. writeTo emits the present fields in field-number order,
 * and getSerializedSize computes the matching byte count and stores it in cachedSize for
 * getCachedSize. Each field has its own presence flag, so a field explicitly set to "" or 0 is
 * still written, while an unset field is left out.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnTransferOwnershipNotify extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   public static final int USERID_FIELD_NUMBER = 2;
   /**
    * Presence flags, not the values, decide whether a field is sized and written, so every clear
    * method drops the flag along with the value.
    */
   private boolean hasGuildId;
   private boolean hasResult;
   private boolean hasUserId;
   private String guildId_ = "";
   private String userId_ = "";
   private int result_ = 0;
   /**
    * -1 marks the size as not yet computed; getCachedSize fills it on demand and clear() sets it
    * back.
    */
   private int cachedSize = -1;

   public static CommsCallback$OnTransferOwnershipNotify parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnTransferOwnershipNotify()).mergeFrom(input);
   }

   public static CommsCallback$OnTransferOwnershipNotify parseFrom(byte[] data) throws IOException {
      // The inherited byte-array mergeFrom is typed to the base class, hence the cast back to this
      // type.
      return (CommsCallback$OnTransferOwnershipNotify)(new CommsCallback$OnTransferOwnershipNotify()).mergeFrom(data);
   }

   public final CommsCallback$OnTransferOwnershipNotify clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipNotify clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnTransferOwnershipNotify clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipNotify clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // Recomputes only while cachedSize is negative, which holds before the first size call and
      // after clear(); the setters leave it as is, so after a set this returns whatever the last
      // getSerializedSize stored.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   public final int getResult() {
      return this.result_;
   }

   /**
    * Adds the encoded length of each present field: guildId "abc" costs 1 tag byte + 1 length byte
    * + 3 = 5, userId "xy" costs 4, result 5 costs 2, giving 11. A negative result is written as a
    * ten-byte varint, so result -1 alone costs 11.
    */
   public final int getSerializedSize() {
      int size;
      if(this.hasGuildId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      } else {
         size = 0;
      }

      int total = size;
      if(this.hasUserId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      size = total;
      if(this.hasResult()) {
         size = total + CodedOutputStreamMicro.computeInt32Size(3, this.getResult());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean isInitialized() {
      // True only when all three fields are set; writeTo does not check it, so a partial message
      // still serialises.
      return this.hasGuildId && this.hasUserId && this.hasResult;
   }

   public final CommsCallback$OnTransferOwnershipNotify mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // Tags pack (field << 3) | wire type: 10 and 18 are fields 1 and 2 as length-delimited
         // strings, and 24 is field 3 as a varint. readTag yields 0 at the end of input, which
         // ends the loop.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // A repeated tag overwrites the earlier value, and fields missing from the input keep
            // what this instance held before the merge.
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         case 24:
            this.setResult(input.readInt32());
            break;
         default:
            // Other tags are skipped by the base class; if it reports false, parsing stops and the
            // fields read so far are kept.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnTransferOwnershipNotify setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipNotify setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipNotify setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   /**
    * Uses the same presence checks and order as getSerializedSize; the two must change together so
    * the computed size matches the bytes written.
    */
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      if(this.hasResult()) {
         output.writeInt32(3, this.getResult());
      }

   }
}
