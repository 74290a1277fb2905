/*
 * Shows a dialog of actions for a group or one of its channels, built from parallel lists of menu
 * ids and titles like the friends menu. Every value is copied into the fragment arguments and
 * restored in onCreate, so a recreated dialog behaves the same. A tapped row's id selects an
 * action: it deletes or leaves the group, opens Create_Edit_Channel in create or edit mode, or
 * sends delete, leave or join requests through RzCacheService. A password-protected join is handed
 * to JoinChannel_Dialog instead. The dialog dismisses itself after any row.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;

import java.util.ArrayList;

public class GroupsMenu_Dialog extends DialogFragment
                                implements AdapterView.OnItemClickListener {

    private String TAG = this.getClass().getSimpleName();

    private String mGroupId;
    private String mGroupName;
    private String mChannelId;
    private String mChannelName;
    private String mGroupAvatar;
    private String mCreatorId;
    /**
     * Only the value 1 sends a join through the password dialog; it and mIsLobby are also passed
     * unchanged to the edit dialog.
     */
    private int mHasPassword;
    private String mPassword;
    private int mIsLobby;
    
    
    /**
     * 0 titles the dialog with the group name; any other value titles it with the channel name and
     * its group.
     */
    private int mMenuType;
    
    private ArrayList<Integer> mlMenuId;
    private ArrayList<String> mlMenuTitle;
    
        
    private ListView mDialog_menu_lv;

    public GroupsMenu_Dialog(){
        
        Log.e(TAG, "GroupsMenu_Dialog empty constructor");
    }

    public GroupsMenu_Dialog(String groupId,
    						String groupName, 
			                String channelId,
			                String channelName,
			                String groupAvatar,
			                String creatorId,
			                int hasPassword,
			                String password,
			                int isLobby,
			                int menuType,
			                ArrayList<Integer> menuIds, 
			                ArrayList<String> menuTitles){
        
    	mGroupId = groupId;
    	mGroupName = groupName;
    	mChannelId = channelId;
    	mChannelName = channelName;
    	mGroupAvatar = groupAvatar;
    	mCreatorId = creatorId;
        mHasPassword = hasPassword;
        mPassword = password;
        mIsLobby = isLobby;
    	mMenuType = menuType;
        mlMenuId = menuIds;
        mlMenuTitle = menuTitles;
        
        Bundle args = new Bundle();
        args.putString("GROUPID", mGroupId);
        args.putString("GROUPNAME", mGroupName);
        args.putString("CHANNELID", mChannelId);
        args.putString("CHANNELNAME", mChannelName);
        args.putString("GROUPAVATAR", mGroupAvatar);
        args.putString("CREATORID", mCreatorId);
        args.putInt("HASPASSWORD", mHasPassword);
        args.putString("PASSWORD", mPassword);
        args.putInt("ISLOBBY", mIsLobby);
        args.putInt("MENUTYPE", mMenuType);
        args.putIntegerArrayList("MENUIDS", mlMenuId);
        args.putStringArrayList("MENUTITLES", mlMenuTitle);
        
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");

        View dialogMenuView = inflater.inflate(R.layout.dialog_menu, container);
        
        /* set up lv */
        mDialog_menu_lv = (ListView) dialogMenuView.findViewById(R.id.dialog_menu_lv); 
        
        /* set adapter */
        Menu_Adapter adapter = new Menu_Adapter(dialogMenuView.getContext(), R.layout.select_dialog_item);
        
        mDialog_menu_lv.setAdapter(adapter);
        
        mDialog_menu_lv.setOnItemClickListener(this);
        
        Dialog thisDialog = getDialog();
        
        /* set title: group menus show the group name, channel menus the channel and its group */
        if(mMenuType == 0) {
        	
        	thisDialog.setTitle(mGroupName);
        }else{
		
	    	// For example, channel "news" in group "club" gives the title "news in club".
	    	thisDialog.setTitle(mChannelName + " in " + mGroupName);
        }
        
        /* adjust title text and divider */
        View view = thisDialog.getWindow().getDecorView();

        /*This is the package for which the id is defined */
        int titleTextViewId = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView titleTextView = (TextView) view.findViewById(titleTextViewId);
        titleTextView.setGravity(Gravity.CENTER);

        int titleDividerId = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = view.findViewById(titleDividerId);
        titleDivider.setBackgroundColor(Color.GREEN);
        
        return dialogMenuView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");

        super.onCreate(savedInstanceState);
        
        // Values from the arguments replace those set by the constructor; after recreation they
        // are the only source.
        if (getArguments() != null) {
        	
        	mGroupId = getArguments().getString("GROUPID");
        	mGroupName = getArguments().getString("GROUPNAME");
        	mChannelId = getArguments().getString("CHANNELID");
        	mChannelName = getArguments().getString("CHANNELNAME");
        	mGroupAvatar = getArguments().getString("GROUPAVATAR");
        	mCreatorId = getArguments().getString("CREATORID");
        	mHasPassword = getArguments().getInt("HASPASSWORD");
        	mPassword = getArguments().getString("PASSWORD");
        	mIsLobby = getArguments().getInt("ISLOBBY");
        	mMenuType = getArguments().getInt("MENUTYPE");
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Log.e(TAG, "onItemClick position "+position);
		
		// The clicked position is mapped to the menu id at the same index, so mlMenuId must be at
		// least as long as mlMenuTitle.
		int menuId = mlMenuId.get(position);
		
		switch(menuId){
		
		case R.id.groups_owner_long_press_item_delete_group:
			
			RzCacheService.deleteGroup(getActivity(), mGroupId);
			
			break;
			
		// Admin and member leave entries fall through to the same LeaveGroup call.
		case R.id.groups_admin_long_press_item_leave_group:
			
		case R.id.groups_member_long_press_item_leave_group:
			
			RzCacheService.LeaveGroup(getActivity(), mGroupId);
			
			break;
			
		case R.id.groups_owner_long_press_item_create_channel:
			
		case R.id.groups_admin_long_press_item_create_channel:
			
			FragmentManager fm = getActivity().getSupportFragmentManager();
			
			/* create mode, not a lobby, no password */
			Create_Edit_Channel frag = new Create_Edit_Channel(0,
					mGroupId,
					"",
					"", 
					"", 
					mCreatorId,
					0,
					0);
		
			frag.show(fm, "fragment_create_channel");
			
			break;
			
		case R.id.channel_owner_long_press_item_edit_channel:
			
		case R.id.channel_admin_long_press_item_edit_channel:

			FragmentManager fm1 = getActivity().getSupportFragmentManager();
			
			/* edit mode */
			Create_Edit_Channel frag1 = new Create_Edit_Channel(1,
					mGroupId,
					mChannelId,
					mChannelName,
					mPassword,
					mCreatorId,
					mIsLobby,
					mHasPassword);
			
			frag1.show(fm1, "fragment_edit_channel");

			break;
			
		case R.id.channel_owner_long_press_item_delete_channel:
			
		case R.id.channel_admin_long_press_item_delete_channel:
			
			// The request carries the group and channel id and is sent through RzCacheService with
			// the activity.
			RzCommsAPI.DeleteChannel deleteChannel = new RzCommsAPI.DeleteChannel();
			
			deleteChannel.setGroupId(mGroupId);
			deleteChannel.setChannelId(mChannelId);
			
			RzCacheService.deleteChannel(getActivity(), deleteChannel);

			break;
			
		case R.id.channel_owner_long_press_item_leave_channel:
			
		case R.id.channel_admin_long_press_item_leave_channel:
			
		case R.id.channel_member_long_press_item_leave_channel:
	
			// Leaving a group's only channel means leaving the group: its creator, matched against
			// the own user id ignoring case, deletes the group, and anyone else leaves it. With
			// two or more channels, only a LeaveChannel request is sent. When the group isn't in
			// the cache, nothing is sent.
			MicroType.Group thisGroup = null;
			
			if (RzCacheService.mGroups_Adapter != null) {

				thisGroup = RzCacheService.mGroups_Adapter.findGroup(mGroupId);
			}

			if (thisGroup != null) {

				if (thisGroup.getChannelCount() == 1) {

					String myself = RzCacheService.mSettingInfo.getUserId();

					if (thisGroup.getGroup().getCreator()
							.equalsIgnoreCase(myself)) {

						RzCacheService
								.deleteGroup(getActivity(), mGroupId);
					} else {
						RzCacheService.LeaveGroup(getActivity(), mGroupId);
					}

				} else {

					// leave channel
					RzCommsAPI.LeaveChannel leaveChannel = new RzCommsAPI.LeaveChannel();
					
					leaveChannel.setGroupId(mGroupId);
					leaveChannel.setChannelId(mChannelId);

					RzCacheService.leaveChannel(getActivity(), leaveChannel);
				}
			}

			break;
			
		case R.id.channel_owner_long_press_item_join_channel:
			
		case R.id.channel_admin_long_press_item_join_channel:
			
		case R.id.channel_member_long_press_item_join_channel:
			
			// A value of 1 opens JoinChannel_Dialog for the password; any other value sends the
			// JoinChannel request directly.
			if(mHasPassword == 1){
				
				FragmentManager fm2 = getActivity().getSupportFragmentManager();
				
				JoinChannel_Dialog joinChannelFrag = new JoinChannel_Dialog(mGroupId, 
						mChannelId, 
						mChannelName);
				
				joinChannelFrag.show(fm2, "fragment_join_channel");
			}
			else{
				
				RzCommsAPI.JoinChannel joinchannel = new RzCommsAPI.JoinChannel();
				
				joinchannel.setGroupId(mGroupId);
				joinchannel.setChannelId(mChannelId);
				
				RzCacheService.joinChannel(getActivity(), joinchannel);
			}
			
			break;


		}
		
		// The dialogs opened above are separate fragments held by the activity's fragment manager,
		// so dismissing this menu does not close them.
		dismiss();
	}
	
	  /**
	   * Reads the outer mlMenuTitle directly, so the title list must be set before the view is
	   * created.
	   */
	  public class Menu_Adapter extends BaseAdapter {

	        private LayoutInflater mInflater;
	        public Context mContext;
	        private int mChildLayout;

	        public Menu_Adapter(Context context,  int childLayout ) {
	        	
	            mContext = context;
	            mChildLayout = childLayout;
	           
	            mInflater = (LayoutInflater) context.getSystemService(
	                            Context.LAYOUT_INFLATER_SERVICE);
	        }

	        public int getCount() {
	            return mlMenuTitle.size();
	        }

	        public Object getItem(int position) {
	        	      	
	        	// Out-of-range positions give null instead of throwing.
	        	return (position >= 0 && position < mlMenuTitle.size()? mlMenuTitle.get(position) : null);
	        	        	
	        }	    

	        public long getItemId(int position) {
	        	
	            return position;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) {
			
	        	View menuView = convertView;
	        	
	            if (menuView == null) {
	                menuView = mInflater.inflate(mChildLayout, parent, false);
	            }
	            
	            if(menuView != null) {
	            	
	            	// The row layout must contain a TextView with android.R.id.text1, which
	            	// receives the title at this position.
	            	TextView menuTv = (TextView) menuView.findViewById(android.R.id.text1);
	            	menuTv.setText(mlMenuTitle.get(position));
	            	
	            }
	           
	            return menuView;
	        }   
	        
	 }
}
