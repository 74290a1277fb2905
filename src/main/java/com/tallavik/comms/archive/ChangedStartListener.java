/*
 * Handles each changed element inside a modified reply and appends it to the GroupRecord that
 * ModifiedParser returns as an EventRecord. The element's with maps to kind, start to detail,
 * last_read to startTime and version to endTime.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import com.tallavik.comms.proto.EventRecord;
import com.tallavik.comms.proto.GroupRecord;

import org.xml.sax.Attributes;

final class ChangedStartListener implements StartElementListener {
    final ModifiedParser parent;
    private final GroupRecord result;

    ChangedStartListener(ModifiedParser parser, GroupRecord resp) {
        parent = parser;
        result = resp;
    }

    /**
     * Entries without parent-id are skipped, and so are entries whose version is 0. version and
     * last_read, when present, must both be decimal ints.
     */
    @Override
    public final void start(Attributes attributes) {
        String parentId = attributes.getValue("parent-id");
        if (parentId != null) {
            // A missing or non-numeric version makes Integer.valueOf throw NumberFormatException.
            // That exception is not a SAXException, so it passes out of parseModified and
            // fetchModified uncaught.
            long version = Integer.valueOf(attributes.getValue("version")).intValue();

            if(version != 0) {
                EventRecord event = new EventRecord();
                event.setId(parentId);
                // The name and source fields are always set to a single space and are never filled
                // from the element.
                event.setName(" ");
                event.setKind(attributes.getValue("with"));
                event.setSource(" ");
                event.setDetail(attributes.getValue("start"));
                String lastRead = attributes.getValue("last_read");
                if (lastRead != null) event.setStartTime(Integer.valueOf(lastRead).intValue());
                event.setEndTime(version);

                result.addEvent(event);
            }
        }
    }
}
