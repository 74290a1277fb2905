package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class MicroType {

	/**
	 * Single-field message that holds the GCM notification flag.
	 */
	public static final class Preference extends MessageMicro {

		public boolean getGCMNotification() {
			return gCMNotification_;
		}

		public boolean hasGCMNotification() {
			return hasGCMNotification;
		}

		public Preference setGCMNotification(boolean value) {
			hasGCMNotification = true;
			gCMNotification_ = value;
			return this;
		}

		/**
		 * The unset value is true, matching the field default, so getGCMNotification returns true
		 * for a cleared message. Only hasGCMNotification tells unset from an explicit true.
		 */
		public Preference clearGCMNotification() {
			hasGCMNotification = false;
			gCMNotification_ = true;
			return this;
		}

		public final Preference clear() {
			clearGCMNotification();
			cachedSize = -1;
			return this;
		}

		/**
		 * The field is required. The default of true does not count as set.
		 */
		public final boolean isInitialized() {
			return hasGCMNotification;
		}

		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasGCMNotification()) {
				output.writeBool(1, getGCMNotification());
			}
		}

		/**
		 * Setters do not reset cachedSize, so a size cached before a later change is stale. Call
		 * getSerializedSize after mutating to refresh it.
		 */
		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasGCMNotification()) {
				// A bool with a one-byte tag always costs 2 bytes, so this message serializes to
				// either 0 or 2 bytes.
				size += CodedOutputStreamMicro.computeBoolSize(1,
						getGCMNotification());
			}
			cachedSize = size;
			return size;
		}

		public Preference mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint (1 << 3 |
			// 0). Any other wire type for field 1 falls through to default.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 8: {
					setGCMNotification(input.readBool());
					break;
				}
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		public static final int GCMNOTIFICATION_FIELD_NUMBER = 1;
		private boolean hasGCMNotification;
		private boolean gCMNotification_ = true;
		/**
		 * -1 means the size has not been computed yet. clear() restores it.
		 */
		private int cachedSize = -1;
		
		/**
		 * The cast is needed because the inherited mergeFrom(byte[]) returns MessageMicro.
		 * Required fields are not checked here, so call isInitialized on the result.
		 */
		public static Preference parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Preference) new Preference().mergeFrom(data);
		}

		public static Preference parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new Preference().mergeFrom(input);
		}
	}

	/**
	 * Wrapper message that carries login, user and GCM info, an optional Preference, and a logout
	 * flag.
	 */
	public static final class Settings extends MessageMicro {

		public boolean hasLoginInfo() {
			return hasLoginInfo;
		}

		public LoginInfo getLoginInfo() {
			return loginInfo_;
		}

		public Settings setLoginInfo(LoginInfo value) {
			// Rejecting null keeps the rule that hasLoginInfo implies a non-null loginInfo_, which
			// writeTo and isInitialized depend on.
			if (value == null) {
				throw new NullPointerException();
			}
			hasLoginInfo = true;
			loginInfo_ = value;
			return this;
		}

		public Settings clearLoginInfo() {
			hasLoginInfo = false;
			loginInfo_ = null;
			return this;
		}

		public boolean hasUserInfo() {
			return hasUserInfo;
		}

		public UserInfo getUserInfo() {
			return userInfo_;
		}

		public Settings setUserInfo(UserInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasUserInfo = true;
			userInfo_ = value;
			return this;
		}

		public Settings clearUserInfo() {
			hasUserInfo = false;
			userInfo_ = null;
			return this;
		}

		public boolean hasGcmInfo() {
			return hasGcmInfo;
		}

		public GCMRegistrationInfo getGcmInfo() {
			return gcmInfo_;
		}

		public Settings setGcmInfo(GCMRegistrationInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasGcmInfo = true;
			gcmInfo_ = value;
			return this;
		}

		public Settings clearGcmInfo() {
			hasGcmInfo = false;
			gcmInfo_ = null;
			return this;
		}

		public boolean hasPreference() {
			return hasPreference;
		}

		public Preference getPreference() {
			return preference_;
		}

		public Settings setPreference(Preference value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasPreference = true;
			preference_ = value;
			return this;
		}

		public Settings clearPreference() {
			hasPreference = false;
			preference_ = null;
			return this;
		}

		public boolean getLogout() {
			return logout_;
		}

		public boolean hasLogout() {
			return hasLogout;
		}

		public Settings setLogout(boolean value) {
			hasLogout = true;
			logout_ = value;
			return this;
		}

		public Settings clearLogout() {
			hasLogout = false;
			logout_ = false;
			return this;
		}

		public final Settings clear() {
			clearLoginInfo();
			clearUserInfo();
			clearGcmInfo();
			clearPreference();
			clearLogout();
			cachedSize = -1;
			return this;
		}

		/**
		 * Login, user and GCM info are required. Only this method enforces that, since parseFrom
		 * and writeTo accept messages without them.
		 */
		public final boolean isInitialized() {
			if (!hasLoginInfo) {
				return false;
			}
			if (!hasUserInfo) {
				return false;
			}
			if (!hasGcmInfo) {
				return false;
			}
			// The has checks above must come first. Unset sub-message getters return null, so
			// calling isInitialized on them would throw.
			if (!getLoginInfo().isInitialized()) {
				return false;
			}
			if (!getUserInfo().isInitialized()) {
				return false;
			}
			if (!getGcmInfo().isInitialized()) {
				return false;
			}
			// Preference is optional, but if it is present it must itself be initialized. Logout
			// is never checked.
			if (hasPreference()) {
				if (!getPreference().isInitialized()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Fields are written in ascending field-number order, and only when their has flag is set.
		 */
		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasLoginInfo()) {
				output.writeMessage(1, getLoginInfo());
			}
			if (hasUserInfo()) {
				output.writeMessage(2, getUserInfo());
			}
			if (hasGcmInfo()) {
				output.writeMessage(3, getGcmInfo());
			}
			if (hasPreference()) {
				output.writeMessage(4, getPreference());
			}
			if (hasLogout()) {
				output.writeBool(5, getLogout());
			}
		}

		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * The conditions here must match writeTo exactly. This size becomes the length prefix when
		 * the message is nested, and a mismatch corrupts the stream.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasLoginInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(1,
						getLoginInfo());
			}
			if (hasUserInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(2,
						getUserInfo());
			}
			if (hasGcmInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(3,
						getGcmInfo());
			}
			if (hasPreference()) {
				size += CodedOutputStreamMicro.computeMessageSize(4,
						getPreference());
			}
			if (hasLogout()) {
				size += CodedOutputStreamMicro
						.computeBoolSize(5, getLogout());
			}
			cachedSize = size;
			return size;
		}

		public Settings mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited), for
			// example 2 << 3 | 2 = 18. Tag 40 is field 5 as a varint (5 << 3 | 0).
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// readTag yields 0 at end of input, which ends the loop normally.
				case 0:
					return this;
				case 10: {
					// Each occurrence builds a fresh sub-message and replaces any earlier one, so
					// a repeated field 1 keeps only its last value and is not merged into the
					// previous one.
					LoginInfo value = new LoginInfo();
					input.readMessage(value);
					setLoginInfo(value);
					break;
				}
				case 18: {
					UserInfo value = new UserInfo();
					input.readMessage(value);
					setUserInfo(value);
					break;
				}
				case 26: {
					GCMRegistrationInfo value = new GCMRegistrationInfo();
					input.readMessage(value);
					setGcmInfo(value);
					break;
				}
				case 34: {
					Preference value = new Preference();
					input.readMessage(value);
					setPreference(value);
					break;
				}
				case 40: {
					setLogout(input.readBool());
					break;
				}
				default: {
					// Tags not listed above go to parseUnknownField. When it returns false,
					// parsing stops and the fields read so far are kept.
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		private boolean hasLoginInfo;
		private LoginInfo loginInfo_ = null;
		private boolean hasUserInfo;
		private UserInfo userInfo_ = null;
		private boolean hasGcmInfo;
		private GCMRegistrationInfo gcmInfo_ = null;
		private boolean hasPreference;
		private Preference preference_ = null;
		private boolean hasLogout;
		private boolean logout_ = false;
		public static final int LOGININFO_FIELD_NUMBER = 1;
		public static final int USERINFO_FIELD_NUMBER = 2;
		public static final int GCMINFO_FIELD_NUMBER = 3;
		public static final int PREFERENCE_FIELD_NUMBER = 4;
		public static final int LOGOUT_FIELD_NUMBER = 5;
		private int cachedSize = -1;
		
		public static Settings parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Settings) new Settings().mergeFrom(data);
		}

		public static Settings parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new Settings().mergeFrom(input);
		}
	}

	/**
	 * User profile message made of nine string fields and an int32 signin result.
	 */
	public static final class UserInfo extends MessageMicro {

		/**
		 * Every getter returns its field default when the field is unset. Use the matching has
		 * method to tell unset from an explicit default.
		 */
		public String getUserId() {
			return userId_;
		}

		public boolean hasUserId() {
			return hasUserId;
		}

		public UserInfo setUserId(String value) {
			hasUserId = true;
			userId_ = value;
			return this;
		}

		public UserInfo clearUserId() {
			hasUserId = false;
			userId_ = "";
			return this;
		}

		public String getFirstName() {
			return firstName_;
		}

		public boolean hasFirstName() {
			return hasFirstName;
		}

		public UserInfo setFirstName(String value) {
			hasFirstName = true;
			firstName_ = value;
			return this;
		}

		public UserInfo clearFirstName() {
			hasFirstName = false;
			firstName_ = "";
			return this;
		}

		public String getLastName() {
			return lastName_;
		}

		public boolean hasLastName() {
			return hasLastName;
		}

		public UserInfo setLastName(String value) {
			hasLastName = true;
			lastName_ = value;
			return this;
		}

		public UserInfo clearLastName() {
			hasLastName = false;
			lastName_ = "";
			return this;
		}

		public String getNickName() {
			return nickName_;
		}

		public boolean hasNickName() {
			return hasNickName;
		}

		public UserInfo setNickName(String value) {
			hasNickName = true;
			nickName_ = value;
			return this;
		}

		public UserInfo clearNickName() {
			hasNickName = false;
			nickName_ = "";
			return this;
		}

		public String getCountry() {
			return country_;
		}

		public boolean hasCountry() {
			return hasCountry;
		}

		public UserInfo setCountry(String value) {
			hasCountry = true;
			country_ = value;
			return this;
		}

		public UserInfo clearCountry() {
			hasCountry = false;
			country_ = "";
			return this;
		}

		public String getState() {
			return state_;
		}

		public boolean hasState() {
			return hasState;
		}

		public UserInfo setState(String value) {
			hasState = true;
			state_ = value;
			return this;
		}

		public UserInfo clearState() {
			hasState = false;
			state_ = "";
			return this;
		}

		public String getAvatar() {
			return avatar_;
		}

		public boolean hasAvatar() {
			return hasAvatar;
		}

		public UserInfo setAvatar(String value) {
			hasAvatar = true;
			avatar_ = value;
			return this;
		}

		public UserInfo clearAvatar() {
			hasAvatar = false;
			avatar_ = "";
			return this;
		}

		public String getAbout() {
			return about_;
		}

		public boolean hasAbout() {
			return hasAbout;
		}

		public UserInfo setAbout(String value) {
			hasAbout = true;
			about_ = value;
			return this;
		}

		public UserInfo clearAbout() {
			hasAbout = false;
			about_ = "";
			return this;
		}

		public String getRazerDisplayId() {
			return razerDisplayId_;
		}

		public boolean hasRazerDisplayId() {
			return hasRazerDisplayId;
		}

		public UserInfo setRazerDisplayId(String value) {
			hasRazerDisplayId = true;
			razerDisplayId_ = value;
			return this;
		}

		public UserInfo clearRazerDisplayId() {
			hasRazerDisplayId = false;
			razerDisplayId_ = "";
			return this;
		}

		public int getSigninResult() {
			return signinResult_;
		}

		public boolean hasSigninResult() {
			return hasSigninResult;
		}

		public UserInfo setSigninResult(int value) {
			hasSigninResult = true;
			signinResult_ = value;
			return this;
		}

		public UserInfo clearSigninResult() {
			hasSigninResult = false;
			signinResult_ = 0;
			return this;
		}

		public final UserInfo clear() {
			clearUserId();
			clearFirstName();
			clearLastName();
			clearNickName();
			clearCountry();
			clearState();
			clearAvatar();
			clearAbout();
			clearRazerDisplayId();
			clearSigninResult();
			cachedSize = -1;
			return this;
		}

		/**
		 * All ten fields are required, so any single unset field makes the whole message
		 * uninitialized.
		 */
		public final boolean isInitialized() {
			return hasUserId && hasFirstName && hasLastName && hasNickName
					&& hasCountry && hasState && hasAvatar && hasAbout
					&& hasRazerDisplayId && hasSigninResult;
		}

		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasUserId()) {
				output.writeString(1, getUserId());
			}
			if (hasFirstName()) {
				output.writeString(2, getFirstName());
			}
			if (hasLastName()) {
				output.writeString(3, getLastName());
			}
			if (hasNickName()) {
				output.writeString(4, getNickName());
			}
			if (hasCountry()) {
				output.writeString(5, getCountry());
			}
			if (hasState()) {
				output.writeString(6, getState());
			}
			if (hasAvatar()) {
				output.writeString(7, getAvatar());
			}
			if (hasAbout()) {
				output.writeString(8, getAbout());
			}
			if (hasRazerDisplayId()) {
				output.writeString(9, getRazerDisplayId());
			}
			if (hasSigninResult()) {
				output.writeInt32(10, getSigninResult());
			}
		}

		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasUserId()) {
				size += CodedOutputStreamMicro.computeStringSize(1,
						getUserId());
			}
			if (hasFirstName()) {
				size += CodedOutputStreamMicro.computeStringSize(2,
						getFirstName());
			}
			if (hasLastName()) {
				size += CodedOutputStreamMicro.computeStringSize(3,
						getLastName());
			}
			if (hasNickName()) {
				size += CodedOutputStreamMicro.computeStringSize(4,
						getNickName());
			}
			if (hasCountry()) {
				size += CodedOutputStreamMicro.computeStringSize(5,
						getCountry());
			}
			if (hasState()) {
				size += CodedOutputStreamMicro.computeStringSize(6,
						getState());
			}
			if (hasAvatar()) {
				size += CodedOutputStreamMicro.computeStringSize(7,
						getAvatar());
			}
			if (hasAbout()) {
				size += CodedOutputStreamMicro.computeStringSize(8,
						getAbout());
			}
			if (hasRazerDisplayId()) {
				size += CodedOutputStreamMicro.computeStringSize(9,
						getRazerDisplayId());
			}
			// int32 values are encoded as varints, so a negative value takes 10 bytes plus the
			// 1-byte tag, for example -1 costs 11 bytes.
			if (hasSigninResult()) {
				size += CodedOutputStreamMicro.computeInt32Size(10,
						getSigninResult());
			}
			cachedSize = size;
			return size;
		}

		public UserInfo mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Tags 10 to 74 in steps of 8 are fields 1 to 9 as length-delimited strings. Tag 80 is
			// field 10 as a varint (10 << 3 | 0).
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 10: {
					setUserId(input.readString());
					break;
				}
				case 18: {
					setFirstName(input.readString());
					break;
				}
				case 26: {
					setLastName(input.readString());
					break;
				}
				case 34: {
					setNickName(input.readString());
					break;
				}
				case 42: {
					setCountry(input.readString());
					break;
				}
				case 50: {
					setState(input.readString());
					break;
				}
				case 58: {
					setAvatar(input.readString());
					break;
				}
				case 66: {
					setAbout(input.readString());
					break;
				}
				case 74: {
					setRazerDisplayId(input.readString());
					break;
				}
				case 80: {
					setSigninResult(input.readInt32());
					break;
				}
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		public static final int USERID_FIELD_NUMBER = 1;
		private boolean hasUserId;
		private String userId_ = "";
		public static final int FIRSTNAME_FIELD_NUMBER = 2;
		private boolean hasFirstName;
		private String firstName_ = "";
		public static final int LASTNAME_FIELD_NUMBER = 3;
		private boolean hasLastName;
		private String lastName_ = "";
		public static final int NICKNAME_FIELD_NUMBER = 4;
		private boolean hasNickName;
		private String nickName_ = "";
		public static final int COUNTRY_FIELD_NUMBER = 5;
		private boolean hasCountry;
		private String country_ = "";
		public static final int STATE_FIELD_NUMBER = 6;
		private boolean hasState;
		private String state_ = "";
		public static final int AVATAR_FIELD_NUMBER = 7;
		private boolean hasAvatar;
		private String avatar_ = "";
		public static final int ABOUT_FIELD_NUMBER = 8;
		private boolean hasAbout;
		private String about_ = "";
		public static final int RAZERDISPLAYID_FIELD_NUMBER = 9;
		private boolean hasRazerDisplayId;
		private String razerDisplayId_ = "";
		public static final int SIGNINRESULT_FIELD_NUMBER = 10;
		private boolean hasSigninResult;
		private int signinResult_ = 0;
		private int cachedSize = -1;
		
		public static UserInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (UserInfo) new UserInfo().mergeFrom(data);
		}

		public static UserInfo parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new UserInfo().mergeFrom(input);
		}
	}
}
