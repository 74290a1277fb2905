/*
 * Holds the result of starting a voice conference as two optional strings and an int, each with a
 * has-flag raised by its setter and lowered by its clear method. mergeFrom fills the fields from
 * tagged input. getSerializedSize and writeTo walk the set fields in order 1, 2, 3, so the size
 * they compute matches what is written, and the size is kept in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnStartVoiceConferenceResult extends e {
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int CHANNELID_FIELD_NUMBER = 2;
	public static final int RESULT_FIELD_NUMBER = 3;
	private boolean hasGroupId;
	private String groupId_;
	private boolean hasChannelId;
	private String channelId_;
	private boolean hasResult;
	private int result_;
	/**
	 * Starts at -1, meaning not computed. getSerializedSize overwrites it on each call, and the
	 * setters leave it as is, so after a setter it still holds the size computed before.
	 */
	private int cachedSize;

	public RzCommsCallback$OnStartVoiceConferenceResult() {
		this.groupId_ = "";
		this.channelId_ = "";
		this.result_ = 0;
		this.cachedSize = -1;
	}

	public static RzCommsCallback$OnStartVoiceConferenceResult parseFrom(final a_2 input) throws IOException {
		return new com.tallavik.rzcomms.RzCommsCallback$OnStartVoiceConferenceResult().mergeFrom(input);
	}

	/**
	 * Relies on the inherited byte-array mergeFrom and casts its return back to this type.
	 */
	public static RzCommsCallback$OnStartVoiceConferenceResult parseFrom(final byte[] data) {
		return (RzCommsCallback$OnStartVoiceConferenceResult) new com.tallavik.rzcomms.RzCommsCallback$OnStartVoiceConferenceResult().mergeFrom(data);
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult clear() {
		this.clearGroupId();
		this.clearChannelId();
		this.clearResult();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult clearChannelId() {
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult clearResult() {
		this.hasResult = false;
		this.result_ = 0;
		return this;
	}

	public final int getCachedSize() {
		if(this.cachedSize < 0) {
			this.getSerializedSize();
		}

		return this.cachedSize;
	}

	public final String getChannelId() {
		return this.channelId_;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final int getResult() {
		return this.result_;
	}

	public final int getSerializedSize() {
		int size = 0;
		if(this.hasGroupId()) {
			size = 0 + b_2.b(1, this.getGroupId());
		}

		if(this.hasChannelId()) {
			size += b_2.b(2, this.getChannelId());
		}

		if(this.hasResult()) {
			size += b_2.c(3, this.getResult());
		}

		this.cachedSize = size;
		return size;
	}

	public final boolean hasChannelId() {
		return this.hasChannelId;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final boolean hasResult() {
		return this.hasResult;
	}

	public final boolean isInitialized() {
		// All three fields are required, so a default-constructed or cleared instance is not
		// initialized even though its getters return default values.
		return this.hasGroupId && this.hasChannelId && this.hasResult;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult mergeFrom(final a_2 input) {
		while(true) {
			int tag = input.a();
			switch(tag) {
				case 0:
					return this;
				// Tags are field number times 8 plus wire type: 10 and 18 are the length-delimited
				// fields 1 and 2 (1×8+2, 2×8+2), and 24 is the varint field 3 (3×8+0).
				case 10:
					this.setGroupId(input.d());
					break;
				case 18:
					this.setChannelId(input.d());
					break;
				case 24:
					this.setResult(input.e());
					break;
				default:
					// Unrecognized tags go to parseUnknownField; if it returns false, the loop
					// ends and the fields read so far are kept.
					if(parseUnknownField(input, tag)) {
						break;
					}

					return this;
			}
		}
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult setChannelId(String value) {
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsCallback$OnStartVoiceConferenceResult setResult(int value) {
		this.hasResult = true;
		this.result_ = value;
		return this;
	}

	public final void writeTo(b_2 output) throws IOException {
		if(this.hasGroupId()) {
			output.a(1, this.getGroupId());
		}

		if(this.hasChannelId()) {
			output.a(2, this.getChannelId());
		}

		if(this.hasResult()) {
			output.a(3, this.getResult());
		}

	}
}
