/*
 * Wraps a list of RzCommsType$GroupInfo entries as repeated field 1 and serializes it with
 * protobuf-micro. parseFrom builds a new instance through mergeFrom, which reads one
 * length-delimited GroupInfo for each tag 10 and appends it. getSerializedSize and writeTo go
 * through the list in insertion order, and the size is cached for getCachedSize. isInitialized is
 * true only if every entry reports itself initialized, and it is true for an empty list.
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

public final class RzCommsCallback$OnGroupBlockList extends MessageMicro {
   public static final int GROUP_FIELD_NUMBER = 1;
   /**
    * The shared empty list is immutable; addGroup swaps in an ArrayList the first time, and
    * clearGroup restores the empty list.
    */
   private List group_ = Collections.emptyList();
   /**
    * -1 means no size has been computed yet. addGroup and setGroup do not reset it;
    * getSerializedSize always recomputes it.
    */
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroupBlockList parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroupBlockList)(new RzCommsCallback$OnGroupBlockList()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroupBlockList parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroupBlockList()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroupBlockList addGroup(RzCommsType$GroupInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.group_.isEmpty()) {
            this.group_ = new ArrayList();
         }

         this.group_.add(value);
         return this;
      }
   }

   public final RzCommsCallback$OnGroupBlockList clear() {
      this.clearGroup();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupBlockList clearGroup() {
      this.group_ = Collections.emptyList();
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final RzCommsType$GroupInfo getGroup(int index) {
      return (RzCommsType$GroupInfo)this.group_.get(index);
   }

   public final int getGroupCount() {
      return this.group_.size();
   }

   public final List getGroupList() {
      // Returns the backing list rather than a copy, so edits made through it are serialized.
      return this.group_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      Iterator it = this.getGroupList().iterator();

      while(it.hasNext()) {
         // Each entry adds its tag, its length prefix and its own size; with no entries the total
         // is 0.
         size += CodedOutputStreamMicro.computeMessageSize(1, (RzCommsType$GroupInfo)it.next());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean isInitialized() {
      Iterator it = this.getGroupList().iterator();

      while(it.hasNext()) {
         if(!((RzCommsType$GroupInfo)it.next()).isInitialized()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final RzCommsCallback$OnGroupBlockList mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         default:
            // Skips fields this message does not know; stops early when parseUnknownField returns
            // false.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
            break;
         // Tag 10 is (1 << 3) | 2, meaning field 1 is length-delimited. Entries accumulate, so
         // merging twice concatenates the lists.
         case 10:
            RzCommsType$GroupInfo info = new RzCommsType$GroupInfo();
            input.readMessage(info);
            this.addGroup(info);
         }
      }
   }

   public final RzCommsCallback$OnGroupBlockList setGroup(int index, RzCommsType$GroupInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         // Only replaces an existing slot: the index must be below getGroupCount(), and before any
         // addGroup the empty list makes set throw.
         this.group_.set(index, value);
         return this;
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      Iterator it = this.getGroupList().iterator();

      while(it.hasNext()) {
         output.writeMessage(1, (RzCommsType$GroupInfo)it.next());
      }

   }
}
