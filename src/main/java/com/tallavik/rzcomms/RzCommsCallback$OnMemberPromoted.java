/*
 * Represents a four-field event record: three text values for group, user and sender plus an
 * integer rank, serialised as tagged fields numbered 1 to 4. Each value has a presence flag that
 * its setter sets and its clear method resets. getSerializedSize and writeTo include only present
 * fields, in ascending field order. mergeFrom reads tags in any order through the setters and
 * either skips unknown ones or stops at them. isInitialized needs all four flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberPromoted extends e {
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int RANK_FIELD_NUMBER = 4;
	public static final int SENDERID_FIELD_NUMBER = 3;
	public static final int USERID_FIELD_NUMBER = 2;
	private String groupId_ = "";
	/**
	 * Defaults to 0, so getRank cannot tell an unset rank from a rank of 0; only hasRank makes
	 * that distinction.
	 */
	private int rank_ = 0;
	private String senderId_ = "";
	private String userId_ = "";
	private boolean hasGroupId;
	private boolean hasRank;
	private boolean hasSenderId;
	private boolean hasUserId;
	private int cachedSize = -1;

	public static RzCommsCallback$OnMemberPromoted parseFrom(a_2 stream) throws IOException {
		return new RzCommsCallback$OnMemberPromoted().mergeFrom(stream);
	}

	public static RzCommsCallback$OnMemberPromoted parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberPromoted) new RzCommsCallback$OnMemberPromoted()
				.mergeFrom(data);
	}

	public final RzCommsCallback$OnMemberPromoted clear() {
		clearGroupId();
		clearUserId();
		clearSenderId();
		clearRank();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted clearRank() {
		hasRank = false;
		rank_ = 0;
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted clearSenderId() {
		hasSenderId = false;
		senderId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted clearUserId() {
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

	public final int getRank() {
		return rank_;
	}

	public final String getSenderId() {
		return senderId_;
	}

	@Override
	public final int getSerializedSize() {
		// Adds one term per present field and stores the total in cachedSize. With no field set
		// the size is 0, and writeTo writes nothing.
		int i = 0;
		if (hasGroupId()) {
			i = 0 + b_2.b(1, getGroupId());
		}
		if (hasUserId()) {
			i += b_2.b(2, getUserId());
		}
		if (hasSenderId()) {
			i += b_2.b(3, getSenderId());
		}
		if (hasRank()) {
			i += b_2.c(4, getRank());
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

	public final boolean hasRank() {
		return hasRank;
	}

	public final boolean hasSenderId() {
		return hasSenderId;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		return (hasGroupId) && (hasUserId) && (hasSenderId) && (hasRank);
	}

	// Reads tagged fields until the end tag (0) or an unknown field that cannot be skipped.
	@Override
	public final RzCommsCallback$OnMemberPromoted mergeFrom(a_2 stream) {
		while (true) {
			int i = stream.a();
			switch (i) {
			case 0:
				break;
			case 10:
				setGroupId(stream.d());
				continue;
			case 18:
				setUserId(stream.d());
				continue;
			case 26:
				setSenderId(stream.d());
				continue;
			// Tag 32 is 4 << 3 | 0, which is field 4 with wire type 0. Rank therefore arrives as a
			// varint, not length-delimited like tags 10, 18 and 26.
			case 32:
				setRank(stream.e());
				continue;
			default:
				// If parseUnknownField returns true, the loop continues with the next tag. If it
				// returns false, parsing ends and returns the fields set so far.
				if (!parseUnknownField(stream, i)) {
					break;
				}
				continue;
			}
			return this;
		}
	}

	public final RzCommsCallback$OnMemberPromoted setGroupId(String groupId) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}

	/**
	 * Any int is accepted, including negative values, because the setter does no range check.
	 */
	public final RzCommsCallback$OnMemberPromoted setRank(int rank) {
		hasRank = true;
		rank_ = rank;
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted setSenderId(String senderId) {
		hasSenderId = true;
		senderId_ = senderId;
		return this;
	}

	public final RzCommsCallback$OnMemberPromoted setUserId(String userId) {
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
		if (hasSenderId()) {
			output.a(3, getSenderId());
		}
		if (hasRank()) {
			output.a(4, getRank());
		}
	}
}
