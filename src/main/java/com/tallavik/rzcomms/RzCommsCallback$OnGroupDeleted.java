/*
 * Holds a group-deletion notice as three optional string fields (group id, who deleted it,
 * reason), each paired with a presence flag that its setter raises and its clear method lowers.
 * mergeFrom fills the fields from a stream of tagged values. writeTo emits only the flagged
 * fields, in field-number order. getSerializedSize adds up those same fields and stores the total
 * in cachedSize for getCachedSize. isInitialized is true only while all three flags are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnGroupDeleted extends e {
   public static final int BYWHO_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int REASON_FIELD_NUMBER = 3;
   private boolean hasByWho;
   private boolean hasGroupId;
   private boolean hasReason;
   private String groupId_ = "";
   private String byWho_ = "";
   private String reason_ = "";
   /**
    * -1 means no size has been computed; getSerializedSize overwrites it and clear puts -1 back.
    */
   private int cachedSize = -1;

   public static RzCommsCallback$OnGroupDeleted parseFrom(a_2 input) throws IOException {
      return (new RzCommsCallback$OnGroupDeleted()).mergeFrom(input);
   }

   public static RzCommsCallback$OnGroupDeleted parseFrom(byte[] data) {
      // Delegates to the byte-array mergeFrom inherited from the base type and casts its result
      // back to this class.
      return (RzCommsCallback$OnGroupDeleted)(new RzCommsCallback$OnGroupDeleted()).mergeFrom(data);
   }

   public final RzCommsCallback$OnGroupDeleted clear() {
      this.clearGroupId();
      this.clearByWho();
      this.clearReason();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupDeleted clearByWho() {
      this.hasByWho = false;
      this.byWho_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupDeleted clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupDeleted clearReason() {
      this.hasReason = false;
      this.reason_ = "";
      return this;
   }

   public final String getByWho() {
      return this.byWho_;
   }

   @Override
   public final int getCachedSize() {
      // A negative value means no size is stored yet, so it is computed here once; later calls
      // return the stored number until clear resets it.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final String getReason() {
      return this.reason_;
   }

   @Override
   public final int getSerializedSize() {
      byte empty = 0;
      int size = empty;
      if(this.hasGroupId()) {
         // A field whose presence flag is false adds nothing, so an instance with only groupId set
         // costs just that one field's encoded length.
         size = empty + b_2.b(1, this.getGroupId());
      }

      int updated = size;
      if(this.hasByWho()) {
         updated = size + b_2.b(2, this.getByWho());
      }

      size = updated;
      if(this.hasReason()) {
         size = updated + b_2.b(3, this.getReason());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasByWho() {
      return this.hasByWho;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasReason() {
      return this.hasReason;
   }

   public final boolean isInitialized() {
      return this.hasGroupId && this.hasByWho && this.hasReason;
   }

   @Override
   public final RzCommsCallback$OnGroupDeleted mergeFrom(a_2 input) {
      while(true) {
         // Each tag is (field number << 3) | wire type; with the length-delimited type 2, fields
         // 1, 2 and 3 give 10, 18 and 26.
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // If a tag appears twice, the later value overwrites the earlier one.
            this.setGroupId(input.d());
            break;
         case 18:
            this.setByWho(input.d());
            break;
         case 26:
            this.setReason(input.d());
            break;
         default:
            // An unmatched tag goes to parseUnknownField; a false result stops parsing and returns
            // the message as filled so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnGroupDeleted setByWho(String byWho) {
      this.hasByWho = true;
      this.byWho_ = byWho;
      return this;
   }

   public final RzCommsCallback$OnGroupDeleted setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsCallback$OnGroupDeleted setReason(String reason) {
      this.hasReason = true;
      this.reason_ = reason;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      if(this.hasGroupId()) {
         output.a(1, this.getGroupId());
      }

      if(this.hasByWho()) {
         output.a(2, this.getByWho());
      }

      if(this.hasReason()) {
         output.a(3, this.getReason());
      }

   }
}
