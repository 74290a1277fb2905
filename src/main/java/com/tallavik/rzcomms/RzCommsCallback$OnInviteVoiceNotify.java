/*
 * Holds a voice invitation notification: a group id string, a user id string and an int result,
 * each behind a presence flag. mergeFrom maps tags 10, 18 and 24 to the setters until it meets tag
 * 0 or an unknown field that parseUnknownField declines. writeTo and getSerializedSize then go
 * through the same three fields in number order, skip any field whose flag is clear, and store the
 * computed length in cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteVoiceNotify extends MessageMicro {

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
	public final RzCommsCallback$OnInviteVoiceNotify setGroupId( String groupId ) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceNotify clearGroupId() {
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
	public final RzCommsCallback$OnInviteVoiceNotify setUserId( String userId ) {
		hasUserId = true;
		userId_ = userId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceNotify clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	/**
	 * <code>result = 3;</code>
	 */
	private boolean hasResult;
	/**
	 * Defaults to 0 with hasResult false. A result set to 0 is still written, because writeTo
	 * checks the flag, not the value.
	 */
	private int result_ = 0;
	public final boolean hasResult() { return hasResult; }
	public final int getResult() { return result_; }
	public final RzCommsCallback$OnInviteVoiceNotify setResult( int result ) { hasResult = true; result_ = result; return this; }
	public final RzCommsCallback$OnInviteVoiceNotify clearResult() { hasResult = false; result_ = 0; return this; }

	private int cachedSize = -1;

	public final RzCommsCallback$OnInviteVoiceNotify clear() {
		RzCommsCallback$OnInviteVoiceNotify message = this;

		message.clearGroupId();
		message.clearUserId();
		message.clearResult();

		// Reset to -1 so getCachedSize recomputes instead of returning the length from before the
		// clear.
		cachedSize = -1;

		return this;
	}

	@Override
	public final RzCommsCallback$OnInviteVoiceNotify mergeFrom( CodedInputStreamMicro input ) {
		while (true) {
			// A repeated tag overwrites the earlier value, and fields absent from the input keep
			// their current contents, because parsing only calls setters.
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
				// Tag 24 is field 3 with wire type 0: (3 << 3) | 0 = 24. That is the varint form
				// used for the int result.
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
		if (hasResult()) output.a(3, getResult());
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		// Counts only flagged fields, so a message with just the user id set adds only field 2's
		// length. The sum is stored in cachedSize.
		if (hasGroupId()) n += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
		if (hasUserId()) n += CodedOutputStreamMicro.computeStringSize(2, getUserId());
		if (hasResult()) n += CodedOutputStreamMicro.c(3, getResult());
		cachedSize = n;
		return n;
	}

	@Override
	public final int getCachedSize() {
		// Computes once while cachedSize is negative. Only clear() sets it negative again.
		if (cachedSize < 0) getSerializedSize();
		return cachedSize;
	}

	public final boolean isInitialized() {
		// Needs all three flags. mergeFrom returns partial messages without checking this.
		return hasGroupId && hasUserId && hasResult;
	}

	public static RzCommsCallback$OnInviteVoiceNotify parseFrom( CodedInputStreamMicro input ) throws IOException {
		return new RzCommsCallback$OnInviteVoiceNotify().mergeFrom(input);
	}

	public static RzCommsCallback$OnInviteVoiceNotify parseFrom( byte[] data ) {
		return (RzCommsCallback$OnInviteVoiceNotify) new RzCommsCallback$OnInviteVoiceNotify().mergeFrom(data);
	}
}
