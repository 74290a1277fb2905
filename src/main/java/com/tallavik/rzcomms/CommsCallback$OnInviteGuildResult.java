/*
 * Carries the outcome of a guild invitation as a guild id, a user id and an int result, encoded as
 * protobuf fields 1, 2 and 3. As in the other messages, each field has a has-flag that its setter
 * raises and its clear method resets. Sizing, writing and isInitialized look only at flagged
 * fields. mergeFrom routes tags 10, 18 and 24 to the setters, and stops on tag 0 or when
 * parseUnknownField returns false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class CommsCallback$OnInviteGuildResult extends MessageMicro {
	public static final int GUILDID_FIELD_NUMBER = 1;
	public static final int RESULT_FIELD_NUMBER = 3;
	public static final int USERID_FIELD_NUMBER = 2;
	private boolean hasGuildId;
	private boolean hasResult;
	private boolean hasUserId;
	private String guildId_ = "";
	private String userId_ = "";
	private int result_ = 0;
	/**
	 * -1 means no size is stored yet. getCachedSize fills it on demand, and clear sets it back to
	 * -1.
	 */
	private int cachedSize = -1;

	public static CommsCallback$OnInviteGuildResult parseFrom(
			CodedInputStreamMicro input) throws IOException {
		CommsCallback$OnInviteGuildResult message = new CommsCallback$OnInviteGuildResult();
		return (CommsCallback$OnInviteGuildResult) message
				.mergeFrom(input);
	}

	public static CommsCallback$OnInviteGuildResult parseFrom(
			byte[] data) {
		CommsCallback$OnInviteGuildResult message = new CommsCallback$OnInviteGuildResult();
		return (CommsCallback$OnInviteGuildResult) message
				.mergeFrom(data);
	}

	public final CommsCallback$OnInviteGuildResult clear() {
		clearGuildId();
		clearUserId();
		clearResult();
		// Resetting the stored size here keeps getCachedSize from returning the size of the fields
		// just cleared.
		this.cachedSize = -1;
		return this;
	}

	public final CommsCallback$OnInviteGuildResult clearGuildId() {
		this.hasGuildId = false;
		this.guildId_ = "";
		return this;
	}

	public final CommsCallback$OnInviteGuildResult clearResult() {
		this.hasResult = false;
		this.result_ = 0;
		return this;
	}

	public final CommsCallback$OnInviteGuildResult clearUserId() {
		this.hasUserId = false;
		this.userId_ = "";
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

	public final int getResult() {
		return this.result_;
	}

	@Override
	public final int getSerializedSize() {
		// Under standard protobuf encoding, with only guildId "g1" set, the total is 1 tag byte +
		// 1 length byte + 2 data bytes = 4.
		int i = 0;
		if (hasGuildId())
			i += CodedOutputStreamMicro.computeStringSize(1, getGuildId());
		if (hasUserId())
			i += CodedOutputStreamMicro.computeStringSize(2, getUserId());
		if (hasResult())
			i += CodedOutputStreamMicro.c(3, getResult());
		this.cachedSize = i;
		return i;
	}

	public final String getUserId() {
		return this.userId_;
	}

	public final boolean hasGuildId() {
		return this.hasGuildId;
	}

	public final boolean hasResult() {
		return this.hasResult;
	}

	public final boolean hasUserId() {
		return this.hasUserId;
	}

	/**
	 * Each of the three fields must have been set, even if only to its default value. A result
	 * explicitly set to 0 still counts as present.
	 */
	public final boolean isInitialized() {
		if (!this.hasGuildId)
			return false;
		if (!this.hasUserId)
			return false;
		if (!this.hasResult)
			return false;
		return true;
	}

	@Override
	public final CommsCallback$OnInviteGuildResult mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int i = input.a();
			switch (i) {
			// Tag 0 is never a valid protobuf tag, so it ends parsing.
			case 0:
				return this;
			case 10:
				setGuildId(input.d());
				continue;
			case 18:
				setUserId(input.d());
				continue;
			// 24 = (3<<3)|0, field 3 read as a varint. The two string fields arrive as 10 and 18,
			// wire type 2.
			case 24:
				setResult(input.e());
				continue;
			default:
				// Unlisted tags are handed to parseUnknownField; when it returns false, the fields
				// read so far are kept and the message is returned.
				if (!parseUnknownField(input, i))
					return this;
			}
		}
	}

	public final CommsCallback$OnInviteGuildResult setGuildId(String guildId) {
		this.hasGuildId = true;
		this.guildId_ = guildId;
		return this;
	}

	public final CommsCallback$OnInviteGuildResult setResult(int result) {
		this.hasResult = true;
		this.result_ = result;
		return this;
	}

	public final CommsCallback$OnInviteGuildResult setUserId(String userId) {
		this.hasUserId = true;
		this.userId_ = userId;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Fields are written in field-number order, and unset ones are skipped entirely.
		if (hasGuildId())
			output.writeString(1, getGuildId());
		if (hasUserId())
			output.writeString(2, getUserId());
		if (hasResult())
			output.a(3, getResult());
	}
}
