package com.tallavik.comms.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.rzcomms.CommsCallback$OnInviteVoiceNotify;
import com.tallavik.rzcomms.RzCommsService;

import java.util.concurrent.CountDownLatch;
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

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The service layer over the comms service and the engine stand-in: RzCacheService binds
 * RzCommsService (CacheMessageHandler 900, CacheServiceConnection), the engine's answers reach
 * IncomingHandler, and an incoming voice invitation rings in RzOverlayService.
 */
@RunWith(CommsTestRunner.class)
public class RzCacheServiceTest {
    /** The device's user and the peer, by the login names the chat server knows them by. */
    private static final String ME = "heidi";
    private static final String PEER = "lena";
    private static final String MY_ID = "RZR_1001";

    private Application app;
    private ServiceController<RzCommsService> comms;
    private ServiceController<RzCacheService> cache;
    private ServiceController<RzOverlayService> overlayService;
    private Peer peer;

    @Before
    public void setUp() {
        CommsEngine.reset();
        StandIns.start();
        peer = CommsEngine.get().peer(PEER);
        app = RuntimeEnvironment.getApplication();
        // The host has no system server to bind with: the comms service's binder is handed over.
        comms = Robolectric.buildService(RzCommsService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                comms.get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.resetSdkConnection();
        RzCacheService.cacheManager.reset();
        RzCacheService.pendingFlag = false;
        RzCacheService.notificationAdapter.clearAll();
        cache = Robolectric.buildService(RzCacheService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        SignedInApp.destroy(cache);
        comms.destroy();
        if (overlayService != null) overlayService.destroy();
    }

    @Test
    public void startedServiceBindsCommsServiceAndInitializedEngineSignsInStoredAccount() throws Exception {
        storeAccount();
        RzCacheService.bindSdk();
        await(() -> RzCacheService.apiRunning);
        assertNotNull(RzCacheService.rzCommsIM);
        assertNotNull(RzCacheService.rzCommsVoice);
        await(() -> ME.equals(RzCacheService.cacheManager.getUserId()));
    }

    @Test
    public void signInThroughApiThreadUpdatesCache() throws Exception {
        bound();
        storeAccount();
        RzCacheService.sendConnect();
        await(() -> ME.equals(RzCacheService.cacheManager.getUserId()));
        assertEquals("Heidi", RzCacheService.cacheManager.getNickname());
    }

    @Test
    public void peersVoiceInvitationShowsOverlayAndItsDeclineReachesEngine() throws Exception {
        IncomingCallOverlayView overlay = ring();
        assertTrue(overlay.isAttachedToWindow());
        assertEquals("Lena", ((TextView) overlay.findViewById(R.id.incoming_call_caller)).getText().toString());
        overlay.mCancel_iv.performClick();
        await(() -> !peer.events(CommsCallback$OnInviteVoiceNotify.class).isEmpty());
        CommsCallback$OnInviteVoiceNotify answer = peer.events(CommsCallback$OnInviteVoiceNotify.class).get(0);
        assertEquals(ME, answer.getUserId());
        assertEquals(1, answer.getResult());
        ShadowLooper.idleMainLooper();
        assertFalse(overlay.isAttachedToWindow());
    }

    /** The account LoginActivity stores: login name, COP ID and the account server's token. */
    private static void storeAccount() throws Exception {
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(MY_ID)
                .setRefreshToken(StandIns.accounts.logIn(ME, "heidi-pass")));
    }

    /** Bound, with the engine's initialize result handled on the callback thread. */
    private static void bound() throws Exception {
        RzCacheService.bindSdk();
        await(() -> RzCacheService.pendingFlag);
        CountDownLatch handled = new CountDownLatch(1);
        RzCacheService.messenger.send(Message.obtain(null, handled::countDown));
        assertTrue(handled.await(30, TimeUnit.SECONDS));
    }

    private IncomingCallOverlayView ring() throws Exception {
        storeAccount();
        RzCacheService.bindSdk();
        await(() -> ME.equals(RzCacheService.cacheManager.getUserId()));
        String callGroup = peer.createGuild("Call", 1, "Lobby");
        peer.inviteVoice(callGroup, ME, 1, "thread-1");
        Intent ringing = awaitStarted("com.tallavik.comms.INCOMINGCALL");
        assertEquals(PEER, ringing.getStringExtra("SENDERID"));
        overlayService = Robolectric.buildService(RzOverlayService.class, ringing).create().startCommand(0, 1);
        return RzOverlayService.overlay;
    }

    /** The first service the app starts with this action (the host only records startService). */
    private Intent awaitStarted(String action) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent;
            while (started[0] == null && (intent = shadowOf(app).getNextStartedService()) != null) {
                if (action.equals(intent.getAction())) started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Runs the main looper until the condition holds (the engine and the service threads run on their own). */
    private static void await(BooleanSupplier condition) {
        SignedInApp.idleUntil("the service", 0, condition);
    }
}
