/*
 * Models a three-field record, group and user text plus an integer result, and converts it to and
 * from a tagged field stream. Setters store a value and set its presence flag. getSerializedSize
 * and writeTo skip fields whose flag is not set and handle present ones in field order 1, 2, 3.
 * mergeFrom sends each known tag to its setter until it reaches the end tag or an unknown tag that
 * parseUnknownField rejects. getCachedSize returns the stored size and computes it first if none
 * is stored.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberPromotedNotify extends e {
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int RESULT_FIELD_NUMBER = 3;
	public static final int USERID_FIELD_NUMBER = 2;
	private String groupId_ = "";
	private int result_ = 0;
	private String userId_ = "";
	private boolean hasGroupId;
	private boolean hasResult;
	private boolean hasUserId;
	/**
	 * A negative value means no size is stored, so getCachedSize calls getSerializedSize, which
	 * writes the new total here.
	 */
	private int cachedSize = -1;

	public static RzCommsCallback$OnMemberPromotedNotify parseFrom(a_2 stream) throws IOException {
		return new RzCommsCallback$OnMemberPromotedNotify().mergeFrom(stream);
	}

	public static RzCommsCallback$OnMemberPromotedNotify parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberPromotedNotify) new RzCommsCallback$OnMemberPromotedNotify()
				.mergeFrom(data);
	}

	public final RzCommsCallback$OnMemberPromotedNotify clear() {
		clearGroupId();
		clearUserId();
		// Resetting every field and the cached size returns the object to its just-constructed
		// state, so it can be reused for another mergeFrom.
		clearResult();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMemberPromotedNotify clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberPromotedNotify clearResult() {
		hasResult = false;
		result_ = 0;
		return this;
	}

	public final RzCommsCallback$OnMemberPromotedNotify clearUserId() {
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

	public final int getResult() {
		return result_;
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
		if (hasResult()) {
			i += b_2.c(3, getResult());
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

	public final boolean hasResult() {
		return hasResult;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		// True only when all three flags are set. A parsed message missing result, for example,
		// returns false here even though parsing succeeded.
		return (hasGroupId) && (hasUserId) && (hasResult);
	}

	// Reads tagged fields until the end tag (0) or an unknown field that cannot be skipped.
	@Override
	public final RzCommsCallback$OnMemberPromotedNotify mergeFrom(a_2 stream) {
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
			// Tag 24 is 3 << 3 | 0, field 3 in varint form. A field 3 sent with any other wire
			// type falls through to the default branch.
			case 24:
				setResult(stream.e());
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

	public final RzCommsCallback$OnMemberPromotedNotify setGroupId(String groupId) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}

	public final RzCommsCallback$OnMemberPromotedNotify setResult(int result) {
		hasResult = true;
		result_ = result;
		return this;
	}

	public final RzCommsCallback$OnMemberPromotedNotify setUserId(String userId) {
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
		if (hasResult()) {
			output.a(3, getResult());
		}
	}
}
