/*
 * Reads an iq response listing message versions into a MicroType.ArchiveGetVersionResponse. For
 * each query/id element, the start listener creates a MessageVersion from the ver attribute. The
 * end listener then sets the element's text as the message id and appends the entry to the
 * response. Both listeners share MsgVer, relying on SAX delivering start before end.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.tallavik.comms.proto.MicroType;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ArchiveGetVersion
{
    static final String IQNAMESPACE = "jabber:client";
    static final String IQ = "iq";
    static final String NAMESPACE = "razer:archive:version";

    private MicroType.MessageVersion MsgVer;
    /**
     * Created once per instance, so repeated parse calls on one object keep appending to this
     * response.
     */
    private MicroType.ArchiveGetVersionResponse verResponse = new MicroType.ArchiveGetVersionResponse();

    public ArchiveGetVersion()
    {
    }

    public MicroType.ArchiveGetVersionResponse parse(String xmlrepsonse)
    {
        RootElement root = new RootElement(IQNAMESPACE, IQ);
        Element query = root.getChild(NAMESPACE, "query");
        Element id = query.getChild(NAMESPACE, "id");
        id.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes)
            {
                MsgVer = new MicroType.MessageVersion();
                long ver = Long.valueOf(attributes.getValue("ver"));
                MsgVer.setVersion(ver);
            }
        });
        id.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                MsgVer.setMsgId(body);
                verResponse.addMsgVer(MsgVer);
                // Cleared so the next id element starts from a fresh object rather than changing
                // one already added.
                MsgVer = null;
            }
        });
        try {
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()),
                    Xml.Encoding.UTF_8,
                    root.getContentHandler());
            return verResponse;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // Null signals an I/O or SAX failure, and entries gathered before the failure are not
        // returned.
        return null;
    }
}
