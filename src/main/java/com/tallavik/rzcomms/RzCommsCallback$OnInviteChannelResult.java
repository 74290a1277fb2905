/*
 * Holds one protobuf-micro message of three string fields, numbered 1 to 3, and an int32 result
 * under field 4. Each field pairs a value with a presence flag that setters raise and clear
 * methods drop. Only flagged fields are counted by getSerializedSize and emitted by writeTo, in
 * field-number order. mergeFrom reads tags until end of input and routes each one to a setter, and
 * isInitialized requires all four flags.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteChannelResult extends MessageMicro {

   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 4;
   public static final int USERID_FIELD_NUMBER = 3;
   private boolean hasChannelId;
   private boolean hasGroupId;
   /**
    * hasResult is the only way to tell an explicit result of 0 from an unset one, since result_
    * also defaults to 0.
    */
   private boolean hasResult;
   private boolean hasUserId;
   private String groupId_ = "";
   private String channelId_ = "";
   private String userId_ = "";
   private int result_ = 0;
   /**
    * Size stored by the last getSerializedSize call; -1 means it has not been computed since
    * construction or clear().
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnInviteChannelResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnInviteChannelResult()).mergeFrom(input);
   }

   public static RzCommsCallback$OnInviteChannelResult parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (RzCommsCallback$OnInviteChannelResult)(new RzCommsCallback$OnInviteChannelResult()).mergeFrom(data);
   }

   /**
    * Resetting cachedSize to -1 after the field clears makes the next getCachedSize recompute the
    * size, which is now 0.
    */
   public final RzCommsCallback$OnInviteChannelResult clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearUserId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize() {
      // Recomputes only while cachedSize is negative; otherwise it returns the stored value
      // unchanged.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId() {
      return this.channelId_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final int getResult() {
      return this.result_;
   }

   @Override
   public final int getSerializedSize() {
      // Adds tag, length and payload bytes for each flagged field. For example, userId "xyz" alone
      // gives 1 + 1 + 3 = 5.
      boolean groupIdSet = this.hasGroupId();
      int size = 0;
      if(groupIdSet) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getChannelId());
      }

      if(this.hasUserId()) {
         size += CodedOutputStreamMicro.computeStringSize(3, this.getUserId());
      }

      if(this.hasResult()) {
         // Int32 is varint-encoded, so result 1 costs a 1-byte tag plus 1 byte, 2 in total, while
         // a negative result is sign-extended to 10 bytes plus the tag.
         size += CodedOutputStreamMicro.computeInt32Size(4, this.getResult());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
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
      // Checks only presence flags, not values, so empty strings and a result of 0 still pass once
      // set.
      return this.hasGroupId && this.hasChannelId && this.hasUserId && this.hasResult;
   }

   @Override
   public final RzCommsCallback$OnInviteChannelResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // tag = (field number << 3) | wire type; 0 marks the end of input
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // A field seen twice keeps its last value, and fields absent from the input keep what
            // this instance already held.
            this.setGroupId(input.readString());
            break;
         case 18:
            this.setChannelId(input.readString());
            break;
         case 26:
            this.setUserId(input.readString());
            break;
         // Field 4 is a varint (wire type 0), so its tag is 4 << 3 | 0 = 32 rather than the 34 a
         // string would use.
         case 32:
            this.setResult(input.readInt32());
            break;
         default:
            // Unrecognised tags are handed to the base class; a false return ends parsing with the
            // fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnInviteChannelResult setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final RzCommsCallback$OnInviteChannelResult setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.writeString(2, this.getChannelId());
      }

      if(this.hasUserId()) {
         output.writeString(3, this.getUserId());
      }

      if(this.hasResult()) {
         output.writeInt32(4, this.getResult());
      }

   }
}
