/*
 * Holds four string fields of a protocol buffer message, reads them from a CodedInputStreamMicro
 * in mergeFrom and writes them back in writeTo. Each field pairs a value with a has-flag: setters
 * raise the flag, clear methods drop it and restore the empty string. Only flagged fields are
 * sized by getSerializedSize and written by writeTo, in field-number order 1 to 4.
 * getSerializedSize stores its result in cachedSize, which getCachedSize reuses until clear() sets
 * it back to -1.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$Ban extends MessageMicro {

	/**
	 * Builds a fresh message and fills it from the stream, so fields absent from the input keep
	 * their empty defaults and false has-flags.
	 */
	public static CommsCallback$Ban parseFrom(CodedInputStreamMicro input) throws IOException {
		return new CommsCallback$Ban().mergeFrom(input);
	}

	public static CommsCallback$Ban parseFrom(byte[] data) {
		return (CommsCallback$Ban) (new CommsCallback$Ban()).mergeFrom(data);
	}

	public final CommsCallback$Ban clear() {
		clearUserId();
		clearRazerId();
		clearNickname();
		clearAvatar();
		cachedSize = -1;
		return this;
	}

	public final CommsCallback$Ban clearAvatar() {
		hasAvatar = false;
		avatar_ = "";
		return this;
	}

	public final CommsCallback$Ban clearNickname() {
		hasNickname = false;
		nickname_ = "";
		return this;
	}

	public final CommsCallback$Ban clearRazerId() {
		hasRazerId = false;
		razerId_ = "";
		return this;
	}

	public final CommsCallback$Ban clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	public final String getAvatar() {
		return avatar_;
	}

	@Override
	public final int getCachedSize() {
		// A negative cachedSize means no size has been computed since construction or clear(), and
		// getSerializedSize then fills it in; otherwise the stored value from the last computation
		// is returned as is.
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final String getNickname() {
		return nickname_;
	}

	public final String getRazerId() {
		return razerId_;
	}

	@Override
	public final int getSerializedSize() {
		int i = 0;
		// Each term counts the field's tag, length prefix and UTF-8 bytes; fields whose has-flag
		// is false add nothing, so a message with no fields set sizes to 0.
		if (hasUserId())
			i = 0 + CodedOutputStreamMicro.computeStringSize(1, getUserId());
		if (hasRazerId())
			i += CodedOutputStreamMicro.computeStringSize(2, getRazerId());
		if (hasNickname())
			i += CodedOutputStreamMicro.computeStringSize(3, getNickname());
		if (hasAvatar())
			i += CodedOutputStreamMicro.computeStringSize(4, getAvatar());
		cachedSize = i;
		return i;
	}

	public final String getUserId() {
		return userId_;
	}

	public final boolean hasAvatar() {
		return hasAvatar;
	}

	public final boolean hasNickname() {
		return hasNickname;
	}

	public final boolean hasRazerId() {
		return hasRazerId;
	}

	public final boolean hasUserId() {
		return hasUserId;
	}

	public final boolean isInitialized() {
		return hasUserId && hasRazerId && hasNickname && hasAvatar;
	}

	@Override
	public final CommsCallback$Ban mergeFrom(CodedInputStreamMicro input) {
		do {
			int i;
			do {
				i = input.readTag();
				// Each tag is (field number << 3) | wire type, and all four fields use wire type
				// 2, so field 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34.
				switch (i) {
				default:
					// Tags for other fields go to parseUnknownField; when it returns false,
					// parsing stops and the partly filled message is returned.
					if (!parseUnknownField(input, i))
						return this;
					break;

				// A tag of 0 marks the end of the input.
				case 0: // '\0'
					return this;

				case 10: // '\n'
					// A repeated occurrence of a field overwrites the earlier value, so the last
					// one in the input wins.
					setUserId(input.readString());
					break;

				case 18: // '\022'
					setRazerId(input.readString());
					break;

				case 26: // '\032'
					setNickname(input.readString());
					break;

				case 34: // '"'
					setAvatar(input.readString());
					break;
				}
			} while (true);
		} while (true);
	}

	public final CommsCallback$Ban setAvatar(String value) {
		hasAvatar = true;
		avatar_ = value;
		return this;
	}

	public final CommsCallback$Ban setNickname(String value) {
		hasNickname = true;
		nickname_ = value;
		return this;
	}

	public final CommsCallback$Ban setRazerId(String value) {
		hasRazerId = true;
		razerId_ = value;
		return this;
	}

	public final CommsCallback$Ban setUserId(String value) {
		hasUserId = true;
		userId_ = value;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Uses the same has-flags as getSerializedSize, so the size counted there matches the
		// bytes written here.
		if (hasUserId())
			output.writeString(1, getUserId());
		if (hasRazerId())
			output.writeString(2, getRazerId());
		if (hasNickname())
			output.writeString(3, getNickname());
		if (hasAvatar())
			output.writeString(4, getAvatar());
	}

	public static final int USERID_FIELD_NUMBER = 1;
	public static final int RAZERID_FIELD_NUMBER = 2;
	public static final int NICKNAME_FIELD_NUMBER = 3;
	public static final int AVATAR_FIELD_NUMBER = 4;
	/**
	 * -1 until a size is computed; clear() puts it back to -1.
	 */
	private int cachedSize;
	/**
	 * The has-flags record whether a field was set apart from its value, so a field explicitly set
	 * to the empty string is still sized and written.
	 */
	private boolean hasAvatar;
	private boolean hasNickname;
	private boolean hasRazerId;
	private boolean hasUserId;
	private String userId_;
	private String razerId_;
	private String nickname_;
	private String avatar_;

	public CommsCallback$Ban() {
		userId_ = "";
		razerId_ = "";
		nickname_ = "";
		avatar_ = "";
		cachedSize = -1;
	}
}
