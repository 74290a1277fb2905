/*
 * An empty protobuf-micro message with no fields: it always sizes to 0 bytes, writes nothing, and
 * counts as initialized. Parsing reads and skips every field until tag 0.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class RzCommsCallback$OnGroupCompleted extends MessageMicro {
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroupCompleted parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroupCompleted)(new RzCommsCallback$OnGroupCompleted()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroupCompleted parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroupCompleted()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroupCompleted clear() {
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
      // With no fields the size is always 0; storing it lets getCachedSize skip recomputation.
      this.cachedSize = 0;
      return 0;
   }

   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final RzCommsCallback$OnGroupCompleted mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         default:
            // Every tag is unknown here, so each field is skipped; parsing stops when
            // parseUnknownField returns false.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) {}
}
