package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

/**
 * Message with ten optional fields, numbered 1 to 10. Fields 1 to 9 are strings and field 10 is an
 * int. Each field has a has-flag, and only fields whose flag is set are sized or written.
 */
public final class AccountRecord extends com.google.a.a.e {
	private boolean hasAvatarUrl;
	private boolean hasCountry;
	private boolean hasEmail;
	private boolean hasLevel;
	private boolean hasLocale;
	private boolean hasName;
	private boolean hasNickname;
	private boolean hasPhone;
	private boolean hasRegion;
	private boolean hasToken;
	public String name;
	private String email;
	private String token;
	public String avatarUrl;
	private String region;
	private String locale;
	public String nickname;
	private String phone;
	private String country;
	private int level;
	/**
	 * Stays -1 until getSerializedSize runs. A negative value means the size has not been computed
	 * yet.
	 */
	private int memoizedSize;

	public AccountRecord() {
		this.name = "";
		this.email = "";
		this.token = "";
		this.avatarUrl = "";
		this.region = "";
		this.locale = "";
		this.nickname = "";
		this.phone = "";
		this.country = "";
		this.level = 0;
		this.memoizedSize = -1;
	}

	/**
	 * Every setter marks its field present. A field set to its default value, such as 0 or an
	 * empty string, is therefore still written.
	 */
	public final AccountRecord setLevel(final int i) {
		this.hasLevel = true;
		this.level = i;
		return this;
	}

	public final AccountRecord setName(final String s) {
		this.hasName = true;
		this.name = s;
		return this;
	}

	public final AccountRecord setEmail(final String s) {
		this.hasEmail = true;
		this.email = s;
		return this;
	}

	public final AccountRecord setToken(final String s) {
		this.hasToken = true;
		this.token = s;
		return this;
	}

	public final AccountRecord setAvatarUrl(final String s) {
		this.hasAvatarUrl = true;
		this.avatarUrl = s;
		return this;
	}

	public final AccountRecord setRegion(final String s) {
		this.hasRegion = true;
		this.region = s;
		return this;
	}

	public final AccountRecord setLocale(final String s) {
		this.hasLocale = true;
		this.locale = s;
		return this;
	}

	public final AccountRecord setNickname(final String s) {
		this.hasNickname = true;
		this.nickname = s;
		return this;
	}

	public final AccountRecord setPhone(final String s) {
		this.hasPhone = true;
		this.phone = s;
		return this;
	}

	public final AccountRecord setCountry(final String s) {
		this.hasCountry = true;
		this.country = s;
		return this;
	}

	@Override
	public final int getCachedSize() {
		// The size is recomputed only while negative, and setters leave it unchanged. Call
		// getSerializedSize after changing fields to get a current value.
		if (this.memoizedSize < 0) {
			this.getSerializedSize();
		}
		return this.memoizedSize;
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		if (this.hasName) {
			n = 0 + b_2.b(1, this.name);
		}
		if (this.hasEmail) {
			n += b_2.b(2, this.email);
		}
		if (this.hasToken) {
			n += b_2.b(3, this.token);
		}
		if (this.hasAvatarUrl) {
			n += b_2.b(4, this.avatarUrl);
		}
		if (this.hasRegion) {
			n += b_2.b(5, this.region);
		}
		if (this.hasLocale) {
			n += b_2.b(6, this.locale);
		}
		if (this.hasNickname) {
			n += b_2.b(7, this.nickname);
		}
		if (this.hasPhone) {
			n += b_2.b(8, this.phone);
		}
		if (this.hasCountry) {
			n += b_2.b(9, this.country);
		}
		if (this.hasLevel) {
			n += b_2.c(10, this.level);
		}
		return this.memoizedSize = n;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		while (true) {
			// A tag is the field number times eight plus the wire type. Tag 10 is field 1
			// length-delimited (1*8+2), and tag 80 is field 10 as a varint (10*8+0). A tag of 0
			// ends the loop.
			final int tag = codedInputStream.a();
			switch (tag) {
			case 0:
				return this;
			// A field seen twice keeps the last value read.
			case 10:
				this.setName(codedInputStream.d());
				continue;
			case 18:
				this.setEmail(codedInputStream.d());
				continue;
			case 26:
				this.setToken(codedInputStream.d());
				continue;
			case 34:
				this.setAvatarUrl(codedInputStream.d());
				continue;
			case 42:
				this.setRegion(codedInputStream.d());
				continue;
			case 50:
				this.setLocale(codedInputStream.d());
				continue;
			case 58:
				this.setNickname(codedInputStream.d());
				continue;
			case 66:
				this.setPhone(codedInputStream.d());
				continue;
			case 74:
				this.setCountry(codedInputStream.d());
				continue;
			case 80:
				this.setLevel(codedInputStream.e());
				continue;
			default:
				// When parseUnknownField returns false, merging stops and the fields read so far
				// are kept.
				if (this.parseUnknownField(codedInputStream, tag)) {
					continue;
				}
				return this;
			}
		}
	}

	@Override
	public final void writeTo(final b_2 codedOutputStream) throws IOException {
		// Fields are written in ascending field number, the same order getSerializedSize counts
		// them.
		if (this.hasName) {
			codedOutputStream.a(1, this.name);
		}
		if (this.hasEmail) {
			codedOutputStream.a(2, this.email);
		}
		if (this.hasToken) {
			codedOutputStream.a(3, this.token);
		}
		if (this.hasAvatarUrl) {
			codedOutputStream.a(4, this.avatarUrl);
		}
		if (this.hasRegion) {
			codedOutputStream.a(5, this.region);
		}
		if (this.hasLocale) {
			codedOutputStream.a(6, this.locale);
		}
		if (this.hasNickname) {
			codedOutputStream.a(7, this.nickname);
		}
		if (this.hasPhone) {
			codedOutputStream.a(8, this.phone);
		}
		if (this.hasCountry) {
			codedOutputStream.a(9, this.country);
		}
		if (this.hasLevel) {
			codedOutputStream.a(10, this.level);
		}
	}
}
