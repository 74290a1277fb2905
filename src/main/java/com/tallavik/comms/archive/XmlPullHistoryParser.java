/*
 * Reads a chat history XML string in one pull-parser pass and fills a single SyncResponse. The
 * chat element sets header fields according to mode, participant elements add jid and nick pairs
 * without duplicates, and message elements add their ids as tags. Each from or to element opens an
 * ItemDetail, which the next body end completes. currentEntry and type carry state from that
 * opening tag to the body end, so a body must follow its from or to. history is created once per
 * instance, so repeated calls accumulate into it.
 */
package com.tallavik.comms.archive;

import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.proto.SyncResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlPullHistoryParser {

    private String TAG = this.getClass().getSimpleName();

    private String             room;
    private String             jid;
    private int                mode;
    private SyncResponse history = new SyncResponse();
    private ItemDetail currentEntry;
    private String      type   = "";

    /**
     * Only modes 0 and 1 fill header fields and from keys; other modes set just status and
     * duration. In mode 1, jid is compared, ignoring case, with each from element's jid, and room
     * becomes the tag.
     */
    public SyncResponse parse(String xml, String jid, int mode, String room) {
        this.jid = jid;
        this.mode = mode;
        this.room = room;

        XmlPullParserFactory factory = null;
        try {
            factory = XmlPullParserFactory.newInstance();

            factory.setNamespaceAware(true);

            XmlPullParser parser = factory.newPullParser();
            InputStream inputStream = new ByteArrayInputStream(xml.getBytes());
            // A null encoding lets the parser detect the encoding from the bytes, which getBytes
            // produced in the platform default charset.
            parser.setInput(inputStream, null);

            String name = null;
            String text = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("body")) text = "";
                        if (name.equalsIgnoreCase("chat")) {
                            history.setStatus(mode);
                            // version must be a decimal long. A NumberFormatException is not
                            // caught below and reaches the caller.
                            history.setDuration(Long.valueOf(parser.getAttributeValue(null, "version")));
                            // Mode 0 puts the with attribute in title. Mode 1 puts it in album,
                            // blanks title and artist, and stores room as the tag.
                            if (mode == 0) {
                                history.setTitle(parser.getAttributeValue(null, "with"));
                                history.setAlbum("");
                                history.setGenre("");
                                history.setUrl("");
                                history.setCaption("");
                            } else if (mode == 1) {
                                history.setTitle("");
                                history.setArtist("");
                                history.setAlbum(parser.getAttributeValue(null, "with"));
                                history.setGenre("");
                                history.setUrl("");
                                history.setCaption("");
                                history.setTag(room);
                            }
                        } else if (name.equalsIgnoreCase("from")) {
                            currentEntry = new ItemDetail();
                            type = parser.getAttributeValue(null, "type");
                            currentEntry.setValue(parser.getAttributeValue(null, "nick"));
                            currentEntry.setLabel(parser.getAttributeValue(null, "id"));
                            // utc is scaled by 1000, so utc 12 becomes 12000, while ver is stored
                            // as is.
                            currentEntry.setCreatedAt(Long.valueOf(parser.getAttributeValue(null, "utc")) * 1000);
                            currentEntry.setExpiresAt(Long.valueOf(parser.getAttributeValue(null, "ver")));
                            if (mode == 0) {
                                // Takes the title read from an earlier chat element, so chat must
                                // come before from for this key to be set.
                                currentEntry.setKey(history.title);
                            } else if (mode == 1) {
                                String key = parser.getAttributeValue(null, "jid");
                                // A missing jid gives a null key. A jid equal to the parser's jid
                                // ignoring case, such as A@X against a@x, gets an empty key and
                                // priority 1, like a to entry. Any other jid becomes the key.
                                if (key == null) {
                                    currentEntry.setKey(null);
                                } else if (key.equalsIgnoreCase(jid)) {
                                    currentEntry.setKey("");
                                    currentEntry.setPriority(1);
                                } else currentEntry.setKey(key);
                            }
                        } else if (name.equalsIgnoreCase("to")) {
                            // A to entry is built like a from entry, but always gets an empty key
                            // and priority 1.
                            currentEntry = new ItemDetail();
                            type = parser.getAttributeValue(null, "type");
                            currentEntry.setValue(parser.getAttributeValue(null, "nick"));
                            currentEntry.setLabel(parser.getAttributeValue(null, "id"));
                            currentEntry.setCreatedAt(Long.valueOf(parser.getAttributeValue(null, "utc")) * 1000);
                            currentEntry.setExpiresAt(Long.valueOf(parser.getAttributeValue(null, "ver")));
                            currentEntry.setKey("");
                            currentEntry.setPriority(1);
                        } else if (name.equalsIgnoreCase("participant")) {
                            /* list name and add to result */
                            StringPair value = new StringPair();
                            value.setKey(parser.getAttributeValue(null, "jid"));
                            String otherUsername = parser.getAttributeValue(null, "nick");
                            // A missing nick becomes "" before unescaping. Since \5c is replaced
                            // last, a\20b becomes "a b", while a\5c20b becomes a\20b and not a
                            // space.
                            if (otherUsername == null) otherUsername = "";
                            /* undo the JID escaping of the nickname */
                            value.setValue(otherUsername.replace("\\20", " ")
                                    .replace("\\22", "\"")
                                    .replace("\\26", "&")
                                    .replace("\\27", "\'")
                                    .replace("\\2f", "/")
                                    .replace("\\3a", ":")
                                    .replace("\\3c", "<")
                                    .replace("\\3e", ">")
                                    .replace("\\40", "@")
                                    .replace("\\5c", "\\"));
                            /* check if it is in the list of participants */
                            boolean flag = false;
                            // Keys are compared ignoring case with every stored item, so bob@x
                            // after Bob@x is skipped and the first nick seen is kept.
                            String  key  = value.key;
                            for (int i = 0; i < history.itemCount(); ++i) {
                                if (key.equalsIgnoreCase(history.getItem(i).key)) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) history.addItem(value);
                        } else if (name.equalsIgnoreCase("message")) {
                            // Each message id is passed to addTag in document order.
                            String attr = parser.getAttributeValue(null, "id");
                            history.addTag(attr);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest text event is kept. Text is cleared when a body opens, so
                        // an empty body reads as empty.
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name != null && name.equalsIgnoreCase("body")) {
                            // Sets the path from the latest text event; a from or to tag must have
                            // opened currentEntry first.
                            currentEntry.setPath(text);
                            if (type.equalsIgnoreCase("chat") || type.equalsIgnoreCase("groupchat")) {
                                // Each pattern must match the whole text: at least one character,
                                // a space, then the marker, with . not crossing line breaks. So
                                // "hi razercomms:stream/view/7" is dropped, but a bare link, or a
                                // body with a newline before the marker, is kept.
                                if (!text.matches("^.+ razercomms:stream/view/.*") && !text.matches("^.+ razercomms:community/view/.*")) {
                                    history.addTrack(currentEntry);
                                }
                            }
                            currentEntry = null;
                            type = "";
                        }
                        break;
                }
                eventType = parser.next();
            }
            return history;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after XmlPullParserException or IOException; the partly filled history is
        // not returned.
        return null;
    }

}
