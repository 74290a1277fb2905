/*
 * Models one synced media entry. Scalar metadata sits at fields 1 to 10, three repeated fields
 * (ItemDetail tracks, StringPair items and string tags) at 11 to 13, and count, two booleans and a
 * nested ItemDetail owner at 14 to 17. Scalar setters store a value and raise its flag. Repeated
 * fields start as the shared empty list, switch to an ArrayList on the first add, and return to
 * the empty list through clearTracks or clearItems. mergeFromStream, behind both parseFrom and
 * mergeFrom, routes each tag to a setter or adder, while getSerializedSize and writeTo visit
 * fields in the same numeric order and list entries in list order.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SyncResponse extends e {
	public List tracks;
	public String title;
	public long timestamp;
	public List tags;
	private boolean hasFlag;
	public int status;
	public String artist;
	public String caption;
	public ItemDetail owner;
	private boolean hasDuration;
	public String album;
	public String genre;
	private boolean hasGenre;
	private boolean hasStatus;
	private boolean hasCount;
	/**
	 * hasOwner and hasEnabled are public, unlike the other flags, so callers can read them
	 * directly.
	 */
	public boolean hasOwner;
	private boolean hasTitle;
	public boolean enabled;
	public int count;
	public boolean hasEnabled;
	public boolean flag;
	private boolean hasTimestamp;
	private boolean hasUrl;
	private boolean hasAlbum;
	public String url;
	public List items;
	private boolean hasArtist;
	private boolean hasCaption;
	private boolean hasTag;
	/**
	 * Set to -1 until getSerializedSize stores a total. Setters and adders do not reset it.
	 */
	private int memoizedSize;
	public long duration;
	private String tag;

	/**
	 * status defaults to -1 and owner to null. With no flags raised and all three lists empty, a
	 * new instance encodes to zero bytes.
	 */
	public SyncResponse() {
		this.status = -1;
		this.title = "";
		this.artist = "";
		this.album = "";
		this.genre = "";
		this.url = "";
		this.caption = "";
		this.tag = "";
		this.timestamp = 0L;
		this.duration = 0L;
		this.tracks = Collections.emptyList();
		this.items = Collections.emptyList();
		this.tags = Collections.emptyList();
		this.count = 0;
		this.flag = false;
		this.owner = null;
		this.enabled = false;
		this.memoizedSize = -1;
	}

	public static SyncResponse parseFrom(final a_2 codedInputStream) {
		return new SyncResponse().mergeFromStream(codedInputStream);
	}

	private SyncResponse mergeFromStream(final a_2 codedInputStream) {
		while (true) {
			// Tags follow (field << 3) | wire type. For example, 90, 98 and 106 are fields 11 to
			// 13 with type 2, while 120 and 136 are fields 15 and 17 with type 0.
			final int tag = codedInputStream.a();
			switch (tag) {
			case 0:
				return this;
			case 8:
				this.setStatus(codedInputStream.e());
				continue;
			case 18:
				this.setTitle(codedInputStream.d());
				continue;
			case 26:
				this.setArtist(codedInputStream.d());
				continue;
			case 34:
				this.setAlbum(codedInputStream.d());
				continue;
			case 42:
				this.setGenre(codedInputStream.d());
				continue;
			case 50:
				this.setUrl(codedInputStream.d());
				continue;
			case 58:
				this.setCaption(codedInputStream.d());
				continue;
			case 66:
				this.setTag(codedInputStream.d());
				continue;
			case 72:
				this.setTimestamp(codedInputStream.f());
				continue;
			case 80:
				this.setDuration(codedInputStream.f());
				continue;
			// Each tag 90 fills a fresh ItemDetail from the stream and appends it, so tracks keep
			// their wire order.
			case 90:
				final ItemDetail itemDetail = new ItemDetail();
				codedInputStream.a(itemDetail);
				this.addTrack(itemDetail);
				continue;
			case 98:
				final StringPair stringPair = new StringPair();
				codedInputStream.a(stringPair);
				this.addItem(stringPair);
				continue;
			// Field 13 holds repeated strings, so each occurrence appends one tag rather than
			// replacing the list.
			case 106:
				this.addTag(codedInputStream.d());
				continue;
			case 112:
				this.setCount(codedInputStream.e());
				continue;
			case 120:
				this.setFlag(codedInputStream.c());
				continue;
			// Field 16 gives (16 << 3) | 2 = 130, the first tag here too large for a single varint
			// byte. A second occurrence replaces owner instead of merging into it.
			case 130:
				final ItemDetail itemDetail2 = new ItemDetail();
				codedInputStream.a(itemDetail2);
				this.setOwner(itemDetail2);
				continue;
			case 136:
				this.setEnabled(codedInputStream.c());
				continue;
			// When parseUnknownField returns false, parsing stops and the fields read so far stay
			// set.
			default:
				if (this.parseUnknownField(codedInputStream, tag)) {
					continue;
				}
				return this;
			}
		}
	}

	public final int trackCount() {
		return this.tracks.size();
	}

	public final SyncResponse setStatus(final int value) {
		this.hasStatus = true;
		this.status = value;
		return this;
	}

	public final SyncResponse setTimestamp(final long value) {
		this.hasTimestamp = true;
		this.timestamp = value;
		return this;
	}

	/**
	 * addTrack, addItem and addTag follow one pattern: reject null, and replace the immutable
	 * empty list with an ArrayList before the first add.
	 */
	public final SyncResponse addTrack(final ItemDetail itemDetail) {
		if (itemDetail == null) {
			throw new NullPointerException();
		}
		if (this.tracks.isEmpty()) {
			this.tracks = new ArrayList();
		}
		this.tracks.add(itemDetail);
		return this;
	}

	public final SyncResponse addItem(final StringPair stringPair) {
		if (stringPair == null) {
			throw new NullPointerException();
		}
		if (this.items.isEmpty()) {
			this.items = new ArrayList();
		}
		this.items.add(stringPair);
		return this;
	}

	public final SyncResponse setTitle(final String value) {
		this.hasTitle = true;
		this.title = value;
		return this;
	}

	public final SyncResponse setFlag(final boolean value) {
		this.hasFlag = true;
		this.flag = value;
		return this;
	}

	/**
	 * Resets to the shared empty list, so the next addTrack allocates a new ArrayList. No flag is
	 * involved, because repeated fields are encoded from list contents alone.
	 */
	public final SyncResponse clearTracks() {
		this.tracks = Collections.emptyList();
		return this;
	}

	public final SyncResponse setDuration(final long value) {
		this.hasDuration = true;
		this.duration = value;
		return this;
	}

	/**
	 * Unlike the string setters, this one rejects null, so an owner set through it is non-null
	 * when field 16 is sized or written.
	 */
	public final SyncResponse setOwner(final ItemDetail owner) {
		if (owner == null) {
			throw new NullPointerException();
		}
		this.hasOwner = true;
		this.owner = owner;
		return this;
	}

	public final SyncResponse setArtist(final String value) {
		this.hasArtist = true;
		this.artist = value;
		return this;
	}

	public final SyncResponse setEnabled(final boolean value) {
		this.hasEnabled = true;
		this.enabled = value;
		return this;
	}

	public final ItemDetail getTrack(final int index) {
		return (ItemDetail) this.tracks.get(index);
	}

	public final int itemCount() {
		return this.items.size();
	}

	public final SyncResponse setAlbum(final String value) {
		this.hasAlbum = true;
		this.album = value;
		return this;
	}

	public final StringPair getItem(final int index) {
		return (StringPair) this.items.get(index);
	}

	public final SyncResponse clearItems() {
		this.items = Collections.emptyList();
		return this;
	}

	public final SyncResponse setCount(final int value) {
		this.hasCount = true;
		this.count = value;
		return this;
	}

	/**
	 * This is the only clear for a scalar field. It lowers the flag so field 14 is omitted and
	 * restores the default 0.
	 */
	public final SyncResponse clearCount() {
		this.hasCount = false;
		this.count = 0;
		return this;
	}

	public final SyncResponse setGenre(final String value) {
		this.hasGenre = true;
		this.genre = value;
		return this;
	}

	public final SyncResponse setUrl(final String value) {
		this.hasUrl = true;
		this.url = value;
		return this;
	}

	public final SyncResponse setCaption(final String value) {
		this.hasCaption = true;
		this.caption = value;
		return this;
	}

	public final SyncResponse setTag(final String tag) {
		this.hasTag = true;
		this.tag = tag;
		return this;
	}

	public final SyncResponse addTag(final String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.tags.isEmpty()) {
			this.tags = new ArrayList();
		}
		this.tags.add(value);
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
		if (this.hasStatus) {
			n = 0 + b_2.c(1, this.status);
		}
		if (this.hasTitle) {
			n += b_2.b(2, this.title);
		}
		if (this.hasArtist) {
			n += b_2.b(3, this.artist);
		}
		if (this.hasAlbum) {
			n += b_2.b(4, this.album);
		}
		if (this.hasGenre) {
			n += b_2.b(5, this.genre);
		}
		if (this.hasUrl) {
			n += b_2.b(6, this.url);
		}
		if (this.hasCaption) {
			n += b_2.b(7, this.caption);
		}
		if (this.hasTag) {
			n += b_2.b(8, this.tag);
		}
		if (this.hasTimestamp) {
			n += b_2.d(9, this.timestamp);
		}
		if (this.hasDuration) {
			n += b_2.d(10, this.duration);
		}
		// Each track and each item is sized as a nested message under field 11 or 12. n2 and n3
		// carry the running total forward.
		final Iterator<ItemDetail> iterator = this.tracks.iterator();
		int n2 = n;
		while (iterator.hasNext()) {
			n2 += b_2.b(11, iterator.next());
		}
		final Iterator<StringPair> iterator2 = this.items.iterator();
		int n3 = n2;
		while (iterator2.hasNext()) {
			n3 += b_2.b(12, iterator2.next());
		}
		final Iterator<String> iterator3 = this.tags.iterator();
		int sizeWithTags = n3;
		while (iterator3.hasNext()) {
			sizeWithTags += b_2.a(iterator3.next());
		}
		// The loop counts only the string bodies. Tag 106 for field 13 is below 128, so each key
		// takes one varint byte; for example, three tags add 3 bytes here.
		int n4 = sizeWithTags + this.tags.size() * 1;
		if (this.hasCount) {
			n4 += b_2.c(14, this.count);
		}
		// a bool takes one byte after its tag
		if (this.hasFlag) {
			final boolean flag = this.flag;
			n4 += b_2.b(15) + 1;
		}
		// The owner is sized as a nested message under field 16, whose key needs two bytes.
		if (this.hasOwner) {
			n4 += b_2.b(16, this.owner);
		}
		if (this.hasEnabled) {
			final boolean enabled = this.enabled;
			n4 += b_2.b(17) + 1;
		}
		return this.memoizedSize = n4;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		return this.mergeFromStream(codedInputStream);
	}

	@Override
	public final void writeTo(final b_2 codedOutputStream) throws IOException {
		if (this.hasStatus) {
			codedOutputStream.a(1, this.status);
		}
		if (this.hasTitle) {
			codedOutputStream.a(2, this.title);
		}
		if (this.hasArtist) {
			codedOutputStream.a(3, this.artist);
		}
		if (this.hasAlbum) {
			codedOutputStream.a(4, this.album);
		}
		if (this.hasGenre) {
			codedOutputStream.a(5, this.genre);
		}
		if (this.hasUrl) {
			codedOutputStream.a(6, this.url);
		}
		if (this.hasCaption) {
			codedOutputStream.a(7, this.caption);
		}
		if (this.hasTag) {
			codedOutputStream.a(8, this.tag);
		}
		if (this.hasTimestamp) {
			codedOutputStream.b(9, this.timestamp);
		}
		if (this.hasDuration) {
			codedOutputStream.b(10, this.duration);
		}
		// Repeated fields are written one entry at a time, each with its own field tag, in list
		// order.
		final Iterator<ItemDetail> iterator = this.tracks.iterator();
		while (iterator.hasNext()) {
			codedOutputStream.a(11, iterator.next());
		}
		final Iterator<StringPair> iterator2 = this.items.iterator();
		while (iterator2.hasNext()) {
			codedOutputStream.a(12, iterator2.next());
		}
		final Iterator<String> iterator3 = this.tags.iterator();
		while (iterator3.hasNext()) {
			codedOutputStream.a(13, iterator3.next());
		}
		// count, flag, owner and enabled follow the lists, matching field numbers 14 to 17 and the
		// sizing order.
		if (this.hasCount) {
			codedOutputStream.a(14, this.count);
		}
		if (this.hasFlag) {
			codedOutputStream.a(15, this.flag);
		}
		if (this.hasOwner) {
			codedOutputStream.a(16, this.owner);
		}
		if (this.hasEnabled) {
			codedOutputStream.a(17, this.enabled);
		}
	}
}
