package com.tallavik.comms.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.PageInfo;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;
import com.tallavik.comms.ui.mainUI.MainTabUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.engine.CommsEngine;

/**
 * Push messages: a chat push reaches the cache service through GcmBroadcastReceiver and
 * shows the new-message notification; the settings tab's push switch registers the device with the
 * chat server and unregisters it.
 */
@RunWith(CommsTestRunner.class)
public class PushTest {
    private static final String MY_ID = "RZR_1001";
    private SignedInApp host;

    @Before
    public void setUp() {
        CommsEngine.reset();
        host = SignedInApp.signIn("heidi", "heidi-pass");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void messagePushInBackgroundShowsNotificationThatOpensTheChat() throws Exception {
        host.main().pause().stop();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "301")
                .putExtra("receiverId", "heidi").putExtra("senderId", "lena").putExtra("message", "Are you there?")
                .putExtra("msgId", "push-1").putExtra("nickName", "Lena");
        host.app.sendOrderedBroadcast(push, null);

        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        host.waitFor("the new-message notification", () -> shadowOf(notifications).getNotification("NewMessage", 0) != null);
        Notification shown = shadowOf(notifications).getNotification("NewMessage", 0);
        assertEquals("Lena", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Are you there?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.contentIntent.send();
        ChattingUI chat = host.waitForScreen(ChattingUI.class);
        assertEquals("lena", chat.getIntent().getStringExtra("USERID"));
    }

    @Test
    public void pushSwitchRegistersAndUnregistersTheDevice() {
        // signed in with push on, the device registers by itself
        host.waitFor("registered", PushTest::registered);
        String registration = RzCacheService.cacheManager.settings.pageInfo.registrationId;
        host.main().newIntent(new Intent(host.app, MainTabUI.class).putExtra("TAB", 4));
        Switch push = (Switch) host.view(host.top(), "settings_gcm_onoff");
        assertTrue(push.isChecked());

        push.setChecked(false);
        host.waitFor("unregistered", () -> !StandIns.devices.devices(MY_ID).contains(registration));
        push.setChecked(true);
        host.waitFor("registered again", PushTest::registered);
    }

    /** The chat server holds the push registration this device keeps. */
    private static boolean registered() {
        PageInfo registration = RzCacheService.cacheManager.settings.pageInfo;
        return registration != null && StandIns.devices.devices(MY_ID).contains(registration.registrationId);
    }
}
