/*
 * Models a protobuf-micro message with two string fields (guildId, userId) and one int field
 * (result), numbered 1 to 3, with a has-flag per field. Building by setters and decoding by
 * mergeFrom both go through the setters, which raise the flag. writeTo and getSerializedSize look
 * only at flagged fields. cachedSize keeps the last computed size until clear sets it back to -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnGuildUserPromotedNotify extends MessageMicro {

   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int USERID_FIELD_NUMBER = 2;
   public static final int RESULT_FIELD_NUMBER = 3;
   private boolean hasGuildId;
   private String guildId_ = "";
   private boolean hasUserId;
   private String userId_ = "";
   private boolean hasResult;
   private int result_ = 0;
   /**
    * Stays negative until getSerializedSize runs; setters do not reset it, only clear does.
    */
   private int cachedSize = -1;


   public static CommsCallback$OnGuildUserPromotedNotify parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGuildUserPromotedNotify()).mergeFrom(input);
   }

   /**
    * Parses into a new instance using the inherited byte-array mergeFrom and casts the
    * MessageMicro it returns.
    */
   public static CommsCallback$OnGuildUserPromotedNotify parseFrom(byte[] data) {
      return (CommsCallback$OnGuildUserPromotedNotify)(new CommsCallback$OnGuildUserPromotedNotify()).mergeFrom(data);
   }

   /**
    * Resets each field and its flag and drops the cached size, returning this so calls can chain.
    */
   public final CommsCallback$OnGuildUserPromotedNotify clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotedNotify clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotedNotify clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final CommsCallback$OnGuildUserPromotedNotify clearResult() {
      this.hasResult = false;
      this.result_ = 0;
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

   public final int getResult() {
      return this.result_;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   /**
    * True only when all three flags are set, whatever the values. A result of 0 set explicitly
    * counts, while an untouched result does not.
    */
   public final boolean isInitialized() {
      return this.hasGuildId && this.hasUserId && this.hasResult;
   }

   @Override
   public final CommsCallback$OnGuildUserPromotedNotify mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // A zero tag signals end of input under the protobuf encoding, so the message is returned
         // as built.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         // Tag 24 is field 3 with wire type 0, which makes result the only field here that is not
         // length-delimited. Tags 10 and 18 are fields 1 and 2, carried as strings.
         case 24:
            this.setResult(input.e());
            break;
         default:
            // Unrecognised tags go to parseUnknownField; when it returns false, the loop exits
            // with what was read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGuildUserPromotedNotify setGuildId(String value) {
      this.hasGuildId = true;
      this.guildId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotedNotify setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public final CommsCallback$OnGuildUserPromotedNotify setResult(int value) {
      this.hasResult = true;
      this.result_ = value;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      // The int field goes through a with field number 3, matching RESULT_FIELD_NUMBER.
      if(this.hasResult()) {
         output.a(3, this.getResult());
      }

   }

   @Override
   public final int getSerializedSize() {
      // Sums the encoded sizes of the flagged fields, giving 0 when none are set. For example,
      // userId "abc" alone adds 1 tag byte, 1 length byte and 3 data bytes, giving 5.
      byte size = 0;
      int size1 = size;
      if(this.hasGuildId()) {
         size1 = size + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      if(this.hasUserId()) {
         size1 += CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      if(this.hasResult()) {
         size1 += CodedOutputStreamMicro.c(3, this.getResult());
      }

      this.cachedSize = size1;
      return size1;
   }
}
