/*
 * Shows a titled list of actions for one entry in the chats list. A tap asks the shared chats
 * adapter held by the cache service to hide that chat or clear its history, then closes the
 * dialog. The caller supplies the chat type, the user, group and channel ids, and parallel lists
 * of menu ids and titles matched by position. Everything is copied into the arguments bundle and
 * restored in onCreate, so the values survive the framework rebuilding the fragment. The inner
 * Menu_Adapter draws rows straight from the enclosing dialog's title list.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;

public class ChatsMenu_Dialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private String TAG = this.getClass().getSimpleName();

    public ChatsMenu_Dialog() {
        Log.e(TAG, "ChatsMenu_Dialog empty constructor");
    }

    private String mTitle;
    private int mChatType;
    private String mUserId;
    private String mGroupId;
    private String mChannelId;
    private ArrayList<Integer> mlMenuId;
    private ArrayList<String> mlMenuTitle;

    /**
     * The id and title lists must line up: row N shows title N and, when tapped, runs the action
     * for id N, so both lists need the same length and order.
     */
    public ChatsMenu_Dialog(String title, int chat_type, String userId, String group_id, String channel_id, ArrayList<Integer> menu_id, ArrayList<String> menu_title) {
        mTitle = title;
        mChatType = chat_type;
        mUserId = userId;
        mGroupId = group_id;
        mChannelId = channel_id;
        mlMenuId = menu_id;
        mlMenuTitle = menu_title;

        Bundle args = new Bundle();
        args.putString("TITLE", mTitle);
        args.putInt("CHATTYPE", mChatType);
        args.putString("USERID", mUserId);
        args.putString("GROUPID", mGroupId);
        args.putString("CHANNELID", mChannelId);
        args.putIntegerArrayList("MENUIDS", mlMenuId);
        args.putStringArrayList("MENUTITLES", mlMenuTitle);

        setArguments(args);
    }

    private ListView mDialog_menu_lv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e(TAG, "onCreateView");

        View dialogMenuView = inflater.inflate(com.tallavik.comms.R.layout.dialog_menu, container);

        mDialog_menu_lv = (ListView) dialogMenuView.findViewById(com.tallavik.comms.R.id.dialog_menu_lv);
        // Rows use select_dialog_item, which must contain a text view with id android.R.id.text1,
        // since getView fills that view.
        Menu_Adapter adapter = new Menu_Adapter(dialogMenuView.getContext(), com.tallavik.comms.R.layout.select_dialog_item);

        mDialog_menu_lv.setAdapter(adapter);

        mDialog_menu_lv.setOnItemClickListener(this);

        Dialog thisDialog = ChatsMenu_Dialog.this.getDialog();
        thisDialog.setTitle(mTitle);

        //access the underlying View hierarchy of the Window
        View view = thisDialog.getWindow().getDecorView();

        //reference the inner title view
        int alertTitle = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView tvtitle = (TextView) view.findViewById(alertTitle);
        tvtitle.setGravity(Gravity.CENTER);

        //reference the divider and change its color
        int titleDivider = view.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View titleDividerView = view.findViewById(titleDivider);
        titleDividerView.setBackgroundColor(Color.GREEN);

        return dialogMenuView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.e(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // Arguments exist whenever the full constructor was used or the fragment was restored from
        // it; otherwise every field keeps its default.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TITLE");
            mChatType = getArguments().getInt("CHATTYPE");
            mUserId = getArguments().getString("USERID");
            mGroupId = getArguments().getString("GROUPID");
            mChannelId = getArguments().getString("CHANNELID");
            mlMenuId = getArguments().getIntegerArrayList("MENUIDS");
            mlMenuTitle = getArguments().getStringArrayList("MENUTITLES");
        }
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG, "onItemClick position " + position);

        // The tapped position indexes the id list that runs parallel to the displayed titles; a
        // shorter id list throws here.
        int menu_id = mlMenuId.get(position);

        switch (menu_id) {
            // Both actions pass all four identifiers and leave the adapter to find the matching
            // chat. If no chats adapter is registered in the service, the tap only closes the
            // dialog.
            case com.tallavik.comms.R.id.chats_long_press_item_hide_from_chats: {
                if (RzCacheService.mChats_Adapter != null) {
                    RzCacheService.mChats_Adapter.markAsHide(mChatType, mUserId, mGroupId, mChannelId);
                }
            }
            break;
            case com.tallavik.comms.R.id.chats_long_press_item_clearhistory_from_chats: {
                if (RzCacheService.mChats_Adapter != null) {
                    RzCacheService.mChats_Adapter.clearHistory(mChatType, mUserId, mGroupId, mChannelId);
                }

            }
            break;
        }

        // Every tap ends here, including ids that match no case.
        dismiss();
    }

    /**
     * Count and text come from the outer dialog's mlMenuTitle, so the rows match whatever list
     * onCreate restored.
     */
    public class Menu_Adapter extends BaseAdapter {

        public Context mContext;
        private LayoutInflater mInflater;
        private int mChildLayout;

        public Menu_Adapter(Context context, int child_layout) {
            mContext = context;
            mChildLayout = child_layout;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return mlMenuTitle.size();
        }

        @Override
        public Object getItem(int index) {
            // An index outside the list returns null instead of throwing.
            if (index >= 0 && index < mlMenuTitle.size())
                return mlMenuTitle.get(index);
            else
                return null;
        }

        @Override
        public long getItemId(int index) {
            // The item id is the row position; onItemClick uses the position to find the action.
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            // Reuses a recycled row when one is offered. New rows are inflated with attachToRoot
            // false because the ListView adds each row itself.
            if (view == null) {
                view = mInflater.inflate(mChildLayout, parent, false);
            }

            if (view != null) {
                TextView menu = (TextView) view.findViewById(android.R.id.text1);
                menu.setText(mlMenuTitle.get(index));
            }

            return view;
        }
    }

}
