/*
 * Carries a guild id and a repeated list of participants as a protobuf-micro message. The guild id
 * is tracked with a has-flag, so only an explicitly set id is counted and written as field 1,
 * while each participant becomes its own field-2 entry in list order. mergeFrom fills the same
 * state through setGuildId and addParticipants, appending to any participants already held.
 * isInitialized requires the guild id and an initialized participant at every position.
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

public final class CommsCallback$OnGetGuildAllAdmins extends MessageMicro {
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int PARTICIPANTS_FIELD_NUMBER = 2;
   private int cachedSize = -1;
   private String guildId_ = "";
   /**
    * Raised by setGuildId even for an empty string, lowered by clearGuildId; isInitialized depends
    * on it.
    */
   private boolean hasGuildId;
   /**
    * Immutable empty list until the first addParticipants swaps in an ArrayList.
    */
   private List participants_ = Collections.emptyList();

   public static CommsCallback$OnGetGuildAllAdmins parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGetGuildAllAdmins()).mergeFrom(input);
   }

   public static CommsCallback$OnGetGuildAllAdmins parseFrom(byte[] data) {
      return (CommsCallback$OnGetGuildAllAdmins)(new CommsCallback$OnGetGuildAllAdmins()).mergeFrom(data);
   }

   /**
    * Null is rejected; entries are appended in call order, which is the order writeTo emits.
    */
   public final CommsCallback$OnGetGuildAllAdmins addParticipants(CommsCallback$Participant participant) {
      if(participant == null) {
         throw new NullPointerException();
      } else {
         if(this.participants_.isEmpty()) {
            this.participants_ = new ArrayList();
         }

         this.participants_.add(participant);
         return this;
      }
   }

   /**
    * Resets guild id, participants and stored size so the instance can be reused.
    */
   public final CommsCallback$OnGetGuildAllAdmins clear() {
      this.clearGuildId();
      this.clearParticipants();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGetGuildAllAdmins clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnGetGuildAllAdmins clearParticipants() {
      this.participants_ = Collections.emptyList();
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   public final CommsCallback$Participant getParticipants(int index) {
      return (CommsCallback$Participant)this.participants_.get(index);
   }

   public final int getParticipantsCount() {
      return this.participants_.size();
   }

   public final List getParticipantsList() {
      return this.participants_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGuildId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      Iterator iterator = this.getParticipantsList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$Participant participant = (CommsCallback$Participant)iterator.next();
         size += CodedOutputStreamMicro.computeMessageSize(2, participant);
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   /**
    * Fails without a guild id. Otherwise it walks participants, returning false at the first
    * uninitialized one and true when the list is exhausted or empty.
    */
   public final boolean isInitialized() {
      if(!this.hasGuildId) {
         return false;
      } else {
         Iterator iterator = this.getParticipantsList().iterator();

         do {
            if(!iterator.hasNext()) {
               return true;
            }
         } while(((CommsCallback$Participant)iterator.next()).isInitialized());

         return false;
      }
   }

   @Override
   public final CommsCallback$OnGetGuildAllAdmins mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            CommsCallback$Participant participant = new CommsCallback$Participant();
            input.readMessage(participant);
            this.addParticipants(participant);
            break;
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnGetGuildAllAdmins setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   /**
    * Replaces at an existing index only; it does not grow the list.
    */
   public final CommsCallback$OnGetGuildAllAdmins setParticipants(int index, CommsCallback$Participant participant) {
      if(participant == null) {
         throw new NullPointerException();
      } else {
         this.participants_.set(index, participant);
         return this;
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      Iterator iterator = this.getParticipantsList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$Participant participant = (CommsCallback$Participant)iterator.next();
         output.writeMessage(2, participant);
      }

   }
}
