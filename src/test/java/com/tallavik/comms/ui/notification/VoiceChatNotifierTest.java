package com.tallavik.comms.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.CommsCallback;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.engine.CommsEngine;

/** The ongoing-call notification: its mute action goes to RzCacheService, which mutes and reposts it. */
@RunWith(CommsTestRunner.class)
public class VoiceChatNotifierTest {
    private SignedInApp host;
    private String group;

    @Before
    public void setUp() {
        CommsEngine.reset();
        StandIns.start();
        // the user's group on the chat server, with its lobby channel
        group = CommsEngine.get().peer("heidi").createGuild("Crew", CommsCallback.GUILD_TYPE_PRIVATE, "Lobby");
        host = SignedInApp.signIn("heidi", "heidi-pass");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void muteActionReachesCacheService() throws Exception {
        // the user opens the group and talks in its lobby
        RzCacheService.sendEnterGroup(group);
        ArrayList<SyncResponse> channels = new ArrayList<>();
        host.waitFor("the group's channels", () -> {
            RzCacheService.groupListAdapter.collectAllChannels(channels);
            return !channels.isEmpty();
        });
        String lobby = channels.get(0).url;
        RzFlowContainer.StartVoiceConference(2, "", group, lobby);

        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        host.waitFor("the call's notification with its mute action", () -> muteAction(notifications) != null);
        Notification.Action mute = muteAction(notifications);
        assertEquals("Unmuted", mute.title.toString());

        mute.actionIntent.send();
        host.waitFor("the microphone muted", () -> RzFlowContainer.getLocalMicState(2, "", group, lobby) == 1);
        assertEquals("Muted", muteAction(notifications).title.toString());
    }

    /** The second action of the voice notification (the first ends the call), or null. */
    private static Notification.Action muteAction(NotificationManager notifications) {
        Notification voice = shadowOf(notifications).getNotification("VoiceChat", 0);
        return voice == null || voice.actions == null || voice.actions.length < 2 ? null : voice.actions[1];
    }
}
