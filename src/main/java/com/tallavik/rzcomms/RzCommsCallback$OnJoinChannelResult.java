/*
 * Reports the result of joining a channel: a group id string, a channel id string and an int
 * result, each with a presence flag set by its setter and reset by its clear method. mergeFrom
 * routes tags 10, 18 and 24 to those setters and stops on tag 0 or an unknown field that
 * parseUnknownField declines. writeTo and getSerializedSize emit only the flagged fields in number
 * order, and getSerializedSize records the length in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsCallback$OnJoinChannelResult extends MessageMicro {

	// message fields
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int RESULT_FIELD_NUMBER = 3;

	/**
	 * <code>string groupId = 1;</code>
	 */
	private boolean hasGroupId;
	private String groupId_ = "";
	public final boolean hasGroupId() { return hasGroupId; }
	public final String getGroupId() { return groupId_; }
	public final RzCommsCallback$OnJoinChannelResult setGroupId( String groupId ) {
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	public final RzCommsCallback$OnJoinChannelResult clearGroupId() {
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
	 * Raises the flag even for "", so the channel id is written whenever it was set, whatever its
	 * value.
	 */
	public final RzCommsCallback$OnJoinChannelResult setChannelId( String channelId ) {
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}
	public final RzCommsCallback$OnJoinChannelResult clearChannelId() {
		hasChannelId = false;
		channelId_ = "";
		return this;
	}

	/**
	 * <code>result = 3;</code>
	 */
	private boolean hasResult;
	private int result_ = 0;
	public final boolean hasResult() { return hasResult; }
	public final int getResult() { return result_; }
	/**
	 * A result of 0 equals the default, but once set it is still emitted because hasResult becomes
	 * true.
	 */
	public final RzCommsCallback$OnJoinChannelResult setResult( int result ) { hasResult = true; result_ = result; return this; }
	public final RzCommsCallback$OnJoinChannelResult clearResult() { hasResult = false; result_ = 0; return this; }

	private int cachedSize = -1;

	public final RzCommsCallback$OnJoinChannelResult clear() {
		RzCommsCallback$OnJoinChannelResult message = this;

		message.clearGroupId();
		message.clearChannelId();
		message.clearResult();

		// Marks the size as unknown so getCachedSize computes it again for the cleared message.
		cachedSize = -1;

		return this;
	}

	@Override
	public final RzCommsCallback$OnJoinChannelResult mergeFrom( CodedInputStreamMicro input ) {
		while (true) {
			// Only calls setters, so fields missing from the input keep their prior values, and a
			// repeated tag keeps the last value read.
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
				// Field 3 with wire type 0 gives (3 << 3) | 0 = 24. The two string fields use wire
				// type 2, giving 10 and 18 above.
				case 24:
					setResult(input.e());
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputStreamMicro output ) throws IOException {
		if (hasGroupId()) output.writeString(1, getGroupId());
		if (hasChannelId()) output.writeString(2, getChannelId());
		if (hasResult()) output.a(3, getResult());
	}

	@Override
	public final int getSerializedSize() {
		// Sums the present fields only. With group id and result set but no channel id, field 2
		// contributes nothing. The total is saved in cachedSize.
		int n = 0;
		if (hasGroupId()) n += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
		if (hasChannelId()) n += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
		if (hasResult()) n += CodedOutputStreamMicro.c(3, getResult());
		cachedSize = n;
		return n;
	}

	@Override
	public final int getCachedSize() {
		// Computes only while cachedSize is negative. Setters leave it alone, so after changing a
		// field, call getSerializedSize to refresh it.
		if (cachedSize < 0) getSerializedSize();
		return cachedSize;
	}

	public final boolean isInitialized() {
		// All three flags are required. Neither mergeFrom nor writeTo checks this.
		return hasGroupId && hasChannelId && hasResult;
	}

	public static RzCommsCallback$OnJoinChannelResult parseFrom( CodedInputStreamMicro input ) throws IOException {
		return new RzCommsCallback$OnJoinChannelResult().mergeFrom(input);
	}

	public static RzCommsCallback$OnJoinChannelResult parseFrom( byte[] data ) {
		// Delegates to the byte-array mergeFrom inherited from MessageMicro and casts its result
		// to this type.
		return (RzCommsCallback$OnJoinChannelResult) new RzCommsCallback$OnJoinChannelResult().mergeFrom(data);
	}
}
