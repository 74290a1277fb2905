/*
 * Holds a voice invitation as seven protobuf fields: six strings and one int. Each field has a
 * presence flag that its setter raises and its clear method lowers. mergeFrom matches each tag
 * from a CodedInputStreamMicro to a setter. writeTo and getSerializedSize go through the same
 * fields in field-number order and include only those whose flag is set. cachedSize keeps the last
 * computed byte length for getCachedSize, and the static parseFrom methods merge input into a
 * fresh instance.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteVoice extends MessageMicro {

	// message fields
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int SENDERID_FIELD_NUMBER = 2;
	public static final int SENDERNAME_FIELD_NUMBER = 3;
	public static final int THREADID_FIELD_NUMBER = 4;
	public static final int PASSWORD_FIELD_NUMBER = 5;
	public static final int AVATAR_FIELD_NUMBER = 6;
	public static final int ONE2ONE_FIELD_NUMBER = 7;

	/**
	 * <code>string groupId = 1;</code>
	 */
	private boolean hasGroupId;
	/**
	 * Starts empty with hasGroupId false. The flag, not the string's content, decides whether
	 * writeTo and getSerializedSize include field 1.
	 */
	private String groupId_ = "";
	public final boolean hasGroupId() { return hasGroupId; }
	public final String getGroupId() { return groupId_; }
	/**
	 * Stores the argument as given and raises the flag. Even setGroupId("") makes writeTo emit
	 * field 1 with an empty value, and only clearGroupId or clear drops it again.
	 */
	public final RzCommsCallback$OnInviteVoice setGroupId( String groupId ) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	/**
	 * <code>string senderId = 2;</code>
	 */
	private boolean hasSenderId;
	private String senderId_ = "";
	public final boolean hasSenderId() { return hasSenderId; }
	public final String getSenderId() { return senderId_; }
	/**
	 * The same presence rule holds for senderId and for every string field after it: setting
	 * always marks the field present, and clearing restores "" with the flag false.
	 */
	public final RzCommsCallback$OnInviteVoice setSenderId( String senderId ) {
		hasSenderId = true;
		senderId_ = senderId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearSenderId() {
		hasSenderId = false;
		senderId_ = "";
		return this;
	}

	/**
	 * <code>string senderName = 3;</code>
	 */
	private boolean hasSenderName;
	private String senderName_ = "";
	public final boolean hasSenderName() { return hasSenderName; }
	public final String getSenderName() { return senderName_; }
	public final RzCommsCallback$OnInviteVoice setSenderName( String senderName ) {
		hasSenderName = true;
		senderName_ = senderName;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearSenderName() {
		hasSenderName = false;
		senderName_ = "";
		return this;
	}

	/**
	 * <code>string threadId = 4;</code>
	 */
	private boolean hasThreadId;
	private String threadId_ = "";
	public final boolean hasThreadId() { return hasThreadId; }
	public final String getThreadId() { return threadId_; }
	public final RzCommsCallback$OnInviteVoice setThreadId( String threadId ) {
		hasThreadId = true;
		threadId_ = threadId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearThreadId() {
		hasThreadId = false;
		threadId_ = "";
		return this;
	}

	/**
	 * <code>string password = 5;</code>
	 */
	private boolean hasPassword;
	private String password_ = "";
	public final boolean hasPassword() { return hasPassword; }
	public final String getPassword() { return password_; }
	public final RzCommsCallback$OnInviteVoice setPassword( String password ) {
		hasPassword = true;
		password_ = password;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearPassword() {
		hasPassword = false;
		password_ = "";
		return this;
	}

	/**
	 * <code>string avatar = 6;</code>
	 */
	private boolean hasAvatar;
	private String avatar_ = "";
	public final boolean hasAvatar() { return hasAvatar; }
	public final String getAvatar() { return avatar_; }
	public final RzCommsCallback$OnInviteVoice setAvatar( String avatar ) {
		hasAvatar = true;
		avatar_ = avatar;
		return this;
	}
	public final RzCommsCallback$OnInviteVoice clearAvatar() {
		hasAvatar = false;
		avatar_ = "";
		return this;
	}

	/**
	 * <code>one2One = 7;</code>
	 */
	private boolean hasOne2One;
	/**
	 * Defaults to 0 with hasOne2One false. Once setOne2One(0) is called, the 0 is still written,
	 * because every output step checks the flag rather than the value.
	 */
	private int one2One_ = 0;
	public final boolean hasOne2One() { return hasOne2One; }
	public final int getOne2One() { return one2One_; }
	public final RzCommsCallback$OnInviteVoice setOne2One( int one2One ) { hasOne2One = true; one2One_ = one2One; return this; }
	public final RzCommsCallback$OnInviteVoice clearOne2One() { hasOne2One = false; one2One_ = 0; return this; }

	/**
	 * -1 means the size has not been computed. getSerializedSize overwrites it, and only clear()
	 * puts it back to -1, so setters and mergeFrom leave an earlier size in place until the size
	 * is computed again.
	 */
	private int cachedSize = -1;

	public final RzCommsCallback$OnInviteVoice clear() {
		RzCommsCallback$OnInviteVoice message = this;

		// Returns every field to its default with its flag false. Afterwards isInitialized() is
		// false and writeTo emits nothing.
		message.clearGroupId();
		message.clearSenderId();
		message.clearSenderName();
		message.clearThreadId();
		message.clearPassword();
		message.clearAvatar();
		message.clearOne2One();

		// Resetting to -1 makes the next getCachedSize recompute instead of returning the length
		// of the contents just cleared.
		cachedSize = -1;

		return this;
	}

	@Override
	public final RzCommsCallback$OnInviteVoice mergeFrom( CodedInputStreamMicro input ) {
		// Loops until a tag of 0 or an unknown field that parseUnknownField declines. A field seen
		// twice keeps its last value, and fields missing from the input keep what this instance
		// already held.
		while (true) {
			int tag = input.a();
			// Tags follow protobuf's (field number << 3) | wire type. Strings use wire type 2, so
			// field 1 gives 8 | 2 = 10 and field 6 gives 48 | 2 = 50. one2One uses wire type 0,
			// giving 7 << 3 = 56.
			switch (tag) {
				// Tags that match no known field are passed to parseUnknownField. A false return
				// stops parsing and returns the message as read so far.
				default:
					if (!parseUnknownField(input, tag))
						return this;
					break;
				case 0:
					return this;
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					setSenderId(input.d());
					break;
				case 26:
					setSenderName(input.d());
					break;
				case 34:
					setThreadId(input.d());
					break;
				case 42:
					setPassword(input.d());
					break;
				case 50:
					setAvatar(input.d());
					break;
				case 56:
					setOne2One(input.e());
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputStreamMicro output ) throws IOException {
		// Fields are written in field-number order and only when their flag is set, so a message
		// with no flags set writes nothing.
		if (hasGroupId()) output.writeString(1, getGroupId());
		if (hasSenderId()) output.writeString(2, getSenderId());
		if (hasSenderName()) output.writeString(3, getSenderName());
		if (hasThreadId()) output.writeString(4, getThreadId());
		if (hasPassword()) output.writeString(5, getPassword());
		if (hasAvatar()) output.writeString(6, getAvatar());
		if (hasOne2One()) output.a(7, getOne2One());
	}

	@Override
	public final int getSerializedSize() {
		// Adds the encoded length of each present field under the same conditions writeTo uses,
		// then stores the total in cachedSize. With no fields set, the result is 0.
		int n = 0;
		if (hasGroupId()) n += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
		if (hasSenderId()) n += CodedOutputStreamMicro.computeStringSize(2, getSenderId());
		if (hasSenderName()) n += CodedOutputStreamMicro.computeStringSize(3, getSenderName());
		if (hasThreadId()) n += CodedOutputStreamMicro.computeStringSize(4, getThreadId());
		if (hasPassword()) n += CodedOutputStreamMicro.computeStringSize(5, getPassword());
		if (hasAvatar()) n += CodedOutputStreamMicro.computeStringSize(6, getAvatar());
		if (hasOne2One()) n += CodedOutputStreamMicro.c(7, getOne2One());
		cachedSize = n;
		return n;
	}

	@Override
	public final int getCachedSize() {
		// Computes the size only while cachedSize is negative. After that it returns the stored
		// value without looking at the fields again.
		if (cachedSize < 0) getSerializedSize();
		return cachedSize;
	}

	public final boolean isInitialized() {
		// True only when all seven flags are set. writeTo and mergeFrom never consult it, so a
		// partial message still writes and parses.
		return hasGroupId && hasSenderId && hasSenderName && hasThreadId && hasPassword && hasAvatar && hasOne2One;
	}

	public static RzCommsCallback$OnInviteVoice parseFrom( CodedInputStreamMicro input ) throws IOException {
		// A new instance starts with every flag false, so the result holds exactly the fields that
		// appear in the input.
		return new RzCommsCallback$OnInviteVoice().mergeFrom(input);
	}

	public static RzCommsCallback$OnInviteVoice parseFrom( byte[] data ) {
		// Delegates to the byte-array mergeFrom inherited from MessageMicro and casts its result
		// back to this type.
		return (RzCommsCallback$OnInviteVoice) new RzCommsCallback$OnInviteVoice().mergeFrom(data);
	}
}
