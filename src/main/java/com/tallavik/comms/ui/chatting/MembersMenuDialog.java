/*
 * Presents a long-press menu for a chat member, titled with the member's nickname, and acts on the
 * chosen entry. menuIds and menuTitles are parallel lists: the adapter shows the titles, and
 * onItemClick uses the same position to read the id. That id chooses between removing the user
 * from the group or from a channel. Every value passes through the fragment arguments, and
 * onCreate restores them before onCreateView builds the list, so the dialog survives recreation
 * through the empty constructor.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiSpanner;
import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;

public final class MembersMenuDialog extends DialogFragment
    implements AdapterView.OnItemClickListener
{

    private ListView listView;
    private ArrayList menuIds;
    /**
     * Package-visible so MembersMenuAdapter can read it. It must stay index-aligned with menuIds.
     */
    ArrayList menuTitles;
    private String nickname;
    private int chatType;
    private String groupId;
    private String channelId;
    private String userId;
    private int rank;
    private String tag = getClass().getSimpleName();


    /**
     * The system uses this constructor when recreating the fragment; the fields are then filled
     * from the arguments in onCreate.
     */
    public MembersMenuDialog()
    {
        Log.e(this.tag, "MembersMenu_Dialog empty constructor");
    }

    /**
     * rank is always stored as -1 from here. The bundle keys must match those read in onCreate(Bundle).
     */
    public MembersMenuDialog(int chatType, String userId, String nickname,
            String groupId, String channelId, ArrayList menuIds, ArrayList menuTitles)
    {
        this.chatType = chatType;
        this.userId = userId;
        this.nickname = nickname;
        this.groupId = groupId;
        this.channelId = channelId;
        this.rank = -1;
        this.menuIds = menuIds;
        this.menuTitles = menuTitles;

        Bundle argz = new Bundle();
        argz.putInt("CHATTYPE", this.chatType);
        argz.putString("USERID", this.userId);
        argz.putString("NICKNAME", this.nickname);
        argz.putString("GROUPID", this.groupId);
        argz.putString("CHANNELID", this.channelId);
        argz.putInt("RANK", this.rank);
        // The bundle stores these as an Integer list and a String list, so menuIds must hold
        // Integers and menuTitles must hold Strings.
        argz.putIntegerArrayList("MENUIDS", this.menuIds);
        argz.putStringArrayList("MENUTITLES", this.menuTitles);
        super.setArguments(argz);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.e(this.tag, "onCreateView");
        View viwe = inflater.inflate(R.layout.dialog_menu, container);
        this.listView = (ListView) viwe.findViewById(R.id.dialog_menu_lv);

        // The adapter reads this.menuTitles whenever rows are drawn, so it sees the list restored
        // in onCreate.
        MembersMenuAdapter menuAdapter = new MembersMenuAdapter(this, viwe.getContext());
        this.listView.setAdapter(menuAdapter);
        this.listView.setOnItemClickListener(this);

        Dialog dialog = getDialog();
        // Make emoji spannable
        if(EmojiSpanner.containsEmoji(nickname)){
            dialog.setTitle(EmojiSpanner.buildEmojiText(getActivity().getBaseContext(), nickname));
        }else{
            dialog.setTitle(this.nickname);
        }
        // The framework's title and divider views are found by name. The title's gravity is then
        // set and the divider is tinted green.
        View divider = dialog.getWindow().getDecorView();
        TextView tvtitle = (TextView) divider.findViewById(divider.getContext().getResources().getIdentifier("android:id/title", null, null));
        tvtitle.setGravity(17);
        divider = divider.findViewById(divider.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        divider.setBackgroundColor(Color.GREEN);
        return viwe;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        Log.e(this.tag, "onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            this.chatType = getArguments().getInt("CHATTYPE");
            this.userId = getArguments().getString("USERID");
            this.nickname = getArguments().getString("NICKNAME");
            this.groupId = getArguments().getString("GROUPID");
            this.channelId = getArguments().getString("CHANNELID");
            this.rank = getArguments().getInt("RANK");
            this.menuIds = getArguments().getIntegerArrayList("MENUIDS");
            this.menuTitles = getArguments().getStringArrayList("MENUTITLES");
        }
    }

    @Override
    public final void onDestroyView()
    {
        Log.e(this.tag, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Log.e(this.tag, "onItemClick position " + position);
        // The tapped position indexes menuIds, so the item's id decides the action, not its title.
        // Any id other than the two handled here only dismisses the dialog.
        switch ((Integer) this.menuIds.get(position))
        {
            case R.id.chatting_member_long_press_item_remove_from_group:
                // The RzCacheService request goes out whether or not memberListAdapter exists.
                RzCacheService.sendRemoveGroupMember(this.groupId, this.userId);
                if (RzCacheService.memberListAdapter != null)
                {
                    RzCacheService.memberListAdapter.removeMember(this.groupId, this.userId);
                }
                break;
            case R.id.chatting_member_long_press_item_remove_from_channel:
                // Channel removal sends the group id as well. The local member list is updated
                // only when an adapter is registered.
                RzCacheService.sendRemoveChannelMember(this.groupId, this.channelId, this.userId);
                if (RzCacheService.memberListAdapter != null)
                {
                    RzCacheService.memberListAdapter.removeChannelMember(this.groupId, this.channelId, this.userId);
                }
                break;
            default:
                break;
        }
        // The dialog is dismissed for every item, including those that trigger no action.
        dismiss();
    }
}
