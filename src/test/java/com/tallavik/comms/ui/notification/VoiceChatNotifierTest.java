package com.tallavik.comms.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.rzcomms.CommsCallback$OnInviteVoice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/** The ongoing-call notification (issue 18): its mute action goes to RzCacheService, which mutes and reposts it. */
@RunWith(CommsTestRunner.class)
public class VoiceChatNotifierTest {
    private SignedInApp host;

    @Before
    public void setUp() {
        CommsEngine.reset();
        host = SignedInApp.signIn("heidi", "heidi-pass");
        // the device's player knows the ringback tone the call plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + host.app.getPackageName() + "/" + R.raw.wav_voicecall_out),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void muteActionReachesCacheService() throws Exception {
        Peer peer = CommsEngine.get().peer("lena");
        peer.setOnline(true);
        RzFlowContainer.StartVoiceConference(0, "lena", "", "");
        host.waitFor("lena's invitation", () -> !peer.events(CommsCallback$OnInviteVoice.class).isEmpty());
        peer.replyVoice(peer.events(CommsCallback$OnInviteVoice.class).get(0).getGuildId(), "heidi", 0);

        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        host.waitFor("the call's notification with its mute action", () -> muteAction(notifications) != null);
        Notification.Action mute = muteAction(notifications);
        assertEquals("Unmuted", mute.title.toString());

        mute.actionIntent.send();
        host.waitFor("the microphone muted", () -> RzFlowContainer.getLocalMicState(0, "lena", "", "") == 1);
        assertEquals("Muted", muteAction(notifications).title.toString());
    }

    /** The second action of the voice notification (the first ends the call), or null. */
    private static Notification.Action muteAction(NotificationManager notifications) {
        Notification voice = shadowOf(notifications).getNotification("VoiceChat", 0);
        return voice == null || voice.actions == null || voice.actions.length < 2 ? null : voice.actions[1];
    }
}
