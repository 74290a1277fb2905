package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.rzcomms.RzCommsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * The groups, members and chats lists of the main screen after sign-in through the engine
 * stand-in: GroupListAdapter, MemberListAdapter and ChatListAdapter (with the archive stand-in).
 */
@RunWith(CommsTestRunner.class)
public class GroupsMembersChatsTest {
    private Application app;
    private ServiceController<RzCommsService> comms;
    private ServiceController<RzCacheService> cache;
    private MainTabUI ui;
    private Peer me, anna, bo, cy;
    private String chess;

    @Before
    public void signIn() throws Exception {
        StandIns.start();
        CommsEngine engine = CommsEngine.reset();
        me = engine.addAccount("RZR_3101", "Mia");
        anna = engine.addAccount("RZR_3102", "Anna");
        bo = engine.addAccount("RZR_3103", "Bo");
        cy = engine.addAccount("RZR_3104", "Cy");
        for (Peer friend : Arrays.asList(anna, bo, cy)) {
            friend.addBuddy(me.userId);
            me.acceptBuddy(friend.userId);
            friend.setOnline(true);
        }
        chess = anna.createGuild("Chess", 1, "Lobby");
        me.joinGuild(chess, "");
        me.joinGuild(bo.createGuild("Darts", 1, "Hall"), "");

        // a new user's sign-in (LoginActivity.onLoginSuccess): the lists start empty
        RzCacheService.chatListAdapter.clear();
        RzCacheService.groupListAdapter.clearAll();
        RzCacheService.memberListAdapter.clearAll();
        RzCacheService.friendListAdapter.reset();
        RzCacheService.cacheManager.reset();
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(me.userId).setAccessToken(me.userId).setRefreshToken("token"));
        ArchiveClient.createInstance(RzCacheService.chatHistoryUrl, me.userId, "token");
        StandIns.archive.addUser(me.userId, "token");

        app = RuntimeEnvironment.getApplication();
        // The host has no system server to bind with: the comms service's binder is handed over.
        comms = Robolectric.buildService(RzCommsService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                comms.get().onBind(new Intent(app, RzCommsService.class)));
        cache = Robolectric.buildService(RzCacheService.class).create().startCommand(0, 1);
        ui = Robolectric.buildActivity(MainTabUI.class).setup().get();
        await(() -> RzCacheService.groupListAdapter.getGroupCount() == 2);
    }

    @After
    public void tearDown() {
        SignedInApp.destroy(cache);
        comms.destroy();
    }

    @Test
    public void groupsListShowsTheUsersGroups() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < RzCacheService.groupListAdapter.getGroupCount(); i++) {
            View row = RzCacheService.groupListAdapter.getGroupView(i, false, null, new FrameLayout(ui));
            names.add(text(row, R.id.group_groupName));
        }
        assertEquals(Arrays.asList("Chess", "Darts"), names);
    }

    @Test
    public void chatsListShowsArchivedAndIncomingChats() throws Exception {
        long now = System.currentTimeMillis();
        StandIns.archive.archiveChat(anna.userId, "Anna", me.userId, "a-1", "chess at eight?", now - 60000);
        StandIns.archive.archiveChat(me.userId, "Mia", bo.userId, "m-1", "darts tonight", now - 30000);
        // the archive sync of ArchiveSyncFlow.actGetCollections
        RzCacheService.startWorkerService(app);
        RzCacheService.stopWorkerService(app);
        await(() -> RzCacheService.chatListAdapter.getCount() == 2);
        assertEquals(Arrays.asList("Bo: darts tonight", "Anna: chess at eight?"), chatRows());
        assertEquals(1, ((SyncResponse) RzCacheService.chatListAdapter.getItem(1)).count);

        cy.sendMessage(me.userId, "hi Mia");
        await(() -> RzCacheService.chatListAdapter.getCount() == 3);
        assertEquals("Cy: hi Mia", chatRows().get(0));
    }

    @Test
    public void hiddenChatReturnsWithItsNextMessage() throws Exception {
        StandIns.archive.archiveChat(anna.userId, "Anna", me.userId, "a-1", "chess at eight?", System.currentTimeMillis() - 60000);
        RzCacheService.startWorkerService(app);
        RzCacheService.stopWorkerService(app);
        await(() -> RzCacheService.chatListAdapter.getCount() == 1);
        SyncResponse chat = (SyncResponse) RzCacheService.chatListAdapter.getItem(0);

        // the chats menu's "hide from chats", then a new message from the same friend
        RzCacheService.chatListAdapter.markAsHide(chat.status, chat.title, chat.album, chat.url);
        await(() -> RzCacheService.chatListAdapter.getCount() == 0);
        anna.sendMessage(me.userId, "still on?");
        await(() -> RzCacheService.chatListAdapter.getCount() == 1);
        assertEquals(Arrays.asList("Anna: still on?"), chatRows());
        assertEquals(2, chat.trackCount());
    }

    @Test
    public void removedFriendsChatLeavesTheList() throws Exception {
        long now = System.currentTimeMillis();
        StandIns.archive.archiveChat(anna.userId, "Anna", me.userId, "a-1", "chess at eight?", now - 60000);
        StandIns.archive.archiveChat(bo.userId, "Bo", me.userId, "b-1", "darts?", now - 30000);
        RzCacheService.startWorkerService(app);
        RzCacheService.stopWorkerService(app);
        await(() -> RzCacheService.chatListAdapter.getCount() == 2);

        // the friends menu's "remove from friends"
        RzCacheService.friendListAdapter.deleteFriend(anna.userId);
        await(() -> RzCacheService.chatListAdapter.getCount() == 1);
        assertEquals(Arrays.asList("Bo: darts?"), chatRows());
    }

    @Test
    public void membersListShowsChannelMembersAndFollowsTheirPresence() throws Exception {
        GroupItemData group = (GroupItemData) ((ChannelGroupSection) RzCacheService.groupListAdapter.getGroup(0)).item;
        String lobby = group.label;
        for (Peer member : Arrays.asList(bo, cy)) {
            anna.inviteChannel(chess, lobby, member.userId);
            member.acceptChannel(chess, lobby);
        }
        await(() -> RzCacheService.memberListAdapter.hasMember(chess, lobby, cy.userId));
        // what ChattingMembersFragment does for the channel's chat
        RzCacheService.memberListAdapter.uiBuildDataSet(2, "", chess, lobby);
        RzCacheService.memberListAdapter.attachContext(ui, null);
        // the group's members wait in its lobby: Anna, who made it, is there too
        assertEquals(3, RzCacheService.memberListAdapter.getCount());
        assertEquals("Anna", text(memberRow(0), R.id.chatting_member_nickname_tv));
        assertEquals("Bo", text(memberRow(1), R.id.chatting_member_nickname_tv));
        assertEquals("Cy", text(memberRow(2), R.id.chatting_member_nickname_tv));
        int online = ui.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
        assertEquals(online, stateColor(memberRow(2)));

        cy.setOnline(false);
        int offline = ui.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return stateColor(memberRow(2)) == offline;
        });
        assertEquals(online, stateColor(memberRow(1)));
    }

    private List<String> chatRows() {
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < RzCacheService.chatListAdapter.getCount(); i++) {
            View row = RzCacheService.chatListAdapter.getView(i, null, new FrameLayout(ui));
            rows.add(text(row, R.id.chats_item_name_tv) + ": " + text(row, R.id.chats_item_message_tv));
        }
        return rows;
    }

    private View memberRow(int position) {
        return RzCacheService.memberListAdapter.getView(position, null, new FrameLayout(ui));
    }

    private static int stateColor(View row) {
        return ((ColorDrawable) row.findViewById(R.id.chatting_member_online_state_iv).getBackground()).getColor();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, handing the worker requests the app starts
     * to RzWorkerService as the system would (the engine and the service threads run on their own).
     */
    private void await(BooleanSupplier condition) {
        SignedInApp.until(() -> "the lists", () -> {
            ShadowLooper.idleMainLooper();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (RzWorkerService.class.getName().equals(intent.getComponent().getClassName())) {
                    Robolectric.buildService(RzWorkerService.class, intent).create().startCommand(0, 1);
                }
            }
            SignedInApp.pause();
        }, condition);
    }
}
