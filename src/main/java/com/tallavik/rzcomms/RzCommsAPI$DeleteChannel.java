/*
 * Encodes a group id and a channel id, both required, as a protocol buffers micro message and
 * decodes them back. Each string has a has-flag, raised by its setter and dropped by its clear
 * method, which also restores the empty string. mergeFrom maps tags 10 and 18 onto the setters
 * until a zero tag or an unhandled unknown field.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$DeleteChannel extends MessageMicro {
	private String groupId_;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private boolean hasGroupId;
	private String channelId_;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	private boolean hasChannelId;
	private int cachedSize;

	public static RzCommsAPI$DeleteChannel parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$DeleteChannel().mergeFrom(
				input);
	}

	public static RzCommsAPI$DeleteChannel parseFrom(byte[] data) {
		return (RzCommsAPI$DeleteChannel) new RzCommsAPI$DeleteChannel()
				.mergeFrom(data);
	}

	public RzCommsAPI$DeleteChannel() {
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

	public final RzCommsAPI$DeleteChannel setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsAPI$DeleteChannel clearGroupId() {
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

	public final RzCommsAPI$DeleteChannel setChannelId(String value) {
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}

	public final RzCommsAPI$DeleteChannel clearChannelId() {
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}

	public final boolean isInitialized() {
		// Both flags are required. Values set to the empty string still pass, because only the
		// flags are read.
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
		// Computes the size once through getSerializedSize when cachedSize is -1, then returns the
		// stored figure.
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
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$DeleteChannel mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				// Tag 10 = (1 << 3) | 2 selects the group id, and its value replaces any earlier
				// one.
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					setChannelId(input.d());
					break;
				default:
					// An unknown tag goes to parseUnknownField. A true result keeps the loop
					// going; false ends parsing with the fields read so far.
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$DeleteChannel clear() {
		// Clearing both fields and resetting cachedSize to -1 returns the object to its
		// constructed state, so the next getCachedSize recomputes.
		clearGroupId();
		clearChannelId();
		this.cachedSize = -1;
		return this;
	}
}
