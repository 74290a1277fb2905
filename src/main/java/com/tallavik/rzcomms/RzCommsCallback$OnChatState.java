/*
 * Represents a protobuf-micro message made of a user id (field 1) and a thread id (field 2), both
 * strings, and a chat state (field 3), an int32. Each field has a has-flag that controls whether
 * it is serialized and whether the message counts as initialized. mergeFrom fills the fields from
 * tags read off the stream, and parseFrom wraps that on a new instance. getSerializedSize adds up
 * the flagged fields, stores the total in cachedSize and returns it. getCachedSize reads that
 * stored value, so call getSerializedSize again after changing a field.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnChatState extends MessageMicro {
   public static final int CHATSTATE_FIELD_NUMBER = 3;
   public static final int THREADID_FIELD_NUMBER = 2;
   public static final int USERID_FIELD_NUMBER = 1;
   /**
    * -1 marks the size as not yet computed. clear sets it back to -1.
    */
   private int cachedSize = -1;
   /**
    * The chat state is kept as a raw int. This class does not restrict which values it may hold.
    */
   private int chatState_ = 0;
   private boolean hasChatState;
   private boolean hasThreadId;
   private boolean hasUserId;
   private String threadId_ = "";
   private String userId_ = "";

   public static RzCommsCallback$OnChatState parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnChatState()).mergeFrom(input);
   }

   public static RzCommsCallback$OnChatState parseFrom(byte[] data) throws IOException {
      return (RzCommsCallback$OnChatState)(new RzCommsCallback$OnChatState()).mergeFrom(data);
   }

   public final RzCommsCallback$OnChatState clear() {
      this.clearUserId();
      this.clearThreadId();
      this.clearChatState();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnChatState clearChatState() {
      this.hasChatState = false;
      // Resetting to 0 together with the flag makes an unset state read the same as a new
      // instance.
      this.chatState_ = 0;
      return this;
   }

   public final RzCommsCallback$OnChatState clearThreadId() {
      this.hasThreadId = false;
      this.threadId_ = "";
      return this;
   }

   public final RzCommsCallback$OnChatState clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // The size is computed lazily, but only while the cache is negative.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final int getChatState() {
      return this.chatState_;
   }

   public final int getSerializedSize() {
      int size = 0;
      if(this.hasUserId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getUserId());
      }

      int partialSize = size;
      if(this.hasThreadId()) {
         partialSize = size + CodedOutputStreamMicro.computeStringSize(2, this.getThreadId());
      }

      size = partialSize;
      if(this.hasChatState()) {
         // computeInt32Size uses a varint, so a state of 2 takes 1 tag byte + 1 value byte = 2. A
         // negative state takes a 10-byte varint, which gives 11 bytes in total.
         size = partialSize + CodedOutputStreamMicro.computeInt32Size(3, this.getChatState());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getThreadId() {
      return this.threadId_;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final boolean hasChatState() {
      return this.hasChatState;
   }

   public final boolean hasThreadId() {
      return this.hasThreadId;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean isInitialized() {
      // All three fields must be flagged for the message to be initialized.
      return this.hasUserId && this.hasThreadId && this.hasChatState;
   }

   public final RzCommsCallback$OnChatState mergeFrom(CodedInputStreamMicro input) throws IOException {
      parseLoop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         // readTag returns 0 at the end of input, and parsing ends there.
         case 0:
            return this;
         // Tag 10 is (1 << 3) | 2, the user id as a length-delimited string.
         case 10:
            this.setUserId(input.readString());
            break;
         // Tag 18 is (2 << 3) | 2, the thread id.
         case 18:
            this.setThreadId(input.readString());
            break;
         // Tag 24 is (3 << 3) | 0, field 3 as a varint. This is why it is read with readInt32
         // rather than readString.
         case 24:
            int chatState = input.readInt32();
            this.setChatState(chatState);
            break;
         default:
            // An unknown tag goes to the inherited handler, and a false return ends the loop with
            // the fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               break parseLoop;
            }
         }
      }

      return this;
   }

   public final RzCommsCallback$OnChatState setChatState(int chatState) {
      // The flag is set even for a value of 0, so writeTo will emit an explicit zero state.
      this.hasChatState = true;
      this.chatState_ = chatState;
      return this;
   }

   public final RzCommsCallback$OnChatState setThreadId(String threadId) {
      this.hasThreadId = true;
      this.threadId_ = threadId;
      return this;
   }

   public final RzCommsCallback$OnChatState setUserId(String userId) {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasUserId()) {
         output.writeString(1, this.getUserId());
      }

      if(this.hasThreadId()) {
         output.writeString(2, this.getThreadId());
      }

      if(this.hasChatState()) {
         // writeInt32 must match computeInt32Size above, or the cached size will disagree with the
         // bytes that are written.
         output.writeInt32(3, this.getChatState());
      }

   }
}
