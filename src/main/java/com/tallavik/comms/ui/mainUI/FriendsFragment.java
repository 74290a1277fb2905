/*
 * Builds the friends screen around the adapter shared through RzCacheService, which outlives any
 * one view. onCreateView restores that adapter's filter text, attaches this fragment's Messenger,
 * expands every group and registers a GroupExpandObserver; onDestroyView undoes the attachment.
 * Each edit in the SearchView is sent to RzCacheService.sendFilterFriends, while IncomingHandler
 * swaps or refreshes the adapter's data for messages delivered to the Messenger. Tapping a child
 * row opens ChattingUI, and long-pressing one opens a FriendsMenuDialog whose entries depend on
 * the row's group, subscription and blocked values. The hosting activity must implement
 * FragmentInteractionListener and is told the chat mode parsed from the first argument.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.ExpandableListContextMenuInfo;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.rzExpListView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * Friends screen with a search bar, expandable friend groups, an add-friend row and long-press
 * menus. It shows the adapter held in RzCacheService.friendListAdapter rather than owning one.
 */
public final class FriendsFragment extends Fragment implements
				View.OnClickListener,
				AdapterView.OnItemLongClickListener,
				ExpandableListView.OnChildClickListener,
				SearchView.OnQueryTextListener {

	/**
	 * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached;
	 * onCreateView checks it before reporting.
	 */
	private FragmentInteractionListener listener;

	/**
	 * Copied from the "param1" and "param2" arguments in onCreate; firstArg stays null when the
	 * fragment was created without arguments.
	 */
	private String firstArg ;
	private String secondArg;

	/**
	 * Package-private so GroupExpandObserver and IncomingHandler can log under the same tag.
	 */
	String tag = getClass().getSimpleName();

	// Search bar
	private String 			searchQuery = null;
	private SearchView 		searchView = null;
	private AutoCompleteTextView searchText= null;

	// Rz Friend List
	rzExpListView 			friendsList = null;
	/**
	 * friendsList and adapter are package-private because GroupExpandObserver reads both; adapter
	 * is set only when RzCacheService.friendListAdapter is non-null at view creation.
	 */
	FriendListAdapter 		adapter = null;

	/**
	 * This Messenger is handed to the shared adapter in onCreateView. Its messages reach
	 * IncomingHandler, which acts on RzCacheService.friendListAdapter rather than on this fragment's
	 * field.
	 */
	final Messenger messenger = new Messenger(new IncomingHandler(this));


	/**
	 * The framework re-creates fragments through this public no-argument constructor, so setup
	 * data must travel in the arguments bundle.
	 */
	public FriendsFragment() {}

	/**
	 * The values go into the arguments bundle so they survive re-creation; param1 must be a
	 * decimal integer string such as "0", because onCreateView parses it whenever a listener is
	 * attached.
	 */
	public static FriendsFragment newInstance(String param1, String param2) {
		FriendsFragment fragment = new FriendsFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.friends, container, false);
		String text = getTag();
		// firstArg is parsed here, so a null or non-numeric first argument throws
		// NumberFormatException while the view is being built.
		if (listener != null) {
			listener.onChatChanged(Integer.parseInt(firstArg), text);
		}
		searchView = (SearchView) rootView.findViewById(R.id.friends_search_view);
		searchView.setOnQueryTextListener(this);

		// set the drawables used by the searchview
		int searchSrcTextId = searchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		// Finds the SearchView's internal text field by its platform id name; it is kept so
		// insertText can edit it and a restored filter can be shown in it.
		searchText = (AutoCompleteTextView)searchView.findViewById(searchSrcTextId);

		// The same lookup finds the search plate and submit area so their backgrounds can be
		// replaced with this app's drawables.
		int searchBarId = searchView.getContext().getResources()
				.getIdentifier("android:id/search_plate", null, null);
		searchView.findViewById(searchBarId).setBackgroundResource(R.drawable.textfield_searchview_holo_dark);

		int submitAreId = searchView.getContext().getResources()
				.getIdentifier("android:id/submit_area", null, null);
		searchView.findViewById(submitAreId).setBackgroundResource(
				R.drawable.textfield_searchview_right_holo_dark);

		// Assumes current activity is the searchable activity
		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		// Uses the searchable configuration declared for the hosting activity's component, so a
		// submitted query goes through the standard search dispatch.
		SearchableInfo searchableInfo = searchManager.getSearchableInfo(getActivity().getComponentName());
		searchView.setSearchableInfo(searchableInfo);

		friendsList = (rzExpListView)rootView.findViewById(R.id.friends_lv);
		friendsList.setOnChildClickListener(this);
		friendsList.setOnItemLongClickListener(this);

		// The adapter lives in RzCacheService, so its data and filter survive view re-creation;
		// when it is null the list gets no adapter and this fragment's adapter field stays null.
		if (RzCacheService.friendListAdapter != null) {
			adapter = RzCacheService.friendListAdapter;

			// Putting the stored filter back into the search field keeps the visible query
			// consistent with the rows the adapter is showing.
			String filterText = adapter.getFilterText();
			if(!TextUtils.isEmpty(filterText)){
	      searchText.setText(filterText);
	    }

			adapter.refreshView();

			// Hands the adapter this view's Context and the Messenger; detachContext in
			// onDestroyView is its counterpart.
			adapter.attachContext(rootView.getContext(), messenger);

			// Groups of an ExpandableListView start collapsed, so each one is expanded after the
			// adapter is set; GroupExpandObserver repeats this on later data changes.
			friendsList.setAdapter(adapter);

			// expand all groups
			for (int i = 0; i < adapter.getGroupCount(); i++)
				friendsList.expandGroup(i);

			// Registered after the first expansion; onDestroyView calls unregisterAll on the
			// shared adapter as the counterpart.
			adapter.registerDataSetObserver(new GroupExpandObserver(this));
		}

		LinearLayout addFriend = (LinearLayout)rootView.findViewById(R.id.add_friend_layout);
		addFriend.setOnClickListener(this);

		return rootView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails with a readable message if the host does not implement
		// FragmentInteractionListener; onAttach runs before onCreate and onCreateView, so listener
		// is ready when the chat mode is reported.
		try {
			listener = (FragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstArg = getArguments().getString("param1");
			secondArg = getArguments().getString("param2");
		}
	}


	// replaces the current selection of the search text with the given text
	public final void insertText(String text)
	{
		// Does nothing before onCreateView has found the search field.
		if (searchText != null)
	  {
      // A selection made backwards has start greater than end, so min and max order them: start 7
      // and end 3 replace characters 3 to 7; with no selection both equal the cursor and the text
      // is inserted there.
      int start = searchText.getSelectionStart();
      int end = searchText.getSelectionEnd();
      Editable editableText = searchText.getText();
      editableText.replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
		}
	}


	@Override
	public final boolean onContextItemSelected(MenuItem item) {

		Log.e(tag, "onContextItemSelected " + item.toString());
		ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) item
				.getMenuInfo();

		// The pressed row's position is packed into one long and split into group index, child
		// index and row type.
		int groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
		int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);
		int type = ExpandableListView.getPackedPositionType(info.packedPosition);

		if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)  // Only handle child items
		{
			// Only child rows reach this switch; group header rows fall through to the superclass
			// call below.
			switch (item.getItemId()) {
			case R.id.friends_long_press_item_chat_with_friend:
				// Reuses the tap handler, which reads only the group and child positions, so null
				// views and id 0 are enough.
				onChildClick(null, null, groupPos, childPos, 0L);
				return true;
			case R.id.friends_long_press_item_remove_from_favorites: {
			    adapter.removeChildFromFavorites(groupPos, childPos);
				return true;
			}
			case R.id.friends_long_press_item_add_to_favorites: {
	      adapter.addChildToFavorites(groupPos, childPos);
				return true;
			}
			case R.id.friends_long_press_item_remove_from_friends:
				Log.e(tag, "onContextItemSelected remove " + childPos);
				// Removal is keyed by the friend's userId, read from the child row before
				// deleting.
				FriendEntryData 	data = (FriendEntryData)adapter.getChild(groupPos, childPos);
				adapter.deleteFriend(data.friend.userProfile.userId);
				return true;
			default:
				return(super.onContextItemSelected(item));
			}
		}

		return(super.onContextItemSelected(item));
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public final void onDestroyView() {
		Log.e(tag, "onDestroyView");

		super.onDestroyView();

		// clean up the adapter
		friendsList.setAdapter((ExpandableListAdapter)null);
		// The list drops the adapter first; because the shared adapter outlives this view,
		// unregisterAll and detachContext are then called on it, matching the registration and
		// attachContext in onCreateView.
		if (RzCacheService.friendListAdapter != null) {
			RzCacheService.friendListAdapter.unregisterAll();
			RzCacheService.friendListAdapter.detachContext();
		}
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Log.e(tag, "onChildClick group=" + groupPosition + " child=" + childPosition);
		if (adapter == null) {
			return false;
		}

		// Returns false when no shared adapter was attached or the position holds no entry.
		FriendEntryData data = (FriendEntryData)adapter.getChild(groupPosition, childPosition);
		if (data == null) {
		    return false;
		}
		Log.e(tag, "userId="+data.friend.userProfile.userId + " nickName="+data.friend.userProfile.nickName + " Avatar="+data.friend.userProfile.avatar);

		int relation = data.friend.userProfile.subscription;
		int block = data.friend.userProfile.blocked;
		// A chat opens only when subscription is 3 and blocked is 0, the same test the long-press
		// menus use to offer chat; otherwise the tap does nothing.
		if (relation == 3 && block == 0) {
			// ChattingUI receives CHATMODE 0 together with the friend's userId, nickname and
			// avatar.
			Intent intent = new Intent(getActivity(), ChattingUI.class);
			intent.putExtra("CHATMODE", 0);
			intent.putExtra("USERID", data.friend.userProfile.userId);
			intent.putExtra("NICKNAME", data.friend.userProfile.nickName);
			intent.putExtra("AVATAR", data.friend.userProfile.avatar);
			getActivity().startActivity(intent);
		}
		// Returns false in every case, including after starting the chat.
		return false;
	}

	// View.OnClickListener
	@Override
	public final void onClick(View v) {
		// Only the add-friend row registers this listener in onCreateView; it opens Find_Friends.
		if (v.getId() == R.id.add_friend_layout) {
      Intent intent = new Intent(getActivity(), Find_Friends.class);
      getActivity().startActivity(intent);
		}
	}


	// ContextMenu creation
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		Log.e(tag, "onCreateContextMenu " + v.toString());

		// Builds a menu only for child rows of friends_lv; groups are matched by name ignoring
		// case, and groups other than ALLFRIENDS and Favorites get no items.
		if (v.getId() == R.id.friends_lv) {
			ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo)menuInfo;

			int groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
			int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);
			int type = ExpandableListView.getPackedPositionType(info.packedPosition);

			if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {  // Only create a context menu for child items

				FriendGroupSection section = (FriendGroupSection)adapter.getGroup(groupPos);
				ExpandableGroupData data = (ExpandableGroupData)section.group;
				if ( data.name.equalsIgnoreCase("ALLFRIENDS")) {
					FriendEntryData child = (FriendEntryData)adapter.getChild(groupPos, childPos);
					menu.setHeaderTitle(child.friend.userProfile.nickName);
					getActivity().getMenuInflater().inflate(R.menu.friends_long_press_menu_allfriends, menu);

				} else if (data.name.equalsIgnoreCase("Favorites")) {
					FriendEntryData child = (FriendEntryData)adapter.getChild(groupPos, childPos);
					menu.setHeaderTitle(child.friend.userProfile.nickName);
					getActivity().getMenuInflater().inflate(R.menu.friends_long_press_menu_favorites, menu);
				}
			}
		}
	}

	// Long press menu
	@Override
	public final boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
		// position is the flat index among visible rows; getExpandableListPosition converts it to
		// a packed position, or PACKED_POSITION_VALUE_NULL when it maps to no group or child.
		ExpandableListView listView = (ExpandableListView) parent;
	  long expandableListPosition = listView.getExpandableListPosition(position);
	  if (expandableListPosition != ExpandableListView.PACKED_POSITION_VALUE_NULL) {
      int groupPosition = ExpandableListView.getPackedPositionGroup(expandableListPosition);
      int childPosition = ExpandableListView.getPackedPositionChild(expandableListPosition);
      int itemType = ExpandableListView.getPackedPositionType(expandableListPosition);
      Log.e(tag, "onItemLongClick type " + itemType);
      Log.e(tag, "onItemLongClick group " + groupPosition);
      Log.e(tag, "onItemLongClick child " + childPosition);
      if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {

      	// The group's name picks the menu; each branch builds the id and title lists in step, so
      	// each id sits at the same index as its title.
      	FriendGroupSection section = (FriendGroupSection)adapter.getGroup(groupPosition);
      	ExpandableGroupData data = (ExpandableGroupData)section.group;
        if ( data.name.equalsIgnoreCase("ALLFRIENDS")) {
          FriendEntryData friend = (FriendEntryData)adapter.getChild(groupPosition, childPosition);
  				String userId	  = friend.friend.userProfile.userId;
  				String nickName	= friend.friend.userProfile.nickName;
  				String avatar	= friend.friend.userProfile.avatar;
  				int relation  = friend.friend.userProfile.subscription;
  				int block 	  = friend.friend.userProfile.blocked;

          ArrayList<Integer> menuIds = new ArrayList<Integer>();
  				ArrayList<String> menuTitles = new ArrayList<String>();

  				// Example: subscription 3, blocked 0 gives chat, add to favorites, remove, block;
  				// subscription 3, blocked 1 gives remove, unblock; another subscription with
  				// blocked 0 gives add to favorites and remove.
  				if (relation == 3 && block == 0) {
  	        menuIds.add(R.id.friends_long_press_item_chat_with_friend);
  	        menuTitles.add(listView.getResources().getString(R.string.friends_menu_chat_with_friend));
  				}
  				if (block == 0) {
            menuIds.add(R.id.friends_long_press_item_add_to_favorites);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_add_to_favorites));
          }
          menuIds.add(R.id.friends_long_press_item_remove_from_friends);
          menuTitles.add(listView.getResources().getString(R.string.friends_menu_remove_from_friends));
  				if (relation == 3 && block == 0) {
  				  menuIds.add(R.id.friends_long_press_item_block_friend);
  	        menuTitles.add(listView.getResources().getString(R.string.friends_menu_block_friend));
  				} else if (relation == 3 && block != 0) {
  				  menuIds.add(R.id.friends_long_press_item_unblock_friend);
  	        menuTitles.add(listView.getResources().getString(R.string.friends_menu_unblock_friend));
  				}

          // The dialog is shown through the activity's support FragmentManager under the tag
          // "fragment_friends_menu".
          FragmentManager fm = getActivity().getSupportFragmentManager();
          FriendsMenuDialog fmd = new FriendsMenuDialog(userId, nickName, avatar,
              menuIds, menuTitles);
          fmd.show(fm, "fragment_friends_menu");

        } else if (data.name.equalsIgnoreCase("Favorites")) {
          // Favorites rows always offer removal from favorites and never adding, whatever blocked
          // is; chat and block or unblock follow the same tests as the ALLFRIENDS branch.
          FriendEntryData friend = (FriendEntryData)adapter.getChild(groupPosition, childPosition);
          String userId   = friend.friend.userProfile.userId;
          String nickName   = friend.friend.userProfile.nickName;
          String avatar   = friend.friend.userProfile.avatar;
          int relation  = friend.friend.userProfile.subscription;
          int block     = friend.friend.userProfile.blocked;

          ArrayList<Integer> menuIds = new ArrayList<Integer>();
          ArrayList<String> menuTitles = new ArrayList<String>();

          if (relation == 3 && block == 0) {
            menuIds.add(R.id.friends_long_press_item_chat_with_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_chat_with_friend));
          }
          menuIds.add(R.id.friends_long_press_item_remove_from_favorites);
          menuTitles.add(listView.getResources().getString(R.string.friends_menu_remove_from_favorites));
          menuIds.add(R.id.friends_long_press_item_remove_from_friends);
          menuTitles.add(listView.getResources().getString(R.string.friends_menu_remove_from_friends));
          if (relation == 3 && block == 0) {
            menuIds.add(R.id.friends_long_press_item_block_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_block_friend));
          } else if (relation == 3 && block != 0) {
            menuIds.add(R.id.friends_long_press_item_unblock_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_unblock_friend));
          }

          FragmentManager fm = getActivity().getSupportFragmentManager();
          FriendsMenuDialog fmd = new FriendsMenuDialog(userId, nickName, avatar,
              menuIds, menuTitles);
          fmd.show(fm, "fragment_friends_menu");

        } else if (data.name.equalsIgnoreCase("SEARCHFRIENDS")) {
          FriendEntryData friend = (FriendEntryData)adapter.getChild(groupPosition, childPosition);
          String userId   = friend.friend.userProfile.userId;
          String nickName   = friend.friend.userProfile.nickName;
          String avatar   = friend.friend.userProfile.avatar;
          int relation  = friend.friend.userProfile.subscription;
          int block     = friend.friend.userProfile.blocked;

          ArrayList<Integer> menuIds = new ArrayList<Integer>();
          ArrayList<String> menuTitles = new ArrayList<String>();

          if (relation == 3 && block == 0) {
            menuIds.add(R.id.friends_long_press_item_chat_with_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_chat_with_friend));
          }
          // Search results can hold favorites and non-favorites, so the adapter's isFavorite check
          // on the userId picks which favorite entry appears.
          if (adapter.isFavorite(userId)) {
            menuIds.add(R.id.friends_long_press_item_remove_from_favorites);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_remove_from_favorites));
          } else {
            menuIds.add(R.id.friends_long_press_item_add_to_favorites);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_add_to_favorites));
          }
          menuIds.add(R.id.friends_long_press_item_remove_from_friends);
          menuTitles.add(listView.getResources().getString(R.string.friends_menu_remove_from_friends));
          if (relation == 3 && block == 0) {
            menuIds.add(R.id.friends_long_press_item_block_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_block_friend));
          } else if (relation == 3 && block != 0) {
            menuIds.add(R.id.friends_long_press_item_unblock_friend);
            menuTitles.add(listView.getResources().getString(R.string.friends_menu_unblock_friend));
          }

          FragmentManager fm = getActivity().getSupportFragmentManager();
          FriendsMenuDialog fmd = new FriendsMenuDialog(userId, nickName, avatar,
              menuIds, menuTitles);
          fmd.show(fm, "fragment_friends_menu");

        }
      }
		}

		// Returning true in every case marks the long press as handled, so the list does not go on
		// to open its own context menu, even for group rows.
		return true;
	}

  @Override
  public final boolean onQueryTextSubmit(String query) {
 		// Returning false lets the SearchView perform its default submit action with the
 		// searchable info set in onCreateView.
 		return false;
  }

  @Override
  public final boolean onQueryTextChange(String newText) {
    Log.e(tag, "onQueryTextChange =" + newText);
    FragmentActivity activity = getActivity();
    // Every change, including clearing the field to empty text, is sent to RzCacheService as the
    // new friend filter.
    RzCacheService.sendFilterFriends(newText);

    TextUtils.isEmpty(newText);

    // Returning false leaves the SearchView's default suggestion handling in place.
    return false;
  }


}
