/*
 * Shows a list dialog of chat actions and applies the chosen one to a single chat. The arguments
 * Bundle carries the title, chat type, user, group and channel ids, and two parallel lists of menu
 * ids and menu titles. onCreate restores these into fields before onCreateView builds the list
 * through ChatsMenuAdapter, which reads menuTitles directly. A tap looks up the row's menu id,
 * asks RzCacheService.chatListAdapter to hide the chat or clear its history, and then dismisses
 * the dialog.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiSpanner;
import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;

public final class ChatsMenuDialog extends android.support.v4.app.DialogFragment implements OnItemClickListener {
	private String logTag = this.getClass().getSimpleName();

	private String title;
	private int chatType;
	private String userId;
	private String groupId;
	private String channelId;
	private ArrayList menuIds;
	/**
	 * Package-private because ChatsMenuAdapter reads it for its row count and row text. It must
	 * stay the same length as menuIds so that a row position is valid in both lists.
	 */
	ArrayList menuTitles;

	private ListView listView;

	/**
	 * Default Constructor
	 */
	public ChatsMenuDialog() {
		// When the fragment is recreated this constructor runs, and every field is filled again
		// from the arguments Bundle in onCreate.
		Log.e(logTag, "ChatsMenu_Dialog empty constructor");
	}

	/**
	 * Values go into the fields and into a Bundle. The Bundle keys and types (integer list for
	 * MENUIDS, string list for MENUTITLES) must match those read back in onCreate(Bundle).
	 */
	public ChatsMenuDialog(String title, int chatType, String user_id, String group_id, String channel_id, ArrayList menuIds, ArrayList menuTitles) {
        this.title = title;
        this.chatType = chatType;
        this.userId = user_id;
        this.groupId = group_id;
        this.channelId = channel_id;
        this.menuIds = menuIds;
        this.menuTitles = menuTitles;

		Bundle bundle = new Bundle();
		bundle.putString("TITLE", title);
		bundle.putInt("CHATTYPE", chatType);
		bundle.putString("USERID", user_id);
		bundle.putString("GROUPID", group_id);
		bundle.putString("CHANNELID", channel_id);
		bundle.putIntegerArrayList("MENUIDS", menuIds);
		bundle.putStringArrayList("MENUTITLES", menuTitles);
		setArguments(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		Log.e(logTag, "onCreateView");

		final View view = inflater.inflate(R.layout.dialog_menu, container);

		listView = (ListView) view.findViewById(R.id.dialog_menu_lv);
		ChatsMenuAdapter adapter = new ChatsMenuAdapter(this, view.getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		Dialog dialog = getDialog();
		// Titles that contain emoji go through EmojiSpanner.buildEmojiText first; other titles are
		// set as plain strings.
		if (EmojiSpanner.containsEmoji(title)) {
			dialog.setTitle(EmojiSpanner.buildEmojiText(getActivity().getBaseContext(), title));
		} else {
			dialog.setTitle(title);
		}

		// The window's title TextView and divider are found by framework ids resolved at run time.
		// The full "android:id/..." form lets getIdentifier take a null type and package. The
		// title is then centered and the divider colored green.
		View dialogTitleView = dialog.getWindow().getDecorView();
		TextView dialogTitle = (TextView) dialogTitleView.findViewById(dialogTitleView.getContext().getResources().getIdentifier(
				"android:id/title", null, null));
		dialogTitle.setGravity(Gravity.CENTER);
		View dialogTitleDivider = dialogTitleView.findViewById(dialogTitleView.getContext().getResources().getIdentifier(
				"android:id/titleDivider", null, null));
		dialogTitleDivider.setBackgroundColor(Color.GREEN);

		return view;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		Log.e(logTag, "onCreate");
		super.onCreate(savedInstanceState);

		// bundle parameter
		if (getArguments() != null) {
			// onCreate runs before onCreateView, so title and menuTitles are in place before the
			// adapter and the dialog title read them.
			title = getArguments().getString("TITLE");
			chatType = getArguments().getInt("CHATTYPE");
			userId = getArguments().getString("USERID");
			groupId = getArguments().getString("GROUPID");
			channelId = getArguments().getString("CHANNELID");
			menuIds = getArguments().getIntegerArrayList("MENUIDS");
			menuTitles = getArguments().getStringArrayList("MENUTITLES");
		}
	}

	@Override
	public final void onDestroyView() {
		Log.e(logTag, "onDestroyView");

		super.onDestroyView();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e(logTag, "onItemClick position " + position);
		// The position is a row index. It lines up with menuIds because the adapter's row count
		// comes from menuTitles. An id matching neither case does nothing, but dismiss() still runs
		// below.
		switch((Integer)menuIds.get(position)) {
            // Both actions pass the same four chat identifiers, and both are skipped when the
            // shared chat list adapter is null.
            case R.id.chats_long_press_item_hide_from_chats: {
                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.markAsHide(chatType, userId, groupId, channelId);
                }

                break;
            }
			case R.id.chats_long_press_item_clearhistory_from_chats: {
                if (RzCacheService.chatListAdapter != null) {
                    RzCacheService.chatListAdapter.clearHistory(chatType, userId, groupId, channelId);
                }

                break;
            }
		}

		// dismiss the dialog
		dismiss();
	}
}
