/*
 * Shows a dialog of actions for one friend, whose menu ids and titles arrive as two parallel
 * lists. The constructor also copies every value into the fragment arguments, and onCreate reads
 * them back, so a dialog recreated through the empty constructor has the same data. Tapping a row
 * takes the id at the same index and then blocks or unblocks the friend, changes favorites,
 * removes the friend, or opens ChattingUI; after that the dialog dismisses itself. Menu_Adapter
 * draws the rows straight from the outer title list.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

public class FriendsMenu_Dialog extends DialogFragment
                                implements AdapterView.OnItemClickListener {

    private String TAG = this.getClass().getSimpleName();
    
    private String mUserId;
    private String mNickName;
    private String mAvatar;
    
    
    /**
     * Parallel lists: index i holds both the id and the title of row i. Menu_Adapter counts titles
     * while onItemClick indexes ids, so both must have the same length.
     */
    private ArrayList<Integer> mlMenuId;
    private ArrayList<String> mlMenuTitle;
    
        
    private ListView mDialog_menu_lv;

    /**
     * Used when the framework recreates the dialog; the fields are then filled only from the
     * arguments in onCreate.
     */
    public FriendsMenu_Dialog(){
        
        Log.e(TAG, "FriendsMenu_Dialog empty constructor");
    }

    public FriendsMenu_Dialog(String userId,
                String nickName, 
                String avatar, 
                ArrayList<Integer> menuIds, 
                ArrayList<String> menuTitles){
        
        mUserId = userId;
        mNickName = nickName;
        mAvatar = avatar;
        mlMenuId = menuIds;
        mlMenuTitle = menuTitles;
        
        
        // Stored again as arguments so that a recreated instance can rebuild its fields in
        // onCreate.
        Bundle args = new Bundle();
        args.putString("USERID", mUserId);
        args.putString("NICKNAME", mNickName);
        args.putString("AVATAR", mAvatar);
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
        
        // The adapter reads the outer mlMenuTitle, so the titles must be set before the view is
        // created.
        mDialog_menu_lv.setAdapter(adapter);
        
        mDialog_menu_lv.setOnItemClickListener(this);
        
        Dialog thisDialog = getDialog();
        
        /* set title */
        thisDialog.setTitle(mNickName);
        
        
        /* adjust title text and divider */
        View view = thisDialog.getWindow().getDecorView();

        /*This is the package for which the id is defined */
        int titleTextViewId = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView titleTextView = (TextView) view.findViewById(titleTextViewId);
        titleTextView.setGravity(Gravity.CENTER);

        int titleDividerId = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = view.findViewById(titleDividerId);
        // Centers the friend's nickname in the title and colors the divider under it green.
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
        
            mUserId = getArguments().getString("USERID");
            mNickName = getArguments().getString("NICKNAME");
            mAvatar = getArguments().getString("AVATAR");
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
		
		// The clicked position is mapped to the menu id at the same index; for example, position 1
		// with ids [block, chat] gives chat.
		int menuId = mlMenuId.get(position);
		
		switch(menuId){
		
		// The cases compare against resource ids, which the caller must have put into menuIds.
		case R.id.friends_long_press_item_block_friend:
			
			RzCacheService.blockFriend(getActivity(), mUserId);
		
			break;
			
		case R.id.friends_long_press_item_unblock_friend:
			
			RzCacheService.unBlockFriend(getActivity(), mUserId);
		
			break;
			
		case R.id.friends_long_press_item_add_to_favorites:
			
			// The favorites and removal actions are skipped silently when the friends adapter
			// doesn't exist, but the dialog still closes.
			if(RzCacheService.mFriends_Adapter != null) {
				
				RzCacheService.mFriends_Adapter.addToFavorites(mUserId);
			}
			
			break;
			
		case R.id.friends_long_press_item_remove_from_favorites:
			
			if(RzCacheService.mFriends_Adapter != null) {
				
				RzCacheService.mFriends_Adapter.removefromFavorites(mUserId);
			}
			
			break;
			
		case R.id.friends_long_press_item_remove_from_friends:
			
			if(RzCacheService.mFriends_Adapter != null) {
				
				RzCacheService.mFriends_Adapter.deleteFriend(mUserId);
			}
			
			break;
			
		case R.id.friends_long_press_item_chat_with_friend:
			
		    Intent intent = new Intent(getActivity(), ChattingUI.class);
		    intent.putExtra("CHATMODE", 0);
	     	intent.putExtra("USERID", mUserId);
	     	intent.putExtra("NICKNAME", mNickName);
	     	intent.putExtra("AVATAR", mAvatar);
	     	
	     	getActivity().startActivity(intent);
			
			break;
		}
		
		// Runs after every row, including ids that match no case.
		dismiss();
	}
	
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
	        	      	
	        	// Out-of-range positions give null instead of throwing; with three titles,
	        	// position 3 returns null.
	        	return (position >= 0 && position < mlMenuTitle.size()? mlMenuTitle.get(position) : null);
	        	        	
	        }	    

	        public long getItemId(int position) {
	        	
	            return position;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) {
			
	        	View menuView = convertView;
	        	
	            // Reuses a recycled row view and inflates only when none is offered.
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
