/*
 * Parses the reply to a modified-since request with Android SAX into one
 * PermanentGroupArchiveModified object. The root listener copies the <iq> type, id and current
 * time, and listeners on <changed> and <removed> append an entry for each element. Those listeners
 * fill the object while Xml.parse runs, and it is returned afterwards, or null on a SAX or IO
 * error.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.tallavik.comms.proto.MicroType;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PermanentGroupModified {
    private String TAG = this.getClass().getSimpleName();

    static final String IQ = "iq";
    static final String NAMESPACE = "urn:xmpp:archive";
    static final String MODIFIED = "modified";
    static final String CHANGED = "changed";
    static final String REMOVED = "removed";

    public MicroType.PermanentGroupArchiveModified parse(String xmlrepsonse) {
        final MicroType.PermanentGroupArchiveModified modifiedRet = new MicroType.PermanentGroupArchiveModified();
        final MicroType.PermanentGroupArchiveModified modified = modifiedRet;
        RootElement root = new RootElement(IQ);

        //
        // <?xml version="1.0" encoding="UTF-8"?>
        // <iq type="result" id="2" current-time="2013-10-29T08:01:40Z">
        //   <modified xmlns="urn:xmpp:archive">
        //     <changed parent-id='523168f591187545040022cb' with='5231698491187545040022d3' version=69 last_read=0/>
        //     <changed parent-id='522c702491875806690316c9' parent-name="Sample Group" with='522c707691875806690316d0' name="Common Chat" version=1/>
        //     <removed with='a17fc9053cadc1d33500d422' start='2013-10-30T15:31:00Z' version=3/>
        //   </modified>
        // </iq>
        //

        // attribute of <iq>

        root.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                String type = attributes.getValue("type");
                String id = attributes.getValue("id");
                String curTime = attributes.getValue("current-time");

                modified.setType(type);
                // A missing or non-numeric id makes Integer.valueOf throw NumberFormatException,
                // which neither catch below handles, so it leaves parse.
                modified.setRequestId(Integer.valueOf(id));
                modified.setCurrentTime(curTime);
            }
        });
        // Children are matched in the urn:xmpp:archive namespace only, which the sample reply
        // supplies by default namespace inheritance from <modified>.
        Element modifiedElement = root.getChild(NAMESPACE, MODIFIED);
        Element changed = modifiedElement.getChild(NAMESPACE, CHANGED);
        changed.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                // entries without 'parent-id' or with version 0 are skipped
                String parent_id = attributes.getValue("parent-id");
                if (parent_id == null) return;

                String version = attributes.getValue("version");
                // The version is parsed as an int and widened to long, so a missing value or one
                // outside int range throws here.
                long iversion = Integer.valueOf(version);
                // A version of 0 is dropped, as is an element with no parent-id, as the note above
                // says.
                if (iversion == 0) return;

                MicroType.PermanentGroupArchiveChanged thisChange = new MicroType.PermanentGroupArchiveChanged();
                // parent-name and name may be missing; they are stored as they come
                thisChange.setGroupId(attributes.getValue("parent-id"));
                thisChange.setGroupName(attributes.getValue("parent-name"));
                thisChange.setChannelId(attributes.getValue("with"));
                thisChange.setChannelName(attributes.getValue("name"));
                thisChange.setStart(attributes.getValue("start"));
                String lastRead = attributes.getValue("last_read");
                // last_read is optional and is set only when present; in the sample the first
                // entry has last_read 0 and the second has none.
                if (lastRead != null) thisChange.setLastReadVersion(Integer.valueOf(lastRead));
                thisChange.setVersion(iversion);
                modified.addChangedList(thisChange);
            }
        });
        Element removed = modifiedElement.getChild(NAMESPACE, REMOVED);
        removed.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                MicroType.PermanentGroupArchiveRemoved thisRemoved = new MicroType.PermanentGroupArchiveRemoved();
                thisRemoved.setWith(attributes.getValue("with"));
                thisRemoved.setStart(attributes.getValue("start"));
                // The version is required here, and there is no zero filter as there is for
                // changed entries.
                thisRemoved.setVersion(Integer.valueOf(attributes.getValue("version")));
                modified.addRemovedList(thisRemoved);
            }
        });

        try {
            // The listeners run during this call; the filled object is returned only if the whole
            // document parses.
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()), Xml.Encoding.UTF_8, root.getContentHandler());
            return modifiedRet;
        }
        catch(SAXException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        return null;
    }
}
