/*
 * Carries a cancelled voice invitation as two string fields, a group id and a channel id, each
 * with a presence flag. mergeFrom sends tags 10 and 18 to the matching setters. writeTo and
 * getSerializedSize emit only the flagged fields, and cachedSize keeps the last computed length
 * for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnInviteVoiceCancel extends MessageMicro {

	// message fields
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int CHANNELID_FIELD_NUMBER = 2;

	/**
	 * <code>string groupId = 1;</code>
	 */
	private boolean hasGroupId;
	private String groupId_ = "";
	public final boolean hasGroupId() { return hasGroupId; }
	public final String getGroupId() { return groupId_; }
	public final RzCommsCallback$OnInviteVoiceCancel setGroupId( String groupId ) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceCancel clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	/**
	 * <code>string channelId = 2;</code>
	 */
	private boolean hasChannelId;
	private String channelId_ = "";
	public final boolean hasChannelId() { return hasChannelId; }
	public final String getChannelId() { return channelId_; }
	/**
	 * Raises the flag even for an empty string, so field 2 is still written. clearChannelId is
	 * what removes it.
	 */
	public final RzCommsCallback$OnInviteVoiceCancel setChannelId( String channelId ) {
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}
	public final RzCommsCallback$OnInviteVoiceCancel clearChannelId() {
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	private int cachedSize = -1;

	public final RzCommsCallback$OnInviteVoiceCancel clear() {
		RzCommsCallback$OnInviteVoiceCancel message = this;

		message.clearGroupId();
		message.clearChannelId();

		// Back to -1 so the next getCachedSize recomputes the size instead of reusing the length
		// of the cleared fields.
		cachedSize = -1;

		return this;
	}

	@Override
	public final RzCommsCallback$OnInviteVoiceCancel mergeFrom( CodedInputStreamMicro input ) {
		// Both fields are strings with wire type 2, so field 1 arrives as (1 << 3) | 2 = 10 and
		// field 2 as (2 << 3) | 2 = 18. A tag of 0 ends parsing, and a repeated tag overwrites the
		// earlier value.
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
					setChannelId(input.d());
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputStreamMicro output ) throws IOException {
		if (hasGroupId()) output.writeString(1, getGroupId());
		if (hasChannelId()) output.writeString(2, getChannelId());
	}

	@Override
	public final int getSerializedSize() {
		// Sums only the present fields in the same order writeTo uses. The total is stored in
		// cachedSize, and it is 0 when neither flag is set.
		int n = 0;
		if (hasGroupId()) n += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
		if (hasChannelId()) n += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
		cachedSize = n;
		return n;
	}

	@Override
	public final int getCachedSize() {
		// Recomputes only while cachedSize is negative. Setters do not reset it, so any change
		// made after a size was computed needs a fresh getSerializedSize call.
		if (cachedSize < 0) getSerializedSize();
		return cachedSize;
	}

	public final boolean isInitialized() {
		// Requires both flags. Neither parsing nor writing checks this.
		return hasGroupId && hasChannelId;
	}

	public static RzCommsCallback$OnInviteVoiceCancel parseFrom( CodedInputStreamMicro input ) throws IOException {
		return new RzCommsCallback$OnInviteVoiceCancel().mergeFrom(input);
	}

	public static RzCommsCallback$OnInviteVoiceCancel parseFrom( byte[] data ) {
		return (RzCommsCallback$OnInviteVoiceCancel) new RzCommsCallback$OnInviteVoiceCancel().mergeFrom(data);
	}
}
