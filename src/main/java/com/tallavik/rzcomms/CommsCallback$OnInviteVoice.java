/*
 * Holds a voice invitation: guild id, sender id and name, thread id, password, avatar and an int
 * One2One value, encoded as protobuf fields 1 through 7. Every field has a has-flag. Setters raise
 * it, clear methods drop it, and getSerializedSize, writeTo and isInitialized consider only
 * flagged fields. parseFrom creates an empty instance and mergeFrom fills it tag by tag.
 * getSerializedSize records its total in cachedSize for getCachedSize to reuse.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnInviteVoice extends MessageMicro {
	/**
	 * Field numbers determine the tags in mergeFrom, for example THREADID 4 as a string gives
	 * (4<<3)|2 = 34, and ONE2ONE 7 as a varint gives (7<<3)|0 = 56.
	 */
	public static final int AVATAR_FIELD_NUMBER = 6;
	public static final int GUILDID_FIELD_NUMBER = 1;
	public static final int ONE2ONE_FIELD_NUMBER = 7;
	public static final int PASSWORD_FIELD_NUMBER = 5;
	public static final int SENDERID_FIELD_NUMBER = 2;
	public static final int SENDERNAME_FIELD_NUMBER = 3;
	public static final int THREADID_FIELD_NUMBER = 4;
	private boolean hasAvatar;
	private boolean hasGuildId;
	private boolean hasOne2One;
	private boolean hasPassword;
	private boolean hasSenderId;
	private boolean hasSenderName;
	private boolean hasThreadId;
	/**
	 * Defaults the getters return while the matching has-flag is false; writeTo never emits them
	 * for unset fields.
	 */
	private String avatar_ = "";
	private String guildId_ = "";
	private int one2One_ = 0;
	private String password_ = "";
	private String senderId_ = "";
	private String senderName_ = "";
	private String threadId_ = "";
	/**
	 * A negative value means the size is not stored; getCachedSize recomputes it on demand.
	 */
	private int cachedSize = -1;

	public static CommsCallback$OnInviteVoice parseFrom(
			CodedInputStreamMicro input) throws IOException {
		CommsCallback$OnInviteVoice message = new CommsCallback$OnInviteVoice();
		return (CommsCallback$OnInviteVoice) message
				.mergeFrom(input);
	}

	public static CommsCallback$OnInviteVoice parseFrom(byte[] data) {
		CommsCallback$OnInviteVoice message = new CommsCallback$OnInviteVoice();
		return (CommsCallback$OnInviteVoice) message
				.mergeFrom(data);
	}

	public final CommsCallback$OnInviteVoice clear() {
		clearGuildId();
		clearSenderId();
		clearSenderName();
		clearThreadId();
		clearPassword();
		clearAvatar();
		clearOne2One();
		// Clearing every field changes the encoded size, so the stored size is dropped here too.
		this.cachedSize = -1;
		return this;
	}

	public final CommsCallback$OnInviteVoice clearAvatar() {
		this.hasAvatar = false;
		this.avatar_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoice clearGuildId() {
		this.hasGuildId = false;
		this.guildId_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoice clearOne2One() {
		this.hasOne2One = false;
		this.one2One_ = 0;
		return this;
	}

	public final CommsCallback$OnInviteVoice clearPassword() {
		this.hasPassword = false;
		this.password_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoice clearSenderId() {
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoice clearSenderName() {
		this.hasSenderName = false;
		this.senderName_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoice clearThreadId() {
		this.hasThreadId = false;
		this.threadId_ = "";
		return this;
	}

	public final String getAvatar() {
		return this.avatar_;
	}

	@Override
	public final int getCachedSize() {
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	public final String getGuildId() {
		return this.guildId_;
	}

	public final int getOne2One() {
		return this.one2One_;
	}

	public final String getPassword() {
		return this.password_;
	}

	public final String getSenderId() {
		return this.senderId_;
	}

	public final String getSenderName() {
		return this.senderName_;
	}

	@Override
	public final int getSerializedSize() {
		// Adds the size of each flagged field in field-number order; zero fields set gives 0.
		int i = 0;
		if (hasGuildId())
			i += CodedOutputStreamMicro.computeStringSize(1, getGuildId());
		if (hasSenderId())
			i += CodedOutputStreamMicro.computeStringSize(2, getSenderId());
		if (hasSenderName())
			i += CodedOutputStreamMicro.computeStringSize(3, getSenderName());
		if (hasThreadId())
			i += CodedOutputStreamMicro.computeStringSize(4, getThreadId());
		if (hasPassword())
			i += CodedOutputStreamMicro.computeStringSize(5, getPassword());
		if (hasAvatar())
			i += CodedOutputStreamMicro.computeStringSize(6, getAvatar());
		if (hasOne2One())
			i += CodedOutputStreamMicro.c(7, getOne2One());
		// Stored so getCachedSize can skip the recomputation.
		this.cachedSize = i;
		return i;
	}

	public final String getThreadId() {
		return this.threadId_;
	}

	public final boolean hasAvatar() {
		return this.hasAvatar;
	}

	public final boolean hasGuildId() {
		return this.hasGuildId;
	}

	public final boolean hasOne2One() {
		return this.hasOne2One;
	}

	public final boolean hasPassword() {
		return this.hasPassword;
	}

	public final boolean hasSenderId() {
		return this.hasSenderId;
	}

	public final boolean hasSenderName() {
		return this.hasSenderName;
	}

	public final boolean hasThreadId() {
		return this.hasThreadId;
	}

	public final boolean isInitialized() {
		// All seven fields are required and there is no nested message, so only the flags are
		// checked.
		if (!this.hasGuildId || !this.hasSenderId || !this.hasSenderName
				|| !this.hasThreadId || !this.hasPassword || !this.hasAvatar
				|| !this.hasOne2One)
			return false;
		return true;
	}

	@Override
	public final CommsCallback$OnInviteVoice mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int i = input.a();
			switch (i) {
			// Tag 0 does not occur in protobuf, so it ends the loop.
			case 0:
				return this;
			case 10:
				setGuildId(input.d());
				continue;
			case 18:
				setSenderId(input.d());
				continue;
			case 26:
				setSenderName(input.d());
				continue;
			case 34:
				setThreadId(input.d());
				continue;
			// 42 = (5<<3)|2, the password string in field 5.
			case 42:
				setPassword(input.d());
				continue;
			case 50:
				setAvatar(input.d());
				continue;
			// 56 = (7<<3)|0, the only varint here; every other field arrives length-delimited.
			case 56:
				setOne2One(input.e());
				continue;
			default:
				// For unlisted tags, a false result from parseUnknownField stops parsing, and the
				// message keeps the fields already read.
				if (!parseUnknownField(input, i))
					return this;
			}
		}
	}

	public final CommsCallback$OnInviteVoice setAvatar(String avatar) {
		this.hasAvatar = true;
		this.avatar_ = avatar;
		return this;
	}

	public final CommsCallback$OnInviteVoice setGuildId(String guildId) {
		this.hasGuildId = true;
		this.guildId_ = guildId;
		return this;
	}

	public final CommsCallback$OnInviteVoice setOne2One(int one2One) {
		this.hasOne2One = true;
		this.one2One_ = one2One;
		return this;
	}

	public final CommsCallback$OnInviteVoice setPassword(String password) {
		this.hasPassword = true;
		this.password_ = password;
		return this;
	}

	public final CommsCallback$OnInviteVoice setSenderId(String senderId) {
		this.hasSenderId = true;
		this.senderId_ = senderId;
		return this;
	}

	public final CommsCallback$OnInviteVoice setSenderName(String senderName) {
		this.hasSenderName = true;
		this.senderName_ = senderName;
		return this;
	}

	public final CommsCallback$OnInviteVoice setThreadId(String threadId) {
		this.hasThreadId = true;
		this.threadId_ = threadId;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Writes in ascending field-number order, matching the order used in getSerializedSize.
		// Unset fields produce no bytes.
		if (hasGuildId())
			output.writeString(1, getGuildId());
		if (hasSenderId())
			output.writeString(2, getSenderId());
		if (hasSenderName())
			output.writeString(3, getSenderName());
		if (hasThreadId())
			output.writeString(4, getThreadId());
		if (hasPassword())
			output.writeString(5, getPassword());
		if (hasAvatar())
			output.writeString(6, getAvatar());
		if (hasOne2One())
			output.a(7, getOne2One());
	}
}
