/*
 * Holds a sign-in result of up to three optional fields: a string, an int and a nested
 * RzCommsType$UserInfo. Each field is paired with a has-flag that its setter raises and its clear
 * method lowers. mergeFrom fills the fields through the setters. getSerializedSize and writeTo
 * visit the same set fields in field-number order, so the computed size matches the bytes written.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnSignInResult extends e {
	public static final int USERID_FIELD_NUMBER = 1;
	public static final int ISTATUS_FIELD_NUMBER = 2;
	public static final int USERINFO_FIELD_NUMBER = 3;
	private boolean hasUserId;
	private String userId_;
	private boolean hasIStatus;
	private int iStatus_;
	private boolean hasUserInfo;
	private RzCommsType$UserInfo userInfo_;
	/**
	 * -1 means not yet computed. Setters leave it untouched, so it keeps the last size from
	 * getSerializedSize until that runs again or clear resets it.
	 */
	private int cachedSize;

	public RzCommsCallback$OnSignInResult() {
		userId_ = "";
		iStatus_ = 0;
		userInfo_ = null;
		cachedSize = -1;
	}

	public static RzCommsCallback$OnSignInResult parseFrom(final a_2 input) throws IOException {
		return new com.tallavik.rzcomms.RzCommsCallback$OnSignInResult().mergeFrom(input);
	}

	/**
	 * Fills a fresh instance through the inherited byte-array mergeFrom and casts the result back
	 * to this type.
	 */
	public static RzCommsCallback$OnSignInResult parseFrom(final byte[] data) {
		return (RzCommsCallback$OnSignInResult) new com.tallavik.rzcomms.RzCommsCallback$OnSignInResult().mergeFrom(data);
	}

	public final RzCommsCallback$OnSignInResult clear() {
		this.clearUserId();
		this.clearIStatus();
		this.clearUserInfo();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnSignInResult clearIStatus() {
		this.hasIStatus = false;
		this.iStatus_ = 0;
		return this;
	}

	public final RzCommsCallback$OnSignInResult clearUserId() {
		this.hasUserId = false;
		this.userId_ = "";
		return this;
	}

	public final RzCommsCallback$OnSignInResult clearUserInfo() {
		this.hasUserInfo = false;
		this.userInfo_ = null;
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
		if(this.hasUserId()) {
			size = 0 + b_2.b(1, this.getUserId());
		}

		if(this.hasIStatus()) {
			size += b_2.c(2, this.getIStatus());
		}

		if(this.hasUserInfo()) {
			size += b_2.b(3, this.getUserInfo());
		}

		this.cachedSize = size;
		return size;
	}

	public final String getUserId() {
		return this.userId_;
	}

	public final RzCommsType$UserInfo getUserInfo() {
		return this.userInfo_;
	}

	public final boolean hasIStatus() {
		return this.hasIStatus;
	}

	public final boolean hasUserId() {
		return this.hasUserId;
	}

	public final boolean hasUserInfo() {
		return this.hasUserInfo;
	}

	public final boolean isInitialized() {
		// False when userId or iStatus is missing. Otherwise true if userInfo is absent; when
		// userInfo is present, the nested message's own isInitialized decides.
		return !this.hasUserId || !this.hasIStatus?false:!this.hasUserInfo() || this.getUserInfo().isInitialized();
	}

	public final RzCommsCallback$OnSignInResult mergeFrom(final a_2 input) {
		while(true) {
			int tag = input.a();
			switch(tag) {
				case 0:
					return this;
				// Tags are field number times 8 plus wire type: 10 is field 1 length-delimited
				// (1×8+2), 16 is field 2 varint (2×8+0), and 26 is field 3 length-delimited
				// (3×8+2).
				case 10:
					this.setUserId(input.d());
					break;
				case 16:
					this.setIStatus(input.e());
					break;
				case 26:
				{
					// A new UserInfo is filled and then set, so a repeated field 3 replaces the
					// earlier nested message instead of merging into it.
					final com.tallavik.rzcomms.RzCommsType$UserInfo userInfo = new com.tallavik.rzcomms.RzCommsType$UserInfo();
					input.a(userInfo);
					this.setUserInfo(userInfo);
				}
					break;
				default:
					// When parseUnknownField returns false, parsing stops and the message is
					// returned with the fields read so far.
					if(parseUnknownField(input, tag)) {
						break;
					}

					return this;
			}
		}
	}

	public final RzCommsCallback$OnSignInResult setIStatus(int value) {
		this.hasIStatus = true;
		this.iStatus_ = value;
		return this;
	}

	public final RzCommsCallback$OnSignInResult setUserId(String value) {
		this.hasUserId = true;
		this.userId_ = value;
		return this;
	}

	public final RzCommsCallback$OnSignInResult setUserInfo(RzCommsType$UserInfo value) {
		if(value == null) {
			throw new NullPointerException();
		} else {
			this.hasUserInfo = true;
			this.userInfo_ = value;
			return this;
		}
	}

	public final void writeTo(b_2 output) throws IOException {
		if(this.hasUserId()) {
			output.a(1, this.getUserId());
		}

		if(this.hasIStatus()) {
			output.a(2, this.getIStatus());
		}

		if(this.hasUserInfo()) {
			output.a(3, this.getUserInfo());
		}

	}

}
