/*
 * Bundles a nested CreateGroupInfo message with a home channel name and an avatar string as a
 * protocol buffers micro message. Each of the three fields has a has-flag that gates writing and
 * size counting. isInitialized passes only when all three flags are set and the nested message's
 * own check also passes. Fields are written in number order 1, 2, 3, while mergeFrom accepts them
 * in any order and builds a fresh info object for each tag 10.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$CreateGroup extends MessageMicro {
	/**
	 * Null until setGroupInfo is called and again after clearGroupInfo. The two strings fall back
	 * to the empty string instead.
	 */
	private RzCommsType$CreateGroupInfo groupInfo_;
	public static final int GROUPINFO_FIELD_NUMBER = 1;
	private boolean hasGroupInfo;
	private String homeChannelName_;
	public static final int HOMECHANNELNAME_FIELD_NUMBER = 2;
	private boolean hasHomeChannelName;
	private String avatar_;
	public static final int AVATAR_FIELD_NUMBER = 3;
	private boolean hasAvatar;
	private int cachedSize;

	public static RzCommsAPI$CreateGroup parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$CreateGroup()
				.mergeFrom(input);
	}

	public static RzCommsAPI$CreateGroup parseFrom(
			byte[] data) {
		return (RzCommsAPI$CreateGroup) new RzCommsAPI$CreateGroup()
				.mergeFrom(data);
	}

	public RzCommsAPI$CreateGroup() {
		this.groupInfo_ = null;

		this.homeChannelName_ = "";

		this.avatar_ = "";

		this.cachedSize = -1;
	}

	public final boolean hasGroupInfo() {
		return this.hasGroupInfo;
	}

	public final RzCommsType$CreateGroupInfo getGroupInfo() {
		return this.groupInfo_;
	}

	public final RzCommsAPI$CreateGroup setGroupInfo(
			RzCommsType$CreateGroupInfo value) {
		// Rejecting null means a raised hasGroupInfo flag always comes with a non-null object.
		if (value == null) {
			throw new NullPointerException();
		}
		this.hasGroupInfo = true;
		this.groupInfo_ = value;
		return this;
	}

	public final RzCommsAPI$CreateGroup clearGroupInfo() {
		this.hasGroupInfo = false;
		this.groupInfo_ = null;
		return this;
	}

	public final boolean hasHomeChannelName() {
		return this.hasHomeChannelName;
	}

	public final String getHomeChannelName() {
		return this.homeChannelName_;
	}

	public final RzCommsAPI$CreateGroup setHomeChannelName(String value) {
		this.hasHomeChannelName = true;
		this.homeChannelName_ = value;
		return this;
	}

	public final RzCommsAPI$CreateGroup clearHomeChannelName() {
		this.hasHomeChannelName = false;
		this.homeChannelName_ = "";
		return this;
	}

	public final boolean hasAvatar() {
		return this.hasAvatar;
	}

	public final String getAvatar() {
		return this.avatar_;
	}

	public final RzCommsAPI$CreateGroup setAvatar(String value) {
		this.hasAvatar = true;
		this.avatar_ = value;
		return this;
	}

	public final RzCommsAPI$CreateGroup clearAvatar() {
		this.hasAvatar = false;
		this.avatar_ = "";
		return this;
	}

	public final boolean isInitialized() {
		// All three fields are required. getGroupInfo() is reached only after hasGroupInfo is
		// true, so it is not null there.
		return (this.hasGroupInfo) && (this.hasHomeChannelName)
				&& (this.hasAvatar) && (getGroupInfo().isInitialized());
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupInfo()) {
			output.a(1, getGroupInfo());
		}
		if (hasHomeChannelName()) {
			output.a(2, getHomeChannelName());
		}
		if (hasAvatar()) {
			output.a(3, getAvatar());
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
		// Adds each flagged field's encoded size. With only the home channel name set, size covers
		// field 2 alone.
		int size = 0;
		if (hasGroupInfo()) {
			size += CodedOutputStreamMicro.b(1, getGroupInfo());
		}
		if (hasHomeChannelName()) {
			size += CodedOutputStreamMicro.b(2, getHomeChannelName());
		}
		if (hasAvatar()) {
			size += CodedOutputStreamMicro.b(3, getAvatar());
		}
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$CreateGroup mergeFrom(
			CodedInputStreamMicro input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				case 10:
					// Tag 10 is field 1, length-delimited. The nested bytes go into a new object,
					// which then replaces any earlier group info.
					RzCommsType$CreateGroupInfo info = 
							new RzCommsType$CreateGroupInfo();
					input.a(info);
					setGroupInfo(info);
					break;
				case 18:
					setHomeChannelName(input.d());
					break;
				// Tag 26 is (3 << 3) | 2, the avatar field as length-delimited data.
				case 26:
					setAvatar(input.d());
					break;
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$CreateGroup clear() {
		clearGroupInfo();
		clearHomeChannelName();
		clearAvatar();
		this.cachedSize = -1;
		return this;
	}
}
