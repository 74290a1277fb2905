/*
 * Stores a guild id, a channel id and an int result as a protobuf-micro message and converts it to
 * and from the wire format. Incoming bytes go through parseFrom into mergeFrom, which routes each
 * tag to a setter; outgoing bytes come from writeTo, whose length getSerializedSize computes and
 * caches in cachedSize. Per-field flags mark presence, so only set fields are written, even if
 * they hold "" or 0.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnUpdateChannelResult extends MessageMicro {
   /**
    * Constants are declared out of numeric order, but the wire order is fixed by writeTo: guild id
    * (1), channel id (2), result (3).
    */
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GUILDID_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 3;
   /**
    * Presence flags checked by sizing and writing; clearing a field resets its flag together with
    * its value.
    */
   private boolean hasChannelId;
   private boolean hasGuildId;
   private boolean hasResult;
   private String guildId_ = "";
   private String channelId_ = "";
   private int result_ = 0;
   /**
    * -1 until getSerializedSize runs, and again after clear().
    */
   private int cachedSize = -1;

   public static CommsCallback$OnUpdateChannelResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnUpdateChannelResult()).mergeFrom(input);
   }

   public static CommsCallback$OnUpdateChannelResult parseFrom(byte[] data) throws IOException {
      // The inherited byte-array mergeFrom is declared with the base type, so its result is cast.
      return (CommsCallback$OnUpdateChannelResult)(new CommsCallback$OnUpdateChannelResult()).mergeFrom(data);
   }

   public final CommsCallback$OnUpdateChannelResult clear() {
      this.clearGuildId();
      this.clearChannelId();
      this.clearResult();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnUpdateChannelResult clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final CommsCallback$OnUpdateChannelResult clearGuildId() {
      this.hasGuildId = false;
      this.guildId_ = "";
      return this;
   }

   public final CommsCallback$OnUpdateChannelResult clearResult() {
      this.hasResult = false;
      this.result_ = 0;
      return this;
   }

   public final int getCachedSize() {
      // Recomputes only while the cache is negative; setters called afterwards leave the old size
      // in place.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId() {
      return this.channelId_;
   }

   public final String getGuildId() {
      return this.guildId_;
   }

   public final int getResult() {
      return this.result_;
   }

   /**
    * For guildId "abc", channelId "7" and result 2: 5 + 3 + 2 = 10 bytes. An empty channelId that
    * is set still costs 2 bytes (tag and zero length), and a negative result costs 11.
    */
   public final int getSerializedSize() {
      int size;
      if(this.hasGuildId()) {
         size = 0 + CodedOutputStreamMicro.computeStringSize(1, this.getGuildId());
      } else {
         size = 0;
      }

      int total = size;
      if(this.hasChannelId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(2, this.getChannelId());
      }

      size = total;
      if(this.hasResult()) {
         size = total + CodedOutputStreamMicro.computeInt32Size(3, this.getResult());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGuildId() {
      return this.hasGuildId;
   }

   public final boolean hasResult() {
      return this.hasResult;
   }

   public final boolean isInitialized() {
      // True only when guildId, channelId and result have all been set.
      return this.hasGuildId && this.hasChannelId && this.hasResult;
   }

   public final CommsCallback$OnUpdateChannelResult mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         // Tag 10 is field 1 and 18 is field 2, both strings (wire type 2); 24 is field 3 as a
         // varint; 0 is the end of input.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGuildId(input.readString());
            break;
         case 18:
            // Later entries for the same field overwrite earlier ones, and fields missing from the
            // input keep their earlier values.
            this.setChannelId(input.readString());
            break;
         case 24:
            this.setResult(input.readInt32());
            break;
         default:
            // Other tags are skipped by the base class; a false return ends parsing early.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final CommsCallback$OnUpdateChannelResult setChannelId(String channelId) {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final CommsCallback$OnUpdateChannelResult setGuildId(String guildId) {
      this.hasGuildId = true;
      this.guildId_ = guildId;
      return this;
   }

   public final CommsCallback$OnUpdateChannelResult setResult(int result) {
      this.hasResult = true;
      this.result_ = result;
      return this;
   }

   /**
    * Output order and conditions match getSerializedSize exactly; changing one without the other
    * makes the cached size wrong.
    */
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGuildId()) {
         output.writeString(1, this.getGuildId());
      }

      if(this.hasChannelId()) {
         output.writeString(2, this.getChannelId());
      }

      if(this.hasResult()) {
         output.writeInt32(3, this.getResult());
      }

   }
}
