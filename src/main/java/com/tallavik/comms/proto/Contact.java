/*
 * Encodes a contact as three fields: an optional name (field 1), repeated alias strings (field 2)
 * and repeated Status messages (field 3). mergeFrom fills the name and aliases through setName and
 * addAlias, and fills the private entries list directly. getSerializedSize and writeTo walk the
 * same fields in the same order 1, 2, 3. getSerializedSize also stores its total for
 * getCachedSize. Within this class, entries gains items only while parsing.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Contact extends e {

    public String name = "";
    /**
     * Starts as the shared empty list, which can't be added to, so addAlias swaps in an ArrayList
     * before the first add.
     */
    public List aliases = Collections.emptyList();
    private List entries = Collections.emptyList();

    /**
     * Sets hasName, so field 1 is sized and written even when the name is the empty string.
     */
    public final Contact setName(String name) {
        this.hasName = true;
        this.name = name;
        return this;
    }

    /**
     * Appends one field-2 value; a null alias is rejected, so every alias can be sized and
     * written.
     */
    public final Contact addAlias(String alias) {
        if (alias == null) {
            throw new NullPointerException();
        }
        // Also true for an ArrayList that has been emptied, which is then replaced by a fresh one.
        if (aliases.isEmpty()) {
            aliases = new ArrayList();
        }
        aliases.add(alias);
        return this;
    }

    private boolean hasName;


    private int memoizedSize = -1;
    @Override
    public final int getCachedSize() {
        // Recomputes only while memoizedSize is still -1; after that it returns the size from the
        // last getSerializedSize call, even if fields changed since.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasName) {
            size += b_2.b(1, name);
        }
        int dataSize = 0;
        for (String alias : (List<String>) aliases) {
            dataSize += b_2.a(alias);
        }
        size += dataSize;
        // one tag byte per alias
        size += (aliases.size() * 1);
        for (Status status : (List<Status>) entries) {
            size += b_2.b(3, status);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            // The cases are field × 8 + wire type: 10, 18 and 26 are fields 1, 2 and 3, all of
            // wire type 2. A value of 0 ends the loop, and so does an unknown tag when
            // parseUnknownField returns false.
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setName(input.d());
                    continue;
                case 18:
                    addAlias(input.d());
                    continue;
                case 26:
                    // Each field-3 occurrence becomes its own Status appended in arrival order, so
                    // repeats add entries instead of merging.
                    Status status = new Status();
                    input.a(status);
                    if (entries.isEmpty()) {
                        entries = new ArrayList();
                    }
                    entries.add(status);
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

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasName) {
            output.a(1, name);
        }
        for (String alias : (List<String>) aliases) {
            output.a(2, alias);
        }
        for (Status status : (List<Status>) entries) {
            output.a(3, status);
        }
    }
}
