/*
 * Parses a retrieve reply with an XmlPull parser into one SyncResponse. The chat element fills the
 * room-level fields, and each from element opens an ItemDetail that is completed and added as a
 * track when the following body closes. Parser state such as the current sender, the last text and
 * the iq attributes lives in fields, and result is created once in the constructor, so a second
 * parseChats call on the same instance adds to the same result.
 */
package com.tallavik.comms.archive;

import android.util.Log;

import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.SyncResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ChatListParser {
    private String tag = getClass().getSimpleName();
    private SyncResponse result;
    private ItemDetail sender;
    private int iqId;
    /**
     * iqTo is compared with each sender's jid when a body closes. iqType and iqId are recorded but
     * never read here.
     */
    private String iqType, iqTo;

    public ChatListParser() {
        result = new SyncResponse();
    }

    public final SyncResponse parseChats(String chatContent) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // getBytes() encodes in the platform default charset. The null encoding lets the
            // parser detect the encoding from the input.
            xpp.setInput(new ByteArrayInputStream(chatContent.getBytes()), null);

            int eventType = xpp.getEventType();
            String value = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for TEXT events, which is why the END_TAG branch checks it. START_TAG
                // always has a name.
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("body")) value = "";
                        if (name.equalsIgnoreCase("iq")) {
                            iqType = xpp.getAttributeValue(null, "type");
                            String iqIdStr = xpp.getAttributeValue(null, "id");
                            iqTo = xpp.getAttributeValue(null, "to");
                            // A missing or non-numeric iq id throws NumberFormatException, which
                            // neither catch below handles.
                            iqId = Integer.valueOf(iqIdStr);
                        }
                        else if (name.equalsIgnoreCase("chat")) {
                            String groupId = xpp.getAttributeValue(null, "parent-id");
                            String jid = xpp.getAttributeValue(null, "with");

                            result.setStatus(2);
                            result.setTitle("");
                            result.setArtist("");
                            result.setAlbum(groupId);
                            result.setGenre(xpp.getAttributeValue(null, "parent-name"));
                            result.setUrl(jid);
                            result.setCaption(xpp.getAttributeValue(null, "name"));
                            // last_read and version must both be present and numeric for the same
                            // reason. album receives parent-id, and the null check after the loop
                            // relies on that.
                            result.setTimestamp(Long.valueOf(xpp.getAttributeValue(null, "last_read")));
                            result.setDuration(Long.valueOf(xpp.getAttributeValue(null, "version")));
                        } else if (name.equalsIgnoreCase("from")) {
                            sender = new ItemDetail();
                            sender.setKey(xpp.getAttributeValue(null, "jid"));
                            sender.setValue(xpp.getAttributeValue(null, "name"));
                            sender.setLabel(xpp.getAttributeValue(null, "id"));
                            // ts is multiplied by 1000, so ts 12 becomes 12000, a
                            // seconds-to-milliseconds scale. ver is stored as it is.
                            sender.setCreatedAt(Long.valueOf(xpp.getAttributeValue(null, "ts")) * 1000);
                            sender.setExpiresAt(Long.valueOf(xpp.getAttributeValue(null, "ver")));
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if (name != null) {
                            if (name.equalsIgnoreCase("body")) {
                                // Relies on a from element having set sender before this body
                                // closes. sender is reset to null afterwards, so each from pairs
                                // with exactly one body.
                                sender.setPath(value);

                                // A sender whose jid equals the iq's to address, ignoring case,
                                // gets an empty key and priority 1.
                                if (sender.key.equalsIgnoreCase(iqTo)) {
                                    sender.setKey("");
                                    sender.setPriority(1);
                                }

                                // stream and community view links are not added as messages
                                if(!value.matches("^.+ razercomms:stream/view/.*") && !value.matches("^.+ razercomms:community/view/.*"))
                                    result.addTrack(sender);

                                sender = null;
                            }
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // value holds the most recent text event. It is cleared when a body opens,
                        // so an empty body reads as empty.
                        value = xpp.getText();
                        break;
                }
                eventType = xpp.next();
            }

            // album stays null when no chat element appeared or when it had no parent-id.
            if(result.album == null) {
                Log.e(tag, "ignore this group due to groupId is null");
                return null;
            }

            return result;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
