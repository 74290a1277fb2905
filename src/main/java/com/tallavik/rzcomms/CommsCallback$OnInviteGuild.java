/*
 * Holds the fields of a guild invitation and moves them to and from protobuf wire format through
 * the MessageMicro base class. Each of the six fields pairs a value with a has-flag. Setters raise
 * the flag, and clear methods drop it and restore the default. getSerializedSize, writeTo and
 * isInitialized all consult these flags, so only set fields are sized or written. Parsing runs
 * parseFrom into mergeFrom, which loops over tags and routes each one to its setter.
 * getSerializedSize stores its total in cachedSize, which getCachedSize reuses until clear resets
 * it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnInviteGuild extends MessageMicro {
	/**
	 * Protobuf field numbers. A field's tag in mergeFrom is its number shifted left three bits,
	 * plus the wire type. For example, GUILDINFO 1 as a length-delimited field gives (1<<3)|2 =
	 * 10.
	 */
	public static final int AVATAR_FIELD_NUMBER = 4;
	public static final int GUILDINFO_FIELD_NUMBER = 1;
	public static final int INVITEINFO_FIELD_NUMBER = 6;
	public static final int ONE2ONE_FIELD_NUMBER = 5;
	public static final int SENDERID_FIELD_NUMBER = 2;
	public static final int SENDERNICKNAME_FIELD_NUMBER = 3;
	private boolean hasAvatar;
	private boolean hasGuildInfo;
	private boolean hasInviteInfo;
	private boolean hasOne2One;
	private boolean hasSenderId;
	private boolean hasSenderNickName;
	/**
	 * These defaults are what the getters return while a field is unset. The has-flags, not these
	 * values, decide whether a field is sized or written.
	 */
	private String avatar_ = "";
	private CommsCallback$GuildInfo guildInfo_ = null;
	private String inviteInfo_ = "";
	private int one2One_ = 0;
	private String senderId_ = "";
	private String senderNickName_ = "";
	/**
	 * -1 marks the size as not yet computed; getCachedSize treats any negative value that way.
	 */
	private int cachedSize = -1;

	public static CommsCallback$OnInviteGuild parseFrom(
			CodedInputStreamMicro input) throws IOException {
		// A fresh instance is used, so fields absent from the input keep their defaults and their
		// has-flags stay false.
		CommsCallback$OnInviteGuild message = new CommsCallback$OnInviteGuild();
		return (CommsCallback$OnInviteGuild) message
				.mergeFrom(input);
	}

	public static CommsCallback$OnInviteGuild parseFrom(byte[] data) {
		CommsCallback$OnInviteGuild message = new CommsCallback$OnInviteGuild();
		return (CommsCallback$OnInviteGuild) message
				.mergeFrom(data);
	}

	public final CommsCallback$OnInviteGuild clear() {
		clearGuildInfo();
		clearSenderId();
		clearSenderNickName();
		clearAvatar();
		clearOne2One();
		clearInviteInfo();
		// Drops the stored size so the next getCachedSize recomputes it for the now-empty message.
		this.cachedSize = -1;
		return this;
	}

	public final CommsCallback$OnInviteGuild clearAvatar() {
		this.hasAvatar = false;
		this.avatar_ = "";
		return this;
	}

	public final CommsCallback$OnInviteGuild clearGuildInfo() {
		this.hasGuildInfo = false;
		this.guildInfo_ = null;
		return this;
	}

	public final CommsCallback$OnInviteGuild clearInviteInfo() {
		this.hasInviteInfo = false;
		this.inviteInfo_ = "";
		return this;
	}

	public final CommsCallback$OnInviteGuild clearOne2One() {
		this.hasOne2One = false;
		this.one2One_ = 0;
		return this;
	}

	public final CommsCallback$OnInviteGuild clearSenderId() {
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}

	public final CommsCallback$OnInviteGuild clearSenderNickName() {
		this.hasSenderNickName = false;
		this.senderNickName_ = "";
		return this;
	}

	public final String getAvatar() {
		return this.avatar_;
	}

	@Override
	public final int getCachedSize() {
		// Computes lazily: the first call fills cachedSize through getSerializedSize, and later
		// calls return the stored value.
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	public final CommsCallback$GuildInfo getGuildInfo() {
		return this.guildInfo_;
	}

	public final String getInviteInfo() {
		return this.inviteInfo_;
	}

	public final int getOne2One() {
		return this.one2One_;
	}

	public final String getSenderId() {
		return this.senderId_;
	}

	public final String getSenderNickName() {
		return this.senderNickName_;
	}

	@Override
	public final int getSerializedSize() {
		// Adds the encoded size of each set field in field-number order. With no field set, the
		// result is 0.
		int i = 0;
		if (hasGuildInfo())
			i += CodedOutputStreamMicro.b(1, getGuildInfo());
		if (hasSenderId())
			i += CodedOutputStreamMicro.computeStringSize(2, getSenderId());
		if (hasSenderNickName())
			i += CodedOutputStreamMicro.computeStringSize(3, getSenderNickName());
		if (hasAvatar())
			i += CodedOutputStreamMicro.computeStringSize(4, getAvatar());
		if (hasOne2One())
			i += CodedOutputStreamMicro.c(5, getOne2One());
		if (hasInviteInfo())
			i += CodedOutputStreamMicro.computeStringSize(6, getInviteInfo());
		// Stores the total so getCachedSize can return it without recomputing.
		this.cachedSize = i;
		return i;
	}

	public final boolean hasAvatar() {
		return this.hasAvatar;
	}

	public final boolean hasGuildInfo() {
		return this.hasGuildInfo;
	}

	public final boolean hasInviteInfo() {
		return this.hasInviteInfo;
	}

	public final boolean hasOne2One() {
		return this.hasOne2One;
	}

	public final boolean hasSenderId() {
		return this.hasSenderId;
	}

	public final boolean hasSenderNickName() {
		return this.hasSenderNickName;
	}

	public final boolean isInitialized() {
		// All six fields are required. The nested GuildInfo check is reached only when
		// hasGuildInfo is true, and setGuildInfo refuses null, so getGuildInfo() is non-null at
		// that point.
		if (!this.hasGuildInfo || !this.hasSenderId || !this.hasSenderNickName
				|| !this.hasAvatar || !this.hasOne2One || !this.hasInviteInfo
				|| !getGuildInfo().isInitialized())
			return false;
		return true;
	}

	@Override
	public final CommsCallback$OnInviteGuild mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int i = input.a();
			switch (i) {
			// Protobuf never assigns tag 0, so it ends the loop and returns the message as read so
			// far.
			case 0:
				return this;
			// 10 = (1<<3)|2, field 1 length-delimited. The nested GuildInfo is read into a new
			// instance and only then attached, replacing any earlier one.
			case 10:
				CommsCallback$GuildInfo guildInfo = new CommsCallback$GuildInfo();
				input.readMessage(guildInfo);
				setGuildInfo(guildInfo);
				continue;
			case 18:
				setSenderId(input.d());
				continue;
			case 26:
				setSenderNickName(input.d());
				continue;
			case 34:
				setAvatar(input.d());
				continue;
			// 40 = (5<<3)|0, field 5 as a varint. It is the only non-string scalar in this
			// message.
			case 40:
				setOne2One(input.e());
				continue;
			case 50:
				setInviteInfo(input.d());
				continue;
			default:
				// Any tag not listed above goes to parseUnknownField. A false result stops parsing
				// and keeps the fields already set.
				if (!parseUnknownField(input, i))
					return this;
			}
		}
	}

	public final CommsCallback$OnInviteGuild setAvatar(String avatar) {
		this.hasAvatar = true;
		this.avatar_ = avatar;
		return this;
	}

	public final CommsCallback$OnInviteGuild setGuildInfo(
			CommsCallback$GuildInfo guildInfo) {
		// Null is rejected so that isInitialized and writeTo can rely on a non-null GuildInfo
		// whenever hasGuildInfo is set.
		if (guildInfo == null)
			throw new NullPointerException();
		this.hasGuildInfo = true;
		this.guildInfo_ = guildInfo;
		return this;
	}

	public final CommsCallback$OnInviteGuild setInviteInfo(String inviteInfo) {
		this.hasInviteInfo = true;
		this.inviteInfo_ = inviteInfo;
		return this;
	}

	public final CommsCallback$OnInviteGuild setOne2One(int one2One) {
		this.hasOne2One = true;
		this.one2One_ = one2One;
		return this;
	}

	public final CommsCallback$OnInviteGuild setSenderId(String senderId) {
		this.hasSenderId = true;
		this.senderId_ = senderId;
		return this;
	}

	public final CommsCallback$OnInviteGuild setSenderNickName(String senderNickName) {
		this.hasSenderNickName = true;
		this.senderNickName_ = senderNickName;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Writes set fields in ascending field-number order, the same order in which
		// getSerializedSize counts them.
		if (hasGuildInfo())
			output.a(1, getGuildInfo());
		if (hasSenderId())
			output.writeString(2, getSenderId());
		if (hasSenderNickName())
			output.writeString(3, getSenderNickName());
		if (hasAvatar())
			output.writeString(4, getAvatar());
		if (hasOne2One())
			output.a(5, getOne2One());
		if (hasInviteInfo())
			output.writeString(6, getInviteInfo());
	}
}
