package com.tallavik.comms.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.ChatUiState;
import com.tallavik.rzcomms.CommsCallback$OnGuildUserKicked;
import com.tallavik.rzcomms.CommsCallback$OnInviteChannel;
import com.tallavik.rzcomms.CommsCallback$OnMessageReceived;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The chat screen's pages (messages, emoji picker, members, invite friends) of the app signed in
 * through its own start (SignedInApp), over the engine and archive stand-ins, with other users
 * driven as peers.
 */
@RunWith(CommsTestRunner.class)
public class ChatPagesTest {

    private static final String ME = "heidi";
    /** U+1F600 as its two UTF-16 chars. */
    private static final String GRIN = "\ud83d\ude00";

    private CommsEngine engine;
    private Peer me;
    private Peer lena;
    private SignedInApp host;

    @Before
    public void users() {
        engine = CommsEngine.reset();
        StandIns.start();
        me = engine.peer(ME);
        lena = engine.peer("lena");
    }

    @After
    public void quit() {
        if (host != null) host.stop();
    }

    @Test
    public void messageWithEmojiIsSentAndShownWithItsImage() {
        ChattingUI ui = openChat(withLena());
        EditText entry = (EditText) ui.findViewById(R.id.chatting_message_entry);
        View send = ui.findViewById(R.id.chatting_message_send);
        assertTrue(!send.isEnabled());

        entry.setText("hi " + GRIN);
        assertTrue(send.isEnabled());
        assertEquals(1, entry.getText().getSpans(0, entry.length(), ImageSpan.class).length);
        host.click(ui, "chatting_message_send");

        host.waitFor("Lena gets it", () -> !lena.events(CommsCallback$OnMessageReceived.class).isEmpty());
        assertEquals("hi " + GRIN, lena.events(CommsCallback$OnMessageReceived.class).get(0).getMessage());
        assertEquals("", entry.getText().toString());
        ListView list = (ListView) ui.findViewById(R.id.chatting_message_lv);
        host.waitFor("row shown", () -> list.getCount() == 1);
        CharSequence row = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.chatting_message_text_content)).getText();
        assertTrue(row instanceof Spanned && ((Spanned) row).getSpans(0, row.length(), ImageSpan.class).length == 1);
    }

    @Test
    public void pickedEmojiIsInsertedAndStaysFirstInRecentAfterARestart() {
        ChattingUI ui = openChat(withLena());
        EditText entry = (EditText) ui.findViewById(R.id.chatting_message_entry);
        host.click(ui, "chatting_emoji_picker_btn");
        assertEquals(View.VISIBLE, ui.findViewById(R.id.chatting_emoji_picker_holder).getVisibility());
        host.waitFor("picker shown", () -> shownEmojiPage(ui) != null && shownEmojiPage(ui).getChildCount() > 2);

        View emoji = shownEmojiPage(ui).getChildAt(2).findViewById(R.id.emoji_grid_item);
        Integer code = (Integer) emoji.getTag();
        emoji.performClick();

        assertEquals(new String(new char[] {(char) (code >>> 16), (char) (code & 0xffff)}), entry.getText().toString());
        assertEquals(code, EmojiPagerAdapter.recentAdapter.getItem(0));
        host.restart();
        // what a new process's picker reads
        assertEquals(code, new RecentEmojiAdapter().getItem(0));
    }

    @Test
    public void ownMicIsMutedAndUnmutedInAChannelCall() {
        String guild = me.createGuild("Climbers", 1, "Lobby");
        ChattingUI ui = openChat(inChannel(guild, joinedLobby(guild)));
        host.click(ui, "chatting_tool_headset");
        View talking = ui.findViewById(R.id.chatting_member_audio_state);
        View muted = ui.findViewById(R.id.chatting_member_voicemuted);
        host.waitFor("in the call", () -> talking.getVisibility() == View.VISIBLE);

        host.click(ui, "chatting_member_audio_state");
        host.waitFor("muted", () -> muted.getVisibility() == View.VISIBLE && talking.getVisibility() == View.GONE);
        host.click(ui, "chatting_member_voicemuted");
        host.waitFor("unmuted", () -> talking.getVisibility() == View.VISIBLE && muted.getVisibility() == View.GONE);
    }

    @Test
    public void membersTalkingStateShowsWhileSheIsInTheChannelsVoice() {
        String guild = me.createGuild("Climbers", 1, "Lobby");
        lena.joinGuild(guild, "");
        String lobby = joinedLobby(guild);
        ChattingUI ui = openChat(inChannel(guild, lobby));
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        host.waitFor("Lena listed", () -> members.getCount() == 1 && members.getChildCount() == 1);

        lena.startVoiceConference(guild, lobby);
        host.waitFor("Lena talking", () -> talking(members) == View.VISIBLE);
        lena.stopVoiceConference(guild, lobby);
        host.waitFor("Lena no longer talking", () -> talking(members) == View.GONE);
    }

    @Test
    public void ownerRemovesAMemberFromTheGroup() {
        String guild = me.createGuild("Climbers", 1, "Lobby");
        lena.joinGuild(guild, "");
        String lobby = joinedLobby(guild);
        me.inviteChannel(guild, lobby, lena.userId);
        lena.acceptChannel(guild, lobby);
        host.waitFor("Lena in the channel", () -> RzCacheService.memberListAdapter.hasMember(guild, lobby, lena.userId));
        ChattingUI ui = openChat(inChannel(guild, lobby));
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        host.waitFor("Lena listed", () -> members.getCount() == 1 && members.getChildCount() == 1);

        members.getOnItemLongClickListener().onItemLongClick(members, members.getChildAt(0), 0, 0);
        host.waitFor("menu", () -> ui.getSupportFragmentManager().findFragmentByTag("fragment_members_menu") != null);
        MembersMenuDialog menu = (MembersMenuDialog) ui.getSupportFragmentManager().findFragmentByTag("fragment_members_menu");
        ListView items = (ListView) menu.getDialog().findViewById(R.id.dialog_menu_lv);
        assertEquals(ui.getString(R.string.members_menu_remove_from_group), items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);

        host.waitFor("Lena removed", () -> !lena.events(CommsCallback$OnGuildUserKicked.class).isEmpty());
        assertEquals(lena.userId, lena.events(CommsCallback$OnGuildUserKicked.class).get(0).getUserId());
    }

    @Test
    public void beingKickedFromTheGroupShowsTheDialogAndOkClosesTheChat() {
        String guild = lena.createGuild("Climbers", 1, "Lobby");
        me.joinGuild(guild, "");
        String lobby = joinedLobby(guild);
        ChattingUI ui = openChat(inChannel(guild, lobby));
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        host.waitFor("Lena listed", () -> members.getCount() == 1);

        lena.kickGuildUser(guild, ME);
        host.waitFor("dialog", () -> ui.getSupportFragmentManager().findFragmentByTag("fragment_kick_from_group") != null);
        KickMyselfDialog dialog = (KickMyselfDialog) ui.getSupportFragmentManager().findFragmentByTag("fragment_kick_from_group");
        TextView text = (TextView) dialog.getDialog().findViewById(R.id.alert_dialog_message);
        assertEquals(ui.getString(R.string.kick_from_group), text.getText().toString());
        dialog.getDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(ui.isFinishing());
    }

    @Test
    public void checkedFriendsAreInvitedToTheChannel() {
        String guild = me.createGuild("Climbers", 1, "Lobby");
        Peer ann = engine.addAccount("ann", "Ann");
        Peer bob = engine.addAccount("bob", "Bob");
        for (Peer friend : new Peer[] {ann, bob}) {
            friend.addBuddy(ME);
            me.acceptBuddy(friend.userId);
        }
        String lobby = joinedLobby(guild);
        ChattingUI ui = openChat(inChannel(guild, lobby));
        host.click(ui, "add_friend_layout");
        Add_Friends invite = host.waitForScreen(Add_Friends.class);
        ListView friends = (ListView) invite.findViewById(R.id.add_friends_lv);
        assertEquals(2, friends.getCount());

        friends.performItemClick(friends.getChildAt(0), 0, 0);
        friends.performItemClick(friends.getChildAt(1), 1, 1);
        host.click(invite, "add_friends_add_tv");

        host.waitFor("both invited", () -> !ann.events(CommsCallback$OnInviteChannel.class).isEmpty()
                && !bob.events(CommsCallback$OnInviteChannel.class).isEmpty());
        assertEquals(lobby, ann.events(CommsCallback$OnInviteChannel.class).get(0).getChannelInfo().getChannelId());
        assertTrue(host.top() instanceof ChattingUI);
        // the members page lists them as invitees (guests) once the server has reported the invitations, until they join
        ListView members = (ListView) ui.findViewById(R.id.chatting_member_members_lv);
        host.waitFor("both listed as invitees", () -> "0 Invite pending".equals(member(members, "Ann"))
                && "0 Invite pending".equals(member(members, "Bob")));
        ann.acceptChannel(guild, lobby);
        host.waitFor("Ann listed as a member", () -> "1".equals(member(members, "Ann")));
    }

    /** The members page's row of this nickname: the member's rank, then the line under the name when shown. */
    private static String member(ListView members, String nickname) {
        for (int i = 0; i < members.getCount(); i++) {
            ChatUiState member = (ChatUiState) members.getItemAtPosition(i);
            if (nickname.equals(member.account.email)) {
                View line = members.getAdapter().getView(i, null, members).findViewById(R.id.chatting_member_game_layout);
                return member.account.kind + (line.getVisibility() != View.VISIBLE ? ""
                        : " " + ((TextView) line.findViewById(R.id.chatting_member_game)).getText());
            }
        }
        return null;
    }

    private Intent withLena() {
        return new Intent().putExtra("CHATMODE", 0).putExtra("USERID", lena.userId)
                .putExtra("NICKNAME", "Lena").putExtra("AVATAR", "");
    }

    /** The chat of a group channel, on its members page. */
    private Intent inChannel(String guild, String channel) {
        return new Intent().putExtra("CHATMODE", 2).putExtra("GROUPNAME", "Climbers")
                .putExtra("GROUPID", guild).putExtra("CHANNELNAME", "Lobby").putExtra("CHANNELID", channel)
                .putExtra("GROUPAVATAR", "").putExtra("PAGE", 0);
    }

    /** Signs in, enters the group's lobby channel (as the join-channel dialog does) and returns its id. */
    private String joinedLobby(String guild) {
        signedIn();
        host.waitFor("group listed", () -> RzCacheService.groupListAdapter.findGroupById(guild) != null
                && RzCacheService.groupListAdapter.findGroupById(guild).getItemCount() > 0);
        String lobby = RzCacheService.groupListAdapter.findGroupById(guild).getItem(0).firstText;
        RzCacheService.sendJoinChannel(new RzCommsAPI$JoinChannel().setGroupId(guild).setChannelId(lobby).setPassword(""));
        host.waitFor("in the channel", () -> RzCacheService.memberListAdapter.hasMember(guild, lobby, ME));
        return lobby;
    }

    private void signedIn() {
        if (host == null) host = SignedInApp.signIn(ME, "heidi-pass");
    }

    /** Opens the chat as a notification or a list of the main screen does. */
    private ChattingUI openChat(Intent extras) {
        signedIn();
        host.app.startActivity(extras.setClass(host.app, ChattingUI.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return host.waitForScreen(ChattingUI.class);
    }

    /** The visibility of the talking mark in the members page's one row. */
    private static int talking(ListView members) {
        return members.getChildAt(0).findViewById(R.id.chatting_member_audio_state).getVisibility();
    }

    /** The page of emoji the picker shows. */
    private static GridView shownEmojiPage(ChattingUI ui) {
        ViewPager pager = (ViewPager) ui.findViewById(R.id.emoji_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (GridView) pager.getChildAt(i);
        }
        return null;
    }
}
