/*
 * Carries a guild id, a user id and an int result as a protobuf-micro message that can be parsed
 * from and written to the wire format. Parsing goes parseFrom → mergeFrom → setters, and writing
 * goes through writeTo, whose byte count getSerializedSize predicts and caches in cachedSize.
 * Every field has a has-flag, and only flagged fields are sized and written, so setting a field to
 * "" or 0 still puts it on the wire.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnTransferOwnershipResult extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   public static final int USERID_FIELD_NUMBER = 2;
   /**
    * Set by the setters and cleared by the clear methods; these flags alone control serialisation,
    * independent of the stored values.
    */
   private boolean hasGuildId;
   private boolean hasResult;
   private boolean hasUserId;
   private String guildId_ = "";
   private String userId_ = "";
   private int result_ = 0;
   /**
    * Negative means no size has been computed yet; only clear() and construction leave it at -1.
    */
   private int cachedSize = -1;

   public static CommsCallback$OnTransferOwnershipResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnTransferOwnershipResult()).mergeFrom(input);
   }

   public static CommsCallback$OnTransferOwnershipResult parseFrom(byte[] data) throws IOException {
      // The byte-array overload of mergeFrom comes from the base class and returns the base type,
      // so the result is cast.
      return (CommsCallback$OnTransferOwnershipResult)(new CommsCallback$OnTransferOwnershipResult()).mergeFrom(data);
   }

   public final CommsCallback$OnTransferOwnershipResult clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipResult clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnTransferOwnershipResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // Computes only while cachedSize is still -1; a setter called after a size computation does
      // not reset it, so call getSerializedSize to get a current size.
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
    * Each present string costs one tag byte, a varint length and its bytes, and the result costs
    * one tag byte plus its varint. For guildId "g1", userId "u22" and result 0: 4 + 5 + 2 = 11. A
    * field set to its default still counts because only the flags are tested.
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
      // Requires all three flags; nothing in this class calls it before writing.
      return this.hasGuildId && this.hasUserId && this.hasResult;
   }

   public final CommsCallback$OnTransferOwnershipResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // 10 = field 1, 18 = field 2 (both wire type 2, strings) and 24 = field 3 (wire type 0,
         // varint). A tag of 0 means the input is exhausted.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // Setting through the setter also raises the presence flag, so a parsed field is
            // written back out even if it held "".
            this.setGuildId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         case 24:
            this.setResult(input.readInt32());
            break;
         default:
            // Unknown tags are handed to the base class to skip; a false return stops parsing and
            // returns the partly filled message.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnTransferOwnershipResult setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final CommsCallback$OnTransferOwnershipResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   /**
    * Field order here follows field numbers 1, 2, 3; getSerializedSize must use the same
    * conditions or the cached size will disagree with the output.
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
