/*
 * Copies the with, start and ver attributes of the read element onto the ReadParser. ver becomes
 * the value that parseRead returns on success.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ReadItemListener implements StartElementListener {
    final ReadParser parent;

    ReadItemListener(ReadParser parser) {
        parent = parser;
    }

    @Override
    public final void start(Attributes attributes) {
        parent.withJid = attributes.getValue("with");
        parent.startTime = attributes.getValue("start");
        parent.version = Long.valueOf(attributes.getValue("ver"));
    }
}
