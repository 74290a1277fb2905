package com.tallavik.comms.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.rzcomms.CommsCallback$OnGuildUserKicked;
import com.tallavik.rzcomms.CommsCallback$OnInviteChannel;
import com.tallavik.rzcomms.CommsCallback$OnMessageReceived;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;
import com.tallavik.rzcomms.RzCommsService;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
 * The chat screen's pages (messages, emoji picker, members, invite friends) over the engine and
 * archive stand-ins, with other users driven as peers. The host does what Android would (start
 * the services the app asks for, hand out the comms service's binder); the rest is the app's code.
 */
@RunWith(CommsTestRunner.class)
public class ChatPagesTest {

    private static final String ME = "RZR_6001";
    /** U+1F600 as its two UTF-16 chars. */
    private static final String GRIN = "\ud83d\ude00";

    private Application app;
    private CommsEngine engine;
    private Peer lena;
    private ServiceController<RzCacheService> cacheService;

    @Before
    public void signedInUser() throws Exception {
        StandIns.start();
        engine = CommsEngine.reset();
        engine.addAccount(ME, "Mia");
        lena = engine.addAccount("RZR_6002", "Lena");
        StandIns.archive.addUser(ME, "token");
        app = RuntimeEnvironment.getApplication();
        // The flow container is a process-wide singleton: the app start is replayed for this test.
        Field instance = RzFlowContainer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.onCreate();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                Robolectric.buildService(RzCommsService.class).create().get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(ME).setRefreshToken("token"));
        Robolectric.buildActivity(ControlsActivity.class).setup();
        RzFlowContainer.UILogin();
    }

    @Test
    public void messageWithEmojiIsSentAndShownWithItsImage() {
        ChattingUI ui = openChat(withLena()).get();
        EditText entry = (EditText) ui.findViewById(R.id.chatting_message_entry);
        View send = ui.findViewById(R.id.chatting_message_send);
        assertTrue(!send.isEnabled());

        entry.setText("hi " + GRIN);
        assertTrue(send.isEnabled());
        assertEquals(1, entry.getText().getSpans(0, entry.length(), ImageSpan.class).length);
        send.performClick();

        until("Lena gets it", () -> !lena.events(CommsCallback$OnMessageReceived.class).isEmpty());
        assertEquals("hi " + GRIN, lena.events(CommsCallback$OnMessageReceived.class).get(0).getMessage());
        assertEquals("", entry.getText().toString());
        ListView list = (ListView) ui.findViewById(R.id.chatting_message_lv);
        until("row shown", () -> list.getCount() == 1);
        CharSequence row = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.chatting_message_text_content)).getText();
        assertTrue(row instanceof Spanned && ((Spanned) row).getSpans(0, row.length(), ImageSpan.class).length == 1);
    }

    @Test
    public void pickedEmojiIsInsertedAndStaysFirstInRecentAfterARestart() {
        ActivityController<ChattingUI> chat = openChat(withLena());
        ChattingUI ui = chat.get();
        EditText entry = (EditText) ui.findViewById(R.id.chatting_message_entry);
        ui.findViewById(R.id.chatting_emoji_picker_btn).performClick();
        assertEquals(View.VISIBLE, ui.findViewById(R.id.chatting_emoji_picker_holder).getVisibility());
        until("picker shown", () -> shownEmojiPage(ui) != null && shownEmojiPage(ui).getChildCount() > 2);

        View emoji = shownEmojiPage(ui).getChildAt(2).findViewById(R.id.emoji_grid_item);
        Integer code = (Integer) emoji.getTag();
        emoji.performClick();

        assertEquals(new String(new char[] {(char) (code >>> 16), (char) (code & 0xffff)}), entry.getText().toString());
        assertEquals(code, EmojiPagerAdapter.recentAdapter.getItem(0));
        // leaving the chat writes the caches; the next start of the app reads the list back
        chat.pause().stop().destroy();
        assertEquals(code, new RecentEmojiAdapter().getItem(0));
    }

    @Test
    public void ownMicIsMutedAndUnmutedInAChannelCall() {
        String guild = engine.peer(ME).createGuild("Climbers", 1, "Lobby");
        ChattingUI ui = openChat(inChannel(guild, joinedLobby(guild))).get();
        ui.findViewById(R.id.chatting_tool_headset).performClick();
        View talking = ui.findViewById(R.id.chatting_member_audio_state);
        View muted = ui.findViewById(R.id.chatting_member_voicemuted);
        until("in the call", () -> talking.getVisibility() == View.VISIBLE);

        talking.performClick();
        until("muted", () -> muted.getVisibility() == View.VISIBLE && talking.getVisibility() == View.GONE);
        muted.performClick();
        until("unmuted", () -> talking.getVisibility() == View.VISIBLE && muted.getVisibility() == View.GONE);
    }

    @Test
    public void ownerRemovesAMemberFromTheGroup() {
        String guild = engine.peer(ME).createGuild("Climbers", 1, "Lobby");
        lena.joinGuild(guild, "");
        String lobby = joinedLobby(guild);
        engine.peer(ME).inviteChannel(guild, lobby, lena.userId);
        lena.acceptChannel(guild, lobby);
        until("Lena in the channel", () -> RzCacheService.voiceManager.hasMember(guild, lobby, lena.userId));
        ChattingUI ui = openChat(inChannel(guild, lobby)).get();
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        until("Lena listed", () -> members.getCount() == 1);

        members.getOnItemLongClickListener().onItemLongClick(members, members.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        MembersMenuDialog menu = (MembersMenuDialog) ui.getSupportFragmentManager().findFragmentByTag("fragment_members_menu");
        ListView items = (ListView) menu.getDialog().findViewById(R.id.dialog_menu_lv);
        assertEquals(ui.getString(R.string.members_menu_remove_from_group), items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);

        until("Lena removed", () -> !lena.events(CommsCallback$OnGuildUserKicked.class).isEmpty());
        assertEquals(lena.userId, lena.events(CommsCallback$OnGuildUserKicked.class).get(0).getUserId());
    }

    @Test
    public void checkedFriendsAreInvitedToTheChannel() {
        String guild = engine.peer(ME).createGuild("Climbers", 1, "Lobby");
        Peer ann = engine.addAccount("RZR_6003", "Ann");
        Peer bob = engine.addAccount("RZR_6004", "Bob");
        for (Peer friend : new Peer[] {ann, bob}) {
            friend.addBuddy(ME);
            engine.peer(ME).acceptBuddy(friend.userId);
        }
        String lobby = joinedLobby(guild);
        ChattingUI ui = openChat(inChannel(guild, lobby)).get();
        ui.findViewById(R.id.add_friend_layout).performClick();
        Add_Friends invite = Robolectric.buildActivity(Add_Friends.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView friends = (ListView) invite.findViewById(R.id.add_friends_lv);
        assertEquals(2, friends.getCount());

        friends.performItemClick(friends.getChildAt(0), 0, 0);
        friends.performItemClick(friends.getChildAt(1), 1, 1);
        invite.findViewById(R.id.add_friends_add_tv).performClick();

        assertTrue(invite.isFinishing());
        until("both invited", () -> !ann.events(CommsCallback$OnInviteChannel.class).isEmpty()
                && !bob.events(CommsCallback$OnInviteChannel.class).isEmpty());
        assertEquals(lobby, ann.events(CommsCallback$OnInviteChannel.class).get(0).getChannelInfo().getChannelId());
    }

    private Intent withLena() {
        return new Intent(app, ChattingUI.class).putExtra("CHATMODE", 0).putExtra("USERID", lena.userId)
                .putExtra("NICKNAME", "Lena").putExtra("AVATAR", "");
    }

    /** The chat of a group channel, on its members page. */
    private Intent inChannel(String guild, String channel) {
        return new Intent(app, ChattingUI.class).putExtra("CHATMODE", 2).putExtra("GROUPNAME", "Climbers")
                .putExtra("GROUPID", guild).putExtra("CHANNELNAME", "Lobby").putExtra("CHANNELID", channel)
                .putExtra("GROUPAVATAR", "").putExtra("PAGE", 0);
    }

    /** Signs in, enters the group's lobby channel (as the join-channel dialog does) and returns its id. */
    private String joinedLobby(String guild) {
        until("group listed", () -> RzCacheService.friendsAdapter.findGroupById(guild) != null
                && RzCacheService.friendsAdapter.findGroupById(guild).getItemCount() > 0);
        String lobby = RzCacheService.friendsAdapter.findGroupById(guild).getItem(0).firstText;
        RzCacheService.sendJoinChannel(new RzCommsAPI$JoinChannel().setGroupId(guild).setChannelId(lobby).setPassword(""));
        until("in the channel", () -> RzCacheService.voiceManager.hasMember(guild, lobby, ME));
        return lobby;
    }

    private ActivityController<ChattingUI> openChat(Intent intent) {
        ActivityController<ChattingUI> chat = Robolectric.buildActivity(ChattingUI.class, intent).setup();
        until("signed in", () -> ME.equals(RzCacheService.cacheManager.getUserId()));
        return chat;
    }

    /** The page of emoji the picker shows. */
    private static GridView shownEmojiPage(ChattingUI ui) {
        ViewPager pager = (ViewPager) ui.findViewById(R.id.emoji_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (GridView) pager.getChildAt(i);
        }
        return null;
    }

    /** Runs the main looper, its clock and the services the app starts until the condition holds. */
    private void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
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
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
