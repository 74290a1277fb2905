/*
 * Carries a guild id and a repeated list of channel info records as a protobuf-micro message. The
 * guild id is field 1 and is counted and written only while its has-flag is up. Each channel
 * becomes its own field-2 entry in list order. mergeFrom routes tags to setGuildId and
 * addChannels, appending to channels already held. isInitialized requires the guild id and an
 * initialized record at every position.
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

public final class CommsCallback$OnGetGuildAllChannels extends MessageMicro {
   public static final int CHANNELS_FIELD_NUMBER = 2;
   public static final int GUILDID_FIELD_NUMBER = 1;
   /**
    * Immutable empty list until the first addChannels call swaps in an ArrayList.
    */
   private List channels_ = Collections.emptyList();
   private int cachedSize = -1;
   private boolean hasGuildId;
   private String guildId_ = "";

   public static CommsCallback$OnGetGuildAllChannels parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGetGuildAllChannels()).mergeFrom(input);
   }

   public static CommsCallback$OnGetGuildAllChannels parseFrom(byte[] data) {
      return (CommsCallback$OnGetGuildAllChannels)(new CommsCallback$OnGetGuildAllChannels()).mergeFrom(data);
   }

   /**
    * Null is rejected; channels are appended in call order, which writeTo preserves.
    */
   public final CommsCallback$OnGetGuildAllChannels addChannels(CommsCallback$ChannelInfo info) {
      if(info == null) {
         throw new NullPointerException();
      } else {
         if(this.channels_.isEmpty()) {
            this.channels_ = new ArrayList();
         }

         this.channels_.add(info);
         return this;
      }
   }

   /**
    * Resets guild id, channels and stored size so the instance can be refilled.
    */
   public final CommsCallback$OnGetGuildAllChannels clear() {
      this.clearGuildId();
      this.clearChannels();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGetGuildAllChannels clearChannels() {
      this.channels_ = Collections.emptyList();
      return this;
   }

   public final CommsCallback$OnGetGuildAllChannels clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final CommsCallback$ChannelInfo getChannels(int index) {
      return (CommsCallback$ChannelInfo)this.channels_.get(index);
   }

   public final int getChannelsCount() {
      return this.channels_.size();
   }

   public final List getChannelsList() {
      return this.channels_;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGuildId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      }

      Iterator iterator = this.getChannelsList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$ChannelInfo info = (CommsCallback$ChannelInfo)iterator.next();
         size += CodedOutputStreamMicro.computeMessageSize(2, info);
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   /**
    * Fails without a guild id. Otherwise it returns false at the first uninitialized channel, and
    * true once the list is exhausted, including when it is empty.
    */
   public final boolean isInitialized() {
      if(!this.hasGuildId) {
         return false;
      } else {
         Iterator iterator = this.getChannelsList().iterator();

         do {
            if(!iterator.hasNext()) {
               return true;
            }
         } while(((CommsCallback$ChannelInfo)iterator.next()).isInitialized());

         return false;
      }
   }

   @Override
   public final CommsCallback$OnGetGuildAllChannels mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            CommsCallback$ChannelInfo info = new CommsCallback$ChannelInfo();
            input.readMessage(info);
            this.addChannels(info);
            break;
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Replaces at an existing index only; it does not grow the list.
    */
   public final CommsCallback$OnGetGuildAllChannels setChannels(int index, CommsCallback$ChannelInfo info) {
      if(info == null) {
         throw new NullPointerException();
      } else {
         this.channels_.set(index, info);
         return this;
      }
   }

   public final CommsCallback$OnGetGuildAllChannels setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      Iterator iterator = this.getChannelsList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$ChannelInfo info = (CommsCallback$ChannelInfo)iterator.next();
         output.writeMessage(2, info);
      }

   }
}
