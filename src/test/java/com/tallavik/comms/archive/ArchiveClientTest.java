package com.tallavik.comms.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.ConfigBundle;
import com.tallavik.comms.proto.EventRecord;
import com.tallavik.comms.proto.EventRecord2;
import com.tallavik.comms.proto.EventRecordList;
import com.tallavik.comms.proto.ExpiringToken;
import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.proto.TaggedRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.archive.ArchiveServer;

@RunWith(CommsTestRunner.class)
public class ArchiveClientTest {
    private static final long T0 = 1700000000000L;
    private ArchiveServer server;
    private String me, peer;

    @Before
    public void setUp() {
        StandIns.start();
        server = StandIns.archive;
        // The stand-in lives across the tests of a run: each test has its own users.
        me = unique("me");
        peer = unique("peer");
        server.addUser(me, "tok");
    }

    private static String unique(String name) {
        return name + Long.toString(System.nanoTime(), 36);
    }

    private ArchiveClient client() {
        return ArchiveClient.createInstance(server.getUrl(), me, "tok");
    }

    @Test
    public void collectionsListedAfterMessagesArchived() {
        String group = unique("grp");
        server.archiveChat(peer, "Peer", me, "m1", "hello", T0);
        server.archiveChat(me, "Me", peer, "m2", "hi", T0 + 60000);
        server.setAdhocGroup(group, peer, peer, me);
        server.archiveGroupChat(group, peer, "Peer", "g1", "all", T0 + 120000);

        EventRecordList list = client().getCollections(new int[1]);

        assertEquals(2, list.items.size());
        EventRecord2 oneToOne = (EventRecord2) list.items.get(0);
        assertEquals(0, oneToOne.code);
        assertEquals(peer + "@chat.example", oneToOne.name);
        assertEquals(2, oneToOne.timestamp);
        EventRecord2 adhoc = (EventRecord2) list.items.get(1);
        assertEquals(1, adhoc.code);
        assertEquals(group, adhoc.label);
        assertEquals(peer + "@chat.example", adhoc.value);
    }

    @Test
    public void historySentBeforeTheFirstSignInFoundWithTheAccountsToken() throws Exception {
        String login = unique("user");
        String accountId = StandIns.accounts.addAccount(login, "pass").id;
        // the chat server archives under the login name until the user's first sign-in
        server.archiveChat(peer, "Peer", login, "m1", "welcome", T0);

        String token = StandIns.accounts.logIn(login, "pass");
        EventRecordList list = ArchiveClient.createInstance(server.getUrl(), accountId, token).getCollections(new int[1]);

        assertEquals(1, list.items.size());
        assertEquals(peer + "@chat.example", ((EventRecord2) list.items.get(0)).name);
    }

    @Test
    public void messagesOfOneChatRetrievedInPages() {
        for (int i = 1; i <= 5; i++) {
            server.archiveChat(i % 2 == 1 ? peer : me, i % 2 == 1 ? "Peer" : "Me", i % 2 == 1 ? me : peer, "m" + i, "text " + i, T0 + i * 1000);
        }
        ArchiveClient client = client();
        String with = peer + "@chat.example";

        SyncResponse page = client.getMessages(0, "", with, 0, 2, new int[1]);
        assertEquals(2, page.trackCount());
        assertEquals("text 1", page.getTrack(0).path);
        assertEquals(with, page.getTrack(0).key);
        assertEquals(T0 + 1000, page.getTrack(0).createdAt);
        assertEquals("text 2", page.getTrack(1).path);
        assertEquals("", page.getTrack(1).key);
        assertEquals(1, page.getTrack(1).priority);

        page = client.getMessages(0, "", with, page.getTrack(1).expiresAt, 2, new int[1]);
        assertEquals(2, page.trackCount());
        assertEquals("text 3", page.getTrack(0).path);

        page = client.getMessages(0, "", with, page.getTrack(1).expiresAt, 2, new int[1]);
        assertEquals(1, page.trackCount());
        assertEquals("text 5", page.getTrack(0).path);
    }

    @Test
    public void markReadAndVersionQuery() {
        String group = unique("grp"), channel = unique("chan");
        server.setRoom(group, "Group", channel, "General", me, peer);
        for (int i = 1; i <= 3; i++) server.archiveRoomChat(channel, peer, "Peer", "r" + i, "room " + i, T0 + i * 1000);
        ArchiveClient client = client();

        TaggedRecord query = new TaggedRecord().setChatType(2).setChannelId(channel).setMsgId("r2");
        ConfigBundle bundle = client.getVersion(query, new int[1]);
        long version = ((ExpiringToken) bundle.versions.get(0)).expiry;
        assertEquals(2, version);

        assertEquals(2, client.markRead(channel, "r2", "1970-01-01T00:00:00Z", version));
        GroupRecord modified = client.getAllModified();
        EventRecord changed = (EventRecord) modified.events.get(0);
        assertEquals(group, changed.id);
        assertEquals(channel, changed.kind);
        assertEquals(2, changed.startTime);
        assertEquals(3, changed.endTime);
        SyncResponse room = client.retrieveRoom("1970-01-01T00:00:00Z", channel, version);
        assertEquals(1, room.trackCount());
        assertEquals("room 3", room.getTrack(0).path);

        // One-to-one chats are marked read through updatemessages.php.
        server.archiveChat(peer, "Peer", me, "m1", "hello", T0);
        server.archiveChat(peer, "Peer", me, "m2", "again", T0 + 1000);
        assertEquals(1, client.checkMessageFound(peer, "m1"));
        assertEquals(0, client.checkMessageFound(peer, "m9"));
        SyncResponse chat = client.getMessages(0, "", peer, 0, 0, new int[1]);
        assertEquals(1, chat.tags.size());
        assertEquals("m2", chat.tags.get(0));
    }

    @Test
    public void anEmptyMessageReadsEmpty() {
        server.archiveChat(peer, "Peer", me, "m1", "hello", T0);
        server.archiveChat(peer, "Peer", me, "m2", "", T0 + 1000);
        String group = unique("grp"), channel = unique("chan");
        server.setRoom(group, "Group", channel, "General", me, peer);
        server.archiveRoomChat(channel, peer, "Peer", "r1", "hello all", T0);
        server.archiveRoomChat(channel, peer, "Peer", "r2", "", T0 + 1000);
        ArchiveClient client = client();

        SyncResponse chat = client.getMessages(0, "", peer + "@chat.example", 0, 0, new int[1]);
        assertEquals("", chat.getTrack(1).path);
        SyncResponse room = client.retrieveRoom("1970-01-01T00:00:00Z", channel, 0);
        assertEquals("", room.getTrack(1).path);
    }

    @Test
    public void aChangedChannelWithoutALastReadIsListed() {
        // modified.php leaves last_read out for a channel its user never read
        GroupRecord modified = new ModifiedParser().parseModified("<iq type=\"result\" id=\"2\" current-time=\"2013-10-29T08:01:40Z\">"
                + "<modified xmlns=\"urn:xmpp:archive\"><changed parent-id=\"g1\" parent-name=\"Sample Group\" with=\"c1\" name=\"Common Chat\" version=\"1\"/>"
                + "</modified></iq>");
        EventRecord changed = (EventRecord) modified.events.get(0);
        assertEquals("c1", changed.kind);
        assertEquals(0, changed.startTime);
        assertEquals(1, changed.endTime);
    }

    @Test
    public void aReplyNamingAnExternalDtdIsReadWithoutIt() {
        GroupRecord modified = new ModifiedParser().parseModified("<!DOCTYPE iq SYSTEM \"archive.dtd\">"
                + "<iq type=\"result\" id=\"2\"><modified xmlns=\"urn:xmpp:archive\"><changed parent-id=\"g1\" with=\"c1\" version=\"1\"/>"
                + "</modified></iq>");
        assertEquals("c1", ((EventRecord) modified.events.get(0)).kind);
    }

    @Test
    public void errorRepliesHandledAsTheCodeIntends() {
        ArchiveClient client = ArchiveClient.createInstance(server.getUrl(), me, "stale");
        int[] error = new int[1];
        assertNull(client.getCollections(error));
        assertEquals(-1000, error[0]);
        error[0] = 0;
        assertNull(client.getVersion(new TaggedRecord().setChatType(0).setUserId(peer).setMsgId("m1"), error));
        assertEquals(-1000, error[0]);
        assertEquals(-1000, client.markRead("chan", "r1", "1970-01-01T00:00:00Z", 1));
        assertEquals(-1000, client.checkMessageFound(peer, "m1"));

        client = client();
        assertEquals(-1, client.markRead(unique("nochan"), "r1", "1970-01-01T00:00:00Z", 1));
    }
}
