/*
 * Displays the groups tab: an expandable list of groups and their channels, a search box, and
 * create and find links. onAttach takes the host activity as a GroupsListener, and onCreate reads
 * the two string arguments. onCreateView then reports the tab to that listener, wires the search
 * view and list, and attaches the shared adapter together with a Messenger, so the adapter can
 * post refresh and alert messages to GroupsHandler. Taps on channels and groups open ChattingUI in
 * chat mode 2, long presses build a role-dependent menu in GroupMenuDialog, and each search
 * keystroke goes to RzCacheService.sendFilterGroups.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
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
 * Shows groups and their channels using the shared RzCacheService.groupListAdapter. This view only
 * borrows that adapter between onCreateView and onDestroyView.
 */
public final class GroupsFragment extends Fragment implements
		View.OnClickListener,
		AdapterView.OnItemLongClickListener,
		ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener,
		SearchView.OnQueryTextListener{

	/**
	 * Tag for this class's log lines; GroupsHandler also logs under it.
	 */
	String logTag = getClass().getSimpleName();
	
	private String query = null;
	
	private SearchView searchView = null;
	/**
	 * The SearchView's internal text field, found in onCreateView; the filter-token restore and
	 * insertText write into it, and it stays null until the view exists.
	 */
	private AutoCompleteTextView searchText = null;
	private rzExpListView groupList = null;
	
	/**
	 * Set only when RzCacheService.groupListAdapter existed at onCreateView; the click handlers
	 * read the static field directly instead.
	 */
	private GroupListAdapter adapter = null;
	
	/**
	 * Handed to the shared adapter in attachContext so it can send messages that GroupsHandler
	 * handles; the handler keeps a reference back to this fragment for its log tag and activity.
	 */
	final Messenger messenger = new Messenger(new GroupsHandler(this));
    
	/**
	 * Stores both strings in the argument bundle so they survive re-creation, and onCreate copies
	 * them back. param1 must be an integer string, because onCreateView parses it as the chat mode
	 * passed to the listener.
	 */
	public static GroupsFragment newInstance(String param1, String param2) {
		GroupsFragment fragment = new GroupsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
	
	private String mParam1;
	private String mParam2;
	
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Empty public constructor, which the framework needs to re-create the fragment; newInstance
	 * supplies the arguments.
	 */
	public GroupsFragment() {
	}	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.e(logTag, "onCreateView"); 

		View rootView = inflater.inflate(R.layout.groups, container, false);
		
		// The fragment's tag is reported to the host as the chat id, so the tag used when the
		// fragment is added matters to the listener.
		String chatId = getTag();
		// onAttach runs before this and either sets listener or throws, so this check matters only
		// once onDetach has cleared it.
		if(listener != null) {
			listener.onChatChanged(Integer.parseInt(mParam1), chatId);
		}
		{
			searchView = (SearchView) rootView.findViewById(R.id.groups_search_view);
			searchView.setOnQueryTextListener(this);

			// These framework view ids are not public constants, so they are resolved by name at
			// runtime; the styling below depends on the SearchView layout still containing
			// search_src_text, search_plate and submit_area.
			int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
			searchText = (AutoCompleteTextView) searchView.findViewById(id);
		    
			int plateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
			View plateView = searchView.findViewById(plateId);
			plateView.setBackgroundResource(R.drawable.textfield_searchview_holo_dark);
			
			int iconBoxId = searchView.getContext().getResources().getIdentifier("android:id/submit_area", null, null);
			View iconBoxView = searchView.findViewById(iconBoxId);
			iconBoxView.setBackgroundResource(R.drawable.textfield_searchview_right_holo_dark);
			
			// Links the search view to the activity's searchable configuration, so searches and
			// suggestions use that component's setup.
			SearchManager searchManager = (SearchManager)getActivity().getSystemService(android.content.Context.SEARCH_SERVICE);
			SearchableInfo searchInfo = searchManager.getSearchableInfo(getActivity().getComponentName());
			searchView.setSearchableInfo(searchInfo);		
		    
			TextView createGroup = (TextView) rootView.findViewById(R.id.create_group_tv);
			createGroup.setOnClickListener(this);
			rootView.findViewById(R.id.find_group_tv).setOnClickListener(this);
		}

		
		groupList  = (rzExpListView) rootView.findViewById(R.id.groups_lv);	
		groupList.setOnChildClickListener(this);
		groupList.setOnItemLongClickListener(this);
		groupList.setOnGroupClickListener(this);
		
		// If the shared adapter does not exist yet, the list is left without an adapter and the
		// adapter field stays null.
		if (RzCacheService.groupListAdapter != null)
		{
			adapter = RzCacheService.groupListAdapter;

			// A filter token the shared adapter kept from an earlier view is put back into the
			// search field, so the visible query matches the filtered list.
			String strToken = adapter.getFilterToken(); 
			if (TextUtils.isEmpty(strToken) == false)
			{
				searchText.setText(strToken);
			}
						
			// The adapter is refreshed and given this view's context and messenger before the list
			// takes it, and is then notified so the list redraws.
			adapter.refreshView();					
			adapter.attachContext(rootView.getContext(), messenger);
			groupList.setAdapter(adapter);					
			adapter.notifyDataSetChanged();			
		}
		
		return rootView;
	}
	
	 /**
	  * The host activity, cast in onAttach and cleared in onDetach.
	  */
	 private GroupsListener listener;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	// A host that does not implement GroupsListener fails here with a ClassCastException,
        	// at attach time rather than later.
        	listener = (GroupsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
	/**
	 * Puts str into the search field in place of the current selection, or at the cursor when
	 * nothing is selected.
	 */
	public final void insertText(String str)
	{
		// Does nothing until onCreateView has found the field.
		if (searchText != null) {
			int start = searchText.getSelectionStart();
	        int end = searchText.getSelectionEnd();
	        // The two selection ends can come in either order when text is selected backwards, so
	        // min and max order them; for example, start 7 and end 3 replace characters 3 to 6
	        // with str.
	        searchText.getText().replace(Math.min(start, end), Math.max(start, end),
	        		str, 0, str.length());
		}
	}
    
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    @Override
    public final void onDestroyView() {
        Log.e(logTag, "onDestroyView");
    	super.onDestroyView();
    	// The cast picks the ExpandableListAdapter overload of setAdapter; a bare null would be
    	// ambiguous with the ListAdapter overload.
    	groupList.setAdapter((ExpandableListAdapter) null);
    	// The shared adapter outlives this view, so its observers and its hold on this view's
    	// context and messenger are dropped here.
    	RzCacheService.groupListAdapter.unregisterAllObservers();
    	RzCacheService.groupListAdapter.detachContext();
    }

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		
		Log.e(logTag, "onChildClick group=" + groupPosition + " child=" + childPosition);
		// With no shared adapter there is nothing to look up, so the click is left unhandled.
		if (RzCacheService.groupListAdapter == null)
		{
			Log.e(logTag, "onChildClick mGroups_Adapter == null");
			return false;
		}
		// The group's section holds the group data in item and one ContactRow per channel in
		// items, indexed by childPosition.
		ChannelGroupSection cgSection = (ChannelGroupSection) RzCacheService.groupListAdapter.getGroup(groupPosition);
	
		GroupItemData item = (GroupItemData)cgSection.item;

		ContactRow contactRow = (ContactRow)cgSection.items.get(childPosition);
		
		// The chat opens only when memberListAdapter.hasMember returns true for this group id, the
		// channel id in firstText and the current user id; otherwise the tap does nothing.
		String userId = RzCacheService.cacheManager.getUserId();
		if(RzCacheService.memberListAdapter.hasMember(item.groupData.groupId, contactRow.contact.firstText, userId)) {
			Log.e(logTag, "GroupName = " + item.groupData.name);
			Log.e(logTag, "GroupId = " + item.groupData.groupId);
			Log.e(logTag, "ChannelName = " + contactRow.contact.secondText);
			Log.e(logTag, "ChannelId = " + contactRow.contact.firstText);
			Log.e(logTag, "Avatar = " + item.groupData.avatar);
			// ChattingUI receives chat mode 2, the group and channel names and ids, the group
			// avatar and page 0.
			Intent intent = new Intent(getActivity(), ChattingUI.class);
			intent.putExtra("CHATMODE", 2);
			intent.putExtra("GROUPNAME", item.groupData.name);
			intent.putExtra("GROUPID", item.groupData.groupId);
			intent.putExtra("CHANNELNAME", contactRow.contact.secondText);
			intent.putExtra("CHANNELID", contactRow.contact.firstText);
			intent.putExtra("GROUPAVATAR", item.groupData.avatar);
			intent.putExtra("PAGE", 0);
			getActivity().startActivity(intent);
		}
		
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}
	
	@Override
	public final void onClick(View v) {
		// Only the create-group and find-group labels register this listener.
		if (v.getId() == R.id.create_group_tv)
		{
			Intent intent = new Intent(getActivity(), Create_Group.class);
			getActivity().startActivity(intent);
		}
		else if (v.getId() == R.id.find_group_tv)
		{
			Intent intent = new Intent(getActivity(), Find_Groups.class);
			getActivity().startActivity(intent);			
		}
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int group, long id) {
		Log.e(logTag, "onGroupClick group " + group);
		
		// With no shared adapter the tap is ignored.
		if (RzCacheService.groupListAdapter == null)
		{
			Log.e(logTag, "onGroupClick mGroups_Adapter == null");
			return true;
		}
		
		ChannelGroupSection item = (ChannelGroupSection) RzCacheService.groupListAdapter.getGroup(group);
		GroupItemData itemData = (GroupItemData)item.item;
		// Only a group whose item has a label opens a chat; the label is sent as the channel id,
		// with the fixed name Channel 1.
		if (itemData.label != null)
		{
			Log.e(logTag, "GroupName = " + itemData.groupData.name);
			Log.e(logTag, "GroupId = " + itemData.groupData.groupId);
			Log.e(logTag, "ChannelId = " + itemData.label);			
			Log.e(logTag, "Avatar = " + itemData.groupData.avatar);
			Intent intent = new Intent(getActivity(), ChattingUI.class);
			intent.putExtra("CHATMODE", 2);
			intent.putExtra("GROUPNAME", itemData.groupData.name);
			intent.putExtra("GROUPID", itemData.groupData.groupId);
			intent.putExtra("CHANNELNAME", "Channel 1");
			intent.putExtra("CHANNELID", itemData.label);
			intent.putExtra("GROUPAVATAR", itemData.groupData.avatar);
			intent.putExtra("PAGE", 0);
			getActivity().startActivity(intent);
		}
		
        // Every group tap is consumed, so the list never expands or collapses a group through its
        // default click handling.
        return true;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View v,
			int position, long id) {
		
		// Builds a menu for the long-pressed group or channel. Menu ids and their label strings go
		// into two parallel lists, so mMenuItems entry i is the label for action mMenuIds entry i.
		ExpandableListView list = (ExpandableListView)parent;
	    
	    // Converts the flat row position to a packed group and child position. 0xFFFFFFFFL is
	    // ExpandableListView's PACKED_POSITION_VALUE_NULL, returned for rows that are neither
	    // groups nor children; those presses are consumed with no menu.
	    long packedPosition = list.getExpandableListPosition(position);
	    
	    if (packedPosition == 0xFFFFFFFFL)
	    	return true;

	    int group = ExpandableListView.getPackedPositionGroup(packedPosition);
	    int child = ExpandableListView.getPackedPositionChild(packedPosition);
	    
	    // Type 0 is PACKED_POSITION_TYPE_GROUP and type 1 is PACKED_POSITION_TYPE_CHILD. For a
	    // group row the child index is -1, so item.items is read only in the child branch.
	    int type = ExpandableListView.getPackedPositionType(packedPosition);
	    Log.e(logTag, "onItemLongClick type " + type);
	    Log.e(logTag, "onItemLongClick group " + group);
	    Log.e(logTag, "onItemLongClick child " + child);
	    String groupId = "";
	    String channelId = "";
	    String channelName = "";
	    int channelFlags = 0;
	    String avatar = "";
	    String channelAvatar = "";
	    int roles = 0;
	    
	    ArrayList<Integer> mMenuIds = new ArrayList<Integer>();
	    ArrayList<String> mMenuItems = new ArrayList<String>();

	    ChannelGroupSection item = null;
	    GroupItemData itemData = null;
	    String groupName = "";
	    String groupOwner = "";
	    	    
	    // The group fields are filled for both row types; for a group press the channel fields
	    // stay empty strings and zeros.
	    item = (ChannelGroupSection) RzCacheService.groupListAdapter.getGroup(group);
		itemData = (GroupItemData)item.item;
		groupId = itemData.groupData.groupId;
		groupName = itemData.groupData.name;
		avatar = itemData.groupData.avatar;
		groupOwner = itemData.groupData.code;
		
		if (type == 0) // for group long click
		{
			// The first true flag among selected, expanded and highlighted picks one entry: delete
			// group under the owner id, or leave group under the admin or member id. A group with
			// none of these flags gets no menu.
			if (itemData.selected)
			{
				mMenuIds.add(R.id.groups_owner_long_press_item_delete_group);
			    mMenuItems.add(list.getResources().getString(R.string.groups_menu_delete_group));
			}
			else if (itemData.expanded)
			{
				mMenuIds.add(R.id.groups_admin_long_press_item_leave_group);
			    mMenuItems.add(list.getResources().getString(R.string.groups_menu_leave_group));
			}
			else if (itemData.highlighted)
			{
				mMenuIds.add(R.id.groups_member_long_press_item_leave_group);
			    mMenuItems.add(list.getResources().getString(R.string.groups_menu_leave_group));
			}
			else
			{
				Log.e(logTag, "onItemLongClick invalid Rank at group " + groupName);
				return true;
			}
		}
		else if (type == 1) // for channel long click
		{

		    // Example: a checked (owner) row that is highlighted and has startCount 0 gets edit,
		    // delete and leave; the same row not highlighted gets join, edit and delete. Delete
		    // appears only when startCount is 0.
		    ContactRow contactRow = (ContactRow)item.items.get(child);
			channelId = contactRow.contact.firstText;
			channelName = contactRow.contact.secondText;
			channelFlags = contactRow.contact.startCount;
			channelAvatar = contactRow.contact.thirdText;
			roles = contactRow.contact.endCount;
			
			if (contactRow.checked) // owner
			{
				if (!contactRow.highlighted)
				{
					mMenuIds.add(R.id.channel_owner_long_press_item_join_channel);
				    mMenuItems.add(list.getResources().getString(R.string.channel_menu_join_channel));
				}
				
				mMenuIds.add(R.id.channel_owner_long_press_item_edit_channel);
				mMenuItems.add(list.getResources().getString(R.string.channel_menu_edit_channel));
				
				if (contactRow.contact.startCount == 0)
				{
					mMenuIds.add(R.id.channel_owner_long_press_item_delete_channel);
					mMenuItems.add(list.getResources().getString(R.string.channel_menu_delete_channel));
				}
				
				if (contactRow.highlighted)
				{
					mMenuIds.add(R.id.channel_owner_long_press_item_leave_channel);
					mMenuItems.add(list.getResources().getString(R.string.channel_menu_leave_channel));
				}
			}
			else if (contactRow.expanded) // admin
			{
				if (!contactRow.highlighted)
				{
					mMenuIds.add(R.id.channel_admin_long_press_item_join_channel);
				    mMenuItems.add(list.getResources().getString(R.string.channel_menu_join_channel));
				}
				
				mMenuIds.add(R.id.channel_admin_long_press_item_edit_channel);
				mMenuItems.add(list.getResources().getString(R.string.channel_menu_edit_channel));
				
				if (contactRow.contact.startCount == 0)
				{
					mMenuIds.add(R.id.channel_admin_long_press_item_delete_channel);
					mMenuItems.add(list.getResources().getString(R.string.channel_menu_delete_channel));
				}
				
				if (contactRow.highlighted)
				{
					mMenuIds.add(R.id.channel_admin_long_press_item_leave_channel);
					mMenuItems.add(list.getResources().getString(R.string.channel_menu_leave_channel));
				}
			}
			else if (contactRow.highlighted) // normal member
			{
				mMenuIds.add(R.id.channel_member_long_press_item_leave_channel);
				mMenuItems.add(list.getResources().getString(R.string.channel_menu_leave_channel));
			}
			else
			{
				mMenuIds.add(R.id.channel_member_long_press_item_join_channel);
			    mMenuItems.add(list.getResources().getString(R.string.channel_menu_join_channel));				
			}
		}
		else
		{
			// Any other packed type is consumed with no menu.
			return true;
		}

		// open group/channel dialog
		if (mMenuIds.size() > 0)
		{
			// The dialog receives the group, channel and role data plus the packed type, and is
			// shown through the activity's support fragment manager.
			android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
			GroupMenuDialog aDialog = new GroupMenuDialog(
					groupId, groupName, channelId, channelName,
					avatar, groupOwner, roles, channelAvatar, channelFlags, type,
					mMenuIds, mMenuItems);
			aDialog.show(fm, "fragment_groups_menu");
		}
		
		// Returning true consumes the long press, so no other long-click handling runs.
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
	
		// Each change is forwarded to RzCacheService.sendFilterGroups. Returning false keeps
		// SearchView's default suggestion handling.
		Log.e(logTag, "onQueryTextChange =" + newText);		
		
		android.support.v4.app.FragmentActivity activity = getActivity();
		RzCacheService.sendFilterGroups(newText);	

		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		// Submitting adds nothing to the per-keystroke filtering; returning false lets SearchView
		// run its default submit action.
		return false;
	}
}
