/*
 * Shows a searchable, expandable list of groups and their channels, using an adapter held
 * statically by RzCacheService so the list and its filter outlive this fragment's views.
 * onCreateView wires the search box, the create-group label and the list listeners, then
 * re-attaches that cached adapter to the new view's context and to this fragment's Messenger;
 * onDestroyView undoes the attachment. Search text goes to RzCacheService.filterGroups, and
 * messages arriving through the Messenger make UIHandler switch or refresh the adapter's data sets
 * on the handler's thread. Tapping a group with a lobby or a channel the user belongs to opens
 * ChattingUI, and a long press builds a role-dependent action menu shown in a GroupsMenu_Dialog.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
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
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.rzExpListView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * One instance serves as the listener for search text, group and child taps, long presses and the
 * create-group click, so every handler below reads the same shared adapter in RzCacheService.
 */
public class FragGroups extends Fragment implements SearchView.OnQueryTextListener,
        ExpandableListView.OnChildClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener,
        ExpandableListView.OnGroupClickListener {
    private String TAG = getClass().getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String myTag = null;

    /**
     * Parsed with Integer.parseInt in onCreateView and sent as the position in onsetFragmentTag,
     * so it must hold a decimal number, e.g. "1" gives 1.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so each use checks it for null first.
     */
    private OnGroupsInteractionListener mListener;
    private SearchView searchView = null;
    /**
     * The SearchView's inner text field, used to restore the saved filter token and to splice in
     * voice results.
     */
    private AutoCompleteTextView searchViewTV = null;
    private rzExpListView explv = null;
    private Groups_Adapter rzAdapter = null;
    /**
     * Handed to the adapter through attachContext; messages sent through it run
     * UIHandler.handleMessage on the looper of the thread that created this fragment.
     */
    final Messenger mMessenger = new Messenger(new UIHandler());

    /**
     * Keeps both values in the argument bundle, which the framework restores when it recreates the
     * fragment through the no-argument constructor.
     */
    public static FragGroups newInstance(String param1, String param2) {
        FragGroups fragment = new FragGroups();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment on restore.
     */
    public FragGroups() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built directly instead of through newInstance,
        // and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        View groupsView =
                inflater.inflate(R.layout.groups, container, false);

        // Reports the tag this fragment was added under, together with its position from param1,
        // so the host activity can find it again.
        String myTag = getTag();
        if (mListener != null)
            mListener.onsetFragmentTag(Integer.parseInt(mParam1), myTag);

        searchView = (SearchView) groupsView.findViewById(R.id.groups_search_view);
        searchView.setOnQueryTextListener(this);

        // Look up the SearchView's internal text field.
        int searchViewTVid = searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null,
                        null);
        // The inner views of the SearchView have no public R constants, so their ids are resolved
        // by name at runtime.
        searchViewTV = (AutoCompleteTextView) searchView
                .findViewById(searchViewTVid);

        // Add custom background for SearchView
        int searchPlateId = searchView
                .getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null,
                        null);
        // Replaces the background of the query field's plate with the app's dark text-field
        // drawable.
        searchView.findViewById(searchPlateId).setBackgroundResource(
                R.drawable.textfield_searchview_holo_dark);

        int searchSubmitId = searchView
                .getContext()
                .getResources()
                .getIdentifier("android:id/submit_area", null,
                        null);
        // Gives the submit area a matching right-hand drawable.
        searchView.findViewById(searchSubmitId).setBackgroundResource(
                R.drawable.textfield_searchview_right_holo_dark);

        // Loads the searchable configuration declared for the host activity, which drives the
        // SearchView's hint and search behaviour.
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo searchableInfo = searchManager
                .getSearchableInfo(getActivity().getComponentName());

        searchView.setSearchableInfo(searchableInfo);

        TextView createGroup_tv = (TextView) groupsView
                .findViewById(R.id.create_group_tv);
        createGroup_tv.setOnClickListener(this);

        // Init expandable listview widget
        explv = (rzExpListView) groupsView.findViewById(R.id.groups_lv);
        // All three list callbacks go to this fragment, which looks rows up in
        // RzCacheService.mGroups_Adapter rather than in the parent list.
        explv.setOnChildClickListener(this);
        explv.setOnItemLongClickListener(this);
        explv.setOnGroupClickListener(this);

        // The adapter lives in the service, so a recreated view reuses its data and filter; when
        // none is cached yet the list is left without an adapter.
        if (RzCacheService.mGroups_Adapter != null) {
            rzAdapter = RzCacheService.mGroups_Adapter;

            // Because the query listener is already registered, setting the saved token also
            // reaches onQueryTextChange and runs the filter again with the same text.
            String filterToken = rzAdapter.getFilterToken();
            if (!TextUtils.isEmpty(filterToken)) {
                searchViewTV.setText(filterToken);
            }

            // The latest data set is attached before setAdapter so the first layout shows current
            // rows, and attachContext gives the adapter this view's context and the Messenger for
            // its updates.
            rzAdapter.attachLatestDataSet();
            rzAdapter.attachContext(groupsView.getContext(), mMessenger);
            explv.setAdapter(rzAdapter);
            rzAdapter.notifyDataSetChanged();
        }
        return groupsView;
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
        // The adapter outlives the view, so it is taken off the list, its observers are
        // unregistered and its context is detached so it holds no reference to the destroyed view.
        explv.setAdapter((ExpandableListAdapter) null);
        if (RzCacheService.mGroups_Adapter != null) {
            RzCacheService.mGroups_Adapter.unregisterAll();
            RzCacheService.mGroups_Adapter.detachContext();
        }
    }

    /**
     * Forwards a URI to the host activity when one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnGroupsInteractionListener; a failed cast is rethrown
        // with the activity's name in the message.
        try {
            mListener = (OnGroupsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks after detaching never reach the old activity.
        mListener = null;
    }

    /**
     * Contract the host activity must meet: receive URIs and learn each fragment's tag by
     * position.
     */
    public interface OnGroupsInteractionListener {
        public void onFragmentInteraction(Uri uri);

        public void onsetFragmentTag(int pos, String tag);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.e(TAG, "onQueryTextChange =" + newText);
        // Every change, including clearing the box to empty, is passed to the service filter;
        // returning false leaves the SearchView to do its default handling.
        RzCacheService.filterGroups(getActivity(), newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit, sending the query to the
        // searchable activity.
        return false;
    }

    /*
     * UpdateUI with Voice here
     */
    public void onVoiceSearch(String voice) {
        // Does nothing before onCreateView has found the text field. The spoken text replaces the
        // current selection; min and max cover a selection made backwards, e.g. start 7 and end 3
        // replace characters 3 to 7, and a bare cursor at 5 inserts at 5.
        if (searchViewTV != null) {
            int start = searchViewTV.getSelectionStart();
            int end = searchViewTV.getSelectionEnd();
            searchViewTV.getText().replace(Math.min(start, end),
                    Math.max(start, end),
                    voice, 0, voice.length());
        }
    }

    /*
     * Opens the chat of a channel the user is a member of
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        Log.e(TAG, "onChildClick group=" + groupPosition + " child="
                + childPosition);

        // Each group row holds a GroupData whose m_group is the guild and whose m_childs list
        // holds its channels, indexed by childPosition.
        if (RzCacheService.mGroups_Adapter == null) {
            Log.e(TAG, "onChildClick mGroups_Adapter == null");
        } else {
            Groups_Adapter.GroupData thisGroupData = (Groups_Adapter.GroupData) RzCacheService.mGroups_Adapter
                    .getGroup(groupPosition);
            Groups_Adapter.CGuild thisGuild = (Groups_Adapter.CGuild) thisGroupData.m_group;
            Groups_Adapter.CChannel thisChannel = (Groups_Adapter.CChannel) thisGroupData.m_childs
                    .get(childPosition);

            // Membership is checked for the current user's id; a tap on a channel the user has not
            // joined does nothing, while the long-press menu offers Join instead.
            String myself = RzCacheService.mSettingInfo.getUserId();
            boolean isMember = RzCacheService.mMembers_Adapter.insideChannel(
                    thisGuild.mGuild.getGroupId(),
                    thisChannel.mChannelInfo.getChannelId(), myself);

            if (isMember) {
                Log.e(TAG,
                        "GroupName = " + thisGuild.mGuild.getGroupName());
                Log.e(TAG, "GroupId = " + thisGuild.mGuild.getGroupId());
                Log.e(TAG, "ChannelName = "
                        + thisChannel.mChannelInfo.getChannelName());
                Log.e(TAG, "ChannelId = " + thisChannel.mChannelInfo.getChannelId());
                Log.e(TAG, "Avatar = " + thisGuild.mGuild.getAvatar());

                // The extras use the same keys as onGroupClick, so ChattingUI receives the same
                // set whether it is opened from a channel or from a group's lobby.
                Intent intent = new Intent(getActivity(), ChattingUI.class);
                intent.putExtra("CHATMODE", 2);
                intent.putExtra("GROUPNAME", thisGuild.mGuild.getGroupName());
                intent.putExtra("GROUPID", thisGuild.mGuild.getGroupId());
                intent.putExtra("CHANNELNAME", thisChannel.mChannelInfo.getChannelName());
                intent.putExtra("CHANNELID", thisChannel.mChannelInfo.getChannelId());
                intent.putExtra("GROUPAVATAR", thisGuild.mGuild.getAvatar());
                intent.putExtra("PAGE", 0);
                getActivity().startActivity(intent);
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_group_tv) {
            Intent intent = new Intent(getActivity(), Create_Group.class);
            getActivity().startActivity(intent);
        } else if (v.getId() == R.id.find_group_tv) {
            Intent intent = new Intent(getActivity(), Find_Groups.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        ExpandableListView expLV = (ExpandableListView) parent;
        // Converts the flat row index into a packed group/child position; 0xffffffffL is the null
        // packed value returned for rows such as headers, and then no menu is shown.
        long packedPos = expLV.getExpandableListPosition(position);

        if (packedPos != 0xffffffffL) {
            int group = ExpandableListView.getPackedPositionGroup(packedPos);
            int child = ExpandableListView.getPackedPositionChild(packedPos);

            // Tells a group row from a channel row; for a group row the child index is -1 and is
            // not used.
            int type = ExpandableListView.getPackedPositionType(packedPos);
            Log.e(TAG, "onItemLongClick type " + type);
            Log.e(TAG, "onItemLongClick group " + group);
            Log.e(TAG, "onItemLongClick child " + child);

            Groups_Adapter.CChannel thisChannel;
            String groupId, groupName, channelId, channelName, groupAvatar, creatorId;
            int isLobby = 0;
            String password = "";
            int haspassword = 0;
            ArrayList<Integer> menuIds = new ArrayList<Integer>();
            ArrayList<String> menuTitles = new ArrayList<String>();

            // Stay empty for group rows, so the dialog then receives empty channel fields.
            channelId = "";
            channelName = "";

            // Group data is read for both row types because the dialog always needs the group's
            // id, name, avatar and creator.
            Groups_Adapter.GroupData thisGroupData = (Groups_Adapter.GroupData) RzCacheService.mGroups_Adapter.getGroup(group);
            Groups_Adapter.CGuild thisGuild = (Groups_Adapter.CGuild) thisGroupData.m_group;
            groupId = thisGuild.mGuild.getGroupId();
            groupName = thisGuild.mGuild.getGroupName();
            groupAvatar = thisGuild.mGuild.getAvatar();
            creatorId = thisGuild.mGuild.getCreator();
            // Flags are tested in order, so an owner gets only Delete even if also marked admin;
            // admins and members get Leave, and any other rank returns without showing a menu.
            if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                if (thisGuild.isOwner) {
                    menuIds.add(R.id.groups_owner_long_press_item_delete_group);
                    menuTitles.add(expLV.getResources().getString(R.string.groups_menu_delete_group));
                } else if (thisGuild.isAdmin) {
                    menuIds.add(R.id.groups_admin_long_press_item_leave_group);
                    menuTitles.add(expLV.getResources().getString(R.string.groups_menu_leave_group));
                } else if (thisGuild.isMember) {
                    menuIds.add(R.id.groups_member_long_press_item_leave_group);
                    menuTitles.add(expLV.getResources().getString(R.string.groups_menu_leave_group));
                } else {
                    Log.e(TAG, "onItemLongClick invalid Rank at group " + groupName);
                    return true;
                }
            } else if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                thisChannel = (Groups_Adapter.CChannel) thisGroupData.m_childs.get(child);
                channelId = thisChannel.mChannelInfo.getChannelId();
                channelName = thisChannel.mChannelInfo.getChannelName();
                isLobby = thisChannel.mChannelInfo.getIsLobby();
                password = thisChannel.mChannelInfo.getPassword();
                haspassword = thisChannel.mChannelInfo.getHasPassword();
                // Owners and admins get Join when not yet members, Edit always, Delete unless the
                // channel is the lobby, and Leave when members. E.g. an admin who belongs to the
                // lobby sees Edit and Leave; a plain member sees Leave and a non-member sees Join.
                if (thisChannel.isOwner) {
                    if (!thisChannel.isMember) {
                        menuIds.add(R.id.channel_owner_long_press_item_join_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_join_channel));
                    }
                    menuIds.add(R.id.channel_owner_long_press_item_edit_channel);
                    menuTitles.add(expLV.getResources().getString(R.string.channel_menu_edit_channel));
                    if (thisChannel.mChannelInfo.getIsLobby() == 0) {
                        menuIds.add(R.id.channel_owner_long_press_item_delete_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_delete_channel));
                    }
                    if (thisChannel.isMember) {
                        menuIds.add(R.id.channel_owner_long_press_item_leave_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_leave_channel));
                    }
                } else if (thisChannel.isAdmin) {
                    if (!thisChannel.isMember) {
                        menuIds.add(R.id.channel_admin_long_press_item_join_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_join_channel));
                    }
                    menuIds.add(R.id.channel_admin_long_press_item_edit_channel);
                    menuTitles.add(expLV.getResources().getString(R.string.channel_menu_edit_channel));
                    if (thisChannel.mChannelInfo.getIsLobby() == 0) {
                        menuIds.add(R.id.channel_admin_long_press_item_delete_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_delete_channel));
                    }
                    if (thisChannel.isMember) {
                        menuIds.add(R.id.channel_admin_long_press_item_leave_channel);
                        menuTitles.add(expLV.getResources().getString(R.string.channel_menu_leave_channel));
                    }
                } else if (thisChannel.isMember) {
                    menuIds.add(R.id.channel_member_long_press_item_leave_channel);
                    menuTitles.add(expLV.getResources().getString(R.string.channel_menu_leave_channel));
                } else {
                    menuIds.add(R.id.channel_member_long_press_item_join_channel);
                    menuTitles.add(expLV.getResources().getString(R.string.channel_menu_join_channel));
                }
            }
            // The ids and titles lists grow together, so index i of each describes the same menu
            // entry in the dialog.
            if (menuIds.size() > 0) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                GroupsMenu_Dialog groupMenu = new GroupsMenu_Dialog(
                        groupId, groupName, channelId, channelName, groupAvatar,
                        creatorId, haspassword, password, isLobby, type, menuIds, menuTitles);
                groupMenu.show(fm, "fragment_groups_menu");
            }
        }
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        Log.e(TAG, "onGroupClick group " + groupPosition);
        if (RzCacheService.mGroups_Adapter == null) {
            Log.e(TAG, "onGroupClick mGroups_Adapter == null");
        } else {
            Groups_Adapter.GroupData thisGroupData = (Groups_Adapter.GroupData) RzCacheService.mGroups_Adapter.
                    getGroup(groupPosition);
            Groups_Adapter.CGuild thisGuild = (Groups_Adapter.CGuild) thisGroupData.m_group;

            // Only groups that have a lobby channel open a chat, and that chat is opened with the
            // fixed channel name "Channel 1".
            if(thisGuild.mLobbyChannelId != null) {
                Log.e(TAG, "GroupName = " + thisGuild.mGuild.getGroupName());
                Log.e(TAG, "GroupId = " + thisGuild.mGuild.getGroupId());
                Log.e(TAG, "ChannelId = " + thisGuild.mLobbyChannelId);
                Log.e(TAG, "Avatar = " + thisGuild.mGuild.getAvatar());

                Intent intent = new Intent(getActivity(), ChattingUI.class);
                intent.putExtra("CHATMODE", 2);
                intent.putExtra("GROUPNAME", thisGuild.mGuild.getGroupName());
                intent.putExtra("GROUPID", thisGuild.mGuild.getGroupId());
                intent.putExtra("CHANNELNAME", "Channel 1");
                intent.putExtra("CHANNELID", thisGuild.mLobbyChannelId);
                intent.putExtra("GROUPAVATAR", thisGuild.mGuild.getAvatar());
                intent.putExtra("PAGE", 0);
                getActivity().startActivity(intent);
            }
        }
        // Returning true marks the click handled, so tapping a group row never expands or
        // collapses it through the list's default handling.
        return true;
    }

    /* Handler of incoming messages from clients. */
    class UIHandler extends Handler {
        /**
         * Runs on the handler's thread, so adapter switches and dialogs happen there. Per their
         * log labels, 800 switches to the latest full data set, 801 to the latest searched set,
         * 802 only refreshes the rows, and 804 shows an alert.
         */
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "IncomingHandler msg.what = " + msg.what);

            switch (msg.what) {
                case 800: {
                    Log.e(TAG, "UIHANDLER_SWITCH_DATASET");

                    RzCacheService.mGroups_Adapter.switchLatestDataSet();
                    break;
                }
                case 801: {
                    Log.e(TAG, "UIHANDLER_SWITCH_SEARCHED_DATASET");

                    RzCacheService.mGroups_Adapter.switchLatestSearchedDataSet();
                    break;
                }
                case 802: {
                    Log.e(TAG, "UIHANDLER_UPDATE_DATASET");

                    RzCacheService.mGroups_Adapter.notifyDataSetChanged();
                    break;
                }
                case 804: {
                    // ALERTTYPE picks the alert: 1034 is logged as a wrong password when joining a
                    // group and is titled with the group name, 1054 as a wrong password for a
                    // channel and is titled "channel in group"; any other type shows nothing.
                    Bundle bundle = msg.getData();
                    int alerttype = bundle.getInt("ALERTTYPE");
                    if (alerttype == 1034) {
                        String groupName = bundle.getString("GROUPNAME");
                        Log.e(TAG, "wrong password for join group groupName " + groupName);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Alert_Dialog alertme = new Alert_Dialog(
                                groupName,
                                getActivity().getResources().getString(R.string.wrong_password));
                        alertme.show(fm, "fragment_alert_dialog");
                    } else if (alerttype == 1054) {
                        String groupName = bundle.getString("GROUPNAME");
                        String channelName = bundle.getString("CHANNELNAME");
                        Log.e(TAG, "wrong password for join channel groupName " + groupName);
                        Log.e(TAG, "wrong password for join channel channelName " + channelName);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Alert_Dialog alertme = new Alert_Dialog(
                                channelName + " in " + groupName,
                                getActivity().getResources().getString(R.string.wrong_password));
                        alertme.show(fm, "fragment_alert_dialog");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
