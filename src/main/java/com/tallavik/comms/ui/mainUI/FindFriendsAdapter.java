/*
 * Backs the list of user search results and its add-friend buttons. Result batches arrive through
 * addSearchResult into a pending list, and each batch posts message 100 to the messenger. A
 * handler that answers 100 with swapPendingUsers, as FindFriendsHandler does, then makes the
 * pending list the shown list and refreshes the view. Every method that touches the lists is
 * synchronized on the adapter, so a swap cannot interleave with reading rows.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback$OnSearchUserResult;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsType$SearchedUser;

import java.util.ArrayList;

public final class FindFriendsAdapter extends BaseAdapter implements OnClickListener {
	private String logTag = this.getClass().getSimpleName();

	/**
	 * Target for messages 100 and 1000. When it is null the adapter still updates its lists but
	 * posts nothing.
	 */
	private Messenger messenger = null;

	private LayoutInflater inflater;

	private int layoutResId;

	private ArrayList users = new ArrayList();
	/**
	 * Holds batches waiting for the next swap. It is null once swapped, until the next batch
	 * arrives.
	 */
	private ArrayList pendingUsers = null;
	private int lastSearchId = -1;

	private Context context;

	public FindFriendsAdapter(Context context, Messenger messenger) {
		this.context = context;
		this.messenger = messenger;
		this.layoutResId = R.layout.find_friends_child_item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private synchronized void sendRefreshMessage() {
		if (messenger != null) {
			Message msg = Message.obtain(null, 100, 0, 0);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private synchronized void sendAddFriendMessage() {
		if (messenger != null) {
			Message msg = Message.obtain(null, 1000, 0, 0);
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only empties the shown list and notifies when it had rows; pendingUsers and lastSearchId are
	 * left as they are.
	 */
	public final synchronized void clear() {
		if (users != null && users.size() > 0) {
			users.clear();
			notifyDataSetChanged();
		}
	}

	public final synchronized void addSearchResult(RzCommsCallback$OnSearchUserResult searchUserResult) {
		int searchId = searchUserResult.getSearchId();
		// Taken before lastSearchId is updated, so it is true only when this batch continues the
		// previous search.
		boolean sameSearch = lastSearchId == searchId;
		// Trace: the first batch of search 5 turns -1 into 5 and fills a fresh list. After the
		// swap, a second batch of 5 copies the shown users and appends to them. A batch of search
		// 6 then clears any unswapped pending list and starts empty.
		if (lastSearchId == -1) {
			// init
			lastSearchId = searchId;
		} else if (lastSearchId != searchId) {
			lastSearchId = searchId;
			if (pendingUsers != null) {
				pendingUsers.clear();
			}
		}

		// pendingUsers is null after every swap; a later batch of the same search starts from the
		// users already shown.
		if (pendingUsers == null) {
			pendingUsers = sameSearch ? new ArrayList(users) : new ArrayList();
		}

		for (int i = 0; i < searchUserResult.getUserCount(); i++) {
			RzCommsType$SearchedUser searchedUser = searchUserResult.getUser(i);
			pendingUsers.add(searchedUser);
		}

		sendRefreshMessage();
	}

	public final synchronized void swapPendingUsers() {
		if (pendingUsers != null) {
			users = pendingUsers;
			pendingUsers = null;
			notifyDataSetChanged();
		}
	}

	public final synchronized int getCount() {
		return users.size();
	}

	public final synchronized Object getItem(int position) {
		if (position >= 0 && position < users.size()) {
			return users.get(position);
		}

		return null;
	}

	public final synchronized long getItemId(int position) {
		return position;
	}

	public final synchronized View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}

		if (convertView == null) {
			return null;
		}

		// getItem returns null for a position outside the current list, and getView then returns
		// null.
		RzCommsType$SearchedUser user = (RzCommsType$SearchedUser) getItem(position);
		if (user == null) {
			return null;
		}

		((TextView) convertView.findViewById(R.id.find_friends_nickname_tv)).setText(user.getNickName());

		if (TextUtils.isEmpty(user.getName()) && TextUtils.isEmpty(user.getRazerDisplayId())) {
			((LinearLayout) convertView.findViewById(R.id.find_friends_name_layout)).setVisibility(View.GONE);
		} else {
			// The display id comes first, two spaces apart from the name, e.g. "abc" and "Ann"
			// give "abc  Ann". With no display id, only the name is shown.
			String name = user.getRazerDisplayId();
			if (TextUtils.isEmpty(name)) {
				name = user.getName();
			} else {
				name = name + "  " + user.getName();
			}

			((TextView) convertView.findViewById(R.id.find_friends_name_tv)).setText(name);
			((LinearLayout) convertView.findViewById(R.id.find_friends_name_layout)).setVisibility(View.VISIBLE);
		}

		ImageView blockedIv = (ImageView) convertView.findViewById(R.id.find_friends_blocked_iv);
		if (user.getBlocked() == 0) {
			blockedIv.setVisibility(View.GONE);
		} else {
			blockedIv.setVisibility(View.VISIBLE);
		}

		// indexArray is passed to isFriend and not read afterwards. With no friend list adapter,
		// every user counts as not a friend.
		int[] indexArray = new int[1];
		boolean isFriend = RzCacheService.friendListAdapter != null
				&& RzCacheService.friendListAdapter.isFriend(user.getUserId(), indexArray);

		ImageView addFriendIv = (ImageView) convertView.findViewById(R.id.find_friends_add_friend_iv);
		addFriendIv.setOnClickListener(this);
		// The row position is stored on the button so onClick can find the user. If the list has
		// since shrunk below that position, getItem yields null and the click does nothing.
		addFriendIv.setTag(position);

		if (isFriend) {
			addFriendIv.setVisibility(View.INVISIBLE);
		} else {
			addFriendIv.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public final void onClick(View v) {
		if (v.getId() == R.id.find_friends_add_friend_iv) {
			RzCommsType$SearchedUser user = (RzCommsType$SearchedUser) getItem((Integer) v.getTag());
			if (user != null) {
				// Hides the button at once and unblocks a blocked user before adding the friend.
				// Without the members adapter neither request is sent, but message 1000 still goes
				// out.
				v.setVisibility(View.INVISIBLE);

				if (RzCacheService.friendListAdapter != null) {
					if (user.getBlocked() == 1) {
						RzCacheService.sendUnblockUser(user.getUserId());
					}

					RzCacheService.friendListAdapter.addFriend(user.getUserId(), user.getNickName());
				}

				sendAddFriendMessage();

				Log.e(logTag, "add friend clicked at postion " + v.getTag());
			}
		}
	}
}
