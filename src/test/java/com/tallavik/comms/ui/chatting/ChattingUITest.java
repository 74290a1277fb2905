package com.tallavik.comms.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.rzcomms.CommsCallback;
import com.tallavik.rzcomms.CommsCallback$OnMessageReceived;
import com.tallavik.rzcomms.RzCommsService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The chat screen over the engine and archive stand-ins: the host does what Android would (start
 * the services the app asks for, hand out the comms service's binder); the rest is the app's code.
 */
@RunWith(CommsTestRunner.class)
public class ChattingUITest {

    private static final String ME = "RZR_5001";

    private Application app;
    private CommsEngine engine;
    private Peer me;
    private ServiceController<RzCacheService> cacheService;

    @Before
    public void signedInUser() throws Exception {
        StandIns.start();
        engine = CommsEngine.reset();
        me = engine.addAccount(ME, "Mia");
        StandIns.archive.addUser(ME, "token");
        app = RuntimeEnvironment.getApplication();
        // The flow container is a process-wide singleton: the app start is replayed for this test.
        Field instance = RzFlowContainer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RzCacheService.serviceStarted = false;
        // a fresh device: the stores LoginActivity empties for a new user
        RzCacheService.cacheManager.reset();
        RzCacheService.chatListAdapter.clear();
        RzCacheService.friendListAdapter.reset();
        RzCacheService.memberListAdapter.clearAll();
        RzCacheService.groupListAdapter.clearAll();
        app.onCreate();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                Robolectric.buildService(RzCommsService.class).create().get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(ME).setRefreshToken("token"));
    }

    @After
    public void appClosed() {
        if (cacheService != null) {
            SignedInApp.destroy(cacheService);
        }
    }

    @Test
    public void oneToOneChatOpenedFromIntentShowsItsHistory() {
        Peer lena = friend("RZR_5002", "Lena");
        StandIns.archive.archiveChat(lena.userId, "Lena", ME, "h1", "are you there?", System.currentTimeMillis() - 60000);
        StandIns.archive.archiveChat(ME, "Mia", lena.userId, "h2", "yes", System.currentTimeMillis() - 30000);
        appOpened();
        until("history synced", () -> history(0, lena.userId, "").size() == 2);

        ListView list = openChat(oneToOne(lena.userId, "Lena"));
        until("history shown", () -> list.getCount() == 2);

        assertEquals("are you there?", rowText(list, 0, R.id.chatting_message_text_content));
        assertEquals("Lena", rowText(list, 0, R.id.chatting_message_name_in_group_tv));
        assertEquals("yes", rowText(list, 1, R.id.chatting_message_text_content));
    }

    @Test
    public void peersMessageArrivesInOpenChatAndInHistoryOfClosedOne() {
        Peer lena = friend("RZR_5003", "Lena");
        Peer bo = friend("RZR_5004", "Bo");
        appOpened();
        ListView lenaChat = openChat(oneToOne(lena.userId, "Lena"));

        lena.sendMessage(ME, "lunch?");
        bo.sendMessage(ME, "call me");
        until("Lena's message shown", () -> lenaChat.getCount() == 1);
        until("Bo's message stored", () -> history(0, bo.userId, "").size() == 1);

        assertEquals("lunch?", rowText(lenaChat, 0, R.id.chatting_message_text_content));
        ListView boChat = openChat(oneToOne(bo.userId, "Bo"));
        assertEquals(1, boChat.getCount());
        assertEquals("call me", rowText(boChat, 0, R.id.chatting_message_text_content));
    }

    @Test
    public void sentMessageReachesEngineAndTurnsSentThenRead() {
        Peer lena = friend("RZR_5005", "Lena");
        appOpened();
        until("friends loaded", () -> isFriend(lena));
        ChattingUI ui = Robolectric.buildActivity(ChattingUI.class, oneToOne(lena.userId, "Lena")).setup().get();
        ListView list = (ListView) ui.findViewById(R.id.chatting_message_lv);

        ((EditText) ui.findViewById(R.id.chatting_message_entry)).setText("on my way");
        ui.findViewById(R.id.chatting_message_send).performClick();
        until("message shown as sent", () -> list.getCount() == 1 && statusIcon(list, 0) == R.drawable.msg_status_server_receive);

        assertEquals("on my way", rowText(list, 0, R.id.chatting_message_text_content));
        assertEquals("on my way", lena.events(CommsCallback$OnMessageReceived.class).get(0).getMessage());

        lena.markAsRead(lena.events(CommsCallback$OnMessageReceived.class).get(0).getMsgId());
        until("message shown as read", () -> statusIcon(list, 0) == R.drawable.msg_status_client_received);
    }

    @Test
    public void adhocChatShowsItsMembers() {
        Peer lena = friend("RZR_5006", "Lena");
        Peer bo = friend("RZR_5007", "Bo");
        String groupId = lena.createGuild("", CommsCallback.GUILD_TYPE_ADHOC, "");
        lena.inviteGuild(groupId, bo.userId);
        bo.acceptGuild(groupId);
        lena.inviteGuild(groupId, ME);
        me.acceptGuild(groupId);
        appOpened();
        until("friends loaded", () -> isFriend(lena));
        ChattingUI ui = Robolectric.buildActivity(ChattingUI.class, new Intent(app, ChattingUI.class)
                .putExtra("CHATMODE", 1).putExtra("GROUPID", groupId).putExtra("GROUPNAME", "Lena, Bo")).setup().get();
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        until("members shown", () -> members.getCount() == 2);

        List<String> names = new ArrayList<>();
        names.add(rowText(members, 0, R.id.chatting_member_nickname_tv));
        names.add(rowText(members, 1, R.id.chatting_member_nickname_tv));
        Collections.sort(names);
        assertEquals(Arrays.asList("Bo", "Lena"), names);
    }

    @Test
    public void openEmojiPickerStaysOpenWhenTheScreenIsRecreated() {
        ActivityController<ChattingUI> chat = Robolectric.buildActivity(ChattingUI.class, oneToOne("RZR_5009", "Lena")).setup();
        chat.get().findViewById(R.id.chatting_emoji_picker_btn).performClick();
        assertEquals(View.VISIBLE, chat.get().findViewById(R.id.chatting_emoji_picker_holder).getVisibility());

        ChattingUI ui = chat.recreate().get();
        assertEquals(View.VISIBLE, ui.findViewById(R.id.chatting_emoji_picker_holder).getVisibility());
        assertEquals(View.VISIBLE, ui.findViewById(R.id.chatting_emoji_keyboard_btn).getVisibility());
        assertEquals(View.GONE, ui.findViewById(R.id.chatting_emoji_picker_btn).getVisibility());
    }

    @Test
    public void upAndNotificationsItemLeadToMainScreen() {
        ChattingUI ui = Robolectric.buildActivity(ChattingUI.class, oneToOne("RZR_5008", "Lena")).setup().get();
        shadowOf(ui).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(ui).getNextStartedActivity();
        assertEquals(MainTabUI.class.getName(), up.getComponent().getClassName());
        assertTrue(ui.isFinishing());

        ui = Robolectric.buildActivity(ChattingUI.class, oneToOne("RZR_5008", "Lena")).setup().get();
        shadowOf(ui).clickMenuItem(R.id.chatting_menu_action_notification);
        Intent notifications = shadowOf(ui).getNextStartedActivity();
        assertEquals(MainTabUI.class.getName(), notifications.getComponent().getClassName());
        assertEquals(3, notifications.getIntExtra("TAB", -1));
    }

    private Peer friend(String userId, String nickname) {
        Peer peer = engine.addAccount(userId, nickname);
        peer.addBuddy(ME);
        me.acceptBuddy(userId);
        return peer;
    }

    private static boolean isFriend(Peer peer) {
        return RzCacheService.friendListAdapter.getFriendInfo(peer.userId, new String[1], new String[1], new String[1], new String[1], new int[1]);
    }

    private static int statusIcon(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.chatting_message_outgoing_status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The user signed in earlier opens the app: its first screen starts the services, and the
     * login step (LoginActivity's UILogin) starts the archive sync.
     */
    private void appOpened() {
        Robolectric.buildActivity(ControlsActivity.class).setup();
        RzFlowContainer.UILogin();
    }

    private Intent oneToOne(String userId, String nickname) {
        return new Intent(app, ChattingUI.class).putExtra("CHATMODE", 0).putExtra("USERID", userId)
                .putExtra("NICKNAME", nickname).putExtra("AVATAR", "");
    }

    private ListView openChat(Intent intent) {
        ChattingUI ui = Robolectric.buildActivity(ChattingUI.class, intent).setup().get();
        return (ListView) ui.findViewById(R.id.chatting_message_lv);
    }

    private static List<ItemDetail> history(int type, String userId, String groupId) {
        List<ItemDetail> messages = new ArrayList<>();
        RzCacheService.chatListAdapter.loadMessages(type, userId, groupId, "", messages);
        return messages;
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock and the services the app starts until the condition holds. */
    private void until(String what, BooleanSupplier condition) {
        SignedInApp.until(() -> what, () -> {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                String name = started.getComponent().getClassName();
                if (name.equals(RzCacheService.class.getName())) {
                    if (cacheService == null) cacheService = Robolectric.buildService(RzCacheService.class, started).create();
                    cacheService.withIntent(started).startCommand(0, 1);
                } else if (name.equals(RzWorkerService.class.getName())) {
                    Robolectric.buildService(RzWorkerService.class, started).create().startCommand(0, 1);
                }
            }
            // the app's timers run ten times faster than the wall clock
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SignedInApp.pause();
        }, condition);
    }
}
