/*
 * Holds a sign-out result carrying one optional int at field number 1, tracked by a has-flag.
 * mergeFrom sets it, and getSerializedSize and writeTo include it only while the flag is set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSignOutResult extends e {
	public static final int ISTATUS_FIELD_NUMBER = 1;
	private boolean hasIStatus;
	private int iStatus_;
	/**
	 * -1 until getSerializedSize first runs; setIStatus does not reset it.
	 */
	private int cachedSize;

	public RzCommsCallback$OnSignOutResult() {
		iStatus_ = 0;
		cachedSize = -1;
	}

	public static RzCommsCallback$OnSignOutResult parseFrom(final a_2 input) throws IOException {
		return new com.tallavik.rzcomms.RzCommsCallback$OnSignOutResult().mergeFrom(input);
	}

	public static RzCommsCallback$OnSignOutResult parseFrom(final byte[] data) {
		return (RzCommsCallback$OnSignOutResult) new com.tallavik.rzcomms.RzCommsCallback$OnSignOutResult().mergeFrom(data);
	}

	public final RzCommsCallback$OnSignOutResult clear() {
		this.clearIStatus();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnSignOutResult clearIStatus() {
		this.hasIStatus = false;
		this.iStatus_ = 0;
		return this;
	}

	public final int getCachedSize() {
		if(this.cachedSize < 0) {
			this.getSerializedSize();
		}

		return this.cachedSize;
	}

	public final int getIStatus() {
		return this.iStatus_;
	}

	public final int getSerializedSize() {
		int size = 0;
		if(this.hasIStatus()) {
			// size starts at 0, so a message with no field set serializes to zero bytes.
			size = 0 + b_2.c(1, this.getIStatus());
		}

		this.cachedSize = size;
		return size;
	}

	public final boolean hasIStatus() {
		return this.hasIStatus;
	}

	public final boolean isInitialized() {
		// The single field is required, so a freshly constructed or cleared message reports false
		// even though iStatus_ reads 0.
		return this.hasIStatus;
	}

	public final RzCommsCallback$OnSignOutResult mergeFrom(final a_2 input) {
		while(true) {
			int tag = input.a();
			switch(tag) {
				case 0:
					return this;
				// Tag 8 is field 1 with varint wire type (1×8+0). Any other nonzero tag goes to
				// parseUnknownField, and a false return ends parsing.
				case 8:
					this.setIStatus(input.e());
					break;
				default:
					if(parseUnknownField(input, tag)) {
						break;
					}

					return this;
			}
		}
	}

	public final RzCommsCallback$OnSignOutResult setIStatus(int value) {
		this.hasIStatus = true;
		this.iStatus_ = value;
		return this;
	}

	public final void writeTo(b_2 output) throws IOException {
		if(this.hasIStatus()) {
			output.a(1, this.getIStatus());
		}

	}
}
