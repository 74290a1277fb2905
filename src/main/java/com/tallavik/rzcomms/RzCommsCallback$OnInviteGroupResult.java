/*
 * Holds one protobuf-micro message of two strings, numbered 1 and 2, and an int32 result under
 * field 3. Each field is paired with a presence flag. Setters raise the flag and clear methods
 * drop it. getSerializedSize and writeTo handle only flagged fields, in field-number order.
 * mergeFrom reads tags until end of input and routes each one to a setter. isInitialized requires
 * all three flags.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteGroupResult extends MessageMicro {

   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   public static final int USERID_FIELD_NUMBER = 2;
   private boolean hasGroupId;
   private boolean hasResult;
   private boolean hasUserId;
   private String groupId_ = "";
   private String userId_ = "";
   /**
    * Defaults to 0, so hasResult is needed to tell an explicit 0 from an unset result.
    */
   private int result_ = 0;
   /**
    * Size stored by getSerializedSize, or -1 until it has been computed after construction or
    * clear().
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnInviteGroupResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnInviteGroupResult()).mergeFrom(input);
   }

   public static RzCommsCallback$OnInviteGroupResult parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (RzCommsCallback$OnInviteGroupResult)(new RzCommsCallback$OnInviteGroupResult()).mergeFrom(data);
   }

   public final RzCommsCallback$OnInviteGroupResult clear() {
      this.clearGroupId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnInviteGroupResult clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteGroupResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final RzCommsCallback$OnInviteGroupResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize() {
      // Recomputes only while cachedSize is negative; afterwards it returns the stored value
      // unchanged.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final int getResult() {
      return this.result_;
   }

   @Override
   public final int getSerializedSize() {
      // Each flagged field adds its tag, length and payload. For example, groupId "g1" gives 1 + 1
      // + 2 = 4, and result 0 adds 2 more.
      boolean groupIdSet = this.hasGroupId();
      int size = 0;
      if(groupIdSet) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      if(this.hasUserId()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getUserId());
      }

      if(this.hasResult()) {
         size += CodedOutputStreamMicro.computeInt32Size(3, this.getResult());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean isInitialized() {
      // Checks flags only, not values, so an empty string or a result of 0 still counts as set.
      return this.hasGroupId && this.hasUserId && this.hasResult;
   }

   @Override
   public final RzCommsCallback$OnInviteGroupResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // tag = (field number << 3) | wire type; 0 marks the end of input
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGroupId(input.readString());
            break;
         case 18:
            this.setUserId(input.readString());
            break;
         // result is a varint, so field 3 gets tag 3 << 3 | 0 = 24.
         case 24:
            this.setResult(input.readInt32());
            break;
         default:
            // Unknown tags are passed to the base class; if it returns false, parsing stops and
            // the fields read so far are kept.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnInviteGroupResult setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnInviteGroupResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final RzCommsCallback$OnInviteGroupResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Writes the same flagged fields that getSerializedSize counts, in ascending field number.
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasUserId()) {
         output.writeString(2, this.getUserId());
      }

      if(this.hasResult()) {
         output.writeInt32(3, this.getResult());
      }

   }
}
