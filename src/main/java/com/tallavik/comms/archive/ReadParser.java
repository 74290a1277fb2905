/*
 * Parses the reply to a read request with android.sax listeners and returns the read element's ver
 * when the root iq's type is result. It returns -1 otherwise.
 */
package com.tallavik.comms.archive;

import android.sax.RootElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * The listeners fill these fields during SaxXml.parse, and parseRead reads them afterwards.
 */
public final class ReadParser {
    private String tag = getClass().getSimpleName();
    long version;
    String withJid;
    String iqId;
    String iqType;
    String iqTo;
    String startTime;

    public ReadParser() {
    }

    public final long parseRead(String readContent) {
        RootElement root = new RootElement("iq");
        root.setStartElementListener(new ReadIqListener(this));
        root.getChild("urn:xmpp:archive", "read").setStartElementListener(new ReadItemListener(this));

        try {
            SaxXml.parse(new ByteArrayInputStream(readContent.getBytes()), root.getContentHandler());
            // Without a type attribute, iqType stays null and this call throws
            // NullPointerException, which the last catch turns into -1. A result reply that has no
            // read element returns 0, the field's default.
            if(iqType.equalsIgnoreCase("result")) {
                return version;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
