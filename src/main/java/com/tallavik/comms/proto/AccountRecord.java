/*
 * Holds a user profile as ten optional protobuf fields, nine strings plus an int level at field
 * 10, and converts it to and from wire format. Each setter stores the value and raises a matching
 * presence flag. getSerializedSize and writeTo walk fields 1 to 10 in order and include only
 * flagged fields, so a value left at its constructor default stays off the wire unless it was set
 * explicitly. mergeFrom routes each value it reads through the matching setter, so parsed fields
 * count as present and are written back out.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class AccountRecord extends com.google.a.a.e {
	/**
	 * Presence flags are raised only by the setters and gate each field in getSerializedSize and
	 * writeTo; nothing in this class lowers them again.
	 */
	private boolean hasNickname;
	private boolean hasDisplayId;
	private boolean hasFirstName;
	private boolean hasLevel;
	private boolean hasState;
	private boolean hasUserId;
	private boolean hasAvatar;
	private boolean hasAbout;
	private boolean hasCountry;
	private boolean hasLastName;
	public String userId;
	private String firstName;
	private String lastName;
	public String nickname;
	private String country;
	private String state;
	public String avatar;
	private String about;
	private String displayId;
	private int level;
	/**
	 * -1 means the size has not been computed yet. getSerializedSize overwrites it with the byte
	 * total, and setters leave it alone, so getCachedSize reports the size as of the last
	 * getSerializedSize call.
	 */
	private int memoizedSize;

	/**
	 * Strings start as empty rather than null and level starts at 0, but every presence flag
	 * starts false, so a new record encodes to zero bytes.
	 */
	public AccountRecord() {
		this.userId = "";
		this.firstName = "";
		this.lastName = "";
		this.nickname = "";
		this.country = "";
		this.state = "";
		this.avatar = "";
		this.about = "";
		this.displayId = "";
		this.level = 0;
		this.memoizedSize = -1;
	}

	/**
	 * Like every setter here, this raises the flag even when the value equals the default, so
	 * setLevel(0) still puts field 10 on the wire.
	 */
	public final AccountRecord setLevel(final int value) {
		this.hasLevel = true;
		this.level = value;
		return this;
	}

	public final AccountRecord setUserId(final String value) {
		this.hasUserId = true;
		this.userId = value;
		return this;
	}

	public final AccountRecord setFirstName(final String value) {
		this.hasFirstName = true;
		this.firstName = value;
		return this;
	}

	public final AccountRecord setLastName(final String value) {
		this.hasLastName = true;
		this.lastName = value;
		return this;
	}

	public final AccountRecord setNickname(final String value) {
		this.hasNickname = true;
		this.nickname = value;
		return this;
	}

	public final AccountRecord setCountry(final String value) {
		this.hasCountry = true;
		this.country = value;
		return this;
	}

	public final AccountRecord setState(final String value) {
		this.hasState = true;
		this.state = value;
		return this;
	}

	public final AccountRecord setAvatar(final String value) {
		this.hasAvatar = true;
		this.avatar = value;
		return this;
	}

	public final AccountRecord setAbout(final String value) {
		this.hasAbout = true;
		this.about = value;
		return this;
	}

	public final AccountRecord setDisplayId(final String value) {
		this.hasDisplayId = true;
		this.displayId = value;
		return this;
	}

	@Override
	public final int getCachedSize() {
		// A negative value means no size is stored yet; getSerializedSize fills memoizedSize in as
		// a side effect.
		if (this.memoizedSize < 0) {
			this.getSerializedSize();
		}
		return this.memoizedSize;
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		if (this.hasUserId) {
			n = 0 + b_2.b(1, this.userId);
		}
		if (this.hasFirstName) {
			n += b_2.b(2, this.firstName);
		}
		if (this.hasLastName) {
			n += b_2.b(3, this.lastName);
		}
		if (this.hasNickname) {
			n += b_2.b(4, this.nickname);
		}
		if (this.hasCountry) {
			n += b_2.b(5, this.country);
		}
		if (this.hasState) {
			n += b_2.b(6, this.state);
		}
		if (this.hasAvatar) {
			n += b_2.b(7, this.avatar);
		}
		if (this.hasAbout) {
			n += b_2.b(8, this.about);
		}
		if (this.hasDisplayId) {
			n += b_2.b(9, this.displayId);
		}
		if (this.hasLevel) {
			n += b_2.c(10, this.level);
		}
		return this.memoizedSize = n;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		while (true) {
			// Protobuf tags pack (field << 3) | wire type. So 10 is field 1 with type 2
			// (length-delimited), 74 is field 9, and 80 is field 10 with type 0 (varint).
			final int tag = codedInputStream.a();
			switch (tag) {
			// Tag 0 is never a valid field tag, and the loop treats it as the end of the message.
			case 0:
				return this;
			case 10:
				this.setUserId(codedInputStream.d());
				continue;
			case 18:
				this.setFirstName(codedInputStream.d());
				continue;
			case 26:
				this.setLastName(codedInputStream.d());
				continue;
			case 34:
				this.setNickname(codedInputStream.d());
				continue;
			case 42:
				this.setCountry(codedInputStream.d());
				continue;
			case 50:
				this.setState(codedInputStream.d());
				continue;
			case 58:
				this.setAvatar(codedInputStream.d());
				continue;
			case 66:
				this.setAbout(codedInputStream.d());
				continue;
			case 74:
				this.setDisplayId(codedInputStream.d());
				continue;
			case 80:
				this.setLevel(codedInputStream.e());
				continue;
			// Unmatched tags go to parseUnknownField. When it returns false, parsing stops and the
			// record keeps whatever fields were merged before that point.
			default:
				if (this.parseUnknownField(codedInputStream, tag)) {
					continue;
				}
				return this;
			}
		}
	}

	@Override
	public final void writeTo(final b_2 codedOutputStream) throws IOException {
		// Fields are written in ascending field number, the same order in which getSerializedSize
		// counts them.
		if (this.hasUserId) {
			codedOutputStream.a(1, this.userId);
		}
		if (this.hasFirstName) {
			codedOutputStream.a(2, this.firstName);
		}
		if (this.hasLastName) {
			codedOutputStream.a(3, this.lastName);
		}
		if (this.hasNickname) {
			codedOutputStream.a(4, this.nickname);
		}
		if (this.hasCountry) {
			codedOutputStream.a(5, this.country);
		}
		if (this.hasState) {
			codedOutputStream.a(6, this.state);
		}
		if (this.hasAvatar) {
			codedOutputStream.a(7, this.avatar);
		}
		if (this.hasAbout) {
			codedOutputStream.a(8, this.about);
		}
		if (this.hasDisplayId) {
			codedOutputStream.a(9, this.displayId);
		}
		if (this.hasLevel) {
			codedOutputStream.a(10, this.level);
		}
	}
}
