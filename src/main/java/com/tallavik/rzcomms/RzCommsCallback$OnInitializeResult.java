/*
 * Wraps a single optional integer status, field 1, with a presence flag that setIStatus raises and
 * clearIStatus lowers. mergeFrom fills the status from a tagged stream and writeTo emits it only
 * when it is present. getSerializedSize stores the resulting size in cachedSize, which stays 0
 * while no status is set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnInitializeResult extends e {
   public static final int ISTATUS_FIELD_NUMBER = 1;
   private boolean hasIStatus;
   /**
    * Defaults to 0, which clearIStatus restores; hasIStatus, not this value, tells whether a
    * status was set.
    */
   private int iStatus_ = 0;
   private int cachedSize = -1;

   public static RzCommsCallback$OnInitializeResult parseFrom(a_2 input) throws IOException {
      return (new RzCommsCallback$OnInitializeResult()).mergeFrom(input);
   }

   public static RzCommsCallback$OnInitializeResult parseFrom(byte[] data) {
      return (RzCommsCallback$OnInitializeResult)(new RzCommsCallback$OnInitializeResult()).mergeFrom(data);
   }

   public final RzCommsCallback$OnInitializeResult clear() {
      this.clearIStatus();
      // Marks the size as uncomputed so that getCachedSize recalculates it for the emptied
      // message.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnInitializeResult clearIStatus() {
      this.hasIStatus = false;
      this.iStatus_ = 0;
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final int getIStatus() {
      return this.iStatus_;
   }

   @Override
   public final int getSerializedSize() {
      byte empty = 0;
      int size = empty;
      if(this.hasIStatus()) {
         size = empty + b_2.c(1, this.getIStatus());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasIStatus() {
      return this.hasIStatus;
   }

   public final boolean isInitialized() {
      // Reports true once a status has been set, even when that status is 0.
      return this.hasIStatus;
   }

   @Override
   public final RzCommsCallback$OnInitializeResult mergeFrom(a_2 input) {
      while(true) {
         // The only tag matched is 8, which is field 1 with wire type 0: (1 << 3) | 0, the varint
         // type used for integers.
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.setIStatus(input.e());
            break;
         default:
            // Other tags go to parseUnknownField; a false result ends parsing and returns the
            // message as it stands.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnInitializeResult setIStatus(int iStatus) {
      this.hasIStatus = true;
      this.iStatus_ = iStatus;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      if(this.hasIStatus()) {
         output.a(1, this.getIStatus());
      }

   }
}
