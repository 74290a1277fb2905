/*
 * Backs a list of group search results with two lists: incoming batches gather in pendingGroups,
 * and only showPendingGroups moves them into shownGroups, which getCount, getItem and getView
 * read. Each batch posts message 100 through the messenger. Each row shows the name, the game or a
 * generic description with the member count, a lock for protected groups, and a join button that
 * is hidden for groups already in RzCacheService.groupListAdapter. Joining an open group goes
 * straight to the service and posts 1000; a protected group instead posts 900 with its position,
 * id and name.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback$OnSearchGroupResult;
import com.tallavik.rzcomms.RzCommsType$SearchedGroup;

import java.util.ArrayList;

public final class FindGroupsAdapter extends BaseAdapter implements View.OnClickListener
{
	private String logTag = this.getClass().getSimpleName();
	
	private Context context;
	private int	   itemLayoutId;
	private LayoutInflater inflater;
	
	/**
	 * The target of every message the adapter posts; when it is null, nothing is posted, but
	 * search results still gather and open groups can still be joined.
	 */
	private Messenger messenger;
	
	/**
	 * The rows on screen; showPendingGroups replaces this list rather than appending to it.
	 */
	private ArrayList shownGroups = new ArrayList();
	/**
	 * Stays -1 until the first result arrives; after that it holds the id of the latest search
	 * seen.
	 */
	private int searchId = -1;
	/**
	 * The buffer for the next swap; null when nothing is waiting.
	 */
	private ArrayList pendingGroups;
	
	public FindGroupsAdapter(Context context, Messenger messenger) 
	{
		this.pendingGroups = null;
		this.context = context;
		this.messenger = messenger;
		this.itemLayoutId = R.layout.find_groups_child_item;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Sends are best effort: a RemoteException is printed and dropped, and a null messenger sends
	 * nothing.
	 */
	private synchronized void sendUpdateMessage()
	{
		if (this.messenger != null) {
			Message msg = Message.obtain(null, 100, 0, 0);
	        try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	public final synchronized void sendSearchMessage()
	{
		if (this.messenger != null) {
			Message msg = Message.obtain(null, 1000, 0, 0);
	        try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	public final synchronized void addSearchResult(RzCommsCallback$OnSearchGroupResult searchGroupResult)
	{
		int newSearchId = searchGroupResult.getSearchId();
		// sameSearch is computed before searchId changes. Example: a first batch with id 7 finds
		// -1, so sameSearch is false and the buffer starts empty; another id 7 batch before a swap
		// appends to it; an id 7 batch after a swap starts from a copy of the shown rows; an id 8
		// batch empties any buffer and starts over.
		boolean sameSearch = searchId == newSearchId;
		if (searchId == -1) {
			searchId = newSearchId;
		} else if (searchId != newSearchId) {
			searchId = newSearchId;
			if (pendingGroups != null) {
				pendingGroups.clear();
			}
		}
		
		// showPendingGroups nulls this after each swap, so a fresh list is made here. That keeps
		// new results from landing in the list already on screen; a later batch of the same
		// search starts from the groups already shown.
		if (pendingGroups == null) {
			pendingGroups = sameSearch ? new ArrayList(shownGroups) : new ArrayList();
		}
		
		for (int i=0; i<searchGroupResult.getGroupCount(); i++) {
			RzCommsType$SearchedGroup searchGroup = searchGroupResult.getGroup(i);
			pendingGroups.add(searchGroup);
		}
		
		sendUpdateMessage();
	}
	
	public final synchronized void clearGroups()
	{
		// Only the shown rows are emptied, and the list is notified only if there were any; a
		// pending buffer survives, so a later showPendingGroups can refill the list.
		if (shownGroups != null && shownGroups.size() > 0) {
			shownGroups.clear();
			notifyDataSetChanged();
		}
	}
	
	public final synchronized void showPendingGroups()
	{
		if (pendingGroups != null) {
			// The buffer itself becomes the shown list, not a copy of it.
			shownGroups = pendingGroups;
			pendingGroups = null;
			notifyDataSetChanged();
		}
	}
	
	//////////////////////////////////////////////////////
    // BaseAdapter overrides.
    //////////////////////////////////////////////////////
	@Override
	public final synchronized int getCount() 
	{
		return shownGroups.size();
	}

	@Override
	public final synchronized Object getItem(int position) 
	{
		Object item;
		
		// A position out of range gives null instead of throwing, and getView and onClick both
		// check for it.
		if (position>=0 && position<shownGroups.size()) {
			item = shownGroups.get(position);
		} else {
			item = null;
		}
		
	    return item;
	}

	@Override
	public final synchronized long getItemId(int position) 
	{
	    // Ids are just positions, so after a swap an id says nothing about which group a row
	    // holds.
	    return position;
	}

	@Override
	public final synchronized View getView(int position, View convertView, ViewGroup parent) 
	{
	    View   v;
	    
	    // Recycled rows are reused, so every text, visibility, listener and tag is set again below
	    // to clear what the old position left.
	    if (convertView == null) {
	    	v = inflater.inflate(itemLayoutId, parent, false);
	    } else {
	    	v = convertView;
	    }
	    
	    if (v == null) {
	    	v = null;
	    } else {
	    	RzCommsType$SearchedGroup group = (RzCommsType$SearchedGroup)getItem(position);
	    	if (group == null) {
	    		v = null;
	    	} else {
	    		String val = null;
	    		TextView tv = (TextView)v.findViewById(R.id.find_groups_groupname_tv);
	            val = group.getGroupName();
	    	    tv.setText(val);
	    	    
	            tv = (TextView)v.findViewById(R.id.find_groups_description_tv);
	            if (TextUtils.isEmpty(group.getGame())) {
	            	String desc = v.getResources().getString(R.string.find_groups_desc_generic);
	            	// With game "Chess" and 12 members, the text reads "Chess   (12)"; an empty
	            	// game uses the generic description instead.
	            	val = desc + "   (" + group.getMemberCount() + ")"; 
	            } else {
		            val = group.getGame() + "   (" + group.getMemberCount() + ")"; 
	            }
	    	    tv.setText(val);
	    	    
	    	    ImageView iv = (ImageView)v.findViewById(R.id.find_groups_protected_iv);
	    	    if (group.getPasswordProtected() == 0) {
	    	    	iv.setVisibility(View.GONE);
	    	    } else {
	    	    	iv.setVisibility(View.VISIBLE);
	    	    }
	    	    
	    	    iv = (ImageView)v.findViewById(R.id.find_groups_join_group_iv);
	    	    iv.setOnClickListener(this);
	    	    // The position tag lets onClick find the group, since one listener serves every
	    	    // row.
	    	    iv.setTag(Integer.valueOf(position));
	    	    // Hide the join button when the group is already cached
	    	    if (RzCacheService.groupListAdapter.findGroupById(group.getGroupId()) != null) {
		    	    iv.setVisibility(View.INVISIBLE);
	    	    } else {
		    	    iv.setVisibility(View.VISIBLE);
	    	    }
	    	    
	    	}
	    }
	    
	    return v;
	}

	//////////////////////////////////////////////////////
    // OnClickListener.
    //////////////////////////////////////////////////////
	@Override
	public final void onClick(View view) 
	{
		switch(view.getId()) {
			case R.id.find_groups_join_group_iv:
				Integer pos = (Integer)view.getTag();
				RzCommsType$SearchedGroup group = (RzCommsType$SearchedGroup)getItem(pos);
				if (group != null) {
					Log.e(logTag, "Join Group clicked at postion " + view.getTag());
					// The button hides at once, before any join is sent or message posted.
					view.setVisibility(View.INVISIBLE);
					
					if (group.getPasswordProtected() == 0) {
						// An open group is joined directly, with null as the second argument, and
						// message 1000 is posted afterwards.
						RzCacheService.sendJoinGroup(group.getGroupId(), null);
						sendSearchMessage();
					} else {
						if (this.messenger != null) {
							// A protected group is not joined here: message 900 carries the row
							// position in arg1 and the id and name in its data bundle, which
							// getData creates on first use.
							Message msg = Message.obtain(null, 900, pos.intValue(), 0);

							String groupId = group.getGroupId();
							String groupName = group.getGroupName();
							Bundle bundle = msg.getData();
							bundle.putString("GROUPID", groupId);
							bundle.putString("GROUPNAME", groupName);
							
					        try {
								messenger.send(msg);
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}
				}
				break;
		}
	}
}
