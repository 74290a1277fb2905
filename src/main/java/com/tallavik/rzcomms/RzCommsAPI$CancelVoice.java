/*
 * Carries a group id plus a repeated list of user ids as a protocol buffers micro message. The
 * group id uses a has-flag like a scalar field. The user ids live in a list that starts as the
 * shared empty list and is swapped for a mutable one on the first add. writeTo emits field 1 once
 * and field 2 once per element, in list order. getSerializedSize counts and caches the same bytes,
 * and mergeFrom appends each tag-18 value in the order read.
 */
package com.tallavik.rzcomms;

import com.google.a.a.CodedInputStreamMicro;
import com.google.a.a.CodedOutputStreamMicro;
import com.google.a.a.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsAPI$CancelVoice extends MessageMicro {
	private String groupId_;
	public static final int GROUPID_FIELD_NUMBER = 1;
	private boolean hasGroupId;
	/**
	 * Raw list of String. An empty list means no user ids; this field has no has-flag.
	 */
	private List userId_;
	public static final int USERID_FIELD_NUMBER = 2;
	private int cachedSize;

	public static RzCommsAPI$CancelVoice parseFrom(
			CodedInputStreamMicro input) throws IOException {
		return new RzCommsAPI$CancelVoice().mergeFrom(input);
	}

	public static RzCommsAPI$CancelVoice parseFrom(byte[] data) {
		return (RzCommsAPI$CancelVoice) new RzCommsAPI$CancelVoice()
				.mergeFrom(data);
	}

	public RzCommsAPI$CancelVoice() {
		this.groupId_ = "";

		this.userId_ = Collections.emptyList();

		this.cachedSize = -1;
	}

	public final boolean hasGroupId() {
		return this.hasGroupId;
	}

	public final String getGroupId() {
		return this.groupId_;
	}

	public final RzCommsAPI$CancelVoice setGroupId(String value) {
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}

	public final RzCommsAPI$CancelVoice clearGroupId() {
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}

	public final List getUserIdList() {
		return this.userId_;
	}

	public final int getUserIdCount() {
		return this.userId_.size();
	}

	public final String getUserId(int index) {
		return (String) this.userId_.get(index);
	}

	/**
	 * Replaces an existing entry only, so the index must already be in the list. Null is rejected
	 * before the list is touched.
	 */
	public final RzCommsAPI$CancelVoice setUserId(int index,
			String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.userId_.set(index, value);
		return this;
	}

	public final RzCommsAPI$CancelVoice addUserId(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// The list from Collections.emptyList() cannot be added to, so the first add replaces it
		// with an ArrayList. Later adds reuse that list.
		if (this.userId_.isEmpty()) {
			this.userId_ = new ArrayList();
		}
		this.userId_.add(value);
		return this;
	}

	public final RzCommsAPI$CancelVoice clearUserId() {
		this.userId_ = Collections.emptyList();
		return this;
	}

	/**
	 * Only the group id is required, so an empty user id list still counts as initialized.
	 */
	public final boolean isInitialized() {
		return this.hasGroupId;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasGroupId()) {
			output.a(1, getGroupId());
		}
		Iterator iterator = getUserIdList().iterator();
		while (iterator.hasNext()) {
			String userId = (String) iterator.next();
			output.a(2, userId);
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
		int dataSize = 0;
		int size = 0;
		if (hasGroupId()) {
			size += CodedOutputStreamMicro.b(1, getGroupId());
		}
		for (int i = 0; i < getUserIdList().size(); ++i) {
			String element = (String) getUserIdList().get(i);
			dataSize += CodedOutputStreamMicro.a(element);
		}
		size += dataSize;
		// Each element also costs one tag byte, because tag 18 fits in a single varint byte. With
		// three user ids this adds 3 on top of dataSize.
		size += 1 * getUserIdList().size();
		this.cachedSize = size;
		return size;
	}

	@Override
	public final RzCommsAPI$CancelVoice mergeFrom(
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
					// Unlike the scalar field, a repeated tag 18 appends rather than replaces, so
					// two occurrences leave two entries.
					addUserId(input.d());
					break;
				default:
					if (parseUnknownField(input, tag))
						break;
					return this;
				}
		}
	}

	public final RzCommsAPI$CancelVoice clear() {
		clearGroupId();
		clearUserId();
		this.cachedSize = -1;
		return this;
	}
}
