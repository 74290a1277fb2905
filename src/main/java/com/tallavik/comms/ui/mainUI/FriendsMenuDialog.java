package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.content.Intent;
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
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * Long-press menu for one friend. A row shows the title at its position in menuTitles, and a click
 * acts on the id at the same position in menuIds, so the two lists must match in length and order.
 */
public final class FriendsMenuDialog extends android.support.v4.app.DialogFragment implements AdapterView.OnItemClickListener {
    private String tag = this.getClass().getSimpleName();
    private String userId;
    private String nickname;
    private String avatar;
    private ArrayList menuIds;
    ArrayList menuTitles;
    private ListView listView;

    /**
     * Each value is also stored in a Bundle under a fixed key, and onCreate(Bundle) reads the same keys
     * back. A key renamed here must be renamed there too. menuIds must hold Integers and
     * menuTitles Strings.
     */
    public FriendsMenuDialog(String userId, String nickname, String avatar, ArrayList menuIds, ArrayList menuTitles) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.menuIds = menuIds;
        this.menuTitles = menuTitles;
        Bundle bundle = new Bundle();
        bundle.putString("USERID", this.userId);
        bundle.putString("NICKNAME", this.nickname);
        bundle.putString("AVATAR", this.avatar);
        bundle.putIntegerArrayList("MENUIDS", this.menuIds);
        bundle.putStringArrayList("MENUTITLES", this.menuTitles);
        this.setArguments(bundle);
    }

    /**
     * With this constructor every field stays null until onCreate(Bundle) finds arguments.
     */
    public FriendsMenuDialog() {
        Log.e(this.tag, "FriendsMenu_Dialog empty constructor");
    }

    // Builds the menu list and styles the dialog title.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle root) {
        Log.e(this.tag, "onCreateView");
        View rootView = inflater.inflate(R.layout.dialog_menu, container);
        this.listView = (ListView) rootView.findViewById(R.id.dialog_menu_lv);
        // The adapter reads menuTitles from this dialog on every call and keeps no copy.
        FriendsMenuAdapter adapter = new FriendsMenuAdapter(this, rootView.getContext());
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
        Dialog dialog = this.getDialog();
        String newTitle = this.nickname;
        // Only titles with emoji go through EmojiSpanner. Plain nicknames are set as they are.
        if (EmojiSpanner.containsEmoji(newTitle)) {
            dialog.setTitle(EmojiSpanner.buildEmojiText(getActivity().getBaseContext(), newTitle));
        } else {
            dialog.setTitle(newTitle);
        }
        // Centre the title and tint the divider below it
        View decorView = dialog.getWindow().getDecorView();
        // The platform title view is looked up by name at runtime because it has no compile-time
        // id here.
        int id = decorView.getContext().getResources().getIdentifier("android:id/title", null, null);
        ((TextView) decorView.findViewById(id)).setGravity(Gravity.CENTER);

        View titleDivider = decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        titleDivider.setBackgroundColor(Color.GREEN);
        return rootView;
    }

    // Restores the menu state from the fragment arguments.
    @Override
    public final void onCreate(Bundle sub) {
        Log.e(this.tag, "onCreate");
        super.onCreate(sub);
        Bundle args = this.getArguments();
        // If args is null, the fields keep the values the constructor set.
        if(args!=null) {
            this.userId = args.getString("USERID");
            this.nickname = args.getString("NICKNAME");
            this.avatar = args.getString("AVATAR");
            this.menuIds = args.getIntegerArrayList("MENUIDS");
            this.menuTitles = args.getStringArrayList("MENUTITLES");
        }
    }

    @Override
    public final void onDestroyView() {
        Log.e(this.tag, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * The position indexes menuIds, not the adapter's row id.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Log.e(this.tag, "onItemClick position " + position);
        // The cast unboxes the Integer, so a null element throws. An id that matches no case does
        // nothing and still reaches dismiss().
        switch ((int)(this.menuIds.get(position))) {
            case R.id.friends_long_press_item_chat_with_friend: {
                // ChattingUI gets CHATMODE 0 and the same key names used for this dialog's
                // arguments.
                Intent intent = new Intent(this.getActivity(), ChattingUI.class);
                intent.putExtra("CHATMODE", 0);
                intent.putExtra("USERID", this.userId);
                intent.putExtra("NICKNAME", this.nickname);
                intent.putExtra("AVATAR", this.avatar);
                this.getActivity().startActivity(intent);
                break;
            }
            case R.id.friends_long_press_item_block_friend: {
                android.support.v4.app.FragmentActivity activity = getActivity();
                RzCacheService.sendBlockUser(this.userId);
                break;
            }
            case R.id.friends_long_press_item_unblock_friend: {
                android.support.v4.app.FragmentActivity activity2 = getActivity();
                RzCacheService.sendUnblockUser(this.userId);
                break;
            }
            case R.id.friends_long_press_item_remove_from_friends: {
                // friendListAdapter is static and may be null. The action is then dropped without
                // notice, but the menu still ends with dismiss().
                if(RzCacheService.friendListAdapter!=null) {
                    RzCacheService.friendListAdapter.deleteFriend(userId);
                }
                break;
            }
            case R.id.friends_long_press_item_add_to_favorites: {
                if(RzCacheService.friendListAdapter!=null)
                    RzCacheService.friendListAdapter.addToFavorites(userId);
                break;
            }
            case R.id.friends_long_press_item_remove_from_favorites: {
                if(RzCacheService.friendListAdapter!=null)
                    RzCacheService.friendListAdapter.removeFromFavorites(userId);
                break;
            }
        }

        // Runs after every click, whether or not a case matched.
        dismiss();
    }
}
