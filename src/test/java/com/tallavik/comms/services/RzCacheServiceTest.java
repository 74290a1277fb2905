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
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.rzcomms.CommsCallback$OnInviteVoiceNotify;
import com.tallavik.rzcomms.RzCommsService;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
 * IncomingHandler, an incoming voice invitation rings in RzOverlayService, and the signed-in device
 * registers for push messages through RzWorkerService.
 */
@RunWith(CommsTestRunner.class)
public class RzCacheServiceTest {
    private static final String ME = "RZR_1001";
    private static final String PEER = "RZR_1002";

    private Application app;
    private ServiceController<RzCommsService> comms;
    private ServiceController<RzCacheService> cache;
    private ServiceController<RzOverlayService> overlayService;
    private Peer peer;

    @Before
    public void setUp() {
        StandIns.start();
        CommsEngine engine = CommsEngine.reset();
        engine.addAccount(ME, "Heidi");
        peer = engine.addAccount(PEER, "Lena");
        app = RuntimeEnvironment.getApplication();
        // The host has no system server to bind with: the comms service's binder is handed over.
        comms = Robolectric.buildService(RzCommsService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                comms.get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.resetSdkConnection();
        RzCacheService.cacheManager.reset();
        RzCacheService.pendingFlag = false;
        cache = Robolectric.buildService(RzCacheService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        try {
            cache.destroy();
        } catch (SecurityException e) {
            // its System.exit(0), refused under the host
        }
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
        assertEquals("Heidi", RzCacheService.cacheManager.getFirstName());
    }

    @Test
    public void peersVoiceInvitationShowsOverlay() throws Exception {
        IncomingCallOverlayView overlay = ring();
        assertTrue(overlay.isAttachedToWindow());
        assertEquals("Lena", ((TextView) overlay.findViewById(R.id.incoming_call_caller)).getText().toString());
    }

    @Test
    public void declineReachesEngineAndClosesOverlay() throws Exception {
        IncomingCallOverlayView overlay = ring();
        overlay.mCancel_iv.performClick();
        await(() -> !peer.events(CommsCallback$OnInviteVoiceNotify.class).isEmpty());
        CommsCallback$OnInviteVoiceNotify answer = peer.events(CommsCallback$OnInviteVoiceNotify.class).get(0);
        assertEquals(ME, answer.getUserId());
        assertEquals(1, answer.getResult());
        ShadowLooper.idleMainLooper();
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void signedInDeviceRegistersForPush() throws Exception {
        storeAccount();
        RzCacheService.bindSdk();
        Intent registration = awaitStarted("com.tallavik.comms.action.GCM_REGISTRATION");
        Robolectric.buildService(RzWorkerService.class, registration).create().startCommand(0, 1);
        await(() -> RzCacheService.cacheManager.settings.pageInfo != null);
        assertEquals(200, RzCacheService.cacheManager.settings.pageInfo.level);
        assertTrue(StandIns.devices.devices(ME).contains(RzCacheService.cacheManager.settings.pageInfo.label));
    }

    /**
     * A stored account: the sign-in's user id and uuid (both the engine's user id here) and the
     * account server's token for heidi (RZR_1001).
     */
    private static void storeAccount() throws Exception {
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(ME)
                .setRefreshToken(StandIns.accounts.logIn("heidi", "heidi-pass")));
    }

    /** Bound, with the engine's initialize result handled on the callback thread. */
    private static void bound() throws Exception {
        RzCacheService.bindSdk();
        await(() -> RzCacheService.pendingFlag);
        CountDownLatch handled = new CountDownLatch(1);
        RzCacheService.messenger.send(Message.obtain(null, handled::countDown));
        assertTrue(handled.await(5, TimeUnit.SECONDS));
    }

    private IncomingCallOverlayView ring() throws Exception {
        storeAccount();
        RzCacheService.bindSdk();
        await(() -> ME.equals(RzCacheService.cacheManager.getUserId()));
        String guildId = peer.createGuild("Call", 1, "Lobby");
        peer.inviteVoice(guildId, ME, 1, "thread-1");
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
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }
}
