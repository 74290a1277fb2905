/*
 * Holds a four-field event record of text values (group, channel, user and sender, numbered 1 to
 * 4), each paired with a presence flag, and encodes and decodes it as tagged fields. The flags
 * change only in the setters and clear methods. getSerializedSize and writeTo both go through the
 * present fields in the same ascending order. mergeFrom merges stream fields into the current
 * state, so parsing into an already-used object keeps any fields the stream omits. getCachedSize
 * returns the last computed size and computes it when none exists.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberTextMuted extends e {
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int SENDERID_FIELD_NUMBER = 4;
	public static final int USERID_FIELD_NUMBER = 3;
	private String groupId_ = "";

	private String channelId_ = "";

	private String userId_ = "";

	private String senderId_ = "";
	private boolean hasGroupId;
	private boolean hasChannelId;
	private boolean hasUserId;
	private boolean hasSenderId;
	/**
	 * Holds the last total from getSerializedSize, or -1 after construction or clear. A setter
	 * called after that total was stored does not update it.
	 */
	private int cachedSize = -1;

	public static RzCommsCallback$OnMemberTextMuted parseFrom(a_2 stream) throws IOException {
		// Starts from a new instance, so every field missing from the stream stays unset with its
		// flag false.
		return new RzCommsCallback$OnMemberTextMuted()
				.mergeFrom(stream);
	}

	public static RzCommsCallback$OnMemberTextMuted parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberTextMuted) new RzCommsCallback$OnMemberTextMuted()
				.mergeFrom(data);
	}

	public final RzCommsCallback$OnMemberTextMuted clear() {
		clearGroupId();
		clearChannelId();
		clearUserId();
		clearSenderId();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted clearChannelId() {
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted clearSenderId() {
		hasSenderId = false;
		senderId_ = "";
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted clearUserId() {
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

	public final String getChannelId() {
		return channelId_;
	}

	public final String getGroupId() {
		return groupId_;
	}

	public final String getSenderId() {
		return senderId_;
	}

	@Override
	public final int getSerializedSize() {
		int i = 0;
		if (hasGroupId()) {
			i = 0 + b_2.b(1, getGroupId());
		}
		if (hasChannelId()) {
			i += b_2.b(2, getChannelId());
		}
		if (hasUserId()) {
			i += b_2.b(3, getUserId());
		}
		if (hasSenderId()) {
			i += b_2.b(4, getSenderId());
		}
		cachedSize = i;
		return i;
	}

	public final String getUserId() {
		return userId_;
	}

	public final boolean hasChannelId() {
		return hasChannelId;
	}

	public final boolean hasGroupId() {
		return hasGroupId;
	}

	public final boolean hasSenderId() {
		return hasSenderId;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		// Requires all four fields. If channel is missing, for example in a stream holding only
		// tags 10, 26 and 34, it returns false.
		return (hasGroupId) && (hasChannelId) && (hasUserId) && (hasSenderId);
	}

	// Reads tagged fields until the end tag (0) or an unknown field that cannot be skipped.
	@Override
	public final RzCommsCallback$OnMemberTextMuted mergeFrom(a_2 stream) {
		while (true) {
			int i = stream.a();
			switch (i) {
			case 0:
				break;
			case 10:
				setGroupId(stream.d());
				continue;
			case 18:
				setChannelId(stream.d());
				continue;
			case 26:
				setUserId(stream.d());
				continue;
			// Tag 34 is 4 << 3 | 2, field 4 length-delimited, and fields 1 to 3 use 10, 18 and 26
			// by the same rule.
			case 34:
				setSenderId(stream.d());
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

	public final RzCommsCallback$OnMemberTextMuted setChannelId(String channelId) {
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted setGroupId(String groupId) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted setSenderId(String senderId) {
		hasSenderId = true;
		senderId_ = senderId;
		return this;
	}

	public final RzCommsCallback$OnMemberTextMuted setUserId(String userId) {
		hasUserId = true;
		userId_ = userId;
		return this;
	}

	@Override
	public final void writeTo(b_2 output) throws IOException {
		// Writes only present fields, in the same order and under the same flags that
		// getSerializedSize checks, so the two methods must change together.
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		if (hasChannelId()) {
			output.a(2, getChannelId());
		}
		if (hasUserId()) {
			output.a(3, getUserId());
		}
		if (hasSenderId()) {
			output.a(4, getSenderId());
		}
	}
}
