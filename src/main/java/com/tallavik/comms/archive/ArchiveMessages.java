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

public class ArchiveMessages
{
	private String TAG = getClass().getSimpleName();
    static final String NAMESPACE = "urn:xmpp:archive";
    static final String HISTORY = "history";
    static final String CHAT = "chat";
    static final String BODY = "body";
    static final String PARTICIPANTS = "participants";
    static final String PARTICIPANT = "participant";
    static final String UNREAD = "unread";
    static final String TO = "to";
    static final String FROM = "from";
    static final String MESSAGE = "message";

    private String mLoginUser;
    private int mChatType;
    private String mAdhocOwner;

    private MicroType.ArchiveChatMessage chatMessage;
    private MicroType.ArchiveChat chatRet = new MicroType.ArchiveChat();
    private String mMsgType = "";

    public ArchiveMessages()
    {
    }

    public MicroType.ArchiveChat parse(String xmlrepsonse, String loginUser, int chatType, String adhocOwner)
    {
        mLoginUser = loginUser;
        mChatType = chatType;
        mAdhocOwner = adhocOwner;
        RootElement root = new RootElement(HISTORY);
        Element chat = root.getChild(NAMESPACE, CHAT);
        chat.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                chatRet.setType(mChatType);
                chatRet.setVersion(Long.valueOf(attributes.getValue("version")));
                if (mChatType == 0) {
                    // Private chat
                    chatRet.setUserId(attributes.getValue("with"));
                    chatRet.setGroupId("");
                    chatRet.setGroupName("");
                    chatRet.setChannelId("");
                    chatRet.setChannelName("");
                }

                else if (mChatType == 1) {
                    // Group chat
                    chatRet.setUserId("");
                    chatRet.setUserName("");
                    chatRet.setGroupId(attributes.getValue("with"));
                    chatRet.setGroupName("");
                    chatRet.setChannelId("");
                    chatRet.setChannelName("");
                    chatRet.setAdhocOwner(mAdhocOwner);
                }
            }
        });

        // 'from' Element
        Element from = chat.getChild(NAMESPACE, FROM);
        from.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                chatMessage = new MicroType.ArchiveChatMessage();
                mMsgType = attributes.getValue("type");
                chatMessage.setSenderName(attributes.getValue("nick"));
                chatMessage.setMsgId(attributes.getValue("id"));
                chatMessage.setMsgTime(Long.valueOf(attributes.getValue("utc")) * 1000);
                chatMessage.setVersion(Long.valueOf(attributes.getValue("ver")));

                if (mChatType == 0) {
                	// private chat
                	chatMessage.setSenderId(chatRet.getUserId());
                }
                else if (mChatType == 1) {
                	// group chat
                	String jid= attributes.getValue("jid");
                	if (jid == null) {
                		chatMessage.setSenderId(null);
                	}
                	else if (jid.equalsIgnoreCase(mLoginUser)) {
                		chatMessage.setSenderId("");
                		chatMessage.setStatus(1);
                	}
                	else {
                		chatMessage.setSenderId(jid);
                	}
                }
            }
        });

        // 'from/body'
        Element from_body = from.getChild(NAMESPACE, BODY);
        from_body.setEndTextElementListener(new EndTextElementListener() {
        	
            @Override
            public void end(String body) {
                chatMessage.setMessage(body);
                // NOTE: we only process 'chat' OR 'groupchat' types
                // we also skip stream and community view links
                if ((mMsgType.equalsIgnoreCase("chat") || mMsgType.equalsIgnoreCase("groupchat")) &&
                	(!body.matches("^.+ razercomms:stream/view/.*")) && 
                	(!body.matches("^.+ razercomms:community/view/.*"))) {
                	// only add messages with type as 'chat' OR 'groupchat'
                	chatRet.addMessages(chatMessage);
                }
                chatMessage = null;
                mMsgType = "";
            }
        });

        // for the sent messages(status = 1)
        Element to = chat.getChild(NAMESPACE, TO);
        to.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                chatMessage = new MicroType.ArchiveChatMessage();
                mMsgType = attributes.getValue("type");
                chatMessage.setSenderName(attributes.getValue("nick"));
                chatMessage.setMsgId(attributes.getValue("id"));
                chatMessage.setMsgTime(Long.valueOf(attributes.getValue("utc")) * 1000);
                chatMessage.setVersion(Long.valueOf(attributes.getValue("ver")));
                chatMessage.setSenderId("");
                chatMessage.setStatus(1);
            }
        });

        // 'to_body'
        Element to_body = to.getChild(NAMESPACE, BODY);
        to_body.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                chatMessage.setMessage(body);
                // NOTE: we only process 'chat' OR 'groupchat' types
                if ((mMsgType.equalsIgnoreCase("chat") || mMsgType.equalsIgnoreCase("groupchat")) &&
                	(!body.matches("^.+ razercomms:stream/view/.*")) && 
                	(!body.matches("^.+ razercomms:community/view/.*"))) {
                	// only add messages with type as 'chat' OR 'groupchat'
                	chatRet.addMessages(chatMessage);
                }
                chatMessage = null;
                mMsgType = "";
            }
        });

        // 'participants'
        Element participants = root.getChild(PARTICIPANTS);
        Element participant = participants.getChild(PARTICIPANT);
        participant.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                MicroType.ChatParticipant newpax = new MicroType.ChatParticipant();
                newpax.setUserId(attributes.getValue("jid"));
                String nickname = attributes.getValue("nick");
                if (nickname == null) nickname = "";
                String nicknameunescaped = nickname.replace("\\20", " ").replace("\\22", "\"").replace("\\26", "&").replace("\\27", "'").replace("\\2f", "/").replace("\\3a", ":").replace("\\3c", "<").replace("\\3e", ">").replace("\\40", "@").replace("\\5c", "\\");
                newpax.setNickName(nicknameunescaped);
                boolean exist=false;
                String newid = newpax.getUserId();
                for (int i=0; i < chatRet.getParticipantsCount(); i++) {
                	MicroType.ChatParticipant thispax = chatRet.getParticipants(i);
                	String thisid = thispax.getUserId();
                	if (newid.equalsIgnoreCase(thisid)) {
                		exist=true;
                		break;
                	}
                }
                // Add only if it does not exist in list
                if (!exist) {                    
                	chatRet.addParticipants(newpax);         	
                }
            }
        });

        // 'unread'
        Element unread = root.getChild(UNREAD);
        Element message = unread.getChild(MESSAGE);
        message.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String unreadid = attributes.getValue("id");
                chatRet.addUnreadMsgIdList(unreadid);
            }
        });

        // Parse and return
        try {
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()),
                    Xml.Encoding.UTF_8,
                    root.getContentHandler());
            return chatRet;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
        	e.printStackTrace();
        }
        return null;
    }
}
