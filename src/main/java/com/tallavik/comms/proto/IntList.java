/*
 * Encodes a repeated int as field 1. parseFrom and mergeFrom both run mergeFromStream, which
 * appends one item for each tag 8. getSerializedSize adds the size of each value plus one tag byte
 * per item, and writeTo writes field 1 once for each item in list order.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntList extends e {

    /**
     * Holds boxed Integer values, and starts as the shared empty list until addItem replaces it.
     */
    public List items = Collections.emptyList();

    public IntList() {
        super();
    }

    /**
     * Always parses into a new, empty list.
     */
    public static IntList parseFrom(a_2 input) throws IOException {
        return new IntList().mergeFromStream(input);
    }

    private IntList mergeFromStream(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                // Tag 8 = field 1 × 8 + wire type 0; every occurrence appends, so repeated values
                // are all kept in order.
                case 8:
                    addItem(input.e());
                    continue;
            }
            break;
        }
        return this;
    }

    /**
     * The first add swaps the unmodifiable empty list for an ArrayList.
     */
    public final IntList addItem(int value) {
        if (items.isEmpty()) {
            items = new ArrayList();
        }
        items.add(Integer.valueOf(value));
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        // Field 1 with wire type 0 gives tag 8, which fits in one byte. For example, three items
        // add 3 tag bytes on top of their value sizes.
        int size = 0;
        for (Integer i : (List<Integer>) items) {
            size += b_2.a(i.intValue());
        }
        // one tag byte per element
        size += 0 + (items.size() * 1);
        return memoizedSize = size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        return mergeFromStream(input);
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Emits field 1 per item, which mergeFrom reads back through case 8.
        for (Integer i : (List<Integer>) items) {
            output.a(1, i.intValue());
        }
    }
}
