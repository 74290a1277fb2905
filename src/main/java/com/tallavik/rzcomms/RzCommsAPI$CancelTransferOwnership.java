/*
 * Holds a group id and a user id as a protocol buffers micro message and converts them to and from
 * wire form. Each string pairs its value with a has-flag. Setters raise the flag, and clear
 * methods drop it and restore the empty string. writeTo and getSerializedSize emit or count only
 * flagged fields, in field order. mergeFrom routes tags 10 and 18 to the setters until a zero tag
 * or an unhandled unknown field, and both parseFrom helpers run it on a fresh instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$CancelTransferOwnership extends MessageMicro {
	private String groupId_;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private boolean hasGroupId;
	public static final int USERID_FIELD_NUMBER = 2;
	private String userId_;
	private boolean hasUserId;
	/**
	 * -1 marks the size as not yet computed. getSerializedSize stores each result here, and
	 * clear() puts -1 back.
	 */
	private int cachedSize;

	public static RzCommsAPI$CancelTransferOwnership parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$CancelTransferOwnership()
				.mergeFrom(input);
	}

	public static RzCommsAPI$CancelTransferOwnership parseFrom(byte[] data) {
		return (RzCommsAPI$CancelTransferOwnership) new RzCommsAPI$CancelTransferOwnership()
				.mergeFrom(data);
	}

	public RzCommsAPI$CancelTransferOwnership() {
		this.groupId_ = "";

		this.userId_ = "";

		this.cachedSize = -1;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final RzCommsAPI$CancelTransferOwnership setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsAPI$CancelTransferOwnership clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final boolean hasUserId() {
		return this.hasUserId;
	}

	public final String getUserId() {
		return this.userId_;
	}

	public final RzCommsAPI$CancelTransferOwnership setUserId(String value) {
		this.hasUserId = true;
		this.userId_ = value;
		return this;
	}

	public final RzCommsAPI$CancelTransferOwnership clearUserId() {
		this.hasUserId = false;
		this.userId_ = "";
		return this;
	}

	public final boolean isInitialized() {
		// Both fields are required, so a message given only setGroupId reports false until
		// setUserId is also called.
		return (this.hasGroupId) && (this.hasUserId);
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		if (hasUserId()) {
			output.a(2, getUserId());
		}
	}

	@Override
	public final int getCachedSize() {
		// On a fresh instance the first call runs getSerializedSize, which fills cachedSize. Later
		// calls return the stored value without recounting.
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	@Override
	public final int getSerializedSize() {
		int size = 0;
		if (hasGroupId()) {
			size += CodedOutputStreamMicro.b(1, getGroupId());
		}
		if (hasUserId()) {
			size += CodedOutputStreamMicro.b(2, getUserId());
		}
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$CancelTransferOwnership mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				// Tags are (field number << 3) | 2 for length-delimited data, so field 1 gives 10
				// and field 2 gives 18. A repeated tag calls the setter again, so the last value
				// read wins.
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					setUserId(input.d());
					break;
				// If parseUnknownField returns true the loop moves to the next tag. Otherwise
				// parsing stops and returns the fields merged so far.
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$CancelTransferOwnership clear() {
		clearGroupId();
		clearUserId();
		this.cachedSize = -1;
		return this;
	}
}
