/*
 * Carries one group action event: group and channel id strings, an int action code, and two
 * RzCommsType$Member messages for the initiator and the target, each paired with a has-flag. Each
 * setter sets its flag along with the value, and each clear method resets both. getSerializedSize
 * and writeTo look only at the flags, so a field counts as present only after its setter or
 * mergeFrom has stored it. mergeFrom reads tagged fields until tag 0, and writeTo emits them in
 * field order 1 to 5. isInitialized requires all five fields.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnGroupAction extends MessageMicro {
   public static final int ACTION_FIELD_NUMBER = 3;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int INITIATOR_FIELD_NUMBER = 4;
   public static final int TARGET_FIELD_NUMBER = 5;
   /**
    * These defaults are what the getters return when a field is absent; the has-flags, not these
    * values, decide whether a field is written.
    */
   private String groupId_ = "";
   private boolean hasAction;
   private boolean hasChannelId;
   private boolean hasGroupId;
   private boolean hasInitiator;
   private boolean hasTarget;
   private String channelId_ = "";
   private int action_ = 0;
   private RzCommsType$Member initiator_ = null;
   private RzCommsType$Member target_ = null;
   /**
    * -1 means no size has been computed yet. Setters do not reset it, so getCachedSize can return
    * a size computed before later changes.
    */
   private int cachedSize = -1;


   public static RzCommsCallback$OnGroupAction parseFrom(byte[] data) {
      return (RzCommsCallback$OnGroupAction)(new RzCommsCallback$OnGroupAction()).mergeFrom(data);
   }

   public static RzCommsCallback$OnGroupAction parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsCallback$OnGroupAction()).mergeFrom(input);
   }

   public final RzCommsCallback$OnGroupAction clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearAction();
      this.clearInitiator();
      this.clearTarget();
      // The size is reset because every field has just been removed; the next getCachedSize
      // recomputes it, which gives 0.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsCallback$OnGroupAction clearAction() {
      this.hasAction = false;
      this.action_ = 0;
      return this;
   }

   public final RzCommsCallback$OnGroupAction clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupAction clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsCallback$OnGroupAction clearInitiator() {
      this.hasInitiator = false;
      this.initiator_ = null;
      return this;
   }

   public final RzCommsCallback$OnGroupAction clearTarget() {
      this.hasTarget = false;
      this.target_ = null;
      return this;
   }

   public final int getAction() {
      return this.action_;
   }

   @Override
   public final int getCachedSize() {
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

   public final RzCommsType$Member getInitiator() {
      return this.initiator_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGroupId()) {
         // Example: a group id of "g1" costs 1 tag byte, plus 1 length byte, plus 2 UTF-8 bytes,
         // for 4 bytes in total.
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getChannelId());
      }

      if(this.hasAction()) {
         // Counted only when hasAction is true, so an explicitly set action of 0 is still sized
         // and written, while an unset one is not.
         size += CodedOutputStreamMicro.c(3, this.getAction());
      }

      if(this.hasInitiator()) {
         size += CodedOutputStreamMicro.computeMessageSize(4, this.getInitiator());
      }

      if(this.hasTarget()) {
         size += CodedOutputStreamMicro.computeMessageSize(5, this.getTarget());
      }

      this.cachedSize = size;
      return size;
   }

   public final RzCommsType$Member getTarget() {
      return this.target_;
   }

   public final boolean hasAction() {
      return this.hasAction;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasInitiator() {
      return this.hasInitiator;
   }

   public final boolean hasTarget() {
      return this.hasTarget;
   }

   public final boolean isInitialized() {
      boolean initialized;
      // The flag checks come before getInitiator() and getTarget(), so && stops early and an
      // absent member, which is null, is never dereferenced.
      if(this.hasGroupId && this.hasChannelId && this.hasAction && this.hasInitiator && this.hasTarget && this.getInitiator().isInitialized() && this.getTarget().isInitialized()) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final RzCommsCallback$OnGroupAction mergeFrom(CodedInputStreamMicro input) {
      int tag;
      while(true) {
         tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags are (field << 3) | wire type: 10, 18, 34 and 42 are fields 1, 2, 4 and 5 as
         // length-delimited, and 24 is field 3 as a varint.
         case 10:
            this.setGroupId(input.readString());
            break;
         case 18:
            this.setChannelId(input.readString());
            break;
         case 24:
            this.setAction(input.e());
            break;
         case 34:
            // A new Member is filled and then replaces any earlier initiator; if field 4 appears
            // twice, only the last one is kept.
            RzCommsType$Member initiator = new RzCommsType$Member();
            input.readMessage(initiator);
            this.setInitiator(initiator);
            break;
         case 42:
            RzCommsType$Member target = new RzCommsType$Member();
            input.readMessage(target);
            this.setTarget(target);
            break;
         default:
            // Unknown tags are skipped; a false result from parseUnknownField ends the merge with
            // the fields read so far.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsCallback$OnGroupAction setAction(int value) {
      this.hasAction = true;
      this.action_ = value;
      return this;
   }

   /**
    * Unlike setInitiator and setTarget, no null check is made here; the flag is set whatever value
    * is passed.
    */
   public final RzCommsCallback$OnGroupAction setChannelId(String value) {
      this.hasChannelId = true;
      this.channelId_ = value;
      return this;
   }

   public final RzCommsCallback$OnGroupAction setGroupId(String value) {
      this.hasGroupId = true;
      this.groupId_ = value;
      return this;
   }

   public final RzCommsCallback$OnGroupAction setInitiator(RzCommsType$Member value) {
      // Null is rejected before any state changes, so hasInitiator and initiator_ keep their
      // earlier values.
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.hasInitiator = true;
         this.initiator_ = value;
         return this;
      }
   }

   public final RzCommsCallback$OnGroupAction setTarget(RzCommsType$Member value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.hasTarget = true;
         this.target_ = value;
         return this;
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Uses the same flags, in the same order, as getSerializedSize, so the computed size matches
      // the bytes written.
      if(this.hasGroupId()) {
         output.writeString(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.writeString(2, this.getChannelId());
      }

      if(this.hasAction()) {
         output.a(3, this.getAction());
      }

      if(this.hasInitiator()) {
         output.writeMessage(4, this.getInitiator());
      }

      if(this.hasTarget()) {
         output.writeMessage(5, this.getTarget());
      }

   }
}
