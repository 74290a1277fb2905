package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.services.IncomingCallOverlayView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;
import com.tallavik.rzcomms.CommsCallback;
import com.tallavik.rzcomms.CommsCallback$Channel;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddy;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddyResult;
import com.tallavik.rzcomms.CommsCallback$OnBuddy;
import com.tallavik.rzcomms.CommsCallback$OnChannelCreated;
import com.tallavik.rzcomms.CommsCallback$OnChannelChanged;
import com.tallavik.rzcomms.CommsCallback$OnDeleteBuddy;
import com.tallavik.rzcomms.CommsCallback$OnGuildUser;
import com.tallavik.rzcomms.CommsCallback$OnGuildUserLeft;
import com.tallavik.rzcomms.RzCommsCallback$OnSearchUserResult;
import com.tallavik.rzcomms.RzCommsType$SearchedUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The four list tabs and the screens they open, through the running app (SignedInApp) signed in
 * as ME over the engine stand-in, with MIRA as the peer.
 */
@RunWith(CommsTestRunner.class)
public class TabsTest {

    private static final String ME = "tove";
    private static final String MIRA = "mira";
    private static final String EPOCH = "1970-01-01T00:00:00Z";

    private Peer me;
    private Peer mira;
    private SignedInApp host;
    private MainTabUI main;

    @Before
    public void accounts() {
        // a new chat server, wired to the account and archive stand-ins
        CommsEngine engine = CommsEngine.reset();
        StandIns.start();
        if (StandIns.accounts.account(ME) == null) {
            StandIns.accounts.addAccount(ME, "tove-pass").set("Nickname", "Tove", "public");
        }
        me = engine.addAccount(ME, "Tove");
        mira = engine.addAccount(MIRA, "Mira");
        mira.setOnline(true);
    }

    private void signIn() {
        host = SignedInApp.signIn(ME, "tove-pass");
        main = host.main().get();
    }

    @After
    public void signOut() {
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void userFoundAndAddedShowsOnlineOnceAccepted() {
        signIn();
        main.findViewById(R.id.add_friend_layout).performClick();
        Find_Friends find = host.waitForScreen(Find_Friends.class);
        ((SearchView) find.findViewById(R.id.find_friends_search_view)).setQuery("mir", false);
        View found = waitForRow((ListView) find.findViewById(R.id.find_friends_lv), R.id.find_friends_nickname_tv, "Mira");
        found.findViewById(R.id.find_friends_add_friend_iv).performClick();
        find.onBackPressed();

        waitFor("the request at Mira", () -> !mira.events(CommsCallback$OnAddBuddy.class).isEmpty());
        assertEquals(ME, mira.events(CommsCallback$OnAddBuddy.class).get(0).getSenderId());
        mira.acceptBuddy(ME);
        ListView friends = (ListView) main.findViewById(R.id.friends_lv);
        int online = main.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
        waitFor("Mira shown online", () -> {
            View row = row(friends, R.id.friend_nickname_tv, "Mira");
            return row != null && colorOf(row.findViewById(R.id.friend_online_state_iv)) == online;
        });
    }

    @Test
    public void aUserSearchAnsweredInTwoBatchesShowsBoth() {
        FindFriendsAdapter adapter = new FindFriendsAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.addSearchResult(new RzCommsCallback$OnSearchUserResult().setSearchId(7)
                .addUser(new RzCommsType$SearchedUser().setUserId("mira").setNickName("Mira")));
        adapter.swapPendingUsers();
        adapter.addSearchResult(new RzCommsCallback$OnSearchUserResult().setSearchId(7)
                .addUser(new RzCommsType$SearchedUser().setUserId("miro").setNickName("Miro")));
        adapter.swapPendingUsers();
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void friendBlockedUnblockedThenRemoved() {
        befriend(mira);
        signIn();
        ListView friends = (ListView) main.findViewById(R.id.friends_lv);
        longPress(friends, waitForRow(friends, R.id.friend_nickname_tv, "Mira"));
        choose("fragment_friends_menu", "Block");
        // a friend request from someone already a friend changes nothing, unless she is blocked
        waitFor("Mira blocked on the server", () -> {
            mira.addBuddy(ME);
            List<CommsCallback$OnAddBuddyResult> results = mira.events(CommsCallback$OnAddBuddyResult.class);
            return results.get(results.size() - 1).getResult() == 2;
        });
        waitFor("Mira's row marked blocked", () -> blockedMark(friends) == View.VISIBLE);

        longPress(friends, waitForRow(friends, R.id.friend_nickname_tv, "Mira"));
        choose("fragment_friends_menu", "Unblock");
        waitFor("the mark gone", () -> blockedMark(friends) == View.GONE);

        longPress(friends, waitForRow(friends, R.id.friend_nickname_tv, "Mira"));
        assertTrue(menu("fragment_friends_menu").contains("Block"));
        choose("fragment_friends_menu", "Remove from friends");
        waitFor("Mira told", () -> !mira.events(CommsCallback$OnDeleteBuddy.class).isEmpty());
        waitFor("Mira gone from the list", () -> row(friends, R.id.friend_nickname_tv, "Mira") == null);
    }

    @Test
    public void groupCreatedWithChannelsThatAreJoined() {
        signIn();
        main.findViewById(R.id.create_group_tv).performClick();
        Create_Group form = host.waitForScreen(Create_Group.class);
        ((EditText) form.findViewById(R.id.create_groups_group_name_et)).setText("Raid");
        ((EditText) form.findViewById(R.id.create_groups_channel_name_et)).setText("Lobby");
        form.findViewById(R.id.create_group_create).performClick();
        form.onBackPressed();
        ListView groups = (ListView) main.findViewById(R.id.groups_lv);
        View row = waitForRow(groups, R.id.group_groupName, "Raid");
        GroupItemData raid = (GroupItemData) ((ChannelGroupSection) RzCacheService.groupListAdapter
                .getGroup(groups.getPositionForView(row))).item;
        waitFor("the lobby channel", () -> raid.label != null);
        String groupId = raid.groupData.groupId;
        // Mira, invited on the server, sees the group's channels and who is in which
        me.inviteGuild(groupId, MIRA);
        mira.acceptGuild(groupId);

        // the group and channel menus (GroupMenuDialog) with the entries the groups tab gives them
        showMenu(new GroupMenuDialog(groupId, "Raid", "", "", "", ME, 0, "", 0, 0,
                ids(R.id.groups_owner_long_press_item_create_channel), titles("Create channel")));
        choose("fragment_groups_menu", "Create channel");
        CreateEditChannelDialog create = dialog("fragment_create_channel");
        ((EditText) create.getDialog().findViewById(R.id.create_edit_channel_name_et)).setText("Tactics");
        ((EditText) create.getDialog().findViewById(R.id.create_edit_channel_password_et)).setText("pw");
        create.getDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("the channel at Mira", () -> !mira.events(CommsCallback$OnChannelCreated.class).isEmpty());
        CommsCallback$Channel tactics = mira.events(CommsCallback$OnChannelCreated.class).get(0).getChannel();
        assertEquals("Tactics", tactics.getChannelName());
        assertEquals(1, tactics.getHasPassword());

        showMenu(new GroupMenuDialog(groupId, "Raid", raid.label, "Lobby", "", ME, 0, "", 1, 1,
                ids(R.id.channel_owner_long_press_item_join_channel), titles("Join channel")));
        choose("fragment_groups_menu", "Join channel");
        waitFor("Tove in the lobby, as Mira sees", () -> raid.label.equals(channelOf(ME)));

        showMenu(new GroupMenuDialog(groupId, "Raid", tactics.getChannelId(), "Tactics", "", ME, 1, "pw", 0, 1,
                ids(R.id.channel_owner_long_press_item_join_channel), titles("Join channel")));
        choose("fragment_groups_menu", "Join channel");
        JoinChannelDialog join = dialog("fragment_join_channel");
        ((EditText) join.getDialog().findViewById(R.id.join_channel_password_et)).setText("pw");
        join.getDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("Tove in Tactics, as Mira sees", () -> tactics.getChannelId().equals(channelOf(ME)));

        // the lobby's password changed, its name kept
        showMenu(new GroupMenuDialog(groupId, "Raid", raid.label, "Lobby", "", ME, 0, "", 1, 1,
                ids(R.id.channel_owner_long_press_item_edit_channel), titles("Edit channel")));
        choose("fragment_groups_menu", "Edit channel");
        CreateEditChannelDialog edit = dialog("fragment_edit_channel");
        ((EditText) edit.getDialog().findViewById(R.id.create_edit_channel_password_et)).setText("pw2");
        edit.getDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("the lobby's password at Mira", () -> mira.events(CommsCallback$OnChannelChanged.class).stream()
                .anyMatch(changed -> changed.getChannelInfo().getHasPassword() == 1));
    }

    @Test
    public void peersGroupFoundJoinedInvitedToAChannelAndLeft() {
        String squad = mira.createGuild("Squad", CommsCallback.GUILD_TYPE_PUBLIC, "Hall");
        signIn();
        main.findViewById(R.id.find_group_tv).performClick();
        Find_Groups find = host.waitForScreen(Find_Groups.class);
        ((SearchView) find.findViewById(R.id.find_groups_search_view)).setQuery("squ", false);
        View found = waitForRow((ListView) find.findViewById(R.id.find_groups_lv), R.id.find_groups_groupname_tv, "Squad");
        found.findViewById(R.id.find_groups_join_group_iv).performClick();
        find.onBackPressed();
        ListView groups = (ListView) main.findViewById(R.id.groups_lv);
        View row = waitForRow(groups, R.id.group_groupName, "Squad");
        waitFor("Tove a member, as Mira sees", () -> channelOf(ME) != null);

        // Mira invites her into the group's lobby; the invitation is accepted in the notifications tab
        GroupItemData item = (GroupItemData) ((ChannelGroupSection) RzCacheService.groupListAdapter
                .getGroup(groups.getPositionForView(row))).item;
        waitFor("the lobby channel", () -> item.label != null);
        String hall = item.label;
        mira.inviteChannel(squad, hall, ME);
        ListView notifications = (ListView) main.findViewById(R.id.notifications_lv);
        waitForRow(notifications, R.id.notification_message_tv, "Invitation to a channel")
                .findViewById(R.id.notification_tick).performClick();
        waitFor("Tove in the lobby, as Mira sees", () -> hall.equals(channelOf(ME)));
        waitFor("the app knowing her a member", () -> ((GroupItemData) ((ChannelGroupSection) RzCacheService.groupListAdapter
                .getGroup(groups.getPositionForView(waitForRow(groups, R.id.group_groupName, "Squad")))).item).highlighted);

        longPress(groups, waitForRow(groups, R.id.group_groupName, "Squad"));
        choose("fragment_groups_menu", "Leave group");
        waitFor("Mira told", () -> !mira.events(CommsCallback$OnGuildUserLeft.class).isEmpty());
        assertEquals(squad, mira.events(CommsCallback$OnGuildUserLeft.class).get(0).getGuildId());
        waitFor("Squad gone from the list", () -> row(groups, R.id.group_groupName, "Squad") == null);
    }

    @Test
    public void chatOpenedFromTheChatsTabAndOneToOneAndGroupHistoriesCleared() {
        String squad = mira.createGuild("Squad", CommsCallback.GUILD_TYPE_PUBLIC, "Hall");
        me.joinGuild(squad, "");
        String hall = channelOf(ME);
        signIn();
        mira.sendMessage(ME, "hello");
        ListView chats = (ListView) main.findViewById(R.id.chats_lv);
        View chat = waitForRow(chats, R.id.chats_item_name_tv, "Mira");
        assertEquals("hello", ((TextView) chat.findViewById(R.id.chats_item_message_tv)).getText().toString());
        chats.performItemClick(chat, chats.getPositionForView(chat), 0);
        ChattingUI opened = host.waitForScreen(ChattingUI.class);
        assertEquals(MIRA, opened.getIntent().getStringExtra("USERID"));
        assertEquals("Mira", opened.getIntent().getStringExtra("NICKNAME"));
        opened.onBackPressed();
        host.waitForScreen(MainTabUI.class);

        longPress(chats, chat);
        choose("fragment_chats_menu", "Clear history");
        waitFor("the emptied chat gone from the list", () -> row(chats, R.id.chats_item_name_tv, "Mira") == null);

        // a group channel's chat (room/remove.php): the archive then holds none of it for her
        mira.sendGuildMessage(squad, hall, "hello all");
        View group = waitForRow(chats, R.id.chats_item_name_tv, "Squad");
        assertEquals(1, ArchiveClient.getInstance().retrieveRoom(EPOCH, hall, 0).trackCount());
        longPress(chats, group);
        choose("fragment_chats_menu", "Clear history");
        waitFor("the emptied group chat gone from the list", () -> row(chats, R.id.chats_item_name_tv, "Squad") == null);
        assertEquals(0, ArchiveClient.getInstance().retrieveRoom(EPOCH, hall, 0).trackCount());
    }

    @Test
    public void adhocChatAndItsCallNameEachMemberOnce() {
        Peer bo = CommsEngine.get().addAccount("bo", "Bo");
        signIn();
        // Mira makes an ad hoc chat with Bo and Tove, writes in it, then calls Tove there
        String chat = mira.createGuild("", CommsCallback.GUILD_TYPE_ADHOC, "");
        mira.inviteGuild(chat, bo.userId);
        bo.acceptGuild(chat);
        mira.inviteGuild(chat, ME);
        // the app takes the invitation up by itself
        waitFor("Tove in the chat", () -> channelOf(ME) != null);
        mira.sendGuildMessage(chat, "", "all here?");
        ListView chats = (ListView) main.findViewById(R.id.chats_lv);
        waitForRow(chats, R.id.chats_item_message_tv, "all here?");
        mira.inviteVoice(chat, ME, 0, chat);
        waitFor("the call ringing", () -> callWindow() != null);
        callWindow().findViewById(R.id.incoming_call_accept).performClick();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the call's notification", () -> shadowOf(notifications).getNotification("VoiceChat", 0) != null);
        String title = shadowOf(notifications).getNotification("VoiceChat", 0).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // each member once, by nickname
        assertEquals("Voice chat with Mira, Bo, Tove", title);
        waitForRow(chats, R.id.chats_item_name_tv, "Mira, Bo, Tove");
    }

    @Test
    public void groupChatFromBeforeTheSignInNamedByItsMembersFromTheArchive() {
        String talk = mira.createGuild("", CommsCallback.GUILD_TYPE_ADHOC, "");
        mira.inviteGuild(talk, ME);
        me.acceptGuild(talk);
        mira.sendGuildMessage(talk, "", "pizza?");
        signIn();
        // the app syncs the archive ten seconds after the login
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        ListView chats = (ListView) main.findViewById(R.id.chats_lv);
        View chat = waitForRow(chats, R.id.chats_item_name_tv, "Mira, Tove");
        assertEquals("pizza?", ((TextView) chat.findViewById(R.id.chats_item_message_tv)).getText().toString());
    }

    @Test
    public void friendRequestAcceptedAndMissedCallShownInTheNotificationsTab() {
        Peer bo = CommsEngine.get().addAccount("bo", "Bo");
        bo.setOnline(true);
        befriend(bo);
        signIn();
        mira.addBuddy(ME);
        ListView notifications = (ListView) main.findViewById(R.id.notifications_lv);
        View request = waitForRow(notifications, R.id.notification_message_tv, "Friend request");
        assertEquals("Mira", ((TextView) request.findViewById(R.id.notification_from_tv)).getText().toString());
        request.findViewById(R.id.notification_tick).performClick();
        waitFor("Mira a friend on the server", () -> !mira.events(CommsCallback$OnBuddy.class).isEmpty());
        assertEquals(ME, mira.events(CommsCallback$OnBuddy.class).get(0).getBuddy().getBuddyId());
        waitFor("the request gone", () -> main.findViewById(R.id.notifications_empty).getVisibility() == View.VISIBLE);

        // Mira, then Bo, calls and hangs up before it is answered: each call rings
        missedCall(notifications, mira, "Mira");
        missedCall(notifications, bo, "Bo");
        waitForRow(notifications, R.id.notification_from_tv, "Mira").findViewById(R.id.notification_tick).performClick();
        assertEquals(MIRA, host.waitForScreen(ChattingUI.class).getIntent().getStringExtra("USERID"));
    }

    @Test
    public void aTapOnAMissedCallRowOpensTheChatWithTheCaller() {
        befriend(mira);
        signIn();
        ListView notifications = (ListView) main.findViewById(R.id.notifications_lv);
        missedCall(notifications, mira, "Mira");
        View missed = waitForRow(notifications, R.id.notification_from_tv, "Mira");
        notifications.performItemClick(missed, notifications.getPositionForView(missed), 0);
        assertEquals(MIRA, host.waitForScreen(ChattingUI.class).getIntent().getStringExtra("USERID"));
    }

    /** The incoming-call window over the screen, or null. */
    private static View callWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            if (windows.getRootView(name) instanceof IncomingCallOverlayView) {
                return windows.getRootView(name);
            }
        }
        return null;
    }

    /** A one-to-one call from the friend rings with the name, is cancelled unanswered and listed as missed. */
    private void missedCall(ListView notifications, Peer friend, String name) {
        String call = friend.createGuild("", CommsCallback.GUILD_TYPE_ADHOC, "");
        friend.inviteVoice(call, ME, 1, friend.userId);
        waitFor(name + "'s call ringing", () -> callWindow() != null
                && name.equals(((TextView) callWindow().findViewById(R.id.incoming_call_caller)).getText().toString()));
        friend.cancelVoice(call, ME);
        waitFor(name + "'s missed call listed", () -> {
            View missed = row(notifications, R.id.notification_from_tv, name);
            return missed != null && "1 missed voice chat(s)".equals(
                    ((TextView) missed.findViewById(R.id.notification_message_tv)).getText().toString());
        });
    }

    /** The channel a member of Mira's groups is in, as the server last told Mira. */
    private String channelOf(String userId) {
        String channelId = null;
        for (CommsCallback$OnGuildUser user : mira.events(CommsCallback$OnGuildUser.class)) {
            if (userId.equals(user.getParticipant().getUserId())) {
                channelId = user.getChannelId();
            }
        }
        return channelId;
    }

    private void showMenu(GroupMenuDialog menu) {
        menu.show(main.getSupportFragmentManager(), "fragment_groups_menu");
    }

    private static ArrayList<Integer> ids(Integer... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }

    private static ArrayList<String> titles(String... titles) {
        return new ArrayList<>(Arrays.asList(titles));
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor("the dialog " + tag, () -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && dialog[0].getDialog() != null);
        return (T) dialog[0];
    }

    /** A long press on a list row, as the list reports it to its listener. */
    private static void longPress(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /** The titles of the menu dialog shown under this tag. */
    private List<String> menu(String tag) {
        ListView items = menuList(tag);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            titles.add((String) items.getAdapter().getItem(i));
        }
        return titles;
    }

    /** Picks an entry of the menu dialog shown under this tag. */
    private void choose(String tag, String title) {
        ListView items = menuList(tag);
        int position = menu(tag).indexOf(title);
        assertTrue(title + " not in " + menu(tag), position >= 0);
        items.performItemClick(items.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    private ListView menuList(String tag) {
        return (ListView) dialog(tag).getDialog().findViewById(R.id.dialog_menu_lv);
    }

    /** A friendship made on the server before the sign-in. */
    private void befriend(Peer friend) {
        friend.addBuddy(ME);
        me.acceptBuddy(friend.userId);
    }

    /** The visibility of the blocked mark in Mira's row of the friends list. */
    private static int blockedMark(ListView friends) {
        View row = row(friends, R.id.friend_nickname_tv, "Mira");
        return row == null ? -1 : row.findViewById(R.id.friend_blocked).getVisibility();
    }

    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The list's row whose text view shows this text, once the list has laid it out. */
    private View waitForRow(ListView list, int textId, String text) {
        View[] found = new View[1];
        waitFor("a row \"" + text + "\"", () -> (found[0] = row(list, textId, text)) != null);
        return found[0];
    }

    private static View row(ListView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(textId);
            if (tv != null && tv.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void waitFor(String what, BooleanSupplier condition) {
        host.waitFor(what, condition);
    }
}
