/*
 * Models a protobuf-micro result message for creating a group: a thread id (field 1, string), an
 * int32 result code (field 2) and a nested GroupInfo message (field 3). mergeFrom reads tags until
 * the input ends, builds a new GroupInfo for each field-3 record and stores it through the
 * null-checking setter. writeTo and getSerializedSize emit only the fields whose has-flag is true,
 * in field-number order. isInitialized requires the thread id and the result, and it checks the
 * nested group only when one is present.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnCreateAdhocGroupResult extends MessageMicro {
   public static final int GROUPINFO_FIELD_NUMBER = 3;
   public static final int RESULT_FIELD_NUMBER = 2;
   public static final int THREADID_FIELD_NUMBER = 1;
   private int cachedSize = -1;
   /**
    * Starts as null and goes back to null on clear. Check hasGroupInfo before calling
    * getGroupInfo.
    */
   private RzCommsType$GroupInfo groupInfo_ = null;
   private boolean hasGroupInfo;
   private boolean hasResult;
   private boolean hasThreadId;
   private int result_ = 0;
   private String threadId_ = "";

   public static RzCommsCallback$OnCreateAdhocGroupResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnCreateAdhocGroupResult()).mergeFrom(input);
   }

   public static RzCommsCallback$OnCreateAdhocGroupResult parseFrom(byte[] data) throws IOException {
      return (RzCommsCallback$OnCreateAdhocGroupResult)(new RzCommsCallback$OnCreateAdhocGroupResult()).mergeFrom(data);
   }

   /**
    * The fields are cleared in field-number order, then the size cache is reset to -1 so the next
    * getCachedSize recomputes it.
    */
   public final RzCommsCallback$OnCreateAdhocGroupResult clear() {
      this.clearThreadId();
      this.clearResult();
      this.clearGroupInfo();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult clearGroupInfo() {
      this.hasGroupInfo = false;
      this.groupInfo_ = null;
      return this;
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult clearThreadId() {
      this.hasThreadId = false;
      this.threadId_ = "";
      return this;
   }

   public final int getCachedSize() {
      // The cache is filled only when it is negative. Setters do not reset it, so call
      // getSerializedSize after making changes.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$GroupInfo getGroupInfo() {
      return this.groupInfo_;
   }

   public final int getResult() {
      return this.result_;
   }

   public final int getSerializedSize() {
      int size = 0;
      if(this.hasThreadId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getThreadId());
      }

      int partialSize = size;
      if(this.hasResult()) {
         // A result code is written as a varint. A code of 1 adds 1 tag byte + 1 value byte = 2.
         partialSize = size + CodedOutputStreamMicro.computeInt32Size(2, this.getResult());
      }

      size = partialSize;
      if(this.hasGroupInfo()) {
         // computeMessageSize adds the tag, a length prefix and the nested message's own
         // serialized size. This calls into GroupInfo, which must be non-null whenever the flag is
         // set.
         size = partialSize + CodedOutputStreamMicro.computeMessageSize(3, this.getGroupInfo());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getThreadId() {
      return this.threadId_;
   }

   public final boolean hasGroupInfo() {
      return this.hasGroupInfo;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean hasThreadId() {
      return this.hasThreadId;
   }

   public final boolean isInitialized() {
      // If the thread id or the result is missing, the result is false. With both present, an
      // absent group info is allowed, and a present one must itself report initialized.
      return !this.hasThreadId || !this.hasResult?false:!this.hasGroupInfo() || this.getGroupInfo().isInitialized();
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      parseLoop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setThreadId(input.readString());
            break;
         // Tag 16 is (2 << 3) | 0, the result as a varint.
         case 16:
            this.setResult(input.readInt32());
            break;
         // Tag 26 is (3 << 3) | 2, a length-delimited nested message. Each occurrence is read into
         // a new GroupInfo, so a second field-3 record replaces the first rather than merging into
         // it.
         case 26:
            RzCommsType$GroupInfo groupInfo = new RzCommsType$GroupInfo();
            input.readMessage(groupInfo);
            this.setGroupInfo(groupInfo);
            break;
         default:
            // Unknown tags are handed on, and a false return ends parsing with the fields read so
            // far.
            if(!this.parseUnknownField(input, tag)) {
               break parseLoop;
            }
         }
      }

      return this;
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult setGroupInfo(RzCommsType$GroupInfo groupInfo) {
      // A null group is rejected here. This is why a true hasGroupInfo always comes with a
      // non-null value that getSerializedSize and writeTo can use.
      if(groupInfo == null) {
         throw new NullPointerException();
      } else {
         this.hasGroupInfo = true;
         this.groupInfo_ = groupInfo;
         return this;
      }
   }

   /**
    * Any int is accepted as a result code, including 0, and the flag is set so the code is
    * written.
    */
   public final RzCommsCallback$OnCreateAdhocGroupResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   public final RzCommsCallback$OnCreateAdhocGroupResult setThreadId(String threadId) {
      this.hasThreadId = true;
      this.threadId_ = threadId;
      return this;
   }

   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasThreadId()) {
         output.writeString(1, this.getThreadId());
      }

      if(this.hasResult()) {
         output.writeInt32(2, this.getResult());
      }

      if(this.hasGroupInfo()) {
         // The nested group is written as a length-delimited submessage whose length matches
         // computeMessageSize.
         output.writeMessage(3, this.getGroupInfo());
      }

   }
}
