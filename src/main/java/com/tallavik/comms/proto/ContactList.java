/*
 * Holds a repeated list of Contact messages as field 1. parseFrom and mergeFrom both run
 * mergeFromStream, which builds a new Contact for each tag 10, passes it to input.a and appends it
 * through addContact. getSerializedSize and writeTo then walk the list in insertion order, and
 * getCachedSize reuses the stored size.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactList extends e {

    /**
     * The shared empty list can't be added to; addContact replaces it with an ArrayList on the
     * first add.
     */
    public List contacts = Collections.emptyList();

    public ContactList() {
        super();
    }

    /**
     * Always starts from a new, empty ContactList, so the result holds only the contacts found in
     * this input.
     */
    public static ContactList parseFrom(a_2 input) throws IOException {
        return new ContactList().mergeFromStream(input);
    }

    private ContactList mergeFromStream(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 = field 1 × 8 + wire type 2. Every occurrence adds a new contact, so
                // duplicates are kept.
                case 10:
                    Contact contact = new Contact();
                    input.a(contact);
                    addContact(contact);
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

    public final int getContactCount() {
        return contacts.size();
    }

    /**
     * Indexes 0 to getContactCount() - 1 are valid; any other index makes List.get throw
     * IndexOutOfBoundsException.
     */
    public final Contact getContact(int index) {
        return (Contact) contacts.get(index);
    }

    public final ContactList addContact(Contact contact) {
        // A null contact is rejected, so the size and write loops never meet null.
        if (contact == null) {
            throw new NullPointerException();
        }
        if (contacts.isEmpty()) {
            contacts = new ArrayList();
        }
        contacts.add(contact);
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Computes the size only while cachedSize is -1; later calls return the last computed
        // value.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int cachedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Sums one field-1 size per contact; an empty list gives 0.
        for (Contact contact : (List<Contact>) contacts) {
            size += b_2.b(1, contact);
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
        for (Contact contact : (List<Contact>) contacts) {
            output.a(1, contact);
        }
    }
}
