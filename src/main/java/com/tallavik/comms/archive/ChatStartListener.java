/*
 * Turns each start of a chat element into one EventRecord2 and appends it to the parser's result
 * list. The record is built in the parser's shared current field, added, and then current is reset
 * to null, so nothing is held between elements. An element with no type attribute gets code 0 and
 * its with value as name. Any typed element gets code 1, an empty name, with as label and
 * room-owner as value.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import com.tallavik.comms.proto.EventRecord2;

import org.xml.sax.Attributes;

final class ChatStartListener implements StartElementListener {
    final private HistoryParser parser;

    ChatStartListener(HistoryParser parser) {
        this.parser = parser;
    }

    @Override
    public void start(Attributes attributes) {
        parser.current = new EventRecord2();
        String type = attributes.getValue("type");
        if (type == null) {
            parser.current.setCode(0);
            parser.current.setName(attributes.getValue("with"));
            // version and modified must be present decimal longs, or Long.valueOf throws. modified
            // is scaled by 1000, so "90" is stored as 90000.
            parser.current.setTimestamp(Long.valueOf(attributes.getValue("version")));
            parser.current.setDuration(Long.valueOf(attributes.getValue("modified")) * 1000);
            String is_member = attributes.getValue("is_member");
            if (is_member.toLowerCase().equalsIgnoreCase("true")) parser.current.setEnabled(true);
            else parser.current.setEnabled(false);
            parser.result.addItem(parser.current);
            parser.current = null;
        } else {
            parser.current.setCode(1);
            parser.current.setName("");
            parser.current.setLabel(attributes.getValue("with"));
            parser.current.setValue(attributes.getValue("room-owner"));
            parser.current.setTimestamp(Long.valueOf(attributes.getValue("version")));
            parser.current.setDuration(Long.valueOf(attributes.getValue("modified")) * 1000);
            String is_member = attributes.getValue("is_member");
            if (is_member.toLowerCase().equalsIgnoreCase("true")) parser.current.setEnabled(true);
            else parser.current.setEnabled(false);
            parser.result.addItem(parser.current);
            parser.current = null;
        }
    }
}
