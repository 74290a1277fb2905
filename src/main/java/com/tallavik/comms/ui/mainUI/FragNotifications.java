/*
 * Shows the notifications held by the shared adapter in RzCacheService, and switches between the
 * list and an empty placeholder. onCreateView reuses that adapter, moves it to the latest
 * notifications, and attaches this view's context and mMessenger so the adapter can post messages
 * back into UIHandler. onDestroyView detaches the adapter again. Tapping a type 5 row expands its
 * slide container, while a type 2 row opens ChattingUI for the sender and deletes that missed-call
 * notification. The host activity must implement OnNotificationInteractionListener, which onAttach
 * enforces before any view is created.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

public class FragNotifications extends Fragment implements AdapterView.OnItemClickListener{
	
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();
    private String myTag = null;
    
    private LinearLayout notificationsLayout = null;
    private ListView notificationslv = null;    
    private LinearLayout notifications_empty = null;
    
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; every use is guarded by a null check
     * because handler messages and button callbacks can arrive while no activity is attached.
     */
    private OnNotificationInteractionListener mListener;

    /**
     * Points at the shared adapter owned by RzCacheService rather than a private one; it stays
     * null when the service has no adapter, and then the placeholder is shown and taps are
     * ignored.
     */
    private Notifications_Adapter rzAdapter = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragNotifications.
     */
    public static FragNotifications newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive fragment recreation and are read back in
        // onCreate; param1 must be a decimal integer because onCreateView parses it.
        FragNotifications fragment = new FragNotifications();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragNotifications() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built with the bare constructor there are no arguments, and
        // mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
  

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View notificationView = inflater.inflate(R.layout.notifications, container, false);

        // getTag returns the tag the fragment was added under, which the host receives together
        // with the position parsed from mParam1.
        String myTag = getTag();
        if (mListener != null) {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric mParam1, so
            // newInstance must be given a number such as "2".
            mListener.onsetFragmentTag(Integer.parseInt(mParam1), myTag);
        }
              
        notificationsLayout = (LinearLayout) notificationView.findViewById(R.id.notifications_layout);
        /* setup listview */
        notificationslv = (ListView) notificationView.findViewById(R.id.notifications_lv);

        // Taps are routed to this fragment's onItemClick.
        notificationslv.setOnItemClickListener(this);
        
        /* get reference to mNotification_Adapter rather than create new one */
        if(RzCacheService.mNotification_Adapter != null) {
        	
        	rzAdapter = RzCacheService.mNotification_Adapter;
            rzAdapter.UIChange2LatestNotification();

            /* set attach context */
            rzAdapter.attachContext(notificationView.getContext(), mMessenger);
            
            notificationslv.setAdapter(rzAdapter);
        }

        /* set up notifications_empty */
        notifications_empty = (LinearLayout) notificationView.findViewById(R.id.notifications_empty);
        
        // Runs only after both the list and notifications_empty are found, because
        // setNotificationEmpty changes the visibility of both.
        setNotificationEmpty();

        Log.e(TAG, "onCreateView " + mParam1);
        return notificationView;
    }
    
    @Override
    public void onDestroyView() {
    	Log.e(TAG, "onDestroyView");
    	super.onDestroyView();
    	
        // The adapter outlives this view, so the ListView is unhooked from it first; the next
        // onCreateView attaches it again with a fresh context.
        notificationslv.setAdapter(null);
        
        if (RzCacheService.mNotification_Adapter != null) {
            RzCacheService.mNotification_Adapter.unregisterAll();

            /* detach context */
            RzCacheService.mNotification_Adapter.detachContext();
        }
    }

    /**
     * Exactly one of the list and the placeholder ends up visible: no adapter or zero items shows
     * the placeholder, and three items shows the list.
     */
    private void setNotificationEmpty(){
    	
    	if(rzAdapter == null){
    		
    		notificationslv.setVisibility(View.GONE);
    		notifications_empty.setVisibility(View.VISIBLE);
    	}
    	else{
    		
    		if(rzAdapter.getCount() == 0){
    			
    			notificationslv.setVisibility(View.GONE);
        		notifications_empty.setVisibility(View.VISIBLE);
        	}
        	else{
        		
        		notificationslv.setVisibility(View.VISIBLE);
        		notifications_empty.setVisibility(View.GONE);
        	}
    	}

    }
    
    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement the interface fails right away here with a
            // ClassCastException, instead of later at the first callback.
            mListener = (OnNotificationInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later messages do not call into an activity that is gone.
        mListener = null;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Log.e(TAG, "onItemClick position=" + position);

		if (rzAdapter != null) {

			// Only type 5 and type 2 rows react to a tap. A null item does nothing.
			MicroType.Notification thisNotification = (MicroType.Notification) rzAdapter.getItem(position);

			if (thisNotification != null) {

				// Type 5 rows expand their notification_slide_container with an ExpandAnimation
				// built with 500; the container lookup can return null when the row layout has
				// none.
				if (thisNotification.getType() == 5) {
					
					LinearLayout slideContainer = (LinearLayout) view
							.findViewById(R.id.notification_slide_container);

					if (slideContainer != null) {
						
						ExpandAnimation expandInviter = new ExpandAnimation(
								slideContainer, 500);
						slideContainer.startAnimation(expandInviter);
					}
				} else if (thisNotification.getType() == 2) {
					// startChattingWindow fetches the item again by position and checks the type
					// itself.
					startChattingWindow(position);
				}

			}

		}

	}

	/**
	 * Reached both from a tap and from handler message 1000, so it re-reads the item and repeats
	 * the type check instead of trusting the caller.
	 */
	private void startChattingWindow(int position) {

		if (rzAdapter != null) {

			MicroType.Notification thisNotification = (MicroType.Notification) rzAdapter
					.getItem(position);

			if (thisNotification != null) {

				/* only missed call notifications open a chat */
				if (thisNotification.getType() == 2) {

					MicroType.Notification_IncomingCall thisMissedCall = thisNotification
							.getIncomingCall();
					
					String inUserId = thisMissedCall.getSenderId();
				
					// One-element arrays serve as out-parameters that getFriend fills with the
					// friend's details.
					String[] razerId = new String[1];
	                String[] nickName = new String[1];
	                String[] displayName = new String[1];
	                String[] avatar = new String[1];
	                int[] blocked = new int[1];

	                RzCacheService.mFriends_Adapter.getFriend(inUserId, razerId,
	                        nickName, displayName, avatar, blocked);

	                Log.e(TAG, "userId="+inUserId);
	                Log.e(TAG, "nickName="+nickName[0]);
	                Log.e(TAG, "Avatar="+avatar[0]);
	           
					// Chat mode 0 with USERID, NICKNAME and AVATAR extras, the same set
					// FriendsMenu_Dialog uses to open a chat.
					Intent intent = new Intent(getActivity(), ChattingUI.class);
					intent.putExtra("CHATMODE", 0);
					intent.putExtra("USERID", inUserId);
					intent.putExtra("NICKNAME",
							nickName[0]);
					intent.putExtra("AVATAR",
							avatar[0]);
					getActivity().startActivity(intent);
					
					// delete missed call notification
					if(RzCacheService.mNotification_Adapter != null) {
						
						// The missed-call notification for this sender is removed once the chat
						// has been started.
						RzCacheService.mNotification_Adapter.deleteNotificationMissedCall(inUserId);
					}
				}
			}
		}
	}

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnNotificationInteractionListener {
        // TODO: Update argument type and name
        public void onFragmentInteraction(Uri uri);
        public void onsetFragmentTag(int pos, String tag);
        /**
         * Called after message 100 moves the adapter to the latest notifications, so the host can
         * update its counter.
         */
        public void onChangeNotificationCounter();
    }
    
    /**
     * Built once per fragment instance and handed to the shared adapter in onCreateView, so
     * adapter messages reach UIHandler.
     */
    final Messenger mMessenger = new Messenger(new UIHandler());

    class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "IncomingHandler msg.what = " + msg.what);

            switch (msg.what) {

                // Moves the adapter to the latest notifications, updates the host's counter, then
                // recomputes whether the list or the placeholder shows.
                case 100: {
                    
                	Log.e(TAG, "notifyDataSetChanged with changing to latest");
                	
                	RzCacheService.mNotification_Adapter.UIChange2LatestNotification();
                	
                	/* change notification counter */
                	if (mListener != null) {
              		  
              		  mListener.onChangeNotificationCounter();
              	  }
                	
                	setNotificationEmpty();
                }
                break;
                
                // Only redraws the rows; the list and placeholder visibility is not recomputed
                // here.
                case 101: {
                    
                	Log.e(TAG, "notifyDataSetChanged without changing to latest");
                	
                	RzCacheService.mNotification_Adapter.notifyDataSetChanged();

                }
                break;

                // arg1 carries the row position, and the effect is the same as tapping a type 2
                // row.
                case 1000: {
                	
                	int position = msg.arg1;
                	
                	Log.e(TAG, "tick is clicked at postion"+position);
                	
                	startChattingWindow(position);

                }
                break;
                case 2000: {
                	
                	int position = msg.arg1;
                	Log.e(TAG, "cancel is clicked at postion "+position);

                }
                break;

            }

        }
    }

}
