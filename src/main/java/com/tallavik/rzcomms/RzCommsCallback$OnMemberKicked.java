/*
 * Holds one event record with three text values (group, user and by-who), each paired with a
 * presence flag, and converts it to and from a tagged field stream. Setters mark a field present
 * and clear methods mark it absent. writeTo and getSerializedSize then write or count only the
 * present fields, in field-number order 1 to 3. mergeFrom reads tags in any order and passes each
 * value to the same setters, and getCachedSize reuses the last size computed. isInitialized
 * reports whether all three fields are present, and neither parsing path checks it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberKicked extends e {
	public static final int BYWHO_FIELD_NUMBER = 3;
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int USERID_FIELD_NUMBER = 2;
	private String groupId_ = "";

	private String userId_ = "";

	private String byWho_ = "";
	private boolean hasGroupId;
	private boolean hasUserId;
	private boolean hasByWho;
	/**
	 * -1 means no size has been computed yet. getSerializedSize stores each result here and clear
	 * resets it to -1, but setters leave it unchanged.
	 */
	private int cachedSize = -1;

	public static RzCommsCallback$OnMemberKicked parseFrom(a_2 stream) throws IOException {
		return new RzCommsCallback$OnMemberKicked().mergeFrom(stream);
	}

	public static RzCommsCallback$OnMemberKicked parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberKicked) new RzCommsCallback$OnMemberKicked().mergeFrom(data);
	}

	public final RzCommsCallback$OnMemberKicked clear() {
		clearGroupId();
		clearUserId();
		clearByWho();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMemberKicked clearByWho() {
		hasByWho = false;
		byWho_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberKicked clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberKicked clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	public final String getByWho() {
		return byWho_;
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
		if (hasByWho()) {
			i += b_2.b(3, getByWho());
		}
		cachedSize = i;
		return i;
	}

	public final String getUserId() {
		return userId_;
	}

	public final boolean hasByWho() {
		return hasByWho;
	}

	public final boolean hasGroupId() {
		return hasGroupId;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		// Parsing never calls this, so a message missing any of the three fields still parses.
		// Callers that need all three must check it themselves.
		return (hasGroupId) && (hasUserId) && (hasByWho);
	}

	// Reads tagged fields until the end tag (0) or an unknown field that cannot be skipped.
	@Override
	public final RzCommsCallback$OnMemberKicked mergeFrom(a_2 stream) {
		while (true) {
			int i = stream.a();
			switch (i) {
			case 0:
				break;
			// Tag 10 is field 1 shifted left three bits plus wire type 2 (1 << 3 | 2), and 18 and
			// 26 are fields 2 and 3 by the same rule. A repeated tag overwrites the earlier value.
			case 10:
				setGroupId(stream.d());
				continue;
			case 18:
				setUserId(stream.d());
				continue;
			case 26:
				setByWho(stream.d());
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

	public final RzCommsCallback$OnMemberKicked setByWho(String byWho) {
		hasByWho = true;
		byWho_ = byWho;
		return this;
	}

	public final RzCommsCallback$OnMemberKicked setGroupId(String groupId) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}

	public final RzCommsCallback$OnMemberKicked setUserId(String userId) {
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
		if (hasByWho()) {
			output.a(3, getByWho());
		}
	}
}
