/*
 * Shows a long-press menu for a group or one of its channels as a dialog fragment, then carries
 * out the chosen action. The creator passes ids, names, password and lobby flags, and parallel
 * lists of menu ids and titles. The constructor mirrors them into fragment arguments and onCreate
 * reads them back, so the values survive when the framework re-creates the fragment through the
 * no-argument constructor. onCreateView attaches a GroupMenuAdapter that reads menuTitles.
 * onItemClick takes the menu id at the same position, sends a request through RzCacheService or
 * opens a follow-up dialog, and then dismisses. menuIds and menuTitles must therefore have the
 * same length and order.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiSpanner;
import com.tallavik.comms.proto.CacheSnapshot;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI$DeleteChannel;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;
import com.tallavik.rzcomms.RzCommsAPI$LeaveChannel;

import java.util.ArrayList;

public final class GroupMenuDialog extends android.support.v4.app.DialogFragment implements AdapterView.OnItemClickListener {
    /**
     * The log tag is the runtime simple class name, so it is set whichever constructor ran.
     */
    private String tag = this.getClass().getSimpleName();
    private String groupId;
    private String groupName;
    private String channelId;
    private String channelName;
    private String groupAvatar;
    private String creatorId;
    private int hasPassword;
    /**
     * The stored password is forwarded only to the edit-channel dialog; the join dialog does not
     * receive it.
     */
    private String password;
    /**
     * isLobby is read only when filling the edit-channel dialog.
     */
    private int isLobby;
    /**
     * 0 titles the dialog with the group name alone; any other value titles it with the channel
     * and the group.
     */
    private int menuType;
    /**
     * These are Integer resource ids, kept parallel to menuTitles; a clicked position indexes both
     * lists.
     */
    private ArrayList menuIds;
    /**
     * The field is package-private so GroupMenuAdapter can read the titles directly.
     */
    ArrayList menuTitles;
    /**
     * The list view is kept so onCreateView can attach the adapter and this click listener.
     */
    private ListView listView;

    /**
     * Every value is copied into the Bundle under a fixed key, and onCreate(Bundle) reads the same keys
     * back, so both places must use matching keys. hasPassword is compared with 1 when joining.
     */
    public GroupMenuDialog(String gId, String gName, String cId, String cName, String groupAvatar, String creatorId, int hasPassword, String password, int isLobby, int type, ArrayList menuIds, ArrayList menuTitles) {
        this.groupId = gId;
        this.groupName = gName;
        this.channelId = cId;
        this.channelName = cName;
        this.groupAvatar = groupAvatar;
        this.creatorId = creatorId;
        this.hasPassword = hasPassword;
        this.password = password;
        this.isLobby = isLobby;
        this.menuType = type;
        this.menuIds = menuIds;
        this.menuTitles = menuTitles;
        // The framework keeps fragment arguments across re-creation but not plain fields, so every
        // field is mirrored here.
        Bundle bundle = new Bundle();
        bundle.putString("GROUPID", this.groupId);
        bundle.putString("GROUPNAME", this.groupName);
        bundle.putString("CHANNELID", this.channelId);
        bundle.putString("CHANNELNAME", this.channelName);
        bundle.putString("GROUPAVATAR", this.groupAvatar);
        bundle.putString("CREATORID", this.creatorId);
        bundle.putInt("HASPASSWORD", this.hasPassword);
        bundle.putString("PASSWORD", this.password);
        bundle.putInt("ISLOBBY", this.isLobby);
        bundle.putInt("MENUTYPE", this.menuType);
        // Elements must be Integers here and Strings in the next list; the raw list types are not
        // checked at this point.
        bundle.putIntegerArrayList("MENUIDS", this.menuIds);
        bundle.putStringArrayList("MENUTITLES", this.menuTitles);
        this.setArguments(bundle);
    }

    /**
     * With this constructor, strings stay null and ints stay 0 until onCreate(Bundle) finds arguments.
     */
    public GroupMenuDialog() {
        Log.e(this.tag, "GroupsMenu_Dialog empty constructor");
    }

    // Builds the menu list and styles the dialog title.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle root) {
        Log.e(this.tag, "onCreateView");
        View rootView = inflater.inflate(R.layout.dialog_menu, container);
        this.listView = (ListView) rootView.findViewById(R.id.dialog_menu_lv);
        // The adapter reads menuTitles, which onCreate restores first, because the fragment
        // lifecycle calls onCreate before onCreateView.
        GroupMenuAdapter adapter = new GroupMenuAdapter(this, rootView.getContext());
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
        // This relies on the dialog being created before the view, which holds when the fragment
        // is shown with show().
        Dialog dialog = this.getDialog();
        String newTitle;
        // Example: groupName "Team" and channelName "Ops" give the title "Team" for type 0 and
        // "Ops in Team" for any other type.
        if (menuType == 0) {
            newTitle = this.groupName;
        } else {
            newTitle = this.channelName + " in " + this.groupName;
        }
        // The emoji path takes its context from getActivity, so the fragment must be attached at
        // this point.
        if (EmojiSpanner.containsEmoji(newTitle)) {
            dialog.setTitle(EmojiSpanner.buildEmojiText(getActivity().getBaseContext(), newTitle));
        } else {
            dialog.setTitle(newTitle);
        }
        // Centre the title and tint the divider below it
        View decorView = dialog.getWindow().getDecorView();
        // The platform title view is looked up by name at run time, since its id is not a public
        // constant; getIdentifier returns 0 when no such name exists.
        int id = decorView.getContext().getResources().getIdentifier("android:id/title", null, null);
        ((TextView) decorView.findViewById(id)).setGravity(Gravity.CENTER);

        // The divider under the title is found by the same name lookup.
        View titleDivider = decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        titleDivider.setBackgroundColor(Color.GREEN);
        return rootView;
    }

    // Restores the menu state from the fragment arguments.
    @Override
    public final void onCreate(Bundle sub) {
        Log.e(this.tag, "onCreate");
        // The Bundle passed here is only forwarded to super; the values come from the arguments.
        super.onCreate(sub);
        Bundle args = this.getArguments();
        // With no arguments, the fields keep the values they already hold: nulls and zeros for a
        // fresh instance.
        if(args!=null) {
            this.groupId = args.getString("GROUPID");
            this.groupName = args.getString("GROUPNAME");
            this.channelId = args.getString("CHANNELID");
            this.channelName = args.getString("CHANNELNAME");
            this.groupAvatar = args.getString("GROUPAVATAR");
            this.creatorId = args.getString("CREATORID");
            // getInt returns 0 for a missing key, so absent password, lobby and menu-type values
            // read as 0.
            this.hasPassword = args.getInt("HASPASSWORD");
            this.password = args.getString("PASSWORD");
            this.isLobby = args.getInt("ISLOBBY");
            this.menuType = args.getInt("MENUTYPE");
            this.menuIds = args.getIntegerArrayList("MENUIDS");
            this.menuTitles = args.getStringArrayList("MENUTITLES");
        }
    }

    @Override
    public final void onDestroyView() {
        Log.e(this.tag, "onDestroyView");
        super.onDestroyView();
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Log.e(this.tag, "onItemClick position " + position);
        // The cast unboxes the Integer, so a null element throws. An id that matches no case does
        // nothing and still reaches dismiss().
        switch ((int)(this.menuIds.get(position))) {
            // The delete request carries only the group id.
            case R.id.groups_owner_long_press_item_delete_group: {
                android.support.v4.app.FragmentActivity activity = getActivity();
                RzCacheService.sendDeleteGroup(this.groupId);
                break;
            }
            // Two roles share this branch. Create mode 0 passes the group and creator ids, empty
            // channel fields, and 0 in the argument positions that the edit branch fills with
            // isLobby and hasPassword.
            case R.id.groups_owner_long_press_item_create_channel:
            case R.id.groups_admin_long_press_item_create_channel: {
                android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
                CreateEditChannelDialog dialog = new CreateEditChannelDialog(0, this.groupId, "", "", "", this.creatorId, 0, 0);
                dialog.show(fm, "fragment_create_channel");
                break;
            }
            // Admin and member entries send the same leave-group request, with no confirmation
            // step.
            case R.id.groups_admin_long_press_item_leave_group:
            case R.id.groups_member_long_press_item_leave_group: {
                android.support.v4.app.FragmentActivity activity2 = getActivity();
                RzCacheService.sendLeaveGroup(this.groupId);
                break;
            }

            // Edit mode 1 pre-fills the channel dialog. After the ids come the current name, the
            // password and the creator id, then isLobby and hasPassword, in that order.
            case R.id.channel_owner_long_press_item_edit_channel:
            case R.id.channel_admin_long_press_item_edit_channel: {
                android.support.v4.app.FragmentManager fm2 = getActivity().getSupportFragmentManager();
                CreateEditChannelDialog dialog2 = new CreateEditChannelDialog(1, this.groupId, this.channelId, this.channelName, this.password, this.creatorId, this.isLobby, this.hasPassword);
                dialog2.show(fm2, "fragment_edit_channel");
                break;
            }
            // The delete request names both the group and the channel inside it.
            case R.id.channel_owner_long_press_item_delete_channel:
            case R.id.channel_admin_long_press_item_delete_channel: {
                RzCommsAPI$DeleteChannel deleteChannel = new RzCommsAPI$DeleteChannel();
                deleteChannel.setGroupId(this.groupId);
                deleteChannel.setChannelId(this.channelId);
                android.support.v4.app.FragmentActivity activity3 = getActivity();
                RzCacheService.sendDeleteChannel(deleteChannel);
                break;
            }

            // All three roles share this branch; the group found through the group-list adapter
            // decides what is sent.
            case R.id.channel_owner_long_press_item_leave_channel:
            case R.id.channel_admin_long_press_item_leave_channel:
            case R.id.channel_member_long_press_item_leave_channel: {
                // groupListAdapter is static and may be null. If it is null or the group is not
                // found, nothing is sent, but the menu still ends with dismiss().
                CacheSnapshot groupAdapter = null;
                if(RzCacheService.groupListAdapter!=null)
                    groupAdapter = RzCacheService.groupListAdapter.findGroupById(groupId);

                if (groupAdapter != null) {
                    // Leaving the only channel leaves the group; its creator deletes it instead
                    if (groupAdapter.getItemCount() == 1) {
                        String userId = RzCacheService.cacheManager.getUserId();
                        // The group's entry code is compared with the current user id, ignoring
                        // case. Example: code "ABC" and user id "abc" match, so the group is
                        // deleted; any other id sends a leave.
                        if (groupAdapter.entry.code.equalsIgnoreCase(userId)) {
                            android.support.v4.app.FragmentActivity activity = getActivity();
                            RzCacheService.sendDeleteGroup(this.groupId);
                        } else {
                            android.support.v4.app.FragmentActivity activity = getActivity();
                            RzCacheService.sendLeaveGroup(this.groupId);
                        }
                    } else {
                        // Reached when the item count is anything but 1, zero included; only this
                        // channel is left, and the request names both the group and the channel.
                        RzCommsAPI$LeaveChannel leaveChannel = new RzCommsAPI$LeaveChannel();
                        leaveChannel.setGroupId(this.groupId);
                        leaveChannel.setChannelId(this.channelId);
                        android.support.v4.app.FragmentActivity activity2 = getActivity();
                        RzCacheService.sendLeaveChannel(leaveChannel);
                    }
                }
                break;
            }
            case R.id.channel_member_long_press_item_join_channel:
            case R.id.channel_admin_long_press_item_join_channel:
            case R.id.channel_owner_long_press_item_join_channel: {
                // A value of 1 opens JoinChannelDialog to collect a password. Any other value
                // sends the join at once; for example, 2 skips the dialog.
                if (this.hasPassword == 1) {
                    android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // The join dialog gets the ids and the channel name for its own request.
                    JoinChannelDialog dialog3 = new JoinChannelDialog(this.groupId, this.channelId, this.channelName);
                    dialog3.show(fragmentManager, "fragment_join_channel");
                } else {
                    RzCommsAPI$JoinChannel joinChannel = new RzCommsAPI$JoinChannel();
                    joinChannel.setGroupId(this.groupId);
                    joinChannel.setChannelId(this.channelId);
                    android.support.v4.app.FragmentActivity activity3 = getActivity();
                    RzCacheService.sendJoinChannel(joinChannel);
                }
                break;
            }

        }

        // This runs after every branch that completes, including those that only open another
        // dialog, so this menu closes after each click.
        dismiss();
    }
}
