/*
 * Turns an XML archive listing into a MicroType.ArchiveCollectionList. parse puts an android.sax
 * listener on each chat element under history/list. The listener builds one ArchiveCollection from
 * that element's attributes and appends it to the instance's result list. parse then runs the SAX
 * parse and returns that list.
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

public class ArchiveCollections {
	private String TAG = getClass().getSimpleName();
    static final String NAMESPACE = "urn:xmpp:archive";
    static final String HISTORY = "history";
    static final String CHAT = "chat";
    static final String LIST = "list";


    private MicroType.ArchiveCollection currCollection;
    /**
     * Created once per instance, so every parse call on the same object appends to and returns
     * this one list.
     */
    private MicroType.ArchiveCollectionList collectionsRet = new MicroType.ArchiveCollectionList();


    public ArchiveCollections() {

    }

    /**
     * Returns the filled list, or null when parsing throws an IOException or SAXException.
     */
    public MicroType.ArchiveCollectionList parse (String xmlrepsonse) {
        // Only the root is matched without a namespace; list and chat must carry the
        // urn:xmpp:archive namespace for the listener to fire.
        RootElement root = new RootElement(HISTORY);
        Element list = root.getChild(NAMESPACE, LIST);
        Element chat = list.getChild(NAMESPACE, CHAT);
        chat.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                currCollection = new MicroType.ArchiveCollection();
                String type = attributes.getValue("type");
                // Only whether type is present picks the branch: a chat with any type value is
                // treated as a group chat (type 1), and one without it as private (type 0).
                if (type == null) {
                    currCollection.setType(0);
                    // Private chat
                    currCollection.setUserId(attributes.getValue("with"));
                    currCollection.setVersion(Long.valueOf(attributes.getValue("version")));
                    // modified is scaled by 1000, so modified="42" is stored as 42000.
                    currCollection.setModified(Long.valueOf(attributes.getValue("modified")) * 1000);
                    String member = attributes.getValue("is_member");
                    // Any casing of true sets membership, e.g. "TRUE"; every other value yields
                    // false.
                    if (member.toLowerCase().equalsIgnoreCase("true")) {
                    	currCollection.setIsMember(true);
                    }
                    else {
                    	currCollection.setIsMember(false);
                    }
                    collectionsRet.addCollections(currCollection);
                    // The collection is added as soon as its start tag is read, so content nested
                    // inside chat is never examined.
                    currCollection = null;
                } else {
                    currCollection.setType(1);
                    // Group chat
                    currCollection.setUserId("");
                    currCollection.setGroupId(attributes.getValue("with"));
                    currCollection.setOwner(attributes.getValue("room-owner"));
                    currCollection.setVersion(Long.valueOf(attributes.getValue("version")));
                    currCollection.setModified(Long.valueOf(attributes.getValue("modified")) * 1000);
                    String member = attributes.getValue("is_member");
                    if (member.toLowerCase().equalsIgnoreCase("true")) {
                    	currCollection.setIsMember(true);
                    }
                    else {
                    	currCollection.setIsMember(false);
                    }
                    collectionsRet.addCollections(currCollection);
                    currCollection = null;
                }

            }
        });

        try {
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()),
                    Xml.Encoding.UTF_8,
                    root.getContentHandler());
            return collectionsRet;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return null;


    }
}
