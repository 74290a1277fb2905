/*
 * Represents a guild id, a user id and an int result as a protobuf-micro message with read and
 * write support. Input flows from parseFrom into mergeFrom, which dispatches on each tag to a
 * setter; output flows from writeTo, and getSerializedSize computes the same byte count and keeps
 * it in cachedSize. Presence is tracked per field by a boolean, so unset fields are omitted while
 * fields set to "" or 0 are still encoded.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnUnbanGuildUserResult extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   public static final int USERID_FIELD_NUMBER = 2;
   /**
    * Whether each field is present; sizing and writing test these flags, never the values
    * themselves.
    */
   private boolean hasGuildId;
   private boolean hasResult;
   private boolean hasUserId;
   private String guildId_ = "";
   private String userId_ = "";
   private int result_ = 0;
   /**
    * Holds the last computed size, or -1 when none has been computed since construction or
    * clear().
    */
   private int cachedSize = -1;

   public static CommsCallback$OnUnbanGuildUserResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnUnbanGuildUserResult()).mergeFrom(input);
   }

   public static CommsCallback$OnUnbanGuildUserResult parseFrom(byte[] data) throws IOException {
      // The cast is needed because the inherited byte-array mergeFrom returns the base message
      // type.
      return (CommsCallback$OnUnbanGuildUserResult)(new CommsCallback$OnUnbanGuildUserResult()).mergeFrom(data);
   }

   public final CommsCallback$OnUnbanGuildUserResult clear() {
      this.clearGuildId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnUnbanGuildUserResult clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnUnbanGuildUserResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final CommsCallback$OnUnbanGuildUserResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // Lazily fills the cache on the first call; later setter calls do not invalidate it, so the
      // value can predate them.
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
    * Sums each present field's encoded size. With guildId "abc", userId "" and result 300: 5 for
    * field 1, 2 for the empty field 2 (tag plus a zero length), and 1 + 2 = 3 for the varint 300,
    * giving 10. Negative results take ten varint bytes.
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
      // Reports true only once guildId, userId and result have each been set.
      return this.hasGuildId && this.hasUserId && this.hasResult;
   }

   public final CommsCallback$OnUnbanGuildUserResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // Tag = (field << 3) | wire type, so 10 and 18 are the string fields 1 and 2 and 24 is
         // varint field 3; 0 marks the end of the input.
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
            this.setResult(input.readInt32());
            break;
         default:
            // Anything else is skipped by the base class; a false result ends parsing early with
            // the fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnUnbanGuildUserResult setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnUnbanGuildUserResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final CommsCallback$OnUnbanGuildUserResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   /**
    * Emits only flagged fields, in the same order and under the same conditions that
    * getSerializedSize counts.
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
