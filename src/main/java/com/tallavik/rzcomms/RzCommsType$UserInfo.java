/*
 * Holds nine optional string fields describing a user, each paired with a flag that records
 * whether it was set, and converts them to and from a tagged binary form through the base class e.
 * Setters store a value and raise its flag, and clear methods restore the empty string and lower
 * the flag. Only flagged fields are sized in getSerializedSize, written in writeTo, or counted by
 * isInitialized. Parsing starts from a fresh instance and lets mergeFrom fill it one tag at a
 * time. getSerializedSize stores its total in cachedSize, which getCachedSize reuses.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * The field numbers 1 to 9 in these constants are the numbers passed to the size and write helpers
 * and encoded in mergeFrom's case labels.
 */
public final class RzCommsType$UserInfo extends e {
		public static final int ABOUT_FIELD_NUMBER = 8;
		public static final int AVATAR_FIELD_NUMBER = 7;
		public static final int COUNTRY_FIELD_NUMBER = 5;
		public static final int FIRSTNAME_FIELD_NUMBER = 2;
		public static final int LASTNAME_FIELD_NUMBER = 3;
		public static final int NICKNAME_FIELD_NUMBER = 4;
		public static final int RAZERDISPLAYID_FIELD_NUMBER = 9;
		public static final int STATE_FIELD_NUMBER = 6;
		public static final int USERID_FIELD_NUMBER = 1;
		/**
		 * A flag turns true only when the matching setter runs, either directly or from mergeFrom,
		 * and the flag alone decides whether the field is serialized. A field set to an empty
		 * string is therefore still written.
		 */
		private boolean hasAbout;
		private boolean hasAvatar;
		private boolean hasCountry;
		private boolean hasFirstName;
		private boolean hasLastName;
		private boolean hasNickName;
		private boolean hasRazerDisplayId;
		private boolean hasState;
		private boolean hasUserId;
		/**
		 * Values start as empty strings, so getters on a fresh or cleared message return empty
		 * text, never a default of their own.
		 */
		private String userId_ = "";
		private String firstName_ = "";
		private String lastName_ = "";
		private String nickName_ = "";
		private String country_ = "";
		private String state_ = "";
		private String avatar_ = "";
		private String about_ = "";
		private String razerDisplayId_ = "";
		/**
		 * -1 marks the size as not yet computed; getSerializedSize overwrites it with the counted
		 * total and clear sets it back to -1.
		 */
		private int cachedSize = -1;
		
		/**
		 * Builds a fresh message and fills it from the stream; fields absent from the input keep
		 * their empty defaults with their flags false.
		 */
		public static RzCommsType$UserInfo parseFrom(a_2 input) throws IOException
		{
			return new RzCommsType$UserInfo().mergeFrom(input);
		}
		
		/**
		 * Delegates to the byte-array mergeFrom inherited from e and casts its result to this
		 * type.
		 */
		public static RzCommsType$UserInfo parseFrom(byte[] data)
		{
			return (RzCommsType$UserInfo)new RzCommsType$UserInfo().mergeFrom(data);
		}
		
		/**
		 * Resets all nine fields and flags, then the cached size, so the instance can be reused
		 * for another merge; returns this for chaining.
		 */
		public final RzCommsType$UserInfo clear()
		  {
		    clearUserId();
		    clearFirstName();
		    clearLastName();
		    clearNickName();
		    clearCountry();
		    clearState();
		    clearAvatar();
		    clearAbout();
		    clearRazerDisplayId();
		    this.cachedSize = -1;
		    return this;
		  }
		
        /**
         * Each clear method lowers its flag, so the field is skipped when sizing and writing, and
         * restores the empty-string default.
         */
        public final RzCommsType$UserInfo clearAbout() {
            hasAbout = false;
            about_ = "";
            return this;
        }

        public final RzCommsType$UserInfo clearAvatar() {
            hasAvatar = false;
            avatar_ = "";
            return this;
        }

        public final RzCommsType$UserInfo clearCountry() {
            this.hasCountry = false;
            this.country_ = "";
            return this;
        }
        
        public final RzCommsType$UserInfo clearFirstName() {
            hasFirstName = false;
            firstName_ = "";
            return this;
        }
        
        public final RzCommsType$UserInfo clearLastName() {
            hasLastName = false;
            lastName_ = "";
            return this;
        }
        
        public final RzCommsType$UserInfo clearNickName() {
            hasNickName = false;
            nickName_ = "";
            return this;
        }

        public final RzCommsType$UserInfo clearRazerDisplayId() {
            hasRazerDisplayId = false;
            razerDisplayId_ = "";
            return this;
        }
        
        public final RzCommsType$UserInfo clearState() {
            hasState = false;
            state_ = "";
            return this;
        }
        
        public final RzCommsType$UserInfo clearUserId() {
            hasUserId = false;
            userId_ = "";
            return this;
        }

        public final String getAbout() {
            return about_;
        }

        public final String getAvatar() {
            return avatar_;
        }

        /**
         * Computes the size lazily: a negative cache runs getSerializedSize, which stores its
         * result. The stored value then stands until getSerializedSize runs again or clear resets
         * it.
         */
        @Override
        public final int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }
        
        public final String getCountry() {
            return country_;
        }
        
        public final String getFirstName() {
            return firstName_;
        }

        public final String getLastName() {
            return lastName_;
        }

        public final String getNickName() {
            return nickName_;
        }

        public final String getRazerDisplayId() {
            return razerDisplayId_;
        }
        
        /**
         * Adds the helper-reported size of each flagged field in ascending field number; unflagged
         * fields add nothing, so a message with no flags set sizes to 0. The total is stored in
         * cachedSize as well as returned.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            if (hasUserId()) {
                i += b_2.b(1, getUserId());
            }
            if (hasFirstName()) {
                i += b_2.b(2, getFirstName());
            }
            if (hasLastName()) {
                i += b_2.b(3, getLastName());
            }
            if (hasNickName()) {
                i += b_2.b(4, getNickName());
            }
            if (hasCountry()) {
                i += b_2.b(5, getCountry());
            }
            if (hasState()) {
                i += b_2.b(6, getState());
            }
            if (hasAvatar()) {
                i += b_2.b(7, getAvatar());
            }
            if (hasAbout()) {
                i += b_2.b(8, getAbout());
            }
            if (hasRazerDisplayId()) {
                i += b_2.b(9, getRazerDisplayId());
            }
            this.cachedSize = i;
            return i;
        }

        public final String getState() {
            return state_;
        }

        public final String getUserId() {
            return userId_;
        }

        public final boolean hasAbout() {
            return hasAbout;
        }

        public final boolean hasAvatar() {
            return hasAvatar;
        }
        
        public final boolean hasCountry() {
            return hasCountry;
        }
        
        public final boolean hasFirstName() {
            return hasFirstName;
        }
        
        public final boolean hasLastName() {
            return hasLastName;
        }
        
        public final boolean hasNickName() {
            return hasNickName;
        }

        public final boolean hasRazerDisplayId() {
            return hasRazerDisplayId;
        }

        public final boolean hasState() {
            return hasState;
        }

        public final boolean hasUserId() {
            return hasUserId;
        }
        
        /**
         * True only when all nine flags are set; a message whose about field was never set reports
         * false, even though getAbout returns an empty string.
         */
        public final boolean isInitialized() {
            return (hasUserId) && (hasFirstName) && (hasLastName) && (hasNickName) && (hasCountry) && (hasState) && (hasAvatar) && (hasAbout) && (hasRazerDisplayId);
        }

        /**
         * Loops over tag values until a return. Each known tag passes the next value to the
         * matching setter and the loop then reads the next tag.
         */
        @Override
        public final RzCommsType$UserInfo mergeFrom(a_2 input) {
            for (;;) {
                // Each case value is the field number shifted left three bits plus 2, the low code
                // used by every string field here: 10 = (1 << 3) + 2 selects userId and 74 = (9 <<
                // 3) + 2 selects razerDisplayId.
                int tag = input.a();
                switch (tag) {
                    // An unrecognised tag goes to parseUnknownField. If that returns true the loop
                    // continues; otherwise control falls through into case 0 and the method
                    // returns what has been merged so far.
                    default:
                        if (parseUnknownField(input, tag)) continue;
                    // A tag value of 0 ends the merge.
                    case 0:
                        return this;
                    case 10:
                        // Setters overwrite, so when a tag appears twice in the input the later
                        // value is kept.
                        setUserId(input.d());
                        break;
                    case 18:
                        setFirstName(input.d());
                        break;
                    case 26:
                        setLastName(input.d());
                        break;
                    case 34:
                        setNickName(input.d());
                        break;
                    case 42:
                        setCountry(input.d());
                        break;
                    case 50:
                        setState(input.d());
                        break;
                    case 58:
                        setAvatar(input.d());
                        break;
                    case 66:
                        setAbout(input.d());
                        break;
                    case 74:
                        setRazerDisplayId(input.d());
                        break;
                }
            }
        }

        /**
         * Stores the value without checks and raises the flag, which makes the field count in
         * sizing, writing and isInitialized.
         */
        public final RzCommsType$UserInfo setAbout(String value) {
            hasAbout = true;
            about_ = value;
            return this;
        }

        public final RzCommsType$UserInfo setAvatar(String value) {
            hasAvatar = true;
            avatar_ = value;
            return this;
        }
        
        public final RzCommsType$UserInfo setCountry(String value) {
            hasCountry = true;
            country_ = value;
            return this;
        }
        
        public final RzCommsType$UserInfo setFirstName(String value) {
            hasFirstName = true;
            firstName_ = value;
            return this;
        }
        
        public final RzCommsType$UserInfo setLastName(String value) {
            hasLastName = true;
            lastName_ = value;
            return this;
        }
        
        public final RzCommsType$UserInfo setNickName(String value) {
            hasNickName = true;
            nickName_ = value;
            return this;
        }

        public final RzCommsType$UserInfo setRazerDisplayId(String value) {
            hasRazerDisplayId = true;
            razerDisplayId_ = value;
            return this;
        }
        
        public final RzCommsType$UserInfo setState(String value) {
            hasState = true;
            state_ = value;
            return this;
        }

        public final RzCommsType$UserInfo setUserId(String value) {
            hasUserId = true;
            userId_ = value;
            return this;
        }
        
        /**
         * Writes each flagged field in ascending field number, using the same checks as
         * getSerializedSize so the fields written match the ones counted; unflagged fields produce
         * no output.
         */
        @Override
        public final void writeTo(b_2 output) throws IOException {
            if (hasUserId()) {
                output.a(1, getUserId());
            }
            if (hasFirstName()) {
                output.a(2, getFirstName());
            }
            if (hasLastName()) {
                output.a(3, getLastName());
            }
            if (hasNickName()) {
                output.a(4, getNickName());
            }
            if (hasCountry()) {
                output.a(5, getCountry());
            }
            if (hasState()) {
                output.a(6, getState());
            }
            if (hasAvatar()) {
                output.a(7, getAvatar());
            }
            if (hasAbout()) {
                output.a(8, getAbout());
            }
            // razerDisplayId, field 9, is written last, matching its last place in
            // getSerializedSize.
            if (hasRazerDisplayId()) {
                output.a(9, getRazerDisplayId());
            }
        }
	}
