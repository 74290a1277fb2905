/*
 * Shows a searchable list of chat conversations and opens a ChattingUI activity or a long-press
 * menu dialog for the row that was tapped. The list's adapter is a single instance held statically
 * by RzCacheService, which onCreateView attaches to the new view's context and this fragment's
 * Messenger, and onDestroyView detaches again. onAttach binds the hosting activity as the
 * listener, onCreate reads the two string arguments stored by newInstance, and onCreateView then
 * reports the fragment tag to the listener under the integer parsed from the first argument.
 * Messages sent through the Messenger reach UIHandler, which switches or refreshes the shared
 * adapter's data.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnChatsInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragChats#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragChats extends Fragment implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener 
{
	/**
	 * Resolved at runtime to the simple class name and used as the log tag by most log calls.
	 */
	private String TAG = getClass().getSimpleName();
	private String myTag = null;
	
	private LinearLayout chatsLayout = null;
	private SearchView searchView = null;
	private AutoCompleteTextView searchViewTV = null;
	private ListView chatslv = null;
	private Chats_Adapter rzAdapter = null;

    /**
     * Bundle keys for the two string arguments; newInstance writes them and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so every use checks for null first.
     */
    private OnChatsInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Chats.
     */
    public static FragChats newInstance(String param1, String param2) 
    {
        // Values go into the arguments Bundle rather than fields, because the framework keeps that
        // Bundle and hands it back when it recreates the fragment through the empty constructor.
        FragChats fragment = new FragChats();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        
        fragment.setArguments(args);
        return fragment;
    }

    public FragChats() 
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and onCreateView's Integer.parseInt(null) would
        // then throw NumberFormatException whenever a listener is attached.
        if (getArguments() != null) 
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // Inflate the layout for this fragment
        View chatsView = inflater.inflate(R.layout.chats, container, false);
        
        String myTag = getTag();
        // Precondition: mParam1 must hold a decimal integer string such as "1", which becomes the
        // fragment id passed along with this fragment's tag.
        if (mListener!=null)
	        mListener.onsetFragmentTag(Integer.parseInt(mParam1), myTag);
	        
        chatsLayout = (LinearLayout)chatsView.findViewById(R.id.chats_layout);
		searchView = (SearchView)chatsView.findViewById(R.id.chats_search_view);
		searchView.setOnQueryTextListener(this);
		
		//get the built-in search view textview
		int searchViewTVid = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		searchViewTV = (AutoCompleteTextView)searchView.findViewById(searchViewTVid);
        
		//set the backgrounds of the search plate and submit area
		int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
		View searchPlateV = (View)searchView.findViewById(searchPlateId);
		searchPlateV.setBackgroundResource(R.drawable.textfield_searchview_holo_dark);
		int searchSubmitId = searchView.getContext().getResources().getIdentifier("android:id/submit_area", null, null);
		View searchSubmitV = (View)searchView.findViewById(searchSubmitId);
		searchSubmitV.setBackgroundResource(R.drawable.textfield_searchview_right_holo_dark);
		
		// Links the search view to the hosting activity's searchable configuration;
		// getSearchableInfo returns null if that activity declares none.
		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getActivity().getComponentName());
        searchView.setSearchableInfo(searchableInfo);

		LinearLayout layout = (LinearLayout)chatsView.findViewById(R.id.chats_search_empty);
        
        
		chatslv = (ListView)chatsView.findViewById(R.id.chats_lv);
		// This fragment handles both taps and long presses on rows through onItemClick and
		// onItemLongClick.
		chatslv.setOnItemClickListener(this);
		chatslv.setOnItemLongClickListener(this);

		Button testBtn = new Button(getActivity());
		testBtn.setText("Test Header");

		View headerView = (View)inflater.inflate(R.layout.chats_tip_row, chatslv, false);
		
		// If RzCacheService has not created the adapter yet, the list gets no adapter and
		// rzAdapter stays null, so both click handlers do nothing.
		if(RzCacheService.mChats_Adapter!=null)
		{
			rzAdapter = RzCacheService.mChats_Adapter;
			rzAdapter.switchLatestDataSet();
			// Passing mMessenger lets the adapter post codes 800 and 802 back to UIHandler.
			rzAdapter.attachContext(chatsView.getContext(), mMessenger);
			chatslv.setAdapter(rzAdapter);
		}
		
		Log.e("FragChats", "onCreateView "+mParam1);
        return chatsView;
    }

	@Override
	public void onDestroyView() 
	{
		Log.e(TAG, "onDestroyView");
		super.onDestroyView();
		
		// Clears the list's adapter first, then undoes the registration and the context attachment
		// that onCreateView gave the shared adapter.
		chatslv.setAdapter(null);
		if(RzCacheService.mChats_Adapter!=null)
		{
			RzCacheService.mChats_Adapter.unregisterAll();
			RzCacheService.mChats_Adapter.detachContext();
		}
	}

    /**
     * Forwards the uri to the hosting activity only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) 
    {
        if (mListener != null) 
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        
        Log.e("FragChats", "onAttach "+mParam1);
        try 
        {
            // The hosting activity must implement OnChatsInteractionListener; otherwise the cast
            // fails and is rethrown with the activity named in the message.
            mListener = (OnChatsInteractionListener) activity;
        } 
        catch (ClassCastException e) 
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() 
    {
        super.onDetach();
        mListener = null;
    }
    
//*********************For onQueryTextListener******************************
	@Override
	public boolean onQueryTextChange(String newText) 
	{
		Log.e("chats", "onQueryTextChange ="+newText);
		
		// Empty text is only logged; returning false leaves SearchView to apply its default
		// handling of the change.
		if(TextUtils.isEmpty(newText))
		{
			Log.e(TAG, "onQueryTextChange clearFocus()");
		}
		return false;
	}
	
	@Override
	public boolean onQueryTextSubmit(String query) 
	{
		// Returning false lets SearchView perform its default submit action for the searchable
		// configuration.
		return false;
	}
	
	/**
	 * Replaces the selected text with the voice result, or inserts it at the cursor when start
	 * equals end; min and max handle backward selections, e.g. start 5 and end 2 replace
	 * characters 2 to 5.
	 */
	public void onVoiceSearch(String voice)
	{
		if(searchViewTV != null)
		{
			int start = searchViewTV.getSelectionStart();
			int end = searchViewTV.getSelectionEnd();
			searchViewTV.getText().replace(Math.min(start, end), Math.max(start, end), 
					voice, 0, voice.length());
		}
	}
//*******************End of onQueryTextListener***************************	
	
//	for UIHandler
	final Messenger mMessenger = new Messenger(new UIHandler());
	/**
	 * The Handler binds to the looper of the thread that constructs the fragment, so messages sent
	 * through mMessenger are handled on that thread.
	 */
	class UIHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) 
		{
			Log.d(TAG, "IncomingHandler msg.what = " + msg.what);
			// Code 800 makes the shared adapter switch to its latest data set, 802 only notifies
			// observers of a change, and any other code is ignored.
			switch (msg.what) 
			{
				case 800:	//switch dataset
				{
					Log.e(TAG, "UIHANDLER_SWITCH_DATASET");
					RzCacheService.mChats_Adapter.switchLatestDataSet();
				}
				break;
				
				case 802:	//update dataset
				{
					Log.e(TAG, "UIHANDLER_UPDATE_DATASET");
					RzCacheService.mChats_Adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}
//	For UIHandler

//	For onItemClickListener
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) 
	{
		if(rzAdapter != null)
		{
			// The row's object is cast to ArchiveChat; type 0 is a direct chat, 1 a group chat and
			// 2 a channel, and each opens ChattingUI with a matching CHATMODE extra.
			MicroType.ArchiveChat thisChat = (MicroType.ArchiveChat)rzAdapter.getItem(position);

			if (thisChat != null)
			{
				int inChatType = 0;					//0: direct text
													//1: group 
													//2: channel
				String inUserId = "";
				String inGroupId = "";
				String inChannelId = "";
				
				if(thisChat.getType() == 0)
				{
					String[] razerId = new String[1];
					String[] nickName = new String[1];
					String[] displayName = new String[1];
					String[] avatar = new String[1];
					int[] blocked = new int[1];
					// getFriend fills the one-element arrays as output parameters; only the
					// nickname and avatar are used here.
					RzCacheService.mFriends_Adapter.getFriend(thisChat.getUserId(), razerId, nickName, displayName, avatar, blocked);
					Log.e(TAG, "userId="+thisChat.getUserId());
					Log.e(TAG, "nickName="+nickName[0]);
					Log.e(TAG, "Avatar="+avatar[0]);
					// Fallback for an unknown nickname: scan messages from index 0 for the first
					// whose sender id matches the chat's user id, ignoring case, and use that
					// sender's name; if none matches the nickname stays as getFriend left it.
					if(TextUtils.isEmpty(nickName[0]))
					{
						for(int i=0; i<thisChat.getMessagesCount(); i++)
						{
							MicroType.ArchiveChatMessage thisMsg = thisChat.getMessages(i);
							if(!TextUtils.isEmpty(thisMsg.getSenderId()))
							{
								if(thisMsg.getSenderId().equalsIgnoreCase(thisChat.getUserId()))
								{
									nickName[0] = thisMsg.getSenderName();
									break;
								}
							}
						}
					}
					
					Intent i = new Intent(getActivity(), ChattingUI.class);
					i.putExtra("CHATMODE", 0);
					i.putExtra("USERID", thisChat.getUserId());
					i.putExtra("NICKNAME", nickName[0]);
					i.putExtra("AVATAR", avatar[0]);
					
					getActivity().startActivity(i);
					
				}
				else if(thisChat.getType() == 1)
				{
					// Joins participant nicknames with ", " only between entries, so participants
					// A, B and C give "A, B, C" with no trailing separator.
					String participants = "";
					for(int paxIndex=0; paxIndex<thisChat.getParticipantsCount(); paxIndex++)
					{
						MicroType.ChatParticipant thisPax = thisChat.getParticipants(paxIndex);
						participants+=thisPax.getNickName();
						if(paxIndex<thisChat.getParticipantsCount()-1)
							participants+=", ";
					}
					
					Intent i = new Intent(getActivity(), ChattingUI.class);
					i.putExtra("CHATMODE", 1);
					i.putExtra("GROUPID", thisChat.getGroupId());
					i.putExtra("GROUPNAME", participants);
					
					getActivity().startActivity(i);
				}
				else if(thisChat.getType() == 2)
				{
					String groupId = thisChat.getGroupId();
					String channelId = thisChat.getChannelId();
					String[] names = new String[3];
					// names comes back as group name, avatar and channel name in slots 0, 1 and 2,
					// matching the extras below.
					RzCacheService.mGroups_Adapter.getGroupNameGroupAvatarChannelName(groupId, channelId, names);
					Log.e(TAG, "GroupName = "+names[0]);
					Log.e(TAG, "GroupId = "+groupId);
					Log.e(TAG, "ChannelName = "+names[2]);
					Log.e(TAG, "ChannelId = "+channelId);
					Log.e(TAG, "Avatar = "+names[1]);
					
					Intent i = new Intent(getActivity(), ChattingUI.class);
					i.putExtra("CHATMODE", 2);
					i.putExtra("GROUPNAME", names[0]);
					i.putExtra("GROUPID", groupId);
					i.putExtra("CHANNELNAME", names[2]);
					i.putExtra("CHANNELID", channelId);
					i.putExtra("GROUPAVATAR", names[1]);
					
					getActivity().startActivity(i);
				}
				
				// After the chat is opened, unread chats are marked read up to the newest message
				// with a non-empty sender id, found by scanning backwards from the last message.
				if(thisChat.getUnreadMsgs()>0)
				{
					inChatType = thisChat.getType();
					inUserId = thisChat.getUserId();
					inGroupId = thisChat.getGroupId();
					inChannelId = thisChat.getChannelId();
					String inLastIncomingMsgId = "";
					for(int i=thisChat.getMessagesCount()-1; i>=0; i--)
					{
						MicroType.ArchiveChatMessage thisMsg = thisChat.getMessages(i);
						if(!TextUtils.isEmpty(thisMsg.getSenderId()))
						{
							inLastIncomingMsgId = thisMsg.getMsgId();
							break;
						}
					}

					// If no message has a sender id, nothing is marked and only an error is
					// logged.
					if(!TextUtils.isEmpty(inLastIncomingMsgId))
						RzCacheService.markAsRead4ChatEngine(getActivity(), inChatType, inUserId, inGroupId, inChannelId, inLastIncomingMsgId);
					else
					{
						Log.e(TAG, "onItemClick bug with inLastIncomingMsgId empty");
					}
				}
			}
		}
	}
//	For onItemClickListener


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		if(rzAdapter != null)
		{
			MicroType.ArchiveChat thisChat = (MicroType.ArchiveChat)rzAdapter.getItem(position);

			if (thisChat != null)
			{
				String inChatName = "";
				int inChatType = 0;					//0: direct text
													//1: group 
													//2: channel
				String inUserId = "";
				String inGroupId = "";
				String inChannelId = "";
				
				// For a direct chat the menu title prefers the friend's display name, then the
				// nickname, then the chat's own user name.
				if(thisChat.getType() == 0)
				{
					String[] razerId = new String[1];
					String[] nickName = new String[1];
					String[] displayName = new String[1];
					String[] avatar = new String[1];
					int[] blocked = new int[1];
					RzCacheService.mFriends_Adapter.getFriend(thisChat.getUserId(), razerId, nickName, displayName, avatar, blocked);
					Log.e(TAG, "userId="+thisChat.getUserId());
					Log.e(TAG, "nickName="+nickName[0]);
					Log.e(TAG, "Avatar="+avatar[0]);
					if(TextUtils.isEmpty(displayName[0]))
					{
						if(TextUtils.isEmpty(nickName[0]))
							inChatName = thisChat.getUserName();
						else
							inChatName = nickName[0];
					}
					else
						inChatName = displayName[0];
					
					inChatType = 0;
					inUserId = thisChat.getUserId();
				}
				else if(thisChat.getType() == 1)
				{
					inChatType = 1;
					inGroupId = thisChat.getGroupId();
					
					// Group title is built the same way as in onItemClick: nicknames joined with
					// ", ".
					for(int i=0; i<thisChat.getParticipantsCount(); i++)
					{
						MicroType.ChatParticipant thisPax = thisChat.getParticipants(i);
						inChatName+=thisPax.getNickName();
						if(i<thisChat.getParticipantsCount()-1)
							inChatName+=", ";
					}
				}
				else if(thisChat.getType() == 2)
				{
					inChatType = 2;
					inGroupId = thisChat.getGroupId();
					inChannelId = thisChat.getChannelId();
					String[] names = new String[3];
					RzCacheService.mGroups_Adapter.getGroupNameGroupAvatarChannelName(inGroupId, inChannelId, names);
					Log.e(TAG, "GroupName = "+names[0]);
					Log.e(TAG, "GroupId = "+inGroupId);
					Log.e(TAG, "ChannelName = "+names[2]);
					Log.e(TAG, "ChannelId = "+inChannelId);
					Log.e(TAG, "Avatar = "+names[1]);
					
					// For a channel the group name from the groups adapter wins, with the chat's
					// own group name as fallback.
					if(TextUtils.isEmpty(names[0]))
						inChatName = thisChat.getGroupName();
					else
						inChatName = names[0];
				}
				
				// Menu ids and titles are parallel lists where the same index describes one item:
				// hide from chats, then clear history.
				ArrayList<Integer> menuIds = new ArrayList<Integer>();
				ArrayList<String> menuTitles = new ArrayList<String>();
				menuIds.add(R.id.chats_long_press_item_hide_from_chats);
				menuTitles.add(chatslv.getResources().getString(R.string.chats_menu_hide_from_chats));
				menuIds.add(R.id.chats_long_press_item_clearhistory_from_chats);
				menuTitles.add(chatslv.getResources().getString(R.string.chats_menu_clearhistory_from_chats));
				
				FragmentManager fm = getActivity().getSupportFragmentManager();
				// Identifiers that don't apply to the chat type stay empty, e.g. a group chat
				// passes an empty user id and channel id.
				ChatsMenu_Dialog chatsMenu = new ChatsMenu_Dialog(inChatName, inChatType, inUserId, inGroupId, inChannelId, menuIds, menuTitles);
				chatsMenu.show(fm, "fragment_chats_menu");
			}
		}
		// True is returned even when there is no adapter or row, so a long press never also fires
		// a tap.
		return true;	//long click is consumed
	}
	
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnChatsInteractionListener 
    {
        /**
         * Called from onButtonPressed with the uri to pass on to the activity.
         */
        public void onFragmentInteraction(Uri uri);
        /**
         * Called from onCreateView with the id parsed from the first argument and the fragment's
         * tag.
         */
        public void onsetFragmentTag(int fragID, String fragTag);
    }

}
