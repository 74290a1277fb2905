/*
 * Copies the root iq attributes of a modified reply onto the shared GroupRecord: type becomes the
 * title, id becomes the code and current-time becomes the note.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import com.tallavik.comms.proto.GroupRecord;

import org.xml.sax.Attributes;

final class ModifiedStartListener implements StartElementListener {
    final ModifiedParser parent;
    private final GroupRecord result;

    ModifiedStartListener(ModifiedParser parser, GroupRecord resp) {
        parent = parser;
        result = resp;
    }

    @Override
    public final void start(Attributes attributes) {
        String modifiedType = attributes.getValue("type");
        String modifiedId = attributes.getValue("id");
        String modifiedTime = attributes.getValue("current-time");

        result.setTitle(modifiedType);
        // id must be present and a decimal int. Otherwise NumberFormatException ends the parse and
        // passes out of parseModified.
        result.setCode(Integer.valueOf(modifiedId).intValue());
        result.setNote(modifiedTime);
    }
}
