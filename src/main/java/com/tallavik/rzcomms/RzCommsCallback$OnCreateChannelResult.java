/*
 * Encodes a protobuf-micro result message for creating a channel: a group id (field 1, string), an
 * int32 result code (field 2) and a nested ChannelInfo message (field 3). Parsing runs through
 * mergeFrom, which dispatches on each tag and creates a new ChannelInfo for each nested record.
 * Output and size computation go over the flagged fields in field-number order. Here all three
 * fields are required, and the nested channel info must also be initialized. This is stricter than
 * the group-creation result, which treats its nested message as optional.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnCreateChannelResult extends MessageMicro {
   public static final int CHANNELINFO_FIELD_NUMBER = 3;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 2;
   /**
    * Null until a channel info is set, and null again after clear. Any flag check must come before
    * reading it.
    */
   private RzCommsType$ChannelInfo channelInfo_ = null;
   /**
    * -1 marks an unknown size. getSerializedSize overwrites it, and clear resets it.
    */
   private int cachedSize = -1;
   private String groupId_ = "";
   private boolean hasChannelInfo;
   private boolean hasGroupId;
   private boolean hasResult;
   private int result_ = 0;

   public static RzCommsCallback$OnCreateChannelResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnCreateChannelResult()).mergeFrom(input);
   }

   public static RzCommsCallback$OnCreateChannelResult parseFrom(byte[] data) throws IOException {
      return (RzCommsCallback$OnCreateChannelResult)(new RzCommsCallback$OnCreateChannelResult()).mergeFrom(data);
   }

   /**
    * Resets each field and its flag, then the cache, so the message serializes as empty again.
    */
   public final RzCommsCallback$OnCreateChannelResult clear() {
      this.clearGroupId();
      this.clearResult();
      this.clearChannelInfo();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnCreateChannelResult clearChannelInfo() {
      this.hasChannelInfo = false;
      this.channelInfo_ = null;
      return this;
   }

   public final RzCommsCallback$OnCreateChannelResult clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnCreateChannelResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final int getCachedSize() {
      // The size is computed only when nothing is cached. After a setter changes a field, the
      // stored value is still the old one until getSerializedSize runs.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$ChannelInfo getChannelInfo() {
      return this.channelInfo_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final int getResult() {
      return this.result_;
   }

   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGroupId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      int partialSize = size;
      if(this.hasResult()) {
         // The result is a varint int32. A code of 300 takes 2 value bytes plus 1 tag byte, for 3
         // in total.
         partialSize = size + CodedOutputStreamMicro.computeInt32Size(2, this.getResult());
      }

      size = partialSize;
      if(this.hasChannelInfo()) {
         // Adds the tag, the length prefix and ChannelInfo's own serialized size. This step
         // depends on the nested object being non-null whenever the flag is set.
         size = partialSize + CodedOutputStreamMicro.computeMessageSize(3, this.getChannelInfo());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasChannelInfo() {
      return this.hasChannelInfo;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean isInitialized() {
      // Short-circuit order matters: getChannelInfo().isInitialized() runs only after
      // hasChannelInfo is true. That flag is set only by setChannelInfo, which rejects null.
      return this.hasGroupId && this.hasResult && this.hasChannelInfo && this.getChannelInfo().isInitialized();
   }

   public final RzCommsCallback$OnCreateChannelResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      parseLoop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            // A tag of 0 means the end of input, so the message is returned as parsed.
            return this;
         case 10:
            this.setGroupId(input.readString());
            break;
         // Tag 16 is (2 << 3) | 0, the result code as a varint.
         case 16:
            this.setResult(input.readInt32());
            break;
         // Tag 26 is (3 << 3) | 2. A new ChannelInfo is filled by readMessage for each occurrence,
         // so the last occurrence wins.
         case 26:
            RzCommsType$ChannelInfo channelInfo = new RzCommsType$ChannelInfo();
            input.readMessage(channelInfo);
            this.setChannelInfo(channelInfo);
            break;
         default:
            // Unrecognized tags go to the inherited handler, and if it returns false the loop
            // stops.
            if(!this.parseUnknownField(input, tag)) {
               break parseLoop;
            }
         }
      }

      return this;
   }

   public final RzCommsCallback$OnCreateChannelResult setChannelInfo(RzCommsType$ChannelInfo channelInfo) {
      // Throwing on null keeps the rule that a set flag always has a usable nested object behind
      // it.
      if(channelInfo == null) {
         throw new NullPointerException();
      } else {
         this.hasChannelInfo = true;
         this.channelInfo_ = channelInfo;
         return this;
      }
   }

   public final RzCommsCallback$OnCreateChannelResult setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnCreateChannelResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasResult()) {
         output.writeInt32(2, this.getResult());
      }

      // The nested channel info is written last, as field 3, matching its place in
      // getSerializedSize.
      if(this.hasChannelInfo()) {
         output.writeMessage(3, this.getChannelInfo());
      }

   }
}
