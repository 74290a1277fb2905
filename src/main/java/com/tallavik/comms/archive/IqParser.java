/*
 * Parses an iq element in jabber:client and collects one ExpiringToken per id element inside its
 * query child, both in razer:archive:version. VersionStartListener creates each token at the id's
 * start, with ver as its expiry. IdEndTextListener then labels the token with the id text and
 * stores it. result persists across calls on one instance, and IOException or SAXException prints
 * a trace and returns null.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.RootElement;

import com.tallavik.comms.proto.ConfigBundle;
import com.tallavik.comms.proto.ExpiringToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;

public final class IqParser {

    ConfigBundle result = new ConfigBundle();
    ExpiringToken current;

    public ConfigBundle parse(String xml) {
        RootElement root = new RootElement("jabber:client", "iq");
        Element versionElement = root.getChild("razer:archive:version", "query");
        Element idElement = versionElement.getChild("razer:archive:version", "id");
        idElement.setStartElementListener(new VersionStartListener(this));
        idElement.setEndTextElementListener(new IdEndTextListener(this));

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
