/*
 * Holds an ordered list of RzCommsType$GroupInfo messages under field 1 and converts it to and
 * from protobuf-micro wire bytes. parseFrom creates a new instance and fills it through mergeFrom,
 * which appends one GroupInfo for each tag 10 it reads. writeTo and getSerializedSize walk the
 * same list in order, and getSerializedSize stores its result in cachedSize for getCachedSize. The
 * list starts as the immutable shared empty list and is replaced by an ArrayList on the first add.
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

public final class RzCommsCallback$OnGroup extends MessageMicro {
   public static final int GROUPINFO_FIELD_NUMBER = 1;
   /**
    * Starts as Collections.emptyList(), and clearGroupInfo puts it back; that list cannot be
    * modified, so addGroupInfo replaces it before storing the first element.
    */
   private List groupInfo_ = Collections.emptyList();
   /**
    * -1 means no size has been computed yet. Adding or setting entries does not reset it, so
    * getCachedSize returns the last computed value until getSerializedSize runs again.
    */
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroup parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroup)(new RzCommsCallback$OnGroup()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroup parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroup()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroup addGroupInfo(RzCommsType$GroupInfo value) {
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

   public final RzCommsCallback$OnGroup clear() {
      this.clearGroupInfo();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroup clearGroupInfo() {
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
      // Returns the field itself, so changes made through it are what writeTo serializes; while
      // nothing has been added it is the unmodifiable empty list.
      return this.groupInfo_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      Iterator it = this.getGroupInfoList().iterator();

      while(it.hasNext()) {
         // Each entry adds its tag, its length prefix and its own encoded size. With zero entries
         // the total stays 0 and writeTo emits nothing.
         size += CodedOutputStreamMicro.computeMessageSize(1, (RzCommsType$GroupInfo)it.next());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean isInitialized() {
      Iterator it = this.getGroupInfoList().iterator();

      while(it.hasNext()) {
         if(!((RzCommsType$GroupInfo)it.next()).isInitialized()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final RzCommsCallback$OnGroup mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         default:
            // Unrecognised fields are skipped. When parseUnknownField returns false, the merge
            // stops and keeps what it has read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
            break;
         // 10 is (1 << 3) | 2, meaning field 1 is length-delimited. Each occurrence is appended,
         // so merging into a non-empty instance keeps the earlier entries.
         case 10:
            RzCommsType$GroupInfo info = new RzCommsType$GroupInfo();
            input.readMessage(info);
            this.addGroupInfo(info);
         }
      }
   }

   public final RzCommsCallback$OnGroup setGroupInfo(int index, RzCommsType$GroupInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         // Index must be in 0..count-1; while the list is still the empty list, set throws instead
         // of storing.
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
