package com.tallavik.comms.flow;

import static com.tallavik.comms.SignedInApp.coreState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.tallavik.a.request.CopRequest;
import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.app.commsApp;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.services.IncomingCallOverlayView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzOverlayService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthManager2;
import com.tallavik.rzcomms.CommsCallback;
import com.tallavik.rzcomms.CommsCallback$OnInviteVoice;
import com.tallavik.rzcomms.CommsCallback$OnInviteVoiceNotify;
import com.tallavik.rzcomms.RzCommsService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The app's core machine from the app start, over the engine stand-in: the host does only what
 * Android would (start the services the app asks for, hand out the comms service's binder, deliver
 * broadcasts); the rest is the app's own code.
 */
@RunWith(CommsTestRunner.class)
public class CoreFlowTest {

    /** The device's user and the peer, by the login names the chat server knows them by. */
    static final String ME = "heidi";
    static final String PEER = "lena";
    static final String MY_ID = "RZR_1001";

    Application app;
    Peer peer;
    private ServiceController<RzCacheService> cacheService;
    private ServiceController<RzCommsService> commsService;

    @Before
    public void startApp() {
        CommsEngine.reset();
        StandIns.start();
        peer = CommsEngine.get().peer(PEER);
        app = RuntimeEnvironment.getApplication();
        // The container is a process-wide singleton: the start is replayed with this test's
        // Application.
        setField(RzFlowContainer.class, null, "instance", null);
        app.onCreate();
        // The device can play the ring-back tone (half a second, looped by the app).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.wav_voicecall_out), new ShadowMediaPlayer.MediaInfo(500, 0));
        commsService = Robolectric.buildService(RzCommsService.class).create();
        IBinder binder = commsService.get().onBind(new Intent(app, RzCommsService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class), binder);
    }

    @After
    public void stopServices() {
        if (cacheService != null) {
            SignedInApp.destroy(cacheService);
        }
        commsService.destroy();
    }

    /** A token the account server issues for the user, as at a login. */
    static String newToken() throws Exception {
        return StandIns.accounts.logIn(ME, "heidi-pass");
    }

    /** A user signed in earlier (LoginActivity stores these) opens the app's screen. */
    void signedInUserOpensApp(String token) {
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount()
                .setAccountId(ME).setAccessToken(MY_ID).setRefreshToken(token));
        Robolectric.buildActivity(ControlsActivity.class).setup();
        runStartedServices();
    }

    /** What Android does with the services the app started: create them and deliver the intents. */
    void runStartedServices() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(RzCacheService.class.getName())) {
                if (cacheService == null) {
                    cacheService = Robolectric.buildService(RzCacheService.class, started).create();
                }
                cacheService.withIntent(started).startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(RzWorkerService.class.getName())) {
                Robolectric.buildService(RzWorkerService.class, started).create().startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(RzOverlayService.class.getName())) {
                Robolectric.buildService(RzOverlayService.class, started).create().startCommand(0, 1);
            }
        }
    }

    /**
     * Runs the main looper without a pause until the condition holds (the engine and the service
     * threads run on their own), as a device's main thread runs.
     */
    static void until(String what, BooleanSupplier condition) {
        SignedInApp.until(() -> what + " (core " + coreState() + ", call " + callFlow() + ")", ShadowLooper::idleMainLooper, condition);
    }

    static void untilCore(String state) {
        until(state, () -> coreState().equals(state));
    }

    void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
        ShadowLooper.idleMainLooper();
    }

    static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    static Object staticField(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Class<?> type, Object owner, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appStartReachesInService() throws Exception {
        assertTrue(app instanceof commsApp);
        assertEquals("CoreMap.StateIdle", coreState());

        signedInUserOpensApp(newToken());

        untilCore("CoreMap.StateInService");
    }

    @Test
    public void networkLossAndReturnReconnect() throws Exception {
        signedInUserOpensApp(newToken());
        untilCore("CoreMap.StateInService");
        Object core = field(RzFlowContainer.GetInstance(), "mFlow_core");

        // What the core machine hears, from its debug output.
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        ((RzCoreFSM) field(core, "_fsm")).setDebugStream(new PrintStream(heard, true));

        // The device loses its network, and with it its server connection; the engine reconnects.
        setNetwork(false);
        CommsEngine.get().dropConnection(ME);
        until("reconnecting heard", () -> heard.toString().contains("transOnReconnecting"));
        assertTrue((Long) field(core, "mNetworkDownTime") != 0);
        assertEquals("CoreMap.StateInService", coreState());

        setNetwork(true);
        CommsEngine.get().restoreConnection(ME);
        until("reconnected heard", () -> heard.toString().contains("transOnReconnected"));
        assertEquals(0L, field(core, "mNetworkDownTime"));
        assertEquals("CoreMap.StateInService", coreState());

        // The server connection drops while the device keeps its network: a transit state until
        // the engine is back.
        CommsEngine.get().dropConnection(ME);
        untilCore("CoreMap.StateTransitNetworkDown");
        CommsEngine.get().restoreConnection(ME);
        untilCore("CoreMap.StateInService");
    }

    @Test
    public void refusedTokenIsRefreshedThenSignedIn() throws Exception {
        // The device's one account (in the account layer, first set up in an earlier test of the
        // run, and in a process that has no session yet); the authenticator has a new token for it.
        setField(AuthManager2.class, null, "session", null);
        AccountManager accountManager = AccountManager.get((Context) staticField(AuthManager.class, "context"));
        shadowOf(accountManager).removeAllAccounts();
        Account account = new Account(ME, "com.tallavik.account");
        shadowOf(accountManager).addAccount(account);
        String newToken = newToken();
        accountManager.setAuthToken(account, CopRequest.BASE_URL, newToken + "&" + MY_ID);

        // The stored token has expired at the account server, so the chat server refuses it (1000).
        String expired = newToken();
        StandIns.accounts.expireToken(expired);
        signedInUserOpensApp(expired);
        untilCore("CoreMap.StateWaitNewToken");
        until("refresh-token machine", () -> field(RzFlowContainer.GetInstance(), "mFlow_RefreshToken") != null);

        // The refresh machine asks the worker service for the token.
        runStartedServices();

        untilCore("CoreMap.StateInService");
        assertEquals(newToken, RzCacheService.cacheManager.settings.getAccount().getRefreshToken());
        until("refresh-token machine dropped", () -> field(RzFlowContainer.GetInstance(), "mFlow_RefreshToken") == null);
    }

    /** The one-to-one chat history the app keeps with the user (its messages, oldest first). */
    static List<ItemDetail> history(String userId) {
        List<ItemDetail> messages = new ArrayList<>();
        RzCacheService.chatListAdapter.loadMessages(0, userId, "", "", messages);
        return messages;
    }

    @Test
    public void messageTheServerCarriedComesBackFromTheArchive() throws Exception {
        String token = newToken();
        StandIns.archive.addUser(MY_ID, token);
        signedInUserOpensApp(token);
        untilCore("CoreMap.StateInService");
        String msgId = peer.sendMessage(ME, "see you at noon");
        until("the message received", () -> history(PEER).size() == 1);

        // A new login on the device (LoginActivity) empties the lists and, ten seconds on, syncs
        // the archive, which fills them with what the chat server archived.
        RzCacheService.chatListAdapter.clear();
        RzFlowContainer.UILogin();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        until("the history synced", () -> {
            runStartedServices();
            return history(PEER).size() == 1;
        });
        assertEquals(msgId, history(PEER).get(0).label);
    }

    /** The machine state of the one call under way, or null when none is left. */
    static String callFlow() {
        VoiceMgrFlow manager = (VoiceMgrFlow) field(RzFlowContainer.GetInstance(), "mFlow_VoiceMgr");
        if (manager.ml_voice_flow.isEmpty()) return null;
        Object fsm = field(manager.ml_voice_flow.get(0), "_fsm");
        statemap.State state = (statemap.State) field(fsm, "mState");
        return state == null ? "" : state.getName();
    }

    static void untilCall(String state) {
        until(state, () -> Objects.equals(callFlow(), state));
    }

    @Test
    public void outgoingOneToOneCallFromStartToStop() throws Exception {
        signedInUserOpensApp(newToken());
        untilCore("CoreMap.StateInService");
        peer.setOnline(true);

        // The chat screen's call button: an ad hoc group is made for the two, then the peer rings.
        RzFlowContainer.StartVoiceConference(0, PEER, "", "");
        untilCall("VoiceMapOne2One.StateOutInviteVoiceOk");
        CommsCallback$OnInviteVoice invite = peer.events(CommsCallback$OnInviteVoice.class).get(0);
        assertEquals(ME, invite.getSenderId());
        assertEquals(invite.getGuildId(), RzFlowContainer.GetVoiceGroupId(PEER));
        assertEquals(2, RzFlowContainer.GetVoiceState(0, PEER, "", ""));
        assertEquals("CoreMap.StateInVoice", coreState());

        peer.replyVoice(invite.getGuildId(), ME, 0);
        untilCall("VoiceMapOne2One.StateOutTalking");
        assertEquals(4, RzFlowContainer.GetVoiceState(0, PEER, "", ""));

        RzFlowContainer.StopVoiceConference(0, PEER, "", "");
        untilCall(null);
        untilCore("CoreMap.StateInService");
        assertEquals(-1, RzFlowContainer.GetVoiceState(0, PEER, "", ""));
    }

    @Test
    public void callToAnOfflineFriendEndsAsNotFound() throws Exception {
        signedInUserOpensApp(newToken());
        untilCore("CoreMap.StateInService");
        peer.setOnline(false);

        // the server can't reach her: no ringing, the call ends by itself
        RzFlowContainer.StartVoiceConference(0, PEER, "", "");
        untilCall(null);
        untilCore("CoreMap.StateInService");
        assertTrue(peer.events(CommsCallback$OnInviteVoice.class).isEmpty());
    }

    @Test
    public void incomingOneToOneCallAcceptedFromStartToStop() throws Exception {
        signedInUserOpensApp(newToken());
        untilCore("CoreMap.StateInService");

        // The peer's app makes an ad hoc group for the call and rings the user, who accepts on the
        // incoming-call screen; the server makes the user a member and sends its members.
        String group = peer.createGuild("VOICE_" + PEER, CommsCallback.GUILD_TYPE_ADHOC, "");
        peer.inviteVoice(group, ME, 1, PEER);
        until("the call rings", () -> {
            runStartedServices();
            return staticField(RzOverlayService.class, "overlay") != null;
        });
        ((IncomingCallOverlayView) staticField(RzOverlayService.class, "overlay")).mAccept_iv.performClick();
        untilCall("VoiceMapOne2One.StateInTalking");
        assertEquals(0, peer.events(CommsCallback$OnInviteVoiceNotify.class).get(0).getResult());
        assertEquals(4, RzFlowContainer.GetVoiceState(0, PEER, "", ""));
        assertEquals("CoreMap.StateInVoice", coreState());

        RzFlowContainer.StopVoiceConference(0, PEER, "", "");
        untilCall(null);
        untilCore("CoreMap.StateInService");
    }

    @Test
    public void groupCallFromStartToStop() throws Exception {
        // The user's group on the server, with its lobby channel and the peer as a member.
        String group = CommsEngine.get().peer(ME).createGuild("Crew", CommsCallback.GUILD_TYPE_PRIVATE, "Lobby");
        peer.joinGuild(group, "");
        signedInUserOpensApp(newToken());
        untilCore("CoreMap.StateInService");

        // The user opens the group; its channels arrive.
        RzCacheService.sendEnterGroup(group);
        ArrayList<SyncResponse> channels = new ArrayList<>();
        until("the group's channels", () -> {
            RzCacheService.groupListAdapter.collectAllChannels(channels);
            return !channels.isEmpty();
        });
        String lobby = channels.get(0).url;

        RzFlowContainer.StartVoiceConference(2, "", group, lobby);
        untilCall("VoiceMapGroup.StateTalking");
        untilCore("CoreMap.StateInVoice");
        assertEquals(4, RzFlowContainer.GetVoiceState(2, "", group, lobby));

        RzFlowContainer.StopVoiceConference(2, "", group, lobby);
        untilCall(null);
        untilCore("CoreMap.StateInService");
    }
}
