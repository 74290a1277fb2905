/*
 * Carries ten integer counters as protobuf fields 1 to 10 and converts them to and from wire
 * format. Each setter stores a value and raises its presence flag. getSerializedSize and writeTo
 * walk the counters in field order and include only flagged ones. mergeFrom maps each incoming tag
 * back to its setter, and every field uses wire type 0, so each recognized tag is a multiple of 8.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class CounterRecord extends e {
	/**
	 * Presence flags are raised only by the setters. A counter never set stays off the wire, so an
	 * absent counter can be told apart from one explicitly set to 0.
	 */
	private boolean hasErrors;
	private boolean hasEvictions;
	private boolean hasFlushes;
	private boolean hasHits;
	private boolean hasLoads;
	private boolean hasMisses;
	private boolean hasRetries;
	private boolean hasStores;
	private boolean hasTimeouts;
	private boolean hasTotal;
	private int total;
	private int errors;
	private int retries;
	private int timeouts;
	private int hits;
	private int misses;
	private int evictions;
	private int loads;
	private int stores;
	private int flushes;
	/**
	 * Starts at -1 to mean not computed. Only getSerializedSize writes it, so later setter calls
	 * do not change what getCachedSize returns until the size is recomputed.
	 */
	private int memoizedSize;

	/**
	 * All counters start at 0 with no flags set, so an empty record encodes to zero bytes.
	 */
	public CounterRecord() {
		this.total = 0;
		this.errors = 0;
		this.retries = 0;
		this.timeouts = 0;
		this.hits = 0;
		this.misses = 0;
		this.evictions = 0;
		this.loads = 0;
		this.stores = 0;
		this.flushes = 0;
		this.memoizedSize = -1;
	}

	/**
	 * setTotal(0) still raises hasTotal, so a zero total is encoded rather than omitted.
	 */
	public final CounterRecord setTotal(final int value) {
		this.hasTotal = true;
		this.total = value;
		return this;
	}

	public final CounterRecord setErrors(final int value) {
		this.hasErrors = true;
		this.errors = value;
		return this;
	}

	public final CounterRecord setRetries(final int value) {
		this.hasRetries = true;
		this.retries = value;
		return this;
	}

	public final CounterRecord setTimeouts(final int value) {
		this.hasTimeouts = true;
		this.timeouts = value;
		return this;
	}

	public final CounterRecord setHits(final int value) {
		this.hasHits = true;
		this.hits = value;
		return this;
	}

	public final CounterRecord setMisses(final int value) {
		this.hasMisses = true;
		this.misses = value;
		return this;
	}

	public final CounterRecord setEvictions(final int value) {
		this.hasEvictions = true;
		this.evictions = value;
		return this;
	}

	@Override
	public final int getCachedSize() {
		// The first call computes and stores the size, and later calls return the stored value
		// without walking the fields.
		if (this.memoizedSize < 0) {
			this.getSerializedSize();
		}
		return this.memoizedSize;
	}

	@Override
	public final int getSerializedSize() {
		int n = 0;
		if (this.hasTotal) {
			n = 0 + b_2.d(1, this.total);
		}
		if (this.hasErrors) {
			n += b_2.d(2, this.errors);
		}
		if (this.hasRetries) {
			n += b_2.d(3, this.retries);
		}
		if (this.hasTimeouts) {
			n += b_2.d(4, this.timeouts);
		}
		if (this.hasHits) {
			n += b_2.d(5, this.hits);
		}
		if (this.hasMisses) {
			n += b_2.d(6, this.misses);
		}
		if (this.hasEvictions) {
			n += b_2.d(7, this.evictions);
		}
		if (this.hasLoads) {
			n += b_2.d(8, this.loads);
		}
		if (this.hasStores) {
			n += b_2.d(9, this.stores);
		}
		if (this.hasFlushes) {
			n += b_2.d(10, this.flushes);
		}
		// The assignment both caches the total in memoizedSize and returns it.
		return this.memoizedSize = n;
	}

	public final CounterRecord setLoads(final int value) {
		this.hasLoads = true;
		this.loads = value;
		return this;
	}

	public final CounterRecord setStores(final int value) {
		this.hasStores = true;
		this.stores = value;
		return this;
	}

	public final CounterRecord setFlushes(final int value) {
		this.hasFlushes = true;
		this.flushes = value;
		return this;
	}

	@Override
	public final e mergeFrom(final a_2 codedInputStream) {
		while (true) {
			// Every recognized tag is field << 3 with wire type 0. For example, 8 is field 1
			// (total), 56 is field 7 (evictions) and 80 is field 10 (flushes).
			final int tag = codedInputStream.a();
			switch (tag) {
			// A tag of 0 cannot name a field and ends the loop.
			case 0:
				return this;
			case 8:
				this.setTotal(codedInputStream.e());
				continue;
			case 16:
				this.setErrors(codedInputStream.e());
				continue;
			case 24:
				this.setRetries(codedInputStream.e());
				continue;
			case 32:
				this.setTimeouts(codedInputStream.e());
				continue;
			case 40:
				this.setHits(codedInputStream.e());
				continue;
			case 48:
				this.setMisses(codedInputStream.e());
				continue;
			case 56:
				this.setEvictions(codedInputStream.e());
				continue;
			case 64:
				this.setLoads(codedInputStream.e());
				continue;
			case 72:
				this.setStores(codedInputStream.e());
				continue;
			case 80:
				this.setFlushes(codedInputStream.e());
				continue;
			// If parseUnknownField returns false, the loop exits and counters already read remain
			// set.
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
		// The write order follows field numbers 1 to 10, matching the sizing order in
		// getSerializedSize.
		if (this.hasTotal) {
			codedOutputStream.b(1, this.total);
		}
		if (this.hasErrors) {
			codedOutputStream.b(2, this.errors);
		}
		if (this.hasRetries) {
			codedOutputStream.b(3, this.retries);
		}
		if (this.hasTimeouts) {
			codedOutputStream.b(4, this.timeouts);
		}
		if (this.hasHits) {
			codedOutputStream.b(5, this.hits);
		}
		if (this.hasMisses) {
			codedOutputStream.b(6, this.misses);
		}
		if (this.hasEvictions) {
			codedOutputStream.b(7, this.evictions);
		}
		if (this.hasLoads) {
			codedOutputStream.b(8, this.loads);
		}
		if (this.hasStores) {
			codedOutputStream.b(9, this.stores);
		}
		if (this.hasFlushes) {
			codedOutputStream.b(10, this.flushes);
		}
	}
}
