/*
 * Holds a repeated list of Tag messages as field 1. parseFrom and mergeFrom both run
 * mergeFromStream, which builds a new Tag for each tag 10, passes it to input.a and appends it
 * through addTag. getSerializedSize and writeTo walk the list in insertion order, and
 * getCachedSize reuses the stored total.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagList extends e {

    /**
     * The shared empty list can't be added to; addTag replaces it with an ArrayList before the
     * first add.
     */
    public List tags = Collections.emptyList();

    public TagList() {
        super();
    }

    /**
     * Always parses into a new TagList, so earlier contents never carry over.
     */
    public static TagList parseFrom(a_2 input) throws IOException {
        return new TagList().mergeFromStream(input);
    }

    private TagList mergeFromStream(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Each occurrence of field 1 (tag 10 = 1 × 8 + 2) adds a separate Tag in
                    // arrival order.
                    Tag tag1 = new Tag();
                    input.a(tag1);
                    addTag(tag1);
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    public final int getTagCount() {
        return tags.size();
    }

    /**
     * Valid indexes run from 0 to getTagCount() - 1; others make List.get throw
     * IndexOutOfBoundsException.
     */
    public final Tag getTag(int index) {
        return (Tag) tags.get(index);
    }

    public final TagList addTag(Tag tag) {
        // A null tag is rejected, so the size and write loops never meet null.
        if (tag == null) {
            throw new NullPointerException();
        }
        if (tags.isEmpty()) {
            tags = new ArrayList();
        }
        tags.add(tag);
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Recomputes only while cachedSize is -1; otherwise it returns the last stored size.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int cachedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Sums one field-1 size per tag; an empty list gives 0.
        for (Tag tag : (List<Tag>) tags) {
            size += b_2.b(1, tag);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        return mergeFromStream(input);
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        for (Tag tag : (List<Tag>) tags) {
            output.a(1, tag);
        }
    }
}
