/*
 * Encodes a guild id, a user id and an int result as a protobuf-micro message and decodes it back.
 * mergeFrom, reached through parseFrom, reads tags one at a time and stores each value through its
 * setter, which also sets the field's presence flag. writeTo writes only flagged fields, and
 * getSerializedSize counts the same fields and stores the total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnUnsuspendGuildUserResult extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   public static final int USERID_FIELD_NUMBER = 2;
   /**
    * These flags, not the values, make a field count as present; a field set to "" or 0 is still
    * written.
    */
   private boolean hasGuildId;
   private boolean hasResult;
   private boolean hasUserId;
   private String guildId_ = "";
   private String userId_ = "";
   private int result_ = 0;
   /**
    * Cache for the encoded size, -1 when unknown; reset only by clear().
    */
   private int cachedSize = -1;

   public static CommsCallback$OnUnsuspendGuildUserResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnUnsuspendGuildUserResult()).mergeFrom(input);
   }

   public static CommsCallback$OnUnsuspendGuildUserResult parseFrom(byte[] data) throws IOException {
      // The cast narrows the base-class return type of the inherited byte-array mergeFrom.
      return (CommsCallback$OnUnsuspendGuildUserResult)(new CommsCallback$OnUnsuspendGuildUserResult()).mergeFrom(data);
   }

   public final CommsCallback$OnUnsuspendGuildUserResult clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // Fills the cache on first use; setters do not clear it, so a size cached before a later set
      // is returned unchanged.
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
    * Adds tag, length and bytes for each present string plus tag and varint for the result. For
    * guildId "ab", userId "cd" and result 1: 4 + 4 + 2 = 10. A negative result takes ten varint
    * bytes, so result -5 costs 11.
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
      // Checks that all three fields were set; parsing and writing work without it.
      return this.hasGuildId && this.hasUserId && this.hasResult;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // 10 and 18 are strings in fields 1 and 2 (wire type 2), 24 is a varint in field 3;
         // readTag returns 0 when the input ends.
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
         case 24:
            // A repeated field-3 entry replaces the earlier result; fields absent from the input
            // keep their previous values.
            this.setResult(input.readInt32());
            break;
         default:
            // Other tags are passed to the base class to skip; a false return ends parsing with
            // the partly filled message.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnUnsuspendGuildUserResult setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final CommsCallback$OnUnsuspendGuildUserResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   /**
    * Writes fields 1, 2, 3 in order under the same conditions getSerializedSize uses, so the two
    * must be edited together.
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
