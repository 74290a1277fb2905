/*
 * Parses a modified reply into a GroupRecord using android.sax element listeners. The root iq
 * listener records type, id and current time. Each changed child of modified adds an event, and
 * each removed child adds a metric, all writing into the one GroupRecord created per call.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.RootElement;

import com.tallavik.comms.proto.GroupRecord;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.SAXException;

public final class ModifiedParser {
    private String tag = getClass().getSimpleName();

    public ModifiedParser() {
    }

    public final GroupRecord parseModified(String modifiedContent) {
        final GroupRecord resp = new GroupRecord();
        RootElement root = new RootElement("iq");
        root.setStartElementListener(new ModifiedStartListener(this, resp));

        // Children are matched by namespace and local name, so modified, changed or removed
        // elements outside urn:xmpp:archive are ignored, and the record comes back with only the
        // iq fields filled.
        Element modified = root.getChild("urn:xmpp:archive", "modified");
        Element changed = modified.getChild("urn:xmpp:archive", "changed");
        Element removed = modified.getChild("urn:xmpp:archive", "removed");

        changed.setStartElementListener(new ChangedStartListener(this, resp));
        removed.setStartElementListener(new RemovedStartListener(this, resp));

        try {
            // The record is returned only if the parse finishes. A SAX or IO failure returns null,
            // even if the listeners had already filled part of it.
            SaxXml.parse(new ByteArrayInputStream(modifiedContent.getBytes()), root.getContentHandler());
            return resp;
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
