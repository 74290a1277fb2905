/*
 * Carries a user's presence data: five string fields and three int fields, each with a flag that
 * records whether it was set, converted to and from a tagged binary form through the base class e.
 * Setters store values and raise flags, and clear methods restore empty strings or 0 and lower the
 * flags. getSerializedSize and writeTo handle only flagged fields, in field-number order.
 * mergeFrom fills fields tag by tag, and isInitialized requires seven of the eight flags, leaving
 * out mobile.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Field numbers do not follow declaration order by name: presenceStatus is 1 and userId is 8, and
 * the size, write and merge code all follow the numbers.
 */
public final class RzCommsType$UserPresence extends e {
		public static final int AUDIOSTATE_FIELD_NUMBER = 6;
		public static final int CHANNELID_FIELD_NUMBER = 4;
		public static final int GAME_FIELD_NUMBER = 5;
		public static final int GROUPID_FIELD_NUMBER = 3;
		public static final int MOBILE_FIELD_NUMBER = 7;
		public static final int PRESENCESTATUS_FIELD_NUMBER = 1;
		public static final int STATUS_FIELD_NUMBER = 2;
		public static final int USERID_FIELD_NUMBER = 8;
		/**
		 * A flag, not the stored value, decides whether a field is written. An int field set to 0
		 * or a string set to empty text is still serialized once its setter has run.
		 */
		private boolean hasAudioState;
		private boolean hasChannelId;
		private boolean hasGame;
		private boolean hasGroupId;
		private boolean hasMobile;
		private boolean hasPresenceStatus;
		private boolean hasStatus;
		private boolean hasUserId;
		/**
		 * Int fields default to 0 and strings to empty text; getters return these defaults while
		 * the flag is false.
		 */
		private int presenceStatus_ = 0;
		private String status_ = "";
		private String groupId_ = "";
		private String channelId_ = "";
		private String game_ = "";
		private int audioState_ = 0;
		private int mobile_ = 0;
		private String userId_ = "";
		/**
		 * -1 means not computed; getSerializedSize stores the counted total here and clear resets
		 * it.
		 */
		private int cachedSize = -1;
		
		/**
		 * Builds a fresh message and merges the stream into it; fields missing from the input keep
		 * their defaults with their flags false.
		 */
		public static RzCommsType$UserPresence parseFrom(a_2 input) throws IOException {
			return new RzCommsType$UserPresence().mergeFrom(input);
		}
		/**
		 * Delegates to the byte-array mergeFrom inherited from e and casts its result to this
		 * type.
		 */
		public static RzCommsType$UserPresence parseFrom(byte[] data) {
			return (RzCommsType$UserPresence)new RzCommsType$UserPresence().mergeFrom(data);
		}
		
		/**
		 * Resets all eight fields and flags, then the cached size, and returns this for chaining.
		 */
		public final RzCommsType$UserPresence clear()
		  {
		    clearPresenceStatus();
		    clearStatus();
		    clearGroupId();
		    clearChannelId();
		    clearGame();
		    clearAudioState();
		    clearMobile();
		    clearUserId();
		    this.cachedSize = -1;
		    return this;
		  }
		
		/**
		 * Lowers the flag and zeroes the value; the int clear methods restore 0 and the string
		 * ones restore an empty string.
		 */
		public final RzCommsType$UserPresence clearAudioState()
		  {
		    this.hasAudioState = false;
		    this.audioState_ = 0;
		    return this;
		  }
		
		public final RzCommsType$UserPresence clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }
		
        public final RzCommsType$UserPresence clearGame() {
            hasGame = false;
            game_ = "";
            return this;
        }

        public final RzCommsType$UserPresence clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }
        
        public final RzCommsType$UserPresence clearMobile() {
            hasMobile = false;
            mobile_ = 0;
            return this;
        }
        
        public final RzCommsType$UserPresence clearPresenceStatus() {
            hasPresenceStatus = false;
            presenceStatus_ = 0;
            return this;
        }

        public final RzCommsType$UserPresence clearStatus() {
            hasStatus = false;
            status_ = "";
            return this;
        }
        
		public final RzCommsType$UserPresence clearUserId() {
            hasUserId = false;
            userId_ = "";
            return this;
        }

		public final int getAudioState()
		  {
		    return this.audioState_;
		  }

		  /**
		   * A negative cache triggers getSerializedSize, which fills cachedSize. Later calls
		   * return that stored value until getSerializedSize runs again or clear resets it.
		   */
		  @Override
		  public final int getCachedSize()
		  {
		    if (this.cachedSize < 0) {
		      getSerializedSize();
		    }
		    return this.cachedSize;
		  }
		
        public final String getChannelId() {
            return channelId_;
        }
        
        public final String getGame() {
            return game_;
        }
        
        public final String getGroupId() {
            return groupId_;
        }
        
        public final int getMobile() {
            return mobile_;
        }
        
        public final int getPresenceStatus() {
            return presenceStatus_;
        }

        /**
         * Three helper families size the fields: b for the strings, c for presenceStatus, and d
         * for audioState and mobile. A message with no flags set sizes to 0.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            if (hasPresenceStatus()) {
                i += b_2.c(1, getPresenceStatus());
            }
            if (hasStatus()) {
                i += b_2.b(2, getStatus());
            }
            if (hasGroupId()) {
                i += b_2.b(3, getGroupId());
            }
            if (hasChannelId()) {
                i += b_2.b(4, getChannelId());
            }
            if (hasGame()) {
                i += b_2.b(5, getGame());
            }
            if (hasAudioState()) {
                i += b_2.d(6, getAudioState());
            }
            if (hasMobile()) {
                i += b_2.d(7, getMobile());
            }
            if (hasUserId()) {
                i += b_2.b(8, getUserId());
            }
            this.cachedSize = i;
            return i;
        }

        public final String getStatus() {
            return status_;
        }

        public final String getUserId() {
            return userId_;
        }

        public final boolean hasAudioState() {
            return this.hasAudioState;
        }
        
        public final boolean hasChannelId() {
            return this.hasChannelId;
        }

        public final boolean hasGame() {
            return hasGame;
        }

        public final boolean hasGroupId() {
            return hasGroupId;
        }
        
        public final boolean hasMobile() {
            return hasMobile;
        }
        
        public final boolean hasPresenceStatus() {
            return this.hasPresenceStatus;
        }
        
        public final boolean hasStatus() {
            return this.hasStatus;
        }

        public final boolean hasUserId() {
            return this.hasUserId;
        }

        /**
         * mobile is not checked, so a message lacking only mobile still reports true.
         */
        public final boolean isInitialized()
		  {
		    return (this.hasPresenceStatus) && (this.hasStatus) && (this.hasGroupId) && (this.hasChannelId) && (this.hasGame) && (this.hasAudioState) && (this.hasUserId);
		  }

        /**
         * Reads tag values until a return and passes each known field to its setter. A repeated
         * tag leaves the last value read.
         */
        @Override
        public final RzCommsType$UserPresence mergeFrom(a_2 input) {
            for (;;) {
                // Case values are the field number shifted left three bits plus a low code: 0 for
                // the int fields (8 = 1 << 3, 48 = 6 << 3, 56 = 7 << 3) and 2 for strings (66 = (8
                // << 3) + 2 for userId). Int fields are read with e and strings with d.
                int tag = input.a();
                switch (tag) {
                    // An unknown tag is passed to parseUnknownField. A true result continues the
                    // loop; false falls through into case 0 and returns the message merged so far.
                    default:
                        if (parseUnknownField(input, tag)) continue;
                    case 0:
                        return this;
                    case 8:
                        setPresenceStatus(input.e());
                        break;
                    case 18:
                        setStatus(input.d());
                        break;
                    case 26:
                        setGroupId(input.d());
                        break;
                    case 34:
                        setChannelId(input.d());
                        break;
                    case 42:
                        setGame(input.d());
                        break;
                    case 48:
                        setAudioState(input.e());
                        break;
                    case 56:
                        setMobile(input.e());
                        break;
                    case 66:
                        setUserId(input.d());
                        break;
                }
            }
        }

        /**
         * Stores the value without checks and raises the flag, making the field count in sizing,
         * writing and isInitialized.
         */
        public final RzCommsType$UserPresence setAudioState(int value)
        {
          this.hasAudioState = true;
          this.audioState_ = value;
          return this;
        }

        public final RzCommsType$UserPresence setChannelId(String value)
        {
          this.hasChannelId = true;
          this.channelId_ = value;
          return this;
        }

        public final RzCommsType$UserPresence setGame(String value) {
            hasGame = true;
            game_ = value;
            return this;
        }
        
        public final RzCommsType$UserPresence setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }
 
        public final RzCommsType$UserPresence setMobile(int value)
        {
          this.hasMobile = true;
          this.mobile_ = value;
          return this;
        }
        
        public final RzCommsType$UserPresence setPresenceStatus(int value) {
            hasPresenceStatus = true;
            presenceStatus_ = value;
            return this;
        }

        public final RzCommsType$UserPresence setStatus(String value)
        {
          this.hasStatus = true;
          this.status_ = value;
          return this;
        }

        public final RzCommsType$UserPresence setUserId(String value)
        {
          this.hasUserId = true;
          this.userId_ = value;
          return this;
        }

        /**
         * Writes the flagged fields in ascending field number, using the same checks as
         * getSerializedSize so the fields written are the ones counted.
         */
        @Override
        public final void writeTo(b_2 output)
            throws IOException {
            if (hasPresenceStatus()) {
                // presenceStatus is written through the int overload of a, which pairs with the c
                // helper used when sizing it.
                output.a(1, getPresenceStatus());
            }
            if (hasStatus()) {
                output.a(2, getStatus());
            }
            if (hasGroupId()) {
                output.a(3, getGroupId());
            }
            if (hasChannelId()) {
                output.a(4, getChannelId());
            }
            if (hasGame()) {
                output.a(5, getGame());
            }
            if (hasAudioState()) {
                // audioState and mobile are written through b, which pairs with the d helper used
                // in getSerializedSize. Keep each sizing helper matched with its writer when
                // editing.
                output.b(6, getAudioState());
            }
            if (hasMobile()) {
                output.b(7, getMobile());
            }
            if (hasUserId()) {
                output.a(8, getUserId());
            }
        }
	}
