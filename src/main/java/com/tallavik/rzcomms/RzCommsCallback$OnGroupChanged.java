/*
 * Holds the changed group descriptions as a repeated RzCommsType$GroupInfo field 1, encoded with
 * protobuf-micro. mergeFrom, reached through either parseFrom, appends a new GroupInfo for each
 * tag 10 until it reads tag 0. writeTo emits the list in order, and getSerializedSize sums the
 * same entries and stores the total in cachedSize, which getCachedSize computes on first use. The
 * field begins as the unmodifiable empty list, and addGroupInfo replaces it with an ArrayList
 * before the first insert.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsCallback$OnGroupChanged extends MessageMicro {
   public static final int GROUPINFO_FIELD_NUMBER = 1;
   /**
    * Collections.emptyList() cannot be changed, which is why addGroupInfo checks isEmpty and swaps
    * in an ArrayList; clearGroupInfo puts the empty list back.
    */
   private List groupInfo_ = Collections.emptyList();
   /**
    * -1 means the size has not been computed. Changes to the list leave it as it is until
    * getSerializedSize runs again.
    */
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroupChanged parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroupChanged)(new RzCommsCallback$OnGroupChanged()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroupChanged parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroupChanged()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroupChanged addGroupInfo(RzCommsType$GroupInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.groupInfo_.isEmpty()) {
            this.groupInfo_ = new ArrayList();
         }

         this.groupInfo_.add(value);
         return this;
      }
   }

   public final RzCommsCallback$OnGroupChanged clear() {
      this.clearGroupInfo();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupChanged clearGroupInfo() {
      this.groupInfo_ = Collections.emptyList();
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$GroupInfo getGroupInfo(int index) {
      return (RzCommsType$GroupInfo)this.groupInfo_.get(index);
   }

   public final int getGroupInfoCount() {
      return this.groupInfo_.size();
   }

   public final List getGroupInfoList() {
      // Hands out the backing list itself; anything added through it will be written by writeTo.
      return this.groupInfo_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      Iterator it = this.getGroupInfoList().iterator();

      while(it.hasNext()) {
         // Per entry: tag, length prefix and the entry's own size. An empty list gives 0 bytes.
         size += CodedOutputStreamMicro.computeMessageSize(1, (RzCommsType$GroupInfo)it.next());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean isInitialized() {
      Iterator it = this.getGroupInfoList().iterator();

      while(it.hasNext()) {
         // Returns false at the first entry that is not initialized; an empty list counts as
         // initialized.
         if(!((RzCommsType$GroupInfo)it.next()).isInitialized()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final RzCommsCallback$OnGroupChanged mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         default:
            // Unknown fields are skipped, and a false result from parseUnknownField ends parsing
            // early.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
            break;
         // 10 is (1 << 3) | 2, meaning field 1 is length-delimited. Each read entry is appended
         // after any already held.
         case 10:
            RzCommsType$GroupInfo info = new RzCommsType$GroupInfo();
            input.readMessage(info);
            this.addGroupInfo(info);
         }
      }
   }

   public final RzCommsCallback$OnGroupChanged setGroupInfo(int index, RzCommsType$GroupInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         // Overwrites an existing position only. The index must be below getGroupInfoCount(), and
         // on the untouched empty list set throws.
         this.groupInfo_.set(index, value);
         return this;
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      Iterator it = this.getGroupInfoList().iterator();

      while(it.hasNext()) {
         output.writeMessage(1, (RzCommsType$GroupInfo)it.next());
      }

   }
}
