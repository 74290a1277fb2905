/*
 * Pairs a group id string with a nested CreateChannelInfo message and converts both to and from
 * protocol buffers micro wire form. The nested field is null until set and has its own has-flag.
 * Its setter rejects null, and its clear method puts null back. mergeFrom decodes tag 18 into a
 * newly built info object before storing it. isInitialized checks the nested message as well as
 * both flags.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$CreateChannel extends MessageMicro {
	private String groupId_;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private boolean hasGroupId;
	/**
	 * Null whenever hasCreateChannelInfo is false, so check the flag before calling
	 * getCreateChannelInfo.
	 */
	private RzCommsType$CreateChannelInfo createChannelInfo_;
	public static final int CREATECHANNELINFO_FIELD_NUMBER = 2;
	private boolean hasCreateChannelInfo;
	private int cachedSize;

	public static RzCommsAPI$CreateChannel parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$CreateChannel()
				.mergeFrom(input);
	}

	public static RzCommsAPI$CreateChannel parseFrom(
			byte[] data) {
		return (RzCommsAPI$CreateChannel) new RzCommsAPI$CreateChannel()
				.mergeFrom(data);
	}

	public RzCommsAPI$CreateChannel() {
		this.groupId_ = "";

		this.createChannelInfo_ = null;

		this.cachedSize = -1;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final RzCommsAPI$CreateChannel setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsAPI$CreateChannel clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final boolean hasCreateChannelInfo() {
		return this.hasCreateChannelInfo;
	}

	public final RzCommsType$CreateChannelInfo getCreateChannelInfo() {
		return this.createChannelInfo_;
	}

	public final RzCommsAPI$CreateChannel setCreateChannelInfo(
			RzCommsType$CreateChannelInfo value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.hasCreateChannelInfo = true;
		this.createChannelInfo_ = value;
		return this;
	}

	public final RzCommsAPI$CreateChannel clearCreateChannelInfo() {
		this.hasCreateChannelInfo = false;
		// Resets to null, matching the constructor, so hasCreateChannelInfo is the test for
		// presence.
		this.createChannelInfo_ = null;
		return this;
	}

	public final boolean isInitialized() {
		// The && chain short-circuits, so getCreateChannelInfo().isInitialized() runs only once
		// the flag is true and the field is non-null.
		return (this.hasGroupId) && (this.hasCreateChannelInfo)
				&& (getCreateChannelInfo().isInitialized());
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		if (hasCreateChannelInfo()) {
			output.a(2, getCreateChannelInfo());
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
		if (hasCreateChannelInfo()) {
			size += CodedOutputStreamMicro.b(2, getCreateChannelInfo());
		}
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$CreateChannel mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					// Each tag 18 builds a new info object instead of merging into the existing
					// one. If the field appears twice, the second occurrence replaces the first.
					RzCommsType$CreateChannelInfo info = 
							new RzCommsType$CreateChannelInfo();
					input.a(info);
					setCreateChannelInfo(info);
					break;
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$CreateChannel clear() {
		clearGroupId();
		clearCreateChannelInfo();
		this.cachedSize = -1;
		return this;
	}
}
