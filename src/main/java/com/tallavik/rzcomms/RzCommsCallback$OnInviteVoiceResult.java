/*
 * Holds the outcome of a voice invitation: a group id string, a user id string and an int result,
 * each with a presence flag. It uses the same field numbers and tags as the notify message in this
 * package. mergeFrom reads tags into the setters until it sees tag 0 or an unknown field that
 * parseUnknownField declines. writeTo and getSerializedSize include only fields whose flag is set,
 * and cachedSize keeps the last length for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteVoiceResult extends MessageMicro {

	// message fields
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 2;
	public static final int RESULT_FIELD_NUMBER = 3;

	/**
	 * <code>string groupId = 1;</code>
	 */
	private boolean hasGroupId;
	private String groupId_ = "";
	public final boolean hasGroupId() { return hasGroupId; }
	public final String getGroupId() { return groupId_; }
	public final RzCommsCallback$OnInviteVoiceResult setGroupId( String groupId ) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceResult clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	/**
	 * <code>string userId = 2;</code>
	 */
	private boolean hasUserId;
	private String userId_ = "";
	public final boolean hasUserId() { return hasUserId; }
	public final String getUserId() { return userId_; }
	/**
	 * Marks the user id present whatever the string holds, so an empty id is still written as
	 * field 2.
	 */
	public final RzCommsCallback$OnInviteVoiceResult setUserId( String userId ) {
		hasUserId = true;
		userId_ = userId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceResult clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	/**
	 * <code>result = 3;</code>
	 */
	private boolean hasResult;
	private int result_ = 0;
	public final boolean hasResult() { return hasResult; }
	public final int getResult() { return result_; }
	/**
	 * Setting 0 still counts as present, so writeTo emits field 3 with value 0. clearResult is the
	 * only way to omit it.
	 */
	public final RzCommsCallback$OnInviteVoiceResult setResult( int result ) { hasResult = true; result_ = result; return this; }
	public final RzCommsCallback$OnInviteVoiceResult clearResult() { hasResult = false; result_ = 0; return this; }

	private int cachedSize = -1;

	public final RzCommsCallback$OnInviteVoiceResult clear() {
		RzCommsCallback$OnInviteVoiceResult message = this;

		message.clearGroupId();
		message.clearUserId();
		message.clearResult();

		// Returning to -1 makes getCachedSize recompute instead of reporting the size of the
		// cleared contents.
		cachedSize = -1;

		return this;
	}

	@Override
	public final RzCommsCallback$OnInviteVoiceResult mergeFrom( CodedInputStreamMicro input ) {
		// Loops until tag 0 or a declined unknown field. Tags are (field << 3) | wire type: 10 and
		// 18 are the two strings (wire type 2), and 24 is the varint result (3 << 3). A later
		// duplicate overwrites an earlier value.
		while (true) {
			int tag = input.a();
			switch (tag) {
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
					setUserId(input.d());
					break;
				case 24:
					setResult(input.e());
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputStreamMicro output ) throws IOException {
		if (hasGroupId()) output.writeString(1, getGroupId());
		if (hasUserId()) output.writeString(2, getUserId());
		// Writes in field-number order and skips any field whose flag is clear. An empty message
		// produces no bytes.
		if (hasResult()) output.a(3, getResult());
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		// Uses the same per-field conditions as writeTo, so the computed size matches what writeTo
		// emits for the current flags. The total is kept in cachedSize.
		if (hasGroupId()) n += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
		if (hasUserId()) n += CodedOutputStreamMicro.computeStringSize(2, getUserId());
		if (hasResult()) n += CodedOutputStreamMicro.c(3, getResult());
		cachedSize = n;
		return n;
	}

	@Override
	public final int getCachedSize() {
		// Only the first call after construction or clear() computes the size, and later calls
		// return the stored value.
		if (cachedSize < 0) getSerializedSize();
		return cachedSize;
	}

	public final boolean isInitialized() {
		// True only when all three flags are set. Parsing and writing do not check this.
		return hasGroupId && hasUserId && hasResult;
	}

	public static RzCommsCallback$OnInviteVoiceResult parseFrom( CodedInputStreamMicro input ) throws IOException {
		return new RzCommsCallback$OnInviteVoiceResult().mergeFrom(input);
	}

	public static RzCommsCallback$OnInviteVoiceResult parseFrom( byte[] data ) {
		return (RzCommsCallback$OnInviteVoiceResult) new RzCommsCallback$OnInviteVoiceResult().mergeFrom(data);
	}
}
