/*
 * Holds a group id and a channel id as a protocol buffers micro message, with the same has-flag
 * pattern for both strings. Setting a field raises its flag, and clearing it restores the empty
 * string. writeTo and getSerializedSize include only flagged fields, in field order. mergeFrom
 * sends tags 10 and 18 to the setters and returns on a zero tag or when parseUnknownField returns
 * false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$DeafenVoice extends MessageMicro {
	private String groupId_;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private boolean hasGroupId;
	private String channelId_;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	private boolean hasChannelId;
	/**
	 * Starts at -1 so getCachedSize knows to compute the size on first use.
	 */
	private int cachedSize;

	public static RzCommsAPI$DeafenVoice parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$DeafenVoice().mergeFrom(
				input);
	}

	public static RzCommsAPI$DeafenVoice parseFrom(byte[] data) {
		return (RzCommsAPI$DeafenVoice) new RzCommsAPI$DeafenVoice()
				.mergeFrom(data);
	}

	public RzCommsAPI$DeafenVoice() {
		this.groupId_ = "";

		this.channelId_ = "";

		this.cachedSize = -1;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final RzCommsAPI$DeafenVoice setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsAPI$DeafenVoice clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final boolean hasChannelId() {
		return this.hasChannelId;
	}

	public final String getChannelId() {
		return this.channelId_;
	}

	public final RzCommsAPI$DeafenVoice setChannelId(String value) {
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}

	public final RzCommsAPI$DeafenVoice clearChannelId() {
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}

	public final boolean isInitialized() {
		// Both ids must be set, so a parsed message lacking either tag reports false.
		return (this.hasGroupId) && (this.hasChannelId);
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		if (hasChannelId()) {
			output.a(2, getChannelId());
		}
	}

	@Override
	public final int getCachedSize() {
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
		if (hasChannelId()) {
			size += CodedOutputStreamMicro.b(2, getChannelId());
		}
		// Storing the total here lets getCachedSize skip recounting while cachedSize stays
		// non-negative.
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$DeafenVoice mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				case 10:
					setGroupId(input.d());
					break;
				// Tag 18 is field 2 with wire type 2. Repeated occurrences overwrite, so the last
				// channel id read is kept.
				case 18:
					setChannelId(input.d());
					break;
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$DeafenVoice clear() {
		clearGroupId();
		clearChannelId();
		this.cachedSize = -1;
		return this;
	}
}
