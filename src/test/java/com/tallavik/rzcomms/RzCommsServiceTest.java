package com.tallavik.rzcomms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.google.a.a.a_2;
import com.google.protobuf.micro.MessageMicro;
import com.tallavik.comms.CommsTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The comms service as the app binds it (bind, register a Messenger, initialize, sign in), over the
 * native engine's stand-in (stubs/native + standin.engine) with a second user driven as a peer.
 */
@RunWith(CommsTestRunner.class)
public class RzCommsServiceTest {

    private static final String ME = "RZR_2001";
    private static final String PEER = "RZR_2002";

    private ServiceController<RzCommsService> controller;
    private IRzCommsBase base;
    private IRzCommsIM im;
    private HandlerThread uiThread;
    private final LinkedBlockingQueue<Message> ui = new LinkedBlockingQueue<>();
    private Peer peer;

    @Before
    public void bind() {
        CommsEngine engine = CommsEngine.reset();
        engine.addAccount(ME, "Heidi");
        peer = engine.addAccount(PEER, "Lena");
        controller = Robolectric.buildService(RzCommsService.class).create();
        ILocalBinder binder = (ILocalBinder) controller.get().onBind(new Intent(RuntimeEnvironment.getApplication(), RzCommsService.class));
        base = binder.GetRzCommsBase();
        im = binder.GetRzCommsIM();
        uiThread = new HandlerThread("ui");
        uiThread.start();
        base.registerMessenger(new Messenger(new Handler(uiThread.getLooper(), msg -> ui.add(Message.obtain(msg)))));
    }

    @After
    public void unbind() {
        controller.destroy();
        uiThread.quit();
    }

    @Test
    public void signInReachesInitializedSignedInAndProfile() throws Exception {
        initialize();
        assertEquals(0, RzCommsCallback$OnInitializeResult.parseFrom(next(0)).getIStatus());
        signIn(ME);
        RzCommsCallback$OnSignInResult signedIn = RzCommsCallback$OnSignInResult.parseFrom(next(1));
        assertEquals(0, signedIn.getIStatus());
        assertEquals(ME, signedIn.getUserId());
        assertEquals("Heidi", RzCommsCallback$OnUserProfile.parseFrom(await(56)).getUserInfo().getNickName());
    }

    @Test
    public void failedSignInIsReported() throws Exception {
        initialize();
        next(0);
        for (String user : new String[] {"RZR_9999", ""}) {
            signIn(user);
            assertNotEquals(0, RzCommsCallback$OnSignInResult.parseFrom(next(1)).getIStatus());
            assertEquals(RzCommsService$UserState.INIT, controller.get().m_UserState);
        }
    }

    @Test
    public void messageToPeerIsSentAndPeersMessageArrives() throws Exception {
        signedIn();
        assertEquals(0, send(im::sendMessage, new RzCommsAPI$SendMessage().setUserId(PEER).setMessage("hello").setMessageId("m1")));
        RzCommsCallback$OnMessageSent sent = RzCommsCallback$OnMessageSent.parseFrom(await(313));
        assertEquals(PEER, sent.getReceiverId());
        assertEquals("m1", sent.getMsgId());
        assertEquals("hello", peer.events(CommsCallback$OnMessageReceived.class).get(0).getMessage());

        peer.sendMessage(ME, "hi");
        RzCommsCallback$OnMessageReceived received = RzCommsCallback$OnMessageReceived.parseFrom(await(301));
        assertEquals(PEER, received.getSenderId());
        assertEquals("hi", received.getMessage());
    }

    @Test
    public void friendRequestToPeerAndPeersAcceptance() throws Exception {
        signedIn();
        send(im::addFriend, new RzCommsAPI$AddFriend().addUserId(PEER));
        CommsCallback$OnAddBuddyResult result = CommsCallback$OnAddBuddyResult.parseFrom(await(104));
        assertEquals(PEER, result.getUserId());
        assertEquals(0, result.getResult());
        assertEquals(ME, peer.events(CommsCallback$OnAddBuddy.class).get(0).getSenderId());

        peer.acceptBuddy(ME);
        assertEquals(PEER, RzCommsType$Friend.parseFrom(await(100)).getUserId());
    }

    @Test
    public void groupIsCreatedAndJoined() throws Exception {
        signedIn();
        send(im::createGroup, new RzCommsAPI$CreateGroup().setHomeChannelName("Lobby").setAvatar("")
                .setGroupInfo(new RzCommsType$CreateGroupInfo().setGroupName("Raid").setType(1).setPassword("")
                        .setGame("").setCategory("").setAdminInvite(0).setAdminRights(new RzCommsType$AdminRights())
                        .setOriginatingGroup("").setOriginatingChannel("")));
        RzCommsCallback$OnCreateGroupResult created = RzCommsCallback$OnCreateGroupResult.parseFrom(await(153));
        assertEquals(0, created.getResult());
        assertEquals("Raid", RzCommsCallback$OnGroup.parseFrom(await(150)).getGroupInfo(0).getGroupName());

        peer.joinGuild(created.getGroupId(), "");
        RzCommsType$MemberList members;
        do {
            members = RzCommsCallback$OnMember.parseFrom(await(250)).getMemberList(0);
        } while (!members.getMember(0).getUserId().equals(PEER));
        assertEquals(created.getGroupId(), members.getGroupId());
    }

    /** Before initialize and before sign-in, requests are dropped; profile requests answer 1 / 2. */
    @Test
    public void requestsBeforeInitializeOrSignInAreDropped() throws Exception {
        send(im::addFriend, new RzCommsAPI$AddFriend().addUserId(PEER));
        im.getUserProfile();
        assertEquals(1, RzCommsCallback$OnGetUserProfileResult.parseFrom(next(52)).getResult());
        signIn(ME);
        assertEquals(1, RzCommsCallback$OnSignInResult.parseFrom(next(1)).getIStatus());

        initialize();
        next(0);
        assertEquals(-1, send(im::sendMessage, new RzCommsAPI$SendMessage().setUserId(PEER).setMessage("hello").setMessageId("m1")));
        send(im::addFriend, new RzCommsAPI$AddFriend().addUserId(PEER));
        im.getUserProfile();
        assertEquals(2, RzCommsCallback$OnGetUserProfileResult.parseFrom(next(52)).getResult());
        assertTrue(peer.events(CommsCallback$OnAddBuddy.class).isEmpty());
        assertTrue(peer.events(CommsCallback$OnMessageReceived.class).isEmpty());
    }

    private void signedIn() throws Exception {
        initialize();
        next(0);
        signIn(ME);
        next(1);
    }

    private void initialize() {
        byte[] data = new RzCommsAPI$Initialize().setAppPath("/tmp").setOps("ops").setVersion("1.0")
                .setLogFolder("").setLanguage("eng").toByteArray();
        base.initialize(RuntimeEnvironment.getApplication(), data, data.length);
    }

    private void signIn(String userId) {
        send(base::signIn, new RzCommsAPI$SignIn().setUserId(userId).setUuid("uuid").setToken("token").setFullSignIn(true));
    }

    /** Posts a request as the app does: its bytes and their length. */
    private static int send(BiFunction<byte[], Integer, Integer> request, MessageMicro message) {
        byte[] data = message.toByteArray();
        return request.apply(data, data.length);
    }

    /** The next message the service sends the UI, which must have this code; its payload. */
    private a_2 next(int code) throws InterruptedException {
        Message msg = ui.poll(30, TimeUnit.SECONDS);
        assertTrue("no message " + code + " from the service", msg != null);
        assertEquals(code, msg.what);
        return payload(msg);
    }

    /** The payload of the first message with this code, skipping the others. */
    private a_2 await(int code) throws InterruptedException {
        while (true) {
            Message msg = ui.poll(30, TimeUnit.SECONDS);
            assertTrue("no message " + code + " from the service", msg != null);
            if (msg.what == code) {
                return payload(msg);
            }
        }
    }

    /** Read as the app reads it: the bytes under the null key, arg1 of them. */
    private static a_2 payload(Message msg) {
        return a_2.a(msg.getData().getByteArray(null), 0, msg.arg1);
    }
}
