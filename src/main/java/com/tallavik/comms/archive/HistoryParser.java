/*
 * Parses XML into an EventRecordList, with ChatStartListener adding one record per chat element
 * found under history and then list, both list and chat in the urn:xmpp:archive namespace. The
 * listener writes straight into the package-visible current and result fields. result is made once
 * per instance, so calling parse again appends to the same list. On IOException or SAXException it
 * prints the trace and returns null.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.RootElement;

import com.tallavik.comms.proto.EventRecord2;
import com.tallavik.comms.proto.EventRecordList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;

public final class HistoryParser {

    private String TAG = this.getClass().getSimpleName();
    EventRecordList result = new EventRecordList();
    EventRecord2 current;
    
    public EventRecordList parse(String xml) {
        RootElement root = new RootElement("history");
        Element archiveElement = root.getChild("urn:xmpp:archive", "list");
        Element chatNameElement = archiveElement.getChild("urn:xmpp:archive", "chat");
        chatNameElement.setStartElementListener(new ChatStartListener(this));
        try {
            InputStream inputStream = new ByteArrayInputStream(xml.getBytes());
            SaxXml.parse(inputStream, root.getContentHandler());
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return null;
    }

}
