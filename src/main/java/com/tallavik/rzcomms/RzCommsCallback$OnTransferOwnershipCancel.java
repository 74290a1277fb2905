/*
 * Holds a transfer-ownership cancel message with two optional strings at field numbers 1 and 2,
 * each tracked by a has-flag. mergeFrom sets them from tagged input. getSerializedSize and writeTo
 * cover only flagged fields, group id before sender id, and the size is cached for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnTransferOwnershipCancel extends e {
	public static final int GROUPID_FIELD_NUMBER = 1;
	public static final int SENDERID_FIELD_NUMBER = 2;
	private boolean hasGroupId;
	private String groupId_;
	private boolean hasSenderId;
	private String senderId_;
	/**
	 * getSerializedSize stores a size here and clear puts back -1; setters leave it alone.
	 */
	private int cachedSize;

	public RzCommsCallback$OnTransferOwnershipCancel() {
		this.groupId_ = "";
		this.senderId_ = "";
		this.cachedSize = -1;
	}

	public static RzCommsCallback$OnTransferOwnershipCancel parseFrom(final a_2 input) throws IOException {
		return new com.tallavik.rzcomms.RzCommsCallback$OnTransferOwnershipCancel().mergeFrom(input);
	}

	/**
	 * Fills a new instance through the inherited byte-array mergeFrom, then casts the result to
	 * this type.
	 */
	public static RzCommsCallback$OnTransferOwnershipCancel parseFrom(final byte[] data) {
		return (RzCommsCallback$OnTransferOwnershipCancel) new com.tallavik.rzcomms.RzCommsCallback$OnTransferOwnershipCancel().mergeFrom(data);
	}

	public final RzCommsCallback$OnTransferOwnershipCancel clear() {
		this.clearGroupId();
		this.clearSenderId();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnTransferOwnershipCancel clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final RzCommsCallback$OnTransferOwnershipCancel clearSenderId() {
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}

	public final int getCachedSize() {
		if(this.cachedSize < 0) {
			this.getSerializedSize();
		}

		return this.cachedSize;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final String getSenderId() {
		return this.senderId_;
	}

	public final int getSerializedSize() {
		int size = 0;
		if(this.hasGroupId()) {
			// Assigns instead of adding, since this is the first field counted; with neither field
			// set, the size is 0.
			size = 0 + b_2.b(1, this.getGroupId());
		}

		if(this.hasSenderId()) {
			size += b_2.b(2, this.getSenderId());
		}

		this.cachedSize = size;
		return size;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final boolean hasSenderId() {
		return this.hasSenderId;
	}

	public final boolean isInitialized() {
		// Both strings are required, so a message missing either one reports false.
		return this.hasGroupId && this.hasSenderId;
	}

	public final RzCommsCallback$OnTransferOwnershipCancel mergeFrom(a_2 input) {
		while(true) {
			int tag = input.a();
			switch(tag) {
				case 0:
					return this;
				// 10 and 18 are fields 1 and 2 with the length-delimited wire type, computed as
				// field number×8+2.
				case 10:
					this.setGroupId(input.d());
					break;
				case 18:
					this.setSenderId(input.d());
					break;
				default:
					// Other nonzero tags are passed to parseUnknownField; when it returns false,
					// mergeFrom returns with what it has read.
					if(parseUnknownField(input, tag)) {
						break;
					}

					return this;
			}
		}
	}

	public final RzCommsCallback$OnTransferOwnershipCancel setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsCallback$OnTransferOwnershipCancel setSenderId(String value) {
		this.hasSenderId = true;
		this.senderId_ = value;
		return this;
	}

	public final void writeTo(b_2 output) throws IOException {
		if(this.hasGroupId()) {
			output.a(1, this.getGroupId());
		}

		if(this.hasSenderId()) {
			output.a(2, this.getSenderId());
		}

	}
}
