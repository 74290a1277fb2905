/*
 * Holds a presence record of seven optional fields: presenceStatus, audioState and mobile as ints,
 * and status, groupId, channelId and game as strings. Each field pairs a value with a flag:
 * setters mark it present, clear methods reset both value and flag, and only present fields are
 * sized and written. mergeFrom maps each tag to a setter until it reads tag 0 or parseUnknownField
 * returns false. writeTo emits fields 1 to 7 in order, and isInitialized checks six of the seven
 * flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$Presence extends e {
   /**
    * Field numbers. The tags in mergeFrom are number * 8 plus a wire type, so PRESENCESTATUS 1
    * gives tag 8 and STATUS 2 gives tag 18.
    */
   public static final int AUDIOSTATE_FIELD_NUMBER = 6;
   public static final int CHANNELID_FIELD_NUMBER = 4;
   public static final int GAME_FIELD_NUMBER = 5;
   public static final int GROUPID_FIELD_NUMBER = 3;
   public static final int MOBILE_FIELD_NUMBER = 7;
   public static final int PRESENCESTATUS_FIELD_NUMBER = 1;
   public static final int STATUS_FIELD_NUMBER = 2;
   private boolean hasAudioState;
   private boolean hasChannelId;
   private boolean hasGame;
   private boolean hasGroupId;
   private boolean hasMobile;
   private boolean hasPresenceStatus;
   private boolean hasStatus;
   private int presenceStatus_ = 0;
   private String status_ = "";
   private String groupId_ = "";
   private String channelId_ = "";
   private String game_ = "";
   private int audioState_ = 0;
   private int mobile_ = 0;
   /**
    * Stays -1 until getSerializedSize runs, and clear sets it back to -1.
    */
   private int cachedSize = -1;

   public static RzCommsType$Presence parseFrom(a_2 input) throws IOException {
      return (new RzCommsType$Presence()).mergeFrom(input);
   }

   public static RzCommsType$Presence parseFrom(byte[] data) {
      return (RzCommsType$Presence)(new RzCommsType$Presence()).mergeFrom(data);
   }

   /**
    * Resets all seven fields to absent with their defaults, and drops the cached size.
    */
   public final RzCommsType$Presence clear() {
      this.clearPresenceStatus();
      this.clearStatus();
      this.clearGroupId();
      this.clearChannelId();
      this.clearGame();
      this.clearAudioState();
      this.clearMobile();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsType$Presence clearAudioState() {
      this.hasAudioState = false;
      this.audioState_ = 0;
      return this;
   }

   public final RzCommsType$Presence clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsType$Presence clearGame() {
      this.hasGame = false;
      this.game_ = "";
      return this;
   }

   public final RzCommsType$Presence clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsType$Presence clearMobile() {
      this.hasMobile = false;
      this.mobile_ = 0;
      return this;
   }

   public final RzCommsType$Presence clearPresenceStatus() {
      this.hasPresenceStatus = false;
      this.presenceStatus_ = 0;
      return this;
   }

   public final RzCommsType$Presence clearStatus() {
      this.hasStatus = false;
      this.status_ = "";
      return this;
   }

   public final int getAudioState() {
      return this.audioState_;
   }

   @Override
   public final int getCachedSize() {
      // Only a negative cache starts a fresh computation. Otherwise the size from the last
      // getSerializedSize call is returned, and setters leave that value unchanged.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId() {
      return this.channelId_;
   }

   public final String getGame() {
      return this.game_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final int getMobile() {
      return this.mobile_;
   }

   public final int getPresenceStatus() {
      return this.presenceStatus_;
   }

   @Override
   public final int getSerializedSize() {
      // presenceStatus is sized with c, matching output.a in writeTo, while audioState and mobile
      // use d, matching output.b. A change to one side needs the same change on the other, or the
      // computed size and the written bytes will disagree.
      int size = 0;
      if(this.hasPresenceStatus()) {
         size = b_2.c(1, this.getPresenceStatus()) + 0;
      }

      if(this.hasStatus()) {
         size += b_2.b(2, this.getStatus());
      }

      if(this.hasGroupId()) {
         size += b_2.b(3, this.getGroupId());
      }

      if(this.hasChannelId()) {
         size += b_2.b(4, this.getChannelId());
      }

      if(this.hasGame()) {
         size += b_2.b(5, this.getGame());
      }

      if(this.hasAudioState()) {
         size += b_2.d(6, this.getAudioState());
      }

      if(this.hasMobile()) {
         size += b_2.d(7, this.getMobile());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getStatus() {
      return this.status_;
   }

   public final boolean hasAudioState() {
      return this.hasAudioState;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGame() {
      return this.hasGame;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasMobile() {
      return this.hasMobile;
   }

   public final boolean hasPresenceStatus() {
      return this.hasPresenceStatus;
   }

   public final boolean hasStatus() {
      return this.hasStatus;
   }

   public final boolean isInitialized() {
      boolean initialized;
      // mobile is not among the checked flags, so a record without it still counts as initialized.
      // The other six fields must all be present.
      if(this.hasPresenceStatus && this.hasStatus && this.hasGroupId && this.hasChannelId && this.hasGame && this.hasAudioState) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final RzCommsType$Presence mergeFrom(a_2 input) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         // 8 is field 1 with wire type 0. Tags 48 and 56 are fields 6 and 7 built the same way,
         // and all these ints are read with e.
         case 8:
            this.setPresenceStatus(input.e());
            break;
         // 18 is field 2 with wire type 2. Tags 26, 34 and 42 are fields 3 to 5, all strings read
         // with d.
         case 18:
            this.setStatus(input.d());
            break;
         case 26:
            this.setGroupId(input.d());
            break;
         case 34:
            this.setChannelId(input.d());
            break;
         case 42:
            this.setGame(input.d());
            break;
         case 48:
            this.setAudioState(input.e());
            break;
         case 56:
            this.setMobile(input.e());
            break;
         default:
            // An unknown tag goes to parseUnknownField. A false result ends parsing, and the
            // fields already read are kept.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsType$Presence setAudioState(int value) {
      this.hasAudioState = true;
      this.audioState_ = value;
      return this;
   }

   public final RzCommsType$Presence setChannelId(String value) {
      this.hasChannelId = true;
      this.channelId_ = value;
      return this;
   }

   public final RzCommsType$Presence setGame(String value) {
      this.hasGame = true;
      this.game_ = value;
      return this;
   }

   public final RzCommsType$Presence setGroupId(String value) {
      this.hasGroupId = true;
      this.groupId_ = value;
      return this;
   }

   public final RzCommsType$Presence setMobile(int value) {
      this.hasMobile = true;
      this.mobile_ = value;
      return this;
   }

   public final RzCommsType$Presence setPresenceStatus(int value) {
      this.hasPresenceStatus = true;
      this.presenceStatus_ = value;
      return this;
   }

   /**
    * Like every setter here, this marks the field present even for "", so the empty string is
    * still written.
    */
   public final RzCommsType$Presence setStatus(String value) {
      this.hasStatus = true;
      this.status_ = value;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      // Fields are written in ascending order from 1 to 7, matching getSerializedSize, and only
      // flagged fields are written.
      if(this.hasPresenceStatus()) {
         output.a(1, this.getPresenceStatus());
      }

      if(this.hasStatus()) {
         output.a(2, this.getStatus());
      }

      if(this.hasGroupId()) {
         output.a(3, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.a(4, this.getChannelId());
      }

      if(this.hasGame()) {
         output.a(5, this.getGame());
      }

      if(this.hasAudioState()) {
         output.b(6, this.getAudioState());
      }

      if(this.hasMobile()) {
         output.b(7, this.getMobile());
      }

   }
}
