/*
 * Lists recent chats from the service's shared chat adapter under a restyled search box; a tap
 * opens ChattingUI and a long press opens a ChatsMenuDialog. The hosting activity must implement
 * ChatsFragmentListener. onAttach takes it, onCreateView reports the chat mode from the arguments
 * to it, and onDetach drops it. Arguments are read in onCreate, before onCreateView parses them.
 * Each row is a SyncResponse, and its status picks how the row is read: 0 by the friend id in
 * title, 1 by the group id in album with member names in its items, 2 by the group id in album and
 * the channel id in url.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * Shows the chat archive list with a search box. The list uses the shared
 * RzCacheService.chatListAdapter, which is attached to this fragment's messenger when the view is
 * built and detached in onDestroyView().
 */
public final class ChatsFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SearchView.OnQueryTextListener
{
    /**
     * Package-private so ChatsIncomingHandler can use it for its own log lines.
     */
    String logTag = this.getClass().getSimpleName();
    
    /**
     * Holds the "param1" argument; onCreateView parses it as the chat mode handed to the listener.
     */
    private String firstParam;
    private String secondParam;

    /**
     * The hosting activity, set in onAttach and cleared in onDetach; null outside that window,
     * which is why onCreateView checks it.
     */
    private ChatsFragmentListener listener;
    
    private String currentQuery = null;
    
    private LinearLayout chatsLayout = null;
    
    private SearchView searchView = null;
    
    /**
     * The SearchView's inner text field, found in onCreateView; insertText does nothing while it
     * is still null.
     */
    private AutoCompleteTextView searchText = null;
    
    private ListView chatsList = null;
    /**
     * The same object as RzCacheService.chatListAdapter once onCreateView finds it; it stays null
     * if the service had none, and then taps and long presses do nothing.
     */
    private ChatListAdapter chatsAdapter = null;
	/**
	 * A Messenger over a ChatsIncomingHandler bound to this fragment; onCreateView gives it to the
	 * shared adapter through attachContext.
	 */
	final Messenger messenger = new Messenger(new ChatsIncomingHandler(this));    
    
    /**
     * Both arguments travel in the Bundle under "param1" and "param2" and are read back in
     * onCreate(Bundle). param1 must be an integer string, such as "2".
     */
    public static ChatsFragment newInstance(String param1, String param2) {
        ChatsFragment fragment = new ChatsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    public ChatsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the container adds the returned view itself.
        View root = inflater.inflate(R.layout.chats, container, false);
        
        String type = this.getTag();
        if (listener != null) {
            listener.onChatChanged(Integer.parseInt(firstParam), type);
        }
        
        this.chatsLayout = (LinearLayout)root.findViewById(R.id.chats_layout);
        
        searchView = (SearchView)root.findViewById(R.id.chats_search_view);
        searchView.setOnQueryTextListener(this);
        
        // The query field, plate and submit area are inner platform views, so their ids are looked
        // up by name at runtime and then restyled with this app's dark drawables.
        int searchTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        searchText = (AutoCompleteTextView) searchView.findViewById(searchTextId);
        
        int rsrcIdSPLATE = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View view = searchView.findViewById(rsrcIdSPLATE);
        view.setBackgroundResource(R.drawable.textfield_searchview_holo_dark);
        
        int rsrcIdSUBMIT = searchView.getContext().getResources().getIdentifier("android:id/submit_area", null, null);
        view = searchView.findViewById(rsrcIdSUBMIT);
        view.setBackgroundResource(R.drawable.textfield_searchview_right_holo_dark);
        
        // With the activity's searchable configuration bound, a submitted query goes through the
        // platform search flow, because onQueryTextSubmit returns false.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = searchManager.getSearchableInfo(getActivity().getComponentName());
        searchView.setSearchableInfo(info);
        
        root.findViewById(R.id.chats_search_empty);

        // Find ListView
        this.chatsList = (ListView) root.findViewById(R.id.chats_lv);
        this.chatsList.setOnItemClickListener(this);
        this.chatsList.setOnItemLongClickListener(this);
        
        Button actionButton = new Button(getActivity());
        actionButton.setText("Test Header");
        View headerView = inflater.inflate(R.layout.chats_tip_row, chatsList, false);
        // The list only gets an adapter if the service has already created chatListAdapter.
        // refreshView runs before attachContext and setAdapter, and attachContext gives the
        // adapter this fragment's messenger.
        if (RzCacheService.chatListAdapter != null) {
            this.chatsAdapter = RzCacheService.chatListAdapter;
            this.chatsAdapter.refreshView();
            this.chatsAdapter.attachContext(root.getContext(), messenger);
            this.chatsList.setAdapter(chatsAdapter);
        }
        
        Log.e("FragChats", "onCreateView " + firstParam);
        return root;
    }
    
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Log.e("FragChats", "onAttach " + firstParam);
        try {
            // The cast is the contract check: an activity that does not implement
            // ChatsFragmentListener fails here with a ClassCastException that carries a readable
            // message.
            this.listener = (ChatsFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
        	this.firstParam = this.getArguments().getString("param1");
        	this.secondParam = this.getArguments().getString("param2");
        }
    }

    public final void insertText(String text) 
    {
    	if (this.searchText != null) {
	        // Selection ends can come back in either order when text is selected backwards, so min
	        // and max put them in order; with start 7 and end 3, characters 3 to 7 are replaced,
	        // and with no selection (start equals end) the text is inserted at the cursor.
	        int start = searchText.getSelectionStart();
	        int end = searchText.getSelectionEnd();
	        searchText.getText().replace(Math.min(start, end),
	                                                 Math.max(start, end), text, 0, text.length());
    	}
    }
    
    @Override
    public final void onDetach() 
    {
        super.onDetach();
        // Releases the activity reference taken in onAttach(Activity).
        this.listener = null;
    }

    @Override
    public final void onDestroyView() 
    {
    	Log.e(logTag, "onDestroyView");
        super.onDestroyView();
        // The adapter is a static shared object that outlives this view, so the list lets go of it
        // first; the adapter then drops its observers and the context and messenger from
        // attachContext, and the next onCreateView attaches it again.
        this.chatsList.setAdapter(null);
        if (this.chatsAdapter != null) {
            this.chatsAdapter.unregisterAll();
            this.chatsAdapter.detachContext();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
    	if(this.chatsAdapter != null) {
	    	SyncResponse syncItem = (SyncResponse)this.chatsAdapter.getItem(position);
	    	if (syncItem != null) {
	    		if (syncItem.status == 0) {
		    		// One-element arrays serve as out-parameters that getFriendInfo fills.
		    		String[] userId = new String[1];
		    		String[] nickName = new String[1];
		    		String[] status = new String[1];
		    		String[] avatar = new String[1];
		    		int[] online = new int[1];
		    		RzCacheService.friendListAdapter.getFriendInfo(syncItem.title, userId, nickName, status, avatar, online);
		        	Log.e(logTag, "userId=" + syncItem.title);
		        	Log.e(logTag, "nickName=" + nickName[0]);
		        	Log.e(logTag, "Avatar=" + avatar[0]);
		        	
		        	// With no nickname from the friend list, the first track whose key equals the
		        	// friend id, ignoring case, supplies one from its value; if none matches, the
		        	// extra is sent as null.
		        	if (TextUtils.isEmpty(nickName[0])) {
		        		int count = syncItem.trackCount();
		        		for (int i=0; i<count; i++) {
							ItemDetail item = syncItem.getTrack(i);
							if (!TextUtils.isEmpty(item.key) && item.key.equalsIgnoreCase(syncItem.title)) {
								nickName[0] = item.value;
								break;
							}
		        		}
		        	}
		        	
		    		//start chatting
					Intent intent = new Intent(getActivity(), ChattingUI.class);
					// CHATMODE mirrors the row status, and each branch adds only the extras its
					// mode needs.
					intent.putExtra("CHATMODE", 0);
					intent.putExtra("USERID", syncItem.title);
					intent.putExtra("NICKNAME", nickName[0]);
					intent.putExtra("AVATAR", avatar[0]);
					getActivity().startActivity(intent);
	    		} else if (syncItem.status == 1) {
	    			String groupName = "";
	    	        // The title joins every item value with ", ", so values "Ann" and "Bo" give
	    	        // "Ann, Bo"; a row with no items gives an empty name.
	    	        int len = syncItem.itemCount();
	    	        for (int i=0; i<len; i++) {
	    	            StringPair s = syncItem.getItem(i);
	    	            groupName += s.value;
	    	            if (i < len - 1) {
	    	            	groupName += ", ";
	    	            }
	    	        }
	    			//start chatting
					Intent intent = new Intent(getActivity(), ChattingUI.class);
					intent.putExtra("CHATMODE", 1);
					intent.putExtra("GROUPID", syncItem.album);
					intent.putExtra("GROUPNAME", groupName);
					getActivity().startActivity(intent);
	    		} else if (syncItem.status == 2) {
		    		String[] name = new String[3];
	    			String groupId = syncItem.album;
	    			String channelId = syncItem.url;
			        // fillJoinInfo fills three slots, read here as group name, avatar and channel
			        // name in that order.
			        RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, name);
			        Log.e(logTag, "GroupName = " + name[0]);
		        	Log.e(logTag, "GroupId = " + groupId);
		        	Log.e(logTag, "ChannelName = " + name[2]);
		        	Log.e(logTag, "ChannelId = " + channelId);
		        	Log.e(logTag, "Avatar = " + name[1]);
			        
	    			//start chatting
					Intent intent = new Intent(getActivity(), ChattingUI.class);
					intent.putExtra("CHATMODE", 2);
					intent.putExtra("GROUPNAME", name[0]);
					intent.putExtra("GROUPID", groupId);
					intent.putExtra("CHANNELNAME", name[2]);
					intent.putExtra("CHANNELID", channelId);
					intent.putExtra("GROUPAVATAR", name[1]);
					getActivity().startActivity(intent);
	    		}
				// Unread rows are marked read after the branches run, whatever the status, even
				// one that none of the branches handle.
				if (syncItem.count > 0) {
					String lastIncomingId = "";
					int len = syncItem.trackCount();
					// The scan runs from the last track backwards and takes the label of the first
					// track with a non-empty key; for keys "u1", "", "u1" at indexes 0 to 2, index
					// 2 wins.
					for (int i=len-1; i>=0; i--) {
		    			ItemDetail item = syncItem.getTrack(i);
		    			if (!TextUtils.isEmpty(item.key)) {
		    				lastIncomingId = item.label;
		    				break;
		    			}
					}
					if (!TextUtils.isEmpty(lastIncomingId)) {
						RzCacheService.sendMarkMessageAsRead(syncItem.status, syncItem.title, syncItem.album, syncItem.url, lastIncomingId);
					} else {
						Log.e(logTag, "onItemClick bug with inLastIncomingMsgId empty");
					}
				}
	    	}
    	}
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
    {
    	if(this.chatsAdapter != null) {
	    	SyncResponse syncItem = (SyncResponse)this.chatsAdapter.getItem(position);
	    	if (syncItem != null) {
	    		// Dialog inputs start as empty strings and status 0, and each branch fills only
	    		// what its mode uses: alias for a friend, chatGroupId for groups, url for a
	    		// channel.
	    		String name = "";
				String url = "";
				String alias = "";
				String chatGroupId = "";
				int status = 0;
	    		if (syncItem.status == 0) {
		    		String[] userId = new String[1];
		    		String[] nickName = new String[1];
		    		String[] statusMsg = new String[1];
		    		String[] avatar = new String[1];
		    		int[] online = new int[1];
		    		RzCacheService.friendListAdapter.getFriendInfo(syncItem.title, userId, nickName, statusMsg, avatar, online);
		        	Log.e(logTag, "userId=" + syncItem.title);
		        	Log.e(logTag, "nickName=" + nickName[0]);
		        	Log.e(logTag, "Avatar=" + avatar[0]);
		        	
		        	// The title prefers the friend's status text, then the nickname, then the
		        	// row's artist field.
		        	if (!TextUtils.isEmpty(statusMsg[0])) {
		        		name = statusMsg[0];
		        	} else {
			        	if (!TextUtils.isEmpty(nickName[0])) {
			        		name = nickName[0];
			        	} else {
			        		name = syncItem.artist;
			        	}
		        	}
		        	status = 0;
		        	alias = syncItem.title;
	    		} else if (syncItem.status == 1) {
		        	int len = syncItem.itemCount();
		        	int i = 0;
		        	while (i<len) {
		        		StringPair s = syncItem.getItem(i);
			        	name = name + s.value;
		        		if (i < len - 1) {
			        		name = name + ", ";
		        		}
		        		i++;
		        	}
		        	status = 1;
			    	chatGroupId = syncItem.album;
	    		} else if (syncItem.status == 2) {
	    			String groupId = syncItem.album;
	    			String channelId = syncItem.url;
		    		String[] groupName = new String[3];
			        RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, groupName);
			        Log.e(logTag, "GroupName = " + groupName[0]);
		        	Log.e(logTag, "GroupId = " + groupId);
		        	Log.e(logTag, "ChannelName = " + groupName[2]);
		        	Log.e(logTag, "ChannelId = " + channelId);
		        	Log.e(logTag, "Avatar = " + groupName[1]);
		        	// A channel falls back to the row's genre when the group list has no name for
		        	// it.
		        	if (!TextUtils.isEmpty(groupName[0])) {
		        		name = groupName[0];
		        	} else {
		        		name = syncItem.genre;
		        	}
		        	status = 2;
		        	chatGroupId = groupId;
		        	url = channelId;
	    		}
	            
	            // The two lists are parallel: the id at each index goes with the label at the same
	            // index, so entries must be added in pairs.
	            ArrayList<Integer> sub_menuId = new ArrayList<Integer>();
	            ArrayList<String>  sub_menuName = new ArrayList<String>();
	     		
				sub_menuId.add(Integer.valueOf(R.id.chats_long_press_item_hide_from_chats));
				sub_menuName.add(this.chatsList.getResources().getString(R.string.chats_menu_hide_from_chats));

				sub_menuId.add(Integer.valueOf(R.id.chats_long_press_item_clearhistory_from_chats));
				sub_menuName.add(this.chatsList.getResources().getString(R.string.chats_menu_clearhistory_from_chats));
	     		
	    		//show chats menu dialog
		     	android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		     	
		        ChatsMenuDialog removeDialog = new ChatsMenuDialog(name, status, alias, chatGroupId, url, sub_menuId, sub_menuName);
		     	removeDialog.show(fragmentManager, "fragment_chats_menu");   
	    	}

    	}
    	
    	// Returning true consumes the long press, so the list does not also deliver a click for
    	// it, even when no menu was shown.
    	return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) 
    {
    	Log.e("chats", "onQueryTextChange =" + query);
    	if (TextUtils.isEmpty(query)) {
        	Log.e(logTag, "onQueryTextChange clearFocus()");
    	}
        // Returning false lets the SearchView go on with its default handling, such as showing
        // suggestions.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) 
    {
        // Returning false leaves the submit to the SearchView, which passes it to the searchable
        // activity set up in onCreateView.
        return false;
    }
}
