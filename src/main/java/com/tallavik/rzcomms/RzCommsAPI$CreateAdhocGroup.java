/*
 * Wraps a single group name as a protocol buffers micro message. setGroupName and clearGroupName
 * toggle a has-flag that gates writing, size counting and isInitialized. mergeFrom fills the name
 * from tag 10 and stops at a zero tag or an unhandled unknown field.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$CreateAdhocGroup extends MessageMicro {
	private String groupName_;
	public static final int GROUPNAME_FIELD_NUMBER = 1;
	private boolean hasGroupName;
	private int cachedSize;

	public static RzCommsAPI$CreateAdhocGroup parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$CreateAdhocGroup()
				.mergeFrom(input);
	}

	public static RzCommsAPI$CreateAdhocGroup parseFrom(
			byte[] data) {
		return (RzCommsAPI$CreateAdhocGroup) new RzCommsAPI$CreateAdhocGroup()
				.mergeFrom(data);
	}

	public RzCommsAPI$CreateAdhocGroup() {
		this.groupName_ = "";

		this.cachedSize = -1;
	}

	public final boolean hasGroupName() {
		return this.hasGroupName;
	}

	public final String getGroupName() {
		return this.groupName_;
	}

	public final RzCommsAPI$CreateAdhocGroup setGroupName(String value) {
		this.hasGroupName = true;
		this.groupName_ = value;
		return this;
	}

	public final RzCommsAPI$CreateAdhocGroup clearGroupName() {
		this.hasGroupName = false;
		this.groupName_ = "";
		return this;
	}

	public final boolean isInitialized() {
		// The name is required. A name set to the empty string still counts, since only the flag
		// is checked.
		return this.hasGroupName;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupName()) {
			output.a(1, getGroupName());
		}
	}

	@Override
	public final int getCachedSize() {
		// Returns the size from the last getSerializedSize call, computing it first if cachedSize
		// is still -1.
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	@Override
	public final int getSerializedSize() {
		int size = 0;
		if (hasGroupName()) {
			size += CodedOutputStreamMicro.b(1, getGroupName());
		}
		// The result is stored so getCachedSize can reuse it. An unset name gives 0.
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$CreateAdhocGroup mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				// Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2. A second occurrence
				// overwrites the first.
				case 10:
					setGroupName(input.d());
					break;
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$CreateAdhocGroup clear() {
		clearGroupName();
		this.cachedSize = -1;
		return this;
	}
}
