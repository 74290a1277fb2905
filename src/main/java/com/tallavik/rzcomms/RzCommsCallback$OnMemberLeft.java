/*
 * Carries a two-field event record, group and user text values each with a presence flag, and
 * converts it to and from a tagged field stream. getSerializedSize counts and writeTo writes only
 * the fields whose flag is set, both in the order field 1 then field 2, so the two methods must
 * change together. mergeFrom fills fields through the same setters, and isInitialized is true only
 * once both fields are present.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberLeft extends e {
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 2;
	private String groupId_ = "";
	private String userId_ = "";
	private boolean hasGroupId;
	private boolean hasUserId;
	private int cachedSize = -1;

	public static RzCommsCallback$OnMemberLeft parseFrom(a_2 stream) throws IOException {
		return new RzCommsCallback$OnMemberLeft().mergeFrom(stream);
	}

	/**
	 * The byte-array mergeFrom comes from the superclass e, not from the stream overload declared
	 * below.
	 */
	public static RzCommsCallback$OnMemberLeft parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberLeft) new RzCommsCallback$OnMemberLeft()
				.mergeFrom(data);
	}

	public final RzCommsCallback$OnMemberLeft clear() {
		clearGroupId();
		clearUserId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMemberLeft clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberLeft clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	@Override
	public final int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public final String getGroupId() {
		return groupId_;
	}

	@Override
	public final int getSerializedSize() {
		int i = 0;
		if (hasGroupId()) {
			i = 0 + b_2.b(1, getGroupId());
		}
		if (hasUserId()) {
			i += b_2.b(2, getUserId());
		}
		cachedSize = i;
		return i;
	}

	public final String getUserId() {
		return userId_;
	}

	public final boolean hasGroupId() {
		return hasGroupId;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		return (hasGroupId) && (hasUserId);
	}

	// Reads tagged fields until the end tag (0) or an unknown field that cannot be skipped.
	@Override
	public final RzCommsCallback$OnMemberLeft mergeFrom(a_2 stream) {
		while (true) {
			int i = stream.a();
			switch (i) {
			case 0:
				// This break leaves only the switch and reaches return this, so end tag 0 ends the
				// loop, while continue goes on to read the next tag.
				break;
			case 10:
				setGroupId(stream.d());
				continue;
			case 18:
				setUserId(stream.d());
				continue;
			default:
				if (!parseUnknownField(stream, i)) {
					break;
				}
				continue;
			}
			return this;
		}
	}

	public final RzCommsCallback$OnMemberLeft setGroupId(String groupId) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}

	/**
	 * Any value, including an empty string, marks the field present, so it is written out. Only
	 * clearUserId makes it absent again.
	 */
	public final RzCommsCallback$OnMemberLeft setUserId(String userId) {
		hasUserId = true;
		userId_ = userId;
		return this;
	}

	@Override
	public final void writeTo(b_2 output) throws IOException {
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		if (hasUserId()) {
			output.a(2, getUserId());
		}
	}
}
