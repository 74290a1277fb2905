/*
 * Parses an XMPP archive IQ reply for one group chat into a MicroType.ArchiveChat, using
 * android.sax listeners that fire as the XML streams through. The iq listener records the reply's
 * type, id and to, the chat listener fills group, channel and version fields, and each from
 * element opens a message that its body element completes and stores. The listeners share state
 * through fields: the body listener needs the chatMessage that the from listener created and the
 * mTo that the iq listener set. parse returns the filled chat only when a group id was read, and
 * null otherwise or on a SAX or I/O error.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.tallavik.comms.proto.MicroType;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Get permanent chat message for group
 *
 */
public class PermanentGroupRetrieve {
    private String TAG;

    /**
     * Created once in the constructor, so every parse call on one instance fills this same object.
     */
    private MicroType.ArchiveChat chatRet;
    /**
     * The message being built between a from start and the end of its body; null outside that
     * span.
     */
    private MicroType.ArchiveChatMessage chatMessage;

    /**
     * The iq's to address, compared with each sender jid to spot messages sent by this user.
     */
    private String mTo;
    private String mType;
    private int mId;

    final static String IQ = "iq";
    final static String CHAT = "chat";
    final static String FROM = "from";
    final static String BODY = "body";

    /**
     * Only chat, from and body are matched in this namespace; the iq root is matched with no
     * namespace.
     */
    final static String NAMESPACE = "urn:xmpp:archive";

    public PermanentGroupRetrieve ()
    {
        TAG = this.getClass().getSimpleName();
        chatRet = new MicroType.ArchiveChat();
    }

    public MicroType.ArchiveChat parse(String xmlrepsonse)
    {
        // Set-up RooElement
        RootElement root = new RootElement(IQ);
        root.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                // Monitor IQ
                mType = attributes.getValue("type");
                String id = attributes.getValue("id");
                mTo = attributes.getValue("to");
                // A missing or non-numeric id throws NumberFormatException, which neither catch
                // below handles, so it leaves parse.
                mId = Integer.valueOf(id);
            }
        });

        // Chat tag
        Element chatElement = root.getChild(NAMESPACE, CHAT);
        chatElement.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                // Set parent-id as group ID
                String groupId = attributes.getValue("parent-id");
                String channelId = attributes.getValue("with");

                // Fixed type 2 with blank user fields; group fields come from parent-id and
                // parent-name, channel fields from with and name.
                chatRet.setType(2);
                chatRet.setUserId("");
                chatRet.setUserName("");

                chatRet.setGroupId(groupId);
                chatRet.setGroupName(attributes.getValue("parent-name"));
                chatRet.setChannelId(channelId);
                chatRet.setChannelName(attributes.getValue("name"));

                // Both attributes must be present and numeric, or NumberFormatException escapes
                // parse.
                chatRet.setLastReadVersion(Long.valueOf(attributes.getValue("last_read")));
                chatRet.setVersion(Long.valueOf(attributes.getValue("version")));
            }
        });

         // From message
        Element fromElement = chatElement.getChild(NAMESPACE, FROM);
        fromElement.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                // Start a new message entry
                chatMessage = new MicroType.ArchiveChatMessage();

                chatMessage.setSenderId(attributes.getValue("jid"));
                chatMessage.setSenderName(attributes.getValue("name"));
                chatMessage.setMsgId(attributes.getValue("id"));
                // Scales the seconds value by 1000, so ts 1500 becomes 1500000 milliseconds.
                chatMessage.setMsgTime(Long.valueOf(attributes.getValue("ts")) * 1000L);
                chatMessage.setVersion(Long.valueOf(attributes.getValue("ver")));
            }
        });

        // Body of message
        Element bodyElement = fromElement.getChild(NAMESPACE, BODY);
        bodyElement.setEndTextElementListener(new EndTextElementListener() {

            @Override
            public void end(String body) {
                chatMessage.setMessage(body);
                // A case-insensitive match with the iq's to marks the message as the user's own:
                // the sender is blanked and status set to 1.
                if(chatMessage.getSenderId().equalsIgnoreCase(mTo)){
                    chatMessage.setSenderId("");
                    chatMessage.setStatus(1); //sent by me
                }
                // matches needs the whole body to fit, so text, a space, then either view link is
                // dropped; a body that starts with the link has nothing for .+ and is kept.
                if (!(body.matches("^.+ razercomms:stream/view/.*") || body.matches("^.+ razercomms:community/view/.*"))){
                    chatRet.addMessages(chatMessage);
                }
                chatMessage = null;
            }
        });
        // Stays null unless parsing finishes and a group id was set.
        MicroType.ArchiveChat chat = null;

        try {
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()), Xml.Encoding.UTF_8,
                    root.getContentHandler());
            // The group id is null when no chat element came or it had no parent-id.
            if(chatRet.getGroupId() == null){
                //ignore this group
                Log.e(TAG, "ignore this group due to groupId is null");
            }else{
                chat = chatRet;
            }
        } catch (SAXException e) {
            // Errors are only printed, and parse then returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return chat;
    }
}
