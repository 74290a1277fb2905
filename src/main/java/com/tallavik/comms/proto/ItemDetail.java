/*
 * Describes one entry as protobuf fields 1 to 8: kind, key, value, label, creation and expiry
 * times, path and priority. Setters store a value and raise its presence flag. getSerializedSize
 * and writeTo emit only flagged fields, in field order. kind has no setter, so mergeFrom assigns
 * it and hasKind directly when tag 8 arrives, and that is the only place kind changes. The two
 * time fields are longs and pass through different read, size and write calls than the int and
 * string fields.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class ItemDetail extends e {
	private boolean hasCreatedAt;
	private boolean hasExpiresAt;
	private boolean hasKey;
	private boolean hasKind;
	private boolean hasLabel;
	private boolean hasPath;
	private boolean hasPriority;
	private boolean hasValue;
	/**
	 * This field is private and changed only by mergeFrom, so a record built in code never carries
	 * field 1.
	 */
	private int kind;
	public String key;
	public String value;
	public String label;
	public long createdAt;
	public long expiresAt;
	public String path;
	public int priority;
	private int memoizedSize;

	/**
	 * expiresAt and priority default to -1 and createdAt to 0. None of these defaults is written
	 * out, because their flags stay false until a setter or a parse sets them.
	 */
	public ItemDetail() {
		this.kind = 0;
		this.key = "";
		this.value = "";
		this.label = "";
		this.createdAt = 0L;
		this.expiresAt = -1L;
		this.path = "";
		this.priority = -1;
		this.memoizedSize = -1;
	}

	public final ItemDetail setPriority(final int value) {
		this.hasPriority = true;
		this.priority = value;
		return this;
	}

	public final ItemDetail setCreatedAt(final long value) {
		this.hasCreatedAt = true;
		this.createdAt = value;
		return this;
	}

	public final ItemDetail setKey(final String value) {
		this.hasKey = true;
		this.key = value;
		return this;
	}

	public final ItemDetail setExpiresAt(final long value) {
		this.hasExpiresAt = true;
		this.expiresAt = value;
		return this;
	}

	public final ItemDetail setValue(final String value) {
		this.hasValue = true;
		this.value = value;
		return this;
	}

	public final ItemDetail setLabel(final String value) {
		this.hasLabel = true;
		this.label = value;
		return this;
	}

	public final ItemDetail setPath(final String value) {
		this.hasPath = true;
		this.path = value;
		return this;
	}

	@Override
	public final int getCachedSize() {
		if (this.memoizedSize < 0) {
			this.getSerializedSize();
		}
		return this.memoizedSize;
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		if (this.hasKind) {
			n = 0 + b_2.c(1, this.kind);
		}
		if (this.hasKey) {
			n += b_2.b(2, this.key);
		}
		if (this.hasValue) {
			n += b_2.b(3, this.value);
		}
		if (this.hasLabel) {
			n += b_2.b(4, this.label);
		}
		if (this.hasCreatedAt) {
			n += b_2.d(5, this.createdAt);
		}
		if (this.hasExpiresAt) {
			n += b_2.d(6, this.expiresAt);
		}
		if (this.hasPath) {
			n += b_2.b(7, this.path);
		}
		if (this.hasPriority) {
			n += b_2.c(8, this.priority);
		}
		return this.memoizedSize = n;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		while (true) {
			final int tag = codedInputStream.a();
			// Tags 40 and 48 are fields 5 and 6 with wire type 0 and carry the long times. Tags
			// with type 2, such as 18 for field 2, carry strings.
			switch (tag) {
			case 0:
				return this;
			// kind is assigned inline, but with the same effect as a setter: the value is stored
			// and the flag raised.
			case 8:
				final int kindValue = codedInputStream.e();
				this.hasKind = true;
				this.kind = kindValue;
				continue;
			case 18:
				this.setKey(codedInputStream.d());
				continue;
			case 26:
				this.setValue(codedInputStream.d());
				continue;
			case 34:
				this.setLabel(codedInputStream.d());
				continue;
			case 40:
				this.setCreatedAt(codedInputStream.f());
				continue;
			case 48:
				this.setExpiresAt(codedInputStream.f());
				continue;
			case 58:
				this.setPath(codedInputStream.d());
				continue;
			case 64:
				this.setPriority(codedInputStream.e());
				continue;
			// An unmatched tag that parseUnknownField rejects ends parsing, and fields read
			// earlier are kept.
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
		// The write order mirrors getSerializedSize field by field, from 1 to 8.
		if (this.hasKind) {
			codedOutputStream.a(1, this.kind);
		}
		if (this.hasKey) {
			codedOutputStream.a(2, this.key);
		}
		if (this.hasValue) {
			codedOutputStream.a(3, this.value);
		}
		if (this.hasLabel) {
			codedOutputStream.a(4, this.label);
		}
		if (this.hasCreatedAt) {
			codedOutputStream.b(5, this.createdAt);
		}
		if (this.hasExpiresAt) {
			codedOutputStream.b(6, this.expiresAt);
		}
		if (this.hasPath) {
			codedOutputStream.a(7, this.path);
		}
		if (this.hasPriority) {
			codedOutputStream.a(8, this.priority);
		}
	}
}
