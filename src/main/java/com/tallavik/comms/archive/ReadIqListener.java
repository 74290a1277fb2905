/*
 * Stores the type, id and to attributes of the read reply's root iq on the ReadParser, where
 * parseRead checks type for "result".
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ReadIqListener implements StartElementListener {
    final ReadParser parent;

    ReadIqListener(ReadParser parser) {
        parent = parser;
    }

    @Override
    public final void start(Attributes attributes) {
        parent.iqType = attributes.getValue("type");
        parent.iqId = attributes.getValue("id");
        parent.iqTo = attributes.getValue("to");
    }
}
