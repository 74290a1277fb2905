/*
 * Shows the member panel of a chat screen: the local user's own row, with avatar, rank label and
 * microphone state, above a list of the other members. The host activity supplies the chat context
 * through OnMemberInteractionListener, where chat type 0 is a friend chat, 1 a group and 2 a
 * channel. The list is backed by the adapter held statically in RzCacheService. That adapter is
 * bound to this fragment's Messenger, so messages handled by UIHandler refresh the list, update
 * the mic icons or open the leave dialogs. Tapping a mic icon sends a MUTE or UNMUTE intent to
 * RzCacheService.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.Friends_Adapter;
import com.tallavik.comms.ui.mainUI.Members_Adapter;

import java.util.ArrayList;

/**
 * Activities containing this fragment MUST implement the {@link OnMemberInteractionListener}
 * interface.
 */
public class FragChattingMember extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach. Callers check it for null because UIHandler
     * messages can still arrive after the fragment has detached.
     */
    private OnMemberInteractionListener mListener;
    /**
     * Root view inflated in onCreateView. showLocalMicState and onDestroyView find child views
     * through it, so they rely on onCreateView having run first.
     */
    private View memberView = null;
    /**
     * Assigned only in the branches for chat types 0, 1 and 2; for any other chat type it stays
     * null, which onDestroyView checks for.
     */
    private ListView mMembers_lv;
    /**
     * Stays -1 unless this is a channel chat and the local user's row is shown. Rank 4 is labelled
     * owner and rank 2 admin; the value decides whether long-press is enabled and is compared
     * against other members' ranks.
     */
    private int myRank = -1;


    /**
     * Passed to the shared adapter in attachContext and detachContext, so the same instance must
     * be used for both calls. Messages sent through it are handled by UIHandler.
     */
    final Messenger mMessenger = new Messenger(new UIHandler());

    public FragChattingMember() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragChattingMember.
     */
    public static FragChattingMember newInstance(String param1, String param2) {
        // Arguments go in a Bundle because the framework recreates fragments through the empty
        // constructor and then restores the arguments.
        FragChattingMember fragment = new FragChattingMember();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        memberView = inflater.inflate(R.layout.chatting_member, container, false);

        // Hands this fragment's tag to the host activity.
        String myTag = this.getTag();
        if (mListener != null) {
            mListener.onSetMemberTag(myTag);
        }

        // Dereferenced without a null check, so onAttach must already have set mListener; in the
        // normal fragment lifecycle it runs before onCreateView.
        int chatType = mListener.onGetChatType();
        String userId = mListener.onGetUserId();
        String groupId = mListener.onGetGroupId();
        String channelId = mListener.onGetChannelId();

        // The own row is always shown in friend and group chats. In a channel chat it is shown
        // only if insideChannel finds the local user in that channel.
        boolean bShowMe = true;
        if (chatType == 2) {
            bShowMe = RzCacheService.mMembers_Adapter.insideChannel(groupId, channelId, RzCacheService.mSettingInfo.getUserId());
        }

        if (bShowMe) {
            ImageView online_iv = (ImageView) memberView.findViewById(R.id.chatting_member_online_state_iv);
            // The row is the local user, so the online colour is applied without checking any
            // state.
            online_iv.setBackgroundColor(memberView.getResources().getColor(R.color.ONLINESTATUS_ONLINE));

            ImageView avatar_iv = (ImageView) memberView.findViewById(R.id.chatting_member_avatar_iv);
            // Uses the cached avatar bitmap when present, otherwise the default icon.
            if (RzCacheService.mUserAvatar != null)
                avatar_iv.setImageBitmap(RzCacheService.mUserAvatar);
            else
                avatar_iv.setImageResource(R.drawable.ic_action_defsingle);

            TextView nickName_tv = (TextView) memberView.findViewById(R.id.chatting_member_nickname_tv);
            nickName_tv.setText(RzCacheService.mSettingInfo.getNickName());

            LinearLayout game_layout = (LinearLayout) memberView.findViewById(R.id.chatting_member_game_layout);
            String Rank = "";
            if (chatType == 2) {
                // Only 4 or 2 produce a label. For example, a rank of 3 leaves Rank empty, so the
                // label layout is hidden.
                myRank = RzCacheService.mMembers_Adapter.getChannelRankInfo(groupId, channelId, RzCacheService.mSettingInfo.getUserId());
                if (myRank == 4)
                    Rank = memberView.getResources().getString(R.string.members_Owner);
                else if (myRank == 2)
                    Rank = memberView.getResources().getString(R.string.members_Admin);
            }
            if (TextUtils.isEmpty(Rank))
                game_layout.setVisibility(View.GONE);
            else {
                TextView gameTV = (TextView) memberView.findViewById(R.id.chatting_member_game);
                gameTV.setText(Rank);
                game_layout.setVisibility(View.VISIBLE);
            }

            // Both mic icons share this fragment as click listener; onClick tells them apart by
            // view id.
            ImageView audio_state_iv = (ImageView) memberView.findViewById(R.id.chatting_member_audio_state);
            audio_state_iv.setOnClickListener(this);
            ImageView voicemuted_iv = (ImageView) memberView.findViewById(R.id.chatting_member_voicemuted);
            voicemuted_iv.setOnClickListener(this);

            // Stays -1 for an unknown chat type, which hides both mic icons. Each call fills only
            // the identifiers its chat type needs and passes empty strings for the rest.
            int localMicState = -1;
            if (chatType == 0) {
                localMicState = RzFlowContainer.getLocalMicState(chatType, userId, "", "");
            } else if (chatType == 1) {
                localMicState = RzFlowContainer.getLocalMicState(chatType, "", groupId, "");
            } else if (chatType == 2) {
                localMicState = RzFlowContainer.getLocalMicState(chatType, "", groupId, channelId);
            }
            showLocalMicState(localMicState);

            // The text-muted and blocked markers are never shown on the local user's own row.
            ImageView textmuted_iv = (ImageView) memberView.findViewById(R.id.chatting_member_textmuted);
            textmuted_iv.setVisibility(View.GONE);

            ImageView blocked_iv = (ImageView) memberView.findViewById(R.id.chatting_member_blocked);
            blocked_iv.setVisibility(View.GONE);
        } else {
            // Hides the entire own-row layout when the user is not in the channel.
            LinearLayout myLayout = (LinearLayout) memberView.findViewById(R.id.chatting_member_child_layout);
            myLayout.setVisibility(View.GONE);
        }

        // Each branch rebuilds the shared adapter's data set for this chat, attaches the context
        // and messenger, and only then sets the adapter on the list, so the list binds to current
        // data.
        if (chatType == 0) {
            // Show the friend chat's members
            String friend_userId = mListener.onGetUserId();
            RzCacheService.mMembers_Adapter.UIBuildLatestDataSet(0, friend_userId, groupId, channelId);
            RzCacheService.mMembers_Adapter.attachContext(memberView.getContext(), mMessenger);

            mMembers_lv=(ListView)memberView.findViewById(R.id.chatting_member_members_lv);
            mMembers_lv.setAdapter(RzCacheService.mMembers_Adapter);

            // The add-member row is hidden in friend and group chats; only the channel branch can
            // show it.
            LinearLayout add_friend_layout = (LinearLayout) memberView.findViewById(R.id.add_friend_layout);
            add_friend_layout.setVisibility(View.GONE);

        } else if (chatType == 2) {
            // Show Channel's members
            RzCacheService.mMembers_Adapter.UIBuildLatestDataSet(2, userId, groupId, channelId);
            RzCacheService.mMembers_Adapter.attachContext(memberView.getContext(), mMessenger);

            mMembers_lv=(ListView)memberView.findViewById(R.id.chatting_member_members_lv);
            mMembers_lv.setAdapter(RzCacheService.mMembers_Adapter);

            // Stays false when the group is missing from the groups adapter, which hides the
            // add-member row.
            boolean enableAddFriends = false;
            MicroType.Group thisGroup = RzCacheService.mGroups_Adapter.findGroup(groupId);
            if (thisGroup == null)
            {
                Log.e(TAG, "mGroups_Adapter not found groupId " + groupId);
            }
            else
            {
                // An AdminInvite value of 0 lets any member invite others. Any other value limits
                // inviting to the group creator or an admin.
                if (thisGroup.getGroup().getAdminInvite() == 0)
                {
                    // My Group allows everyone to Invite Members
                    enableAddFriends = true;
                }
                else
                {
                    // My Group allows only Admin to Invite Members
                    String myself = RzCacheService.mSettingInfo.getUserId();
                    // The creator check compares user ids without regard to case.
                    int isCreator = thisGroup.getGroup().getCreator().equalsIgnoreCase(myself) ? 1 : 0;
                    // One-element arrays serve as out-parameters that getRankInfo fills in.
                    boolean[] isAdmin = new boolean[1];
                    boolean[] isMember = new boolean[1];
                    isAdmin[0]=false;
                    isMember[0]=false;

                    RzCacheService.mMembers_Adapter.getRankInfo(thisGroup.getGroup().getGroupId(), myself, isAdmin, isMember);

                    // Example: a user who is not the creator and whose isAdmin[0] is false gets
                    // false, so the row is hidden.
                    enableAddFriends = (isCreator!=0||isAdmin[0])?true:false;
                }
            }

            LinearLayout add_friend_layout = (LinearLayout) memberView.findViewById(R.id.add_friend_layout);

            if (enableAddFriends) {
                // Only the enabled row gets a click listener; when hidden it is never clickable.
                add_friend_layout.setOnClickListener(this);
            } else {
                add_friend_layout.setVisibility(View.GONE);
            }

            // Long-press is wired only for a channel owner or admin. Because myRank is set only
            // when the own row is shown, a user outside the channel never gets it.
            if (myRank == 4 || myRank == 2) {
                mMembers_lv.setOnItemLongClickListener(this);
            }
        }
        else if (chatType == 1) {

            // Show Group's members
            RzCacheService.mMembers_Adapter.UIBuildLatestDataSet(1, userId, groupId, channelId);
            RzCacheService.mMembers_Adapter.attachContext(memberView.getContext(), mMessenger);

            mMembers_lv=(ListView)memberView.findViewById(R.id.chatting_member_members_lv);
            mMembers_lv.setAdapter(RzCacheService.mMembers_Adapter);

            LinearLayout add_friend_layout = (LinearLayout) memberView.findViewById(R.id.add_friend_layout);
            add_friend_layout.setVisibility(View.GONE);
        }

        return memberView;
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();

        // Removes the list's reference to the shared static adapter when the view is torn down.
        // The list is null for chat types other than 0, 1 and 2.
        if ((mMembers_lv!=null)&&(mMembers_lv.getAdapter()!=null))
        {
            mMembers_lv.setAdapter(null);
        }

        // Uses the same Messenger as attachContext, so the adapter can match it and stop sending
        // to this fragment.
        RzCacheService.mMembers_Adapter.detachContext(memberView.getContext(), mMessenger);
    }

    /**
     * State 0 shows the active-mic icon, 1 shows the muted icon, and -1 hides both. Any other
     * value leaves the icons as they are. Called from onCreateView and for message 806.
     */
    public void showLocalMicState(int newState)
    {
        switch (newState) {
            case 0:
                ImageView audio_state_iv = (ImageView) memberView.findViewById(R.id.chatting_member_audio_state);
                audio_state_iv.setVisibility(View.VISIBLE);
                ImageView voicemuted_iv = (ImageView) memberView.findViewById(R.id.chatting_member_voicemuted);
                voicemuted_iv.setVisibility(View.GONE);
                break;
            case 1:
                audio_state_iv = (ImageView) memberView.findViewById(R.id.chatting_member_audio_state);
                audio_state_iv.setVisibility(View.GONE);
                voicemuted_iv = (ImageView) memberView.findViewById(R.id.chatting_member_voicemuted);
                voicemuted_iv.setVisibility(View.VISIBLE);
                break;
            case -1:
                audio_state_iv = (ImageView) memberView.findViewById(R.id.chatting_member_audio_state);
                audio_state_iv.setVisibility(View.GONE);
                voicemuted_iv = (ImageView) memberView.findViewById(R.id.chatting_member_voicemuted);
                voicemuted_iv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Triggered by message 807. It shows a dialog titled with the group name, and only while a
     * listener is attached.
     */
    public void kickMyselfFromGroup(){
        if (mListener != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            KickMyself_Dialog kick2group_dialog = new KickMyself_Dialog(mListener.onGetGroupName(), getResources().getString(R.string.kick_from_group));
            kick2group_dialog.show(fm, "fragment_kick_from_group");
        }
    }

    private void kickMyselfFromChannel(){
        if (mListener != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // The title is built from the channel_format string with the channel name first and
            // the group name second.
            String title = String.format(getResources().getString(R.string.channel_format), mListener.onGetChannelName(), mListener.onGetGroupName());
            KickMyself_Dialog kick2channel_dialog = new KickMyself_Dialog(title, getResources().getString(R.string.kick_from_channel));
            kick2channel_dialog.show(fm, "fragment_kick_from_channel");
        }
    }

    /**
     * Passes the URI straight to the host activity when attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement the listener fails here with a
        // ClassCastException carrying its own description.
        try {
            mListener = (OnMemberInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, handler messages still reach the fragment but skip every listener call.
        mListener = null;
    }

    /**
     * Sends a MUTE intent to RzCacheService whose extras depend on the chat type. A friend chat
     * carries the user id, voice group id, nickname and avatar; a group carries name and id; a
     * channel adds channel name and id and the group avatar. Unknown chat types send nothing.
     */
    private void muteLocalMicroPhone()
    {
        if (mListener != null) {
            int chatType = mListener.onGetChatType();
            switch (chatType){
                case 0:
                {
                    String userId = mListener.onGetUserId();
                    String name2show = mListener.onGetUserNickName();
                    String avatar2show = mListener.onGetUserAvatar();
                    // A missing voice group id is replaced by an empty string, so the GROUPID
                    // extra is never null.
                    String voiceGroupId = RzFlowContainer.GetVoiceGroupId(userId);
                    if (voiceGroupId == null) { voiceGroupId = ""; }

                    Intent intent2mute = new Intent(getActivity(), RzCacheService.class);
                    intent2mute.setAction("com.tallavik.comms.voice.MUTE");
                    intent2mute.putExtra("CHATTYPE", 0);
                    // Friend
                    intent2mute.putExtra("USERID", userId);
                    intent2mute.putExtra("GROUPID", voiceGroupId);
                    intent2mute.putExtra("NICKNAME", name2show);
                    intent2mute.putExtra("AVATAR", avatar2show);

                    getActivity().startService(intent2mute);
                    break;
                }
                case 1:
                {
                    String groupName = mListener.onGetGroupName();
                    String groupId = mListener.onGetGroupId();

                    Intent intent2mute = new Intent(getActivity(), RzCacheService.class);
                    intent2mute.setAction("com.tallavik.comms.voice.MUTE");
                    intent2mute.putExtra("CHATTYPE", 1);
                    // Group
                    intent2mute.putExtra("GROUPNAME", groupName);
                    intent2mute.putExtra("GROUPID", groupId);

                    getActivity().startService(intent2mute);
                    break;
                }
                case 2:
                {
                    String groupName = mListener.onGetGroupName();
                    String groupId = mListener.onGetGroupId();
                    String channelName = mListener.onGetChannelName();
                    String channelId = mListener.onGetChannelId();
                    String groupAvatar = mListener.onGetGroupAvatar();

                    Intent intent2mute = new Intent(getActivity(), RzCacheService.class);
                    intent2mute.setAction("com.tallavik.comms.voice.MUTE");
                    intent2mute.putExtra("CHATTYPE", 2);
                    // Channel
                    intent2mute.putExtra("GROUPNAME", groupName);
                    intent2mute.putExtra("GROUPID", groupId);
                    intent2mute.putExtra("CHANNELNAME", channelName);
                    intent2mute.putExtra("CHANNELID", channelId);
                    intent2mute.putExtra("GROUPAVATAR", groupAvatar);

                    getActivity().startService(intent2mute);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Mirrors muteLocalMicroPhone with the UNMUTE action and the same extras for each chat type,
     * so the service receives the same keys for both actions.
     */
    private void unMuteLocalMicroPhone()
    {
        if (mListener != null) {
            int chatType = mListener.onGetChatType();
            switch (chatType){
                case 0:
                {
                    // userId
                    String userId = mListener.onGetUserId();
                    String name2show = mListener.onGetUserNickName();
                    String avatar2show = mListener.onGetUserAvatar();
                    String voiceGroupId = RzFlowContainer.GetVoiceGroupId(userId);
                    // Same null-to-empty replacement as in the mute path.
                    if (voiceGroupId == null) { voiceGroupId = ""; }

                    Intent intent2unmute = new Intent(getActivity(), RzCacheService.class);
                    intent2unmute.setAction("com.tallavik.comms.voice.UNMUTE");
                    intent2unmute.putExtra("CHATTYPE", 0);
                    // userId
                    intent2unmute.putExtra("USERID", userId);
                    intent2unmute.putExtra("GROUPID", voiceGroupId);
                    intent2unmute.putExtra("NICKNAME", name2show);
                    intent2unmute.putExtra("AVATAR", avatar2show);

                    getActivity().startService(intent2unmute);
                    break;
                }
                case 1:
                {
                    // group
                    String groupName = mListener.onGetGroupName();
                    String groupId = mListener.onGetGroupId();

                    Intent intent2unmute = new Intent(getActivity(), RzCacheService.class);
                    intent2unmute.setAction("com.tallavik.comms.voice.UNMUTE");
                    intent2unmute.putExtra("CHATTYPE", 1);
                    // group
                    intent2unmute.putExtra("GROUPNAME", groupName);
                    intent2unmute.putExtra("GROUPID", groupId);

                    getActivity().startService(intent2unmute);
                    break;
                }
                case 2:
                {
                    // channel
                    String groupName = mListener.onGetGroupName();
                    String groupId = mListener.onGetGroupId();
                    String channelName = mListener.onGetChannelName();
                    String channelId = mListener.onGetChannelId();
                    String groupAvatar = mListener.onGetGroupAvatar();

                    Intent intent2unmute = new Intent(getActivity(), RzCacheService.class);
                    intent2unmute.setAction("com.tallavik.comms.voice.UNMUTE");
                    intent2unmute.putExtra("CHATTYPE", 2);
                    // channel
                    intent2unmute.putExtra("GROUPNAME", groupName);
                    intent2unmute.putExtra("GROUPID", groupId);
                    intent2unmute.putExtra("CHANNELNAME", channelName);
                    intent2unmute.putExtra("CHANNELID", channelId);
                    intent2unmute.putExtra("GROUPAVATAR", groupAvatar);

                    getActivity().startService(intent2unmute);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.add_friend_layout){
            // Only channel chats add members. The current channel members are gathered as an
            // exclusion list, the friends not in it are stored in RzCacheService, and then the add
            // screen is started with the group and channel ids.
            if (mListener != null && mListener.onGetChatType() == 2) {
                String groupId = mListener.onGetGroupId();
                String channelId = mListener.onGetChannelId();

                ArrayList<String> users2exclude=new ArrayList<String>();
                ArrayList<Friends_Adapter.iChild> friends=new ArrayList<Friends_Adapter.iChild>();
                // getMembers fills users2exclude, and getFriendsList then fills friends while
                // skipping those ids; the order of these calls matters.
                RzCacheService.mMembers_Adapter.getMembers(groupId, channelId, users2exclude);
                RzCacheService.mFriends_Adapter.getFriendsList(friends, users2exclude);
                RzCacheService.putFriendList(friends);

                Intent intent = new Intent(getActivity(), Add_Friends.class);
                intent.putExtra("GROUPID", groupId);
                intent.putExtra("CHANNELID", channelId);
                getActivity().startActivity(intent);
            }
        } else if (v.getId()==R.id.chatting_member_audio_state){
            Log.e(TAG, "onClick audio_state " + v.toString());
            // The tapped icon is hidden at once. In the code shown, neither icon is shown again
            // except through showLocalMicState.
            v.setVisibility(View.GONE);
            muteLocalMicroPhone();
        }else if (v.getId()==R.id.chatting_member_voicemuted){
            Log.e(TAG, "onClick voicemuted " + v.toString());
            // Same pattern for the muted icon, followed by an unmute request.
            v.setVisibility(View.GONE);
            unMuteLocalMicroPhone();
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId()==R.id.chatting_member_members_lv){
            // Reads the member from the shared adapter by list position and casts it to the
            // runtime member type.
            Members_Adapter.CRunTimeMember thisMember = (Members_Adapter.CRunTimeMember)RzCacheService.mMembers_Adapter.getItem(position);
            if (thisMember != null) {
                if (mListener != null) {
                    Log.e(TAG, "onItemLongClick clicked on LV rank " + thisMember.mMember.getRank());
                    int chatType = mListener.onGetChatType();
                    if (chatType == 2) {
                        String memberId = thisMember.mMember.getUserId();
                        String memberNickName = thisMember.mMember.getNickName();
                        String groupId = mListener.onGetGroupId();
                        String channelId = mListener.onGetChannelId();
                        // Passed to the dialog as -1; this method never changes it.
                        int rank = -1;
                        ArrayList<Integer> menuIds = new ArrayList<Integer>();
                        ArrayList<String> menuTitles = new ArrayList<String>();

                        // The remove entry is offered only to someone with a strictly higher rank.
                        // An owner (4) long-pressing an admin (2) gets it; an admin long-pressing
                        // another admin gets no entry, so no dialog opens.
                        if (myRank > thisMember.mMember.getRank()){
                            // my rank is higher than the other
                            menuIds.add(R.id.chatting_member_long_press_item_remove_from_group);
                            menuTitles.add(parent.getResources().getString(R.string.members_menu_remove_from_group));
                        }

                        // With no menu entries, no dialog is shown at all.
                        if (menuIds.size()>0) {
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            MembersMenu_Dialog members_menu = new MembersMenu_Dialog(chatType, memberId, memberNickName, groupId, channelId, rank, menuIds, menuTitles);
                            members_menu.show(fm, "fragment_members_menu");
                        }
                    }
                }
            }
        }
        // Returns true on every path, so the long-press is consumed even when nothing is shown.
        return true;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnMemberInteractionListener {
        /**
         * Getters for the current chat context, read in onCreateView, the mute and unmute paths,
         * and the dialogs; onGetChatType returns 0, 1 or 2 for the branches handled here.
         */
        String onGetGroupId();
        String onGetGroupAvatar();
        String onGetGroupName();
        String onGetChannelId();
        String onGetChannelName();
        String onGetUserId();
        String onGetUserNickName();
        String onGetUserAvatar();
        int onGetChatType();
        /**
         * Receives this fragment's tag when its view is created.
         */
        void onSetMemberTag(String myTag);
        /**
         * Called with arg1 when message 805 arrives.
         */
        void onSetCallStateChanged(int newState);

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Built without an explicit Looper, so it handles messages on the thread that created the
     * fragment.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "IncomingHandler msg.what = " + msg.what);
            // The what codes 800 to 808 (without 803 and 804) select the action; unknown codes are
            // ignored.
            switch (msg.what) {
                case 800:
                {
                    Log.e(TAG, "UIHANDLER_SWITCH_DATASET");
                    // Messages 800 and 801 make the shared adapter switch to its latest full or
                    // searched data set; 802 only notifies the adapter that its data changed.
                    RzCacheService.mMembers_Adapter.switchLatestDataSet();
                    break;
                }
                case 801:
                {
                    Log.e(TAG, "UIHANDLER_SWITCH_SEARCHED_DATASET");
                    RzCacheService.mMembers_Adapter.switchLatestSearchedDataSet();
                    break;
                }
                case 802:
                {
                    Log.e(TAG, "UIHANDLER_UPDATE_DATASET");
                    RzCacheService.mMembers_Adapter.notifyDataSetChanged();
                    break;
                }
                case 805:
                {
                    Log.e(TAG, "UIHANDLER_CALL_STATE_CHANGE hashcode=" + hashCode() + " newState=" + msg.arg1);

                    // The call state in arg1 is forwarded only while a listener is attached.
                    if (mListener != null)
                        mListener.onSetCallStateChanged(msg.arg1);
                    break;
                }
                case 806:
                {
                    // arg1 = newState
                    Log.e(TAG, "UIHANDLER_LOCAL_MICPHONE_STATE newState=" + msg.arg1);

                    // arg1 is a mic state in the form showLocalMicState expects: 0, 1 or -1.
                    showLocalMicState(msg.arg1);
                    break;
                }
                case 807:
                {
                    Log.e(TAG, "UIHANDLER_KICKOFF_MYSELF_FROM_GROUP");

                    // Messages 807 and 808 open the leave dialog for the group or for the channel.
                    kickMyselfFromGroup();
                    break;
                }
                case 808:
                {
                    Log.e(TAG, "UIHANDLER_KICKOFF_MYSELF_FROM_CHANNEL");

                    kickMyselfFromChannel();
                    break;
                }
                default:
                    break;
            }
        }
    }

}
