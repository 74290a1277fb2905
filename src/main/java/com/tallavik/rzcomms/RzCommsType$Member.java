/*
 * Holds one member record of ten optional fields: userId, razerId, nickName, displayName and
 * avatar as strings, and rank, textMuted, voiceMuted, blockAddBuddy and blocked as ints. Each
 * field pairs a value with a presence flag: setters raise the flag, clear methods drop it and
 * restore the default, and only flagged fields are sized, written or accepted by isInitialized.
 * Parsing goes from parseFrom into mergeFrom, which sends each tag to the matching setter. Output
 * goes through getSerializedSize and writeTo, which visit the fields in ascending number order,
 * and cachedSize keeps the last computed size, with -1 meaning none yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$Member extends e {
   /**
    * Field numbers as they appear on the wire. The tags in mergeFrom are number * 8 plus a wire
    * type, so USERID 1 becomes tag 10 for a length-delimited string and RANK 5 becomes tag 40 for
    * a varint int.
    */
   public static final int AVATAR_FIELD_NUMBER = 6;
   public static final int BLOCKADDBUDDY_FIELD_NUMBER = 9;
   public static final int BLOCKED_FIELD_NUMBER = 10;
   public static final int DISPLAYNAME_FIELD_NUMBER = 4;
   public static final int NICKNAME_FIELD_NUMBER = 3;
   public static final int RANK_FIELD_NUMBER = 5;
   public static final int RAZERID_FIELD_NUMBER = 2;
   public static final int TEXTMUTED_FIELD_NUMBER = 7;
   public static final int USERID_FIELD_NUMBER = 1;
   public static final int VOICEMUTED_FIELD_NUMBER = 8;
   /**
    * Presence flags are kept apart from the values, so a field explicitly set to "" or 0 still
    * counts as present and is still written. A getter on an absent field returns the default shown
    * below.
    */
   private boolean hasAvatar;
   private boolean hasBlockAddBuddy;
   private boolean hasBlocked;
   private boolean hasDisplayName;
   private boolean hasNickName;
   private boolean hasRank;
   private boolean hasRazerId;
   private boolean hasTextMuted;
   private boolean hasUserId;
   private boolean hasVoiceMuted;
   private String userId_ = "";
   private String razerId_ = "";
   private String nickName_ = "";
   private String displayName_ = "";
   private int rank_ = 0;
   private String avatar_ = "";
   private int textMuted_ = 0;
   private int voiceMuted_ = 0;
   private int blockAddBuddy_ = 0;
   private int blocked_ = 0;
   /**
    * -1 means no size has been computed yet. getSerializedSize stores its result here, and clear
    * resets it to -1.
    */
   private int cachedSize = -1;

   /**
    * Builds a fresh instance and fills it from input, so any field the input lacks keeps its
    * default and its flag stays false.
    */
   public static RzCommsType$Member parseFrom(a_2 input) throws IOException {
      return (new RzCommsType$Member()).mergeFrom(input);
   }

   public static RzCommsType$Member parseFrom(byte[] data) {
      return (RzCommsType$Member)(new RzCommsType$Member()).mergeFrom(data);
   }

   /**
    * Returns every field to absent with its default value, and forgets the cached size so the next
    * getCachedSize recomputes it.
    */
   public final RzCommsType$Member clear() {
      this.clearUserId();
      this.clearRazerId();
      this.clearNickName();
      this.clearDisplayName();
      this.clearRank();
      this.clearAvatar();
      this.clearTextMuted();
      this.clearVoiceMuted();
      this.clearBlockAddBuddy();
      this.clearBlocked();
      this.cachedSize = -1;
      return this;
   }

   /**
    * Each clear method drops the flag and restores the default, so the field is neither sized nor
    * written until it is set again.
    */
   public final RzCommsType$Member clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsType$Member clearBlockAddBuddy() {
      this.hasBlockAddBuddy = false;
      this.blockAddBuddy_ = 0;
      return this;
   }

   public final RzCommsType$Member clearBlocked() {
      this.hasBlocked = false;
      this.blocked_ = 0;
      return this;
   }

   public final RzCommsType$Member clearDisplayName() {
      this.hasDisplayName = false;
      this.displayName_ = "";
      return this;
   }

   public final RzCommsType$Member clearNickName() {
      this.hasNickName = false;
      this.nickName_ = "";
      return this;
   }

   public final RzCommsType$Member clearRank() {
      this.hasRank = false;
      this.rank_ = 0;
      return this;
   }

   public final RzCommsType$Member clearRazerId() {
      this.hasRazerId = false;
      this.razerId_ = "";
      return this;
   }

   public final RzCommsType$Member clearTextMuted() {
      this.hasTextMuted = false;
      this.textMuted_ = 0;
      return this;
   }

   public final RzCommsType$Member clearUserId() {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   public final RzCommsType$Member clearVoiceMuted() {
      this.hasVoiceMuted = false;
      this.voiceMuted_ = 0;
      return this;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   public final int getBlockAddBuddy() {
      return this.blockAddBuddy_;
   }

   public final int getBlocked() {
      return this.blocked_;
   }

   @Override
   public final int getCachedSize() {
      // Computed lazily: only a negative cache triggers getSerializedSize, which fills cachedSize
      // as a side effect. Otherwise the size from the last getSerializedSize call is returned, and
      // setters leave that cache as it is.
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getDisplayName() {
      return this.displayName_;
   }

   public final String getNickName() {
      return this.nickName_;
   }

   public final int getRank() {
      return this.rank_;
   }

   public final String getRazerId() {
      return this.razerId_;
   }

   @Override
   public final int getSerializedSize() {
      // Only flagged fields add to the size, so an instance with nothing set sizes to 0. Each size
      // call must match its write call in writeTo: the strings pair b here with a there, rank
      // pairs c with a, and the last four ints pair d with b.
      int size = 0;
      if(this.hasUserId()) {
         size = b_2.b(1, this.getUserId()) + 0;
      }

      if(this.hasRazerId()) {
         size += b_2.b(2, this.getRazerId());
      }

      if(this.hasNickName()) {
         size += b_2.b(3, this.getNickName());
      }

      if(this.hasDisplayName()) {
         size += b_2.b(4, this.getDisplayName());
      }

      if(this.hasRank()) {
         size += b_2.c(5, this.getRank());
      }

      if(this.hasAvatar()) {
         size += b_2.b(6, this.getAvatar());
      }

      if(this.hasTextMuted()) {
         size += b_2.d(7, this.getTextMuted());
      }

      if(this.hasVoiceMuted()) {
         size += b_2.d(8, this.getVoiceMuted());
      }

      if(this.hasBlockAddBuddy()) {
         size += b_2.d(9, this.getBlockAddBuddy());
      }

      if(this.hasBlocked()) {
         size += b_2.d(10, this.getBlocked());
      }

      this.cachedSize = size;
      return size;
   }

   public final int getTextMuted() {
      return this.textMuted_;
   }

   public final String getUserId() {
      return this.userId_;
   }

   public final int getVoiceMuted() {
      return this.voiceMuted_;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasBlockAddBuddy() {
      return this.hasBlockAddBuddy;
   }

   public final boolean hasBlocked() {
      return this.hasBlocked;
   }

   public final boolean hasDisplayName() {
      return this.hasDisplayName;
   }

   public final boolean hasNickName() {
      return this.hasNickName;
   }

   public final boolean hasRank() {
      return this.hasRank;
   }

   public final boolean hasRazerId() {
      return this.hasRazerId;
   }

   public final boolean hasTextMuted() {
      return this.hasTextMuted;
   }

   public final boolean hasUserId() {
      return this.hasUserId;
   }

   public final boolean hasVoiceMuted() {
      return this.hasVoiceMuted;
   }

   public final boolean isInitialized() {
      boolean initialized;
      // Requires all ten presence flags. One absent field makes this false, even when its value
      // equals the default.
      if(this.hasUserId && this.hasRazerId && this.hasNickName && this.hasDisplayName && this.hasRank && this.hasAvatar && this.hasTextMuted && this.hasVoiceMuted && this.hasBlockAddBuddy && this.hasBlocked) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final RzCommsType$Member mergeFrom(a_2 input) {
      // Reads tags until it gets 0, which returns the instance. If a tag appears more than once,
      // the setter runs again and the last value wins.
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         // 10 is field 1 shifted left by three plus wire type 2. The string cases 18, 26, 34 and
         // 50 follow the same rule for fields 2, 3, 4 and 6, and all are read with d.
         case 10:
            this.setUserId(input.d());
            break;
         case 18:
            this.setRazerId(input.d());
            break;
         case 26:
            this.setNickName(input.d());
            break;
         case 34:
            this.setDisplayName(input.d());
            break;
         // 40 is field 5 with wire type 0. The tags 56, 64, 72 and 80 are fields 7 to 10 built the
         // same way, and all of these ints are read with e.
         case 40:
            this.setRank(input.e());
            break;
         case 50:
            this.setAvatar(input.d());
            break;
         case 56:
            this.setTextMuted(input.e());
            break;
         case 64:
            this.setVoiceMuted(input.e());
            break;
         case 72:
            this.setBlockAddBuddy(input.e());
            break;
         case 80:
            this.setBlocked(input.e());
            break;
         default:
            // Unmatched tags go to parseUnknownField. When it returns false, parsing stops early
            // and the instance keeps whatever fields were read before that point.
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Every setter raises the flag, so any value, including "" or 0, counts as present and is later
    * sized and written.
    */
   public final RzCommsType$Member setAvatar(String value) {
      this.hasAvatar = true;
      this.avatar_ = value;
      return this;
   }

   public final RzCommsType$Member setBlockAddBuddy(int value) {
      this.hasBlockAddBuddy = true;
      this.blockAddBuddy_ = value;
      return this;
   }

   public final RzCommsType$Member setBlocked(int value) {
      this.hasBlocked = true;
      this.blocked_ = value;
      return this;
   }

   public final RzCommsType$Member setDisplayName(String value) {
      this.hasDisplayName = true;
      this.displayName_ = value;
      return this;
   }

   public final RzCommsType$Member setNickName(String value) {
      this.hasNickName = true;
      this.nickName_ = value;
      return this;
   }

   public final RzCommsType$Member setRank(int value) {
      this.hasRank = true;
      this.rank_ = value;
      return this;
   }

   public final RzCommsType$Member setRazerId(String value) {
      this.hasRazerId = true;
      this.razerId_ = value;
      return this;
   }

   public final RzCommsType$Member setTextMuted(int value) {
      this.hasTextMuted = true;
      this.textMuted_ = value;
      return this;
   }

   public final RzCommsType$Member setUserId(String value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public final RzCommsType$Member setVoiceMuted(int value) {
      this.hasVoiceMuted = true;
      this.voiceMuted_ = value;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      // Writes the present fields in ascending field-number order. This is the same set that
      // getSerializedSize counts, because both check the same flags.
      if(this.hasUserId()) {
         output.a(1, this.getUserId());
      }

      if(this.hasRazerId()) {
         output.a(2, this.getRazerId());
      }

      if(this.hasNickName()) {
         output.a(3, this.getNickName());
      }

      if(this.hasDisplayName()) {
         output.a(4, this.getDisplayName());
      }

      if(this.hasRank()) {
         output.a(5, this.getRank());
      }

      if(this.hasAvatar()) {
         output.a(6, this.getAvatar());
      }

      if(this.hasTextMuted()) {
         output.b(7, this.getTextMuted());
      }

      if(this.hasVoiceMuted()) {
         output.b(8, this.getVoiceMuted());
      }

      if(this.hasBlockAddBuddy()) {
         output.b(9, this.getBlockAddBuddy());
      }

      if(this.hasBlocked()) {
         output.b(10, this.getBlocked());
      }

   }
}
