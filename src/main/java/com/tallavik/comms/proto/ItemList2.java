/*
 * Wraps a repeated list of SyncResponse messages as protobuf field 1. parseFrom builds a new list
 * and fills it through mergeFromStream, which mergeFrom also calls, so both entry points parse the
 * same way. Sizing and writing both walk items in insertion order, and the last computed size is
 * kept in cachedSize for getCachedSize.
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

public final class ItemList2 extends e {
	/**
	 * Starts as the shared immutable empty list, and add replaces it with an ArrayList before
	 * storing the first element.
	 */
	public List items;
	public int cachedSize;

	public ItemList2() {
		this.items = Collections.emptyList();
		this.cachedSize = -1;
	}

	public static ItemList2 parseFrom(final a_2 codedInputStream) throws IOException {
		return new ItemList2().mergeFromStream(codedInputStream);
	}

	private ItemList2 mergeFromStream(final a_2 codedInputStream) {
		while (true) {
			final int tag = codedInputStream.a();
			switch (tag) {
			case 0:
				return this;
			case 10:
				// Tag 10 is field 1, length-delimited. Each occurrence becomes one new
				// SyncResponse appended to items, so entries keep their wire order.
				final SyncResponse syncResponse = new SyncResponse();
				codedInputStream.a(syncResponse);
				this.add(syncResponse);
				continue;
			default:
				if (this.parseUnknownField(codedInputStream, tag)) {
					continue;
				}
				return this;
			}
		}
	}

	public final int size() {
		return this.items.size();
	}

	public final SyncResponse get(final int index) {
		return (SyncResponse) this.items.get(index);
	}

	/**
	 * Throws NullPointerException for null. The isEmpty check swaps out the immutable empty list,
	 * which would reject add.
	 */
	public final ItemList2 add(final SyncResponse syncResponse) {
		if (syncResponse == null) {
			throw new NullPointerException();
		}
		if (this.items.isEmpty()) {
			this.items = new ArrayList();
		}
		this.items.add(syncResponse);
		return this;
	}

	@Override
	public final int getCachedSize() {
		if (this.cachedSize < 0) {
			this.getSerializedSize();
		}
		return this.cachedSize;
	}

	@Override
	public final int getSerializedSize() {
		// An empty list gives 0, so an ItemList2 with no entries encodes to zero bytes.
		int n = 0;
		final Iterator<SyncResponse> iterator = this.items.iterator();
		while (iterator.hasNext()) {
			n += b_2.b(1, iterator.next());
		}
		return this.cachedSize = n;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		return this.mergeFromStream(codedInputStream);
	}

	@Override
	public final void writeTo(final b_2 codedOutputStream) throws IOException {
		final Iterator<SyncResponse> iterator = this.items.iterator();
		while (iterator.hasNext()) {
			codedOutputStream.a(1, iterator.next());
		}
	}
}
