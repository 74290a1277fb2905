/*
 * A reply message with no fields of its own. Parsing passes every tag to parseUnknownField until
 * input ends, its encoded size is always 0, writeTo emits nothing, and it always counts as
 * initialized.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class CommsCallback$OnGetGuildAclResult extends MessageMicro {
   private int cachedSize = -1;

   public static CommsCallback$OnGetGuildAclResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGetGuildAclResult()).mergeFrom(input);
   }

   public static CommsCallback$OnGetGuildAclResult parseFrom(byte[] data) {
      return (CommsCallback$OnGetGuildAclResult)(new CommsCallback$OnGetGuildAclResult()).mergeFrom(data);
   }

   public final CommsCallback$OnGetGuildAclResult clear() {
      this.cachedSize = -1;
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   @Override
   public final int getSerializedSize() {
      this.cachedSize = 0;
      return 0;
   }

   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final CommsCallback$OnGetGuildAclResult mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) {}
}
