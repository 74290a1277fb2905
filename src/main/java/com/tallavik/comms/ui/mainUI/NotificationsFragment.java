/*
 * Displays the notifications tab: a list of SessionRequest rows, replaced by an empty-state layout
 * when there are none. onAttach takes the host as a NotificationsListener, and onCreate reads the
 * arguments. onCreateView reports the tab to the listener, applies pending updates to the shared
 * adapter and attaches it with a Messenger for NotificationsHandler; onDestroyView releases the
 * adapter. Tapping a mode 2 row, or a tick message from the adapter, opens a one-to-one chat
 * through openChat, while tapping a mode 5 row expands or collapses it.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.SessionRequest;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

/**
 * Notification list using the shared RzCacheService.notificationAdapter. Like the groups list, it
 * borrows the adapter only while its view exists.
 */
public final class NotificationsFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Tag for this class's log lines; NotificationsHandler also logs under it.
	 */
	String logTag = getClass().getSimpleName();
	
	private String query = null;
	
	private LinearLayout contentLayout = null;
	private ListView listView = null;
	private LinearLayout emptyLayout = null;
	
	/**
	 * Null when the shared adapter did not exist at onCreateView; updateEmptyState treats that as
	 * an empty list, and openChat and onItemClick do nothing.
	 */
	private NotificationAdapter adapter = null;

	/**
	 * Given to the adapter in attachContext so rows can post messages, such as tick clicks, to
	 * NotificationsHandler.
	 */
	final Messenger messenger = new Messenger(new NotificationsHandler(this));
    
	public static NotificationsFragment newInstance(String param1,
			String param2) {
		NotificationsFragment fragment = new NotificationsFragment();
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
	 * Shows either the list or the empty layout. It must run after onCreateView has set listView
	 * and emptyLayout, and again whenever the count may change, as NotificationsHandler does after
	 * applying pending updates.
	 */
	final void updateEmptyState() {
		if (adapter == null) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			
			if (adapter.getCount() == 0) {
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} 
		}
	}
	
	public NotificationsFragment() {
	}
	
	/**
	 * Opens a one-to-one chat (chat mode 0) for the request at position, then removes that user's
	 * missed calls from the shared adapter. Rows that are missing or not mode 2 are ignored.
	 */
	final void openChat(int position) {
		if (adapter == null) {
			return;
		}

		SessionRequest req = (SessionRequest) adapter.getItem(position);
		if (req == null) {
			return;
		}
		
		if (req.mode != 2) {
			return;
		}
		
		// The request's device id serves as the user id, both for the friend lookup and for the
		// chat.
		String userId = req.status.deviceId;
		
		// getFriendInfo fills these one-element arrays as out parameters; only the nickname and
		// avatar are passed on.
		String contactNickname[] = new String[1];
		String contactUserid[] = new String[1];		
		String contactAvatar[] = new String[1];
		String contactLocation[] = new String[1];
		int contactPresence[] = new int[1];

		RzCacheService.friendListAdapter.getFriendInfo(userId, contactUserid, contactNickname, contactLocation, contactAvatar, contactPresence);
		
		Log.e(logTag, "userId=" + userId);
		Log.e(logTag, "nickName=" + contactNickname[0]);
		Log.e(logTag, "Avatar=" + contactAvatar[0]);

		Intent intent = new Intent(getActivity(), ChattingUI.class);
		intent.putExtra("CHATMODE", 0);
		intent.putExtra("USERID", userId);
		intent.putExtra("NICKNAME", contactNickname[0]);
		intent.putExtra("AVATAR", contactAvatar[0]);
		getActivity().startActivity(intent);		
		
		if (RzCacheService.notificationAdapter != null) {
			RzCacheService.notificationAdapter.removeMissedCallsFrom(userId);
		}
	}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.notifications, container, false);
		
		// The fragment's tag is reported to the host as the chat id, with mParam1 parsed as the
		// chat mode.
		String chatId = getTag();
		if(listener != null) {
			listener.onChatChanged(Integer.parseInt(mParam1), chatId);
		}

		contentLayout = (LinearLayout) rootView.findViewById(R.id.notifications_layout);
		
		listView = (ListView) rootView.findViewById(R.id.notifications_lv);
		listView.setOnItemClickListener(this);
		if (RzCacheService.notificationAdapter != null) {
			adapter = RzCacheService.notificationAdapter;
			// Pending updates are applied before the list takes the adapter, so the first layout
			// shows the current data.
			adapter.applyPendingUpdates();	
			adapter.attachContext(rootView.getContext(), messenger);
			listView.setAdapter(adapter);
		}

		emptyLayout = (LinearLayout) rootView.findViewById(R.id.notifications_empty);

		// Runs only after emptyLayout is assigned, because updateEmptyState uses it.
		updateEmptyState();
		
		Log.e(logTag, "onCreateView " + mParam1);
		
		return rootView;
	}
	
	  /**
	   * Package-private so NotificationsHandler can call onDataChanged; null before onAttach and
	   * after onDetach.
	   */
	  NotificationsListener listener;

    @Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (NotificationsListener) activity;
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
    
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    @Override
    public final void onDestroyView() {
    	Log.e(logTag, "onDestroyView");
        super.onDestroyView();
        // The shared adapter outlives this view, so it is taken off the list and loses its
        // observers and context here.
        listView.setAdapter(null);
        RzCacheService.notificationAdapter.unregisterAllObservers();
        RzCacheService.notificationAdapter.detachContext();
    }

    @Override
	public final void onItemClick(AdapterView<?> a, View v, int position, long id) {

		Log.e(logTag, "onItemClick position=" + position);

		if (adapter == null) {
			return;
		}
		
		SessionRequest item = (SessionRequest) adapter.getItem(position);
		if (item == null)
			return;
		
		// Mode 5 rows animate their slide container open or closed. Mode 2 rows go to openChat.
		if (item.mode == 5){  
			LinearLayout container = (LinearLayout) v.findViewById(R.id.notification_slide_container);
			
			if (container != null) {
		        ExpandCollapseAnimation action = new ExpandCollapseAnimation(container);

		        container.startAnimation(action);
			}
			
		} else if (item.mode == 2) {
			openChat(position);
		}
	}
}
