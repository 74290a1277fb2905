/*
 * Holds one protobuf-micro message of three string fields: group id (1), channel id (2) and sender
 * id (3). Each field has its own has-flag, so an empty string that was set explicitly is kept
 * apart from a field that was never set. parseFrom makes a new instance and fills it through
 * mergeFrom, which reads tags until the input ends. writeTo and getSerializedSize go over the same
 * fields in field-number order and skip any field whose flag is false.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnChannelTextUnmuted extends MessageMicro {
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int SENDERID_FIELD_NUMBER = 3;
   /**
    * A value of -1 means no size has been computed yet. clear resets it to -1, but the setters
    * leave it as it is, so call getSerializedSize again after changing fields.
    */
   private int cachedSize = -1;
   private String channelId_ = "";
   private String groupId_ = "";
   private boolean hasChannelId;
   private boolean hasGroupId;
   private boolean hasSenderId;
   private String senderId_ = "";

   public static RzCommsCallback$OnChannelTextUnmuted parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnChannelTextUnmuted()).mergeFrom(input);
   }

   public static RzCommsCallback$OnChannelTextUnmuted parseFrom(byte[] data) throws IOException {
      // The byte-array mergeFrom inherited from MessageMicro returns the base type, so the result
      // is cast back to this class.
      return (RzCommsCallback$OnChannelTextUnmuted)(new RzCommsCallback$OnChannelTextUnmuted()).mergeFrom(data);
   }

   public final RzCommsCallback$OnChannelTextUnmuted clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearSenderId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // A negative cache means nothing has been computed since construction or clear. In that case
      // the size is computed and stored first.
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

   public final String getSenderId() {
      return this.senderId_;
   }

   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGroupId()) {
         // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes. For
         // example, a group id of "ab" adds 1 + 1 + 2 = 4.
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      int partialSize = size;
      if(this.hasChannelId()) {
         partialSize = size + CodedOutputStreamMicro.computeStringSize(2, this.getChannelId());
      }

      size = partialSize;
      if(this.hasSenderId()) {
         size = partialSize + CodedOutputStreamMicro.computeStringSize(3, this.getSenderId());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasSenderId() {
      return this.hasSenderId;
   }

   public final boolean isInitialized() {
      // All three fields are required here. If any one flag is false, the message counts as
      // uninitialized.
      return this.hasGroupId && this.hasChannelId && this.hasSenderId;
   }

   public final RzCommsCallback$OnChannelTextUnmuted mergeFrom(CodedInputStreamMicro input) throws IOException {
      parseLoop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         // readTag returns 0 at the end of input, which ends a normal parse.
         case 0:
            return this;
         // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10. If the
         // same field appears more than once, the last value read replaces the earlier ones.
         case 10:
            this.setGroupId(input.readString());
            break;
         // Tag 18 is (2 << 3) | 2, the channel id as a length-delimited string.
         case 18:
            this.setChannelId(input.readString());
            break;
         // Tag 26 is (3 << 3) | 2, the sender id.
         case 26:
            this.setSenderId(input.readString());
            break;
         default:
            // Tags this class does not know go to the inherited handler. If it returns false, the
            // loop stops and the fields parsed so far are kept.
            if(!this.parseUnknownField(input, tag)) {
               break parseLoop;
            }
         }
      }

      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted setChannelId(String channelId) {
      // Setting the flag is what makes writeTo and getSerializedSize include the field, even when
      // the value is empty.
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnChannelTextUnmuted setSenderId(String senderId) {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Fields are written in ascending field-number order, the same order in which
      // getSerializedSize adds up their sizes.
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.writeString(2, this.getChannelId());
      }

      if(this.hasSenderId()) {
         output.writeString(3, this.getSenderId());
      }

   }
}
