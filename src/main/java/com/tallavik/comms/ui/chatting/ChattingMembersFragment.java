/*
 * Shows the local user's own row (avatar, nickname, role label and mic icons) above the member
 * list of the current chat, whose mode comes from listener.getChatMode(). The member data lives in
 * the static RzCacheService.memberListAdapter, which this fragment fills with uiBuildDataSet,
 * hands its messenger to and sets on its ListView. Codes from that messenger come back through
 * ChattingHandler into updateAudioState, kickFromGroup and kickFromChannel. Taps on the mic icons
 * become MUTE or UNMUTE intents to RzCacheService. onAttach must set the listener before
 * onCreateView reads ids from it, and onDestroyView undoes the adapter wiring.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.CacheSnapshot;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.ui.mainUI.ChatUiState;

import java.util.ArrayList;

/**
 * Use the {@link ChattingMembersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class ChattingMembersFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Simple class name, used as the log tag here and in ChattingHandler.
     */
    String tag = this.getClass().getSimpleName();
    /**
     * Set to the host activity in onAttach and cleared in onDetach; most callbacks return early
     * while it is null.
     */
    ChattingListener listener;
    private String firstParam;
    private String secondParam;
    /**
     * Inflated in onCreateView; updateAudioState and onDestroyView look views up through it, so
     * both need onCreateView to have run.
     */
    private View rootView = null;
    /**
     * Assigned only when the chat mode is 0, 1 or 2, so onDestroyView checks it for null.
     */
    private ListView membersList;
    /**
     * Stays -1 outside channel mode; in channel mode it holds the role from getMemberRole, shown
     * as owner for 4 and admin for 2, and it gates the long-press menu and the rank comparison in
     * onItemLongClick.
     */
    private int memberRank = -1;
    /**
     * One Messenger per fragment; the same instance is passed to attachContext on view
     * creation and to detachContext in onDestroyView(), so the two calls refer to the same object.
     */
    final Messenger messenger = new Messenger(new ChattingHandler(this));

    /**
     * Public no-argument constructor that the fragment framework uses to re-create the fragment;
     * parameters travel in the arguments bundle.
     */
    public ChattingMembersFragment(){}

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChattingMembersFragment.
     */
    public static ChattingMembersFragment newInstance(String param1, String param2) {
        // Both params are stored under ARG_PARAM1 and ARG_PARAM2 and read back under the same keys
        // in onCreate(Bundle).
        ChattingMembersFragment fragment = new ChattingMembersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached through ChattingHandler code 808; fills the channel_format string with the
     * listener's channel and group names and shows a KickMyselfDialog. No dialog is shown once the
     * listener is cleared.
     */
    void kickFromChannel() {
        if (listener == null)
            return;

        // display dialog to ask user select ok
        android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        // Create and show the dialog.
        String msg_content = String.format(getResources().getString(R.string.channel_format), listener.getChannelName(), listener.getGroupName());
        KickMyselfDialog dialog = new KickMyselfDialog(msg_content, getResources().getString(R.string.kick_from_channel));

        // The tag lets the fragment manager find this dialog by name.
        dialog.show(fm, "fragment_kick_from_channel");
    }

    /**
     * Builds the own row, then loads the member list for the chat mode, using ids read from the
     * listener that onAttach set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chatting_member, container, false);

        // The tag this fragment was added under is handed to the listener as the member tag.
        String userId = getTag();

        if (listener != null) listener.setMemberTag(userId);

        // In this method channelId holds the listener's group id and channelName its channel id;
        // the adapter and mic-state calls below take them in that order.
        int chatType = listener.getChatMode();
        String groupId = listener.getChatUserId();
        String channelId = listener.getGroupId();
        String channelName = listener.getChannelId();

        // Outside channel mode the own row is always shown; in channel mode it is shown only when
        // the adapter lists the current user in that group and channel.
        boolean visible = true;
        if (chatType == 2) {
            visible = RzCacheService.memberListAdapter.hasMember(channelId, channelName, RzCacheService.cacheManager.getUserId());
        }

        if (visible) {
            // Set default properties
            ImageView onlineState = (ImageView) rootView.findViewById(R.id.chatting_member_online_state_iv);
            onlineState.setBackgroundColor(rootView.getResources().getColor(R.color.ONLINESTATUS_ONLINE));//set color
            ImageView avatar = (ImageView) rootView.findViewById(R.id.chatting_member_avatar_iv);
            // Uses the service's cached default bitmap when one exists, otherwise the bundled
            // drawable.
            if (RzCacheService.defaultBitmap != null) {
                avatar.setImageBitmap(RzCacheService.defaultBitmap);
            } else {
                avatar.setImageResource(R.drawable.ic_action_defsingle);
            }
            TextView statusText = (TextView) rootView.findViewById(R.id.chatting_member_nickname_tv);
            // The row shows the local user's nickname from the cache manager, not the chat
            // partner's.
            statusText.setText(RzCacheService.cacheManager.getNickname());
            LinearLayout gameLayout = (LinearLayout) rootView.findViewById(R.id.chatting_member_game_layout);
            // Stays empty unless a role label applies, and an empty value hides the role layout
            // below. Example: a rank of 4 gives members_Owner, while a rank of 3 leaves it empty
            // and the layout becomes GONE.
            String gameName = "";
            if (chatType == 2) {
                memberRank = RzCacheService.memberListAdapter.getMemberRole(channelId, channelName, RzCacheService.cacheManager.getUserId());
                // 4: owner, 2: admin
                if (memberRank == 4)
                    gameName = rootView.getResources().getString(R.string.members_Owner);
                else if (memberRank == 2)
                    gameName = rootView.getResources().getString(R.string.members_Admin);
            }

            if (TextUtils.isEmpty(gameName))
                gameLayout.setVisibility(View.GONE);
            else {
                TextView game = (TextView) rootView.findViewById(R.id.chatting_member_game);
                game.setText(gameName);
                gameLayout.setVisibility(View.VISIBLE);
            }
            // Both mic icons send their clicks to onClick, which tells them apart by view id.
            ImageView tmp = (ImageView) rootView.findViewById(R.id.chatting_member_audio_state);
            tmp.setOnClickListener(this);
            tmp = (ImageView) rootView.findViewById(R.id.chatting_member_voicemuted);
            tmp.setOnClickListener(this);
            // If the mode is none of 0, 1 or 2 the value stays -1, and updateAudioState then hides
            // both mic icons.
            int state = -1;//invalid
            if (chatType == 0)
                state = RzFlowContainer.getLocalMicState(chatType, groupId, "", "");
            else if (chatType == 1)
                state = RzFlowContainer.getLocalMicState(chatType, "", channelId, "");
            else if (chatType == 2)
                state = RzFlowContainer.getLocalMicState(chatType, "", channelId, channelName);
            updateAudioState(state);

            // The text-muted and blocked markers are hidden for the own row.
            tmp = (ImageView) rootView.findViewById(R.id.chatting_member_textmuted);
            tmp.setVisibility(View.GONE);
            tmp = (ImageView) rootView.findViewById(R.id.chatting_member_blocked);
            tmp.setVisibility(View.GONE);
        } else {
            // A channel user who is not listed as a member gets the whole own-row layout hidden.
            LinearLayout child_layout = (LinearLayout) rootView.findViewById(R.id.chatting_member_child_layout);
            child_layout.setVisibility(View.GONE);
        }
        // In each branch the members are loaded and the messenger is registered before the shared
        // memberListAdapter is set as the list adapter.
        if (chatType == 0 /*P2P*/) {

            String p2pid = listener.getChatUserId();
            // The dataset is rebuilt before the adapter is attached to this list, because the
            // static adapter is shared and may still hold another chat's members.
            RzCacheService.memberListAdapter.uiBuildDataSet(0, p2pid, channelId, channelName);
            RzCacheService.memberListAdapter.attachContext(rootView.getContext(), messenger);

            membersList = (ListView) rootView.findViewById(R.id.chatting_member_members_lv);
            // The list shows whatever dataset uiBuildDataSet just built in the shared adapter.
            membersList.setAdapter(RzCacheService.memberListAdapter);

            // Hide Add friends
            LinearLayout addfriends = (LinearLayout) rootView.findViewById(R.id.add_friend_layout);
            // Only channel mode can show the add-friend row, and onClick also checks for mode 2
            // before acting on it.
            addfriends.setVisibility(View.GONE);
        } else if (chatType == 2 /*channel*/) {
            RzCacheService.memberListAdapter.uiBuildDataSet(2, groupId, channelId, channelName);
            RzCacheService.memberListAdapter.attachContext(rootView.getContext(), messenger);

            membersList = (ListView) rootView.findViewById(R.id.chatting_member_members_lv);
            membersList.setAdapter(RzCacheService.memberListAdapter);

            // Stays false when the group is missing from groupListAdapter, so the add-friends row is
            // hidden in that case.
            boolean enable_addfriends = false;
            // The lookup is keyed by channelId, which holds the listener's group id.
            CacheSnapshot snapshot = RzCacheService.groupListAdapter.findGroupById(channelId);
            if (snapshot == null) {
                Log.e(tag, "mGroups_Adapter not found groupId " + channelId);
            } else if (snapshot.entry.errorCode != 0) {
                // check ranking of current user
                String myRaduId = RzCacheService.cacheManager.getUserId();
                // Matches when snapshot.entry.code equals the current user id, ignoring case.
                boolean isAdmin = snapshot.entry.code.equalsIgnoreCase(myRaduId);

                // One-element arrays act as out-parameters for findRoleFlags; both start
                // false, so a value it does not set counts as no permission.
                boolean[] guestRequest = new boolean[1];
                boolean[] reserve1 = new boolean[1];
                guestRequest[0] = false;
                reserve1[0] = false;

                // findRoleFlags may fill guestRequest[0] and reserve1[0]; only guestRequest is
                // read here.
                RzCacheService.memberListAdapter.findRoleFlags(snapshot.entry.groupId, myRaduId, guestRequest, reserve1);
                // Example: if entry.code differs from the user id but guestRequest[0] comes back
                // true, the add-friend row is still enabled.
                if (isAdmin || guestRequest[0] == true) enable_addfriends = true;
            } else {
                // An errorCode of 0 enables the row without any role check.
                enable_addfriends = true;
            }

            LinearLayout addfriends = (LinearLayout) rootView.findViewById(R.id.add_friend_layout);
            if (enable_addfriends) {
                // The click listener is attached only when the row is enabled; otherwise the row
                // is removed from the layout. The long press that follows is enabled only for
                // ranks 4 and 2.
                addfriends.setOnClickListener(this);
            } else {
                addfriends.setVisibility(View.GONE);
            }
            // Long press to open members menu
            if (memberRank == 4 || memberRank == 2)
                membersList.setOnItemLongClickListener(this);
        } else if (chatType == 1 /*group*/) {
            // Group mode repeats the P2P wiring with mode 1 and the group ids.
            RzCacheService.memberListAdapter.uiBuildDataSet(1, groupId, channelId, channelName);
            RzCacheService.memberListAdapter.attachContext(rootView.getContext(), messenger);

            membersList = (ListView) rootView.findViewById(R.id.chatting_member_members_lv);
            membersList.setAdapter(RzCacheService.memberListAdapter);

            // Hide Add friends
            LinearLayout addfriends = (LinearLayout) rootView.findViewById(R.id.add_friend_layout);
            addfriends.setVisibility(View.GONE);
        }

        // Returned for every mode; a mode that matches no branch leaves membersList null and no
        // adapter set.
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement ChattingListener; if the cast fails, a new
            // ClassCastException naming the activity is thrown and the attach stops.
            listener = (ChattingListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parameters are read only when arguments were set, as newInstance does; otherwise both
        // stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, handler callbacks, clicks and long presses that check the listener return
        // early.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        Log.e(tag, "onDestroyView");

        super.onDestroyView();


        // Detaching the shared memberListAdapter adapter keeps it from notifying a ListView whose view
        // is being torn down.
        if (membersList != null) {
            // Clearing the adapter keeps the shared memberListAdapter from notifying a list whose
            // view is being torn down.
            if (membersList.getAdapter() != null)
                membersList.setAdapter(null);
        }

        // Uses rootView's context, so rootView must have been inflated; the messenger is the same
        // one passed to attachContext.
        RzCacheService.memberListAdapter.detachContext(rootView.getContext(), messenger);
    }

    /**
     * Reached through ChattingHandler code 807; the dialog text is the group name alone, with the
     * kick_from_group string as its second argument.
     */
    public void kickFromGroup() {
        if (listener == null)
            return;

        // display dialog to ask user select ok
        android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        // Create and show the dialog.
        KickMyselfDialog dialog = new KickMyselfDialog(listener.getGroupName(), getResources().getString(R.string.kick_from_group));

        dialog.show(fm, "fragment_kick_from_group");
    }

    @Override
    public void onClick(View v) {
            // Dispatches by view id; a view matching none of the three ids does nothing.
            if (v.getId() == R.id.add_friend_layout) {
                if (listener == null) return;

                // The add-friend action acts only in channel mode, the only mode that attached
                // this listener.
                if (listener.getChatMode() != 2)
                    return;

                // collect members and categories for the Add_Friends activity
                String groupId = listener.getGroupId();
                String channelId = listener.getChannelId();
                // collectMemberIds fills members with the channel's member ids, and
                // collectAvailableFriends then reads them to fill categories.
                ArrayList members = new ArrayList<>();
                ArrayList categories = new ArrayList<>();

                RzCacheService.memberListAdapter.collectMemberIds(groupId, channelId, members);
                RzCacheService.friendListAdapter.collectAvailableFriends(categories, members);

                // save to global variable
                RzCacheService.setCategories(categories);

                // The intent carries only the two ids; the categories are handed over through
                // RzCacheService.setCategories.
                Intent intent = new Intent(getActivity(), Add_Friends.class);

                intent.putExtra("GROUPID", groupId);
                intent.putExtra("CHANNELID", channelId);

                getActivity().startActivity(intent);
            } else if (v.getId() == R.id.chatting_member_audio_state) {
                Log.e(tag, "onClick audio_state " + v.toString());
                // The tapped icon is hidden before the listener check, so it disappears even when
                // no request is sent.
                v.setVisibility(View.GONE);
                if (listener == null)
                    return;

                int chatType = listener.getChatMode();

                if (chatType == 0 /*P2P*/) {
                    String userId = listener.getChatUserId();
                    String username = listener.getNickname();
                    String avatar = listener.getAvatar();

                    // A null voice group id becomes an empty string, so the GROUPID extra in this
                    // branch is never null.
                    String groupId = RzFlowContainer.GetVoiceGroupId(userId);

                    if (groupId == null)
                        groupId = "";

                    // Explicit intent to RzCacheService with the MUTE action. The extras depend on
                    // the mode: P2P sends user id, voice group id, nickname and avatar; group
                    // sends group name and id; channel also sends channel name, channel id and
                    // group avatar.
                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    intent.setAction("com.tallavik.comms.voice.MUTE");

                    intent.putExtra("CHATTYPE", 0);
                    intent.putExtra("USERID", userId);
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("NICKNAME", username);
                    intent.putExtra("AVATAR", avatar);

                    getActivity().startService(intent);
                } else if (chatType == 1 /*group*/) {
                    String groupname = listener.getGroupName();
                    String groupId = listener.getGroupId();

                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    intent.setAction("com.tallavik.comms.voice.MUTE");

                    intent.putExtra("CHATTYPE", 1);
                    intent.putExtra("GROUPNAME", groupname);
                    intent.putExtra("GROUPID", groupId);

                    getActivity().startService(intent);
                } else if (chatType == 2 /*channel*/) {
                    String groupname = listener.getGroupName();
                    String groupId = listener.getGroupId();
                    String channelname = listener.getChannelName();
                    String channelId = listener.getChannelId();
                    String avatar = listener.getGroupAvatar();

                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    intent.setAction("com.tallavik.comms.voice.MUTE");

                    intent.putExtra("CHATTYPE", 2);
                    intent.putExtra("GROUPNAME", groupname);
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("CHANNELNAME", channelname);
                    intent.putExtra("CHANNELID", channelId);
                    intent.putExtra("GROUPAVATAR", avatar);

                    getActivity().startService(intent);
                }
            } else if (v.getId() == R.id.chatting_member_voicemuted) {
                Log.e(tag, "onClick voicemuted " + v.toString());
                // Hidden before the listener check, just like the audio_state icon.
                v.setVisibility(View.GONE);
                if (listener == null)
                    return;

                int chatType = listener.getChatMode();

                if (chatType == 0 /*P2P*/) {
                    String userId = listener.getChatUserId();
                    String username = listener.getNickname();
                    String avatar = listener.getAvatar();

                    String groupId = RzFlowContainer.GetVoiceGroupId(userId);
                    // Same null-to-empty handling as the MUTE branch.
                    if (groupId == null)
                        groupId = "";

                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    // The UNMUTE request carries the same extras per mode as the MUTE request
                    // above.
                    intent.setAction("com.tallavik.comms.voice.UNMUTE");

                    intent.putExtra("CHATTYPE", 0);
                    intent.putExtra("USERID", userId);
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("NICKNAME", username);
                    intent.putExtra("AVATAR", avatar);

                    getActivity().startService(intent);
                } else if (chatType == 1 /*group*/) {
                    String groupname = listener.getGroupName();
                    String groupId = listener.getGroupId();

                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    intent.setAction("com.tallavik.comms.voice.UNMUTE");

                    intent.putExtra("CHATTYPE", 1);
                    intent.putExtra("GROUPNAME", groupname);
                    intent.putExtra("GROUPID", groupId);

                    getActivity().startService(intent);
                } else if (chatType == 2 /*channel*/) {
                    String groupname = listener.getGroupName();
                    String groupId = listener.getGroupId();
                    String channelname = listener.getChannelName();
                    String channelId = listener.getChannelId();
                    String avatar = listener.getGroupAvatar();

                    Intent intent = new Intent(getActivity(), RzCacheService.class);
                    intent.setAction("com.tallavik.comms.voice.UNMUTE");

                    intent.putExtra("CHATTYPE", 2);
                    intent.putExtra("GROUPNAME", groupname);
                    intent.putExtra("GROUPID", groupId);
                    intent.putExtra("CHANNELNAME", channelname);
                    intent.putExtra("CHANNELID", channelId);
                    intent.putExtra("GROUPAVATAR", avatar);

                    getActivity().startService(intent);
                }
            }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Every path returns true, so the long press is always consumed; only the members list in
        // channel mode can open a menu.
        if (parent.getId() == R.id.chatting_member_members_lv) {
            ChatUiState state = (ChatUiState) RzCacheService.memberListAdapter.getItem(position);
            // The adapter item is cast to ChatUiState; a null item ends the handling.
            if (state == null) return true;

            if (listener == null)
                return true;

            Log.e(tag, "onItemLongClick clicked on LV rank " + state.account.kind);
            int chatType = listener.getChatMode();

            if (chatType == 2 /*channel*/) {
                String uuid = state.account.name;
                String razerid = state.account.address;
                String groupId = listener.getGroupId();
                String channelId = listener.getChannelId();

                ArrayList<Integer> actionCodeList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                // The remove entry is offered only when the own rank is strictly greater than the
                // target's kind. Example: an owner (4) pressing a kind-2 member gets it, while an
                // admin (2) pressing a kind 2 or 4 does not.
                if (memberRank > state.account.kind) {
                    // members of lower rank can be removed from the group
                    actionCodeList.add(R.id.chatting_member_long_press_item_remove_from_group);
                    nameList.add(parent.getResources().getString(R.string.members_menu_remove_from_group));
                }

                // The dialog is shown only when at least one action was added, so a press on an
                // equal or higher rank shows nothing.
                if (actionCodeList.size() > 0) {
                    android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
                    // Create and show the dialog.
                    MembersMenuDialog dialog = new MembersMenuDialog(
                            chatType, uuid, razerid, groupId, channelId, actionCodeList, nameList);

                    dialog.show(fm, "fragment_members_menu");
                }
            }

            return true;
        }
        return true;
    }

    /**
     * Chooses which mic icon is visible: -1 hides both, 0 shows only audio_state and 1 shows only
     * voicemuted. Any other value leaves both as they are. The icons are looked up through
     * rootView, so this needs onCreateView to have run.
     */
    public void updateAudioState(int state) {
        switch (state) {
            case -1:
                ((ImageView) rootView.findViewById(R.id.chatting_member_audio_state)).setVisibility(View.GONE);
                ((ImageView) rootView.findViewById(R.id.chatting_member_voicemuted)).setVisibility(View.GONE);
                break;
            case 0:
                ((ImageView) rootView.findViewById(R.id.chatting_member_audio_state)).setVisibility(View.VISIBLE);
                ((ImageView) rootView.findViewById(R.id.chatting_member_voicemuted)).setVisibility(View.GONE);
                break;
            case 1:
                ((ImageView) rootView.findViewById(R.id.chatting_member_audio_state)).setVisibility(View.GONE);
                ((ImageView) rootView.findViewById(R.id.chatting_member_voicemuted)).setVisibility(View.VISIBLE);
                break;
        }
    }
}
