/*
 * Holds a protocol buffer message of fifteen fields: eleven single strings and two ints, each with
 * a has-flag, a repeated string list for groups, and a nested CommsCallback$Presence message.
 * mergeFrom dispatches each wire tag to a setter, or to addGroups for the groups field, so input
 * fields accumulate into this instance until the end of input or an unhandled tag.
 * getSerializedSize and writeTo walk the same fields in field-number order under the same presence
 * checks, so the computed size matches the written bytes. cachedSize keeps the last computed size
 * for getCachedSize.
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

public final class CommsCallback$Buddy extends MessageMicro {


    public static CommsCallback$Buddy parseFrom(CodedInputStreamMicro input) throws IOException {
		return new CommsCallback$Buddy().mergeFrom(input);
	}

	public static CommsCallback$Buddy parseFrom(byte[] data) {
		return (CommsCallback$Buddy) (new CommsCallback$Buddy()).mergeFrom(data);
	}

	/**
	 * Rejects null with NullPointerException. The list starts as the immutable
	 * Collections.emptyList(), which throws on add, so the first addition swaps in an ArrayList
	 * and later additions append to it.
	 */
	public final CommsCallback$Buddy addGroups(String value) {
		if (value == null)
			throw new NullPointerException();
		if (groups_.isEmpty())
			groups_ = new ArrayList();
		groups_.add(value);
		return this;
	}

	/**
	 * Resets every field through its own clear method, which empties the groups list and drops the
	 * nested presence, then marks the cached size as not computed.
	 */
	public final CommsCallback$Buddy clear() {
		clearBuddyId();
		clearGroups();
		clearDisplayName();
		clearFirstName();
		clearLastName();
		clearNickName();
		clearEmail();
		clearRazerId();
		clearCountry();
		clearState();
		clearAvatar();
		clearAbout();
		clearPresence();
		clearSubscription();
		clearBlocked();
		cachedSize = -1;
		return this;
	}

	public final CommsCallback$Buddy clearAbout() {
		hasAbout = false;
		about_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearAvatar() {
		hasAvatar = false;
		avatar_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearBlocked() {
		hasBlocked = false;
		blocked_ = 0;
		return this;
	}

	public final CommsCallback$Buddy clearBuddyId() {
		hasBuddyId = false;
		buddyId_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearCountry() {
		hasCountry = false;
		country_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearDisplayName() {
		hasDisplayName = false;
		displayName_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearEmail() {
		hasEmail = false;
		email_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearFirstName() {
		hasFirstName = false;
		firstName_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearGroups() {
		// Swaps back to the immutable empty list rather than clearing in place; the next addGroups
		// call allocates a new ArrayList.
		groups_ = Collections.emptyList();
		return this;
	}

	public final CommsCallback$Buddy clearLastName() {
		hasLastName = false;
		lastName_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearNickName() {
		hasNickName = false;
		nickName_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearPresence() {
		hasPresence = false;
		// Null is the value whenever hasPresence is false, so getPresence returns null in that
		// state.
		presence_ = null;
		return this;
	}

	public final CommsCallback$Buddy clearRazerId() {
		hasRazerId = false;
		razerId_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearState() {
		hasState = false;
		state_ = "";
		return this;
	}

	public final CommsCallback$Buddy clearSubscription() {
		hasSubscription = false;
		subscription_ = 0;
		return this;
	}

	public final String getAbout() {
		return about_;
	}

	public final String getAvatar() {
		return avatar_;
	}

	public final int getBlocked() {
		return blocked_;
	}

	public final String getBuddyId() {
		return buddyId_;
	}

	@Override
	public final int getCachedSize() {
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final String getCountry() {
		return country_;
	}

	public final String getDisplayName() {
		return displayName_;
	}

	public final String getEmail() {
		return email_;
	}

	public final String getFirstName() {
		return firstName_;
	}

	public final String getGroups(int i) {
		// Throws IndexOutOfBoundsException for an index outside 0 to getGroupsCount() - 1.
		return (String) groups_.get(i);
	}

	public final int getGroupsCount() {
		return groups_.size();
	}

	public final List getGroupsList() {
		// Returns the internal list itself, so changes made through it change this message; while
		// no group has been added it is the immutable empty list and rejects modification.
		return groups_;
	}

	public final String getLastName() {
		return lastName_;
	}

	public final String getNickName() {
		return nickName_;
	}

	public final CommsCallback$Presence getPresence() {
		return presence_;
	}

	public final String getRazerId() {
		return razerId_;
	}

	@Override
	public final int getSerializedSize() {
		int i = 0;
		if (hasBuddyId())
			i = 0 + CodedOutputStreamMicro.computeStringSize(1, getBuddyId());
		int j = 0;
		String s;
		// Sums only each entry's length prefix and UTF-8 bytes, and the tags are added after the
		// loop; field 2's tag, 18, fits in one varint byte. For groups "a" and "bc", j is 2 + 3 =
		// 5, and the groups add 5 + 2 = 7 bytes.
		for (Iterator iterator = getGroupsList().iterator(); iterator.hasNext(); j += CodedOutputStreamMicro.computeStringSizeNoTag(s))
			s = (String) iterator.next();

		// one tag byte per repeated group entry
		i = (i + j) + 1 * getGroupsList().size();
		if (hasDisplayName())
			i += CodedOutputStreamMicro.computeStringSize(3, getDisplayName());
		if (hasFirstName())
			i += CodedOutputStreamMicro.computeStringSize(4, getFirstName());
		if (hasLastName())
			i += CodedOutputStreamMicro.computeStringSize(5, getLastName());
		if (hasNickName())
			i += CodedOutputStreamMicro.computeStringSize(6, getNickName());
		if (hasEmail())
			i += CodedOutputStreamMicro.computeStringSize(7, getEmail());
		if (hasRazerId())
			i += CodedOutputStreamMicro.computeStringSize(8, getRazerId());
		if (hasCountry())
			i += CodedOutputStreamMicro.computeStringSize(9, getCountry());
		if (hasState())
			i += CodedOutputStreamMicro.computeStringSize(10, getState());
		if (hasAvatar())
			i += CodedOutputStreamMicro.computeStringSize(11, getAvatar());
		if (hasAbout())
			i += CodedOutputStreamMicro.computeStringSize(12, getAbout());
		// Counts the nested message's tag, its length prefix and its own serialized size.
		// hasPresence only becomes true once setPresence has accepted a non-null value, so
		// getPresence() is not null here.
		if (hasPresence())
			i += CodedOutputStreamMicro.computeMessageSize(13, getPresence());
		if (hasSubscription())
			i += CodedOutputStreamMicro.d(14, getSubscription());
		if (hasBlocked())
			i += CodedOutputStreamMicro.d(15, getBlocked());
		cachedSize = i;
		return i;
	}

	public final String getState() {
		return state_;
	}

	public final int getSubscription() {
		return subscription_;
	}

	public final boolean hasAbout() {
		return hasAbout;
	}

	public final boolean hasAvatar() {
		return hasAvatar;
	}

	public final boolean hasBlocked() {
		return hasBlocked;
	}

	public final boolean hasBuddyId() {
		return hasBuddyId;
	}

	public final boolean hasCountry() {
		return hasCountry;
	}

	public final boolean hasDisplayName() {
		return hasDisplayName;
	}

	public final boolean hasEmail() {
		return hasEmail;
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

	public final boolean hasPresence() {
		return hasPresence;
	}

	public final boolean hasRazerId() {
		return hasRazerId;
	}

	public final boolean hasState() {
		return hasState;
	}

	public final boolean hasSubscription() {
		return hasSubscription;
	}

	public final boolean isInitialized() {
		// Requires all fourteen has-flags plus an initialized nested presence, while the groups
		// list is not checked, so zero groups is allowed. Because hasPresence comes before
		// getPresence() in the && chain, evaluation stops before a null presence is dereferenced.
		return hasBuddyId && hasDisplayName && hasFirstName && hasLastName
				&& hasNickName && hasEmail && hasRazerId && hasCountry
				&& hasState && hasAvatar && hasAbout && hasPresence
				&& hasSubscription && hasBlocked && getPresence()
						.isInitialized();
	}

	@Override
	public final CommsCallback$Buddy mergeFrom(CodedInputStreamMicro input) {
		// Tags are (field number << 3) | wire type. Fields 1 to 13 use wire type 2, giving 10, 18
		// and so on up to 106, and fields 14 and 15 use wire type 0, giving 112 and 120.
		do {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;

			default:
				// Unknown tags are handed to parseUnknownField; a false result stops parsing and
				// returns whatever has been read so far.
				if (!parseUnknownField(input, tag))
					return this;
				break;

			case 10:
				setBuddyId(input.readString());
				break;

			case 18:
				// Each occurrence of field 2 appends, so groups accumulate in input order after
				// any groups already held. The single fields are overwritten by their latest
				// occurrence.
				addGroups(input.readString());
				break;

			case 26:
				setDisplayName(input.readString());
				break;

			case 34:
				setFirstName(input.readString());
				break;

			case 42:
				setLastName(input.readString());
				break;

			case 50:
				setNickName(input.readString());
				break;

			case 58:
				setEmail(input.readString());
				break;

			case 66:
				setRazerId(input.readString());
				break;

			case 74:
				setCountry(input.readString());
				break;

			case 82:
				setState(input.readString());
				break;

			case 90:
				setAvatar(input.readString());
				break;

			case 98:
				setAbout(input.readString());
				break;

			case 106: {
				// A new Presence is created for each occurrence and filled through readMessage. It
				// then replaces any presence already held, so a repeated field 13 keeps only the
				// last one rather than merging.
				CommsCallback$Presence presence = new CommsCallback$Presence();
				input.readMessage(presence);
				setPresence(presence);
				break;
			}

			case 112:
				setSubscription(input.e());
				break;

			case 120:
				setBlocked(input.e());
				break;
			}
		} while (true);
	}

	public final CommsCallback$Buddy setAbout(String value) {
		hasAbout = true;
		about_ = value;
		return this;
	}

	public final CommsCallback$Buddy setAvatar(String value) {
		hasAvatar = true;
		avatar_ = value;
		return this;
	}

	public final CommsCallback$Buddy setBlocked(int value) {
		hasBlocked = true;
		blocked_ = value;
		return this;
	}

	public final CommsCallback$Buddy setBuddyId(String value) {
		hasBuddyId = true;
		buddyId_ = value;
		return this;
	}

	public final CommsCallback$Buddy setCountry(String value) {
		hasCountry = true;
		country_ = value;
		return this;
	}

	public final CommsCallback$Buddy setDisplayName(String value) {
		hasDisplayName = true;
		displayName_ = value;
		return this;
	}

	public final CommsCallback$Buddy setEmail(String value) {
		hasEmail = true;
		email_ = value;
		return this;
	}

	public final CommsCallback$Buddy setFirstName(String value) {
		hasFirstName = true;
		firstName_ = value;
		return this;
	}

	/**
	 * Replaces an existing entry only, so on the initial empty list any index throws; null is
	 * rejected before the list is touched.
	 */
	public final CommsCallback$Buddy setGroups(int index, String value) {
		if (value == null) {
			throw new NullPointerException();
		} else {
			groups_.set(index, value);
			return this;
		}
	}

	public final CommsCallback$Buddy setLastName(String value) {
		hasLastName = true;
		lastName_ = value;
		return this;
	}

	public final CommsCallback$Buddy setNickName(String value) {
		hasNickName = true;
		nickName_ = value;
		return this;
	}

	public final CommsCallback$Buddy setPresence(CommsCallback$Presence presence) {
		// Rejecting null means hasPresence is true only with a non-null presence, which
		// isInitialized and getSerializedSize depend on.
		if (presence == null) {
			throw new NullPointerException();
		} else {
			hasPresence = true;
			presence_ = presence;
			return this;
		}
	}

	public final CommsCallback$Buddy setRazerId(String value) {
		hasRazerId = true;
		razerId_ = value;
		return this;
	}

	public final CommsCallback$Buddy setState(String value) {
		hasState = true;
		state_ = value;
		return this;
	}

	public final CommsCallback$Buddy setSubscription(int value) {
		hasSubscription = true;
		subscription_ = value;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Fields are written in ascending field-number order, mirroring the order and has-flag
		// checks of getSerializedSize.
		if (hasBuddyId())
			output.writeString(1, getBuddyId());
		String s;
		// Writes one field-2 entry per list element, in list order, each with its own tag,
		// matching the per-entry tag byte counted in getSerializedSize.
		for (Iterator iterator = getGroupsList().iterator(); iterator.hasNext(); output
				.writeString(2, s))
			s = (String) iterator.next();

		if (hasDisplayName())
			output.writeString(3, getDisplayName());
		if (hasFirstName())
			output.writeString(4, getFirstName());
		if (hasLastName())
			output.writeString(5, getLastName());
		if (hasNickName())
			output.writeString(6, getNickName());
		if (hasEmail())
			output.writeString(7, getEmail());
		if (hasRazerId())
			output.writeString(8, getRazerId());
		if (hasCountry())
			output.writeString(9, getCountry());
		if (hasState())
			output.writeString(10, getState());
		if (hasAvatar())
			output.writeString(11, getAvatar());
		if (hasAbout())
			output.writeString(12, getAbout());
		if (hasPresence())
			output.writeMessage(13, getPresence());
		if (hasSubscription())
			output.b(14, getSubscription());
		if (hasBlocked())
			output.b(15, getBlocked());
	}

	public static final int BUDDYID_FIELD_NUMBER = 1;
	public static final int GROUPS_FIELD_NUMBER = 2;
	public static final int DISPLAYNAME_FIELD_NUMBER = 3;
	public static final int FIRSTNAME_FIELD_NUMBER = 4;
	public static final int LASTNAME_FIELD_NUMBER = 5;
	public static final int NICKNAME_FIELD_NUMBER = 6;
	public static final int EMAIL_FIELD_NUMBER = 7;
	public static final int RAZERID_FIELD_NUMBER = 8;
	public static final int COUNTRY_FIELD_NUMBER = 9;
	public static final int STATE_FIELD_NUMBER = 10;
	public static final int AVATAR_FIELD_NUMBER = 11;
	public static final int ABOUT_FIELD_NUMBER = 12;
	public static final int PRESENCE_FIELD_NUMBER = 13;
	public static final int SUBSCRIPTION_FIELD_NUMBER = 14;
	public static final int BLOCKED_FIELD_NUMBER = 15;
	/**
	 * -1 means not computed yet; getSerializedSize sets it and clear() resets it.
	 */
	private int cachedSize;
	/**
	 * The has-flags record whether each single field was set, apart from its value, so a field set
	 * to "" or 0 is still sized and written.
	 */
	private boolean hasAbout;
	private boolean hasAvatar;
	private boolean hasBlocked;
	private boolean hasBuddyId;
	private boolean hasCountry;
	private boolean hasDisplayName;
	private boolean hasEmail;
	private boolean hasFirstName;
	private boolean hasLastName;
	private boolean hasNickName;
	private boolean hasPresence;
	private boolean hasRazerId;
	private boolean hasState;
	private boolean hasSubscription;
	private String about_;
	private String avatar_;
	private int blocked_;
	private String buddyId_;
	private String country_;
	private String displayName_;
	private String email_;
	private String firstName_;
	/**
	 * Starts as the immutable empty list and becomes an ArrayList on the first addGroups. It has
	 * no has-flag: its element count alone decides how many field-2 entries are written.
	 */
	private List groups_;
	private String lastName_;
	private String nickName_;
	private CommsCallback$Presence presence_;
	private String razerId_;
	private String state_;
	private int subscription_;

	/**
	 * Defaults match what the clear methods restore: empty strings, zero ints, a null presence,
	 * the immutable empty groups list and -1 for the cached size, with every has-flag left false.
	 */
	public CommsCallback$Buddy() {
		buddyId_ = "";
		groups_ = Collections.emptyList();
		displayName_ = "";
		firstName_ = "";
		lastName_ = "";
		nickName_ = "";
		email_ = "";
		razerId_ = "";
		country_ = "";
		state_ = "";
		avatar_ = "";
		about_ = "";
		presence_ = null;
		subscription_ = 0;
		blocked_ = 0;
		cachedSize = -1;
	}
}
