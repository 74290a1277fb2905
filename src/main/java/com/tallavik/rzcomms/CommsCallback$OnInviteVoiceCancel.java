/*
 * Cancels a voice invitation by naming the guild id and sender id, encoded as protobuf string
 * fields 1 and 2. Each field has a has-flag that its setter raises and its clear method resets.
 * Sizing, writing and isInitialized use only fields whose flag is set. mergeFrom reads tags 10 and
 * 18 until tag 0, or until parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnInviteVoiceCancel extends MessageMicro {
	public static final int GUILDID_FIELD_NUMBER = 1;
	public static final int SENDERID_FIELD_NUMBER = 2;
	private boolean hasGuildId;
	private boolean hasSenderId;
	private String guildId_ = "";
	private String senderId_ = "";
	/**
	 * -1 marks the size as not computed; getCachedSize then calls getSerializedSize to fill it.
	 */
	private int cachedSize = -1;

	public static CommsCallback$OnInviteVoiceCancel parseFrom(
			CodedInputStreamMicro input) throws IOException {
		CommsCallback$OnInviteVoiceCancel message = new CommsCallback$OnInviteVoiceCancel();
		return (CommsCallback$OnInviteVoiceCancel) message
				.mergeFrom(input);
	}

	public static CommsCallback$OnInviteVoiceCancel parseFrom(
			byte[] data) {
		CommsCallback$OnInviteVoiceCancel message = new CommsCallback$OnInviteVoiceCancel();
		return (CommsCallback$OnInviteVoiceCancel) message
				.mergeFrom(data);
	}

	public final CommsCallback$OnInviteVoiceCancel clear() {
		clearGuildId();
		clearSenderId();
		// Drops the stored size, because the cleared message now encodes to 0 bytes.
		this.cachedSize = -1;
		return this;
	}

	public final CommsCallback$OnInviteVoiceCancel clearGuildId() {
		this.hasGuildId = false;
		this.guildId_ = "";
		return this;
	}

	public final CommsCallback$OnInviteVoiceCancel clearSenderId() {
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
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

	public final String getSenderId() {
		return this.senderId_;
	}

	@Override
	public final int getSerializedSize() {
		// With neither field set, the total stays 0. Under standard protobuf encoding, setting
		// only senderId "ab" gives 1 tag byte + 1 length byte + 2 data bytes = 4.
		int i = 0;
		if (hasGuildId())
			i += CodedOutputStreamMicro.computeStringSize(1, getGuildId());
		if (hasSenderId())
			i += CodedOutputStreamMicro.computeStringSize(2, getSenderId());
		this.cachedSize = i;
		return i;
	}

	public final boolean hasGuildId() {
		return this.hasGuildId;
	}

	public final boolean hasSenderId() {
		return this.hasSenderId;
	}

	public final boolean isInitialized() {
		// Both fields are required. Setting one to an empty string still counts, because only the
		// flags are checked.
		if (!this.hasGuildId)
			return false;
		if (!this.hasSenderId)
			return false;
		return true;
	}

	@Override
	public final CommsCallback$OnInviteVoiceCancel mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int i = input.a();
			switch (i) {
			// Tag 0 is not a valid protobuf tag, so it ends parsing.
			case 0:
				return this;
			case 10:
				setGuildId(input.d());
				continue;
			case 18:
				setSenderId(input.d());
				continue;
			default:
				// Any other tag goes to parseUnknownField; a false result stops parsing and keeps
				// what was read.
				if (!parseUnknownField(input, i))
					return this;
			}
		}
	}

	public final CommsCallback$OnInviteVoiceCancel setGuildId(String guildId) {
		this.hasGuildId = true;
		this.guildId_ = guildId;
		return this;
	}

	public final CommsCallback$OnInviteVoiceCancel setSenderId(String senderId) {
		this.hasSenderId = true;
		this.senderId_ = senderId;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Field 1 is written before field 2, and each only when its flag is set.
		if (hasGuildId())
			output.writeString(1, getGuildId());
		if (hasSenderId())
			output.writeString(2, getSenderId());
	}
}
