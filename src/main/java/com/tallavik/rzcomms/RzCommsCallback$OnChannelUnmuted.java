/*
 * Carries a protobuf-micro message with the same layout as the text-unmuted callback: group id
 * (1), channel id (2) and sender id (3) as strings, each with a presence flag. Parsing goes
 * through mergeFrom, which keeps reading tags until it gets 0 or until an unknown tag cannot be
 * handled. Serialization and size computation each look at the flags in field-number order. The
 * cached size stays valid only until a setter changes a field, so getSerializedSize has to be
 * called again after any change.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnChannelUnmuted extends MessageMicro {
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int SENDERID_FIELD_NUMBER = 3;
   /**
    * -1 stands for "not computed yet". Only clear and getSerializedSize write this field.
    */
   private int cachedSize = -1;
   private String channelId_ = "";
   private String groupId_ = "";
   private boolean hasChannelId;
   private boolean hasGroupId;
   private boolean hasSenderId;
   private String senderId_ = "";

   public static RzCommsCallback$OnChannelUnmuted parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnChannelUnmuted()).mergeFrom(input);
   }

   public static RzCommsCallback$OnChannelUnmuted parseFrom(byte[] data) throws IOException {
      // The cast is needed because the inherited byte-array mergeFrom is declared to return
      // MessageMicro.
      return (RzCommsCallback$OnChannelUnmuted)(new RzCommsCallback$OnChannelUnmuted()).mergeFrom(data);
   }

   /**
    * Each field is cleared back to its empty default and has-flag, and the size cache is reset so
    * the next getCachedSize recomputes it.
    */
   public final RzCommsCallback$OnChannelUnmuted clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearSenderId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted clearSenderId() {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // The size is computed only when the cache is negative. Otherwise the stored value is
      // returned, even if fields changed after it was computed.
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
         // Each present string adds its tag, its length prefix and its UTF-8 length. An unset
         // field adds 0, so an empty message has size 0.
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
      // The message is initialized only when all three ids have been set. Setting an id to an
      // empty string still counts as set.
      return this.hasGroupId && this.hasChannelId && this.hasSenderId;
   }

   public final RzCommsCallback$OnChannelUnmuted mergeFrom(CodedInputStreamMicro input) throws IOException {
      parseLoop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         // A tag of 0 means the input is used up, so the parsed message is returned.
         case 0:
            return this;
         // Tag 10 is (1 << 3) | 2, a length-delimited field 1. A later occurrence of the same tag
         // overwrites the group id.
         case 10:
            this.setGroupId(input.readString());
            break;
         // Tag 18 is (2 << 3) | 2, for the channel id.
         case 18:
            this.setChannelId(input.readString());
            break;
         // Tag 26 is (3 << 3) | 2, for the sender id.
         case 26:
            this.setSenderId(input.readString());
            break;
         default:
            // When parseUnknownField returns false, parsing stops early and keeps the values read
            // so far.
            if(!this.parseUnknownField(input, tag)) {
               break parseLoop;
            }
         }
      }

      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnChannelUnmuted setSenderId(String senderId) {
      // Unlike the nested-message setters in other callbacks, the string setters do not check for
      // null and store the argument as given.
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Only flagged fields are emitted, in ascending field-number order.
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
